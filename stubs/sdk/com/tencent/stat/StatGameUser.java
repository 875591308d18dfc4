// Stand-in for the Tencent statistics SDK's game user record (com.tencent.stat.StatGameUser).
package com.tencent.stat;

public class StatGameUser {
	private String worldName;
	private String account;
	private String level;

	public void setWorldName(String worldName) {
		this.worldName = worldName;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String toString() {
		return worldName + "/" + account + "/" + level;
	}
}
