/*
 * Shows a message window that collects a line of text, posts it through NetEmail and then closes.
 * The constructor lays out two backgrounds, a prompt label, a title button, an input box, a text
 * label and send and close buttons. Tapping the input box starts TextFeildEditActivity. Its result
 * comes back through the static TextFeildEditActivity.textContent, which update copies into
 * tlChatMessage. The send button closes the window, sends the label's text and clears it.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class GmWordWindow extends ParentWindow 
{
	/**
	 * Holds the text to send: created in the constructor, filled by update and read and cleared by
	 * the send button.
	 */
	public TextLabel tlChatMessage = null;
	
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void update() {
		// Take over text entered in the edit activity
		if(TextFeildEditActivity.textContent!=null)
		{
			// If the label is null, textContent is left set, so the entered text stays pending
			// instead of being dropped.
			if(tlChatMessage!=null)
			{
				tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
				// Clearing the static field makes each entry apply once, rather than overwriting
				// the label on every later update.
				TextFeildEditActivity.textContent = null;
			}
		}
	}

	@Override
	public void ready()
	{
		this.setCurrentFrameShowWindow(true);
	}

	@Override
	public void hideWindow() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	/**
	 * The click handler calls close, which removes this window from Windows by its windowID.
	 */
	private void closeButton(int iX, int iY)
	{
		//关闭按钮
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() 
		{				
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	private void titleButton(int iX, int iY)
	{		
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("yjfk_wz_yjfk");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	
	private void wordButton(int iX, int iY)
	{
		// The icon is drawn over the button background set below, and the pressed-effect image
		// replaces that background while the button is pressed.
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "yjfk_wz_liuyan", "ui_menu");
		Button b = new Button();
		b.setScale(false);
		b.setIcon(bIcon);
		b.setButtonBack("anniuhuang_zuixiao1");
		b.setButtonPressedEffect("anniuhuang_zuixiao2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() 
		{				
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				// The window is removed before the send; nothing is posted for an empty label, and
				// the net-load flag is set only when the text goes out.
				close();
				if(tlChatMessage!=null)
				{
					if(tlChatMessage.getLabelText()!=null)
					{
						ManageWindow.getManageWindow().setNetLoad(true);
						// The call passes the fixed arguments 5, 0 and (byte)0 around the label
						// text, so every message goes out with the same values.
						NetEmail.getInstance().sendReplyPacket_email_chat_send_message(5, 
								0, tlChatMessage.getLabelText(), (byte)0);
						// Emptying the label keeps a second tap from sending the same text again.
						tlChatMessage.setLabelText(null);
					}
				}
			}
		});
	}
	
	/**
	 * Tapping this box hands editing to a separate Android activity; the text it produces reaches
	 * the window only through update's polling.
	 */
	private void wordBgButton(int iX, int iY)
	{		
		Button bFocus = new Button();
		bFocus.setButtonBack("yjfk_shurukuang");
		bFocus.setScale(false);
		bFocus.setLocation(new Vec2(iX, iY));
		addComponentUI(bFocus);
		
		bFocus.addOnClickListener(new ButtonListener() 
		{								
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				Intent editIntent = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);  
				GameActivity.getInstance().startActivity(editIntent);  
			}
		});
	}
	public GmWordWindow(int idWindow) {
		super(idWindow);
		
		addComponentUI(new BackGround("taskbg", AnimationConfig.TASK_BG_PNG, 190, 120));
		addComponentUI(new BackGround("xx_dk", AnimationConfig.FRIEND_DES_BG_PNG, 220, 130));
		addComponentUI(new TextLabel("您有意见我来修改!\n我们认真听取您提出的每条意见。", 270, 180, 400, 60, 0xff00e4ff, 18, 5));
		
		titleButton(259, 109);
		wordButton(463,292);
		wordBgButton(303, 293);
		// Placed at (308, 295), 5 pixels right of and 2 pixels below the input box at (303, 293),
		// so the text sits inside the box.
		tlChatMessage = new TextLabel(null, 308, 295, 132, 18, 0xffffffff, 18, 5);
		addComponentUI(tlChatMessage);		
		
		closeButton(570, 100);
        
        bFullScreen = false;
	}

	@Override
	public void close() 
	{
		// The window is removed from the Windows registry by its windowID; the send button relies
		// on this happening before the message is posted.
		Windows.getInstance().removeWindows(windowID);
	}
	@Override
	public boolean loadResource(int idResource) {
		return false;
	}
	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}
	/**
	 * Every touch handler lets the parent process the event, then returns true whatever the parent
	 * returned, so this window reports each down, pointer-down, up and move event as handled.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent ev, float mouseX, float mouseY)
	{
		super.onTouchEventDown(ev, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent ev, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(ev, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent ev, float mouseX, float mouseY) {
		super.onTouchEventUp(ev, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent ev, float mouseX, float mouseY) {
		super.onTouchEventMove(ev, mouseX, mouseY);
		return true;
	}

}
