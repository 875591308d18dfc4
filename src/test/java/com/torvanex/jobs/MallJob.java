package com.torvanex.jobs;

/** The mall, recharge and VIP jobs (J61-J64) start in the city (CityJob); ItemsJob reads their windows. */
public abstract class MallJob extends ItemsJob {

	protected static int gold() {
		return info().getGold();
	}

	/** The dialog's confirm button. */
	protected void confirm() {
		// This is the dialog's confirm button, as TasksJob taps at 416,533.
		tap(420, 533);
	}
}
