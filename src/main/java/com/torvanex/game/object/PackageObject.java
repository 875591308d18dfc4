/*
 * Mutable holder for one inventory item's data: identity and requirement values, base combat stats
 * and their enhancement bonuses, the upgreadItem group of stats, buy, sale and repair prices in
 * several currencies, socket and type slots, and display resource IDs. Each field is read and
 * written through its own getter and setter pair, and no method reads another field, so calls can
 * come in any order. Fields start at zero or null until set. setNeedTime is the one setter that
 * filters its input; every other setter stores the value exactly as given, with no range or
 * consistency check.
 */
package com.torvanex.game.object;

public class PackageObject {


    /**
     * 道具的ID
     */
    private int itemid;
    /**
     * 道具的编号  也就是服务端设置的主键ID 跟数据库里的一致
     */
    private int index;
    /**
     * 道具的名称
     */
    private String itemname;
    /**
     * 需求等级
     */
    private int needLevel;
    /**
     * 账户绑定类型
     */
    private int bindtype;
    /**
     * 套装ID
     */
    private int itemttype;
    /**
     * 神器与等级
     */
    private int qualitylevel;
    /**
     * 开孔数
     */
    private int hole1;
    /**
     * hole2 and hole3 extend hole1 to three slots, and each holeN is paired by number with typeN.
     * Nothing here links a hole to its type, so callers must keep the numbers aligned when they
     * set them.
     */
    private int hole2;
    private int hole3;
    /**
     * 类型
     */
    private int type1;
    private int type2;
    private int type3;
    /**
     * 英雄编号
     */
    private int idHero;
    /**
     * 技能编号
     */
    private int skillid1;
    /**
     * 坠落类型
     */
    private int falling;
    /**
     * FightAtk and FightDef are kept apart from atk and def. Their bonus counterparts are
     * fightAtkAdd and fightDefAdd, and the upgreadItem group has its own pair, so updating one of
     * these never changes the others.
     */
    private int FightAtk;
    private int FightDef;
    /**
     * 道具等级
     */
    private int curAge;
    /**
     * curAge and age are independent: no method compares them, so nothing keeps curAge at or below
     * age.
     */
    private int age;

    /**
     * 基础攻击
     */
    private int atk;
    /**
     * 基础防御
     */
    private int def;
    /**
     * HP
     */
    private int hp;

    /**
     * 需要钱
     */
    private int intensifymoney;
    /**
     * 强化增加攻击
     */
    private int atkadd;
    /**
     * 强化增加防御
     */
    private int defadd;
    /**
     * 强化增加HP
     */
    private int hpadd;

    /**
     * Set by setFightAtkAdd and setFightDefAdd. Like atkadd, these are stored apart from the
     * values they add to and are never summed in this class.
     */
    private int fightAtkAdd;
    private int fightDefAdd;

    /**
     * The upgreadItem group holds a second set of stats, name, intensify level, icon and id,
     * independent of this item's own fields. Filling it does not touch atk, def, hp or the fight
     * values.
     */
    private int upgreadItemFightAtk;
    private int upgreadItemFightDef;
    private int upgreadItemAtk;
    private int upgreadItemDef;
    private int upgreadItemHp;
    private int upgreadItemIntesifyLevel;
    private String upgreadItemName;
    /**
     * upgreadItemicon and upgreadItemid are public while their neighbours are private. Code can
     * write them directly or through setUpgreadItemicon and setUpgreadItemid; both routes change
     * the same field.
     */
    public int upgreadItemicon;
    public int upgreadItemid;

    /**
     * Written by setUpdatLevel and read by getUpdateLevel, whose names differ by one letter, so
     * search for both when tracing uses.
     */
    private int updateLevel;

    /**
     * 最大强化等级
     */
    private int maxintensifynum;

    /**
     * 重数
     */
    private int iCount;

    /**
     * 强化等级
     */
    private int iIntensifyNum = 0;
    /**
     * 品质
     */
    private int iRank;
    /**
     * 卖出价格
     */
    private int iCoin;

    /**
     * 是否装备 1-对应的已装备 0-没有装备
     */
    private int isEquip;
    /**
     * 购买的金币
     */
    private int buycoin;
    /**
     * 购买折价
     */
    private int discount;
    /**
     * 卖出金币价格
     */
    private int salecoin;
    /**
     * 节点xml 索引ID
     */
    private int iPageId;
    /**
     * 类型
     */
    private int iItemTypeId;

    /**
     * 最大强化等级 加的钱
     */
    private int intensifyMaxAddMoney;
    /**
     * 最大强化等级 加成值
     */
    private int intensifyMaxAdd;
    /**
     * 课程ID
     */
    public int iCourse;

    /**
     * 英雄ID
     */
    public int needActiveNum;
    /**
     * 是否已经解锁
     */
    public int isHavest;

    private String strPropertyDes;

    /**
     * 技能编号
     */
    private int skillid2;
    /**
     * 技能编号
     */
    private int skillid3;
    /**
     * 强化科技ID 对应技能ID
     */
    private int buildingID;
    /**
     * buildingType
     * 建筑 科技类型ID  强化科技分类类型
     */
    private int buildingType;
    /**
     * 购买所需要的木材
     */
    private int buywood;
    /**
     * 购买所需的银币
     */
    private int buysliver;
    /**
     * 购买所需的元宝
     */
    private int buycash;
    /**
     * 出售获得的木材
     */
    private int salewood;
    /**
     * 出售获得的银币
     */
    private int salesliver;
    /**
     * 出售获得的元宝
     */
    private int salecash;
    /**
     * 是否可以出售
     */
    private int sellable;
    /**
     * 是否支持修理
     */
    private int repairable;
    /**
     * The fields from here to animationidTwo are documented on their getters below. Each is a
     * plain int or String that starts as 0 or null.
     */
    private int exchangeable;
    private int effecttype;
    private int effectodds;
    private int useable;
    private int disappear;
    private int dropper;
    private int durability;
    private int show;
    private int bodypart;
    private int bodypartTrue;
    private String description;
    /**
     * icon, imageid, animationid, lightid and the Two variants are stored only as ids; this class
     * loads no resources from them.
     */
    private int icon;
    private int imageid;
    private int animationid;
    private int lightid;
    private int imageidTwo;
    private int animationidTwo;

    private int vocation;
    /**
     * 攻击类型 1-近程 2-远程
     */
    private int atktype;
    /**
     * 防御类型 1-近程 2-远程
     */
    private int deftype;
    private int trait;
    /**
     * 堆叠数量
     */
    private int stackNumber;

    /**
     * movespeed, atkspeed and hit are separate from the combat stats above and from each other.
     * Their getters return them unchanged.
     */
    private int movespeed;
    private int atkspeed;
    private int hit;
    /**
     * 道具类别名称
     */
    private String typeName;
    /**
     * 修理所需的金币
     */
    private int repaircash;
    /**
     * repaircoin, repairsilver and repairwood join repaircash as one repair cost per currency,
     * mirroring the buy and sale groups. Each currency is its own field, so a value in one does
     * not affect the others.
     */
    private int repaircoin;
    private int repairsilver;
    private int repairwood;
    /**
     * 需要的时间
     */
    private long needTime;

    public void setUpdatLevel(int lv){
        this.updateLevel = lv;
    }
    public int getUpdateLevel(){
        return this.updateLevel;
    }


    /**
     * The parameter shares the field's name, so this. is what directs the write to the field.
     * Without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setFightAtk(int FightAtk){
        this.FightAtk=FightAtk;
    }
    public int getFightAtk(){
        return this.FightAtk;
    }
    public void setFightDef(int FightDef){
        this.FightDef=FightDef;
    }
    public int getFightDef(){
        return this.FightDef;
    }
    /**
     * Same shadowing pattern as setFightAtk: this. selects the field over the parameter.
     */
    public void setUpgreadItemFightAtk(int upgreadItemFightAtk) {
        this.upgreadItemFightAtk = upgreadItemFightAtk;
    }
    public int getUpgreadItemFightAtk() {
        return this.upgreadItemFightAtk;
    }
    public void setUpgreadItemFightDef(int upgreadItemFightDef) {
        this.upgreadItemFightDef = upgreadItemFightDef;
    }
    public int getUpgreadItemFightDef() {
        return this.upgreadItemFightDef;
    }
    /**
     * Accessor names drop the field's i prefix, as getCoin, getRank and getItemTypeId also do for
     * iCoin, iRank and iItemTypeId.
     */
    public void setPageId(int _iPageId) {
        this.iPageId = _iPageId;
    }
    public int getPageId() {
        return this.iPageId;
    }




    /**
     * iCoin is a separate field from salecoin, so writing one here leaves getSalecoin unchanged.
     * Callers that show a sale price must agree on which of the two they use.
     */
    public void setCoin(int iCoin) {
        this.iCoin = iCoin;
    }
    public int getCoin() {
        return this.iCoin;
    }
    public void setRank(int iRank) {
        this.iRank = iRank;
    }
    public int getRank() {
        return this.iRank;
    }
    public void setUpgreadItemIntesifyLevel(int _upgreadItemIntesifyLevel) {
        this.upgreadItemIntesifyLevel = _upgreadItemIntesifyLevel;
    }
    public int getUpgreadItemIntesifyLevel() {
        return this.upgreadItemIntesifyLevel;
    }
    public void setUpgreadItemName(String _upgreadItemName) {
        this.upgreadItemName = _upgreadItemName;
    }
    public String getUpgreadItemName() {
        return this.upgreadItemName;
    }
    public void setItemTypeId(int _iItemTypeId) {
        this.iItemTypeId = _iItemTypeId;
    }
    public int getItemTypeId() {
        return this.iItemTypeId;
    }
    public void setUpgreadItemAtk(int upgreadItemAtk) {
        this.upgreadItemAtk = upgreadItemAtk;
    }
    public int getUpgreadItemAtk() {
        return this.upgreadItemAtk;
    }
    public void setUpgreadItemDef(int upgreadItemDef) {
        this.upgreadItemDef = upgreadItemDef;
    }
    public int getUpgreadItemDef() {
        return this.upgreadItemDef;
    }
    public void setUpgreadItemHp(int upgreadItemHp) {
        this.upgreadItemHp = upgreadItemHp;
    }
    public int getUpgreadItemHp() {
        return this.upgreadItemHp;
    }
    /**
     * Writes the public field iCourse, which other code can also assign directly. The accessor
     * says CourseId while the field says iCourse.
     */
    public void setCourseId(int iCourseId) {
        this.iCourse = iCourseId;
    }
    public int getCourseId() {
        return this.iCourse;
    }
    /**
     * isHavest is public like iCourse and needActiveNum, so it may change without this setter
     * being called.
     */
    public void setIsHavest(int isHavest) {
        this.isHavest = isHavest;
    }
    public int getIsHavest() {
        return this.isHavest;
    }
    /**
     * Whatever value arrives, here named iHeroID, is stored unchanged in needActiveNum and
     * returned as is by getNeedActiveNum.
     */
    public void setNeedActiveNum(int iHeroID) {
        this.needActiveNum = iHeroID;
    }
    public int getNeedActiveNum() {
        return this.needActiveNum;
    }
    public void setUpgreadItemid(int upgreadItemid) {
        this.upgreadItemid = upgreadItemid;
    }
    public int getUpgreadItemid() {
        return this.upgreadItemid;
    }
    public void setUpgreadItemicon(int upgreadItemicon) {
        this.upgreadItemicon = upgreadItemicon;
    }
    public int getUpgreadItemicon() {
        return this.upgreadItemicon;
    }
    /**
     * intensifyMaxAddMoney and intensifyMaxAdd are stored separately from intensifymoney and the
     * atkadd group; nothing here applies them.
     */
    public void setIntensifyMaxAddMoney(int _iMoney){
        this.intensifyMaxAddMoney = _iMoney;
    }
    public int getIntensifyMaxAddMoney(){
        return this.intensifyMaxAddMoney;
    }
    public void setIntensifyMaxAdd(int _iAdd){
        this.intensifyMaxAdd = _iAdd;
    }
    public int getIntensifyMaxAdd(){
        return this.intensifyMaxAdd;
    }
    /**
     * The field is buildingID but the accessors say BuildingId. The value is stored with no lookup
     * or check.
     */
    public void setBuildingId(int _id){
        this.buildingID = _id;
    }
    public int getBuildingId(){
        return this.buildingID;
    }
    public void setBuildingType(int _type){
        this.buildingType = _type;
    }
    public int getBuildingType(){
        return this.buildingType;
    }
    /**
     * 设置最大强化等级
     */
    public void setMaxIntensityNum(int iNum){
        // Accessor names say Intensity while the fields say intensify, so search for both
        // spellings.
        this.maxintensifynum = iNum;
    }
    /**
     * 获得最大强化等级
     */
    public int getMaxIntensityNum(){
        return this.maxintensifynum;
    }
    /**
     * 设置强化等级
     */
    public void setIntensityNum(int iNum){
        // No comparison with maxintensifynum happens here. A level of 12 is stored even if the
        // maximum is 10, so any cap has to be applied before calling.
        iIntensifyNum = iNum;
    }
    /**
     * 获得强化等级
     */
    public int getIntensityNum(){
        return iIntensifyNum;
    }
    /**
     * 设置需要强制的金币
     */
    public void setIntensifyMoney(int iNum){
        // Stores the cost into intensifymoney. It is independent of intensifyMaxAddMoney, and in
        // this class neither depends on the current enhancement level.
        intensifymoney = iNum;
    }
    /**
     * 获得需要强制的金币
     */
    public int getIntensifyMoney(){
        return intensifymoney;
    }
    /**
     * 强化增加的攻击
     */
    public void setAtkAdd(int iNum){
        // getAtk returns only the base value, because this class never adds atkadd to it. A total
        // such as atk 100 plus atkadd 20 giving 120 has to be computed by the caller, and the same
        // holds for defadd and hpadd.
        atkadd = iNum;
    }
    /**
     * 获得强化增加的攻击
     */
    public int getAtkAdd(){
        return atkadd;
    }
    /**
     * 强化增加的防御
     */
    public void setDefAdd(int iNum){
        defadd = iNum;
    }
    /**
     * 获得强化增加的防御
     */
    public int getDefAdd(){
        return defadd;
    }
    /**
     * 强化增加的HP
     */
    public void setHpAdd(int iNum){
        hpadd = iNum;
    }
    /**
     * 获得强化增加的HP
     */
    public int getHpAdd(){
        return hpadd;
    }

    public void setFightAtkAdd(int iNum){
        fightAtkAdd = iNum;
    }
    public int getFightAtkAdd(){
        return fightAtkAdd;
    }
    public void setFightDefAdd(int iNum){
        fightDefAdd = iNum;
    }
    public int getFightDefAdd(){
        return fightDefAdd;
    }

    /**
     * 设置道具的重数
     * @param iNum
     */
    public void setCount(int iNum) {
        // iCount is unrelated to stackNumber: setCount and setStackNumber write different fields.
        iCount = iNum;
    }
    public int getCount() {
        return iCount;
    }
    /**
     * 整形是否装备
     * @param _isEquip
     */
    public void setIsEuuip(int _isEquip){
        // Stored as an int, so values other than 0 and 1 are kept as given. The method names read
        // Euuip, not Equip.
        isEquip = _isEquip;
    }
    public int getIsEuuip(){
        return isEquip;
    }

    /** 道具的ID */
    public int getItemid() {
        return itemid;
    }
    public void setItemid(int _id) {
        itemid = _id;
    }
    /** 道具的编号  也就是服务端设置的主键ID 跟数据库里的一致*/
    public int getIndex() {
        return index;
    }
    public void setIndex(int _index) {
        index = _index;
    }
    /** 道具的名称 */
    public String getItemname() {
        return itemname;
    }
    public void setItemname(String _itemname) {
        itemname = _itemname;
    }
    /** 角色ID 也就是英雄传奇里的忧郁英雄 热血英雄 热情英雄*/
    public int getVocation() {
        return vocation;
    }
    public void setVocation(int _vocation) {
        vocation = _vocation;
    }
    /** 套装ID */
    public int getItemttype() {
        return itemttype;
    }
    public void setItemttype(int _itemttype) {
        itemttype = _itemttype;
    }
    /** HeroID 0 为全选 */
    public int getHeroId() {
        // The field is idHero while the accessors use HeroId. The value is returned as stored, and
        // 0 is kept like any other number.
        return idHero;
    }
    public void setHeroId(int _idHero) {
        idHero = _idHero;
    }
    /** 攻击力 */
    public int getAtk() {
        return atk;
    }
    public void setAtk(int _atk) {
        atk = _atk;
    }
    /** 防御 */
    public int getDef() {
        return def;
    }
    public void setDef(int _def) {
        def = _def;
    }
    /** 生命值HP */
    public int getHp() {
        return hp;
    }
    public void setHp(int _hp) {
        hp = _hp;
    }

    /**
     * bodypart and bodypartTrue are two separate fields with their own accessors, so setting one
     * does not update the other.
     */
    public int getBodypart() {
        return bodypart;
    }

    public void setBodypart(int _bodypart){
        bodypart = _bodypart;
    }

    /**
     * 道具属性 神器透明
     * @return
     */
    public int getTrait() {
        return trait;
    }
    public void setTrait(int _trait){
        trait = _trait;
    }
    /**
     * 道具等级
     * @return
     */
    public int getQualitylevel() {
        return qualitylevel;
    }
    public void setQualitylevel(int _qualitylevel){
        qualitylevel = _qualitylevel;
    }
    /**
     * 装备等级 决定着人物等级
     * @return
     */
    public int getNeedLevel() {
        return needLevel;
    }
    public void setNeedLevel(int _needLevel){
        needLevel = _needLevel;
    }
    /**
     * 攻击类型 近程 还是远程
     * @return
     */
    public int getAtktype() {
        return atktype;
    }
    public void setAtktype(int _atktype){
        atktype = _atktype;
    }
    /**
     * 防御类型  近程 还是 远程
     * @return
     */
    public int getDeftype() {
        return deftype;
    }
    public void setDeftype(int _deftype){
        deftype = _deftype;
    }
    /**
     * 道具等级 纯装备
     * @return
     */
    public int getAge() {
        return age;
    }
    public void setAge(int _age){
        age = _age;
    }

    /**
     * curAge is written only by setCurAge. Its parameter is named _age like setAge's, but the two
     * methods write different fields.
     */
    public int getCurAge() {
        return curAge;
    }
    public void setCurAge(int _age){
        curAge = _age;
    }
    /**
     * 账号绑定类别
     * @return
     */
    public int getBindtype() {
        return bindtype;
    }
    public void setBindtype(int _BindType) {
        bindtype = _BindType;
    }
    /**
     * 是否可以出售
     * @return  0 是可以  无限制 1可记忆购买不可转卖  2 不可回购可出售
     */
    public int getSellable() {
        // Returns the stored code unchanged; no method here acts on it.
        return sellable;
    }
    public void setSellable(int _sellable) {
        sellable = _sellable;
    }
    /**
     * 是否可以交换
     * @return  0支持交易  1不支持交易
     */
    public int getExchangeable() {
        return exchangeable;
    }
    public void setExchangeable(int _exchangeable) {
        exchangeable = _exchangeable;
    }
    /**
     * 购买所需要的木材
     * @return
     */
    public int getBuywood() {
        return buywood;
    }
    public void setBuywood(int _buywood) {
        buywood = _buywood;
    }
    /**
     * 购买所需银币
     * @return
     */
    public int getBuysliver() {
        return buysliver;
    }
    public void setBuysliver(int _buysliver) {
        buysliver = _buysliver;
    }
    /**
     * 购买所需的金币
     * @return
     */
    public int getBuycoin() {
        return buycoin;
    }
    public void setBuycoin(int _buycoin) {
        buycoin = _buycoin;
    }
    /**
     * 购买所需的元宝
     * @return
     */
    public int getBuycash() {
        return buycash;
    }
    public void setBuycash(int _buycash) {
        buycash = _buycash;
    }
    /**
     * 获得木材
     * @return
     */
    public int getSalewood() {
        return salewood;
    }
    public void setSalewood(int _salewood) {
        salewood = _salewood;
    }

    /**
     * Sale values come in four fields: salewood, salesliver, salecoin and salecash. Each is
     * returned as stored, with no conversion between currencies.
     */
    public int getSalesliver() {
        return salesliver;
    }
    public void setSalesliver(int _salesliver) {
        salesliver = _salesliver;
    }
    public int getSalecoin() {
        return salecoin;
    }
    public void setSalecoin(int _salecoin) {
        salecoin = _salecoin;
    }
    public int getSalecash() {
        return salecash;
    }
    public void setSalecash(int _salecash) {
        salecash = _salecash;
    }
    /**
     * 耐久度
     * @return
     */
    public int getDurability() {
        return durability;
    }
    public void setDurability(int _durability) {
        durability = _durability;
    }
    /**
     * 是否支持修理
     * @return
     */
    public int getRepairable() {
        return repairable;
    }
    public void setRepairable(int _repairable) {
        repairable = _repairable;
    }
    /**
     * 第一个孔
     * @return
     */
    public int getHole1() {
        return hole1;
    }
    public void setHole1(int _hole1) {
        hole1 = _hole1;
    }
    /**
     * 类型
     * @return
     */
    public int getType1() {
        return type1;
    }
    public void setType1(int _type1) {
        type1 = _type1;
    }
    /**
     * 第二个孔
     * @return
     */
    public int getHole2() {
        return hole2;
    }
    public void setHole2(int _hole2) {
        hole2 = _hole2;
    }
    public int getType2() {
        return type2;
    }
    public void setType2(int _type2) {
        type2 = _type2;
    }
    /**
     * 第三个孔
     * @return
     */
    public int getHole3() {
        return hole3;
    }
    public void setHole3(int _hole3) {
        hole3 = _hole3;
    }
    /**
     * 类型
     * @return
     */
    public int getType3() {
        return type3;
    }
    public void setType3(int _type3) {
        type3 = _type3;
    }

    /**
     * falling and dropper are separate fields, so setFalling does not affect getDropper.
     */
    public int getFalling() {
        return falling;
    }
    public void setFalling(int _falling) {
        falling = _falling;
    }
    /**
     * 是否可掉落 1 为不可掉落
     * @return
     */
    public int getDropper() {
        return dropper;
    }
    public void setDropper(int _dropper) {
        dropper = _dropper;
    }
    /**
     * 效果类型  洗点卷 增加防御
     * @return
     */
    public int getEffecttype() {
        return effecttype;
    }
    public void setEffecttype(int _effecttype) {
        effecttype = _effecttype;
    }
    /**
     * 效果比率 概率
     * @return
     */
    public int getEffectodds() {
        return effectodds;
    }
    public void setEffectodds(int _effectodds) {
        effectodds = _effectodds;
    }
    /**
     * The three skill slots are independent fields. No method here checks for duplicates, so the
     * same skill id may sit in more than one slot.
     */
    public int getSkillid1() {
        return skillid1;
    }
    public void setSkillid1(int _skillid1) {
        skillid1 = _skillid1;
    }
    public int getSkillid2() {
        return skillid2;
    }
    public void setSkillid2(int _skillid2) {
        skillid2 = _skillid2;
    }
    public int getSkillid3() {
        return skillid3;
    }
    public void setSkillid3(int _skillid3) {
        skillid3 = _skillid3;
    }
    /**
     * 堆叠数量
     * @return
     */
    public int getStackNumber() {
        return stackNumber;
    }
    public void setStackNumber(int _stackNumber) {
        stackNumber = _stackNumber;
    }
    /**
     * 是否可以使用
     * @return  0 可以使用
     */
    public int getUseable() {
        return useable;
    }
    public void setUseable(int _useable) {
        useable = _useable;
    }
    /**
     * 是否消失
     * @return
     */
    public int getDisappear() {
        return disappear;
    }
    public void setDisappear(int _disappear) {
        disappear = _disappear;
    }
    /**
     * 是否显示
     * @return
     */
    public int getShow() {
        return show;
    }
    public void setShow(int _show) {
        show = _show;
    }
    /**
     * 道具描述
     * @return
     */
    public String getDescription() {
        return description;
    }
    public void setDescription(String _description) {
        description = _description;
    }

    /**
     * The getter spells Propery while the setter spells Property. Both touch strPropertyDes, not
     * description.
     */
    public String getProperyDescription() {
        return strPropertyDes;
    }
    public void setPropertyDescription(String _description) {
        strPropertyDes = _description;
    }


    /**
     * 道具图标
     * @return
     */
    public int getIcon() {
        return icon;
    }
    public void setIcon(int _icon) {
        icon = _icon;
    }
    /**
     * 图片资源ID
     * 道具所用的图片
     * @return
     */
    public int getImageid() {
        return imageid;
    }
    public void setImageid(int _imageid) {
        imageid = _imageid;
    }
    /**
     * 动画效果ID
     * 怪物的光环ID
     * @return
     */
    public int getAnimationid() {
        return animationid;
    }
    public void setAnimationid(int _animationid) {
        animationid = _animationid;
    }
    /**
     * 道具的光效ID
     * 0 为不带
     * @return
     */
    public int getLightid() {
        return lightid;
    }
    public void setLightid(int _lightid) {
        lightid = _lightid;
    }
    /**
     * 图片资源ID
     * @return
     */
    public int getImageidTwo() {
        return imageidTwo;
    }
    public void setImageidTwo(int _imageid) {
        imageidTwo = _imageid;
    }
    /**
     * 动画效果ID
     * @return
     */
    public int getAnimationidTwo() {
        return animationidTwo;
    }
    public void setAnimationidTwo(int _animationid) {
        animationidTwo = _animationid;
    }
    /**
     * 道具的购买折价
     * @return
     */
    public int getDiscount() {
        return discount;
    }
    public void setDiscount(int _discount) {
        discount = _discount;
    }
    /**
     * 道具类别 名称
     * @return
     */
    public String getTypeName() {
        return typeName;
    }
    public void setTypeName(String _typeName) {
        typeName = _typeName;
    }
    /**
     *  修理所需要的金币
     * @return
     */
    public int getRepaircash() {
        return repaircash;
    }
    public void setRepaircash(int _repaircash) {
        repaircash = _repaircash;
    }

    public int getRepaircoin() {
        return repaircoin;
    }
    public void setRepaircoin(int _repaircoin) {
        repaircoin = _repaircoin;
    }

    public int getRepairsilver() {
        return repairsilver;
    }
    public void setRepairsilver(int _repairsilver) {
        repairsilver = _repairsilver;
    }


    public int getRepairwood() {
        return repairwood;
    }
    public void setRepairwood(int _repairwood) {
        repairwood = _repairwood;
    }
    /**
     * 需要的时间 负值不设置
     * @return
     */
    public long getNeedTime() {
        return needTime;
    }
    /**
     * Negative input is ignored and the previous value kept: after setNeedTime(30), a call with -5
     * leaves getNeedTime at 30. Before any valid call the value stays 0.
     */
    public void setNeedTime(long _needTime) {
        // Zero passes this check, so setNeedTime(0) clears a stored time.
        if(_needTime >= 0){
            needTime = _needTime;
        }
    }

    /**
     * 攻击模式   0-近程  1-中远程 2-远程 3-移动攻击
     * @return
     */
    public int getBodypartTrue() {
        // The value is returned as stored, so codes outside 0 to 3 are kept as given.
        return bodypartTrue;
    }
    public void setBodypartTrue(int _bodypartTrue) {
        bodypartTrue = _bodypartTrue;
    }

    /**
     * 攻击速度HP
     * @return
     */
    public int getAtkspeed() {
        // Despite HP in the getter comments, atkspeed, movespeed and hit are their own fields and
        // never read or change hp.
        return atkspeed;
    }
    public void setAtkspeed(int _AtkSpeed) {
        atkspeed = _AtkSpeed;
    }

    /**
     * 移动速度HP
     * @return
     */
    public int getMovespeed() {
        return movespeed;
    }
    public void setMovespeed(int _movespeed) {
        movespeed = _movespeed;
    }

    /**
     * 命中  HP
     * @return
     */
    public int getHit() {
        return hit;
    }
    public void setHit(int _hit) {
        hit = _hit;
    }
}
