/*
 * Runs a ten-slot grid for finding and collecting souls, with five NPC heads along the bottom.
 * Server results come in through public methods that queue work: setSoulAniPosition queues batches
 * of found souls, soulMoveAddSoul queues snapshots of the slots for the to-bag animation, and
 * addNpcStateList queues head states. update drains these queues each frame. It flies each found
 * soul from its NPC head to a slot, then sends the whole grid away and moves to the next batch.
 * While any animation is running, the action buttons and close() do nothing, so the queues and
 * their shared indices are never reset midway.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.MoveSoul;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class SoulSocietyWindow extends ParentWindow {

	/**
	 * Bitmaps loaded once by loadBitmap. Each field is filled only while still null, so calling it
	 * again reloads nothing.
	 */
	private Bitmap bSoulBg;
	private Bitmap bSoulIconBg;
	private Bitmap bSoulTempIcon;
	private Bitmap[] bHeadList = new Bitmap[5];
	private Bitmap[] bUnHeadList = new Bitmap[5];
	private Bitmap[] bArrowList = new Bitmap[2];

	/**
	 * Four arrow buttons, one between each pair of neighbouring heads. Their image is set from
	 * bArrowList by head state.
	 */
	private Button[] headPromptList = new Button[4];

	private Button[] headList = new Button[5];
	private TextLabel[] tlMoneyList = new TextLabel[5];
	/**
	 * Ten slots in two rows of five. Index i is row i / 5 and column i % 5, and the same index is
	 * used across the background, icon and label arrays.
	 */
	private Button[] aSoulBgList = new Button[10];
	private Button[] aSoulList = new Button[10];
	private TextLabel[] tlSoulDesList = new TextLabel[10];

	private TextLabel tlBuildingLevel;

	private TextLabel tlMyMoney;
	private TextLabel tlSoulChip;
	private TextLabel tlFindSoulCount;

	private ConutdownTimeItem cdTimeItem;

	private TextLabel tlCdDes;

	private Button bRemoveCD;
	private Button bSearchSoul;

	/**
	 * Shared with other code: the number of seconds of cooldown that one gold unit removes, used
	 * by the remove-CD price.
	 */
	public static int cdGold;

	/**
	 * The search cooldown shared with other code. It must be non-null before this window is built,
	 * because updateCdTime calls it without a null check.
	 */
	public static CountdownTimer cdRefreshTime;
	private List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList;

	/**
	 * One snapshot per soulMoveAddSoul call, holding the slot icons and start positions. Indexed
	 * by idxStep, like the batch queue.
	 */
	private Vector<Vector<MoveSoul>> vSoulList = new Vector<Vector<MoveSoul>>();
	/**
	 * Queue of found-soul batches from setSoulAniPosition. idxStep selects the current batch and
	 * idxAddStep counts the souls already launched from it.
	 */
	private Vector<List<NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN>> vAddSoullList = new Vector<List<NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN>>();
	/**
	 * Head-state lists waiting to be shown. updateHeadList consumes one from the front each time a
	 * flight ends.
	 */
	private Vector<List<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE>> vNnpcStateList = new Vector<List<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE>>();
	/**
	 * The snapshot now flying to the bag. It is the same Vector object as an element of vSoulList,
	 * so removing entries here also empties that element.
	 */
	private Vector<MoveSoul> vToBagAniList;

	/**
	 * The single soul in flight from a head to a slot. Non-null means a flight is active. The
	 * start coordinates are moved toward the end each frame.
	 */
	private Bitmap soulAni;
	private int iSoulStartX;
	private int iSoulStartY;
	private int iSoulEndX;
	private int iSoulEndY;
	/**
	 * Frames left in the current flight. Each frame moves 1/iStep of the remaining distance, so
	 * with 4 the soul covers the distance over four frames.
	 */
	private int iStep = 4;

	/**
	 * Type keys passed to getSoulListByType. The constructor uses only the temp type.
	 */
	public static int SOUL_TEMP_TYPE = 0;
	public static int SOUL_BAG_TYPE = 1;

	private int idxStep;
	private int idxAddStep;

	/**
	 * Order matters here. bSearchSoul, bRemoveCD, tlCdDes and cdTimeItem must all exist before
	 * updateCdTime toggles them. The slot buttons must exist before updateSoulList fills them.
	 */
	public SoulSocietyWindow(int idWindow) {
		super(idWindow);
		loadBitmap();
		addComponentUI(new BackGround("soulsocietybg",
				AnimationConfig.SOUL_SOCIETY_BG_PNG, 0, 0));
		addHeadList();

		tlMyMoney = new TextLabel(""
				+ Param.getInstance().majorCityInformation.getMoney(), 550,
				145, 250, 80, -1, 24, 5);
		addComponentUI(tlMyMoney);

		tlSoulChip = new TextLabel("玉之碎片:"
				+ Param.getInstance().majorCityInformation.getSoulChip(), 730,
				145, 250, 80, -1, 26, 5);
		addComponentUI(tlSoulChip);

		tlFindSoulCount = new TextLabel("今日寻玉剩余轮数:    " + "~&15&"
				+ Param.getInstance().majorCityInformation.getSoulCount(), 165,
				145, 450, 80, -1, 26, 5);
		addComponentUI(tlFindSoulCount);

		// Souls already found. updateSoulList shows them in the first slots and then clears this
		// list.
		soulList = ResourceQueueManager.getInstance().getSoulListByType(
				SOUL_TEMP_TYPE);

		addSoulList();

		soulExchangeButton(910, 145);
		soulCompandButton(1015, 145);

		soulQuickFindButton(920, 560);

		soulQuickToBagButton(920, 612);

		tlCdDes = new TextLabel("寻玉CD:", 880, 571, 225, 180, -65536, 20,
				5);
		addComponentUI(tlCdDes);

		cdTimeItem = new ConutdownTimeItem(null, 985, 598, true);
		cdTimeItem.setTextSize(20);
		cdTimeItem.setColor(-65536);
		addComponentUI(cdTimeItem);

		removeCdButton(1020, 560);

		initHeadList();
		updateSoulList();

		updateCdTime();

		closeButton(1105, 10);

		bFullScreen = false;
		setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}

	/**
	 * Switches between the cooldown display, with the remove-CD button active, and the search
	 * button. The choice depends on whether any milliseconds remain.
	 */
	public void updateCdTime() {
		if (cdRefreshTime.getSurplusMillis() > 0) {
			tlCdDes.setVisiable(true);
			cdTimeItem.setFocus(true);
			cdTimeItem.setCdTime(cdRefreshTime);

			bRemoveCD.setFocus(true);
			bSearchSoul.setFocus(false);
		} else {
			tlCdDes.setVisiable(false);
			cdTimeItem.setFocus(false);

			bRemoveCD.setFocus(false);
			bSearchSoul.setFocus(true);
		}
	}

	private void removeCdButton(int iX, int iY) {
		bRemoveCD = new Button();
		bRemoveCD.setScale(false);
		bRemoveCD.setButtonBack("removecdtime1");
		bRemoveCD.setButtonPressedEffect("removecdtime2");
		bRemoveCD.setLocation(new Vec2(iX, iY));
		addComponentUI(bRemoveCD);

		bRemoveCD.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// remaining seconds divided by cdGold, rounded up
				int iGold = (int) ((cdRefreshTime.getSurplusMillis() / 1000) / cdGold);
				if ((cdRefreshTime.getSurplusMillis() / 1000) % cdGold > 0) {
					iGold += 1;
				}

				PopDialog.showDialog("消除CD时间需要消耗" + iGold + "元宝,是否继续？")
						.addOnClickListener(new ButtonListener() {
							public void buttonOnClickAction(int buttonID,
									String strData) {
								// Sent only after the player confirms the price. The reply path
								// outside this window is what updates the cooldown.
								NetCombat.getInstance()
										.sendReplyPacket_combat_refresharenatime(
												4, -1, (byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);

							}
						});
			}
		});
	}

	/**
	 * Adds a level badge, the level of building area 16 and an upgrade button. The constructor
	 * does not call it, so tlBuildingLevel stays null until it runs.
	 */
	public void addUpdateComponent() {
		int iX = 465;
		int iY = 62;

		LvButton(iX, iY);
		tlBuildingLevel = new TextLabel("" + MajorCityMap.getTargetBuildingAllArea(16).rolePro.getLevel(),
				510, 60, 225, 180, -256, 24, 5);
		addComponentUI(tlBuildingLevel);

		buildingUpdateButton(570, 42);
	}

	private void LvButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void buildingUpdateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(
						43,
						MajorCityMap
								.getTargetBuildingAllArea(16));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				// Goes through the overridden close(), so this window stays open if an animation
				// is still running when the upgrade window opens.
				close();
			}
		});
	}

	/**
	 * The null check covers windows where addUpdateComponent was never called.
	 */
	public void updateBuildingLevel() {
		if (tlBuildingLevel != null) {
			tlBuildingLevel.setLabelText("" + MajorCityMap.getTargetBuildingAllArea(16).rolePro.getLevel());
		}
	}

	/**
	 * Refreshes the money, shard and remaining-rounds labels from the shared city information.
	 * Each label is checked for null first.
	 */
	public void soulData() {
		if (tlMyMoney != null) {
			tlMyMoney.setLabelText(""
					+ Param.getInstance().majorCityInformation.getMoney());
		}

		if (tlSoulChip != null) {
			tlSoulChip.setLabelText("玉之碎片:"
					+ Param.getInstance().majorCityInformation.getSoulChip());

		}

		if (tlFindSoulCount != null) {
			tlFindSoulCount.setLabelText("今日寻玉剩余轮数:    " + "~&15&"
					+ Param.getInstance().majorCityInformation.getSoulCount());

		}
	}

	public void loadBitmap() {
		if (bSoulBg == null) {
			bSoulBg = ResourcesPool.CreatBitmap(
					2, "soulanibg",
					"ui_menu");
		}

		if (bSoulIconBg == null) {
			bSoulIconBg = ResourcesPool.CreatBitmap(
					2, "itembg",
					"ui_menu");
		}

		if (bSoulTempIcon == null) {
			bSoulTempIcon = ResourcesPool.CreatBitmap(
					2, "soulicon",
					"ui_menu");
		}

		for (int i = 0; i < bHeadList.length; i++) {
			if (bHeadList[i] == null) {
				bHeadList[i] = ResourcesPool.CreatBitmap(
						2, "soulhead" + (i + 1),
						"ui_menu");
			}
		}

		for (int i = 0; i < bUnHeadList.length; i++) {
			if (bUnHeadList[i] == null) {
				bUnHeadList[i] = ResourcesPool.CreatBitmap(
						2, "unsoulhead" + (i + 1),
						"ui_menu");
			}
		}

		for (int i = 0; i < bArrowList.length; i++) {
			if (bArrowList[i] == null) {
				bArrowList[i] = ResourcesPool.CreatBitmap(
						2, "soularrow" + (i + 1),
						"ui_menu");
			}
		}
	}

	/**
	 * Heads sit at x = 150 + i * 145, y = 557. For example, head 2 is at x 440, its arrow at x 530
	 * and its money label at x 480.
	 */
	public void addHeadList() {
		int iX = 150;
		int iY = 557;
		int iW = 145;

		for (int i = 0; i < headList.length; i++) {
			headList[i] = new Button();
			headList[i].setIcon(bHeadList[i]);
			headList[i].setLocation(new Vec2(i * iW + iX, iY));
			headList[i].setData("" + i);
			addComponentUI(headList[i]);

			// Five heads but four arrows, so the last head gets no arrow.
			if (i < headPromptList.length) {
				headPromptList[i] = new Button();
				headPromptList[i].setLocation(new Vec2(i * iW + iX + 90, 580));
				addComponentUI(headPromptList[i]);
			}

			StringBuffer sb = new StringBuffer();
			// With no NPC info, or fewer entries than heads, the label stays empty instead of
			// failing.
			if (Param.getInstance().soulNpcInfoList == null) {

			} else if (Param.getInstance().soulNpcInfoList.size() > i) {
				sb.append("消耗铜币：");

				// Amounts of 10000 or more are shown in ten-thousands, truncated. For example,
				// 25000 becomes "2万" and 9999 stays "9999".
				if (Param.getInstance().soulNpcInfoList.get(i).money >= 10000) {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money / 10000);
					sb.append("万");
				} else {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money);
				}
			}

			tlMoneyList[i] = new TextLabel(sb.toString(), i * iW + iX + 40,
					637, 150, 100, -1, 24, 17);
			addComponentUI(tlMoneyList[i]);
		}
	}

	public void addNpcStateList(List<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE> npcStateList) {
		vNnpcStateList.add(npcStateList);
	}

	/**
	 * Sets each head from the shared npcStateList. State 0 gets the unlit icon and the second
	 * arrow, and any other state gets the lit icon and the first arrow. Heads beyond the list
	 * count as state 0. The money labels are rewritten without the prefix that addHeadList adds.
	 */
	public void initHeadList() {
		for (int i = 0; i < headList.length; i++) {
			if (i < Param.getInstance().npcStateList.size()) {
				NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE JIANGHUNSEARCHSTATE = Param.getInstance().npcStateList.get(i);

				if (JIANGHUNSEARCHSTATE.state == 0) {
					headList[i].setIcon(bUnHeadList[i]);

					if (i < headPromptList.length) {
						headPromptList[i].setButtonBack(bArrowList[1]);
					}
				} else {
					headList[i].setIcon(bHeadList[i]);

					if (i < headPromptList.length) {
						headPromptList[i].setButtonBack(bArrowList[0]);
					}
				}
			} else {
				headList[i].setIcon(bUnHeadList[i]);

				if (i < headPromptList.length) {
					headPromptList[i].setButtonBack(bArrowList[1]);
				}
			}

			StringBuffer sb = new StringBuffer();
			if (Param.getInstance().soulNpcInfoList == null) {

			} else if (Param.getInstance().soulNpcInfoList.size() > i) {
				if (Param.getInstance().soulNpcInfoList.get(i).money >= 10000) {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money / 10000);
					sb.append("万");
				} else {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money);
				}
			}

			tlMoneyList[i].setLabelText(sb.toString());
		}
	}

	/**
	 * Applies only the oldest queued state list, then removes it. Each finished flight therefore
	 * moves the heads forward by one update. The money labels are refreshed even when the queue is
	 * empty.
	 */
	public void updateHeadList() {
		if (vNnpcStateList.size() > 0) {
			List<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE> npcStateList = vNnpcStateList.elementAt(0);

			for (int i = 0; i < headList.length; i++) {
				if (i < npcStateList.size()) {
					NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE JIANGHUNSEARCHSTATE = npcStateList.get(i);

					if (JIANGHUNSEARCHSTATE.state == 0) {
						headList[i].setIcon(bUnHeadList[i]);

						if (i < headPromptList.length) {
							headPromptList[i].setButtonBack(bArrowList[1]);
						}
					} else {
						headList[i].setIcon(bHeadList[i]);

						if (i < headPromptList.length) {
							headPromptList[i].setButtonBack(bArrowList[0]);
						}
					}
				} else {
					headList[i].setIcon(bUnHeadList[i]);

					if (i < headPromptList.length) {
						headPromptList[i].setButtonBack(bArrowList[1]);
					}
				}
			}

			vNnpcStateList.removeElementAt(0);
		}

		for (int i = 0; i < headList.length; i++) {
			StringBuffer sb = new StringBuffer();
			if (Param.getInstance().soulNpcInfoList == null) {

			} else if (Param.getInstance().soulNpcInfoList.size() > i) {
				if (Param.getInstance().soulNpcInfoList.get(i).money >= 10000) {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money / 10000);
					sb.append("万");
				} else {
					sb.append(Param.getInstance().soulNpcInfoList.get(i).money);
				}
			}

			tlMoneyList[i].setLabelText(sb.toString());
		}
	}

	/**
	 * Picks one of three sources. The initial soul list is shown once and then cleared. Otherwise
	 * the first idxAddStep souls of batch idxStep are shown. With neither, only the labels are
	 * blanked.
	 */
	public void updateSoulList() {
		if (soulList != null && soulList.size() > 0) {
			for (int i = 0; i < aSoulList.length; i++) {
				// Slots past the list fall back to the placeholder icon and background.
				if (soulList != null && i < soulList.size()) {
					NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = soulList.get(i);
					aSoulBgList[i].setFocus(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							3,
							"" + soul.anu, "prop");
					aSoulList[i].setIcon(bIcon);
					aSoulList[i].setButtonBack("rheadbg" + soul.trait);

					StringBuffer sb = new StringBuffer();

					sb.append(soul.name);
					tlSoulDesList[i].setLabelText(sb.toString());
				} else {
					aSoulList[i].setIcon(bSoulTempIcon);
					aSoulList[i].setButtonBack(bSoulIconBg);

					tlSoulDesList[i].setLabelText(null);
				}
			}

			soulList.clear();
		} else if (vAddSoullList != null && vAddSoullList.size() > 0
				&& idxStep < vAddSoullList.size()) {
			for (int i = 0; i < aSoulList.length; i++) {
				// idxAddStep has already been advanced when a flight starts, so the slot the soul
				// flies to already shows it. Slots not yet reached keep their current icon and
				// only lose their label.
				if (vAddSoullList.get(idxStep) != null && i < idxAddStep
						&& i < vAddSoullList.get(idxStep).size()) {
					NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN soul = vAddSoullList.get(idxStep).get(i);
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							3,
							"" + soul.anu, "prop");
					aSoulList[i].setIcon(bIcon);
					aSoulList[i].setButtonBack("rheadbg" + soul.trait);

					StringBuffer sb = new StringBuffer();

					sb.append(soul.name);
					tlSoulDesList[i].setLabelText(sb.toString());
				} else {
					tlSoulDesList[i].setLabelText(null);
				}
			}
		} else {
			for (int i = 0; i < aSoulList.length; i++) {
				tlSoulDesList[i].setLabelText(null);
			}
		}
	}

	/**
	 * Only the emptiness of the argument is checked. The snapshot records what each of the ten
	 * slots shows now and where it is, as the starting points of the to-bag animation.
	 */
	public void soulMoveAddSoul(List<NetItem.UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST> soulUpdateList) {
		if (soulUpdateList == null || soulUpdateList.size() == 0) {
			return;
		} else {
			Vector<MoveSoul> temp = new Vector<MoveSoul>();
			for (int j = 0; j < aSoulList.length; j++) {
				MoveSoul ms = new MoveSoul();
				ms.soulAni = aSoulList[j].getIcon();
				ms.iSoulStartX = aSoulList[j].getLocationX();
				ms.iSoulStartY = aSoulList[j].getLocationY();

				temp.add(ms);
			}
			vSoulList.add(temp);

			// Starts the to-bag animation at once only when nothing is flying and no found-soul
			// batch is queued. Otherwise updateAddAniData starts it after the last soul of the
			// batch.
			if (soulAni == null && (vAddSoullList == null || vAddSoullList.size() == 0)
					&& vSoulList.size() > 0) {
				vToBagAniList = vSoulList.elementAt(0);
			}
		}
	}

	public void addSoulList() {
		int iX = 175;
		int iY = 182;
		int iW = 192;
		int iH = 184;

		// For example, slot 7 is row 1, column 2. Its background is at (559, 366), its icon at
		// (579, 418) and its label at (629, 376).
		for (int i = 0; i < aSoulList.length; i++) {
			aSoulBgList[i] = new Button();
			aSoulBgList[i].setButtonBack(bSoulBg);
			aSoulBgList[i].setLocation(new Vec2((i % 5) * iW + iX,
					(i / 5) * iH + iY));
			addComponentUI(aSoulBgList[i]);

			aSoulList[i] = new Button();
			aSoulList[i].setIcon(bSoulTempIcon);
			aSoulList[i].setButtonBack(bSoulIconBg);
			aSoulList[i].setLocation(new Vec2((i % 5) * iW + iX + 20,
					(i / 5) * iH + iY + 52));
			addComponentUI(aSoulList[i]);

			tlSoulDesList[i] = new TextLabel(null, (i % 5) * iW + iX + 70,
					(i / 5) * iH + iY + 10, 150, 100, -1, 24,
					17);
			addComponentUI(tlSoulDesList[i]);
		}
	}

	private void soulExchangeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("alchemyexchange1");
		b.setButtonPressedEffect("alchemyexchange2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetItem.getInstance().sendReplyPacket_item_jianghunexchangelist(
						0, (byte) 0);
				ManageWindow
						.getManageWindow().setNetLoad(true);
			}
		});
	}

	private void soulCompandButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("soulcompand1");
		b.setButtonPressedEffect("soulcompand2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				Hashtable<Integer, Hero> _heroList = ResourceQueueManager
						.getInstance().getHeroList();
				if (_heroList == null || _heroList.isEmpty()) {
					PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
				} else {
					HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(
							5,
							ResourceQueueManager.getInstance().getIconListById(
									10000001).iconPageOpenLevel);
					heroInfoWindows.setTitleByIdx(4);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(
							heroInfoWindows);
				}
			}
		});
	}

	/**
	 * Opens the auto-search window, but only while no animation is running.
	 */
	private void soulFindButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("soulautosearch1");
		b.setButtonPressedEffect("soulautosearch2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// This guard, repeated on the other action buttons and in close(), keeps new
				// requests from changing the queues while their contents are still being animated.
				if (soulAni == null
						&& (vToBagAniList == null || vToBagAniList.size() <= 0)) {
					AutoSoulSearchWindow ssWindoe = new AutoSoulSearchWindow(
							170);
					Windows.getInstance().addWindows(ssWindoe);
					ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
				}
			}
		});
	}

	private void soulQuickFindButton(int iX, int iY) {
		bSearchSoul = new Button();
		bSearchSoul.setScale(false);
		bSearchSoul.setButtonBack("soulquicksearch1");
		bSearchSoul.setButtonPressedEffect("soulquicksearch2");
		bSearchSoul.setLocation(new Vec2(iX, iY));
		addComponentUI(bSearchSoul);

		bSearchSoul.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (soulAni == null
						&& (vToBagAniList == null || vToBagAniList.size() <= 0)) {
					// Free rounds send the search straight away. With none left, the same request
					// is sent only after the player confirms the gold cost per round.
					if (Param.getInstance().majorCityInformation.getSoulCount() > 0) {
						NetItem.getInstance().sendReplyPacket_item_jianghunsearch(
								-1, (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					} else {
						PopDialog.showDialog(
								"你今日寻玉轮数已用完。\n再次寻玉每轮需要花费"
										+ Param.getInstance().majorCityInformation.getJiangHunGoldNum()
										+ "元宝，是否继续寻玉？")
								.addOnClickListener(new ButtonListener() {
									public void buttonOnClickAction(
											int buttonID, String strData) {
										NetItem.getInstance().sendReplyPacket_item_jianghunsearch(
														-1, (byte) 0);
										ManageWindow.getManageWindow().setNetLoad(true);
									}
								});
					}
				}
			}
		});
	}

	private void soulQuickToBagButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("soulquickget1");
		b.setButtonPressedEffect("soulquickget2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (soulAni == null
						&& (vToBagAniList == null || vToBagAniList.size() <= 0)) {
					NetItem.getInstance().sendReplyPacket_item_movetobag(-1,
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	/**
	 * Queues a batch of found souls. update picks it up through updateAddAniData on a later frame.
	 */
	public void setSoulAniPosition(ArrayList<NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN> addJianghunList) {
		vAddSoullList.add(addJianghunList);
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	public void setListener() {

	}
	@Override
	public void close() {
		if (soulAni == null
				&& (vToBagAniList == null || vToBagAniList.size() <= 0)) {
			Windows.getInstance().removeWindows(windowID);
		}
	}

	@Override
	public int getResourceCount() {

		return 0;
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean loadResource(int index) {

		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		// The full-screen clip with REPLACE lets the flying bitmaps be drawn outside the window's
		// own clip area.
		canvas.save();
		canvas.clipRect(0, 0, VariableUtil.screenWidth,
				VariableUtil.screenHeight,Region.Op.REPLACE);

		if (soulAni != null) {
			DrawBase.drawBitmap(canvas, soulAni, iSoulStartX, iSoulStartY, 5);
		}
		if (vToBagAniList != null && vToBagAniList.size() > 0) {
			for (int i = 0; i < vToBagAniList.size(); i++) {
				MoveSoul ms = vToBagAniList.elementAt(i);
				if (ms != null) {
					DrawBase.drawBitmap(canvas, ms.soulAni, ms.iSoulStartX,
							ms.iSoulStartY, 5);
				}
			}
		}

		canvas.restore();
		return false;
	}

	@Override
	public void ready() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// Returning true after delegating means this window takes every touch, so windows below it
		// get none.
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void update() {
		super.update();

		// Called every frame so that a queued batch starts as soon as the previous animation has
		// finished.
		updateAddAniData();
		if (soulAni != null) {
			// Integer division still lands exactly on the end point, because the last step divides
			// by 1. For example, 0 to 10 goes 2, 4, 7, 10.
			iSoulStartX += (iSoulEndX - iSoulStartX) / iStep;
			iSoulStartY += (iSoulEndY - iSoulStartY) / iStep;
			iStep--;

			if (iStep <= 0) {
				soulAni = null;

				// One head-state update is used up per finished flight.
				updateHeadList();
				if (vSoulList != null && vSoulList.size() > 0) {
					// With snapshots waiting, the next soul starts on this same frame. Otherwise
					// the grid is redrawn from the current batch.
					updateAddAniData();
				} else {
					updateSoulList();
				}
			}
		}

		if (vToBagAniList != null && vToBagAniList.size() > 0) {
			for (int i = 0; i < vToBagAniList.size(); i++) {
				MoveSoul ms = vToBagAniList.elementAt(i);
				if (ms != null) {
					ms.iSoulStartX += (ms.iSoulEndX - ms.iSoulStartX)
							/ ms.iStep;
					ms.iSoulStartY += (ms.iSoulEndY - ms.iSoulStartY)
							/ ms.iStep;
					ms.iStep--;

					if (ms.iStep <= 0) {
						ms.soulAni = null;

						// Each entry is removed once its own step count reaches zero. The list
						// empties only when every entry has finished.
						vToBagAniList.removeElementAt(i);
					}
				}
			}

			// When the grid has been sent away, the next batch is chosen and the slots go back to
			// placeholders. If batches remain, idxStep moves on. If not, the snapshots are
			// dropped.
			if (vToBagAniList.size() <= 0) {
				if (vAddSoullList != null && vAddSoullList.size() > 0
						&& idxStep < vAddSoullList.size()) {
					idxStep++;
				} else {
					vSoulList.removeAllElements();
				}

				for (int i = 0; i < aSoulList.length; i++) {
					aSoulList[i].setIcon(bSoulTempIcon);
					aSoulList[i].setButtonBack(bSoulIconBg);

					tlSoulDesList[i].setLabelText(null);
				}

				// Resets the count so the next batch fills from slot 0.
				idxAddStep = 0;
			}
		}

		if (cdRefreshTime != null) {
			// Switches back to the search button once the cooldown expires. The focus check makes
			// this run once rather than every frame.
			if (cdRefreshTime.getSurplusMillis() <= 0 && !bSearchSoul.getFocus()) {

				tlCdDes.setVisiable(false);
				cdTimeItem.setFocus(false);

				bRemoveCD.setFocus(false);
				bSearchSoul.setFocus(true);
			}
		}
	}

	/**
	 * Does nothing while a soul is flying or the grid is flying to the bag. Otherwise it either
	 * launches the next soul of the current batch, finishes the batch, or clears everything when
	 * idxStep has passed the queue.
	 */
	public void updateAddAniData() {
		if (soulAni == null && vAddSoullList != null && vAddSoullList.size() > 0) {
			if (vToBagAniList == null || vToBagAniList.size() == 0) {
				if(idxStep < vAddSoullList.size()) {
					List<NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN> soulList = vAddSoullList.get(idxStep);
					if (soulList != null && soulList.size() > 0
							&& idxAddStep < soulList.size()) {
						NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN temp = soulList.get(idxAddStep);

						if (temp != null) {
							// npcid is 1-based. For example, npcid 3 starts the flight at
							// headList[2]. A value outside 1 to 5 would go past the array.
							iSoulStartX = headList[temp.npcid - 1].getLocationX();
							iSoulStartY = headList[temp.npcid - 1].getLocationY();

							// Batches with more than ten souls send every extra soul to slot 1.
							if(idxAddStep < aSoulList.length) {
								iSoulEndX = aSoulList[idxAddStep].getLocationX();
								iSoulEndY = aSoulList[idxAddStep].getLocationY();
							} else {
								iSoulEndX = aSoulList[1].getLocationX();
								iSoulEndY = aSoulList[1].getLocationY();
							}
							iStep = 4;

							soulAni = ResourcesPool.CreatBitmap(
									3,
									"" + temp.anu,
									"prop");

							idxAddStep++;

							updateSoulList();
							// After the last soul of the batch is launched, the matching snapshot
							// becomes the to-bag list. It then runs alongside that last flight.
							if (soulList.size() <= idxAddStep
									&& vSoulList.size() > 0
									&& idxStep < vSoulList.size()) {
								vToBagAniList = vSoulList.elementAt(idxStep);
							}
						}
					} else {
						// The batch is used up. The queue and indices are reset. If this window is
						// on top, the first finished task window is shown and that task is removed
						// from both task lists and the pending list.
						updateSoulList();

						vAddSoullList.removeAllElements();
						idxStep = 0;
						idxAddStep = 0;

						if (Windows.getInstance().getCurrentWindowID() == windowID) {
							if (Param.taskFinishedList != null
									&& Param.taskFinishedList.size() > 0) {
								TaskFinishWindow taskUi = new TaskFinishWindow(
										18,
										Param.taskFinishedList.elementAt(0));
								Windows.getInstance().addWindows(taskUi);
								ManageWindow.getManageWindow().setCurrentFrame(
										taskUi);

								ResourceQueueManager.getInstance().delTask(
										Param.taskFinishedList.elementAt(0).getId());
								ResourceQueueManager.getInstance()
										.delEverydayTask(
												Param.taskFinishedList.elementAt(0).getId());
								Param.taskFinishedList.removeElementAt(0);
							}
						}
					}
				} else {
					// idxStep is past the end of the queue, so both queues are dropped to get back
					// to an idle state.
					updateSoulList();

					vAddSoullList.removeAllElements();
					vSoulList.removeAllElements();
					idxStep = 0;
					idxAddStep = 0;
				}
			}
		}
	}

	public void updateIntensityCount() {

	}

}
