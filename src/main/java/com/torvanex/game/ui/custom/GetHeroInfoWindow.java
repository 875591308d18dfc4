/*
 * Builds a pop-up that shows one hero's stats, yfList rows and skills, with two tab buttons and
 * action buttons along the bottom. The constructor creates every label and button once. After
 * that, a tab click only changes the background, visibility and focus through setTitleByIdx, and
 * moves the tab images through updateTitle. iType picks the action set: 0 gives get and close, and
 * any other value adds a change-soul button and makes the get button send a bag request instead of
 * a mall purchase. Tab bitmaps are loaded before the tabs are built and are recycled when the
 * window closes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.object.PackageObject;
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

public class GetHeroInfoWindow extends ParentWindow {

	/**
	 * Each index is stored as the button's data string, and the click handler parses it back to
	 * pick the tab and its bitmaps.
	 */
	private Button[] titleButton = new Button[2];// 标签页按钮
	private Bitmap[] itemTypeList = new Bitmap[2];// 选中标题
	private Bitmap[] unItemTypeList = new Bitmap[2];// 未选中标题
	private Button[] heroGroupIconButton = new Button[3];// 武将缘分图标
	private TextLabel[] heroGroupName = new TextLabel[3];// 英雄缘分名字
	private TextLabel[] heroGroupDes = new TextLabel[3];// 英雄缘分描述
	private TextLabel[] heroSkillName = new TextLabel[5];// 英雄技能名称
	private TextLabel[] heroSkillDes = new TextLabel[5];// 英雄技能描述
	private BackGround bg = null;
	private TextLabel tlAttack;// 攻击
	private TextLabel tlDef;// 防御
	private TextLabel tlHp;// 统兵
	private TextLabel tlFightAttack;// 法攻
	private TextLabel tlFightDef;// 法防
	
	private TextLabel tlAttackValue;// 攻击值
	private TextLabel tlDefValue;// 防御值
	private TextLabel tlHpValue;// 统兵值
	private TextLabel tlFightAttackValue;// 法攻值
	private TextLabel tlFightDefValue;// 法防值
	
	/**
	 * Read at click time by getHeroButton as well as in the constructor, so it decides both the
	 * layout and which request is sent.
	 */
	private int iType;
	/**
	 * Sent with every network request from this window and used as the package key for
	 * change-soul.
	 */
	private int iHeroId;
	/**
	 * Passed unchanged to the mall purchase request.
	 */
	private int isBuy;

	public boolean loadResource(int resourceIndex) {
		return false;
	}

	public GetHeroInfoWindow(int idWindow, String strHeroName, int iHeroIcon,
			int iHeroType, int iAttack, int iDef, int iZhangong, int iZahnfang,
			int iHp, int iHeroId, int isBuy, String strSkillName, String strDes,
			List<NetItem.UST_YFLIST_ITEM_HEROITEMINFO> yfList,
			List<NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO> skillList,
			int iType) {
		super(idWindow);
		this.iType = iType;
		
		this.iHeroId = iHeroId;
		this.isBuy = isBuy;
		
		bg = new BackGround("getheroinfo",AnimationConfig.GET_HERO_BG_PNG,0,0);
		this.addComponentUI(bg);
		
		// Must run before addTitleList, because updateTitle(0) there sets the tab backs from these
		// arrays.
		loadItemTypeName();
		addTitleList();
		tlAttack = new TextLabel("攻击", 472, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlAttack);
		tlAttackValue = new TextLabel(iAttack+"", 542, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlAttackValue);
		
		tlDef = new TextLabel("防御", 700, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlDef);
		tlDefValue = new TextLabel(iDef+"", 770, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlDefValue);
		
		tlHp = new TextLabel("统兵", 930, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlHp);
		tlHpValue = new TextLabel(iHp+"", 1000, 205, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlHpValue);
		
		tlFightAttack = new TextLabel("法攻", 472, 265, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlFightAttack);
		tlFightAttackValue = new TextLabel(iZhangong+"", 542, 265, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlFightAttackValue);
		
		tlFightDef = new TextLabel("法防", 700, 265, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlFightDef);
		tlFightDefValue = new TextLabel(iZahnfang+"", 770, 265, 150, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlFightDefValue);
		
		// Skill labels start hidden, so the first page shows stats and yfList rows without ever
		// calling setTitleByIdx.
		addHeroGroup(yfList);
		addSkillGroup(skillList);
		heroTypeButton(180, 138, iHeroType);
		heroIconButton(210, 210, iHeroIcon);
		TextLabel tlHeroName = new TextLabel(strHeroName, 240, 135, 250, 80, Color.WHITE, 24, 5);
		this.addComponentUI(tlHeroName);
		// The bottom row holds two buttons for iType 0 and three for any other value, so the x
		// positions shift to fit.
		if(iType == 0){
			getHeroButton(540, 535);
			closeButton(840, 535);
		}else{
			changeSoulButton(440, 535);
			getHeroButton(665, 535);
			closeButton(880, 535);
		}
		
		bFullScreen = false;
	}
	
	/**
	 * Always builds three rows spaced 55 px apart, whatever the list size. For example, row 2 puts
	 * the icon at y 437, the name at 447 and the description at 440. A null list, a shorter list
	 * or a null entry leaves a row's labels empty and its icon without a back. Entries past the
	 * third are ignored.
	 */
	public void addHeroGroup(List<NetItem.UST_YFLIST_ITEM_HEROITEMINFO> yfList){
		int iH = 55;// 间距
		for(int i = 0; i < heroGroupIconButton.length; i++){
			heroGroupIconButton[i] = new Button();
			heroGroupIconButton[i].setScale(false);
			heroGroupIconButton[i].setData(i+"");
			heroGroupIconButton[i].setLocation(new Vec2(505, i*iH+327));
			this.addComponentUI(heroGroupIconButton[i]);
			
			heroGroupName[i] = new TextLabel(null, 580, i*iH+337,150, 80, Color.GREEN, 24, 5);
			this.addComponentUI(heroGroupName[i]);
			
			heroGroupDes[i] = new TextLabel(null, 700, i*iH+330,300, 80, Color.WHITE, 18, 5);
			this.addComponentUI(heroGroupDes[i]);
			
			if(yfList!=null && i < yfList.size()){
				NetItem.UST_YFLIST_ITEM_HEROITEMINFO t = yfList.get(i);
				if(t!=null){
					// The icon bitmap is looked up by the entry's icon number turned into a
					// string, under "prop".
					Bitmap icon = ResourcesPool.CreatBitmap(2, t.icon + "", "prop");
					heroGroupIconButton[i].setButtonBack(icon);
					heroGroupName[i].setLabelText(t.name);
					heroGroupDes[i].setLabelText(t.desc);
				}
			}
		}
	}
	
	/**
	 * Always builds five hidden skill rows at x 460 for names and x 650 for descriptions. Rows
	 * past the end of skillList, or with a null entry, keep null text.
	 */
	public void addSkillGroup(List<NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO> skillList){
		int iH = 45;// 间距
		for(int i = 0; i < heroSkillName.length; i++){
			int x = 460;
			// Rows 3 and 4 get an extra 40 px. Row 2 sits at 90+240=330, while row 3 sits at
			// 175+240=415, so the gap there is 85 instead of 45.
			int y = (i >= 3) ? i * iH + 40 : (i * iH);
			
			heroSkillName[i] = new TextLabel(null, x, y+240, 150, 80, Color.GREEN, 24, 5);
			heroSkillName[i].setVisiable(false);
			this.addComponentUI(heroSkillName[i]);
			
			int x1 = 650;
			int y1 = (i >= 3) ? i * iH + 40 : (i * iH);
			
			heroSkillDes[i] = new TextLabel(null, x1, y1+245,500, 80, Color.WHITE, 18, 5);
			heroSkillDes[i].setVisiable(false);
			this.addComponentUI(heroSkillDes[i]);
			
			if(skillList!=null && i < skillList.size()){
				NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO t = skillList.get(i);
				if(t!=null){
					heroSkillName[i].setLabelText(t.skillName);
					heroSkillDes[i].setLabelText(t.desc);
				}
			}
		}
	}

	/**
	 * Fills only null slots, so calling it again reloads nothing that is still held. The names are
	 * "unhmtitle" or "hmtitle" followed by the tab number starting at 1.
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null)
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null)
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unhmtitle"
							+ (i + 1), "ui_menu");
			}
		if (itemTypeList != null)
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null)
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "hmtitle"
							+ (i + 1), "ui_menu");
			}
	}

	/**
	 * Nulls each slot after recycling it, so loadItemTypeName would load a fresh bitmap for that
	 * slot next time.
	 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null)
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		if (itemTypeList != null)
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
	}

	public void onClick() {
	}

	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	/**
	 * A click only closes the window and sends nothing.
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("cancel1");
		b.setButtonPressedEffect("cancel2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void addTitleList(){
		for(int i = 0; i < titleButton.length; i++){
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i+"");
			this.addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {

				
				public void buttonOnClickAction(int buttonID, String strData) {
					// strData is the "0" or "1" set by setData above.
					int idx = Integer.parseInt(strData);
					// Moves the tab images first, then swaps the page contents for the same index.
					updateTitle(idx);
					setTitleByIdx(idx);
				}
			});
			
		}
		// Lays out the tabs with tab 0 selected; the page contents keep their state from creation.
		updateTitle(0);
	}
	
	/**
	 * 0 shows stats and yfList rows. Any other value shows the skill rows on the second
	 * background. The yfList icons are not hidden; only their focus is toggled.
	 */
	public void setTitleByIdx(int iOperateType) {
		if(iOperateType == 0){
			bg.setBackground("getheroinfo",AnimationConfig.GET_HERO_BG_PNG);
			tlAttack.setVisiable(true);
			tlDef.setVisiable(true);
			tlHp.setVisiable(true);
			tlFightAttack.setVisiable(true);
			tlFightDef.setVisiable(true);
			
			tlAttackValue.setVisiable(true);
			tlDefValue.setVisiable(true);
			tlHpValue.setVisiable(true);
			tlFightAttackValue.setVisiable(true);
			tlFightDefValue.setVisiable(true);
			
			for(int i = 0; i < heroGroupIconButton.length; i++){
				heroGroupIconButton[i].setFocus(true);
				heroGroupName[i].setVisiable(true);
				heroGroupDes[i].setVisiable(true);
			}
			
			for(int i = 0; i < heroSkillName.length; i++){
				heroSkillName[i].setVisiable(false);
				heroSkillDes[i].setVisiable(false);
			}
			
			
		} else {
			bg.setBackground("getheroinfo1",AnimationConfig.GET_HERO_BG1_PNG);
			tlAttack.setVisiable(false);
			tlDef.setVisiable(false);
			tlHp.setVisiable(false);
			tlFightAttack.setVisiable(false);
			tlFightDef.setVisiable(false);
			
			tlAttackValue.setVisiable(false);
			tlDefValue.setVisiable(false);
			tlHpValue.setVisiable(false);
			tlFightAttackValue.setVisiable(false);
			tlFightDefValue.setVisiable(false);
			
			for(int i = 0; i < heroGroupIconButton.length; i++){
				heroGroupIconButton[i].setFocus(false);
				heroGroupName[i].setVisiable(false);
				heroGroupDes[i].setVisiable(false);
			}
			
			for(int i = 0; i < heroSkillName.length; i++){
				heroSkillName[i].setVisiable(true);
				heroSkillDes[i].setVisiable(true);
			}
		}
	}

	/**
	 * The selected tab uses the selected bitmap and sits at y 125 instead of 142, and it takes 48
	 * px more width. With idx 0, tab 0 goes to (470,125) and tab 1 to (660,142). With idx 1, tab 0
	 * goes to (470,142) and tab 1 to (612,125).
	 */
	private void updateTitle(int idx) {
		int iX = 470;// 起始X
		int iY = 142;// 未选中时的Y
		int iW = 142;// 间距
		if (titleButton != null)
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 125));
					iX += (iW + 48);
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
	}

	private void changeSoulButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("changesoul1");
		b.setButtonPressedEffect("changesoul2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			
			public void buttonOnClickAction(int buttonID, String strData) {
				// The item is looked up at click time, so a null result, for example after the
				// item left the package, makes the click do nothing.
				final PackageObject item = ResourceQueueManager.getInstance().getPackageElement(iHeroId);
				if (item != null) {
					/**
					 * 判断道具是否能够转魂。
					 */
					if (item.getCount() > 1) {//道具数量大于1的时候，转魂必须拆分
						close();
						QuickUseItemWindow quWindow = new QuickUseItemWindow(126, item, 1);
						Windows.getInstance().addWindows(quWindow);
						ManageWindow.getManageWindow().setCurrentFrame(quWindow);
						
					} else {
						/**
						 * 点击后，展示确认卖出框
						 */
						PopDialog popDialog = PopDialog.showDialog("武将化魂不能恢复，化魂会获得"+item.getSalecoin()+"将魂,是否继续？");
						popDialog.addOnClickListener(new ButtonListener() {
							
							public void buttonOnClickAction(int buttonID, String strData) {
								close();
								// On confirmation, sells one unit of iHeroId and turns on the
								// network loading state.
								NetItem.getInstance().sendReplyPacket_item_sell_item(1, iHeroId, 1, (byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);

							}
						});
					}
				}
			}
		});
	}

	private void getHeroButton(int iX, int iY) {
		Button bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setButtonBack("gethero1");
		bGetReward.setButtonPressedEffect("gethero2");
		bGetReward.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener() {

			
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window closes before the request is sent, so a reply never finds it open.
				close();
				if(iType == 0){
					// For iType 0 this buys the hero from the mall, passing isBuy through.
					NetMall.getInstance().sendReplyPacket_mall_buymallhero(iHeroId,isBuy, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					// For any other iType, the hero is used through a bag request with fixed
					// arguments, not a purchase.
					NetItem.getInstance().sendReplyPacket_item_bag_manipulate(2, 1, iHeroId, -1, -1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
				
			}
		});
	}

	private void heroTypeButton(int iX, int iY, int iHeroType) {
		Button b = new Button();
		b.setScale(false);
		// The back image name is "rstype" followed by the hero type number.
		b.setButtonBack("rstype"+iHeroType);
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}
	
	private void heroIconButton(int iX, int iY, int iHeroIcon) {
		Button bGetReward = new Button();
		bGetReward.setScale(false);
		// The hero icon is looked up by its number turned into a string.
		bGetReward.setButtonBack(iHeroIcon+"");
		bGetReward.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bGetReward);
	}


	/**
	 * Each touch handler runs the parent's handling, then returns true regardless of what the
	 * parent returned.
	 */
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		super.onTouchEventDown(event, x, y);
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		super.onTouchEventPointerDown(event, x, y);
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		super.onTouchEventUp(event, x, y);
		return true;
	}

	/**
	 * Draws nothing itself and returns false.
	 */
	public boolean paint(Canvas g) {
		return false;
	}

	/**
	 * Bitmaps are recycled before the window is removed by windowID.
	 */
	public void close() {
		releaseItemTypeName();
		Windows.getInstance().removeWindows(windowID);
	}

	public void hideWindow() {
	}

	public void showWindow() {
		super.showWindow();
	}

	public int getResourceCount() {
		return 0;
	}
}
