/*
 * Shows a guild-creation dialog that states the copper cost and takes a name from a separate
 * text-entry activity. Tapping the input area starts TextFeildEditActivity. update then polls that
 * activity's static textContent, copies it into the name label and clears it. The create button
 * closes the window and sends the name through NetSocial, while paint draws a blinking cursor as
 * long as no name is set.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CreateFactionWindow extends ParentWindow
{
	private Button createFactionTitle = new Button();// 创建按钮
	/**
	 * These four fields give the tap rectangle that onTouchEventUp checks before opening text
	 * entry.
	 */
	private int iInputX = 490;
	private int iInputY = 315;
	private int iInputW = 155;
	private int iInputH = 35;
	private TextLabel tlName;// 名称文本输入框
	private TextLabel tlDissMoneyPrompt;// 消费消耗提示

	public CreateFactionWindow(int idWindow, int iMoney)
	{
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("flistbg1", AnimationConfig.FACTION_LIST_BG1_PNG,
				0, 0));
		createFactionTitle(585, 482);
		// 名称文本
		tlName = new TextLabel(null, 560, 308, 295, 40, Color.WHITE, 24,
				17);
		addComponentUI(tlName);
		// 消费消耗提示
		StringBuffer sb = new StringBuffer();
		sb.append("创建联盟需要花费");
		// Sums of 10000 or more are shown in units of 万 using integer division, so 25000 becomes
		// 2万 and the remainder is dropped; smaller sums appear in full.
		if (iMoney >= 10000)
		{
			sb.append(iMoney / 10000);
			sb.append("万");
		} else
		{
			sb.append(iMoney);
		}
		sb.append("铜币");
		tlDissMoneyPrompt = new TextLabel(sb.toString(), 342, 260, 495, 40,
				Color.WHITE, 24, 5);
		addComponentUI(tlDissMoneyPrompt);

		closeButton(935, 125);
		setListener();
	}

	public void createFactionTitle(int iX, int iY)
	{
		createFactionTitle = new Button();
		createFactionTitle.setScale(false);
		createFactionTitle.setButtonBack("creatf1");
		createFactionTitle.setButtonPressedEffect("creatf2");
		createFactionTitle.setLocation(new Vec2(iX, iY));
		addComponentUI(createFactionTitle);
		createFactionTitle.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Nothing happens while no name has been entered. Otherwise the window closes
				// before the request goes out, and the net-load flag is set after it.
				if (tlName == null || tlName.getLabelText() == null)
				{
					return;
				}
				CreateFactionWindow.this.close();
				NetSocial.getInstance().sendReplyPacket_social_guildcreate(
						tlName.getLabelText(), (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	private void closeButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				CreateFactionWindow.this.close();
			}
		});
	}

	public void setListener()
	{

	}

	@Override
	public boolean paint(Canvas canvas)
	{
		// 显示输入框闪烁的光标
		if ((tlName != null && tlName.getVisiable())
				&& tlName.getLabelText() == null
				&& VariableUtil.iRunCount % 5 == 0)
		{
			// The cursor is drawn only while the label is visible and empty, and only on frames
			// where VariableUtil.iRunCount is a multiple of 5, which makes it blink.
			DrawBase.drawText(canvas, "|", tlName.getLocationX(),
					tlName.getLocationY() - 8, 24, Color.YELLOW, true,
					17);
		}
		return true;
	}

	@Override
	public void update()
	{
		super.update();

		// 取回输入界面填写的名称
		if (TextFeildEditActivity.textContent != null
				&& tlName != null)
		{
			// textContent is cleared after copying, so each entered value is applied to the label
			// only once.
			tlName.setLabelText(TextFeildEditActivity.textContent);

			TextFeildEditActivity.textContent = null;
		}
	}

	@Override
	public int getResourceCount()
	{
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt)
	{
		return false;
	}

	@Override
	public void onTouch(MotionEvent event)
	{
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		// 点击输入区域时打开文本输入界面
		if (mouseX > iInputX && mouseX < (iInputX + iInputW)
				&& mouseY > iInputY && mouseY < (iInputY + iInputH))
		{
			// The tap area is x 490 to 645 and y 315 to 350, edges excluded. A touch-up inside it
			// starts the text-entry activity from GameActivity.
			Intent recruitHero = new Intent(GameActivity.getInstance(),
					TextFeildEditActivity.class);

			GameActivity.getInstance().startActivity(recruitHero);
		}
		return true;
	}

	@Override
	public void onClick()
	{

	}

	@Override
	public void ready()
	{
		// 默认显示一下当前窗口
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close()
	{
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow()
	{

	}

	@Override
	public void showWindow()
	{

		super.showWindow();
	}

}
