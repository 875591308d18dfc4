/*
 * Runs the full-screen battle screen. It places cloned heroes on eighteen fixed slots, where slots
 * 0 to 8 are the first side and 9 to 17 the other, then replays a queue of attack logs as sprite
 * animations and moves both HP bars. The constructor is followed by setters for heroes, logs,
 * result and talk script, then show, and then setPlayerStart(true); until that flag is set, update
 * only animates the background. Each log passes through atkState 0 (queue animations), 1 (lists
 * play in turn: prop, skill name, play, hit or defence) and 2 (a timed pause), then leaves the
 * queue. When the queue is empty the screen opens a reward window or a guide dialog, or closes
 * itself. The role list and both speed flags are static, so they outlive a single screen.
 */
package com.torvanex.game.ui.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.AddHeroTalk;
import com.torvanex.game.object.AddHeroTalkOperate;
import com.torvanex.game.object.AttackLog;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.FightResultObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.AttackAnimation;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SkillNameAnimation;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.FightDialog;
import com.torvanex.game.ui.custom.FightResultRewardWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.HeroGroupWindow;
import com.torvanex.game.ui.custom.HeroInfoWindow;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 战斗界面
 * 
 */
public class NewFightMap extends ParentWindow {

	// 存储移动单位对象
	public static Vector<SuperRole> drawroleList = new Vector<SuperRole>();

	// 对象在屏幕上出现的位置信息
	public static int[][] iHeroPosition = {
			// 攻击方
			{ 508, 400 }, { 457, 476 }, { 390, 570 }, { 356, 400 },
			{ 306, 476 }, { 242, 570 }, { 202, 400 }, { 154, 476 },
			{ 88, 570 },

			// 防守方
			{ 770, 400 }, { 820, 476 }, { 885, 570 }, { 920, 400 },
			{ 970, 476 }, { 1035, 570 }, { 1070, 400 }, { 1122, 476 },
			{ 1187, 570 } };

	// 二倍速开关
	public static boolean bQuickSpeed = false;
	// 武将攻击速度
	public static int iFightAddSpeed = 1;

	/**
	 * Speed toggle made by quickSecondFight in the constructor; setAttackResult later switches its
	 * focus by the result value.
	 */
	public Button bAddSpeed;

	/**
	 * Background sprite set by setFightBg; paint draws it first, so everything else lies on top of
	 * it.
	 */
	private QSprite spriteBg;

	/**
	 * Heroes handed to setEmbattleAttackerHero; each is cloned before it joins drawroleList, so
	 * these originals are never drawn.
	 */
	private List<Hero> heroDetailList;

	/**
	 * Queue of logs to replay; its head is read into cAttackLog and removed only when that log's
	 * pause ends, and the skip button empties it.
	 */
	private Vector<AttackLog> attackLogList;

	/**
	 * Log playing now, or null between logs; its atkState field selects the stage update runs.
	 */
	private AttackLog cAttackLog;

	// 是否可以开始播放战斗动画
	private boolean bFightStart = false;

	// 是否可以进行攻击播放
	private boolean bFightPlay;

	// 角色攻击信息
	public ArrayList<AttackAnimation> playAnimationList = new ArrayList<AttackAnimation>();
	/**
	 * Hit animations, one per target, built by addSkillAnimation once the play list drains; their
	 * frames apply damage through excuteFight.
	 */
	public ArrayList<AttackAnimation> attackAnimationList = new ArrayList<AttackAnimation>();
	// 防守状态信息
	public ArrayList<AttackAnimation> defAnimationList = new ArrayList<AttackAnimation>();

	// 角色技能名称
	private ArrayList<SkillNameAnimation> skillNameAnimationList = new ArrayList<SkillNameAnimation>();
	// 角色道具信息
	private ArrayList<AttackAnimation> soilderPropAnimationList = new ArrayList<AttackAnimation>();

	/**
	 * Time in milliseconds when the last hit animation ended; the atkState 2 pause is measured
	 * from it, and it returns to 0 when the log is dropped.
	 */
	private long lPlayTime;

	// 自己角色总生命
	private int iMyTotelHp;
	// 自己角色当前生命
	private int iMyCurHp;
	// 敌人角色总生命
	private int iEnemyTotelHp;
	// 敌人角色当前生命
	private int iEnemyCurHp;

	// 跳过战斗动画的权限标识，-1 表示可跳过
	public int jumpAttack;

	/**
	 * Painted frames of screen shake left; update sets it to 5 and paint counts it down.
	 */
	private int iTransTime = 0;

	/**
	 * Shake offset in pixels; paint shifts the canvas by it and flips its sign on each shaken
	 * frame, so the view swings between +5 and -5.
	 */
	private int iTransX;

	/**
	 * Soldier list passed to the reward window when the fight ends.
	 */
	private List<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK> heroList;

	/**
	 * Combo entries whose type is 0; each left-side button carries its index in this list as its
	 * data string.
	 */
	private List<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK> myHeroGroup = new ArrayList<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK>();

	/**
	 * Combo entries of any other type, shown as buttons on the right edge.
	 */
	private List<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK> emenyHeroGroup = new ArrayList<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK>();

	// 角色框宽度
	private int iFormationW = 140;

	// 角色框高度
	private int iFormationH = 130;

	/**
	 * Talk script parsed by addHeroTalkList; checkAddHero only ever looks at the head entry.
	 */
	private Vector<AddHeroTalk> vAddTalk = new Vector<AddHeroTalk>();

	/**
	 * Fight result; a resultValue of 0 or more leads to the reward window at the end, and anything
	 * else leads to the talk or close path.
	 */
	private FightResultObject fro;

	/**
	 * Intro animation; playback waits until it reports done, and it covers the field only while
	 * window 2 is on top.
	 */
	private QSprite spriteFightStartAni;

	/**
	 * Overlay frame drawn above the background and beneath the roles.
	 */
	private QSprite spriteFightUiAni;

	/**
	 * HP bar for slots 0 to 8, fed from iMyCurHp and iMyTotelHp.
	 */
	private FightExpBar myHpExp;
	/**
	 * HP bar for slots 9 to 17, fed from iEnemyCurHp and iEnemyTotelHp.
	 */
	private FightExpBar enemyHpExp;

	/**
	 * Shows the bout number of the log most recently taken into cAttackLog.
	 */
	private TextImageLabel tlRoundCount;

	/**
	 * Builds a screen that takes over the display: it frees the main city memory and every open
	 * window first, and close reloads those windows later. A jump value of -2 or less leaves out
	 * the skip button, while the speed button is always added. The HP bars and the round label go
	 * at fixed screen points.
	 */
	public NewFightMap(int idWindow, int iJumpAttack) {
		super(idWindow);
		bFullScreen = true;
		// Window 0 is cast to the main city screen; when it exists, its memory is released before
		// the battle sprites load.
		MajorCityMap _map = (MajorCityMap) (Windows.getInstance()
				.getWindowByID(0));
		if (_map != null)
			_map.releaseMajorCityMemory();
		ManageWindow.getManageWindow().removeAllAniList();
		Windows.getInstance().releaseAllWindows();
		this.jumpAttack = iJumpAttack;

		if (iJumpAttack > -2) {
			// The skip button sits left of the speed button on the same row (x 533 and 640, y
			// 625).
			quickFight(533, 625);
		}

		quickSecondFight(640, 625);

		setLevelComponent(false);
		iTransX = 5;
		spriteFightStartAni = ResourcesPool.CreatQsprite(
				2, "fightstartani",
				AnimationConfig.FIGHT_START_BG_PNG, "ui_menu");
		if (spriteFightStartAni != null) {
			spriteFightStartAni.setAnimation(0);
			spriteFightStartAni.setLoopOffset(0);
		}

		spriteFightUiAni = ResourcesPool.CreatQsprite(2,
				"fightui", AnimationConfig.FIGHT_UI_BG_PNG,
				"ui_menu");
		if (spriteFightUiAni != null) {
			spriteFightUiAni.setAnimation(0);
		}

		myHpExp = new FightExpBar(null, "fighthpvalue", 300, 18, false);
		this.addComponentUI(myHpExp);

		enemyHpExp = new FightExpBar(null, "fighthpvalue", 0, 0, 740, 18);
		this.addComponentUI(enemyHpExp);

		tlRoundCount = new TextImageLabel(1, 640, 27, "roundnum");
		tlRoundCount.setBottom(true);
		addComponentUI(tlRoundCount);

		// Battle music plays only when Sound.iSetting is 0; close switches back to city music
		// under the same test.
		if (Sound.iSetting == 0) {
			Common.playMusic("fight.mp3");
		}
	}

	/** 显示界面 */
	public void show(int iReturnServer) {
		// Puts the screen on top and makes it current; playback still waits for
		// setPlayerStart(true).
		Windows.getInstance().addWindows(this);
		ManageWindow.getManageWindow().setCurrentFrame(this);
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Parses a talk script into vAddTalk. Entries are split by '~', and each is
	 * "bout;attackerId@ops", with ops split by '$' into "heroId%text" pairs. For example
	 * "3;5@5%-1$7%x" gives one entry for bout 3 and attacker 5, with two ops: show hero 5 with no
	 * dialog, then show hero 7 with text x. A null string, or a null '~' split, adds nothing, and
	 * a non-numeric id makes Integer.parseInt throw.
	 */
	public void addHeroTalkList(String strAddTalk) {
		if (strAddTalk == null)
			return;
		String[] strTalkList = Common.parseStringBySeparator(strAddTalk, '~');
		if (strTalkList == null) {
			return;
		}
		for (int i = 0; i < strTalkList.length; i++) {
			AddHeroTalk aht = new AddHeroTalk();
			String[] content = Common.parseStringBySeparator(strTalkList[i],
					'@');
			String[] heroInfo = Common.parseStringBySeparator(content[0], ';');
			aht.iBoutNum = Integer.parseInt(heroInfo[0]);
			aht.idAddHero = Integer.parseInt(heroInfo[1]);

			String[] strOperate = Common.parseStringBySeparator(content[1],
					'$');
			for (int j = 0; j < strOperate.length; j++) {
				AddHeroTalkOperate o = new AddHeroTalkOperate();
				String[] t = Common.parseStringBySeparator(strOperate[j], '%');
				o.idHero = Integer.parseInt(t[0]);
				o.strTalk = t[1];
				aht.vOperate.add(o);
			}
			vAddTalk.add(aht);
		}
	}

	/**
	 * Playback gate: while it is false, update moves neither roles nor logs.
	 */
	public void setPlayerStart(boolean bFightStart) {
		this.bFightStart = bFightStart;
	}

	public boolean getPlayerStart() {
		return bFightStart;
	}

	/**
	 * Keeps the caller's vector itself, not a copy, so playback and the skip button remove entries
	 * from the caller's list.
	 */
	public void setAttackLog(Vector<AttackLog> attackLogList) {
		this.attackLogList = attackLogList;
	}

	/** 设置敌我双方名称 */
	public void setPlayerName(String myName, String enemyName) {
		// Name labels sit either side of the screen centre, at x 475 and 795.
		addComponentUI(new TextLabel(myName, 475, 40, 250, 80, -1,
				18, 17));
		addComponentUI(new TextLabel(enemyName, 795, 40, 250, 80, -1,
				18, 17));
	}

	/** 设置双方英雄组合按钮 */
	public void setHeroGroupButton(List<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK> yuanfenlist) {
		// Splits the combo list by type, then adds one icon button per held entry. Buttons are
		// stacked 60 pixels apart from y 215, at x 5 for type 0 and at x 1215 for the rest.
		int t_iX = 5;
		int t_iY = 215;
		int t_iH = 60;

		for (int i = 0; i < yuanfenlist.size(); i++) {
			NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK t = yuanfenlist.get(i);
			if (t.type == 0) {
				myHeroGroup.add(t);
			} else {
				emenyHeroGroup.add(t);
			}
		}

		for (int i = 0; i < myHeroGroup.size(); i++) {
			Button b = new Button();
			b.setFocus(true);
			b.setScale(false);
			Bitmap bitmap = ResourcesPool.CreatBitmap(
					2, myHeroGroup.get(i).icon + "",
					"prop");
			b.setButtonBack(bitmap);
			b.setData(i + "");
			b.setLocation(new Vec2(t_iX, i * t_iH + t_iY));
			addComponentUI(b);

			b.addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The data string is the button's index; a click opens window 212 beside it at
					// y = idx*60 + 185, so idx 2 gives y 305.
					int idx = Integer.parseInt(strData);
					if (idx < myHeroGroup.size()) {
						HeroGroupWindow window = new HeroGroupWindow(
								212, 2, 65,
								idx * 60 + 215 - 30, myHeroGroup.get(idx));
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}

			});
		}

		t_iX = 1215;

		for (int i = 0; i < emenyHeroGroup.size(); i++) {
			Button b = new Button();
			b.setFocus(true);
			b.setScale(false);
			Bitmap bitmap = ResourcesPool.CreatBitmap(
					2, emenyHeroGroup.get(i).icon + "",
					"prop");
			b.setButtonBack(bitmap);
			b.setLocation(new Vec2(t_iX, i * t_iH + t_iY));
			b.setData(i + "");
			addComponentUI(b);

			b.addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {

					int idx = Integer.parseInt(strData);
					if (idx < emenyHeroGroup.size()) {
						// Same popup for right-side entries, placed at x 945.
						HeroGroupWindow window = new HeroGroupWindow(
								212, 1, 945,
								idx * 60 + 215 - 30, emenyHeroGroup.get(idx));
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}

			});
		}
	}

	/** 设置攻击结果 */
	public void setAttackResult(FightResultObject fro2) {
		// A resultValue of 0 or more gives the speed button focus, and a negative one takes it
		// away.
		fro = fro2;
		if (fro2.resultValue >= 0) {
			if (bAddSpeed != null) {
				bAddSpeed.setFocus(true);
			}
		} else {
			if (bAddSpeed != null) {
				bAddSpeed.setFocus(false);
			}
		}
	}

	/** 设置参战英雄 */
	public void setEmbattleAttackerHero(List<Hero> heroDetailList,
			List<NetCombat.UST_HIDDENHERO_COMBAT_NEWATTACK> heroId) {
		// Clones each hero, puts the clone on the slot its useID names and adds its current HP to
		// its side's total, so both bars start full. Heroes whose useID is listed in heroId start
		// hidden, and checkAddHero shows them later. A null clone ends the method at once, before
		// the totals reach the bars. Each hero also costs a 100 ms sleep on the calling thread.
		this.heroDetailList = heroDetailList;
		// 添加参战角色
		for (int i = 0; i < this.heroDetailList.size(); i++) {
			Hero role = this.heroDetailList.get(i);
			role = role.cloneHeroBaseData(false);
			if (drawroleList == null) {
				drawroleList = new Vector<SuperRole>();
			}

			if (role == null) {
				return;
			}

			// useID indexes iHeroPosition, so it must lie between 0 and 17; below 9 counts as the
			// first side everywhere in this class.
			role.rolePro.setScreenX(iHeroPosition[role.rolePro.getUseID()][0]);
			role.rolePro.setScreenY(iHeroPosition[role.rolePro.getUseID()][1]);
			role.rolePro.setLocation(2);
			// Applies the current speed at once: addSpeed gets 1 under double speed and 0 at
			// normal speed.
			role.addSpeed(iFightAddSpeed - 1);
			// Facing 1 for the first side and 0 for the other, in action state 0, the state an
			// attacker returns to after its pause.
			role.setAction(
					role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
							: (byte) 0, (byte) 0);
			if (role.rolePro.getUseID() < iHeroPosition.length / 2) {
				iMyTotelHp += (role.rolePro.getCurrentHP());
			} else {
				iEnemyTotelHp += (role.rolePro.getCurrentHP());
			}

			// Vector.contains goes by equals, so a clone equal to one already listed is not added
			// twice.
			if (!drawroleList.contains(role)) {
				drawroleList.add(role);
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		iEnemyCurHp = iEnemyTotelHp;
		iMyCurHp = iMyTotelHp;
		if (myHpExp != null) {
			myHpExp.setExpValue(iMyCurHp, iMyTotelHp);
		}

		if (enemyHpExp != null) {
			enemyHpExp.setExpValue(iEnemyCurHp, iEnemyTotelHp);
		}

		// A hidden hero keeps its slot and still counts toward its side's HP total; only its
		// drawing is turned off.
		if (heroId != null && heroId.size() > 0 && drawroleList != null
				&& drawroleList.size() > 0) {
			for (int i = 0; i < heroId.size(); i++) {
				NetCombat.UST_HIDDENHERO_COMBAT_NEWATTACK id = heroId.get(i);
				for (int j = 0; j < drawroleList.size(); j++) {
					Hero role = (Hero) drawroleList.elementAt(j);
					if (role.rolePro.getUseID() == id.nIndex) {
						role.setDraw(false);
						break;
					}
				}
			}
		}
	}

	/**
	 * Draws the background, the overlay and the roles in depth order, then at most one group of
	 * effects, picked in the order update plays them: prop, skill names, then play, hit or
	 * defence. Effects are drawn only under windows 2 and 212, and are held back while a role
	 * waits in state 7. Returns true only when the play, hit or defence branch ran.
	 */
	public boolean paint(Canvas g) {
		if (g == null) {
			return false;
		}
		boolean bDrawn = false;
		// A shaken frame shifts the whole canvas by iTransX before anything is drawn; the shift is
		// undone further down.
		if (iTransTime > 0) {
			iTransTime--;
			g.translate(iTransX, 0);
		}

		if (spriteBg != null) {
			spriteBg.drawAnimation(g, 0, 0);
		}

		if (spriteFightUiAni != null) {
			spriteFightUiAni.drawAnimation(g, 0, 0);
		}

		boolean bRoleActionDone = false;
		// 绘制角色
		adjustRoleOrder(drawroleList);
		if (drawroleList != null && !drawroleList.isEmpty()) {
			for (int i = 0; i < drawroleList.size(); i++) {
				SuperRole _soldier = (SuperRole) drawroleList.get(i);
				if (_soldier != null) {
					_soldier.drawModel(g);

					// At normal speed, a role in state 7 before frame 3 suppresses this frame's
					// effects, the same test update uses to hold the next stage.
					if (!bQuickSpeed
							&& _soldier.getActionState() == 7
							&& _soldier.sprInstance.getCurrentFrame() < 3) {
						bRoleActionDone = true;
					}
				}
			}
		}

		// 绘制攻击列表
		if (!bRoleActionDone
				&& (Windows.getInstance().getCurrentWindowID() == 2 || Windows
						.getInstance().getCurrentWindowID() == 212)) {
			if (soilderPropAnimationList != null
					&& !soilderPropAnimationList.isEmpty()) {
				for (int i = 0; i < soilderPropAnimationList.size(); i++) {
					AttackAnimation _animation = (AttackAnimation) soilderPropAnimationList
							.get(i);
					if (_animation != null) {
						_animation.drawSkill(g);
					}
				}
			} else {
				if (skillNameAnimationList != null
						&& !skillNameAnimationList.isEmpty()) {

					if (cAttackLog != null && cAttackLog.skillNameAnu > 0) {
						// A log with a skill name animation dims the field with half-transparent
						// black before the names are drawn.
						g.drawColor(0x88000000);
					}

					for (int i = 0; i < skillNameAnimationList.size(); i++) {
						SkillNameAnimation _animation = (SkillNameAnimation) skillNameAnimationList
								.get(i);
						if (_animation != null) {
							_animation.drawSkill(g);
						}
					}
				} else {

					if (playAnimationList != null
							&& !playAnimationList.isEmpty()) {
						for (int i = 0; i < playAnimationList.size(); i++) {
							AttackAnimation _animation = (AttackAnimation) playAnimationList
									.get(i);
							if (_animation != null
									&& _animation.getSkillQsprite() != null) {
								_animation.drawSkill(g);
							}
						}
					} else if (attackAnimationList != null
							&& !attackAnimationList.isEmpty()) {
						for (int i = 0; i < attackAnimationList.size(); i++) {
							AttackAnimation _animation = (AttackAnimation) attackAnimationList
									.get(i);
							if (_animation != null
									&& _animation.getSkillQsprite() != null) {
								_animation.drawSkill(g);
							}
						}
					} else if (defAnimationList != null
							&& !defAnimationList.isEmpty()) {
						for (int i = 0; i < defAnimationList.size(); i++) {
							AttackAnimation _animation = (AttackAnimation) defAnimationList
									.get(i);
							if (_animation != null
									&& _animation.getSkillQsprite() != null) {
								_animation.drawSkill(g);
							}
						}
					}

					// Undoes the shift and flips its sign, so the next shaken frame moves the
					// other way; this happens only in this branch.
					if (iTransTime > 0) {
						g.translate(-iTransX, 0);
						iTransX = -iTransX;
					}

					// The intro covers the field only while the fight screen itself is on top, not
					// under its popups.
					if (spriteFightStartAni != null
							&& !spriteFightStartAni.bActionDone()
							&& Windows.getInstance().getCurrentWindowID() == 2) {
						spriteFightStartAni.drawAnimation(g, 0, 0);
					}
					bDrawn = true;
				}
			}
		}
		return bDrawn;
	}

	/** 快速跳过战斗动画 */
	public void quickFight(int iX, int iY) {
		// Adds the skip button at (iX, iY). With jumpAttack -1, a click during playback clears the
		// current log, every animation list and the queue, so the next update finds all of them
		// empty and runs the end-of-fight path; before playback starts the click does nothing. Any
		// other jumpAttack value only posts a system message built from that number.
		Button b = new Button();
		b.setFocus(true);
		b.setScale(false);
		b.setButtonBack("quickoverfight1");
		b.setButtonPressedEffect("quickoverfight2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				if (jumpAttack == -1) {
					if (bFightPlay) {
						cAttackLog = null;
						attackAnimationList.clear();
						playAnimationList.clear();
						defAnimationList.clear();
						skillNameAnimationList.clear();
						soilderPropAnimationList.clear();
						attackLogList.removeAllElements();
					}
				} else {
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent("VIP" + jumpAttack + "可跳过动画");
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(
							cMessage);
				}
			}

		});

	}

	/** 二倍速作战 */
	public void quickSecondFight(int iX, int iY) {
		// Adds the speed toggle, drawn to match the static bQuickSpeed so the choice carries into
		// the next fight. A click reads the first quickList entry with rtype 1: a value of 1
		// allows the toggle, any other value posts that entry's msg, and with no such entry the
		// click does nothing.
		bAddSpeed = new Button();
		bAddSpeed.setFocus(true);
		bAddSpeed.setScale(false);
		if (bQuickSpeed) {
			bAddSpeed.setButtonBack("secondspeed");
			bAddSpeed.setButtonPressedEffect("secondspeedp");
		} else {
			bAddSpeed.setButtonBack("normalspeed");
			bAddSpeed.setButtonPressedEffect("normalspeedp");
		}
		bAddSpeed.setLocation(new Vec2(iX, iY));
		addComponentUI(bAddSpeed);

		bAddSpeed.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				boolean bOpenSpeed = false;
				NetSystem.UST_QUICKLIST_SYSTEM_FIGHTQUICK temp = null;
				if (Param.getInstance().quickList != null) {
					for (int i = 0; i < Param.getInstance().quickList.size(); i++) {
						if (Param.getInstance().quickList.get(i).rtype == 1) {
							temp = Param.getInstance().quickList.get(i);
							if (temp.value == 1) {
								bOpenSpeed = true;
							}
							break;
						}
					}
				}

				if (bOpenSpeed) {
					if (!bQuickSpeed) {
						bQuickSpeed = true;
						iFightAddSpeed = 2;
						bAddSpeed.setButtonBack("secondspeed");
						bAddSpeed.setButtonPressedEffect("secondspeedp");
					} else {
						bAddSpeed.setButtonBack("normalspeed");
						bAddSpeed.setButtonPressedEffect("normalspeedp");
						bQuickSpeed = false;
						iFightAddSpeed = 1;
					}

					// Re-applies the new speed to every role on the field, keeping each role's
					// facing and current action state.
					if (drawroleList != null && !drawroleList.isEmpty()) {
						for (int i = 0; i < drawroleList.size(); i++) {
							Hero _soldier = (Hero) drawroleList.get(i);
							if (_soldier != null) {
								_soldier.addSpeed(iFightAddSpeed - 1);
								_soldier.setAction(
										_soldier.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
												: (byte) 0,
										_soldier.getActionState());
							}
						}
					}
				} else {
					if (temp != null) {
						ChatMessage cMessage = new ChatMessage();
						cMessage.setChatMessageContent(temp.msg);
						cMessage.setMoveDirect(1);
						ResourceQueueManager.getInstance()
								.addSystemtMessageList(cMessage);
					}
				}
			}
		});

	}

	/** 小兵使用道具 */
	public void soilderPropFight(int iX, int iY) {
		// Adds a bare soldier prop button at (iX, iY); no click listener is attached to it here.
		Button b = new Button();
		b.setFocus(true);
		b.setScale(false);
		b.setButtonBack("soilderprop");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * Advances one tick. Roles update whenever bFightStart is set, but log playback runs only
	 * while window 2, 212 or 238 is on top, so the fight continues under the combo and hero info
	 * popups and waits under any other window. Each tick does one stage step for cAttackLog, then
	 * advances only the first non-empty animation list, so the lists play one after another.
	 */
	public void update() {
		super.update();

		if (spriteBg != null) {
			spriteBg.update();
		}
		if (bFightStart) {
			// Checked before each role's own update, so it reflects the frame drawn last tick.
			boolean bRoleActionDone = false;
			// 更新角色
			if (drawroleList != null && !drawroleList.isEmpty()) {
				for (int i = 0; i < drawroleList.size(); i++) {
					SuperRole _soldier = (SuperRole) drawroleList.get(i);
					if (_soldier != null) {
						if (_soldier.getActionState() == 7
								&& _soldier.sprInstance
										.getCurrentFrame() < 3) {
							bRoleActionDone = true;
						}
						_soldier.update();
					}
				}
			}

			// 播放战斗进度
			if ((Windows.getInstance().getCurrentWindowID() == 2
					|| Windows.getInstance().getCurrentWindowID() == 212 || Windows
					.getInstance().getCurrentWindowID() == 238)) {

				if (spriteFightUiAni != null) {
					spriteFightUiAni.update();
				}

				if (spriteFightStartAni != null) {
					spriteFightStartAni.update();
					// Once the intro ends, playback opens and the intro's memory is freed.
					if (spriteFightStartAni.bActionDone()) {
						bFightPlay = true;
						spriteFightStartAni.releaseMemory();
					}
				}

				// 木有战斗
				if (!bFightPlay)
					return;

				// 等待前一人攻击动画播放完毕
				if (bRoleActionDone && !bQuickSpeed)
					return;

				// Takes the head log without removing it; with an empty queue nothing is taken and
				// the end check below decides.
				if (cAttackLog == null) {
					if (attackLogList.size() > 0) {
						cAttackLog = attackLogList.elementAt(0);
						if (tlRoundCount != null) {
							tlRoundCount.setLabelText(cAttackLog.boutNum + "");
						}
					}
				} else if (cAttackLog.atkState == 0) {
					cAttackLog.atkState = 1;
					for (int i = 0; i < drawroleList.size(); i++) {
						SuperRole role = (SuperRole) drawroleList.get(i);

						if (role.rolePro.getUseID() == cAttackLog.HeroIdAtk) {
							role.rolePro.setNuQi(cAttackLog.nuqi);
							if (cAttackLog.skillNamePng1 != null
									&& !cAttackLog.skillNamePng1.equals("")) {
								SkillNameAnimation skillNameAnimation = new SkillNameAnimation();
								skillNameAnimation.setRoleImg(role.rolePro
										.getBigIconId());
								skillNameAnimation
										.setSkillName(cAttackLog.skillNamePng1);
								skillNameAnimationList.add(skillNameAnimation);
							}
						}

						// strAttackList holds five fields per target: useID, attack type ("1" also
						// means shake), HP change, a flag that sets action 9 when it is 1, and the
						// new nuqi. The division drops a partial group, so 12 fields give 2
						// targets.
						if (cAttackLog != null
								&& cAttackLog.strAttackList != null) {
							for (int j = 0; j < cAttackLog.strAttackList.length / 5; j++) {
								int id = Integer
										.parseInt(cAttackLog.strAttackList[j * 5]);

								// With a skill name animation and skilldis 2, each target gets a
								// play animation placed on the attacker's slot, and the attacker
								// does not move.
								if (role != null
										&& role.rolePro.getUseID() == id
										&& cAttackLog.skillNameAnu > 0
										&& cAttackLog.skilldis == 2) {
									AttackAnimation playAnimation = new AttackAnimation();
									playAnimation.addResource(
											cAttackLog.skillNameAnu,
											cAttackLog.skillNamePng);
									playAnimation
											.setDrawPositon(
													iHeroPosition[cAttackLog.HeroIdAtk][0],
													iHeroPosition[cAttackLog.HeroIdAtk][1]);
									// Action is (iFightAddSpeed-1)*2 plus 1 for the first side: 1
									// or 0 at normal speed, 3 or 2 at double speed.
									playAnimation
											.setAction(role.rolePro.getUseID() < iHeroPosition.length / 2 ? (iFightAddSpeed - 1) * 2 + 1
													: (iFightAddSpeed - 1) * 2 + 0);
									playAnimationList.add(playAnimation);
								}
							}
						}

						int id;
						// Otherwise the attacker jumps to its first target: 105 pixels short of it
						// for the first side, 105 past it for the other. A first-side attacker
						// hitting slot 9 (x 770) lands at x 665.
						if (role != null
								&& cAttackLog != null
								&& (cAttackLog.skillNameAnu <= 0 || cAttackLog.skilldis == 1)
								&& role.rolePro.getUseID() == cAttackLog.HeroIdAtk) {
							id = Integer
									.parseInt(cAttackLog.strAttackList[0]);
							if (role.rolePro.getUseID() < iHeroPosition.length / 2) {
								role.rolePro
										.setJumpX(iHeroPosition[id][0] - 105);
							} else {
								role.rolePro
										.setJumpX(iHeroPosition[id][0] + 105);
							}
							role.rolePro.setJumpY(iHeroPosition[id][1]);

							// With no prop animation the attack pose starts now (3 for unit type
							// 2, 7 for others); with one, the pose waits until the prop animation
							// ends.
							if (cAttackLog.soilderPropAnu == 0) {
								if (role.rolePro.getUnittype() == 2) {
									role.setAction(
											role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
													: (byte) 0, (byte) 3);
								} else {
									role.setAction(
											role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
													: (byte) 0, (byte) 7);
								}
							}

							// Unit type 2 plays its prop at its own screen point and gets no job
							// animation; other units play prop and job animation on their slot.
							if (role.rolePro.getUnittype() == 2) {
								if (cAttackLog.soilderPropAnu > 0) {
									AttackAnimation skillNameAnimation = new AttackAnimation();
									skillNameAnimation.addResource(
											cAttackLog.soilderPropAnu,
											cAttackLog.soilderPropPng);
									skillNameAnimation.setDrawPositon(
											(int) role.rolePro.getScreenX(),
											(int) role.rolePro.getScreenY());
									skillNameAnimation.setAction(0);
									soilderPropAnimationList
											.add(skillNameAnimation);
								}
							} else {
								if (cAttackLog.soilderPropAnu > 0) {
									AttackAnimation skillNameAnimation = new AttackAnimation();
									skillNameAnimation.addResource(
											cAttackLog.soilderPropAnu,
											cAttackLog.soilderPropPng);
									skillNameAnimation.setDrawPositon(
											iHeroPosition[cAttackLog.HeroIdAtk][0],
											iHeroPosition[cAttackLog.HeroIdAtk][1]);
									skillNameAnimation.setAction(0);
									soilderPropAnimationList
											.add(skillNameAnimation);
								}
								AttackAnimation playAnimation = new AttackAnimation();
								playAnimation.addResource(
										Integer.parseInt(role.rolePro
												.getJobAnu()),
										role.rolePro.getJobPng());
								playAnimation.setDrawPositon(
										iHeroPosition[cAttackLog.HeroIdAtk][0],
										iHeroPosition[cAttackLog.HeroIdAtk][1]);
								playAnimation
										.setAction(role.rolePro.getUseID() < iHeroPosition.length / 2 ? (iFightAddSpeed - 1) * 2 + 1
												: (iFightAddSpeed - 1) * 2 + 0);
								playAnimationList.add(playAnimation);
							}
						}
					}
				} else if (cAttackLog.atkState == 2 && lPlayTime > 0) {
					if (bQuickSpeed) {
						if (System.currentTimeMillis() - lPlayTime > cAttackLog.sleepTime * 1000
								/ (iFightAddSpeed + 1)) {
							for (int i = 0; i < drawroleList.size(); i++) {
								SuperRole role = (SuperRole) drawroleList.get(i);
								// The attacker goes back to its own slot in state 0.
								if (role != null
										&& role.rolePro.getUseID() == cAttackLog.HeroIdAtk) {
									role.setAction(
											role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
													: (byte) 0, (byte) 0);
									role.rolePro
											.setScreenX(iHeroPosition[role.rolePro
													.getUseID()][0]);
									role.rolePro
											.setScreenY(iHeroPosition[role.rolePro
													.getUseID()][1]);
								}

								if (role.geteffectProperty().getEffectHp() <= 0) {
									role.setAliveRole();
								}
							}

							// A true result keeps this log for another tick, so the remaining talk
							// ops run before the next log begins.
							if (!checkAddHero()) {
								cAttackLog = null;
								attackLogList.removeElementAt(0);
								lPlayTime = 0;
							}
						}
					} else {
						if (System.currentTimeMillis() - lPlayTime > cAttackLog.sleepTime * 1000 / 2) {
							for (int i = 0; i < drawroleList.size(); i++) {
								SuperRole role = (SuperRole) drawroleList.get(i);
								if (role != null
										&& role.rolePro.getUseID() == cAttackLog.HeroIdAtk) {
									role.setAction(
											role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
													: (byte) 0, (byte) 0);
									role.rolePro
											.setScreenX(iHeroPosition[role.rolePro
													.getUseID()][0]);
									role.rolePro
											.setScreenY(iHeroPosition[role.rolePro
													.getUseID()][1]);
								}

								if (role.geteffectProperty().getEffectHp() <= 0) {
									role.setAliveRole();
								}
							}
							if (!checkAddHero()) {
								cAttackLog = null;
								attackLogList.removeElementAt(0);
								lPlayTime = 0;
							}
						}

					}

				}

				// Prop animations come first; while any remain, the other lists do not advance.
				if (soilderPropAnimationList != null
						&& !soilderPropAnimationList.isEmpty()) {
					for (int i = 0; i < soilderPropAnimationList.size(); i++) {
						AttackAnimation _animation = (AttackAnimation) soilderPropAnimationList
								.get(i);
						if (_animation != null) {
							_animation.updateSkill();
							if (_animation.checkSpriteDone()) {
								// A finished prop animation starts the attacker's attack pose,
								// which stage 0 held back.
								soilderPropAnimationList.remove(i);
								for (int j = 0; j < drawroleList.size(); j++) {
									SuperRole role = (SuperRole) drawroleList.get(j);
									if (role != null
											&& role.rolePro.getUseID() == cAttackLog.HeroIdAtk) {
										if (role.rolePro.getUnittype() == 2) {
											role.setAction(
													role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
															: (byte) 0,
													(byte) 3);
										} else {
											role.setAction(
													role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
															: (byte) 0,
													(byte) 7);
										}
										break;
									}
								}
							}

						}
					}
				} else if (skillNameAnimationList != null
						&& !skillNameAnimationList.isEmpty()) {
					// Skill name animations are not stepped here; each is cleaned and removed once
					// it reports done.
					for (int i = 0; i < skillNameAnimationList.size(); i++) {
						SkillNameAnimation _animation = (SkillNameAnimation) skillNameAnimationList
								.get(i);
						if (_animation != null
								&& _animation.checkSpriteDone()) {
							_animation.cleanSprite();
							skillNameAnimationList.remove(i);
						}
					}
				} else if (playAnimationList != null
						&& !playAnimationList.isEmpty()) {
					for (int i = 0; i < playAnimationList.size(); i++) {
						AttackAnimation _animation = (AttackAnimation) playAnimationList
								.get(i);
						if (_animation != null) {
							_animation.updateSkill();
							if (_animation.checkSpriteDone()) {
								_animation.cleanSprite();
								playAnimationList.remove(i);
								// When the last play animation ends, the hit animations for every
								// target are built.
								if (playAnimationList.size() == 0) {
									addSkillAnimation();
								}
							}

						}
					}
				} else {
					if (attackAnimationList != null
							&& !attackAnimationList.isEmpty()) {

						// Shake starts when any target's type field is "1" and no shake is
						// running, and it lasts 5 painted frames.
						if (iTransTime <= 0 && cAttackLog != null
								&& cAttackLog.strAttackList != null) {
							for (int j = 0; j < cAttackLog.strAttackList.length / 5; j++) {
								if (cAttackLog.strAttackList[j * 5 + 1].equals("1")) {
									iTransTime = 5;
									break;
								}
							}
						}

						boolean bAddHp = false;
						for (int i = 0; i < attackAnimationList.size(); i++) {
							AttackAnimation _animation = (AttackAnimation) attackAnimationList
									.get(i);
							if (_animation != null) {
								_animation.updateSkill();
								// A hit started at double speed (action 2 or 3) applies its damage
								// on frame 0. One started at normal speed applies it on the log's
								// skillAttackStep frame, so the number appears mid-swing; a speed
								// tap mid-hit changes neither, so the damage is applied once. Any
								// hit in this tick triggers the heal pass once afterwards.
								if (_animation.getSkillQsprite() != null
										&& _animation.getSkillQsprite().getAnimation() > 1) {
									if (_animation.getCurFrame() == 0) {
										excuteFight(_animation);
										bAddHp = true;
									}
								} else if (_animation != null
										&& cAttackLog != null
										&& _animation.getCurFrame() == cAttackLog.skillAttackStep) {
									excuteFight(_animation);
									bAddHp = true;
								}

								// When a hit animation ends, the log moves to stage 2 and the
								// pause clock starts from now.
								if (_animation.checkSpriteDone()
										&& cAttackLog != null) {
									cAttackLog.atkState = 2;
									lPlayTime = System.currentTimeMillis();
									_animation.cleanSprite();
									attackAnimationList.remove(i);

									for (int j = 0; j < drawroleList.size(); j++) {
										SuperRole role = (SuperRole) drawroleList.get(j);
										for (int k = 0; k < cAttackLog.strAttackList.length / 5; k++) {

											int id = Integer
													.parseInt(cAttackLog.strAttackList[k * 5]);

											if (role != null
													&& role.rolePro.getUseID() == id) {
												// Targets whose fourth field is 1 take action 9;
												// onTouchEventDown ignores roles in that state.
												if (Integer.parseInt((cAttackLog.strAttackList[k * 5 + 3])) == 1) {
													role.setAction(
															role.rolePro.getUseID() < iHeroPosition.length / 2 ? (byte) 1
																	: (byte) 0,
															(byte) 9);
												}
												// Each target's nuqi is set from its fifth field
												// when the hit ends, not when damage shows.
												role.rolePro.setNuQi(Integer
														.parseInt((cAttackLog.strAttackList[k * 5 + 4])));
												if (role.geteffectProperty()
														.getEffectHp() <= 0) {
													role.setAliveRole();
												}
											}

										}
									}
								}
							}
						}
						// Heals run after this tick's damage, and excuteAddHp clears the heal
						// list, so later hits of the same log add no more HP.
						if (bAddHp) {
							excuteAddHp();
						}

					} else if (defAnimationList != null
							&& !defAnimationList.isEmpty()) {
						for (int i = 0; i < defAnimationList.size(); i++) {
							AttackAnimation _animation = (AttackAnimation) defAnimationList
									.get(i);
							if (_animation != null) {
								_animation.updateSkill();
								if (_animation.checkSpriteDone()) {
									_animation.cleanSprite();
									defAnimationList.remove(i);
								}
							}
						}
					}

					// The fight ends when no log is active, no hit animation remains and the queue
					// is empty; clearing bFightPlay makes this block run once.
					if (cAttackLog == null && attackAnimationList.size() == 0
							&& attackLogList.size() == 0) {

						// 播放结束
						if (bFightPlay) {
							bFightPlay = false;
							// 战斗动画播放完毕，显示奖励
							if (fro != null && fro.resultValue >= 0) {
								Task task = new Task();
								task.setRewardExp(fro.exp);
								task.setRewardcoin(fro.coin);
								task.setHeroExp(fro.heroExp);
								task.setJunGong(fro.jungong);
								task.setReputation(fro.reputation);
								task.setAttackHun(fro.hun);

								if (task != null) {
									Windows.getInstance().removeWindows(212);
									FightResultRewardWindow reward = new FightResultRewardWindow(
											36, task, heroList, fro.po,
											fro.resultValue <= 0);
									Windows.getInstance().addWindows(reward);

									ManageWindow.getManageWindow().setCurrentFrame(
											reward);
								}
							} else {
								// Otherwise, a queued talk flush moves its '#'-separated parts
								// onto talkLowerList. That list's head becomes a guide dialog when
								// it has at least 8 '*' fields; under 6 fields closes the screen,
								// and 6 or 7 drop the entry with no dialog.
								if (Param.getInstance().talkFlushList != null
										&& Param.getInstance().talkFlushList.size() > 0) {
									String[] strTalkList = Common
											.parseStringBySeparator(
													Param.getInstance().talkFlushList
															.elementAt(0), '#');
									Param.getInstance().talkFlushList
											.removeElementAt(0);
									if (strTalkList != null) {
										for (int i = 0; i < strTalkList.length; i++) {
											Param.getInstance().talkLowerList
													.add(strTalkList[i]);
										}
									}
									if (Param.getInstance().talkLowerList != null
											&& Param.getInstance().talkLowerList
													.size() > 0) {
										strTalkList = Common
												.parseStringBySeparator(
														Param.getInstance().talkLowerList
																.elementAt(0), '*');
										if (strTalkList != null) {
											if (strTalkList.length < 6) {
												close();
											} else {

												// strTalk= iType+"*"+ iPicId+"*" +
												// iPicX+"*" +iPicY+"*"
												// +desction+"*"+ content+"*"+
												// bottonDes+"*"+start
												int iType = Integer
														.parseInt(strTalkList[0]);
												strTalkList = Common
														.parseStringBySeparator(
																Param.getInstance().talkLowerList
																		.elementAt(0),
																'*');
												Param.getInstance().talkLowerList
														.removeElementAt(0);
												if (strTalkList != null
														&& strTalkList.length >= 8) {
													GuideDialog pd = new GuideDialog(
															94,
															strTalkList[4],
															strTalkList[5],
															strTalkList[6],
															Integer.parseInt(strTalkList[2]),
															Integer.parseInt(strTalkList[3]),
															iType,
															Integer.parseInt(strTalkList[1]),
															Integer.parseInt(strTalkList[7]));
													pd.setFillColor(true);
													pd.setTextSize(20);
													Windows.getInstance().addWindows(
															pd, 0);
													ManageWindow
															.getManageWindow()
															.setCurrentFrame(pd);
												}
											}
										}
									}
								} else {
									// With no talk queued and the hero info window not on top, the
									// screen closes, the create-player-enter-game reply is sent
									// with 0, and login is marked done.
									if (Windows.getInstance().getCurrentWindowID() != 238) {
										close();
										// 请求创建角色
										NetLogin.getInstance()
												.sendReplyPacket_login_createplayerentergame(
														(byte) 0);

										ManageWindow.getManageWindow()
												.setLoginDone(true);
									}
								}
							}

						}

					}
				}
			}
		}
	}

	/**
	 * Returns true to hold the current log for the next tick. It only acts when the head talk
	 * entry matches both this bout and this attacker. Each call consumes one op: it shows its hero
	 * (unless the id is -1), then opens a dialog if the op text has at least 3 '*' fields. Once
	 * the ops run out, the entry is removed, on the following call if the last op opened a dialog.
	 */
	private boolean checkAddHero() {
		if (cAttackLog != null && vAddTalk != null && vAddTalk.size() > 0) {
			AddHeroTalk aht = vAddTalk.elementAt(0);
			if (aht.iBoutNum == cAttackLog.boutNum
					&& aht.idAddHero == cAttackLog.HeroIdAtk) {
				if (aht.vOperate != null && aht.vOperate.size() > 0) {
					AddHeroTalkOperate operate = aht.vOperate.elementAt(0);
					if (operate.idHero != -1) {
						for (int i = 0; i < drawroleList.size(); i++) {
							Hero temp = (Hero) drawroleList.get(i);
							if (temp != null
									&& temp.rolePro.getUseID() == operate.idHero) {
								temp.setDraw(true);
								break;
							}
						}
					}
					if (operate.strTalk != null
							&& !operate.strTalk.equals("-1")) {
						String[] strTalkList = Common
								.parseStringBySeparator(operate.strTalk, '*');
						// Fields 1, 2, 3 and 7 of the op text must parse as integers and 4 to 6
						// are passed as text; shorter text falls through and the op is dropped
						// without a dialog.
						if (strTalkList != null && strTalkList.length >= 8) {
							FightDialog pd = new FightDialog(
									9,
									strTalkList[4], strTalkList[5],
									strTalkList[6],
									Integer.parseInt(strTalkList[2]),
									Integer.parseInt(strTalkList[3]), 0,
									Integer.parseInt(strTalkList[1]),
									Integer.parseInt(strTalkList[7]));
							Windows.getInstance().addWindows(pd, 0);
							ManageWindow.getManageWindow().setCurrentFrame(pd);

							// Playback runs only under windows 2, 212 and 238, so once this dialog
							// is on top the held log waits until it is gone.
							aht.vOperate.removeElementAt(0);
							return true;
						}
					}

					aht.vOperate.removeElementAt(0);

					if (aht.vOperate.size() > 0) {
						return true;
					}
					vAddTalk.removeElementAt(0);

				} else {
					vAddTalk.removeElementAt(0);
				}
			}
		}

		return false;
	}

	/**
	 * Builds one hit animation per target of cAttackLog on that target's slot, carrying its HP
	 * change, shake flag and attack type from its five-field group. Requires cAttackLog to be set;
	 * update calls it when the last play animation ends.
	 */
	private void addSkillAnimation() {
		for (int i = 0; i < drawroleList.size(); i++) {
			SuperRole role = (SuperRole) drawroleList.get(i);
			for (int j = 0; j < cAttackLog.strAttackList.length / 5; j++) {
				int id = Integer.parseInt(cAttackLog.strAttackList[j * 5]);

				if (role != null && role.rolePro.getUseID() == id) {
					AttackAnimation skillAnma = new AttackAnimation();
					skillAnma.addResource(cAttackLog.skillanu,
							cAttackLog.skillpng);
					skillAnma.setDrawPositon(iHeroPosition[id][0],
							iHeroPosition[id][1]);
					skillAnma.setRoleId(role.rolePro.getUseID());
					skillAnma.setHp(Integer
							.parseInt(cAttackLog.strAttackList[j * 5 + 2]));
					skillAnma.setShake(cAttackLog.strAttackList[j * 5 + 1]
							.equals("1"));
					skillAnma.setAttackType(Integer
							.parseInt(cAttackLog.strAttackList[j * 5 + 1]));
					skillAnma.setAction(role.rolePro.getUseID() < iHeroPosition.length / 2 ? (iFightAddSpeed - 1) * 2 + 1
							: (iFightAddSpeed - 1) * 2 + 0);
					attackAnimationList.add(skillAnma);
				}
			}

		}
	}

	/**
	 * Drops any skill name animations and builds hit animations in the same way as
	 * addSkillAnimation. When skillanu is 0 or less, unit type 2 targets use the skill name
	 * resources and others still use skillanu; both branches set the same position, HP, shake,
	 * type and action.
	 */
	public void updateAttackAndDefAnimation() {
		if (skillNameAnimationList != null) {
			skillNameAnimationList.clear();
		}
		for (int i = 0; i < drawroleList.size(); i++) {
			SuperRole role = (SuperRole) drawroleList.get(i);
			if (cAttackLog != null && cAttackLog.strAttackList != null) {
				for (int j = 0; j < cAttackLog.strAttackList.length / 5; j++) {
					int id = Integer.parseInt(cAttackLog.strAttackList[j * 5]);

					if (role != null && role.rolePro.getUseID() == id) {

						AttackAnimation skillAnma = new AttackAnimation();
						if (cAttackLog.skillanu > 0) {
							skillAnma.addResource(cAttackLog.skillanu,
									cAttackLog.skillpng);
							skillAnma.setDrawPositon(iHeroPosition[id][0],
									iHeroPosition[id][1]);
							skillAnma.setRoleId(role.rolePro.getUseID());
							skillAnma
									.setHp(Integer
											.parseInt(cAttackLog.strAttackList[j * 5 + 2]));
							skillAnma
									.setShake(cAttackLog.strAttackList[j * 5 + 1]
											.equals("1"));
							skillAnma
									.setAttackType(Integer
											.parseInt(cAttackLog.strAttackList[j * 5 + 1]));
							skillAnma.setAction(role.rolePro.getUseID() < iHeroPosition.length / 2 ? (iFightAddSpeed - 1) * 2 + 1
									: (iFightAddSpeed - 1) * 2 + 0);
							attackAnimationList.add(skillAnma);
						} else {
							if (role.rolePro.getUnittype() == 2) {
								skillAnma.addResource(cAttackLog.skillNameAnu,
										cAttackLog.skillNamePng);
							} else {
								skillAnma.addResource(cAttackLog.skillanu,
										cAttackLog.skillpng);
							}
							skillAnma.setDrawPositon(iHeroPosition[id][0],
									iHeroPosition[id][1]);
							skillAnma.setRoleId(role.rolePro.getUseID());
							skillAnma
									.setHp(Integer
											.parseInt(cAttackLog.strAttackList[j * 5 + 2]));
							skillAnma
									.setShake(cAttackLog.strAttackList[j * 5 + 1]
											.equals("1"));
							skillAnma
									.setAttackType(Integer
											.parseInt(cAttackLog.strAttackList[j * 5 + 1]));
							skillAnma.setAction(role.rolePro.getUseID() < iHeroPosition.length / 2 ? (iFightAddSpeed - 1) * 2 + 1
									: (iFightAddSpeed - 1) * 2 + 0);
							attackAnimationList.add(skillAnma);
						}
					}

				}
			}

		}
	}

	/**
	 * Applies one hit to the role whose useID matches the animation. Type 2 shows a 0 and type 3
	 * shows nothing and keeps the pose; other types show the HP value, in style 23 for shake hits
	 * and 21 otherwise. For every type, the bars and effect HP are still reduced by the
	 * animation's HP value.
	 */
	private void excuteFight(final AttackAnimation _animation) {
		for (int j = 0; j < drawroleList.size(); j++) {
			SuperRole role = (SuperRole) drawroleList.get(j);
			if (role != null && role.rolePro.getUseID() == _animation.getRoleId()) {
				if (_animation.getAttackType() == 2) {
					role.addAttackNum(
							0,
							_animation.getShake() ? (byte) 23
									: (byte) 21);
					role.setAction(role.faceDirection, (byte) 10);
				} else if (_animation.getAttackType() == 3) {

				} else {
					role.addAttackNum(
							_animation.getHp(),
							_animation.getShake() ? (byte) 23
									: (byte) 21);
					role.setAction(role.faceDirection, (byte) 10);
				}

				// The side's bar loses at most the role's remaining effect HP: with 300 left, a
				// 500 hit drops the bar by 300.
				if (_animation.getHp() < role.geteffectProperty().getEffectHp()) {
					if (role.rolePro.getUseID() < iHeroPosition.length / 2) {
						iMyCurHp -= _animation.getHp();
						if (myHpExp != null) {
							myHpExp.setExpValue(iMyCurHp, iMyTotelHp);
						}
					} else {
						iEnemyCurHp -= _animation.getHp();
						if (enemyHpExp != null) {
							enemyHpExp.setExpValue(iEnemyCurHp, iEnemyTotelHp);
						}
					}
				} else {
					if (role.rolePro.getUseID() < iHeroPosition.length / 2) {
						iMyCurHp -= role.geteffectProperty().getEffectHp();
						if (myHpExp != null) {
							myHpExp.setExpValue(iMyCurHp, iMyTotelHp);
						}
					} else {
						iEnemyCurHp -= role.geteffectProperty().getEffectHp();
						if (enemyHpExp != null) {
							enemyHpExp.setExpValue(iEnemyCurHp, iEnemyTotelHp);
						}
					}
				}

				role.geteffectProperty().setEffectHp(
						role.geteffectProperty().getEffectHp()
								- _animation.getHp());
				// A role still above 0 is passed to setAliveRole; one at 0 or below is handled
				// when the hit ends or the pause ends.
				if (role.geteffectProperty().getEffectHp() > 0) {
					role.setAliveRole();
				}
				break;
			}
		}
	}

	/**
	 * Applies cAttackLog's heals, read as useID and amount pairs. A non-zero amount shows a number
	 * in style 11. The amount given to the bar and to effect HP is capped at the role's missing HP
	 * (currentHP minus effect HP): with 1000 and 800, a 500 heal adds 200. If a side's current HP
	 * then passes its total, the total is raised to match.
	 */
	public void excuteAddHp() {
		for (int j = 0; j < drawroleList.size(); j++) {
			Hero role = (Hero) drawroleList.get(j);

			if (role != null && cAttackLog != null
					&& cAttackLog.strAddHpList != null) {
				for (int i = 0; i < cAttackLog.strAddHpList.length; i += 2) {
					if (Integer.parseInt(cAttackLog.strAddHpList[i]) == role.rolePro
							.getUseID()) {
						int iHp = Integer
								.parseInt((cAttackLog.strAddHpList[i + 1]));
						if (iHp != 0) {
							role.addAttackNum(iHp, (byte) 11);
						}

						if (iHp > role.rolePro.getCurrentHP()
								- role.geteffectProperty().getEffectHp()) {
							iHp = role.rolePro.getCurrentHP()
									- role.geteffectProperty().getEffectHp();
						}

						if (role.rolePro.getUseID() < iHeroPosition.length / 2) {
							iMyCurHp += iHp;

							if (iMyCurHp > iMyTotelHp) {
								iMyTotelHp = iMyCurHp;
							}

							if (myHpExp != null) {
								myHpExp.setExpValue(iMyCurHp, iMyTotelHp);
							}
						} else {
							iEnemyCurHp += iHp;

							if (iEnemyCurHp > iEnemyTotelHp) {
								iEnemyTotelHp = iEnemyCurHp;
							}

							if (enemyHpExp != null) {
								enemyHpExp.setExpValue(iEnemyCurHp,
										iEnemyTotelHp);
							}
						}

						role.geteffectProperty().setEffectHp(
								role.geteffectProperty().getEffectHp() + iHp);
						role.resetAliveRole();
					}
				}

			}
		}

		if (cAttackLog != null) {
			cAttackLog.strAddHpList = null;
		}
	}

	/**
	 * Selection-sorts the list in place by realY, smallest first, so roles lower on screen are
	 * drawn later and cover those above them. On equal Y a role in action state 0 is preferred,
	 * which draws idle roles beneath busy ones on the same row. Runs on every paint over the
	 * shared static list.
	 */
	public void adjustRoleOrder(Vector<SuperRole> alRoleDrawList) {

		if (alRoleDrawList == null || alRoleDrawList.isEmpty()) {
			return;
		}

		int size = alRoleDrawList.size();

		for (int i = 0; i < size - 1; i++) {
			int iMin = i;
			SuperRole rMin = (SuperRole) alRoleDrawList.get(i);

			// 找出最小的组件的编号。
			for (int j = i + 1; j < size; j++) {
				SuperRole roleTemp = (SuperRole) alRoleDrawList.get(j);
				if (rMin.rolePro.getrealY() > roleTemp.rolePro.getrealY()) {
					rMin = roleTemp;
					iMin = j;
				} else if (rMin.rolePro.getrealY() == roleTemp.rolePro
						.getrealY()) {
					if (roleTemp.getActionState() == 0) {
						rMin = roleTemp;
						iMin = j;
					}
				}
			}

			if (i != iMin) {
				SuperRole roleTemp = (SuperRole) alRoleDrawList.get(i);
				alRoleDrawList.set(i, rMin);
				alRoleDrawList.set(iMin, roleTemp);
			}
		}
	}

	@Override
	public void hideWindow() {

	}

	/**
	 * Sets frame pacing to the fight value each time the screen is shown.
	 */
	@Override
	public void showWindow() {
		super.showWindow();
		ManageWindow.normEachFrame = VariableUtil.STATIC_FIGHT_FRAME;
	}

	@Override
	public boolean loadResource(int resourceIndex) {

		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void onTouch(MotionEvent event) {

	}

	/**
	 * A press on a role not in state 9 opens hero info window 238 for it. The hit box is 140 by
	 * 130 pixels, starting 45 left of and 90 above the role's point, and the window opens 75 left
	 * of and 240 above that point. The first role hit in current depth order wins, and the press
	 * is always reported as handled.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);

		if (drawroleList != null) {
			for (int i = 0; i < drawroleList.size(); i++) {

				Hero role = (Hero) drawroleList.get(i);
				if (role.getActionState() != 9) {
					if (Common.IsPointerDown(mouseX, mouseY,
							role.rolePro.getScreenX() - 45.0F,
							role.rolePro.getScreenY() - 90.0F,
							iFormationW, iFormationH)) {
						HeroInfoWindow window = new HeroInfoWindow(
								238,
								(int) role.rolePro.getScreenX() - 45 - 30,
								(int) role.rolePro.getScreenY() - 40 - 200, role);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
						return true;
					}
				}
			}
		}

		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);

		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);

		return true;
	}

	/**
	 * Releasing the touch removes window 238, so hero info stays up only while the press lasts.
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		Windows.getInstance().removeWindows(238);
		return true;
	}

	/**
	 * pngid lists image ids separated by commas, so "1,2" gives two entries; the sprite starts on
	 * animation 0.
	 */
	public void setFightBg(final String anuId, String pngid, String path) {

		String[] strArray = pngid.split(",");
		spriteBg = ResourcesPool.CreatQsprite(2, anuId,
				strArray, path);
		if (spriteBg != null) {
			spriteBg.setAnimation(0);
		}
	}

	/**
	 * Tears the screen down: closes both popups, frees every role sprite, empties and nulls the
	 * role list and all animation lists, and frees the three sprites. It then removes this window,
	 * switches back to city music when Sound.iSetting is 0, and reloads the windows the
	 * constructor released.
	 */
	public void close() {
		Windows.getInstance().removeWindows(212);
		Windows.getInstance().removeWindows(238);

		if (drawroleList != null && !drawroleList.isEmpty()) {
			for (int i = 0; i < drawroleList.size(); i++) {
				SuperRole _soldier = (SuperRole) drawroleList.get(i);
				if (_soldier != null && _soldier.sprInstance != null) {
					_soldier.sprInstance.releaseMemory();
				}
			}
		}
		// The list is static; setEmbattleAttackerHero creates a new one when it finds null.
		drawroleList.removeAllElements();
		drawroleList = null;

		if (playAnimationList != null && !playAnimationList.isEmpty()) {
			for (int i = 0; i < playAnimationList.size(); i++) {
				AttackAnimation _animation = (AttackAnimation) playAnimationList
						.get(i);
				if (_animation != null) {
					_animation.cleanSprite();
				}
			}
		}

		playAnimationList.clear();
		playAnimationList = null;

		if (attackAnimationList != null && !attackAnimationList.isEmpty()) {
			for (int i = 0; i < attackAnimationList.size(); i++) {
				AttackAnimation _animation = (AttackAnimation) attackAnimationList
						.get(i);
				if (_animation != null) {
					_animation.cleanSprite();
				}
			}
		}

		attackAnimationList.clear();
		attackAnimationList = null;

		if (defAnimationList != null && !defAnimationList.isEmpty()) {
			for (int i = 0; i < defAnimationList.size(); i++) {
				AttackAnimation _animation = (AttackAnimation) defAnimationList
						.get(i);
				if (_animation != null) {
					_animation.cleanSprite();
				}
			}
		}

		defAnimationList.clear();
		defAnimationList = null;

		if (skillNameAnimationList != null && !skillNameAnimationList.isEmpty()) {
			for (int i = 0; i < skillNameAnimationList.size(); i++) {
				SkillNameAnimation _animation = (SkillNameAnimation) skillNameAnimationList
						.get(i);
				if (_animation != null) {
					_animation.cleanSprite();
				}
			}
		}

		skillNameAnimationList.clear();
		skillNameAnimationList = null;

		if (soilderPropAnimationList != null
				&& !soilderPropAnimationList.isEmpty()) {
			for (int i = 0; i < soilderPropAnimationList.size(); i++) {
				AttackAnimation _animation = (AttackAnimation) soilderPropAnimationList
						.get(i);
				if (_animation != null) {
					_animation.cleanSprite();
				}
			}
		}

		soilderPropAnimationList.clear();
		soilderPropAnimationList = null;

		if (spriteBg != null) {
			spriteBg.releaseMemory();
		}

		spriteBg = null;

		if (spriteFightStartAni != null) {
			spriteFightStartAni.releaseMemory();
		}

		spriteFightStartAni = null;

		if (spriteFightUiAni != null) {
			spriteFightUiAni.releaseMemory();
		}

		spriteFightUiAni = null;

		Windows.getInstance().removeWindows(getWindowID());

		if (Sound.iSetting == 0) {
			Common.playMusic("city.mp3");
		}
		Windows.getInstance().reloadAllWindows();

	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void ready() {
	}

	/**
	 * Stores the soldier list handed to FightResultRewardWindow when the fight ends with a
	 * non-negative result.
	 */
	public void setHeroListId(
			List<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK> soldierList) {
		heroList = soldierList;
	}
}
