/*
 * Shows a paged map of resource mines from Param.getInstance().mineList and lets the player
 * occupy, fight over or act on their own mine through one floating action button. The constructor
 * builds the per-mine widgets, then the level, output, fight-count and page labels, then the
 * bottom buttons. Tapping a mine stores its index in idx and moves bOperate over it. Pressing
 * bOperate sends a goldminehandle request and turns on the network-load flag. The paging and
 * refresh buttons only send requests; the screen changes when updateMineData or updateMineList is
 * called again, and update() recounts the accrued silver every tenth frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.MineItem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * The public static fields are read whenever labels are built or refreshed, so a new value in them
 * only appears after the constructor or updateMineData runs.
 */
public class ResourceWarWindows extends ParentWindow {
	
	public static int levelBegin; // 资源矿起始等级点
	public static int levelEnd; // 资源矿结束等级点
	public static int goldMine1pro; // 资源矿产量
	public static int goldMine2pro; // 资源矿产量
	public static int goldMine3pro; // 资源矿产量
	public static int goldMineCount; // 剩余战斗次数
	public static int iDissGold; // 消耗元宝
	public static String strRwRule = null;
	
	public static boolean bInFight = false; // 自己是否抢夺资源矿
	public static String timeDesc;
	public static int iLoopTime;
	public static int maxTime;
	public static int maxpage;
	
	public static int iOpenState = 0;
	public static int iGold = 0; // 可用元宝
	/**
	 * Set when bOperate is pressed; the cost-confirmation dialog's listener reads this field
	 * later, so it acts on the mine chosen at that press.
	 */
	private MineItem info;
	
	private Button[] mineList;
	private TextLabel[] tlNameList;
	private Button[] mineStateList;
	private ConutdownTimeItem[] cutDowmTimerList;
	private Button[] bMoneyBgList;
	private TextLabel[] tlMoneyCountList;
	
	private Button bOperate;
	/**
	 * -1 means no mine is selected yet; bOperate's handler returns at once while idx is outside
	 * the list bounds.
	 */
	private int idx = -1;
	/**
	 * Overwritten by updateMineData with the page number carried by the mine entries.
	 */
	private int iPage = 1;
	private TextLabel tlLevel;
	private TextLabel tlProduceNum1;
	private TextLabel tlProduceNum2;
	private TextLabel tlProduceNum3;
	private TextLabel tlFightCount;
	private TextLabel tlPage;
	private Button bPageBg;
	private Button bUpNextPage;
	private Button bDownNextPage;
	
	public ResourceWarWindows(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("reswarbg", AnimationConfig.RES_WAR_BG_PNG, 0, 0));
		addMineList();
		// Must follow addMineList because it indexes the per-mine arrays; the summary labels do
		// not exist yet at this point, so its label updates are skipped and the labels below take
		// the static values directly.
		updateMineData();
		operateButton();
		
		tlLevel = new TextLabel(levelBegin + "-" + levelEnd, 88, 25, 1000, 100, -1, 30, 5);
		addComponentUI(tlLevel);
		tlProduceNum1 = new TextLabel("" + goldMine1pro, 380, 585, 1000, 100, -1, 20, 5);
		addComponentUI(tlProduceNum1);
		tlProduceNum2 = new TextLabel("" + goldMine2pro, 580, 585, 1000, 100, -1, 20, 5);
		addComponentUI(tlProduceNum2);
		tlProduceNum3 = new TextLabel("" + goldMine3pro, 770, 585, 1000, 100, -1, 20, 5);
		addComponentUI(tlProduceNum3);
		tlFightCount = new TextLabel("" + goldMineCount, 470, 27, 1000, 100, -1, 28, 5);
		addComponentUI(tlFightCount);
		
		upNextPageTitle(435, 660);
		pageBgButton(567, 663);
		downuNxtPageTitle(655, 660);
		// iPage already holds the page read from the mine entries by the updateMineData call
		// above.
		tlPage = new TextLabel(iPage + "/" + maxpage, 598, 663, 295, 40, -1, 24,
				17);
		addComponentUI(tlPage);
		formationButton(940, 655);
		backCityButton(1105, 655);
		refreshButton(10, 655);
		
		// bFullScreen stays false while the components are added and is only set to true once
		// construction is done.
		bFullScreen = true;
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	/**
	 * Sizes all six per-mine arrays to the current list length; each mine button carries its own
	 * index as a string, which its click handler parses back into idx.
	 */
	public void addMineList() {
		mineList = new Button[Param.getInstance().mineList.size()];
		tlNameList = new TextLabel[Param.getInstance().mineList.size()];
		mineStateList = new Button[Param.getInstance().mineList.size()];
		cutDowmTimerList = new ConutdownTimeItem[Param.getInstance().mineList.size()];
		bMoneyBgList = new Button[Param.getInstance().mineList.size()];
		tlMoneyCountList = new TextLabel[Param.getInstance().mineList.size()];
		for (int i=0; i<mineList.length; i++) {
			mineList[i] = new Button();
			MineItem info = Param.getInstance().mineList.get(i);
			if(info != null) {
				mineList[i].setButtonBack(info.icon1);
				mineList[i].setLocation(new Vec2(info.x, info.y));
			}
			mineList[i].setData("" + i);
			addComponentUI(mineList[i]);
			mineList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// For example, the third mine's button carries "2", so idx becomes 2 and that
					// entry's position and owner choose the look of bOperate.
					idx = Integer.parseInt(strData);
					if (idx < 0 || idx >= Param.getInstance().mineList.size())
						return;
					MineItem info = Param.getInstance().mineList.get(idx);
					if (bOperate != null) {
						bOperate.setFocus(true);
						// The action button sits just above the mine: a mine at (300, 200) puts it
						// at (305, 169).
						bOperate.setLocation(new Vec2(info.x + 5, info.y - 31));
						// 判断是否自己占矿
						if (info.userid == VariableUtil.userId) {
							bOperate.setButtonBack("reswaroperate31");
							bOperate.setButtonPressedEffect("reswaroperate32");
						} else {
							if (info.state == 0) {
								bOperate.setButtonBack("reswaroperate11");
								bOperate.setButtonPressedEffect("reswaroperate12");
							} else if (info.state == 1) {
								bOperate.setButtonBack("reswaroperate21");
								bOperate.setButtonPressedEffect("reswaroperate22");
							}
						}
					}
				}
			});
			
			bMoneyBgList[i] = new Button();
			bMoneyBgList[i].setButtonBack("reswarmoneybg");
			bMoneyBgList[i].setLocation(new Vec2(info.x, info.y + 70));
			addComponentUI(bMoneyBgList[i]);
			// The money background shows for any state above 0, while the occupied marker shows
			// only for state 1.
			if (info.state > 0) {
				bMoneyBgList[i].setVisible(true);
			} else {
				bMoneyBgList[i].setVisible(false);
			}
			mineStateList[i] = new Button();
			mineStateList[i].setButtonBack("takeupicon");
			mineStateList[i].setLocation(new Vec2(info.x + 35, info.y - 20));
			addComponentUI(mineStateList[i]);
			if (info.state == 1) {
				mineStateList[i].setVisible(true);
			} else {
				mineStateList[i].setVisible(false);
			}
		}
		// Labels and timers are created only for non-null entries, so the slots of null entries
		// stay null; updateMineList checks each slot for that reason.
		for (int i=0; i<mineList.length; i++) {
			MineItem info = Param.getInstance().mineList.get(i);
			if(info != null) {
				tlNameList[i] = new TextLabel(info.userName, info.x + 60, info.y - 5, 1000, 100, -1, 24, 17);
				addComponentUI(tlNameList[i]);
				tlMoneyCountList[i] = new TextLabel(null, info.x + 60, info.y + 75, 1000, 100, -1, 24, 17);
				addComponentUI(tlMoneyCountList[i]);
				cutDowmTimerList[i] = new ConutdownTimeItem(null, info.x + 72, info.y + 125);
				addComponentUI(cutDowmTimerList[i]);
				// A positive userid marks an owned mine, which gets a running countdown; an
				// unowned one has its timer cleared.
				if (info.userid > 0) {
					cutDowmTimerList[i].setCdTime(info.cdFightTime);
				} else {
					cutDowmTimerList[i].setCdTime(null);
				}
			}
		}
	}
	
	private void pageBgButton(int iX, int iY) {
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bPageBg);
	}
	
	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downresource1");
		bDownNextPage.setButtonPressedEffect("downresource2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only requests the next page; iPage itself changes when the reply's mine entries
				// are applied through updateMineData.
				if (iPage < maxpage) {
					NetCombat.getInstance().sendReplyPacket_combat_goldmineinfo(iPage + 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upresource1");
		bUpNextPage.setButtonPressedEffect("upresource2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Same as the next-page button, but stops at page 1.
				if (iPage > 1) {
					NetCombat.getInstance().sendReplyPacket_combat_goldmineinfo(iPage - 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	private void setListener() {
		
	}
	
	private void operateButton() {
		bOperate = new Button();
		bOperate.setScale(false);
		bOperate.setFocus(false);
		addComponentUI(bOperate);
		bOperate.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Repeats the range check because the list can be replaced or shrink between
				// selecting a mine and pressing this button.
				if (idx < 0 || idx >= Param.getInstance().mineList.size()) 
					return;
				info = Param.getInstance().mineList.get(idx);
				// 自己占领
				if (info.userid == VariableUtil.userId) {
					// Action code 2 is sent when the mine is held by the current user, whatever
					// its state.
					NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(info.index, 2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else { // 非自己占领
					// 判断剩余战斗次数
					if (goldMineCount > 0) {
						if (info.state == 0) { // 占领资源矿
							NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(info.index, 1, (byte) 0);
						} else if (info.state == 1) { // 战斗
							NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(info.index, 3, (byte) 0);
						}
						ManageWindow.getManageWindow().setNetLoad(true);
					} else { // 消耗元宝
						PopDialog.showDialog("今日免费占矿次数已用完。\n再次占矿需要消耗" + iDissGold + "元宝，是否继续？").addOnClickListener(new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
								// Reads the field info rather than a local, so the confirmation
								// acts on the mine stored when bOperate was last pressed.
								if (info.state == 0) {// 占领资源矿
									NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(info.index, 1, (byte) 0);
								} else if (info.state == 1) { // 战斗
									NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(info.index, 3, (byte) 0);
								}
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
					}
				}
				// Hides the button after every press, including when only the confirmation dialog
				// was opened.
				bOperate.setFocus(false);
			}
		});
	}
	
	private void refreshButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("reswarrefresh1");
		b.setButtonPressedEffect("reswarrefresh2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Index -1 with action 4 asks for a refresh that is not tied to any single mine.
				NetCombat.getInstance().sendReplyPacket_combat_goldminehandle(-1, 4, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void formationButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("reswarformation1");
		b.setButtonPressedEffect("reswarformation2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The formation screen is registered and made the current frame, but this window
				// is not removed from Windows.
				FormationWindow fWindow2 = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow2);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow2);
			}
		});
	}
	
	private void backCityButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("reswarbackcity1");
		b.setButtonPressedEffect("reswarbackcity2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close(); // 关闭此窗口
			}
		});
	}

	@Override
	public void ready() {
		
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int id) {
		return false;
	}

	@Override
	public void onClick() {
		
	}
	
	/**
	 * Every touch handler returns true, so touches reaching this window are treated as consumed
	 * whether or not a child used them.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean isConsume = super.onTouchEventUp(event, mouseX, mouseY);
		// A release that no child component consumed, such as a tap on empty map space, dismisses
		// the floating action button.
		if (!isConsume) {
			if (bOperate != null && bOperate.getFocus()) {
				bOperate.setFocus(false);
			}
		}
		return true;
	}

	@Override
	public void close() {
		// Removes this window from the global registry by its id; the static mine data is left as
		// it is.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean paint(android.graphics.Canvas canvas) {
		
		return false;
	}
	
	@Override
	public void update() {
		super.update();
		// 让时间显示动态化
		if (mineList != null) {
			for (int i=0; i<mineList.length; i++) {
				if (Param.getInstance().mineList != null && i < Param.getInstance().mineList.size()) {
					MineItem info = Param.getInstance().mineList.get(i);
					// 每10帧刷一次
					if (VariableUtil.iRunCount % 10 == 0) {
						if (info != null && info.state > 0 && tlMoneyCountList != null && i < tlMoneyCountList.length) {
							// A countdown that has run out is taken as the occupation having
							// lapsed, so the mine is reset to free locally and the whole panel is
							// redrawn through updateMineData.
							if (info.cdFightTime.getSurplusMillis() <= 0) {
								info.state = 0;
								info.userid = 0;
								info.userName = null;
								// updateMineData redraws every mine, not just this one; several
								// mines expiring on the same frame trigger one full redraw each.
								updateMineData();
							} else {
								if (tlMoneyCountList != null && tlMoneyCountList[i] != null) {
									// Silver equals the whole seconds already elapsed times the
									// mine's rate: with maxTime 3600, 1,200,000 ms left (1200 s)
									// and ressilver 5, it shows (3600 - 1200) * 5 = 12000.
									tlMoneyCountList[i].setLabelText("" + ((maxTime - info.cdFightTime.getSurplusMillis() / 1000) * info.ressilver));
								}
							}
						}
					}
				}
			}
		}
	};
	
	// 重建矿列表
	public void updateMineList() {
		if (mineList != null) {
			for (int i=0; i<mineList.length; i++) {
				if (mineList[i] != null) {
					removeComponentUI(mineList[i]);
				}
				if (tlNameList[i] != null) {
					removeComponentUI(tlNameList[i]);
				}
				if (mineStateList[i] != null) {
					removeComponentUI(mineStateList[i]);
				}
				if (cutDowmTimerList[i] != null) {
					removeComponentUI(cutDowmTimerList[i]);
				}
				if (bMoneyBgList[i] != null) {
					removeComponentUI(bMoneyBgList[i]);
				}
				if (tlMoneyCountList[i] != null) {
					removeComponentUI(tlMoneyCountList[i]);
				}
			}
		}
		removeComponentUI(bOperate);
		addMineList();
		addComponentUI(bOperate);
	}
	
	/**
	 * Refreshes the existing widgets in place, so the list must hold at least as many entries as
	 * the arrays; when its size changes, updateMineList must run first.
	 */
	public void updateMineData() {
		// Cleared first so that it ends up true only if some entry in the current list is held by
		// this user.
		bInFight = false;
		for (int i=0; i<mineList.length; i++) {
			MineItem info = Param.getInstance().mineList.get(i);
			if(info != null) {
				// Every non-null entry overwrites iPage, so the page shown is the one carried by
				// the last such entry.
				iPage = info.page;
				if (info.userid == VariableUtil.userId) {
					tlNameList[i].setColor(0xFF00B0F0); // 改变矿中被自己占领的守将
					bInFight = true;
				} else {
					tlNameList[i].setColor(0xFFFFFFFF); // 改变矿中被别人占领的守将
				}
				tlNameList[i].setLabelText(info.userName);
				if (info.userid > 0) {
					cutDowmTimerList[i].setCdTime(info.cdFightTime);
					tlMoneyCountList[i].setVisiable(true);
					// Uses the same elapsed-seconds times rate formula that update() repeats every
					// tenth frame.
					tlMoneyCountList[i].setLabelText("" + ((maxTime - info.cdFightTime.getSurplusMillis() / 1000) * info.ressilver));
				} else {
					cutDowmTimerList[i].setCdTime(null);
					tlMoneyCountList[i].setVisiable(false);
				}
				if (info.state > 0) {
					bMoneyBgList[i].setVisible(true);
				} else {
					bMoneyBgList[i].setVisible(false);
				}
				if (info.state == 1) {
					mineStateList[i].setVisible(true);
				} else {
					mineStateList[i].setVisible(false);
				}
				// State 2 clears the countdown even for an owned mine, overriding the timer set
				// above.
				if (info.state == 2) {
					cutDowmTimerList[i].setCdTime(null);
				}
			}
		}
		// These labels are null during the first call from the constructor, hence the checks.
		if (tlFightCount != null) {
			tlFightCount.setLabelText("" + goldMineCount);
		}
		if (tlLevel != null) {
			tlLevel.setLabelText(levelBegin + "-" + levelEnd);
		}
		if (tlProduceNum1 != null) {
			tlProduceNum1.setLabelText("" + goldMine1pro);
		}
		if (tlProduceNum2 != null) {
			tlProduceNum2.setLabelText("" + goldMine2pro);
		}
		if (tlProduceNum3 != null) {
			tlProduceNum3.setLabelText("" + goldMine3pro);
		}
		if (tlPage != null) {
			tlPage.setLabelText(iPage + "/" + maxpage);
		}
	}
}
