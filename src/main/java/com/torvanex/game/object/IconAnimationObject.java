/*
 * Places an icon with a count and an optional sprite; release frees the sprite when one is set.
 */
package com.torvanex.game.object;

import com.torvanex.game.animation.QSprite;

public class IconAnimationObject {
	public int iX;
	
	public int iY;
	
	public QSprite spPropmt;
	
	public int iIconId;
	
	public int iType;
	
	public int iCount;
	
	public void release(){
		if (spPropmt != null) {
			spPropmt.releaseMemory();
		}
	}
}
