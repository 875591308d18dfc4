/*
 * Shows the souls of one type, taken from ResourceQueueManager, eight at a time in a four-by-two
 * grid that pages locally without network requests. The constructor loads a slot background
 * bitmap, reads the list, works out the page count, builds the slots and fills them with
 * updateJadeList. The page buttons call updateJadeList again after moving iPage. Tapping a soul
 * closes the window and sends that soul's instance id with the stored hero id through
 * sendReplyPacket_item_equementjianghun.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class JadeListWindow extends ParentWindow{
	
	/**
	 * One bitmap shared by all eight slot backgrounds; close recycles it and clears the field.
	 */
	private Bitmap bSoulBg;
	private Button[] aSoulBgList = new Button[8];
	private Button[] aSoulList = new Button[8];
	private TextLabel[] tlSoulDesList = new TextLabel[8];
	private Button bDownNextPage = new Button();//下一页按钮
	private Button bUpNextPage = new Button();//上一页按钮
	/**
	 * Stays 1 when the list is null; otherwise set from the list size below.
	 */
	private int iTotalPage = 1;
	private int iPage;
	private int iFocus;//焦点
	private int idHero;
	private TextLabel tlPage;
	private List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList;
	public JadeListWindow(int idWindow, int iType, int idHero) {
		super(idWindow);
		this.idHero = idHero;
		//是否全屏窗口
		bFullScreen = false;
		//1、添加背景
		addComponentUI(new BackGround("jadelistbg", AnimationConfig.JADE_LIST_BG_PNG, 0, 0));

		//3、添加魂魄容器背景
		if(bSoulBg == null){
			bSoulBg = ResourcesPool.CreatBitmap(2,
					"soulanibg", "ui_menu");
		}
		soulList = ResourceQueueManager.getInstance().getSoulListBySoulType(iType);
		if(soulList != null){
			// Rounds up: 17 souls give 17 / 8 = 2 plus 1 for the remainder, so 3 pages; an empty
			// list gives 0.
			iTotalPage = soulList.size() / 8;	//总页数
			if(soulList.size() % 8 > 0){
				iTotalPage ++;
			}
		}
		// The bitmap must be loaded before addJadeList, which hands it to every slot, and
		// updateJadeList needs both the list and the filled slot arrays.
		addJadeList();
		updateJadeList();
		//上一页按钮
		upNextPageTitle(500, 530);
		pageBgButton(603, 533);
		//下一页按钮
		downuNxtPageTitle(685, 530);
		tlPage = new TextLabel(iPage + 1 + "/" + iTotalPage, 630, 533, 295, 40, -1, 24, 17);
		this.addComponentUI(tlPage);

		
		closeButton(930, 105);
		
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		
		//添加监听
		setListener();
	}
	
	/**
	 * 显示魂魄列表
	 */
	private void addJadeList() {
		//道具列表显示	
		int iX = 330;		
		// Slots step by column i % 4 and row i / 4 from (330, 165) in 160 by 185 steps; slot 5 has
		// its background at (490, 350) and its icon, offset by (20, 53), at (510, 403).
		int iY = 165;
		int iW = 160;
		int iH = 185;
		for(int i = 0; i < aSoulBgList.length; i++){
			//显示背景
			aSoulBgList[i] = new Button();
			aSoulBgList[i].setButtonBack(bSoulBg);
			aSoulBgList[i].setLocation(new Vec2(i %4 * iW + iX, i / 4 * iH + iY));
			this.addComponentUI(aSoulBgList[i]);
			//魂魄图标
			aSoulList[i] = new Button();
			aSoulList[i].setLocation(new Vec2(i % 4 * iW + iX + 20, i /4 * iH + iY + 53));
			// The slot index rides in the button data and is combined with iPage on click, so slot
			// 2 on page 1 picks soul 10.
			aSoulList[i].setData(i + "");
			this.addComponentUI(aSoulList[i]);
			aSoulList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Closes first, which recycles the bitmap and removes the window, then sets
					// the loading state and sends the request; soulList is not cleared by close,
					// so the lookup still works.
					close();
					ManageWindow.getManageWindow().setNetLoad(true);
					NetItem.getInstance().sendReplyPacket_item_equementjianghun( soulList.get(iPage * 8 + idx).jhInstanceID, idHero, (byte) 0);
				}
			});
			//魂魄详细描述
			tlSoulDesList[i] = new TextLabel(null, i % 4 * iW + iX + 70, i / 4 * iH + iY + 10, 150, 100, -1, 24, 17);
			this.addComponentUI(tlSoulDesList[i]);
		}
	}
	/**
	 * 更新魂魄信息
	 */
	private void updateJadeList() {
		// Maps slot i to list index iPage * 8 + i; slots past the end or holding a null entry lose
		// focus and hide their label, others show the icon, a "rheadbg" background chosen by
		// trait, exp as the button number, and the name.
		for(int i = 0; i < aSoulBgList.length; i++){
			if(soulList != null &&  iPage * 8 + i < soulList.size()){
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = soulList.get(iPage * 8 + i);
				if(soul != null){
					aSoulBgList[i].setFocus(true);
					aSoulList[i].setFocus(true);
					tlSoulDesList[i].setVisiable(true);
					Bitmap icon = ResourcesPool.CreatBitmap(2, soul.anu + "", "prop");
					aSoulList[i].setIcon(icon);
					aSoulList[i].setButtonBack("rheadbg" + soul.trait);
					aSoulList[i].setNum(soul.exp);
					tlSoulDesList[i].setLabelText(soul.name);
				}else{
					aSoulBgList[i].setFocus(false);
					aSoulList[i].setFocus(false);
					tlSoulDesList[i].setVisiable(false);
				}
			}else{
				aSoulBgList[i].setFocus(false);
				aSoulList[i].setFocus(false);
				tlSoulDesList[i].setVisiable(false);
			}
		}
	}
	
	/**
	 * 页码背景
	 */
	private void pageBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}
	public void downuNxtPageTitle(int iX, int iY){
		
		this.bDownNextPage = new Button();
		this.bDownNextPage.setScale(false);
		this.bDownNextPage.setButtonBack("downnextpage1");
		this.bDownNextPage.setButtonPressedEffect("downnextpage2");
		this.bDownNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bDownNextPage);
		this.bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Moves iPage only within 0 to iTotalPage - 1, rewrites the label as page/total
				// and refills the grid from the same list.
				if (iPage < iTotalPage - 1) {
					iPage += 1;
					if(tlPage != null){
						tlPage.setLabelText((iPage + 1) + "/" + iTotalPage);
					}
					updateJadeList();
				}
				
			}
		});
	}
	
	public void upNextPageTitle(int iX, int iY){
		this.bUpNextPage = new Button();
		this.bUpNextPage.setScale(false);
		this.bUpNextPage.setButtonBack("upnextpage1");
		this.bUpNextPage.setButtonPressedEffect("upnextpage2");
		this.bUpNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bUpNextPage);
		this.bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at the first page, mirroring the next-page bound.
				if (iPage > 0) {
					iPage -= 1;
					if(tlPage != null){
						tlPage.setLabelText((iPage + 1) + "/" + iTotalPage);
					}
					updateJadeList();
				}
			}
		});
	}
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener() {
		
	}

	@Override
	public void close() {
		// Recycles only a still-live bitmap and nulls the field, so a second close skips it.
		if(bSoulBg != null && !bSoulBg.isRecycled()){
			bSoulBg.recycle();
			bSoulBg = null;
		}
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}

	/**
	 * Touch handlers forward to ParentWindow and return true regardless of its result.
	 */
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
