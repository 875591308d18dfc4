package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

//攻城战数据实体
public class CifyWarInfo 
{
	public  int guild1id;      		//攻城方军团id 
	public  String guild1name;      	//攻城方名字 
	public  int guild1Num;     			//攻城方人数
	
	public  int guild2id;          	//守城方id
	public 	String guild2name; 			//守城方名字
	public  int guild2Num;      		//守城方人数
	public	int rtime;					//战争持续时间
	/**
	 * Stays null until someone assigns it, so check it before use.
	 */
	public	CountdownTimer cdCutdownTime;
}
