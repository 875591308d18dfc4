/*
 * Plain holder for a position, per-axis speed and image number.
 */
package com.torvanex.game.object;

public class PeachFlower {
	public int iX;
	public int iY;
	public int iSpeedX;
	public int iSpeedY;
	public int iImg;
}
