/*
 * Holds the flags and identifiers for one sprite resource: availability, type, id, and a pool type
 * that defaults to -1.
 */
package com.torvanex.game.animation;

/**
 * 该类的作用是：精灵资源
 */
public class QSpriteRes {
	public boolean res_available = true;//资源是否可用
	public byte res_type;
	public String spriteId = "";
	public int spritePoolType = -1 ;
	
	public QSpriteData load(String spriteDatId,String spritePngId,String path) throws Exception{
		return null;
	}	
}
