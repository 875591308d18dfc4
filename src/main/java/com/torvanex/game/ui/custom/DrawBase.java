/*
 * Renders game UI text and digit graphics onto an Android Canvas through one shared Paint. wenZi
 * cuts a string into lines that fit a pixel width and closes each line with '~' plus RTF_END.
 * drawText then walks the '~'-terminated fields, switching colour on '&n&' markers through the
 * static iColor and moving x along field by field. The scrolling helpers derive an offset from
 * VariableUtil.iRunCount, clip the canvas to their box and draw lines at getHeight() spacing.
 * Digits come either from number09 cells, which initBitmapNumber must fill first, or from a
 * fixed-width clip window slid over a whole strip.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.torvanex.constant.IConst;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.ResourcesPool;

/**
 * Static drawing helpers for text with inline colour markup, wrapped and scrolling text, digit
 * strips and anchored bitmaps. Much of the state is static and shared (sPaint, metrics, iColor,
 * strBase, shtLine); getHeight and wenZi, called from the game and network threads, take turns.
 */
public class DrawBase implements IConst {

	/**
	 * The bits are ORed into one mask. dealAnchor reads them by name. The drawText overloads
	 * instead shift x left by the full width for RIGHT and by half for TOP, and move y down by a
	 * full line height for HCENTER and by half for VCENTER.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int H_VCENTER = HCENTER | VCENTER;
	public static final int LEFT = 4;
	public static final int LV = LEFT | VCENTER;
	public static final int RIGHT = 8;
	public static final int RV = RIGHT | VCENTER;
	public static final int TOP = 0x10;
	public static final int LT = LEFT | TOP;
	public static final int RT = RIGHT | TOP;
	public static final int HT = HCENTER | TOP;
	public static final int BOTTOM = 0x20;
	public static final int LB = LEFT | BOTTOM;
	public static final int RB = RIGHT | BOTTOM;
	public static final int HB = HCENTER | BOTTOM;

	/**
	 * Whole source strip for number09; a non-null value also tells initBitmapNumber the cells are
	 * already cut.
	 */
	public static Bitmap numberRes;
	/**
	 * Eleven equal cells cut from numberRes: indices 0 to 9 are looked up by digit value, and
	 * index 10 is the glyph drawBitmapNumberLine draws.
	 */
	public static Bitmap[] number09;
	/**
	 * Text being wrapped by wenZi; the one-argument addPoint reads it, and wenZi sets it back to
	 * null before returning.
	 */
	static String strBase;
	/**
	 * Refreshed whenever the text size changes and handed to getHeight(), which refills it while
	 * returning the line spacing.
	 */
	public static Paint.FontMetricsInt metrics;
	private static String[] str;
	/**
	 * Character offsets where each wrapped line ends, in ascending order. A slot holding 0 is
	 * free, so pushLinePoint fills the first 0 and the wrapped result stops at the first 0.
	 */
	static short[] shtLine;
	/**
	 * Pixel width of one number09 cell, set by initBitmapNumber.
	 */
	public static int number09Width;
	/**
	 * Loaded at class initialisation; initBitmapNumber loads it again if it is still null.
	 */
	public static Bitmap buildingLevelNum = ResourcesPool.CreatBitmap(0,
			"buildinglevelnum", "ui_menu");

	static int iOldColor;
	/**
	 * Character appended after a closing '~' to each wrapped line; a field that begins with it
	 * makes drawText jump start to the last character.
	 */
	public static final char RTF_END = 24;

	/**
	 * Entry 0 is 0, and drawText reads 0 as "use the caller's colour": a '&0&' marker calls
	 * setColor(_clour), and an iColor of 0 selects _clour. Markers may index all 32 entries, while
	 * getColor(int) reaches only the first ten.
	 */
	public static final int[] listColors = {
			0, 0xFFFFFFFF,
			0xFF000000, 0xFF00FF00, 0xFFFF99FF, 0xFFFFCC99, 0xFFCCFF99,
			0xFFFF00FF,

			0xFF660033, 0xFFCC3399, 0xFF6600CC, 0xFF990000, 0xFF0000FF,
			0xFFFF0066, 0xFFFF0000, 0xFFFFFF00,

			0xFF00B0F0, 0xFF00FF00, 0xFF0000FF, 0xFF00FFFF, 0xFFFF3399,
			0xFF66FF66, 0xFF9966FF, 0xFF660066,

			0xFF003300, 0xFF003366, 0xFF000066, 0xFF663300, 0xFFA50021,
			0xFF99FF99, 0xFF993366, 0xFFFF7D00 };

	/**
	 * Every text method draws and measures with this one Paint, so text size, style, shadow, flags
	 * and colour set by one call remain for the next.
	 */
	public static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static Paint paint = new Paint();
	private static int getWrodWidth;
	/**
	 * Measured once at class initialisation at sPaint's default size, so it does not follow later
	 * setTextSize calls. getStringWidth subtracts it once per unit counted by getCountMark.
	 */
	public static int width = stringWidth("赢");
	public static Bitmap bitmapBg = null;
	public static Bitmap bitmapMatrixB = null;
	public static Bitmap bitmapMatrixA = null;
	public static Bitmap bAnger = null;

	/**
	 * Each of the three shared bitmaps is loaded only while its field is null, so the first
	 * instance fills them and later instances reuse them. A and B are scaled by the screen width
	 * and height ratios.
	 */
	public DrawBase() {
		super();
		if (bitmapMatrixA == null) {
			bitmapMatrixA = ResourcesPool.CreatBitmap(0, "172", "ui_menu",
					VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,
					VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		}
		if (bitmapMatrixB == null) {
			bitmapMatrixB = ResourcesPool.CreatBitmap(0, "173", "ui_menu",
					VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,
					VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		}
		if (bAnger == null) {
			bAnger = ResourcesPool.CreatBitmap(0, "banger", "ui_menu");
		}
	}

	/**
	 * Digit strip for drawChar, read in 37-pixel cells.
	 */
	private static Bitmap bNum = ResourcesPool.CreatBitmap(2, "shuzi",
			"ui_menu");
	/**
	 * Digit strip for drawUpdateChar, read in 12-pixel cells indexed by digit value.
	 */
	public static Bitmap bUpdatedNum = ResourcesPool.CreatBitmap(2,
			"updatenum", "ui_menu");

	/**
	 * Must run before drawBitmapNumber or drawBitmapNumberLine, since only here is number09
	 * filled. Both loads are guarded by null checks, so calls after the first do nothing.
	 */
	public static void initBitmapNumber() {
		if (numberRes == null) {
			numberRes = ResourcesPool.CreatBitmap(0, "num3", "ui_menu");
			number09 = new Bitmap[11];
			// Integer division, so pixels past 11 whole cells fall into no cell; a 330-pixel strip
			// gives 30-pixel cells.
			int modeW = numberRes.getWidth() / 11;
			int modeH = numberRes.getHeight();
			number09Width = modeW;
			for (int i = 0; i < 11; i++) {
				number09[i] = Bitmap.createBitmap(numberRes, modeW * i, 0,
						modeW, modeH);
			}
		}
		if (buildingLevelNum == null) {
			buildingLevelNum = ResourcesPool.CreatBitmap(0, "buildinglevelnum",
					"ui_menu");
		}

	}

	/**
	 * Draws numb left to right from _offsetX, one number09 cell per digit, all 10 pixels below
	 * _offsetY. For 305 the loop stores 5, 0, 3, and the drawing loop walks that array backwards.
	 * So 3 lands at _offsetX, 0 one cell to the right and 5 two cells to the right.
	 */
	public static void drawBitmapNumber(Canvas canvas, int numb, float _offsetX,
			float _offsetY, Paint _paint) {
		int count = 0;
		// Sized by the character count of the decimal form, sign included. For 0 the while loop
		// never runs and the lone slot keeps 0, so one '0' glyph is drawn.
		int[] bitmapIndex = new int[new StringBuilder(String.valueOf(numb))
				.toString().length()];
		// digits are stored least significant first
		while (numb != 0) {
			bitmapIndex[count] = numb % 10;
			numb /= 10;
			count++;
		}
		for (int i = bitmapIndex.length - 1; i >= 0; i--) {
			// Java's % gives negative remainders for a negative numb, and this range check drops
			// those slots.
			if (!(bitmapIndex[i] < 0 || bitmapIndex[i] >= number09.length)) {
				canvas.drawBitmap(number09[bitmapIndex[i]], _offsetX
						+ number09[bitmapIndex[i]].getWidth()
						* (bitmapIndex.length - 1 - i), _offsetY + 10, _paint);
			}
		}
	}

	public static void drawBitmapNumberLine(Canvas canvas, float _offsetX,
			float _offsetY, Paint _paint) {
		// Index 10 is the eleventh strip cell; like drawBitmapNumber, this adds 10 pixels to the y
		// offset.
		canvas.drawBitmap(number09[10], _offsetX, _offsetY + 10, _paint);
	}

	public static int getBitmapNumberOneWidth() {
		return number09Width;
	}

	public static void drawRect(Canvas canvas, float _x, float _y, float _w,
			float _h) {
		// A fresh red stroke Paint is made per call, so the shared Paints are left untouched.
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(_x, _y, _x + _w, _y + _h, paint);
	}

	/**
	 * Draws one rectangle per colour, each inset one pixel more than the last. With three colours,
	 * colour 0 covers rect, colour 1 covers rect shrunk by 1 on each side and colour 2 covers it
	 * shrunk by 2. When filled, later colours paint over the centre of earlier ones.
	 */
	public static void drawBox(Canvas canvas, Rect rect, int[] color,
			boolean isFill) {
		Paint paintBox = new Paint();
		paintBox.setAntiAlias(true);
		if (isFill)
			paintBox.setStyle(Paint.Style.FILL);
		else {
			paintBox.setStyle(Paint.Style.STROKE);
			paintBox.setStrokeWidth(1);
		}
		for (int i = 0; i < color.length; i++) {
			paintBox.setColor(color[i]);
			canvas.drawRect(rect.left + i, rect.top + i, rect.right - i,
					rect.bottom - i, paintBox);
		}
	}

	/**
	 * Wraps the box as a RectF and uses a corner radius of 10 on both axes.
	 */
	public static void drawRoundRect(Canvas canvas, float _x, float _y,
			float _w, float _h, int[] color, int iAlpha, boolean isFill) {
		RectF rf = new RectF(_x, _y, _x + _w, _y + _h);
		drawRoundRect(canvas, rf, 10, 10, color, iAlpha, isFill);
	}

	/**
	 * Every colour is drawn over the same rounded rectangle. setAlpha after setColor replaces each
	 * colour's own alpha with iAlpha, so when filled the last colour covers the earlier ones,
	 * blended only by iAlpha.
	 */
	public static void drawRoundRect(Canvas canvas, RectF rectf, int angelX,
			int angelY, int[] color, int iAlpha, boolean isFill) {
		Paint paintBox = new Paint();
		paintBox.setAntiAlias(true);
		if (isFill)
			paintBox.setStyle(Paint.Style.FILL);
		else {
			paintBox.setStyle(Paint.Style.STROKE);
			paintBox.setStrokeWidth(1);
		}
		for (int i = 0; i < color.length; i++) {
			paintBox.setColor(color[i]);
			paintBox.setAlpha(iAlpha);
			canvas.drawRoundRect(rectf, angelX, angelY, paintBox);
		}
	}


	/**
	 * Forwards with fixedcolor false and bStroke true.
	 */
	public static void drawText(Canvas canvas, String _str, float _x, float _y,
			int textSize, int _clour, int _modi) {
		drawText(canvas, _str, _x, _y, textSize, _clour, false, _modi, true);
	}

	public static void drawText(Canvas canvas, String _str, float _x, float _y,
			int textSize, int _clour, boolean _simple, int _modi) {
		drawText(canvas, _str, _x, _y, textSize, _clour, _simple, _modi, true);
	}

	/**
	 * Forwards _modi with fixedcolor false and true for the stroke flag.
	 */
	public static void drawText(Canvas canvas, String _str, float _x, float _y,
			int textSize, int _clour, int _modi, boolean _stroke) {
		drawText(canvas, _str, _x, _y, textSize, _clour, false, _modi, true);
	}

	/**
	 * Draws _str on one baseline after moving the anchor point by the measured width and line
	 * height. A string with no '~' is drawn in _clour as it is. Otherwise each '~'-terminated
	 * field may open with a colour marker; it is drawn at the current x, which then advances past
	 * it. With fixedcolor set, _clour is used even when a marker has set iColor, and inside any
	 * field '^' leaves a gap.
	 */
	public static void drawText(Canvas canvas, String _str, float _x, float _y,
			int textSize, int _clour, boolean fixedcolor, int _modi,
			boolean bStroke) {
		if (_str != null) {
			sPaint.setAntiAlias(true);
			sPaint.setTextSize(textSize);
			// setFlags replaces the whole flag set, which also drops an underline left on sPaint
			// by the underline overload.
			sPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			metrics = sPaint.getFontMetricsInt();
			int height = getHeight();
			// Markup is taken out of the width by counting marker characters and multiplying by
			// the width of '~'. For '~&3&', getCountMark gives 4, so four '~' widths come off.
			float wordwidth = stringWidth(_str)
					- getCountMark(_str) * (int) sPaint.measureText("~");
			float wordheight = height;
			// With RIGHT set, TOP is ignored. A 120-pixel string starts 120 pixels left of _x with
			// RIGHT, and 60 pixels left with TOP alone.
			if ((_modi & RIGHT) != 0) {
				_x -= wordwidth;
			} else if ((_modi & TOP) != 0) {
				_x -= wordwidth / 2f;
			}
			// HCENTER wins over VCENTER: with a 24-pixel line height, the baseline moves down 24
			// with HCENTER and 12 with VCENTER.
			if ((_modi & HCENTER) != 0) {
				_y += wordheight;
			} else if ((_modi & VCENTER) != 0) {
				_y += wordheight / 2f;
			}
			int start = 0;
			int end = 0;
			// '~' ends a field; a field may start with "&n&" selecting a colour from listColors
			if (_str.indexOf('~', start) >= 0) {
				while (true) {
					end = _str.indexOf('~', start);
					// indexOf gives -1 once no '~' is left at or after start, ending the loop, so
					// characters after the last '~' are never drawn on this path.
					if (end < start)
						break;
					// Two adjacent '~' make an empty field, which only moves start on.
					if (end > start) {
						if (_str.charAt(start) == '&') {
							try {
								// Takes the digits up to the next '&'. A missing second '&' or a
								// non-number throws and is swallowed, and an out-of-range index is
								// ignored. In both cases start stays put and the marker text is
								// drawn as part of the field.
								String str = _str.substring(start + 1,
										_str.indexOf('&', start + 1));
								int idx = Integer.parseInt(str);
								if (idx >= 0 && idx < listColors.length) {
									setColor(listColors[idx]);
									// Skips '&n&' or, for indices above 9, '&nn&'; in '&12&red~',
									// start ends on 'r'.
									start += 3;
									if (idx > 9) {
										start++;
									}
									// Index 0 holds 0, so this marker resets iColor to the
									// caller's colour.
									if (idx == 0)
										setColor(_clour);
								}
							} catch (Exception e) {
							}
						}
						// Moves start to the last character, past this field's end, which routes
						// drawing into the branch below.
						if (_str.charAt(start) == RTF_END) {
							start = _str.length() - 1;
						}
						// Reached when start has passed end. It draws everything from start to the
						// end of _str with a grey shadow and leaves x where it is.
						if (end - start < 0 || start < 0) {
							sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
							sPaint.setFakeBoldText(true);
							sPaint.setShadowLayer(5, 1, 1, 0xff888888);
							// iColor persists across fields and calls, so one marker colours every
							// later field until another marker or setColor(0).
							if (getColor() != 0 && !fixedcolor) {
								sPaint.setColor(getColor());
							} else
								sPaint.setColor(_clour);
							String st = _str.substring(start);
							// Text before the first '^' is drawn at x, and text after the last '^'
							// starts (position + 1) widths of '赢' further right. For 'ab^cd',
							// position is 2, so 'cd' starts three widths after x; a leading '^'
							// draws the rest one width in.
							if (st.indexOf('^') >= 0) {
								int position = st.lastIndexOf('^');
								if (position == 0)
								{
									String strDrawn = st
											.substring(position + 1);
									// stringWidth measures '赢' at the current size, unlike the
									// static width, which was measured once at class
									// initialisation.
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
								} else
								{
									String strText = st.substring(0, st
											.indexOf('^'));
									canvas.drawText(strText, _x, _y, sPaint);
									String strDrawn = st
											.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
								}
							} else {
								canvas.drawText(st, _x, _y, sPaint);
							}
						} else {
							sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
							sPaint.setFakeBoldText(true);
							// Normal fields get a black shadow; the fallback branch above uses a
							// grey one.
							sPaint.setShadowLayer(5, 1, 1, 0xff000000);
							if (getColor() != 0 && !fixedcolor) {
								sPaint.setColor(getColor());
							} else
								sPaint.setColor(_clour);
							String st = _str.substring(start, end);
							if (st.indexOf('^') >= 0) {
								int position = st.lastIndexOf('^');
								if (position == 0)
								{
									String strDrawn = st.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
									// The field thus advances x by its '^' shift plus its full raw
									// width. getStringWidth subtracts nothing here because the
									// field holds no '~'.
									_x += getStringWidth(_str.substring(start, end));
								} else
								{
									String strText = st.substring(0, st
											.indexOf('^'));
									canvas.drawText(strText, _x, _y, sPaint);
									String strDrawn = st.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
									_x += getStringWidth(_str.substring(start, end));
								}
							} else {
								canvas.drawText(st, _x, _y,
										sPaint);
								_x += getStringWidth(_str.substring(start, end));
							}
						}
					}
					start = end + 1;
				}
			} else {
				// No markup: _clour is used and iColor is ignored. The shadow is not set here, so
				// any shadow an earlier marked-up call left on sPaint still applies.
				sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				sPaint.setFakeBoldText(true);
				sPaint.setColor(_clour);

				if (_str.indexOf('^') >= 0) {
					int position = _str.lastIndexOf('^');
					if (position == 0)
					{
						String strDrawn = _str.substring(position + 1);
						float shift = (position + 1) * stringWidth("赢");
						canvas.drawText(strDrawn, _x + shift, _y, sPaint);
					} else {
						String strText = _str.substring(0, _str.indexOf('^'));
						canvas.drawText(strText, _x, _y, sPaint);
						String strDrawn = _str.substring(position + 1);
						float shift = (position + 1) * stringWidth("赢");
						canvas.drawText(strDrawn, _x + shift, _y, sPaint);
					}
				} else {
					canvas.drawText(_str, _x, _y, sPaint);
				}

			}
		}
	}

	/**
	 * Same steps as the overload above, plus an underline. setFlags runs only when isUnderline is
	 * true, so the underline stays on the shared sPaint for later calls until the nine-argument
	 * overload resets the flags.
	 */
	public static void drawText(Canvas canvas, String _str, float _x, float _y,
			int textSize, int _clour, boolean fixedcolor, int _modi,
			boolean bStroke, boolean isUnderline) {
		if (_str != null) {
			if (isUnderline) {
				// setFlags replaces all flags, clearing anti-aliasing until the next line turns it
				// back on.
				sPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
			}
			sPaint.setAntiAlias(true);
			sPaint.setTextSize(textSize);
			metrics = sPaint.getFontMetricsInt();
			int height = getHeight();
			float wordwidth = stringWidth(_str)
					- getCountMark(_str) * (int) sPaint.measureText("~");
			float wordheight = height;
			if ((_modi & RIGHT) != 0) {
				_x -= wordwidth;
			} else if ((_modi & TOP) != 0) {
				_x -= wordwidth / 2f;
			}
			if ((_modi & HCENTER) != 0) {
				_y += wordheight;
			} else if ((_modi & VCENTER) != 0) {
				_y += wordheight / 2f;
			}
			int start = 0;
			int end = 0;
			if (_str.indexOf('~', start) >= 0) {
				while (true) {
					end = _str.indexOf('~', start);
					if (end < start)
						break;
					if (end > start) {
						if (_str.charAt(start) == '&') {
							try {
								String str = _str.substring(start + 1,
										_str.indexOf('&', start + 1));
								int idx = Integer.parseInt(str);
								if (idx >= 0 && idx < listColors.length) {
									setColor(listColors[idx]);
									start += 3;
									if (idx > 9) {
										start++;
									}
									if (idx == 0)
										setColor(_clour);
								}
							} catch (Exception e) {
							}
						}
						if (_str.charAt(start) == RTF_END) {
							start = _str.length() - 1;
						}
						if (end - start < 0 || start < 0) {
							sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
							sPaint.setFakeBoldText(true);
							sPaint.setShadowLayer(5, 1, 1, 0xff888888);
							if (getColor() != 0 && !fixedcolor) {
								sPaint.setColor(getColor());
							} else
								sPaint.setColor(_clour);
							String st = _str.substring(start);
							if (st.indexOf('^') >= 0) {
								int position = st.lastIndexOf('^');
								if (position == 0)
								{
									String strDrawn = st
											.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
								} else
								{
									String strText = st.substring(0, st
											.indexOf('^'));
									canvas.drawText(strText, _x, _y, sPaint);
									String strDrawn = st
											.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
								}
							} else {
								canvas.drawText(st, _x, _y, sPaint);
							}
						} else {
							sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
							sPaint.setFakeBoldText(true);
							sPaint.setShadowLayer(5, 1, 1, 0xff000000);
							if (getColor() != 0 && !fixedcolor) {
								sPaint.setColor(getColor());
							} else
								sPaint.setColor(_clour);
							String st = _str.substring(start, end);
							if (st.indexOf('^') >= 0) {
								int position = st.lastIndexOf('^');
								if (position == 0)
								{
									String strDrawn = st.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
									_x += getStringWidth(_str.substring(start, end));
								} else
								{
									String strText = st.substring(0, st
											.indexOf('^'));
									canvas.drawText(strText, _x, _y, sPaint);
									String strDrawn = st.substring(position + 1);
									float shift = (position + 1) * stringWidth("赢");
									_x += shift;
									canvas.drawText(strDrawn, _x, _y,
											sPaint);
									_x += getStringWidth(_str.substring(start, end));
								}
							} else {
								canvas.drawText(st, _x, _y,
										sPaint);
								_x += getStringWidth(_str.substring(start, end));
							}
						}
					}
					start = end + 1;
				}
			} else {
				sPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				sPaint.setFakeBoldText(true);
				sPaint.setColor(_clour);

				if (_str.indexOf('^') >= 0) {
					int position = _str.lastIndexOf('^');
					if (position == 0)
					{
						String strDrawn = _str.substring(position + 1);
						float shift = (position + 1) * stringWidth("赢");
						canvas.drawText(strDrawn, _x + shift, _y, sPaint);
					} else {
						String strText = _str.substring(0, _str.indexOf('^'));
						canvas.drawText(strText, _x, _y, sPaint);
						String strDrawn = _str.substring(position + 1);
						float shift = (position + 1) * stringWidth("赢");
						canvas.drawText(strDrawn, _x + shift, _y, sPaint);
					}
				} else {
					canvas.drawText(_str, _x, _y, sPaint);
				}

			}
		}
	}

	/**
	 * Maps the characters '0' to '9' (48 to 57) to listColors[0] to [9], so '3' gives
	 * listColors[3]. Any other value gives -1, which as an ARGB colour is opaque white.
	 */
	public static int getColor(int iColorType) {
		return (iColorType >= 48 && iColorType <= 57) ? listColors[iColorType
				- 48] : -1;
	}

	/**
	 * Truncates the RectF to ints and always asks for the stroke variant.
	 */
	public static void drawTextWordMove(Canvas canvas, String _str, RectF rf,
			int textcolour, int textSize, int _modi) {
		drawTextWordMove(canvas, _str, (int) rf.left, (int) rf.top,
				(int) rf.width(), (int) rf.height(), textcolour, textSize,
				_modi, true);
	}

	/**
	 * Wraps _str to _showmaxW with wenZi, clips to the box and draws the lines, scrolling them
	 * upwards when they overflow. Returns the pixel height of all lines, or -1 for null text.
	 */
	public static int drawTextWordMove(Canvas canvas, String _str, int _x,
			int _y, int _showmaxW, int _showmaxH, int textcolour, int textSize,
			int _modi, boolean _stroke) {

		if (_str == null) {
			return -1;
		}

		sPaint.setTextSize(textSize);
		str = wenZi(_str, _showmaxW, textSize);
		if (str != null) {
			metrics = sPaint.getFontMetricsInt();
			int x = _x;
			int y = _y;
			int height = getHeight();
			// scroll the lines upwards when they do not fit the box
			if (str.length * height > _showmaxH) {
				// The scroll period is total line height plus box height. With 5 lines of 20
				// pixels in a 60-pixel box the period is 160. At tick 0 the text starts 60 pixels
				// lower, at tick 60 it sits at _y, and by tick 159 it is 99 pixels higher before
				// it wraps.
				y = y
						+ _showmaxH
						- (int) (VariableUtil.iRunCount % (str.length * height + _showmaxH));
			}
			int cx, cy;
			// The clip's left edge follows the same bit use as drawText: RIGHT puts _x at the
			// right edge and TOP puts it at the centre.
			if ((_modi & RIGHT) != 0) {
				cx = _x - _showmaxW;
			} else if ((_modi & TOP) != 0) {
				cx = _x - (_showmaxW / 2);
			} else {
				cx = _x;
			}

			// BOTTOM puts _y at the box's bottom; VCENTER centres by lines times textSize rather
			// than by line height.
			if ((_modi & BOTTOM) != 0) {
				cy = _y - _showmaxH;
			} else if ((_modi & VCENTER) != 0) {
				cy = _y - (str.length * textSize / 2);
			} else {
				cy = _y;
			}
			canvas.save();
			// The clip spans the base screen width to the right and the box height plus 4 pixels
			// down, so only vertical overflow is hidden.
			canvas.clipRect(cx, cy, cx + VariableUtil.SCREEN_WIDTH_BASE,
					cy + _showmaxH + 4);
			drawTextWordMove(canvas, str, x, y, _showmaxW, _showmaxH, textcolour,
					textSize, _modi, _stroke);
			canvas.restore();
		}
		return str.length * getHeight();
	}

	/**
	 * Truncates every float, the colour included, to int.
	 */
	public static void drawTextWordMoveF(Canvas canvas, String _str,
			float _x, float _y, float _showmaxW, float _showmaxH,
			float textcolour, float textSize, int _modi) {
		drawTextWordMove(canvas, _str, (int) _x, (int) _y, (int) _showmaxW,
				(int) _showmaxH, (int) textcolour, (int) textSize, _modi, true);
	}

	/**
	 * Draws one line per getHeight() step from _texty. The final setColor(0) stops a marker colour
	 * from the last line carrying into later draws.
	 */
	public static void drawTextWordMove(Canvas canvas, String[] _str,
			int _textx, int _texty, int _showmaxW, int _showmaxH,
			int textcolour, int textSize, int _modi, boolean _stroke) {
		if (_str != null) {
			for (byte i = 0; i < _str.length; i++) {
				drawText(canvas, _str[i], _textx, (getHeight() * i) + _texty,
						textSize, textcolour, false, _modi, _stroke);
			}
			setColor(0);
			return;
		} else {
			return;
		}

	}

	/**
	 * Like drawTextWordMove, but for lines that are already wrapped. Its scroll pauses at the
	 * start of each cycle, and the clip is anchored at _textx, _texty whatever _modi holds.
	 */
	public static void drawTextWordMoveT(Canvas canvas, String[] _str,
			int _textx, int _texty, int _showmaxH, int textcolour,
			int textSize, int _modi) {
		if (_str != null) {
			sPaint.setTextSize(textSize);
			metrics = sPaint.getFontMetricsInt();
			int x = _textx;
			int y = _texty;
			int height = getHeight();
			if (_str.length * height > _showmaxH) {
				// For 160 pixels of text the pause lasts while the tick modulo 160 is below 10
				// (160 >> 4); after that, y rises one pixel per tick.
				if ((VariableUtil.iRunCount
						% (_str.length * height) >= (_str.length * height >> 4))) {
					y -= (VariableUtil.iRunCount % (_str.length * height));
					// Once y falls more than the total text height below zero, it is set to
					// _showmaxH.
					if (y < -(_str.length * height)) {
						y = _showmaxH;
					}
				}

			}
			canvas.save();
			canvas.clipRect(_textx, _texty, _textx + VariableUtil.screenWidth,
					_texty + _showmaxH + 4);
			for (byte i = 0; i < _str.length; i++) {
				drawText(canvas, _str[i], x, (i * height) + y, textSize,
						textcolour, false, _modi, true);
			}
			canvas.restore();
		} else {
			return;
		}

	}


	/**
	 * Draws one line inside a box LineW wide. When the line is wider and _move is set, it slides
	 * left one pixel per tick. A 300-pixel string in a 200-pixel box moves x from _textx to 299
	 * pixels left of it, then jumps back.
	 */
	public static void drawWordRightToLeft(Canvas canvas, String str,
			float _textx, float _texty, float LineW, int _textcolour,
			int textSize, boolean _move) {
		if (str != null) {
			sPaint.setTextSize(textSize);
			metrics = sPaint.getFontMetricsInt();
			int height = getHeight();
			getWrodWidth = stringWidth(str);
			float x = _textx;
			float y = _texty;
			if (getWrodWidth > LineW) {
				if (_move) {
					x -= (VariableUtil.iRunCount % getWrodWidth);
				}
			}
			canvas.save();
			canvas.clipRect(_textx, _texty - 4, _textx + LineW,
					_texty + height + 8);
			// The HCENTER bit makes drawText add one line height to y; the LEFT bit does not shift
			// x.
			drawText(canvas, str, x, y, textSize, _textcolour, false,
					HCENTER | LEFT, true);
			canvas.restore();
		}
	}

	/**
	 * Current markup colour; 0 means none is set.
	 */
	public static int getColor() {
		return iColor;
	}

	public static void setColor(int iSetColor) {
		iColor = iSetColor;

	}

	/**
	 * Runs the same breaking steps as wenZi on _str and returns the total pixel height of the
	 * lines. It returns -1 for null or empty text and one line height when _maxWidth is below 30.
	 * It measures '^' as ordinary characters, whereas wenZi discounts it, so the two can break
	 * differently. It also leaves shtLine filled afterwards.
	 */
	public static synchronized int getHeight(String _str, int _maxWidth, int textSize) {
		if (_str != null && !_str.equals("")) {
			if (_maxWidth < 30)
				return getHeight();
			else {
				setTextSize(textSize);
				int height = getHeight();
				// Rect(left, top, right, bottom) with right = height, so rect.width() is the line
				// height, used as a per-character width estimate.
				Rect rect = new Rect(0, 0, height, width);
				short _strLength = (short) _str.length();
				short _start = 0;
				// First guess of characters per line: 200 pixels at a 24-pixel height gives 200 /
				// 24 + 1 = 9.
				byte _chatNum = (byte) ((_maxWidth / rect.width()) + 1);
				// Starts with one slot per guessed line; pushLinePoint grows the array by one when
				// it is full.
				shtLine = new short[(_strLength / _chatNum) + 1];
				short _end = (short) (_start + _chatNum);
				byte _step = 0;
				while (true) {
					// _end has run past the text, so the remainder is cut here. It is used whole
					// if its markup-adjusted width fits, otherwise at the longest prefix whose raw
					// width fits. The loop keeps coming back here until addPoint reaches the end
					// of the text.
					if ((_end >= _strLength || _end < 0) || _str == null
							|| (_start >= _end) || _start < 0) {
						// remaining text: cut it at the widest prefix that fits
						if (_str == null || _start >= _end
								|| (_str.substring(_start, _strLength)) == null) {
							break;
						}
						short _s = _strLength;
						if ((stringWidth(_str.substring(_start, _strLength)) - (int) sPaint
								.measureText("~")
								* getCountMark(_str.substring(_start, _strLength))) > _maxWidth) {
							for (short _s2 = _strLength; _s2 >= _start; _s2--) {
								if (stringWidth(_str.substring(_start, _s2)) <= _maxWidth) {
									_s = _s2;
									break;
								}
							}
						}
						// addPoint may cut earlier, at a newline, and returns where the next line
						// starts.
						short l = addPoint(_s, _str);
						if (l == _strLength) {
							break;
						}
						_start = l;
						continue;
					}
					String strTemp = _str.substring(_start, _end);
					int iMarkCount = getCountMark(strTemp);
					int iLength = stringWidth(strTemp) - iMarkCount
							* (int) sPaint.measureText("~");
					// _step tracks the search: 0 before the first measure, 1 while the guess fits
					// and _end grows one character at a time, 2 while it is too wide and _end
					// shrinks. A line is recorded when the direction turns: at the last fitting
					// length when growing, or at the first fitting one when shrinking.
					if (iLength <= _maxWidth) {
						if (_step == 2) {
							_step = 0;
							_start = addPoint(_end, _str);
							_end = (short) (_start + _chatNum);
							if (_end >= _strLength) {
								_end = (short) (_strLength - 1);
							}
							// The next guess is _chatNum characters from the new start, capped at
							// the last character.
							continue;
						}
						if (_step == 0) {
							_step = 1;
						}
						_end++;
					} else {
						if (_step == 1) {
							_end--;
							// If the cut splits a colour marker, the line is cut back to just
							// before the last '~' of the measured text.
							boolean bMate = getCountPass(_str.substring(
									_start, _end));
							if (!bMate) {
								_end = (short) ((_start + strTemp
										.lastIndexOf('~')));
								_str.substring(_start, _end);
							}
							_step = 0;
							_start = addPoint(_end, _str);
							_end = (short) (_start + _chatNum);
							if (_end >= _strLength) {
								_end = (short) (_strLength - 1);
							}
							continue;
						}
						if (_step == 0) {
							_step = 2;
						}
						_end--;
					}
				}
				// Drops the free slots after the last offset. It then cuts the text between
				// successive offsets into lines, removing any trailing newline; only the count is
				// used here.
				String[] returnStr = null;
				if (shtLine != null) {
					for (int i = 0; i < shtLine.length; i++) {
						if (shtLine[i] == 0) {
							short[] _temp = shtLine;
							shtLine = new short[i];
							System.arraycopy(_temp, 0, shtLine, 0, i);
							break;
						}
					}
					returnStr = new String[shtLine.length];
					short _s = 0;
					for (int i = 0; i < shtLine.length; i++) {
						returnStr[i] = _str.substring(_s, shtLine[i]);
						if (returnStr[i].endsWith("\n")) {
							returnStr[i] = returnStr[i].substring(0,
									returnStr[i].length() - 1);
						}
						returnStr[i] += "~" + RTF_END;
						_s = shtLine[i];
					}
				}
				// Line count times the current line height, so 3 lines at 28 pixels give 84.
				return returnStr.length * getHeight();
			}
		} else {
			return -1;
		}
	}

	/**
	 * Splits _str into lines no wider than _maxWidth at textSize and returns them, each ending in
	 * '~' and RTF_END so that drawText always takes its field path. Returns the text unsplit when
	 * _maxWidth is below 30, and a single empty string for null or empty text. The search follows
	 * the steps described in getHeight(String, int, int), but runs through strBase and the
	 * one-argument addPoint.
	 */
	public static synchronized String[] wenZi(String _str, int _maxWidth, int textSize) {
		if (_str != null && !_str.equals("")) {
			if (_maxWidth < 30) {
				return new String[] { _str };
			} else {
				setTextSize(textSize);
				int height = getHeight();
				Rect rect = new Rect(0, 0, height, width);
				strBase = _str;
				short _strLength = (short) strBase.length();
				short _start = 0;
				byte _chatNum = (byte) ((_maxWidth / rect.width()) + 1);
				shtLine = new short[(_strLength / _chatNum) + 1];
				short _end = (short) (_start + _chatNum);
				byte _step = 0;
				while (true) {
					if ((_end >= _strLength || _end < 0) || strBase == null
							|| (_start >= _end) || _start < 0) {
						// remaining text: cut it at the widest prefix that fits
						if (strBase == null || _start >= _end
								|| (strBase.substring(_start, _strLength)) == null) {
							break;
						}
						short _s = _strLength;
						if ((stringWidth(strBase.substring(_start, _strLength)) - (int) sPaint
								.measureText("~")
								* getCountMark(strBase.substring(_start,
										_strLength))) > _maxWidth) {
							for (short _s2 = _strLength; _s2 >= _start; _s2--) {
								if (stringWidth(strBase.substring(_start, _s2)) <= _maxWidth) {
									_s = _s2;
									break;
								}
							}
						}
						short l = addPoint(_s);
						if (l == _strLength) {
							break;
						}
						_start = l;
						continue;
					}
					String strTemp = strBase.substring(_start, _end);
					int iMarkCount = getCountMark(strTemp);
					int iDelCount = getDelMark(strTemp);
					// Each '^' hands back one '~' width of the markup discount, a correction
					// getHeight(String, int, int) does not make.
					int iLength = stringWidth(strTemp) - (iMarkCount - iDelCount)
							* (int) sPaint.measureText("~");
					if (iLength <= _maxWidth) {
						if (_step == 2) {
							_step = 0;
							_start = addPoint(_end);
							_end = (short) (_start + _chatNum);
							if (_end >= _strLength) {
								_end = (short) (_strLength - 1);
							}
							continue;
						}
						if (_step == 0) {
							_step = 1;
						}
						_end++;
					} else {
						if (_step == 1) {
							_end--;
							boolean bMate = getCountPass(strBase.substring(
									_start, _end));
							if (!bMate) {
								_end = (short) ((_start + strTemp
										.lastIndexOf('~')));
								strBase.substring(_start, _end);
							}
							_step = 0;
							_start = addPoint(_end);
							_end = (short) (_start + _chatNum);
							if (_end >= _strLength) {
								_end = (short) (_strLength - 1);
							}
							continue;
						}
						if (_step == 0) {
							_step = 2;
						}
						_end--;
					}
				}
				String[] returnStr = null;
				if (shtLine != null) {
					for (int i = 0; i < shtLine.length; i++) {
						if (shtLine[i] == 0) {
							short[] _temp = shtLine;
							shtLine = new short[i];
							System.arraycopy(_temp, 0, shtLine, 0, i);
							break;
						}
					}
					returnStr = new String[shtLine.length];
					short _s = 0;
					for (int i = 0; i < shtLine.length; i++) {
						returnStr[i] = strBase.substring(_s, shtLine[i]);
						if (returnStr[i].endsWith("\n")) {
							returnStr[i] = returnStr[i].substring(0,
									returnStr[i].length() - 1);
						}
						returnStr[i] += "~" + (char) RTF_END;
						_s = shtLine[i];
					}
				}
				// Both shared fields are cleared so the next call starts from empty state.
				strBase = null;
				shtLine = null;
				return returnStr;
			}
		} else {
			return new String[] { "" };
		}
	}

	/**
	 * Counts the width of markup in '~' units: 4 for every '~', plus 1 when the character three
	 * after it is not '&'. So '~&3&' counts 4 and '~&12&' counts 5, matching their lengths.
	 */
	public static int getCountMark(String strText) {
		int iCount = 0;
		int iOffset = 0;
		for (int i = 0; i < strText.length(); i++) {
			if (strText.charAt(i) == '~') {
				if (i + 3 < strText.length() && strText.charAt(i + 3) != '&') {
					iOffset++;
				}
				iCount++;
			}
		}
		return iCount * 4 + iOffset;
	}

	/**
	 * Counts '^' characters; wenZi uses the count to give back width that its marker estimate took
	 * away.
	 */
	public static int getDelMark(String strText) {
		int iCount = 0;
		for (int i = 0; i < strText.length(); i++) {
			if (strText.charAt(i) == '^') {
				iCount++;
			}
		}
		return iCount;
	}

	/**
	 * Returns false when the text after the last '~' holds exactly one '&', as in 'ab~&1', where a
	 * marker is cut in half. Also false when a '~' past index 0 is found and no '&' appears
	 * anywhere; true otherwise, e.g. for 'ab~&1&c'.
	 */
	public static boolean getCountPass(String strText) {
		boolean bMate = true;
		int idx = strText.lastIndexOf("~");
		if (idx > 0) {
			int idx1 = strText.lastIndexOf("&");
			int idx2 = strText.indexOf("&", idx);
			if (idx1 <= idx2) {
				bMate = false;
			}
		}
		return bMate;
	}

	/**
	 * Records a line end at _p, or at an earlier newline, and returns where the next line begins.
	 * The previous line end is the last non-zero slot, or 0 when there is none. With a previous
	 * end of 10, _p of 20 and '\n' at 14, l is 4, so 15 is recorded and returned and the newline
	 * stays on the earlier line.
	 */
	private static short addPoint(short _p, String strBase) {
		int i = shtLine.length - 1;
		for (; i >= 0; i--) {
			if (shtLine[i] != 0) {
				break;
			}
		}
		short _start;
		if (i == -1) {
			_start = 0;
		} else {
			_start = shtLine[i];
		}

		short l = (short) strBase.substring(_start, _p).indexOf("\n");
		if (l != -1) {
			// The new line starts with a newline. If the previous line also ended in one, this
			// newline becomes a line of its own. Otherwise the previous end moves one character on
			// so the newline joins that line. With no previous end, the first slot becomes 1, so a
			// leading newline forms its own line.
			if (l == 0) {
				if (i != -1) {
					if (shtLine[i] != 0) {
						if (strBase.substring(shtLine[i] - 1, shtLine[i])
								.equals("\n")) {
							pushLinePoint((short) (_start + l + 1));
							_p = (short) (_start + l + 1);
							return _p;
						} else {
							shtLine[i]++;
						}
					}
				} else {
					shtLine[0]++;
				}
			} else {
				pushLinePoint((short) (_start + l + 1));
			}
			_p = (short) (_start + l + 1);
		} else {
			pushLinePoint(_p);
		}
		return _p;
	}

	/**
	 * Same steps as the two-argument overload, but reads the shared strBase set by wenZi.
	 */
	private static short addPoint(short _p) {
		int i = shtLine.length - 1;
		for (; i >= 0; i--) {
			if (shtLine[i] != 0) {
				break;
			}
		}
		short _start;
		if (i == -1) {
			_start = 0;
		} else {
			_start = shtLine[i];
		}

		short l = (short) strBase.substring(_start, _p).indexOf("\n");
		if (l != -1) {
			if (l == 0) {
				if (i != -1) {
					if (shtLine[i] != 0) {
						if (strBase.substring(shtLine[i] - 1, shtLine[i])
								.equals("\n")) {
							pushLinePoint((short) (_start + l + 1));
							_p = (short) (_start + l + 1);
							return _p;
						} else {
							shtLine[i]++;
						}
					}
				} else {
					shtLine[0]++;
				}
			} else {
				pushLinePoint((short) (_start + l + 1));
			}
			_p = (short) (_start + l + 1);
		} else {
			pushLinePoint(_p);
		}
		return _p;
	}

	/**
	 * Writes _p into the first free (0) slot; when none is free, the array is copied into one a
	 * slot longer. Storing 0 would leave the slot reading as free.
	 */
	private static void pushLinePoint(short _p) {
		for (int j = 0; j < shtLine.length; j++) {
			if (shtLine[j] == 0) {
				shtLine[j] = _p;
				return;
			}
		}
		short[] _temp = shtLine;
		shtLine = new short[_temp.length + 1];
		System.arraycopy(_temp, 0, shtLine, 0, _temp.length);
		shtLine[(shtLine.length - 1)] = _p;
	}

	/**
	 * Fills rect with color at alpha 200, which replaces any alpha carried in color.
	 */
	public static void drawRgbRect(Canvas canvas, Rect rect, int color) {
		Paint paintBox = new Paint();
		paintBox.setAntiAlias(true);
		paintBox.setStyle(Paint.Style.FILL);
		paintBox.setColor(color);
		paintBox.setAlpha(200);
		canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paintBox);

	}

	/**
	 * Sets the shared size and refreshes metrics; every later measure and draw uses that size.
	 */
	public static void setTextSize(int textSize) {
		sPaint.setTextSize(textSize);
		metrics = sPaint.getFontMetricsInt();
	}

	/**
	 * The font's recommended line spacing at the current size plus 4 pixels; passing metrics also
	 * refills it.
	 */
	public static int getHeight() {
		return (int) (sPaint.getFontMetricsInt(metrics) + 4);
	}

	/**
	 * Raw width minus one static '赢' width per unit from getCountMark; for '~&3&ab' that is four
	 * widths.
	 */
	public static int getStringWidth(String strText) {
		int iMark = getCountMark(strText);
		return (int) sPaint.measureText(strText) - width * iMark;
	}

	public static int stringWidth(String str) {
		return (int) sPaint.measureText(str);
	}

	/**
	 * measureText takes start and end indices, hence offset + len.
	 */
	public static int substringWidth(String str, int offset, int len) {
		return (int) sPaint.measureText(str, offset, offset + len);
	}

	/**
	 * Draws at the point dealAnchor derives from the bitmap's own size.
	 */
	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y,
			int anchor) {
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int[] array = dealAnchor(x, y, w, h, anchor);
			int dx = array[0];
			int dy = array[1];
			Paint paint = new Paint();
			canvas.drawBitmap(bitmap, dx, dy, paint);
		}

	}

	/**
	 * Same placement at alpha 128 of 255, about half opacity.
	 */
	public static void drawAlphaBitmap(Canvas canvas, Bitmap bitmap, int x,
			int y, int anchor) {
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int[] array = dealAnchor(x, y, w, h, anchor);
			int dx = array[0];
			int dy = array[1];
			Paint paint = new Paint();
			paint.setAlpha(128);
			canvas.drawBitmap(bitmap, dx, dy, paint);
		}

	}

	/**
	 * Anchors by the RectF's size rather than the bitmap's, then draws the bitmap at its natural
	 * size with the shared paint.
	 */
	public static void drawBitmap(Canvas canvas, Bitmap bitmap, RectF rf,
			int anchor) {
		if (bitmap != null) {
			int x = (int) rf.left;
			int y = (int) rf.top;
			int w = (int) rf.width();
			int h = (int) rf.height();
			int[] array = dealAnchor(x, y, w, h, anchor);
			int x1 = array[0];
			int y1 = array[1];
			canvas.drawBitmap(bitmap, x1, y1, paint);
		}

	}

	/**
	 * Each axis shifts only when its masked bits equal exactly one value. H_VCENTER with a 40x20
	 * bitmap at (100, 50) gives (80, 40), and LV gives (100, 40) because LEFT leaves x alone.
	 * HCENTER | LEFT matches no horizontal case and leaves both coordinates unchanged.
	 */
	public static int[] dealAnchor(int x, int y, int w, int h, int anchor) {
		int horizontalAnchor = anchor & (HCENTER | LEFT | RIGHT);
		switch (horizontalAnchor) {
		case HCENTER:
			x -= (w >> 1);
			break;
		case RIGHT:
			x -= w;
			break;
		}
		int verticalAnchor = anchor & (VCENTER | TOP | BOTTOM);
		switch (verticalAnchor) {
		case VCENTER:
			y -= (h >> 1);
			break;
		case BOTTOM:
			y -= h;
			break;
		}
		return new int[] { x, y };
	}

	/**
	 * Colour chosen by the latest '&n&' marker; 0 means none, and drawText keeps it across fields
	 * and calls.
	 */
	static int iColor;

	/**
	 * Draws a bar centred horizontally on _x with its top at _y: the background whole, then the
	 * fill clipped to valuePercent of its width. So 0.5 on a 100-pixel bar shows the left 50
	 * pixels. save and restore keep the clip from reaching later draws.
	 */
	public static void drawLifebar(Canvas canvas, float valuePercent, int _x,
			int _y, int iMatrixType) {
		paint.reset();
		canvas.save();
		if (bitmapBg == null) {
			bitmapBg = ResourcesPool.CreatBitmap(0, "fightherohpbg", "ui_menu");
		}
		int x = _x - bitmapBg.getWidth() / 2;
		int y = _y;
		if (bitmapBg != null) {
			drawBitmap(canvas, bitmapBg, x, y, HCENTER | LEFT);

			// bitmapMatrixA is shared with the constructor, which loads a different, scaled image
			// into it; whichever runs first decides which image fills the bar.
			if (bitmapMatrixA == null) {
				bitmapMatrixA = ResourcesPool.CreatBitmap(0, "fightherohp",
						"ui_menu");
			}
			// clip the bar to the filled fraction
			canvas.clipRect(x, y, x + bitmapMatrixA.getWidth() * valuePercent, y
					+ bitmapMatrixA.getHeight());
			drawBitmap(canvas, bitmapMatrixA, x, y, HCENTER | LEFT);
		}
		canvas.restore();

	}

	/**
	 * Places each character 37 pixels after the previous one, matching drawChar's cell width.
	 */
	public static void drawNum(Canvas g, int x, int y, String strNum) {
		for (int i = 0; i < strNum.length(); i++)
			drawChar(g, x + i * 37, y, strNum.charAt(i));
	}

	/**
	 * Draws the 37x32 cell for ch by clipping to that cell and drawing the whole bNum strip
	 * shifted left by i cells. '0' gives i = 9, so the strip starts 333 pixels left of x.
	 * Characters that are not digits show cell 0.
	 */
	public static void drawChar(Canvas g, int x, int y, char ch) {
		int i = 0;
		// the strip holds the digits 1..9 followed by 0
		switch (ch) {
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			i = ch - '1';
			break;
		case '0':
			i = 9;
			break;
		}
		g.save();
		// REPLACE discards any clip the caller set, so the cell can draw outside an enclosing
		// clip; restore brings the old clip back.
		g.clipRect(x, y, x + 37, y + 32, Region.Op.REPLACE);
		drawBitmap(g, bNum, x - i * 37, y, HCENTER | LEFT);
		g.restore();
	}

	/**
	 * Characters are spaced 12 pixels apart, matching drawUpdateChar's cells.
	 */
	public static void drawUpdateNum(Canvas g, int x, int y, String strNum) {
		for (int i = 0; i < strNum.length(); i++)
			drawUpdateChar(g, x + i * 12, y, strNum.charAt(i));
	}

	/**
	 * Characters are spaced 12 pixels apart, matching drawBuildingLevelChar's cells.
	 */
	public static void drawBuildingLevel(Canvas g, int x, int y, String strNum) {
		for (int i = 0; i < strNum.length(); i++)
			drawBuildingLevelChar(g, x + i * 12, y, strNum.charAt(i));
	}

	/**
	 * The cell index equals the digit value, so '0' is the first 12-pixel cell and '7' the eighth;
	 * other characters also show cell 0.
	 */
	public static void drawBuildingLevelChar(Canvas g, int x, int y, char ch) {
		int i = 0;
		switch (ch) {
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
		case '0':
			i = ch - '0';
			break;
		}
		g.save();
		g.clipRect(x, y, x + 12, y + 32, Region.Op.REPLACE);
		drawBitmap(g, buildingLevelNum, x - i * 12, y, HCENTER | LEFT);
		g.restore();
	}


	/**
	 * Same cell lookup as drawBuildingLevelChar, applied to the bUpdatedNum strip.
	 */
	public static void drawUpdateChar(Canvas g, int x, int y, char ch) {
		int i = 0;
		switch (ch) {
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
		case '0':
			i = ch - '0';
			break;
		}
		g.save();
		g.clipRect(x, y, x + 12, y + 32, Region.Op.REPLACE);
		drawBitmap(g, bUpdatedNum, x - i * 12, y, HCENTER | LEFT);
		g.restore();
	}
}
