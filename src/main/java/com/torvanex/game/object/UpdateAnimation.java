/*
 * Plays one sprite animation at a random screen spot after a random delay and then frees it. The
 * constructor picks the position and delay and loads the sprite; update, called once per tick,
 * counts the delay and then advances the sprite on every third run count; draw renders only after
 * the delay has passed. Once the sprite finishes it is released and bActionDone reports true.
 */
package com.torvanex.game.object;

import android.graphics.Canvas;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;

/**
 * 更新动画
 */
public class UpdateAnimation {
	private boolean bOver;
	private QSprite aFightActive; //精灵动画
	private int iDelayCount; //延迟计数
	public int iX;
	public int iY;
	private int iTotleDelay;
	
	public UpdateAnimation(){

		int iMinX = 100;
		int iMaxX = 200;
		int iTmp = Common.getRandom(iMinX, iMaxX);
		// Adds 600 or 0 at random, putting the base x in a left band near 100–200 or a right band
		// near 700–800.
		int iLorR = Common.getRandom(0, 100) > 50 ? 0 : 600;
		iTmp += iLorR;
		// Stored divided by the scale ratio; draw multiplies by the same ratio, so the sprite
		// lands at the screen-scaled spot.
		iX = (int)(iTmp/VariableUtil.SCREEN_WIDTH_SCOLE_RATIO);
		int iMinY = 200;
		int iMaxY = (int) (VariableUtil.SCREEN_HEIGHT_BASE);
		iY = (int)(Common.getRandom(iMinY, iMaxY)/VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		iTotleDelay = Common.getRandom(0, 30);
		
		System.out.println("this.iX = " + this.iX);
		System.out.println("this.iY = " + this.iY);
		aFightActive = ResourcesPool.CreatQsprite(5, "updateani", AnimationConfig.FLUSH_UPDATE_PNG, "ui_menu");
		aFightActive.setAnimation(0);
		aFightActive.setLoopOffset(1);
	}
	
	/**
	 * 输出
	 * @param canvas
	 */
	public void draw(Canvas canvas){
		if (aFightActive != null && iDelayCount>iTotleDelay) {
			aFightActive.drawAnimation(canvas, iX*VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, iY*VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		}
	}
	
	
	/**
	 * 更新
	 */
	public void update(){
		iDelayCount++;
		if (aFightActive != null && iDelayCount>iTotleDelay) {
			// Advancing only when the global run count is a multiple of 3 plays the animation at a
			// third of the tick rate.
			if (VariableUtil.iRunCount%3 == 0) {
				aFightActive.update();
				if(aFightActive.bActionDone()){
					aFightActive.releaseMemory();
					aFightActive = null;
					bOver = true;
				}			
			}
		}
	}
	
	/**
	 * 判断动画是否完成
	 * @return 动画是否完成
	 */
	public boolean bActionDone(){
		return bOver;
	}
}
