/*
 * Holds one role's stats, recruitment costs, drops, UI data and battlefield position as a mutable
 * record owned by the SuperRole passed to the constructor. Nearly every member is a plain getter
 * or setter. The few with logic tie position to geometry: setScreenY keeps the collision
 * rectangle's vertical span on the role's foot line, getrealX and getrealY supply the coordinates
 * that getDistance and bTargetRange use, and bTargetRange tests another role's body box against
 * this role's list of attack rectangles. The collision rectangle and the two target lists are
 * created once in the constructor and handed out by reference, so callers edit them in place.
 */
package com.torvanex.game.object.role;

import android.graphics.Rect;

import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.Vec2;

import java.util.Vector;

/**
 * 人物属性
 * 
 * 
 * 
 */
public class RoleProperty {

	/**
	 * Back-reference to the owning role, fixed by the constructor; there is no setter, and getRole
	 * returns it.
	 */
	private SuperRole role;

	/**
	 * Starts at 1, so a freshly built role reports level 1 before any setLevel call; every other
	 * int here starts at 0 except iAddRatio.
	 */
	private int			 level 									= 1;
	private boolean		 wakeUp;
	private int 		 type; 															// 职业
	private String 		 rank; 															// 兵种
	private int 		 unittype; 															// 兵种类型
	private String 		 nickname; 														// 名字
	private int 		 exp; 															// 经验 
	private int 		 upgradeNeedExp; 												// 下级需要的经验
	private int 		 recruitNeedTime; 												// 招募时间
	private int 		 recruitNeedWood; 												// 招募木材 兵种定的
	private int 		 recruitNeedSliver; 											// 招募点晶石 兵种定的
	private int 		 recruitNeedCoin; 												// 招募金币 兵种定的
	private int 		 recruitNeedCash; 												// 招募元宝 兵种定的
	private int 		 recruitNeedPopulace; 											// 兵种需要的人口
	private int 		 takePopulation; 												// 人物所占人口
	private float 		 modelWidth; 													// 模型资源的宽 
	private float 		 modelHeight; 													// 模型资源的高 
	private int 		 anuID; 														// actionID 动画id 
	private String 		 pngID; 														// 人物图片 png
	private int 		 slaveID;
	private String 		 strOpenFuctionLevelList; 										// 等级对应描述

	
	private int 			useID; 														// 负责模板ID换皮肤2？
	private String 			discrib; 													// 标准描述
	private String 			strJobAnu; 													// 枪手 刺客 剑士 latte技能
	private String 			strJobPng; 													// 枪手 刺客 剑士 latte技能
	private int				iScore; 													// 阵亡士兵分数
	
	private int 			iWreck;														// 破甲
	private int 			iResistance;												// 无双


	private int 			iAnger; 													// 玩家主动增加的怒气
	private int 			iSoulCount; 												// 灵魂个数
	private int 			atk; 														// 攻击力
	private int 			def; 														// 防御力
	private int				currentHP; 													// 当前血量
	private Vec2 			fightVec2; 													// 战斗力评分
	private int 			fightNum; 													// 战斗力评分
	private int 			iAtkAdd; 													// 加攻击速度0.001
	private int				 iDefAdd; 													// 加防御速度0.001
	private int 			iHpAdd; 													// 加血量速度
	/**
	 * Starts at 1000 rather than zero. The growth fields above it are annotated in steps of 0.001,
	 * but no method here applies the ratio itself.
	 */
	private int 			iAddRatio					= 1000; 						// 计算0.001
	private int 			iFightAtk; 													// 战斗里的攻击力
	private int 			iFightDef; 													// 战斗里的防御力
	private int 			iFightAtkAdd;												// 战斗里攻击的加成（武将）
	private int				iFightDefAdd;												// 战斗里防御的加成（武将）
	private int 			iNextLevelAtk; 												// 升级后增加的攻击力
	private int 			iNextLevelDef; 												// 升级后增加的防御力
	private int 			iNextLevelHp; 												// 升级后增加的血
	private int 			touch;														// 点击
	private int 			atkTargetID; 												// 攻击的目标id

	/**
	 * Held by reference. setMatrixTileXY, cloneRoleTileXY and getMatrixTileXY all pass the same
	 * array object, so writes made through one holder are seen by every other.
	 */
	private byte[] 			matrixTileXY;  												// 九宫格
	private byte 			matrixType; 												// ud4种类型  
	
	private int 			beKilledDropoutWood; 										// 被杀死掉的木头
	private int 			beKilledDropoutWoodOdds; 									// 掉木头的概率
	private int 			beKilledDropoutSliver; 										// 从杀死的士兵身上掉的晶石
	private int 			beKilledDropoutSliverOdds; 									// 掉晶石的概率

	/**
	 * Only the value 2 changes behaviour in this class, in getrealX and getrealY.
	 */
	private int 			location; 													// 在3 4区
	private float 			screenX;
	private float 			screenY;
	/**
	 * Written only by getrealX when location is 2; the real-coordinate getters return screenX and
	 * screenY, not this field.
	 */
	private float 			realX; // 站3区 realX =x
	private float			realY; // 站3区 realY =y

	private int 			idTargetSoldier;											// 攻击士兵的目标ID
	/**
	 * Stays null until setVecTargetID is called, unlike vTargetSoldier, which the constructor
	 * creates.
	 */
	private Vector<Integer> vecTargetID; 												// 保存主动所有攻击的ID
	
	private int 			area; 														// 区域
	
	private int 			tileX; 														// x格子坐标
	private int 			tileY; 														// y格子坐标
	private int 			ionID;

	/**
	 * Created once in the constructor and never replaced. setScreenY and setCollisonRect change
	 * its edges in place, and getCollisionRect exposes this same object.
	 */
	private Rect 			rCollision; 												// 碰撞区

	private int 			iCritOdds; 													// 暴击几率

	private int 			iState;

	private int 			iDodge; 													// 闪避率

	/**
	 * Attack rectangles scanned by bTargetRange; while the list is empty, no role is ever reported
	 * in range.
	 */
	private Vector<Rect> 	vTargetDis; 												// 每个人物可能有多个攻击范围
	
	/**
	 * Public and created in the constructor, so callers can use it directly without a null check.
	 */
	public Vector<Integer> 	vTargetSoldier; 											// 当前攻击目标List
 
	private int 			iDelay; 													// 延迟时间


	// ui
	private int 	isUsed; 															// 是否在背包中
	private int 	iNum; 																// 个数，n个晶石加成一个武将

	private int 	iColor; 															// 颜色

	/**
	 * Public, and null until setRecruitCDTime is called.
	 */
	public CountdownTimer recruitCDTime; 												// 招募倒计时

	private int 	iNuQi; 																// 怒气
	private int 	iBigIconId; 														// iconID


	/**
	 * Allocates the collision rectangle and both target lists so their getters never return null.
	 * All other fields keep Java defaults apart from level 1 and iAddRatio 1000.
	 */
	public RoleProperty( SuperRole superRole ) {
		this.role = superRole;

		rCollision = new Rect();
		vTargetDis = new Vector<Rect>();
		vTargetSoldier = new Vector<Integer>();
	}

	// =================战斗=========================

	public void setJumpX( int i ) {
		screenJumpX = i;
	}
	public int getJumpX() {
		return screenJumpX;
	}
	public void setJumpY( int i ) {
		screenJumpY = i;
	}
	public int getJumpY() {
		return screenJumpY;
	}
	public void setNuQi( int i ) {
		iNuQi = i;
	}
	public int getNuQi() {
		return iNuQi;
	}
	public void setOpenFuctionLevelList( String str ) {
		strOpenFuctionLevelList = str;
	}
	public String getOpenFuctionLevelList() {
		return strOpenFuctionLevelList;
	}
	public void setState( int i ) {
		iState = i;
	}
	public int getState() {
		return iState;
	}
	//-------------ai--------------
	public void setFightAtkAdd( int i ) {
		iFightAtkAdd = i;
	}
	public int getFightAtkAdd() {
		return iFightAtkAdd;
	}
	public void setFightDefAdd( int i ) {
		iFightDefAdd = i;
	}
	public int getFightDefAdd() {
		return iFightDefAdd;
	}
	public void setFightAtk( int i ) {
		iFightAtk = i;
	}
	public int getFightAtk() {
		return iFightAtk;
	}
	public void setFightDef( int i ) {
		iFightDef = i;
	}
	public int getFightDef() {
		return iFightDef;
	}
	public void setFightNum( int i ) {
		fightNum = i;
	}
	public int getFightNum() {
		return fightNum;
	}

	public int getNextLevelAtk() {
		return iNextLevelAtk;
	}

	public void setNextLevelAtk( int iNextLevelAtk ) {
		this.iNextLevelAtk = iNextLevelAtk;
	}

	public int getNextLevelDef() {
		return iNextLevelDef;
	}

	public void setNextLevelDef( int iNextLevelDef ) {
		this.iNextLevelDef = iNextLevelDef;
	}

	public int getNextLevelHp() {
		return iNextLevelHp;
	}

	public void setNextLevelHp( int iNextLevelHp ) {
		this.iNextLevelHp = iNextLevelHp;
	}

	public int getAtkAdd() {
		return iAtkAdd;
	}

	public void setAtkAdd( int iAtkAdd ) {
		this.iAtkAdd = iAtkAdd;
	}

	public int getDefAdd() {
		return iDefAdd;
	}

	public void setDefAdd( int iDefAdd ) {
		this.iDefAdd = iDefAdd;
	}

	public int getHpAdd() {
		return iHpAdd;
	}

	public void setHpAdd( int iHpAdd ) {
		this.iHpAdd = iHpAdd;
	}

	public int getAddRatio() {
		return iAddRatio;
	}

	public void setAddRatio( int iAddRatio ) {
		this.iAddRatio = iAddRatio;
	}

	//--------背包界面用--------------------UI


	public int getNum() {
		return iNum;
	}

	public void setNum( int i ) {
		iNum = i;
	}


	public int getBigIconId() {
		return iBigIconId;
	}

	public void setBigIconId( int i ) {
		iBigIconId = i;
	}

	public void setColor( int i ) {
		iColor = i;
	}
	public int getColor() {
		return iColor;
	}
	//-------------------------------
	public int getIsUsed() {
		return isUsed;
	}
	public void setIsUsed( int isUsed ) {
		this.isUsed = isUsed;
	}

	public CountdownTimer getRecruitCDTime() {
		return recruitCDTime;
	}

	public void setRecruitCDTime( CountdownTimer recruitCDTime ) {
		this.recruitCDTime = recruitCDTime;
	}

	public SuperRole getRole() {
		return role;
	}

	public int getBeKilledDropoutWood() {
		return beKilledDropoutWood;
	}

	public void setBeKilledDropoutWood( int beKilledDropoutWood ) {
		this.beKilledDropoutWood = beKilledDropoutWood;
	}

	public int getBeKilledDropoutWoodOdds() {
		return beKilledDropoutWoodOdds;
	}

	public void setBeKilledDropoutWoodOdds( int beKilledDropoutWoodOdds ) {
		this.beKilledDropoutWoodOdds = beKilledDropoutWoodOdds;
	}

	public int getBeKilledDropoutSliver() {
		return beKilledDropoutSliver;
	}

	public void setBeKilledDropoutSliver( int beKilledDropoutSliver ) {
		this.beKilledDropoutSliver = beKilledDropoutSliver;
	}

	public int getBeKilledDropoutSliverOdds() {
		return beKilledDropoutSliverOdds;
	}

	public void setBeKilledDropoutSliverOdds( int beKilledDropoutSliverOdds ) {
		this.beKilledDropoutSliverOdds = beKilledDropoutSliverOdds;
	}

	//=================================
	public void setVecTargetID( Vector<Integer> vecTargetID2 ) {
		vecTargetID = vecTargetID2;
	}
	public Vector<Integer> getVecTargetID() {
		return vecTargetID;
	}

	public int getTouch() {
		return touch;
	}

	public void setTouch( int touch ) {
		this.touch = touch;
	}

	public int getiDelay() {
		return iDelay;
	}

	public void setiDelay( int delay ) {
		iDelay = delay;
	}

	public void setTargetId( int id ) {
		idTargetSoldier = id;
	}

	public int getTargetId() {
		return idTargetSoldier;
	}

	public float getScreenX() {
		return screenX;
	}

	/**
	 * Unlike setScreenY, this leaves the collision rectangle untouched, so its left and right
	 * edges are set only through setCollisonRect.
	 */
	public void setScreenX( float screenX ) {
		this.screenX = screenX;
	}

	public float getScreenY() {
		return screenY;
	}

	/**
	 * Treats y as the role's foot line: the collision rectangle spans from y minus modelHeight
	 * down to y. For example, y = 300.7 with modelHeight 80 gives top 220 and bottom 300 after the
	 * int casts. Left and right are not changed. modelHeight must be set first; while it is 0, top
	 * equals bottom.
	 */
	public void setScreenY( float y ) {
		rCollision.top = (int) ( y - modelHeight );
		rCollision.bottom = (int) y;
		this.screenY = y;

	}

	public int getLocation() {
		return location;
	}

	public void setLocation( int location ) {
		this.location = location;
	}

	public int getCritOdds() {
		return iCritOdds;
	}

	public void setCritOdds( int critOdds ) {
		this.iCritOdds = critOdds;
	}

	public int getWreck() {
		return iWreck;
	}

	public void setWreck( int wreck ) {
		this.iWreck = wreck;
	}

	public int getResistance() {
		return iResistance;
	}

	public void setResistance( int resistance ) {
		this.iResistance = resistance;
	}

	public int getTenacity() {
		return iTenacity;
	}

	public void setTenacity( int tenacity ) {
		this.iTenacity = tenacity;
	}

	public int getDodge() {
		return iDodge;
	}

	public void setDodge( int dodge ) {
		this.iDodge = dodge;
	}

	public int getScore() {
		return iScore;
	}

	public void setScore( int score ) {
		this.iScore = score;
	}

	public int getAnger() {
		return iAnger;
	}

	public void setAnger( int anger ) {
		this.iAnger = anger;
	}

	public int getSoulCount() {
		return iSoulCount;
	}

	public void setSoulCount( int soulCount ) {
		this.iSoulCount = soulCount;
	}

	public int getAtk() {
		return atk;
	}

	public void setAtk( int atk ) {
		this.atk = atk;
	}

	public int getDef() {
		return def;
	}

	public void setDef( int def ) {
		this.def = def;
	}

	/**
	 * Returns the squared distance between the two roles' real positions, with no square root, so
	 * callers compare it against squared ranges. For example, this role at (10,20) and the other
	 * at (13,24) give 9 + 16 = 25. A null role, or one without a property object, yields -1, which
	 * no real squared distance can equal.
	 */
	public float getDistance( SuperRole role ) {

		if ( role == null || role.rolePro == null ) return -1;

		float fDisW = getrealX() - role.rolePro.getrealX();
		float fDisH = getrealY() - role.rolePro.getrealY();

		return ( fDisW * fDisW + fDisH * fDisH );

	}

	/**
	 * Returns true as soon as any rectangle in this role's attack list overlaps the other role's
	 * body box. The box is centred horizontally on its real x and stands on its real y. For
	 * example, realX 100, realY 200, width 40 and height 60 give left 80, top 140, right 120,
	 * bottom 200. A null role, one without a property object, one in action state 9, and an empty
	 * attack list all give false.
	 */
	public boolean bTargetRange( SuperRole role ) {
		if ( role == null || role.rolePro == null ) return false;

		// 9: dead
		if ( role.getActionState() == 9 ) {
			return false;
		}
		Rect r;
		boolean b = false;
		// Android's four-int Rect.intersects leaves r unchanged and uses strict comparisons, so a
		// box that only touches an attack rectangle's edge does not count.
		for ( int i = 0; i < getTargetDisList().size(); i++ ) {
			r = getTargetDisList().elementAt( i );
			if ( r
					.intersects( (int) ( role.rolePro.getrealX() - role.rolePro.getModelWidth() / 2 ),
							(int) ( role.rolePro.getrealY() - role.rolePro.getModelHeight() ),
							(int) ( role.rolePro.getrealX() + role.rolePro.getModelWidth() / 2 ),
							(int) role.rolePro.getrealY() ) ) return true;

		}

		return b;
	}

	public int getAtkTargetID() {
		return atkTargetID;
	}

	public void setAtkTargetID( int atkTargetID ) {
		this.atkTargetID = atkTargetID;
	}

	public int getExp() {
		return exp;
	}

	public void setExp( int exp ) {
		this.exp = exp;
	}

	public int getUpgradeNeedExp() {
		return upgradeNeedExp;
	}

	public void setUpgradeNeedExp( int upgradeNeedExp ) {
		this.upgradeNeedExp = upgradeNeedExp;
	}

	public int getAnuID() {
		return anuID;
	}

	public void setAnuID( int anuID ) {
		this.anuID = anuID;
	}

	public String getPngID() {
		return pngID;
	}

	public void setPngID( String pngID ) {
		this.pngID = pngID;
	}


	public void setJobAnu( String str ) {
		strJobAnu = str;
	}
	public String getJobAnu() {
		return strJobAnu;
	}

	public void setJobPng( String str ) {
		strJobPng = str;
	}
	public String getJobPng() {
		return strJobPng;
	}


	public int getLevel() {
		return level;
	}

	public void setLevel( int level ) {
		this.level = level;
	}

	public int getUseID() {
		return useID;
	}

	public void setUseID( int useID ) {
		this.useID = useID;
	}

	public int getType() {
		return type;
	}

	public void setType( int type ) {
		this.type = type;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname( String nickname ) {
		this.nickname = nickname;
	}

	public int getRecruitNeedTime() {
		return recruitNeedTime;
	}

	public void setRecruitNeedTime( int recruitNeedTime ) {
		this.recruitNeedTime = recruitNeedTime;
	}

	public int getRecruitNeedWood() {
		return recruitNeedWood;
	}

	public void setRecruitNeedWood( int recruitNeedWood ) {
		this.recruitNeedWood = recruitNeedWood;
	}

	public int getRecruitNeedSliver() {
		return recruitNeedSliver;
	}

	public void setRecruitNeedSliver( int recruitNeedSliver ) {
		this.recruitNeedSliver = recruitNeedSliver;
	}

	public int getRecruitNeedCoin() {
		return recruitNeedCoin;
	}

	public void setRecruitNeedCoin( int recruitNeedCoin ) {
		this.recruitNeedCoin = recruitNeedCoin;
	}

	public int getRecruitNeedCash() {
		return recruitNeedCash;
	}

	public void setRecruitNeedCash( int recruitNeedCash ) {
		this.recruitNeedCash = recruitNeedCash;
	}

	public int getRecruitNeedPopulace() {
		return recruitNeedPopulace;
	}

	public void setRecruitNeedPopulace( int recruitNeedPopulace ) {
		this.recruitNeedPopulace = recruitNeedPopulace;
	}

	public float getModelWidth() {
		return modelWidth;
	}

	public void setModelWidth( float modelWidth ) {
		this.modelWidth = modelWidth;
	}

	public float getModelHeight() {
		return modelHeight;
	}

	public void setModelHeight( float modelHeight ) {
		this.modelHeight = modelHeight;
	}

	public int getIonID() {
		return ionID;
	}

	public void setIonID( int ionID ) {
		this.ionID = ionID;
	}

	public int gettileX() {
		return tileX;
	}

	public void settileX( int tileX ) {
		this.tileX = tileX;
	}

	public int gettileY() {
		return tileY;
	}

	public void settileY( int tileY ) {
		this.tileY = tileY;
	}

	public byte[] getMatrixTileXY() {
		return matrixTileXY;
	}

	public void setMatrixTileXY( byte[] matrixTileXY ) {
		this.matrixTileXY = matrixTileXY;
	}

	/**
	 * Stores the given reference exactly as setMatrixTileXY does; no copy is made, whatever the
	 * name suggests.
	 */
	public void cloneRoleTileXY( byte[] matrixTileXY ) {
		this.matrixTileXY = matrixTileXY;
	}

	public byte getMatrixType() {
		return matrixType;
	}

	public void setMatrixType( byte matrixType ) {
		this.matrixType = matrixType;
	}

	//屏左边 3 4 真实坐标 real
	public float getrealX() {

		// Only location 2 has a case, and it copies screenX into realX. For every location the
		// returned value is screenX, so the real and screen x are the same number.
		switch ( getLocation() ) {

		case 2:
			realX = getScreenX();
			break;
		default:
			break;
		}

		return getScreenX();
	}

	public float getrealY() {

		// Follows the same pattern as getrealX: location 2 copies screenY into realY, and screenY
		// is returned in all cases.
		switch ( getLocation() ) {

		case 2:
			realY = getScreenY();
			break;
		default:
			break;
		}
		return getScreenY();
	}

	public int getArea() {
		return area;
	}

	public void setArea( int area ) {
		this.area = area;
	}

	public int getTakePopulation() {
		return takePopulation;
	}

	public void setTakePopulation( int takePopulation ) {
		this.takePopulation = takePopulation;
	}

	public boolean getwakeUp() {
		return wakeUp;
	}

	public void setwakeUp( boolean wakeUp ) {
		this.wakeUp = wakeUp;
	}

	public String getRank() {
		return rank;
	}

	public void setRank( String rank ) {
		this.rank = rank;
	}

	public int getCurrentHP() {
		return currentHP;
	}

	public void setCurrentHP( int currentHP ) {
		this.currentHP = currentHP;
	}

	public String getDiscrib() {
		return discrib;
	}

	public void setDiscrib( String discrib ) {
		this.discrib = discrib;
	}



	public Vec2 getFightVec2() {
		return fightVec2;
	}

	public void setFightVec2( Vec2 fightVec2 ) {
		this.fightVec2 = fightVec2;
	}

	/**
	 * Sets all four edges from a top-left corner and a size; (50, 100, 40, 60) gives left 50, top
	 * 100, right 90, bottom 160. A later setScreenY call overwrites top and bottom with its
	 * foot-line values.
	 */
	public void setCollisonRect( int iScreenX, int iScreenY, int iWidth, int iHeight ) {
		rCollision.left = iScreenX;
		rCollision.right = iScreenX + iWidth;
		rCollision.top = iScreenY;
		rCollision.bottom = iScreenY + iHeight;
	}

	public Rect getCollisionRect() {
		return rCollision;
	}

	public void setTargetDisList( SuperRole role, int ScreenX, int ScreenY, boolean bEnemy ) {

	}

	/**
	 * The float coordinates are cast to int, truncating toward zero (12.9 becomes 12, -3.7 becomes
	 * -3), before being forwarded with the same role and enemy flag.
	 */
	public void updateTargetDisList( SuperRole role, float fScreenX, float fScreenY, boolean bEnemy ) {
		setTargetDisList( role, (int) fScreenX, (int) fScreenY, bEnemy );
	}

	public Vector<Rect> getTargetDisList() {
		return vTargetDis;
	}

	public int getSlaveID() {
		return slaveID;
	}

	public void setSlaveID( int slaveID ) {
		this.slaveID = slaveID;
	}

	public int getUnittype() {
		return unittype;
	}

	public void setUnittype( int unittype ) {
		this.unittype = unittype;
	}

	/**
	 * Declared after the methods. Java resolves fields anywhere in the class body, so getTenacity
	 * and the jump accessors above still read them.
	 */
	private int			 iTenacity; 						// 韧性
	/**
	 * Plain offsets, read and written only through setJumpX/getJumpX and setJumpY/getJumpY; no
	 * method here adds them to the screen position.
	 */
	private int 		 screenJumpX; 						// 偏移横坐标 数字
	private int 		 screenJumpY; 						// 偏移纵坐标 数字
}
