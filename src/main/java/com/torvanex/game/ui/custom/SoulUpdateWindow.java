/*
 * Builds a popup for upgrading one hero soul item. It shows a background, the next level's icon
 * and name, and a label comparing how many souls of the same type at the next level are held
 * against a need of one. The count is read from ResourceQueueManager when the window is built and
 * read again only when updateSoulData is called. The upgrade button closes the window, sets the
 * network loading flag and sends the upgrade packet. The other button opens a SoulCompandWindow as
 * the current frame, and each touch handler passes the event to ParentWindow and then reports it
 * handled.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SoulUpdateWindow extends ParentWindow {
	private TextLabel tlNeedCount;
	
	/**
	 * The constructor reads fields of this soul without a null check, so it must be non-null at
	 * construction; later methods check for null.
	 */
	private HeroSoulItem soul;
	/**
	 * Number of held souls of the same type at level + 1; the upgrade click needs at least one, so
	 * a count of 0 shows the label "0/1" and stops the upgrade.
	 */
	private int iCount;
	
	public SoulUpdateWindow(int idWindow, HeroSoulItem soul) {
		super(idWindow);
		this.soul = soul;
		addComponentUI(new BackGround("jadeupdatebg",AnimationConfig.SOUL_UPDATE_BG_PNG, 0, 0));
		// Read before the label is built, because the label text is made from this count.
		iCount = ResourceQueueManager.getInstance().getSoulCountByType(soul.type, soul.level + 1);
		
		tlNeedCount = new TextLabel(iCount + "/" + 1, 630, 448, 150, 80, 0xffFF0000, 24, 17);
		addComponentUI(tlNeedCount);
		
		Button b = new Button();
		b.setScale(false);
		Bitmap icon = ResourcesPool.CreatBitmap(2, soul.Nextanu + "", "prop");
		b.setIcon(icon);
		// The background name is "rheadbg" followed by the trait, so trait 3 gives "rheadbg3".
		b.setButtonBack("rheadbg"+soul.trait);
		b.setLocation(new Vec2(585, 317));
		addComponentUI(b);
		
		addComponentUI(new TextLabel(soul.NextName, 630, 280, 150, 80, 0xffFFFFFF, 24, 17));
		
		jadeUpdateButton(435, 490);
		jadeCompandButton(710, 490);
		
		closeButton(815, 130);
		
		bFullScreen = false;
	}

	/**
	 * Call after the soul inventory changes to read the count again and rewrite the "count/1"
	 * label; it does nothing when soul is null.
	 */
	public void updateSoulData() {
		if(soul != null){
			iCount = ResourceQueueManager.getInstance().getSoulCountByType(soul.type, soul.level + 1);
			tlNeedCount.setLabelText(iCount + "/" + 1);
		}
	}

	private void jadeUpdateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("jadeupdate1");
		b.setButtonPressedEffect("jadeupdate2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops the upgrade when there is no soul or no matching next-level soul, and
				// shows a popup message instead of sending a request.
				if(soul == null || iCount < 1){
					PopDialog.showDialog("材料不足");
					return;
				}
				// The window is removed and the loading flag is set before the packet goes out, so
				// the request is sent from a closed window.
				close();
				ManageWindow.getManageWindow().setNetLoad(true);
				NetItem.getInstance().sendReplyPacket_item_jianghunupgread(soul.idhero, soul.type, (byte)0);
			}
		});
	}
	
	private void jadeCompandButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("jadecompand1");
		b.setButtonPressedEffect("jadecompand2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The new window is given id 171 and the soul type, and is registered with Windows
				// before it becomes the current frame.
				SoulCompandWindow siWindow = new SoulCompandWindow(171, soul.type);
				Windows.getInstance().addWindows(siWindow);
				ManageWindow.getManageWindow().setCurrentFrame(siWindow);
			}
		});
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

	/**
	 * With no resources to load, this returns false, and getResourceCount returns 0.
	 */
	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Each touch handler lets ParentWindow handle the event, then returns true whatever the parent
	 * returned.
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
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	/**
	 * Removes this window from the Windows registry by its id and does not call the parent's
	 * close.
	 */
	@Override
	public void close() {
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
	public int getResourceCount() {
		return 0;
	}
}
