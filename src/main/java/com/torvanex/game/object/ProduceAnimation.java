/*
 * Animates one produced icon falling from a start point toward three quarters of the screen height
 * while drifting sideways. The constructor loads three bitmaps into a shared static array and
 * picks one with _idx, which must be 0 to 2. Each draw call advances one frame, and getPlayDone
 * turns true on landing. After setUp(true), the next draw sets bEnd and later draws hold the icon
 * still.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Region;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;

public class ProduceAnimation {
	
	/**
	 * Static, so the bitmaps load once on first construction and every later instance reuses them.
	 */
	public static Bitmap[] bProduceImgList = new Bitmap[3];
	
	private String[] imgListPath = new String[]{"lmoney","pbuildingbg5","pbuildingbg7"};
	
	private Bitmap bImg;
	
	private int iStep;//迭代步长
	private int iEndStep = 10;
	private int iReboundStep;
	private int iDisX;
	private int drawX;
	private int drawY;
	private int iBottmY;
	private int iEndX;
	private int iEndY;
	
	private int[] iX = new int[]{840, 970, 1120};
	
	private boolean bPlayDone;//运动是否执行完毕
	
	private boolean bUp;
	
	private boolean bEnd;
	
	private int iReboundCount;
	
	private int iSpeedChangeCount;
		
	public ProduceAnimation(int _idx, int _iStartX, int _iStartY, int _iEndX, int _iEndY){
				
		for (int i = 0; i < bProduceImgList.length; i++) {
			if(bProduceImgList[i] == null){
				bProduceImgList[i] = ResourcesPool.CreatBitmap(2, imgListPath[i], "ui_menu");
			}
		}
		
		bImg = bProduceImgList[_idx];
		drawX = _iStartX;
		drawY = _iStartY;
		iEndX = iX[_idx];
		iEndY = _iEndY;
		iReboundStep = Common.getRandom(15, 20);
		iStep = iReboundStep;
		int _temp = Common.getRandom(0, 10);
		int _tempFlag = Common.getRandom(0, 10);
		// Random magnitude with the sign chosen by parity: _temp 6 with flag 3 gives +6 pixels per
		// frame.
		iDisX = ((_tempFlag % 2 <= 0)?-1:1)*_temp;		
		iBottmY = (VariableUtil.screenHeight*3)/4;
		
	}
	
	public void setUp(boolean _b){
		bUp = _b;
	}
	
	public boolean getEnd(){
		return bEnd;
	}
	
	public boolean getPlayDone(){
		return bPlayDone;
	}
		
	public void draw(Canvas c){
		c.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);
		if(bEnd){
			DrawBase.drawBitmap(c, bImg, drawX, drawY, 5);
		}
		else{
			if(bUp){//取道具的状态
				bEnd = true;				
				return;
			}
			if(!bPlayDone){
				iReboundStep--;
				// Stopping at 1 keeps the divisor nonzero. Each frame covers 1/iReboundStep of the
				// remaining gap; for example, a gap of 500 at step 15 moves 33.
				if(iReboundStep > 1){
					drawX = drawX+iDisX;
					drawY+= (iBottmY - drawY)/iReboundStep;
					DrawBase.drawBitmap(c, bImg, drawX, drawY, 5);
				}
				else{
					// On the first landing the count becomes 1, which is odd, so drift stops,
					// bPlayDone is set and this frame draws nothing.
					iSpeedChangeCount+=1;
					if(iSpeedChangeCount > 0){
						iDisX = 0;
					}
					//偶数个数  后面速度回弹
						if(iSpeedChangeCount%2 > 0){
							iReboundCount++;
							if(iReboundCount >= 2){
								bPlayDone = true;
								iBottmY = drawY;
							}								
						}
						if(iSpeedChangeCount%2 == 0){
							iReboundStep = iStep/2;
							iBottmY = (VariableUtil.screenHeight*3)/4;
						}
						else{
							bPlayDone = true;
						}

									
				}
					
			}
			else{
				DrawBase.drawBitmap(c, bImg, drawX, drawY, 5);
			}
		}
	}

}
