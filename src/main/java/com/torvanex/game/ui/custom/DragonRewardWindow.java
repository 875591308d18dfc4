/*
 * Runs one stage of the dragon wish sequence, chosen by idxWish. Stage 1 draws 50 ProduceAnimation
 * particles; once update finds them all played, it adds the success text and starts a countdown.
 * Stage 2 shows three face-down hero cards, and the first tap picks one and flips it, with
 * flip-end callbacks revealing each card. When paint sees no card still rotating, it zooms the
 * prompt and starts the countdown. Stage 3 shows equipment and a button that opens
 * DragonWishCompletedWindow. When the countdown runs for more than 20 frames, paint removes this
 * window and, below stage 3, opens DragonWishWindow for idxWish + 1.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.ProduceAnimation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

public class DragonRewardWindow extends ParentWindow{
	/**
	 * Filled only when idxWish is 1; paint removes entries that report they have ended.
	 */
	private ArrayList<ProduceAnimation> attackAnimationList = new ArrayList<ProduceAnimation>();
	private Button bSuccessWish;
	private Button bGetHeroPrompt;
	/**
	 * Selects the stage branch in the constructor, paint and update, and also forms the
	 * "wishsuccess" image name.
	 */
	private int idxWish;
	public DragonRewardWindow(int idWindow, int idxWish) {
		super(idWindow);
		bFullScreen = true;
		this.idxWish = idxWish;
		addComponentUI(new BackGround("dragonwishbg", AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));
		if(idxWish == 1){
			dragonBgButton(370, 45);
			for(int i = 0; i < 50; i ++){
				// Start x is screenWidth/2 - 300 plus a random 0 to 600, a band about 600 px wide
				// around the centre. With a width of 1280 it falls roughly between 340 and 940;
				// start y is random in 100 to 200, and the centre x and 0 are passed as the
				// further arguments.
				ProduceAnimation pAni = new ProduceAnimation(0, 
						VariableUtil.screenWidth/2 - 300 + Common.getRandom(0, 600), 
								Common.getRandom(100, 200), VariableUtil.screenWidth/2, 0);
				attackAnimationList.add(pAni);
			}
		}else if(idxWish == 2){
			addComponentUI(new BackGround("dragongetherobg", AnimationConfig.DRANGON_GET_HERO_BG_PNG, 0, 0));
			addHeroListButton();
			getHeroPromptButton(300, 500);
		}else if(idxWish ==3){
			DragonEquipButton(350, 100);
			dragonWishSuccessButton(300, 420);
			GetEquipButton(390, 555);
		}
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}
	/**
	 * All three arrays are indexed by card slot 0 to 2.
	 */
	private Button[] heroList = new Button[3];
	private Button[] heroNameList = new Button[3];
	private AniButton[] getRewardPrompt = new AniButton[3];
	/**
	 * Stays -1 until the first card tap records the chosen slot.
	 */
	private int idxHero = -1;
	/**
	 * The row is chosen by the picked slot and the column by the card being revealed, and row i
	 * holds 10003 at position i. Picking slot 1 gives row {10005, 10003, 10006}, so the picked
	 * card shows 10003 and the others show 10005 and 10006.
	 */
	private int[][] heroIconList = {{10003, 10005, 10006}, {10005, 10003, 10006}, {10005, 10006, 10003}};//hero图标列表
	/**
	 * Follows the same layout as heroIconList, so the picked card always gets name 1.
	 */
	private int[][] heroNameIdxList = {{1, 2, 3}, {2, 1, 3}, {2, 3, 1}};//hero名字序号列表
	/**
	 * 添加卡牌列表按钮
	 * */
	private void addHeroListButton(){
		// Cards sit at x = 200 + i*300 (200, 500, 800) with y 150. Each card's focus marker sits
		// 141 px to the right at y 501, and its name sits 80 px to the right at y 435.
		int iX = 200;
		int iY = 150;
		int iW = 300;
		for(int i = 0; i < heroList.length; i ++){
			heroList[i] = new Button();
			heroList[i].setScale(false);
			heroList[i].setButtonBack("herochange");
			heroList[i].setLocation(new Vec2(i*iW + iX, iY));
			// The slot index is stored as text so the shared listener can recover it with
			// parseInt.
			heroList[i].setData(i+"");
			addComponentUI(heroList[i]);
			heroList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(buttonID == -1){//当前翻转结束
						// When the picked card's flip ends, the other two are set rotating, and
						// their own flip-end callbacks then reveal them through this same branch.
						if(idx == idxHero){//选中卡片
							for(int i = 0; i < heroList.length; i ++){
								if(i != idxHero){
									heroList[i].setRotateY(true);
								}
							}
						}
						// idxHero must already be set here, which the first tap guarantees because
						// it starts the first flip.
						Bitmap bIcon = ResourcesPool.CreatBitmap(2, heroIconList[idxHero][idx]+"", "ui_menu");//hero图片
						heroList[idx].setIcon(bIcon);
						if(idx == idxHero){//选中卡片背景
							heroList[idx].setButtonBack("openherobg");
						}else{
							heroList[idx].setButtonBack("openherobg1");
						}
						// Reveals this card's focus marker and name, which were added hidden.
						getRewardPrompt[idx].setFocus(true);
						heroNameList[idx].setFocus(true);
						heroNameList[idx].setButtonBack("dragonheroname"+heroNameIdxList[idxHero][idx]);//hero名字
					}
					// Only the first tap records a choice; taps on any card after that leave
					// idxHero unchanged.
					if(idxHero < 0){//第一次按下
						idxHero = idx;
						heroList[idxHero].setRotateY(true);
						// Tells paint to start polling whether every card has stopped rotating.
						bChangeIcon = true;
					}
				}
			});
			getRewardPrompt[i] = new AniButton();
			getRewardPrompt[i].setIcon("dragonherofocus", AnimationConfig.DRAGON_HERO_FOCUS_PNG, "ui_menu");
			getRewardPrompt[i].setLocation(new Vec2(i*iW + iX+141, 501));
			getRewardPrompt[i].setFocus(false);
			addComponentUI(getRewardPrompt[i]);
			heroNameList[i] = new Button();
			heroNameList[i].setScale(false);
			heroNameList[i].setLocation(new Vec2(i*iW + iX + 80, 435));
			heroNameList[i].setFocus(false);
			addComponentUI(heroNameList[i]);
		}
	}
	/**
	 * Set by the first card tap and cleared by paint once no card rotates, so the prompt change
	 * runs once.
	 */
	private boolean bChangeIcon;
	
	/**
	 * 龙图标背景
	 * */
	private void dragonBgButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dragonicon");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	/**
	 * 创建许愿成功提示
	 * */
	private void dragonWishSuccessButton(int iX, int iY){
		bSuccessWish = new Button();
		bSuccessWish.setScale(false);
		// The image name ends in the stage number, e.g. "wishsuccess3" in stage 3.
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "wishsuccess"+idxWish, "ui_menu");
		bSuccessWish.setIcon(bIcon);
		bSuccessWish.setButtonBack("dragonwishtextbg");
		bSuccessWish.setZoom(true);
		bSuccessWish.setFillOut(false);
		bSuccessWish.setZoomStep(2);
		bSuccessWish.setLocation(new Vec2(iX, iY));
		addComponentUI(bSuccessWish);
	}
	/**
	 * 创建按钮获得英雄
	 * */
	private void getHeroPromptButton(int iX, int iY){
		bGetHeroPrompt = new Button();
		bGetHeroPrompt.setScale(false);
		// Starts with image 1; paint switches it to "dragongetheroprompt2" with zoom once the
		// flips are done.
		bGetHeroPrompt.setButtonBack("dragongetheroprompt1");
		bGetHeroPrompt.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetHeroPrompt);
	}
	/**
	 * 龙装备
	 * */
	private void DragonEquipButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dragonequip");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	/**
	 * 创建按钮装备
	 * */
	private void GetEquipButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dragonequip1");
		b.setButtonPressedEffect("dragonequip2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
    		@Override
    		public void buttonOnClickAction(int buttonID, String strData) {
    			// The equip button is how stage 3 leaves, since the timed countdown is never
    			// started in that stage.
    			Windows.getInstance().removeWindows(windowID);
    			DragonWishCompletedWindow duWindow = new DragonWishCompletedWindow(207);
    			Windows.getInstance().addWindows(duWindow);
    			ManageWindow.getManageWindow().setCurrentFrame(duWindow);
    		}
    	});
	}
	@Override
	public void close() {
		
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void hideWindow() {
		super.showWindow();
	}
	@Override
	public boolean loadResource(int index) {
		return false;
	}
	@Override
	public void onClick() {
		
	}
	private int iCloseiAlpha;
	/**
	 * Counts paint calls after bCloseStart is set; bCloseStart is set only in stage 2's paint
	 * branch and stage 1's checkProduceAniPlayDone.
	 */
	private int iCloseCount;
	private boolean bCloseStart;
	@Override
	public boolean paint(Canvas canvas) {
		if(idxWish == 1){//龙许愿第一次
			// Particles are drawn only until update creates bSuccessWish, which happens once all
			// of them have played.
			if(bSuccessWish == null){
				if(attackAnimationList != null && !attackAnimationList.isEmpty()){
					for (int i = 0; i < attackAnimationList.size(); i++) {
						ProduceAnimation _animation = attackAnimationList.get(i);
						if(_animation != null){
							if(!_animation.getEnd()){
								_animation.draw(canvas);
							}else{
								attackAnimationList.remove(i);
							}
						}
					}
				}
			}
		}else if(idxWish == 2){
			if(bChangeIcon == true){
				boolean bRotateDone = true;
				// Any card still reporting rotation keeps bRotateDone false, so the prompt waits
				// for this frame's check to find all three cards still.
				for(int i = 0; i < heroList.length; i ++){
					if(heroList[i].getRotateY() == true){
						bRotateDone = false;break;
					}
				}
				if(bRotateDone == true){
					bCloseStart = true;
					bChangeIcon = false;
					bGetHeroPrompt.setZoom(true);
					bGetHeroPrompt.setFillOut(false);
					bGetHeroPrompt.setZoomStep(2);
					bGetHeroPrompt.setButtonBack("dragongetheroprompt2");
				}
			}
		}
		if(bCloseStart == true){
			iCloseCount ++;
			// The hand-off runs on the 21st paint call after bCloseStart becomes true.
			if(iCloseCount > 20){
				Windows.getInstance().removeWindows(windowID);
				// Stages 1 and 2 open DragonWishWindow for stage 2 or 3; for stage 3 only the
				// removal would run.
				if(idxWish < 3){
					DragonWishWindow duWindow = new DragonWishWindow(205, idxWish+1);
					Windows.getInstance().addWindows(duWindow);
					ManageWindow.getManageWindow().setCurrentFrame(duWindow);
				}
			}
		}
		return false;
	}
	@Override
	public void update() {
		super.update();
		if(idxWish == 1){//龙许愿第一次
			// Only stage 1 has particles to check.
			checkProduceAniPlayDone();
		}
	}
	
	/**
	 * 判断全部动画执行完毕
	 * */
	public void checkProduceAniPlayDone(){
		// Starts true, so an empty list, which paint can leave behind by removing ended entries,
		// counts as all played.
		boolean bPlayDone = true;
		if(attackAnimationList != null && !attackAnimationList.isEmpty()){
			for(int i = 0; i < attackAnimationList.size(); i ++){
				ProduceAnimation ani = attackAnimationList.get(i);
			    // Each unfinished entry is swapped with the last finished entry after it. This
			    // moves finished entries toward the front and unfinished ones toward the back.
			    if(ani != null && ani.getPlayDone() == false){
			    	bPlayDone = false;
			    	for(int j = attackAnimationList.size()-1; j > i; j --){
			    		ProduceAnimation ani1 = attackAnimationList.get(j);
			    		if(ani1.getPlayDone()){
			    			ProduceAnimation temp = ani1;
			    			attackAnimationList.set(j, ani);
			    			attackAnimationList.set(i, temp);
			    			break;
			    		}
			    	}
			    }
			}
		}
		// Creating bSuccessWish makes this a one-shot step and also stops paint drawing particles.
		if(bPlayDone == true && bSuccessWish == null){
			dragonWishSuccessButton(300, 420);
			bCloseStart = true;
		}
	}
	
	@Override
	public void ready() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	/**
	 * Each touch handler forwards the event to ParentWindow and returns true, consuming every
	 * touch.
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
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
