/*
 * Shows a reward popup for a finished task and chains whatever should appear after it. The
 * constructor removes the task from the resource queue's task lists and lays out a title, reward
 * buttons and labels, choosing the layout from the task's experience reward. The close button
 * removes this and other windows, opens any pending function-open window with its guide lines,
 * shows either the update dialog or the guide dialog, and finally opens a new window for the next
 * task in Param.taskFinishedList. Closing each window in turn therefore shows the queued tasks one
 * at a time, in queue order.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class TaskFinishWindow extends ParentWindow {

	/**
	 * May be null; every reward helper checks it, so a null task gives a window with unnumbered
	 * reward buttons and no title.
	 */
	private Task task;
	
	public TaskFinishWindow(int idWindow, Task task) {
		super(idWindow);
		this.task = task;
		RotateImage rotateImage = new RotateImage(340, 0, "rotatebg");
		addComponentUI(rotateImage);

		// 底背景
		BackGround ss = new BackGround("taskfinishbg",
				AnimationConfig.TASK_FINISH_BG_PNG,0,0);

		addComponentUI(ss);

		if (this.task != null) {
			// The task id is removed from both the task list and the everyday task list as soon as
			// the window is built, before the player closes it.
			ResourceQueueManager.getInstance().delTask(task.getId());
			ResourceQueueManager.getInstance().delEverydayTask(task.getId());
			TextLabel textLabel = new TextLabel("完成任务     ~&15&"
					+  task.getTaskName(), 445, 245, 490,
					65, -1, 24, 5);
			addComponentUI(textLabel);
		}

		// A null task or a positive experience reward gives three buttons spaced 130 apart at x
		// 450, 580 and 710. Otherwise only the item button is drawn, centred at x 580.
		if (task == null || task.getRewardExp() > 0) {
			taskRewardItemButton(450, 300);
			this.taskRewardExpButton(580, 300);
			this.taskRewardMoneyButton(710, 300);

			// 文字处理
			TextLabel textLabel1 = new TextLabel("君主经验", 630, 420, 490, 65,
					-1, 24, 17);
			addComponentUI(textLabel1);
			
			TextLabel textLabel2 = new TextLabel("武将经验", 760, 420, 490, 65,
					-1, 24, 17);
			addComponentUI(textLabel2);
			// Only the first entry of the reward list is named, coloured by its trait through
			// Common.getHeroColor.
			if(this.task != null && this.task.getRewardItemList() != null && !this.task.getRewardItemList().isEmpty()){
				TextLabel textLabel3 = new TextLabel(((PackageObject) task.getRewardItemList()
						.elementAt(0)).getItemname(), 500, 420, 490, 65,
						Common.getHeroColor(((PackageObject) task.getRewardItemList().elementAt(
								0)).getTrait()), 24, 17);
				addComponentUI(textLabel3);
			}
			
			
		} else {
			taskRewardItemButton(580, 300);
			
			// Same label as above, moved to x 630 to sit under the lone item button.
			if(this.task != null && this.task.getRewardItemList() != null && !this.task.getRewardItemList().isEmpty()){
				TextLabel textLabel1 = new TextLabel(((PackageObject) task.getRewardItemList()
						.elementAt(0)).getItemname(), 630, 420, 490, 65,
						Common.getHeroColor(((PackageObject) task.getRewardItemList().elementAt(
								0)).getTrait()), 24, 17);
				addComponentUI(textLabel1);
			}
			
			
		}

		// A partial window; quick close is switched on, and the close button below is what runs
		// the follow-up chain.
		bFullScreen = false;
		setQuickClose(true);
		closeButton(552, 480);
	}

	private void taskRewardTitleButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("maintaskreward");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * The number is set only for a real task, so a null task shows a bare icon.
	 */
	private void taskRewardExpButton(int iX, int iY) {
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "taskexp",
				"ui_menu");
		Button b = new Button();
		b.setScale(false);
		b.setIcon(bIcon);
		b.setButtonBack("rheadbg6");
		b.setLocation(new Vec2(iX, iY));
		if(task != null){
			b.setNum(task.getRewardExp());
		}
		addComponentUI(b);
	}

	/**
	 * Shows the coin reward from getRewardcoin on the taskrewardheroexp icon.
	 */
	private void taskRewardMoneyButton(int iX, int iY) {
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "taskrewardheroexp",
				"ui_menu");
		Button b = new Button();
		b.setScale(false);
		b.setIcon(bIcon);
		b.setButtonBack("rheadbg6");
		b.setLocation(new Vec2(iX, iY));
		if(task != null){
			b.setNum(task.getRewardcoin());
		}
		addComponentUI(b);
	}

	/**
	 * Draws nothing when there is no task, an empty or null reward list, or a null first entry.
	 */
	private void taskRewardItemButton(int iX, int iY) {
		if (task == null || task.getRewardItemList() == null
				|| task.getRewardItemList().isEmpty()) {
			return;
		}
		PackageObject item = (PackageObject) task.getRewardItemList().elementAt(0);
		if (item == null) {
			return;
		}
		Button b = new Button();
		b.setScale(false);
		Bitmap icon;
		// Item ids 1 to 10 each take a fixed icon from ui_menu, and ids 9 and 10 reuse the icons
		// of the experience and coin buttons.
		if (item.getItemid() == 1) {
			icon = ResourcesPool.CreatBitmap(2, "lmoney",
					"ui_menu");
		} else if (item.getItemid() == 2) {
			icon = ResourcesPool.CreatBitmap(2, "lfood",
					"ui_menu");
		} else if (item.getItemid() == 3) {
			icon = ResourcesPool.CreatBitmap(2,
					"lpbuildingbg5", "ui_menu");
		} else if (item.getItemid() == 4) {
			icon = ResourcesPool.CreatBitmap(2,
					"ljungong", "ui_menu");
		} else if (item.getItemid() == 5) {
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon",
					"ui_menu");
		} else if (item.getItemid() == 6) {
			icon = ResourcesPool.CreatBitmap(2, "lgold",
					"ui_menu");
		} else if (item.getItemid() == 7) {
			icon = ResourcesPool.CreatBitmap(2, "lactive",
					"ui_menu");
		} else if (item.getItemid() == 8) {
			icon = ResourcesPool.CreatBitmap(2,
					"lherosoulicon", "ui_menu");
		} else if (item.getItemid() == 9) {
			icon = ResourcesPool.CreatBitmap(2, "taskexp",
					"ui_menu");
		} else if (item.getItemid() == 10) {
			icon = ResourcesPool.CreatBitmap(2,
					"taskrewardheroexp", "ui_menu");
		} else {
			// Any other id loads an image from prop, named by the item's getIcon value turned into
			// a string.
			icon = ResourcesPool.CreatBitmap(2,
					"" + ((PackageObject) task.getRewardItemList().get(0)).getIcon(), "prop");
		}
		// The background comes from the trait, so trait 3 picks rheadbg3.
		b.setButtonBack("rheadbg" + item.getTrait());
		b.setIcon(icon);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.setNum(item.getCount());
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only ids above 1000 open the detail window. The fixed-icon ids 1 to 10 ignore
				// clicks.
				if (((PackageObject) task.getRewardItemList().elementAt(0)).getItemid()>1000) {
					
				ItemInfoWindow iWindow = new ItemInfoWindow(61,
						(PackageObject) task.getRewardItemList().elementAt(0),-1);
				Windows.getInstance().addWindows(iWindow);
				ManageWindow.getManageWindow().setCurrentFrame(iWindow);
				}
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("gettaskreward1");
		b.setButtonPressedEffect("gettaskreward2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Window ids 0, 93 and this window's own id are passed to removeWindowsAboveID.
				Vector<Integer> v = new Vector<Integer>();
				v.addElement(new Integer(0));
				v.addElement(new Integer(93));
				v.addElement(new Integer(windowID));
				Windows.getInstance().removeWindowsAboveID(v);
				TaskFinishWindow.this.close();
				// A pending function-open entry opens window 93. Its talk text is split on '#' and
				// the pieces are appended to the shared talkList before the guide dialog is shown.
				if (Param.getInstance().iconInfo!=null) {
					FuctionOpenWindow iWindow =new FuctionOpenWindow(93,Param.getInstance().iconInfo);
					Windows.getInstance().addWindows(iWindow);
					ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					if (Param.getInstance().iconInfo.talk!= null&& Param.getInstance().iconInfo.talk.length()>0) {
						String[] strTalkList = com.torvanex.game.tool.Common.parseStringBySeparator(
								Param.getInstance().iconInfo.talk, '#');
						for (int i = 0; i < strTalkList.length; i++) {
							Param.getInstance().talkList.add(strTalkList[i]);
						}
						GuideDialog.showDialog();
					}
					// The entry is cleared so it opens only once.
					Param.getInstance().iconInfo =null;
				}
				// When bGameUpdate is set, the update popup is shown with the stored tip and item
				// list; otherwise the guide dialog is shown, which can mean a second showDialog
				// call after the one above.
				if(Param.getInstance().bGameUpdate){
					PopSystemDialog.showDialog(
							(byte) 1,
							null, Param.getInstance().strUpdateTip,
							Param.getInstance().updateItemlist);
				}else {
					GuideDialog.showDialog();
				}
				// show the next queued finished task, if any
				if(Param.taskFinishedList!=null&&Param.taskFinishedList.size()>0){
					TaskFinishWindow taskUi =new TaskFinishWindow(18, Param.taskFinishedList.elementAt(0));
					Windows.getInstance().addWindows(taskUi);
					ManageWindow.getManageWindow().setCurrentFrame(taskUi);
					Param.taskFinishedList.removeElementAt(0);
				}
			}
		});
	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	/**
	 * Each touch handler forwards the event to the parent and then returns true, so this window
	 * consumes the touch.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	/**
	 * The up event is not forwarded to the parent and is still reported as handled.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {

		return true;
	}

	/**
	 * Removes the window from Windows by its id without calling the parent's close.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}
}
