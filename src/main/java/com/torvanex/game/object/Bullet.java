/*
 * Holds the display and flight settings of one projectile: animation and image ids, flight height,
 * speed, trajectory angle and model size, plus the id of the role it targets. All values are plain
 * stored ints with getters and setters; nothing here moves the bullet or computes a path.
 */
package com.torvanex.game.object;

public class Bullet {
	private int idAnu;
	private int idPng;
	private int iFlyHeight;							// 子弹飞行高度
	private int iFlySpeed;						// 子弹运行的速度
	/**
	 * Stored as given; no unit or range is enforced here.
	 */
	private int iAngle;							// 弹道角度
	private int modelWidth;						// 模型宽度
	private int modleHeight;		
	private int idTagartRole;					// 目标角色ID
	
	/**
	 * Sets everything except the target id, which stays 0 until setIdTarget is called.
	 */
	public Bullet(int iAnu,int iPng,int iFlyHeight,int iFlySpeed,int iAngle,int widht,int height){
		this.idAnu = iAnu;
		this.idPng = iPng;
		this.iFlyHeight = iFlyHeight;
		this.iFlySpeed = iFlySpeed;
		this.iAngle = iAngle;
		this.modelWidth = widht;
		this.modleHeight = height;
	}
	
	public void setFlyHeight(int iFlyHeight){
		this.iFlyHeight = iFlyHeight;
	}
	
	public int getFlyHeight(){
		return iFlyHeight;
	}

	public void setFlySpeed(int iFlySpeed) {
		this.iFlySpeed = iFlySpeed;
	}

	public int getFlySpeed() {
		return iFlySpeed;
	}

	public void setAngle(int iAngle) {
		this.iAngle = iAngle;
	}

	public int getAngle() {
		return iAngle;
	}

	public void setIdTarget(int idTarget){
		this.idTagartRole = idTarget;
	}
	
	public int getIdTarget(){
		return idTagartRole;
	}
	public int getIdAnu() {
		return idAnu;
	}

	public void setIdAnu(int idAnu) {
		this.idAnu = idAnu;
	}

	public int getIdPng() {
		return idPng;
	}

	public void setIdPng(int idPng) {
		this.idPng = idPng;
	}

	public int getModelWidth() {
		return modelWidth;
	}

	public void setModelWidth(int modelWidth) {
		this.modelWidth = modelWidth;
	}

	public int getModleHeight() {
		return modleHeight;
	}

	public void setModleHeight(int modleHeight) {
		this.modleHeight = modleHeight;
	}
	
}
