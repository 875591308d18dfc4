/*
 * Holds stateless static formulas for combat stats: sums of base, bonus and reduction terms, a
 * damage formula with crit and match multipliers, multiplicative scaling of cooldown and attack
 * speed, and a per-frame movement distance.
 */
package com.torvanex.game.object.attack;

import com.torvanex.game.ui.system.ManageWindow;

public class AttackExpression {

	/**
	 * 普通攻击AP
	 * @param normalAP 基本AP
	 * @param plusAP 提升AP
	 * @return 累计AP
	 */
	public static int executeAttackAP(int normalAP, int plusAP, int cutAP) {
		return normalAP + plusAP + cutAP;
	}

	/**
	 * 普通攻击DP
	 * @param normalDP 基本DP
	 * @param plusDP 提升DP
	 * @return 累计DP
	 */
	public static int executeAttackDP(int normalDP, int plusDP, int cutDP) {
		return normalDP + plusDP + cutDP;
	}

	/**
	 * 普通攻击BP
	 * @param normalBP 基本BP
	 * @param plusBP 提升BP
	 * @return 累计BP
	 */
	public static int executeAttackBP(int normalBP, int plusBP, int cutBP) {
		return normalBP + plusBP + cutBP;
	}

	/**
	 * 攻击伤害
	 */
	public static float executeSkillAttck(float AP, float DP, float equipAttckPercent, boolean blnCritical, double iCritValue, int iMatchValue) {
        // Example: AP 300, DP 100, no crit, iMatchValue 100 gives 200; a crit value of 1.5 gives
        // 300. The result is truncated to int before it is widened to float, and it is negative
        // when DP exceeds AP, so callers clamp it.
        if (equipAttckPercent > 0) {
            return (int) ((AP - DP) * (equipAttckPercent)  / 10 * (!blnCritical ? 1d : iCritValue) * iMatchValue / 100d);
        }
        return (int) ((AP - DP) * (!blnCritical ? 1d : iCritValue) * iMatchValue / 100d);
	}
	
	public static float executeReplenishHP(float srcHP, float replenishHP) {
		return srcHP + replenishHP;
	}
	
	public static float executeSkillCD(float normalCD, float plusPercent, float cutPercent) {
		// The result is the sum of both percents times the base value, not the base plus a change;
		// a sum of 0 gives 0.
		return  (plusPercent + cutPercent) * normalCD;
	}

	/**
	 * 攻击速度
	 */
	public static float executeAttackSpeed(float normalSpeed, float plusPercent, float cutPercent) {
		return  (plusPercent + cutPercent) * normalSpeed;
	}

	/**
	 * 血量上限
	 */
	public static int executeTotalHP(int normalHP, int plusHP, int cutHP) {
		return normalHP + plusHP + cutHP;
	}

	/**
	 * 速度
	 */
	public static float executeSpeed(float rate, float tile) {
		// Example: rate 100 and tile 32 give 32 per 1000 units of lEachFrameTime, so a frame time
		// of 50 gives 1.6.
		float root = rate / 100f * tile;
		float result = (ManageWindow.lEachFrameTime * root) / 1000;

		return result;
	}
}
