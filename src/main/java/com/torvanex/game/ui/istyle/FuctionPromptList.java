/*
 * Draws prompt animations over the icons in the shared Param icon animation list, and removes an
 * entry when its type-0 icon is tapped. draw, update, release and reload all walk that list and
 * skip entries whose coordinates are both zero or below, so they act on the same subset. draw also
 * skips icons that getHideMenuArrow reports. While the major city's menu arrows are hidden, icons
 * listed in resource areas 8 and 1 get no prompt.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 *
 * 功能开启提示
 * 
 */
public class FuctionPromptList extends CustomUI {
	/**
	 * Tap box in pixels from an icon's top-left corner; the bounds are exclusive, so with iX 100 a
	 * tap at X 191 misses.
	 */
	private int iFuctionOpenW = 91;
	private int iFuctionOpenH = 93;

	private int iX;

	private int iY;

	private boolean bVisiable = true;

	public void setVisiable(boolean bVisiable) {
		this.bVisiable = bVisiable;
	}

	public void setXY(int iX, int iY) {
		this.iX = iX;
		this.iY = iY;
	}

	public int getX() {
		return this.iX;
	}

	public int getY() {
		return this.iY;
	}

	public boolean getVisiable() {
		return bVisiable;
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);
		// While this element holds focus, or after setVisiable(false), nothing beyond the base
		// drawing is painted.
		if (getFocus() || !bVisiable) {
			return;
		}
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); ++i) {

			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo == null || (iconInfo.iX <= 0 && iconInfo.iY <= 0)) {
				continue;
			}
			if (getHideMenuArrow(iconInfo.iIconId)) {
				continue;
			}
			if (iconInfo != null && iconInfo.spPropmt != null) {
				// The animation is anchored 43 right of and 90 below the icon's stored corner.
				iconInfo.spPropmt.drawAnimation(canvas, iconInfo.iX + 43,
						iconInfo.iY + 90);
			}
		}

	}

	/**
	 * Returns true only while the menu arrows are hidden and iIcon matches an icon ID in area 8 or
	 * area 1, passing over null entries; with arrows shown it returns false.
	 */
	public boolean getHideMenuArrow(int iIcon) {
		if (!Windows.getInstance().getMajorCityMap().guiMenuArrows
				.getShowState()) {
			Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconList = ResourceQueueManager
					.getInstance().getIconListByArea(8, false);
			for (int i = 0; i < vIconList.size(); ++i) {
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO icon = vIconList.elementAt(i);
				if (icon == null) {
					continue;
				}
				if (icon.iconID == iIcon) {
					return true;
				}
			}
			vIconList = ResourceQueueManager.getInstance().getIconListByArea(1,
					false);
			for (int i = 0; i < vIconList.size(); ++i) {
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO icon = vIconList.elementAt(i);
				if (icon == null) {
					continue;
				}
				if (icon.iconID == iIcon) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns false so touch-downs pass through unconsumed.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {

		return false;
	}

	/**
	 * 点击开启功能
	 */
	public void updateFuctionOpen(float MouseX, float MouseY) {
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); ++i) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			// Example: an icon at (100, 200) with iType 0 is hit by a tap at (150, 250), since
			// 100<150<191 and 200<250<293.
			if (MouseX > iconInfo.iX
					&& MouseX < iconInfo.iX + iFuctionOpenW
					&& MouseY > iconInfo.iY
					&& MouseY < iconInfo.iY + iFuctionOpenH
					&& iconInfo.iType == 0) {
				// Only the first match is removed; breaking at once avoids reading indices that
				// shifted down after removal.
				Param.getInstance().iconAnimationList.removeElementAt(i);
				ResourceQueueManager.getInstance().updateFatherIcon();
				break;
			}
		}
	}

	public void update() {
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); ++i) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo != null && (iconInfo.iX <= 0 && iconInfo.iY <= 0)) {
				continue;
			}
			if (iconInfo != null && iconInfo.spPropmt != null) {
				iconInfo.spPropmt.update();
			}
		}
	}

	@Override
	public void close() {
	}

	@Override
	public void release() {
		// Uses the same position filter as reload, so the entries freed here are the ones reloaded
		// later while positions stay unchanged.
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); ++i) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo != null && (iconInfo.iX <= 0 && iconInfo.iY <= 0)) {
				continue;
			}
			if (iconInfo != null && iconInfo.spPropmt != null) {
				iconInfo.spPropmt.releaseMemory();
			}
		}
	}

	@Override
	public void reload() {
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); ++i) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo != null && (iconInfo.iX <= 0 && iconInfo.iY <= 0)) {
				continue;
			}
			if (iconInfo != null && iconInfo.spPropmt != null) {
				iconInfo.spPropmt.reloadBitMap();
			}
		}
	}
}
