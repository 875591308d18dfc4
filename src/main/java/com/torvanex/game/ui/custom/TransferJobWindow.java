/*
 * Shows a hero's job-transfer requirements in a window that is not full screen: the current and
 * next job with their levels, the hero's level against the required level, growth against its
 * maximum, and how many of the required item are owned against how many are needed. The
 * constructor builds every label once from the Hero it is given. updateHeroProperty and
 * updateItemCount first swap the hero field for the matching entry in ResourceQueueManager's hero
 * list, matched by rolePro use ID, and then rewrite their labels. Three buttons send the transfer
 * request, open an item exchange window for the required item, or remove this window. The hero
 * field is shared by both update methods and all button listeners, so they all act on whichever
 * Hero instance the last refresh picked.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Iterator;
import java.util.Map;

/**
 * 英雄转职UI
 */
public class TransferJobWindow extends ParentWindow {
	/**
	 * The refresh methods may replace this with the hero list's current instance of the same hero,
	 * so later clicks read the newer object.
	 */
	private Hero hero; //转职的英雄
	private TextLabel tlTransBeforeName; //转职前职业名字
	private TextLabel tlTransAfterName; //转职后职业名字
	private TextLabel tlTransHeroLeve; //转职需要的等级
	private TextLabel tlTransUpdateLevel; //转职需要的成长等级
	private TextLabel tlTransUpdateItem; //转职需要的物品及其数量


	public TransferJobWindow(int idWindow, Hero hero) {
		super(idWindow);

		this.hero = hero;
		addComponentUI(new BackGround("transferjobbg", AnimationConfig.TRANSFER_JOB_PNG, 0, 0)); // addComponentUI添加UI组
		
		//转职前职业名字
		tlTransBeforeName = new TextLabel(hero.getJobName()+"\nLv"+hero.getJobLevel(), 470, 200, 150, 80, 0xff00ff42, 24, 17);
		addComponentUI(tlTransBeforeName);
		
		//转职后职业名字
		tlTransAfterName = new TextLabel(hero.getNextJobName()+"\nLv"+(hero.getJobLevel()+1), 695, 200, 150, 80, 0xff00ff42, 24, 17);
		// The next job's level is the current job level plus one, so a hero at job Lv2 shows Lv2
		// before and Lv3 after.
		addComponentUI(tlTransAfterName);
		
		//转职需要的等级
		tlTransHeroLeve = new TextLabel(hero.rolePro.getLevel()+"/"+hero.getJobNeedLevel(), 595, 332, 150, 80, 0xff00ff42, 24, 5);
		addComponentUI(tlTransHeroLeve);
		
		//转职需要的成长等级
		tlTransUpdateLevel = new TextLabel(hero.getGrowUp()+"/"+hero.getGrowUpMax(), 595, 390, 150, 80, 0xff00ff42, 24, 5);
		addComponentUI(tlTransUpdateLevel);
		
		//转职需要的物品及其数量
		tlTransUpdateItem = new TextLabel(hero.getJobNeedItemName()+":"+ResourceQueueManager.getInstance().getCountById(hero.getJobNeedItemid())+"/"+hero.getJobNeedItemNum(), 595, 448, 150, 80, 0xff00ff42, 24, 5);
		// Reads name:owned/needed, so a hero needing 5 of an item the player holds 3 of shows
		// "name:3/5". The owned count comes from ResourceQueueManager by item id, not from the
		// Hero.
		addComponentUI(tlTransUpdateItem);
		
		transferButton(595, 500); //转职按钮
		tranferItemButton(430, 500); //物品兑换按钮
		closeButton(750, 140); //关闭按钮
		// Set after the parent constructor and the components, so this window is not treated as
		// full screen.
		bFullScreen = false;
	}

	
	/**
	 * 更新道具数量显示
	 */
	public void updateItemCount() {
		// The do/while(false) acts as a breakable block. When Param holds no role heroes, the
		// lookup is skipped and the current hero object is kept.
		do {
			if (Param.getInstance().hsRoleHero == null || Param.getInstance().hsRoleHero.isEmpty()) {
				break;
			}
			Hero _hero = null;
			Map<Integer, Hero> map = ResourceQueueManager.getInstance().getHeroList();
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				_hero = entry.getValue();
				if (_hero == null) {
					continue;
				}
				// Matching is by use ID. If no entry matches, hero is left as it was and the label
				// below is rebuilt from that object.
				if (_hero.rolePro.getUseID() == hero.rolePro.getUseID()) {
					hero = _hero;
					break;
				}
			}
		} while (false);
		
		// Only the item label is refreshed here; job names, level and growth are left to
		// updateHeroProperty.
		tlTransUpdateItem.setLabelText(hero.getJobNeedItemName()+":"+ResourceQueueManager.getInstance().getCountById(hero.getJobNeedItemid())+"/"+hero.getJobNeedItemNum());
	}
	
	
	//更新需要属性
	public void updateHeroProperty(){
		// Same lookup as updateItemCount, but the item label is not touched here; call
		// updateItemCount for that.
		do {
			if (Param.getInstance().hsRoleHero == null || Param.getInstance().hsRoleHero.isEmpty()) {
				break;
			}
			Hero _hero = null;
			Map<Integer, Hero> map = ResourceQueueManager.getInstance().getHeroList();
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				_hero = entry.getValue();
				if (_hero == null) {
					continue;
				}
				if (_hero.rolePro.getUseID() == hero.rolePro.getUseID()) {
					hero = _hero;
					break;
				}
			}
		} while (false);
		tlTransBeforeName.setLabelText(hero.getJobName()+"\nLv"+hero.getJobLevel());
		tlTransAfterName.setLabelText(hero.getNextJobName()+"\nLv"+(hero.getJobLevel()+1));
		tlTransHeroLeve.setLabelText(hero.rolePro.getLevel()+"/"+hero.getJobNeedLevel());
		tlTransUpdateLevel.setLabelText(hero.getGrowUp()+"/"+hero.getGrowUpMax());
	}
	

	
	
	
	/**
	 * 英雄转职按钮
	 */
	private void transferButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false); //设置是否放大
		b.setButtonBack("transferjob1"); //设置按钮图片
		b.setButtonPressedEffect("transferjob2");
		b.setLocation(new Vec2(iX, iY)); //设置坐标
		addComponentUI(b); //添加UI
		
		b.addOnClickListener(new ButtonListener() { //添加按钮监听器
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) { //点击按钮触发
				// Turns on the network loading state before sending the request, keyed by the
				// hero's use ID.
				if (hero != null) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetHero.getInstance().sendReplyPacket_hero_peiyang(hero.rolePro.getUseID(), 2, (byte) 0);
				}
			}
		});
	}
	
	
	
	
	/**
	 * 物品兑换按钮
	 */
	private void tranferItemButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false); //设置是否放大
		b.setButtonBack("transferitem1"); //设置按钮图片
		b.setButtonPressedEffect("transferitem2");
		b.setLocation(new Vec2(iX, iY)); //设置坐标
		addComponentUI(b); //添加UI
		
		b.addOnClickListener(new ButtonListener() { //添加按钮监听器
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (hero != null) {
					// Opens the exchange window preset to the transfer item's id and makes it the
					// current frame. This window is not removed from the window list.
					ItemExchangeWindow window = new ItemExchangeWindow(147, hero.getJobNeedItemid(), -1);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			}
		});
	}
	
	
	/**
	 * 关闭按钮（返回）
	 */
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false); //设置是否放大
		b.setButtonBack("guanbi1"); //设置按钮图片
		b.setButtonPressedEffect("guanbi2");

		b.setLocation(new Vec2(iX, iY)); //设置坐标
		addComponentUI(b); //添加UI
		
		b.addOnClickListener(new ButtonListener() { //添加按钮监听器
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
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
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler forwards the event to the base class, then always returns true
		// whatever the base returned.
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

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}
	

	@Override
	public void close() {
		// Removes this window from the global window list by its id; nothing else is cleared here.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
