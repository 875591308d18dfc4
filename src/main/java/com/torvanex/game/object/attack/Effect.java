/*
 * Applies skill effects to roles. addSkillEffect keeps the role and exactly one skill, dropping
 * any earlier one, and at once takes that skill's AP off the role's effect HP when the skill
 * targets 0. changePropertyValue rewrites effect stats through changeValue using the effect's
 * operator; in the non-build case it negates the value and scales it by currentCountTimes.
 * cleanProperryEffect resets positive attack, defence and crit effects to the role's base stats.
 * The HP popup in changePropertyValue uses the role stored by addSkillEffect, so that call must
 * come first.
 */
package com.torvanex.game.object.attack;

import com.torvanex.game.object.EMathCaluOperator;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.object.SkillEffect;
import com.torvanex.game.object.role.SuperRole;

import java.util.ArrayList;

public class Effect {
	private SuperRole role;
	/**
	 * Multiplier used only by the non-build branch of changePropertyValue.
	 */
	private short currentCountTimes;
	private ArrayList<SkillConfig> effectHurtSkill;

	public void addSkillEffect(SuperRole role, SkillConfig hurtskill) {
		if (effectHurtSkill == null) {
			effectHurtSkill = new ArrayList<SkillConfig>();
		}
		if (role != null && hurtskill != null) {
			this.role = role;
			// Clearing first keeps only the newest skill, so each call applies that skill's damage
			// exactly once.
			effectHurtSkill.clear();
			effectHurtSkill.add(hurtskill);
			traverseList();
		}
	}

	private void traverseList() {
		if (effectHurtSkill == null || effectHurtSkill.isEmpty()) return;
		for (int i = 0; i < effectHurtSkill.size(); i++) {
			SkillConfig skill = effectHurtSkill.get(i);
			if (skill != null) {
				effectSkillHurt(skill);
			}
		}
	}

	private void effectSkillHurt(SkillConfig skill) {
		if (skill != null) {
			int cutHp = skill.getSkillEffect().getSkillAp();
			// Only target 0 deals damage here; HP may go below zero, and reaching zero or less
			// switches the role to action 9.
			if (skill.getSkillEffect().getTarget() == 0) {
				role.geteffectProperty().setEffectHp(role.geteffectProperty().getEffectHp() - cutHp);
				if (role.geteffectProperty().getEffectHp() <= 0) {
					role.setAction(role.faceDirection, (byte) 9);
				}
				// A non-positive AP still changes HP but shows no number.
				if (cutHp > 0) {
					role.addAttackNum(cutHp, (byte) 21);
				}
			}
		}
	}

	/**
	 * Resets a stat only when its effect value is positive, and returns true if any was reset; a
	 * null role returns false.
	 */
	public boolean cleanProperryEffect(SuperRole _object) {
		boolean propertyIsChanged = false;
		if (_object == null) {
			propertyIsChanged = false;
		} else {
			int value = 0;
			if (_object.geteffectProperty().getEffectAtk() > 0) {
				value = _object.rolePro.getAtk();
				_object.geteffectProperty().setEffectAtk(value);
				propertyIsChanged = true;
			}

			if (_object.geteffectProperty().getEffectDef() > 0) {
				value = _object.rolePro.getDef();
				_object.geteffectProperty().setEffectDef(value);
				propertyIsChanged = true;
			}

			if (_object.geteffectProperty().getEffectCrit() > 0) {
				value = _object.rolePro.getCritOdds();
				_object.geteffectProperty().setEffectCrit(value);
				propertyIsChanged = true;
			}
		}
		return propertyIsChanged;
	}

	/**
	 * 更改属性值
	 */
	public boolean changePropertyValue(SuperRole _object, SkillEffect _staticEffect, boolean _isBuild) {
		boolean result = false;
		boolean propertyIsChanged = false;
		boolean skillReleaseTimeChanged = false;
		if (_object == null || _staticEffect == null) return result;

		EMathCaluOperator operator = _staticEffect.getCaluOperator();
		int value = 0;

		// Each stat is handled on its own, and the changeValue result replaces the effect value
		// rather than adding to it. Example: ADD with current 100 and atk 20 stores 120; when not
		// building with currentCountTimes 2, it stores -240.
		if (_staticEffect.getAtk() != 0) {
			value = changeValue(_object.geteffectProperty().getEffectAtk(), _staticEffect.getAtk(), operator, false);

			if (!_isBuild) {
				//反建设
				value = -(currentCountTimes * value);
			}
			_object.geteffectProperty().setEffectAtk(value);
			propertyIsChanged = true;
		}

		if (_staticEffect.getDef() != 0) {
			value = changeValue(_object.geteffectProperty().getEffectDef(), _staticEffect.getDef(), operator, false);

			if (!_isBuild) {
				value = -(currentCountTimes * value);
			}
			_object.geteffectProperty().setEffectDef(value);
			propertyIsChanged = true;
		}

		if (_staticEffect.getHp() != 0) {
			value = changeValue(_object.geteffectProperty().getEffectHp(), _staticEffect.getHp(), operator, false);

			if (!_isBuild) {
				value = -(currentCountTimes * value);
			}
			// The HP change applies only when the new value is not above rolePro's current HP. It
			// does not set propertyIsChanged, so an HP-only change returns false.
			if (value <= _object.rolePro.getCurrentHP()) {
				_object.geteffectProperty().setEffectHp(value);

				int addHp = _staticEffect.getHp();

				// The popup shows the configured HP amount, not the computed value, and is queued
				// on the stored role rather than _object.
				if (_staticEffect.getTarget() == 1 && addHp > 0) {
					role.addAttackNum(addHp, (byte) 11);
				}
			}
		}

		if (_staticEffect.getAtkSpeed() != 0) {
			value = changeValue(_object.geteffectProperty().getEffectAtkSpeed(), _staticEffect.getAtkSpeed(), operator, false);

			if (!_isBuild) {
				value = -(currentCountTimes * value);
			}
			_object.geteffectProperty().setEffectAtkSpeed(value);
			propertyIsChanged = true;
		}
		if (_staticEffect.getMoveSpeed() != 0) {
			value = changeValue(_object.geteffectProperty().getEffectMoveSpeed(), _staticEffect.getMoveSpeed(), operator, false);

			if (!_isBuild) {
				value = -(currentCountTimes * value);
			}
			_object.geteffectProperty().setEffectMoveSpeed(value);
			propertyIsChanged = true;
		}
		if (_staticEffect.getHit() != 0) {
			// The effect's hit field is written into the crit effect.
			value = changeValue(_object.geteffectProperty().getEffectCrit(), _staticEffect.getHit(), operator, false);

			if (!_isBuild) {
				value = -(currentCountTimes * value);
			}
			_object.geteffectProperty().setEffectCrit(value);
			propertyIsChanged = true;
		}
		// skillReleaseTimeChanged is never set, so the result equals propertyIsChanged.
		if (propertyIsChanged || skillReleaseTimeChanged) {
			result = true;
		}
		return result;
	}

	private int changeValue(int _baseValue, int _caluModulus, EMathCaluOperator _operator, boolean _isOdd) {
		return changeValue(_baseValue, _caluModulus, _operator, _isOdd, false);
	}

	/**
	 * A zero or negative modulus returns 0, as do an unhandled operator and a reverse build under
	 * MUL. MUL uses integer division: 1500 gives (1 + 1) * base, doubling it, while 999 gives (0 +
	 * 1) * base, leaving it unchanged.
	 */
	private int changeValue(int _baseValue, int _caluModulus, EMathCaluOperator _operator, boolean _isOdd, boolean isReverseBuild) {
		if (_caluModulus > 0) {
			switch (_operator) {
			case MUL:
				if (!isReverseBuild) {
					if (_caluModulus > 0) {
						return (_caluModulus / 1000 + 1) * _baseValue;
					} else if (_caluModulus < 0) {
						return (1 - (_caluModulus / 1000)) * _baseValue;
					}
				}
				break;
			case ADD:
				return _baseValue + _caluModulus;
			case DEC:
				// DEC subtracts the modulus.
				return _baseValue - _caluModulus;
			default:
				break;
			}
		}
		return 0;
	}
}
