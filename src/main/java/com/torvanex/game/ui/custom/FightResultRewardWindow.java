/*
 * Builds and animates the after-battle result panel. On a win it shows a reward item icon, a grid
 * of counters for each non-zero reward and, when heroes gained experience, one row per hero with
 * level, experience bar and text. On a loss it shows a failure background with a button that opens
 * UpdateStrengthWindow. update() treats the static snapshot from getBeforeFightHeroInfo as the
 * pre-battle state and steps every counter and bar from it toward the values now in Param over 30
 * calls. The replay button rebuilds a NewFightMap from battle data cached in Param, and close()
 * tears down the battle windows and then opens whatever follow-up windows and dialogs Param has
 * queued.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.AttackLog;
import com.torvanex.game.object.HeroSimpleInfoPlayer;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Counters and hero rows are created once in the constructor and later filled only by update().
 * The touch handlers consume events, so the Button listeners are the only way out of the window.
 */
public class FightResultRewardWindow extends ParentWindow
{

    /**
     * Static and shared: getBeforeFightHeroInfo fills it and getHeroSimpleInfo searches it, so one
     * snapshot serves whichever result window is open next.
     */
    static public Vector<HeroSimpleInfoPlayer>     vHeroSimpleInfoList     = new Vector<HeroSimpleInfoPlayer>();

    /**
     * Number of update() calls the count-up animation lasts; both the counter formulas and the bar
     * formulas divide by it.
     */
    private int                                   iAllStep      = 30;

    /**
     * Counts down from iAllStep to 0, one step per update(); 0 is the frame that shows final
     * values, and below 0 the labels are no longer rewritten.
     */
    private int                                            iPlayCount    = iAllStep;

    /**
     * Each reward counter stays null unless its reward is positive on a win; update() skips null
     * counters.
     */
    private TextImageLabel                                 tlMainExp;

    private TextImageLabel                                 tlHeroExp;

    private TextImageLabel                                 tlMoney;

    private TextImageLabel                                 tlJungong;

    private TextImageLabel                                 tlSoul;

    /**
     * Heroes that get a row; filled only when the task grants hero experience, so its size decides
     * how many rows addHeroInfoList builds.
     */
    private Vector<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK> vHeroIdList  = new Vector<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK>();

    private PackageObject                                              rewardItem;

    /**
     * These four arrays are parallel and indexed like vHeroIdList; they stay null on a loss or
     * when there is no hero experience.
     */
    private TextLabel[]                                    tlHeroNameList  = null;

    private TextLabel[]                                    tlHeroExpList   = null;

    private TextLabel[]                                    tlHeroLevelList = null;

    private FightExpBar[]                                  heroExpBarList  = null;

    private Task task;

    /**
     * One-shot flag: a result window constructed while it is set asks ManageWindow to resume
     * sprite updates and then clears it.
     */
    public static boolean bDelayUpdate = false;

    public FightResultRewardWindow(int idWindow, Task task, List<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK> heroList, PackageObject po, boolean isWin)
    {
        super(idWindow);
        // Keeps a hero only if it has a positive heroID and a boxIndex below 9, and only when the
        // task grants hero experience; otherwise vHeroIdList stays empty and no hero rows are
        // built.
        if (heroList != null)
        {
        	for (int i = 0; i < heroList.size(); i++)
            {
            	NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK t = (NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK) heroList.get(i);
                if (task.getHeroExp() > 0)
                {
                    if (t != null && t.boxIndex < 9 && t.heroID > 0)
                    {
                        vHeroIdList.add(t);
                    }
                }
            }
        }

        rewardItem = po;
        // task has to be stored before addRewardItem runs, because that method and addHeroInfoList
        // read it to choose the layout.
        this.task = task;
        bFullScreen = false;
        Common.pauseMusic();
        if (isWin)
        {
            if (Sound.iSetting == 0) // 播放声音设置
            {
                Sound.getInstence().playerEffect(1);
            }
            addRewardItem();
        }
        else
        {
            if (Sound.iSetting == 0) // 播放声音设置
            {
                Sound.getInstence().playerEffect(2);
            }
            addLostItemList();
        }
        // Replay and back buttons are added on both outcomes, after the outcome-specific
        // components.
        playbackBackButton(405, 590);
        backButton(730, 590);
        setLevelComponent(false);
        
        // Reset right away so that only this window consumes the pending request.
        if(bDelayUpdate){
        	ManageWindow.getManageWindow().setUpdateSpritePlay(true);
        	bDelayUpdate = false;
        }
        setCurrentFrameShowWindow(true);
        setFocus(true);
        bFullScreen = false;
    }

    public void addHeroInfoList()
    {
        // Rows start at y 242 and are 50 apart; for example, hero index 2 sits at y 342, its level
        // badge at 336 and its bar at 350.
        int iY = 242;
        int iH = 50;
        tlHeroExpList = new TextLabel[vHeroIdList.size()];
        tlHeroNameList = new TextLabel[vHeroIdList.size()];
        tlHeroLevelList = new TextLabel[vHeroIdList.size()];
        heroExpBarList = new FightExpBar[vHeroIdList.size()];
        for (int i = 0; i < tlHeroExpList.length; i++)
        {
            // Name label stays empty if the hero is no longer in hsRoleHero; the level and exp
            // labels are left empty here for update() to fill.
            tlHeroNameList[i] = new TextLabel(null, 162, i * iH + iY, 225, 180, -1, 24, 5);
            addComponentUI(tlHeroNameList[i]);
            NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK t = (NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK) vHeroIdList.get(i);
            if (t != null)
            {
                Hero temp = (Hero) Param.getInstance().hsRoleHero.get(t.heroID);
                if (temp != null)
                {
                    tlHeroNameList[i].setLabelText(temp.rolePro.getNickname());
                }
            }

            Button b = new Button();
            b.setButtonBack("heromainbg7");
            b.setScale(false);
            b.setLocation(new Vec2(280, i * iH + iY -6));
            addComponentUI(b);
            
            tlHeroLevelList[i] = new TextLabel(null, 330, i * iH + iY, 225, 180, -1, 24, 5);
            addComponentUI(tlHeroLevelList[i]);

            heroExpBarList[i] = new FightExpBar("heroexpbarbg", "heroexpbar", 0, 0, 370, i * iH + iY + 8);
            addComponentUI(heroExpBarList[i]);

            tlHeroExpList[i] = new TextLabel(null, 475, i * iH + iY, 225, 180, -1, 24, 17);
            addComponentUI(tlHeroExpList[i]);
        }
    }

    /**
     * Lays out the win screen; the hero-experience case uses a wider background with the hero list
     * on the left, so the reward block moves right.
     */
    public void addRewardItem()
    {
        // i counts the counters placed so far and picks the next grid slot: column i / 2 at 225 px
        // spacing, row i % 2 at 68 px spacing.
        int i = 0;
        int iX = 452;
        // Hero experience chooses the variant: reward counters start at x 705 and the item button
        // at 748, against 452 and 583 in the other variant.
        if (task.getHeroExp() > 0)
        {
            BackGround bg = new BackGround("fightwin", AnimationConfig.FIGHT_WIN_BG_PNG, 0, 0);
            bg.setLoopCount(0);
            addComponentUI(bg);
            iX = 705;
            addHeroInfoList();
            fightRewardButton(748, 430);
            if (rewardItem != null && rewardItem.getIcon() > 0)
            {
                addComponentUI(new TextLabel(rewardItem.getItemname(), 785, 550, 325, 180, Common.getHeroColor(rewardItem.getTrait()), 24, 17));
            }
            addComponentUI(tlMoney);
        }
        else
        {
            BackGround bg = new BackGround("fightwinnoheroexp", AnimationConfig.FIGHT_WIN_NO_HERO_EXP_BG_PNG, 0, 0);
            bg.setLoopCount(0);
            addComponentUI(bg);
            iX = 452;
            fightRewardButton(583, 430);
            if (rewardItem != null && rewardItem.getIcon() > 0)
            {
                addComponentUI(new TextLabel(rewardItem.getItemname(), 620, 550, 325, 180, Common.getHeroColor(rewardItem.getTrait()), 24, 17));
            }
        }
        // Main experience, when present, always takes the first slot at (iX, 302); icons sit 15 px
        // above their background, and number labels 90 px right and 10 px below.
        if (task.getRewardExp() > 0)
        {
            addRewardNumBgButton(0 + iX, 302);
            addRewardButton(0 + iX, 302 - 15, "mainexp");
            tlMainExp = new TextImageLabel(0, 0 + iX + 90, 302 + 10, "frshuzi");
            addComponentUI(tlMainExp);
            i++;
        }

        if (task.getHeroExp() > 0)
        {
            // Example: with main exp and hero exp present, i is 1 here, so this slot is at (iX,
            // 370); a third counter would go to (iX + 225, 302) and a fourth to (iX + 225, 370).
            addRewardNumBgButton(i / 2 * 225 + iX, (i % 2) * 68 + 302);
            addRewardButton(i / 2 * 225 + iX, (i % 2) * 68 + 302 - 15, "heroexp");
            tlHeroExp = new TextImageLabel(0, iX + 90 + i / 2 * 225, (i % 2) * 68 + 302 + 10, "frshuzi");
            addComponentUI(tlHeroExp);
            i++;
        }

        if (task.getRewardcoin() > 0)
        {

            addRewardNumBgButton(i / 2 * 225 + iX, (i % 2) * 68 + 302);
            addRewardButton(i / 2 * 225 + iX, (i % 2) * 68 + 302 - 15, "sgold");
            tlMoney = new TextImageLabel(0, iX + 90 + i / 2 * 225, (i % 2) * 68 + 302 + 10, "frshuzi");
            addComponentUI(tlMoney);
            i++;
        }

        if (task.getJunGong() > 0)
        {
            addRewardNumBgButton(i / 2 * 225 + iX, (i % 2) * 68 + 302);
            addRewardButton(i / 2 * 225 + iX, (i % 2) * 68 + 302 - 15, "jungong");
            tlJungong = new TextImageLabel(0, iX + 90 + i / 2 * 225, (i % 2) * 68 + 302 + 10, "frshuzi");
            addComponentUI(tlJungong);
            i++;
        }

        if (task.getAttackHun() > 0)
        {
            addRewardNumBgButton(i / 2 * 225 + iX, (i % 2) * 68 + 302);
            // Unlike the other counters, the soul icon is placed at the slot's y without the 15 px
            // raise.
            addRewardButton(i / 2 * 225 + iX, (i % 2) * 68 + 302, "sherosoulicon");
            tlSoul = new TextImageLabel(0, iX + 90 + i / 2 * 225, (i % 2) * 68 + 302 + 10, "frshuzi");
            addComponentUI(tlSoul);
            i++;
        }
    }

    /**
     * Loss screen: failure background plus one button; no counters or hero rows are created, so
     * update() only runs down iPlayCount.
     */
    public void addLostItemList()
    {
        BackGround bg = new BackGround("fightfail", AnimationConfig.FIGHT_FAIL_BG_PNG, 0, 0);
        addComponentUI(bg);
        Button b = new Button();
        b.setButtonBack("becomestrong1");
        b.setButtonPressedEffect("becomestrong2");
        b.setScale(false);
        b.setLocation(new Vec2(400, 295));
        addComponentUI(b);
        // Clears every window above ID 0 before opening UpdateStrengthWindow and making it the
        // current frame.
        b.addOnClickListener(new ButtonListener()
        {
            public void buttonOnClickAction(int buttonID, String strData)
            {
                close();
                Windows.getInstance().removeWindowsAboveID(0);
                UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
                Windows.getInstance().addWindows(usWindow);
                ManageWindow.getManageWindow().setCurrentFrame(usWindow);
            }
        });
    }

    // 获取战斗前我的武将经验信息
    public static void getBeforeFightHeroInfo()
    {
        // Clears the previous snapshot first, so an empty or null hero table leaves an empty list
        // rather than stale data; getHeroSimpleInfo then returns null and update() skips those
        // heroes until the final frame.
        vHeroSimpleInfoList.removeAllElements();
        if (Param.getInstance().hsRoleHero == null || Param.getInstance().hsRoleHero.isEmpty())
        {
            return;
        }
        Map<Integer, Hero> map = Param.getInstance().hsRoleHero;
        for (Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry<Integer, Hero> entry = iter.next();
            Hero hero = entry.getValue();
            if (hero != null)
            {
                HeroSimpleInfoPlayer heroInfo = new HeroSimpleInfoPlayer();
                // Stores getUseID() as the key; getHeroSimpleInfo compares it with the heroID from
                // the combat list, so both must name the same hero ID.
                heroInfo.userId = hero.rolePro.getUseID();
                heroInfo.iCurExp = hero.rolePro.getExp();
                heroInfo.level = hero.rolePro.getLevel();
                heroInfo.iMaxExp = hero.rolePro.getUpgradeNeedExp();
                vHeroSimpleInfoList.add(heroInfo);
            }
        }
    }

    /**
     * All touch handlers report the event as handled and do nothing else.
     */
    public boolean onTouchEventDown(MotionEvent event, float x, float y)
    {
        return true;
    }

    public boolean onTouchEventMove(MotionEvent event, float x, float y)
    {
        return true;
    }

    public boolean onTouchEventUp(MotionEvent event, float x, float y)
    {
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float x, float y)
    {
        return true;
    }

    /**
     * No resources of its own: zero to load, and loading reports success at once.
     */
    public int getResourceCount()
    {
        return 0;
    }

    public boolean loadResource(int iRadix)
    {
        return true;
    }

    /**
     * ready() only makes this the window shown in the current frame; components were built in the
     * constructor.
     */
    public void ready()
    {
        setCurrentFrameShowWindow(true);
    }

    public void onClick()
    {

    }

    /**
     * Draws nothing itself and reports success.
     */
    public boolean paint(Canvas c)
    {
        return true;
    }

    /**
     * Advances the reward animation by one step per call while the window is not closing;
     * iPlayCount is decremented even after it drops below 0.
     */
    public void update()
    {
        if (!getReadyClose())
        {
            super.update();
            // Counters show total minus (total / iAllStep) * iPlayCount, with integer division
            // first; for example, a reward of 95 gives 95 / 30 = 3, so the label starts at 95 − 90
            // = 5 and reaches 95 when iPlayCount is 0.
            if (iPlayCount >= 0)
            {
                if (tlMainExp != null)
                {
                    tlMainExp.setLabelText("" + (task.getRewardExp() - ((task.getRewardExp() / iAllStep) * iPlayCount)));
                }
                if (tlHeroExp != null)
                {
                    tlHeroExp.setLabelText("" + (task.getHeroExp() - ((task.getHeroExp() / iAllStep) * iPlayCount)));
                }
                if (tlMoney != null)
                {
                    tlMoney.setLabelText("" + (task.getRewardcoin() - ((task.getRewardcoin() / iAllStep) * iPlayCount)));
                }
                if (tlJungong != null)
                {
                    tlJungong.setLabelText("" + (task.getJunGong() - ((task.getJunGong() / iAllStep) * iPlayCount)));
                }
                if (tlSoul != null)
                {
                    tlSoul.setLabelText("" + (task.getAttackHun() - ((task.getAttackHun() / iAllStep) * iPlayCount)));
                }

                // Hero rows use a different formula, (heroExp * steps) / iAllStep, which
                // multiplies before dividing so small gains still move the bar.
                if (task.getHeroExp() > 0)
                {

                    if (vHeroIdList.size() > 0 && heroExpBarList != null)
                    {
                        // heroExpBarList is sized from vHeroIdList in addHeroInfoList, which runs
                        // only on a win with hero experience. The null check above guards
                        // against the arrays being null on a loss.
                        for (int i = 0; i < heroExpBarList.length; i++)
                        {
                        	NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK t = vHeroIdList.elementAt(i);
                            if (t != null)
                            {
                                Hero hero = (Hero) Param.getInstance().hsRoleHero.get(t.heroID);
                                if (hero != null)
                                {
                                    // Final frame: show the hero's current level and experience
                                    // from Param directly, whatever the snapshot says.
                                    if (iPlayCount == 0)
                                    {
                                        tlHeroLevelList[i].setLabelText("" + hero.rolePro.getLevel());
                                        tlHeroExpList[i].setLabelText(hero.rolePro.getExp() + "/" + hero.rolePro.getUpgradeNeedExp());
                                        heroExpBarList[i].setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());
                                    }
                                    else
                                    {
                                        HeroSimpleInfoPlayer temp = getHeroSimpleInfo(t.heroID);
                                        if (temp != null)
                                        {
                                            // Current level above the snapshot level means the
                                            // gain crossed a level boundary, so the bar is rebuilt
                                            // from the old values rather than counted back from
                                            // the new ones.
                                            if (hero.rolePro.getLevel() > temp.level) // 英雄升级
                                            {
                                                // Experience added so far; for example, hero exp 300
                                                // with iPlayCount 20 gives 300 * 10 / 30 = 100.
                                                int iExp = (task.getHeroExp() * (iAllStep - iPlayCount)) / iAllStep;
                                                // Example: snapshot 450/500 plus 100 gives 550,
                                                // which is not below 500, so the next branch shows
                                                // the new level with 50 out of the new level's
                                                // requirement.
                                                if ((temp.iCurExp + iExp) < temp.iMaxExp)
                                                {
                                                    tlHeroLevelList[i].setLabelText("" + temp.level);
                                                    tlHeroExpList[i]
                                                            .setLabelText((temp.iCurExp + iExp) + "/" + temp.iMaxExp);
                                                    heroExpBarList[i].setExpValue(temp.iCurExp + iExp,
                                                            temp.iMaxExp);
                                                }
                                                else
                                                {
                                                    // Shows the overflow past the old level's maximum
                                                    // against the new requirement; a gain spanning
                                                    // several levels still shows only the current level.
                                                    tlHeroLevelList[i].setLabelText("" + hero.rolePro.getLevel());
                                                    tlHeroExpList[i].setLabelText((temp.iCurExp + iExp - temp.iMaxExp)
                                                            + "/" + hero.rolePro.getUpgradeNeedExp());
                                                    heroExpBarList[i].setExpValue(temp.iCurExp + iExp - temp.iMaxExp,
                                                            hero.rolePro.getUpgradeNeedExp());

                                                }
                                            }
                                            else
                                            {
                                                tlHeroLevelList[i].setLabelText("" + temp.level);

                                                // No level change: count down from the current
                                                // experience by the portion not yet shown; for
                                                // example, exp 200, hero exp 300 and iPlayCount 15
                                                // give 200 − 150 = 50.
                                                if (hero.rolePro.getExp() - ((task.getHeroExp() * iPlayCount) / iAllStep) > 0)
                                                {
                                                    tlHeroExpList[i]
                                                            .setLabelText((hero.rolePro.getExp() - ((task.getHeroExp() * iPlayCount) / iAllStep))
                                                                    + "/"
                                                                    + hero.rolePro.getUpgradeNeedExp());
                                                    heroExpBarList[i]
                                                            .setExpValue(
                                                                    (hero.rolePro.getExp() - ((task.getHeroExp() * iPlayCount) / iAllStep)),
                                                                    hero.rolePro.getUpgradeNeedExp());
                                                }
                                                else
                                                {
                                                    // If subtracting would reach zero or below (for
                                                    // example exp 120 with 150 still to play), show the
                                                    // final value instead.
                                                    tlHeroExpList[i].setLabelText(hero.rolePro.getExp() + "/"
                                                            + hero.rolePro.getUpgradeNeedExp());
                                                    heroExpBarList[i].setExpValue(hero.rolePro.getExp(),
                                                            hero.rolePro.getUpgradeNeedExp());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // On the final frame the update dialog pops up unless a TaskFinishWindow with ID
                // 18 is open; close() runs the same check.
                if (iPlayCount == 0)
                {
                    if (!Windows.getInstance().isContains(18)
                            && (Param.getInstance().bGameUpdate && Param.getInstance().strUpdateTip != null))
                    {
                        PopSystemDialog.showDialog((byte) 1, null, Param.getInstance().strUpdateTip,
                                Param.getInstance().updateItemlist);
                    }
                }
            }
            iPlayCount--;
        }
    }

    // 按武将ID查找战斗前保存的经验信息
    private HeroSimpleInfoPlayer getHeroSimpleInfo(int idxHero)
    {
        // Linear search on userId; returns the first match, or null when the hero was not in the
        // snapshot.
        for (int i = 0; i < vHeroSimpleInfoList.size(); i++)
        {
            HeroSimpleInfoPlayer temp = vHeroSimpleInfoList.elementAt(i);
            if (temp.userId == idxHero)
            {
                return temp;
            }
        }
        return null;
    }

    /**
     * Background plate for one reward counter; the number label is placed at x + 90, y + 10 on top
     * of it.
     */
    private void addRewardNumBgButton(int iX, int iY)
    {
        Button b = new Button();
        b.setButtonBack("rewardnumbg");
        b.setScale(false);
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    private void playbackBackButton(int iX, int iY)
    {

        Button b = new Button();
        b.setButtonBack("fplayback1");
        b.setButtonPressedEffect("fplayback2");
        b.setScale(false);
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // 重播
                Windows.getInstance().removeWindows(36);
                // Replay: removes the window with ID 36, closes any open fight map with ID 2, then
                // creates a fresh NewFightMap with that same ID.
                if (Windows.getInstance().isContains(2))
                {
                    NewFightMap fightMap = (NewFightMap) Windows.getInstance().getWindowByID(2);
                    if (fightMap != null)
                    {
                        fightMap.close();
                    }
                }
                // Every setter reads data that Param kept from the last battle, so a replay shows
                // that battle and needs no new data from the server.
                NewFightMap fm = new NewFightMap(2, -1);
                fm.setFightBg(Param.getInstance().strAnu, Param.getInstance().strPng, "battlefield");
                fm.setEmbattleAttackerHero(Param.getInstance().tempHeroDetailList, Param.getInstance().tempHeroAddList);
                Vector<AttackLog> attackLogList = new Vector<AttackLog>();
                // Converts each cached combat log entry into an AttackLog; targets and HP changes
                // are comma-separated strings split into arrays.
                for (int i = 0; i < Param.getInstance().atkLog.size(); i++)
                {
                	NetCombat.UST_ATKLOG_COMBAT_NEWATTACK atkLogEntry = (NetCombat.UST_ATKLOG_COMBAT_NEWATTACK) (Param.getInstance().atkLog.get(i));
                    AttackLog aLog = new AttackLog();
                    aLog.boutNum = atkLogEntry.boutNum;
                    aLog.HeroIdAtk = atkLogEntry.HeroIdAtk;
                    aLog.atkType = atkLogEntry.atkType;
                    aLog.strAttackList = Common.parseStringBySeparator(atkLogEntry.heroIdTarget, ',');
                    aLog.strAddHpList = Common.parseStringBySeparator(atkLogEntry.addHpList, ',');
                    aLog.sleepTime = atkLogEntry.sleepTime;
                    aLog.skillanu = atkLogEntry.skillanu;
                    aLog.skillpng = atkLogEntry.skillpng;
                    aLog.skillrange = atkLogEntry.skillrange;
                    aLog.skillNameAnu = atkLogEntry.skillNameAnu;
                    aLog.skillNamePng = atkLogEntry.skillNamePng;
                    aLog.skillAttackStep = atkLogEntry.skillAttackStep;
                    aLog.soilderPropAnu = atkLogEntry.JobKezhiAnu;
                    aLog.soilderPropPng = atkLogEntry.JobKezhiPng;
                    aLog.nuqi = atkLogEntry.nuqi;
                    aLog.skilldis = atkLogEntry.skilldis;
                    aLog.skillNamePng1 = atkLogEntry.skillNamePng1;

                    attackLogList.add(aLog);
                }
                fm.setAttackLog(attackLogList);
                fm.setAttackResult(Param.getInstance().lastFightResult);
                fm.setHeroListId(Param.getInstance().fightHeroList);
                fm.setPlayerName(Param.getInstance().SelfName, Param.getInstance().TargetName);
                fm.setHeroGroupButton(Param.getInstance().yuanfenlist);
                // show and setPlayerStart come last, after the background, heroes, log, result,
                // names and group buttons are all set.
                fm.show(1);
                fm.setPlayerStart(true);

            }
        });
    }

    /**
     * The back button only calls close(), which carries all the follow-up window logic.
     */
    private void backButton(int iX, int iY)
    {

        Button b = new Button();
        b.setButtonBack("fback1");
        b.setButtonPressedEffect("fback2");
        b.setScale(false);
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            public void buttonOnClickAction(int buttonID, String strData)
            {
                close();
            }
        });
    }

    private void addRewardButton(int iX, int iY, String strImg)
    {
        Button button = new Button();
        button.setButtonBack(strImg);
        button.setScale(false);
        button.setLocation(new Vec2(iX, iY));
        addComponentUI(button);
    }

    private void fightRewardButton(int iX, int iY)
    {
        // No button at all when there is no reward item or its icon ID is not positive; the same
        // check guards the item name label.
        if (rewardItem != null && rewardItem.getIcon() > 0)
        {
            Button b = new Button();
            Bitmap bIcon = ResourcesPool.CreatBitmap(0, "" + rewardItem.getIcon(), "prop");
            b.setIcon(bIcon);
            // The background image name is "rheadbg" followed by the item's trait value, so each
            // trait needs a matching image.
            b.setButtonBack("rheadbg"+rewardItem.getTrait());
            b.setNum(rewardItem.getCount());
            b.setScale(false);
            b.setLocation(new Vec2(iX, iY));
            addComponentUI(b);
            // Opens ItemInfoWindow for the same rewardItem and makes it the current frame, stacked
            // over this window.
            b.addOnClickListener(new ButtonListener()
            {
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    ItemInfoWindow iWindow = new ItemInfoWindow(61, rewardItem, -1);
                    Windows.getInstance().addWindows(iWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                }
            });
        }
    }

    /**
     * 获取第一个武将的ID
     */
    public int getFirstHeroId()
    {
        // Returns the key of the first entry in Hashtable iteration order, which is not insertion
        // order, or -1 when the table is null or empty.
        int idx = -1;
        Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
        if (_heroList != null)
        {
            for (Iterator<Map.Entry<Integer, Hero>> iterator = _heroList.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry<Integer, Hero> entry = (Map.Entry<Integer, Hero>) iterator.next();
                idx = entry.getKey();
                break;
            }
        }
        return idx;
    }

    public void hideWindow()
    {

    }

    public void showWindow()
    {
        super.showWindow();
    }

    public void close()
    {
        // Closes the battle windows first so the follow-up windows below are added on top of the
        // remaining screens.
        Windows.getInstance().removeWindows(36);
        if (Windows.getInstance().isContains(2))
        {
            NewFightMap fightMap = (NewFightMap) Windows.getInstance().getWindowByID(2);
            if (fightMap != null)
            {
                fightMap.close();
            }
        }
        // The round info window, if open, gets fullStar called on it.
        RoundInfoWindow rWindow = (RoundInfoWindow) Windows.getInstance().getWindowByID(56);
        if (rWindow != null)
        {
            rWindow.fullStar();
        }

        // Shows only the first finished task per close and removes it from the task queue, the
        // everyday task queue and taskFinishedList; the rest wait for later calls.
        if (Param.taskFinishedList != null && Param.taskFinishedList.size() > 0)
        {
        	TaskFinishWindow taskUi = new TaskFinishWindow(18, Param.taskFinishedList.elementAt(0));
            Windows.getInstance().addWindows(taskUi);
            ManageWindow.getManageWindow().setCurrentFrame(taskUi);
            ResourceQueueManager.getInstance().delTask(Param.taskFinishedList.elementAt(0).getId());
            ResourceQueueManager.getInstance().delEverydayTask(Param.taskFinishedList.elementAt(0).getId());// 删除每日任务列表
            Param.taskFinishedList.removeElementAt(0);

        }
        // The guide dialog is shown only when no fight map (ID 2), no TaskFinishWindow (ID 18) and
        // no window with ID 33 is present.
        if (!Windows.getInstance().isContains(2) 
        		&& !Windows.getInstance().isContains(33)
        		&& !Windows.getInstance().isContains(18))
        {
            GuideDialog.showDialog();
        }
        // Update prompts and the dragon window wait while a task window is open, so they do not
        // cover it.
        if(!Windows.getInstance().isContains(18)){
        	if (Param.getInstance().bGameUpdate && Param.getInstance().strUpdateTip != null)
            {
            	PopSystemDialog.showDialog((byte)1, null, Param.getInstance().strUpdateTip, Param.getInstance().updateItemlist);         	
            }        	
        	// Reuses an existing DragonUpdateWindow and refreshes its two lists rather than
        	// stacking a second one.
        	if(Param.getInstance().bDrangonUpdate){
        		
        		DragonUpdateWindow duWindow = (DragonUpdateWindow) Windows.getInstance().getWindowByID(203);
				if (duWindow == null)
				{
					duWindow = new DragonUpdateWindow(203, Param.getInstance().iDrangonLevel);
					Windows.getInstance().addWindows(duWindow);
					ManageWindow.getManageWindow().setCurrentFrame(duWindow);
				}else {
					duWindow.updateItemKList();
					duWindow.updateRewardItemList();
				}
        	}
        }
        if (Param.getInstance().talkLoginList != null && Param.getInstance().talkLoginList.size() > 0)
		{
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLoginList.elementAt(0), '*');
			// The entry is removed before it is validated, so a malformed entry is dropped instead
			// of retried.
			Param.getInstance().talkLoginList.removeElementAt(0);
			// Needs six '*'-separated fields; fields 1, 2 and 5 go through Integer.parseInt, which
			// throws NumberFormatException if they are not numeric.
			if (strTalkList != null && strTalkList.length >= 6)
			{
				GuideDialog pd = new GuideDialog(94,
						strTalkList[0], strTalkList[3],
						strTalkList[4], Integer.parseInt(strTalkList[1]),
						Integer.parseInt(strTalkList[2]),
						0, Integer.parseInt(strTalkList[5]) );
				Windows.getInstance().addWindows(pd, 0);
				ManageWindow.getManageWindow().setCurrentFrame(pd);
			}
			
		}
        // Function-open info is skipped while a task window is open and is kept in Param for a
        // later close.
        if (Param.getInstance().iconInfo != null && !Windows.getInstance().isContains(18))
        {
            FuctionOpenWindow iWindow = new FuctionOpenWindow(93, Param.getInstance().iconInfo);
            Windows.getInstance().addWindows(iWindow);
            ManageWindow.getManageWindow().setCurrentFrame(iWindow);
            if (Param.getInstance().iconInfo.talk != null && Param.getInstance().iconInfo.talk.length() > 0)
            {
                // '#'-separated talk lines are appended to talkList and then shown through
                // GuideDialog.showDialog.
                String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().iconInfo.talk, '#');
                for (int i = 0; i < strTalkList.length; i++)
                {
                    Param.getInstance().talkList.add(strTalkList[i]);
                }
                GuideDialog.showDialog();
            }
            // Cleared after use so the function-open window appears only once per piece of info.
            Param.getInstance().iconInfo = null;
        }
    }

}
