/*
 * Runs the alchemy screen: a recipe list built from Param's alchemyList, a 2x2 grid of ingredient
 * slots for the selected recipe, and header labels for level, failure progress, fragments and
 * success rate. The field achemyItem holds the selected recipe; the constructor and the list
 * listener set it, then updateItemInfoList and updateAlchemyInfo redraw from it and from the
 * static info. The alchemy button sends the recipe id to the server. updateComplete queues the
 * ingredient icons, and paint flies them one at a time to a fixed point, plays a completion
 * animation and resets the slots.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.AchemyInfo;
import com.torvanex.game.object.AchemyItem;
import com.torvanex.game.object.ItemIconMoving;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class AlchemyWindow extends ParentWindow {
	// 列表
	private HeroList guiButtonList = null;

	/**
	 * Ingredient icon buttons, one per grid slot. Index i here and in the three other slot arrays
	 * always refers to the same ingredient. Only the first itemList.size() slots are focused;
	 * updateItemInfoList turns the rest off.
	 */
	private Button bItemList[] = new Button[4];

	/**
	 * Add buttons beside each slot; a click opens the ingredient's source window rather than the
	 * plain info popup.
	 */
	private Button bAddItemList[] = new Button[4];

	/**
	 * Per-slot text in the form owned/needed.
	 */
	private TextLabel tlItemCountList[] = new TextLabel[4];

	/**
	 * Shared by every instance. updateAlchemyInfo reads level, bonus rate, failure progress and
	 * fragment count from it, so it must be filled before that call to show current values.
	 */
	public static AchemyInfo info = new AchemyInfo();

	/**
	 * When above zero, the constructor preselects the recipe whose danID equals it; zero or no
	 * match keeps the first recipe.
	 */
	public static int idAlchemy = 0;

	/**
	 * Animation shown while ingredient icons are still in flight.
	 */
	private AniButton bAlchemyAni;

	/**
	 * Animation played after the last icon lands; paint ends the sequence when it reports done.
	 */
	private AniButton bAlchemyCompletedAni;

	/**
	 * Set by updateComplete and cleared by paint once the completion animation finishes; while
	 * false, paint animates nothing.
	 */
	private boolean bStartAlchemy;

	private TextLabel tlItembNameList[] = new TextLabel[4];

	// 一个坐标，要是图标想从一点飞到另个点过渡；
	private int iEndX = 680, iEndY = 430;

	/**
	 * Icons waiting to fly. paint moves only the head element and removes it when its steps run
	 * out, so the icons travel one after another.
	 */
	private Vector<ItemIconMoving> vMoveIcon = new Vector<ItemIconMoving>();
	// 增加经验条
	private FightExpBar expBar;

	private TextLabel tlAlchemyLevelPrompt;
	private TextLabel tlLevelExp;
	private TextLabel tlAlchemyFragment;
	private TextLabel tlAlchemySucessRatio;

	private TextLabel tlBuildingLevel;

	/**
	 * Selected recipe, or null when alchemyList is null or empty. Every click handler and update
	 * method checks for null before using it.
	 */
	private AchemyItem achemyItem;

	public AlchemyWindow(int idWindow) {
		super(idWindow);

		addComponentUI(new BackGround("alchemybg",
				AnimationConfig.ALCHEMY_BG_PNG, 0, 0));

		expBar = new FightExpBar("alchemyexpbg", "alchemyexp", 100, 100, 445, 195);
		addComponentUI(expBar);

		tlAlchemyLevelPrompt = new TextLabel("1", 448, 152, 495, 40, -1, 24,
				5);
		addComponentUI(tlAlchemyLevelPrompt);

		tlLevelExp = new TextLabel("30/50", 600, 189, 495, 40, -1, 24, 17);
		addComponentUI(tlLevelExp);

		tlAlchemyFragment = new TextLabel("30", 960, 152, 495, 40, -1, 24, 17);
		addComponentUI(tlAlchemyFragment);

		tlAlchemySucessRatio = new TextLabel("30", 720, 618, 495, 40, -1, 24,
				17);
		addComponentUI(tlAlchemySucessRatio);

		if (guiButtonList == null) {
			float buttonListX = 110;
			float buttonListY = 150;
			ItemsMenu itmesMenu[] = null;
			if (Param.getInstance().alchemyList != null
					&& Param.getInstance().alchemyList.size() > 0) {
				// Defaults to the first recipe so the slots and success rate have something to
				// show before any list click.
				achemyItem = Param.getInstance().alchemyList.elementAt(0);

				itmesMenu = new ItemsMenu[Param.getInstance().alchemyList
						.size()];
				for (int i = 0; i < itmesMenu.length; i++) {
					itmesMenu[i] = new ItemsMenu();
					AchemyItem item = Param.getInstance().alchemyList
							.elementAt(i);
					if (item != null) {
						itmesMenu[i].titleName = item.danName;
						itmesMenu[i].iColor = -15007990;
					}
				}
			}
			// itmesMenu is still null here when there are no recipes.
			guiButtonList = new HeroList(itmesMenu, buttonListX, buttonListY,
					490, "herolistsbg", "herolistbg", 0);
			guiButtonList.setShowRect(0, 0, 200, 930);
			addComponentUI(guiButtonList);
		}

		// Looks up the preselected recipe by id and sets the list row and achemyItem together so
		// they stay in step.
		if (idAlchemy > 0 && Param.getInstance().alchemyList != null
				&& Param.getInstance().alchemyList.size() > 0) {
			for (int i = 0; i < Param.getInstance().alchemyList.size(); i++) {
				AchemyItem item = Param.getInstance().alchemyList.elementAt(i);
				if (item.danID == idAlchemy) {
					guiButtonList.setItemIndex(i);

					achemyItem = item;
					break;
				}
			}
		}

		// The slots must exist before updateItemInfoList fills them. achemyItem must already be
		// chosen so that updateAlchemyInfo adds its success rate.
		addItemList();

		updateAlchemyInfo();

		updateItemInfoList();

		alchemyButton(625, 555);

		alchemyExchangeButton(1020, 150);

		alchemyAniButton();

		alchemyCompletedAniButton();

		closeButton(1108, 10);

		setListener();

		bFullScreen = false;
	}

	/**
	 * Adds the level badge, the building level label and the upgrade button for building area 17.
	 * The constructor does not call this, so tlBuildingLevel stays null until it runs.
	 */
	public void addUpdateComponent() {

		int iX, iY;
		iX = 465;
		iY = 62;
		LvButton(iX, iY);

		tlBuildingLevel = new TextLabel(""
				+ MajorCityMap.getTargetBuildingAllArea(17).rolePro.getLevel(),
				510, 60, 225, 180, 0xffffff00, 24, 5);
		addComponentUI(tlBuildingLevel);

		buildingUpdateButton(570, 42);

	}

	private void LvButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	private void buildingUpdateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the upgrade window for the same building and then closes this one.
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43,
						MajorCityMap.getTargetBuildingAllArea(17));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);

				close();

			}
		});
	}

	/**
	 * Does nothing unless addUpdateComponent has created the label.
	 */
	public void updateBuildingLevel() {
		if (tlBuildingLevel != null) {
			tlBuildingLevel.setLabelText(""
					+ MajorCityMap.getTargetBuildingAllArea(17).rolePro
							.getLevel());
		}
	}

	public void updateAlchemyInfo() {
		if (expBar != null) {
			expBar.setExpValue(info.failure, info.failureMax);
		}

		if (tlAlchemyLevelPrompt != null) {
			StringBuffer sb = new StringBuffer();
			sb.append(info.level);
			sb.append("级(+");
			sb.append(info.addsuccessful);
			sb.append("%的炼丹成功率)");

			tlAlchemyLevelPrompt.setLabelText(sb.toString());
		}

		if (tlLevelExp != null) {
			tlLevelExp.setLabelText(info.failure + "/" + info.failureMax);
		}

		if (tlAlchemyFragment != null) {

			tlAlchemyFragment.setLabelText("" + info.suipianNum);

		}

		if (tlAlchemySucessRatio != null) {
			// The shown rate is the level bonus plus the recipe's own rate, capped at 100. For
			// example, a bonus of 20 and a recipe rate of 90 give 110, shown as 100. With no
			// recipe only the bonus is shown.
			int iRatioCount = info.addsuccessful;
			if (achemyItem != null) {
				iRatioCount += achemyItem.successrate;
			}
			if (iRatioCount > 100) {
				iRatioCount = 100;
			}
			tlAlchemySucessRatio.setLabelText("成功率:" + iRatioCount + "%");
		}
	}

	/**
	 * Builds the four slots in a 2x2 grid: column i % 2 and row i / 2, spaced 606 by 212 from
	 * (364, 273), so i = 3 lands at (970, 485). Each slot's add button sits 80 right and 120 below
	 * its corner. The count label sits 35 right and 115 below, and the name label 40 right and 40
	 * above.
	 */
	public void addItemList() {
		int iX, iY, iW, iH;
		iX = 364;
		iY = 273;

		iW = 606;
		iH = 212;

		for (int i = 0; i < bItemList.length; i++) {
			bItemList[i] = new Button();
			bItemList[i].setScale(false);
			bItemList[i].setLocation(new Vec2(i % 2 * iW + iX, i / 2 * iH + iY));
			// The slot index travels as the button's data string and is parsed back in the click
			// handler.
			bItemList[i].setData(i + "");
			addComponentUI(bItemList[i]);
			bItemList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Clicks on slots beyond the selected recipe's ingredient count are ignored.
					if (achemyItem != null && achemyItem.itemList != null
							&& idx >= 0 && idx < achemyItem.itemList.size()) {
						// Copies the ingredient's display fields into a PackageObject for the item
						// info popup.
						PackageObject item = new PackageObject();
						item.setIcon(achemyItem.itemList.get(idx).icon);
						item.setTrait(achemyItem.itemList.get(idx).trait);
						item.setDescription(achemyItem.itemList.get(idx).itemdesc);
						item.setItemname(achemyItem.itemList.get(idx).itemName);
						item.setItemttype(achemyItem.itemList.get(idx).itemtype);
						// 添加新窗体
						ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
						Windows.getInstance().addWindows(iWindow);

						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});

			bAddItemList[i] = new Button();
			bAddItemList[i].setScale(false);
			bAddItemList[i].setLocation(new Vec2(i % 2 * iW + iX + 80, i / 2
					* iH + iY + 120));
			bAddItemList[i].setButtonBack("alchemyadd1");
			bAddItemList[i].setButtonPressedEffect("alchemyadd2");
			bAddItemList[i].setData(i + "");

			addComponentUI(bAddItemList[i]);
			bAddItemList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (achemyItem != null && achemyItem.itemList != null
							&& idx >= 0 && idx < achemyItem.itemList.size()) {
						PackageObject item = new PackageObject();
						item.setIcon(achemyItem.itemList.get(idx).icon);
						item.setTrait(achemyItem.itemList.get(idx).trait);
						item.setDescription(achemyItem.itemList.get(idx).itemdesc);
						item.setItemname(achemyItem.itemList.get(idx).itemName);
						item.setItemttype(achemyItem.itemList.get(idx).itemtype);
						// Unlike the info popup, this window also gets the item id and the
						// ingredient's dungeon description.
						item.setItemid(achemyItem.itemList.get(idx).itemid);

						AlchemyItemWindow window = new AlchemyItemWindow(221,
								item,
								achemyItem.itemList.get(idx).itemDungeondesc);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}

				}
			});
			
			tlItemCountList[i] = new TextLabel(null, i % 2 * iW + iX
					+ 35, i / 2 * iH + iY + 115, 295, 40, -1, 24, 17);
			addComponentUI(tlItemCountList[i]);

			tlItembNameList[i] = new TextLabel(null, i % 2 * iW + iX + 40, i / 2 * iH + iY
					- 40, 295, 40, -1, 24, 17);
			addComponentUI(tlItembNameList[i]);
		}
	}

	/**
	 * For each slot that has a matching ingredient, turns on its buttons and labels and fills in
	 * the icon, the trait-based frame, the name and the owned/needed count. Every other slot is
	 * turned off and its labels hidden. A recipe with 2 ingredients shows slots 0 and 1 and hides
	 * 2 and 3.
	 */
	public void updateItemInfoList() {
		for (int i = 0; i < bItemList.length; i++) {
			if (achemyItem != null && achemyItem.itemList != null && i >= 0
					&& i < achemyItem.itemList.size()) {
				bItemList[i].setFocus(true);
				bAddItemList[i].setFocus(true);
				tlItemCountList[i].setVisiable(true);
				tlItembNameList[i].setVisiable(true);
				Bitmap icon = ResourcesPool.CreatBitmap(2, ""
						+ achemyItem.itemList.get(i).icon, "prop");
				bItemList[i].setIcon(icon);
				bItemList[i].setButtonBack("rheadbg"
						+ achemyItem.itemList.get(i).trait);
				tlItembNameList[i]
						.setLabelText(achemyItem.itemList.get(i).itemName);
				// The owned count is read from ResourceQueueManager by item id, so calling this
				// method again after the inventory changes refreshes it.
				tlItemCountList[i].setLabelText(ResourceQueueManager
						.getInstance().getCountById(
								achemyItem.itemList.get(i).itemid)
						+ "/"
						+ achemyItem.itemList.get(i).needNum);
			} else {
				bItemList[i].setFocus(false);
				bAddItemList[i].setFocus(false);
				tlItemCountList[i].setVisiable(false);
				tlItembNameList[i].setVisiable(false);
			}
		}
	}

	public void alchemyAniButton() {
		bAlchemyAni = new AniButton();
		bAlchemyAni.setIcon("alchemyani",
				AnimationConfig.ALCHEMY_ANI_PNG, "ui_menu");
		bAlchemyAni.setLocation(new Vec2(0, 0));
		bAlchemyAni.setFocus(false);

		addComponentUI(bAlchemyAni);
	}

	public void alchemyCompletedAniButton() {
		bAlchemyCompletedAni = new AniButton();
		bAlchemyCompletedAni.setIcon("alchemycompleteani",
				AnimationConfig.ALCHEMY_COMPLETED_ANI_PNG, "ui_menu");
		bAlchemyCompletedAni.setLocation(new Vec2(0, 0));
		bAlchemyCompletedAni.setFocus(false);
		bAlchemyCompletedAni.setOffsetLoop(1);
		addComponentUI(bAlchemyCompletedAni);
	}

	private void alchemyButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("alchemy1");
		b.setButtonPressedEffect("alchemy2");
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Shows the network loading state and sends the recipe id with a zero byte.
				// Nothing is sent while no recipe is selected.
				if (achemyItem != null) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetBuilding
							.getInstance()
							.sendReplyPacket_building_liandanhandle(
									achemyItem.danID, (byte) 0);
				}
			}
		});
	}

	private void alchemyExchangeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("alchemyexchange1");
		b.setButtonPressedEffect("alchemyexchange2");
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				AlchemyItemExchangeWindow window = new AlchemyItemExchangeWindow(
						169);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	/**
	 * Starts the fly-in sequence by queuing a moving icon for each focused slot, copying its
	 * current bitmap and position, and then refreshes the slots. The icons are captured before the
	 * refresh, so they keep the images shown when alchemy began.
	 */
	public void updateComplete() {
		bStartAlchemy = true;

		for (int i = 0; i < bItemList.length; i++) {
			if (bItemList[i] != null && bItemList[i].getFocus()) {
				ItemIconMoving icon = new ItemIconMoving();
				icon.bIcon = bItemList[i].getIcon();
				icon.iButtonX = bItemList[i].getLocationX();
				icon.iButtonY = bItemList[i].getLocationY();

				vMoveIcon.add(icon);
			}
		}

		updateItemInfoList();
	}

	@Override
	public void update() {
		super.update();

	}

	public void setListener() {
		if (guiButtonList != null) {
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {

				@Override
				public void onClickSelectIndex(int selectIndex) {
					// An out-of-range index or a missing list leaves the selection unchanged. Both
					// refreshes run after achemyItem is reassigned, so they read the new recipe.
					if (Param.getInstance().alchemyList != null
							&& selectIndex >= 0
							&& selectIndex < Param.getInstance().alchemyList
									.size()) {
						achemyItem = Param.getInstance().alchemyList
								.elementAt(selectIndex);

						updateItemInfoList();

						updateAlchemyInfo();
					}
				}

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {
				}
			});
		}
	}

	@Override
	public boolean loadResource(int resoureceId) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		super.setCurrentFrameShowWindow(true);
	}

	/**
	 * Each touch handler passes the event to the parent and then reports it as handled, whatever
	 * the parent returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		super.onTouchEventDown(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		super.onTouchEventPointerDown(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		super.onTouchEventUp(event, x, y);
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {

		// Draws one frame of the fly-in sequence; the method returns false in every case.
		if (bStartAlchemy) {
			if (vMoveIcon.size() > 0) {
				ItemIconMoving icon = vMoveIcon.elementAt(0);
				if (icon != null) {
					// Moves the head icon a 1/iStep share of its remaining distance toward (iEndX,
					// iEndY) using integer division, and draws it there. With iStep 4 and x 364, x
					// becomes 364 + 316/4 = 443, then 443 + 237/3 = 522. At iStep 1 the icon lands
					// exactly on the target. iStep must start above zero.
					DrawBase.drawBitmap(
							canvas,
							icon.bIcon,
							icon.iButtonX += (iEndX - icon.iButtonX)
									/ icon.iStep,
							icon.iButtonY += (iEndY - icon.iButtonY)
									/ icon.iStep, 5);

					// When the step count reaches zero the icon is dropped, and the next queued
					// icon starts moving on the following frame.
					icon.iStep--;
					if (icon.iStep == 0) {
						icon.bIcon = null;
						vMoveIcon.removeElementAt(0);
					}
				}

				if (bAlchemyAni != null) {
					bAlchemyAni.setFocus(true);
				}
			} else {
				if (bAlchemyAni != null) {
					bAlchemyAni.setFocus(false);
				}

				// Starts the completion animation only on the first frame after the queue empties;
				// after that its focus is already true.
				if (bAlchemyCompletedAni != null
						&& !bAlchemyCompletedAni.getFocus()) {
					bAlchemyCompletedAni.setOffsetLoop(1);
					bAlchemyCompletedAni.setFocus(true);
				}

				// When that animation reports done, the sequence ends, both animations are hidden
				// and the item buttons are set back to the grid positions that addItemList uses.
				if (bAlchemyCompletedAni.getIcon().bActionDone()) {
					bStartAlchemy = false;

					bAlchemyAni.setFocus(false);
					bAlchemyCompletedAni.setFocus(false);

					int iX, iY, iW, iH;
					iX = 364;
					iY = 273;

					iW = 606;
					iH = 212;

					for (int i = 0; i < bItemList.length; i++) {
						bItemList[i].setLocation(new Vec2(i % 2 * iW + iX, i
								/ 2 * iH + iY));
					}

				}
			}
		}

		return false;
	}

	@Override
	public void close() {
		// Removes this window from the shared window list by its id.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		// 视图隐藏事件
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

}
