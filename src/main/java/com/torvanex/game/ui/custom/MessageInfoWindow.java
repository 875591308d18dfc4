/*
 * Shows a system update message as a non-fullscreen popup: the message text, split on newlines,
 * fills a scrolling list, and up to three reward slots are laid out from the message's item
 * fields, each with an icon button, a count and a name label. Any slot with a positive item id
 * sets bHaveReward, which the confirm button reads, so that button is built after the slots. The
 * confirm button looks like a plain acknowledgement, a claim button or an already-claimed badge,
 * chosen from bHaveReward and pRewState. Clicking it closes the window and, for an unclaimed
 * reward, turns on the network-loading state and sends a reply packet carrying the message id.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetLogin;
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

public class MessageInfoWindow extends ParentWindow {
	public boolean bHaveReward = false;
	private ChatMessageItem guiFightResultList = null;
	private NetLogin.UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG msg;

	public MessageInfoWindow(int idWindow, NetLogin.UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG msg) {
		super(idWindow);
		this.msg = msg;
		addComponentUI(new BackGround("citmessageinfobg", AnimationConfig.CITY_MESSAGE_INFO_BG_PNG, 0, 0));
		closeButton(935, 125);

		// The field is always null at this point in the constructor, so the list is always created
		// here.
		if (guiFightResultList == null) {
			guiFightResultList = new ChatMessageItem();
			// The same rectangle serves as both the list's position and its visible area, so
			// content scrolls inside exactly the area it occupies.
			RectF rect = new RectF(350, 230, 940, 520);
			guiFightResultList.setLocationXY(rect);
			guiFightResultList.setEyeRect(rect);
			guiFightResultList.setmMode(1);
			guiFightResultList.setAutoScroll(false);
			guiFightResultList.setFocus(true);
			guiFightResultList.setStroke(false);
			addComponentUI(guiFightResultList);
		}

		// Each line of pMsg becomes one list entry with only its describe text set.
		String[] strDesList = Common.parseStringBySeparator(msg.pMsg, '\n');
		ItemsMenu[] systemMailItemList = new ItemsMenu[strDesList.length];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			systemMailItemList[i].describe = strDesList[i];
		}

		guiFightResultList.setItemsMenuArray(systemMailItemList);

		// i counts the slots filled so far, and each slot sits at iX + i * iW, so empty slots
		// leave no gap. For example, with item1 absent and items 2 and 3 present, item2 goes at x
		// 395 and item3 at 565, with labels at 452 and 622.
		int iX = 395;
		int iY = 350;
		int iW = 170;
		int i = 0;
		if (msg.item1item > 0) {
			bHaveReward = true;
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(iX, iY));
			this.addComponentUI(b);
			b.setIcon(this.getIcon(msg.item1item, msg.item1icon));
			b.setButtonBack("rheadbg" + msg.item1trait);
			b.setNum(msg.item1num);
			// Ids below 1000 take their name from getItemName; other ids use the name sent in the
			// message.
			if (msg.item1item < 1000) {
				addComponentUI(new TextLabel(this.getItemName(msg.item1item), iX + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			} else {
				addComponentUI(new TextLabel(msg.item1Name, iX + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			}
			++i;
		}

		if (msg.item2item > 0) {
			bHaveReward = true;
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(iX + i * iW, iY));
			this.addComponentUI(b);
			b.setIcon(this.getIcon(msg.item2item, msg.item2icon));
			b.setButtonBack("rheadbg" + msg.item2trait);
			b.setNum(msg.item2num);
			if (msg.item2item < 1000) {
				addComponentUI(new TextLabel(this.getItemName(msg.item2item), iX + i * iW + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			} else {
				addComponentUI(new TextLabel(msg.item2Name, iX + i * iW + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			}
			++i;
		}

		if (msg.item3item > 0) {
			bHaveReward = true;
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(iX + i * iW, iY));
			this.addComponentUI(b);
			b.setIcon(this.getIcon(msg.item3item, msg.item3icon));
			b.setButtonBack("rheadbg" + msg.item3trait);
			b.setNum(msg.item3num);
			if (msg.item3item < 1000) {
				addComponentUI(new TextLabel(this.getItemName(msg.item3item), iX + i * iW + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			} else {
				addComponentUI(new TextLabel(msg.item3Name, iX + i * iW + 57, 470, 460, 80, 0xFFFFFFFF, 24, 17));
			}
			++i;
		}

		// Must come after the reward slots, because the button's look and click behaviour depend
		// on bHaveReward.
		comfirmButton(570, 530);
		bFullScreen = false;
	}

	/**
	 * Ids 1 to 8 map to fixed images in the "ui_menu" group. Any other id loads the image named by
	 * iIcon from the "prop" group, so iIcon only matters outside 1 to 8.
	 */
	public Bitmap getIcon(int itemID, int iIcon) {
		Bitmap icon = null;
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

	/**
	 * Returns null for any id outside 1 to 8.
	 */
	public String getItemName(int itemID) {
		String strItemName = null;
		if (itemID == 1) {
			strItemName = "铜币";
		} else if (itemID == 2) {
			strItemName = "粮食";
		} else if (itemID == 3) {
			strItemName = "木头";
		} else if (itemID == 4) {
			strItemName = "军功";
		} else if (itemID == 5) {
			strItemName = "声望";
		} else if (itemID == 6) {
			strItemName = "元宝";
		} else if (itemID == 7) {
			strItemName = "行动力";
		} else if (itemID == 8) {
			strItemName = "将魂";
		}

		return strItemName;
	}

	private void comfirmButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		// With no reward the button is only an acknowledgement. With a reward, pRewState 0 shows
		// the claim images, and any other value shows the claimed image with no pressed effect.
		if (!bHaveReward) {
			b.setButtonBack("gamenoticeknow1");
			b.setButtonPressedEffect("gamenoticeknow2");
		} else {
			if (msg.pRewState == 0) {
				b.setButtonBack("getreward1");
				b.setButtonPressedEffect("getreward2");
			} else {
				b.setButtonBack("gotreward");
				b.setButtonPressedEffect(null);
			}
		}
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window closes on every click. The claim request below is sent only when a
				// reward exists and pRewState is still 0.
				close();
				if (bHaveReward) {
					if (msg.pRewState == 0) {
						// The loading state is switched on before the packet goes out, so it
						// covers the wait for the server's reply.
						ManageWindow.getManageWindow().setNetLoad(true);
						NetLogin.getInstance().sendReplyPacket_login_systemupdatehandle(msg.pID, (byte) 0);
					}
				}
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("annoucebg");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void close() {
		// Removes the window from the window list by its id. Both the close and confirm buttons
		// end here.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		// Marks the window to be shown in the current frame.
		this.setCurrentFrameShowWindow(true);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the superclass, where the child buttons and list
		// get it, and then returns true so the event counts as handled by this popup.
		super.onTouchEventDown(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);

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
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {

	}
}
