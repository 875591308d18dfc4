/*
 * Shows a popup that offers a gold and a wood inspire, each with its value label and the shared
 * description, plus a close button. One class serves several activities: iType, fixed at
 * construction, decides which network request each button sends. For types 0, 1 and 3, gold sends
 * option 1 and wood sends option 2 through NetCombat, while type 2 sends 2 and 3 through
 * NetSocial; for any other type both buttons do nothing. Each request that is sent also raises the
 * network-loading flag.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class WorldBossInspireWindow extends ParentWindow {
	private int iType; //0，世界Boss             1，群雄  2，皇城  3，资源争夺战
	public WorldBossInspireWindow(int idWindow, int iGoldInspire, int iWoodInspire,
			String strInspireDes, int iType) {
		super(idWindow);
		this.iType = iType;
		
		addComponentUI(new BackGround("worldbossinspirebg", AnimationConfig.WORLD_BOSS_INSPIRE_BG_PNG, 0, 0));
		
		// The gold value sits on the left at x 450 and the wood value on the right at x 760, each
		// above its own button.
		addComponentUI(new TextLabel(iGoldInspire+"", 450, 320, 610, 160, 0xffffffff, 24, 5));
		addComponentUI(new TextLabel(iWoodInspire+"", 760, 320, 610, 160, 0xffffffff, 24, 5));

		// The same description is drawn under both options.
		addComponentUI(new TextLabel(strInspireDes, 475, 395, 610, 160, 0xffffffff, 24, 17));
		addComponentUI(new TextLabel(strInspireDes, 800, 395, 610, 160, 0xffffffff, 24, 17));
		
		goldInspireButton(405, 480);
		woodInspireButton(733, 480);
		closeButton(925, 110);
		bFullScreen = false;
	}
	
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closing goes through close(), which removes this window by its own windowID.
				close();
			}
		});
	}
	
	/**
	 * Gold option: a window opened by WorldBoss with type 0 sends worldbossguwu with 1.
	 */
	private void goldInspireButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("goldinspire1");
		b.setButtonPressedEffect("goldinspire2");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Type 2 uses the social request with codes 2 and 3 instead of the combat codes 1
				// and 2; the wood handler mirrors this mapping.
				if(iType == 0){
					NetCombat.getInstance().sendReplyPacket_combat_worldbossguwu(1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}else if(iType == 1){
					NetCombat.getInstance().sendReplyPacket_combat_qunxiong_guwu(1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}else if(iType == 2){
					NetSocial.getInstance().sendReplyPacket_social_huangchengapply(2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}else if(iType == 3){
					NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarguwu(1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}
			}
		});
	}
	
	/**
	 * Wood option, using the next code in each branch of the gold handler.
	 */
	private void woodInspireButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("woodinspire1");
		b.setButtonPressedEffect("woodinspire2");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if(iType == 0){
					NetCombat.getInstance().sendReplyPacket_combat_worldbossguwu(2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}else if(iType == 1){
					NetCombat.getInstance().sendReplyPacket_combat_qunxiong_guwu(2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}else if(iType == 2){
					NetSocial.getInstance().sendReplyPacket_social_huangchengapply(3, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(iType == 3){
					NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarguwu(2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);	
				}
			}
		});
	}

	@Override
	public void update() {
		super.update();
	}

	public void updateFriendData(int id){
		
	}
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

	/**
	 * Asks for this window to be shown as the current frame once it is ready.
	 */
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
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

}
