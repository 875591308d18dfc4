/*
 * Plain mutable record of one arena entrant: identity, level, ranking state, win and loss counts,
 * fight counters, and copper-coin prices for timer and count actions. It has no behaviour of its
 * own.
 */
package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

public class ArenaPlayer {
    public int userId;
    public String userName;
    public int level;
    public int iconId;
    public int iCharts;
    public String fightlog;
    public int wincountState;
    public String strRankingRewardItem;
    public int rankingState;
    public int winTime;
    public int lostTime;
    public int iFightCapacity;
    public int fightCount;
    public int fightTime;//战斗结束倒计时
    public int isAttack; /** 是否攻击*/
    public int disTime;//倒计时
    public int fightmaxCount;

    // 铜币
    public int removeFightTimeMoney;
    public int removeRefreshTimeMoney;
    public int addMaxCountMoney;
    public int escapeTime;
    public int aheadFightMoney;
    public int refreshTime;

    /**
     * Both timers start null and must be assigned by the caller before use; nothing here ties them
     * to fightTime or refreshTime.
     */
    public CountdownTimer cdFightTime;
    public CountdownTimer cdRefreshTime;
    public int iJunGongCount;
}
