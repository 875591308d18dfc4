/*
 * Base state for one role standing on the screen. It holds the action and direction state, the
 * role's skills, the skills that hit it, its bullets and its floating damage numbers, and it draws
 * the life bar and name. Many methods are empty hooks for subclasses: setAnimation runs
 * setActionState then setActionSequence, and addHurtSkill calls skillHurtJudge after recording a
 * hit. addValue is not created here and must be assigned before addAttackNum or drawAddValue are
 * used.
 */
package com.torvanex.game.object.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.Bullet;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.FightValue;
import com.torvanex.game.tool.TrackingTrajectory;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 类描述： 该类用来管理站在屏幕上的一个实例。
 */
public class SuperRole {
    /**
     * Shared by all roles; the first constructor loads the bitmap and later ones reuse it.
     */
    private static Bitmap[] bFlood = new Bitmap[1];
    public QSprite sprInstance;
    /**
     * -1 means no animation is selected.
     */
    public int sprAnimation = -1;

    public int btAttackFrame;
    /**
     * Passed as the x offset of each new FightValue.
     */
    public int fightValueOffsetX = 0;
    public int fightValueOffsetY = -40;

    public int iDelay = 1;
    public int iAttackDelayTime = -1;
    public boolean bExcuteAttackDelayTime = false;
    public byte faceDirection;
    public byte nowAction;
    public int nowActionFrame;
    public byte nowAnimState;
    /**
     * Filled by switchActionState with the values being replaced.
     */
    public byte oldAction;
    public byte oldDirection;

    public Vector<FightValue> addValue;

    public Vector<TrackingTrajectory> trajectory;

    public RoleProperty rolePro;

    public static Paint paint = new Paint();

    /** 所有技能 */
    private ArrayList<SkillConfig> roleSkill;
    /** 当前技能 */
    private SkillConfig currentSkill;

    /** 受伤技能 */
    private ArrayList<SkillConfig> hurtSkillList;

    private EffectProperty effectProperty;

    private ArrayList<Bullet> bulletList = new ArrayList<Bullet>();

    private int hpRectWidth = 50;

    private int hpRectHeight = 5;

    /**
     * Each role gets its own RoleProperty, created with a back reference to this role.
     */
    public SuperRole() {
        rolePro = new RoleProperty(this);
        if (bFlood[0] == null) {
            bFlood[0] = QSprite.CreatBitmap("ui_menu/xue.png");
        }
    }

    public void setAnimation() {
        setActionState();
        setActionSequence();
    }

    public int getCurFrame() {
        return -1;
    }

    /**
     * 获取动作帧
     */
    public int getAttackFrame() {
        return btAttackFrame;
    }

    /**
     * 设置攻击动画帧
     */
    public void setAttackFrame(int _attackFrame) {
        btAttackFrame = _attackFrame;
    }

    public byte getActionState() {
        return nowAnimState;
    }

    public boolean isPlayDone() {
        return false;
    }

    public void switchActionState(byte action, byte direction) {
        oldAction = nowAction;
        nowAction = action;
        oldDirection = faceDirection;
        faceDirection = direction;

    }

    public void setAliveRole() {
    }

    public void setAction(byte direction, byte action) {
    }

    public void update() {
    }

    public void drawModel(Canvas _canvas) {
    }

    public void setActionSequence() {
    }

    public void setActionState() {
    }

    /**
     * @param skill
     *            添加技能
     */
    public void addSkillList(SkillConfig skill) {
        // The list is created even when the skill is null, so getRoleSkillList returns an empty
        // list rather than null after any call.
        if (roleSkill == null) {
            roleSkill = new ArrayList<SkillConfig>();
        }
        if (skill != null) {
            if (roleSkill != null && !roleSkill.isEmpty()) {
                for (int i = 0; i < roleSkill.size(); i++) {
                    SkillConfig _temp = roleSkill.get(i);
                    // Skills are unique by ID: if ID 5 is already held, another config with ID 5
                    // is ignored; insertSkill is the way to replace it.
                    if (_temp != null && _temp.getSkillId() == skill.getSkillId()) {
                        return;
                    }
                }
            }
            if (!roleSkill.contains(skill)) {
                roleSkill.add(skill);
            }
        }
    }

    /**
     * @param skill
     *            替换技能
     */
    public void insertSkill(SkillConfig skill) {
        // Only replaces an entry with the same ID and never adds; the skill must be non-null when
        // the list has entries.
        if (roleSkill != null && !roleSkill.isEmpty()) {
            for (int i = 0; i < roleSkill.size(); i++) {
                SkillConfig _temp = roleSkill.get(i);
                if (_temp != null && _temp.getSkillId() == skill.getSkillId()) {
                    roleSkill.set(i, skill);
                    return;
                }
            }
        }
    }

    /**
     * @return 技能列表
     */
    public ArrayList<SkillConfig> getRoleSkillList() {
        return roleSkill;
    }

    /**
     * @param skill
     *            当前技能
     */
    public void setCurrentSkill(SkillConfig skill) {
        currentSkill = skill;
    }

    /**
     * @return 当前技能
     */
    public SkillConfig getCurrentSkill() {
        return currentSkill;
    }

    /**
     * @param skillCon
     *            添加受击技能
     */
    public void addHurtSkill(SkillConfig skillCon) {
        if (hurtSkillList == null) {
            hurtSkillList = new ArrayList<SkillConfig>();
        }
        if (skillCon != null) {
            // Duplicates are detected with contains, but skillHurtJudge still runs for a repeated
            // hit.
            if (!hurtSkillList.contains(skillCon)) {
                hurtSkillList.add(skillCon);
            }
            skillHurtJudge();
        }

    }

    /**
     * 技能受击判断
     */
    public void skillHurtJudge() {
    }

    /**
     * 返回受伤技能
     */
    public ArrayList<SkillConfig> getHurtSkillList() {
        return hurtSkillList;
    }

    /**
     * 删除受伤技能
     */
    public void removeHurtSkill(int skillID) {
        if (hurtSkillList != null && !hurtSkillList.isEmpty()) {
            // Removes only the first matching entry; all entries must be non-null.
            for (int i = 0; i < hurtSkillList.size(); i++) {
                SkillConfig skill = hurtSkillList.get(i);
                if (skill.getSkillId() == skillID) {
                    hurtSkillList.remove(i);
                    return;
                }
            }
        }
    }

    public void addAttackNum(int iHp, byte effByte) {
        // The height is capped at 200: a model of 250 uses 200 and one of 150 uses 150. The
        // direction byte is the inverse of faceDirection, 1 for 0 and 0 otherwise.
        if (rolePro.getModelHeight() > 200f) {
            addValue.addElement(new FightValue(
                    (byte) 21,
                    (byte) (faceDirection == 0 ? 1 : 0), effByte, iHp,
                    fightValueOffsetX, 200));
        } else {
            addValue.addElement(new FightValue(
                    (byte) 21,
                    (byte) (faceDirection == 0 ? 1 : 0), effByte, iHp,
                    fightValueOffsetX, (int) rolePro.getModelHeight()));
        }
    }

    public void updateAttackHp() {
        if (addValue != null) {
            int k = 0;
            while (k < addValue.size()) {
                // A FightValue whose update returns false is removed; k advances only for kept
                // entries, so none are skipped after a removal.
                if (addValue.elementAt(k).update() == false) {
                    addValue.removeElementAt(k);
                } else {
                    k++;
                }
            }
        }
    }

    public void drawAddValue(Canvas canvas, int x, int y) {
        for (int k = 0; k < this.addValue.size(); k++) {
            FightValue value = this.addValue.elementAt(k);
            // Each value is drawn shifted left by its own startX.
            value.paint(canvas, x - value.startX, y);
        }
    }

    public void removeAddValue() {
        if (addValue != null) {
            addValue.removeAllElements();
        }
    }

    public EffectProperty geteffectProperty() {
        // Created on first request and reused afterwards.
        if (effectProperty == null) {
            effectProperty = new EffectProperty(this);
        }
        return effectProperty;
    }

    public void addBullet(Bullet bullet) {
        if (bulletList == null) {
            bulletList = new ArrayList<Bullet>();
        }
        bulletList.add(bullet);
    }

    public void removeBullet(int targetID) {
        // Removes only the first bullet aimed at this target ID.
        if (bulletList != null && !bulletList.isEmpty()) {
            for (int i = 0; i < bulletList.size(); i++) {
                Bullet _bullet = bulletList.get(i);
                if (_bullet != null) {
                    if (_bullet.getIdTarget() == targetID) {
                        bulletList.remove(i);
                        return;
                    }

                }
            }
        }
    }

    public void showRoleHp(Canvas canvas, float x, float y, int hp, int maxHp, int iMatrixType) {
        // Guards the hp/maxHp division; with hp 30 and maxHp 120 the bar is drawn at 0.25.
        if (maxHp <= 0) return;
        // 死亡状态不显示血条
        if (nowAnimState != 9) {
            // A position above the screen is moved down to y 100.
            if (y < 0) {
                y = 100;
            }
            DrawBase.drawLifebar(canvas, (float) hp / maxHp, (int) x, (int) y, iMatrixType);
        }
    }

    public void drawName(Canvas canvas, float x, float y) {
        if (y < 0) {
            y = 100;
        }
        // The text colour comes from the role's colour value mapped through Common.getHeroColor.
        DrawBase.drawText(canvas, rolePro.getNickname(), x, y, 20, Common.getHeroColor(rolePro.getColor()),
                17);
    }

    public ArrayList<Bullet> getBullet() {
        // Returns the live list, so changes made by callers affect this role.
        return bulletList;
    }
}
