/*
 * Parses soldier-module messages. readStream reads a type byte and, for the tech-bonus type, an
 * int count followed by that many records of nine big-endian ints each, in field order. The parsed
 * list either becomes Param's soldierAddList or is merged into it one record at a time through
 * ResourceQueueManager. For any other type byte, only the type is read and logged, and the rest of
 * the body is left unread.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.tool.DebugLog;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/** 士兵模块的消息 */
public class NetSoldier implements MessageInterface {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static NetSoldier netSoldier;

	// 士兵科技加成
	public static class UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD {
		public int soldierType;	// 兵种
		public int soldierLevel;// 科技等级
		public int atk;
		public int def;
		public int hp;
		public int money;		// 升级需要的银币
		public int atkNext;
		public int defNext;
		public int hpNext;
	}

	private NetSoldier(){}

	public static NetSoldier getInstance(){
		if(netSoldier == null){
			netSoldier = new NetSoldier();
		}
		return netSoldier;
	}

	/** 解析士兵消息 */
	public void readStream(DataInputStream dis) {
		try {
			byte typeID = dis.readByte();

			DebugLog.INFO.println("NetSoldier Message ID = " + typeID +
					"  SystemTime = " + System.currentTimeMillis());

			// The first list is kept whole; a later one updates the kept entries by soldierType.
			if (typeID == MessageDos.CSPT_SOLDIER_SOLDIERS_KEJIADD) {
				List<UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD> soldierAddList = new ArrayList<UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD>();
				// A count of 0 gives an empty list. If soldierAddList is still null, that empty
				// list replaces it, so every later list is merged rather than stored.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD soldierAdd = new UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD();
					soldierAdd.soldierType = dis.readInt();
					soldierAdd.soldierLevel = dis.readInt();
					soldierAdd.atk = dis.readInt();
					soldierAdd.def = dis.readInt();
					soldierAdd.hp = dis.readInt();
					soldierAdd.money = dis.readInt();
					soldierAdd.atkNext = dis.readInt();
					soldierAdd.defNext = dis.readInt();
					soldierAdd.hpNext = dis.readInt();
					soldierAddList.add(soldierAdd);
				}
				if (Param.getInstance().soldierAddList == null) {
					Param.getInstance().soldierAddList = soldierAddList;
				} else {
					for (int i = 0; i < soldierAddList.size(); i++) {
						ResourceQueueManager.getInstance().updateSoilderAdd(soldierAddList.get(i));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
	}
}
