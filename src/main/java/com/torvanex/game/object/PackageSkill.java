/*
 * Holds one skill entry's ids and byte flags together with a list of SkillConfig details keyed by
 * skill id. The list is created lazily by setSkillInformation, which replaces an entry with the
 * same skill id or appends a new one.
 */
package com.torvanex.game.object;

import java.util.ArrayList;

public class PackageSkill {

    /** 编号  也就是服务端设置的主键ID 跟数据库里的一致*/
    private int id;
    /** 技能编号 */
    private int skillId;
    /** 是否可用  0为不可用  1为可用 */
    private byte canUse;
    private int bagIndex;

    /**
     * 有效技能
     */
    private byte valid;
    private byte isEquip;
    /**
     * 相关技能信息
     */
    private ArrayList<SkillConfig> skillInformation;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getSkillId() {
        return skillId;
    }
    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }
    public byte getCanUse() {
        return canUse;
    }
    public void setCanUse(byte canUse) {
        this.canUse = canUse;
    }
    public int getBagIndex() {
        return bagIndex;
    }
    public void setBagIndex(int bagIndex) {
        this.bagIndex = bagIndex;
    }
    public byte getValid() {
        return valid;
    }
    public void setValid(byte valid) {
        this.valid = valid;
    }
    /**
     * Returns null until setSkillInformation has run once, even if it was called with null. After
     * that it returns the live list, so changes made by a caller show up here.
     */
    public ArrayList<SkillConfig> getSkillInformation() {
        return skillInformation;
    }
    /**
     * Example: with skills 5 and 7 stored, passing id 7 replaces the second entry and passing id 9
     * appends a third. Passing null only makes sure the list exists.
     */
    public void setSkillInformation(SkillConfig _skill) {
        if(skillInformation == null){
            skillInformation = new ArrayList<SkillConfig>();
        }
        if(_skill != null){
            if(skillInformation.isEmpty()){
                skillInformation.add(_skill);
            }
            else{
                // 同一技能则替换, 否则追加
                boolean _found = false;
                SkillConfig _temp;
                for (int i = 0; i < skillInformation.size(); i++) {
                    _temp = skillInformation.get(i);
                    // The loop stops at the first match, so the list keeps at most one entry per
                    // skill id as long as it is filled only through this method.
                    if(_temp.getSkillId() == _skill.getSkillId()){
                        skillInformation.set(i, _skill);
                        _found = true;
                        break;
                    }
                }
                if(!_found){
                    skillInformation.add(_skill);
                }
            }
        }
    }
    public byte getEquip() {
        return isEquip;
    }
    public void setEquip(byte isEquip) {
        this.isEquip = isEquip;
    }
}
