/*
 * Holds one skill's settings as plain fields read and written through accessors, plus an optional
 * SkillEffect. These include ids, a bag index, current and full level, level requirements,
 * parallel wood, sliver, coin and cash amounts for the pay, upNeed, use and saleget groups,
 * durability, image and animation ids, an icon, a name and a description. Callers fill an instance
 * one setter at a time. cloneSkillConfig then builds a separate copy whose effect is cloned as
 * well, so edits to the copy's effect leave the original alone.
 */
package com.torvanex.game.object;

public class SkillConfig {

	private int skillId;
	private int bagIndex;
	private int skillLeve;
	private int fullSkillLevel;
	private int effectId;
	private int learnLevel;
	private byte heroCanUse;
	/**
	 * None of the pay, upNeed, use or saleget amounts are checked for sign or bound. Zero and
	 * negative values are stored and cloned unchanged.
	 */
	private int payWood;
	private int paySliver;
	private int paysCoinr;
	private int payCash;
	private int upNeedLevel;
	private int upNeedWood;
	private int upNeedSliver;
	private int upNeedCoinr;
	private int upNeedyCash;
	private int durable;
	private int useWood;
	private int useSliver;
	private int useCoin;
	private int useCash;
	private int salegetWood;
	private int salegetSliver;
	private int salegetCoin;
	private int salegetCash;
	private int imageID;
	private int anuID;
	private int icon;
	private String description;
	private int holdingTime;
	private String skillName;
	/**
	 * Stays null until addSkillEffect is called, so readers of getSkillEffect must allow for null,
	 * as cloneSkillConfig does.
	 */
	private SkillEffect skillEffect;
	private int hurtPictureIndex;
	private int repeatPictureIndex;
	private int useID;
	
	
	
	
	
	public int getUseID() {
		return useID;
	}
	public void setUseID(int useID) {
		this.useID = useID;
	}
	public int getRepeatPictureIndex() {
		return repeatPictureIndex;
	}
	public void setRepeatPictureIndex(int repeatPictureIndex) {
		this.repeatPictureIndex = repeatPictureIndex;
	}
	public int getHurtPictureIndex() {
		return hurtPictureIndex;
	}
	public void setHurtPictureIndex(int hurtPictureIndex) {
		this.hurtPictureIndex = hurtPictureIndex;
	}
	/**
	 * Replaces any effect already held, because only one is kept. The given object is stored by
	 * reference, so later changes made through the caller's reference show up here.
	 */
	public void addSkillEffect(SkillEffect _skillEffect) {
		this.skillEffect = _skillEffect;
	}
	public SkillEffect getSkillEffect() {
		return this.skillEffect;
	}
	public int getBagIndex() {
		return bagIndex;
	}
	public void setBagIndex(int bagIndex) {
		this.bagIndex = bagIndex;
	}
	public int getSkillId() {
		return skillId;
	}
	public void setSkillId(int skillId) {
		this.skillId = skillId;
	}
	public String getSkillName() {
		return skillName;
	}
	public void setSkillName(String skillName) {
		this.skillName = skillName;
	}
	public int getHoldingTime() {
		return holdingTime;
	}
	public void setHoldingTime(int holdingTime) {
		this.holdingTime = holdingTime;
	}
	public int getSkillLeve() {
		return skillLeve;
	}
	public void setSkillLeve(int skillLeve) {
		// No range check is done: any int is stored, including values above fullSkillLevel, and
		// nothing in this class keeps the two in order.
		this.skillLeve = skillLeve;
	}
	public int getFullSkillLevel() {
		return fullSkillLevel;
	}
	public int getImageID() {
		return imageID;
	}
	public void setImageID(int imageID) {
		this.imageID = imageID;
	}
	public int getAnuID() {
		return anuID;
	}
	public void setAnuID(int anuID) {
		this.anuID = anuID;
	}
	public void setFullSkillLevel(int fullSkillLevel) {
		this.fullSkillLevel = fullSkillLevel;
	}
	public int getEffectId() {
		return effectId;
	}
	public void setEffectId(int effectId) {
		this.effectId = effectId;
	}
	public int getLearnLevel() {
		return learnLevel;
	}
	public void setLearnLevel(int learnLevel) {
		this.learnLevel = learnLevel;
	}
	public byte getHeroCanUse() {
		return heroCanUse;
	}
	/**
	 * Any byte is accepted; this class gives no value a special meaning.
	 */
	public void setHeroCanUse(byte heroCanUse) {
		this.heroCanUse = heroCanUse;
	}
	public int getPayWood() {
		return payWood;
	}
	public void setPayWood(int payWood) {
		this.payWood = payWood;
	}
	public int getPaySliver() {
		return paySliver;
	}
	public void setPaySliver(int paySliver) {
		this.paySliver = paySliver;
	}
	public int getPaysCoinr() {
		return paysCoinr;
	}
	public void setPaysCoinr(int paysCoinr) {
		this.paysCoinr = paysCoinr;
	}
	public int getPayCash() {
		return payCash;
	}
	public void setPayCash(int payCash) {
		this.payCash = payCash;
	}
	public int getUpNeedLevel() {
		return upNeedLevel;
	}
	public void setUpNeedLevel(int upNeedLevel) {
		this.upNeedLevel = upNeedLevel;
	}
	public int getUpNeedWood() {
		return upNeedWood;
	}
	public void setUpNeedWood(int upNeedWood) {
		this.upNeedWood = upNeedWood;
	}
	public int getUpNeedSliver() {
		return upNeedSliver;
	}
	public void setUpNeedSliver(int upNeedSliver) {
		this.upNeedSliver = upNeedSliver;
	}
	public int getUpNeedCoinr() {
		return upNeedCoinr;
	}
	public void setUpNeedCoinr(int upNeedCoinr) {
		this.upNeedCoinr = upNeedCoinr;
	}
	public int getUpNeedyCash() {
		return upNeedyCash;
	}
	public void setUpNeedyCash(int upNeedyCash) {
		this.upNeedyCash = upNeedyCash;
	}
	public int getDurable() {
		return durable;
	}
	public void setDurable(int durable) {
		// Nothing in this class changes the value after it is set; it is only read back and
		// cloned.
		this.durable = durable;
	}
	public int getUseWood() {
		return useWood;
	}
	public void setUseWood(int useWood) {
		this.useWood = useWood;
	}
	public int getUseSliver() {
		return useSliver;
	}
	public void setUseSliver(int useSliver) {
		this.useSliver = useSliver;
	}
	public int getUseCoin() {
		return useCoin;
	}
	public void setUseCoin(int useCoin) {
		this.useCoin = useCoin;
	}
	public int getUseCash() {
		return useCash;
	}
	public void setUseCash(int useCash) {
		this.useCash = useCash;
	}
	public int getSalegetWood() {
		return salegetWood;
	}
	public void setSalegetWood(int salegetWood) {
		this.salegetWood = salegetWood;
	}
	public int getSalegetSliver() {
		return salegetSliver;
	}
	public void setSalegetSliver(int salegetSliver) {
		this.salegetSliver = salegetSliver;
	}
	public int getSalegetCoin() {
		return salegetCoin;
	}
	public void setSalegetCoin(int salegetCoin) {
		this.salegetCoin = salegetCoin;
	}
	public int getSalegetCash() {
		return salegetCash;
	}
	public void setSalegetCash(int salegetCash) {
		this.salegetCash = salegetCash;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Copies every field of this class into a new instance by value. Strings are shared
	 * references, which is harmless because Java strings are immutable. A field added to the class
	 * must also get a setter call here, or copies will silently carry its default value.
	 */
	public SkillConfig cloneSkillConfig() {
		SkillConfig skill = new SkillConfig();
		skill.setSkillId(this.skillId);
		skill.setSkillName(this.skillName);
		skill.setHoldingTime(this.holdingTime);
		skill.setBagIndex(this.bagIndex);
		skill.setSkillLeve(this.skillLeve);
		skill.setFullSkillLevel(this.fullSkillLevel);
		skill.setEffectId(this.effectId);
		skill.setLearnLevel(this.learnLevel);
		skill.setHeroCanUse(this.heroCanUse);
		skill.setPayWood(this.payWood);
		skill.setPaySliver(this.paySliver);
		skill.setPaysCoinr(this.paysCoinr);
		skill.setPayCash(this.payCash);
		skill.setUpNeedLevel(this.upNeedLevel);
		skill.setUpNeedWood(this.upNeedWood);
		skill.setUpNeedSliver(this.upNeedSliver);
		skill.setUpNeedCoinr(this.upNeedCoinr);
		skill.setUpNeedyCash(this.upNeedyCash);
		skill.setDurable(this.durable);
		skill.setUseWood(this.useWood);
		skill.setUseSliver(this.useSliver);
		skill.setUseCoin(this.useCoin);
		skill.setUseCash(this.useCash);
		skill.setSalegetWood(this.salegetWood);
		skill.setSalegetSliver(this.salegetSliver);
		skill.setSalegetCoin(this.salegetCoin);
		skill.setSalegetCash(this.salegetCash);
		skill.setHurtPictureIndex(this.hurtPictureIndex);
		skill.setRepeatPictureIndex(this.repeatPictureIndex);
		skill.setUseID(this.useID);
		skill.setImageID(this.imageID);
		skill.setAnuID(this.anuID);
		skill.setIcon(this.icon);
		skill.setDescription(this.description);
		// The effect gets its own copy, so changes to one skill's effect do not reach the other.
		// When there is no effect, the copy's stays null. The copy's effect starts with null
		// timers because cloneSkilleffect does not copy them.
		if(getSkillEffect() != null){
			skill.addSkillEffect(getSkillEffect().cloneSkilleffect());
		}
		return skill;
	}
	public static void checkInfo() {
		
	}
	
}
