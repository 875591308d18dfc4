/*
 * Lets the player pick a head icon from 36 ids, shown eight per page on a four-by-two grid of
 * buttons, with previous and next page buttons and a page counter. iPage and iFocus are shared by
 * all button listeners. A grid click sets iFocus to the slot index, paging changes iPage, and each
 * then calls updateHeroHead to redraw the icons and the highlight. The set button combines the two
 * into an index into strHeadList, closes the window, turns on the network overlay and sends the
 * chosen id through NetSystem.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SetMajorHeadWindow extends ParentWindow {

	/**
	 * Eight grid slots reused on every page; slot i shows strHeadList[iPage*8+i].
	 */
	private Button[] heroIconList=new Button[8];
	private Button bDownNextPage = new Button();
	private Button bUpNextPage = new Button();
	//定义一个页码
	private int iPage;
	/**
	 * Slot index 0 to 7 within the page, not a list index. It is kept when the page changes, so
	 * the same slot stays highlighted on the new page.
	 */
	private int iFocus;
	/**
	 * Five pages of eight give 40 slots for 36 ids, so the last page fills only four.
	 */
	private int iTotalPage = 5;
	//定义一个翻页标题
	private TextLabel tlPage;
	//定义一个数组，存放头像的ID；
	private String[] strHeadList;
	//按下时的坐标
	private int saveDownX;
    private int saveDownY;
    

	public SetMajorHeadWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("setmajorheadbg",
				AnimationConfig.SET_MAJOR_HEAD_BG_PNG, 0, 0));
		
		// Ids 20001 to 20040, minus the four skipped values, leave exactly 36, which fills the
		// array with no gap.
		strHeadList = new String[36];
		int idx=0;
		for( int i=20001;i<20041;i++){
			if( i == 20008 || i == 20009  || i == 20010 || i ==20018){
				continue;
			} else {
				strHeadList[idx++] = i+"";
			}
		}
		// addHeroButtonList must run before updateHeroHead, which dereferences every slot.
		addHeroButtonList();
		updateHeroHead();
		upNextPageTitle(430,510);
		pageBgButton(533, 513);
		downuNxtPageTitle(615,510);
		//显示当前页/总页数
		tlPage = new TextLabel(iPage + 1+"/"+iTotalPage, 560, 513, 295, 40, Color.WHITE, 24,
				17);
		addComponentUI(tlPage);
		//设置头像的按钮
		setHeroHeadButton(790,510);
		//关闭按钮
		closeButton(970, 110);
		setQuickClose(true);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
	}
	private void addHeroButtonList() {
		int iX = 345;
		int iY = 180;
		int iW = 155;
		int iH = 160;
		for (int i = 0; i < heroIconList.length; i++) {
			heroIconList[i] = new Button();
			heroIconList[i].setScale(false);
			// Four columns 155 px apart and two rows 160 px apart. The slot index is stored as the
			// button's data and parsed back on click.
			heroIconList[i].setLocation(new Vec2(iX + (i % 4) * iW, iY + (i / 4) * iH));
			heroIconList[i].setData(i+"");
			addComponentUI(heroIconList[i]);
			heroIconList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					iFocus =  Integer.parseInt(strData);
					updateHeroHead();
				}
			});
		}
	}
	//刷新英雄头像
	private void updateHeroHead() {
		for(int i = 0; i < heroIconList.length; i++){
			// Slots past the end of the list are disabled with setFocus(false). On the last page
			// (iPage 4), slots 4 to 7 would index 36 to 39, so they are turned off.
			if (iPage * 8 + i < strHeadList.length) {
				heroIconList[i].setFocus(true);
				if(i == iFocus) {
					heroIconList[i].setButtonBack("heroheadfocusbg");
				} else {
					heroIconList[i].setButtonBack("maincitybg10");
				}
				// 设置图标
				Bitmap bIcon = ResourcesPool.CreatBitmap(2, strHeadList[iPage * 8 + i], "prop");
				heroIconList[i].setIcon(bIcon);
			} else {
				heroIconList[i].setFocus(false);
			}
		}
	}
	private void pageBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	/**
	 * 下一页
	 * @param iX
	 * @param iY
	 */
	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Keeps iPage within 0 to iTotalPage-1; the label shows the page counted from one.
				if (iPage < iTotalPage-1) {
					iPage += 1;
					if (tlPage != null){
						tlPage.setLabelText(iPage+1+"/"+iTotalPage);
					}
					updateHeroHead();
				}
			}
		});
	}
	/**
	 * 上一页
	 * @param iX
	 * @param iY
	 */
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		// 上一页按钮
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at the first page, mirroring the upper bound of the next-page button.
				if (iPage > 0) {
					iPage -= 1;
					if (tlPage != null){
						tlPage.setLabelText(iPage+1+"/"+iTotalPage);
					}
					updateHeroHead();
				}
			}
		});
	}
	private void setHeroHeadButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("setheadicon1");
		b.setButtonPressedEffect("setheadicon1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Catches a highlighted slot that has no id on the current page. For example,
				// iFocus 5 on the last page gives index 37, which is past the 36 entries, so
				// nothing is closed or sent.
				if (iFocus + iPage * 8 >= strHeadList.length) {
					return;
				}
				//关闭设置窗口
				close();
				//打开网络遮罩
				ManageWindow.getManageWindow().setNetLoad(true);
				//发送修改主角头像协议包
				NetSystem.getInstance().sendReplyPacket_system_headicon(Integer.parseInt(strHeadList[iFocus+iPage*8]),(byte)0);
			}
		
		});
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
				//关闭窗口
				close();
			}
		});
	}
	@Override
	public void onClick() {
	
	}
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}
	public void setListener() {
		
		
	}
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
	public void ready() {
	}
	@Override
	public void hideWindow() {

	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	 @Override
	    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
	        super.onTouchEventDown(event, mouseX, mouseY);
	        // Records where the press started.
	        saveDownX = (int) mouseX;
	        saveDownY = (int) mouseY;
	        return true;
	    }

	   
	    /* (non-Javadoc)
	     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventMove(android.view.MotionEvent, float, float)
	     */
	    @Override
	    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
	        super.onTouchEventMove(event, mouseX, mouseY);
	        return true;
	    }

	    /* (non-Javadoc)
	     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventPointerDown(android.view.MotionEvent, float, float)
	     */
	    @Override
	    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
	        super.onTouchEventPointerDown(event, mouseX, mouseY);
	        return true;
	    }

	    /* (non-Javadoc)
	     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventUp(android.view.MotionEvent, float, float)
	     */
	    @Override
	    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
	        // Like the other touch handlers, it returns true so the event is not passed further.
	        super.onTouchEventUp(event, mouseX, mouseY);
	        return true;
	    }


}
