/*
 * Shows a tip window that includes the major city's level from Param, a prompt text, and the first
 * reward item rendered as a button. showDialog decides where the shared update animation runs. If
 * window 2 is open, it sets FightResultRewardWindow.bDelayUpdate; otherwise it asks ManageWindow
 * to play the update sprite. It then registers window 33 and makes it current. While this window
 * is current, update and paint advance and draw ManageWindow's shared updateSprite, then release
 * it and clear it once it finishes. The "know" button removes the window and, if the major city
 * map exists, shows that map and opens GuideDialog.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

/**
 * @Description:系统弹出框
 */
public class PopSystemDialog extends ParentWindow {

	public static final int buttonNone = 0;
	public static final int buttonBack = 1;
	public static final int buttonClose = 2;
	public static final int buttonLoginTask = 3;
	public static final int buttonLoginCustom = 4;
	public static final int buttonLoginPay = 5;
	public static final int buttonHelp = 6;
	public static final int buttonSelectBuilding = 7;
	public static final int buttonGameOutLink = 8;
	public static final int buttonPagePrev = 9;
	public static final int buttonPageNext = 10;

	public int dialogButtonType;

	private String strPrompt;
	private List<NetSystem.UST_ITEMLIST_SYSTEM_TIP> itemlist;
	private TextImageLabel tlMainExp;

	public PopSystemDialog(int idWindow, String infoList, List<NetSystem.UST_ITEMLIST_SYSTEM_TIP> _itemlist) {
		super(idWindow);
		strPrompt = infoList;
		itemlist = _itemlist;
		addComponentUI(new BackGround("updatetipsbg", AnimationConfig.UPDATE_TIPS_WINDOW_BG_PNG, 0, 0));
		addComponentUI(new TextLabel(strPrompt, 825, 385, 550, 180, -1, 30, 17));
		tlMainExp = new TextImageLabel(Param.getInstance().majorCityInformation.getLevel(), 753, 210, "updatelevelnum");
		addComponentUI(tlMainExp);
		addItemButton(390, 395);

		// The game-update flag in Param is cleared as soon as this window is built.
		Param.getInstance().bGameUpdate = false;
		closeButton(550, 580);
		bFullScreen = false;
	}

	public static PopSystemDialog showDialog(byte tipsType, List<NetSystem.UST_BUTTONLIST_SYSTEM_TIP> btnList, String infoList, List<NetSystem.UST_ITEMLIST_SYSTEM_TIP> _itemlist) {

		if(Windows.getInstance().isContains(2)){
			FightResultRewardWindow.bDelayUpdate = true;
		} else {
			ManageWindow.getManageWindow().setUpdateSpritePlay(true);
		}
		PopSystemDialog pd = new PopSystemDialog(33, infoList, _itemlist);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);

		return null;
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("know1");
		b.setButtonPressedEffect("know2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				closeDialog();
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().showWindow();
					GuideDialog.showDialog();
				}
			}
		});
	}

	private void addItemButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		// Only the first entry of the list is shown. For a null or empty list, the button is still
		// placed, but with no icon, background, data or count.
		if (itemlist != null && itemlist.size() > 0) {
			b.setIcon(getIcon(itemlist.get(0).rewarditemID, itemlist.get(0).rewarditemicon));
			// The background name is the item's trait appended to a prefix; for example, trait 3
			// gives "rheadbg3".
			b.setButtonBack("rheadbg" + itemlist.get(0).rewarditemtrait);
			b.setData(""+itemlist.get(0).rewarditemID);
			b.setNum(itemlist.get(0).rewarditemnum);
		}

		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * IDs 1 to 8 map to fixed images in "ui_menu". Any other ID looks up iIcon as a name in
	 * "prop"; for example, itemID 42 with iIcon 105 loads "105" from "prop".
	 */
	public Bitmap getIcon(int itemID, int iIcon) {
		Bitmap icon;
		if (itemID == 1) {
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		} else if (itemID == 2) {
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		} else if (itemID == 3) {
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		} else if (itemID == 4) {
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		} else if (itemID == 5) {
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		} else if (itemID == 6) {
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		} else if (itemID == 7) {
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		} else if (itemID == 8) {
			icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		} else {
			icon = ResourcesPool.CreatBitmap(2, "" + iIcon, "prop");
		}
		return icon;
	}

	@Override
	public boolean paint(Canvas canvas) {
		// The shared sprite is drawn only while this window is on top, so an overlay placed above
		// it stops both drawing and releasing.
		if (Windows.getInstance().getCurrentWindow().equals(this)) {
			if (ManageWindow.getManageWindow().updateSprite != null) {
				ManageWindow.getManageWindow().updateSprite.drawAnimation(canvas, 0, 0);
				// Once the animation has played through, its memory is freed and the shared
				// reference is cleared. The next frame then skips this block.
				if (ManageWindow.getManageWindow().updateSprite.isPlayDone()) {
					ManageWindow.getManageWindow().updateSprite.releaseMemory();
					ManageWindow.getManageWindow().updateSprite = null;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		// Whatever the parent returns, the touch counts as handled whenever this window has focus.
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		if (getFocus()) {
			bool = true;
		}
		return bool;
	}

	private void closeDialog() {
		Windows.getInstance().removeWindows(getWindowID());
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceID) {
		return false;
	}

	@Override
	public void onClick() {}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void update() {
		super.update();
		if (Windows.getInstance().getCurrentWindow().equals(this)) {
			// The sprite advances only on run counts divisible by 3 (0, 3, 6 and so on), so the
			// animation runs at a third of the update rate.
			if (ManageWindow.getManageWindow().updateSprite != null && VariableUtil.iRunCount % 3L == 0L) {
				ManageWindow.getManageWindow().updateSprite.update();
			}
		}
	}

	@Override
	public void close() {
		// Both the system close call and the "know" button end up removing the window by its ID.
		closeDialog();
	}

	/**
	 * Nothing is released on hide, so showWindow only needs the parent's behaviour.
	 */
	@Override
	public void hideWindow() {}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
