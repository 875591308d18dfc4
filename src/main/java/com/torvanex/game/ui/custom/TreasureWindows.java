/*
 * Builds and runs a treasure screen with two tabs. Tab 0 shows the single entry in Param.item and
 * a search control that costs the static iMoney; tab 1 pages through Param.vBaoList one entry per
 * page. Every tab switch, page turn or data change goes through updateTreasure, which reads the
 * shared Param singleton and shows or hides the panels by their focus or visibility flags. A
 * search click fades in a mask over several frames, and paint and update play an animation over
 * it. When the animation ends, update sends a single search request and waits for the network
 * reply. While that mask flag is set, the operate button and close() are both blocked.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.TreasureItem;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 宝藏生产窗口
 */
public class TreasureWindows extends ParentWindow {

	/** 探宝 **/
	public static int iMoney, iMaxCounts;
	/**
	 * Static values shared by every instance; the help button passes strRule to HelpPromptWindow,
	 * and updateDisMoney shows iMoney.
	 */
	public static String strRule;
	/** tab标签 **/
	private Button[] titleButton = new Button[2];
	/**
	 * One bitmap per tab: itemTypeList holds the selected images and unItemTypeList the unselected
	 * ones, indexed like titleButton.
	 */
	private Bitmap[] itemTypeList = new Bitmap[2];
	private Bitmap[] unItemTypeList = new Bitmap[2];

	private Button bNameBg;
	private Button bProduceBg;
	private Button bPlayeProduceBg;
	private Button bPlayeTimeBg;
	private Button bMoneySearchBg;

	/** 矿产 **/
	private AniButton mine;
	private Button mineIcon;
	private Button bOperate;

	/** 搜索按钮 **/
	private Button bResearch;
	private Button bPageBg;
	private Button bPlayeProduceIcon;
	private Button bMoneySearch;
	private Button bFightLog;
	/** 翻页 **/
	private Button bDownNextPage, bUpNextPage;
	/** 遮罩 **/
	private boolean bMask;
	/**
	 * Search animation drawn at screen centre while bMask is set; update() watches it finish
	 * before sending the search request.
	 */
	private QSprite aSearch;
	private Bitmap bMaskIcon;
	/**
	 * Set only by the search button, so a mask raised by updateMask plays the animation but sends
	 * no request.
	 */
	private boolean bSearch;
	private Paint maskPaint = new Paint();
	/**
	 * Mask alpha, 0 to 255, raised by 30 each paint while bMask is set.
	 */
	private int iAlph;

	/**
	 * iPage is a zero-based index into vBaoList; maxpage is the list size, with a floor of 1 so an
	 * empty list still shows "1/1".
	 */
	private int iPage = 0, maxpage = 1;
	private TextLabel tlPage, tlTreasureCount, tlTreasureProduce, tlMoneySearch, tlName, tlMoneyCount;
	private int iTab;// 0为宝藏1为自己的宝藏
	private ConutdownTimeItem cutDowmTimer;


	private BackGround bg = null;

	/**
	 * The build order matters: the tab bitmaps load before addTitleList uses them, and every
	 * panel, label and button exists before updateTreasure dereferences them without null checks.
	 * bOperate is created after updateTreasure runs, so the mine listener must check it for null.
	 */
	public TreasureWindows(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		// 进入探宝
		bg = new BackGround("treasurebg", AnimationConfig.TREASURE_BG_PNG, 0, 0);
		addComponentUI(bg);

		// 加载标签图片和遮罩
		loadItemTypeName();
		// 标题
		addTitleList();

		// 资源
		addTreasure();
		// CreatQsprite can return null, so animation 0 is only selected when the sprite exists.
		aSearch = ResourcesPool.CreatQsprite(5, "treasuresearch", AnimationConfig.TREASURE_SEARCH_BG_PNG, "ui_menu");
		if (aSearch != null) {
			aSearch.setAnimation(0);
		}
		upNextPageTitle(435, 640);
		pageBgButton(567, 643);
		downuNxtPageTitle(655, 640);
		// 矿产 （编号）（行动力）（获取时间
		// 矿产编号
		addNameBg();
		// 行动力
		addProduceBg();
		// 钥匙面板
		addSearchMoneyBg();
		// 钥匙数量
		addSearchMoney();
		// 玩家矿产
		addPlayerMoneyBg();
		// 玩家时间
		addPlayerTimeBg();
		// 玩家生产矿产的币种
		addPlayerMoneyIcon();
		// 查看日志
		fightLogButton(365, 625);

		// 第几页/总页数
		int iCount = 0;
		// With no list, iCount stays 0; the count label reads "0/iMaxCounts" and maxpage is raised
		// to 1.
		if (Param.getInstance().vBaoList != null) {
			iCount = Param.getInstance().vBaoList.size();
		}
		maxpage = iCount;
		if (maxpage < 1) {
			maxpage = 1;
		}
		// Starts hidden and reads "0/1" until tab 1 is chosen, which resets it to "1/maxpage".
		tlPage = new TextLabel(iPage + "/" + maxpage, 594, 641, 295, 40, -1, 24, 17);
		tlPage.setVisiable(false);
		addComponentUI(tlPage);

		myTreasureNameBg();
		myTreasureName();
		tlTreasureCount = new TextLabel(iCount + "/" + iMaxCounts, 270, 627, 295, 40, -1, 24, 17);
		addComponentUI(tlTreasureCount);
		// Empty until updateTreasure fills in the production rate text for the shown entry.
		tlTreasureProduce = new TextLabel(null, 170, 266, 295, 40, -256, 24, 5);
		addComponentUI(tlTreasureProduce);
		tlMoneySearch = new TextLabel(iMoney + "", 995, 575, 295, 40, -1, 24, 5);
		addComponentUI(tlMoneySearch);
		// 矿产编号
		tlName = new TextLabel(null, 630, 300, 695, 40, -1, 24, 17);
		addComponentUI(tlName);
		tlMoneyCount = new TextLabel(null, 605, 440, 295, 40, -1, 24, 5);
		addComponentUI(tlMoneyCount);
		cutDowmTimer = new ConutdownTimeItem(null, 645, 515);
		addComponentUI(cutDowmTimer);
		
		// Placed at the same point as bNameBg, so the entry icon draws over that background.
		mineIcon=new Button();
		mineIcon.setLocation(new Vec2(155, 205));
		mineIcon.setFocus(false);
		addComponentUI(mineIcon);
		updateTreasure();
		// 采集按钮
		operateButton();

		// 宝藏生产提示
		helpButton(1005, 30);
		// 返回游戏界面
		backCityButton(1105, 30);
		// 寻宝
		refreshButton(940, 620);

		// Marks this as the frame window and gives it focus once all components are in place.
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	/** 设置挖宝资源的点击事件 **/
	private void addTreasure() {
		// The click area covers (550,300) and is 400x300; only the animated icon changes with the
		// shown entry.
		mine = new AniButton();
		mine.setBackArea(550, 300, 400, 300);
		mine.setLocation(new Vec2(0, 0));
		addComponentUI(mine);

		// A click on the mine reveals the operate button only when the current tab has an entry.
		// Tab 0 uses the reswaroperate1x images and tab 1 uses reswaroperate3x. bOperate sends its
		// own request when clicked.
		mine.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (bOperate != null) {
					TreasureItem info = null;
					if (iTab == 0) {
						info = Param.getInstance().item;
					} else {
						// The bounds check keeps an out-of-range page from reaching vBaoList.get;
						// info stays null and the button stays hidden.
						if (iPage >= 0 && iPage < Param.getInstance().vBaoList.size()) {
							info = Param.getInstance().vBaoList.get(iPage);
						}
					}
					if (info != null) {
						bOperate.setFocus(true);
						if (iTab != 0) {
							bOperate.setButtonBack("reswaroperate31");
							bOperate.setButtonPressedEffect("reswaroperate32");
						} else {
							bOperate.setButtonBack("reswaroperate11");
							bOperate.setButtonPressedEffect("reswaroperate12");
						}
					}
				}
			}
		});
	}

	/**
	 * Called after iMoney changes, so the label matches the static value.
	 */
	public void updateDisMoney() {
		if (tlMoneySearch != null) {
			tlMoneySearch.setLabelText(iMoney + "");
		}
	}

	/**
	 * The entry name background; updateTreasure toggles it together with the name label.
	 */
	public void addNameBg() {

		bNameBg = new Button();
		bNameBg.setLocation(new Vec2(155, 205));
		bNameBg.setFocus(false);
		bNameBg.setButtonBack("treasurebg2");
		addComponentUI(bNameBg);

	}

	/**
	 * Fixed background behind the treasure count label; it is never hidden.
	 */
	public void myTreasureNameBg() {

		Button b = new Button();
		b.setLocation(new Vec2(135, 620));
		b.setButtonBack("treasurebg2");
		addComponentUI(b);

	}

	public void myTreasureName() {

		Button b = new Button();
		b.setLocation(new Vec2(150, 635));
		b.setButtonBack("treasurebg3");
		addComponentUI(b);

	}

	/**
	 * Background for the production rate text; it is shown only when an entry is displayed.
	 */
	public void addProduceBg() {
		bProduceBg = new Button();
		bProduceBg.setLocation(new Vec2(155, 255));
		bProduceBg.setFocus(false);
		bProduceBg.setButtonBack("mytreasurebg1");
		addComponentUI(bProduceBg);
	}

	public void addSearchMoneyBg() {
		bMoneySearchBg = new Button();
		bMoneySearchBg.setLocation(new Vec2(925, 565));
		bMoneySearchBg.setButtonBack("treasurebg2");
		addComponentUI(bMoneySearchBg);
	}

	public void addSearchMoney() {
		bMoneySearch = new Button();
		bMoneySearch.setLocation(new Vec2(935, 565));
		bMoneySearch.setButtonBack("mmoney");
		addComponentUI(bMoneySearch);
	}

	public void addPlayerMoneyBg() {
		bPlayeProduceBg = new Button();
		bPlayeProduceBg.setLocation(new Vec2(540, 425));
		bPlayeProduceBg.setButtonBack("treasurebg2");
		addComponentUI(bPlayeProduceBg);
	}

	public void addPlayerTimeBg() {
		bPlayeTimeBg = new Button();
		bPlayeTimeBg.setLocation(new Vec2(540, 475));
		bPlayeTimeBg.setButtonBack("treasurebg2");
		addComponentUI(bPlayeTimeBg);
	}

	/**
	 * Shares its location with bPlayeProduceBg. updateTreasure picks its image from the entry's
	 * btype.
	 */
	public void addPlayerMoneyIcon() {
		bPlayeProduceIcon = new Button();
		bPlayeProduceIcon.setLocation(new Vec2(540, 425));
		addComponentUI(bPlayeProduceIcon);
	}

	/** 更新宝藏资源 **/
	public void updateTreasure() {
		// Clearing bMask here ends any running search fade. A fresh list from the server therefore
		// removes the mask and allows close() again.
		bMask = false;
		// 第几页/总页数
		int iCount = 0;
		if (Param.getInstance().vBaoList != null) {
			iCount = Param.getInstance().vBaoList.size();
		}
		// Recomputed each time so that paging limits follow the current list size.
		maxpage = iCount;
		if (maxpage < 1) {
			maxpage = 1;
		}

		if (tlTreasureCount != null && Param.getInstance().vBaoList != null) {
			tlTreasureCount.setLabelText(Param.getInstance().vBaoList.size() + "/" + iMaxCounts);
		}

		// Tab 0 shows the search cost panel and moves the log button to (365,625). Tab 1 hides
		// that panel and moves the button to (970,625).
		if (iTab == 0) {
			if (bFightLog != null) {
				bFightLog.setLocation(new Vec2(365, 625));
			}

			bMoneySearchBg.setFocus(true);
			bMoneySearch.setFocus(true);
			tlMoneySearch.setVisiable(true);
			// A bIndex above 0 marks a live entry in Param.item; otherwise the placeholder icon
			// "1506" is shown and the detail panels are hidden.
			if (Param.getInstance().item != null && Param.getInstance().item.bIndex > 0) {// 正在挖宝
				mine.setFocus(true);
				tlName.setVisiable(true);
				mineIcon.setFocus(true);
				bNameBg.setFocus(true);
				bProduceBg.setFocus(true);
				bNameBg.setFocus(true);
				bProduceBg.setFocus(true);

				// The player rows, meaning the amount, timer and currency icon, appear only when
				// the entry has a non-empty PlayerName.
				if (Param.getInstance().item.PlayerName != null && !Param.getInstance().item.PlayerName.equals("")) {
					tlMoneyCount.setVisiable(true);
					cutDowmTimer.setFocus(true);
					bPlayeProduceBg.setFocus(true);
					bPlayeTimeBg.setFocus(true);
					bPlayeProduceIcon.setFocus(true);
					// btype 1–3 maps to "mactiveicon", 4–6 to "mgold" and anything else, including
					// 0 or negatives, to "mmoney". getProduceName uses the same ranges.
					if (Param.getInstance().item.btype > 0 && Param.getInstance().item.btype <= 3) {
						bPlayeProduceIcon.setButtonBack("mactiveicon");
					} else if (Param.getInstance().item.btype > 3 && Param.getInstance().item.btype <= 6) {
						bPlayeProduceIcon.setButtonBack("mgold");
					} else {
						bPlayeProduceIcon.setButtonBack("mmoney");
					}
				} else {
					tlMoneyCount.setVisiable(false);
					cutDowmTimer.setFocus(false);
					bPlayeProduceBg.setFocus(false);
					bPlayeTimeBg.setFocus(false);
					bPlayeProduceIcon.setFocus(false);
				}
				// icon and anu are numbers turned into resource names; png holds a comma-separated
				// list split into image names.
				mineIcon.setButtonBack(Param.getInstance().item.icon + "");
				mine.setIcon(Param.getInstance().item.anu + "",
						Common.parseStringBySeparator(Param.getInstance().item.png, ','), "ui_menu");
				tlName.setLabelText(Param.getInstance().item.PlayerName);
				// Amount equals remaining whole seconds times pro divided by 3600. For example,
				// 7,200,000 ms left gives 7200 s; with pro = 50 that is 7200*50/3600 = 100. The
				// multiplication comes first, so the result is not cut down to whole hours.
				tlMoneyCount.setLabelText((Param.getInstance().item.cdFightTime.getSurplusMillis() / 1000)
						* Param.getInstance().item.pro / 3600 + "");
				cutDowmTimer.setCdTime(Param.getInstance().item.cdFightTime);

				// The label reads "生产速度:" + pro + currency name + "/小时", for example
				// "生产速度:50元宝/小时" for btype 5.
				if (tlTreasureProduce != null) {
					tlTreasureProduce.setLabelText("生产速度:" + Param.getInstance().item.pro
							+ getProduceName(Param.getInstance().item.btype) + "/小时");
				}

			} else {
				bNameBg.setFocus(false);
				bProduceBg.setFocus(false);
				// Resets the mine to the default treasure image, so an entry that went away leaves
				// no stale icon.
				mine.setIcon("1506", AnimationConfig.TREASURE_ICON_BG_PNG, "ui_menu");
				tlName.setVisiable(false);
				tlMoneyCount.setVisiable(false);
				cutDowmTimer.setFocus(false);
				if (tlTreasureProduce != null) {
					tlTreasureProduce.setLabelText(null);
				}
				mineIcon.setFocus(false);
				bNameBg.setFocus(false);
				bProduceBg.setFocus(false);
				bPlayeProduceBg.setFocus(false);
				bPlayeTimeBg.setFocus(false);
				bPlayeProduceIcon.setFocus(false);
			}
		} else {

			if (bFightLog != null) {
				bFightLog.setLocation(new Vec2(970, 625));
			}
			bMoneySearchBg.setFocus(false);
			bMoneySearch.setFocus(false);
			tlMoneySearch.setVisiable(false);

			// Each page shows one vBaoList entry. In this tab the player rows are always shown,
			// whether or not PlayerName is set.
			if (iPage >= 0 && iPage < Param.getInstance().vBaoList.size()) {
				bNameBg.setFocus(true);
				bProduceBg.setFocus(true);
				bNameBg.setFocus(true);
				bProduceBg.setFocus(true);
				mine.setFocus(true);
				tlName.setVisiable(true);
				tlMoneyCount.setVisiable(true);
				cutDowmTimer.setFocus(true);
				mineIcon.setFocus(true);
				bPlayeProduceBg.setFocus(true);
				bPlayeTimeBg.setFocus(true);
				bPlayeProduceIcon.setFocus(true);
				if (Param.getInstance().vBaoList.get(iPage).btype > 0
						&& Param.getInstance().vBaoList.get(iPage).btype <= 3) {
					bPlayeProduceIcon.setButtonBack("mactiveicon");
				} else if (Param.getInstance().vBaoList.get(iPage).btype > 3
						&& Param.getInstance().vBaoList.get(iPage).btype <= 6) {
					bPlayeProduceIcon.setButtonBack("mgold");
				} else {
					bPlayeProduceIcon.setButtonBack("mmoney");
				}
				mineIcon.setButtonBack(Param.getInstance().vBaoList.get(iPage).icon + "");
				mine.setIcon(Param.getInstance().vBaoList.get(iPage).anu + "",
						Common.parseStringBySeparator(Param.getInstance().vBaoList.get(iPage).png, ','), "ui_menu");
				tlName.setLabelText(Param.getInstance().vBaoList.get(iPage).PlayerName);
				// Same remaining-seconds × pro / 3600 formula as tab 0, applied to the entry on
				// this page; update() repeats it every frame.
				tlMoneyCount.setLabelText((Param.getInstance().vBaoList.get(iPage).cdFightTime.getSurplusMillis() / 1000)
						* Param.getInstance().vBaoList.get(iPage).pro / 3600 + "");

				cutDowmTimer.setCdTime(Param.getInstance().vBaoList.get(iPage).cdFightTime);
				if (tlTreasureProduce != null) {
					tlTreasureProduce.setLabelText("生产速度:" + Param.getInstance().vBaoList.get(iPage).pro
							+ getProduceName(Param.getInstance().vBaoList.get(iPage).btype) + "/小时");
				}

			} else {
				bNameBg.setFocus(false);
				bProduceBg.setFocus(false);
				mine.setIcon("1506", AnimationConfig.TREASURE_ICON_BG_PNG, "ui_menu");
				tlName.setVisiable(false);
				tlMoneyCount.setVisiable(false);
				cutDowmTimer.setFocus(false);
				mineIcon.setFocus(false);
				bNameBg.setFocus(false);
				bProduceBg.setFocus(false);
				if (tlTreasureProduce != null) {
					tlTreasureProduce.setLabelText(null);
				}
				bPlayeProduceBg.setFocus(false);
				bPlayeTimeBg.setFocus(false);
				bPlayeProduceIcon.setFocus(false);
			}
		}

	}

	/**
	 * Maps btype to a currency word using the same ranges as the icon choice. For example, 2 gives
	 * "行动力", 6 gives "元宝", and 0 or 7 give "铜币".
	 */
	public String getProduceName(int iType) {
		String strName;
		if (iType > 0 && iType <= 3) {
			strName = "行动力";
		} else if (iType > 3 && iType <= 6) {
			strName = "元宝";
		} else {
			strName = "铜币";
		}
		return strName;
	}

	/**
	 * Hidden until the mine is clicked; it sits over the mine at (570,280).
	 */
	private void operateButton() {
		bOperate = new Button();
		bOperate.setScale(false);
		bOperate.setFocus(false);
		bOperate.setLocation(new Vec2(570, 280));
		addComponentUI(bOperate);
		bOperate.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Ignored while the search mask is showing. The button hides itself on each click,
				// so the mine must be clicked again before the next use.
				if (!bMask) {
					bOperate.setFocus(false);
					TreasureItem info = null;
					if (iTab == 0) {
						info = Param.getInstance().item;
					} else {
						if (iPage >= 0 && iPage < Param.getInstance().vBaoList.size()) {
							info = Param.getInstance().vBaoList.get(iPage);
						}
					}
					if (info != null) {
						// Tab 1 asks for confirmation, because withdrawing returns only half the
						// stored output, and then sends action 1. Tab 0 sends action 2 right away.
						// In both cases the entry's bIndex goes with the request.
						if (iTab != 0) {
							PopDialog.showDialog("撤军只能获得50%的累积生产资源，是否继续？").addOnClickListener(new ButtonListener() {
								@Override
								public void buttonOnClickAction(int buttonID, String strData) {
									// The entry is looked up again when the dialog is confirmed,
									// because the tab or page may have changed while the dialog
									// was open.
									TreasureItem info = null;
									if (iTab == 0) {
										info = Param.getInstance().item;
									} else {
										if (iPage >= 0 && iPage < Param.getInstance().vBaoList.size()) {
											info = Param.getInstance().vBaoList.get(iPage);
										}
									}
									if (info != null) {
										// setNetLoad(true) follows each request, so the window
										// waits on the server reply.
										NetCombat.getInstance().sendReplyPacket_combat_baozanghandle(1, info.bIndex,
												(byte) 0);
										ManageWindow.getManageWindow().setNetLoad(true);

									}
								}
							});

						} else {
							NetCombat.getInstance().sendReplyPacket_combat_baozanghandle(2, info.bIndex, (byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);

						}
					}
				}
			}
		});
	}

	private void pageBgButton(int iX, int iY) {
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX, iY));
		bPageBg.setFocus(false);
		addComponentUI(bPageBg);

	}

	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setFocus(false);
		bDownNextPage.setButtonBack("downtreasure1");
		bDownNextPage.setButtonPressedEffect("downtreasure2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		// Moves forward only while iPage + 1 < maxpage. With 3 entries, pages 0, 1 and 2 are
		// reachable and the label shows 1/3 to 3/3.
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 向下一页
				if ( iPage < maxpage - 1) {
					iPage++;
					updateTreasure();

					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + maxpage);
					}
				}
			}
		});
	}

	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);

		bUpNextPage.setFocus(false);
		bUpNextPage.setButtonBack("uptreasure1");
		bUpNextPage.setButtonPressedEffect("uptreasure2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// Stops at page 0, so iPage never goes negative from this button.
				if (iPage > 0) {
					iPage--;
					updateTreasure();
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + maxpage);
					}
				}
			}
		});

	}

	/**
	 * Loads only the slots that are still null, so a second call does not reload bitmaps already
	 * held.
	 */
	private void loadItemTypeName() {

		// 遮罩
		if (bMaskIcon == null) {
			// The mask bitmap is drawn by paint; if loading fails and it stays null, both the mask
			// and the search animation are skipped.
			bMaskIcon = ResourcesPool.CreatBitmap(2, "searchmask", "ui_menu");
		}

		// 宝藏
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "untreasuretitle" + (i + 1), "ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "treasuretitle" + (i + 1), "ui_menu");
				}
			}
		}

	}

	/** 释放内存 */
	private void releaseMemoryName() {
		// 遮罩
		if (bMaskIcon != null) {
			// The mask bitmap reference is dropped without recycle, unlike the tab bitmaps below.
			bMaskIcon = null;
		}
		// 寻宝动画
		if (aSearch != null) {
			// Frees the animation's resources; aSearch itself is kept.
			aSearch.releaseMemory();
		}
		// 矿产
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null) {
					// Each tab bitmap is recycled and its slot cleared, so loadItemTypeName would
					// load a fresh copy.
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}

		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}

		// 矿产
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null) {
					if (!unItemTypeList[i].isRecycled()) {
						unItemTypeList[i].recycle();
						unItemTypeList[i] = null;
					}
				}
			}
		}

		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null) {
					if (!itemTypeList[i].isRecycled()) {
						itemTypeList[i].recycle();
						itemTypeList[i] = null;
					}
				}
			}
		}

	}

	/**
	 * Raises the mask from alpha 0 without setting bSearch. The fade and animation play, but
	 * update() sends no search, and close() stays blocked until updateTreasure clears bMask.
	 */
	public void updateMask() {
		bMask = true;
		iAlph = 0;

	}

	/**
	 * Builds two tab buttons whose data is their index. A click parses that index into iTab,
	 * redraws the tabs, hides bOperate, swaps the search button for the paging controls and
	 * rebuilds the content.
	 */
	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// strData is the index set by setData, so it is always "0" or "1" here.
					iTab = Integer.parseInt(strData);
					updateTitle(iTab);
					if (bOperate != null) {
						bOperate.setFocus(false);
					}
					if (iTab == 0) {
						bResearch.setFocus(true);
						bPageBg.setFocus(false);
						bDownNextPage.setFocus(false);
						bUpNextPage.setFocus(false);
						tlPage.setVisiable(false);
					} else {
						bResearch.setFocus(false);
						bPageBg.setFocus(true);
						bDownNextPage.setFocus(true);
						bUpNextPage.setFocus(true);
						tlPage.setVisiable(true);
						// Switching to tab 1 always starts at the first page.
						iPage = 0;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "/" + maxpage);
						}
					}
					updateTreasure();
				}
			});
		}
		// Lays out the tabs once at build time, with tab 0 selected.
		updateTitle(iTab);
	}

	/** 选中的标签用高亮图片并上移显示 **/
	private void updateTitle(int idx) {
		// The tabs run left to right from x = 150. The selected one is raised to y = 118 and takes
		// 190 px; the others sit at y = 135 and take 142 px. For example, with idx 1, tab 0 is at
		// (150,135) and tab 1 at (292,118).
		int iX = 150;
		int iY = 135;
		int iW = 142;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX += 190;
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}

	}

	/**
	 * Goes back to the first page and recomputes maxpage after the list changes; updateTreasure
	 * still has to be called to refresh the content.
	 */
	public void updatePage() {
		iPage = 0;
		int iCount = 0;
		if (Param.getInstance().vBaoList != null) {
			iCount = Param.getInstance().vBaoList.size();
		}
		maxpage = iCount;
		if (maxpage < 1) {
			maxpage = 1;
		}
		if (tlPage != null) {
			tlPage.setLabelText((iPage + 1) + "/" + maxpage);
		}

	}

	/** 刷新宝藏 */
	private void refreshButton(int iX, int iY) {
		// Visible only on tab 0; the tab listener turns it on and off.
		bResearch = new Button();
		bResearch.setScale(false);
		bResearch.setButtonBack("treasuresearch1");
		bResearch.setButtonPressedEffect("treasuresearch2");
		bResearch.setLocation(new Vec2(iX, iY));
		addComponentUI(bResearch);
		bResearch.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// Starts a search only when no mask is active, so repeated clicks during the
				// animation cannot queue extra requests.
				if (!bMask) {
					bMask = true;
					iAlph = 0;
					bSearch = true;
				}
			}
		});

	}

	/** 查看规则 */
	private void helpButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("helpprompt1");
		b.setButtonPressedEffect("helpprompt2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens a help window with the static rule text and makes it the current frame, on
				// top of this one.
				HelpPromptWindow window = new HelpPromptWindow(125, strRule);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	/** 查看攻防记录 */
	private void fightLogButton(int iX, int iY) {
		// Its location changes with the tab; updateTreasure moves it.
		bFightLog = new Button();
		bFightLog.setScale(false);
		bFightLog.setButtonBack("tfightlog1");
		bFightLog.setButtonPressedEffect("tfightlog2");
		bFightLog.setLocation(new Vec2(iX, iY));
		addComponentUI(bFightLog);
		bFightLog.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Asks the server for the log and waits for the reply; this window does not handle
				// the reply.
				NetCombat.getInstance().sendReplyPacket_combat_baozanglog((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);

			}
		});
	}

	private void backCityButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// close() does nothing while the mask is up, so this button is ignored during a
				// search.
				close();
			}
		});
	}

	public void setListener() {
	}

	@Override
	public void ready() {

	}

	/**
	 * Reports no resources to load; all images come from ResourcesPool when the window is built.
	 */
	@Override
	public int getResourceCount() {

		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {

		return false;
	}

	@Override
	public void onClick() {

	}

	/**
	 * Every touch handler returns true, so touches do not pass to windows underneath.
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
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		// When no child component takes the release, the touch landed elsewhere and the operate
		// button is hidden.
		if (!bool) {
			if (bOperate != null && bOperate.getFocus()) {
				bOperate.setFocus(false);
			}
		}
		return true;
	}

	@Override
	public void close() {
		// The tab bitmaps are released before the window is removed. The release is skipped
		// entirely while bMask is set.
		if (!bMask) {
			releaseMemoryName();
			Windows.getInstance().removeWindows(windowID);

		}

	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean paint(Canvas canvas) {

		// Alpha climbs 30, 60, …, 240 and then is capped at 255, so the fade completes on the
		// ninth frame.
		if (bMask) {
			iAlph += 30;
			if (iAlph > 255) {
				iAlph = 255;
			}
			maskPaint.setAlpha(iAlph);


			if (bMaskIcon != null) {
				// The mask is drawn at a fixed (120,190); the animation is centred using the
				// screen size halved by shifting.
				canvas.drawBitmap(bMaskIcon, 120, 190, maskPaint);
				aSearch.drawAnimation(canvas, VariableUtil.screenWidth >> 1, VariableUtil.screenHeight >> 1);
			}
		}
		// Always returns false, whether or not a mask was drawn.
		return false;
	}

	@Override
	public void update() {
		super.update();
		
		// 更新资源
		if (iTab == 0) {
			// The amount label is recomputed every frame from the live timer, so it counts down
			// between server updates.
			if (Param.getInstance().item != null) {
				tlMoneyCount.setLabelText((Param.getInstance().item.cdFightTime.getSurplusMillis() / 1000)
						* Param.getInstance().item.pro / 3600 + "");
			}
		} else {
			if (Param.getInstance().vBaoList != null) {
				if (iPage >= 0 && iPage < Param.getInstance().vBaoList.size()) {
					tlMoneyCount.setLabelText((Param.getInstance().vBaoList.get(iPage).cdFightTime.getSurplusMillis() / 1000)
							* Param.getInstance().vBaoList.get(iPage).pro / 3600 + "");
				}
			}
		}

		// 播放寻宝动画
		if (bMask && aSearch != null) {
			// The animation advances only while the mask is active.
			aSearch.update();

			// Clearing bSearch first means the search request goes out once per click, even if
			// bActionDone stays true over later frames.
			if (aSearch.bActionDone() && bSearch) {
				bSearch = false;
				NetCombat.getInstance().sendReplyPacket_combat_baozangserch((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);

			}
		}

	}

}
