/*
 * Builds and runs a hero management window. A hero list sorted by fight number sits on the left, a
 * row of title tabs runs across the top, and seven widget groups (attributes with equipment,
 * skills, development, evolution, jade sockets, rank positions, awakening) are all created in the
 * constructor and then shown or hidden through focus and visibility flags. The selected hero is
 * kept in the shared hero field, which resetHero resolves from heroId[heroIndex], and every
 * listener reads it at click time. setTitleByIdx switches tabs by hiding the other groups before
 * showing the chosen one. Actions go to the server through the Net singletons with the net-load
 * flag raised, and sub-windows are registered with Windows and made the current frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetHero.UST_FENGLIST_HERO_FENGGUANLIST;
import com.torvanex.game.net.NetHero.UST_JHLIST_HERO_JINHUADIC;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetSkill;
import com.torvanex.game.net.NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.GridIconList;
import com.torvanex.game.ui.istyle.GridIconListListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroList;
import com.torvanex.game.ui.istyle.PositionIconList;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class HeroMainMenuWindows extends ParentWindow
{
    /**
     * Ids of the heroes that ResourceQueueManager.getHeroList held when initHeroList ran, ordered
     * from highest to lowest fight number. The left list rows, heroIndex and the jade socket
     * lookups all index into this array. It is assigned only in initHeroList, so later roster
     * changes reach it only if that method runs again.
     */
    private int               heroId[]      = null;
    /**
     * Index of the selected hero in heroId. changeHero wraps it at both ends, updateHeroButtonList
     * clamps it when the list gets shorter, and the left list's click listener sets it straight
     * from the clicked row.
     */
    private int               heroIndex     = 0;

    /**
     * Hero currently shown, resolved by resetHero. When the id at heroIndex is absent from the
     * hero table, resetHero returns early and this keeps the previously resolved hero.
     */
    private Hero              hero          = null;

    /**
     * Direction codes for changeHero: DIR_NONE leaves heroIndex alone and only re-resolves the
     * hero, while DIR_LEFT and DIR_RIGHT move it by one step with wrap-around.
     */
    private int               DIR_NONE      = -1;
    private int               DIR_LEFT      = 0;
    private int               DIR_RIGHT     = 1;

    //左侧英雄列表
    final float               buttonListH   = 390;
    /**
     * Left-hand hero list, built in the constructor from heroId in the same order, so row i always
     * describes heroId[i]. updateHeroButtonList replaces its rows, and its selection listener in
     * setListener drives the full refresh of every tab.
     */
    private HeroList          guiButtonList = null;

    //当前操作类型,0:属性,1:技能,2:培养,3:进化,4:宝玉,5:官位,6:觉醒
    private int               iOperateType;

    // ---------------------------------------------------------------------
    //英雄属性栏
    private BackGround        bgHeroMainMenu;

    //英雄Icon
    private Button            heroImage;

    //映衬英雄icon背后的背景图
    private RotateImage       heroColorBgAni;

    //英雄描述
    private TextLabel         tlHeroDes;

    //英雄属性栏 left
    private FightExpBar       heroExpBar;
    /**
     * Exp text next to heroExpBar, drawn as current over needed, e.g. "120/300" for a hero with
     * 120 exp who needs 300 to level.
     */
    private TextLabel         tlHeroExp;

    //等级
    private TextLabel         tlHeroLevel;

    //战斗力
    private TextLabel         tlHeroFightNum;

    //武将数量
    private TextLabel         tlHeroCount;

    //武将名称
    private VerticalTextLabel tlVerHeroName;

    //属性装备
    private Button            equipButton[] = new Button[3];

    //几个操作按钮
    private Button            bHeroType;
    /**
     * The attribute-tab action buttons. Each is created by its own builder method further down,
     * and setPropertyVisiable turns them on or off together with the equipment grid.
     */
    private Button            bQuickUpEquip;
    private Button            bIntensityEquip;
    private Button            bQuickDownEquip;
    private Button            bDismiss;
    private Button            bTransferExp;
    private Button            bHeroProp;

    //可以使用的装备
    private GridIconList      gridEquip     = null;

    // ---------------------------------------------------------------------
    //武将培养界面属性
    private TextLabel         tlHeroDevelopGrowUp;
    /**
     * Development-tab value labels. They are created hidden and filled from the current hero, and
     * setEquipVisiable is the method that shows them.
     */
    private TextLabel         tlHeroDevelopGrowUpLimit;
    private TextLabel         tlHeroDevelopAtkProperty;
    private TextLabel         tlHeroDevelopDefProperty;
    private TextLabel         tlHeroDevelopFightAtkProperty;
    private TextLabel         tlHeroDevelopFightDefProperty;
    private TextLabel         tlHeroDevelopHpProperty;

    /**
     * Development item name, owned-over-required count and success rate. updateItemCount refreshes
     * just the count, for use when only the bag contents change.
     */
    private TextLabel         tlDevelopName;
    private TextLabel         tlDevelopItemCount;
    private TextLabel         tlDevelopItemRatio;

    //几个操作按钮
    private Button            bDevelopItemIcon;
    /**
     * Development-tab buttons. They are created unfocused and get focus only through
     * setEquipVisiable(true).
     */
    private Button            bAddDevelopItem;
    private Button            bDevelopHero;
    private Button            bHeroJob;

    //官位界面
    private TextLabel         tlHeroName;
    private TextLabel         tlHeroUpdatePositionItemCount;
    /**
     * Opens an exchange window for the item of the first rank entry. setStateVisiable toggles it
     * with setVisible, not setFocus as most other buttons here use.
     */
    private Button            bSalePositionItem;

    //官位信息
    private PositionIconList  positionList  = null;

    // ---------------------------------------------------------------------
    //宝玉镶嵌
    private Button            aSoulBgList[] = new Button[8];
    /**
     * Eight jade sockets, four per row; socket i sits at column i % 4 and row i / 4 (see
     * addSoulList). The background, icon and three labels of one socket share the same index.
     */
    private Button            aSoulList[]   = new Button[8];
    private TextLabel         tlSoulDesList[] = new TextLabel[8];
    private TextLabel         tlSoulOpenLevelList[] = new TextLabel[8];
    private TextLabel         tlSoulLevelList[] = new TextLabel[8];

    //宝玉合成
    private Button            bJadeCompand;

    // ---------------------------------------------------------------------
    //武将进化
    private Button            promptHeadList[] = new Button[3];
    /**
     * Evolution prompt rows, paired by index with promptHeadList markers and with the positions in
     * iPromptX and iPromptY.
     */
    private TextLabel         tlPromptList[]   = new TextLabel[3];
    /**
     * Two evolution conditions: entry 0 compares owned count of the required item, entry 1
     * compares hero level. heroUpdateInfo marks and labels both.
     */
    private Button            bConditionList[] = new Button[2];
    private TextLabel         tlConditionList[] = new TextLabel[2];
    private Button            bConditionIcon;
    private Button            bHeroUpdate;
    private TextLabel         tlHadHeroprompt;
    /**
     * Three fixed prompt lines for the evolution tab. addHeroUpdate walks this array,
     * promptHeadList, tlPromptList, iPromptX and iPromptY with one loop bound, so all five must
     * keep the same length.
     */
    private String            strPromptList[]  = {
                                                   "武将进化顺序依次为凡、悟、决、真、神，~&13&不能进化为已有武将！",
                                                   "武将进化后，等级、军衔、培养、转职、宝玉、装备都保持不变",
                                                   "武将碎片可在活动副本“过关斩将”中获得" };
    /**
     * Indexed by the hero's color value when the evolution tab builds its "already owned" message.
     */
    private String            strTraitList[]   = { "凡", "悟", "决", "真", "神" };
    /**
     * Prompt rows share x 685 and sit 50 px apart vertically, starting at y 480.
     */
    private int               iPromptX[]       = { 685, 685, 685 };
    private int               iPromptY[]       = { 480, 530, 580 };

    // ---------------------------------------------------------------------
    //武将技能
    private int               iSkillWidth      = 175;
    /**
     * Defensive skill row geometry: slot i sits at x = i * 175 + 770 on y 257, so slot 1 lands at
     * x 945.
     */
    private int               iSkillXPosition  = 770;
    private int               iSkillYPosition  = 257;
    /**
     * Defensive slot i maps to skill box i + 3, so the two slots show boxes 3 and 4.
     */
    private Button            bDefSkillList[]  = new Button[2];
    private TextLabel         tlDefSkillNameList[] = new TextLabel[2];
    private TextLabel         tlDefSkillLevelList[] = new TextLabel[2];
    private Button            bDefSkillUpdatePromptList[] = new Button[2];

    /**
     * Attack skill row geometry: slot i sits at x = i * 148 + 710 on y 455, so slot 2 lands at x
     * 1006.
     */
    private int               iSkillWidth1 = 148;
    private int               iSkillXPosition1 = 710;
    private int               iSkillYPosition1 = 455;
    /**
     * Attack slot i maps straight to skill box i (0 to 2). bAttackSkillUpList holds the equip
     * toggle drawn under each slot.
     */
    private Button            bAttackSkillList[] = new Button[3];
    private Button            bAttackSkillUpList[] = new Button[3];
    private Button            bAttackSkillUpdatePromptList[] = new Button[3];
    private TextLabel         tlAttackSkillNameList[] = new TextLabel[3];
    private TextLabel         tlAttackSkillLevelList[] = new TextLabel[3];

    // ---------------------------------------------------------------------
    //武将觉醒
    private TextLabel         tlRouseLevel;
    /**
     * Awakening progress bar. addHeroRouseList creates it with the level exp values, and
     * setHeroRouseVisiable switches it to awakening exp before showing it.
     */
    private FightExpBar       heroRouseExpBar;
    private TextLabel         tlRouseExp;
    private TextLabel         tlRousePrompt1;
    private TextLabel         tlRousePrompt2;

    /**
     * Five awakening stat lines, two per row 215 px apart and rows 50 px apart from (700, 415);
     * entry 4 therefore lands at (700, 515).
     */
    private TextLabel         tlRousePropList[] = new TextLabel[5];
    private Button            bRousePrompt[]    = new Button[2];
    private Button            bRouse;

    // ---------------------------------------------------------------------
    //标题操作
    private Button            titleButton[]     = new Button[7];
    /**
     * Selected and unselected title bitmaps, one pair per possible tab. loadItemTypeName fills
     * them lazily and releaseItemTypeName recycles and clears them, so they are null while the
     * window is hidden.
     */
    private Bitmap            itemTypeList[]    = new Bitmap[7];
    private Bitmap            unItemTypeList[]  = new Bitmap[7];

    /**
     * Socket background and locked-socket icon. Every socket button is given these same Bitmap
     * objects, which is why updateTitle and updateSoulList apply them again after a reload.
     */
    private Bitmap            bSoulBg;
    private Bitmap            bSoulTempIcon;

    /**
     * Builds every tab's widgets at once, in an order the later steps depend on. Hero ids must
     * exist before the list and changeHero. hero must be resolved before labels read hero.rolePro.
     * Title and socket bitmaps must be loaded before addTitleList and addSoulList. setListener
     * runs last because it hooks gridEquip, positionList and guiButtonList. strOpenPageLevel
     * decides how many title tabs exist through Common.getOpenPage.
     */
    public HeroMainMenuWindows(int idWindow, String strOpenPageLevel)
    {
        super(idWindow);
        bFullScreen = false;

        bgHeroMainMenu = new BackGround("heromainbg", AnimationConfig.HERO_MAIN_BG_PNG, 0, 0);
        addComponentUI(bgHeroMainMenu);

        // Fills and sorts heroId. It must come before the list below and before changeHero, which
        // both read that array.
        initHeroList();
        if (guiButtonList == null)
        {
            float buttonListX = 110;
            float buttonListY = 210;
            ItemsMenu itemList[] = null;
            // Without hero ids the list is created with a null item array.
            if (heroId != null)
            {
                itemList = new ItemsMenu[heroId.length];
                for (int i = 0; i < itemList.length; i++)
                {
                    itemList[i] = new ItemsMenu();
                    // A hero missing from hsRoleHero still gets an empty ItemsMenu row, which
                    // keeps row indexes aligned with heroId.
                    Hero hero = Param.getInstance().hsRoleHero.get(heroId[i]);
                    if (hero != null)
                    {
                        itemList[i].titleName = hero.rolePro.getNickname();
                        itemList[i].level = "" + hero.rolePro.getLevel();
                        // The state icon name comes from the isUsed value, e.g. isUsed 2 gives
                        // "herostate2"; a value of 0 or below leaves the row without an icon.
                        if (hero.rolePro.getIsUsed() > 0)
                        {
                            itemList[i].setStringIcon("herostate" + hero.rolePro.getIsUsed());
                        }
                        itemList[i].iColor = Common.getHeroColor(hero.rolePro.getColor());
                    }
                }
            }
            guiButtonList = new HeroList(itemList, buttonListX, buttonListY, 430, "herolistsbg", "herolistbg", 1);
            guiButtonList.setTextSize(20);
            guiButtonList.setShowRect(0, 0, 220, 430);
            addComponentUI(guiButtonList);
        }

        // Starts on the strongest hero. DIR_NONE resolves hero at index 0 without moving the
        // index.
        heroIndex = 0;
        changeHero(DIR_NONE);

        heroColorBgAni = new RotateImage(445, 224, null);
        addComponentUI(heroColorBgAni);
        // The portrait button goes in after the rotating color background, so it is added on top
        // of it.
        heroIconButton(490, 220);

        if (hero != null)
        {
            heroImage.setButtonBack("" + hero.rolePro.getBigIconId());
            heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
        }

        // From here on hero.rolePro is read directly, so these widgets rely on changeHero having
        // resolved a hero.
        tlHeroDes = new TextLabel(hero.rolePro.getDiscrib(), 310, 545, 390, 80, Color.WHITE, 20, 5);
        addComponentUI(tlHeroDes);

        //--------------------------------------------------
        heroExpBar = new FightExpBar("heroexpbarbg", "heroexpbar", hero.rolePro.getExp(),
                hero.rolePro.getUpgradeNeedExp(), 390, 504);
        addComponentUI(heroExpBar);

        tlHeroExp = new TextLabel(hero.rolePro.getExp() + "/" + hero.rolePro.getUpgradeNeedExp(), 500, 500, 350, 80,
                0xff00ff42, 20, 17);
        addComponentUI(tlHeroExp);

        tlHeroFightNum = new TextLabel(null, 405, 210, 320, 80, Color.WHITE, 20, 5);
        addComponentUI(tlHeroFightNum);
        if (hero != null)
            tlHeroFightNum.setLabelText(hero.rolePro.getFightNum() + "");

        // Shows owned heroes against the city's cap, e.g. "武将数量：12/20"; updateAttackHun and
        // updateHeroButtonList rebuild the same text.
        tlHeroCount = new TextLabel("武将数量：" + heroId.length + "/"
                + Param.getInstance().majorCityInformation.getMaxHeroCount(), 205, 195, 350, 80, 0xff00ff42, 18,
                17);
        addComponentUI(tlHeroCount);

        // The three attribute-tab buttons share y 625 and are spaced 125 px apart.
        heroPropButton(330, 625);
        transferExpButton(455, 625);
        disMissButton(580, 625);

        tlHeroLevel = new TextLabel(hero.rolePro.getLevel() + "", 355, 500, 150, 80, 0xff00ff42, 20, 5);
        addComponentUI(tlHeroLevel);

        tlVerHeroName = new VerticalTextLabel(hero.rolePro.getNickname() + "", 330, 270,
                Common.getHeroColor(hero.rolePro.getColor()), 24);
        addComponentUI(tlVerHeroName);

        //--------------------------------------------------
        addEquipList();

        // Must run before addTitleList, whose updateTitle(0) applies the title bitmaps, and before
        // addSoulList, which uses bSoulBg.
        loadItemTypeName();

        // The tab count comes from the open-page level, so titleButton can be shorter than the
        // seven-entry bitmap arrays; updateTitle walks titleButton, not the bitmap arrays.
        int iPageCount = Common.getOpenPage(strOpenPageLevel);
        titleButton = new Button[iPageCount];
        addTitleList();

        // --------------------------------------------------
        gridEquip = new GridIconList(890, 205, 2, 3);
        gridEquip.setFocus(false);
        gridEquip.setVisible(true);
        gridEquip.setColRow(2, 15);
        gridEquip.setDirXY(1);
        updateEquipUi();
        addComponentUI(gridEquip);

        quickDownEquipButton(735, 605);
        intensityEquipButton(1020, 605);
        quickUpEquipButton(890, 605);

        //--------------------------------------------------
        heroTypeButton(307, 200);

        if (hero != null)
        {
            bHeroType.setButtonBack("rstype" + hero.rolePro.getType());
        }

        // --------------------------------------------------
        tlHeroDevelopGrowUp = new TextLabel("武将培养：" + hero.getGrowUp(), 420, 225, 150, 80, 0xff00ff42, 20,
                5);
        // Development labels start hidden because the attributes tab is the one shown first.
        tlHeroDevelopGrowUp.setVisiable(false);
        addComponentUI(tlHeroDevelopGrowUp);

        tlHeroDevelopGrowUpLimit = new TextLabel("培养上限：" + hero.getGrowUpMax(), 420, 270, 150, 80, 0xff00ff42, 20,
                5);
        tlHeroDevelopGrowUpLimit.setVisiable(false);
        addComponentUI(tlHeroDevelopGrowUpLimit);

        //--------------------------------------------------
        tlHeroDevelopAtkProperty = new TextLabel(hero.rolePro.getAtk() + "", 1005, 330, 150, 80, 0xff00ff42, 20,
                5);
        tlHeroDevelopAtkProperty.setVisiable(false);
        addComponentUI(tlHeroDevelopAtkProperty);

        tlHeroDevelopDefProperty = new TextLabel(hero.rolePro.getDef() + "", 1005, 404, 150, 80, 0xff00ff42, 20,
                5);
        tlHeroDevelopDefProperty.setVisiable(false);
        addComponentUI(tlHeroDevelopDefProperty);

        tlHeroDevelopFightAtkProperty = new TextLabel(hero.rolePro.getFightAtk() + "", 1005, 466, 150, 80, 0xff00ff42,
                20, 5);
        tlHeroDevelopFightAtkProperty.setVisiable(false);
        addComponentUI(tlHeroDevelopFightAtkProperty);

        tlHeroDevelopFightDefProperty = new TextLabel(hero.rolePro.getFightDef() + "", 1005, 534, 150, 80, 0xff00ff42,
                20, 5);
        tlHeroDevelopFightDefProperty.setVisiable(false);
        addComponentUI(tlHeroDevelopFightDefProperty);

        tlHeroDevelopHpProperty = new TextLabel(hero.rolePro.getCurrentHP() + "", 1005, 602, 150, 80, 0xff00ff42, 20,
                5);
        tlHeroDevelopHpProperty.setVisiable(false);
        addComponentUI(tlHeroDevelopHpProperty);

        // --------------------------------------------------
        tlDevelopName = new TextLabel("", 693, 328, 150, 80, 0xff00ff42, 20, 17);
        tlDevelopName.setLabelText(hero.getPeiyangItemName());
        tlDevelopName.setVisiable(false);
        addComponentUI(tlDevelopName);

        tlDevelopItemCount = new TextLabel(null, 690, 497, 150, 80, 0xff00ff42, 20, 17);
        // Text is owned over required, e.g. "3/5" when three development items are in the bag and
        // five are needed.
        tlDevelopItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(hero.getPeiyangItemId()) + "/"
                + hero.getPeiyangItemNum());
        tlDevelopItemCount.setVisiable(false);
        addComponentUI(tlDevelopItemCount);

        developItemIcon(642, 360);
        if (hero != null)
        {
            // The bitmap name is the hero's development item icon id turned into a string, loaded
            // from the "prop" set.
            Bitmap bIcon = ResourcesPool.CreatBitmap(2, hero.getPeiyangItemIcon() + "",
                    "prop");
            bDevelopItemIcon.setIcon(bIcon);
            bDevelopItemIcon.setButtonBack("rheadbg6");
        }

        bAddDevelopItem(735, 490);

        tlDevelopItemRatio = new TextLabel(null, 700, 545, 150, 80, 0xff00ff42, 20, 17);
        tlDevelopItemRatio.setLabelText("成功率" + hero.getPeiyangSuccessRate() + "%");
        tlDevelopItemRatio.setVisiable(false);
        addComponentUI(tlDevelopItemRatio);

        bDevelopHero(635, 590);
        bHeroJob(700, 250);

        // --------------------------------------------------
        tlHeroName = new TextLabel(null, 352, 210, 150, 80, 0xff00ff42, 20, 5);
        tlHeroName.setLabelText(hero.rolePro.getNickname());
        tlHeroName.setVisiable(false);
        addComponentUI(tlHeroName);

        tlHeroUpdatePositionItemCount = new TextLabel(null, 860, 210, 150, 80, 0xff00ff42, 20, 5);
        tlHeroUpdatePositionItemCount.setLabelText(hero.rolePro.getNickname());
        tlHeroUpdatePositionItemCount.setVisiable(false);
        addComponentUI(tlHeroUpdatePositionItemCount);

        bSalePositionItem(955, 200);

        // Rank grid with three columns, hidden until the rank tab is chosen.
        positionList = new PositionIconList(310, 250, 3, 2);
        positionList.setFocus(false);
        positionList.setVisible(false);
        int iRow;
        if (Param.getInstance().fengList != null && !Param.getInstance().fengList.isEmpty())
        {
            iRow = Param.getInstance().fengList.size() / 3;
            if (((Param.getInstance().fengList.size() / 3)) != 0)
            {
                iRow++;
            }

            if (iRow <= 0)
            {
                iRow = 1;
            }

            positionList.setColRow(3, iRow);
        }
        else
        {
            // When no rank data is loaded the grid falls back to three columns and two rows.
            positionList.setColRow(3, 2);
        }

        positionList.setDirXY(1);
        updatePositionUi();
        addComponentUI(positionList);

        // loadItemTypeName already loaded this icon above, so this call only reloads it if that
        // load left the field null.
        if(bSoulTempIcon == null)
            bSoulTempIcon = ResourcesPool.CreatBitmap(2, "soulicon", "ui_menu");
        //添加宝玉列表
        addSoulList();

        //武将进化
        addHeroUpdate();

        // Needs the widgets made by addHeroUpdate, so it has to follow it. It returns early while
        // jhList is not yet loaded.
        heroUpdateInfo();

        //觉醒
        addHeroRouseList();

        // updateHeroSkill will not fill these until the skill tab is active, because it returns
        // unless iOperateType is 1.
        addHeroSkill();

        closeButton(1105, 15);

        setCurrentFrameShowWindow(true);

        setFocus(true);

        // Runs last because the listeners it installs reference gridEquip, positionList and
        // guiButtonList, which must already exist.
        setListener();
    }

    /**
     * Creates the skill tab: two defensive slots and three attack slots, each with an icon button,
     * name and level labels and an upgrade marker, plus an equip toggle under each attack slot.
     * Everything starts unfocused or hidden; updateHeroSkill fills the widgets and
     * setHeroSkillVisiable shows them. Each click handler parses the slot index stored with
     * setData and looks the skill up on the hero that is selected at click time.
     */
    public void addHeroSkill()
    {
        int iX = iSkillXPosition;
        int iY = iSkillYPosition;
        int iW = iSkillWidth;

        //人物技能(防守)
        for (int i = 0; i < bDefSkillList.length; i++)
        {
            bDefSkillList[i] = new Button();
            bDefSkillList[i].setScale(false);
            // Slot position is i * iW + iX on row iY, e.g. slot 1 at (945, 257).
            bDefSkillList[i].setLocation(new Vec2(i * iW + iX, iY));
            bDefSkillList[i].setFocus(false);
            bDefSkillList[i].setData("" + i);
            addComponentUI(bDefSkillList[i]);
            bDefSkillList[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    //防守技能的格子序号从3开始
                    UST_SKILLLIST_SKILL_HERO_SKILL skill = getSkillById(hero.rolePro.getUseID(), Integer
                            .parseInt(strData) + 3);
                    // No skill in that box means the click does nothing.
                    if (skill != null)
                    {
                        // An unlocked skill opens its detail window. A locked one queues a system
                        // message with the required level, e.g. a skill with openlevel 30 clicked
                        // on a level 20 hero reports level 30.
                        if (hero.rolePro.getLevel() >= skill.openlevel)
                        {
                            DefSkillInfoWindow mlWindow = new DefSkillInfoWindow(211, skill);
                            Windows.getInstance().addWindows(mlWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
                        }
                        else
                        {
                            ChatMessage cMessage = new ChatMessage();
                            cMessage.setChatMessageContent("武将" + skill.openlevel + "级开启");
                            cMessage.setMoveDirect(1);
                            ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                        }
                    }
                }
            });

            bDefSkillUpdatePromptList[i] = new Button();
            bDefSkillUpdatePromptList[i].setScale(false);
            // The upgrade marker sits 60 px right of its slot at a fixed y of 312. updateHeroSkill
            // focuses it only while the skill can still level up.
            bDefSkillUpdatePromptList[i].setLocation(new Vec2(i * iW + iX + 60, 312));
            bDefSkillUpdatePromptList[i].setFocus(false);
            bDefSkillUpdatePromptList[i].setButtonBack("updateprompt");
            addComponentUI(bDefSkillUpdatePromptList[i]);

            // Name label sits below the slot at y 357 and level label above it at y 262, both 50
            // px right of the slot's x.
            tlDefSkillNameList[i] = new TextLabel(null, i * iW + iX + 50, 357, 385, 80, Color.YELLOW, 20,
                    17);
            addComponentUI(tlDefSkillNameList[i]);
            tlDefSkillNameList[i].setVisiable(false);

            tlDefSkillLevelList[i] = new TextLabel(null, i * iW + iX + 50, 262, 385, 80, Color.YELLOW, 20,
                    5);
            addComponentUI(tlDefSkillLevelList[i]);
            tlDefSkillLevelList[i].setVisiable(false);
        }

        //人物技能(攻击)
        iX = iSkillXPosition1;
        iY = iSkillYPosition1;
        iW = iSkillWidth1;
        for (int i = 0; i < bAttackSkillList.length; i++)
        {
            bAttackSkillList[i] = new Button();
            bAttackSkillList[i].setScale(false);
            bAttackSkillList[i].setLocation(new Vec2(i * iW + iX, iY));
            bAttackSkillList[i].setFocus(false);
            bAttackSkillList[i].setData("" + i);
            addComponentUI(bAttackSkillList[i]);
            bAttackSkillList[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    // Attack slots pass the slot index straight through as the box index, 0 to 2.
                    UST_SKILLLIST_SKILL_HERO_SKILL skill = getSkillById(hero.rolePro.getUseID(), Integer
                            .parseInt(strData));
                    if (skill != null)
                    {
                        if (hero.rolePro.getLevel() >= skill.openlevel)
                        {
                            AttackSkillInfoWindow mlWindow = new AttackSkillInfoWindow(210, skill);
                            Windows.getInstance().addWindows(mlWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
                        }
                        else
                        {
                            ChatMessage cMessage = new ChatMessage();
                            cMessage.setChatMessageContent("武将" + skill.openlevel + "级开启");
                            cMessage.setMoveDirect(1);
                            ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                        }
                    }
                }
            });

            bAttackSkillUpdatePromptList[i] = new Button();
            bAttackSkillUpdatePromptList[i].setScale(false);
            // Attack-slot upgrade marker, 60 px right of the slot at y 510.
            bAttackSkillUpdatePromptList[i].setLocation(new Vec2(i * iW + iX + 60, 510));
            bAttackSkillUpdatePromptList[i].setFocus(false);
            bAttackSkillUpdatePromptList[i].setButtonBack("updateprompt");
            addComponentUI(bAttackSkillUpdatePromptList[i]);

            bAttackSkillUpList[i] = new Button();
            bAttackSkillUpList[i].setScale(false);
            // The toggle sits 2 px right of its slot at y 585.
            bAttackSkillUpList[i].setLocation(new Vec2(i * iW + iX + 2, 585));
            bAttackSkillUpList[i].setFocus(false);
            bAttackSkillUpList[i].setData("" + i);
            addComponentUI(bAttackSkillUpList[i]);
            bAttackSkillUpList[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    int idx = Integer.parseInt(strData);
                    UST_SKILLLIST_SKILL_HERO_SKILL skill = getSkillById(hero.rolePro.getUseID(), idx);
                    // Acts only for an unlocked skill whose useState is 0. The request carries the
                    // box index, and this handler changes no widget itself; the toggle images come
                    // from updateHeroSkill.
                    if (skill != null && hero.rolePro.getLevel() >= skill.openlevel)
                    {
                        if (skill.useState == 0)
                        {
                            NetSkill.getInstance().sendReplyPacket_skill_change_used_skill(hero.rolePro.getUseID(),
                                    idx, (byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                }
            });

            tlAttackSkillNameList[i] = new TextLabel(null, i * iW + iX + 50, 555, 385, 80, Color.YELLOW, 20,
                    17);
            addComponentUI(tlAttackSkillNameList[i]);
            tlAttackSkillNameList[i].setVisiable(false);

            tlAttackSkillLevelList[i] = new TextLabel(null, i * iW + iX + 50, 460, 385, 80, Color.YELLOW, 20,
                    5);
            addComponentUI(tlAttackSkillLevelList[i]);
            tlAttackSkillLevelList[i].setVisiable(false);
        }
    }

    /**
     * Refreshes the skill tab from Param.skillList for the selected hero, and does nothing unless
     * skills are loaded and tab 1 is active. Each slot with a skill gets its icon and name. An
     * unlocked skill below iSkillMaxLevel shows "Lv" plus its level with a focused marker, one at
     * the cap shows the max-level text with the marker off, and a locked one shows no level. Empty
     * slots are cleared because the widgets are reused when another hero is selected.
     */
    public void updateHeroSkill()
    {
        if (Param.getInstance().skillList == null || iOperateType != 1)
        {
            return;
        }

        //防守技能
        for (int i = 0; i < bDefSkillList.length; i++)
        {
            UST_SKILLLIST_SKILL_HERO_SKILL skill = getSkillById(hero.rolePro.getUseID(), i + 3);

            if (skill != null)
            {
                Bitmap icon = ResourcesPool.CreatBitmap(2, skill.skillIcon + "", "prop");
                bDefSkillList[i].setButtonBack(icon);

                tlDefSkillNameList[i].setLabelText(skill.skillName);

                // Example: openlevel 10, hero level 15, skilllevel 3 and a cap of 5 give "Lv3" and
                // a focused upgrade marker.
                if (skill.openlevel <= hero.rolePro.getLevel())
                {
                    if (skill.skilllevel < Param.getInstance().iSkillMaxLevel)
                    {
                        tlDefSkillLevelList[i].setLabelText("Lv" + skill.skilllevel);
                        bDefSkillUpdatePromptList[i].setFocus(true);
                    }
                    else
                    {
                        tlDefSkillLevelList[i].setLabelText("满级");
                        bDefSkillUpdatePromptList[i].setFocus(false);
                    }
                }
                else
                {
                    tlDefSkillLevelList[i].setLabelText(null);
                    bAttackSkillUpdatePromptList[i].setFocus(false);
                    bDefSkillUpdatePromptList[i].setFocus(false);
                }
            }
            else
            {
                // Clears icon, name, level and marker so nothing from the previous hero stays in
                // an empty box.
                bDefSkillList[i].setButtonBackNull();
                tlDefSkillNameList[i].setLabelText(null);
                bDefSkillUpdatePromptList[i].setFocus(false);
                tlDefSkillLevelList[i].setLabelText(null);
            }
        }

        //攻击技能
        for (int i = 0; i < bAttackSkillList.length; i++)
        {
            // Attack slot i reads box i, matching the mapping used by its click handlers.
            UST_SKILLLIST_SKILL_HERO_SKILL skill = getSkillById(hero.rolePro.getUseID(), i);

            if (skill != null)
            {
                Bitmap icon = ResourcesPool.CreatBitmap(2, skill.skillIcon + "", "prop");
                bAttackSkillList[i].setButtonBack(icon);

                tlAttackSkillNameList[i].setLabelText(skill.skillName);

                if (skill.openlevel <= hero.rolePro.getLevel())
                {
                    if (skill.skilllevel < Param.getInstance().iSkillMaxLevel)
                    {
                        tlAttackSkillLevelList[i].setLabelText("Lv" + skill.skilllevel);
                        bAttackSkillUpdatePromptList[i].setFocus(true);
                    }
                    else
                    {
                        tlAttackSkillLevelList[i].setLabelText("满级");
                        bAttackSkillUpdatePromptList[i].setFocus(false);
                    }
                }
                else
                {
                    tlAttackSkillLevelList[i].setLabelText(null);
                    bAttackSkillUpdatePromptList[i].setFocus(false);
                }

                // The toggle gets focus only once the hero reaches openlevel, matching the check
                // in its click handler.
                if (hero.rolePro.getLevel() < skill.openlevel)
                {
                    bAttackSkillUpList[i].setFocus(false);
                }
                else
                {
                    bAttackSkillUpList[i].setFocus(true);
                    // useState 1 gets the "downskill" image pair; any other value gets the
                    // "upskill" pair.
                    if (skill.useState == 1)
                    {
                        bAttackSkillUpList[i].setButtonBack("downskill1");
                        bAttackSkillUpList[i].setButtonPressedEffect("downskill2");
                    }
                    else
                    {
                        bAttackSkillUpList[i].setButtonBack("upskill1");
                        bAttackSkillUpList[i].setButtonPressedEffect("upskill2");
                    }
                }
            }
            else
            {
                bAttackSkillList[i].setButtonBackNull();
                tlAttackSkillNameList[i].setLabelText(null);
                tlAttackSkillLevelList[i].setLabelText(null);
                bAttackSkillUpList[i].setFocus(false);
                bAttackSkillUpdatePromptList[i].setFocus(false);
            }
        }
    }

    /**
     * Linear scan of Param.skillList for the first entry whose heroid and boxIndex both match.
     * Returns null when the list is missing or no entry matches, and every caller here treats null
     * as an empty slot.
     */
    public UST_SKILLLIST_SKILL_HERO_SKILL getSkillById(int idHero, int idBox)
    {
        UST_SKILLLIST_SKILL_HERO_SKILL skill = null;
        if (Param.getInstance().skillList != null)
        {
            for (int i = 0; i < Param.getInstance().skillList.size(); i++)
            {
                UST_SKILLLIST_SKILL_HERO_SKILL t = Param.getInstance().skillList.get(i);

                if(t.boxIndex == idBox && t.heroid == idHero)
                {
                    skill = t;
                    break;
                }
            }
        }

        return skill;
    }

    /**
     * Creates the evolution tab: three prompt rows, two condition markers with their labels, the
     * required item icon, the evolve button and the already-owned message. All start hidden or
     * unfocused; setHeroUpdateVisiable toggles them as a group and heroUpdateInfo fills in the
     * conditions.
     */
    public void addHeroUpdate()
    {
        for (int i = 0; i < promptHeadList.length; i++)
        {
            promptHeadList[i] = new Button();
            promptHeadList[i].setScale(false);
            promptHeadList[i].setLocation(new Vec2(iPromptX[i], iPromptY[i]));
            promptHeadList[i].setButtonBack("prompthead");
            promptHeadList[i].setFocus(false);
            addComponentUI(promptHeadList[i]);

            // Each prompt text sits 40 px right of and 5 px above its marker.
            tlPromptList[i] = new TextLabel(strPromptList[i], iPromptX[i] + 40, iPromptY[i] - 5, 385, 80, Color.WHITE,
                    20, 5);
            addComponentUI(tlPromptList[i]);
            tlPromptList[i].setVisiable(false);
        }

        //进化条件
        int iX = 1018;
        int iY = 290;
        int iH = 60;

        // Markers stack 60 px apart from y 290, while their labels below use 53 px from y 307;
        // marker 1 is at y 350 and label 1 at y 360.
        for (int i = 0; i < bConditionList.length; i++)
        {
            bConditionList[i] = new Button();
            bConditionList[i].setScale(false);
            bConditionList[i].setLocation(new Vec2(iX, i * iH + iY));
            bConditionList[i].setButtonBack("prompthead");
            bConditionList[i].setFocus(false);
            addComponentUI(bConditionList[i]);
        }

        bConditionIcon = new Button();
        bConditionIcon.setScale(false);
        bConditionIcon.setLocation(new Vec2(695, 300));
        bConditionIcon.setFocus(false);
        addComponentUI(bConditionIcon);

        iX = 755;
        iY = 307;
        iH = 53;
        for (int i = 0; i < tlConditionList.length; i++)
        {
            tlConditionList[i] = new TextLabel(null, iX, i * iH + iY, 385, 80, Color.YELLOW, 24, 5);
            addComponentUI(tlConditionList[i]);
            tlConditionList[i].setVisiable(false);
        }

        bHeroUpdate = new Button();
        bHeroUpdate.setScale(false);
        bHeroUpdate.setLocation(new Vec2(824, 410));
        bHeroUpdate.setButtonBack("bheroupdate1");
        bHeroUpdate.setButtonPressedEffect("bheroupdate2");
        bHeroUpdate.setFocus(false);
        addComponentUI(bHeroUpdate);
        bHeroUpdate.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // The conditions are not checked again here. The button gets focus only from
                // setHeroUpdateVisiable(true), which is reached only in the branch where neither
                // the color check nor bHaveHero blocks evolution.
                ManageWindow.getManageWindow().setNetLoad(true);
                NetHero.getInstance().sendReplyPacket_hero_jinhuahandle(hero.rolePro.getUseID(), (byte) 0);
            }
        });

        tlHadHeroprompt = new TextLabel(null, 700, 340, 385, 80, Color.YELLOW, 30, 5);
        addComponentUI(tlHadHeroprompt);
    }

    public void heroUpdateInfo()
    {
        if (Param.getInstance().jhList == null)
        {
            return;
        }

        UST_JHLIST_HERO_JINHUADIC temp = null;

        for (int i = 0; i < Param.getInstance().jhList.size(); i++)
        {
            UST_JHLIST_HERO_JINHUADIC t = Param.getInstance().jhList.get(i);
            if (t.tarit == hero.rolePro.getColor())
            {
                temp = t;
                break;
            }
        }

        if (temp != null)
        {
            Bitmap icon = ResourcesPool.CreatBitmap(2, temp.icon + "", "prop");
            bConditionIcon.setIcon(icon);

            // Example: a required item named X with 3 owned and 5 needed gives "X: " plus the
            // unmet prefix plus "3/5", with the unok marker.
            StringBuffer sb = new StringBuffer();
            sb.append(temp.itemName);
            sb.append(": ");
            if (ResourceQueueManager.getInstance().getCountById(temp.itemID) >= temp.num)
            {
                sb.append("~&3&");
                bConditionList[0].setButtonBack("ok");
            }
            else
            {
                sb.append("~&14&");
                bConditionList[0].setButtonBack("unok");
            }

            sb.append(ResourceQueueManager.getInstance().getCountById(temp.itemID));
            sb.append("/");
            sb.append(temp.num);
            tlConditionList[0].setLabelText(sb.toString());

            // Empties the same buffer so it can be reused for the level line.
            sb.delete(0, sb.length());
            sb.append("武将等级: ");
            if (hero.rolePro.getLevel() >= temp.level)
            {
                sb.append("~&3&");
                bConditionList[1].setButtonBack("ok");
            }
            else
            {
                sb.append("~&14&");
                bConditionList[1].setButtonBack("unok");
            }

            // Level line reads current over required, e.g. 25/30 with the unmet prefix and the
            // unok marker.
            sb.append(hero.rolePro.getLevel());
            sb.append("/");
            sb.append(temp.level);

            tlConditionList[1].setLabelText(sb.toString());
        }
    }

    /**
     * Creates the awakening tab: the awaken button, level text, progress bar with its exp text,
     * five stat lines and two prompt rows with markers. The prompt labels start hidden, and
     * setHeroRouseVisiable decides what is shown based on color and awakening level.
     */
    private void addHeroRouseList()
    {

        bRouse = new Button();
        bRouse.setScale(false);
        bRouse.setLocation(new Vec2(1010, 290));
        bRouse.setButtonBack("herorouse1");
        bRouse.setButtonPressedEffect("herorouse2");
        bRouse.setFocus(false);
        addComponentUI(bRouse);
        bRouse.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    // Collects bag entries of item type 7. The chooser window opens only if at
                    // least one exists; otherwise a system message is queued.
                    Vector<PackageObject> vItemList = new Vector<PackageObject>();
                    PackageObject value;
                    if (Param.getInstance().hsPackageTable != null && Param.getInstance().hsPackageTable != null)
                    {
                        for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++)
                        {
                            value = Param.getInstance().hsPackageTable.elementAt(i);
                            if (value.getItemttype() == 7)
                            {
                                vItemList.add(value);
                            }
                        }
                    }

                    if (vItemList.size() > 0)
                    {
                        RouseHeroChooseWindow hcWindow = new RouseHeroChooseWindow(51, hero.rolePro.getUseID());
                        Windows.getInstance().addWindows(hcWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
                    }
                    else
                    {
                        ChatMessage cMessage = new ChatMessage();
                        cMessage.setChatMessageContent("没有可以用的武将卡");
                        cMessage.setMoveDirect(1);
                        ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                    }
                }
            }
        });

        tlRouseLevel = new TextLabel(null, 910, 230, 385, 80, Color.YELLOW, 24, 5);
        addComponentUI(tlRouseLevel);

        heroRouseExpBar = new FightExpBar("herorousebarbg", "herorousebar", hero.rolePro.getExp(),
                hero.rolePro.getUpgradeNeedExp(), 785, 300);
        heroRouseExpBar.setFocus(false);
        addComponentUI(heroRouseExpBar);

        tlRouseExp = new TextLabel(null, 880, 298, 385, 80, Color.YELLOW, 20, 17);
        addComponentUI(tlRouseExp);

        int iW = 215;
        int iH = 50;
        int iX = 700;
        int iY = 415;
        for (int i = 0; i < tlRousePropList.length; i++)
        {
            // Two columns by (i % 2) and rows by (i / 2), so entry 3 lands at (915, 465).
            tlRousePropList[i] = new TextLabel(null, ((i % 2) * iW + iX), (i / 2) * iH + iY, 385, 80, Color.WHITE, 20, 5);
            addComponentUI(tlRousePropList[i]);
        }

        //提示
        iX = 710;
        iY = 560;
        // The marker loop reuses iH = 50 from the stat grid, placing the two markers at y 560 and
        // 610.
        for (int i = 0; i < bRousePrompt.length; i++)
        {
            bRousePrompt[i] = new Button();
            bRousePrompt[i].setScale(false);
            bRousePrompt[i].setLocation(new Vec2(iX, i * iH + iY));
            bRousePrompt[i].setButtonBack("rouseprompticon");
            bRousePrompt[i].setFocus(false);
            addComponentUI(bRousePrompt[i]);
        }

        tlRousePrompt1 = new TextLabel("只有~&15&橙色~&0&武将才可以觉醒", 740, 560, 385, 80, Color.WHITE, 18, 5);
        tlRousePrompt1.setVisiable(false);
        addComponentUI(tlRousePrompt1);

        tlRousePrompt2 = new TextLabel("不同品质的武将，增加的觉醒度不同。", 740, 600, 315, 80, Color.WHITE, 18, 5);
        tlRousePrompt2.setVisiable(false);
        addComponentUI(tlRousePrompt2);
    }

    /**
     * Creates one tab button per titleButton entry. Each stores its own index as data so the
     * shared listener can pass it to setTitleByIdx. Ends by laying them out with tab 0 selected,
     * matching the initial iOperateType of 0.
     */
    public void addTitleList()
    {
        for (int i = 0; i < titleButton.length; i++)
        {
            titleButton[i] = new Button();
            titleButton[i].setScale(false);
            titleButton[i].setData("" + i);
            addComponentUI(titleButton[i]);
            titleButton[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    setTitleByIdx(Integer.parseInt(strData));
                }
            });
        }

        updateTitle(0);
    }

    /**
     * Switches tabs. Each branch hides the other groups first and shows the chosen one last,
     * because several setters share heroImage, heroColorBgAni, tlVerHeroName and tlHeroFightNum,
     * and they move heroImage even while hiding it; the final call decides whether and where the
     * portrait appears. The field is set before any setter runs, because updateSoulList and
     * updateHeroSkill check it.
     */
    public void setTitleByIdx(int iOperateType)
    {
        this.iOperateType = iOperateType;
        updateTitle(this.iOperateType);
        //武将属性
        if (this.iOperateType == 0)
        {
            bgHeroMainMenu.setBackground("heromainbg", AnimationConfig.HERO_MAIN_BG_PNG);
            setJadeVisiable(false);
            setEquipVisiable(false);
            setStateVisiable(false);
            setHeroRouseVisiable(false);
            setHeroUpdateVisiable(false);
            setHeroSkillVisiable(false);
            setPropertyVisiable(true);
        }
        //官位界面
        else if (this.iOperateType == 5)
        {
            bgHeroMainMenu.setBackground("heropositionbg", AnimationConfig.HERO_OFFICIL_POSITION_BG_PNG);
            setJadeVisiable(false);
            setPropertyVisiable(false);
            setEquipVisiable(false);
            setHeroRouseVisiable(false);
            setHeroUpdateVisiable(false);
            setHeroSkillVisiable(false);
            // In this tab the last shared setter to run is setHeroSkillVisiable(false), so the
            // portrait stays hidden.
            setStateVisiable(true);
        }
        //武将培养
        else if (this.iOperateType == 2)
        {
            bgHeroMainMenu.setBackground("herodevelopbg", AnimationConfig.HERO_DEVELOP_BG_PNG);
            setPropertyVisiable(false);
            setJadeVisiable(false);
            setStateVisiable(false);
            setHeroRouseVisiable(false);
            setHeroUpdateVisiable(false);
            setHeroSkillVisiable(false);
            setEquipVisiable(true);
        }
        //宝玉镶嵌
        else if (this.iOperateType == 4)
        {
            bgHeroMainMenu.setBackground("herojadebg", AnimationConfig.HERO_JADE_BG_PNG);
            setPropertyVisiable(false);
            setEquipVisiable(false);
            setStateVisiable(false);
            setHeroRouseVisiable(false);
            setHeroUpdateVisiable(false);
            setHeroSkillVisiable(false);
            // setJadeVisiable(true) calls updateSoulList, which returns unless iOperateType is 4,
            // so the field assignment at the top of this method must happen first.
            setJadeVisiable(true);
        }
        else if (this.iOperateType == 1)//技能
        {
            setPropertyVisiable(false);
            setEquipVisiable(false);
            setStateVisiable(false);
            setHeroRouseVisiable(false);
            setJadeVisiable(false);
            setHeroUpdateVisiable(false);

            // Calls updateHeroSkill, which needs iOperateType already set to 1 above.
            setHeroSkillVisiable(true);
            bgHeroMainMenu.setBackground("heroskillbg", AnimationConfig.HERO_SKILL_BG_PNG);
        }
        else if (this.iOperateType == 3)//武将进化
        {
            setPropertyVisiable(false);
            setEquipVisiable(false);
            setStateVisiable(false);
            setJadeVisiable(false);
            setHeroRouseVisiable(false);

            setHeroSkillVisiable(false);
            //橙色以上武将
            if (hero.rolePro.getColor() >= 6)
            {
                bgHeroMainMenu.setBackground("heroupdatebg2", AnimationConfig.HERO_UPDATE_BG2_PNG);
                setHeroUpdateVisiable(false);

                for (int i = 0; i < promptHeadList.length; i++)
                {
                    promptHeadList[i].setFocus(true);
                    tlPromptList[i].setVisiable(true);
                }

                tlHadHeroprompt.setVisiable(false);
            }
            else if (bHaveHero())
            {
                // A namesake one step higher already exists, so the prompt rows plus a message are
                // shown. The message uses strTraitList at the hero's color and the nickname minus
                // its first two characters, e.g. nickname "ABCD" contributes ".CD".
                bgHeroMainMenu.setBackground("heroupdatebg3", AnimationConfig.HERO_UPDATE_BG3_PNG);
                setHeroUpdateVisiable(false);

                for (int i = 0; i < promptHeadList.length; i++)
                {
                    promptHeadList[i].setFocus(true);
                    tlPromptList[i].setVisiable(true);
                }

                StringBuffer sb = new StringBuffer();
                sb.append("！已有");
                sb.append(strTraitList[hero.rolePro.getColor()]);
                sb.append("." + hero.rolePro.getNickname().substring(2));
                sb.append(",不能进化");

                tlHadHeroprompt.setLabelText(sb.toString());
                tlHadHeroprompt.setVisiable(true);
            }
            else
            {
                // Otherwise the whole evolution group is shown, and setHeroUpdateVisiable(true)
                // also refreshes the conditions through heroUpdateInfo.
                bgHeroMainMenu.setBackground("heroupdatebg1", AnimationConfig.HERO_UPDATE_BG1_PNG);
                setHeroUpdateVisiable(true);

                tlHadHeroprompt.setVisiable(false);
            }

            // The hide calls above moved and hid the portrait and name, so they are put back here
            // at the shared skill-tab position.
            tlVerHeroName.setVisiable(true);
            tlHeroFightNum.setVisiable(true);

            heroImage.setFocus(true);
            heroImage.setLocation(new Vec2(390, 300));
            heroColorBgAni.setFocus(true);
            heroColorBgAni.setXY(345, 304);
        }
        //武将觉醒
        else if (this.iOperateType == 6)
        {
            setPropertyVisiable(false);
            setEquipVisiable(false);
            setStateVisiable(false);
            setJadeVisiable(false);
            setHeroSkillVisiable(false);
            setHeroUpdateVisiable(false);

            setHeroRouseVisiable(true);

            // Backdrop choice: color below 6 gets the "no awakening" image, below max awakening
            // level the normal one, and at max level the top one.
            if (hero.rolePro.getColor() < 6)
            {
                bgHeroMainMenu.setBackground("herorousenobg", AnimationConfig.HERO_ROUSE_NO_BG_PNG);
            }
            else
            {
                if (hero.getRouseLevel() < hero.getRouseMaxLevel())
                {
                    bgHeroMainMenu.setBackground("herorousebg", AnimationConfig.HERO_ROUSE_BG_PNG);
                }
                else
                {
                    bgHeroMainMenu.setBackground("herorousetopbg", AnimationConfig.HERO_ROUSE_TOP_BG_PNG);
                }
            }

            tlVerHeroName.setVisiable(true);
            tlHeroFightNum.setVisiable(true);

            heroImage.setFocus(true);
            heroImage.setLocation(new Vec2(390, 300));
            heroColorBgAni.setFocus(true);
            heroColorBgAni.setXY(345, 304);
        }
    }

    /**
     * Reports whether another hero in heroId shares the current hero's nickname after its first
     * two characters and sits one color step higher when the current color is below 4, or two
     * steps higher when it is exactly 4. Example: color 4 matches only a namesake of color 6;
     * color 2 matches only color 3. Heroes missing from hsRoleHero and the current hero itself are
     * skipped. Returns false when hero is null.
     */
    public boolean bHaveHero()
    {
        boolean bFind = false;

        for (int i = 0; i < heroId.length; i++)
        {
            if (hero != null && hero.rolePro.getUseID() != heroId[i])
            {
                Hero role = Param.getInstance().hsRoleHero.get(heroId[i]);

                if (role != null)
                {
                    if (hero.rolePro.getNickname().substring(2).equals(role.rolePro.getNickname().substring(2)))
                    {
                        if ((hero.rolePro.getColor() < 4 && hero.rolePro.getColor() + 1 == role.rolePro.getColor())
                                || (hero.rolePro.getColor() == 4 && hero.rolePro.getColor() + 2 == role.rolePro
                                        .getColor()))
                        {
                            bFind = true;
                            break;
                        }
                    }
                }
            }
        }

        return bFind;
    }

    /**
     * Toggles the attributes tab: equipment actions and grid, the three equip slots, portrait,
     * description, level, fight number, exp bar and vertical name. The portrait is moved to (460,
     * 220) whether it is being shown or hidden, so any later setter call moves it again.
     */
    public void setPropertyVisiable(boolean bVisiable)
    {
        //属性装备
        bQuickUpEquip.setFocus(bVisiable);
        bIntensityEquip.setFocus(bVisiable);
        bQuickDownEquip.setFocus(bVisiable);
        gridEquip.setVisible(bVisiable);
        bDismiss.setFocus(bVisiable);
        bTransferExp.setFocus(bVisiable);
        bHeroProp.setFocus(bVisiable);

        for (int i = 0; i < equipButton.length; i++)
        {
            equipButton[i].setFocus(bVisiable);
        }

        //英雄效果
        heroImage.setFocus(bVisiable);
        heroImage.setLocation(new Vec2(460, 220));
        heroColorBgAni.setFocus(bVisiable);
        heroColorBgAni.setXY(415, 224);

        tlHeroDes.setVisiable(bVisiable);
        tlHeroDes.setVisiable(bVisiable);
        tlHeroLevel.setVisiable(bVisiable);
        tlHeroFightNum.setVisiable(bVisiable);
        tlHeroExp.setVisiable(bVisiable);
        heroExpBar.setFocus(bVisiable);

        tlVerHeroName.setVisiable(bVisiable);
    }

    /**
     * Toggles the development tab, despite the name: portrait at (350, 350), growth and stat
     * labels, development item widgets, the job button and the vertical name.
     */
    public void setEquipVisiable(boolean bVisiable)
    {

        heroImage.setFocus(bVisiable);
        heroImage.setLocation(new Vec2(350, 350));
        heroColorBgAni.setFocus(bVisiable);
        heroColorBgAni.setXY(305, 354);
        tlHeroDevelopGrowUp.setVisiable(bVisiable);
        tlHeroDevelopGrowUpLimit.setVisiable(bVisiable);
        tlHeroDevelopAtkProperty.setVisiable(bVisiable);
        tlHeroDevelopDefProperty.setVisiable(bVisiable);
        tlHeroDevelopFightAtkProperty.setVisiable(bVisiable);
        tlHeroDevelopFightDefProperty.setVisiable(bVisiable);
        tlHeroDevelopHpProperty.setVisiable(bVisiable);
        tlDevelopItemCount.setVisiable(bVisiable);
        tlDevelopName.setVisiable(bVisiable);
        bDevelopItemIcon.setFocus(bVisiable);
        bAddDevelopItem.setFocus(bVisiable);
        tlDevelopItemRatio.setVisiable(bVisiable);
        bDevelopHero.setFocus(bVisiable);
        bHeroJob.setFocus(bVisiable);
        tlVerHeroName.setVisiable(bVisiable);
    }

    /**
     * Toggles the rank tab; the sale button and grid use setVisible, while the name label uses
     * setVisiable.
     */
    public void setStateVisiable(boolean bVisiable)
    {
        tlHeroName.setVisiable(bVisiable);

        bSalePositionItem.setVisible(bVisiable);
        positionList.setVisible(bVisiable);
    }

    /**
     * Toggles the jade tab: all eight sockets, the compound button, the name, fight number and
     * portrait at (350, 350). Showing also refreshes the sockets through updateSoulList.
     */
    public void setJadeVisiable(boolean bVisiable)
    {
        for (int i = 0; i < aSoulList.length; i++)
        {
            aSoulList[i].setFocus(bVisiable);
            aSoulBgList[i].setFocus(bVisiable);
            tlSoulDesList[i].setVisiable(bVisiable);
            tlSoulOpenLevelList[i].setVisiable(bVisiable);
            tlSoulLevelList[i].setVisiable(bVisiable);
        }

        bJadeCompand.setFocus(bVisiable);
        tlVerHeroName.setVisiable(bVisiable);
        tlHeroFightNum.setVisiable(bVisiable);
        heroImage.setFocus(bVisiable);
        heroImage.setLocation(new Vec2(350, 350));
        heroColorBgAni.setFocus(bVisiable);
        heroColorBgAni.setXY(305, 354);

        if (bVisiable)
        {
            updateSoulList();
        }
    }

    /**
     * Toggles the skill tab: all five slots with labels and markers, the attack toggles, and the
     * portrait at (390, 300). Showing calls updateHeroSkill, which then narrows focus per slot,
     * e.g. switching off markers for maxed skills.
     */
    public void setHeroSkillVisiable(boolean bVisiable)
    {
        for (int i = 0; i < bDefSkillList.length; i++)
        {
            bDefSkillList[i].setFocus(bVisiable);
            tlDefSkillNameList[i].setVisiable(bVisiable);
            tlDefSkillLevelList[i].setVisiable(bVisiable);
            bDefSkillUpdatePromptList[i].setFocus(bVisiable);
        }

        for (int i = 0; i < bAttackSkillList.length; i++)
        {
            bAttackSkillList[i].setFocus(bVisiable);
            bAttackSkillUpList[i].setFocus(bVisiable);
            tlAttackSkillNameList[i].setVisiable(bVisiable);
            tlAttackSkillLevelList[i].setVisiable(bVisiable);
            bAttackSkillUpdatePromptList[i].setFocus(bVisiable);
        }

        tlVerHeroName.setVisiable(bVisiable);
        tlHeroFightNum.setVisiable(bVisiable);

        heroImage.setFocus(bVisiable);
        heroImage.setLocation(new Vec2(390, 300));
        heroColorBgAni.setFocus(bVisiable);
        heroColorBgAni.setXY(345, 304);

        if (bVisiable)
        {
            updateHeroSkill();
        }
    }

    /**
     * Toggles the whole evolution group, including tlHadHeroprompt. Callers that want only the
     * prompt rows call this with false and then turn those rows back on.
     */
    public void setHeroUpdateVisiable(boolean bVisiable)
    {
        for (int i = 0; i < promptHeadList.length; i++)
        {
            promptHeadList[i].setFocus(bVisiable);
            tlPromptList[i].setVisiable(bVisiable);
        }

        for (int i = 0; i < bConditionList.length; i++)
        {
            bConditionList[i].setFocus(bVisiable);
            tlConditionList[i].setVisiable(bVisiable);
        }

        bConditionIcon.setFocus(bVisiable);
        bHeroUpdate.setFocus(bVisiable);
        tlHadHeroprompt.setVisiable(bVisiable);

        if (bVisiable)
        {
            heroUpdateInfo();
        }
    }

    /**
     * Toggles the awakening tab. Heroes with color 6 or above get the level text, the stat lines
     * with bonuses and the prompts; the button, bar and exp text appear only below the max
     * awakening level. Lower colors and the hide case switch all of these off.
     */
    public void setHeroRouseVisiable(boolean bVisiable)
    {
        tlVerHeroName.setVisiable(bVisiable);
        tlHeroFightNum.setVisiable(bVisiable);

        heroImage.setFocus(bVisiable);
        heroImage.setLocation(new Vec2(390, 300));
        heroColorBgAni.setFocus(bVisiable);
        heroColorBgAni.setXY(345, 304);

        if (bVisiable)
        {
            //橙色武将才可觉醒
            if (hero.rolePro.getColor() >= 6)
            {
                tlRouseLevel.setVisiable(true);
                // Level is shown as current over max, e.g. "2/5".
                tlRouseLevel.setLabelText(hero.getRouseLevel() + "/" + hero.getRouseMaxLevel());

                if (hero.getRouseLevel() < hero.getRouseMaxLevel())
                {
                    bRouse.setFocus(true);
                    heroRouseExpBar.setFocus(true);
                    heroRouseExpBar.setExpValue(hero.getRouseExp(), hero.getRouseMaxExp());
                    tlRouseExp.setVisiable(true);
                    tlRouseExp.setLabelText(hero.getRouseExp() + "/" + hero.getRouseMaxExp());
                }
                else
                {
                    // At max awakening level the button, bar and exp text are hidden, leaving the
                    // level and the stat lines.
                    bRouse.setFocus(false);
                    heroRouseExpBar.setFocus(false);
                    tlRouseExp.setVisiable(false);
                }

                tlRouseExp.setLabelText(hero.getRouseExp() + "/" + hero.getRouseMaxExp());

                // Each stat line shows the base value and the awakening bonus, e.g. attack 500
                // with bonus 40 shows 500 followed by "+40" in its own markup color.
                for (int i = 0; i < tlRousePropList.length; i++)
                {
                    tlRousePropList[i].setVisiable(true);
                    if (i == 0)
                    {
                        tlRousePropList[i].setLabelText("~&15&攻击:~&0&" + hero.rolePro.getAtk() + "~&3&   +"
                                + hero.getRouseAtkAdd());
                    }
                    else if (i == 1)
                    {
                        tlRousePropList[i].setLabelText("~&15&防御:~&0&" + hero.rolePro.getDef() + "~&3&   +"
                                + hero.getRouseDefAdd());
                    }
                    else if (i == 2)
                    {
                        tlRousePropList[i].setLabelText("~&15&法攻:~&0&" + hero.rolePro.getFightAtk() + "~&3&   +"
                                + hero.getRouseFightAtkAdd());
                    }
                    else if (i == 3)
                    {
                        tlRousePropList[i].setLabelText("~&15&法防:~&0&" + hero.rolePro.getFightDef() + "~&3&   +"
                                + hero.getRouseFightDefAdd());
                    }
                    else if (i == 4)
                    {
                        tlRousePropList[i].setLabelText("~&15&统兵:~&0&" + hero.rolePro.getCurrentHP() + "~&3&   +"
                                + hero.getRouseHpAdd());
                    }
                }

                tlRousePrompt1.setVisiable(true);
                tlRousePrompt2.setVisiable(true);
                for (int i = 0; i < bRousePrompt.length; i++)
                {
                    bRousePrompt[i].setFocus(true);
                }
            }
            else
            {
                // Heroes below color 6 see none of the awakening widgets; only the backdrop picked
                // in setTitleByIdx marks the tab.
                bRouse.setFocus(false);
                tlRouseLevel.setVisiable(false);
                heroRouseExpBar.setFocus(false);
                tlRouseExp.setVisiable(false);
                for (int i = 0; i < tlRousePropList.length; i++)
                {
                    tlRousePropList[i].setVisiable(false);
                }
                tlRousePrompt1.setVisiable(false);
                tlRousePrompt2.setVisiable(false);
                for (int i = 0; i < bRousePrompt.length; i++)
                {
                    bRousePrompt[i].setFocus(false);
                }
            }
        }
        else
        {
            bRouse.setFocus(false);
            tlRouseLevel.setVisiable(false);
            heroRouseExpBar.setFocus(false);
            tlRouseExp.setVisiable(false);
            for (int i = 0; i < tlRousePropList.length; i++)
            {
                tlRousePropList[i].setVisiable(false);
            }

            for (int i = 0; i < bRousePrompt.length; i++)
            {
                bRousePrompt[i].setFocus(false);
            }

            tlRousePrompt1.setVisiable(false);
            tlRousePrompt2.setVisiable(false);
        }
    }

    /**
     * Creates the eight jade sockets in a 4 by 2 grid 150 px wide and 243 px tall per cell, each
     * with a background, a clickable icon and three labels, plus the compound button. Sockets
     * start unfocused; updateSoulList fills them and setJadeVisiable shows them.
     */
    public void addSoulList()
    {
        int iX = 550;
        int iY = 200;
        int iW = 150;
        int iH = 243;

        for (int i = 0; i < aSoulList.length; i++)
        {
            aSoulBgList[i] = new Button();
            aSoulBgList[i].setButtonBack(bSoulBg);
            // Example: socket 5 is column 1, row 1, so its background sits at (700, 443) and its
            // icon 20 px right and 53 px down at (720, 496).
            aSoulBgList[i].setLocation(new Vec2((i % 4) * iW + iX, (i / 4) * iH + iY));
            aSoulBgList[i].setFocus(false);
            addComponentUI(aSoulBgList[i]);

            aSoulList[i] = new Button();
            aSoulList[i].setLocation(new Vec2((i % 4) * iW + iX + 20, (i / 4) * iH + iY + 53));
            aSoulList[i].setFocus(false);
            aSoulList[i].setData("" + i);
            addComponentUI(aSoulList[i]);
            aSoulList[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    // strData is whatever setData last stored: the socket index at creation, and
                    // the socket's soul.type once updateSoulList has run.
                    int idx = Integer.parseInt(strData);

                    HeroSoulItem soul = ResourceQueueManager.getInstance().getSoulUpHeroByIdx(
                            heroId[heroIndex], idx);
                    // Locked sockets ignore clicks. A filled socket (anu > 0) opens the item
                    // window, passing idx - 1. An empty one opens the jade list for its type if
                    // any matching jade is owned, otherwise a system message is queued.
                    if (soul != null && soul.isopen == 1)
                    {
                        if (soul.anu > 0)
                        {
                            ItemInfoWindow iWindow = new ItemInfoWindow(61, soul, hero.rolePro.getUseID(), idx - 1);
                            Windows.getInstance().addWindows(iWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                        }
                        else
                        {
                            if (ResourceQueueManager.getInstance().getSoulListBySoulType(
                                    soul.type).size() > 0)
                            {
                                //镶嵌宝玉
                                JadeListWindow siWindow = new JadeListWindow(200, soul.type, hero.rolePro.getUseID());
                                Windows.getInstance().addWindows(siWindow);
                                ManageWindow.getManageWindow().setCurrentFrame(siWindow);
                            }
                            else
                            {
                                ChatMessage cMessage = new ChatMessage();
                                cMessage.setChatMessageContent("没有可以镶嵌的宝玉");
                                cMessage.setMoveDirect(1);
                                ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                            }
                        }
                    }
                }

            });

            // Name label 70 px right and 10 px down in the cell; the open-level label uses the
            // same x at 185 px down, and the level label 100 px right at 150 px down.
            tlSoulDesList[i] = new TextLabel(null, (i % 4) * iW + iX + 70, (i / 4) * iH + iY + 10, 150, 100,
                    Color.WHITE, 24, 17);
            tlSoulDesList[i].setFocus(false);
            addComponentUI(tlSoulDesList[i]);

            tlSoulOpenLevelList[i] = new TextLabel(null, (i % 4) * iW + iX + 70, (i / 4) * iH + iY + 185, 150, 100,
                    Color.WHITE, 20, 17);
            tlSoulOpenLevelList[i].setFocus(false);
            addComponentUI(tlSoulOpenLevelList[i]);

            tlSoulLevelList[i] = new TextLabel(null, (i % 4) * iW + iX + 100, (i / 4) * iH + iY + 150, 170, 100,
                    Color.WHITE, 18, 5);
            tlSoulLevelList[i].setFocus(false);
            addComponentUI(tlSoulLevelList[i]);
        }

        bJadeCompand = new Button();
        bJadeCompand.setButtonBack("jadecompand1");
        bJadeCompand.setButtonPressedEffect("jadecompand2");
        bJadeCompand.setLocation(new Vec2(370, 275));
        bJadeCompand.setFocus(false);
        addComponentUI(bJadeCompand);
        bJadeCompand.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // Opens the compound window with -1 as its second argument, with no socket chosen.
                SoulCompandWindow siWindow = new SoulCompandWindow(171, -1);
                Windows.getInstance().addWindows(siWindow);
                ManageWindow.getManageWindow().setCurrentFrame(siWindow);
            }
        });
    }

    /**
     * Refreshes the eight sockets from ResourceQueueManager for heroId[heroIndex], only while tab
     * 4 is active. Sockets past the end of the returned list keep their previous content. An open
     * socket shows its jade icon, background by trait, name and level when filled, or an empty
     * prompt with the socket name. A locked socket shows the shared locked icon and its opening
     * level.
     */
    public void updateSoulList()
    {
        if (iOperateType != 4)
        {
            return;
        }

        Vector<HeroSoulItem> soulList = ResourceQueueManager.getInstance().getSoulUpHeroByIdx(heroId[heroIndex]);

        for (int i = 0; i < aSoulList.length; i++)
        {
            if (soulList != null && i < soulList.size())
            {
                HeroSoulItem soul = soulList.get(i);
                if (soul != null)
                {
                    if (soul.isopen == 1)
                    {
                        tlSoulOpenLevelList[i].setVisiable(false);
                        // A filled socket's icon is loaded by the anu value. The trait background
                        // is applied only for trait above 0, so trait 0 keeps the previous
                        // background.
                        if (soul.anu > 0)
                        {
                            Bitmap icon = ResourcesPool.CreatBitmap(2, soul.anu + "",
                                    "prop");
                            aSoulList[i].setIcon(icon);
                            if (soul.trait > 0)
                            {
                                aSoulList[i].setButtonBack("rheadbg" + soul.trait);
                            }
                            tlSoulDesList[i].setLabelText(soul.name);
                            tlSoulLevelList[i].setLabelText("Lv" + soul.level);
                        }
                        else
                        {
                            aSoulList[i].setIcon(null);
                            aSoulList[i].setButtonBack("jadeprompt");

                            tlSoulDesList[i].setLabelText(soul.boxName);
                            tlSoulLevelList[i].setLabelText(null);
                        }
                    }
                    else
                    {
                        // Locked socket: the opening level comes from soul.level, e.g. 30 produces
                        // the "武将30级开启" text.
                        aSoulList[i].setIcon(bSoulTempIcon);
                        aSoulList[i].setButtonBack("itembg");

                        tlSoulLevelList[i].setLabelText(null);
                        tlSoulOpenLevelList[i].setVisiable(true);
                        tlSoulOpenLevelList[i].setLabelText("武将" + soul.level + "级开启");
                        tlSoulDesList[i].setLabelText(soul.boxName);
                    }
                    // Overwrites the index stored at creation, so later clicks hand the socket
                    // type to the click handler.
                    aSoulList[i].setData("" + soul.type);
                }
            }
        }
    }

    /**
     * Rebuilds the equipment grid from the bag: every entry with item type 4 or lower is added
     * with its icon and item id, in table order. The reset comes first so used or removed items
     * disappear; the grid listener in setListener turns the stored id back into a PackageObject.
     */
    public void updateEquipUi()
    {
        gridEquip.resetIcon();

        Vector<PackageObject> vEquipList = new Vector<PackageObject>();
        PackageObject value;
        if (Param.getInstance().hsPackageTable != null && Param.getInstance().hsPackageTable != null)
        {
            for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++)
            {
                value = Param.getInstance().hsPackageTable.elementAt(i);
                if (value.getItemttype() <= 4)
                {
                    vEquipList.add(value);
                }
            }
        }

        if (vEquipList != null)
        {
            for (int i = 0; i < vEquipList.size(); i++)
            {
                value = vEquipList.elementAt(i);

                if (value != null)
                {
                    gridEquip.addIcon(value.getIcon());
                    gridEquip.addContent(value.getItemid());
                }
            }
        }
    }

    /**
     * Rebuilds the rank grid from Param.fengList. A rank is drawn with its open icon when its id
     * is at most one past the hero's current position id, e.g. position 2 opens ranks 1 to 3 and
     * closes rank 4 onward. Finally the grid is told the current position id.
     */
    public void updatePositionUi()
    {
        positionList.resetIcon();

        if (Param.getInstance().fengList != null)
        {
            for (int i = 0; i < Param.getInstance().fengList.size(); i++)
            {
                UST_FENGLIST_HERO_FENGGUANLIST temp = Param.getInstance().fengList.get(i);
                if (temp != null)
                {
                    if (positionList != null)
                    {
                        if (temp.guanID <= hero.getPositionId() + 1)
                        {
                            positionList.addIcon(temp.guanOpenIcon);
                        }
                        else
                        {
                            positionList.addIcon(temp.guanCloseIcon);
                        }
                        // These add calls feed parallel per-rank lists, so all seven must run for
                        // every entry to keep the indexes aligned.
                        positionList.addContent(temp.guanID);//id
                        positionList.addDes("统兵:+" + temp.hpAdd);//描述
                        positionList.addNum(temp.itemnum);
                        positionList.addName(temp.guanName);
                        positionList.addItemId(temp.itemid);
                        positionList.addTrait(temp.trait);
                        positionList.addShengwang(temp.shengwang);
                    }
                }
            }
        }

        if (positionList != null && hero != null)
        {
            positionList.setCurPositionId(hero.getPositionId());
        }
    }

    /**
     * Lays out the title tabs left to right from x 120. The selected tab takes 190 px and sits at
     * y 118, the others 142 px at y 135. Example with tab 1 selected: x positions 120, 262, 452,
     * 594, 736, 878, 1020. It also applies bSoulBg to every socket background again, which
     * showWindow relies on after bitmaps are reloaded.
     */
    private void updateTitle(int idx)
    {
        int iX = 120;
        int iY = 135;
        int iW = 142;

        if (titleButton != null)
        {
            for (int i = 0; i < titleButton.length; i++)
            {
                if (i == idx)
                {
                    titleButton[i].setButtonBack(itemTypeList[i]);
                    titleButton[i].setLocation(new Vec2(iX, 118));
                    iX += 190;
                }
                else
                {
                    titleButton[i].setButtonBack(unItemTypeList[i]);
                    titleButton[i].setLocation(new Vec2(iX, iY));
                    iX += iW;
                }
            }
        }

        if (aSoulList != null)
        {
            for (int i = 0; i < aSoulList.length; i++)
            {
                if (aSoulBgList[i] != null)
                {
                    aSoulBgList[i].setButtonBack(bSoulBg);
                }
            }
        }
    }

    /**
     * Lazily loads the socket bitmaps and both title bitmap sets, filling only null slots, so a
     * repeat call reloads nothing. Index 0 loads "hmtitle1" and "unhmtitle1", index 6 loads the
     * "7" pair.
     */
    private void loadItemTypeName()
    {
        if (bSoulBg == null)
            bSoulBg = ResourcesPool.CreatBitmap(2, "soulanibg", "ui_menu");

        if (bSoulTempIcon == null)
            bSoulTempIcon = ResourcesPool.CreatBitmap(2, "soulicon", "ui_menu");

        if (unItemTypeList != null)
        {
            for (int i = 0; i < unItemTypeList.length; i++)
            {
                if (unItemTypeList[i] == null)
                {
                    unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unhmtitle"
                            + (i + 1), "ui_menu");
                }
            }
        }

        if (itemTypeList != null)
        {
            for (int i = 0; i < itemTypeList.length; i++)
            {
                if (itemTypeList[i] == null)
                {
                    itemTypeList[i] = ResourcesPool.CreatBitmap(2, "hmtitle" + (i + 1),
                            "ui_menu");
                }
            }
        }
    }

    /**
     * Recycles each bitmap that is not already recycled and sets its field to null, so
     * loadItemTypeName's null checks reload them on the next show. Buttons may still reference the
     * recycled objects until updateTitle and updateSoulList apply the new ones.
     */
    private void releaseItemTypeName()
    {
        if (bSoulBg != null && !bSoulBg.isRecycled())
        {
            bSoulBg.recycle();
            bSoulBg = null;
        }

        // bSoulTempIcon is reloaded on show by loadItemTypeName, and the socket buttons are
        // refreshed with the new bitmap.
        if (bSoulTempIcon != null && !bSoulTempIcon.isRecycled())
        {
            bSoulTempIcon.recycle();
            bSoulTempIcon = null;
        }

        if (unItemTypeList != null)
        {
            for (int i = 0; i < unItemTypeList.length; i++)
            {
                if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled())
                {
                    unItemTypeList[i].recycle();
                    unItemTypeList[i] = null;
                }
            }
        }

        if (itemTypeList != null)
        {
            for (int i = 0; i < itemTypeList.length; i++)
            {
                if (itemTypeList[i] != null && !itemTypeList[i].isRecycled())
                {
                    itemTypeList[i].recycle();
                    itemTypeList[i] = null;
                }
            }
        }
    }

    /**
     * Close button; its click removes the window registered under id 5 from Windows.
     */
    private void closeButton(int iX, int iY)
    {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                Windows.getInstance().removeWindows(5);
            }
        });
    }

    /**
     * Refreshes the current hero after a server change. The color and awakening level are read
     * before resetHero, then compared with the newly resolved hero so a change zooms the portrait
     * and its background. It then refreshes the development labels, names and position id. On tabs
     * 3 and 6 it repeats the same layout choice as setTitleByIdx.
     */
    public void updateHeroProperty()
    {
        int iColor = hero.rolePro.getColor();
        int iLevel = hero.getRouseLevel();
        
        // Re-resolves hero from the hero table; the two values read above are compared with what
        // it returns.
        resetHero();

        tlHeroDes.setLabelText(hero.rolePro.getDiscrib());
        heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());

        // --------------------------------------------------
        tlHeroDevelopGrowUp.setLabelText("武将成长：" + hero.getGrowUp());
        tlHeroDevelopGrowUpLimit.setLabelText("成长上限：" + hero.getGrowUpMax());

        tlHeroDevelopAtkProperty.setLabelText(hero.rolePro.getAtk() + "");
        tlHeroDevelopDefProperty.setLabelText(hero.rolePro.getDef() + "");
        tlHeroDevelopFightAtkProperty.setLabelText(hero.rolePro.getFightAtk() + "");
        tlHeroDevelopFightDefProperty.setLabelText(hero.rolePro.getFightDef() + "");
        tlHeroDevelopFightDefProperty.setLabelText(hero.rolePro.getFightDef() + "");
        tlHeroDevelopHpProperty.setLabelText(hero.rolePro.getCurrentHP() + "");

        tlDevelopName.setLabelText(hero.getPeiyangItemName());
        tlDevelopItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(hero.getPeiyangItemId()) + "/"
                + hero.getPeiyangItemNum());
        tlDevelopItemRatio.setLabelText("成功率" + hero.getPeiyangSuccessRate() + "%");
        if (hero != null)
        {
            Bitmap bIcon = ResourcesPool.CreatBitmap(2, hero.getPeiyangItemIcon() + "",
                    "prop");
            bDevelopItemIcon.setIcon(bIcon);
            bDevelopItemIcon.setButtonBack("rheadbg6");
        }

        if (tlVerHeroName != null)
        {
            tlVerHeroName.setLabelText(hero.rolePro.getNickname());
            tlVerHeroName.setColor(Common.getHeroColor(hero.rolePro.getColor()));
        }
        tlHeroName.setLabelText(hero.rolePro.getNickname());

        if (positionList != null)
        {
            positionList.setCurPositionId(hero.getPositionId());
        }

        if (iOperateType == 3)
        {
            // Example: a hero going from color 4 to 6 gets "herocolorbg6" as its background image,
            // and both portrait pieces are set to zoom.
            if (hero.rolePro.getColor() != iColor)
            {
                if (heroColorBgAni != null)
                {
                    heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
                }

                heroImage.setFillOut(false);
                heroImage.setZoom(true);
                heroColorBgAni.setFillOut(false);
                heroColorBgAni.setZoom(true);
            }

            // Same three-way layout as the evolution branch of setTitleByIdx, re-run because the
            // new color or roster may change which case applies.
            if (hero.rolePro.getColor() >= 6)
            {
                bgHeroMainMenu.setBackground("heroupdatebg2", AnimationConfig.HERO_UPDATE_BG2_PNG);
                setHeroUpdateVisiable(false);

                for (int i = 0; i < promptHeadList.length; i++)
                {
                    promptHeadList[i].setFocus(true);
                    tlPromptList[i].setVisiable(true);
                }

                tlHadHeroprompt.setVisiable(false);
            }
            else if (bHaveHero())
            {
                bgHeroMainMenu.setBackground("heroupdatebg3", AnimationConfig.HERO_UPDATE_BG3_PNG);
                setHeroUpdateVisiable(false);

                for (int i = 0; i < promptHeadList.length; i++)
                {
                    promptHeadList[i].setFocus(true);
                    tlPromptList[i].setVisiable(true);
                }

                StringBuffer sb = new StringBuffer();
                sb.append("！已有");
                sb.append(strTraitList[hero.rolePro.getColor()]);
                sb.append("." + hero.rolePro.getNickname().substring(2));
                sb.append(",不能进化");

                tlHadHeroprompt.setLabelText(sb.toString());
                tlHadHeroprompt.setVisiable(true);
            }
            else
            {
                bgHeroMainMenu.setBackground("heroupdatebg1", AnimationConfig.HERO_UPDATE_BG1_PNG);
                setHeroUpdateVisiable(true);

                tlHadHeroprompt.setVisiable(false);
            }
        }
        // --------------------------------------------------
        else if (iOperateType == 6)
        {
            // Only the top backdrop is switched here, so reaching max awakening on this tab
            // changes the backdrop; the other backdrops stay as they were.
            if (hero.getRouseLevel() >= hero.getRouseMaxLevel())
            {
                bgHeroMainMenu.setBackground("herorousetopbg", AnimationConfig.HERO_ROUSE_TOP_BG_PNG);
            }

            if (hero.getRouseLevel() != iLevel)
            {
                if (heroColorBgAni != null)
                {
                    heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
                }

                heroImage.setFillOut(false);
                heroImage.setZoom(true);
                heroColorBgAni.setFillOut(false);
                heroColorBgAni.setZoom(true);
            }

            //橙色武将才可觉醒
            if (hero.rolePro.getColor() >= 6)
            {
                tlRouseLevel.setVisiable(true);
                tlRouseLevel.setLabelText(hero.getRouseLevel() + "/" + hero.getRouseMaxLevel());

                if (hero.getRouseLevel() < hero.getRouseMaxLevel())
                {
                    bRouse.setFocus(true);
                    heroRouseExpBar.setFocus(true);
                    heroRouseExpBar.setExpValue(hero.getRouseExp(), hero.getRouseMaxExp());

                    tlRouseExp.setVisiable(true);
                    tlRouseExp.setLabelText(hero.getRouseExp() + "/" + hero.getRouseMaxExp());
                }
                else
                {
                    bRouse.setFocus(false);
                    heroRouseExpBar.setFocus(false);
                    tlRouseExp.setVisiable(false);
                }

                for (int i = 0; i < tlRousePropList.length; i++)
                {
                    tlRousePropList[i].setVisiable(true);
                    if (i == 0)
                    {
                        tlRousePropList[i].setLabelText("~&15&攻击:~&0&" + hero.rolePro.getAtk() + "~&3&   +" + hero.getRouseAtkAdd());
                    }
                    else if (i == 1)
                    {
                        tlRousePropList[i].setLabelText("~&15&防御:~&0&" + hero.rolePro.getDef() + "~&3&   +" + hero.getRouseDefAdd());
                    }
                    else if (i == 2)
                    {
                        tlRousePropList[i].setLabelText("~&15&法攻:~&0&" + hero.rolePro.getFightAtk() + "~&3&   +" + hero.getRouseFightAtkAdd());
                    }
                    else if (i == 3)
                    {
                        tlRousePropList[i].setLabelText("~&15&法防:~&0&" + hero.rolePro.getFightDef() + "~&3&   +" + hero.getRouseFightDefAdd());
                    }
                    else if (i == 4)
                    {
                        tlRousePropList[i].setLabelText("~&15&统兵:~&0&" + hero.rolePro.getCurrentHP() + "~&3&   +" + hero.getRouseHpAdd());
                    }
                }

                for (int i = 0; i < bRousePrompt.length; i++)
                {
                    bRousePrompt[i].setFocus(true);
                }

                tlRousePrompt1.setVisiable(true);
                tlRousePrompt2.setVisiable(true);
            }
            else
            {
                bRouse.setFocus(false);
                tlRouseLevel.setVisiable(false);
                heroRouseExpBar.setFocus(false);
                tlRouseExp.setVisiable(false);
                for (int i = 0; i < tlRousePropList.length; i++)
                {
                    tlRousePropList[i].setVisiable(false);
                }
                tlRousePrompt1.setVisiable(false);
                tlRousePrompt2.setVisiable(false);
                for (int i = 0; i < bRousePrompt.length; i++)
                {
                    bRousePrompt[i].setFocus(false);
                }
            }
        }
    }

    /**
     * Creates the three equip slots stacked 130 px apart from (738, 208), so slot 2 sits at y 338.
     * Each stores its part id 1 to 3 as data, and setEquipButtonList then shows what the hero
     * wears.
     */
    public void addEquipList()
    {
        int iX = 738;
        int iY = 208;
        int iH = 130;
        for (int i = 0; i < equipButton.length; i++)
        {
            equipButton[i] = new Button();
            equipButton[i].setScale(false);
            equipButton[i].setData(""+(i + 1));
            equipButton[i].setLocation(new Vec2(iX, i * iH + iY));
            equipButton[i].setButtonBack("equipsaleicon" + (i + 1));
            addComponentUI(equipButton[i]);
            equipButton[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    int iPartId = Integer.parseInt(strData);
                    //has Equip
                    PackageObject po = ResourceQueueManager.getInstance().getEquipUpElement(hero.rolePro.getUseID(),
                            iPartId);
                    // A filled slot opens the item window for that piece; an empty one opens the
                    // mall window for this hero.
                    if (hero != null && po != null)
                    {
                        ItemInfoWindow iWindow = new ItemInfoWindow(61, po, 1, hero.rolePro.getUseID());
                        Windows.getInstance().addWindows(iWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                    }
                    else
                    {
                        NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
                        Windows.getInstance().addWindows(mwindow);
                        ManageWindow.getManageWindow().setCurrentFrame(mwindow);
                    }
                }
            });
        }

        setEquipButtonList();
    }

    /**
     * Rebuilds the hero count text; it reads heroId.length, so it reflects the array built by the
     * last initHeroList.
     */
    public void updateAttackHun()
    {
        tlHeroCount.setLabelText("武将数量：" + heroId.length + "/"
                + Param.getInstance().majorCityInformation.getMaxHeroCount());
    }

    /**
     * Refreshes just the development item count, e.g. after items are gained, without touching the
     * other labels.
     */
    public void updateItemCount()
    {
        tlDevelopItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(hero.getPeiyangItemId()) + "/"
                + hero.getPeiyangItemNum());
    }

    /**
     * Rebuilds the list rows from the current heroId array, clamps the selection if the list got
     * shorter, re-resolves hero and refreshes the attribute, development, evolution-condition and
     * skill widgets. When heroId is null it shows a recruit hint and removes window id 5 instead.
     */
    public void updateHeroButtonList()
    {
        if (heroId != null)
        {
            ItemsMenu itemList[] = new ItemsMenu[heroId.length];
            for (int i = 0; i < itemList.length; i++)
            {
                itemList[i] = new ItemsMenu();
                Hero hero = Param.getInstance().hsRoleHero.get(heroId[i]);
                if (hero != null)
                {
                    itemList[i].titleName = hero.rolePro.getNickname();
                    itemList[i].level = "" + hero.rolePro.getLevel();
                    if (hero.rolePro.getIsUsed() > 0)
                    {
                        itemList[i].setStringIcon("herostate" + hero.rolePro.getIsUsed());
                    }
                    itemList[i].iColor = Common.getHeroColor(hero.rolePro.getColor());
                }
            }
            guiButtonList.setItemsMenuArray(itemList);

            // Example: index 4 with only four rows left becomes 3.
            if (heroIndex >= itemList.length)
            {
                heroIndex = itemList.length - 1;
            }

            // Must run after the clamp so heroIndex is a valid position in heroId.
            resetHero();

            tlHeroDes.setLabelText(hero.rolePro.getDiscrib());
            heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());

            if (hero != null)
            {
                bHeroType.setButtonBack("rstype" + hero.rolePro.getType());
            }

            if (tlVerHeroName != null)
            {
                tlVerHeroName.setLabelText(hero.rolePro.getNickname());
                tlVerHeroName.setColor(Common.getHeroColor(hero.rolePro.getColor()));
            }

            setEquipButtonList();
            heroImage.setButtonBack(hero.rolePro.getBigIconId() + "");
            if (heroColorBgAni != null)
            {
                heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
            }

            if (hero != null)
            {
                tlHeroLevel.setLabelText(hero.rolePro.getLevel() + "");
                tlHeroFightNum.setLabelText(hero.rolePro.getFightNum() + "");
            }

            if (hero != null)
            {
                tlHeroFightNum.setLabelText(hero.rolePro.getFightNum() + "");
            }

            if (tlHeroCount != null)
            {
                tlHeroCount.setLabelText("武将数量：" + heroId.length + "/"
                        + Param.getInstance().majorCityInformation.getMaxHeroCount());
            }

            tlHeroDevelopGrowUp.setLabelText("武将成长：" + hero.getGrowUp());
            tlHeroDevelopGrowUpLimit.setLabelText("成长上限：" + hero.getGrowUpMax());
            tlHeroDevelopAtkProperty.setLabelText(hero.rolePro.getAtk() + "");
            tlHeroDevelopDefProperty.setLabelText(hero.rolePro.getDef() + "");
            tlHeroDevelopFightAtkProperty.setLabelText(hero.rolePro.getFightAtk() + "");
            tlHeroDevelopFightDefProperty.setLabelText(hero.rolePro.getFightDef() + "");
            tlHeroDevelopFightDefProperty.setLabelText(hero.rolePro.getFightDef() + "");
            tlHeroDevelopHpProperty.setLabelText(hero.rolePro.getCurrentHP() + "");
            tlDevelopName.setLabelText(hero.getPeiyangItemName());
            tlDevelopItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(hero.getPeiyangItemId())
                    + "/" + hero.getPeiyangItemNum());
            tlDevelopItemRatio.setLabelText("成功率" + hero.getPeiyangSuccessRate() + "%");
            if (hero != null)
            {
                Bitmap bIcon = ResourcesPool.CreatBitmap(2,
                        hero.getPeiyangItemIcon() + "", "prop");
                bDevelopItemIcon.setIcon(bIcon);
                bDevelopItemIcon.setButtonBack("rheadbg6");
            }
            tlHeroName.setLabelText(hero.rolePro.getNickname());

            heroUpdateInfo();

            // updateHeroSkill returns unless the skill tab is active, so other tabs pick up the
            // new skills when setHeroSkillVisiable(true) runs.
            updateHeroSkill();
        }
        else
        {
            PopDialog.showDialog("您还没有武将，请进入酒馆招募武将！");
            Windows.getInstance().removeWindows(5);
        }
    }

    public Hero getHero()
    {
        return hero;
    }

    /**
     * Resolves hero from ResourceQueueManager.getHeroList using heroId[heroIndex]. Returns without
     * change when there are no ids, the table is null or the id is not in it. heroIndex must
     * already be in range; changeHero and updateHeroButtonList keep it there.
     */
    public void resetHero()
    {
        if (heroId == null || heroId.length == 0)
        {
            return;
        }

        Integer key = new Integer(heroId[heroIndex]);

        Hashtable<Integer, Hero> heroList = ResourceQueueManager.getInstance().getHeroList();

        if (Param.getInstance().hsRoleHero != null && !Param.getInstance().hsRoleHero.isEmpty())
        {
            Iterator<Map.Entry<Integer, Hero>> iter = Param.getInstance().hsRoleHero.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<Integer, Hero> entry = iter.next();
                Hero value = entry.getValue();
            }
        }

        if (heroList == null || !heroList.containsKey(key))
        {
            return;
        }
        hero = heroList.get(key);
    }

    /**
     * Moves the selection by one and wraps at both ends, then re-resolves hero. Example with five
     * heroes: index 0 moving left becomes 4, index 4 moving right becomes 0. Does nothing when
     * there are no hero ids.
     */
    public void changeHero(int dir)
    {
        if (heroId == null || heroId.length == 0)
        {
            return;
        }

        if (dir == DIR_LEFT)
        {
            heroIndex--;
        }
        else if (dir == DIR_RIGHT)
        {
            heroIndex++;
        }

        if (heroIndex < 0)
        {
            heroIndex = heroId.length - 1;
        }
        else if (heroIndex >= heroId.length)
        {
            heroIndex = 0;
        }

        resetHero();
    }

    /**
     * Copies the hero table's keys into heroId in iteration order, then sorts them by fight number
     * from highest to lowest. A null table leaves heroId untouched and skips the sort.
     */
    public void initHeroList()
    {
        Hashtable<Integer, Hero> heroList = ResourceQueueManager.getInstance().getHeroList();
        if (heroList != null)
        {
            Iterator<Map.Entry<Integer, Hero>> iter = heroList.entrySet().iterator();

            heroId = new int[heroList.size()];
            int i = 0;
            while (iter.hasNext())
            {
                Map.Entry<Integer, Hero> entry = iter.next();
                heroId[i] = entry.getKey().intValue();
                i++;
            }
        }

        //按战斗力从高到低排序
        if(heroId != null && heroList != null)
        {
            for(int i = 0; i < heroId.length; i++)
            {
                // The inner loop starts at i and swaps whenever the hero at j is stronger, so
                // after each pass position i holds the highest fight number from i onward.
                // Example: [100, 300, 200] becomes [300, 100, 200], then [300, 200, 100]. Equal
                // fight numbers are never swapped.
                for(int j = i; j < heroId.length; j++)
                {
                    if(heroList.get(heroId[i]).rolePro.getFightNum() < heroList.get(heroId[j]).rolePro.getFightNum())
                    {
                        int temp = heroId[i];
                        heroId[i] = heroId[j];
                        heroId[j] = temp;
                    }
                }
            }
        }
    }

    /**
     * Builds the button that turns a hero back into a card. Its click checks the selected hero and
     * either refuses or asks for confirmation.
     */
    private void disMissButton(int iX, int iY)
    {
        bDismiss = new Button();
        bDismiss.setScale(false);
        bDismiss.setButtonBack("changeherocard1");
        bDismiss.setButtonPressedEffect("changeherocard2");
        bDismiss.setLocation(new Vec2(iX, iY));
        addComponentUI(bDismiss);
        bDismiss.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // A hero with a positive isUsed value is refused with a dialog. Otherwise a
                // confirmation dialog appears, and only its button sends the remove request for
                // the hero selected at that moment.
                if (hero.rolePro.getIsUsed() > 0)
                {
                    PopDialog.showDialog("上阵武将不能变为卡牌，请先下阵");
                }
                else
                {
                    PopDialog
                            .showDialog(
                                    "武将变为卡牌后，武将等级、武将技能将会~&15&变为1级~&0&。\n是否继续？\n   \n~&14&！武将变为卡牌前，需要先将武将下阵，同时卸下所有装备、宝石。~&0&")
                            .addOnClickListener(new ButtonListener()
                            {
                                @Override
                                public void buttonOnClickAction(int buttonID, String strData)
                                {
                                    ManageWindow.getManageWindow().setNetLoad(true);
                                    NetHero.getInstance().sendReplyPacket_hero_removehero(hero.rolePro.getUseID(),
                                            (byte) 0);
                                }
                            });
                }
            }
        });
    }

    /**
     * Builds the exp-transfer button, which opens HeroTeachingWindow for the selected hero.
     */
    private void transferExpButton(int iX, int iY)
    {
        bTransferExp = new Button();
        bTransferExp.setScale(false);
        bTransferExp.setButtonBack("transferexp1");
        bTransferExp.setButtonPressedEffect("transferexp2");
        bTransferExp.setLocation(new Vec2(iX, iY));
        addComponentUI(bTransferExp);
        bTransferExp.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    HeroTeachingWindow htWindow = new HeroTeachingWindow(53, hero);
                    Windows.getInstance().addWindows(htWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(htWindow);
                }
            }
        });
    }

    /**
     * Builds the hero info button. Its click sends an info request for the selected hero's use id
     * and raises the net-load flag; no window is opened here.
     */
    private void heroPropButton(int iX, int iY)
    {
        bHeroProp = new Button();
        bHeroProp.setScale(false);
        bHeroProp.setButtonBack("heroprop1");
        bHeroProp.setButtonPressedEffect("heroprop2");
        bHeroProp.setLocation(new Vec2(iX, iY));
        addComponentUI(bHeroProp);
        bHeroProp.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    NetHero.getInstance().sendReplyPacket_hero_yuanfeninfo(hero.rolePro.getUseID(),
                            (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

    /**
     * Refreshes both the bag grid and the three worn-item slots, e.g. after equipping or removing
     * an item.
     */
    public void updateHeroEquipList()
    {
        updateEquipUi();
        setEquipButtonList();
    }

    /**
     * For parts 1 to 3, shows the worn item's icon on a background chosen by its trait, e.g. trait
     * 4 gives "rheadbg4". An empty part goes back to its placeholder "equipsaleicon" plus the part
     * number.
     */
    private void setEquipButtonList()
    {
        for (int i = 0; i < equipButton.length; i++)
        {
            PackageObject weapon = ResourceQueueManager.getInstance().getEquipUpElement(hero.rolePro.getUseID(), i + 1);

            if (weapon != null)
            {
                Bitmap bIcon = ResourcesPool.CreatBitmap(0, weapon.getIcon() + "", "prop");
                equipButton[i].setIcon(bIcon);
                equipButton[i].setButtonBack("rheadbg" + weapon.getTrait());
            }
            else
            {
                equipButton[i].setIcon(null);
                equipButton[i].setButtonBack("equipsaleicon" + (i + 1));
            }
        }
    }

    /**
     * Builds the auto-equip button, which sends a best-items request for the selected hero.
     */
    private void quickUpEquipButton(int iX, int iY)
    {
        bQuickUpEquip = new Button();
        bQuickUpEquip.setScale(false);
        bQuickUpEquip.setButtonBack("quickupeauip1");
        bQuickUpEquip.setButtonPressedEffect("quickupeauip2");
        bQuickUpEquip.setLocation(new Vec2(iX, iY));
        addComponentUI(bQuickUpEquip);
        bQuickUpEquip.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    NetItem.getInstance().sendReplyPacket_item_bestitem(hero.rolePro.getUseID(), (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

    /**
     * Builds the enhance button. It needs the building returned by
     * MajorCityMap.getTargetBuildingAllArea(7) and a non-empty hero table before opening
     * IntensityWindow for that building; each missing condition shows its own dialog.
     */
    private void intensityEquipButton(int iX, int iY)
    {
        bIntensityEquip = new Button();
        bIntensityEquip.setScale(false);
        bIntensityEquip.setButtonBack("heromainintesity1");
        bIntensityEquip.setButtonPressedEffect("heromainintesity2");
        bIntensityEquip.setLocation(new Vec2(iX, iY));
        addComponentUI(bIntensityEquip);
        bIntensityEquip.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    MajorCityMap windowByID = ((MajorCityMap) Windows.getInstance().getWindowByID(0));
                    Building building = MajorCityMap.getTargetBuildingAllArea(7);
                    if (building != null)
                    {
                        Hashtable<Integer, Hero> heroList = ResourceQueueManager.getInstance().getHeroList();
                        if (heroList != null && !heroList.isEmpty())
                        {
                            IntensityWindow window = new IntensityWindow(86, building);
                            Windows.getInstance().addWindows(window);
                            ManageWindow.getManageWindow().setCurrentFrame(window);
                        }
                        else
                        {
                            PopDialog.showDialog("您还没有武将赶紧去招募一个吧");
                        }
                    }
                    else
                    {
                        PopDialog.showDialog("您还没有铁匠铺，还不能强化装备，请从建筑列表中创建铁匠铺！");
                    }
                }
            }
        });
    }

    /**
     * Builds the unequip-all button, which sends the unequip request for the selected hero with -1
     * as the item argument.
     */
    private void quickDownEquipButton(int iX, int iY)
    {
        bQuickDownEquip = new Button();
        bQuickDownEquip.setScale(false);
        bQuickDownEquip.setButtonBack("quickdownequip1");
        bQuickDownEquip.setButtonPressedEffect("quickdownequip2");
        bQuickDownEquip.setLocation(new Vec2(iX, iY));
        addComponentUI(bQuickDownEquip);
        bQuickDownEquip.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    ManageWindow.getManageWindow().setNetLoad(true);
                    NetItem.getInstance().sendReplyPacket_item_disboard_item(hero.rolePro.getUseID(), -1, (byte) 0);
                }
            }
        });
    }

    /**
     * The portrait button has no listener; the tab setters move and toggle it, and the list
     * listener changes its image.
     */
    private void heroIconButton(int iX, int iY)
    {
        heroImage = new Button();
        heroImage.setScale(false);
        heroImage.setLocation(new Vec2(iX, iY));
        addComponentUI(heroImage);
    }

    private void heroTypeButton(int iX, int iY)
    {
        bHeroType = new Button();
        bHeroType.setScale(false);
        bHeroType.setLocation(new Vec2(iX, iY));
        addComponentUI(bHeroType);
    }

    private void developItemIcon(int iX, int iY)
    {
        bDevelopItemIcon = new Button();
        bDevelopItemIcon.setScale(false);
        bDevelopItemIcon.setLocation(new Vec2(iX, iY));
        bDevelopItemIcon.setFocus(false);
        addComponentUI(bDevelopItemIcon);
    }

    /**
     * Builds the add-item button for development. Its click writes the hero's development item id
     * into AlchemyWindow.idAlchemy before sending the alchemy info request, so the id is in place
     * before the request goes out.
     */
    private void bAddDevelopItem(int iX, int iY)
    {
        bAddDevelopItem = new Button();
        bAddDevelopItem.setScale(false);
        bAddDevelopItem.setButtonBack("add1");
        bAddDevelopItem.setButtonPressedEffect("add2");
        bAddDevelopItem.setLocation(new Vec2(iX, iY));
        bAddDevelopItem.setFocus(false);
        addComponentUI(bAddDevelopItem);
        bAddDevelopItem.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    AlchemyWindow.idAlchemy = hero.getPeiyangItemId();
                    ManageWindow.getManageWindow().setNetLoad(true);
                    NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte) 0);
                }
            }
        });
    }

    /**
     * Builds the develop button, which sends a develop request for the selected hero with 1 as its
     * count argument.
     */
    private void bDevelopHero(int iX, int iY)
    {
        bDevelopHero = new Button();
        bDevelopHero.setScale(false);
        bDevelopHero.setButtonBack("develop1");
        bDevelopHero.setButtonPressedEffect("develop1");
        bDevelopHero.setLocation(new Vec2(iX, iY));
        bDevelopHero.setFocus(false);
        addComponentUI(bDevelopHero);
        bDevelopHero.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    ManageWindow.getManageWindow().setNetLoad(true);
                    NetHero.getInstance().sendReplyPacket_hero_peiyang(hero.rolePro.getUseID(), 1,
                            (byte) 0);
                }
            }
        });
    }

    /**
     * Builds the job-change button, which opens TransferJobWindow for the selected hero.
     */
    private void bHeroJob(int iX, int iY)
    {
        bHeroJob = new Button();
        bHeroJob.setScale(false);
        bHeroJob.setButtonBack("herojob1");
        bHeroJob.setButtonPressedEffect("herojob2");
        bHeroJob.setLocation(new Vec2(iX, iY));
        bHeroJob.setFocus(false);
        addComponentUI(bHeroJob);
        bHeroJob.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (hero != null)
                {
                    TransferJobWindow heroInfoWindows = new TransferJobWindow(149, hero);
                    Windows.getInstance().addWindows(heroInfoWindows);
                    ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
                }
            }
        });
    }

    /**
     * Builds the rank item button. Its click reads the first rank entry and opens an exchange
     * window for that entry's item; it does nothing while no rank data is loaded.
     */
    private void bSalePositionItem(int iX, int iY)
    {
        bSalePositionItem = new Button();
        bSalePositionItem.setScale(false);
        bSalePositionItem.setButtonBack("salePositionItem1");
        bSalePositionItem.setButtonPressedEffect("salePositionItem2");
        bSalePositionItem.setLocation(new Vec2(iX, iY));
        bSalePositionItem.setFocus(false);
        addComponentUI(bSalePositionItem);
        bSalePositionItem.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (Param.getInstance().fengList == null || Param.getInstance().fengList.isEmpty())
                {
                    return;
                }

                UST_FENGLIST_HERO_FENGGUANLIST temp = Param.getInstance().fengList.get(0);
                if (temp != null)
                {
                    ItemExchangeWindow window = new ItemExchangeWindow(147, temp.itemid, -1);
                    Windows.getInstance().addWindows(window);
                    ManageWindow.getManageWindow().setCurrentFrame(window);
                }
            }
        });
    }

    /**
     * Installs the click listeners for the equipment grid, the rank grid and the hero list. It
     * must run after all three exist, so the constructor calls it last.
     */
    public void setListener()
    {
        gridEquip.addOnClickSelectIndexListener(new GridIconListListener()
        {
            @Override
            public void onClickSelectIndex(int selectIndex, int iContent)
            {
                // iContent is the item id stored by updateEquipUi; a click on an id no longer in
                // the bag is ignored.
                PackageObject item = ResourceQueueManager.getInstance().getPackageElement(iContent);
                if (item != null)
                {
                    ItemInfoWindow iWindow = new ItemInfoWindow(61, item, 0, hero.rolePro.getUseID());
                    Windows.getInstance().addWindows(iWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                }
            }

            @Override
            public void onTouchMove(int selectIndex, int iContent)
            {
            }

        });

        positionList.addOnClickSelectIndexListener(new GridIconListListener()
        {
            @Override
            public void onClickSelectIndex(int selectIndex, int iContent)
            {
                // Only the next rank starts a fight: with position id 2, clicking rank 3 sends the
                // request while ranks 2 and 4 do nothing.
                if (hero != null && iContent == hero.getPositionId() + 1)
                {
                    // Hero info is captured before the fight-begin request is sent with 2 as its
                    // first argument.
                    FightResultRewardWindow.getBeforeFightHeroInfo();
                    ManageWindow.getManageWindow().setNetLoad(true);
                    NetCombat.getInstance().sendReplyPacket_combat_fightbegin(2, hero.rolePro.getUseID(),
                            (byte) 0);
                }
            }

            @Override
            public void onTouchMove(int selectIndex, int iContent)
            {
            }

        });

        if (guiButtonList != null)
        {
            guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener()
            {
                @Override
                public void onClickSelectIndex(int selectIndex)
                {
                    // A new selection goes through heroIndex and resetHero, then labels for every
                    // tab are refreshed regardless of which one is active. updateSoulList and
                    // updateHeroSkill check the tab themselves and run again when their tab is
                    // shown. Tabs 3 and 6 are re-laid out inline below.
                    heroIndex = selectIndex;
                    resetHero();
                    tlHeroDes.setLabelText(hero.rolePro.getDiscrib());
                    heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());
                    tlHeroExp.setLabelText(hero.rolePro.getExp() + "/" + hero.rolePro.getUpgradeNeedExp());
                    if (hero != null)
                    {
                        bHeroType.setButtonBack("rstype" + hero.rolePro.getType());
                    }
                    if (tlVerHeroName != null)
                    {
                        tlVerHeroName.setLabelText(hero.rolePro.getNickname());
                        tlVerHeroName.setColor(Common.getHeroColor(hero.rolePro.getColor()));
                    }
                    setEquipButtonList();
                    heroImage.setButtonBack(hero.rolePro.getBigIconId() + "");
                    if (heroColorBgAni != null)
                    {
                        heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
                    }
                    if (hero != null)
                    {
                        tlHeroLevel.setLabelText(hero.rolePro.getLevel() + "");
                        tlHeroFightNum.setLabelText(hero.rolePro.getFightNum() + "");
                    }
                    tlHeroDevelopGrowUp.setLabelText("武将成长：" + hero.getGrowUp());
                    tlHeroDevelopGrowUpLimit.setLabelText("成长上限：" + hero.getGrowUpMax());
                    tlHeroDevelopAtkProperty.setLabelText(hero.rolePro.getAtk() + "");
                    tlHeroDevelopDefProperty.setLabelText(hero.rolePro.getDef() + "");
                    tlHeroDevelopFightAtkProperty.setLabelText(hero.rolePro.getFightAtk() + "");
                    tlHeroDevelopFightDefProperty.setLabelText(hero.rolePro.getFightDef() + "");
                    tlHeroDevelopHpProperty.setLabelText(hero.rolePro.getCurrentHP() + "");
                    tlDevelopName.setLabelText(hero.getPeiyangItemName());
                    tlDevelopItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(
                            hero.getPeiyangItemId())
                            + "/" + hero.getPeiyangItemNum());
                    tlDevelopItemRatio.setLabelText("成功率" + hero.getPeiyangSuccessRate() + "%");
                    if (hero != null)
                    {
                        Bitmap bIcon = ResourcesPool.CreatBitmap(2,
                                hero.getPeiyangItemIcon() + "", "prop");
                        bDevelopItemIcon.setIcon(bIcon);
                        bDevelopItemIcon.setButtonBack("rheadbg6");
                    }
                    tlHeroName.setLabelText(hero.rolePro.getNickname());
                    if (positionList != null)
                    {
                        // Rebuilds the rank grid, since which ranks are open depends on the newly
                        // selected hero's position id.
                        updatePositionUi();
                    }

                    updateSoulList();

                    updateHeroSkill();

                    // Repeats the evolution-tab layout choice from setTitleByIdx for the newly
                    // selected hero.
                    if (iOperateType == 3)
                    {
                        //橙色以上武将
                        if (hero.rolePro.getColor() >= 6)
                        {
                            bgHeroMainMenu.setBackground("heroupdatebg2", AnimationConfig.HERO_UPDATE_BG2_PNG);

                            setHeroUpdateVisiable(false);

                            for (int i = 0; i < promptHeadList.length; i++)
                            {
                                promptHeadList[i].setFocus(true);
                                tlPromptList[i].setVisiable(true);
                            }

                            tlHadHeroprompt.setVisiable(false);
                        }
                        else if (bHaveHero())
                        {
                            bgHeroMainMenu.setBackground("heroupdatebg3", AnimationConfig.HERO_UPDATE_BG3_PNG);
                            setHeroUpdateVisiable(false);

                            for (int i = 0; i < promptHeadList.length; i++)
                            {
                                promptHeadList[i].setFocus(true);
                                tlPromptList[i].setVisiable(true);
                            }

                            StringBuffer sb = new StringBuffer();
                            sb.append("！已有");
                            sb.append(strTraitList[hero.rolePro.getColor()]);
                            sb.append("." + hero.rolePro.getNickname().substring(2));
                            sb.append(",不能进化");

                            tlHadHeroprompt.setLabelText(sb.toString());
                            tlHadHeroprompt.setVisiable(true);
                        }
                        else
                        {
                            bgHeroMainMenu.setBackground("heroupdatebg1", AnimationConfig.HERO_UPDATE_BG1_PNG);
                            setHeroUpdateVisiable(true);

                            tlHadHeroprompt.setVisiable(false);
                        }
                    }
                    else if (iOperateType == 6)
                    {
                        //橙色以下武将
                        if (hero.rolePro.getColor() < 6)
                        {
                            // Repeats the awakening backdrop and widget choice from setTitleByIdx
                            // and setHeroRouseVisiable for the newly selected hero.
                            bgHeroMainMenu.setBackground("herorousenobg", AnimationConfig.HERO_ROUSE_NO_BG_PNG);
                        }
                        else
                        {
                            if (hero.getRouseLevel() < hero.getRouseMaxLevel())
                            {
                                bgHeroMainMenu.setBackground("herorousebg", AnimationConfig.HERO_ROUSE_BG_PNG);
                            }
                            else
                            {
                                bgHeroMainMenu.setBackground("herorousetopbg", AnimationConfig.HERO_ROUSE_TOP_BG_PNG);
                            }
                        }

                        if (hero.rolePro.getColor() >= 6)
                        {
                            tlRouseLevel.setVisiable(true);
                            tlRouseLevel.setLabelText(hero.getRouseLevel() + "/" + hero.getRouseMaxLevel());

                            if (hero.getRouseLevel() < hero.getRouseMaxLevel())
                            {
                                bRouse.setFocus(true);
                                heroRouseExpBar.setFocus(true);
                                heroRouseExpBar.setExpValue(hero.getRouseExp(), hero.getRouseMaxExp());
                                tlRouseExp.setVisiable(true);
                                tlRouseExp.setLabelText(hero.getRouseExp() + "/" + hero.getRouseMaxExp());
                            }
                            else
                            {
                                bRouse.setFocus(false);
                                heroRouseExpBar.setFocus(false);
                                tlRouseExp.setVisiable(false);
                            }

                            for (int i = 0; i < tlRousePropList.length; i++)
                            {
                                tlRousePropList[i].setVisiable(true);
                                if (i == 0)
                                {
                                    tlRousePropList[i].setLabelText("~&15&攻击:~&0&" + hero.rolePro.getAtk() + "~&3&   +" + hero.getRouseAtkAdd());
                                }
                                else if (i == 1)
                                {
                                    tlRousePropList[i].setLabelText("~&15&防御:~&0&" + hero.rolePro.getDef() + "~&3&   +" + hero.getRouseDefAdd());
                                }
                                else if (i == 2)
                                {
                                    tlRousePropList[i].setLabelText("~&15&法攻:~&0&" + hero.rolePro.getFightAtk() + "~&3&   +" + hero.getRouseFightAtkAdd());
                                }
                                else if (i == 3)
                                {
                                    tlRousePropList[i].setLabelText("~&15&法防:~&0&" + hero.rolePro.getFightDef() + "~&3&   +" + hero.getRouseFightDefAdd());
                                }
                                else if (i == 4)
                                {
                                    tlRousePropList[i].setLabelText("~&15&统兵:~&0&" + hero.rolePro.getCurrentHP() + "~&3&   +" + hero.getRouseHpAdd());
                                }
                            }
                            tlRousePrompt1.setVisiable(true);
                            tlRousePrompt2.setVisiable(true);
                            for (int i = 0; i < bRousePrompt.length; i++)
                            {
                                bRousePrompt[i].setFocus(true);
                            }
                        }
                        else
                        {
                            bRouse.setFocus(false);
                            tlRouseLevel.setVisiable(false);
                            heroRouseExpBar.setFocus(false);
                            tlRouseExp.setVisiable(false);
                            for (int i = 0; i < tlRousePropList.length; i++)
                            {
                                tlRousePropList[i].setVisiable(false);
                            }
                            tlRousePrompt1.setVisiable(false);
                            tlRousePrompt2.setVisiable(false);
                            for (int i = 0; i < bRousePrompt.length; i++)
                            {
                                bRousePrompt[i].setFocus(false);
                            }
                        }
                    }
                }

                // The overload with a button index has an empty body.
                @Override
                public void onClickSelectIndex(int selectIndex, int idxButton)
                {
                }
            });
        }
    }

    @Override
    public void ready()
    {

    }

    /**
     * Reports no resources through this interface; loadResource below returns false for any index.
     */
    @Override
    public int getResourceCount()
    {
        return 0;
    }

    @Override
    public boolean loadResource(int paramInt)
    {
        return false;
    }

    @Override
    public void onClick()
    {

    }

    /**
     * Each touch handler passes the event to ParentWindow first and then returns true, whatever
     * the parent did with it.
     */
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY)
    {
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY)
    {
        super.onTouchEventMove(event, mouseX, mouseY);
        System.out.println("move");
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY)
    {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
    {
        super.onTouchEventUp(event, mouseX, mouseY);

        return true;
    }

    /**
     * Removes this window by its own windowID.
     */
    @Override
    public void close()
    {
        Windows.getInstance().removeWindows(windowID);
    }

    /**
     * Recycles the title and socket bitmaps when the window is hidden; showWindow loads them
     * again.
     */
    @Override
    public void hideWindow()
    {
        releaseItemTypeName();
    }

    /**
     * Restores what hideWindow released. Bitmaps are reloaded first, then updateTitle applies them
     * again to the tabs and socket backgrounds, then updateSoulList applies the locked icon again
     * when the jade tab is active. This order keeps buttons from holding recycled bitmaps.
     */
    @Override
    public void showWindow()
    {
        super.showWindow();
        loadItemTypeName();
        updateTitle(iOperateType);
        updateSoulList();
    }

    /**
     * Returns false without drawing; painting is left to the added components.
     */
    @Override
    public boolean paint(Canvas canvas)
    {
        return false;
    }

    /**
     * Only delegates to ParentWindow.update.
     */
    @Override
    public void update()
    {
        super.update();

    }
}
