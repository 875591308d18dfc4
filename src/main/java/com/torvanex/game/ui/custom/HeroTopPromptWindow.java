/*
 * Shows a full-screen prompt for a newly obtained hero: a rotating, zooming icon on a background
 * chosen by the hero's color, under a white flash that fades over the first paints. update adds
 * the hero's name once the zoom ends, and any touch release closes the window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class HeroTopPromptWindow extends ParentWindow {
	/**
	 * Flash state: paint lowers the alpha until the flash finishes, then stops drawing the
	 * overlay.
	 */
	private boolean bCloseStart = true;
	private int iCloseiAlpha = 256;
	private Button bRotate;
	private TextLabel tlName;
	private NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE hero;
	private AniButton bFocusAni;

	public HeroTopPromptWindow(int idWindow,
			NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE hero) {
		super(idWindow);
		this.hero = hero;
		addComponentUI(new BackGround("dragonwishbg",
				AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));

		DragonEquipButton(500, 190);
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		// The effect plays only when the sound setting is 0.
		if (Sound.iSetting == 0) {
			Sound.getInstence().playerEffect(10);
		}

		bFullScreen = true;
	}

	private void DragonEquipButton(int iX, int iY) {
		bRotate = new Button();
		bRotate.setScale(false);
		// Color 4 selects the alternate frame.
		if (hero.color == 4) {
			bRotate.setButtonBack("topherobg2");
		} else {
			bRotate.setButtonBack("topherobg1");
		}
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, hero.bigiconId + "",
				"ui_menu");
		bRotate.setIcon(bIcon);
		bRotate.setZoom(true);
		bRotate.setFillOut(true);
		bRotate.setRotate(true);
		bRotate.setFillOutValue(0.05f);

		bRotate.setLocation(new Vec2(iX, iY));
		addComponentUI(bRotate);

	}

	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	public int getResourceCount() {
		return 0;
	}

	public void hideWindow() {
		super.showWindow();
	}

	public boolean loadResource(int resId) {
		return false;
	}

	public void onClick() {

	}

	public boolean paint(Canvas canvas) {
		// 白色闪屏逐渐淡出
		if (bCloseStart) {
			// Alpha drops by 20 per paint, drawing 236, 216, … 36 on the first eleven paints. On
			// the twelfth, 16 falls below 20, so that paint draws 0 and ends the flash.
			iCloseiAlpha -= 20;
			if (iCloseiAlpha < 20) {
				iCloseiAlpha = 0;
				bCloseStart = false;
			}
			canvas.drawARGB(iCloseiAlpha, 255, 255, 255);
		}
		return false;
	}

	public void ready() {
	}

	public void showWindow() {
		super.showWindow();
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// Any release closes the prompt after the parent handles the touch.
		close();
		return true;
	}

	public void update() {
		super.update();
		// 缩放动画结束后显示武将名字
		if (bRotate != null) {
			// The null check creates the name label only once, on the first update after zooming
			// stops.
			if (!bRotate.getZoom()) {
				if (tlName == null) {
					tlName = new TextLabel(hero.heroname, 630, 208, 538, 80,
							Common.getHeroColor(hero.color), 24,
							17);
					addComponentUI(tlName);
				}
			}
		}
	}

}
