/*
 * Draws an animated button on a Canvas: a background bitmap at its location plus a sliding offset,
 * an optional animated icon sprite, a number badge, a centered label and a skill cooldown overlay.
 * update() must run each frame to advance the slide offset and the icon animation. draw() paints
 * nothing unless the widget has focus. A touch down marks the button pressed when it lands in
 * either the background rectangle or the separate back area. A touch up fires the listener with
 * code 1 and the data string only if the button was pressed and the release lands in the back
 * area.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.SkillEffect;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

/** 带动画的Button **/
public class AniButton extends CustomUI {
	/** 按钮方块*/
	private Bitmap buttonBack;
	/** 按钮坐标点 */
	private Vec2 location;
	/** 按钮的宽  */
	private float buttonBack_Width;
	/** 按钮的高 */
	private float buttonBack_Height;
	/** 按钮是否被按下 */ 
	private boolean bPressed;
	/** 按钮移动事件 */
	private boolean bMove;
	/** 按钮监听事件  */
	private ButtonListener listener;
	/** 按钮icon */
	private QSprite icon;
	/** 按钮上的文字 */
	private String btnText;
	/**
	 * Passed to the listener's buttonOnClickAction together with code 1 when a click completes in
	 * onTouchEventUp.
	 */
	private String strData;
	/** 画笔 */
	private Paint paint;
	/** 按钮上文字的宽度 */
	private int iTextWidth;
	/**
	 * Text size for both the label and the number badge; defaults to 20.
	 */
	private int textSize = 20;
	/**
	 * Label color. Zero means the label is drawn white; any other value is used as the color, and
	 * the label baseline moves up 2 pixels.
	 */
	private int iColor;
	private int IconID;
	/**
	 * Badge number, drawn only when greater than 0.
	 */
	private int iNum;
	public int defaultRow;
	public int row;
	private boolean moveLR;
	/**
	 * The offsets are added to the x and y of the background, badge and label, but not to the icon
	 * or the cooldown overlay.
	 */
	private int moveX = 0;
	private int MoveY = 0;
	/**
	 * Back area set by setBackArea. A touch down may hit it or the background rectangle, but a
	 * click requires the release to land in it.
	 */
	private int iX;
	private int iY;
	private int iW;
	private int iH;
	/**
	 * When true, drawSelf draws the last frame of animation 0 instead of playing the animation.
	 */
	private boolean bDrawLastFrame;
	// 按下时的按钮图片
	private Bitmap bPressedEffect;
	/**
	 * Icon size. update() uses it as the fallback layout size, and drawSelf uses it to size the
	 * cooldown overlay.
	 */
	private float icon_width;
	private float icon_heigh;
	private boolean moveUD;
	
	private SkillEffect skillEffect;
	
	/**
	 * Only this constructor calls setFocus(true); the title constructor leaves focus unchanged.
	 */
	public AniButton() {
		paint = new Paint();
		setFocus(true);
	}

	/**
	 * The Paint is created first because setBtnText measures with it; the width it gets uses the
	 * Paint's default text size, not textSize.
	 */
	public AniButton(String title){
		paint = new Paint();
		setBtnText(title);
	}
	
	public boolean isMoveLR() {
		return moveLR;
	}

	/**
	 * Each call flips the slide direction rather than setting it.
	 */
	public void setMoveLR() {
		this.moveLR = !moveLR;
	}
	
	public void setNum(int iNum){
		this.iNum = iNum;
	}
	
	public int getNum(){
		return iNum;
	}
	
	public void setDrawLastFrame(boolean bDraw){
		this.bDrawLastFrame = bDraw;
	}
	
	public boolean getDrawLastFrame(){
		return this.bDrawLastFrame;
	}
	
	public boolean isMoveUD() {
		return moveUD;
	}

	public void setColor(int color){
		this.iColor = color;
	}
	
	public int getColor(){
		return this.iColor;
	}
	
	public void setMoveUD() {
		this.moveUD = !moveUD;
	}

	public int getBgImgID() {
		return IconID;
	}

	public void setBgImgID(int iconId) {
		IconID = iconId;
	}

	public SkillEffect getSkillEffect() {
		return skillEffect;
	}

	public void setSkillEffect(SkillEffect skillEffect) {
		this.skillEffect = skillEffect;
	}

	@Override
	public void draw(Canvas canvas) {
		if(!getFocus()){
			return;
		}
		super.draw(canvas);
		drawSelf(canvas);
	}
	
	/**
	 * 按下事件
	 * */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		// The base result is kept so it passes through unchanged when the button is unfocused or
		// missed.
		boolean flag = super.onTouchEventDown(event, x, y);
		if(!getFocus()){
			return flag;
		}
		// A button with no location can never be pressed.
		if(location != null && (Common.IsPointerDown(x, y, location.x, location.y, buttonBack_Width, buttonBack_Height)
				|| Common.IsPointerDown(x, y, iX, iY, iW, iH))){
			bPressed = true;
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 拖动事件
	 * */
	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		boolean flag = super.onTouchEventMove(event, x, y);
		if(!getFocus()){
			return flag;
		}
		// bMove is set only when a listener exists and the point is inside the background
		// rectangle.
		if(location != null && listener != null
				&& Common.IsPointerDown(x, y, location.x, location.y, buttonBack_Width, buttonBack_Height)){
			bMove = true;
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 抬起事件
	 * */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean flag = super.onTouchEventUp(event, x, y);
		if(!getFocus()){
			return flag;
		}

		// A release inside the background rectangle but outside the back area does not count as a
		// click.
		if(location != null && Common.IsPointerDown(x, y, iX, iY, iW, iH) && bPressed){
			if(listener != null){
				listener.buttonOnClickAction(1, strData);
			}
			flag = true;
		}
		// The pressed state is cleared on every release, so a press that ends off the back area is
		// dropped.
		bPressed = false;
		if(getFocus()){
			bMove = false;
		}
		
		return flag;
	}

	@Override
	public void close() {
		// The icon sprite is released, while the background and pressed bitmaps are only
		// dereferenced, not recycled.
		if (icon != null) {
			icon.releaseMemory();
			icon = null;
		}
		if(buttonBack != null && !buttonBack.isRecycled()){
			buttonBack = null;
		}
		if(bPressedEffect != null && !bPressedEffect.isRecycled()){
			bPressedEffect = null;
		}
	}

	public void setBackArea(int x,int y,int w,int h){
		this.iX = x;
		this.iY = y;
		this.iW = w;
		this.iH = h;
	}
	
	@Override
	public void update() {
		// With no background bitmap and no width set, the icon size becomes the layout size.
		if(buttonBack == null && buttonBack_Width <= 0){
			buttonBack_Width = icon_width;
			buttonBack_Height = icon_heigh;
		}
		
		// moveX slides toward buttonBack width × 4 while moveLR is set, and back to 0 otherwise,
		// stepping 8 scaled pixels per update. The cap reads the layout width, which falls back
		// to the icon size when no background bitmap is set.
		if(moveLR){
			// The compound assignment truncates to int. For example, a ratio of 1.25 adds 10 per
			// update, so a width of 50 reaches its cap of 200 after 20 updates.
			moveX += 8 * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
			if(moveX >= buttonBack_Width * 4){
				moveX = (int) (buttonBack_Width * 4);
			}
		}else{
			moveX -= 8 * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
			if(moveX <= 0){
				moveX = 0;
			}
		}
		
		
		if (icon != null) {
			icon.update();
		}
	}
	
	public Vec2 getLocation() {
		return location;
	}
	
	@Override
	public int getLocationX(){
		// Requires setLocation first; a null location throws NullPointerException here.
		return (int)location.x;
	}
	
	@Override
	public int getLocationY(){
		return (int)location.y;
	}

	public void setLocation(Vec2 location) {
		this.location = location;
	}
	
	public void setData(String strData){
		this.strData = strData;
	}
	
	public String getData(){
		return strData;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public String getBtnText() {
		return btnText;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
		if(btnText != null){
			// The width is measured at the Paint's current text size; drawSelf measures again
			// after applying textSize.
			iTextWidth = (int) paint.measureText(btnText);
		}
	}
	
	public void setBtnText(String btnText, int textSize) {
		this.btnText = btnText;
		if(btnText != null){
			iTextWidth = (int) paint.measureText(btnText);
		}
		// textSize is assigned after the measurement, so iTextWidth reflects the previous Paint
		// size.
		this.textSize = textSize;
	}
	
	public void setTextSize(int iTextSize){
		this.textSize = iTextSize;
	}

	public QSprite getIcon() {
		return icon;
	}
	
	public void setOffsetLoop(int iLoopCount){
		if (icon != null) {
			// The loop offset is applied and then the sprite restarts at animation 0.
			icon.setLoopOffset(iLoopCount);
			icon.setAnimation(0);
		}
	}
	public void setIcon(int iID){
		// Ids of 0 or below clear the icon. A positive id is used both as the animation name and
		// as the only image name, loaded from "soulicon".
		if (iID > 0) {
			String[] CONTACT_BG1_PNG = { iID + "" };
			icon = ResourcesPool.CreatQsprite(5, iID + "", CONTACT_BG1_PNG, "soulicon");
			icon.setAnimation(0);
		}
		else {
			icon = null;
		}
		
	}
	
	public void setAniIndex(int iIndex){
		if (icon != null) {
			icon.setAnimation(iIndex);
		}
	}
	
	public void setIcon(String strAnu,String[] strPng, String strPath) {
		// The old sprite is released before it is replaced; the bitmap-array overload below
		// replaces it without releasing it.
		if (icon != null) {
			icon.releaseMemory();
		}
		icon = ResourcesPool.CreatQsprite(5, strAnu, strPng, strPath);
		icon.setAnimation(0);
	}
	
	public void setIcon(String strAnu,String[] strPng, String strPath,Bitmap[] imgList){
		icon = ResourcesPool.CreatQsprite(5, strAnu, strPng,imgList, strPath);
		icon.setAnimation(0);
	}
	
	public Bitmap getButtonBack() {
		return buttonBack;
	}
	
	public void setButtonBackNull() {
		buttonBack=null;
	}
	
	public void setButtonBack(Bitmap buttonBack) {
		this.buttonBack = buttonBack;
		// The size is read unconditionally, so a null bitmap throws here. The path overload keeps
		// the old size when loading returns null.
		this.buttonBack_Width = this.buttonBack.getWidth();
		this.buttonBack_Height = this.buttonBack.getHeight();
	}

	public void setButtonBack(String strPath) {
		buttonBack = ResourcesPool.CreatBitmap(2, strPath, "ui_menu");
		if (buttonBack != null) {
			this.buttonBack_Width = this.buttonBack.getWidth();
			this.buttonBack_Height = this.buttonBack.getHeight();
		}
	}
	
	public float getWidth() {
		return buttonBack_Width;
	}

	public float getHeight() {
		return buttonBack_Height;
	}

	public ButtonListener getListener() {
		return listener;
	}
	
	public void addOnClickListener(ButtonListener listener){
		this.listener = listener;
	}
	
	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}
	
	public void setDefaultRow(int iIndex){
		defaultRow = iIndex;
	}
	
	public void drawSelf(Canvas canvas){
		// While pressed, the pressed bitmap takes priority over the background.
		if (bPressed && bPressedEffect != null ) {
			canvas.drawBitmap(bPressedEffect, location.x + moveX, location.y + MoveY, paint);
		}
		else if(buttonBack != null){
			canvas.drawBitmap(buttonBack, location.x + moveX, location.y + MoveY, paint);
		}
		if (icon != null && location != null) {
			if (bDrawLastFrame) {
				canvas.save();
				icon.drawAnimationFrame(canvas, 0, icon.getFrameCount() -1, location.x,location.y);
				canvas.restore();
			}else {
				icon.drawAnimation(canvas, location.x, location.y);
			}
			
		}
		
		// The badge's right edge aligns with the background's right edge, and its baseline sits 20
		// above the bottom. For example, x 100, width 80 and string width 16 give 164.
		if(iNum > 0){
			paint.setColor(0xff000000);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			String strNum = iNum + "";
			DrawBase.drawText(canvas,strNum, 
					(location.x + moveX + buttonBack_Width - DrawBase.getStringWidth(strNum)), 
					(location.y + MoveY + buttonBack_Height - 20),
					textSize,0xffffffff, 5, true);
		}
		if (btnText != null) {
			paint.setColor(0xff000000);
			paint.setTextSize(textSize);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth( 2);
			if(iColor != 0){
				// Centering halves the leftover space. For example, a width of 120 and a text
				// width of 60 give +30, and a height of 60 with a textSize of 20 gives a baseline
				// at +40, or +38 when colored.
				DrawBase.drawText(canvas, btnText, location.x + moveX + ((int) (buttonBack_Width - paint.measureText(btnText)) >> 1), 
						location.y + MoveY + ((((int) buttonBack_Height + textSize) >> 1) - 2),
						textSize, iColor, true, 36, true);
			}else{
				DrawBase.drawText(canvas, btnText, location.x + moveX + ((int) (buttonBack_Width - paint.measureText(btnText)) >> 1), 
						location.y + MoveY + ( ((int) buttonBack_Height + textSize) >> 1),
						textSize, 0xffffffff, true, 36, true);
			}
		}
		//释放魂技能CD显示
		if(getSkillEffect()!=null &&getSkillEffect().CDTime!=null){
			float CDTimeMax=getSkillEffect().getMagicCd();
			float cdReminningTime=getSkillEffect().CDTime.getSurplusMillis();
			
			// The overlay height scales the icon height by the remaining share of the cooldown.
			// For example, an icon height of 64 with 1500 of 3000 ms remaining gives 32.
			float cdTimeHeigh=icon_heigh*cdReminningTime/CDTimeMax;
			
			// The overlay box pads the icon by 3 px on each side and 4 px top and bottom, centered
			// on the background and ignoring moveX.
			float cd_x=location.x+(buttonBack_Width/2)-(icon_width/2)-3;
			float cd_y=location.y +(buttonBack_Height/2)-(icon_heigh/2)-4;
			float cd_width=icon_width+6;
			float cd_heigh=icon_heigh+8;
			
			canvas.save();
			paint.setColor(0xff646464); 
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(200);
			// The bottom simplifies to cd_y plus cdTimeHeigh, so the top edge stays fixed and the
			// box shrinks upward as the cooldown runs out.
			canvas.drawRect(cd_x, cd_y, cd_x+cd_width, cd_y+cd_heigh-(cd_heigh-cdTimeHeigh), paint);
			canvas.restore();	
		}
	}
	@Override
	public void release() {
		if (icon != null) {
			icon.releaseMemory();
		}
	}

	@Override
	public void reload() {
		if (icon != null) {
			icon.reloadBitMap();
		}
	}

}
