/*
 * Carries one assist-defend entry: the helping role's id, name, icon and level, the target role's
 * id, name and icon, a state byte, and the defending formation list. The full constructor fills
 * everything except level, formation count, flag and index, which stay zero until their setters
 * run. The no-argument constructor leaves every field at its default, so callers populate the
 * object through setters. Apart from the icon substitution in the full constructor, no method
 * validates or derives anything.
 */
package com.torvanex.game.object;

import java.util.List;

public class AssistDefendData {
	/**战役id**/
	private int idAssistDefend;
	/** 等级*/
	private int assistDefendLevel;
	/** servers ID*/
	private int idAssistDefendRole;
	/** 名称*/
	private String strAssistDefendName;
	/** 头像ID*/
	private int idAssistDefendIcon;
	
	/**####目标####*/
	private int idTargetAssistDefendRole;
	/** 名称*/
	private String strTargetAssistDefendName;
	/** 头像ID*/
	private int idTargetAssistDefendIcon;
	/**状态*/
	private byte btAssistDefendState;
	private List<MatrixFormation> listDefendFormationMatrix;
	/**军队人数**/
	private byte formationCount;
	/**打开标识**/
	private byte flag;
	/**下标**/
	private byte index;
	
	public AssistDefendData(int idAssistDefend, int idAssistDefendRole, String strAssistDefendName, int idAssistDefendIcon,
								int idTargetAssistDefendRole, String strTargetAssistDefendName, int idTargetAssistDefendIcon,
																				byte btAssistDefendState,
																				List<MatrixFormation> listDefendFormationMatrix){
		this.idAssistDefend = idAssistDefend;
		this.idAssistDefendRole = idAssistDefendRole;
		this.strAssistDefendName = strAssistDefendName;
		// A helper icon of -1 is stored as 0, e.g. -1 yields 0 and 7 stays 7; the target icon a
		// few lines below gets no such substitution.
		this.idAssistDefendIcon = idAssistDefendIcon==-1?0:idAssistDefendIcon;
		
		this.idTargetAssistDefendRole = idTargetAssistDefendRole;
		this.strTargetAssistDefendName = strTargetAssistDefendName;
		this.idTargetAssistDefendIcon = idTargetAssistDefendIcon;
		this.btAssistDefendState = btAssistDefendState;
		// The list is kept by reference, so later changes the caller makes to it show through
		// getListDefendFormationMatrix.
		this.listDefendFormationMatrix = listDefendFormationMatrix;
	}
	
	/**
	 * Leaves ids and counts at 0 and the names and list at null; getters return those defaults
	 * until setters run.
	 */
	public AssistDefendData() {

	}

	public void setAssistDefendId(int iAssistDefendId){
		this.idAssistDefend = iAssistDefendId;
	}
	
	public int getIdAssistDefend(){
		return idAssistDefend;
	}
	
	public void setAssistDefendRoleId(int idAssistDefendRole){
		this.idAssistDefendRole = idAssistDefendRole;
	}
	
	public int getIdAssistDefendRole(){
		return idAssistDefendRole;
	}
	
	public void setAssistDefendName(String strName){
		this.strAssistDefendName = strName;
	}
	
	public String getAssistDefendName(){
		return strAssistDefendName;
	}
	
	/**
	 * Unlike the full constructor, this stores the value as given, including -1.
	 */
	public void setAssistDefendIcon(int idAssistDefendIcon){
		this.idAssistDefendIcon = idAssistDefendIcon;
	}
	
	public int getAssistDefendIcon(){
		return idAssistDefendIcon;
	}

	/**
	 * Sets the target role id, the same field read by getIdTargetAssistDefendRole.
	 */
	public void setTargetAssistDefendId(int idTargetAssistDefendRole){
		this.idTargetAssistDefendRole = idTargetAssistDefendRole;
	}
	
	public int getIdTargetAssistDefendRole(){
		return idTargetAssistDefendRole;
	}
	
	public void setTargetAssistDefendName(String strName){
		this.strTargetAssistDefendName = strName;
	}
	
	public String getTargetAssistDefendName(){
		return strTargetAssistDefendName;
	}
	
	public void setTargetAssistDefendIcon(int idTargetAssistDefendIcon){
		this.idTargetAssistDefendIcon = idTargetAssistDefendIcon;
	}
	
	public int getTargetAssistDefendIcon(){
		return idTargetAssistDefendIcon;
	}

	/**
	 * This pair and getBtAssistDefendState/setBtAssistDefendState read and write the same
	 * btAssistDefendState field, so either pair may be used.
	 */
	public void setAssistDefendState(byte btAssistDefendState){
		this.btAssistDefendState = btAssistDefendState;
	}

	public byte getAssistDefendState(){
		return btAssistDefendState;
	}
	
	public List<MatrixFormation> getListDefendFormationMatrix() {
		return listDefendFormationMatrix;
	}

	public void setListDefendFormationMatrix(List<MatrixFormation> listDefendFormationMatrix) {
		this.listDefendFormationMatrix = listDefendFormationMatrix;
	}

	public byte getBtAssistDefendState() {
		return btAssistDefendState;
	}

	public void setBtAssistDefendState(byte btAssistDefendState) {
		this.btAssistDefendState = btAssistDefendState;
	}

	public byte getFormationCount() {
		return formationCount;
	}

	public void setFormationCount(byte formationCount) {
		this.formationCount = formationCount;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public byte getIndex() {
		return index;
	}

	public void setIndex(byte index) {
		this.index = index;
	}

	public int getAssistDefendLevel() {
		return assistDefendLevel;
	}

	public void setAssistDefendLevel(int assistDefendLevel) {
		this.assistDefendLevel = assistDefendLevel;
	}
}
