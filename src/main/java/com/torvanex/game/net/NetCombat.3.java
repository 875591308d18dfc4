package com.torvanex.game.net;

import com.torvanex.game.tool.DebugLog;
import java.io.DataOutputStream;
import java.util.List;

// Holds the methods that build and send combat-related network packets, and the small data
// holder used by the formation packet.
public class NetCombat {
	/**
	 * Entry of the hero list in the save-formation packet. Both fields are sent as ints in
	 * declaration order, heroID then sIndex.
	 */
	public static class UST_HEROFORMATION_COMBAT_SAVEFORMATION{
		public int heroID;
		public int sIndex;
	}

	/**
	 * Every sender in this class follows the same pattern: getDOS picks the combat message group
	 * and the packet code and returns the stream for the body, the body fields are written in
	 * parameter order, and addPacket is called last so the packet is queued only after its body is
	 * complete. The return value is always 0, even when an exception was caught and logged, so
	 * callers can't use it to detect a failure. flagOfHasReplyPacket is never written into any
	 * packet body here.
	 */
	public int sendReplyPacket_combat_worldbossguwu(int guwuType,
			byte flagOfHasReplyPacket) {
		// Any exception from getDOS, a write or addPacket is only logged. If a write throws,
		// addPacket is skipped for that call.
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSSGUWU);
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Packets with no body fields: only the message group and packet code from getDOS are sent.
	 * The same holds for every other sender here that ignores the returned stream.
	 */
	public int sendReplyPacket_combat_fightnumupdate(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTNUMUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_fightnuminfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTNUMINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is a single int, type.
	 */
	public int sendReplyPacket_combat_newattack(int type,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_NEWATTACK);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Writes formationID, isUsed, a hero count, one (heroID, sIndex) pair per hero, then zhenid
	 * and mainHeroID, all as 4-byte big-endian ints. Example: two heroes give 4 + 4 + 4 + 2*8 + 4
	 * + 4 = 36 payload bytes. The reader depends on this exact order, so fields can't be moved or
	 * skipped.
	 */
	public int sendReplyPacket_combat_saveformation(int formationID,
			int isUsed, List<UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation,
			int zhenid, int mainHeroID, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_SAVEFORMATION);
			dos.writeInt(formationID);
			dos.writeInt(isUsed);
			// A null list goes out as a count of 0 with no pairs after it, so the receiver can't
			// tell it apart from an empty list, and zhenid still follows straight after the count.
			if (null == heroFormation) {
				dos.writeInt(0);
			} else {
				dos.writeInt(heroFormation.size());
				// Each pair is heroID first, then sIndex. Swapping the two writes would move every
				// later field in the packet.
				for (int i = 0; i < heroFormation.size(); i++) {
					dos.writeInt(heroFormation.get(i).heroID);
					dos.writeInt(heroFormation.get(i).sIndex);
				}
			}
			// These two fields come after the variable-length hero list, so a reader can only find
			// them by first reading the count and skipping count * 8 bytes.
			dos.writeInt(zhenid);
			dos.writeInt(mainHeroID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_zhenfainfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENFAINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_formationlistinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FORMATIONLISTINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_juntuanlistinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JUNTUANLISTINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is arenaType then userid, 8 bytes in all.
	 */
	public int sendReplyPacket_combat_fightbegin(int arenaType,
			int userid, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTBEGIN);
			dos.writeInt(arenaType);
			dos.writeInt(userid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is a single int, fID.
	 */
	public int sendReplyPacket_combat_attackplayback(int fID,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ATTACKPLAYBACK);
			dos.writeInt(fID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_goldmineinfo(int pageNum,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GOLDMINEINFO);
			dos.writeInt(pageNum);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is hIndex then hType. Both are ints, so the order alone tells the receiver which is
	 * which.
	 */
	public int sendReplyPacket_combat_goldminehandle(int hIndex,
			int hType, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GOLDMINEHANDLE);
			dos.writeInt(hIndex);
			dos.writeInt(hType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_zhenyingzhanexit(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANEXIT);

			// Nothing is written between getDOS and addPacket, so this packet carries only its
			// code.
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_zhenyingzhanrewiteminfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANREWITEMINFO);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_zhenyingzhanrewarditem(int rType,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANREWARDITEM);
			dos.writeInt(rType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_jailinfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat, MessageDos.CSPT_COMBAT_JAILINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_jailplayer(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILPLAYER);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is dIndex, dType, value: three ints, 12 bytes. Reordering the parameters at a call site
	 * doesn't change the order on the wire, only which value lands in which slot.
	 */
	public int sendReplyPacket_combat_jailhandle(int dIndex,
			int dType, int value, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILHANDLE);
			dos.writeInt(dIndex);
			dos.writeInt(dType);
			dos.writeInt(value);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_jailyazhainfo(int dIndex,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILYAZHAINFO);
			dos.writeInt(dIndex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_arenarewinfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ARENAREWINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_baozanginfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_selfbaozanglist(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_SELFBAOZANGLIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_baozangserch(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGSERCH);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is btype then bindex. This is the reverse of the goldmine handle order, where the index
	 * comes before the type.
	 */
	public int sendReplyPacket_combat_baozanghandle(int btype,
			int bindex, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGHANDLE);
			dos.writeInt(btype);
			dos.writeInt(bindex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_baozanglog(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGLOG);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guozhan_city(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITY);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guozhan_city_update(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITY_UPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is cityID then page.
	 */
	public int sendReplyPacket_combat_guozhan_cityplayerlist(int cityID,
			int page, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITYPLAYERLIST);
			dos.writeInt(cityID);
			dos.writeInt(page);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guozhan_selfinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_SELFINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Body is cityID then playerID.
	 */
	public int sendReplyPacket_combat_guozhan_fight(int cityID,
			int playerID, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_FIGHT);
			dos.writeInt(cityID);
			dos.writeInt(playerID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guozhan_move(int cityID,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_MOVE);
			dos.writeInt(cityID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guojia(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat, MessageDos.CSPT_COMBAT_GUOJIA);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guoce(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOCE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_combat_guoceupgrade(int guoceid,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOCEUPGRADE);
			dos.writeInt(guoceid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
}
