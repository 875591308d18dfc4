/*
 * Holds a role's effective combat stats as a changeable snapshot. The constructor sets attack,
 * defence and HP by adding each base value from the role's rolePro to its bonus, and copies the
 * crit odds. Attack speed, move speed and cooldown start at zero until they are set.
 */
package com.torvanex.game.object.role;

//类说明：属性效果
public class EffectProperty {
    private int effectHp;// 血量效果加成
    private int effectAtk;// 攻击效果加成
    private int effectDef;// 防御效果加成
    private int effectAtkSpeed;// 攻击速度效果加成
    private int effectMoveSpeed;// 移动速度加成
    private int effectCrit;// 暴击率加成
    
    private int effectCDTime;// 冷却时间
    private SuperRole spuerRole = null;
    /**
     * With a null role every field stays 0 and no role is stored. For example, atk 100 with atkAdd
     * 20 gives effectAtk 120; HP is current HP plus the HP bonus.
     */
    public EffectProperty(SuperRole superRole){
        if(superRole != null){
            effectAtk = superRole.rolePro.getAtk() + superRole.rolePro.getAtkAdd();
            effectDef = superRole.rolePro.getDef() + superRole.rolePro.getDefAdd();
            effectHp = superRole.rolePro.getCurrentHP() + superRole.rolePro.getHpAdd();
            effectCrit = superRole.rolePro.getCritOdds();
            spuerRole = superRole;
        }   
    }
    
    public int getEffectAtk(){
        return effectAtk;
    }
    public void setEffectAtk(int  atk){
        effectAtk = atk;
    }
    
    public int getEffectDef(){
        return effectDef;
    }
    public void setEffectDef(int  def){
        effectDef = def;
    }

    public int getEffectHp(){
        return effectHp;
    }
    public void setEffectHp(int  hp){
        effectHp = hp;
    }
    
    /**
     * Always 1000, whatever effectAtkSpeed holds; this equals ROLE_PERSENT_SPEED_NORMAL, the
     * per-mille normal speed in IRoleDefine.
     */
    public int getEffectAtkSpeedRatio(){
    	return 1000;
    }
    public int getEffectAtkSpeed(){
        return effectAtkSpeed;
    }
    public void setEffectAtkSpeed(int  speed){
        effectAtkSpeed = speed;
    }
    
    public int getEffectMoveSpeed(){
        return effectMoveSpeed;
    }
    public void setEffectMoveSpeed(int  speed){
        effectMoveSpeed = speed;
    }
    
    public int getEffectCrit(){
        return effectCrit;
    }
    public void setEffectCrit(int  crit){
        effectCrit = crit;
    }
    
    public int getEffectCDTime(){
        return effectCDTime;
    }
    public void setEffectCDTime(int  cdTime){
        effectCDTime = cdTime;
    }
    
}
