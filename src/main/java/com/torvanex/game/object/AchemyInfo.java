package com.torvanex.game.object;

/**
 * 炼丹房等级表
 */
public class AchemyInfo {
    /**等级*/
    public int level;
    /**碎片数量*/
    public int suipianNum;
    /**炼制成功率*/
    public int failure;
    /**炼制成功率最大值*/
    public int failureMax;
    /**成功加成百分比*/
    public int addsuccessful;
}
