/*
 * Shows a prize wheel with eight 45-degree sectors, a ring of eight boxes and an eight-slot reward
 * tally, and plays each spin from sector indices sent by the server. A tap on the operate button
 * starts a fast spin and sends a request. After 24 frames, update() takes the first queued sector
 * from valueList and sets a deceleration so the wheel coasts toward that sector. When the wheel
 * stops, the sector's box is marked and a BoxRewardAni flies into the next tally slot; any further
 * queued results then start another spin. The public static fields (count, costs, iRewardState,
 * valueList, fRotate, bigRewName) outlive a window, so each new window rebuilds its display from
 * them.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.BoxRewardAni;
import com.torvanex.game.object.ChatMessage;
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

public class FortuneWhealWindow extends ParentWindow
{
	//已获得的奖励数量
	private int idxReward;	
	/**
	 * Spins left; once it reaches zero the operate button turns into a reset, which costs
	 * gold_addcount.
	 */
	public static int count;
	private TextLabel tlLeaveCount;
	public static int gold_addcount;		//重置消耗
	public static int gold_jixu;				//再次转动消耗
	private TextLabel tlAddCountGold;
	
	/**
	 * One flag per sector, set to 1 once won; the index is the server's zindex minus one. It is
	 * static, so it survives across windows until an empty result list clears it.
	 */
	public static int[] iRewardState = new int[8];
	/**
	 * Screen positions of the eight ring boxes; entry i pairs with iGoldPositionY[i] and with
	 * wheel sector i.
	 */
	private int[] iGoldPositionX = {550, 470, 470, 555,  665, 745, 745, 660};
	private int[] iGoldPositionY = {475, 395, 300, 218, 218, 300, 395, 475};
	private Button[] bBox = new Button[8];
	private BoxRewardAni boxAni;
	private Button[] bRewardBgList = new Button[8];
	private Button[] bRewardBoxList = new Button[8];
	private TextLabel[] tlBoxCount = new TextLabel[8];
	private TextLabel[] tlRewardItem = new TextLabel[8];
	/**
	 * Wheel angle in degrees; update() keeps it in [0, 360), and the sector under it is
	 * (int)(fRotate / 45).
	 */
	public static float fRotate;
	/**
	 * Server-chosen sectors not yet played out; setRoleData pops from the front, and an empty list
	 * passed to updateRewardIndex resets all progress.
	 */
	public static List<NetSystem.UST_VALUELIST_SYSTEM_XYZHUANPAN> valueList;
	/**
	 * True while the wheel turns; operate clicks are ignored meanwhile.
	 */
	private boolean bStart = false;
	/**
	 * True from the moment a result is taken from the queue until its spin stops; close() uses it
	 * to record that sector.
	 */
	private boolean bRecMessage = false;
	/**
	 * Degrees added to fRotate per frame while spinning.
	 */
	private float fRotateSpeed = 90;
	/**
	 * Per-frame drop in fRotateSpeed; zero means no result has been applied yet, which makes
	 * update() keep polling.
	 */
	private float fRotateReduceSpeed;
	private Button bGetReward;
	private Button bOperate;
	private Button bAddCountGoldIcon;
	private TextLabel tlGoldCount;
	private TextLabel tlRewardItemInfo;
	/**
	 * Frames since the current spin began.
	 */
	private int iStep = 0;
	private Bitmap bRule;
	public static String bigRewName;
    /**
     * One-based sector of the result being played.
     */
    private int idxEnd;
    public FortuneWhealWindow(int idWindow)
    {
        super(idWindow);
        bFullScreen = false;
        addComponentUI(new BackGround("fortunewheelbg", AnimationConfig.FORTUNE_WHEEL_BG_PNG, 0, 0));
        if(bRule == null)
        {
        	bRule = ResourcesPool.CreatBitmap(2, "rewardrule", "ui_menu");
        }
        // Results left queued by an earlier window are applied at once. Each marks its sector won
        // and leaves the wheel at that sector's centre: zindex 3 gives (3 - 1) * 45 + 22.5 = 112.5
        // degrees. The queue is then emptied so nothing replays.
        if(valueList != null)
        {
        	for(int i = 0; i < valueList.size(); i++)
        	{
        		if(i < iRewardState.length)
        		{
	        		iRewardState[valueList.get(i).zindex - 1] = 1;
	        		fRotate = (valueList.get(i).zindex - 1) * 45 + 22.5F;
        		}
        	}
        	valueList.clear();
        }        	
        // idxReward counts won sectors, so tally slots 0 to idxReward - 1 are drawn filled.
        for(int i = 0; i < iRewardState.length; i++)
    	{
    		if(iRewardState[i] > 0)
    		{
    			idxReward ++;
    		}
    	}
        addBoxList();
        addRewardList();
        getRewardButton(390, 570);
        operateButton(710, 570);
        addGoldIconButton(900, 595);
        tlLeaveCount = new TextLabel("剩余次数：" + count, 185, 590, 290, 100, Color.WHITE, 24, 5);
        addComponentUI(tlLeaveCount);
        tlAddCountGold = new TextLabel(gold_jixu + "", 950, 595, 290, 100, Color.WHITE, 24, 5);
        // The continue-cost label is shown only after the first win, because the first spin takes
        // no gold.
        if(idxReward <= 0)
        {
        	tlAddCountGold.setVisiable(false);        	
        }
        else
        {
        	tlAddCountGold.setVisiable(true);
        }
        addComponentUI(tlAddCountGold);
        goldIconButton(150, 150);
        tlGoldCount = new TextLabel(Param.getInstance().majorCityInformation.getGold() + "", 200, 150, 290, 100, Color.WHITE, 24, 5);
        addComponentUI(tlGoldCount);
        addComponentUI(new TextLabel("温馨提示：收集齐", 387, 140, 290, 100, Color.WHITE, 24, 5));
        littleBoxButton(592, 142);
        tlRewardItemInfo = new TextLabel("~&0&X8,~&15&将额外获赠 " + bigRewName, 640, 140, 500, 100, Color.WHITE, 24, 5);
        addComponentUI(tlRewardItemInfo);
        closeButton(1105, 15);
        setListener();
    }
    
    private void goldIconButton(int iX, int iY) 
    {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("minigold");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
    
    /**
     * Focus on this icon follows whether a further spin costs gold, that is whether idxReward > 0.
     */
    private void addGoldIconButton(int iX, int iY) 
    {
		bAddCountGoldIcon = new Button();
		bAddCountGoldIcon.setScale(false);
		bAddCountGoldIcon.setButtonBack("minigold");
		bAddCountGoldIcon.setLocation(new Vec2(iX, iY));
		if(idxReward <= 0)
        {
        	bAddCountGoldIcon.setFocus(false);        	
        }
        else
        {
        	bAddCountGoldIcon.setFocus(true);        	
        }
		addComponentUI(bAddCountGoldIcon);
	}
    
    //刷新元宝数量
    public void updateGold()
    {
    	if(tlGoldCount != null)
    	{
    		tlGoldCount.setLabelText(Param.getInstance().majorCityInformation.getGold() + "");
    	}
    }
    
    //更新剩余次数以及再次转动的元宝消耗
    public void updateCount()
    {
    	if(tlLeaveCount != null)
    	{
    		tlLeaveCount.setLabelText("剩余次数：" + count);
    	}
    	if(tlAddCountGold != null)
    	{
    		tlAddCountGold.setLabelText(gold_jixu + "");
    	}
    	if(bOperate != null)
    	{
    		// With all eight slots filled the wheel button is disabled. With spins left, it is
    		// re-enabled only when no results are still queued, so it stays as it is during a
    		// chained sequence.
    		if(bRewardBgList != null && idxReward < bRewardBgList.length)
	        {
    			if(count > 0)
    			{
    				if(valueList == null || valueList.size() <= 0)
    				{
    					bOperate.setButtonBack("operatewheel");
    				}
    			}
    			else
    			{
    				//次数用完，显示重置
    				bOperate.setButtonBack("fortunereset");
    			}
	        }
	        else
	        {
	        	bOperate.setButtonBack("unoperatewheel");
	        }    		
    	}
    }
    
    /**
     * Builds the eight ring boxes, drawing won sectors with the used-box image.
     */
    private void addBoxList() 
    {
		for(int i = 0; i < bBox.length; i ++)
		{
			bBox[i] = new Button();
			bBox[i].setScale(false);
			if(iRewardState != null && iRewardState[i] > 0)
			{
				bBox[i].setButtonBack("unrewardbox");
			}
			else
			{
				bBox[i].setButtonBack("rewardbox");
			}
			bBox[i].setLocation(new Vec2(iGoldPositionX[i], iGoldPositionY[i]));
			addComponentUI(bBox[i]);
		}
		
	}
    
    /**
     * Redraws the ring boxes from iRewardState without recreating them.
     */
    private void updateBoxList() 
    {
		for(int i = 0; i < bBox.length; i ++)
		{
			if(iRewardState != null && iRewardState[i] > 0)
			{
				bBox[i].setButtonBack("unrewardbox");
			}
			else
			{
				bBox[i].setButtonBack("rewardbox");
			}
		}
		
	}
    
    /**
     * Slots form two columns of four, with column i / 4 and row i % 4. For example, i = 5 sits at
     * x = 220 + 690 = 910 and y = 200 + 90 = 290; its icon and "X6" label are offset from that
     * corner.
     */
    private void addRewardList() 
    {
    	int iX = 220;
		int iY = 200;
		int iW = 690;
		int iH = 90;
		for(int i = 0; i < bRewardBgList.length; i ++)
		{
			bRewardBgList[i] = new Button();
			bRewardBgList[i].setScale(false);
			if(i < idxReward)
			{
				bRewardBgList[i].setButtonBack("rewardboxbg");
			}
			else
			{
				bRewardBgList[i].setButtonBack("unrewardboxbg");
			}
			
			bRewardBgList[i].setLocation(new Vec2(i / 4 * iW + iX, i % 4 * iH + iY));
			addComponentUI(bRewardBgList[i]);
			
			bRewardBoxList[i] = new Button();
			bRewardBoxList[i].setScale(false);
			if(i < idxReward)
			{
				bRewardBoxList[i].setButtonBack("lbox");
			}
			else
			{
				bRewardBoxList[i].setButtonBack("ulbox");
			}
			bRewardBoxList[i].setLocation(new Vec2(i / 4 * iW + iX + 40, i % 4 * iH+iY+10));
			addComponentUI(bRewardBoxList[i]);
			
			tlBoxCount[i] = new TextLabel("X" + (i + 1), i / 4 * iW + iX + 90, i % 4 * iH + iY + 15, 290, 100, Color.WHITE, 24, 5);
			addComponentUI(tlBoxCount[i]);
			
			// The name label is created only when Param's reward list has entry i, so tlRewardItem
			// can keep null entries.
			if(Param.getInstance().fortuneRewardList != null && Param.getInstance().fortuneRewardList.size() > i)
			{
				tlRewardItem[i] = new TextLabel(Param.getInstance().fortuneRewardList.get(i).name, i / 4 * iW + iX + 65, i % 4 * iH + iY + 45, 290, 100, Color.WHITE, 20, 17);
				addComponentUI(tlRewardItem[i]);
			}
		}
		
	}
    
    /**
     * Refreshes slot backgrounds and icons from idxReward alone.
     */
    private void updateRewardList() 
    {
		for(int i = 0; i < bRewardBgList.length; i ++)
		{
			if(i < idxReward)
			{
				bRewardBgList[i].setButtonBack("rewardboxbg");
			}
			else
			{
				bRewardBgList[i].setButtonBack("unrewardboxbg");
			}
			if(i < idxReward)
			{
				bRewardBoxList[i].setButtonBack("lbox");
			}
			else
			{
				bRewardBoxList[i].setButtonBack("ulbox");
			}
		}
		
	}
    
    private void littleBoxButton(int iX, int iY) 
    {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lbox");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
    
    private void getRewardButton(int iX, int iY) 
    {
		bGetReward = new Button();
		bGetReward.setScale(false);
		if(idxReward > 0)
		{
			bGetReward.setButtonBack("fortunegetreward");
		}
		else
		{
			bGetReward.setButtonBack("unfortunegetreward");
		}
		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener()
		{
			
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Claiming needs at least one win and no queued results still waiting to be
				// played.
				if(idxReward > 0 && (valueList == null || valueList.size() <= 0))
				{
					FortuneWheelRewardWindow window = new FortuneWheelRewardWindow(226, idxReward);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			}
		});
	}
   
    private void operateButton(int iX, int iY)
	{
    	bOperate = new Button();
    	bOperate.setScale(false);
		if(idxReward < bRewardBgList.length)
		{
			if(count > 0)
			{
				bOperate.setButtonBack("operatewheel");
			}
			else
			{
				//次数用完，显示重置
				bOperate.setButtonBack("fortunereset");
			}
		}
		else
		{
			bOperate.setButtonBack("unoperatewheel");
		}
		bOperate.setLocation(new Vec2(iX, iY));
		addComponentUI(bOperate);
		bOperate.addOnClickListener(new ButtonListener()
		{
			
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Clicks do nothing while spinning or once all eight slots are filled; with spins
				// left but results still queued, they also do nothing.
				if(!bStart && idxReward < bRewardBgList.length)
				{
					if(count > 0)
					{
						if(valueList == null || valueList.size() <= 0)
						{
							// The first spin is sent without a prompt. Later spins first check the
							// gold balance against gold_jixu and then ask for confirmation.
							if(idxReward <= 0)
							{
								// Every start resets iStep, sets speed 45 and zero deceleration,
								// so update() spins at full speed until setRoleData supplies a
								// result; the claim button is greyed meanwhile.
								bStart = true;
								iStep = 0;
								fRotateSpeed = 45;
								bOperate.setButtonBack("unoperatewheel");
								fRotateReduceSpeed = 0;
								bGetReward.setButtonBack("unfortunegetreward");
								NetSystem.getInstance().sendReplyPacket_system_xyzhuanpan(1, (byte)0);
							}
							else
							{
								if(Param.getInstance().majorCityInformation.getGold() >= gold_jixu)
								{
									PopDialog.showDialog("再次转动需要消耗" + gold_jixu + "元宝，是否继续？").addOnClickListener(new ButtonListener()
									{
										
										public void buttonOnClickAction(int buttonID, String strData)
										{
											bStart = true;
											iStep = 0;
											fRotateSpeed = 45;
											bOperate.setButtonBack("unoperatewheel");
											fRotateReduceSpeed = 0;
											bGetReward.setButtonBack("unfortunegetreward");
											NetSystem.getInstance().sendReplyPacket_system_xyzhuanpan(1, (byte)0);
										}
									});
								}
								else
								{
									ChatMessage cMessage = new ChatMessage();
									cMessage.setChatMessageContent("元宝不足");
									cMessage.setMoveDirect(1);
									ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
								}
							}
						}
					}
					else
					{
						// With no spins left the button offers a reset: the same request with
						// first argument 2, sent with the manager's net-load state turned on.
						PopDialog.showDialog("重置需要消耗" + gold_addcount + "元宝，是否继续？").addOnClickListener(new ButtonListener()
						{
							
							public void buttonOnClickAction(int buttonID, String strData)
							{
								ManageWindow.getManageWindow().setNetLoad(true);
								NetSystem.getInstance().sendReplyPacket_system_xyzhuanpan(2, (byte)0);
							}
						});
					}		
				}
			}
		});
	}
    
    /**
     * Stores the server's list as the shared queue. A non-empty list is only stored here and is
     * played later by setRoleData; an empty one clears all eight sectors, the tally and the cost
     * display, then restores the operate button.
     */
    public void updateRewardIndex(List<NetSystem.UST_VALUELIST_SYSTEM_XYZHUANPAN> valueList)
    {
    	FortuneWhealWindow.valueList = valueList;
    	if(FortuneWhealWindow.valueList.size() <= 0)
    	{
    		for(int i = 0; i < iRewardState.length; i++)
        	{
        		iRewardState[i] = 0;
        	}
        	idxReward  = 0;
        	updateBoxList();
        	updateRewardList();
        	bStart = false;
        	if(bGetReward != null)
        	{
        		bGetReward.setButtonBack("unfortunegetreward");
        	}
        	if(tlAddCountGold != null)
        	{
        		tlAddCountGold.setVisiable(false);
        	}
        	if(bAddCountGoldIcon != null)
        	{
        		if(bAddCountGoldIcon.getFocus())
        		{
        			bAddCountGoldIcon.setFocus(false);        	
        		}
        	}
        	if(bOperate != null)
        	{
        		if(bRewardBgList != null && idxReward < bRewardBgList.length)
    	        {
        			if(count > 0)
        			{
        				if(valueList == null || valueList.size() <= 0)
        				{
        					bOperate.setButtonBack("operatewheel");
        				}
        			}
        			else
        			{
        				//次数用完，显示重置
        				bOperate.setButtonBack("fortunereset");
        			}
    	        }
    	        else
    	        {
    	        	bOperate.setButtonBack("unoperatewheel");
    	        }    		
        	}
    	}
    }
    
    /**
     * Takes the next queued sector and sets a steady slowdown that covers fLen more degrees before
     * stopping. The target angle is idxEnd * 45, and fLen adds one full turn to the forward
     * distance. At speed v the stop takes step = 2 * fLen / v frames, since the distance under
     * even slowdown is v * step / 2. Example: fRotate 100, idxEnd 3, v 45 gives fLen = 135 - 100 +
     * 360 = 395, step ≈ 17.6 and a reduce of ≈ 2.56 per frame.
     */
    private void setRoleData() 
    {
    	if(valueList != null && valueList.size() > 0)
        {
    		idxEnd = valueList.get(0).zindex;
    		System.out.println("idxEnd = " + idxEnd);
    		
    		
    		// Dropping the head means each result is played once.
    		valueList.remove(0);
        	//角度转换成我们静态的角度， 并且计算静态角度的值
        	float fEndRotate = idxEnd * 45;
        	float fLen;
        	// A target behind the current angle wraps forward. For example, fRotate 300 and a
        	// target of 90 give 360 - 300 + 90 + 360 = 510.
        	if((fEndRotate - fRotate) < 0)
        	{
        		fLen = 360 - fRotate + fEndRotate + 360;
        	}
        	else
        	{
        		fLen = fEndRotate - fRotate + 360;
        	}
        	float step = 2 * fLen / fRotateSpeed;
        	fRotateReduceSpeed = fRotateSpeed / step;
        	bRecMessage = true;
        }
	}
    
    /**
     * Close button, shown with a separate pressed image; clicking it runs close().
     */
    private void closeButton(int iX, int iY) 
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			public void buttonOnClickAction(int buttonID, String strData)
			{
				close();
			}
		});
	}
    
	public void setListener() 
	{
				
	}
    
    /**
     * Draws the wheel image rotated by fRotate around (640, 378) between save and restore, so the
     * rotation does not affect later drawing; the flying box is drawn on top.
     */
    public boolean paint(Canvas canvas)
    {
    	int iX = 620;
		int iY = 365;
    	if(bRule != null)
		{
			canvas.save();
			canvas.rotate(fRotate,640, 378);
			canvas.drawBitmap(bRule, iX, iY, DrawBase.sPaint);
			canvas.restore();
		}
    	if(boxAni != null)
    	{
    		boxAni.drawBox(canvas);
    	}
        return true;
    }

    
    public void update()
    {
        super.update();
        if(bStart)
        {
        	fRotate += fRotateSpeed;
        	fRotate %= 360;
        	// From frame 24 on, each frame polls for a queued result until one sets a non-zero
        	// deceleration. If none ever arrives, the wheel keeps turning at full speed.
        	if(iStep >= 24 && fRotateReduceSpeed == 0.0F)
        	{
        		if(fRotateReduceSpeed == 0.0F)
        		{
        			setRoleData();
        		}
        	}
            fRotateSpeed -= fRotateReduceSpeed;
        	iStep++;
        	// The wheel counts as stopped once its speed falls below one degree per frame.
        	if(fRotateSpeed < 1)
        	{
        		bStart = false;
        		bRecMessage = false;
        		// Maps the angle to a sector: fRotate 200 gives (int)(1600 / 360) = 4. The clamp
        		// turns 8 into 7 for an angle that computes to a full 360.
        		int idx = (int)(fRotate * 8 / 360);
        		if(idx == bBox.length)
        		{
        			idx = bBox.length - 1;
        		}
        		if(idx >= 0 && idx < bBox.length)
        		{
        			if(bBox[idx] != null)
        			{
        				bBox[idx].setButtonBack("unrewardbox");
        			}
        		}
        		
        		// A newly won sector sends a box flying to tally slot idxReward; an already-won
        		// one only re-enables the claim and spin buttons.
        		if(iRewardState[idx] == 0)
        		{
        			iRewardState[idx] = 1 - iRewardState[idx];
                    boxAni = new BoxRewardAni(bBox[idx].getLocationX(), bBox[idx].getLocationY(), 
                    		bRewardBgList[idxReward].getLocationX(), bRewardBgList[idxReward].getLocationY());
        		}
        		else
        		{
        			bGetReward.setButtonBack("fortunegetreward");
        			if(idxReward < bRewardBgList.length)
        	        {
        				bOperate.setButtonBack("operatewheel");
        	        }
        		}
        	}
        }
        // When the flight ends, the slot is filled, the continue cost and its icon are shown, and
        // idxReward advances; a full tally disables the spin button.
        if(boxAni != null)
        {
        	if(boxAni.checkSpriteDone())
        	{
        		//将框显示出来
        		boxAni = null;
        		if(idxReward < bRewardBgList.length)
        		{
        			bRewardBgList[idxReward].setButtonBack("rewardboxbg");
        			bRewardBoxList[idxReward].setButtonBack("lbox");
        			if(tlAddCountGold != null)
        			{
        				tlAddCountGold.setLabelText(gold_jixu + "");	
                 	   	tlAddCountGold.setVisiable(true);
        			}        			
	                if(bAddCountGoldIcon != null)
	            	{
	            		if(!bAddCountGoldIcon.getFocus())
	            		{
	            			bAddCountGoldIcon.setFocus(true);        	
	            		}
	            	}
        			idxReward++;
        		}
        		else
        		{
        			bOperate.setButtonBack("unoperatewheel");
        		}
        		// More queued results start the next spin at once without a click; otherwise the
        		// claim button is lit and, if slots remain, the spin button too.
        		if(valueList.size() > 0)
        		{
        			bStart = true;
                	iStep = 0;
                	bRecMessage = true;
                	fRotateSpeed = 45;
                	fRotateReduceSpeed = 0;
        		}
        		else
                {
                	bGetReward.setButtonBack("fortunegetreward");
                   	if(idxReward < bRewardBgList.length)
                   	{
                   		bOperate.setButtonBack("operatewheel");
                   	}                   	
                }
        		iStep = 0;
        	}
        }
    }

    
    public void onTouch(MotionEvent motionEvent)
    {
        super.onTouch(motionEvent);
    }

    
    public void onClick()
    {
    }

    
    /**
     * Reports nothing to preload; the wheel bitmap is created in the constructor.
     */
    public int getResourceCount()
    {
		return 0;
    }

    
    public boolean loadResource(int iProgress)
    {
		return false;
    }

    
    /**
     * Touch handlers pass each event to ParentWindow and report it as handled by returning true.
     */
    public boolean onTouchEventDown(MotionEvent motionEvent, float x, float y)
    {
        super.onTouchEventDown(motionEvent, x, y);
        return true;
    }

    
    public boolean onTouchEventMove(MotionEvent motionEvent, float x, float y)
    {
        super.onTouchEventMove(motionEvent, x, y);
        return true;
    }

    
    public boolean onTouchEventPointerDown(MotionEvent motionEvent, float x, float y)
    {
        super.onTouchEventPointerDown(motionEvent, x, y);
        return true;
    }

    
    public boolean onTouchEventUp(MotionEvent motionEvent, float x, float y)
    {
        super.onTouchEventUp(motionEvent, x, y);
        return true;
    }

 
    public void ready()
    {
        setCurrentFrameShowWindow(true);
    }

    
    /**
     * If a result was taken but its spin had not finished, that sector is marked won now so the
     * next window shows it; any results still queued are applied by the constructor. The wheel
     * bitmap is recycled only when immutable, and the window is then removed.
     */
    public void close()
    {    	
		if(bRecMessage)
		{
			iRewardState[idxEnd - 1] = 1;
		}
		if(bRule != null)
		{
			if(!bRule.isMutable())
			{
				bRule.recycle();
				bRule = null;
			}				
		}
    	Windows.getInstance().removeWindows(windowID);
    }
    
   
    public void hideWindow()
    {
    }
    
    public void showWindow() 
	{
    	super.showWindow();	    
	}
}
