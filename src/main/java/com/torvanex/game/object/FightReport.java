package com.torvanex.game.object;

/** 战报: one attack between two players, kept by id in Param's report maps. */
public class FightReport {
	private int id;
	private int buildingId;
	private int targetPlayerId;

	public int getId() {
		return id;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public int getTargetPlayerId() {
		return targetPlayerId;
	}
}
