/*
 * Shows a VIP screen: the player's current VIP level and progress, read from the shared Param city
 * data, a paged list of level tabs, the privilege texts and reward items for the selected level,
 * and a claim button. Levels are shown four per page, and the selected level is derived as
 * iPage*4+iCurFocus+1 from the page index and the tab slot. A tab click or page change calls
 * updateVipLevelBg and then setVipPrompt. setVipPrompt filters Param's description and item lists
 * for that level and calls updateRewardState, which sets up the claim button and then calls
 * updateRewardList to fill the four item slots.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP界面
 */
public class VipWindow extends ParentWindow{
	/**当前适用的最大VIP等级*/
	public static int iTotleVipLevel=10;
	/**
	 * Slot index (0 to 3) of the selected tab on the current page, not a VIP level; it starts at
	 * 0, so the window opens on VIP1.
	 */
	private int iCurFocus;
	/**特权标题名称*/
	private TextLabel[] tlPropertyPromptList=new TextLabel[12];
	/**VIP标签按钮*/
	private Button[] bVipLevelBgList=new Button[4];
	/**下一页标题按钮*/
	private Button bDownNextPage=new Button();
	/**上一页标题按钮*/
	private Button bUpNextPage=new Button();
	/**
	 * iPage is zero-based; iGold and iRewState are copied by updateRewardState from the entry in
	 * Param's reward state list that matches the selected level, and they keep their previous
	 * values when no entry matches.
	 */
	private int iPage,iGold=0,iRewState=0;
	/**领取按钮*/
	private Button bGetReward;
	/**物品列表按钮*/
	private Button[] rewardItemList=new Button[4];
	/**
	 * Reward entries for the selected level only; setVipPrompt clears and refills it, and the slot
	 * buttons and their click handler read from it.
	 */
	private List<NetMall.UST_VIPITEMLIST_MALL_VIP> itemlist=new ArrayList<NetMall.UST_VIPITEMLIST_MALL_VIP>();
	/**当前VIP等级*/
	private TextImageLabel vipNum=null;
	/**VIP进度条*/
	private FightExpBar bExp=null;
	/**当前VIP等级的完成数量标签*/
	private TextLabel tlCount=null;
	/**VIP等级数字标签*/
	private TextImageLabel vipLNum = null;
	/**VIP还需提升数量标签*/
	private TextLabel tlAddCount = null;
	/**VIP下一级别标签*/
	private TextImageLabel vipNextLevel = null;
	/**VIP页码数量*/
	private int iTotlePage=3;
	/**页码标签*/
	private TextLabel tlPage;
	/**VIP描述标签*/
	private TextLabel tlVipPrompt;
	/**VIP标题标签*/
	private TextLabel tlVipName;
	/**VIP奖励描述标签*/
	private TextLabel tlVipRewardPrompt;
	
	/**
	 * Builds every component in a fixed order. The page count must be set before the tabs and page
	 * buttons use it, and setVipPrompt runs last so the labels, slots and claim button it fills
	 * already exist.
	 */
	public VipWindow(int idWindow) {
		super(idWindow);
		bFullScreen=false;
		addComponentUI(new BackGround("vipbg",AnimationConfig.VIP_BG_PNG,0,0));
		vipNum = new TextImageLabel(Param.getInstance().majorCityInformation.getViplevel(), 325, 162, "viplnum");
		addComponentUI(vipNum);
		bExp=new FightExpBar("alchemyexpbg","alchemyexp",
				Param.getInstance().majorCityInformation.getVipCurrentNum(),
				Param.getInstance().majorCityInformation.getVipNextNum(),
				425,180);
		addComponentUI(bExp);
		tlCount=new TextLabel(Param.getInstance().majorCityInformation.getVipCurrentNum()+"/"+Param.getInstance().majorCityInformation.getVipNextNum(),
				590, 172, 295, 40, -1, 24, 17);
		addComponentUI(tlCount);
		vipLNum = new TextImageLabel(Param.getInstance().majorCityInformation.getViplevel(), 625, 145, "vipmnum");
		addComponentUI(vipLNum);
		// The remaining-amount label and the next-level number are only created below the top
		// level, so at the top level these fields stay null.
		if (Param.getInstance().majorCityInformation.getViplevel()<iTotleVipLevel) {
			tlAddCount = new TextLabel(""
					+ (Param.getInstance().majorCityInformation
							.getVipNextNum() - Param.getInstance().majorCityInformation
							.getVipCurrentNum()), 545, 205, 350, 80, -1, 24, 17);
			addComponentUI(tlAddCount);
			vipNextLevel = new TextImageLabel(Param.getInstance().majorCityInformation.getViplevel()+1, 815, 212, "vipmnum");
			addComponentUI(vipNextLevel);
		}
		// Page count is the ceiling of levels over four: with 10 levels, 10/4 is 2 and the
		// remainder 2 adds one page, giving 3.
		iTotlePage=iTotleVipLevel/4;
		if (iTotleVipLevel%4>0) {
			iTotlePage++;
		}
		addVipLevelBgList();
		upNextPageTitle(150, 475);
		downuNxtPageTitle(235, 475);
		tlPage=new TextLabel(""+(iPage+1), 212, 478, 295, 40, -1, 24, 17);
		addComponentUI(tlPage);
		tlVipPrompt=new TextLabel(null, 328, 265, 395, 40, -1, 24, 5);
		addComponentUI(tlVipPrompt);
		tlVipName=new TextLabel(null, 328, 308, 295, 40, -1, 24, 5);
		addComponentUI(tlVipName);
		tlVipRewardPrompt=new TextLabel(null, 275, 560, 395, 80, -1, 24, 17);
		addComponentUI(tlVipRewardPrompt);
		getRewardButton(980, 570);
		addItemButtonList();
		addPropertyPrompt();
		addMoneyButton(945, 155);
		// With iPage 0 this is the same iPage*4+iCurFocus+1 formula the tab handlers use, so the
		// first view shows VIP1.
		setVipPrompt(iCurFocus+1);
		closeButton(1105, 10);
	}
	
	/**
	 * Rereads level and progress from Param into the header labels. The null checks cover labels
	 * that the constructor did not create. If the level reaches the top while the window is open,
	 * the next-level labels keep their last text.
	 */
	public void updateVipInfo() {
		if (vipNum!=null) {
			vipNum.setLabelText(""+Param.getInstance().majorCityInformation
					.getViplevel());
		}
		if (bExp!=null) {
			bExp.setExpValue( Param.getInstance().majorCityInformation
							.getVipCurrentNum(),Param.getInstance().majorCityInformation.getVipNextNum());
		}
		if (tlCount!=null) {
			tlCount.setLabelText(Param.getInstance().majorCityInformation.getVipCurrentNum()
					+"/"+Param.getInstance().majorCityInformation.getVipNextNum());
		}
		if (vipLNum!=null) {
			vipLNum.setLabelText(""+Param.getInstance().majorCityInformation.getViplevel());
		}
		if (Param.getInstance().majorCityInformation.getViplevel()<iTotleVipLevel) {
			if (tlAddCount!=null) {
				tlAddCount.setLabelText(""
						+ (Param.getInstance().majorCityInformation
								.getVipNextNum() - Param.getInstance().majorCityInformation
								.getVipCurrentNum()));
			}
			if (vipNextLevel!=null) {
				vipNextLevel.setLabelText(""+(Param.getInstance()
						.majorCityInformation.getViplevel()+1));
			}
		}
	}
	/**
	 * 上一页标题按钮事件
	 * @param iX
	 * @param iY
	 */
	public void upNextPageTitle(int iX,int iY){
		bUpNextPage=new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("jadecompandremove1");
		bUpNextPage.setButtonPressedEffect("jadecompandremove2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Page 0 is the first page. The slot focus is not clamped here, because every page
				// before the last has all four tabs in use.
				if (iPage>=1) {
					iPage--;
					if (tlPage!=null) {
						tlPage.setLabelText(""+(iPage+1));
					}
					updateVipLevelBg(iCurFocus);
					setVipPrompt(iPage*4+iCurFocus+1);
				}
			}
			
		});
		
	}

	/**
	 * 下一页标题按钮事件
	 * @param iX
	 * @param iY
	 */
	public void downuNxtPageTitle(int iX,int iY){
		bDownNextPage=new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("jadecompandadd1");
		bDownNextPage.setButtonPressedEffect("jadecompandadd2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (iPage<iTotlePage-1) {
					iPage++;
					// Keeps the focus on a slot that exists on the new page: with 10 levels and
					// iPage 2, 10-8-1 gives 1, so focus 3 becomes 1, which is VIP10.
					iCurFocus=Math.min(iCurFocus, iTotleVipLevel-iPage*4-1);
					if (tlPage!=null) {
						tlPage.setLabelText(""+(iPage+1));
					}
					updateVipLevelBg(iCurFocus);
					setVipPrompt(iPage*4+iCurFocus+1);
				}
			}
			
		});
		
	}
	
	/**
	 * 初始化VIP标签
	 */
	private void addVipLevelBgList(){
		int iX=150,iY=260,iH=52;
		for (int i = 0; i < bVipLevelBgList.length; i++) {
			bVipLevelBgList[i]=new Button();
			bVipLevelBgList[i].setScale(false);
			bVipLevelBgList[i].setLocation(new Vec2(iX,i*iH+iY));
			// The slot index is stored as the button's data so the shared handler below can
			// recover it with parseInt.
			bVipLevelBgList[i].setData(""+i);
			addComponentUI(bVipLevelBgList[i]);
			bVipLevelBgList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Only the slot changes; the level is then derived with the current page, so
					// slot 2 on page 1 selects VIP7.
					iCurFocus=Integer.parseInt(strData);
					updateVipLevelBg(iCurFocus);
					setVipPrompt(iPage*4+iCurFocus+1);
				}
			});
		}
		// Paints slot 0 as selected to match the initial value of iCurFocus.
		updateVipLevelBg(0);
	}
	
	/**
	 * 更新VIP标签
	 * @param idx 当前选择
	 */
	public void updateVipLevelBg(int idx){
		for (int i = 0; i < bVipLevelBgList.length; i++) {
			// Slots past the last level are switched off. On the third page with 10 levels, slots
			// 2 and 3 would be VIP11 and VIP12, so they get setFocus(false).
			if (iPage*4+i<iTotleVipLevel) {
				bVipLevelBgList[i].setFocus(true);
				// The selected slot gets the highlighted background and larger text; the others
				// get the plain look.
				if (idx==i) {
					bVipLevelBgList[i].setButtonBack("herolistsbg");
					bVipLevelBgList[i].setTextSize(30);
				}else {
					bVipLevelBgList[i].setButtonBack("herolistbg");
					bVipLevelBgList[i].setTextSize(24);
				}
				bVipLevelBgList[i].setBtnText("VIP  "+(iPage*4+i+1));
			}else {
				bVipLevelBgList[i].setFocus(false);
			}
		}
	}
	
	/**
	 * VIP属性标题
	 */
	public void addPropertyPrompt(){
		// Lays out the 12 labels in two columns of six: i/6 picks the column and i%6 the row, so
		// label 7 sits at x 455+360 and y 308+32.
		int iX=455,iY=308,iW=360,iH=32;
		for (int i = 0; i < tlPropertyPromptList.length; i++) {
			tlPropertyPromptList[i]=new TextLabel(null, i/6*iW+iX, i%6*iH+iY, 350, 80, -1, 18, 5);
			addComponentUI(tlPropertyPromptList[i]);
			tlPropertyPromptList[i].setVisiable(false);
		}
	}

	/**
	 * 设置VIP全相描述
	 * @param iVipLevel vip级别 1-10
	 */
	public void setVipPrompt(int iVipLevel) {
		// Collects the descriptions whose level equals the requested one, in list order; only the
		// first 12 can be shown and unused labels are hidden.
		List<NetMall.UST_VIPDESCLIST_MALL_VIP> vipDesList = new ArrayList<NetMall.UST_VIPDESCLIST_MALL_VIP>();
		for (int i = 0; i < Param.getInstance().vipAllDescList.size(); i++) {
			NetMall.UST_VIPDESCLIST_MALL_VIP vipDes=Param.getInstance().vipAllDescList.get(i);
			if (vipDes!=null) {
				if (vipDes.viplevel==iVipLevel) {
					vipDesList.add(vipDes);
				}
			}
		}
		for (int i = 0; i < tlPropertyPromptList.length;i++) {
			if (i<vipDesList.size()) {
				NetMall.UST_VIPDESCLIST_MALL_VIP vipDes=vipDesList.get(i);
				tlPropertyPromptList[i].setLabelText(vipDes.vipdesc);
				tlPropertyPromptList[i].setVisiable(true);
			}else {
				tlPropertyPromptList[i].setVisiable(false);
			}
			System.out.println("tlPropertyPromptList[i] = "+tlPropertyPromptList[i].getVisiable());
		}
		// iGold here still holds the previous level's value; updateRewardState, called at the end,
		// writes this label again with the amount found for the selected level.
		if (tlVipPrompt!=null && iVipLevel<=iTotleVipLevel) {
			StringBuffer  sb = new StringBuffer();
			sb.append("升级VIP");
			sb.append(iVipLevel);
			sb.append("需要累积充值");
			sb.append(iGold);
			sb.append("元宝");
			
			tlVipPrompt.setLabelText(sb.toString());
		}
		if (tlVipName!=null && iVipLevel<=iTotleVipLevel) {
			tlVipName.setLabelText("VIP"+iVipLevel+"特权");
		}
		if (tlVipRewardPrompt!=null && iVipLevel<=iTotleVipLevel) {
			StringBuffer  sb = new StringBuffer();
			sb.append("提升至VIP");
			sb.append(iVipLevel);
			sb.append("\n领取VIP");
			sb.append(iVipLevel);
			sb.append("特权奖励");
			tlVipRewardPrompt.setLabelText(sb.toString());
		}
		// The item list is rebuilt from Param for this level before updateRewardState uses it to
		// fill the slots.
		if (itemlist!=null) {
			itemlist.clear();
		}
		if (Param.getInstance().vipItemList!=null) {
			for (int j = 0; j < Param.getInstance().vipItemList.size(); j++) {
				NetMall.UST_VIPITEMLIST_MALL_VIP temp=Param.getInstance().vipItemList.get(j);
				if (temp!=null) {
					if (temp.vipLevel==iVipLevel) {
						itemlist.add(temp);
					}
				}
			}
		}
		updateRewardState();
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
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void onClick() {

	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void close() {
		// Removes this window from the window list by its ID; it is also called by the recharge
		// button before the recharge window opens.
		Windows.getInstance().removeWindows(windowID);
	}

	/**
	 * 初始化物品列表按钮
	 */
	public void addItemButtonList(){
		// Four item slots spaced 130 apart starting at x 415.
		int iX=415,iY=530,iW=130;
		for (int i = 0; i < rewardItemList.length; i++) {
			rewardItemList[i]=new Button();
			rewardItemList[i].setScale(false);
			rewardItemList[i].setLocation(new Vec2(i*iW+iX,iY));
			addComponentUI(rewardItemList[i]);
			rewardItemList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The button data holds the reward item ID set by updateRewardList.
					int id=Integer.parseInt(strData);
					if (itemlist!=null) {
						for (int j = 0; j < itemlist.size(); j++) {
							NetMall.UST_VIPITEMLIST_MALL_VIP temp=itemlist.get(j);
							if (temp!=null) {
								// IDs 1 to 7 are resource types drawn from fixed icons, so only
								// IDs above 7 open a detail window. That window is built from the
								// matching entry's fields and made the current frame.
								if (temp.rewarditemID>7) {
									if (temp.rewarditemID==id) {
										PackageObject item=new PackageObject();
										item.setIcon(temp.rewarditemicon);
										item.setTrait(temp.rewarditemtrait);
										item.setDescription(temp.rewarditemDesc);
										item.setItemname(temp.rewarditemName);
										item.setItemttype(temp.rewarditemtype);
										item.setAtk(temp.rewarditematk);
										item.setDef(temp.rewarditemdef);
										item.setHp(temp.rewarditemhp);
										item.setFightAtk(temp.rewarditemfightAtk);
										item.setFightDef(temp.rewarditemfightDef);
										ItemInfoWindow iWindow = new ItemInfoWindow(61, item,
												-1);
										Windows.getInstance().addWindows(iWindow);
										ManageWindow.getManageWindow().setCurrentFrame(
												iWindow);
										// Stops at the first entry with this ID so only one detail
										// window opens per click.
										return;
									}
								}
							}
						}
					}
				}
			});
		}
	}
	
	/**
	 * 更新物品列表并初始化按钮
	 */
	public void updateRewardList(){
		// Slot i shows itemlist entry i; slots with no entry, or a null entry, are switched off.
		for (int i = 0; i < rewardItemList.length; i++) {
			if (itemlist!=null&&i<itemlist.size()) {
				NetMall.UST_VIPITEMLIST_MALL_VIP temp=itemlist.get(i);
				if (temp!=null) {
					Bitmap icon;
					// IDs 1 to 7 use fixed icons from the ui_menu group; any other ID loads its
					// own icon number from the prop group.
					if (temp.rewarditemID==1) {//贯币
						icon=ResourcesPool.CreatBitmap(2,
								"lmoney","ui_menu");
					}else if (temp.rewarditemID==2) {//粮草
						icon=ResourcesPool.CreatBitmap(2,
								"lfood","ui_menu");
					}else if (temp.rewarditemID==3) {//建筑令
						icon=ResourcesPool.CreatBitmap(2,
								"lpbuildingbg5","ui_menu");
					}else if (temp.rewarditemID==4) {//功勋
						icon=ResourcesPool.CreatBitmap(2,
								"ljungong","ui_menu");
					}else if (temp.rewarditemID==5) {//威望
						icon=ResourcesPool.CreatBitmap(2,
								"lshengwangicon","ui_menu");
					}else if (temp.rewarditemID==6) {//元宝数量
						icon=ResourcesPool.CreatBitmap(2,
								"lgold","ui_menu");
					}else if (temp.rewarditemID==7) {//活力值
						icon=ResourcesPool.CreatBitmap(2,
								"lactive","ui_menu");
					}else {
						icon=ResourcesPool.CreatBitmap(2,
								""+temp.rewarditemicon,"prop");
					}
					rewardItemList[i].setFocus(true);
					rewardItemList[i].setIcon(icon);
					rewardItemList[i].setData(""+temp.rewarditemID);
					rewardItemList[i].setNum(temp.rewarditemnum);
					// Item rewards get a background picked by their trait value; the fixed
					// resource types all use the same background.
					if (temp.rewarditemID>7) {
						rewardItemList[i].setButtonBack("rheadbg"+temp.rewarditemtrait);
					}else {
						rewardItemList[i].setButtonBack("rheadbg2");
					}
				}else {
					rewardItemList[i].setFocus(false);
				}
			}else {
				rewardItemList[i].setFocus(false);
			}
		}
	}
	
	/**
	 * 充值元宝按钮事件
	 * @param iX
	 * @param iY
	 */
	private void addMoneyButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("salegold1");
		b.setButtonPressedEffect("salegold2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// This window closes before the recharge window opens and becomes the current
				// frame.
				close();
				RechargeWindow mwindow=new RechargeWindow(191);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}
		});
	}
	
	/**
	 * 领取奖励按钮事件
	 * @param iX
	 * @param iY
	 */
	private void getRewardButton(int iX,int iY){
		bGetReward=new Button();
		bGetReward.setScale(false);
		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Requests the reward for the selected level, page times four plus slot plus one,
				// then turns on the network loading state until the reply arrives.
				NetMall.getInstance().sendReplyPacket_mall_viprewitem(iPage*4+iCurFocus+1, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	/**
	 * 更新领取按钮状态
	 */
	public void updateRewardState(){
		// Nothing here runs while Param's reward state list is null. In that case the claim
		// button, prompt and item slots keep their previous state.
		if (Param.getInstance().vipRewardStateList!=null) {
			for (int i = 0; i < Param.getInstance().vipRewardStateList.size(); i++) {
				NetMall.UST_VIPDESCLIST_MALL_VIPREWINFO temp=Param.getInstance().vipRewardStateList.get(i);
				if (temp!=null) {
					// Takes the first entry for the selected level; its gold amount feeds the
					// prompt text and its status picks the button look.
					if (temp.viplevel==iPage*4+iCurFocus+1) {
						iGold=temp.vipGold;
						iRewState=temp.vipRewStatus;
						break;
					}
				}
			}
			// Status 0 switches the button off. Status 1 shows the claimable art, and any other
			// value shows the claimed art with no pressed effect.
			if (iRewState==0) {
				bGetReward.setFocus(false);
			}else {
				bGetReward.setFocus(true);
				if (iRewState==1) {
					bGetReward.setButtonBack("gettaskreward1");
					bGetReward.setButtonPressedEffect("gettaskreward2");
				}else {
					bGetReward.setButtonBack("gotreward");
					bGetReward.setButtonPressedEffect(null);
				}
			}
			if (tlVipPrompt!=null && iPage*4+iCurFocus+1<=iTotleVipLevel) {
				StringBuffer  sb = new StringBuffer();
				sb.append("升级VIP");
				sb.append(iPage*4+iCurFocus+1);
				sb.append("需要累积充值");
				sb.append(iGold);
				sb.append("元宝");
				tlVipPrompt.setLabelText(sb.toString());
			}
			// The item slots are refreshed last, from the list that setVipPrompt just rebuilt.
			updateRewardList();
		}
	}
	/**
	 * 关闭按钮
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX,int iY){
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
	
	public void setListener() {
		
	}

	@Override
	public void onTouch(MotionEvent event) {
		// Passes the event to ParentWindow, which dispatches it to the added components.
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// Returning true after the parent handles the press reports it as consumed by this window;
		// the pointer-down, move and up handlers below follow the same pattern.
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
