/*
 * Shows a dragon's jie and pin digits, name, description and a water gauge whose height follows
 * its experience, with rising bubbles and an icon effect that replays from time to time. The
 * constructor loads bitmaps and sprites and fills the labels through updateDragonInfo. It also
 * adds two buttons that send a level request with mode 1 or 2, and a close button. Later data
 * arrives through updateDragonInfo, which usually queues it as dNextInfo. Each update then raises
 * the shown experience by 50 until it reaches the queued value, and paint draws the gauge and
 * bubbles from that same state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.DragonInfo;
import com.torvanex.game.object.WaterBubbleAnimation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class DragonWindow extends ParentWindow {

	/**
	 * dInfo is the record on screen; dNextInfo is the one being animated toward, null when nothing
	 * is pending.
	 */
	private DragonInfo dInfo, dNextInfo;

	/**
	 * Set when incoming data has a higher pin or jie than the shown record, so update first fills
	 * the gauge to expMax and restarts from 0.
	 */
	private boolean bLastLevel;
	private TextLabel tlDragonExp, tlDragonProp, tlDragonBall;

	/**
	 * Strip of glyph cells, each 30 pixels wide, read by drawChar. Being static, it is loaded by
	 * the first window and reused by later ones.
	 */
	public static Bitmap bNum;

	public DragonWindow(int idWindow, DragonInfo dInfo) {
		super(idWindow);
		addComponentUI(new BackGround("by_zhongkuang", AnimationConfig.RECRUIT_SOILDER_MBG_PNG, 20, 17));
		addComponentUI(new BackGround("dragonbg", AnimationConfig.DRAGON_BG_PNG, 0, 0));
		tlDragonExp = new TextLabel(null, 270, 90, 375, 50, Color.WHITE, 16, 5);
		addComponentUI(tlDragonExp);
		tlDragonProp = new TextLabel(null, 80, 160, 375, 250, Color.WHITE, 16, 5);
		addComponentUI(tlDragonProp);
		tlDragonBall = new TextLabel(null, 630, 80, 330, 50, Color.WHITE, 20, 17);
		addComponentUI(tlDragonBall);
		// this.dInfo is still null here, so the argument becomes current at once and the three
		// labels are filled.
		updateDragonInfo(dInfo);
		if (bNum == null)
			bNum = ResourcesPool.CreatBitmap(2, "drnum", "ui_menu");
		if (bJie == null)
			bJie = ResourcesPool.CreatBitmap(2, "jie-ziti", "ui_menu");
		// Relies on the call above having set this.dInfo, so the name bitmap can be picked from
		// its name value.
		if (bName == null && this.dInfo != null)
			bName = ResourcesPool.CreatBitmap(2, "dname" + this.dInfo.name, "ui_menu");
		if (bPin == null) {
			bPin = ResourcesPool.CreatBitmap(2, "dijipinssss", "ui_menu");
		}
		if (bWater == null) {
			bWater = ResourcesPool.CreatBitmap(2, "dragonwater", "ui_menu");
		}
		if (bDragon == null)
			bDragon = ResourcesPool.CreatBitmap(2, "dragongicon", "ui_menu");
		aDragonWater = ResourcesPool.CreatQsprite(5, "dragonwani", AnimationConfig.DRAGON_WATER_PNG, "ui_menu");
		aDragonWater.setAnimation(0);
		aDragonEffect = ResourcesPool.CreatQsprite(5, "dragoneffect", AnimationConfig.DRAGON_EFFECT_PNG, "ui_menu");
		aDragonEffect.setAnimation(0);
		// Field initializers such as vAniList and the spawn-point arrays run before this body, so
		// they are ready here although declared further down.
		initWaterBubble();
		updateButton(580, 360);
		goldUpdateButton(665, 360);
		bFullScreen = false;
		closeButton(742, 12);
	}

	/**
	 * Seeds the gauge with a random count of bubble attempts; each attempt may add nothing if the
	 * water is low.
	 */
	private void initWaterBubble() {
		int iCount = Common.getRandom(1, 4);
		for (int i = 0; i < iCount; i++) {
			addRandomWaterBubble();
		}
	}

	/**
	 * Spawns one bubble at one of four fixed points, with a rise distance limited by the water
	 * height iH. Example with a 200-pixel water bitmap and exp 300 of 1000: iH is 60. For point 0,
	 * the offset 220-135=85 exceeds 220+95-335+60=40, so it is cut to 60 and the bubble is added.
	 * With iH 15, the offset becomes 15, fails the test against 20 and nothing is added.
	 */
	private void addRandomWaterBubble() {
		if (dInfo != null) {
			int iH = dInfo.exp * bWater.getHeight() / dInfo.expMax;
			int idxRandom = Common.getRandom(0, 3);
			// Under 30 pixels of water, the point is drawn from the middle indices instead of all
			// four.
			if (iH < 30)
				idxRandom = Common.getRandom(1, 2);
			int iYOffset = iStartY[idxRandom] - iMaxEndY[idxRandom];
			if (iYOffset > iStartY[idxRandom] + 95 - 335 + iH)
				iYOffset = iH;
			if (iYOffset > 20) {
				int iAniRandom = Common.getRandom(1, 3);
				int iStep = Common.getRandom(20, 40);
				// Spawn points are shifted right by 320 and down by 95, which places them in the
				// area paint clips to from x 370.
				WaterBubbleAnimation wBubble = new WaterBubbleAnimation(iStartX[idxRandom] + 320,
						iStartY[idxRandom] + 95, iYOffset, "waterbubble" + iAniRandom, AnimationConfig.WATER_BUBBLE_PNG,
						iStep);
				addAnimation(wBubble);
			}
		}
	}

	/**
	 * Differs from goldUpdateButton only in the first argument of sendReplyPacket_hero_longuplevel
	 * (1 here, 2 there). Both then set the manager's net-load flag.
	 */
	private void updateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("putognpeiyang");
		b.setButtonPressedEffect("putognpeiyang2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NetHero.getInstance().sendReplyPacket_hero_longuplevel(1, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * Drops the oldest bubble once more than 10 are held, so the list holds at most 11.
	 */
	public void addAnimation(WaterBubbleAnimation fa) {
		if (vAniList.size() > 10)
			vAniList.removeElementAt(0);
		vAniList.add(fa);
	}

	private void goldUpdateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("yuanbaopeiyang");
		b.setButtonPressedEffect("yuanbaopeiyang2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NetHero.getInstance().sendReplyPacket_hero_longuplevel(2, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * With nothing shown, the argument becomes current and the labels are filled. Otherwise it is
	 * queued as dNextInfo for update to animate toward. If a record was already queued, that one
	 * is promoted to current right away, its labels are shown, and the argument takes its place in
	 * the queue.
	 */
	public void updateDragonInfo(DragonInfo dInfo) {
		// Reloads the name bitmap only when the incoming name value is higher than the shown one.
		if (this.dInfo != null && dInfo != null && dInfo.name > this.dInfo.name) {
			bName = ResourcesPool.CreatBitmap(2, "dname" + dInfo.name, "ui_menu");
		}
		if (this.dInfo != null) {
			if (dNextInfo != null) {
				this.dInfo = dNextInfo;
				dNextInfo = dInfo;
				if (this.dInfo != null) {
					if (tlDragonExp != null)
						tlDragonExp.setLabelText("升级经验：" + this.dInfo.exp + "/" + this.dInfo.expMax);
					if (tlDragonProp != null)
						tlDragonProp.setLabelText(this.dInfo.shuxing);
					if (tlDragonBall != null)
						tlDragonBall.setLabelText(
								"" + ResourceQueueManager.getInstance().getCountById(this.dInfo.itemID));
				}
			} else
				dNextInfo = dInfo;
		} else {
			this.dInfo = dInfo;
			if (this.dInfo != null) {
				if (tlDragonExp != null)
					tlDragonExp.setLabelText("升级经验：" + this.dInfo.exp + "/" + this.dInfo.expMax);
				if (tlDragonProp != null)
					tlDragonProp.setLabelText(this.dInfo.shuxing);
				if (tlDragonBall != null)
					tlDragonBall.setLabelText(""
							+ ResourceQueueManager.getInstance().getCountById(this.dInfo.itemID));
			}
		}
		// Compares the current record, after any promotion above, with the argument. On the first
		// call both are the same object, so the flag stays false.
		if (this.dInfo != null)
			if (this.dInfo.pin < dInfo.pin || this.dInfo.jie < dInfo.jie)
				bLastLevel = true;

	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				DragonWindow.this.close();
			}
		});
	}

	/**
	 * Whether the effect sprite over the icon is updated and drawn. It is cleared when the
	 * sprite's action finishes and set again by update.
	 */
	private boolean bDragonEffect = true;

	private Vector<WaterBubbleAnimation> vAniList = new Vector<WaterBubbleAnimation>();

	private QSprite aDragonWater, aDragonEffect;

	/**
	 * Bubble spawn points. For each index, iStartY minus iMaxEndY gives the farthest a bubble from
	 * that point may rise.
	 */
	private int[] iStartX = { 80, 110, 165, 200 };

	private int[] iStartY = { 220, 240, 240, 215 };

	private int[] iMaxEndY = { 135, 115, 115, 130 };

	private Bitmap bJie, bName, bPin, bWater, bDragon;

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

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
	public void onClick() {

	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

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
	public void update() {
		if (aDragonWater != null) {
			aDragonWater.update();
		}
		if (bDragonEffect) {
			if (aDragonEffect != null) {
				aDragonEffect.update();
				if (aDragonEffect.bActionDone())
					bDragonEffect = false;
			}
		}
		// After the effect finishes, it stays hidden until the shared run counter is a multiple of
		// 50.
		if (!bDragonEffect)
			if ((VariableUtil.iRunCount % 50) == 0)
				bDragonEffect = true;

		// Adds 50 per frame directly to the shown record. Example: shown 900/1000 with queued exp
		// 200 at a higher pin gives 950, then 1000 reaches expMax, so exp becomes 0 and bLastLevel
		// clears. Then 50, 100, 150 and 200 reach the queued value and the queued record becomes
		// current.
		if (dInfo != null && dNextInfo != null) {
			// 刷新经验 增长过程
			dInfo.exp += 50;
			if (bLastLevel) {
				if (dInfo.exp >= dInfo.expMax) {
					bLastLevel = false;
					dInfo.exp = 0;
				}
			} else {
				if (dInfo.exp >= dNextInfo.exp) {
					// The labels change only at this swap, not while the experience climbs.
					dInfo = dNextInfo;
					dNextInfo = null;
					if (dInfo != null) {
						if (tlDragonExp != null)
							tlDragonExp.setLabelText("升级经验：" + dInfo.exp + "/" + dInfo.expMax);
						if (tlDragonProp != null)
							tlDragonProp.setLabelText(dInfo.shuxing);
						if (tlDragonBall != null)
							tlDragonBall.setLabelText(
									"" + ResourceQueueManager.getInstance().getCountById(dInfo.itemID));
					}
				}
			}
		}
		if (dInfo == null)
			return;
		// 应该依据经验 来产生气泡
		int iH = dInfo.exp * bWater.getHeight() / dInfo.expMax;
		for (int i = 0; i < vAniList.size(); i++) {
			WaterBubbleAnimation fa = vAniList.elementAt(i);
			if (fa != null) {
				fa.update();
				if (fa.bActionDone() || fa.iStartY < 335 - iH + 20) {
					vAniList.removeElementAt(i);
					// Under 10 bubbles, a replacement is tried every time when fewer than 3
					// remain, otherwise only on a random draw above 5.
					if (vAniList.size() < 10) {
						// 持续产生气泡动画
						if (vAniList.size() < 3) {
							// 气泡数目不足
							addRandomWaterBubble();
						} else if (Common.getRandom(0, 10) > 5) {
							// 增加气泡
							addRandomWaterBubble();
						}
					}
				}
			}
		}
		// Adds at most one bubble per frame here, and none if the water is too low to pass the
		// offset test.
		if (vAniList.size() < 3) {
			// 气泡数目不足
			addRandomWaterBubble();
		}
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Without a record nothing is drawn.
		if (dInfo != null) {
			// Draws jie minus one from the first character of its decimal text alone; a non-digit
			// such as a minus sign selects cell 10.
			drawChar(canvas, 50, 65, Integer.toString(dInfo.jie - 1).charAt(0));
			// Every clipRect here uses REPLACE, so each call sets a fresh clip instead of
			// narrowing the previous one.
			canvas.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);
			DrawBase.drawBitmap(canvas, bJie, 80, 65, 5);
			DrawBase.drawBitmap(canvas, bName, 110, 65, 5);
			DrawBase.drawBitmap(canvas, bPin, 53, 110, 5);
			drawChar(canvas, 95, 110, Integer.toString(dInfo.pin - 1).charAt(0));
			// 水位
			if (dInfo.exp > 0) {
				int iH = dInfo.exp * bWater.getHeight() / dInfo.expMax;
				// Clips to the band from 355-iH down to 355, so only the top iH pixels of the
				// water bitmap show and the bubbles drawn next are confined to the band. When exp
				// is 0 this block is skipped and bubbles use the full-screen clip set above.
				canvas.clipRect(370, 355 - iH, VariableUtil.screenWidth, 355, Region.Op.REPLACE);
				DrawBase.drawBitmap(canvas, bWater, 370, 355 - iH, 5);
				// The surface animation sits 20 pixels above the top of the water.
				aDragonWater.drawAnimation(canvas, 370, 335 - iH);
			}
			// 气泡
			for (int i = 0; i < vAniList.size(); i++) {
				WaterBubbleAnimation fa = vAniList.elementAt(i);
				if (fa != null)
					fa.draw(canvas);
			}
			// 描述
			canvas.clipRect(0, 0, VariableUtil.SCREEN_WIDTH_BASE, VariableUtil.SCREEN_HEIGHT_BASE, Region.Op.REPLACE);
			DrawBase.drawBitmap(canvas, bDragon, 320, 95, 5);
			DrawBase.drawTextWordMove(canvas, dInfo.desc, 240, 375, 320, 100, Color.WHITE, 16, 5, true);

			// The effect is drawn at the icon's own position so that it overlays it.
			if (bDragonEffect) {
				if (aDragonEffect != null)
					aDragonEffect.drawAnimation(canvas, 320, 95);
			}
		}
		return false;
	}

	/**
	 * Picks cell 0-9 for a digit and 10 for anything else. The strip is drawn shifted left by
	 * index times 30, so the wanted cell lands in a 30 by 29 window clipped at x, y; '3', for
	 * example, draws the strip at x-90. save and restore undo the clip. bNum must already be
	 * loaded by a DragonWindow constructor.
	 */
	public static void drawChar(Canvas g, int x, int y, char ch) {
		int index;
		switch (ch) {
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			index = (int) (ch - '0');
			break;
		default:
			index = 10;
			break;
		}
		g.save();
		g.clipRect(x, y, x + 30, y + 29, Region.Op.REPLACE);
		DrawBase.drawBitmap(g, bNum, x - index * 30, y, 5);
		g.restore();
	}

}
