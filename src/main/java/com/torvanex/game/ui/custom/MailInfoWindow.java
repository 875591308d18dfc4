/*
 * Shows one mail entry in a pop-up window, laying it out by whether the mail carries any reward
 * items. The constructor picks a background and content height, splits the body on newlines into a
 * scrolling list, and builds the action buttons. It then calls updateEmailInfo, which fills the
 * title and deletion-time labels, uses the mail's buttonID to choose which action buttons are
 * focused, and places the reward slots. Every click handler reads the mail record held for the
 * window's life. Claiming items or starting a replay closes this window before sending a network
 * request, while reply opens a new compose window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

public class MailInfoWindow extends ParentWindow
{
	//无奖励物品
	private boolean bNoItem;
	
	//标题
	private TextLabel tlEmailTitle;
	
	//删除时间
	private TextLabel tlEmailDeadDate;

	//邮件内容
	private ChatMessageItem guiFightResultList = null;
	
	//回复按钮
	private Button bReply;
	
	//添加好友按钮
	private Button bAddFriend;
	
	//获得物品按钮
	private Button bGetItem;
	
	//回放按钮
	private Button bReplay;
	
	/**
	 * Mail record shown by this window, read by the labels, the reward slots and every button
	 * handler.
	 */
	private NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW email;
	
	//奖励物品
	private Button bRewardItem1 = new Button();
	private Button bRewardItem2 = new Button();
	private Button bRewardItem3 = new Button();
	
	public MailInfoWindow(int idWindow, NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW email) 
	{
		super(idWindow);
		bFullScreen = false;

		this.email = email;
		// For example, item IDs 0, 5 and 0 give false, so the reward layout is used.
		bNoItem = (this.email.itemID1 <= 0 && this.email.itemID2 <= 0 && this.email.itemID3 <= 0);
		
        if (bNoItem)
            addComponentUI(new BackGround("mailinfobg1", AnimationConfig.MAIL_INFO_BG1_PNG, 0, 0));
		else
			addComponentUI(new BackGround("mailinfobg", AnimationConfig.MAIL_INFO_BG_PNG, 0, 0));
		
		tlEmailTitle = new TextLabel(null, 455, 80, 440, 40, Color.WHITE, 24, 5);
		this.addComponentUI(tlEmailTitle);
		
		tlEmailDeadDate = new TextLabel(null, 455, 130, 440, 40, Color.WHITE, 24, 5);
		this.addComponentUI(tlEmailDeadDate);
		
		// The field starts as null, so in the constructor this check always passes.
		if(guiFightResultList == null)
		{
			if(bNoItem)
			{
				guiFightResultList = new ChatMessageItem();
				// The no-item list runs down to y=570; with items it stops at 510, leaving room
				// for the reward row at y=525.
				RectF rect = new RectF(350,190,920,570);
				guiFightResultList.setLocationXY(rect);
				guiFightResultList.setEyeRect(rect);
				guiFightResultList.setmMode(1);
				guiFightResultList.setAutoScroll(false);
				guiFightResultList.setFocus(true);
				guiFightResultList.setStroke(false);
				this.addComponentUI(guiFightResultList);
			} 
			else
			{
				guiFightResultList = new ChatMessageItem();
				RectF rect = new RectF(350, 190, 920, 510);
				guiFightResultList.setLocationXY(rect);
				guiFightResultList.setEyeRect(rect);
				guiFightResultList.setmMode(1);
				guiFightResultList.setAutoScroll(false);
				guiFightResultList.setFocus(true);
				guiFightResultList.setStroke(false);
				this.addComponentUI(guiFightResultList);
			}
		}
		// Each newline-separated line of the body becomes one ItemsMenu whose describe text is
		// shown as a row of the content list.
		String[] strDesList = Common.parseStringBySeparator(email.emailContent,'\n');
		ItemsMenu[] systemMailItemList = new ItemsMenu[strDesList.length];
		for (int i = 0; i < systemMailItemList.length; i++) 
		{
			systemMailItemList[i] = new ItemsMenu(); 
			systemMailItemList[i].describe = strDesList[i];
		}
		guiFightResultList.setItemsMenuArray(systemMailItemList);
		
		if(!bNoItem)
		{
			addRewardItem();
			
			// With rewards, the action buttons stack in a column at x=780; get-item and replay
			// share (780,555), and updateButtonList never focuses both.
			replyButton(780, 530);
			bAddFriendButton(780, 590);
			bGetItemButton(780, 555);
			bReplayButton(780, 555);
		}
		else
		{
			// Without rewards, no get-item button is created, so bGetItem stays null and the later
			// null checks skip it.
			replyButton(490, 590);
			bAddFriendButton(680, 590);
			bReplayButton(585, 590);
		}

		// Runs after the buttons exist so that updateButtonList can set their focus; before that,
		// the null checks would leave every button unfocused.
		this.updateEmailInfo();
		
		closeButton(890, 35);

		this.setCurrentFrameShowWindow(true);
		setFocus(true);
		this.setListener();
	}

	public void addRewardItem()
	{
		int iX = 360;
		int iY = 525;
		
		// Replaces the default field instances, which are never added to the window when the mail
		// has no items.
		bRewardItem1 = new Button();
		bRewardItem1.setScale(false);
		bRewardItem1.setButtonBack("rheadbg1");
		bRewardItem1.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bRewardItem1);

		bRewardItem2 = new Button();
		bRewardItem2.setScale(false);
		bRewardItem2.setButtonBack("rheadbg1");
		bRewardItem2.setLocation(new Vec2(485, iY));
		this.addComponentUI(bRewardItem2);

		bRewardItem3 = new Button();
		bRewardItem3.setScale(false);
		bRewardItem3.setButtonBack("rheadbg1");
		bRewardItem3.setLocation(new Vec2(610, iY));
		this.addComponentUI(bRewardItem3);
	}
	
	private void updateRewardItem()
	{
		int iX = 360;
		int iY = 525;
		int iW = 125;

		// i counts the slots already filled, so present items pack to the left: with only items 2
		// and 3, they land at x=360 and x=485. Slots whose ID is zero or negative keep the
		// placeholder set in addRewardItem.
		int i = 0;
		if(email.itemID1 > 0)
		{
			bRewardItem1.setFocus(true);
			bRewardItem1.setLocation(new Vec2(iX, iY));
			bRewardItem1.setIcon(getIcon(email.itemID1, email.itemicon1));
			// The slot background name is built from the item's trait value appended to a fixed
			// prefix.
			bRewardItem1.setButtonBack("rheadbg" + email.temtrait1);
			bRewardItem1.setNum(email.itemnum1);
			
			i++;
		}
		if(email.itemID2 > 0)
		{
			bRewardItem2.setFocus(true);
			bRewardItem2.setLocation(new Vec2(iX + i * iW, iY));
			bRewardItem2.setIcon(getIcon(email.itemID2, email.itemicon2));
			bRewardItem2.setButtonBack("rheadbg" + email.temtrait2);
			bRewardItem2.setNum(email.itemnum2);
			
			i++;
		}
		if(email.itemID3 > 0)
		{
			bRewardItem3.setFocus(true);
			bRewardItem3.setLocation(new Vec2(iX + i * iW, iY));
			bRewardItem3.setIcon(getIcon(email.itemID3, email.itemicon3));
			bRewardItem3.setButtonBack("rheadbg" + email.temtrait3);
			bRewardItem3.setNum(email.itemnum3);
			
			i++;
		}
	}
	
	/**
	 * Item IDs 1 to 8 map to fixed icons in the ui_menu group; any other ID loads the icon named
	 * by iIcon's decimal text from the prop group.
	 */
	public Bitmap getIcon(int itemID, int iIcon)
	{
		Bitmap icon = null;
		if(itemID == 1)
		{
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		}
		else if(itemID == 2)
		{
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		}
		else if(itemID == 3)
		{
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		}
		else if(itemID == 4)
		{
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		}
		else if(itemID == 5)
		{
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		}
		else if(itemID == 6)
		{
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		}
		else if(itemID == 7)
		{
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		}
		else if(itemID == 8)
		{
			icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		}
		else
		{
			icon = ResourcesPool.CreatBitmap(2, "" + iIcon, "prop");
		}
		return icon;
	}
	
	/**
	 * Gives the display name for item IDs 1 to 8 and null for any other ID.
	 */
	public String getItemName(int itemID)
	{
		String strItemName = null;
		if(itemID == 1)
		{
			strItemName = "铜币";
		}
		else if(itemID == 2)
		{
			strItemName = "粮食";
		}
		else if(itemID == 3)
		{
			strItemName = "木头";
		}
		else if(itemID == 4)
		{
			strItemName = "军功";
		}
		else if(itemID == 5)
		{
			strItemName = "声望";
		}
		else if(itemID == 6)
		{
			strItemName = "元宝";
		}
		else if(itemID == 7)
		{
			strItemName = "行动力";
		}
		else if(itemID == 8)
		{
			strItemName = "将魂";
		}
		return strItemName;
	}
	
	public void updateEmailInfo()
	{
		// With a null mail the labels are cleared and the button focus is left unchanged, but
		// updateRewardItem still runs and reads the mail's fields.
		if(email != null)
		{
			tlEmailTitle.setLabelText(email.emailTitle);
			tlEmailDeadDate.setLabelText(email.deleteTime);
			
			updateButtonList();
		}
		else
		{
			tlEmailTitle.setLabelText(null);
			tlEmailDeadDate.setLabelText(null);
		}
		updateRewardItem();
	}
	
	/**
	 * Maps buttonID to the active buttons: 0 none, 1–2 get-item, 3–4 replay, 5–6 add-friend and
	 * get-item, 7 reply and add-friend. Other values leave every focus flag as it was.
	 */
	private void updateButtonList()
	{
		if(email.buttonID == 0)
		{
			if(bReply != null) bReply.setFocus(false);
			if(bAddFriend != null) bAddFriend.setFocus(false);
			if(bGetItem != null) bGetItem.setFocus(false);
			if(bReplay != null) bReplay.setFocus(false);
		}
		else if(email.buttonID == 1 || email.buttonID == 2)
		{
			if(bReply != null) bReply.setFocus(false);
			if(bAddFriend != null) bAddFriend.setFocus(false);
			if(bGetItem != null) 
			{
				bGetItem.setFocus(true);
				// ID 1 shows a pressable claim button; ID 2 shows the already-claimed image with
				// no pressed effect.
				if(email.buttonID == 1)
				{
					bGetItem.setButtonBack("emailgetitem1");
					bGetItem.setButtonPressedEffect("emailgetitem2");
				}
				else
				{
					bGetItem.setButtonBack("gotreward");
					bGetItem.setButtonPressedEffect(null);
				}
			}
			if(bReplay != null) bReplay.setFocus(false);
		}
		else if(email.buttonID == 3 || email.buttonID == 4)
		{
			if(bReply != null) bReply.setFocus(false);
			if(bAddFriend != null) bAddFriend.setFocus(false);
			if(bGetItem != null) 
			{
				bGetItem.setFocus(false);
			}
			if(bReplay != null)
			{
				bReplay.setFocus(true);
				// ID 3 shows a pressable replay button; ID 4 shows the no-replay image with no
				// pressed effect.
				if(email.buttonID == 3)
				{
					bReplay.setButtonBack("replay1");
					bReplay.setButtonPressedEffect("replay2");
				}
				else
				{
					bReplay.setButtonBack("noreply");
					bReplay.setButtonPressedEffect(null);
				}
			}
		}
		else if(email.buttonID == 5)
		{
			if(bReply != null) bReply.setFocus(false);
			if(bAddFriend != null) bAddFriend.setFocus(true);
			// In the no-item layout bGetItem is null, so this block is skipped and bReplay keeps
			// its current focus.
			if(bGetItem != null) 
			{
				bGetItem.setFocus(true);
				bReplay.setFocus(false);
			}
		}
		else if(email.buttonID == 6)
		{
			if(bReply != null) bReply.setFocus(false);
			if(bAddFriend != null) bAddFriend.setFocus(true);
			if(bGetItem != null) 
			{
				bGetItem.setFocus(true);
				bReplay.setFocus(false);
			}
		}
		else if(email.buttonID == 7)
		{
			if(bReply != null) bReply.setFocus(true);
			if(bAddFriend != null) bAddFriend.setFocus(true);
			if(bGetItem != null) 
			{
				bGetItem.setFocus(false);
				bReplay.setFocus(false);
			}
		}
		
	}
	
	private void replyButton(int iX, int iY)
	{
		bReply = new Button();
		bReply.setScale(false);
		bReply.setFocus(false);
		bReply.setButtonBack("replymail1");
		bReply.setButtonPressedEffect("replymail2");
		bReply.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bReply);
		bReply.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Opens a compose window addressed to the sender, with the title prefixed by a
				// reply marker, registers it and makes it the current frame.
				if(email != null)
				{
					NewMailWindow mlWindow = new NewMailWindow(197, email.fromID, email.fromName, "回复：" + email.emailTitle);
					Windows.getInstance().addWindows(mlWindow);
					ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
				}
			}
		});
	}
	
	private void bAddFriendButton(int iX, int iY)
	{
		bAddFriend = new Button();
		bAddFriend.setScale(false);
		bAddFriend.setFocus(false);
		bAddFriend.setButtonBack("emailaddfriend1");
		bAddFriend.setButtonPressedEffect("emailaddfriend2");
		bAddFriend.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bAddFriend);
		bAddFriend.addOnClickListener(new ButtonListener() 
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				if(email != null)
				{
					// Sets the network-loading flag before sending an add-friend request carrying
					// the sender's ID as text.
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_addfriend(0, email.fromID + "", (byte)0);
				}
			}
		});
	}
	
	private void bGetItemButton(int iX, int iY)
	{
		bGetItem = new Button();
		bGetItem.setScale(false);
		bGetItem.setFocus(false);
		bGetItem.setButtonBack("emailgetitem1");
		bGetItem.setButtonPressedEffect("emailgetitem2");
		bGetItem.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bGetItem);
		bGetItem.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				if(email != null)
				{
					// Closes this window first, then sets the loading flag and requests the items
					// for this mail's ID.
					close();
					ManageWindow.getManageWindow().setNetLoad(true);
					NetEmail.getInstance().sendReplyPacket_email_email_getitem_new(email.emailID, (byte)0);
				}
			}
		});
	}
	
	private void bReplayButton(int iX, int iY)
	{
		bReplay = new Button();
		bReplay.setScale(false);
		bReplay.setFocus(false);
		bReplay.setButtonBack("replay1");
		bReplay.setButtonPressedEffect("replay2");
		bReplay.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bReplay);
		bReplay.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				if(email != null)
				{
					// Closes this window, then requests playback of the combat record named by the
					// mail's playBackID.
					close();
					ManageWindow.getManageWindow().setNetLoad(true);
					NetCombat.getInstance().sendReplyPacket_combat_attackplayback(email.playBackID,(byte)0);
				}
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
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				close();
			}
		});
	}
	
	/**
	 * Type 0 returns the shared list itself rather than a copy, so it may be null and edits to it
	 * change the shared list; the cast needs that list to be an ArrayList at runtime. Any other
	 * type yields a new list of the matching non-null entries, empty when the shared list is null.
	 */
	public ArrayList<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> getEmailListByType(int iType)
	{
		ArrayList<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> t = new ArrayList<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
		if(iType == 0)
		{
			t = (ArrayList<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>)Param.getInstance().emailListnew;
		}
		else if(Param.getInstance().emailListnew != null)
		{
			for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) 
			{
				NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW temp = Param.getInstance().emailListnew.get(i);
				if(temp != null && temp.emailType == iType)
					t.add(temp);
			}
		}
		return t;
	}

	@Override
	public void ready() 
	{
	
	}

	/**
	 * This window loads no resources of its own: it reports a count of zero and false for every
	 * id.
	 */
	@Override
	public boolean loadResource(int id) 
	{
		return false;
	}

	@Override
	public int getResourceCount() 
	{
		return 0;
	}

	@Override
	public void onClick() 
	{
	
	}

	public void setListener()
	{
	
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Reports false and draws nothing itself; the background, labels and buttons are added as
		// components in the constructor.
		return false;
	}
	
	@Override
	public void update() 
	{
		super.update();
	}
	
	@Override
	public void hideWindow() {
	
	}
	
	@Override
	public void close() 
	{
		// Removes this window from the window registry by its ID; the click handlers for claim,
		// replay and close all go through here.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) 
	{
		// Each touch handler passes the event to the parent window and then returns true, whatever
		// the parent reports.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) 
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) 
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
