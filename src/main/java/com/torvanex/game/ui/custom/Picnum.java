/*
 * Cuts a strip bitmap into twelve equal glyphs and draws numbers from them. Indices 0–9 are the
 * digits, 10 is drawn by drawReduce and 11 by drawAdd.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.tool.ResourcesPool;

public class Picnum {

	private Bitmap[] number;
	private Bitmap numberRes = null;
	
	private int numberWidth;
	private int numberHeight;
	
	public Picnum(String _path){
		if (this.numberRes == null) {
			this.numberRes = ResourcesPool.CreatBitmap(0,  _path,
					"ui_menu");
			this.number = new Bitmap[12];
			if (this.numberRes != null) {
				// 资源图横向等分为12格
				int modeW = this.numberRes.getWidth() / 12;
				int modeH = this.numberRes.getHeight();
				this.numberWidth = modeW;
				this.numberHeight = modeH;
				for (int i = 0; i < 12; i++) {
				this.number[i] = Bitmap.createBitmap(this.numberRes, i
						* this.numberWidth, 0, this.numberWidth,
						this.numberHeight);
			}
			}
		}
	}
	
	/**
	 * 
	 * 函数描述：画数字
	 */
	public void drawBitmapNumber(Canvas canvas,int num,float x,float y,Paint paint) {
		String tmp = "" + num;
		int length = tmp.length();
		int[] nums = new int[length];
		int index = 0;
		// Digits are stored least significant first, and 0 still draws one "0" because the array
		// defaults to 0.
		while (num != 0) {
			nums[index++] = num % 10;
			num /= 10;
		}
		for (int i = nums.length - 1; i >= 0; i--) {
			if (nums[i] >= 0 && nums[i] < this.number.length) {
				// The digit at index i is drawn at x + (width − 2)·(length − 1 − i), 10 px below
				// y. For 345 that puts 3 at x, 4 at x+w−2 and 5 at x+2(w−2).
				canvas.drawBitmap(this.number[nums[i]], (this.number[nums[i]]
						.getWidth() - 2)
						* (nums.length - 1 - i) + x, 10*1+ y, paint);
			}
		}
	}
	/**
	 * 
	 * 函数描述：画减掉血量
	 */
	public void drawReduce(Canvas canvas,float x,float y,Paint paint) {
	
				canvas.drawBitmap(this.number[10],  x, 10*1+ y, paint);
		
	}
	
	/**
	 * 
	 * 函数描述：画加血量
	 */
	public void drawAdd(Canvas canvas,float x,float y,Paint paint) {
	
				canvas.drawBitmap(this.number[11],  x, 10*1 + y, paint);
		
	}
	public int getBitmapNumberOneWidth() {
		// Reports the glyph width minus 5 px.
		return this.numberWidth - 5;
	}
	
	
	public int getBitmapNumberHeight() {
		return this.numberHeight;
	}
	
}
