/*
 * Shows one PackageObject in a detail panel: its name coloured by trait, its description text, a
 * how-to-obtain text passed in as strDes, and its icon with count. The constructor builds every
 * label and button once. The collect button closes the panel and sends a collect request for the
 * item, while the close button only closes it.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/** 炼丹物品查看 */
public class AlchemyItemWindow extends ParentWindow {
	/**
	 * Kept so the collect listener can read the item id after construction.
	 */
	private PackageObject item;
	public AlchemyItemWindow(int idWindow,PackageObject item,String strDes) {
		super(idWindow);
		this.item=item;
		bFullScreen=false;
        //炼丹物品信息背景图
		this.addComponentUI(new BackGround("alchemyitembg", AnimationConfig.ALCHEMY_ITEM_BG_PNG, 0, 0));
		//物品名字
		this.addComponentUI(new TextLabel(item.getItemname(), 545,230, 250, 80, Common.getHeroColor(item.getTrait()), 24, 5));
		//物品信息
		StringBuffer sb=new StringBuffer();
		// The description and property description are joined with a newline only when both exist.
		// Either one alone is used as is, and with neither the label gets an empty string.
		if(item.getDescription()!=null){
			sb.append(item.getDescription());
		}
		if(item.getProperyDescription()!=null){
			if(item.getDescription()!=null){
				sb.append("\n");
			}
			sb.append(item.getProperyDescription());
		}

		this.addComponentUI(new TextLabel(sb.toString(), 545, 262, 290, 100, -1, 18, 5));
		//获得途径
		this.addComponentUI(new TextLabel("获得途径：", 420, 370, 290, 100, 0xffffff00, 24, 5));
        // strDes fills a taller box, 300 pixels high, below the heading.
        this.addComponentUI(new TextLabel(strDes, 420, 420, 290, 300, -1, 18, 5));
        //物品图标
		this.itemIconButton(412, 238, item);
		//收起按钮
		this.collectButton(700, 500);
        //关闭按钮
        this.closeButton(815, 190);
   		this.setListener();
	}

	private void itemIconButton(int iX,int iY,PackageObject item){
		// The bitmap may be null; the button then gets no icon but still shows the trait
		// background and the count.
		Bitmap bIcon=ResourcesPool.CreatBitmap(0, ""+item.getIcon(), "prop");
		Button b=new Button();
		b.setScale(false);
		if(bIcon!=null){
			b.setIcon(bIcon);
		}
		// The background name carries the trait number, so each trait selects its own frame image.
		b.setButtonBack("rheadbg"+item.getTrait());
		b.setLocation(new Vec2(iX, iY));
		b.setNum(item.getCount());
		this.addComponentUI(b);
	}

	private void collectButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("alchemyitemcollect1");
		b.setButtonPressedEffect("alchemyitemcollect2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window is closed first, and the collect packet and the net-load flag on
				// ManageWindow follow.
				close();
				//发送收集物品
                if(item!=null){

					// Sends the item id with a zero byte in the collect packet.
					NetItem.getInstance().sendReplyPacket_item_item_collect(item.getItemid(),(byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

    private void closeButton(int iX,int iY){
        Button b=new Button();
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

	public void setListener(){
	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void onClick() {}

	/**
	 * Closing only removes the window from Windows by its id and sends nothing to the server.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Touch handlers forward to ParentWindow and always return true, so every touch counts as
		// handled here.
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
