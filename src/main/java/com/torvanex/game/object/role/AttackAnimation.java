/*
 * Wraps one skill sprite for a fight. addResource builds it from image names, then the owner calls
 * updateSkill each tick, drawSkill to paint it, and checkSpriteDone to learn when the action has
 * finished. If the fight window (id 2) already holds an animation with the same key, the new
 * sprite is built with that animation's image list. HP, attack type, the double value, role id and
 * shake flag are only held for callers.
 */
package com.torvanex.game.object.role;

import android.graphics.Canvas;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.Windows;

/**
 * Skill animation played during a fight.
 */
public class AttackAnimation {
	/**
	 * Null until addResource runs and again after cleanSprite; the update, draw, action and query
	 * methods check for null, so with no sprite they do nothing or return -1 or false.
	 */
	private QSprite spriteSkill;
	private int iDouble;

	public int drawX;
	public int drawY;
	public String strAnu;
	private int idRole;
	private boolean bShake;
	// 技能的类型
	private int iAttackType;
	private int iHp;

	public void setAttackType(int iType) {
		iAttackType = iType;
	}

	public int getAttackType() {
		return iAttackType;
	}

	public void setHp(int ihp) {
		iHp = ihp;
	}

	public int getHp() {
		return iHp;
	}

	public void setDouble(int iDoble) {
		iDouble = iDoble;
	}

	public int getDouble() {
		return iDouble;
	}

	public int getDrawX() {
		return drawX;
	}

	public void setDrawPositon(int iPositionX, int iPositionY) {
		drawX = iPositionX;
		drawY = iPositionY;
	}

	public int getCurFrame() {
		return spriteSkill != null ? spriteSkill.getCurrentFrame() : -1;
	}

	public QSprite getSkillQsprite() {
		return spriteSkill;
	}

	/**
	 * 攻击方的攻击动画
	 * 
	 * @param id
	 *            动画编号
	 * @param strRes
	 *            以逗号分隔的图片资源
	 * @return
	 */
	public QSprite addResource(int id, String strRes) {
		// Key used to match other animations already in the fight window; for example id 12 gives
		// "12".
		strAnu = id + "";
		QSprite sprite = null;
		String pngId[] = Common.parseStringBySeparator(strRes, ',');
		// Window id 2 is cast to NewFightMap; when it is absent the lookup is skipped and the
		// sprite is created on its own below.
		NewFightMap attackMap = (NewFightMap) Windows.getInstance().getWindowByID(2);
		if (null != attackMap) {
			for (int index = 0; index < attackMap.attackAnimationList.size(); index++) {
				AttackAnimation atm = attackMap.attackAnimationList.get(index);
				if (null != atm && atm.strAnu.equals(strAnu)) {
					spriteSkill = ResourcesPool.CreatQsprite(4, id + "", pngId, atm
							.getSkillQsprite().imgList, "skill");
					break;
				}
			}
		}
		// Runs only when no match filled the field; a sprite still held from an earlier call also
		// skips this step, so call cleanSprite before reloading.
		if (spriteSkill == null) {
			spriteSkill = ResourcesPool.CreatQsprite(4, id + "", pngId, "skill");
		}

		if (spriteSkill == null) {
			DebugLog.INFO.println("Warning!! 添加资源：未找到资源 技能资源");
		} else if (spriteSkill.getData() == null) {
			DebugLog.INFO.println("Warning!! sprite.getData() == null || sprite.getPng() == null");
		} else {
			// 默认是播放状态
			spriteSkill.setAnimation(0);
			sprite = spriteSkill;
		}
		return sprite;
	}

	/**
	 * 防御方的攻击动画
	 * 
	 * @param anu
	 *            动画编号
	 * @param png
	 *            图片资源
	 * @return
	 */
	public QSprite addResource(String anu, String[] png) {
		strAnu = anu;
		QSprite sprite = null;
		// Same lookup as the attacker overload, but against defAnimationList and with the
		// "ui_menu" resource group instead of "skill".
		NewFightMap warMap = (NewFightMap) Windows.getInstance().getWindowByID(2);
		if (null != warMap) {
			for (int index = 0; index < warMap.defAnimationList.size(); index++) {
				AttackAnimation atm = warMap.defAnimationList.get(index);
				if (null != atm && atm.strAnu.equals(strAnu)) {
					spriteSkill = ResourcesPool.CreatQsprite(4, anu, png, atm
							.getSkillQsprite().imgList, "ui_menu");
					break;
				}
			}
		}

		if (spriteSkill == null) {
			spriteSkill = ResourcesPool.CreatQsprite(4, anu, png, "ui_menu");
		}

		if (spriteSkill == null) {
			DebugLog.INFO.println("Warning!! 添加资源：未找到资源 技能资源");
		} else if (spriteSkill.getData() == null) {
			DebugLog.INFO.println("Warning!! sprite.getData() == null || sprite.getPng() == null");
		} else {
			// 默认是播放状态
			spriteSkill.setAnimation(0);
			sprite = spriteSkill;
		}
		return sprite;
	}

	// 更新技能
	public void updateSkill() {
		if (spriteSkill != null) {
			spriteSkill.update();
		}
	}

	/**
	 * After this, getCurFrame returns -1 and checkSpriteDone returns false until addResource runs
	 * again.
	 */
	public void cleanSprite() {
		if (spriteSkill != null) {
			spriteSkill.releaseMemory();
			spriteSkill = null;
		}
	}

	// 终止技能表演
	private void setSpriteDone() {
		QSprite Sprite = spriteSkill;
		if (Sprite != null) {
			Sprite.notifyEndOfAnimation();
		}
	}

	// 画技能
	public void drawSkill(Canvas g) {
		drawSkill(g, drawX, drawY);
	}

	/**
	 * 绘制指定坐标
	 * 
	 * @param g
	 * @param skillDrawXOffset
	 * @param skillDrawYOffset
	 */
	public void drawSkill(Canvas g, float skillDrawXOffset, float skillDrawYOffset) {
		// Paints only when data is loaded and an animation index is set, meaning not negative; a
		// successful addResource sets index 0.
		if (spriteSkill != null && spriteSkill.getData() != null && spriteSkill.getAnimation() >= 0) {
			spriteSkill.drawAnimation(g, skillDrawXOffset, skillDrawYOffset);
		}
	}

	/**
	 * 播放指定动作
	 * 
	 * @param idAnimation
	 */
	public void setAction(int idAnimation) {
		if (spriteSkill != null) {
			spriteSkill.setAnimation(idAnimation);
		}
	}

	public boolean checkSpriteDone() {
		// False when no sprite is held, so an animation that was never loaded never reports done.
		return (spriteSkill != null && spriteSkill.bActionDone());
	}

	public void setRoleId(int idRole) {
		this.idRole = idRole;
	}

	public int getRoleId() {
		return this.idRole;
	}

	public void setShake(boolean shake) {
		this.bShake = shake;
	}

	public boolean getShake() {
		return this.bShake;
	}
}
