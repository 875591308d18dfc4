/*
 * Plays one skill's sprite animation for a role. setSkill reads the SkillConfig's effect data,
 * builds the sprite through ResourcesPool, chooses its looping from the attack range type, and
 * starts a cooldown timer on the skill's effect. On each game tick, updateSkill advances the
 * sprite, slides moving skills and drops the sprite once it ends or reaches its loop limit.
 * drawSkill then renders it at the stored position scaled to the screen. The direction has to be
 * known before setSkill runs, because the sprite's animation is picked while the sprite is being
 * built.
 */
package com.torvanex.game.object.role;

import android.graphics.Canvas;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;

public class SkillsAnimation {
	private int drawX;// 实例x轴坐标
	private int drawY;// 实例y轴坐标
	/**
	 * 0 slides the skill left and 1 slides it right; the same value is also used as the sprite's
	 * animation index.
	 */
	private byte direction;

	private QSprite spriteSkill;// 技能动画实例
	private SkillConfig skill;// 技能资源

	/**
	 * Horizontal offset added to the draw x of a moving skill, clamped to plus or minus maxMove;
	 * at 10 per update, a maxMove of 100 is reached after 10 updates.
	 */
	private int tempMove;
	private int maxMove;
	private int moveSpeed = 10;
	private boolean isMove = false;

	private int skillType; // 技能类型 单体 群体
	private int roleID;
	private int skillID;

	private int effectTime;
	private int CDTime;

	/**
	 * Loop limit taken from the skill effect; once the sprite's loop count reaches it, the sprite
	 * is ended and dropped, and the limit is reset to 0, which disables the check.
	 */
	private int roop;

	private int matrix;

	public int getMatrix() {
		return matrix;
	}

	public void setMatrix(int matrix) {
		this.matrix = matrix;
	}

	public int getDrawX() {
		return drawX;
	}

	public int getRoop() {
		return roop;
	}

	public void setDrawPositon(int _drawX, int _drawY) {
		drawX = _drawX;
		drawY = _drawY;
	}

	public int getDrawY() {
		return drawY;
	}

	public int getSkillID() {
		return skillID;
	}

	public void setSkillID(int skillID) {
		this.skillID = skillID;
	}

	public int getRoleID() {
		return roleID;
	}

	public void setRoleID(int roleID) {
		this.roleID = roleID;
		// The ID only reaches the config when setSkill has already stored one; otherwise only the
		// local field changes.
		if (skill != null) {
			skill.setUseID(roleID);
		}
	}

	public int getCurFrame() {
		if (spriteSkill != null) {
			return spriteSkill.getCurrentFrame();
		}
		// -1 means there is no sprite, either before setSkill or after a finished animation was
		// dropped.
		return -1;
	}

	public SkillConfig getSkillData() {
		return skill;
	}

	public QSprite getSkillQsprite() {
		return spriteSkill;
	}

	public void setSkill(SkillConfig skillCon, byte _direction) {
		// Stored first so that addResource, called inside setSkill, builds the animation for this
		// direction.
		direction = _direction;
		setSkill(skillCon);
	}

	public void setSkill(SkillConfig skillCon) {
		skill = skillCon;
		// With a null config only the skill reference is cleared; the sprite and the other fields
		// keep their earlier values.
		if (skill == null) {
			DebugLog.INFO.println("Waring!! 无效的技能资源！！！！");
			return;
		}
		// Resets the slide so a reused instance starts again from its origin.
		tempMove = 0;
		// Must be assigned before addResource, which picks the loop mode from it.
		skillType = skill.getSkillEffect().getAttackRangeType();
		setSkillID(skill.getSkillId());
		addResource(skill.getAnuID(), skill.getImageID());
		// Only range type 2 moves, and it slides as far as the skill's X range.
		setIsmove(skillType == 2 ? true : false);
		setMaxMove(skill.getSkillEffect().getAttackRangeX());
		roop = skill.getSkillEffect().getTimeSinTime();

		// Replaces the cooldown timer on the skill's effect whenever the value is positive.
		CDTime = skill.getSkillEffect().getMagicCd();
		setCDTime(skill, CDTime);

	}

	private QSprite addResource(int anuID, int pngID) {
		spriteSkill = ResourcesPool.CreatQsprite(4, anuID + "", new String[] { pngID + "" }, "skill");
		if (spriteSkill == null) {
			DebugLog.INFO.println("Warning!! 添加资源：未找到资源 技能资源");
			return null;
		}
		if (spriteSkill.getData() == null) {
			DebugLog.INFO.println("Warning!! sprite.getData() == null || sprite.getPng() == null");
			return null;
		}
		// Type 0, or type 2 with an X range under 100, gets offset 1; type 1 gets -1; type 2 with
		// a range of exactly 100 gets -1 plus a loop start frame; type 2 above 100 gets no loop
		// setting.
		if (skillType == 0
				|| (skillType == 2 && skill.getSkillEffect().getAttackRangeX() < 100)) {
			spriteSkill.setLoopOffset(1);
		} else if (skillType == 1) {
			spriteSkill.setLoopOffset(-1);
		} else if (skillType == 2 && skill.getSkillEffect().getAttackRangeX() == 100) {
			spriteSkill.setLoopOffset(-1);
			spriteSkill.setLoopStartFrame(1, skill.getRepeatPictureIndex());
		}
		spriteSkill.setAnimation(getAnimationID(direction));
		return spriteSkill;
	}

	/**
	 * 获取技能朝向
	 */
	public byte getSkillDirection() {
		return direction;
	}

	private int getAnimationID(byte _direction) {
		return direction;
	}

	public void updateSkill() {
		if (spriteSkill != null && spriteSkill.getData() != null && spriteSkill.getAnimation() >= 0) {
			// The sprite advances only on even run counts, so it plays at half the tick rate,
			// while movement and timers update on every call.
			if (VariableUtil.iRunCount % 2 == 0) {
				spriteSkill.update();
			}
			updateMove();
			if (checkSpriteDone()) {
				setSpriteDone();
				// After the end is signalled the sprite is dropped, so later draws skip it and
				// getCurFrame returns -1.
				spriteSkill = null;
			}

		}
		// Both timer updates run even when there is no sprite.
		updateEffectTime();
		updateCDtime();
	}

	public void cleanSprite() {
		if (spriteSkill != null) {
			// Unlike the drop in updateSkill, this also releases the sprite's memory.
			spriteSkill.releaseMemory();
			spriteSkill = null;
		}
	}

	private void setSpriteDone() {
		QSprite Sprite = spriteSkill;
		if (Sprite != null) {
			Sprite.notifyEndOfAnimation();
		}
	}

	public void drawSkill(Canvas canvas) {
		if (isMove) {
			// Stored coordinates are logical and are multiplied by the screen ratios here.
			moveSkill(canvas, drawX * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,
					drawY * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		} else {
			drawSkill(canvas, drawX * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,
					drawY * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		}
	}

	public void drawSkill(Canvas canvas, float _x, float _y) {
		if (spriteSkill != null && spriteSkill.getData() != null && spriteSkill.getAnimation() >= 0) {
			// Nothing is drawn when either scaled coordinate is below -20.
			if (_x < -20 || _y < -20) {
			} else {
				spriteSkill.drawAnimation(canvas, _x, _y);
			}
		}
	}

	private void moveSkill(Canvas canvas, float _x, float _y) {
		if (skill == null) {
			return;
		}
		if (isMove && spriteSkill != null && spriteSkill.getData() != null && spriteSkill.getAnimation() >= 0) {
			if (_x < -20 || _y < -20) {
			} else {
				// The slide offset is added after scaling, so it is in screen units.
				spriteSkill.drawAnimation(canvas, tempMove + _x, _y);
			}
		}
	}

	public boolean checkSpriteDone() {
		return spriteSkill != null ? spriteSkill.bActionDone() : false;
	}

	/**
	 * With direction 1, maxMove 35 and speed 10, the offset goes 10, 20, 30, 40, is clamped to 35
	 * on the fourth update, and the end is signalled; other directions do not move.
	 */
	private void updateMove() {
		if (isMove) {
			if (direction == 0) {
				tempMove -= moveSpeed;
				if (tempMove <= -maxMove) {
					tempMove = -maxMove;
					spriteSkill.notifyEndOfAnimation();
				}
			} else if (direction == 1) {
				tempMove += moveSpeed;
				if (tempMove >= maxMove) {
					tempMove = maxMove;
					if (spriteSkill != null) {
						spriteSkill.notifyEndOfAnimation();
					}
				}
			}

		}
	}

	private void setCDTime(SkillConfig skill, int time) {
		// A zero or negative cooldown creates no timer and leaves any existing one in place.
		if (time > 0) {
			long _time = time;
			skill.getSkillEffect().CDTime = new CountdownTimer(_time);
		}
	}

	private void updateCDtime() {
		if (skill == null) {
			return;
		}
		if (skill.getSkillEffect().CDTime != null) {
			skill.getSkillEffect().CDTime.start();
			int time = (int) skill.getSkillEffect().CDTime.getSurplusMillis();
			// Once the remaining time hits zero the timer is cleared from the effect, which ends
			// the cooldown.
			if (time <= 0) {
				skill.getSkillEffect().CDTime = null;
			}
		}
	}

	private void setEffectTime(SkillConfig skill, int time) {
		if (effectTime > 0) {
			long _time = time * 1000;
			skill.getSkillEffect().effectTime = new CountdownTimer(_time);
		}
	}

	private void updateEffectTime() {
		if (skill == null) {
			return;
		}
		if (spriteSkill != null) {
			// This local count is compared against the configured limit held in the field of the
			// same name.
			int roop = spriteSkill.getiLoopCount();
			if (this.roop > 0 && roop >= this.roop) {
				this.roop = 0;
				if (spriteSkill != null) {
					spriteSkill.notifyEndOfAnimation();
					spriteSkill = null;
				}
			}
		}
	}

	private void setMaxMove(int maxMove) {
		this.maxMove = maxMove;
	}

	private void setIsmove(boolean isMove) {
		this.isMove = isMove;
	}

	public SkillsAnimation getClone() {
		// The copy shares the same SkillConfig and rebuilds its own sprite, so its setSkill also
		// replaces that config's cooldown timer; the role ID and slide progress are not copied.
		SkillsAnimation skillanim = new SkillsAnimation();
		skillanim.setSkill(this.getSkillData(), this.getSkillDirection());
		skillanim.setDrawPositon(getDrawX(), getDrawY());
		skillanim.setSkillID(getSkillID());
		return skillanim;
	}

}
