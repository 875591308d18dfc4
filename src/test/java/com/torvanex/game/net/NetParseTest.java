package com.torvanex.game.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torvanex.constant.Param;

@RunWith(RobolectricTestRunner.class)
public class NetParseTest {
	/** A RANDOMPLAYERNAME packet: login module, type, boy and girl name. */
	private static byte[] names(String boy, String girl) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeByte(MessageDos.message_login);
		d.writeByte(MessageDos.CSPT_LOGIN_RANDOMPLAYERNAME);
		d.writeUTF(boy);
		d.writeUTF(girl);
		return b.toByteArray();
	}

	/** A frame as NetParse reads it; count is written as given, packets each after their u16 length. */
	private static byte[] frame(int count, byte[][] packets) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// The frame header as NetParse reads it: one byte, then the session id (7, checked below),
		// then the count as one byte.
		d.writeByte(0);
		d.writeInt(7);
		// writeByte keeps the low 8 bits, so 200 goes out as 0xC8, which is -56 as a signed byte.
		// Such a frame is expected to be dropped.
		d.writeByte(count);
		// Loops over the packets given, not over count, so count may disagree with what follows.
		for (int i = 0; i < packets.length; i++) {
			// writeShort keeps only 16 bits, which is enough for these tests' packets of a few
			// bytes.
			d.writeShort(packets[i].length);
			d.write(packets[i]);
		}
		return b.toByteArray();
	}

	private static void parse(byte[] frame) throws Exception {
		// Cleared first, so each check sees only what this frame set.
		Param.getInstance().strMaleRandomName = null;
		Param.getInstance().strFemaleRandomName = null;
		NetParse.getInstance().addNetPacket(frame);
		// until the parse thread has taken the frame and parsed it (20 s at most)
		for (int i = 0; i < 200 && parsing(); i++) {
			Thread.sleep(100);
		}
		assertFalse("the frame is not parsed after 20 s", parsing());
	}

	private static boolean parsing() throws Exception {
		// Busy while a frame waits in packetNet or isParse is set. The queue check covers the time
		// before the parse thread takes the frame.
		return !((Vector) field("packetNet")).isEmpty() || ((Boolean) field("isParse")).booleanValue();
	}

	private static Object field(String name) throws Exception {
		// The fields are read by name, so renaming packetNet or isParse in NetParse breaks these
		// tests at run time.
		Field f = NetParse.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(NetParse.getInstance());
	}

	/** Every packet of a frame is handled; an empty body does not stop the ones after it. */
	@Test
	public void severalPacketsAndAnEmptyBody() throws Exception {
		// The empty packet still has its u16 length (0), so the third packet is framed correctly
		// after it.
		parse(frame(3, new byte[][] {names("a", "b"), new byte[0], names("c", "d")}));
		assertEquals(7, NetParse.getInstance().intPSessionId);
		// The result is c and d, not a and b, because the last packet is handled after the empty
		// one.
		assertEquals("c", Param.getInstance().strMaleRandomName);
		assertEquals("d", Param.getInstance().strFemaleRandomName);
	}

	/** A truncated frame and a count above 127 are dropped; the next frame is still parsed. */
	@Test
	public void failedReadsDropOnlyTheirFrame() throws Exception {
		byte[] whole = frame(2, new byte[][] {names("a", "b"), names("c", "d")});
		// The whole frame is 26 bytes (6 of header, then 2 + 8 for each packet). Cutting 3 bytes
		// off leaves 23 and breaks only the second packet.
		byte[] cut = new byte[whole.length - 3];
		System.arraycopy(whole, 0, cut, 0, cut.length);
		parse(cut);
		// The result is a, not c: the first packet was handled and the cut one changed nothing.
		assertEquals("a", Param.getInstance().strMaleRandomName);
		parse(frame(200, new byte[][] {names("e", "f")}));
		// Still null, because parse() cleared the names and the frame with count 200 set nothing.
		assertEquals(null, Param.getInstance().strMaleRandomName);
		parse(frame(1, new byte[][] {names("g", "h")}));
		// A whole frame after the two failed ones is still parsed.
		assertEquals("h", Param.getInstance().strFemaleRandomName);
	}
}
