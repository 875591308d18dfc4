/*
 * Holds the fields of one mail, which are filled through the setters. Only the id and the type
 * have getters in this class.
 */
package com.torvanex.game.object;

/** 邮件: one mail as NetEmail reads it. */
public class EmailObj {
	private int emailID;
	private int fromID;
	private String fromName;
	private int fromIcon;
	private String emailTitle;
	private String emailContent;
	/**
	 * The time stays a string; nothing in this class parses it.
	 */
	private String sendTime;
	private int emailType;
	/**
	 * Status and type are plain ints whose values are not checked here.
	 */
	private int emailStatus;

	public int getEmailID() {
		return emailID;
	}

	public void setEmailID(int emailID) {
		this.emailID = emailID;
	}

	public void setFromID(int fromID) {
		this.fromID = fromID;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setFromIcon(int fromIcon) {
		this.fromIcon = fromIcon;
	}

	public void setEmailTitle(String emailTitle) {
		this.emailTitle = emailTitle;
	}

	public void setEmailContent(String emailContent) {
		this.emailContent = emailContent;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public int getEmailType() {
		return emailType;
	}

	public void setEmailType(int emailType) {
		this.emailType = emailType;
	}

	public void setEmailStatus(int emailStatus) {
		this.emailStatus = emailStatus;
	}
}
