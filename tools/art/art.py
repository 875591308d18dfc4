#!/usr/bin/env python3
"""Draws the placeholder art listed in tools/art/art.txt into src/main/assets.

Each PNG is one plain shape in a colour taken from its name (a control's states share the hue and differ
in lightness), with its word or its strip cells drawn on it. Each .anu is written in the layout that
QSpriteData.load reads: five tables, each a big-endian short count followed by that many shorts.

Run from the repository root: python3 tools/art/art.py [path ...]
With no path it draws every line. A path not yet listed (e.g. prop/1001.png, hero/3.anu) is added
to art.txt with its folder's default first, so new server ids are one command; a whole line in
quotes (e.g. "building/30.anu 130 180 150 120 7 1") adds or replaces that entry.
Needs Pillow (Debian: apt-get install python3-pil) and the DejaVu fonts; Chinese is drawn with the game's
own font (src/main/assets/mn.ttf, Droid Sans Fallback), which has no Latin letters or digits.
"""
import colorsys, os, re, struct, sys, zlib
from PIL import Image, ImageDraw, ImageFont

HERE = os.path.dirname(os.path.abspath(__file__))
LIST = os.path.join(HERE, 'art.txt')
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')
FONT = os.path.join(ASSETS, 'mn.ttf')
LATIN = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
# folder defaults for names sent by the server: png "w h kind", anu "x y w h animations frames"
DEFAULTS = {'png': {'prop': '64 64 icon', 'soulicon': '64 64 panel', 'hero': '120 160 panel', 'building': '200 160 panel',
	'skill': '120 120 panel', 'soldier': '40 40 panel'}, 'anu': {'hero': '-60 -150 120 160 32 1',
	'building': '0 0 200 160 7 1', 'soulicon': '0 0 64 64 1 1', 'skill': '-60 -60 120 120 8 1', 'soldier': '-20 -20 40 40 8 1'}}


def colour(key, sat, val):
	hue = (zlib.crc32(key.encode()) % 360) / 360.0
	r, g, b = colorsys.hsv_to_rgb(hue, sat, val)
	return (int(r * 255), int(g * 255), int(b * 255), 255)


def centre_text(draw, box, text, fill, size, outline=None):
	# the game's font has no Latin letters or digits: those are drawn in the Latin font
	fonts = [ImageFont.truetype(LATIN if ch.isascii() else FONT, max(8, int(size))) for ch in text]
	boxes = [draw.textbbox((0, 0), ch, font=f) for ch, f in zip(text, fonts)]
	widths = [f.getlength(ch) for ch, f in zip(text, fonts)]
	t, b = min(bb[1] for bb in boxes), max(bb[3] for bb in boxes)
	x = box[0] + (box[2] - box[0] - sum(widths)) / 2
	y = box[1] + (box[3] - box[1] - (b - t)) / 2 - t
	for ch, f, w in zip(text, fonts, widths):
		draw.text((x, y), ch, font=f, fill=fill, stroke_width=1 if outline else 0, stroke_fill=outline)
		x += w


def png(path, w, h, kind, text):
	name = os.path.basename(path)[:-4]
	# a control's states (name1/name2, namep) share a hue; numbered ids take it from their text
	key = re.sub(r'^un|(\d+|p)$', '', name) or text if kind in ('button', 'pressed') else name
	img = Image.new('RGBA', (w, h), (0, 0, 0, 0))
	d = ImageDraw.Draw(img)
	if kind == 'strip':
		cw = w // len(text)
		for i, ch in enumerate(text):
			centre_text(d, (i * cw, 0, (i + 1) * cw, h), ch, (255, 230, 90, 255), min(h * 0.9, cw * 1.1), (40, 20, 0, 255))
	elif kind == 'panel':
		d.rectangle((0, 0, w - 1, h - 1), fill=colour(key, 0.45, 0.3), outline=colour(key, 0.3, 0.6), width=2)
	elif kind == 'frame':
		d.rectangle((0, 0, w - 1, h - 1), outline=colour(key, 0.7, 1.0), width=4)
	elif kind == 'bar':
		d.rectangle((0, 0, w - 1, h - 1), fill=(45, 45, 45, 255), outline=(140, 140, 140, 255))
	elif kind == 'fill':
		d.rectangle((0, 0, w - 1, h - 1), fill=(70, 200, 70, 255))
	elif kind == 'icon':
		d.ellipse((1, 1, w - 2, h - 2), fill=colour(key, 0.6, 0.8), outline=(30, 30, 30, 255))
	else:
		pressed = kind == 'pressed'
		d.rounded_rectangle((0, 0, w - 1, h - 1), radius=min(w, h) // 5, fill=colour(key, 0.6, 0.45 if pressed else 0.9),
			outline=(255, 255, 255, 255) if pressed else (30, 30, 30, 255), width=2)
	if text and kind != 'strip':
		dark = kind in ('pressed', 'panel')
		centre_text(d, (2, 2, w - 2, h - 2), text, (255, 255, 255, 255) if dark else (20, 20, 20, 255),
			min(h * 0.5, (w - 8) / max(1, len(text)) * 1.0))
	img.quantize(colors=16, method=Image.Quantize.FASTOCTREE).save(path, optimize=True)


def anu(path, x, y, w, h, anims, frames, first=0):
	# frame j of every animation draws image first + j at (x, y), clipped to w x h
	tables = [[], [], [], [], []]
	for a in range(anims):
		tables[0] += [a * frames, a * frames + frames - 1]
		for j in range(frames):
			tables[1] += [j, 1, 0, 0]
	for j in range(frames):
		tables[2] += [4 * j, 4 * j + 4]
		tables[3] += [j, x, y, (first + j) << 3]
		tables[4] += [0, 0, w, h]
	with open(path, 'wb') as f:
		for t in tables:
			f.write(struct.pack('>%dh' % (len(t) + 1), len(t), *t))


def draw(line):
	parts = line.split()
	path = os.path.join(ASSETS, parts[0])
	os.makedirs(os.path.dirname(path), exist_ok=True)
	if parts[0].endswith('.anu'):
		anu(path, *[int(v) for v in parts[1:8]])
	else:
		png(path, int(parts[1]), int(parts[2]), parts[3], ' '.join(parts[4:]))


def main(args):
	head = [l for l in open(LIST, encoding='utf-8') if l.startswith('#')]
	lines = [l.rstrip('\n') for l in open(LIST, encoding='utf-8') if l.strip() and not l.startswith('#')]
	known = dict((l.split()[0], l) for l in lines)
	todo = []
	for a in args:
		if ' ' in a:
			known[a.split()[0]] = a
			lines = [l for l in lines if l.split()[0] != a.split()[0]] + [a]
			with open(LIST, 'w', encoding='utf-8') as f:
				f.write(''.join(head) + '\n'.join(lines) + '\n')
			a = a.split()[0]
		elif a not in known:
			ext = a.rsplit('.', 1)[1]
			known[a] = a + ' ' + DEFAULTS[ext].get(a.split('/')[0], '64 64 icon' if ext == 'png' else '0 0 64 64 1 1')
			with open(LIST, 'a', encoding='utf-8') as f:
				f.write(known[a] + '\n')
		todo.append(known[a])
	for line in todo or lines:
		draw(line)


if __name__ == '__main__':
	main(sys.argv[1:])
