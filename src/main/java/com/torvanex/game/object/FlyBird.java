package com.torvanex.game.object;

/**
 * Position, direction and per-axis speed of one water bird.
 */
public class FlyBird {

	public int iX;// 水鸟X坐标

	public int iY;// 水鸟Y坐标

	public int iDirect;// 水鸟的飞行方向

	public int xSpeed;// 水鸟X方向速度

	public int ySpeed;// 水鸟Y方向速度
}
