/*
 * Shows the time left on a CountdownTimer as text centred on px at baseline py, rebuilding the
 * string each draw from the milliseconds remaining. A type of 0 or below gives
 * hours:minutes:seconds, or minutes:seconds when bNoHours is set; a higher type gives days, hours,
 * minutes and seconds with Chinese unit words. Nothing is drawn once no whole second is left. The
 * constructors and setCdTime build a first string and width so that getWidth has a value before
 * the first draw.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

public class ConutdownTimeItem  extends CustomUI{
	
	private int iType;
	
	private String giftTime;
	
	public CountdownTimer cdTime;
	
	private boolean bNoHours;//可以不显示小时 

	private int iColor=Color.YELLOW;
	private int iTextSize=24;
	private int width;
	
	public ConutdownTimeItem(CountdownTimer cdTime, int iX, int iY) {
		super();
		paint = new Paint();
		setLocationXY(iX, iY);
		this.cdTime = cdTime;
		if(cdTime!=null){
			int tmpTime = (int) (cdTime.getSurplusMillis() / 1000);
			
			short hour = (short) (tmpTime / 60 / 60);
			// For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds.
			short minites = (short) (tmpTime / 60 % 60);
			byte second = (byte) (tmpTime % 60);
			
			if (tmpTime > 0) {
					giftTime = Common.strFormat(hour, 2) + ":"
					+ Common.strFormat(minites, 2) + ":"
					+ Common.strFormat(second, 2);		
			width = (int)paint.measureText(giftTime);
			}	
		}

		setFocus(true);	
	}
	
	public ConutdownTimeItem(CountdownTimer cdTime, int iX, int iY,boolean bNoHours) {
		super();
		this.bNoHours = bNoHours;
		paint = new Paint();
		setLocationXY(iX, iY);
		this.cdTime = cdTime;
		if(cdTime!=null){
			int tmpTime = (int) (cdTime.getSurplusMillis() / 1000);
			// Hours are dropped rather than folded into the minutes, so 3725 seconds shows 2
			// minutes and 5 seconds.
			short minites = (short) (tmpTime / 60 % 60);
			byte second = (byte) (tmpTime % 60);
			
			if (tmpTime > 0) {
					giftTime = Common.strFormat(minites, 2) + ":"
					+ Common.strFormat(second, 2);	
			width = (int)paint.measureText(giftTime);
			}	
		}

		setFocus(true);	
	}
	
	public void setType(int iType){
		this.iType=iType;
	}
	
	public void setColor(int iColor){
		this.iColor=iColor;
	}
	
	public int getColor(){
		return this.iColor;
	}
	
	public void setTextSize(int iTextSize){
		this.iTextSize=iTextSize;
	}
	
	public int getTextSize(){
		return this.iTextSize;
	}
	
	public void setCdTime(CountdownTimer cdTime){
		this.cdTime=cdTime;
		if(this.cdTime!=null){
			// Builds the hours form whatever bNoHours is; the next draw rebuilds the string in the
			// right form.
			int tmpTime = (int) (cdTime.getSurplusMillis() / 1000);
			short hour = (short) (tmpTime / 60 / 60);
			short minites = (short) (tmpTime / 60 % 60);
			byte second = (byte) (tmpTime % 60);
			if (tmpTime > 0) {
				
					giftTime = Common.strFormat(hour, 2) + ":"
							+ Common.strFormat(minites, 2) + ":"
							+ Common.strFormat(second, 2);
					
			width = (int)paint.measureText(giftTime);
			} 
		}
	
	}
	
	public CountdownTimer getCdTime(){
		return this.cdTime;
	}

	@Override
	public void draw(Canvas canvas) {
		if(getFocus()){
			super.draw(canvas);
			
			if (cdTime != null) {
				DrawBase.sPaint.setColor(iColor);
				DrawBase.sPaint.setTextSize(iTextSize);
				
				int tmpTime = (int) (cdTime.getSurplusMillis() / 1000);
				// Uses the shared DrawBase.sPaint, whose color and size were set just above, so
				// the measured width matches the drawn text.
				if(iType<=0){
					short hour = (short) (tmpTime / 60 / 60);
					short minites = (short) (tmpTime / 60 % 60);
					byte second = (byte) (tmpTime % 60);
					if(tmpTime > 0){
						if(bNoHours)
						giftTime = Common.strFormat(minites, 2) + ":"
						+ Common.strFormat(second, 2);
						else
						giftTime = Common.strFormat(hour, 2) + ":"
							+ Common.strFormat(minites, 2) + ":"
							+ Common.strFormat(second, 2);
						
						width = (int)DrawBase.sPaint.measureText(giftTime);
						// Subtracting half the width centres the text horizontally on px.
						canvas.drawText( ""+giftTime, px - width / 2, py,DrawBase.sPaint);
					}
				}else{
					short day = (short) (tmpTime / 86400);
					// For 90061 seconds this gives 1 day, then 25 hours modulo 24 = 1 hour, 1
					// minute and 1 second.
					short hour = (short) (tmpTime / 3600%24);
					short minites = (short) (tmpTime / 60 % 60);
					byte second = (byte) (tmpTime % 60);
					if(tmpTime > 0){
						giftTime = Common.strFormat(day, 2) + "天"
								+ Common.strFormat(hour, 2) + "小时"
								+ Common.strFormat(minites, 2) + "分"
								+ Common.strFormat(second, 2) + "秒";
						// Measured with this item's own paint, while the text is drawn with
						// DrawBase.sPaint.
						width = (int)paint.measureText(giftTime);
						canvas.drawText( ""+giftTime, px - width / 2, py, DrawBase.sPaint);
					}
				}
			}
		}
	}

	@Override
	public void close() {
		
	}

	@Override
	public void release() {
		
	}

	@Override
	public void reload() {
		
	}
	
	/**
	 * Width measured at the last string build, or 0 if none has been built yet.
	 */
	public int getWidth(){
		return this.width;
	}

}
