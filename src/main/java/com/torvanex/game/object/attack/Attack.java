/*
 * Resolves one normal attack of one role on another. It reads the attacker's effective attack and
 * the target's effective defence, then rolls separately for a critical hit and for a hit. On a hit
 * it gets the damage from AttackExpression.executeSkillAttck, subtracts it from the target's
 * effect HP and clears targets when either side is at zero HP. A damage number is then queued on
 * the target.
 */
package com.torvanex.game.object.attack;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.Common;

import java.math.BigDecimal;

/**
 * 攻击计算
 */
public class Attack {
	private static float[][][] data = {{{100, 200, 75, 100}, {200, 75, 100, 100}, {75, 100, 200, 100}},
	                                     {{50, 50, 50, 100}, {50, 50, 50, 100}, {50, 50, 50, 100}},
	                                     {{120, 120, 120, 100}, {120, 120, 120, 100}, {120, 120, 120, 100}},
	                                     {{100, 150, 75, 100}, {150, 75, 100, 100}, {75, 100, 150, 100}}};

	public static void excuteHp(SuperRole _attacker, SuperRole _target) {
		int iMatch = -1;

		double iCritValue = 1;

		boolean blnCrit = false;

		int iCutHP = 0;

		// A target whose nowAnimState is 9 takes no damage and gets no damage number.
		if (_target.nowAnimState != 9) {
			int aap = _attacker.geteffectProperty().getEffectAtk();
			aap = AttackExpression.executeAttackAP(aap, 0, 0);
			if (aap > 0) {
				int adp = _target.geteffectProperty().getEffectDef();
				adp = AttackExpression.executeAttackDP(adp, 0, 0);
				_attacker.bExcuteAttackDelayTime = true;
				int type = -1;

				// Crit chance is the attacker's crit odds minus the target's tenacity, compared
				// against a fresh roll from Common.getRandom(0, 10001); a chance at or below zero
				// crits only when the roll is at or below it.
				int crit = _attacker.rolePro.getCritOdds() - _target.rolePro.getTenacity();
				int random = Common.getRandom(0, 10001);

				if (random <= crit) {
					blnCrit = true;
					// Example: wreck 5000 and resistance 2500 give (5000 - 2500 + 7500) / 5000 =
					// 2.0; equal wreck and resistance give 1.5, and anything lower is raised to
					// 1.5 below after rounding half-up to two decimals.
					iCritValue = _attacker.rolePro.getWreck() - _target.rolePro.getResistance() + 7500;
					iCritValue /= 5000;
					iCritValue = new BigDecimal(iCritValue).setScale(2, BigDecimal.ROUND_HALF_UP).
							doubleValue();

					if (iCritValue < 1.5) {
						iCritValue = 1.5;
					}
				}
				random = Common.getRandom(0, 10001);

				// Hit chance is score minus dodge, clamped to 500..9500 on the same roll scale.
				// Example: 12000 - 1000 becomes 9500.
				int iScore = _attacker.rolePro.getScore() - _target.rolePro.getDodge();

				if (iScore > 9500) {
					iScore = 9500;
				} else if (iScore < 500) {
					iScore = 500;
				}

				boolean bMiss;

				if (random <= iScore) {
					bMiss = false;
				} else {
					bMiss = true;
				}
				iCutHP = 0;

				if (!bMiss) {
					// The chosen constant is passed as iMatchValue, which executeSkillAttck treats
					// as a percentage (divided by 100).
					if (_attacker.rolePro.getMatrixType() == 0) {
						iMatch = VariableUtil.HERO_A_B;
					} else {
						iMatch = VariableUtil.HERO_B_A;
					}
					// type stays -1 here, so this branch runs on every hit.
					if (type != 0) {
						// Add ratios scale per mille in integer arithmetic: ratio 1000 leaves aap
						// as is, and ratio 1500 with aap 200 gives 300.
						iCutHP = (int) AttackExpression.executeSkillAttck(
								                                                  _attacker.rolePro.getAddRatio() * aap / 1000,
						                                                  _target.rolePro.getAddRatio() * adp /
								                                                  1000,
						                                                  0, blnCrit, iCritValue, iMatch);
					}

					// A hit always deals at least 1, even when defence exceeds attack; a miss
					// leaves iCutHP at 0.
					if (iCutHP < 1) {
						iCutHP = 1;
					}

				}
				_target.geteffectProperty().setEffectHp(_target.geteffectProperty().getEffectHp() - iCutHP);
				// HP at or below zero clears both sides' target ids and switches the attacker to
				// action 11.
				if (_target.geteffectProperty().getEffectHp() <= 0) {
					_target.rolePro.setTargetId(-1);
					_attacker.rolePro.setTargetId(-1);
					_attacker.setAction(_attacker.faceDirection, (byte) 11);
				}

				if (_attacker.geteffectProperty().getEffectHp() <= 0) {
					_attacker.rolePro.setTargetId(-1);
				}
				// iCutHP is never negative here, so every resolved attack queues a number,
				// including 0 for a miss; 23 marks a crit roll, 21 a normal one.
				if (iCutHP >= 0) {
					_target.addAttackNum(iCutHP, blnCrit ? (byte) 23 : (byte) 21);
				}
			}
		}
	}
}
