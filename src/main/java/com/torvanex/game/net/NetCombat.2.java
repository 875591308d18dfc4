package com.torvanex.game.net;
import com.torvanex.game.tool.DebugLog;
import java.io.DataOutputStream;
import java.util.List;

/*
 * Nested packet holder classes and the reply-packet senders for combat arena,
 * quick combat, world boss, group battle and resource war messages.
 */
public class NetCombat {

	/**
	 * Holds one attacker soldier entry for the arena-end reply. Only type, id, x, y and flag are
	 * written, in that order, and x, y and flag travel as single bytes.
	 */
	public static class UST_SOLDIERLIST_COMBAT_ARENAEND {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	/**
	 * Holds one target soldier entry for the arena-end reply. It has the same fields and the same
	 * 8-byte wire layout as the attacker entry, but it is a separate type, so the two lists cannot
	 * be mixed.
	 */
	public static class UST_TARGETSOLDIERLIST_COMBAT_ARENAEND {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	/**
	 * Holds one soldier entry for the quick-combat reply, with the same 8-byte layout: type byte,
	 * id int, x, y and flag bytes.
	 */
	public static class UST_SOLDIERLIST_COMBAT_QUICKCOMBAT {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	// 竞技场界面
	public int sendReplyPacket_combat_arenainfo(byte reason) {
		try {
			// getDOS is called only for its side effect here. No body is written, so the packet
			// carries just the message and sub-type given here, and addPacket then queues that
			// header-only packet.
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENAINFO);

			// addPacket takes no stream argument, so it relies on the stream that getDOS has just
			// set up; it must run after all the writes for this packet.
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		// Every sender here returns 0 whatever happens, and none of them writes the reason
		// argument into the packet.
		return 0;
	}

	// 刷新玩家竞技场的
	public int sendReplyPacket_combat_refresharenaplayer(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHARENAPLAYER);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场挑战开始
	public int sendReplyPacket_combat_arenabegin(int type, int id, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENABEGIN);

			// type and id are both written as 4-byte ints, even though the soldier records use a
			// byte for type.
			dos.writeInt(type);
			dos.writeInt(id);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场挑战结束
	public int sendReplyPacket_combat_arenaend(int attackType, int targetUserId, int customId, int courseId,
			byte result, int getWood, int getSilver, int hpAll, int hpRemain,

			List<UST_SOLDIERLIST_COMBAT_ARENAEND> soldierList,
			List<UST_TARGETSOLDIERLIST_COMBAT_ARENAEND> targetSoldierList, byte reason) {
		try {
			// Field order here is the wire layout: four ints, one byte, then four ints, and the
			// reader must consume them in exactly this sequence; inserting or reordering a write
			// shifts every later field.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENAEND);

			dos.writeInt(attackType);
			dos.writeInt(targetUserId);
			dos.writeInt(customId);
			dos.writeInt(courseId);
			// result is a single byte, while the amounts around it are all 4-byte ints.
			dos.writeByte(result);
			dos.writeInt(getWood);
			dos.writeInt(getSilver);
			dos.writeInt(hpAll);
			dos.writeInt(hpRemain);

			// A null list is sent as a count of 0, so the reader sees the same bytes as for an
			// empty list and never gets a missing section.
			if (soldierList == null) {
				dos.writeInt(0);
			} else {
				// The count goes first so the reader knows how many 8-byte soldier records follow
				// (byte, int, byte, byte, byte = 1+4+1+1+1 = 8 bytes). For example, 3 soldiers add
				// 4 + 3*8 = 28 bytes.
				dos.writeInt(soldierList.size());
				// size() is read on every pass, so the list must not change while this loop runs
				// or the written count will not match the records.
				for (int i = 0; i < soldierList.size(); i++) {
					dos.writeByte(soldierList.get(i).type);
					dos.writeInt(soldierList.get(i).id);
					dos.writeByte(soldierList.get(i).x);
					dos.writeByte(soldierList.get(i).y);
					dos.writeByte(soldierList.get(i).flag);
				}
			}

			// The target list follows the attacker list directly with its own count; a null target
			// list still writes a 0 count, so both sections are always present.
			if (targetSoldierList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(targetSoldierList.size());
				for (int i = 0; i < targetSoldierList.size(); i++) {
					dos.writeByte(targetSoldierList.get(i).type);
					dos.writeInt(targetSoldierList.get(i).id);
					dos.writeByte(targetSoldierList.get(i).x);
					dos.writeByte(targetSoldierList.get(i).y);
					dos.writeByte(targetSoldierList.get(i).flag);
				}
			}

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场刷新挑战冷却时间
	public int sendReplyPacket_combat_refresharenatime(int type, int id, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHARENATIME);

			dos.writeInt(type);
			dos.writeInt(id);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 刷新试炼塔
	public int sendReplyPacket_combat_refreshtower(int type, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHTOWER);

			dos.writeInt(type);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 扫荡
	public int sendReplyPacket_combat_autotower(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_AUTOTOWER);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 领取排行奖励或者连胜奖励
	public int sendReplyPacket_combat_rankingorwincountreward(int type, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_RANKINGORWINCOUNTREWARD);

			dos.writeInt(type);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 快速战斗
	public int sendReplyPacket_combat_quickcombat(int type, int id,
			List<UST_SOLDIERLIST_COMBAT_QUICKCOMBAT> soldierList, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUICKCOMBAT);

			dos.writeInt(type);
			dos.writeInt(id);

			// As in the arena-end reply, a null list is written as a zero count.
			if (soldierList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(soldierList.size());
				for (int i = 0; i < soldierList.size(); i++) {
					dos.writeByte(soldierList.get(i).type);
					dos.writeInt(soldierList.get(i).id);
					dos.writeByte(soldierList.get(i).x);
					dos.writeByte(soldierList.get(i).y);
					dos.writeByte(soldierList.get(i).flag);
				}
			}

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS信息
	public int sendReplyPacket_combat_worldboss_info(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_WORLDBOSS_INFO);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 获取物品
	public int sendReplyPacket_combat_worldboss_info_item(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_INFO_ITEM);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS领取奖励
	public int sendReplyPacket_combat_worldboss_reward_item(int rType, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_REWARD_ITEM);
			// rType is the only payload and goes out as a 4-byte int.
			dos.writeInt(rType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS 删除时间
	public int sendReplyPacket_combat_worldboss_deletetime(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_DELETETIME);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战报名
	public int sendReplyPacket_combat_qunxiong_apply(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_APPLY);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战报名名单
	public int sendReplyPacket_combat_qunxiong_playerlist(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_PLAYERLIST);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 增加玩家
	public int sendReplyPacket_combat_qunxiong_addplayer(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_ADDPLAYER);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 增加战报
	public int sendReplyPacket_combat_qunxiong_addlog(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_ADDLOG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 赢家排行
	public int sendReplyPacket_combat_qunxiong_winranking(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_WINRANKING);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 自己信息
	public int sendReplyPacket_combat_qunxiong_selfinfo(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_SELFINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 鼓舞
	public int sendReplyPacket_combat_qunxiong_guwu(int guwuType, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_GUWU);
			// guwuType is written as a 4-byte int, the same as the resource-war encouragement
			// reply.
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战主界面 //页号
	public int sendReplyPacket_combat_ziyuanwarinfo(int page, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARINFO);
			// page is the only payload; the reader gets exactly one int after the header.
			dos.writeInt(page);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战鼓舞 //鼓舞类型
	public int sendReplyPacket_combat_ziyuanwarguwu(int guwuType, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARGUWU);
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战，撤回队伍
	public int sendReplyPacket_combat_ziyuanwarback(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARBACK);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,获取消息
	public int sendReplyPacket_combat_ziyuanwarmsg(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARMSG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,增加消息
	public int sendReplyPacket_combat_ziyuanwaraddmsg(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARADDMSG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,开始出战
	public int sendReplyPacket_combat_ziyuanwarbegin(int mineID, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARBEGIN);
			// mineID is the only payload and is written as a 4-byte int.
			dos.writeInt(mineID);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战，更新单个战区的信息
	public int sendReplyPacket_combat_ziyuanwarupdateone(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARUPDATEONE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战规则
	public int sendReplyPacket_combat_minewarrule(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_MINEWARRULE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 战斗前的属性更新
	public int sendReplyPacket_combat_combatbeforepropertyupdate(byte reason) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_COMBATBEFOREPROPERTYUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 双倍银币是否开启
	public int sendReplyPacket_combat_doublemoney(int isOpen, byte reason) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_DOUBLEMONEY);
			// isOpen is sent as a full 4-byte int rather than a boolean byte, so the reader has to
			// read an int here.
			dos.writeInt(isOpen);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

}
