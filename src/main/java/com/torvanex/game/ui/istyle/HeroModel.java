/*
 * Wraps one sprite built from an animation id and image names, starting it on animation 0 and
 * drawing it at fixed coordinates. update advances it; release frees its memory but keeps the
 * reference so reload can restore its bitmaps, while close also drops the reference, so later draw
 * and update do nothing.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class HeroModel extends CustomUI {
	
	private QSprite hero = null;
	private int iX = 0;
	private int iY = 0;

	/**
	 * 
	 * @param idAnu 动画编号
	 * @param strPng 图片名称
	 * @param iX 绘制x坐标
	 * @param iY 绘制y坐标
	 */
	public HeroModel(int idAnu , String[] strPng , int iX , int iY){
		hero = ResourcesPool.CreatQsprite(5, idAnu+"", strPng, "hero");
		if(hero != null){
			hero.setAnimation(0);
		}
		this.iX = iX;
		this.iY = iY;
	}
	
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(hero != null){
			hero.drawAnimation(canvas, iX, iY);
		}
	}
	
	public void update() {
		super.update();
		if(hero != null){
			hero.update();
		}
	}
	
	public void close(){
		if(hero != null){
			hero.releaseMemory();
			hero = null;
		}
	}
	
	public void release(){
		if(hero != null){
			hero.releaseMemory();
		}
	}
	
	public void reload(){
		if(hero != null){
			hero.reloadBitMap();
		}
	}

}
