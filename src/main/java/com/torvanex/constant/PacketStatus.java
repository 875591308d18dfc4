/*
 * Holds shared static state for hero skill detail queries: a global counter, and an enum whose one
 * constant carries its own mutable counter that every caller shares.
 */
package com.torvanex.constant;

public class PacketStatus {
	public static int cspt_skill_detail_counter = 0;
	public static CSPT_SKILL_DETAIL_STATUS skill_detail_status;

	public static enum CSPT_SKILL_DETAIL_STATUS {//英雄技能细节状态
		INQUIRE_HERO_SKILLS(0, 0);  //查询英雄技能

		private int index;
		private int counter;

		private CSPT_SKILL_DETAIL_STATUS(int index, int counter_init_value) {
			this.index = index;
			this.counter = counter_init_value;
		}

		public int getIndex() {
			return index;
		}

		public int getCounter() {
			return this.counter;
		}

		public int resetCounter() {
			return this.counter = 0;
		}

		/**
		 * Returns the value from before the increment, so from 0 it returns 0 and leaves the
		 * counter at 1.
		 */
		public int add() {
			return this.counter++;
		}

		public int reduce() {
			return this.counter--;
		}
	}
}
