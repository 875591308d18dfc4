package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

import com.torvanex.game.net.MessageDos;

/**
 * Stand-in for the game server, which can't be had: not a rebuilt server, but a plain program on a
 * loopback port that answers each request with the packets a world file lists for it. Login and
 * game server are this one process. It keeps no state beyond the file and knows no game rules; a
 * request with no rule is logged and gets no answer; the heartbeat (module 0x14) is ignored.
 *
 * Framing (as the client's NetManager/SocketConnector and NetParse): each frame goes on the TCP
 * stream after an int32 length; a frame is byte 0, int session id, byte packet count, and each
 * packet after its u16 length; a packet is byte module, byte type, then the body. A reply of more
 * than 127 packets goes in several frames.
 *
 * World file (UTF-8, one item a line; lines starting with # are comments):
 *   on MODULE TYPE [KIND VALUE ...]   a rule for a request; the optional typed values must equal
 *                                     the first fields of the request body (* matches any value).
 *                                     Where several rules match, the one with most values wins,
 *                                     then the last in the file (a later section overrides).
 *   send MODULE TYPE [KIND VALUE ...] a reply packet of the rule above; a rule may send several,
 *                                     sent together in file order (pushes are packets too).
 *   KIND VALUE ...                    more fields of the packet above (a long packet goes on over
 *                                     several lines).
 *   also MODULE TYPE                  the packets of the rule "on MODULE TYPE" (the one without
 *                                     values) at this place, so two requests can share a reply.
 * MODULE is a MessageDos module name without "message_" (login, building, system, item, map, ...);
 * TYPE a MessageDos type name without "CSPT_MODULE_" (LOGIN, SERVERLIST, BUILDPOINT_INFO, ...);
 * either may also be a number. KIND is byte, short, int, long or utf; a utf VALUE is a word or
 * "quoted text" (\" and \\ inside quotes; "" is empty). $HOST and $PORT in a value become this
 * server's address and port, so the server list can point the game server at this process.
 *
 * Run: java standin.GameServer WORLD_FILE [PORT] (classpath: the client's classes and this one).
 */
public class GameServer implements Runnable {

	private static final String[] KINDS = {"byte", "short", "int", "long", "utf"};

	private File world;
	private Vector rules;
	/** "MODULE" -> id, "MODULE.TYPE" -> id, and "m.t" -> names for the log */
	private Hashtable names = new Hashtable();
	private ServerSocket server;
	private Vector clients = new Vector();
	private int port;
	/** client port -> bytes of the requests answered on its connection (frames with their length) */
	private Hashtable answered = new Hashtable();

	/** One request rule: module, type, match values and the reply packets. */
	static class Rule {
		int module, type;
		Vector match = new Vector();
		Vector packets = new Vector();
	}

	/** One reply packet: module, type and the typed values (KIND, VALUE pairs); or, with also, the
	 * packets of another rule. */
	static class Packet {
		int module, type;
		boolean also;
		Vector values = new Vector();
	}

	public GameServer(File world) {
		this.world = world;
		try {
			Field[] fields = MessageDos.class.getFields();
			for (int i = 0; i < fields.length; i++) {
				String n = fields[i].getName();
				if (n.startsWith("message_")) {
					names.put(n.substring(8).toUpperCase(), Integer.valueOf(fields[i].getByte(null)));
				}
			}
			for (int i = 0; i < fields.length; i++) {
				String n = fields[i].getName();
				if (n.startsWith("CSPT_")) {
					String m = n.substring(5, n.indexOf('_', 5));
					String t = n.substring(6 + m.length());
					int id = fields[i].getByte(null);
					names.put(m + "." + t, Integer.valueOf(id));
					names.put(names.get(m) + "." + id, m.toLowerCase() + " " + t);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads the world and listens on 127.0.0.1:port (0 = a free port); returns the bound port. */
	public int start(int port) {
		try {
			rules = readWorld();
			server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
			this.port = server.getLocalPort();
			Thread t = new Thread(this, "GameServer");
			t.setDaemon(true);
			t.start();
			log("listening on 127.0.0.1:" + this.port + ", world " + world);
			return this.port;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() {
		try {
			server.close();
			for (int i = 0; i < clients.size(); i++) {
				((Socket) clients.elementAt(i)).close();
			}
		} catch (Exception e) {
		}
	}

	/** The bytes of requests answered (or found without a rule) on the connection from this client
	 * port: equal to what the client has sent once the server has answered everything it got. */
	public long answered(int port) {
		Long n = (Long) answered.get(Integer.valueOf(port));
		return n == null ? 0 : n.longValue();
	}

	public void run() {
		try {
			while (true) {
				final Socket s = server.accept();
				clients.addElement(s);
				Thread t = new Thread(new Runnable() {
					public void run() {
						serve(s);
					}
				}, "GameServer-client");
				t.setDaemon(true);
				t.start();
			}
		} catch (Exception e) {
			// closed by stop()
		}
	}

	private void serve(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			long done = 0;
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(frame));
				dis.readByte();
				int session = dis.readInt();
				int n = dis.readByte();
				for (int i = 0; i < n; i++) {
					byte[] p = new byte[dis.readShort() & 0xffff];
					dis.readFully(p);
					answer(p, session, out);
				}
				done += 4 + frame.length;
				answered.put(Integer.valueOf(s.getPort()), Long.valueOf(done));
			}
		} catch (java.io.EOFException e) {
			// the client closed the connection
		} catch (Exception e) {
			if (!server.isClosed()) {
				log("connection ended: " + e);
			}
		}
		clients.removeElement(s);
	}

	/** Sends the reply to one request packet: frames of at most 127 packets (the count is a byte). */
	private void answer(byte[] p, int session, DataOutputStream out) throws Exception {
		if (p.length < 2 || p[0] == 0x14) {
			return;
		}
		Rule best = null;
		int bestCount = -1;
		for (int i = 0; i < rules.size(); i++) {
			Rule r = (Rule) rules.elementAt(i);
			if (r.module == p[0] && r.type == p[1] && r.match.size() >= bestCount && matches(r, p)) {
				best = r;
				bestCount = r.match.size();
			}
		}
		String name = p[0] + "/" + p[1] + " " + names.get(p[0] + "." + p[1]);
		if (best == null) {
			log("no rule for " + name + ", not answered");
			return;
		}
		Vector packets = new Vector();
		collect(best, packets, 0);
		log(name + " -> " + packets.size() + " packet(s)");
		for (int from = 0; from < packets.size(); from += 127) {
			int n = Math.min(127, packets.size() - from);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeByte(0);
			dos.writeInt(session);
			dos.writeByte(n);
			for (int i = from; i < from + n; i++) {
				Packet pk = (Packet) packets.elementAt(i);
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream d = new DataOutputStream(b);
				d.writeByte(pk.module);
				d.writeByte(pk.type);
				for (int j = 0; j < pk.values.size(); j += 2) {
					write(d, (String) pk.values.elementAt(j), (String) pk.values.elementAt(j + 1));
				}
				dos.writeShort(b.size());
				dos.write(b.toByteArray());
			}
			out.writeInt(baos.size());
			out.write(baos.toByteArray());
			out.flush();
		}
	}

	/** The rule's packets with each also replaced by the packets of the rule it names. */
	private void collect(Rule r, Vector out, int depth) {
		for (int i = 0; i < r.packets.size(); i++) {
			Packet pk = (Packet) r.packets.elementAt(i);
			if (!pk.also) {
				out.addElement(pk);
				continue;
			}
			Rule other = null;
			for (int j = 0; j < rules.size(); j++) {
				Rule o = (Rule) rules.elementAt(j);
				if (o.module == pk.module && o.type == pk.type && o.match.isEmpty()) {
					other = o;
				}
			}
			if (other == null || depth > 8) {
				log("also " + pk.module + "/" + pk.type + ": no rule");
			} else {
				collect(other, out, depth + 1);
			}
		}
	}

	private boolean matches(Rule r, byte[] p) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(p, 2, p.length - 2));
		try {
			for (int j = 0; j < r.match.size(); j += 2) {
				String kind = (String) r.match.elementAt(j);
				String want = value((String) r.match.elementAt(j + 1));
				String got;
				if (kind.equals("byte")) {
					got = "" + dis.readByte();
				} else if (kind.equals("short")) {
					got = "" + dis.readShort();
				} else if (kind.equals("int")) {
					got = "" + dis.readInt();
				} else if (kind.equals("long")) {
					got = "" + dis.readLong();
				} else {
					got = dis.readUTF();
				}
				if (!want.equals("*") && !want.equals(got)) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private void write(DataOutputStream d, String kind, String v) throws Exception {
		v = value(v);
		if (kind.equals("byte")) {
			d.writeByte(Integer.parseInt(v));
		} else if (kind.equals("short")) {
			d.writeShort(Integer.parseInt(v));
		} else if (kind.equals("int")) {
			d.writeInt(Integer.parseInt(v));
		} else if (kind.equals("long")) {
			d.writeLong(Long.parseLong(v));
		} else {
			d.writeUTF(v);
		}
	}

	private String value(String v) {
		return v.replace("$HOST", "127.0.0.1").replace("$PORT", "" + port);
	}

	private Vector readWorld() throws Exception {
		Vector list = new Vector();
		Rule rule = null;
		Packet packet = null;
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(world), "UTF-8"));
		try {
			String line;
			int no = 0;
			while ((line = br.readLine()) != null) {
				no++;
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				Vector t = tokens(line, no);
				String first = (String) t.elementAt(0);
				int from = 0;
				Vector values;
				if (first.equals("on") || first.equals("send") || first.equals("also")) {
					if (t.size() < 3) {
						throw new IllegalArgumentException(world + ":" + no + ": " + first + " MODULE TYPE");
					}
					int m = id((String) t.elementAt(1), null, no);
					int ty = id((String) t.elementAt(2), (String) t.elementAt(1), no);
					from = 3;
					if (first.equals("on")) {
						rule = new Rule();
						rule.module = m;
						rule.type = ty;
						list.addElement(rule);
						packet = null;
						values = rule.match;
					} else {
						if (rule == null) {
							throw new IllegalArgumentException(world + ":" + no + ": " + first + " before any on");
						}
						packet = new Packet();
						packet.module = m;
						packet.type = ty;
						packet.also = first.equals("also");
						rule.packets.addElement(packet);
						values = packet.values;
						if (packet.also) {
							packet = null;
						}
					}
				} else if (packet != null) {
					values = packet.values;
				} else if (rule != null && rule.packets.isEmpty()) {
					values = rule.match;
				} else {
					throw new IllegalArgumentException(world + ":" + no + ": values outside a packet");
				}
				for (int i = from; i < t.size(); i += 2) {
					String kind = (String) t.elementAt(i);
					boolean known = false;
					for (int k = 0; k < KINDS.length; k++) {
						known |= KINDS[k].equals(kind);
					}
					if (!known || i + 1 >= t.size()) {
						throw new IllegalArgumentException(world + ":" + no + ": expected KIND VALUE at " + kind);
					}
					String v = (String) t.elementAt(i + 1);
					if (!kind.equals("utf") && v.indexOf('$') < 0 && !v.equals("*")) {
						try {
							Long.parseLong(v);
						} catch (NumberFormatException e) {
							throw new IllegalArgumentException(world + ":" + no + ": not a number: " + v);
						}
					}
					values.addElement(kind);
					values.addElement(v);
				}
			}
		} finally {
			br.close();
		}
		return list;
	}

	/** A module (module == null) or type id from its name or number. */
	private int id(String name, String module, int no) {
		Object o;
		if (Character.isDigit(name.charAt(0))) {
			return Integer.parseInt(name);
		} else if (module == null) {
			o = names.get(name.toUpperCase());
		} else {
			o = names.get(module.toUpperCase() + "." + name.toUpperCase());
		}
		if (!(o instanceof Integer)) {
			throw new IllegalArgumentException(world + ":" + no + ": unknown name " + name);
		}
		return ((Integer) o).intValue();
	}

	/** Splits a line into words and "quoted" strings. */
	private Vector tokens(String line, int no) {
		Vector t = new Vector();
		int i = 0;
		while (i < line.length()) {
			char c = line.charAt(i);
			if (c == ' ' || c == '\t') {
				i++;
			} else if (c == '"') {
				StringBuffer sb = new StringBuffer();
				i++;
				while (i < line.length() && line.charAt(i) != '"') {
					if (line.charAt(i) == '\\' && i + 1 < line.length()) {
						i++;
					}
					sb.append(line.charAt(i++));
				}
				if (i >= line.length()) {
					throw new IllegalArgumentException(world + ":" + no + ": unclosed quote");
				}
				i++;
				t.addElement(sb.toString());
			} else {
				int j = i;
				while (j < line.length() && line.charAt(j) != ' ' && line.charAt(j) != '\t') {
					j++;
				}
				t.addElement(line.substring(i, j));
				i = j;
			}
		}
		return t;
	}

	private void log(String s) {
		System.out.println("[standin server] " + s);
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.out.println("usage: java standin.GameServer WORLD_FILE [PORT]");
			return;
		}
		new GameServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
		Thread.sleep(Long.MAX_VALUE);
	}
}
