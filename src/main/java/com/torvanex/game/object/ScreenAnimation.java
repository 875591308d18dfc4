/*
 * Plays a one-shot sprite animation at a fixed point, optionally over a rotating background image
 * near the screen centre, and reports when it has ended. Callers run update and then draw each
 * frame. Once the sprite reports its action done, update frees the sprite, closes the background
 * and sets the flag that bActionDone returns. close does the same teardown early, and the mask
 * flag is only stored and read back.
 */
package com.torvanex.game.object;

import android.graphics.Canvas;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.istyle.RotateImage;

public class ScreenAnimation {

	public int iX;
	public int iY;
	
	private RotateImage rotate;
	private QSprite aFightActive;
	private boolean bMasking;
	private boolean bOver;
	
	public ScreenAnimation(int x, int y,String aun,String[] pngs,String bgUrl){
		
		iX = x;
		iY = y;
		aFightActive = ResourcesPool.CreatQsprite(5, aun, pngs,"dragon");
		aFightActive.setAnimation(0);
		
		if(bgUrl != null){
			// The background's top-left corner sits 300 to the left of and 294 above the screen
			// centre.
			rotate = new RotateImage(VariableUtil.screenWidth/2-300, VariableUtil.screenHeight/2-294,bgUrl);
		}
	}
	
	
	public void setMask(boolean flag){
		bMasking = flag;
	}
	
	public boolean getMask(){
		return bMasking;
	}
	
	
	public void draw(Canvas canvas){
		
		if(aFightActive != null){
			if(rotate != null){
				rotate.draw(canvas);
			}
			aFightActive.drawAnimation(canvas, iX, iY);
		}
	}
	
	public void update(){
		if(aFightActive != null){
			aFightActive.update();
			if(rotate != null){
				rotate.update();
			}
		
			if(aFightActive.bActionDone()){
				aFightActive.releaseMemory();
				aFightActive = null;
				// Nulling the sprite turns later update, draw and close calls into no-ops, so this
				// teardown runs once.
				bOver = true;
				if(rotate != null){
					rotate.close();
				}
			}
		}
	}
	
	/**
	 * Frees the animation before it finishes; calling this after it has already ended, or twice,
	 * does nothing.
	 */
	public void close(){
		if(aFightActive == null){
			return;
		}
		aFightActive.releaseMemory();
		aFightActive = null;
		bOver = true;
		if(rotate != null){
			rotate.close();
		}
	}
	
	public boolean bActionDone(){
		return bOver;
	}
	
}
