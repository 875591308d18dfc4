/*
 * Holds the fixed resource keys the rest of the program reads by name: single String keys, String
 * arrays listing further resource names, two-dimensional String arrays with one row per entry of a
 * matching key array, and int title ids and sizes. No member runs code, and every field is public,
 * static and final, so callers read AnimationConfig.NAME without an instance. A key and the array
 * whose name differs only in its ANU, STRING, PNG or ARRAY suffix are paired by name alone,
 * because no field here refers to another. The int title ids double as indexes into UI_TITLE_ANU
 * and UI_TItLR_PNG, which both hold 71 entries.
 */
package com.torvanex.constant;

/**
 * Declares no constructor, so Java supplies a public no-argument one. It has no instance fields,
 * so an instance would hold nothing, and readers reach every constant through the class name.
 */
public class AnimationConfig {
    /**
     * A static final String with a literal initializer is a compile-time constant. javac copies
     * the text into every class that names it, so an edit here reaches a reader only after that
     * reader is recompiled, and the field can serve as a switch case label. The same text also
     * fills both slots of EFFECTBUTTON_BGSPRITE_ITEM_STRING_ARRAY.
     */
    public static final String CREATE_BUILDING_BG_STRING = "anniu_huang";
    /**
     * Equals the sole entry of UI_LOGO_PNG, just as the start-button key below equals the sole
     * entry of UI_STARTBUTTON_PNG, so for these two the key and its array name the same text.
     */
    public static final String UI_LOGO_ANU = "logo";
    public static final String UI_STARTBUTTON_ANU = "startbutton";
    /**
     * Same text as the single entry of FLUSH_LOGO_PNG, near the end of the class. It shares no
     * value with FLUSH_ANU, whose array lists fourteen names.
     */
    public static final String FLUSH_LOGO_ANU = "studio_logo";

    /**
     * Holds the same literal as RECRUITHERO_BGSPRITE_STRING. Java interns equal string literals,
     * so both fields refer to one String object: == and equals both report them equal, and a map
     * or switch keyed on the text cannot tell which field was passed. Their arrays,
     * COPYCITE_BGSPRITE_STRING_ARRAY and RECRUITHERO_BGSPRITE_STRING_ARRAY, still hold different
     * lists.
     */
    public static final String COPYCITE_BGSPRITE_STRING = "ui_recruithero_panel_bg";
    public static final String CITYINFOUIWINDOW_INFO_BG_STRING = "ui_info_rect_bg";
    /**
     * One of several keys whose value is a run of digits, along with the three "34" keys,
     * GUIFIGHTREPORT_INFO_BG_STRING, BUILDBUBBLE_CION_BG_PNG_STRING, BOSS_ICON_ANU,
     * TREASURE_ICON_BG_ANU and MAJOR_CITY_ANU. They are Strings and compare by text, so "153" does
     * not equal "0153", and a text sort puts "153" before "34" because '1' sorts before '3'.
     */
    public static final String CITYINFOUIWINDOW_BIG_LOCK_STRING = "153";
    public static final String GUITITLEBAR_BGSPRITE_STRING = "ui_item_title_gui";
    public static final String GUITABPANEL_BGSPRITE_STRING = "ui_tab";
    public static final String GUITABPANEL_BGSPRITE_PANEL_STRING = "bg_panel";
    /**
     * Together with the width below this gives the pair 800 and 400, so the width is twice the
     * height. Both are int compile-time constants, so, like the String keys, their values are
     * copied into reading classes when those classes compile.
     */
    public static final int GUITABPANEL_BGSPRITE_PANEL_HEIGH = 400;
    public static final int GUITABPANEL_BGSPRITE_PANEL_WIDTH = 800;
    /**
     * The array named after it, TAB_PANEL_BGSPRITE_ITEM_STRING_ARRAY, holds the digit strings "69"
     * and "29" rather than this text. A key and its array partner need not share any value.
     */
    public static final String TAB_PANEL_BGSPRITE_ITEM_STRING = "ui_tab_panel_bg";
    public static final String GUIGALLERYITEM_BGSPRITE_ITEM_STRING = "ui_item_bg";
    /**
     * Same text as GUITASKPANEL_SEEBUTTON_BGSPRITE_STRING, so the two are one interned String.
     * Their arrays differ: this key's partner repeats "anniu_huang" twice, while the other key's
     * partner holds two digit strings.
     */
    public static final String EFFECTBUTTON_BGSPRITE_ITEM_STRING = "ui_short_button_bg";
    public static final String GUICITYGALLERYITEM_BGSPRITE_ITEM_STRING = "ui_city_gallary_bg";
    public static final String GUIRECRUITGALLERYITEM_BGSPRITE_ITEM_STRING = "ui_recruit_item_bg";
    public static final String RECRUITHERO_BGSPRITE_STRING = "ui_recruithero_panel_bg";
    /**
     * Equals entry 0 of GUIRECRUIT_HERO_BGSPRITE_ITEM_STRING_ARRAY, whose entry 1 is the same text
     * with a trailing 2. HERO_TRAIN_BGSPRITE_ITEM_STRING and its array follow the same pattern
     * with "jc_kuang" and "jc_kuang2".
     */
    public static final String GUIRECRUIT_HERO_BGSPRITE_ITEM_STRING = "zmwj_dakuang";
    public static final String BUILDUIWIDOW_BGSPRITE_STRING = "ui_build_create_move";
    public static final String HEROINFOWINDOW_HEROARROW_STRING = "ui_arrow_LR";
    public static final String GUITASKPANEL_SEEBUTTON_BGSPRITE_STRING = "ui_short_button_bg";
    /**
     * Same text as SELECT_PROMPT_ANU further down. Yet GUIBUTTONLIST_BGSPRITE_STRING_ARRAY lists
     * two other names and SELECT_PROMPT_PNG holds "xuanzhongani", so equal key text does not imply
     * equal arrays.
     */
    public static final String GUIBUTTONLIST_BGSPRITE_STRING = "xuanzhong";
    public static final String HERO_TRAIN_BGSPRITE_ITEM_STRING = "jc_kuang";
    public static final String GUIROLEINFO_POPRECTWHITE_STRING = "ui_pop_rect_white";
    public static final String GUIROLEINFO_POPRECT_STRING = "ui_pop_rect";
    public static final String GUIROLEINFO_MENUBUTTON1_STRING = "ui_menu_button1";
    public static final String GUIROLEINFO_EVERYTASK_INFRO_STRING = "ui_everyday_infortask";
    public static final String GUIROLEINFO_EVERYTASK_STRING = "ui_everyday_task";
    public static final String GUIROLEINFO_BGSPRITE_STRING = "ui_role_info_bg";
    public static final String GUITASKPANEL_BGSPRITE_STRING = "ui_task_panel_bg";
    /**
     * This field and the two below share the digit string "34" and, as interned literals, are one
     * String object. The same text also opens BUILDUIWIDOW_BGSPRITE_STRING_ARRAY and closes
     * UI_COPYCITY_BGINFO_ARRAY. Editing one of these fields does not change the others or those
     * array entries.
     */
    public static final String GUITASKPANEL_ICON_BUTTON_STRING = "34";
    public static final String GUITASKPANEL_BG_BUTTON_STRING = "34";
    public static final String GUIMENUARROWS_BG_BUTTON_STRING = "34";
    public static final String GUIMENUARROWS_BGSPRITE_STRING = "ui_arrow_menu_button";
    /**
     * This key and the NEWTASK key below each equal the single entry of their arrays,
     * GUIMENUARROWS_NEWEAMAIL_PNG_STRING and GUIMENUARROWS_NEWTASK_PNG_STRING.
     */
    public static final String GUIMENUARROWS_NEWEAMAIL_ANU_STRING = "menu_new_mail";
    public static final String GUIMENUARROWS_NEWTASK_ANU_STRING = "menu_new_task";
    /**
     * Its partner UITASK_REWARD_STRING_ARRAY lists nine digit strings. One of them, "25", also
     * sits in FIGHTWIN_PNG_ARRAY, FIGHTFAIL_PNG_ARRAY and several GUI arrays; each of those is a
     * separate array slot and can be edited on its own.
     */
    public static final String UITASK_REWARD_STRING = "menu_reward_task";
    public static final String GUIHEADPORTRAIT_BGSPRITE_STRING = "ui_major_head";
    /**
     * The partner of this key, UIHEROTAB_HBG_STRING_ARRAY, holds "47" and "48".
     * UIHEROTAB_HEROEQUIP_STRING_ARRAY, UIHEROTAB_MALLEQUIP_STRING_ARRAY and
     * UIHEROTAB_HEROSKILL_STRING_ARRAY list the same ten entries in the same order as
     * GUIMALLBACKGROUND_BGSPRITE_STRING_ARRAY. UIHEROTAB_HEROSTATUS_STRING_ARRAY shares only the
     * first four and has eleven entries. Each initializer creates its own array object, so editing
     * one leaves the others unchanged.
     */
    public static final String UIHEROTAB_HBG_STRING = "ui_h_bg";
    public static final String UIHEROTAB_HEROSTATUS_STRING = "ui_hero_status";
    public static final String UIHEROTAB_HEROSKILL_STRING = "ui_hero_skill";
    public static final String UIHEROTAB_HEROEQUIP_STRING = "ui_hero_equip";
    public static final String UIHEROTAB_MALLEQUIP_STRING = "ui_mall_equip";
    public static final String GUIMALLBACKGROUND_BGSPRITE_STRING = "ui_mall_bg";
    public static final String GUIPRODECEMENU_BGSPRITE_STRING = "ui_build_produce_bg";
    public static final String GUITWODIALOGMENU_BGSPRITE_STRING = "ui_two_dialog_bg";
    public static final String GUIWHEELMENU_BGSPRITE_STRING = "ui_wheel_bg";
    public static final String GUIFRIENDITEM_INFO_BG_STRING = "xx_kuang";
    public static final String GUIFIGHTREPORT_INFO_BG_STRING = "140";
    /**
     * Same text as SKILL_ITEM_BG_ANU, as the sole entry of SKILL_ITEM_BG_PNG, and as entry 0 of
     * RECRUITUIWINDOW_BG_STRING_ARRAY. Neither this key nor the two GUIGRIDPICUI keys below it has
     * an array named after it in this class.
     */
    public static final String GUIGRIDPICUI_BGBITMAP_ITEM_STRING = "daojulan2";
    public static final String GUIGRIDPICUI_BGBITMAP_SELECT_ITEM_STRING = "xuanzhongkuang";
    public static final String GUIGRIDPICUI_BGBITMAP_LOCK_ITEM_STRING = "mengban";


    /**
     * Both tips keys have digit-string arrays: UI_SYSTEM_TIPS_PNG_ARRAY with three entries and
     * UI_SYSTEM_TIPS_BUTTON_PNG_ARRAY with two. Neither array contains its key's text.
     */
    public static final String UI_SYSTEM_TIPS_ANU = "tips";
    public static final String UI_SYSTEM_TIPS_BUTTON_ANU = "tipsButton";
    /**
     * The grid keys and their arrays overlap in value. UI_FIGHT_WINDOW_PNG_MY_GRID holds "gezi1"
     * and "gezi2", so the ENEMY_GRID key's text "gezi2" is also entry 1 of the MY_GRID array.
     * UI_FIGHT_WINDOW_PNG_ENEMY_GRID holds "gezi3" and "gezi4".
     */
    public static final String UI_FIGHT_WINDOW_ANU_MY_GRID = "gezi1";
    public static final String UI_FIGHT_WINDOW_ANU_ENEMY_GRID = "gezi2";
    /**
     * UI_DIALOG_STRING and UI_DIALOG2_STRING carry the same text and so are one interned object,
     * while UI_DIALOG1_STRING differs. Of the three arrays named after them, only
     * UI_DIALOG1_STRING_ARRAY lists more than one name, a left, middle, right trio.
     */
    public static final String UI_DIALOG_STRING = "dlgbg";
    public static final String UI_DIALOG1_STRING = "dlgbg1";
    public static final String UI_DIALOG2_STRING = "dlgbg";
    public static final String UI_DIALOG2_PROMPT_ANU = "prompt";
    public static final String UI_FIGHT_BOX_BACK = "ui_role_box";
    public static final String UI_COPYCITY_BGINFO = "ui_copycity_bginfo";
    /**
     * The CHOOSE key equals HERO_CHOOSE_BG_ANU. Both FIGHTUI_CHOOSEHero keys equal the single
     * entry of their ARRAY partners, whereas HERO_CHOOSE_BG_PNG, named after the other key, lists
     * "herochoosebg1" and "herochoosebg2".
     */
    public static final String FIGHTUI_CHOOSEHero_CHOOSE = "herochoosebg";
    public static final String FIGHTUI_CHOOSEHero_BACK = "herouibg";

    /**
     * Each fog key equals the sole entry of its array, FIGHTFOG1_PNG_ARRAY and FIGHTFOG_PNG_ARRAY.
     */
    public static final String FIGHTFOG1_ANU_STRING = "fog1";
    public static final String FIGHTFOG_ANU_STRING = "fog";
    /**
     * FIGHTFAIL_ANU_STRING and FIGHTWIN_ANU_STRING hold the same literal, so they are one interned
     * object and key == FIGHTWIN_ANU_STRING is also true when key is the fail field. Only their
     * arrays separate them: FIGHTWIN_PNG_ARRAY and FIGHTFAIL_PNG_ARRAY agree at indexes 0 and 1
     * and differ at index 2, "118" against "159".
     */
    public static final String FIGHTFAIL_ANU_STRING = "bg_fight_reward";
    public static final String FIGHTWIN_ANU_STRING = "bg_fight_reward";
    /**
     * Both keys equal the sole entry of their arrays, UPGRADEBG_PNG_ARRAY and
     * WHITEFRAME_PNG_ARRAY.
     */
    public static final String UPGRADEBG_ANU_STRING = "bg_upgrade";
    public static final String WHITEFRAME_ANU_STRING = "updateframe";
    /**
     * The four environment keys have one-entry arrays declared further down. The butterfly, leaves
     * and bird arrays each repeat their key's text.
     */
    public static final String ENVIRONMENT_BUTTERFLY_SPRITE_STRING = "butterfly";
    public static final String ENVIRONMENT_LEAVES_SPRITE_STRING = "leaves";
    public static final String ENVIRONMENT_BIRD_SPRITE_STRING = "bird";
    public static final String ENVIRONMENT_BERY_SPRITE_STRING = "bery";
    /**
     * GUIDE_PNG_STRING lists three names for this key, guide1 to guide3, and NEW_TASK_PNG_STRING
     * lists two for NEW_TASK_SPRITE_STRING. AUTO_TEAM_PNG_STRING holds just "arrestani", the same
     * text as AUTO_TEAM_SPRITE_STRING.
     */
    public static final String GUIDE_SPRITE_STRING = "guide";
    public static final String NEW_TASK_SPRITE_STRING = "newtask";
    public static final String AUTO_TEAM_SPRITE_STRING = "arrestani";

    /**
     * SKIP_PNG holds this same text as its one entry. The four int fields whose names start with
     * SKIP sit further down, and no field here refers to them.
     */
    public static final String SKIP_ANU = "skip";
    /**
     * Both produce keys equal the single entry of MONEY_PRODUCE_PNG and ACTIVE_PRODUCE_PNG
     * respectively.
     */
    public static final String MONEY_PRODUCE_ANU = "moneyproduceani";
    public static final String ACTIVE_PRODUCE_ANU = "activeproduceani";
    /**
     * Each of the five bubble keys equals the one entry of the array whose name swaps SPRITE for
     * PNG, from BUILDBUBBLE_COIN_PNG_STRING through BUILDBUBBLE_BUBBLEBG_PNG_STRING.
     */
    public static final String BUILDBUBBLE_COIN_SPRITE_STRING = "coin";
    public static final String BUILDBUBBLE_SILVER_SPRITE_STRING = "silver";
    public static final String BUILDBUBBLE_WOOD_SPRITE_STRING = "wood";
    public static final String BUILDBUBBLE_SPEED_SPRITE_STRING = "speed";
    public static final String BUILDBUBBLE_BUBBLEBG_SPRITE_STRING = "bubble";
    /**
     * Although its name contains PNG, this is a single String and not an array, and its value is a
     * digit string. Code that expects a String[] here will not compile against it.
     */
    public static final String BUILDBUBBLE_CION_BG_PNG_STRING = "169";
    /**
     * UI_SPLITE_LINE_PNG, UI_SPLITE1_LINE_PNG and ITEM_INFO_LINE_PNG are three separate arrays,
     * and each holds the single entry "spliteline", which is this key's text.
     */
    public static final String UI_SPLITE_LINE_ANU = "spliteline";
    public static final String UI_SPLITE1_LINE_ANU = "spliteline1";

    /**
     * Both dialog arrays, PROGRESSDIALOG_SPRITE_PNG_ARRAY and PROGRESSDIALOG2_SPRITE_PNG_ARRAY,
     * put their key's own text first and "scene" second, so index 0 tells them apart and index 1
     * is shared. The frame and mini keys have one-entry arrays holding their own text.
     */
    public static final String PROGRESSDIALOG_SPRITE_ANU_STRING = "loading1";
    public static final String PROGRESSDIALOG2_SPRITE_ANU_STRING = "loading2";
    public static final String PROGRESSBG_SPRITE_ANU_STRING = "frame";
    public static final String PROGRESSMINI_SPRITE_ANU_STRING = "miniloading";
    /**
     * Its array HEROSINGELSEEINFO_SPRITE_PNG_ARRAY lists four digit strings rather than this text.
     */
    public static final String HEROSINGELSEEINFO_SPRITE_ANU_STRING = "ui_heroSingleSeeInfo";
    /**
     * MESSAGE_INPUT_LIST_BG_PNG starts with "taskfinishbg2", which also opens TASK_FINISH_BG_PNG,
     * FRIEND_INFO_BG_PNG, ONLINE_REWARD_BG_PNG and ACTIVE_REWARD_BG_PNG. Its second entry is this
     * key's text with 1 appended.
     */
    public static final String MESSAGE_INPUT_LIST_BG_ANU = "messageinputbg";

    /**
     * UI_BACKGROUND_PNG holds "background1", the key text with a 1 appended. Many arrays here
     * follow that pattern for their first or only entry.
     */
    public static final String UI_BACKGROUND_ANU = "background";
    /**
     * The bangpaizhanUI stem is shared with FACTION_WAR_BG_ANU and with the CITY_WAR_MY_SUPPORT
     * and CITY_WAR_DOOR keys. Each is a distinct literal that differs only in its trailing digit.
     * CITY_WAR_MEMBER_BG_PNG, the array for this key, has two entries.
     */
    public static final String CITY_WAR_MEMBER_BG_ANU = "bangpaizhanUI2";

    //建筑升级提示
    public static final String BUILDING_ARROW_RIGHT_STRING = "arrow_right";
    public static final String SELECT_PROMPT_ANU = "xuanzhong";
    /**
     * The four building arrow keys come in plain and pressed pairs, with the pressed text adding a
     * trailing p. None of these four, nor ACTIVE_ARROW_LEFT_STRING or ACTIVE_ARROW_RIGHT_STRING,
     * has an array named after it in this class.
     */
    public static final String BUILDING_ARROW_RIGHT_PRESSED_STRING = "arrow_rightp";
    public static final String BUILDING_ARROW_LEFT_STRING = "arrow_left";
    public static final String BUILDING_ARROW_LEFT_PRESSED_STRING = "arrow_leftp";
    //动画相关
    public static final String NEW_TASK_BG_ANU = "activebg";
    /**
     * CONTACT_BG_PNG and CONTACT_BG1_PNG both hold only "tmdt", so the two contact keys differ in
     * text while their arrays agree. The same one-entry {"tmdt"} is declared separately as
     * HERO_MAINMENU_BG_PNG, ITEM_INFO_BG_PNG, HERO_INTENVITY_LBG_PNG, HERO_EQUIP_BG_PNG,
     * RECRUIT_SOILDER_MBG_PNG, UI_DIALOG_STRING_ARRAY and UI_DIALOG2_STRING_ARRAY.
     */
    public static final String CONTACT_BG_ANU = "dwk";
    public static final String CONTACT_BG1_ANU = "zwk";
    public static final String CONTACT_CHAT_BG_ANU = "chatbg";
    /**
     * CONTACT_DES_BG_PNG is the run dk_1 to dk_5 plus "dw1". That five-name run is the whole of
     * TASK_DES_BG_PNG, ITEM_INFO_DES_BG_PNG, HERO_INTENVITY_MBG_PNG, HERO_INFO_LIST_BG_PNG,
     * HERO_INFO_MIDDLE_BG_PNG, HERO_EQUIP_RIGHT_BG_PNG, EQUIP_COMPAND_BG_PNG,
     * SOILDER_MANAGER_BG_PNG and RECRUIT_SOILDER_BG_PNG, and the head of longer arrays. Each
     * occurrence is a separate copy.
     */
    public static final String CONTACT_DES_BG_ANU = "xdk";
    public static final String FRIEND_INFO_BG_ANU = "frienditeminfo";
    /**
     * RANDON_EVENT_BG_ANU and the later RANDOM_EVENT_BG_ANU are two fields with different text and
     * different arrays. RANDON_EVENT_BG_PNG starts with this key's own text and adds "th", while
     * RANDOM_EVENT_BG_PNG is a left, middle, right trio.
     */
    public static final String RANDON_EVENT_BG_ANU = "randomevent";
    /**
     * FRIEND_ITEM_LIST_BG, two lines down, has no ANU suffix and no array partner. FRIEND_BG_PNG,
     * for FRIEND_BG_ANU, opens with "rHeroBg1".
     */
    public static final String FRIEND_DES_BG_ANU = "xx_dk";
    public static final String FRIEND_BG_ANU = "friendlistbg";
    public static final String FRIEND_ITEM_LIST_BG = "frienditembg";
    public static final String TAKE_CITY_BG_ANU = "takecitybg";
    public static final String SKILL_INFO_LIST_BG_ANU = "bg_skillinfo";
    /**
     * The two EQUIP_SUILT arrays each have five entries: a left, middle, right trio followed by
     * two more names. The tzlb_bianjiao pair that ends the left array also opens DRAGON_BG_PNG.
     */
    public static final String EQUIP_SUILT_LEFT_BG_ANU = "tzlb_kuang1";
    public static final String EQUIP_SUILT_RIGHT_BG_ANU = "tzlb_kuang2";
    /**
     * IMMORTAL_BG_PNG places "dinnerbg5", "dinnerbg6", "towerbg1" and "itembg" between its own two
     * names. These are the last four entries of FACTION_DINNER_BG_PNG, in the same order.
     */
    public static final String IMMORTAL_BG_ANU = "immortalbg";
    public static final String DRAGON_EFFECT_ANU = "dragoneffect";
    public static final String WATER_BUBBLE_ANU = "waterbubble";
    /**
     * VIP_BG_PNG has fifteen entries: "towerbg1", then vipbg1 through vipbg14. RECHANGE_BG_PNG
     * reuses vipbg2, vipbg3 and vipbg11 to vipbg14 from that run.
     */
    public static final String VIP_BG_ANU = "vipbg";
    public static final String EQUIP_COMPAND_BG_ANU = "zbhc_zuokuang";
    public static final String EQUIP_COMPAND_BG2_ANU = "compandbg";
    public static final String BUILDING_UPDATE_BG_ANU = "buildingupdatebg";
    public static final String HERO_INTENVITY_MBG_ANU = "sxqh_xiaokuang";
    public static final String HERO_INTENVITY_LBG_ANU = "sxqh_dakuang";
    /**
     * EQUIP_INTENSITY_BG_ANU further down is a different key, "intensitybgl", with its own
     * three-entry array, so the two intensity keys are not interchangeable. INTENSITY_BG_PNG has
     * thirteen entries, mixing rHeroBg and intensitybg names with "rtimebg", "pagebg" and
     * "minigold".
     */
    public static final String INTENSITY_BG_ANU = "intensitybg";
    /**
     * DIALOG_BG_PNG starts with "dialogbg1", which also opens CITY_MESSAGE_INFO_BG_PNG and
     * KICK_OUT_LEADER_BG_PNG.
     */
    public static final String DIALOG_BG_ANU = "dialogbg";
    public static final String ITEM_INFO_BG_ANU = "dj_wk";
    public static final String ITEM_INFO_DES_BG_ANU = "dj_neikuang";
    public static final String ITEM_INFO_LINE_ANU = "dj_fgx";
    /**
     * MALL_BG_ANU and ADD_ACTIVE_BG_ANU hold the same text, and their arrays MALL_BG_PNG and
     * ADD_ACTIVE_BG_PNG list the same eight names in the same order. They are still two array
     * objects, so a change to one is not seen through the other.
     */
    public static final String MALL_BG_ANU = "jfsd_diban";
    public static final String NEW_MALL_BG_ANU = "mallbg";
    /**
     * SOILDER_LIST_BG_PNG orders its pieces left, right, middle, so index 1 is the right piece and
     * index 2 the middle one. RANDOM_EVENT_BG_PNG, WELFARE_BG_PNG and UI_DIALOG1_STRING_ARRAY put
     * the middle piece at index 1 instead.
     */
    public static final String SOILDER_LIST_BG_ANU = "xiakuang";
    public static final String TASK_DES_BG_ANU = "dk";
    /**
     * ROUND_BG_PNG and ROUND1_BG_PNG both open with "rHeroBg1" and then list their own roundbg or
     * sroundbg names. ROUND_BG_PNG puts roundbg3 before roundbg2.
     */
    public static final String ROUND1_BG_ANU = "sroundbg";
    public static final String ROUND_BG_ANU = "roundbg";
    public static final String SOILDER_MANAGER_BG_ANU = "zczjm_youkuang";
    public static final String RECRUIT_SOILDER_BG_ANU = "by_youkuang";
    public static final String RECRUIT_SOILDER_MBG_ANU = "by_zhongkuang";
    /**
     * This key and FIGHT_ACTIVRE_BG_ANU below each equal the single entry of DRAGON_WATER_PNG and
     * FIGHT_ACTIVRE_BG_PNG respectively.
     */
    public static final String DRAGON_WATER_ANU = "dragonwani";
    public static final String FIGHT_ACTIVRE_BG_ANU = "fightani";
    /**
     * Among the equip intensity arrays, EQUIP_INTENSITY_BG_PNG takes dk_1, dk_2 and dk_4 from the
     * dk series, EQUIP_INTENSITY_LT_BG_PNG holds bg1 to bg3, and the LD, R and PROMPT arrays hold
     * bg1 to bg5. EQUIP_INTENSITY_PROMPT_BG2_PNG repeats its key's text.
     */
    public static final String EQUIP_INTENSITY_BG_ANU = "intensitybgl";
    public static final String EQUIP_INTENSITY_LT_BG_ANU = "equipil";
    public static final String EQUIP_INTENSITY_LD_BG_ANU = "equipild";
    public static final String EQUIP_INTENSITY_R_BG_ANU = "equipir";
    public static final String EQUIP_INTENSITY_PROMPT_BG_ANU = "intensitypromptbg";
    public static final String EQUIP_INTENSITY_PROMPT_BG2_ANU = "ipromptbg2";
    public static final String EQUIP_LIST_BG_ANU = "equiplistbg";
    public static final String EQUIP_LIST_BG2_ANU = "equiplistbg2";
    /**
     * ROUND_BGSPRITE_ITEM_AUN and INSTANCE_BGSPRITE_ITEM_AUN differ in text, but their arrays
     * ROUND_BGSPRITE_ITEM_PNG and INSTANCE_BGSPRITE_ITEM_PNG list the same three names, lbg1 to
     * lbg3. ROUND_INFO_BG3_PNG draws on the same series in the order lbg2, lbg4, lbg5, lbg3.
     */
    public static final String ROUND_BGSPRITE_ITEM_AUN = "bossbg"; //boss关卡
    public static final String INSTANCE_BGSPRITE_ITEM_AUN = "lbg"; //正常关卡
    /**
     * ROLE_INFO_BG_PNG starts with rinfobg1 to rinfobg4, followed by icon and font names.
     * ROLE_INFO_BG_STRING below is a separate key with no array partner.
     */
    public static final String ROLE_INFO_BG_ANU = "rinfobg";
    public static final String ROLE_INFO_BG_STRING = "crbg7";
    public static final String LOGIN_BG_ANU = "loginbg";
    public static final String ROUND_INFO_BG3_ANU = "zz6_10";
    public static final String ROUND_INFO_BG2_ANU = "gkxz_kuang2";
    public static final String FIGHT_DEF_ANU = "fightdef";
    public static final String ROUND_INFO_CUT_LINE_ANU = "cutline";
    /**
     * INSTANCE_ROUND_BG_PNG holds "nbg", which shares no text with this key.
     */
    public static final String INSTANCE_ROUND_BG_ANU = "neikuang";
    /**
     * INPUT_ROLE_NAME_BG_PNG and CREATE_ROLE_RANDOM_BG_PNG have two entries each, and
     * CREATE_ROLE_SELECT_BG_PNG repeats its own key's text.
     */
    public static final String INPUT_ROLE_NAME_BG_ANU = "inputrolenamebg";
    public static final String CREATE_ROLE_SELECT_BG_ANU = "crsbg";
    public static final String CREATE_ROLE_RANDOM_BG_ANU = "crrbg";
    public static final String GK_BG_ANU = "gk_1";
    public static final String STAR_BG_ANU = "rewardastar";
    public static final String ROUND_INFO_BG_ANU = "roundinfobg";
    /**
     * MAIN_CITY_BG_PNG has thirteen entries. Its maincitybg names are interleaved with "towerbg1",
     * "money1", "minigold", "minijungong" and "mactiveicon".
     */
    public static final String MAIN_CITY_BG_ANU = "maincitybg";
    public static final String MAIN_CITY_BG1_ANU = "gd_diban2";
    public static final String SPLITE_BG1_ANU = "zhuangshi_1";
    public static final String TRAIN_BG_ANU = "trainbg";
    public static final String TRAIN_BG1_ANU = "trainbg1";
    public static final String HERO_TEACHING_BG_ANU = "teachingbg";
    public static final String METALLURY_BG_ANU = "metallurybg";
    public static final String STORE_HOUSE_BG_ANU = "storehousebg";
    /**
     * PROPERTY_PROMPT_BG_PNG has fourteen entries and holds this key's text at index 2, after
     * "ppkuang1" and "ppkuang2".
     */
    public static final String PROPERTY_PROMPT_BG_ANU = "shuxingshuoming";
    public static final String RESTAURANT_BG_ANU = "restaurantbg";
    public static final String RESTAURANT_BG1_ANU = "biconbg";
    /**
     * HERO_INTENVITY_BG_ANU and HERO_INTENSITY_BG_ANU, declared far apart, are different fields
     * with different text. HERO_INTENVITY_BG_PNG holds "sxqh1", while HERO_INTENSITY_BG_PNG holds
     * four names.
     */
    public static final String HERO_INTENVITY_BG_ANU = "intendity_bg";
    /**
     * HERO_EQUIP_COMPARE_BG_ANU has the text "equipbbg" and a bg1 to bg5 array.
     * EQUIP_COMPARE_BG_ANU below has "equipbg" and an array that repeats that text.
     */
    public static final String HERO_EQUIP_COMPARE_BG_ANU = "equipbbg";
    public static final String EQUIP_COMPARE_BG_ANU = "equipbg";

    /**
     * HERO_MAIN_BG_PNG has nine entries and starts with "rHeroBg1" and "rHeroBg5".
     * HERO_SKILL_BG_PNG, HERO_DEVELOP_BG_PNG and the HERO_UPDATE and HERO_ROUSE arrays open with
     * the same pair.
     */
    public static final String HERO_MAIN_BG_ANU = "heromainbg";
    public static final String MAIN_BG_ANU = "zjm_wk";
    /**
     * FIGHT_WIN_NO_HERO_EXP_BG_PNG is FIGHT_WIN_BG_PNG without its final "arenarankingbg4". Both
     * have "-1" at indexes 0 to 6 and fightwin8 to fightwin11 at indexes 7 to 10, so an index up
     * to 10 reads the same name in either array, and index 11 exists only in the longer one.
     */
    public static final String FIGHT_WIN_NO_HERO_EXP_BG_ANU = "fightwinnoheroexp";
    public static final String FIGHT_WIN_BG_ANU = "fightwin";
    public static final String FIGHT_WIN_EFFECT_ANU = "shenglitiexiao";
    public static final String FIGHT_WIN_ANU = "zhandoushengli";
    public static final String STORE_BG_ANU = "storebg";
    /**
     * The three buy arrays share names at different positions. "buyresourcebg1" is index 0 in all
     * three, "minigold" is index 3 of BUY_RESOUCE_BG_PNG but index 1 of BUY_MONEY_BG_PNG and
     * BUY_ACTIVE_BG_PNG, and "buyresourcebg3" is index 8, 2 and 4 respectively.
     */
    public static final String BUY_RESOUCE_BG_ANU = "buyresourcebg";
    public static final String BUY_MONEY_BG_ANU = "buymoneybg";
    public static final String BUY_ACTIVE_BG_ANU = "buyactivebg";
    public static final String HELP_PROMPT_BG_ANU = "helppromptbg";
    /**
     * QUICK_FIGHT_BG_PNG has eleven entries: "towerbg1", then quickfightbg1 to quickfightbg10.
     */
    public static final String QUICK_FIGHT_BG_ANU = "quickfightbg";
    /**
     * ONLINE_REWARD_BG_PNG's second entry is this key's text with no digit added, while
     * ACTIVE_REWARD_BG_PNG's second entry is "activerewardbg1".
     */
    public static final String ONLINE_REWARD_BG_ANU = "onlinerewardbg";
    public static final String ACTIVE_REWARD_BG_ANU = "activerewardbg";
    public static final String UPDATE_TIPS_WINDOW_BG_ANU = "updatetipsbg";
    /**
     * INBORN_BG_PNG ends with "inborntitle", the same text as entry 61 of UI_TITLE_ANU, whose
     * index is INBORN_TITLE_ID. The two arrays hold that name independently.
     */
    public static final String INBORN_BG_ANU = "qs_kuang";
    public static final String RANDOM_EVENT_BG_ANU = "suiji_db";
    public static final String GAME_NOTICE_BG_ANU = "gamenoticebg";
    public static final String GET_REWARD_WINDOW_BG_ANU = "getrewardwindowbg";
    public static final String FIRST_RECHARGE_BG_ANU = "firstrechangebg";
    /**
     * GET_HERO_BG1_ANU's text "getheroinfo1" is index 7 of GET_HERO_BG_PNG and index 2 of
     * GET_HERO_BG1_PNG. Both arrays open with "firstrechangebg2" and "firstrechangebg3", entries 1
     * and 2 of FIRST_RECHARGE_BG_PNG.
     */
    public static final String GET_HERO_BG_ANU = "getheroinfo";
    public static final String GET_HERO_BG1_ANU = "getheroinfo1";
    /**
     * CITY_MESSAGE_BG_PNG opens with "rHeroBg1" and then repeats this key's text.
     * CITY_MESSAGE_INFO_BG_PNG opens with "dialogbg1".
     */
    public static final String CITY_MESSAGE_BG_ANU = "citymessagebg";
    public static final String CITY_MESSAGE_INFO_BG_ANU = "citmessageinfobg";
    /**
     * The mail arrays overlap. MAIL_INFO_BG_PNG and MAIL_INFO_BG1_PNG differ only at index 1,
     * "mailinfobg1" against "mailinfobg2". "maillistbg5" appears in all four mail arrays, and
     * "maillistbg4" in all of them except MAIL_LIST_BG_PNG.
     */
    public static final String NEW_MAIL_BG_ANU = "newmailbg";
    public static final String MAIL_LIST_BG_ANU = "maillistbg";
    public static final String MAIL_INFO_BG_ANU = "mailinfobg";
    public static final String MAIL_INFO_BG1_ANU = "mailinfobg1";

    //boss
    public static final String BOSS_ICON_ANU = "10018";
    /**
     * HEAD_TOP_PNG lists eight names, headtop1 to headtop8, in order.
     */
    public static final String HEAD_TOP_ANU = "headtop";
    //以下封印法阵
    public static final String FORMATION_BG_ANU = "sfbg";
    public static final String FORMATION_BG1_ANU = "sfbg1";
    public static final String FORMATION_LIST_BG_ANU = "flbg";

    //以下排行榜
    public final static String RANKING_LIST_BG_ANU = "rankinglistlevelbg";
    public final static String RANKING_LIST_BG1_ANU = "rankinglistlevelbg1";
    public final static String RANKING_LIST_BG2_ANU = "rankinglistlevelbg2";
    public final static String RANKING_LIST_BG3_ANU = "rankinglistlevelbg3";
    public final static String RANKING_LIST_BG4_ANU = "rankinglistlevelbg4";
    public final static String RANKING_LIST_BG5_ANU = "rankinglistlevelbg5";
    /**
     * FACTION_LIST_BG_PNG begins with "towerbg1", and FACTION_LIST_BG1_PNG begins with
     * "itemexchangebg1".
     */
    public final static String FACTION_LIST_BG_ANU = "flistbg";
    public final static String FACTION_LIST_BG1_ANU = "flistbg1";
    /**
     * FACTION_BG1_PNG's seven entries are also the first seven of FACTION_BG_PNG, which adds
     * flistbg7 and flistbg1, and of FACTION_BG2_PNG, which adds factionbg6 to factionbg8. A change
     * at indexes 0 to 6 of one array leaves the other two as they were.
     */
    public final static String FACTION_BG_ANU = "factionbg";
    public final static String FACTION_BG1_ANU = "factionbg1";
    public final static String FACTION_BG2_ANU = "factionbg2";
    /**
     * NOBILITY_LIST_BG_PNG and SET_MAJOR_HEAD_BG_PNG open with "nobilitybg4", as do
     * BUILDING_UPDATE_BG_PNG and CHANGE_COUNTRY_BG_PNG.
     */
    public final static String NOBILITY_LIST_BG_ANU = "nobilitybg";
    public final static String SET_MAJOR_HEAD_BG_ANU = "setmajorheadbg";
    public final static String JADE_LIST_BG_ANU = "jadelistbg";
    public final static String HERO_PROP_BG_ANU = "heropropbg";
    /**
     * SERVER_CHANGE_LIST_BG1 and the later SERVER_CHANGE_LIST_BG have neither an ANU suffix nor an
     * array. The latter's text is the last entry of SERVER_CHANGE_BG_PNG.
     */
    public static final String SERVER_CHANGE_LIST_BG1 = "serverchangefocus";
    /**
     * RANKING_BG_PNG lists five names ending in "arenarankingbg4", the same name that closes
     * FIGHT_WIN_BG_PNG.
     */
    public static final String RANKING_BG_ANU = "arenarankingbg";
    /**
     * TRANSFER_JOB_PNG, named after this key without the ANU suffix, holds transferjobbg1 to 5 at
     * indexes 0 to 4, then "heromainbg7" and "heromainbg4" at 5 and 6, then transferjobbg6.
     */
    public static final String TRANSFER_JOB_ANU = "transferjobbg";


    /**
     * DRANGON_UPDATE_BG_PNG holds drangonupdatebg1 to 4, and three of them, 1, 2 and 4, also open
     * DRANGON_GET_REWARD_BG_PNG.
     */
    public final static String DRANGON_UPDATE_BG_ANU = "drangonupdatebg";
    public static final String HERO_EQUIP_LEFT_BG_ANU = "sxqh_xkzuo";
    public static final String HERO_EQUIP_RIGHT_BG_ANU = "wjzb_xkyou";
    //恭喜获得英雄
    public static final String GET_PROMPT_ANU = "getpromptani";

    //鬼施法动画;
    public final static String ROUND_ATTACK_ANU = "roundattackani";
    //占领
    public final static String OCCUPY_BG_ANU = "beizhanling";
    //领取首充
    public static final String GOT_REWARD_ANU = "everydaygotreward";
    public static final String TOMMORW_GOT_REWARD_ANU = "tgotreawrd";
    //连续登录
    public static final String SIGN_TOP_ANU = "signstate";
    public static final String HERO_FOCUS_ANU = "herofocus";
    public static final String CARRY_HERO_BG_ANU = "carryherobg";
    //黑屏效果
    public final static String FLUSH_ANU = "flush";
    //跳过动画提示
    public final static int SKIP_X = 50;
    public final static int SKIP_Y = 40;
    public final static int SKIP_SCRREN_W = 120;
    public final static int SKIP_SCREEN_H = 83;
    /**
     * ALCHEMY_ANI_PNG lists alchemyani1 to 8 and ROUSE_HERO_FOCUS_ANI_PNG lists rouseselected1 to
     * 6, while ALCHEMY_COMPLETED_ANI_PNG repeats its key.
     */
    public static final String ALCHEMY_ANI_ANU = "alchemyani";
    public static final String ROUSE_HERO_FOCUS_ANI_ANU = "rouseselected";
    public static final String ALCHEMY_COMPLETED_ANI_ANU = "alchemycompleteani";

    public static final String GOVERN_STATE_ANU = "governoperated";
    public static final String FACTION_APPLY_ANU = "factionapply";

    /**
     * ROUSE_ANI_PNG is herorousebg6 to herorousebg12, the same seven names found at indexes 11 to
     * 17 of HERO_ROUSE_BG_PNG. They are a separate array, not a view into that one.
     */
    public final static String BLOOD_ANU = "xue";
    public final static String ROUSE_ANI_ANU = "rouseani";
    public final static String UPDATE_STRENGTH_BG_ANU = "updatestrengthbg";
    //镶嵌界面
    public static final String ADD_ACTIVE_BG_ANU = "jfsd_diban";
    /**
     * ADD_COMPAND_RATIO_LIST_BG_PNG opens with "pagebg" and "jadelistbg1", the latter being the
     * sole entry of JADE_LIST_BG_PNG.
     */
    public static final String ADD_COMPAND_RATIO_LIST_BG_ANU = "compandjaderatiobg";
    //切磋界面
    public static final String ARENA_BG_ANU = "arenabg";
    //以下为天龙八部界面
    public static final String DRAGON_BG_ANU = "dragonbg";
    /**
     * HERO_ROUSE_TOP_BG_PNG is HERO_ROUSE_BG_PNG's nineteen entries plus "herorousetopbg1" at
     * index 19. HERO_ROUSE_NO_BG_PNG keeps the first six of those and adds "herorousenobg1"; its
     * trailing comma adds no element, so it has seven entries.
     */
    public static final String HERO_ROUSE_NO_BG_ANU = "herorousenobg";
    public static final String HERO_ROUSE_BG_ANU = "herorousebg";
    public static final String HERO_ROUSE_TOP_BG_ANU = "herorousetopbg";
    /**
     * ROUSE_HERO_CHOOSE_BG_PNG holds only "herochoosebg1", the first of the two entries of
     * HERO_CHOOSE_BG_PNG.
     */
    public static final String ROUSE_HERO_CHOOSE_BG_ANU = "rouseherochoosebg";
    /**
     * GOVERNMENT_BG_PNG has twelve entries. Its last two, herorousebg3 and herorousebg4, also
     * appear in HERO_ROUSE_BG_PNG.
     */
    public static final String GOVERNMENT_BG_ANU = "governmentbg";
    /**
     * WORLD_BOSS_BG_PNG has thirteen entries and lists worldbossbg8 last, after worldbossbg12.
     */
    public final static String WORLD_BOSS_BG_ANU = "worldbossbg";
    /**
     * For array fields, final fixes only the reference. Any class can still assign an element such
     * as NEW_TASK_PNG_STRING[0], and because the array object is shared, every reader then sees
     * the new value. Unlike the String keys, arrays are not compile-time constants, so readers
     * load them from this class at run time.
     */
    public final static String[] NEW_TASK_PNG_STRING = {"newtask1", "newtask2"};
    public final static String[] AUTO_TEAM_PNG_STRING = {"arrestani"};

    public final static String[] ENVIRONMENT_BUTTERFLY_PNG_STRING = {"butterfly"};
    public final static String[] ENVIRONMENT_LEAVES__PNG_STRING = {"leaves"};
    public final static String[] ENVIRONMENT_BIRD_PNG_STRING = {"bird"};
    public final static String[] ENVIRONMENT_BERY_PNG_STRING = {"bird"};
    public final static String[] GUIDE_PNG_STRING = {"guide1", "guide2", "guide3"};
    /**
     * SEVEN_REWARD_ITEM_LIST_BG and REWARD_ITEM_BG have no ANU suffix and no array named after
     * them. SEVEN_REWARD_BG_PNG belongs by name to the separate SEVEN_REWARD_BG_ANU.
     */
    public final static String SEVEN_REWARD_ITEM_LIST_BG = "sevenrewardlistbg";
    public final static String REWARD_ITEM_BG = "dikuang2";
    public final static String SEVEN_DAY_RECHARGE_BG_ANU = "sevendayrechargebg";
    public final static String ALCHEMY_ITEM_BG_ANU = "alchemyitembg";
    /**
     * MAIN_CITY_TITLE_ID is 24, the index of "maincitytitle" in UI_TITLE_ANU and of the row
     * {"maincitytitle"} in UI_TItLR_PNG. It is declared here, apart from the block of title ids,
     * which skips 24.
     */
    public final static int MAIN_CITY_TITLE_ID = 24;
    public final static String ACTIVE_BG_ANU = "commontaskbg";
    public final static String ACTIVE_BG1_ANU = "everydaytaskbg";
    public final static String EXERICSE_BG2_ANU = "cj_diban2";
    public final static String ACTIVE_ROUND_BG_ANU = "activeroundbg";
    public final static String ACTIVE_ROUND_LIST_BG_ANU = "activeroundlistbg";
    /**
     * ACTIVE_TITLE_ID 40 lands on "activetitle" in both title arrays. Like 24, this value does not
     * appear in the main block of ids.
     */
    public final static int ACTIVE_TITLE_ID = 40;
    /**
     * A key with no array partner. Its text differs from CREATE_BUILDING_BG_STRING at the top of
     * the class.
     */
    public final static String CREATE_BUILDING_STRING = "bCreatBuilding";
    /**
     * TREASURE_BG_PNG and TREASURE_MY_BG_PNG both start rHeroBg1, treasurebg1, treasurebg2. After
     * that, TREASURE_MY_BG_PNG inserts "mmoney" before treasurebg3 and ends with mytreasurebg1.
     */
    public final static String TREASURE_BG_ANU = "treasurebg";
    public final static String TREASURE_MY_BG_ANU = "mytreasurebg";
    public final static String TREASURE_SEARCH_BG_ANU = "treasuresearch";
    public final static String TREASURE_FIGHT_LOG_BG_ANU = "tfightlogbg";
    /**
     * A digit-string key whose array TREASURE_ICON_BG_PNG holds "kongkuangdi".
     */
    public final static String TREASURE_ICON_BG_ANU = "1506";
    public final static String RES_WAR_BG_ANU = "reswarbg";
    /**
     * SERVER_CHANGE_BG_PNG ends with a comma after its third name. Java ignores a trailing comma
     * in an array initializer, so the array has three elements and reading index 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static String SERVER_CHANGE_BG_ANU = "serverchangebg";
    public final static String SERVER_CHANGE_LIST_BG = "serverchangebg3";
    /**
     * CHANGE_COUNTRY_BG_PNG holds "nobilitybg4", then changecountrybg1 to 5.
     */
    public final static String CHANGE_COUNTRY_BG_ANU = "changecountrybg";
    /**
     * TAKE_CITY_INFO_BG_PNG lists takecityinfobg1, 3 and 4, and TAKE_CITY_FIGHT_PNG lists
     * takecityfight1 to 7.
     */
    public final static String TAKE_CITY_INFO_BG_ANU = "takecityinfobg";
    public final static String TAKE_CITY_FIGHT_ANU = "takecityfight";

    /**
     * PROPERTY_UI_BG_PNG starts with this key's text and adds "xinxikuang". PROPERTY_UI_BG1_PNG
     * and PROPERTY_UI_BGL_PNG belong to the two keys below; the second of these repeats its key.
     */
    public final static String PROPERTY_UI_BG_ANU = "xinxikuang2";
    public final static String PROPERTY_UI_BG1_ANU = "xiaoxinxikuang";
    public final static String PROPERTY_UI_BGL_ANU = "pbgl";
    public final static String GUIDE_BG_ANU = "guidebg";
    /**
     * The text "1", which is also entry 0 of the six digit strings "1" to "6" in MAJOR_CITY_PNG.
     * As a String it matches "1" by equals and is never equal to the int 1.
     */
    public final static String MAJOR_CITY_ANU = "1";

    /**
     * IMPERIAL_CITY_WAR_BG_PNG has nine entries: towerbg1, then imperialcitywarbg1 to 8.
     * IMPERIAL_RANKING_BG_PNG and WORLD_BOSS_RANKING_BG_PNG both open with arenarankingbg1 and
     * arenarankingbg2 and share worldbossranking2 and 3.
     */
    public final static String IMPERIAL_CITY_WAR_BG_ANU = "imperialcitywarbg";
    public final static String IMPERIAL_RANKING_BG_ANU = "imperialcityrankingbg";
    public final static String IMPERIAL_RULE_BG_ANU = "imperialwarrulebg";
    public final static String WORLD_BOSS_RANKING_BG_ANU = "worldbossranking";
    /**
     * WORLD_BOSS_INSPIRE_BG_PNG has nine entries and ends with "mgold" and "jungong", the two
     * names that also close NEW_MALL_BG_PNG, in the opposite order.
     */
    public final static String WORLD_BOSS_INSPIRE_BG_ANU = "worldbossinspirebg";

    //以下帮派
    public final static String FACTION_WAR_JOIN_LIST_BG_ANU = "bangpaitankuang";

    /**
     * CITY_WAR_BG_PNG has twelve entries and shares its first six, qqww1 to qqwwz3, with
     * FACTION_WAR_BG_PNG. That array has twenty entries, one of them a digit string at index 17.
     */
    public final static String CITY_WAR_BG_ANU = "chengzhanUI";

    /**
     * The two support arrays both hold "xiaotankuang2" and "wodezhichiziti", at indexes 0 and 2 in
     * CITY_WAR_MY_SUPPORT_BG_PNG and at 0 and 1 in CITY_WAR_MY_SUPPORT_BG1_PNG.
     */
    public final static String CITY_WAR_MY_SUPPORT_BG_ANU = "bangpaizhanUI3";
    public final static String CITY_WAR_MY_SUPPORT_BG1_ANU = "bangpaizhanUI4";
    public final static String CITY_WAR_DOOR_BG_ANU = "bangpaizhanUI5";

    /**
     * BBSHEN_BG_PNG lists nineteen names, bbbg1 to bbbg19. bbbg4 and bbbg5 also open
     * PEACH_BANQUET_BG_PNG and GROW_FUND_BG_PNG.
     */
    public final static String BBSHEN_BG_ANU = "bbshen";

    public final static String FACTION_WAR_BG_ANU = "bangpaizhanUI";

    /**
     * These six title ids sit apart from the main block but follow the same rule: each value is
     * the index of the entry with the matching name in UI_TITLE_ANU. For example, 31 gives
     * "gifttitle", 60 gives "heaventitle" and 53 gives "exerisetitle".
     */
    public final static int GIFT_TITLE_ID = 31;
    public final static int HEAVEN_TITLE_ID = 60;
    public final static int INBORN_TITLE_ID = 61;
    public final static int EXERCISE_TITLE_ID = 53;
    public final static int RULE_TITLE_ID = 58;
    public final static int BLESS_TITLE_ID = 59;

    public static final int HERO_MAIN_MENU_TITLE_ID = 0;
    public static final int HERO_EQUIP_TITLE_ID = 1;
    public static final int HERO_INTENSITY_TITLE_ID = 2;
    public static final int EQUIP_COMPARE_TITLE_ID = 3;
    public static final int EQUIP_INTENSITY_TITLE_ID = 4;
    public static final int RESTARANT_TITLE_ID = 5;
    public static final int BUILDING_UPDATE_TITLE_ID = 6;
    public static final int EQUIP_COMPAND_TITLE_ID = 7;
    public static final int STORE_HOUSE_TITLE_ID = 8;
    public static final int EQUIP_LIST_TITLE_ID = 9;
    public static final int METALLURY_TITLE_ID = 10;
    public static final int EQUIP_RESLOVE_TITLE_ID = 11;
    public static final int EQUIP_UPDATED_TITLE_ID = 12;
    public static final int EQUIP_TJP_TITLE_ID = 13;
    public static final int HERO_XC_TITLE_ID = 14;
    public static final int HERO_TRAIN_TITLE_ID = 15;
    public static final int HERO_TRAIN_REWARD_ID = 16;
    public static final int COLLEGE_TITLE_ID = 17;
    public static final int PROFESSION_INTENSITY_TITLE_ID = 18;
    public static final int HERO_TEACHING_TITLE_ID = 19;
    public static final int HERO_BBY_TITLE_ID = 20;
    public static final int HERO_QBY_TITLE_ID = 21;
    public static final int HERO_GBY_TITLE_ID = 22;
    public static final int HERO_QIBY_TITLE_ID = 23;
    public static final int INSTANCE_ROUND_TITLE_ID = 25;
    public static final int HERO_RECRUIT_TITLE_ID = 26;
    public static final int SMITHY_TITLE_ID = 27;
    public static final int BUILDING_LIST_TITLE_ID = 28;
    public static final int HERO_CHOOSE_TITLE_ID = 29;
    public static final int ARENA_TITLE_ID = 30;
    public static final int SIGN_IN_TITLE_ID = 32;
    public static final int TOWER_TITLE_ID = 33;
    public static final int AUTO_FIGHT_TOWER_TITLE_ID = 34;
    public static final int FIGHT_WIN_TITLE_ID = 35;
    public static final int FIGHT_LOSE_TITLE_ID = 36;
    public static final int EVERY_DAY_TASK_TITLE_ID = 37;
    public static final int TAXATION_TITLE_ID = 38;
    public static final int LUCKY_ERMIE_TITLE_ID = 39;
    public static final int MORE_TASK_TITLE_ID = 41;
    public static final int EQUIP_PREVIEW_TITLE_ID = 42;
    public static final int EQUIP_SMELT_TITLE_ID = 43;
    public static final int OCCUPY_TITLE_ID = 44;
    public static final int CITY_UP_TITLE_ID = 45;
    public static final int SERVER_LIST_TITLE_ID = 46;
    public static final int CREATE_TOLE_TITLE_ID = 47;
    public static final int EQUIP_SUIT_TITLE_ID = 48;
    public static final int ADD_ACTIVE_TITLE_ID = 49;
    public static final int SOILDER_MANAGER_TITLE_ID = 50;
    public static final int RANKING_TITLE_ID = 51;
    public static final int JF_MALL_TITLE_ID = 52;
    public static final int GROWTH_FUND_TITLE_ID = 54;
    public static final int VIP_TITLE_ID = 55;
    public static final int MALL_TITLE_ID = 56;
    public static final int SJ_BOSS_TITLE_ID = 57;
    public static final int MENU_ACTIVE_TITLE_ID = 62;
    public static final int WELFARE_TITLE_ID = 63;
    public static final int TX_MALL_TITLE_ID = 64;
    public static final int ADD_MONEY_ACTIVE_TITLE_ID = 65;
    public static final int ADD_MONEY_LIST_TITLE_ID = 66;
    public static final int SOUL_MALL_TITLE_ID = 67;
    public static final int FACTION_TITLE_ID = 68;
    public static final int GOLD_WEALTH_TITLE_ID = 69;
    public static final int FATION_BOSS_TITLE_ID = 70;

    public static final String ACTIVE_ARROW_LEFT_STRING = "active_left";
    public static final String ACTIVE_ARROW_RIGHT_STRING = "active_right";
    public static final String ACTIVITY_HALL_BG1_ANU = "rechangeaddbg";
    public static final String ACTIVITY_HALL_BG2_ANU = "rechangerewardbg";
    public static final String ACTIVITY_HALL_BG3_ANU = "upgradecompetitionbg";
    public static final String ACTIVITY_HALL_BG_ANU = "exchangecodebg";
    public static final String ALCHEMY_BG_ANU = "alchemybg";
    public static final String ALCHEMY_ITEM_EXCHANGE_BG_ANU = "alchemyexchange";
    public static final String ANNOURCE_BG_ANU = "systemmessage";
    public static final String ARENA_LOG_BG_ANU = "fightlogbg";
    public static final String ARENA_REWARD_LIST_BG_ANU = "arenarewardlistbg";
    public static final String ATTACK_SKILL_BG_ANU = "attackskillbg";
    public static final String AUTO_FIGHT_TOWER_BG1_ANU = "phb_xiaokuang";
    public static final String AUTO_FIGHT_TOWER_BG_ANU = "refreshtowerresultbg";
    public static final String BACKAPACKAGE_BG_ANU = "backpackagebg";
    public static final String BLESS_BG_ANU = "ftys_dk";
    public static final String CACHOT_ARREST_BG_ANU = "cachotplayerbg";
    public static final String CACHOT_BG_ANU = "cachotbg";
    public static final String CACHOT_PRESS_BG_ANU = "cachotpressbg";
    public static final String CAMP_WAR_BG_ANU = "campwarbg";
    public static final String CAMP_WAR_REWARD_BG_ANU = "campwarrewardbg";
    public static final String CARRY_HERO_REARD_BG_ANU = "carryherorewardbg";
    public static final String CARRY_HERO_REWARD_LIST_BG = "carryherorewardlistbg";
    public static final String COUNTRY_BG_ANU = "crcountrybg";
    public static final String COUNTRY_HELP_BG_ANU = "countryhelpbg";
    public static final String COUNTRY_POLICY_ITEM_BG = "countrypolicyitembg";
    public static final String COUNTRY_WAR_BG_ANU = "countrywarbg";
    public static final String COUNTRY_WAR_CITY_INFO_BG_ANU = "countrywarcityinfobg";
    public static final String COUNTRY_WAR_COUNTRY_BG_ANU = "countrywarcountrybg";
    public static final String COUNTRY_WAR_COUNTRY_POLICY_BG_ANU = "countrypolicybg";
    public static final String COUNTRY_WAR_FIGHT_RESULT_BG_ANU = "countrywarfightresult";
    public static final String COUNTRY_WAR_MALL_BG_ANU = "countrywarmallbg";
    public static final String COUNTRY_WAR_NO_TOTLE_RANKING_LIST_BG_ANU = "countrywartotlerankingbg";
    public static final String COUNTRY_WAR_RANKING_LIST_BG_ANU = "countrywarrankingbg";
    public static final String COUNTRY_WAR_REWARD_LIST_BG_ANU = "countrywarrewardbg";
    public static final String COUNTRY_WAR_TOTLE_RANKING_LIST_BG_ANU = "countrywartotlerankingbg";
    public static final String CREATE_ROLE_BG_ANU = "crbg";
    public static final String CREATE_ROLE_TOP_BG_ANU = "crtopbg";
    public static final String DEF_SKILL_BG_ANU = "defskillbg";
    public static final String DRAGON_HERO_FOCUS_ANU = "dragonherofocus";
    public static final String DRAGON_ITEM_FOCUS_ANU = "dragonitemfocus";
    public static final String DRANGON_GET_HERO_BG_ANU = "dragongetherobg";
    public static final String DRANGON_GET_REWARD_BG_ANU = "dragongetrewardbg";
    public static final String DRANGON_PROMPT_ANI_ANU = "getdrangonaniprompt";
    public static final String DRANGON_UPDATE_ANI1_ANU = "getdrangonani1";
    public static final String DRANGON_UPDATE_ANI2_ANU = "getdrangonani2";
    public static final String DRANGON_UPDATE_ANI3_ANU = "getdrangonani3";
    public static final String DRANGON_UPDATE_ANI4_ANU = "getdrangonani4";
    public static final String DRANGON_UPDATE_ANI5_ANU = "getdrangonani5";
    public static final String DRANGON_UPDATE_ANI6_ANU = "getdrangonani6";
    public static final String DRANGON_WISH_BG_ANU = "dragonwishbg";
    public static final String EVERY_DAY_REWARD_BG_ANU = "everydayrewardbg";
    public static final String EXERICSE1_BG_ANU = "exercisebg";
    public static final String EXERICSE2_BG_ANU = "exercisebg";
    public static final String EXERICSE_BG_ANU = "exercisebg";
    public static final String FACTION_DENOTE_BG_ANU = "denotebg";
    public static final String FACTION_DINNER_BG_ANU = "dinnerbg";
    public static final String FACTION_JOIN_MEMBER_BG_ANU = "fanctionjoinmemberlist";
    public static final String FACTION_MEMBER_BG_ANU = "factionmemberbg";
    public static final String FHELP_MALL_BG_ANU = "fhelpmallbg";
    public static final String FIGHT_FAIL_BG_ANU = "fightfail";
    public static final String FIGHT_START_BG_ANU = "fightstartani";
    public static final String FIGHT_UI_BG_ANU = "fightui";
    public static final String FLUSH_BG_ANU = "flushbg";
    public static final String FLUSH_UPDATE_ANU = "updateani";
    public static final String FORTUNE_WHEEL_BG_ANU = "fortunewheelbg";
    public static final String FORTUNE_WHEEL_REWARD_BG_ANU = "fortunegetrewardbg";
    public static final String FUCTION_BG_ANU = "fuctionopenbg";
    public static final String GAME_NAME_ANU = "gamename";
    public static final String GROW_FUND_BG_ANU = "czjj_diban";
    public static final String GROW_FUND_RULE_BG1_ANU = "fhjj_diban1";
    public static final String GROW_FUND_RULE_BG2_ANU = "fhjj_diban2";
    public static final String GROW_FUND_RULE_BG3_ANU = "fhjj_diban3";
    public static final String GUIDE_BG1_ANU = "guidebg1";
    public static final String HEAVEN_BG_ANU = "jt_db";
    public static final String HERO_CHOOSE_BG_ANU = "herochoosebg";
    public static final String HERO_CHOOSE_CONFIRM_BG_ANU = "herotrainconfirm";
    public static final String HERO_DEVELOP_BG_ANU = "herodevelopbg";
    public static final String HERO_EQUIP_BG_ANU = "wjzb_dawaikuang";
    public static final String HERO_EXCHANGE_BG_ANU = "jiuguan";
    public static final String HERO_INFO_LIST_BG_ANU = "rwjm_xkzuo";
    public static final String HERO_INFO_MIDDLE_BG_ANU = "rwjm_xkyou";
    public static final String HERO_INTENSITY_BG_ANU = "herointensitybg";
    public static final String HERO_JADE_BG_ANU = "herojadebg";
    public static final String HERO_LIST_BG = "herolistsbg";
    public static final String HERO_LIST_BG1 = "herolistbg";
    public static final String HERO_MAINMENU_BG_ANU = "rwjm_wk";
    public static final String HERO_OFFICIL_POSITION_BG_ANU = "heropositionbg";
    public static final String HERO_SKILL_BG_ANU = "heroskillbg";
    public static final String HERO_SOUL_BG_ANU = "wuhunbeibao";
    public static final String HERO_TRAIN_BG_ANU = "herotrainbg";
    public static final String HERO_TRANSFER_BG_ANU = "herotransferbg";
    public static final String HERO_UPDATE_BG1_ANU = "heroupdatebg1";
    public static final String HERO_UPDATE_BG2_ANU = "heroupdatebg2";
    public static final String HERO_UPDATE_BG3_ANU = "heroupdatebg3";
    public static final String ICON_TWO_LEVEL_BG_ANU = "icontwolevelbg";
    public static final String INTERRIOR_COURT_BG_ANU = "intriorcourtBg";
    public static final String INTERRIOR_COURT_ROLE_BG_ANU = "intriorcourtRoleBg";
    public static final String ITEM_EXCHANGE_BG_ANU = "itemexchangebg";
    public static final String KICK_OUT_LEADER_BG_ANU = "kickoutleaderbg";
    public static final String LUCKY_BG1_ANU = "cangbaoge";
    public static final String MAJOR_TITLE_BG_AUN = "majortitlebg";
    public static final String NONGTIAN_BUILDING_BG_ANU = "pnbuildingbg";
    public static final String PEACH_BANQUET_BG_ANU = "peachbanquetbg";
    public static final String PRODUCE_BUILDING_BG_ANU = "pbuildingbg";
    public static final String PRODUCE_BUILDING_LIST_BG = "pbuildinglistbg";
    public static final String RECHANGE_BG_ANU = "rechangebg";
    public static final String RECHARGE_BG1_ANU = "rechangeactivebg1";
    public static final String RECHARGE_BG2_ANU = "rechangeactivebg2";
    public static final String RECHARGE_BG3_ANU = "rechangeactivebg3";
    public static final String RECRUITED_HERO_LIST_BG_ANU = "recruitedherolistbg";
    public static final String RECRUITUIWINDOW_BG_STRING = "ui_recruit_bg";
    public static final String RECRUIT_HERO_BG1_ANU = "rHeroBg1";
    public static final String RECRUIT_HERO_BG_ANU = "rHeroBg";
    public static final String RING_GET_REWARD_BG_ANU = "rtgetreward";
    public static final String SAVIOR_BG_ANU = "saviorbg";
    public static final String SEARCH_FRIEND_LIST_BG_ANU = "searchfriendlist";
    public static final String SEARCH_TREASURE_BG_ANU = "searchtreasurebg";
    public static final String SEARCH_TREASURE_FIGHT_BG_ANU = "searchtreasurefightbg";
    public static final String SERVER_FULL_BG_ANU = "serverfullbg";
    public static final String SERVER_LIST_BG = "severselectbg";
    public static final String SERVER_LIST_BG1 = "severselectbg1";
    public static final String SERVER_LIST_BG1_ANU = "serverlistbg1";
    public static final String SERVER_LIST_BG_ANU = "serverlistbg";
    public static final String SERVER_MIDDLE_BG_ANU = "slistbg";
    public static final String SEVEN_REWARD_BG_ANU = "sevenrewardbg";
    public static final String SKILL_ITEM_BG_ANU = "daojulan2";
    public static final String SOUL_AUTO_BG_ANU = "soulautobg";
    public static final String SOUL_COMPAND_BG_ANU = "jadecompandbg";
    public static final String SOUL_SOCIETY_BG_ANU = "soulsocietybg";
    public static final String SOUL_UPDATE_BG_ANU = "jadeupdatebg";
    public static final String TASK_BG_ANU = "taskbg";
    public static final String TASK_BG_STRING = "rwl";
    public static final String TASK_FINISH_BG_ANU = "taskfinishbg";
    public static final String TASK_TOP_ANU = "tasktop";
    public static final String TECHNOLOGY_BG_ANU = "technologybg";
    public static final String THREE_INVITE_BG_ANU = "threeinvitebg";
    public static final String TOWER_BG_ANU = "towerbg";
    public static final String TOWER_TOTLE_ANU = "keduchi";
    public static final String UI_BOOK_BG = "ui_page_di";
    public static final String UI_BOOK_PAGE = "ui_page_move";
    public static final String VIP_TOP_ANU = "viptop";
    public static final String WELFARE_BG_ANU = "tbk";
    public static final String WELFARE_LIST_BG = "tbk_xiaodiban";
    public static final String WOOD_BUILDING_BG_ANU = "pwbuildingbg";

    public final static String FIGHTWIN_PNG_ARRAY[] = {"170", "25", "118"};

    public final static String FIGHTFAIL_PNG_ARRAY[] = {"170", "25", "159"};
    public final static String UITASK_REWARD_STRING_ARRAY[] = {"50", "114", "25", "116", "35", "36", "37", "39", "162"};
    public final static String GUIROLEINFO_EVERYTASK_STRING_ARRAY[] = {"50", "25", "118"};
    public final static String GUIROLEINFO_EVERYTASK_INFRO_STRING_ARRAY[] = {"50", "114", "25", "97", "36", "162"};

    public final static String[] HERO_TEACHING_BG_PNG = {"teachingbg"};
    public final static String[] TRAIN_BG1_PNG = {"trainbg1"};
    public final static String[] TRAIN_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] METALLURY_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] PROPERTY_UI_BG1_PNG = {"xinxikuang_xiao", "xinxikuang_xiao2"};
    public final static String[] PROPERTY_UI_BGL_PNG = {"pbgl"};
    public final static String[] PROPERTY_UI_BG_PNG = {"xinxikuang2", "xinxikuang"};
    public final static String[] TOWER_BG_PNG = {"towerbg1", "towerbg2", "towerbg3", "towerbg4", "towerbg5", "towerbg6", "towerbg7", "towerbg8", "towerbg9", "towerbg10", "towerbg11", "towerbg12", "towerbg13", "towerbg14", "taskbg9", "towerbg15","atkvaluebg1"};
    public final static String[] SEVEN_REWARD_BG_PNG = {"factionbg3","sevenrewardbg1", "towerbg1", "sevenrewardbg2", "sevenrewardbg3", "sevenrewardbg4", "sevenrewardbg5", "sevenrewardbg6", "sevenrewardbg7", "sevenrewardbg8", "sevenrewardbg9", "sevenrewardbg10", "sevenrewardbg11", "sevenrewardbg12"};
    public final static String[] THREE_INVITE_BG_PNG = {"towerbg1", "threeinvitebg1", "threeinvitebg2"};
    public final static String[] BUY_RESOUCE_BG_PNG = {"buyresourcebg1", "buyresourcebg2", "buyresourcebg4", "minigold", "money1", "mmoney", "mactiveicon", "activeicon", "buyresourcebg3"};
    public final static String[] BUY_MONEY_BG_PNG = {"buyresourcebg1", "minigold", "buyresourcebg3", "buymoneybg", "buymoneybg2", "mmoney", "money1", "buymoneybg3"};
    public final static String[] BUY_ACTIVE_BG_PNG = {"buyresourcebg1", "minigold", "mactiveicon", "activeicon", "buyresourcebg3", "buymoneybg", "buymoneybg2", "buyactivebg1"};
    public final static String[] FIGHT_WIN_BG_PNG = {"-1", "-1", "-1", "-1", "-1", "-1", "-1", "fightwin8", "fightwin9", "fightwin10", "fightwin11", "arenarankingbg4"};
    public final static String[] FIGHT_WIN_NO_HERO_EXP_BG_PNG = {"-1", "-1", "-1", "-1", "-1", "-1", "-1", "fightwin8", "fightwin9", "fightwin10", "fightwin11"};
    public final static String[] FIGHT_WIN_EFFECT_PNG = {"shenglitiexiao1", "shenglitiexiao2"};
    public final static String[] FIGHT_WIN_PNG = {"zhandoushengli"};
    public final static String[] FIGHT_STAR_BG_ANU_LIST={"xingtiexiao1","xingtiexiao1","xingtiexiao2","xingtiexiao1","xingtiexiao1"};
    public final static String[] FIGHT_STAR_BG_PNG_LIST={"xing3"};
    public final static String[] FIGHT_STAR_BLACK_ANU_LIST={"xingtexiao3","xingtexiao3","xingtexiao4","xingtexiao3","xingtexiao3"};
    public final static String[][] FIGHT_STAR_BLACK_PNG_LIST={{"fightresultbg4"},{"fightresultbg4"},{"fightresultbg5"},{"fightresultbg4"},{"fightresultbg4"}};
    public final static String[] FIGHT_FAIL_BG_PNG = {"fightfail1", "fightfail2"};
    public final static String[] FRIEND_BG_PNG = {"rHeroBg1", "friendlistbg1"};
    public final static String[] TASK_FINISH_BG_PNG = {"taskfinishbg2", "taskfinishbg1"};
    public final static String[] TASK_BG_PNG = {"taskbg1", "taskbg2", "taskbg3", "taskreward", "taskrewardbg", "taskbg4", "taskbg5", "taskbg6", "taskbg7", "taskbg8", "taskbg9", "taskbg10", "taskbg11", "taskbg12", "taskbg13", "taskbg14"};
    public final static String[] WELFARE_BG_PNG = {"tbk_left", "tbk_middle", "tbk_right"};
    public final static String[] ACTIVE_ROUND_LIST_BG_PNG = {"roundbg1", "activeroundlistbg1", "activeroundlistbg2"};
    public final static String[] ACTIVE_ROUND_BG_PNG = {"towerbg1", "activeroundbg1"};
    public final static String[] ACTIVE_BG_PNG = {"storebg2", "commontaskbg1", "commontaskbg2"};
    public final static String[] ACTIVE_BG1_PNG = {"towerbg1", "everydaytaskbg1", "everydaytaskbg2", "everydaytaskbg3", "everydaytaskbg4"};
    public final static String[] NEW_TASK_BG_PNG = {"towerbg1", "activebg1", "activebg2", "activebg3", "activebg4"};
    public final static String[] CONTACT_BG_PNG = {"tmdt"};
    public final static String[] TOWER_TOTLE_PNG = {"keduchi"};
    public final static String[] ARENA_BG_PNG = {"roundbg1", "atkvaluebg1", "arenabg1", "arenabg2", "arenabg3", "arenabg4", "arenabg6", "arenabg7", "arenabg8", "arenabg9", "arenabg10", "arenabg11", "cuttimebg", "arenabg12"};
    public final static String[] SERVER_FULL_BG_PNG = {"crbg1"};
    public final static String[] GUIDE_BG_PNG = {"guidebg1", "guidebg3", "guidebg4"};
    public final static String[] RANDOM_EVENT_BG_PNG = {"suiji_db_left", "suiji_db_middle", "suiji_db_right"};
    public final static String[] ADD_ACTIVE_BG_PNG = {"jfsd_diban1_left", "jfsd_diban1_middle", "jfsd_diban1_right", "jfsd_diban2_left", "jfsd_diban2_middle", "jfsd_diban2_right", "gd_huawen", "gd_huawen2"};
    public final static String[] RANKING_BG_PNG = {"arenarankingbg1", "arenarankingbg2", "arenarankingbg3","atkvaluebg1", "arenarankingbg4"};
    public final static String[] IMPERIAL_RANKING_BG_PNG = {"arenarankingbg1", "arenarankingbg2", "worldbossranking2", "worldbossranking3", "imperialcityrankingbg1", "imperialcityrankingbg2"};
    public final static String[] IMPERIAL_RULE_BG_PNG = {"itemexchangebg1","imperialwarrulebg1"};
    public final static String[] WORLD_BOSS_RANKING_BG_PNG = {"arenarankingbg1", "arenarankingbg2", "worldbossranking1", "worldbossranking2", "worldbossranking3", "worldbossranking4"};
    public final static String[] RANKING_LIST_BG_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] COUNTRY_WAR_REWARD_LIST_BG_PNG = {"rHeroBg1", "countrywarrankingbg1","countrywarrewardbg1", "countrywarrewardbg2", "countrywarrewardbg3", "countrywarrewardbg4","countrywarrewardbg5","countrywarrewardbg6"};    
    public final static String[] CHANGE_COUNTRY_BG_PNG= {"nobilitybg4", "changecountrybg1", "changecountrybg2", "changecountrybg3", "changecountrybg4", "changecountrybg5"};
    public final static String[] COUNTRY_WAR_COUNTRY_BG_PNG = {"rHeroBg1", "countrywarrankingbg1","countrywarrewardbg1", "countrywarrewardbg6", "countrywarcountrybg1", "countrywarcountrybg2"};
    public final static String[] COUNTRY_HELP_BG_PNG = {"fortunegetrewardbg1", "countryhelpbg2","countryhelpbg1"};
    public final static String[] COUNTRY_WAR_COUNTRY_POLICY_BG_PNG= {"rHeroBg1", "countrywarrankingbg1", "countrywarcountrybg1", "countrywarmallbg1", "countrypolicybg1"};
    public final static String[] COUNTRY_WAR_FIGHT_RESULT_BG_PNG={"rHeroBg1", "countrywarrankingbg1","countrywarfightresult1"};
    public final static String[] COUNTRY_WAR_RANKING_LIST_BG_PNG= {"rHeroBg1", "countrywarrankingbg1", "countrywarrankingbg2", "countrywarrankingbg3", "countrywarrankingbg4","flistbg1","deferbg","countrywarrankingbg5"};
    public final static String[] COUNTRY_WAR_TOTLE_RANKING_LIST_BG_PNG= {"rHeroBg1", "countryoffer1", "countryoffer2","countryoffer3","countrywarrankingbg1","countrywarrankingbg2","countryoffericon1","countryoffericon2","countryoffericon3","countrywarrankingbg3"};
    public final static String[] COUNTRY_WAR_NO_TOTLE_RANKING_LIST_BG_PNG= {"rHeroBg1", "countryoffer1", "countryoffer2","countryoffer3","countrywarrankingbg1","countrywarrankingbg2","uncountryoffericon1","uncountryoffericon2","uncountryoffericon3","countrywarrankingbg3"};
          
    public final static String[] RANKING_LIST_BG1_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] RANKING_LIST_BG2_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] RANKING_LIST_BG3_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] RANKING_LIST_BG4_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] RANKING_LIST_BG5_PNG = {"rHeroBg1", "rankinglistlevelbg1", "flistbg1", "rankinglistlevelbg2", "rankinglistlevelbg3", "factionitembg"};
    public final static String[] ACTIVITY_HALL_BG_PNG = {"towerbg1", "sevenrewardbg2", "sevenrewardbg11", "sevenrewardbg12", "activityhallbg1", "activityhallbg2", "activityhallbg3", "activityhallbg4", "activityhallbg5", "activityhallbg6", "exchangecode1", "exchangecode2", "10000", "exchangecode3", "exchangecode4"};
    public final static String[] ACTIVITY_HALL_BG1_PNG = {"towerbg1", "sevenrewardbg2", "sevenrewardbg11", "sevenrewardbg12", "activityhallbg1", "activityhallbg2", "activityhallbg3", "activityhallbg4", "activityhallbg5", "activityhallbg6", "activityhallbg7", "rechangerewardbg2", "rechangerewardbg1"};
    public final static String[] ACTIVITY_HALL_BG2_PNG = {"towerbg1", "sevenrewardbg2", "sevenrewardbg11", "sevenrewardbg12", "activityhallbg1", "activityhallbg2", "activityhallbg3", "activityhallbg4", "activityhallbg5", "activityhallbg6", "activityhallbg7", "itemexchangebg2", "rechangerewardbg2"};
    public final static String[] ACTIVITY_HALL_BG3_PNG = {"towerbg1", "sevenrewardbg2", "sevenrewardbg11", "sevenrewardbg12", "activityhallbg1", "activityhallbg2", "activityhallbg3", "activityhallbg4", "activityhallbg5", "activityhallbg6", "upgradecompetitionbg1", "upgradecompetitionbg2", "upgradecompetitionbg3", "activityhallbg7", "arenarankingbg2", "itembg"};
    public final static String[] CACHOT_BG_PNG = {"cachotpressbg3", "cachotbg1", "cachotbg2", "cachotbg3", "cachotbg4"};
    public final static String[] FACTION_DINNER_BG_PNG = {"dinnerbg1", "dinnerbg2", "dinnerbg3", "dinnerbg5", "dinnerbg6", "towerbg1", "itembg"};
    public final static String[] CITY_MESSAGE_INFO_BG_PNG = {"dialogbg1", "citmessageinfobg1"};
    public final static String[] CACHOT_ARREST_BG_PNG = {"cachotplayerbg1", "cachotplayerbg2"};
    public final static String[] CACHOT_PRESS_BG_PNG = {"cachotpressbg1", "fightlogbg2", "cachotpressbg2"};
    public final static String[] ARENA_LOG_BG_PNG = {"itemexchangebg1", "fightlogbg1", "fightlogbg2"};
    public final static String[] SEARCH_FRIEND_LIST_BG_PNG = {"itemexchangebg1", "searchfriendlist1", "searchfriendlist2"};
    public final static String[] UPDATE_STRENGTH_BG_PNG = {"updatestrengthbg1", "updatestrengthbg2"};
    public final static String[] FRIEND_INFO_BG_PNG = {"taskfinishbg2", "frienditeminfo1"};
    public final static String[] FACTION_MEMBER_BG_PNG = {"itemexchangebg1", "factionmemberbg1", "factionmemberbg2"};
    public final static String[] KICK_OUT_LEADER_BG_PNG = {"dialogbg1", "kickoutleaderbg1"};
    public final static String[] ALCHEMY_BG_PNG = {"alchemybg1", "alchemybg2", "alchemybg3", "alchemybg4", "alchemybg5", "alchemybg6", "alchemybg7", "towerbg1", "alchemybg8", "alchemyfregment", "alchemybg10"};
    public final static String[] FACTION_DENOTE_BG_PNG = {"itemexchangebg1", "denotebg1", "denotebg2", "minigold",};
    public final static String[] WORLD_BOSS_INSPIRE_BG_PNG = {"itemexchangebg1", "worldbossinspirebg1", "worldbossinspirebg2", "worldbossinspirebg3", "worldbossinspirebg4", "worldbossinspirebg5", "worldbossinspirebg6","mgold", "jungong"};
    public final static String[] SOUL_AUTO_BG_PNG = {"itemexchangebg1", "soulautobg1", "soulautobg2", "soulautobg3"};
    public final static String[] MAJOR_CITY_MAP_ANU = {"mapdata1","mapdata2","mapdata4","mapdata5"};
    public final static String[][] MAJOR_CITY_MAP_PNG = {{"101"},{"102","103"},{"104","105"},{"106"}};
    public final static String[] MAJOR_CITY_PNG = {"1", "2", "3", "4", "5", "6"};
    public final static String[] MAJOR_AREA_MAP_ANU = {"majorfightbg","majorfightbg"};
    public final static String[][] MAJOR_AREA_MAP_PNG = {{"majorfightbg1","majorfightbg2","majorfightbg3","majorfightbg4"},{"majorfightbg1","majorfightbg2","majorfightbg3","majorfightbg4"}};
    public final static String[] FACTION_JOIN_MEMBER_BG_PNG = {"fanctionjoinmemberlist2", "fanctionjoinmemberlist3", "flistbg1", "fanctionjoinmemberlist4", "fanctionjoinmemberlist5", "flistbg6"};
    public final static String[] MESSAGE_INPUT_LIST_BG_PNG = {"taskfinishbg2", "messageinputbg1"};
    public final static String[] MALL_BG_PNG = {"jfsd_diban1_left", "jfsd_diban1_middle", "jfsd_diban1_right", "jfsd_diban2_left", "jfsd_diban2_middle", "jfsd_diban2_right", "gd_huawen", "gd_huawen2"};
    public final static String[] NEW_MALL_BG_PNG = {"rHeroBg1", "mallbg1", "flistbg6", "mallbg2", "jungong", "mgold"};
    public final static String[] FHELP_MALL_BG_PNG = {"towerbg1", "fhelpmallbg1", "fhelpmallbg2"};
    public final static String[] COUNTRY_WAR_MALL_BG_PNG = {"towerbg1", "governmentbg6", "countrywarmallbg1", "countrywarmallbg2", "countrywarmallbg3"};
    public final static String[] RECHANGE_BG_PNG = {"towerbg1", "vipbg2", "vipbg3", "vipbg11", "vipbg12", "vipbg13", "vipbg14", "rechangebg1", "rechangebg2"};
    public final static String[] EXERICSE_BG_PNG = {"exercisebg1", "exercisebg2", "heromainbg2", "exercisebg3", "exercisebg4"};
    public final static String[] EXERICSE_BG2_PNG = {"cj_diban2_left", "cj_diban2_middle", "cj_diban2_right", "cj_diban3_left", "cj_diban3_middle", "cj_diban3_right"};
    public final static String[] EXERICSE1_BG_PNG = {"exercisebg1", "exercisebg2", "heromainbg2", "exercisebg3", "exercisebg5"};
    public final static String[] EXERICSE2_BG_PNG = {"exercisebg1", "exercisebg2", "heromainbg2", "exercisebg3", "exercisebg6"};
    public final static String[] RECHARGE_BG3_PNG = {"cj_diban2_left", "cj_diban2_middle", "cj_diban2_right"};
    public final static String[] RECHARGE_BG1_PNG = {"rechangeactivebg1", "rechangeactivebg2", "rechangeactivebg3", "rechangeactivebg4"};
    public final static String[] RECHARGE_BG2_PNG = {"rechangeactivebg5"};
    public final static String[] AUTO_FIGHT_TOWER_BG_PNG = {"taskbg9", "taskfinishbg2", "refreshtowerresultbg1", "refreshtowerresultbg2"};
    public final static String[] INTERRIOR_COURT_BG_PNG = {"intriorcourtBg1", "intriorcourtBg2"};
    public final static String[] INTERRIOR_COURT_ROLE_BG_PNG = {"intriorcourtRoleBg"};
    public final static String[] ROLE_BG_ANU = {"role1", "role2", "role3"};
    public final static String[][] ROLE_BG_PNG = {{"roleimg1", "roleimg2", "roleimg3"}, {"roleimg4", "roleimg5", "roleimg6"}, {"roleimg7", "roleimg8", "roleimg9", "roleimg10"}};
    public final static String[] RING_GET_REWARD_BG_PNG = {"rtgetreward1", "rtgetreward2"};
    public final static String[] AUTO_FIGHT_TOWER_BG1_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5", "bianjiao", "bianjiao2"};
    public final static String[] LUCKY_BG1_PNG = {"bianjiao", "bianjiao2", "cc", "ccc", "dd", "ddd"};
    public final static String[] HERO_MAINMENU_BG_PNG = {"tmdt"};
    public final static String[] HERO_SOUL_BG_PNG = {"hmditu1", "hmditu2", "hmditu9", "souldk1", "souldk2", "souldk3", "souldk4", "souldk5", "souldk6", "souldk7", "souldk8", "souldk9", "souldk10", "souldk11"};
    public final static String[] SOUL_UPDATE_BG_PNG = {"jadeupdatebg1", "jadeupdatebg2", "jadeupdatebg3", "soulanibg"};
    public final static String[] SOUL_COMPAND_BG_PNG = {"jadecompandbg1", "jadecompandbg2", "jadecompandbg3", "jadecompandbg4", "soulanibg", "flistbg6", "intensitybg6", "intensitybg8"};
    public final static String[] RES_WAR_BG_PNG = {"reswarbg1", "reswarbg2", "reswarbg3", "reswarbg4", "reswarbg5","reswarbg6"};
    public final static String[] TREASURE_BG_PNG = {"rHeroBg1", "treasurebg1", "treasurebg2", "treasurebg3"};
    public final static String[] TREASURE_SEARCH_BG_PNG = {"treasuresearch"};
    public final static String[] TREASURE_MY_BG_PNG = {"rHeroBg1", "treasurebg1", "treasurebg2", "mmoney", "treasurebg3", "mytreasurebg1"};
    public final static String[] TAKE_CITY_BG_PNG = {"takecitybg1", "takecitybg2", "majortitlebg1"};
    public final static String[] TAKE_CITY_INFO_BG_PNG = {"takecityinfobg1", "takecityinfobg3", "takecityinfobg4"};
    public final static String[] CITY_WAR_BG_PNG = {"qqww1", "qqww2", "qqww3", "qqwwz1", "qqwwz2", "qqwwz3", "kuangziwww12", "xxssw1", "shengfukuangzi1", "luoyanggongfangzhanbiaoti", "huodongjieshushijian", "cwarbg"};
    public final static String[] CITY_WAR_MEMBER_BG_PNG = {"xiaotankuang3", "bangpaichengyuan"};
    public final static String[] CITY_WAR_MY_SUPPORT_BG_PNG = {"xiaotankuang2", "kuangziwww1", "wodezhichiziti"};
    public final static String[] CITY_WAR_MY_SUPPORT_BG1_PNG = {"xiaotankuang2", "wodezhichiziti", "kuangziwww22", "kuangzi22222"};
    public final static String[] CITY_WAR_DOOR_BG_PNG = {"xiaotankuang334"};
    public final static String[] FIGHT_ACTIVRE_BG_PNG = {"fightani"};
    public final static String[] HERO_MAIN_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "rHeroBg10", "heromainbg2", "atkvaluebg1", "heromainbg3", "heromainbg7", "heromainbg9"};
    public final static String[] HERO_SKILL_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "heroskillbg1", "heroskillbg2", "heroskillbg3", "heroskillbg4"};
    public final static String[] HERO_DEVELOP_BG_PNG = {"rHeroBg1", "rHeroBg5", "rHeroBg9", "intensitybg1", "heromainbg1", "heromainbg3", "herodevelopbg1", "herodevelopbg2", "herodevelopbg3", "herodevelopbg4", "heromainbg4","heromainbg2", "atkicon", "atkfont", "deficon", "deffont", "zhgicon", "zhgfont", "zhanficon", "zhanffont", "hhpicon", "hhpfont"};
    public final static String[] HERO_OFFICIL_POSITION_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "herodevelopbg1", "heropositionbg1"};
    public final static String[] HERO_JADE_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1"};
    public final static String[] HERO_UPDATE_BG1_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "heroupdatebg4", "heroupdatebg1", "heroupdatebg2", "heroupdatebg3"};
    public final static String[] HERO_UPDATE_BG2_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "heroupdatebg1", "heroupdatebg3", "heroupdatebg5"};
    public final static String[] HERO_UPDATE_BG3_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "heroupdatebg1", "heroupdatebg3"};
    public final static String[] HERO_ROUSE_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "herorousebg1", "heroskillbg2", "herorousebg2", "herorousebg3", "herorousebg4", "herorousebg5", "herorousebg6", "herorousebg7", "herorousebg8", "herorousebg9", "herorousebg10", "herorousebg11", "herorousebg12", "herorousebg13"};
    public final static String[] HERO_ROUSE_TOP_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "herorousebg1", "heroskillbg2", "herorousebg2", "herorousebg3", "herorousebg4", "herorousebg5", "herorousebg6", "herorousebg7", "herorousebg8", "herorousebg9", "herorousebg10", "herorousebg11", "herorousebg12", "herorousebg13", "herorousetopbg1"};
    public final static String[] HERO_ROUSE_NO_BG_PNG = {"rHeroBg1", "rHeroBg5", "heromainbg1", "heromainbg3", "atkvaluebg1", "herorousebg1", "herorousenobg1",};
    public final static String[] HERO_EXCHANGE_BG_PNG = {"hmditu1", "hmditu2", "hmditu3", "hmditu4", "hmditu5", "hmditu6", "hmditu7", "hmditu8", "hmditu9", "hmditu10", "hmditu12", "fangyu", "gongji", "shengming","hedikuang1", "chushishuxing", "zhaomutiaojian", "mingjiangjineng"};
    public final static String[] CONTACT_BG1_PNG = {"tmdt"};
    public final static String[] FACTION_WAR_BG_PNG = {"qqww1", "qqww2", "qqww3", "qqwwz1", "qqwwz2", "qqwwz3", "xiaotankuang1", "xiaotankuang2", "xiaotankuang3", "kuangziwww1", "kuangziwww2", "kuangziwww3", "bangpaizhanbiaoti", "xxssw1", "xxssw2", "xxssw3", "xxssw4", "213123212", "shengfukuangzi", "shengfukuangzi1"};
    public final static String[] FACTION_WAR_JOIN_LIST_BG_PNG = {"xiaotankuang3", "baomignrenyuan", "tankuangtaitoubiaoti"};
    public final static String[] BBSHEN_BG_PNG = {"bbbg1", "bbbg2", "bbbg3", "bbbg4", "bbbg5", "bbbg6", "bbbg7", "bbbg8", "bbbg9", "bbbg10", "bbbg11", "bbbg12", "bbbg13", "bbbg14", "bbbg15", "bbbg16", "bbbg17", "bbbg18", "bbbg19"};
    public final static String[] FORMATION_BG_PNG = {"sfbg1", "sfbg2", "pagebg", "sfbg3", "sfbg4", "sfbg5", "sfbg6", "-1", "-1", "-1", "-1"};
    public final static String[] FORMATION_BG1_PNG = {"sfbg7", "sfbg12", "sfbg13", "sfbg14"};
    public final static String[] FORMATION_LIST_BG_PNG = {"rinfobg1", "flbg1", "flbg2", "flbg3", "rheadbg6", "skillbook", "intensitybg3", "gicon"};
    public final static String[] DIALOG_BG_PNG = {"dialogbg1", "dialogbg2"};
    public final static String[] ROLE_INFO_BG_PNG = {"rinfobg1", "rinfobg2", "rinfobg3", "rinfobg4", "", "atkicon", "zhanficon", "zhanfaicon", "deficon", "zhgicon", "defsfont", "atksfont", "hpsfont", "zhanfsfont", "zhanfasfont", "zhgsfont", "hpicon"};
    public final static String[] IMMORTAL_BG_PNG = {"immortalbg1", "dinnerbg5", "dinnerbg6", "towerbg1", "itembg", "immortalbg2"};
    public final static String[] GAME_NOTICE_BG_PNG = {"gamenoticebg1"};
    public final static String[] HELP_PROMPT_BG_PNG = {"helppromptbg1", "helppromptbg2", "helppromptbg3", "helppromptbg4"};
    public final static String[] ALCHEMY_ITEM_BG_PNG = {"alchemytembg2", "alchemytembg1"};
    public final static String[] SEVEN_DAY_RECHARGE_BG_PNG = {"sevendayrechargebg1", "sevendayrechargebg2", "sevendayrechargebg3", "sevendayrechargebg4", "sevendayrechargebg5", "sevendayrechargebg6"};
    public final static String[] CARRY_HERO_BG_PNG = {"towerbg1", "governmentbg6", "carryherobg1", "carryherobg2", "carryherobg3"};
    public final static String[] SAVIOR_BG_PNG = {"towerbg1", "governmentbg6", "saviorbg1", "saviorbg2"};
    public final static String[] SEARCH_TREASURE_BG_PNG = {"searchtreasurebg2"};
    public final static String[] COUNTRY_WAR_BG_PNG = {"countrywarbg1", "countrywarbg2", "countrywarbg4", "countrywarbg3", "countrywarbg8", "countrywarbg9", "countrywarbg10",};
    public final static String[] COUNTRY_WAR_CITY_INFO_BG_PNG = {"towerbg1", "governmentbg6", "countrywarcityinfobg1", "countrywarcityinfobg2", "countrywarcityinfobg3", "countrywarcityinfobg4", "countrywarcityinfobg5", "rechangeitembg1"};
    public final static String[] SEARCH_TREASURE_FIGHT_BG_PNG = {"searchtreasurefightbg1", "searchtreasurefightbg2", "searchtreasurefightbg3", "searchtreasurefightbg4"};
    public final static String[] FORTUNE_WHEEL_REWARD_BG_PNG = {"fortunegetrewardbg1", "fortunegetrewardbg2"};
    public final static String[] FORTUNE_WHEEL_BG_PNG = {"towerbg1", "governmentbg6", "fortunewheelbg1", "fortunewheelbg2", "fortunewheelbg3"};
    public final static String[] CARRY_HERO_REARD_BG_PNG = {"carryherorewardbg1", "carryherorewardbg2"};
    public final static String[] TREASURE_FIGHT_LOG_BG_PNG = {"helppromptbg1", "helppromptbg3", "helppromptbg3", "tfightlogbg1"};

    public final static String[] ARENA_REWARD_LIST_BG_PNG = {"arenarewardlistbg1", "arenarewardlistbg2", "arenarewardlistbg3", "arenarewardlistbg4"};
    public final static String[] SERVER_CHANGE_BG_PNG = {"serverchangebg1", "serverchangebg2", "serverchangebg3",};
    public final static String[] ICON_TWO_LEVEL_BG_PNG = {"icontwolevelbg1"};
    public final static String[] IMPERIAL_CITY_WAR_BG_PNG = {"towerbg1", "imperialcitywarbg1", "imperialcitywarbg2", "imperialcitywarbg3","imperialcitywarbg4","imperialcitywarbg5","imperialcitywarbg6","imperialcitywarbg7","imperialcitywarbg8"};
    public final static String[] PEACH_BANQUET_BG_PNG = {"bbbg4", "bbbg5", "bbbg6", "roleiconbg", "pbbg1", "pbbg2", "pbbg3", "pbbg4", "pbbg5", "pbbg6", "pbbg7", "pbbg8", "pbbg9"};
    public final static String[] FUCTION_BG_PNG = {"fuctionopenbg2", "fuctionopenbg1"};
    public final static String[] HEAVEN_BG_PNG = {"jt_db1_left", "jt_db1_middle", "jt_db1_right", "jt_db2_left", "jt_db2_middle", "jt_db2_right"};
    public final static String[] EQUIP_COMPARE_BG_PNG = {"equipbg"};
    public final static String[] BACKAPACKAGE_BG_PNG = {"daojulan1", "arrow"};
    public final static String[] SKILL_ITEM_BG_PNG = {"daojulan2"};
    public final static String[] UI_BACKGROUND_PNG = {"background1"};
    public final static String[] GAME_NAME_PNG = {"gamename1", "gamename2", "gamename3", "gamename4", "gamename5", "gamename6", "gamename7", "gamename8", "gamename9",};
    public final static String[] UI_LOGO_PNG = {"logo"};
    public final static String[] UI_STARTBUTTON_PNG = {"startbutton"};
    public final static String[] GUITITLEBAR_BGSPRITE_STRING_ARRAY = {"ui_item_title_gui"};
    public final static String[] GUITABPANEL_BGSPRITE_STRING_ARRAY = {"4", "6"};
    public final static String[] GUITABPANEL_BGSPRITE_PANEL_STRING_ARRAY = {"pbg1", "pbg2", "pbg3"};
    public final static String[] TAB_PANEL_BGSPRITE_ITEM_STRING_ARRAY = {"69", "29"};
    public final static String[] CITYINFOUIWINDOW_INFO_BG_STRING_ARRAY = {"8", "92", "93"};
    public final static String[] GUIGALLERYITEM_BGSPRITE_ITEM_STRING_ARRAY = {"cbuildbg1", "cbuildbg3", "cbuildbg2"};
    public final static String[] EFFECTBUTTON_BGSPRITE_ITEM_STRING_ARRAY = {"anniu_huang", "anniu_huang"};
    public final static String[] GUICITYGALLERYITEM_BGSPRITE_ITEM_STRING_ARRAY = {"92"};
    public final static String[] GUIRECRUITGALLERYITEM_BGSPRITE_ITEM_STRING_ARRAY = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5", "by_zuokuang2"};
    public final static String[] GUIRECRUIT_HERO_BGSPRITE_ITEM_STRING_ARRAY = {"zmwj_dakuang", "zmwj_dakuang2"};
    public final static String[] HERO_TRAIN_BGSPRITE_ITEM_STRING_ARRAY = {"jc_kuang", "jc_kuang2"};
    public final static String[] INSTANCE_BGSPRITE_ITEM_PNG = {"lbg1", "lbg2", "lbg3"};
    public final static String[] ROUND_BGSPRITE_ITEM_PNG = {"lbg1", "lbg2", "lbg3"};
    public final static String[] GUIMALLBACKGROUND_BGSPRITE_STRING_ARRAY = {"39", "35", "5", "14", "51", "52", "31", "44", "67", "69"};
    public final static String[] GUIPRODECEMENU_BGSPRITE_STRING_ARRAY = {"42", "43", "25"};
    public final static String[] GUITWODIALOGMENU_BGSPRITE_STRING_ARRAY = {"51"};
    public final static String[] BUILDUIWIDOW_BGSPRITE_STRING_ARRAY = {"34", "49", "45"};
    public final static String[] GUIWHEELMENU_BGSPRITE_STRING_ARRAY = {"54", "53"};
    public final static String[] GUIMENUARROWS_BGSPRITE_STRING_ARRAY = {"71", "80"};
    public final static String[] GUIMENUARROWS_NEWEAMAIL_PNG_STRING = {"menu_new_mail"};
    public final static String[] GUIMENUARROWS_NEWTASK_PNG_STRING = {"menu_new_task"};
    public final static String[] GUIHEADPORTRAIT_BGSPRITE_STRING_ARRAY = {"70"};
    public final static String[] GUIROLEINFO_BGSPRITE_STRING_ARRAY = {"2", "3", "69", "25", "29", "46", "8"};
    public final static String[] GUITASKPANEL_BGSPRITE_STRING_ARRAY = {"97", "2", "3", "50", "35", "36", "37", "162", "39", "25"};
    public final static String[] COPYCITE_BGSPRITE_STRING_ARRAY = {"-1", "-1", "37", "36", "162", "35", "39", "-1", "-1", "-1"};
    public final static String[] RECRUITHERO_BGSPRITE_STRING_ARRAY = {"-1", "-1", "37", "36", "38", "-1", "-1", "-1", "-1", "-1"};
    public final static String[] GUITASKPANEL_SEEBUTTON_BGSPRITE_STRING_ARRAY = {"31", "30"};
    public final static String[] GUIBUTTONLIST_BGSPRITE_STRING_ARRAY = {"rwjm_zhuangtailan", "rwjm_zhuangtailan2"};
    public final static String[] GUIROLEINFO_MENUBUTTON1_STRING_ARRAY = {"31", "30"};
    public final static String[] GUIROLEINFO_POPRECT_STRING_ARRAY = {"83", "25"};
    public final static String[] GUIROLEINFO_POPRECTWHITE_STRING_ARRAY = {"85", "25"};
    public final static String[] UIHEROTAB_HEROEQUIP_STRING_ARRAY = {"39", "35", "5", "14", "51", "52", "31", "44", "67", "69"};
    public final static String[] UIHEROTAB_MALLEQUIP_STRING_ARRAY = {"39", "35", "5", "14", "51", "52", "31", "44", "67", "69"};
    public final static String[] UIHEROTAB_HEROSTATUS_STRING_ARRAY = {"39", "35", "5", "14", "69", "7", "9","15","22","17","41"};
    public final static String[] UIHEROTAB_HEROSKILL_STRING_ARRAY = {"39", "35", "5", "14", "51", "52", "31", "44", "67", "69"};
    public final static String[] UIHEROTAB_HBG_STRING_ARRAY = {"47", "48"};
    public final static String[] RECRUITUIWINDOW_BG_STRING_ARRAY = {"daojulan2", "95", "36", "37"};
    public final static String[] HEROINFOWINDOW_HEROARROW_STRING_ARRAY = {"16", "26"};
    public final static String[] BUILDING_UPDATE_BG_PNG = {"nobilitybg4", "buildingupdatebg1", "buildingupdatebg2", "buildingupdatebg3", "buildingupdatebg4", "buildingupdatebg5"};

    public final static String[] INSTANCE_ROUND_BG_PNG = {"nbg"};
    public final static String[] DRAGON_BG_PNG = {"tzlb_bianjiao_1", "tzlb_bianjiao_2", "dragonbg1", "dragonbg2", "dragonbg3", "dragonbg4", "dragonbg5", "dragonbg6"};
    public final static String[] ITEM_INFO_BG_PNG = {"tmdt"};
    public final static String[] TRANSFER_JOB_PNG = {"transferjobbg1", "transferjobbg2", "transferjobbg3", "transferjobbg4", "transferjobbg5", "heromainbg7", "heromainbg4", "transferjobbg6"};
    public final static String[] ITEM_INFO_DES_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] ITEM_INFO_LINE_PNG = {"spliteline"};
    public final static String[] SOILDER_LIST_BG_PNG = {"xiakuang_left", "xiakuang_right", "xiakuang_middle"};
    public final static String[] TASK_DES_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] EQUIP_INTENSITY_BG_PNG = {"dk_1", "dk_2", "dk_4"};
    public final static String[] INTENSITY_BG_PNG = {"rHeroBg1", "rHeroBg5","rtimebg" ,"rHeroBg9", "intensitybg5", "intensitybg2", "intensitybg3", "pagebg", "minigold", "intensitybg6", "intensitybg7", "intensitybg8", "intensitybg9"};
    public final static String[] ITEM_EXCHANGE_BG_PNG = {"itemexchangebg1"};
    public final static String[] RECRUITED_HERO_LIST_BG_PNG = {"recruitedherolistbg1", "rHeroBg4", "recruitedherolistbg2", "rHeroBg11"};
    public final static String[] ALCHEMY_ITEM_EXCHANGE_BG_PNG = {"alchemyexchangebg1"};
    public final static String[] HERO_INTENSITY_BG_PNG = {"rHeroBg1", "rHeroBg5", "herointensitybg", "herointensitybg1"};
    public final static String[] GOVERNMENT_BG_PNG = {"towerbg1", "governmentbg3", "maincitybg20", "governmentbg6", "governmentbg7", "governmentbg8", "governmentbg9", "governmentbg10", "governmentbg11", "rouseprompticon", "herorousebg3", "herorousebg4"};
    public final static String[] PRODUCE_BUILDING_BG_PNG = {"rHeroBg1", "rHeroBg5", "pbuildingbg1", "money1", "pbuildingbg2", "pbuildingbg3", "pbuildingbg4", "pbuildingbg9"};
    public final static String[] NONGTIAN_BUILDING_BG_PNG = {"rHeroBg1", "rHeroBg5", "pbuildingbg2", "pbuildingbg3", "pbuildingbg4", "pbuildingbg6", "pbuildingbg5"};
    public final static String[] WOOD_BUILDING_BG_PNG = {"rHeroBg1", "rHeroBg5", "pbuildingbg2", "pbuildingbg3", "pbuildingbg4", "pbuildingbg8", "pbuildingbg7"};
    public final static String[] TECHNOLOGY_BG_PNG = {"towerbg1", "technologybg1", "technologybg2"};
    public final static String[] QUICK_FIGHT_BG_PNG = {"towerbg1", "quickfightbg1", "quickfightbg2", "quickfightbg3", "quickfightbg4", "quickfightbg5", "quickfightbg6", "quickfightbg7", "quickfightbg8", "quickfightbg9", "quickfightbg10"};
    public final static String[] INBORN_BG_PNG = {"qhzb_kuang1_left", "qhzb_kuang1_middle", "qhzb_kuang1_right", "qs_dikuang1", "qs_dikuang1", "inborntitle"};
    public final static String[] CONTACT_DES_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5", "dw1"};
    public final static String[] EVERY_DAY_REWARD_BG_PNG = {"towerbg1", "everydayrewardbg1", "everydayrewardbg2", "everydayrewardbg3", "everydayrewardbg4", "everydayrewardbg5", "everydayrewardbg7", "everydayrewardbg8", "roundiconbg3", "everydayrewardbg9", "everydayrewardbg10", "everydayrewardbg11"};
    public final static String[] GET_REWARD_WINDOW_BG_PNG = {"rHeroBg1", "getrewardwindowbg1"};
    public final static String[] UPDATE_TIPS_WINDOW_BG_PNG = {"updatetipsbg1", "updatetipsbg2", "updatetipsbg3", "updatetipsbg4", "updatetipsbg5"};
    public final static String[] ONLINE_REWARD_BG_PNG = {"taskfinishbg2", "onlinerewardbg"};
    public final static String[] ACTIVE_REWARD_BG_PNG = {"taskfinishbg2", "activerewardbg1"};
    public final static String[] STORE_BG_PNG = {"storebg2", "storebg1"};
    public final static String[] HERO_TRAIN_BG_PNG = {"roundbg1", "herotrainbg1", "herotrainbg2", "herotrainbg3", "herotrainbg4"};

    public final static String[] HERO_CHOOSE_BG_PNG = {"herochoosebg1", "herochoosebg2"};

    public final static String[] ROUSE_HERO_CHOOSE_BG_PNG = {"herochoosebg1"};
    public final static String[] HERO_CHOOSE_CONFIRM_BG_PNG = {"herotrainconfirm1", "herotrainconfirm2"};
    public final static String[] HERO_TRANSFER_BG_PNG = {"herotransferbg1", "herotransferbg2", "herotransferbg3", "herotransferbg4", "heromainbg3", "money1", "gicon"};
    public final static String[] RECRUIT_HERO_BG_PNG = {"rHeroBg1", "rHeroBg5", "rHeroBg10", "mgold", "mmoney", "rHeroBg3", "rHeroBg4", "rHeroBg2", "rHeroBg6"};
    public final static String[] RECRUIT_HERO_BG1_PNG = {"rHeroBg1", "rHeroBg4", "rHeroBg2", "sherosoulicon"};
    public final static String[] HERO_FOCUS_PNG = {"herofocus1", "herofocus2", "herofocus3", "herofocus4"};
    public final static String[] BLOOD_PNG = {"xue"};
    public final static String[] FACTION_LIST_BG_PNG = {"towerbg1", "flistbg1", "flistbg2", "flistbg3", "flistbg4", "flistbg6", "factionitembg"};
    public final static String[] FACTION_LIST_BG1_PNG = {"itemexchangebg1", "flistbg11", "flistbg12", "flistbg13", "flistbg14", "flistbg15", "flistbg16"};
    public final static String[] FACTION_BG_PNG = {"factionbg1", "factionbg2", "factionbg3", "factionbg4", "factionbg5", "towerbg1", "flistbg6", "flistbg7", "flistbg1"};
    public final static String[] SOUL_SOCIETY_BG_PNG = {"towerbg1", "soulsocietybg1", "soulsocietybg2", "money1", "soulsocietybg3"};
    public final static String[] FACTION_BG1_PNG = {"factionbg1", "factionbg2", "factionbg3", "factionbg4", "factionbg5", "towerbg1", "flistbg6"};
    public final static String[] FACTION_BG2_PNG = {"factionbg1", "factionbg2", "factionbg3", "factionbg4", "factionbg5", "towerbg1", "flistbg6", "factionbg6", "factionbg7", "factionbg8"};
    public final static String[] NOBILITY_LIST_BG_PNG = {"nobilitybg4", "nobilitybg1", "nobilitybg2", "nobilitybg3", "maincitybg5"};
    public final static String[] SET_MAJOR_HEAD_BG_PNG = {"nobilitybg4", "setmajorheadbg1"};
    public final static String[] JADE_LIST_BG_PNG = {"jadelistbg1"};
    public final static String[] HERO_PROP_BG_PNG = {"heropropbg1", "heropropbg2", "heropropbg3", "heropropbg4", "heropropbg5", "heropropbg6"};

    public final static String[] ADD_COMPAND_RATIO_LIST_BG_PNG = {"pagebg", "jadelistbg1", "compandjaderatiobg1", "compandjaderatiobg2"};
    public final static String[] MAIN_BG_PNG = {"zjm_wk"};
    public final static String[] OCCUPY_BG_PNG = {"occupy1", "occupy2", "occupy3", "occupy4", "occupy5", "occupy6"};
    public final static String[] VIP_TOP_PNG = {"viptop1", "viptop2", "viptop3", "viptop4", "viptop5"};
    public final static String[] GOVERN_STATE_PNG = {"governoperated"};
    public final static String[] FACTION_APPLY_PNG = {"factionapply"};
    public final static String[] GOT_REWARD_PNG = {"everydaygotreward"};
    public final static String[] TOMMORW_GOT_REWARD_PNG = {"tgotreawrd"};
    public final static String[] SIGN_TOP_PNG = {"signstate"};
    public final static String[] RANDON_EVENT_BG_PNG = {"randomevent", "th"};
    public final static String[] ALCHEMY_ANI_PNG = {"alchemyani1", "alchemyani2", "alchemyani3", "alchemyani4", "alchemyani5", "alchemyani6", "alchemyani7", "alchemyani8"};
    public final static String[] ROUSE_HERO_FOCUS_ANI_PNG = {"rouseselected1", "rouseselected2", "rouseselected3", "rouseselected4", "rouseselected5", "rouseselected6"};
    public final static String[] ALCHEMY_COMPLETED_ANI_PNG = {"alchemycompleteani"};
    public final static String[] HERO_INTENVITY_LBG_PNG = {"tmdt"};
    public final static String[] ROUND_ATTACK_PNG = {"roundattackani"};
    public final static String[] ROUSE_ANI_PNG = {"herorousebg6", "herorousebg7", "herorousebg8", "herorousebg9", "herorousebg10", "herorousebg11", "herorousebg12"};
    public final static String[] GET_PROMPT_PNG = {"getpromptani1", "getpromptani2", "getpromptani3", "getpromptani4", "getpromptani5", "getpromptani6", "getpromptani7", "getpromptani8", "getpromptani9", "getpromptani10"};
    public final static String[] TREASURE_ICON_BG_PNG = {"kongkuangdi"};
    public final static String[] SERVER_LIST_BG_PNG = {"crbg1"};
    public final static String[] SERVER_MIDDLE_BG_PNG = {"slistbg1", "slistbg2"};
    public final static String[] FLUSH_BG_PNG = {"flushbg1"};
    public final static String[] CREATE_ROLE_BG_PNG = {"crbg1"};
    public final static String[] CREATE_ROLE_TOP_BG_PNG = {"crtopbg1"};
    public final static String[] COUNTRY_BG_PNG = {"crcountrybg3", "crcountrybg1"};
    public final static String[] INPUT_ROLE_NAME_BG_PNG = {"inputrolenamebg2", "inputrolenamebg3"};
    public final static String[] CREATE_ROLE_SELECT_BG_PNG = {"crsbg"};
    public final static String[] CREATE_ROLE_RANDOM_BG_PNG = {"crrbg1", "crrbg2"};
    public final static String[] SERVER_LIST_BG1_PNG = {"serverlistbg11", "serverlistbg12", "serverlistbg13"};
    public final static String[] BOSS_ICON_PNG = {"a201", "a202", "a203"};
    public final static String[] HERO_EQUIP_BG_PNG = {"tmdt"};
    public final static String[] HERO_INTENVITY_MBG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] BLESS_BG_PNG = {"ftys_dk_left", "ftys_dk_middle", "ftys_dk_right", "ftys_dk_left1", "ftys_dk_middle1", "ftys_dk_right1", "bianjiao", "bianjiao2"};
    public final static String[] RECRUIT_SOILDER_MBG_PNG = {"tmdt"};
    public final static String[] DRANGON_PROMPT_ANI_PNG = {"getdrangonaniprompt1"};
    public final static String[] DRANGON_WISH_BG_PNG = {"dragonwishbg1"};
    public final static String[] DRANGON_GET_REWARD_BG_PNG = {"drangonupdatebg1", "drangonupdatebg2", "drangonupdatebg4", "dragongetrewardbg1"};
    public final static String[] DRANGON_GET_HERO_BG_PNG = {"dragongetherobg1"};
    public final static String[] DRANGON_UPDATE_ANI1_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani10"};
    public final static String[] DRANGON_UPDATE_ANI2_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani11"};
    public final static String[] DRANGON_UPDATE_ANI3_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani12"};
    public final static String[] DRANGON_UPDATE_ANI4_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani13"};
    public final static String[] DRANGON_UPDATE_ANI5_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani14"};
    public final static String[] DRANGON_UPDATE_ANI6_PNG = {"getdrangonani1", "getdrangonani2", "getdrangonani3", "getdrangonani4", "getdrangonani5", "getdrangonani6", "getdrangonani7", "getdrangonani8", "getdrangonani9", "getdrangonani15"};
    public final static String[] DRAGON_HERO_FOCUS_PNG = {"dragonherofocus1", "dragonherofocus2", "dragonherofocus3", "dragonherofocus4", "dragonherofocus5", "dragonherofocus6"};
    public final static String[] DRAGON_ITEM_FOCUS_PNG = {"dragonitemfocus1", "dragonitemfocus2", "dragonitemfocus3", "dragonitemfocus4", "dragonitemfocus5", "dragonitemfocus6"};
    public final static String[] UI_SYSTEM_TIPS_PNG_ARRAY = {"69", "25", "154"};
    public final static String[] UI_SYSTEM_TIPS_BUTTON_PNG_ARRAY = {"146", "147"};
    public final static String[] UI_DIALOG_STRING_ARRAY = {"tmdt"};
    public final static String[] UI_DIALOG1_STRING_ARRAY = {"tishik_left", "tishik_middle", "tishik_right"};
    public final static String[] UI_DIALOG2_STRING_ARRAY = {"tmdt"};

    public final static String[] UPGRADEBG_PNG_ARRAY = {"bg_upgrade"};
    public final static String[] WHITEFRAME_PNG_ARRAY = {"updateframe"};
    public final static String[] UI_MAP_GREEN_SHANDE = {"mapgreenshade"};
    public final static String[] UI_BIG_WHEEL_WINDOW_WHEEL = {"88"};
    public final static String[] UI_FIGHT_WINDOW_135 = {"zdjm_sy_1", "zdjm_sz_1"};
    public final static String[] UI_FIGHT_WINDOW_139 = {"sj_xia1", "sj_shang1"};
    public final static String[] UI_FIGHT_WINDOW_PNG_MY_GRID = {"gezi1", "gezi2"};
    public final static String[] UI_FIGHT_WINDOW_PNG_ENEMY_GRID = {"gezi3", "gezi4"};
    public final static String[] UI_TITLE_ANU = {"heroinfo", "heroequip", "intenditytitle", "equipbtitle",
            "equipititle", "restauranttitle", "buildingupdatetitle", "equipcompandtitle", "storetitle",
            "equiplisttitle", "metallurytitle", "equipreslove", "equipupdatetitle", "tjp", "xc", "herotraintitle",
            "rewardtitle", "collegetitle", "professionintensity", "heroteaching", "bby", "qzy", "gby", "qiangby",
            "maincitytitle", "instancetitle", "zmwj_dazi", "smithy", "jz_dazi", "hctitleanu", "arenatitle", "gifttitle",
            "signin", "tower", "zdtz_dazi", "fightVectory", "fightfail", "everytasktitle", "taxationtitle",
            "luckyermietitle", "activetitle", "moretasktitle", "equippreviewtitle", "jsrl_dazi", "occupytitle",
            "updatecitytiutle", "serverlisttitle", "createroletitle", "equipsuittitle", "addactivetitle",
            "soildermanagertitle", "rankingtitle", "jfmalltitle", "exerisetitle", "growthfundtitle", "viptitle",
            "malltitle", "sjbosstitle", "ruletitle", "blesstitle", "heaventitle", "inborntitle", "menuactivetitle",
            "welfaretitle", "txmalltitle", "czhactivetitle", "czhlisttitle", "soulmalltitle", "factiontitle", "gwtitle",
            "fbosstitle"};
    public final static String[][] UI_TItLR_PNG = {{"WJXX8"}, {"wqzb"}, {"sxqh6"}, {"equipbtitle"}, {"equipititle"},
            {"restauranttitle"}, {"buildingupdatetitle"}, {"equipcompandtitle"}, {"storetitle"}, {"equiplisttitle"},
            {"metallurytitle"}, {"equipreslove"}, {"equipupdatetitle"}, {"tjp"}, {"xc"}, {"herotraintitle"},
            {"rewardtitle"}, {"collegetitle"}, {"professionintensity"}, {"heroteaching"}, {"bby"}, {"qzy"}, {"gby"},
            {"qiangby"}, {"maincitytitle"}, {"instancetitle"}, {"zmwj_dazi"}, {"smithy"}, {"jz_dazi"}, {"hctitleanu"},
            {"arenatitle"}, {"gifttitle"}, {"signin"}, {"tower"}, {"zdtz_dazi"}, {"fightVectory"}, {"fightfail"},
            {"everytasktitle"}, {"taxationtitle"}, {"luckyermietitle"}, {"activetitle"}, {"moretasktitle"},
            {"equippreviewtitle"}, {"jsrl_dazi"}, {"occupytitle"}, {"updatecitytiutle"}, {"serverlisttitle"},
            {"createroletitle"}, {"equipsuittitle"}, {"addactivetitle"}, {"soildermanagertitle"}, {"rankingtitle"},
            {"jfmalltitle"}, {"exerisetitle"}, {"growthfundtitle"}, {"viptitle"}, {"malltitle"}, {"sjbosstitle"},
            {"ruletitle"}, {"blesstitle"}, {"heaventitle"}, {"inborntitle"}, {"menuactivetitle"}, {"welfaretitle"},
            {"txmalltitle"}, {"czhactivetitle"}, {"czhlisttitle"}, {"soulmalltitle"}, {"factiontitle"}, {"gwtitle"},
            {"fbosstitle"}};

    public final static String[] LOADING_ANI_ANU = {"gameloading1", "gameloading2", "gameloading3"};
    public final static String[][] LOADING_ANI_PNG = {{"gameloading1", "gameloading2", "gameloading3", "gameloading4"},
            {"gameloading4", "gameloading5", "gameloading6", "progressbg", "loadinggamename"},
            {"gameloading7", "gameloading8", "gameloading9", "progressbg", "loadinggamename"}};
    public final static String[] ANNOURCE_BG_PNG = {"systemmessage1", "systemmessage2"};

    public final static String[] HERO_INFO_LIST_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] SKILL_INFO_LIST_BG_PNG = {"WJXX3"};
    public final static String[] HERO_INFO_MIDDLE_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] HERO_EQUIP_LEFT_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5", "bianjiao", "bianjiao2"};
    public final static String[] HERO_EQUIP_RIGHT_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] HERO_INTENVITY_BG_PNG = {"sxqh1"};
    public final static String[] HERO_EQUIP_COMPARE_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] RESTAURANT_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] RESTAURANT_BG1_PNG = {"biconbg"};
    public final static String[] DRAGON_WATER_PNG = {"dragonwani"};
    public final static String[] DRAGON_EFFECT_PNG = {"dragoneffect"};
    public final static String[] EQUIP_INTENSITY_LT_BG_PNG = {"bg1", "bg2", "bg3"};
    public final static String[] EQUIP_INTENSITY_LD_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] EQUIP_INTENSITY_R_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] EQUIP_INTENSITY_PROMPT_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] EQUIP_INTENSITY_PROMPT_BG2_PNG = {"ipromptbg2"};
    public final static String[] EQUIP_COMPAND_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] EQUIP_COMPAND_BG2_PNG = {"compandbg"};
    public final static String[] WATER_BUBBLE_PNG = {"waterbubble"};
    public final static String[] VIP_BG_PNG = {"towerbg1", "vipbg1", "vipbg2", "vipbg3", "vipbg4", "vipbg5", "vipbg6", "vipbg7", "vipbg8", "vipbg9", "vipbg10", "vipbg11", "vipbg12", "vipbg13", "vipbg14"};
    public final static String[] PROPERTY_PROMPT_BG_PNG = {"ppkuang1", "ppkuang2", "shuxingshuoming", "fangyu", "gongji", "mingzhong", "poji", "shanbi", "shengming", "hmditu10", "baoji", "kangxing", "nuqi", "renxing"};
    public final static String[] STORE_HOUSE_BG_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5", "arrow"};
    public final static String[] EQUIP_LIST_BG_PNG = {"arrow", "bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] EQUIP_LIST_BG2_PNG = {"bg1", "bg2", "bg3", "bg4", "bg5"};
    public final static String[] SOILDER_MANAGER_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] SPLITE_BG1_PNG = {"zhuangshi_1"};
    public final static String[] MAIN_CITY_BG_PNG = {"towerbg1", "maincitybg2", "maincitybg5", "maincitybg6", "maincitybg7", "money1", "minigold", "minijungong", "mactiveicon", "maincitybg1", "maincitybg9", "maincitybg10", "maincitybg11"};
    public final static String[] MAIN_CITY_BG1_PNG = {"gd_diban2_left", "gd_diban2_middle", "gd_diban2_right"};
    public final static String[] ROUND_INFO_BG_PNG = {"roundbg1", "roundinfobg1", "roundinfobg2"};
    public final static String[] FIGHT_DEF_PNG = {"fightdef"};
    public final static String[] ROUND_INFO_BG2_PNG = {"gkxz_kuang2_left", "gkxz_kuang2_middle", "gkxz_kuang2_right"};
    public final static String[] ROUND_INFO_CUT_LINE_PNG = {"cutline"};
    public final static String[] ROUND_INFO_BG3_PNG = {"lbg2", "lbg4", "lbg5", "lbg3"};
    public final static String[] LOGIN_BG_PNG = {"ys1", "ys2", "ys3", "ys4", "ys5"};
    public final static String[] ROUND_BG_PNG = {"rHeroBg1", "roundbg3", "roundbg2"};
    public final static String[] ROUND1_BG_PNG = {"rHeroBg1", "sroundbg1", "sroundbg2", "sroundbg3"};
    public final static String[] STAR_BG_PNG = {"rewardastar1", "rewardastar2"};
    public final static String[] GK_BG_PNG = {"gk_1"};
    public final static String[] WORLD_BOSS_BG_PNG = {"towerbg1", "worldbossbg1", "worldbossbg2", "worldbossbg3", "worldbossbg4", "worldbossbg5", "worldbossbg6", "worldbossbg7", "worldbossbg9", "worldbossbg10", "worldbossbg11", "worldbossbg12", "worldbossbg8"};
    public final static String[] GROW_FUND_BG_PNG = {"bbbg4", "bbbg5", "rwbg2", "rwbg3", "gfbg1", "gfbg2", "gfbg3", "jinbi1", "jinbi2", "jinbi3", "jinbi4", "jinbi5", "jinbi6", "jinbi7", "jinbi8", "jinbi9", "jinbi10", "xingguang", "chengzhangjijin", "gfbg4"};
    public final static String[] GROW_FUND_RULE_BG1_PNG = {"fhjj_diban_left", "fhjj_diban_middle", "fhjj_diban_right"};
    public final static String[] GROW_FUND_RULE_BG2_PNG = {"fhjj_diban_left", "fhjj_diban_middle", "fhjj_diban_right"};
    public final static String[] GROW_FUND_RULE_BG3_PNG = {"fhjj_diban_left", "fhjj_diban_middle", "fhjj_diban_right"};
    public final static String[] CAMP_WAR_BG_PNG = {"campwarbg1"};
    public final static String[] CAMP_WAR_REWARD_BG_PNG = {"campwarrewardbg1", "campwarrewardbg2", "campwarrewardbg3", "worldbossbg4", "worldbossbg10", "campwarrewardbg4", "campwarrewardbg5"};
    public final static String[] FIRST_RECHARGE_BG_PNG = {"itembg", "firstrechangebg1", "firstrechangebg2", "firstrechangebg3", "firstrechangebg4"};
    public final static String[] GET_HERO_BG_PNG = {"firstrechangebg2", "firstrechangebg3", "deficon", "atkicon", "hpicon", "zhanficon", "zhgicon", "getheroinfo1", "getheroinfo2", "getheroinfo3", "getheroinfo4"};
    public final static String[] GET_HERO_BG1_PNG = {"firstrechangebg2", "firstrechangebg3", "getheroinfo1", "getheroinfo3", "getheroinfo4", "getheroinfo5", "getheroinfo6"};
    public final static String[] CONTACT_CHAT_BG_PNG = {"chatbg1", "chatbg2", "chatbg3"};
    public final static String[] CITY_MESSAGE_BG_PNG = {"rHeroBg1", "citymessagebg"};
    public final static String[] MAIL_LIST_BG_PNG = {"rHeroBg1", "maillistbg1", "maillistbg2", "maillistbg5"};
    public final static String[] MAIL_INFO_BG_PNG = {"cachotplayerbg1", "mailinfobg1", "maillistbg4", "maillistbg5"};
    public final static String[] MAIL_INFO_BG1_PNG = {"cachotplayerbg1", "mailinfobg2", "maillistbg4", "maillistbg5"};
    public final static String[] NEW_MAIL_BG_PNG = {"newmailbg1", "newmailbg2", "newmailbg3", "maillistbg4", "newmailbg4", "", "maillistbg5", "newmailbg6"};
    public final static String[] ATTACK_SKILL_BG_PNG = {"newmailbg1", "attackskillbg1", "attackskillbg2"};
    public final static String[] DEF_SKILL_BG_PNG = {"newmailbg1", "newmailbg2", "attackskillbg1", "defskillbg1", "defskillbg2", "defskillbg3"};
    public final static String[] FIGHT_START_BG_PNG = {"fightstartani1", "fightstartani2"};
    public final static String[] FIGHT_UI_BG_PNG = {"fightui1", "-1", "fightui3"};
    public final static String[] EQUIP_SUILT_LEFT_BG_PNG = {"tzlb_kuang1_left", "tzlb_kuang1_middle", "tzlb_kuang1_right", "tzlb_bianjiao_1", "tzlb_bianjiao_2"};
    public final static String[] EQUIP_SUILT_RIGHT_BG_PNG = {"tzlb_kuang2_left", "tzlb_kuang2_middle", "tzlb_kuang2_right", "tzlb_biangkuang_heng", "tzlb_biangkuang_shu"};
    public final static String[] RECRUIT_SOILDER_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5"};
    public final static String[] FRIEND_DES_BG_PNG = {"dk_1", "dk_2", "dk_3", "dk_4", "dk_5", "bianjiao", "bianjiao2"};
    public final static String[] DRANGON_UPDATE_BG_PNG = {"drangonupdatebg1", "drangonupdatebg2", "drangonupdatebg3", "drangonupdatebg4"};
    public final static String[] TASK_TOP_PNG = {"tasktop1", "tasktop2", "tasktop3", "tasktop4", "tasktop5", "tasktop6", "tasktop7", "tasktop8", "tasktop9", "tasktop10", "tasktop11", "tasktop12", "tasktop13"};
    public final static String[] TAKE_CITY_FIGHT_PNG = {"takecityfight1", "takecityfight2", "takecityfight3", "takecityfight4", "takecityfight5", "takecityfight6", "takecityfight7"};
    public final static String[] HEAD_TOP_PNG = {"headtop1", "headtop2", "headtop3", "headtop4", "headtop5", "headtop6", "headtop7", "headtop8"};
    public final static String[] SELECT_PROMPT_PNG = {"xuanzhongani"};
    public final static String[] FIGHTFOG_PNG_ARRAY = {"fog"};
    public final static String[] FIGHTFOG1_PNG_ARRAY = {"fog1"};
    public final static String[] UI_DIALOG2_PROMPT_PNG = {"prompt"};
    public final static String[] UI_FIGHT_BOX_BACK_ARRAY = {"134"};
    public final static String[] UI_SPLITE_LINE_PNG = {"spliteline"};
    public final static String[] UI_SPLITE1_LINE_PNG = {"spliteline"};
    public final static String[] UI_COPYCITY_BGINFO_ARRAY = {"90", "50", "34"};
    public final static String[] FIGHTUI_CHOOSEHero_BACK_ARRAY = {"herouibg"};
    public final static String[] FIGHTUI_CHOOSEHero_CHOOSE_ARRAY = {"herochoosebg"};
    public final static String[] MONEY_PRODUCE_PNG = {"moneyproduceani"};
    public final static String[] ACTIVE_PRODUCE_PNG = {"activeproduceani"};
    public final static String[] MAJOR_CITY_ANI_ANU = {"majorcityani1", "majorcityani2", "majorcityani3", "majorcityani4", "majorcityani5", "majorcityani6"};
    public final static String[][] MAJOR_CITY_ANI_PNG = {{"majorcityani1"}, {"majorcityani2"}, {"majorcityani3"}, {"majorcityani4"}, {"majorcityani5"}, {"majorcityani6"}};
    public final static String[] MAJOR_TITLE_BG_PNG = {"levelbg", "minijungong", "minigold", "miniactive", "money1", "majortitlebg4", "fightnumbg", "majortitlebg3"};
    public final static String[] BUILDBUBBLE_BUBBLEBG_PNG_STRING = {"bubble"};
    public final static String[] BUILDBUBBLE_COIN_PNG_STRING = {"coin"};
    public final static String[] BUILDBUBBLE_SILVER_PNG_STRING = {"silver"};
    public final static String[] BUILDBUBBLE_WOOD_PNG_STRING = {"wood"};
    public final static String[] BUILDBUBBLE_SPEED_PNG_STRING = {"speed"};
    public final static String[] PROGRESSDIALOG_SPRITE_PNG_ARRAY = {"loading1", "scene"};
    public final static String[] PROGRESSDIALOG2_SPRITE_PNG_ARRAY = {"loading2", "scene"};
    public final static String[] PROGRESSBG_SPRITE_PNG_ARRAY = {"frame"};
    public final static String[] PROGRESSMINI_SPRITE_PNG_ARRAY = {"miniloading"};
    public final static String[] HEROSINGELSEEINFO_SPRITE_PNG_ARRAY = {"25", "5", "8", "150"};
    public final static String[] UI_BOOK_BG_ARRAY = {"1102"};
    public final static String[] UI_BOOK_PAGE_ARRAY = {"1101"};
    public final static String[] FLUSH_PNG = {"f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10", "f11", "f12", "f13", "f14"};
    public final static String[] SKIP_PNG = {"skip"};
    public final static String[] FLUSH_LOGO_PNG = {"studio_logo"};
    public final static String[] FLUSH_UPDATE_PNG = {"updateani1", "updateani2", "updateani3", "updateani4", "updateani5", "updateani6"};

}
