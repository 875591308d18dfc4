/*
 * Draws a bubble marker above and left of a given point: a background image, an animated bubble
 * frame, an optional number and, for coin, silver or wood states, an animated resource icon.
 * Bitmaps live in static arrays that are filled once and reused by every instance, while each
 * instance builds its own sprites from them in initResouce, which the constructor calls. Callers
 * invoke drawBubbleState once per frame; it first advances the animations through update and then
 * paints at fixed offsets from the given point.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;

public class BuildBubble {
	// bubble
	private static Bitmap[] spriteBubbleBgBitmap = new Bitmap[1];
	private static Bitmap bgBitmap = null;
	private static Bitmap[] spriteSilverBitmap = new Bitmap[1];
	private static Bitmap[] spriteWoodBitmap = new Bitmap[1];
	private static Bitmap[] spriteCoinBitmap = new Bitmap[1];
	private QSprite spriteBubbleBg = null;
	private QSprite spriteSilver = null;
	private QSprite spriteWood = null;
	private QSprite spriteCoin = null;
	
	/**
	 * Both counters start at 3, so the first drawBubbleState call already passes the threshold and
	 * advances the sprites.
	 */
	private int fream = 3;
	private int bgfream = 3;
	public static final byte BUBBLE_SOLDIER = 0;
	public static final byte BUBBLE_REAP_COIN = 1;
	public static final byte BUBBLE_REAP_SILVER = 2;
	public static final byte BUBBLE_REAP_WOOD = 3;
	public static final byte BUBBLE_KLEPTO_COIN = 4;
	public static final byte BUBBLE_KLEPTO_SILVER = 5;
	public static final byte BUBBLE_KLEPTO_WOOD = 6;
	public static final byte BUBBLE_REAP_SPEED = 7;
	public static final byte BUBBLE_SLAVE_PRO_SPEED = 8;
	public static final byte BUBBLE_REPAIR = 9;
	private static final int soldierDataCount = 13;
	// 动画刷新间隔帧数
	private static final int reflash = 3;
	private static final int bgreflash = 3;


	public BuildBubble() {
		this.initResouce();
	}
	
	/*********************************************************
	 * 初始化资源
	 *********************************************************/
	public void initResouce() {	
		// Each loop loads only missing slots, and each sprite is created only if it is null, so
		// calling initResouce again reloads nothing already present.
		for(int i=0;i<spriteBubbleBgBitmap.length;i++){
			if(spriteBubbleBgBitmap[i] == null){
				spriteBubbleBgBitmap[i] = ResourcesPool.CreatBitmap(0, 
						AnimationConfig.BUILDBUBBLE_BUBBLEBG_PNG_STRING[i], "bubble");			
			}
		}
		if(spriteBubbleBg == null){
			spriteBubbleBg = ResourcesPool.CreatQsprite(0, "bubble", 
					AnimationConfig.BUILDBUBBLE_BUBBLEBG_PNG_STRING, spriteBubbleBgBitmap, "bubble");
			spriteBubbleBg.setAnimation(0);
		}
		if (bgBitmap == null) {
			bgBitmap = ResourcesPool.CreatBitmap(0, "169",
					"bubble");
		}
		
		for(int i=0;i<spriteSilverBitmap.length;i++){
			if(spriteSilverBitmap[i] == null){
				spriteSilverBitmap[i] = ResourcesPool.CreatBitmap(0, 
						AnimationConfig.BUILDBUBBLE_SILVER_PNG_STRING[i], "bubble");			
			}
		}
		if(spriteSilver == null){
			spriteSilver = ResourcesPool.CreatQsprite(0, "silver", 
					AnimationConfig.BUILDBUBBLE_SILVER_PNG_STRING, spriteSilverBitmap, "bubble");
			spriteSilver.setAnimation(0);
		}
		for(int i=0;i<spriteWoodBitmap.length;i++){
			if(spriteWoodBitmap[i] == null){
				spriteWoodBitmap[i] = ResourcesPool.CreatBitmap(0, 
						AnimationConfig.BUILDBUBBLE_WOOD_PNG_STRING[i], "bubble");			
			}
		}
		if(spriteWood == null){
			spriteWood = ResourcesPool.CreatQsprite(0, "wood", 
					AnimationConfig.BUILDBUBBLE_WOOD_PNG_STRING, spriteWoodBitmap, "bubble");
			spriteWood.setAnimation(0);
		}
		for(int i=0;i<spriteCoinBitmap.length;i++){
			if(spriteCoinBitmap[i] == null){
				spriteCoinBitmap[i] = ResourcesPool.CreatBitmap(0, 
						AnimationConfig.BUILDBUBBLE_COIN_PNG_STRING[i], "bubble");			
			}
		}
		if(spriteCoin == null){
			spriteCoin = ResourcesPool.CreatQsprite(0, "coin", 
					AnimationConfig.BUILDBUBBLE_COIN_PNG_STRING, spriteCoinBitmap, "bubble");
			spriteCoin.setAnimation(0);
		}

	}

	public void drawBubbleState(Canvas canvas, float localx, float localy, byte bubbleState, int num, int soilderType){
		update(bubbleState, soilderType);
		// The bubble is drawn up and left of the anchor, e.g. an anchor at (200, 300) puts the
		// bubble at (150, 210), the background image at (159, 220), the number at (206, 274) and
		// the icon at (170, 220).
		float x = localx - 50;
		float y = localy - 90;
		if(bgBitmap != null){
			canvas.drawBitmap(bgBitmap, x + 9, y + 10, null);
		}
		if(spriteBubbleBg != null){
			spriteBubbleBg.drawAnimation(canvas, x, y);
		}
		// Zero or negative counts draw no number.
		if (num > 0) {
			float numx = x + 56;
			float numy = y + 64;
			DrawBase.drawBitmapNumber(canvas, num, numx, numy, null);
		}
		// Shifts to the icon position; the soldier, repair and two speed states draw no icon.
		x += 20;
		y += 10;
		switch (bubbleState) {
		case BUBBLE_SOLDIER:
			break;
		case BUBBLE_REAP_COIN:
		case BUBBLE_KLEPTO_COIN:
			if(spriteCoin!=null){
				spriteCoin.drawAnimation(canvas, x, y);
			}
			break;
		case BUBBLE_REAP_SILVER:
		case BUBBLE_KLEPTO_SILVER:
			if (spriteSilver != null) {
				spriteSilver.drawAnimation(canvas, x, y);
			}
			break;
		case BUBBLE_REAP_WOOD:
		case BUBBLE_KLEPTO_WOOD:
			if (spriteWood != null) {
				spriteWood.drawAnimation(canvas, x, y);
			}
			break;
		case BUBBLE_REPAIR:
			break;
		case BUBBLE_SLAVE_PRO_SPEED:
			break;
		case BUBBLE_REAP_SPEED:
			break;
		}
	}

	/**
	 * The background advances on calls 1, 5, 9 and so on, because bgfream must climb past 3 again
	 * after each reset to 0.
	 */
	private void update(byte bubbleState, int soilderType) {
		bgfream++;
		if (bgfream > bgreflash) {

			if (spriteBubbleBg != null) {
				spriteBubbleBg.update();
			}
			bgfream = 0;
		}
		
		// Only non-soldier states tick fream, and the early return skips only the icon update,
		// since the background update above has already run; the counter is shared by all states,
		// so switching state does not reset the cadence.
		if(bubbleState!=BUBBLE_SOLDIER){ 	
			fream++;
			if (fream <= reflash) {
				return;
			}
			fream = 0;
		}
		switch (bubbleState) {
		case BUBBLE_SOLDIER:
			break;
		case BUBBLE_REAP_COIN:
		case BUBBLE_KLEPTO_COIN:
			if (spriteCoin != null) {
				spriteCoin.update();
			}
			break;
		case BUBBLE_REAP_SILVER:
		case BUBBLE_KLEPTO_SILVER:
			if (spriteSilver != null) {
				spriteSilver.update();
			}
			break;
		case BUBBLE_REAP_WOOD:
		case BUBBLE_KLEPTO_WOOD:
			if(spriteWood != null){
				spriteWood.update();
			}
			break;
		case BUBBLE_REPAIR:
			break;
		case BUBBLE_SLAVE_PRO_SPEED:
			break;
		case BUBBLE_REAP_SPEED:
			break;
		}
	}

}
