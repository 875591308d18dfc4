/*
 * Shows a six-slot panel whose slots are filled from Param.getInstance().liudaoList, with a
 * per-slot button that sends a NetSocial request. The constructor builds the background, the slot
 * buttons and labels, a help button and a description label, then calls updateImmortal. That call
 * must come after those components exist, because it indexes the arrays and writes to tlRuption.
 * The static fields selfIsJoin, money and strDes are shared by every instance and read at
 * construction, on each updateImmortal call and on clicks, so they must be set before the window
 * is built or refreshed. Each of the three request paths also sets ManageWindow's net-load flag.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ImmortalWindow extends ParentWindow{

	/**
	 * Icon buttons, one per slot; updateImmortal sets their background from the slot's icon number
	 * or clears it.
	 */
	private Button[] bImmortalButtonList = new Button[6];
	/**
	 * Action buttons, one per slot; their skin depends on selfIsJoin, and their focus is toggled
	 * by whether the slot has an icon.
	 */
	private Button[] bImmortalOperateList = new Button[6];
    private Button bStartImmortal;
    private TextLabel[] tlName = new TextLabel[6];

    /**
     * Static, so a value written for one window is seen by any later instance; updateImmortal and
     * the click handlers read selfIsJoin, money and strDes each time rather than caching them.
     */
    public static int level;
    public static int money;
    public static int shengwang;
    public static int selfIsJoin;
    /**
     * Slot index of the last clicked action button; the confirmation dialog's listener reads this
     * field when the user confirms, not a copy taken when the dialog opened.
     */
    public int idxImmortal;
    public static String strDes;
    private TextLabel tlRuption;
	public ImmortalWindow(int iWindowID) 
	{
		super(iWindowID);
	
		addComponentUI(new BackGround("immortalbg", AnimationConfig.IMMORTAL_BG_PNG, 0, 0));
		addImmortalButton();
		callFactionButton(707, 355);
		tlRuption=new TextLabel(strDes, 450, 220, 640 , 80,
				-1, 20, 5);
		addComponentUI(tlRuption);
		// Runs after addImmortalButton and after tlRuption is created, so every array element and
		// the description label exist when it first fills them.
		updateImmortal();
		
		
		
		closeButton(1118, 14);
		
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();	
		bFullScreen = false;
	}

	/**
	 * Lays out six columns 157 pixels apart starting at x=175; for i=2, the action button sits at
	 * (489, 595), the icon button at (499, 480) and the name label at (549, 595).
	 */
	private void addImmortalButton()
	{
		int iX = 175;
		int iY = 595;
		int iW = 157;
		for(int i = 0; i < bImmortalButtonList.length; i++)
		{
			bImmortalButtonList[i] = new Button();
			bImmortalButtonList[i].setScale(false);
			bImmortalButtonList[i].setLocation(new Vec2(i * iW + iX + 10 , 480));
			// The slot index travels as string data so that one listener shape can recover which
			// slot was clicked.
			bImmortalButtonList[i].setData("" + i);
			addComponentUI(bImmortalButtonList[i]);
			
			bImmortalOperateList[i] = new Button();
			bImmortalOperateList[i].setLocation(new Vec2(i * iW + iX , iY));
			bImmortalOperateList[i].setData("" + i);
			addComponentUI(bImmortalOperateList[i]);
			bImmortalOperateList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Parses the index back from the button's data string; "3" gives slot 3.
					idxImmortal = Integer.parseInt(strData);
					
					if(idxImmortal < bImmortalOperateList.length)
					{
						// With selfIsJoin 0, the request is sent at once; with any other value,
						// the user first confirms a dialog that quotes the current money value.
						if(selfIsJoin == 0)	
						{
							NetSocial.getInstance().sendReplyPacket_social_liudao(idxImmortal,(byte)0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}else
						{				
							
							PopDialog.showDialog("邀请盟友一起降魔，消耗"+ money +"元宝，是否继续？").addOnClickListener(new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
								// Sends the alternate request for the slot stored in idxImmortal,
								// with the same net-load flag as the direct path.
								NetSocial.getInstance().sendReplyPacket_social_liudaozhaohuan(idxImmortal,(byte)0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
						}
					}
				}
			});
			
			tlName[i] = new TextLabel(null, i * iW + iX+60, iY, 200, 90, -1,
					24, 17);
			addComponentUI(tlName[i]);
		}
	}
	
	/**
	 * Adds the single help button at the given position; a click sets the net-load flag and then
	 * sends sendReplyPacket_social_liudaohelp.
	 */
	private void callFactionButton(final int iX , final int iY)
	{
		bStartImmortal = new Button();
		bStartImmortal.setScale(false);
		bStartImmortal.setButtonBack("immortaloperate1");
		bStartImmortal.setButtonPressedEffect("immortaloperate2");
		bStartImmortal.setLocation(new Vec2(iX, iY));
		addComponentUI(bStartImmortal);
		bStartImmortal.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
					ManageWindow.getManageWindow().setNetLoad(true);
				   NetSocial.getInstance().sendReplyPacket_social_liudaohelp((byte) 0);
			}
		});
	}
	
	/**
	 * Refreshes skins, names, icons and the description from the shared static state and Param's
	 * list; it can be called again whenever that data changes.
	 */
	public void updateImmortal(){
		
		// The skin pair chosen here matches the click branch: the immortaloperate skins for the
		// direct-send path, the peachcall skins for the dialog path.
		if(selfIsJoin == 0){
				for(int i = 0; i < bImmortalButtonList.length; i++)
				{
					bImmortalOperateList[i].setButtonBack("immortaloperate3");
					bImmortalOperateList[i].setButtonPressedEffect("immortaloperate4");

				}
				
		}else{
			for(int i = 0; i < bImmortalButtonList.length; i++)
			{
				bImmortalOperateList[i].setButtonBack("peachcall1");
				bImmortalOperateList[i].setButtonPressedEffect("peachcall2");

			}
			
		}
		
		for(int i=0;i<bImmortalButtonList.length ;i++){
			
			// Slots past the end of the list, or every slot when the list is null, fall to the
			// else branch: the icon is cleared and the name is hidden, while the action button's
			// focus is left unchanged.
			if(Param.getInstance().liudaoList != null &&
					Param.getInstance().liudaoList.size() > i ){
				
				// Any visibility set here is overwritten below, depending on whether the entry and
				// its name are non-null.
				tlName[i].setVisiable(true);
				NetSocial.UST_LIUDAOLIST_SOCIAL_LIUDAO LIUDAO = Param.getInstance().liudaoList.get(i);
				if(LIUDAO != null){	
					if(LIUDAO.name != null){
						tlName[i].setVisiable(true);
						tlName[i].setLabelText(LIUDAO.name);
					}else{
					
						tlName[i].setVisiable(false);
					}				

					// An icon above zero becomes the icon button's background key, so icon 12
					// gives "12", and the action button loses focus; zero or below clears the icon
					// and restores focus.
					if(LIUDAO.icon > 0){
						bImmortalOperateList[i].setFocus(false);
						bImmortalButtonList[i].setButtonBack(""+LIUDAO.icon);
					}else{
						bImmortalButtonList[i].setButtonBackNull();
						bImmortalOperateList[i].setFocus(true);
					}
				}else{				
					tlName[i].setVisiable(false);
					bImmortalButtonList[i].setButtonBackNull();
					bImmortalOperateList[i].setFocus(true);
				}
					 
			}else{					
				bImmortalButtonList[i].setButtonBackNull();		
				tlName[i].setVisiable(false);
			}
			
		}
		// Guards the one call made during construction, so that strDes is copied into the label on
		// each refresh.
		if(tlRuption != null){
			
			tlRuption.setLabelText(strDes);
		}
		
	}
	
	/**
	 * Builds a close button whose click calls close(), which removes this window by its ID.
	 */
	private void closeButton(int iX, int iY)
	{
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
	
	/**
	 * @brief 设置事件监听器
	 */
	public void setListener()
	{
	}
	
	/**
	 * @brief 关闭本窗口，并且和Windows的id对应
	 */
	@Override
	public void close()
	{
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
	public boolean loadResource(int iType) {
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

	@Override
	public boolean onTouchEventDown(MotionEvent e, float px, float py) {
		// After the base class handles the event, each touch handler returns true whatever the
		// base call returned.
		super.onTouchEventDown(e, px, py);
		
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float px, float py) {
		super.onTouchEventMove(e, px, py);
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float px, float py) {
		super.onTouchEventPointerDown(e, px, py);
		
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent e, float px, float py) {
		super.onTouchEventUp(e, px, py);
		
		return true;
	}

	@Override
	public void update() 
	{
		super.update();
	}
}
