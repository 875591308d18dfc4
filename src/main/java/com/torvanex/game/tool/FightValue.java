/*
 * Shows a combat number that rises above a target and fades each frame. The constructor picks a
 * colour and number sprite set from the hurt type and loads the shared miss bitmap once. The owner
 * calls update every frame and drops the instance when it returns false. paint draws either the
 * miss image or a signed number with an optional icon, at the current rise.
 */
package com.torvanex.game.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.ui.custom.Picnum;

/**
 * 
 * 该类为战斗数值提示封装类
 *
 */
public final class FightValue {
	//---------------------字段---------------------
	public static final byte TYP_TXT = 5; 	    // 文字
	
	public static final byte DIR_LEFT = 0; 	// 向左移动
	public static final byte DIR_RIGHT = 1;       // 向右移动
	
	public static final byte AddHp = 11; 			
	public static final byte CutHp = 21;
	public static final byte CirtHp = 23;
	
	private byte type;
	
	private byte DIR;
	private int value;
	
	private String info;
	
	public int startX;
	private int offsetX;
	private int startY;
	private int offsetY;
	private int fightValueOffsetX;
	private int fightValueOffsetY;
	
	private int colour;
	
	/**
	 * Copied into velocityV at construction, so changing it only affects values created
	 * afterwards.
	 */
	public  static int  fightValueVelocityV = 2;       // 战斗数值纵向上升(下降)速度
	private int velocityV;
	private int velocityH;
	
	/**
	 * The rise limit: update() returns false once offsetY reaches it.
	 */
	private int fightValueMaxRise = 80;      // 战斗数值上升的最大距离
	
	private int iFadeFrame = 0;

	public byte HurtType;	//表现效果
	
	Paint paint = new Paint();
	private Picnum num;
	public static Bitmap  bMiss;
	private Bitmap bIcon;
	//---------------------字段---------------------
	
	//---------------------方法---------------------
	public FightValue(byte type,byte DIR,byte _hurtType, int value,int fightValueOffsetX,int fightValueOffsetY){
		this.type = type;
		this.value = value;
		this.fightValueOffsetX = fightValueOffsetX;
		this.fightValueOffsetY = fightValueOffsetY;
		this.HurtType = _hurtType;
		this.DIR = DIR;

		String path = null;
		// A critical hit gets its sprite set but no colour. Any other hurt type passes a null path
		// to Picnum.
		if(HurtType == AddHp){
			colour = 0xff00ff00;
			path = "health";
		}
		else if(HurtType == CutHp){
			colour = 0xffff0000;
			path = "nomal";
		}
		else if(HurtType == CirtHp){
			path = "crit";
		}

		if(num == null){
			num = new Picnum(path);
		}
		if(bMiss == null) {
			bMiss = ResourcesPool.CreatBitmap(2, "miss", "ui_menu");
		}
		
		velocityV = fightValueVelocityV;

		offsetY = 0;
		startY = offsetY;
	}
	public void setIcon(String strIcon) {
		if(strIcon!=null) {
			bIcon = ResourcesPool.CreatBitmap(2, strIcon, "ui_menu");
		}
	}
	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
	public void setFightValueMaxRise(int iH){
		this.fightValueMaxRise = iH;
	}
	public int getFightValueMaxRise(){
		return this.fightValueMaxRise;
	}
	public void setVelocityV(int iVelocityV){
		this.velocityV = iVelocityV;
	}
	public boolean update(){
		
		iFadeFrame += 1;
		// Alpha drops by 2 per frame until frame 127 and then stays put. With the default speed 2
		// and rise 80, the value lives 40 updates and ends at alpha 175.
		if (iFadeFrame*2 < 255)
			paint.setAlpha(255 - iFadeFrame*2);
		
		offsetY += velocityV;
		return offsetY < fightValueMaxRise;
	}
	public void paint(Canvas canvas,int x,int y){
		if(num != null){
			// Zero or negative values are shown as a miss rather than as a number.
			if(this.value <= 0) {
				 canvas.drawBitmap(bMiss, x+fightValueOffsetX-offsetX, y-fightValueOffsetY-offsetY, paint);
			}else {
				 
				num.drawBitmapNumber(canvas,this.value,x + fightValueOffsetX- offsetX, y-fightValueOffsetY-offsetY,paint);
				if(this.HurtType == AddHp){
					// The sign is drawn one digit width left of the number, and the icon sits
					// further left by its own width.
					num.drawAdd(canvas,x + fightValueOffsetX - offsetX - num.getBitmapNumberOneWidth(),y-fightValueOffsetY-offsetY,paint);
				}else {
					num.drawReduce(canvas,x + fightValueOffsetX - offsetX - num.getBitmapNumberOneWidth(),y-fightValueOffsetY-offsetY,paint);
				}
				// The icon is moved down by half the height difference between icon and digits.
				// For example, a 40 px icon beside 30 px digits is drawn 5 px lower.
				if(bIcon!=null) {
					canvas.drawBitmap(bIcon, x+fightValueOffsetX-offsetX-num.getBitmapNumberOneWidth()-bIcon.getWidth(), 
							y-fightValueOffsetY-offsetY+((bIcon.getHeight()-num.getBitmapNumberHeight())>>1), paint);
				}
			}
			
			return ;
		}
	}
	
	//---------------------方法---------------------
}
