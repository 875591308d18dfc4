/*
 * Plain record of one unlockable entry: its open flag, type, name, unlock level, icon and a
 * caller-assigned countdown timer.
 */
package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

/**
 * 巫蛊等级表
 * 
 */
public class CachotInfoItem {
    /** 是否开放 */
    public int isOpen;
    /** 邪物iD */
    public int jType;
    /** 名字 */
    public String name;
    /** 开放等级 */
    public int openLevel;
    /** icon */
    public int icon;

    public CountdownTimer cdFightTime;
}
