/*
 * Hero holds one hero's progression data as plain fields with setters and getters: strengthening
 * counts and costs, awakening values, cultivation and job requirements, rank icon and sex. It also
 * draws the hero in battle as a squad of up to nine copies of one sprite. setDrawModelCount must
 * run before any alive, dead or draw call, because it chooses the slot array and grid spacing that
 * those calls read. setAliveRole and resetAliveRole shrink or regrow the live slot list from
 * effect HP, and the draw methods fade out removed slots. switchActionState turns an action state
 * into an animation number, and update chains follow-up states when one-shot animations finish.
 */
package com.torvanex.game.object.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.object.attack.Effect;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.TrackingTrajectory;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Vector;

public class Hero extends SuperRole implements IRoleDefine {

	/** 英雄职业名称 */
	private String jobName;
	/** 攻击卡已强化次数 */
	private int atkCurrentIntensify;
	/** 防御卡已强化次数 */
	private int defCurrentIntensify;
	/** HP卡已强化次数 */
	private int hpCurrentIntensify;
	/** 攻击卡强化总次数 */
	private int atkIntensify;
	/** 防御卡强化总次数 */
	private int defIntensify;
	/** HP卡强化总次数 */
	private int hpIntensify;

	/** 英雄攻击强化消耗金钱 */
	private int atkIntensifyMoney;
	/** 英雄防卡强化消耗金钱 */
	private int defIntensifyMoney;
	/** 英雄加血卡强化消耗金钱 */
	private int hpIntensifyMoney;
	/** 攻防加血共强化次数 */
	private int maxIntensify;
	
	/** 用户选择的技能的真实id */
	private int[] skillId;
	
	/**觉醒*******************/
	private int juexingMaxlevel;
	/**
	 * The awakening values are written only by the addRouse* methods, read by the getRouse*
	 * methods, and copied as a group by cloneHeroBaseData.
	 */
	private int juexinglevel;
	private int juexingMaxExp;
	private int juexingExp;
	private int juexingatkAdd;
	private int juexingdefAdd;
	private int juexinghpAdd;
	private int juexingfightDefAdd;
	private int juexingfightAtkAdd;
	/**觉醒**********************/
	
	private String skillName;
	//提示文字
	private String propDes;
	/**培养所需职业等级*/
	private int jobNeedLevel;
	/**培养所需成长度*/
	private int jobNeedgrowUp;
	/**培养所需道具名称*/
	private String jobNeedItemName;
	/**培养所需道具id*/
	private int jobNeedItemid;
	/**培养所需道具数量*/
	private int jobNeedItemNum;	
	/**封官/升职*/
	private int fengguanid;
	/**下一职业名称*/
	private String jobNextName;
	/**官爵图标*/
	private int guanjueIcon;
	/**角色性别*/
	private int iSex;

	/** 动作编号偏移倍数 */
	private int iAddSpeed;
	/** 角色成长度 */
	private int iGrowUp;
	/** 角色培养成功率 */
	private int peiyangSuccessRate;
	/** 角色职业等级 */
	private int jobLevel;
	/** 角色培养最大成长度 */
	private int growUpMax;
	/** 角色培养道具名称 */
    private String peiyangItemName;
    /** 角色培养道具ID */
    private int peiyangItemId;
    /** 角色培养道具图标 */
    private int peiyangItemIcon;
	/** 角色培养道具数量 */
    private int peiyangItemNum;
    
	/** 官爵图标实例 */
	private Bitmap bGuanJueIcon;
	
	/** 是否绘制 */
	private boolean bDraw = true;
	
	/** 根据英雄数量得到对应队列显示数组 */
	private int[] iTotleList;
	
	/** 当前存活的英雄列表 */
	private int[] iLiveList;
	
	/** 队列索引列表 */
	private int[] iT9List = new int[9];
	/**
	 * The constructor fills each of these with the indexes 0..n-1. setDrawModelCount then points
	 * both iTotleList and iLiveList at one of them, so the two start as the same array until
	 * iLiveList is reassigned.
	 */
	private int[] iT6List = new int[6];
	private int[] iT3List = new int[3];
	private int[] iT2List = new int[2];
	private int[] iT1List = new int[1];
	
	/** 阵亡列表 */
	private Vector<Integer> vectorDeadList = new Vector<Integer>();
		
    /** 显示的英雄数量 */
	private int iDrawModelCount;
    /** 模型偏移X */
	private int iDrawModelOffsetX;
	/** 模型偏移Y */
	private int iDrawModelOffsetY;
	/** 模型列数 */
	private int iDrawModeCol;
	/** 模型横向间隔距离 */
	private int iDrawModeWidth;
	/** 模型纵向间隔距离 */
	private int iDrawModeHeight;
	/** 每行的横向偏移 */
	private int iColOffsetWidth;
	/** 横向纵向距离差 */
	private int[] iColOffsetList = {3, 5, 8};
	
	/**帧透明度*/
	private Paint alphaPaint = new Paint();
	/**
	 * setAliveRole sets this to 255 whenever the live count changes, and each draw call subtracts
	 * 10. A removed slot therefore fades over 25 draws (255, 245, ... 5) and is recorded as dead
	 * on the 26th draw, when the value reaches -5.
	 */
	private int iAlpha = 0;
	
	/** 另一个角色模型 */
	public QSprite spJob;
	
	private ArrayList<SkillConfig> tempSkill;
	/** 战斗中调整顺序用rank */
	public static String[] strOrderList = {"一手", "二手", "三手", "四手", 
		"五手", "六手", "七手", "八手", "九手"};
	
	/** 怒气显示 */
	private QSprite nuqi;
	/** 阴影显示 */
	private QSprite shadow;
	private Effect effect;
	/**
	 * Applies passive skill effects in skillHurtJudge and clears them in updateHurtSkill once
	 * their animation has run out.
	 */
	private Effect hurtEffect;
	
	/**
	 * Sets up the slot index arrays, a RoleProperty bound to this hero, and empty value and
	 * trajectory vectors. It loads the anger and shadow sprites from the shared ParentWindow
	 * bitmaps; both null checks pass on construction because the fields start null.
	 */
	public Hero() {
		iT9List[0] = 0;
		iT9List[1] = 1;
		iT9List[2] = 2;
		iT9List[3] = 3;
		iT9List[4] = 4;
		iT9List[5] = 5;
		iT9List[6] = 6;
		iT9List[7] = 7;
		iT9List[8] = 8;
		
		iT6List[0] = 0;
		iT6List[1] = 1;
		iT6List[2] = 2;
		iT6List[3] = 3;
		iT6List[4] = 4;
		iT6List[5] = 5;
		iT3List[0] = 0;
		iT3List[1] = 1;
		iT3List[2] = 2;
		iT2List[0] = 0;
		iT2List[1] = 1;
		iT1List[0] = 0;
		nowAction = 0;
		// Every stat this class reads or writes (HP, position, use id, anger, matrix type) goes
		// through this RoleProperty.
		rolePro = new RoleProperty(this);
		rolePro.setiDelay(1);
		addValue = new Vector<>();    
		/** 攻击移动显示列表 */
		trajectory = new Vector<TrackingTrajectory>();
		hurtEffect = new Effect();
		
		rolePro.setiDelay(1);
		/** 怒气 */
		if(nuqi == null) {
			nuqi = ResourcesPool.CreatQsprite(0, "angerani", AnimationConfig.GUIDE_PNG_STRING,
					(ParentWindow.nuqiBitmap), "ui_menu");
			nuqi.setAnimation(0);
		}
		
		/** 阴影 */
		if(shadow == null) {
			shadow = ResourcesPool.CreatQsprite(0, "roleshadow", AnimationConfig.GUIDE_PNG_STRING,
					(ParentWindow.roleShadowBitmap), "ui_menu");
			shadow.setAnimation(0);
		}
	}
	
	/**
	 * 设置显示
	 * @param flag
	 */
	public void setDraw(boolean flag) {
		bDraw = flag;
	}
	
	/**
	 * 是否显示
	 * @return
	 */
	public boolean getDraw() {
		return bDraw;
	}
	
	public String getSkillName() {
		return skillName;
	}

	public void setSkillName(String skillName) {
		this.skillName = skillName;
	}

	/**
	 * 设置性别
	 * @param i
	 */
	public void setSex(int i) {
		iSex = i;
	}
	
	public int getSex() {
		return iSex;
	}

	/**
	 * 提示文字
	 */
	public String getPropDes() {
		return propDes;
	}

	/**
	 * 提示文字
	 */
	public void setPropDes(String propDes) {
		this.propDes = propDes;
	}

	/**
	 * 觉醒灵魂
	 * @param juexingfightDefAdd
	 */
	public void addRouseFightDefAdd(int juexingfightDefAdd) {
		// Despite the add prefix, this method and every other addRouse* method replace the stored
		// value rather than adding to it.
		this.juexingfightDefAdd = juexingfightDefAdd;
	}
	/**
	 * 得到觉醒灵魂
	 */	
	public int getRouseFightDefAdd() {
		return juexingfightDefAdd;
	}
	
	/**
	 * 觉醒灵魂
	 * @param juexingfightAtkAdd
	 */
	public void addRouseFightAtkAdd(int juexingfightAtkAdd) {
		this.juexingfightAtkAdd = juexingfightAtkAdd;
	}
	/**
	 * 得到觉醒灵魂
	 */	
	public int getRouseFightAtkAdd() {
		return juexingfightAtkAdd;
	}
	
	/**
	 * 觉醒血魂
	 * @param juexinghpAdd
	 */
	public void addRouseHpAdd(int juexinghpAdd) {
		this.juexinghpAdd = juexinghpAdd;
	}
	/**
	 * 得到觉醒血魂
	 */	
	public int getRouseHpAdd() {
		return juexinghpAdd;
	}	
	
	/**
	 * 觉醒属性魂
	 * @param juexingdefAdd
	 */
	public void addRouseDefAdd(int juexingdefAdd) {
		this.juexingdefAdd = juexingdefAdd;
	}
	/**
	 * 得到觉醒属性魂
	 */	
	public int getRouseDefAdd() {
		return juexingdefAdd;
	}
	
	/**
	 * 觉醒属性魂
	 * @param juexingatkAdd
	 */
	public void addRouseAtkAdd(int juexingatkAdd) {
		this.juexingatkAdd = juexingatkAdd;
	}
	/**
	 * 得到觉醒属性魂
	 */	
	public int getRouseAtkAdd() {
		return juexingatkAdd;
	}
	
	/**
	 * 觉醒魂升级所需个数
	 * @param juexingMaxExp
	 */
	public void addRouseMaxExp(int juexingMaxExp) {
		this.juexingMaxExp = juexingMaxExp;
	}
	
	/**
	 *	得到觉醒魂升级所需个数
	 */
	public int getRouseMaxExp() {
		return juexingMaxExp;
	}
	
	/**
	 * 觉醒魂 当前经验数量
	 * @param juexingExp
	 */
	public void addRouseExp(int juexingExp) {
		this.juexingExp = juexingExp;
	}
	
	/**
	 *	得到觉醒魂当前经验数量
	 */
	public int getRouseExp() {
		return juexingExp;
	}
	
	/**
	 * 觉醒最大等级
	 * @param juexingMaxlevel
	 */
	public void addRouseMaxLevel(int juexingMaxlevel) {
		this.juexingMaxlevel = juexingMaxlevel;
	}
	
	/**
	 * 觉醒最大等级
	 */
	public int getRouseMaxLevel() {
		return juexingMaxlevel;
	}
	
	/**
	 * 觉醒当前等级
	 * @param juexinglevel
	 */
	public void addRouseLevel(int juexinglevel) {
		this.juexinglevel = juexinglevel;
	}
	
	/**
	 * 觉醒当前等级
	 */
	public int getRouseLevel() {
		return juexinglevel;
	}

	/**
	 * nowAction is computed as iAddSpeed * 16 plus an offset from 0 to 7 and then cast to byte, so
	 * iAddSpeed must stay within 0..7. For example, iAddSpeed 1 with action state 3 gives 16 + 4 =
	 * 20.
	 */
	public void addSpeed(int i) {
		iAddSpeed = i; 
	}
	
	public int getAddSpeed() {
		return iAddSpeed; 
	}
	
	/**
	 *	显示的队列数量
	 * @return
	 */
	public int getDrawModelCount() {
		return iDrawModelCount;
	}
	
	/**
	 * 设置显示的队列数量
	 * @param i
	 * @param bIsScale 是否缩放
	 */
	public void setDrawModelCount(int i, boolean bIsScale) {
		// The count chooses the slot array, the number of columns and the cell size. bIsScale only
		// switches to a second set of spacing numbers. Any count other than 6, 3, 2 or 1 falls
		// through to the nine-slot, three-column layout. The use id must already be set, because
		// it decides both the two-slot X offset and the per-row shift.
		iDrawModelCount = i;
		
		if(iDrawModelCount == 6) {
			iTotleList = iT6List;
			iLiveList = iTotleList;
			iDrawModeCol = 2;
			if(bIsScale){
				iDrawModeWidth = 64;
				iDrawModeHeight = 42;
				iDrawModelOffsetX = 32;
				iDrawModelOffsetY = 42;
			} else {
				iDrawModeWidth = 55;
				iDrawModeHeight = 24;
				iDrawModelOffsetX = 0;
				iDrawModelOffsetY = 0;
			}
		}
		else if(iDrawModelCount == 3) {
			iTotleList = iT3List;
			iLiveList = iTotleList;
			iDrawModeCol = 1;
			if(bIsScale){
				iDrawModeWidth = 140;
				iDrawModeHeight = 47;
				iDrawModelOffsetX = 70;
				iDrawModelOffsetY = 42;
			} else {
				iDrawModeWidth = 115;
				iDrawModeHeight = 52;
				iDrawModelOffsetX = 0;
				iDrawModelOffsetY = 0;
			}
		}
		else if(iDrawModelCount == 2) {
			iTotleList = iT2List;
			iLiveList = iTotleList;
			iDrawModeCol = 1;
			if(bIsScale) {
				iDrawModeWidth = 140;
				iDrawModeHeight = 47;
				iDrawModelOffsetX = 70;
				iDrawModelOffsetY = 42;
			}  else {
				iDrawModeWidth = 115;
				iDrawModeHeight = 52;
				iDrawModelOffsetY = 0;
				// In the unscaled two-slot layout, heroes whose use id is below 9 shift 30 px and
				// the others shift 50 px.
				if(rolePro.getUseID() < 9)
					iDrawModelOffsetX = 30;
				else
					iDrawModelOffsetX = 50;
			}
		}
		else if(iDrawModelCount == 1) {
			iTotleList = iT1List;
			iLiveList = iTotleList;
			iDrawModeCol = 1;
			if(bIsScale){
				iDrawModeWidth = 140;
				iDrawModeHeight = 47;
				iDrawModelOffsetX = 0;
				iDrawModelOffsetY = 0;
			} else {
				iDrawModeWidth = 115;
				iDrawModeHeight = 52;
				iDrawModelOffsetX = 0;
				iDrawModelOffsetY = 0;
				iDrawModelOffsetY = 0;
				if(rolePro.getUseID() < 9)
					iDrawModelOffsetX = 0;
				else
					iDrawModelOffsetX = 0;
			}
		} else {
			iTotleList = iT9List;
			iLiveList = iTotleList;
			iDrawModeCol = 3;
			if(bIsScale) {
				iDrawModeWidth = 47;
				iDrawModeHeight = 47;
				iDrawModelOffsetX = 20;
				iDrawModelOffsetY = 40;
			} else {
				iDrawModeWidth = 48;
				iDrawModeHeight = 48;
				iDrawModelOffsetX = 54;
				iDrawModelOffsetY = 70;
			}
		}
		// This sets the per-row horizontal shift from the use id. Ids 0..8 give a negative shift,
		// for example id 4 gives index 4/3 = 1 and a shift of -5. Ids 9..17 give a positive shift,
		// for example id 10 gives 10/3 - 3 = 0 and a shift of 3. Ids of 18 or more leave the
		// previous value.
		if(rolePro.getUseID() < 9){
			iColOffsetWidth = -iColOffsetList[rolePro.getUseID()/3];
		}
		else if(rolePro.getUseID() < 18){
			iColOffsetWidth = iColOffsetList[rolePro.getUseID()/3-3];
		}
	}

	
	/**
	 * 特殊情况的宽度偏移
	 * @param idx
	 */
	public void setOffsetW(int idx) {
		// idx must be 0..8, because idx/3 indexes the three-entry list. For example, idx 7 gives
		// index 2 and a shift of -8.
		iColOffsetWidth = -iColOffsetList[idx/3];
	}
	
	
	/**
	 * 设置官爵图标
	 * @param id
	 */
	public void setGuanJueIcon(int id) {
		guanjueIcon = id;
	}
	
	/**
	 * 获取官爵图标
	 */
	public int getGuanJueIcon() {
		return guanjueIcon;
	}
	
	/**
	 * 设置角色成长度
	 * @param index
	 */
	public void setGrowUp(int index) {
		iGrowUp = index;
	}
	/**
	 * 获取角色成长度
	 */
	public int getGrowUp() {
		return iGrowUp;
	}

	
	/**
	 * 设置角色职业等级
	 * @param index
	 */
	public void setJobLevel(int index) {
		jobLevel = index;
	}
	
	/**
	 * 获取角色职业等级
	 * @return
	 */
	public int getJobLevel() {
		return jobLevel;
	}

	/**
	 *设置培养最大成长度
	 * @param index
	 */
	public void setGrowUpMax(int index) {
		growUpMax = index;
	}
	
	/**
	 *得到培养最大成长度
	 */
	public int getGrowUpMax() {
		return growUpMax;
	}
	
	/**
	 * 设置培养道具Id
	 * @param id
	 */
	public void setPeiyangItemId(int id) {
		peiyangItemId = id;
	}
	
	/**
	 * 获取培养道具Id
	 */
	public int getPeiyangItemId() {
		return peiyangItemId;
	}
	
	/**
	 * 设置培养道具名字
	 * @param id
	 */
	public void setPeiyangItemName(String id) {
		peiyangItemName = id;
	}
	
	/**
	 * 获取培养道具名字
	 */
	public String getPeiyangItemName() {
		return peiyangItemName;
	}
	
	/**
	 * 培养道具图标
	 * @param data
	 */
	public void setPeiyangItemIcon(int data) {
		peiyangItemIcon = data;
	}
	/**
	 * 获取培养道具图标
	 */
	public int getPeiyangItemIcon() {
		return peiyangItemIcon;
	}
	
	/**
	 * setPeiyangItemNum 数量
	 * @param data
	 */
	public void setPeiyangItemNum(int data) {
		peiyangItemNum = data;
	}
	
	/**
	 * 培养道具数量
	 */
	public int getPeiyangItemNum() {
		return peiyangItemNum;
	}
	
	
	
	/**
	 * 设置培养成功率
	 */
	public void setPeiyangSuccessRate(int index) {
		peiyangSuccessRate = index;
	}
	
	/**
	 * 获取培养成功率
	 * @return
	 */
	public int getPeiyangSuccessRate() {
		return peiyangSuccessRate;
	}
	
	/**
	 * 设置角色职业名称
	 * @param index
	 */
	public void setJobName(String index) {
		jobName = index;
	}
	
	/**
	 * 获取角色职业名字
	 * @return
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * 设置角色下一职业的名字
	 * @param index
	 */
	public void setNextJobName(String index) {
		this.jobNextName = index;
	}
	
	/**
	 * 获取角色下一职业的名字
	 * @return
	 */
	public String getNextJobName() {
		return jobNextName;
	}
	
	/**
	 * 设置角色培养所需等级
	 * @param index
	 */
	public void setJobNeedLevel(int index) {
		jobNeedLevel = index;
	}
	
	/**
	 * 获取角色培养所需等级
	 * @return
	 */
	public int getJobNeedLevel() {
		return jobNeedLevel;
	}
	
	/**
	 * 设置角色培养所需成长度
	 * @param index
	 */
	public void setJobNeedgrowUp(int index) {	
		jobNeedgrowUp = index;
	}
	
	/**
	 * 获取角色培养所需成长度
	 * @return
	 */
	public int getJobNeedgrowUp() {
		return jobNeedgrowUp;
	}
	
	/**
	 * 设置角色培养所需道具名称
	 * @param id
	 */
	public void setJobNeedItemName(String id) {	
		jobNeedItemName = id;
	}
	
	/**
	 * 获取角色培养所需道具名称
	 * @return
	 */
	public String getJobNeedItemName() {
		return jobNeedItemName;
	}
	
	/**
	 * 设置角色培养所需道具id
	 * @param id
	 */
	public void setJobNeedItemid(int id) {	
		jobNeedItemid = id;
	}
	
	/**
	 * 获取角色培养所需道具id
	 * @return
	 */
	public int getJobNeedItemid() {
		return jobNeedItemid;
	}
	
	/**
	 * 设置角色培养所需道具数量
	 * @param id
	 */
	public void setJobNeedItemNum(int id) {	
		jobNeedItemNum = id;
	}
	
	/**
	 * 获取角色培养所需道具数量
	 * @return
	 */
	public int getJobNeedItemNum() {
		return jobNeedItemNum;
	}
	
	/**
	 * 设置封官的id
	 */
	public void setPositionId(int id) {
		fengguanid = id;
	}
	/**
	 * 获取封官的id
	 * @return
	 */
	public int getPositionId() {
		return fengguanid;
	}
	
	/**
	 * 攻击卡被强化的次数
	 */
	public void setAtkCurrentIntensify(int id) {
		atkCurrentIntensify = id;
	}
	
	/**
	 * 获取攻击卡已被强化次数
	 * @return
	 */
	public int getAtkCurrentIntensify() {
		return atkCurrentIntensify;
	}
	
	/**
	 * 防御卡被强化的次数
	 * @param id
	 */
	public void setDefCurrentIntensify(int id) {
		defCurrentIntensify = id;
	}
	
	/**
	 * 防御卡被强化的次数
	 * @return
	 */
	public int getDefCurrentIntensify() {
		return defCurrentIntensify;
	}
	
	
	/**
	 * HP强化次数
	 * @param id
	 */
	public void setHpCurrentIntensify(int id) {
		hpCurrentIntensify = id;
	}
	
	/**
	 * 获取Hp卡被强化的次数
	 * @return
	 */
	public int getHpCurrentIntensify() {
		return hpCurrentIntensify;
	}
	
	/**
	 * 攻击卡强化总次数
	 * @param id
	 */
	public void setAtkIntensify(int id) {
		atkIntensify = id;
	}
	
	/**
	 * 攻击卡强化总次数
	 * @return
	 */
	public int getAtkIntensify() {
		return atkIntensify;
	}
	
	/**
	 *防御卡强化总次数
	 * @param id
	 */
	public void setDefIntensify(int id) {
		defIntensify = id;
	}
	
    /**
     * 防御卡强化总次数
     * @return
     */
	public int getDefIntensify() {
		return defIntensify;
	}
	
	/**
	 *HP卡强化总次数
	 * @param id
	 */
	public void setHpIntensify(int id) {
		hpIntensify = id;
	}
	/**
	 * HP卡强化总次数
	 * @return
	 */
	public int getHpIntensify() {
		return hpIntensify;
	}
	
	/**
	 * 攻击卡强化消耗金钱
	 * @param id
	 */
	public void setAtkIntensifyMoney(int id) {
		atkIntensifyMoney = id;
	}
	
	/**
	 * 攻击卡强化消耗金钱
	 * @return
	 */
	public int getAtkIntensifyMoney() {
		return atkIntensifyMoney;
	}
	
	/**
	 * 防卡强化消耗金钱
	 * @param id
	 */
	public void setDefIntensifyMoney(int id) {
		defIntensifyMoney = id;
	}
	
	/**
	 * 防卡强化消耗金钱
	 * @return
	 */
	public int getDefIntensifyMoney() {
		return defIntensifyMoney;
	}

	/**
	 * HP卡强化消耗金钱
	 * @param id
	 */
	public void setHpIntensifyMoney(int id) {
		hpIntensifyMoney = id;
	}
	
	/**
	 * HP卡强化消耗金钱
	 * @return
	 */
	public int getHpIntensifyMoney() {
		return hpIntensifyMoney;
	}
	
	/**
	 * 攻防加血共强化次数
	 * @param id
	 */
	public void setMaxIntensify(int id) {
		maxIntensify = id;
	}
	
	/**
	 * 攻防加血共强化次数
	 * @return
	 */
	public int getMaxIntensify() {
		return maxIntensify;
	}

	/**
	 * 用户选择的技能的真实id
	 * @return
	 */
	public int[] getSkillId() {
		return skillId;
	}

	/**
	 * 用户选择的技能的真实id
	 * @param skillId
	 */
	public void setSkillId(int skillId[]) {
		this.skillId = skillId;
	}
	
	/**
	 * sprite动画是否播完了
	 */
	@Override
	public boolean isPlayDone() {
		// Depends on sprInstance having been created by addHeroResource, cloneHeroResource or
		// addHeroRes.
		return sprInstance.bActionDone();
	}

	/**
	 * 加载英雄动画资源
	 * @param ActionID
	 * @param AnimationID
	 */
	public void addHeroResource(String ActionID, int AnimationID) {
		/** 动作和动画数据对象 */
		sprInstance = ResourcesPool.CreatQsprite(2, ""+AnimationID, Common.parseStringBySeparator(ActionID, ','), "hero", VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
	}
	
	/**
	 * 根据比例分配阵亡的顺序
	 */
	@Override
	public void setAliveRole() {
		// While current HP is positive, the live list is replaced by Common.getRandomInt's result
		// for the current list and a count scaled from effect HP. For example, with 9 slots,
		// effect HP 300 and current HP 900, the count is 300*9/900 = 3, plus 1 because effect HP
		// is positive, giving 4. With zero current HP the list is left as it is, which also avoids
		// a division by zero.
		int ilen = iLiveList.length;
		if(rolePro.getCurrentHP() > 0)
			iLiveList = Common.getRandomInt(iLiveList, 
				geteffectProperty().getEffectHp()>0?(geteffectProperty().getEffectHp()*iTotleList.length/
					rolePro.getCurrentHP()+1):(geteffectProperty().getEffectHp()*iTotleList.length/rolePro.getCurrentHP()));

		// A change in live count restarts the fade, so the removed slots are drawn translucent
		// before they enter the dead list.
		if(ilen != iLiveList.length)
			iAlpha = 255;
	}
	
	/**
	 * 重置当前存活的人物
	 */
	public void resetAliveRole() {
		// This only grows the live list, and only while effect HP is positive. The target count is
		// effect HP * slots / current HP, with 1 added when effect HP is below current HP. For
		// example, 9 slots with 450 of 900 gives 4 + 1 = 5. If current HP is zero the target stays
		// 0 and nothing changes.
		if(geteffectProperty().getEffectHp() > 0) {
			int ilen = 0;
			if(rolePro.getCurrentHP() > 0)
				if(geteffectProperty().getEffectHp() >= rolePro.getCurrentHP())
					ilen = geteffectProperty().getEffectHp() * iTotleList.length / rolePro.getCurrentHP();
				else
					ilen = geteffectProperty().getEffectHp() * iTotleList.length/ rolePro.getCurrentHP()+1;
			if(ilen > iLiveList.length) {
				int iNewLive[] = new int[ilen];
				for(int i = 0; i< iLiveList.length; i++)
					if(i<iNewLive.length)
					iNewLive[i] = iLiveList[i];
				
				// New trailing entries are filled from the oldest dead slot first. Each revived
				// index is removed from the dead list, so it cannot be revived twice.
				int iCount = ilen - iLiveList.length;
				if(iCount>0) {
					/** 从阵亡列表头部依次复活 */
					for(int i=0;i<iCount && !vectorDeadList.isEmpty(); i++) {
						iNewLive[ilen-1-i]  = vectorDeadList.elementAt(0);
						vectorDeadList.remove(0);
					}
				}
				iLiveList = iNewLive;
			} 
		}
	}

	private void updateHeroSprite() {
		/**
		 * 动画刷新
		 */
		if(sprInstance != null)
			sprInstance.update();
	}
	
	/**
	 * nRoleID is ignored. This always delegates with bAlways false, so the animation is only
	 * switched when it differs from the current one.
	 */
	public void setRoleSpriteAnimation(int nRoleID, int anumRep) {
		setRoleSpriteAnimation(anumRep, false);
	}
	
	/**
	 * The animation is restarted when the computed id differs from the sprite's current one, or
	 * unconditionally when bAlways is set. An id of -1 never changes the sprite. The loop count is
	 * set before the animation so that it applies to the new animation.
	 */
	public void setRoleSpriteAnimation(int anumRep, boolean bAlways) {
		int sprAnimation = getAnimId(faceDirection, nowAction);
		if ( (sprAnimation != -1 && sprAnimation != sprInstance.getAnimation()) || 
				(bAlways && sprAnimation != -1) ){
			sprInstance.setLoopOffset(anumRep);
			sprInstance.setAnimation(sprAnimation);
		}
	}
	
	/**
	 * 根据朝向和动作得到动画编号
	 * @return
	 */
	private int getAnimId(byte _direction, byte _actionstate) {
		// Facing direction 1 uses the action number as the id, and direction 0 adds 8. For
		// example, action 20 maps to 20 when facing 1 and to 28 when facing 0.
		int id = _actionstate + (1-_direction) * 8;
		return id;
	}

	/**
	 * 动作1到5只播放一次,其余循环播放
	 */
	@Override
	public void setActionSequence() {
		// Taking the number modulo 16 removes the iAddSpeed block before the test. For example,
		// nowAction 21 reduces to 5, so it plays once with a loop value of 1, while 16 reduces to
		// 0 and loops with -1.
		int anumRep;
		if ( nowAction % 16 == 2 ||
			 nowAction % 16 == 1 ||
			 nowAction % 16 == 3 || 
			 nowAction % 16 == 4 || 
			 nowAction % 16 == 5)
			anumRep = 1;
		else 
			anumRep = -1;
		setRoleSpriteAnimation(anumRep, true);
	}
	
	@Override
	public void setAction(byte _base, byte _action) {
		// The first argument is the facing direction and the second is the action state; they are
		// passed to switchActionState in the opposite order.
		switchActionState(_action, _base);
		setAnimation();
	}
	
	@Override
	public void switchActionState(byte actionState, byte direction) {
		// The previous direction and state are kept before they are overwritten.
		oldDirection = faceDirection;
		oldAction	 = nowAnimState;
		
		nowAnimState = actionState;
		faceDirection = direction;
		
		// The states map to offsets within the iAddSpeed block as follows: 0 and 11 map to 0, 7 to
		// 1, 10 to 2, 9 to 3, 3 to 4, 4 to 5, 5 to 6 and 6 to 7. Any other state leaves nowAction
		// as it was.
		switch(nowAnimState){
			case 0:
			case 11:
				nowAction = (byte)(iAddSpeed * 16 + 0);
				break;
			case 3:
				nowAction = (byte)(iAddSpeed * 16 + 4);
				break;
			case 4:
				nowAction = (byte)(iAddSpeed * 16 + 5);
				break;
			case 5:
				nowAction = (byte)(iAddSpeed * 16 + 6);
				break;
			case 6:
				nowAction = (byte)(iAddSpeed * 16 + 7);
				break;
			case 7:
				nowAction = (byte)(iAddSpeed * 16 + 1);
				break;
			case 9:
				nowAction = (byte)(iAddSpeed * 16 + 3);
				// States 9 and 10 also play a sound effect chosen by sex, but only when
				// Sound.iSetting is 0.
				if (Sound.iSetting == 0)
					if (getSex() == 0)
						 Sound.getInstence().playerEffect(5);
					else
						 Sound.getInstence().playerEffect(3);
				break;
			case 10:
				nowAction = (byte)(iAddSpeed * 16 + 2);
				if (Sound.iSetting == 0)
					if (getSex() == 0)
						 Sound.getInstence().playerEffect(6);
					else
						 Sound.getInstence().playerEffect(4);
				break;
			default:
				break;
		} 
	} 
	
	
	@Override
	public void setAnimation() {
		setActionSequence();
	}

	/**
	 * 队伍每帧刷新
	 */
	@Override
	public void update() {
		// Forcing iDelay to 1 makes the modulo test always pass, so the sprite advances and the
		// state chain is checked on every call.
		iDelay = 1;
		if ((int)(VariableUtil.iRunCount%iDelay) == 0) {
			updateHeroSprite();			
			// When a one-shot animation finishes, the next state is chained. For example, state 3
			// plays offset 4, which leads to state 4. That plays offset 5, which leads to state 7,
			// then offset 1. Offset 1 leads to state 5 for unit type 2, otherwise to idle. State 5
			// plays offset 6, which leads to state 6, then offset 7, and then back to idle.
			if (nowAction == (iAddSpeed * 16 + 2)&& sprInstance.bActionDone()){ 
				setAction(faceDirection, (byte)0);
			} else if (nowAction == (iAddSpeed * 16 + 1)&& sprInstance.bActionDone()){
				if(rolePro.getUnittype() == 2){
					setAction(faceDirection, (byte)5);
					System.out.println("right");
				} else 
					setAction(faceDirection, (byte)0);	
			} else if (nowAction == (iAddSpeed * 16 + 6)&& sprInstance.bActionDone()){
				// Once offset 6 finishes, the hero snaps back to its fixed battle position, looked
				// up by use id in NewFightMap.iHeroPosition.
				setAction(faceDirection, (byte)6);
				rolePro.setScreenX(NewFightMap.iHeroPosition[rolePro.getUseID()][0]);
				rolePro.setScreenY(NewFightMap.iHeroPosition[rolePro.getUseID()][1]);
			} else if (nowAction == (iAddSpeed * 16 + 7) && sprInstance.bActionDone()){
				setAction(faceDirection, (byte)0);
			} else if (nowAction == (iAddSpeed * 16 + 4) && sprInstance.bActionDone() ){
				// Once offset 4 finishes, the hero moves to the jump point held in rolePro before
				// the offset-5 animation plays.
				setAction(faceDirection, (byte)4);
				rolePro.setScreenX(rolePro.getJumpX());
				rolePro.setScreenY(rolePro.getJumpY());
				System.out.println("right");
			} else if (nowAction == (iAddSpeed * 16 + 5) && sprInstance.bActionDone() ){
				setAction(faceDirection, (byte)7);
				// Once offset 5 finishes, the fight map (window id 2) is told to advance the
				// attack and defence animations, but only if that window exists.
				NewFightMap fightMap = ((NewFightMap)Windows.getInstance().getWindowByID(2));
				if(fightMap != null) {
					fightMap.updateAttackAndDefAnimation();
				}
			}
		}
		// These run on every call outside the delay gate. The anger sprite only advances while
		// anger is at least 100, which matches the condition under which drawModel shows it.
		updateAttackHp();
		/** 飞行弹道刷新 */
		updateTracking();
		updateHurtSkill();
		if(nuqi != null && rolePro.getNuQi() >= 100)
			nuqi.update();
		if(shadow != null)
			shadow.update();
	}

	@Override
	public void drawModel(Canvas _canvas) {
		if(bDraw && sprInstance != null) {
			// Shadow and anger are drawn only while slot 0 is in the live list.
			boolean bLive = bRoleAlive(0);
			// The fade counter drops by 10 on every draw, whether or not any slot is fading.
			iAlpha -= 10; 
			if(bLive) {
				/** 绘制阴影 */
				if(shadow != null) {
					shadow.drawAnimation(_canvas, rolePro.getrealX(), rolePro.getrealY());
				}
				
				/** 怒气显示 */
				if(nuqi != null && rolePro.getNuQi() >= 100
				&& (nowAction == iAddSpeed*16 + 0 || nowAction == iAddSpeed*16 + 2))
					nuqi.drawAnimation(_canvas, rolePro.getrealX(),  rolePro.getrealY());
			}
			
			
			/** 人物模型绘制 */
			for(int i = 0;i<iTotleList.length;i++) {
				// A live slot is drawn at the role's own point, while a fading slot is placed on
				// the grid using the offsets and cell size.
				if(bRoleAlive(i)) {
					alphaPaint.setAlpha(255);
					sprInstance.drawAnimation(_canvas, rolePro.getrealX(), rolePro.getrealY(), alphaPaint);
				} else if(!bRoleDead(i)){
					if(iAlpha>0) {
						alphaPaint.setAlpha(iAlpha);
						sprInstance.drawAnimation(_canvas, rolePro.getrealX()+iDrawModelOffsetX + i%iDrawModeCol*iDrawModeWidth, 
								rolePro.getrealY()+iDrawModelOffsetY + i/iDrawModeCol*iDrawModeHeight, alphaPaint);
					}
					// Once the fade ends, the slot is added to the dead list. bRoleDead then
					// excludes it from this branch, so it is added only once.
					if(iAlpha <= 0)
						vectorDeadList.add(i);
				}
			}
			/** 绘制人物运动弹道 */
			drawTrajectory(_canvas);
			
			/** 绘制名字 */
			float iNameX = rolePro.getrealX();
			// The name is drawn only while effect HP is positive, 40 px above the top of the
			// model.
			if(geteffectProperty().getEffectHp() > 0)
				drawName(_canvas, iNameX, rolePro.getrealY() - rolePro.getModelHeight() - 40.0F);
			
			/** 掉血 加血提示 */
			drawAddValue(_canvas,(int)iNameX, (int)(rolePro.getrealY()-24.0F));
		}
	}
	
	/**
	 * 怒气显示绘制
	 * @param canvas
	 * @param iX
	 * @param iY
	 * @param iAnger
	 */
	public void drawAnger(Canvas canvas, int iX, int iY, int iAnger) {
		// The canvas state is saved and restored around this, so both clip replacements are undone
		// for later drawing.
		canvas.save();
		if(DrawBase.bitmapBg != null){
			canvas.clipRect(iX, iY , iX+DrawBase.bitmapBg.getWidth(), iY+VariableUtil.screenHeight, Region.Op.REPLACE);
			if(DrawBase.bitmapBg != null)
				canvas.drawBitmap(DrawBase.bitmapBg, iX, iY, paint);
			if(DrawBase.bAnger == null)
				DrawBase.bAnger = ResourcesPool.CreatBitmap(0, "banger", "ui_menu");
			if (iAnger > 0 && DrawBase.bitmapBg != null && DrawBase.bAnger != null){
				// The visible width of the bar is iAnger percent of its width, centred on the
				// background. For example, a 200 px bar with anger 50 shows 100 px. The long cast
				// keeps the product from overflowing int.
				canvas.clipRect((DrawBase.bitmapBg.getWidth()-DrawBase.bAnger.getWidth())/2 + iX, iY, 
						(DrawBase.bitmapBg.getWidth()-DrawBase.bAnger.getWidth())/2 + iX + (long)iAnger*DrawBase.bAnger.getWidth()/100 , 
						VariableUtil.screenHeight, Region.Op.REPLACE);
				canvas.drawBitmap(DrawBase.bAnger, (DrawBase.bitmapBg.getWidth()-DrawBase.bAnger.getWidth())/2 + iX, 
						(DrawBase.bitmapBg.getHeight() - DrawBase.bAnger.getHeight())/2 + iY, paint);
			}
		}
		canvas.restore();
	}
	
	/**
	 * 绘制队形显示
	 * @param _canvas
	 * @param iOrder
	 */
	public void drawFormationModel(Canvas _canvas, int iOrder) {
		// When no sprite exists yet, resources are loaded lazily, the unscaled layout for the
		// current count is applied, and the idle state is set facing direction 1.
		if(sprInstance == null) {
			 addHeroRes();
			 setDrawModelCount(getDrawModelCount(), false);
			 setAction((byte)1, (byte)0);
		}
		
		if(sprInstance != null) {
			iAlpha -= 10; 
			for(int i = 0;i<iTotleList.length; i++) {
				if(bRoleAlive(i)) {
					alphaPaint.setAlpha(255);
					// Each row is shifted by iColOffsetWidth. For example, in the unscaled
					// nine-slot layout with use id 4, slot 5 lands at x = realX + 54 + 2*48 - 5
					// and y = realY + 70 + 1*48.
					sprInstance.drawAnimation(_canvas, rolePro.getrealX()+ iDrawModelOffsetX + i%iDrawModeCol * iDrawModeWidth  +
							i/iDrawModeCol* iColOffsetWidth, rolePro.getrealY()+iDrawModelOffsetY + i/iDrawModeCol*iDrawModeHeight, alphaPaint);
				} else if(!bRoleDead(i)){
					if(iAlpha > 0) {
						alphaPaint.setAlpha(iAlpha);
						sprInstance.drawAnimation(_canvas, rolePro.getrealX()+ 
								iDrawModelOffsetX + i % iDrawModeCol * iDrawModeWidth, rolePro.getrealY()+
								iDrawModelOffsetY + i / iDrawModeCol * iDrawModeHeight, alphaPaint);
					}
					if(iAlpha <= 0)
						vectorDeadList.add(i);
				}
			}
			/** 绘制人物运动弹道 */
			drawTrajectory(_canvas);
			
			/** 绘制名字显示 */
			int iNameX = (int)rolePro.getrealX()+ 60;
			// The vertical name is centred on the model by moving it up by half its stacked height
			// (32 px per character), and then a further 40 px.
			int iNameY = (int)(rolePro.getrealY() - rolePro.getNickname().length()*32/2) - 40;
			drawVerticalName(_canvas, iNameX, iNameY);
		}
	}

	/**
	 * 绘制垂直的文字
	 * @param canvas
	 * @param iX
	 * @param iY
	 */
	public void drawVerticalName(Canvas canvas, int iX, int iY) {
		if(rolePro.getNickname() != null) {
			for(int i = 0;i < rolePro.getNickname().length(); i++) {
				// Characters are stacked 32 px apart, in the colour given by the role's colour
				// value.
				DrawBase.drawText(canvas, ""+rolePro.getNickname().charAt(i), iX, i*32 + iY, 20,Common.getHeroColor(rolePro.getColor()), 20);
			}
		}
	}
	
	/**
	 * 绘制一手二手等
	 * @param iOrder
	 * @param canvas
	 * @param iX
	 * @param iY
	 */
	public void drawOrder(int iOrder, Canvas canvas, int iX, int iY) {
		// Out-of-range orders draw nothing. Each character of the order label is stacked 32 px
		// apart in opaque yellow (ARGB 0xffffff00).
		if(iOrder >= 0&&iOrder<strOrderList.length) {
			for(int i = 0;i < strOrderList[iOrder].length(); i++)
				DrawBase.drawText(canvas, ""+strOrderList[iOrder].charAt(i), iX, i*32 + iY, 20, 0xffffff00,20);
		}
	}
	
	/**
	 * 绘制职业
	 * @param canvas
	 * @param x
	 * @param y
	 */
	public void drawJob(Canvas canvas, float x, float y) {
		// The text colour is picked from the job level, in the same way drawVerticalName picks it
		// from the role colour.
		DrawBase.drawText(canvas, getJobName(), x, y, 24, Common.getHeroColor(getJobLevel()), 17);
	}
	
	/**
	 * 在指定位置绘制
	 * @param _canvas
	 * @param _x
	 * @param _y
	 */
	public void drawModel(Canvas _canvas, float _x, float _y) {
		// Draws only the current frame once at the given point, ignoring slots, fade and bDraw.
		if(sprInstance != null) {
			sprInstance.drawAnimation(_canvas, _x, _y);
		}
	}

	/**
	 * 此角色是否存活
	 * @param idx
	 * @return
	 */
	public boolean bRoleAlive(int idx) {
		// Linear search: a slot is alive if its index appears anywhere in iLiveList.
		boolean bAlive = false;
		for(int i = 0;i<iLiveList.length;i++) {
			if(iLiveList[i] == idx){
				bAlive = true;
				break;
			}	
		}
		return bAlive;
	}
	
	/**
	 * 此角色是否死亡
	 * @param idx
	 * @return
	 */
	public boolean bRoleDead(int idx) {
		// A slot that is in neither list is one that is still fading out.
		boolean bDead = false;
		for(int i = 0;i<vectorDeadList.size(); i++) {
			int iValue = vectorDeadList.elementAt(i);
			if(iValue == idx) {
				bDead = true;
				break;
			}
		}
		return bDead;
	}
	
	/**
	 * 从自身克隆出一个Hero
	 * @return 克隆出的Hero
	 */
	public Hero cloneHeroBaseData(boolean bIsScale) {
		// The copy always uses a one-slot layout. setUseID comes before setDrawModelCount, which
		// reads the use id. The skill id array is the same object as the source's, not a copy.
		Hero hero = new Hero();
		hero.rolePro.setLevel(rolePro.getLevel());
		hero.rolePro.setUseID(rolePro.getUseID());
		hero.rolePro.setAtk(rolePro.getAtk());
		hero.rolePro.setDef(rolePro.getDef());
		hero.rolePro.setCurrentHP(rolePro.getCurrentHP());
		hero.rolePro.setCritOdds(rolePro.getCritOdds());
		hero.rolePro.setFightAtk(rolePro.getFightAtk());
		hero.rolePro.setFightDef(rolePro.getFightDef());
		hero.rolePro.setType(rolePro.getType());
		hero.rolePro.setAnuID(rolePro.getAnuID());
		hero.rolePro.setPngID(rolePro.getPngID());
		hero.rolePro.setJobAnu(rolePro.getJobAnu());
		hero.rolePro.setJobPng(rolePro.getJobPng());
		hero.setSkillId(getSkillId());
		hero.rolePro.setBeKilledDropoutWood(rolePro.getBeKilledDropoutWood());
		hero.rolePro.setBeKilledDropoutWoodOdds(rolePro.getBeKilledDropoutWoodOdds());
		hero.rolePro.setBeKilledDropoutSliver(rolePro.getBeKilledDropoutSliver());
		hero.rolePro.setBeKilledDropoutSliverOdds(rolePro.getBeKilledDropoutSliverOdds());
		/** 角色官爵图标 */
		hero.setGuanJueIcon(guanjueIcon);
		/** 角色性别 */
		hero.setSex(getSex());
		/** 显示队列 */
		hero.setDrawModelCount(1, bIsScale);
		// The sprite must exist before setAction below, because setActionSequence calls methods on
		// sprInstance.
		hero.cloneHeroResource(rolePro.getPngID(), rolePro.getAnuID(), bIsScale);
		hero.rolePro.setLocation(2);
		hero.rolePro.setMatrixType((byte)0);
		hero.setAction((byte)1,(byte)0);
		hero.rolePro.setwakeUp(true);
		hero.rolePro.setIonID(rolePro.getIonID());
		hero.rolePro.setBigIconId(rolePro.getBigIconId());
		hero.rolePro.setModelWidth(rolePro.getModelWidth());
		hero.rolePro.setModelHeight(rolePro.getModelHeight());
		hero.setAttackFrame(getAttackFrame());
		hero.rolePro.setNickname(rolePro.getNickname());
		hero.rolePro.setUpgradeNeedExp(rolePro.getUpgradeNeedExp());
		hero.rolePro.setExp(rolePro.getExp());
		hero.rolePro.setCritOdds(rolePro.getCritOdds());
		hero.rolePro.setWreck(rolePro.getWreck());
		hero.rolePro.setResistance(rolePro.getResistance());
		hero.rolePro.setTenacity(rolePro.getTenacity());
		hero.rolePro.setDodge(rolePro.getDodge()); 
		hero.rolePro.setScore(rolePro.getScore());
		hero.rolePro.setAnger(rolePro.getAnger());
		hero.rolePro.setColor(rolePro.getColor());
		hero.rolePro.setFightNum(rolePro.getFightNum());
		hero.rolePro.setNuQi(rolePro.getNuQi());
		hero.rolePro.setIsUsed(rolePro.getIsUsed());
		hero.rolePro.setUnittype(rolePro.getUnittype());
		hero.rolePro.setDiscrib(rolePro.getDiscrib());
		hero.rolePro.setAtkAdd(rolePro.getAtkAdd());
		hero.rolePro.setDefAdd(rolePro.getDefAdd());
		hero.rolePro.setHpAdd(rolePro.getHpAdd());
		hero.rolePro.setFightAtkAdd(rolePro.getFightAtkAdd());
		hero.rolePro.setFightDefAdd(rolePro.getFightDefAdd());
		hero.setGrowUp(iGrowUp);
		hero.setJobLevel(jobLevel);
		hero.setGrowUpMax(growUpMax);
		hero.setPeiyangItemId(peiyangItemId);
		hero.setPeiyangItemName(peiyangItemName);
		hero.setPeiyangItemIcon(peiyangItemIcon);
		hero.setPeiyangItemNum(peiyangItemNum);
		hero.setPeiyangSuccessRate(peiyangSuccessRate);
		
		hero.setJobName(jobName);
		hero.setNextJobName(jobNextName);
		hero.setJobNeedLevel(jobNeedLevel);
		hero.setJobNeedgrowUp(jobNeedgrowUp);
		hero.setJobNeedItemName(jobNeedItemName);
		hero.setJobNeedItemid(jobNeedItemid);
		hero.setJobNeedItemNum(jobNeedItemNum);
		hero.setPositionId(fengguanid);
		hero.addRouseAtkAdd(juexingatkAdd);
		hero.addRouseDefAdd(juexingdefAdd);
		hero.addRouseExp(juexingExp);
		hero.addRouseFightAtkAdd(juexingfightAtkAdd);
		hero.addRouseFightDefAdd(juexingfightDefAdd);
		hero.addRouseHpAdd(juexinghpAdd);
		hero.addRouseLevel(juexinglevel);
		hero.addRouseMaxExp(juexingMaxExp);
		hero.addRouseMaxLevel(juexingMaxlevel);
		hero.setSkillName(skillName);
		hero.setPropDes(propDes);
		if(geteffectProperty() != null)
			hero.geteffectProperty().setEffectHp(geteffectProperty().getEffectHp());
		
		return hero;
	}
	
	/**
	 * 克隆ActionID动画AnimationID
	 * @param ActionID
	 * @param AnimationID
	 */
	public void cloneHeroResource(String ActionID, int AnimationID, boolean bIsScale) {
		// If no sprite exists, one is created from the comma-split ActionID, scaled by the screen
		// ratios when bIsScale is set. Otherwise the existing sprite only reloads its bitmaps.
		if(sprInstance == null) {
			Hero hero = null;
			if(0 != 0 && hero.sprInstance != null && hero.sprInstance.imgList != null
					&& hero.sprInstance.imgList[0] != null) { 
				if(bIsScale) 
					sprInstance = ResourcesPool.CreatQsprite(2, ""+AnimationID, Common.parseStringBySeparator(ActionID, ','), hero.sprInstance.imgList, "hero",VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
				else 
					sprInstance = ResourcesPool.CreatQsprite(2, ""+AnimationID, Common.parseStringBySeparator(ActionID, ','), hero.sprInstance.imgList, "hero");
			} else {
				if(bIsScale) 
					sprInstance = ResourcesPool.CreatQsprite(2, ""+AnimationID, Common.parseStringBySeparator(ActionID, ','), "hero",VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
				else 
					sprInstance = ResourcesPool.CreatQsprite(2, ""+AnimationID, Common.parseStringBySeparator(ActionID, ','), "hero");
			}
		} else {
			sprInstance.reloadBitMap();
		}
	}
	
	/**
	 * 设置角色动画透明度
	 * @param alpha
	 */
	public void setQspriteAlpha(int alpha) {
		// Does nothing when no sprite has been created.
		if (sprInstance != null) 
			sprInstance.setAnimationAlpha(alpha);
	}
	
	/**
	 * 返回角色当前动画第几帧,如果不存在返回-1
	 */
	@Override
	public int getCurFrame() {
		return sprInstance != null ? sprInstance.getCurrentFrame() : -1;
	}
		
	/**
	 * 弹道移动刷新
	 */
	private void updateTracking() {
		// When a trajectory's update returns false, its target's bullet is removed and the entry
		// is dropped without advancing k, so the next entry moves into slot k and is checked in
		// the same pass.
		if(trajectory != null && !trajectory.isEmpty()) {
			int k = 0;
			while(k<trajectory.size()) {
				if(trajectory.elementAt(k).update()){
					k++;
					continue;
				}
				int targetID = trajectory.elementAt(k).getTargetID();
				removeBullet( targetID);
				trajectory.removeElementAt(k);
			}
		}
	}
	
	/**
	 * 飞行弹道绘制
	 * @param canvas
	 */
	public void drawTrajectory(Canvas canvas) {
		// Trajectories are drawn in list order, so later entries are drawn on top of earlier ones.
		if(trajectory != null && !trajectory.isEmpty()) {
			for(int k = 0;k<trajectory.size(); k++) {
				TrackingTrajectory _tracT = trajectory.elementAt(k);
				_tracT.draw(canvas);
			}
		}
	}
	
	public void addArcherBullet() {
	}
	
	
	/**
	 * 被动技能伤害处理
	 */
	@Override
	public void skillHurtJudge() {
		// Each non-null passive skill in the hurt list is applied to this hero through hurtEffect.
		if(getHurtSkillList() != null && !getHurtSkillList().isEmpty()) {
			for(int i = 0;i<getHurtSkillList().size(); i++) {
				SkillConfig skill = getHurtSkillList().get(i);
				if(skill != null) {
					hurtEffect.addSkillEffect(this, skill);
				}
			}
		}
	}
	
	/**
	 * 技能特效播放结束后移除效果
	 */
	private void updateHurtSkill() {
		if(getHurtSkillList() != null && !getHurtSkillList().isEmpty()) {
			for(int i = 0;i<getHurtSkillList().size(); i++) {
				SkillConfig skill = getHurtSkillList().get(i);
				if(skill != null && skill.getSkillEffect() != null) {
					int _type = 0;
					// Target 0 uses the opposite matrix type (0 becomes 1, anything else becomes
					// 0), and target 1 uses the hero's own type. Any other target value keeps 0.
					if(skill.getSkillEffect().getTarget() == 0) {
						if(rolePro.getMatrixType() == 0)
							_type = 1;
						else
							_type = 0;
					} else if(skill.getSkillEffect().getTarget() == 1) {
						_type = rolePro.getMatrixType();
					} 
					/** 特效 */
					SkillsAnimation anima = ResourceQueueManager.getInstance().getSkillAnimation(
							skill.getSkillId(), _type, skill.getUseID());
					if(anima != null){
						// Once the skill animation has data and its loop count has reached zero or
						// below, the property effect is cleared and the skill is removed from the
						// hurt list.
						if(anima.getSkillData() != null && anima.getRoop()<=0 && skill != null) {
							/** 移除效果 */
							hurtEffect.cleanProperryEffect(this);
							removeHurtSkill(skill.getSkillId());
						}
					}
				}
			}
		}
	}
	
	/**
	 * 加入技能模型
	 */
	private void addSKillModel() {
		
	}
	
	
	/**
	 * cleanRolePartRes 强制清空图片
	 */
	public void cleanRolePartRes() {
		// The sprite reference is kept after its memory is released, so a later cloneHeroResource
		// or addHeroRes call reloads its bitmaps instead of creating a new sprite.
		if (sprInstance != null) 
			sprInstance.releaseMemory();
	}
	
	/**
	 * 加载英雄资源
	 */
	public void addHeroRes() {
			// Always uses the unscaled sprite, passing the PNG id as the comma-separated action
			// list and the animation id from rolePro.
			cloneHeroResource(rolePro.getPngID(), rolePro.getAnuID(), false);
	}

}
