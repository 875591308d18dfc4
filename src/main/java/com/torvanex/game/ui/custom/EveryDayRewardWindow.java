/*
 * Builds a non-fullscreen daily reward window with three groups: five login-reward slots with
 * claim buttons driven by the static everydayReward array, five accumulated-sign rewards driven by
 * Param's everyRewardItemlist, and a 30-day sign-in grid driven by Param's signLog. The
 * constructor creates every component and then calls each update method once. The public update
 * methods can be called again later to restyle the existing components from refreshed data without
 * rebuilding them. Click handlers read the shared static and Param data at click time, so they act
 * on whatever values are current. Each handler either opens an ItemInfoWindow for details or marks
 * the network as loading and sends a request through NetItem or NetSystem.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.EveryDayReward;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class EveryDayRewardWindow extends ParentWindow {
	private Button reward[] = new Button[5];//奖励按钮
	private Button getRewardButton[] = new Button[5];//领取奖励按钮
	private Button totleReward[] = new Button[5];//累计奖励按钮
	private Button gotReward[] = new Button[5];  //已领取图标状态
	private TextLabel tlTotleDays[] = new TextLabel[5];//累计的天数显示
	/**
	 * Together with iTotleButtonY these give the five accumulated-reward slots: (165,175),
	 * (380,175), (380,350) and (165,350) form a rectangle, and index 4 at (272,272) sits near its
	 * middle.
	 */
	private int iTotleButtonX[] = {165, 380, 380, 165, 272}; //累计按钮的X坐标
	private int iTotleButtonY[] = {175, 175, 350, 350, 272};//累计按钮的Y坐标
	private AniButton bRewardState[] = new AniButton[5];//奖励状态点标 0：不可领取 1：可以领取
	/**
	 * Thirty cells, laid out by addSignListButton eight per row, so they fill four rows and the
	 * last row holds six.
	 */
	private Button bSign[] = new Button[30];//每日签到列表
	private AniButton bSignState[] = new AniButton[30];//签到状态 0：未签到 1：已签到
	private TextLabel tlSignCount;
	private Button bSignUp;
	
	/**
	 * Shared static state read by both the claim buttons and updateReward, and expected to hold at
	 * most five entries, one per reward and getRewardButton slot.
	 */
	public static EveryDayReward everydayReward[];
	/**
	 * Cost shown in the retroactive sign-in prompt; it is read when the button is clicked, not
	 * when the window is built.
	 */
	public static int gold;
	/**
	 * Zero means the sign-up button is inactive, and any positive value enables it; signUp and
	 * updateSignUpState both style the button from it.
	 */
	public static int buttonStatus;//签到按钮状态
	public EveryDayRewardWindow(int idWindow){
	    super(idWindow);
	    bFullScreen=false;
		this.addComponentUI(new BackGround("everydayrewardbg",AnimationConfig.EVERY_DAY_REWARD_BG_PNG,0,0));
		
		// The reward buttons, claim buttons and tlSignCount must exist before the update calls
		// below, because updateReward writes into reward and getRewardButton and
		// updateSignStateListButton writes the signed-day count into tlSignCount.
		firstDayRewardButton(254, 495);
		secondDayRewardButton(442, 495);
		thirdDayRewardButton(630, 495);
		forthDayRewardButton(818, 495);
		fifthDayRewardButton(1002, 495);
		
		getReward1Button(259,615);
		getReward2Button(447,615);
		getReward3Button(635,615);
		getReward4Button(823,615);
		getReward5Button(1007,615);

		tlSignCount = new TextLabel(null, 760, 415, 550, 80, -1, 24, 5);
		this.addComponentUI(tlSignCount);
		updateReward();
		// Each add method has to run before its update method, since the update methods only
		// restyle components that already exist.
		addTotelButton();
		updateTotleButton();
		addSignListButton();
		updateSignStateListButton();
		bRetroactive(830, 405);//补签
		signUp(990, 405);
		closeButton(1105, 10);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	//累计按钮和按钮样式
	private void addTotelButton() {
		// Builds four parallel components per slot, all positioned relative to the same base
		// point. For slot 1 at (380,175), the state marker lands at (433,275), the collected
		// marker at (390,197) and the days label at (425,250).
		for (int i = 0; i < totleReward.length; i++) {
			totleReward[i] = new Button();
			totleReward[i].setScale(false);
			totleReward[i].setLocation(new Vec2(iTotleButtonX[i], iTotleButtonY[i]));
			// The slot index is stored as the button's data so the shared listener can recover
			// which slot was clicked through strData.
			totleReward[i].setData("" + i);
			addComponentUI(totleReward[i]);
			totleReward[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Clicks are ignored while the list is null or shorter than the slot index, so
					// slots without data do nothing.
					if (Param.getInstance().everyRewardItemlist == null || idx >= Param.getInstance().everyRewardItemlist.size()) {
						return;
					}
					NetSystem.UST_ITEMLIST_SYSTEM_SIGNINFO temp = Param.getInstance().everyRewardItemlist.get(idx);
					if (temp == null) return;
					// Any status other than 1 only shows the item details, built into a fresh
					// PackageObject from the entry's fields. Status 1 sends a sign-handle request
					// carrying action 2 and this slot's index.
					if (temp.rewStatus != 1) {//弹道具详细对话框
						PackageObject item = new PackageObject();
						item.setIcon(temp.rewarditemID);
						item.setNeedLevel(temp.rewarditemlevel);
						item.setCount(temp.rewarditemnum);
						item.setTrait(temp.rewarditemtrait);
						item.setDescription(temp.rewarditemDesc);
						item.setItemname(temp.rewarditemName);
						item.setItemttype(temp.rewarditemtype);
						ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					} else {
						ManageWindow.getManageWindow().setNetLoad(true);
						NetSystem.getInstance().sendReplyPacket_system_signhandle(2, idx, (byte) 0);
					}
				}
			});
			
			bRewardState[i] = new AniButton();
			bRewardState[i].setIcon("getpromptani", AnimationConfig.GET_PROMPT_PNG, "ui_menu");
			bRewardState[i].setLocation(new Vec2(iTotleButtonX[i] + 53, iTotleButtonY[i] + 100));
			addComponentUI(bRewardState[i]);
			
			gotReward[i] = new Button();
			gotReward[i].setScale(false);
			gotReward[i].setButtonBack("towergotreward");
			gotReward[i].setLocation(new Vec2(iTotleButtonX[i] + 10, iTotleButtonY[i] + 22));
			addComponentUI(gotReward[i]);
			
			tlTotleDays[i] = new TextLabel(null, iTotleButtonX[i] + 45, iTotleButtonY[i] + 75, 550, 80, Color.YELLOW, 24, 17);
			addComponentUI(tlTotleDays[i]);
		}
	}
	
	/**
	 * Refreshes each slot from everyRewardItemlist. Slots with no matching entry are skipped and
	 * keep their previous look, and a null entry turns both markers off without touching the icon
	 * or label. With rewStatus 2 only the collected marker gets focus, with rewStatus 1 only the
	 * claimable marker does, and the icon and days label come from the entry.
	 */
	public void updateTotleButton() {
		for (int i = 0; i < totleReward.length; ++i) {
			if (Param.getInstance().everyRewardItemlist == null || i >= Param.getInstance().everyRewardItemlist.size()) {
				continue;
			}
			NetSystem.UST_ITEMLIST_SYSTEM_SIGNINFO temp = Param.getInstance().everyRewardItemlist.get(i);
			if (temp != null && temp.rewStatus == 2) {
				gotReward[i].setFocus(true); 
			} else {
				gotReward[i].setFocus(false);
			}
			if (temp != null) {
				Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.rewarditemicon, "prop");
				totleReward[i].setButtonBack(bIcon);
			}
			if (temp != null && temp.rewStatus == 1) {
				bRewardState[i].setFocus(true);
			} else {
				bRewardState[i].setFocus(false);
			}
			if (temp != null) tlTotleDays[i].setLabelText("累计" + temp.days + "天");
		}
	}
	
	/**
	 * Places cell i at column i % 8 and row i / 8. For example, i = 9 gives column 1, row 1, so
	 * the cell sits at (550+70, 145+65) = (620,210), and its state marker sits 33 right and 51
	 * down from there.
	 */
	private void addSignListButton() {
		int iX = 550;
		int iY = 145;
		int iW = 70;
		int iH = 65;
		
		for (int i = 0; i < bSign.length; i++) {
			bSign[i] = new Button();
			bSign[i].setScale(false);
			bSign[i].setLocation(new Vec2(iX + (i % 8) * iW, iY + (i / 8)  * iH));
			bSign[i].setData("" + i);
			// Cells are labelled with day numbers starting at 1, while the data string keeps the
			// zero-based index.
			bSign[i].setBtnText("" + (i+1), 24);
			addComponentUI(bSign[i]);
			// The listener body is empty, so tapping a day cell triggers nothing.
			bSign[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
				}
			});
			bSignState[i] = new AniButton();
			bSignState[i].setIcon("signstate", AnimationConfig.SIGN_TOP_PNG, "ui_menu");
			bSignState[i].setOffsetLoop(1);
			bSignState[i].setLocation(new Vec2(iX + (i % 8) * iW + 33, iY + (i / 8) * iH + 51));
			bSignState[i].setAniIndex(1);
			addComponentUI(bSignState[i]);
		}
	}
	
	/**
	 * Counts every signLog entry with status above zero and writes that count into tlSignCount.
	 * Cells beyond the log's size, or all cells when it is null, are skipped without changing
	 * their look and do not add to the count.
	 */
	public void updateSignStateListButton() {
		int iCount = 0;
		for (int i = 0; i < bSign.length; ++i) {//签到列表按钮更新
			if (Param.getInstance().signLog == null || i >= Param.getInstance().signLog.size()) {
				continue;
			}
			NetSystem.UST_SIGNLOG_SYSTEM_SIGNINFO temp = Param.getInstance().signLog.get(i);
			if (temp != null && temp.status > 0) {
				// The offset loop and animation index are only reapplied when a cell switches from
				// unfocused to focused. Repeated refreshes therefore leave cells already shown as
				// signed alone.
				if (bSignState[i].getFocus() == false) {
					bSignState[i].setFocus(true);
					bSignState[i].setOffsetLoop(1);
					bSignState[i].setAniIndex(0);
				}
				bSign[i].setButtonBack("signstatebg1");//1:已经签到 2:未签到
				iCount ++;
			} else {
				bSignState[i].setFocus(false);
				bSign[i].setButtonBack("signstatebg2");//1:已经签到 2:未签到
			}
		}
		if (tlSignCount != null)
			tlSignCount.setLabelText("" + iCount);
	}
	
	/**
	 * The five getRewardNButton methods differ only in the slot index. Each claim click checks
	 * that the array is long enough and the entry is not in state 3, then sends the entry's
	 * loginIndex through NetItem after setting the network-loading flag.
	 */
	private void getReward1Button(int iX, int iY) {
		getRewardButton[0] = new Button();
		getRewardButton[0].setScale(false);
		getRewardButton[0].setLocation(new Vec2(iX,iY));
		this.addComponentUI(getRewardButton[0]);
		getRewardButton[0].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
			if (everydayReward != null && everydayReward.length > 0 && everydayReward[0] != null && everydayReward[0].state != 3) {
				ManageWindow.getManageWindow().setNetLoad(true);
				NetItem.getInstance().sendReplyPacket_item_login_item(everydayReward[0].loginIndex, (byte) 0);
			}		
			}
		});
	}
	
	private void getReward2Button(int iX, int iY) {
		getRewardButton[1] = new Button();
		getRewardButton[1].setScale(false);
		getRewardButton[1].setLocation(new Vec2(iX,iY));
		this.addComponentUI(getRewardButton[1]);
		getRewardButton[1].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
				if (everydayReward != null && everydayReward.length > 1 && everydayReward[1] != null && everydayReward[1].state != 3) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetItem.getInstance().sendReplyPacket_item_login_item(everydayReward[1].loginIndex, (byte) 0);
				}		
			}
		});
	}
	
	private void getReward3Button(int iX, int iY) {
		getRewardButton[2] = new Button();
		getRewardButton[2].setScale(false);
		getRewardButton[2].setLocation(new Vec2(iX,iY));
		this.addComponentUI(getRewardButton[2]);
		getRewardButton[2].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
				if (everydayReward != null && everydayReward.length > 2 && everydayReward[2] != null && everydayReward[2].state != 3) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetItem.getInstance().sendReplyPacket_item_login_item(everydayReward[2].loginIndex, (byte) 0);
				}		
			}
		});
	}
	
	private void getReward4Button(int iX, int iY) {
		getRewardButton[3] = new Button();
		getRewardButton[3].setScale(false);
		getRewardButton[3].setLocation(new Vec2(iX,iY));
		this.addComponentUI(getRewardButton[3]);
		getRewardButton[3].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
				if (everydayReward != null && everydayReward.length > 3 && everydayReward[3] != null && everydayReward[3].state != 3) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetItem.getInstance().sendReplyPacket_item_login_item(everydayReward[3].loginIndex, (byte) 0);
				}		
			}
		});
	}
	
	private void getReward5Button(int iX, int iY) {
		getRewardButton[4] = new Button();
		getRewardButton[4].setScale(false);
		getRewardButton[4].setLocation(new Vec2(iX,iY));
		this.addComponentUI(getRewardButton[4]);
		getRewardButton[4].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
				if (everydayReward != null && everydayReward.length > 4 && everydayReward[4] != null && everydayReward[4].state != 3) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetItem.getInstance().sendReplyPacket_item_login_item(everydayReward[4].loginIndex, (byte) 0);
				}		
			}
		});
	}
	/**
	 * Each of the five DayRewardButton methods opens an ItemInfoWindow for its slot's rewardItem.
	 * The index is checked against the array length first, so a shorter or null array makes the
	 * click do nothing.
	 */
	private void firstDayRewardButton(int iX, int iY) {
		reward[0] = new Button();
		reward[0].setScale(false);
		reward[0].setLocation(new Vec2(iX,iY));
		this.addComponentUI(reward[0]);
		reward[0].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {			
			if (everydayReward == null || everydayReward.length <= 0 || everydayReward[0] == null)
				return;
			ItemInfoWindow iWindow = new ItemInfoWindow(61, everydayReward[0].rewardItem, -1);
			Windows.getInstance().addWindows(iWindow);
			ManageWindow.getManageWindow().setCurrentFrame(iWindow);
			}
		});	
	}
	
	private void forthDayRewardButton(int iX, int iY) {
		reward[3] = new Button();
		reward[3].setScale(false);
		reward[3].setLocation(new Vec2(iX,iY));
		this.addComponentUI(reward[3]);
		reward[3].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {			
				if (everydayReward == null || everydayReward.length <= 3 || everydayReward[3] == null)
					return;
				ItemInfoWindow iWindow = new ItemInfoWindow(61, everydayReward[3].rewardItem, -1);
				Windows.getInstance().addWindows(iWindow);
				ManageWindow.getManageWindow().setCurrentFrame(iWindow);
			}
		});	
	}
	
	private void secondDayRewardButton(int iX, int iY) {
		reward[1] = new Button();
		reward[1].setScale(false);
		reward[1].setLocation(new Vec2(iX,iY));
		this.addComponentUI(reward[1]);
		reward[1].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {			
				if (everydayReward == null || everydayReward.length <= 1 || everydayReward[1] == null)
					return;
				ItemInfoWindow iWindow = new ItemInfoWindow(61, everydayReward[1].rewardItem, -1);
				Windows.getInstance().addWindows(iWindow);
				ManageWindow.getManageWindow().setCurrentFrame(iWindow);
			}
		});	
	}
	
	private void thirdDayRewardButton(int iX, int iY) {
		reward[2] = new Button();
		reward[2].setScale(false);
		reward[2].setLocation(new Vec2(iX,iY));
		this.addComponentUI(reward[2]);
		reward[2].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {			
			if (everydayReward == null || everydayReward.length <= 2 || everydayReward[2] == null)
				return;
			ItemInfoWindow iWindow = new ItemInfoWindow(61, everydayReward[2].rewardItem, -1);
			Windows.getInstance().addWindows(iWindow);
			ManageWindow.getManageWindow().setCurrentFrame(iWindow);
			}
		});	
	}
	
	private void fifthDayRewardButton(int iX, int iY) {
		reward[4] = new Button();
		reward[4].setScale(false);
		reward[4].setLocation(new Vec2(iX,iY));
		this.addComponentUI(reward[4]);
		reward[4].addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {			
				if (everydayReward == null || everydayReward.length <= 4 || everydayReward[4] == null)
					return;
				ItemInfoWindow iWindow = new ItemInfoWindow(61, everydayReward[4].rewardItem, -1);
				Windows.getInstance().addWindows(iWindow);
				ManageWindow.getManageWindow().setCurrentFrame(iWindow);
			}
		});	
	}
	/**
	 * Restyles the claim button for each entry in everydayReward. State 1 and state 3 get fixed
	 * images with no pressed effect, while a null entry or any other state gets the pressable
	 * image pair. Non-null entries also set the reward button's icon, its background from the
	 * item's trait, and the item count, so rewardItem must not be null.
	 */
	public void updateReward() {
		if (everydayReward == null) return;
		for (int i = 0; i < everydayReward.length; ++i) {
			if (everydayReward[i] != null && everydayReward[i].state == 1) {
				getRewardButton[i].setButtonBack("everydayrewardunget");
				getRewardButton[i].setButtonPressedEffect(null);
			} else if (everydayReward[i] != null && everydayReward[i].state == 3) {//已领取
				getRewardButton[i].setButtonBack("everydayrewardgot");
				getRewardButton[i].setButtonPressedEffect(null);
			}
			else {
				getRewardButton[i].setButtonBack("everydayrewardget1");
				getRewardButton[i].setButtonPressedEffect("everydayrewardget2");
			}
			if (everydayReward[i] != null) { 
				Bitmap bIcon = ResourcesPool.CreatBitmap(2, everydayReward[i].rewardItem.getIcon() + "", "prop");
				reward[i].setIcon(bIcon);
				reward[i].setButtonBack("rheadbg" + everydayReward[i].rewardItem.getTrait());
				reward[i].setNum(everydayReward[i].rewardItem.getCount());
			}
		}
	}
	
	/**
	 * The style chosen here reflects buttonStatus at construction only; updateSignUpState
	 * re-applies the same rule later. The click handler checks buttonStatus again when clicked, so
	 * a press while it is zero sends nothing.
	 */
	private void signUp(int iX, int iY) {
		bSignUp = new Button();
		bSignUp.setScale(false);
		if (buttonStatus == 0) {// 不激活
			bSignUp.setButtonBack("bsignup3");
			bSignUp.setButtonPressedEffect(null);
		} else {// 激活按钮
			bSignUp.setButtonBack("bsignup1");
			bSignUp.setButtonPressedEffect("bsignup2");
		}

		bSignUp.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bSignUp);
		bSignUp.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (buttonStatus > 0) { // 激活
					ManageWindow.getManageWindow().setNetLoad(true);
					// Sign-handle requests in this window differ by their first argument: 1 here
					// with index -1, 2 from the accumulated slots with their index, and 3 from the
					// retroactive button.
					NetSystem.getInstance().sendReplyPacket_system_signhandle(1, -1, (byte) 0);
				}
			}
		});
	}
	
	public void updateSignUpState() {
		if (bSignUp != null) {
			if (buttonStatus == 0) {
				bSignUp.setButtonBack("bsignup3");
				bSignUp.setButtonPressedEffect(null);
			} else {
				bSignUp.setButtonBack("bsignup1");
				bSignUp.setButtonPressedEffect("bsignup2");
			}
		}
	}
	
	private void bRetroactive(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("retroactive1");
		b.setButtonPressedEffect("retroactive2");
		b.setLocation(new Vec2(iX,iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
			// The request is sent only from the confirmation dialog's listener. The price text
			// uses the static gold value at the moment of the click.
			PopDialog.showDialog("补签需要" + gold + "元宝，是否补签？").addOnClickListener(new ButtonListener(){
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSystem.getInstance().sendReplyPacket_system_signhandle(3, -1, (byte) 0);
				}});
		}});
	}
	
	/**
	 * Adds a plain title image with no click handler.
	 */
	private void bTitle(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("everyrewardtitle");
		b.setLocation(new Vec2(iX,iY));
		this.addComponentUI(b);
	}
	
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {		
		public void buttonOnClickAction(int buttonID, String strData) {
			// Removes the window registered under id 59, while close() removes it by this
			// instance's windowID.
			Windows.getInstance().removeWindows(59);
			}});
	}
	
	 public void setListener() {
	 }
	 
	@Override
	public void onClick() {
		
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
	public void ready() {
		
	}
	@Override
	public boolean paint(Canvas canvas) {
		return false;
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
}
