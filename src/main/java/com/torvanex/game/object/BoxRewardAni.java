/*
 * Moves a shared, lazily loaded reward-box bitmap from a start point toward an end point over five
 * drawBox calls; checkSpriteDone turns true after the fifth call.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;

//奖励宝箱飞行动画
public class BoxRewardAni {
	private int iStep;
	public static Bitmap bSkillBg;
	private int iTotelStep = 5;
	
	private int iStartX;
	private int iStartY;
	private int iEndX;
	private int iEndY;
	
	public BoxRewardAni(int iStartX, int iStartY, int iEndX, int iEndY){
		this.iStartX = iStartX;
		this.iStartY = iStartY;
		this.iEndX = iEndX;
		this.iEndY = iEndY;
		
		if (bSkillBg == null){
			bSkillBg = ResourcesPool.CreatBitmap(2, "rewardbox", "ui_menu");
		}
	}
	
    public void drawBox(Canvas canvas) {
    	if (iStep < iTotelStep){
    		if (bSkillBg != null){
    			// Offsets divide before multiplying, e.g. a 103-pixel span gives 20 per step, so
    			// the last drawn step, 4, lands at 80 rather than at the end point.
    			canvas.drawBitmap(bSkillBg, iStartX + ((iEndX - iStartX)/iTotelStep * iStep), iStartY + ((iEndY - iStartY)/iTotelStep * iStep), DrawBase.paint);
    		}
    		iStep++;
    	}

    }
	
    public boolean checkSpriteDone() {
    	if (iStep >= iTotelStep){
    		return true;
    	}
		return false;
	}
}
