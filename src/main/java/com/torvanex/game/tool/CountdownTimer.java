/*
 * Times a countdown (type 0) or a count-up (type 1) in milliseconds from the wall clock, and can
 * be paused. Both constructors end in reset, which leaves the timer paused at its full duration,
 * so start must be called before time moves. Pause and start shift targetTime by the paused span,
 * so paused time is not counted.
 */
package com.torvanex.game.tool;

/**
 * 
 * @description: 时间管理类
 */
public  class  CountdownTimer 
{
	private long duration;					//倒计时毫秒
	private long targetTime;				//结束毫秒
	private boolean mark;					//标志位，是否暂停计时
	private long markTime;					//暂停时刻，用于计算结时间
	private int iType = 0;    				//0表示倒计时，1表示正计时
	
	/**
	 * 构造方法
	 * @param millis
	 */
	public CountdownTimer(long millis)
	{
		this.setMillis(millis);
		reset();
	}
	public CountdownTimer(long millis,int iType)
	{
		this.iType = iType;
		this.setMillis(millis);
		reset();
	}
	/**
	 * Counts seconds since the last reset, pause or setSurplusMillis call, not since start.
	 * Count-up timers always report 0.
	 */
	public int getPassedTime() {
		if(iType==0) {
			return (int)((System.currentTimeMillis()-markTime)/1000);
		} else {
			return 0;
		}
	}
	/**
	 * 重置设置
	 *
	 */
	public void reset()
	{
		mark = true;
		markTime = System.currentTimeMillis();
		targetTime = markTime;
	}
	/**
	 * 立即触发结束
	 *
	 */
	public void timeout()
	{
		targetTime = 0;
	}
	/**
	 * 设置时间
	 * @param millis 毫秒
	 */
	public void setMillis(long millis)
	{
		this.duration = millis;
	}
	/**
	 * 返回时间的分
	 * @return 
	 */
    public int getMinites(){
        // The int cast applies before the division. For 3725000 ms this gives 3725 s, so this
        // returns 2 and getHours returns 1.
        int tmpTime = (int)getSurplusMillis() / 1000;
        return (short)(tmpTime / 60 % 60);
    }
    /**
	 * 返回时间的总分钟数
	 * @return 
	 */
    public int getTotleMinites(){
        int tmpTime = (int)getSurplusMillis() / 1000;
        return (short)(tmpTime /60 );
    } 
    /**
	 * 返回时间的小时
	 * @return 
	 */
    public int getHours(){
        int tmpTime = (int)getSurplusMillis() / 1000;
        return (short)(tmpTime / (60 * 60));
    } 
    /**
	 * 返回时间的毫秒
	 * @return 毫秒
	 */
	public long getMillis()
	{
		return this.duration;
	}
	/**
	 * 设置剩余时间
	 */
	public void setSurplusMillis(long millis)
	{
		markTime = System.currentTimeMillis();
		// Makes getSurplusMillis return exactly millis at this moment, whether the timer is paused
		// or running.
		targetTime = markTime + millis - duration;
	}
	/**
	 * 返回剩余时间
	 * @return 剩余时间，单位毫秒
	 */
	public long getSurplusMillis()
	{
		long now = System.currentTimeMillis();
		long surplus;
		if(iType==0) {
			// With duration 10000, started without a pause, this gives 7000 after 3000 ms. While
			// paused, the now terms cancel and the value stays frozen. After timeout, targetTime 0
			// makes this negative, so it clamps to 0.
			surplus = targetTime + duration - now + (mark ? (now - markTime) : 0);
			if(surplus <= 0) {
				surplus = 0;
			}
		} else {
			surplus = now-targetTime + duration - (mark ? (now - markTime) : 0);
		}
		return surplus;
	}
	/**
	 * 开始计时
	 */
	public void start()
	{
		if (mark)
		{
			mark = false;
			targetTime += System.currentTimeMillis() - markTime;
		}
	}
	/**
	 * 暂停计时
	 */
	public void pause()
	{
		if (!mark)
		{
			mark = true;
			markTime = System.currentTimeMillis();
		}
	}
	/**
	 * 计时器是否在暂停状态
	 * @return 暂停状态
	 */
	public boolean paused()
	{
		return mark;
	}
	
}
