/*
 * Shows a non-fullscreen invite panel whose numbers and state come from public static fields set
 * outside the window. Attack, defence, the two fight values and hp are drawn once as labels at
 * construction, and retValue plus msgStatus choose the action button's images and whether it takes
 * focus. Tapping the action button sends the maolu request with 0 and turns on the net-load state;
 * when retValue is 4 it also closes the window first. updateOperate can be called again to restyle
 * the button after these statics change.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ThreeInviteWindow extends ParentWindow{
	/**
	 * These values are shared by every instance. The labels copy them only when the window is
	 * constructed, so later changes show only in a new window.
	 */
	public static int hp,atk,def,fightAtk,fightDef,retValue;
	public static String msgStatus;
	private Button bOperate;
	private TextLabel tlPrompt;
	
	public ThreeInviteWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("threeinvitebg", AnimationConfig.THREE_INVITE_BG_PNG, 0, 0));
		addComponentUI(new TextLabel(""+atk,400,300,490,65,0xffffffff,30,5));
		addComponentUI(new TextLabel(""+def,400,363,490,65,0xffffffff,30,5));
		addComponentUI(new TextLabel(""+fightAtk,400,430,490,65,0xffffffff,30,5));
		addComponentUI(new TextLabel(""+fightDef,400,494,490,65,0xffffffff,30,5));
		addComponentUI(new TextLabel(""+hp,400,556,472,65,0xffffffff,30,5));
		
		// The prompt label sits at the same spot as the action button (850, 530) and stays empty
		// until msgStatus is non-empty.
		tlPrompt = new TextLabel(null,850,530,490,65,0xffffffff,30,5);
		addComponentUI(tlPrompt);
		// bOperate must exist before updateOperate runs, because updateOperate uses it without a
		// null check.
		inviteHeroOperate(850,530);
		updateOperate();
		closeButton(1105, 15);
		setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}
	public void inviteHeroOperate(int iX,int iY){
		bOperate = new Button();
		bOperate.setScale(false);
		bOperate.setLocation(new Vec2(iX,iY));
		addComponentUI(bOperate);
		bOperate.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// With retValue 4 the window closes, but the request below is still sent because
				// there is no return.
				if(ThreeInviteWindow.retValue == 4){
					close();
				}
				ManageWindow.getManageWindow().setNetLoad(true);
				NetSystem.getInstance().sendReplyPacket_system_maolu((byte)0);
			}
		});
	}
	public void updateOperate(){
		// retValue 1 to 3 select numbered images; for example, 2 gives "invitehero2" and
		// "pinvitehero2". A value of 4 gives the get-hero images, and 0, negatives and values
		// above 4 give the restart images.
		if(retValue>0&&retValue<4){
			bOperate.setButtonBack("invitehero"+retValue);
			bOperate.setButtonPressedEffect("pinvitehero"+retValue);
		}
		else if(retValue == 4){
			bOperate.setButtonBack("threeinvitegethero1");
			bOperate.setButtonPressedEffect("threeinvitegethero2");
		}
		else{
			bOperate.setButtonBack("threeinviterestart1");
			bOperate.setButtonPressedEffect("threeinviterestart2");
		}
		// Only retValue 0 removes focus here. A non-empty msgStatus below removes focus for any
		// retValue and shows the text in the prompt.
		if(retValue == 0){
			bOperate.setFocus(false);
		}else{
			bOperate.setFocus(true);		
		}
		if(msgStatus != null && !msgStatus.equals("")){
			bOperate.setFocus(false);
			if(tlPrompt!=null){
				tlPrompt.setLabelText(msgStatus);
			}
		}
	}
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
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
	public void ready() {
		
	}

	public void setListener(){
		
	}
	
	@Override
	public void showWindow() {
		super.showWindow();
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
}
