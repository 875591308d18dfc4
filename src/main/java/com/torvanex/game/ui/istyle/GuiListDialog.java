/*
 * Shows a dialog box with a centred title and a vertically stacked list of tip entries, with a
 * close area in the top-right corner. The constructor gives each entry its own bitmap and canvas
 * and loads sprites for entries with positive ids, then lays out the background, view and close
 * rectangles from the screen size. On each draw, every entry that has an item sprite is redrawn
 * into its buffer, and the buffers are drawn in rows 80 px apart inside the clipped view.
 * Releasing a touch less than 10 px from where it went down inside the close rectangle calls the
 * button listener with id 0.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.List;

/**
 * 用于显示任务与通知
 */
public class GuiListDialog extends CustomUIForMove {
	public static int TypeQSprite=0;
	/**
	 * One 655 x 70 bitmap and canvas per entry, indexed the same as infoList.
	 */
	private Bitmap[] bitmapBuffer = null;
	private Canvas[] bufferCavnas = null;
	private float menuMove = 0f;
	private float menuTempMove = 0f;	// 平移位置
	GuiButtonListListener selectListener;	// 点击监听器
	ButtonListener btnListener;
	private float saveDownX;
	private float saveDownY;
	private RectF bgRectf,showRectF,closeRectF;		// 矩形
	List<NetSystem.UST_TIPINFOLIST_SYSTEM_TIP> infoList;
	private int typeDialog;

	private	QSprite bgSprite;	//背景
	private	QSprite bgFrame;
	private	QSprite[] npcSprite;
	private	QSprite[] itemQSprite;
	
	private int selectItemIndex;
	private int bgWidth,bgHeight;	//背景宽度，背景高度
	private int itemWidth,itemHeight;	//项宽度，项高度
	String strTitle;
	//构造体
	public GuiListDialog(List<NetSystem.UST_TIPINFOLIST_SYSTEM_TIP> showInfo,int type){
		typeDialog=type;
		infoList=showInfo;
		if(bgSprite==null){
			bgSprite=ResourcesPool.CreatQsprite( 5,"bg_upgrade", 
					AnimationConfig.UPGRADEBG_PNG_ARRAY,"ui_menu");
			bgSprite.setAnimation(0);
		}
		if (bgFrame==null) {
			bgFrame=ResourcesPool.CreatQsprite( 5,"updateframe", 
					AnimationConfig.WHITEFRAME_PNG_ARRAY,"ui_menu");
			bgFrame.setAnimation(0);
		}
		bgWidth=555;
		bgHeight=280;
		
		itemWidth=655;
		itemHeight=70;
		//有数据时才对数据进行设置
		if(showInfo!=null){
			int size = showInfo.size();
			bitmapBuffer = new Bitmap[size];
			bufferCavnas = new Canvas[size];
			npcSprite=new QSprite[size];
			itemQSprite=new QSprite[size];
			for (int i = 0; i < size; i++) {
				bitmapBuffer[i] = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.ARGB_4444);
				bufferCavnas[i] = new Canvas(bitmapBuffer[i]);
				
				if(i==0){
					// The dialog title comes only from the first entry.
					strTitle=showInfo.get(0).tipTitle;
				}
				//添加人物头像
				if(showInfo.get(i).npcanuID>0){
					npcSprite[i]=ResourcesPool.CreatQsprite( 5,showInfo.get(i).npcanuID+"", 
							getPngID(showInfo.get(i).npcpngID), "ui_menu");
					npcSprite[i].setAnimation(0);
				}
				if (showInfo.get(i).tipanuID>0) {
					itemQSprite[i]=ResourcesPool.CreatQsprite( 5,showInfo.get(i).tipanuID+"", 
							getPngID(showInfo.get(i).tippngID), "ui_menu");
					itemQSprite[i].setAnimation(0);
				}
				
			}
		}
		int dataLeng = infoList != null ? infoList.size() : 0;
		// Content height matches the row spacing of itemHeight+10 used when drawing.
		setMyRect(0, 0, itemWidth, dataLeng*(itemHeight+10), true);
		setLayoutParam();
	}
	
	private void setLayoutParam(){
		//背景矩形
		float Dleft = (VariableUtil.screenWidth - bgWidth)>>1;
		float DTop = ((VariableUtil.screenHeight - bgHeight)>>1)-20;
		bgRectf = new RectF(Dleft,DTop,Dleft+bgWidth,DTop+bgHeight);
		// The list view is 100 px wider than the background, extending 50 px past each side, and
		// starts 100 px below its top.
		showRectF=new RectF(bgRectf.left+(bgRectf.width()-itemWidth)/2,bgRectf.top+100,
			bgRectf.right-(bgRectf.width()-itemWidth)/2,bgRectf.bottom+10);
		//关闭按钮矩形
		closeRectF = new RectF(bgRectf.right-50,bgRectf.top,bgRectf.right,bgRectf.top+50);
		setLocationXY(bgRectf.left, showRectF.top);
		setmMode(1);
		setVisible(true);
		setDirXY(1);
		setEyeRect(showRectF);
	}

	private String[] getPngID(String pngID){
		// A comma-separated id is split into several image names; otherwise a single-name array is
		// returned.
		if(pngID.indexOf(',')<0){
			return new String[]{pngID};
		}else{
			return Common.parseStringBySeparator(pngID, ',');
		}
	}
	
	public void draw(Canvas canvas) {
		if(bgSprite!=null){
			bgSprite.drawAnimation(canvas, bgRectf.left-30, bgRectf.top);
		}
		if(strTitle!=null){
			DrawBase.setTextSize(25);
			float textStartX=bgRectf.left+(bgRectf.width()-DrawBase.stringWidth(strTitle))/2;
			DrawBase.drawText(canvas, strTitle, textStartX, bgRectf.top+60, 25, -1, true, 5, true);
		}
		canvas.save();
		canvas.clipRect(showRectF);
		if(infoList!=null){
			for (int i = 0; i < infoList.size(); i++) {
				drawItemList(canvas, i);
			}
		}
		canvas.restore();
	}
	
	private void drawItemList(Canvas canvas,int index){
		
		int offValue=10;
		float xoff=px+50;
		// Rows are 80 px apart: index 2 starts at py + menuMove + 160.
		float yoff=py+menuMove+(itemHeight+offValue)*index;
		// Only entries with an item sprite are redrawn into their buffer; the others show the
		// buffer as created.
		if(itemQSprite[index]!=null){
			bufferCavnas[index].save();
			// 白色框架
			bgFrame.drawAnimation(bufferCavnas[index], 0, 5);
			itemQSprite[index].drawAnimation(bufferCavnas[index], 20, 10);
			// Text starts 100 px in and is limited to 655 - 120 = 535 px wide and 60 px high.
			DrawBase.drawTextWordMove(bufferCavnas[index], infoList.get(index).tipContent, 100, 10,
					itemWidth-20-50-30-20 , itemHeight-offValue, -1, 20, 5, true);
			bufferCavnas[index].restore();
		}
		if(bitmapBuffer[index]!=null){
			// Subtracting 55 from px + 50 places the buffer at px - 5.
			DrawBase.drawBitmap(canvas, bitmapBuffer[index], (int)(xoff)-55, (int)(yoff), 20);
		}
	}
	
	public void setButtonListener (ButtonListener bl) {
		btnListener = bl;
	}
	
	public  boolean onTouchEventDown(MotionEvent event,float mouseX,float mouseY) {
		    	super.onTouchEventDown(event,mouseX,mouseY);
    	saveDownX = mouseX;
    	saveDownY = mouseY;
		menuTempMove = menuMove;	// 临时移动位置更新
		// Always returns true, so this dialog consumes every press.
		return true;
	}
	
	
	public boolean onTouchEventMove(MotionEvent event,float mouseX,float mouseY) {
    	boolean bReturn = super.onTouchEventMove(event,mouseX,mouseY);
		return bReturn;
	}
	
	public  boolean onTouchEventUp(MotionEvent event,float mouseX,float mouseY) {
		boolean bReturn = super.onTouchEventUp(event,mouseX,mouseY);
		
		// A release counts as a tap when the straight-line distance from the press is under 10 px.
		if(Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10f){
			if (closeRectF.contains(mouseX, mouseY) ) {
				if (btnListener != null) {
					btnListener.buttonOnClickAction(0, null);
				}
			}
		}
		return bReturn;
	}
	
	/**
	 * Releases every sprite and drops listeners, data and rectangles.
	 */
	public void close() {
		
		if (bgSprite!=null) {
			bgSprite.releaseMemory();
			bgSprite=null;
		}
		if(bgFrame!=null){
			bgFrame.releaseMemory();
			bgFrame=null;
		}
		if (itemQSprite!=null) {
			for (int i = 0; i < itemQSprite.length; i++) {
				if(itemQSprite[i]!=null){
					itemQSprite[i].releaseMemory();
					itemQSprite[i]=null;
				}
			}
		}
		itemQSprite=null;
		if (npcSprite!=null) {
			for (int i = 0; i < npcSprite.length; i++) {
				if(npcSprite[i]!=null){
					npcSprite[i].releaseMemory();
					npcSprite[i]=null;
				}
			}
		}
		npcSprite=null;
		selectListener=null;
		btnListener=null;
		
		infoList=null;
		bgRectf=null;
		showRectF=null;
		closeRectF=null;
	}
	
	/**
	 * Advances the item, npc and frame sprites each frame after the base class update.
	 */
	public void update(){
		super.update();
		//当不为null的时候进行更新
		if(itemQSprite!=null){
			for (int i = 0; i < itemQSprite.length; i++) {
				if(itemQSprite[i]!=null){
					itemQSprite[i].update();
				}
			}
		}
		if (npcSprite!=null) {
			for (int i = 0; i < npcSprite.length; i++) {
				if(npcSprite[i]!=null){
					npcSprite[i].update();
				}
			}
		}
		if (bgFrame!=null) {
			bgFrame.update();
		}
		
	}
}
