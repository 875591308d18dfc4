/*
 * Pairs an animation id and an image id with a screen position and a sprite, and paints that
 * sprite at the stored x and y. When no sprite has been set, drawing only logs the image id.
 */
package com.torvanex.game.object;

import android.graphics.Canvas;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.DebugLog;

public class ResModel {

	
	private short anuID;
	private short pngID;
	private short x;
	private short y;
	private QSprite sprite;
	public short getAnuID() {
		return anuID;
	}
	public void setAnuID(short anuID) {
		this.anuID = anuID;
	}
	public short getPngID() {
		return pngID;
	}
	public void setPngID(short pngID) {
		this.pngID = pngID;
	}
	public short getX() {
		return x;
	}
	public void setX(short x) {
		this.x = x;
	}
	public short getY() {
		return y;
	}
	public void setY(short y) {
		this.y = y;
	}
	public QSprite getSprite() {
		return sprite;
	}
	public void setSprite(QSprite sprite) {
		this.sprite = sprite;
	}
	public void drawSprite(Canvas canvas) {
		// A null sprite is not treated as an error: nothing is painted for this frame and only the
		// image id goes to the log.
		if (getSprite()==null) {
			DebugLog.INFO.println("anuID is null >> "+getPngID());
		}else {
			getSprite().drawAnimation(canvas, getX(), getY());
		}
	}
	
	
	
	
	
}
