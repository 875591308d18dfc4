/*
 * Shared constants for roles, equipment and buildings. They cover role animation actions, role
 * states, equipment slots, hero body parts, property codes, battle locations, part resource kinds,
 * building actions and frames, and item types. Several groups run from 0 and end with a count
 * constant, such as ACTION_COUNT 8 for indices 0 to 7, so that count can size an array indexed by
 * the group.
 */
package com.torvanex.game.object.role;

public interface IRoleDefine {
    public static final int ROLE_UNVALID_ID = -1;

    public static final byte ROLE_DEFAUNT_ANI_SPEED_FASTEST = 1;
    public static final byte ROLE_DEFAUNT_ANI_SPEED_FASTER = 2;
    
    // 千分之
    public static final int ROLE_PERSENT_SPEED_NORMAL = 1000;
    /**
     * 1500 per mille means 1.5 times the normal rate of 1000.
     */
    public static final int ROLE_PERSENT_SPEED_FASTER = 1500;
    
    /**
     * Action indices run from 0 to 7; ACTION_COUNT is one past the last index, not an action.
     */
    public static final byte ACTION_WAITING = 0;
    public static final byte ACTION_ATTACK = 1;
    public static final byte ACTION_BIT = 2;
    public static final byte ACTION_DEAD = 3;
    public static final byte ACTION_JUMP_LEFT = 4;
    public static final byte ACTION_JUMP_RIGHT = 5;
    public static final byte ACTION_BACK_RIGHT = 6;
    public static final byte ACTION_BACK_LEFT = 7;
    public static final byte ACTION_COUNT = 8;

    // 角色的状态栏
    public static final byte ROLE_STAND_STATE = 0;
    public static final byte ROLE_RELAXATION_STATE = 1;
    public static final byte ROLE_MVOE_STATE = 2;
    public static final byte ROLE_JUMP_LEFT_STATE = 3;
    public static final byte ROLE_JUMP_RIGHT_STATE = 4;
    public static final byte ROLE_BACK_RIGHT_STATE = 5;
    public static final byte ROLE_BACK_LEFT_STATE = 6;
    public static final byte ROLE_FIGHT_STATE = 7;
    public static final byte ROLE_SKILL_STATE = 8;
    public static final byte ROLE_DEAD_STATE = 9;
    public static final byte ROLE_BIT_STATE = 10;
    
    /**
     * Sleep shares the value 11 with ROLE_TOTLE_STATE, so a switch over state codes cannot use
     * both as separate case labels.
     */
    public static final byte ROLE_SLEEP_STATE = 11;

    public static final byte ROLE_TOTLE_STATE = 11;

    
    
    // 装备的身体位置
    public static final byte EQUIP_HELMET = 0;
    public static final byte EQUIP_CHEST = 1; //左右对称
    public static final byte EQUIP_GLOVES = 2; //左右对称
    public static final byte EQUIP_PANTS = 3; //左右对称
    public static final byte EQUIP_CLOAK = 4;
    public static final byte EQUIP_RING = 5;
    public static final byte EQUIP_NECKLACE = 6; 
    public static final byte EQUIP_WEAPON = 7;
      
    /**
     * Slots use indices 0 to 7, so an array of this size holds one entry per slot.
     */
    public static final byte EQUIP_COUNT = 8;
    
    //装备各部位的比例系数
    public static final byte EQUIP_PART_WEAPON = 1;
    public static final byte EQUIP_PART_SHIRT = 2;
    public static final byte EQUIP_PART_SHOES = 3;
    
    public static final byte HERO_HAIR = 0;
    public static final byte HERO_HEAD = 1;
    public static final byte HERO_CHEST = 2;
    public static final byte HERO_UPHAND = 3;
    public static final byte HERO_DONWHAND = 4;
    public static final byte HERO_LEG = 5;  
    public static final byte HERO_COAT = 6;
    public static final byte HERO_WEAPON = 7;
      
    public static final byte HERO_COUNT = 8;
    
    /**
     * Property codes start at 1, unlike the zero-based slot and part groups.
     */
    public static final byte HERO_PROPERTY_ATK = 0x01;
    public static final byte HERO_PROPERTY_DEF = 0x02;
    public static final byte HERO_PROPERTY_HP = 0x03;
    
    /**
     * Seven entries: every HERO_ part except HERO_LEG, in index order.
     */
    public static final byte[] HERO_DEFUALT_PARTS = createHeroDefaultParts();
    
   	//battle model route
    public static final int ROLE_LOCATIONl_MAJOR = 0;
    public static final int ROLE_LOCATIONl_VICE = 1;
    public static final int ROLE_LOCATIONl_FIGHT = 2;
    
    /**
     * There are two empty-part markers, -1 and 0; ROLE_PARTS_NULL_2 has the same value as
     * HERO_HAIR and EQUIP_HELMET, so an empty part cannot be told apart from those by value alone.
     */
    public static final int ROLE_PARTS_NULL = -1;
    public static final int ROLE_PARTS_NULL_2 = 0;
    /**
     * Sync flags: 0 means none, and bit 0x01 means forced.
     */
    public static final byte ROLE_PARTS_SYNC_NONE = 0x0; 
    public static final byte ROLE_PARTS_SYNC_FORCE = 0x01;
    
    /**
     * Each part's resources are indexed with PNG at 0 and ANU at 1; 2 is the number of resource
     * kinds.
     */
    public static final int ROLE_PARTS_RES_PNG = 0;
    public static final int ROLE_PARTS_RES_ANU = 1;
    public static final int ROLE_PARTS_RES_COUNT = 2;
	
    /**
     * Returns a new array on each call; HERO_DEFUALT_PARTS is filled from it once.
     */
    static byte[] createHeroDefaultParts(){
    	return new byte[]{HERO_HAIR,
    			HERO_HEAD,HERO_CHEST,HERO_UPHAND,HERO_DONWHAND,HERO_COAT,HERO_WEAPON};
    }
    
    public static final int BUILDING_UNVALID_ID = -1;
    
    /**
     * The action count is 7, though only indices 0 to 4 are named here.
     */
    public static final byte BUILD_ACTION_COUNT = 7;
    public static final byte BUILD_ACTION_STAND = 0;
    public static final byte BUILD_ACTION_LITTLE_DAMAGED = 1;
    public static final byte BUILD_ACTION_SLAVE = 2;
    public static final byte BUILD_ACTION_PRODUCTION = 3;
    public static final byte BUILD_ACTION_DEVE = 4;
    
    /**
     * Frame indices run from 0 to 18, and the count of 19 sizes per-frame tables.
     */
    public static final byte BUILD_FRAM_COUNT = 19;
    public static final byte BUILD_FRAM_STAND = 0;
    public static final byte BUILD_FRAM_LITTLE_DAMAGED = 1;
    public static final byte BUILD_FRAM_MIDDLET_DAMAGED = 2;
    public static final byte BUILD_FRAM_HEIGHT_DAMAGED = 3;
    public static final byte BUILD_FRAM_DEAD = 4;
    public static final byte BUILD_FRAM_UPGRADE1 = 5;
    public static final byte BUILD_FRAM_UPGRADE2 = 6;
    public static final byte BUILD_FRAM_UPGRADE3 = 7;
    public static final byte BUILD_FRAM_UPGRADE4 = 8;
    public static final byte BUILD_FRAM_UPGRADE5 = 9;
    public static final byte BUILD_FRAM_UPGRADE6 = 10;
    public static final byte BUILD_FRAM_UPGRADE7 = 11;
    public static final byte BUILD_FRAM_UPGRADE8 = 12;
    public static final byte BUILD_FRAM_UPGRADE9 = 13;
    public static final byte BUILD_FRAM_UPGRADE10 = 14;
    public static final byte BUILD_FRAM_UPGRADE11 = 15;
    public static final byte BUILD_FRAM_SLAVE = 16;
    public static final byte BUILD_FRAM_PRODUCTION = 17;
    public static final byte BUILD_FRAM_DEVE = 18;
    

    /**
     * These reuse 5 and 6, the same values as BUILD_FRAM_UPGRADE1 and BUILD_FRAM_UPGRADE2.
     */
    public static final byte BUILD_FRAM_UPGRADE_ING = 5; //升级中
    public static final byte BUILD_FRAM_UPGRADE_DONE = 6; //升级完成

    
    /**
     * Item type codes run 1 to 9 and differ from the EQUIP_ slot indices; for example WEAPON is 8
     * but EQUIP_WEAPON is 7.
     */
    public static final byte GEM = 0x9;
    public static final byte WEAPON = 8;
    public static final byte HEAD = 1;
    public static final byte BOSOM = 3;
    public static final byte HAND = 2;
    public static final byte FOOT = 4;
    public static final byte BACK = 5;
    public static final byte RING = 6;
    public static final byte NECKLACE = 7;
}
