/*
 * A touchable button that draws a background bitmap, an optional pressed-state bitmap, a centered
 * icon, a count badge, a caption and a skill cooldown bar, and reports touches to one
 * ButtonListener. draw() renders only while the button has focus. It opens a canvas save that
 * drawSelf() closes, and it may first apply a Y-axis flip or a zoom-and-spin animation. A click
 * needs a down and an up both inside a hit box whose size comes from the background, the icon or
 * setBackArea. With bScale set, bitmaps are loaded pre-scaled and positions are multiplied by the
 * screen scale ratios.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.SkillEffect;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

public class Button extends CustomUI {

	/**
	 * Top-left of the button in unscaled coordinates; most drawing code reads it without a null
	 * check, so set it before the first draw.
	 */
	private Vec2 location ;
	private int IconID;
	private Paint paint;
	private Bitmap buttonBack;
	private Bitmap icon;
	private Bitmap bPressedEffect; // 被点击效果

	private String strButtonBack; // 背景文件路径
	private String strPressButtonBack; // 背景被点击文件路径
	private String strIcon; // Icon文件路径
	private String strPath; // 按钮文件路径
	public int row;
	public int defaultRow;

	/**
	 * Hit-box and layout size, taken from the background bitmap, else from the icon, or forced by
	 * setBackArea.
	 */
	private float buttonBack_Width;
	private float buttonBack_Height;

	private float icon_width;
	private float icon_heigh;

	private int textSize = 20;

	private ButtonListener listener;
	private int iNum;
	private boolean bScale;
	/**
	 * Zoom advances only on frames where VariableUtil.iRunCount is a multiple of this step, so a
	 * step of 2 halves the zoom speed.
	 */
	private int iStep = 1;
	private boolean bZoom ;
	/**
	 * Icon alpha for the fade-in, reset to 0 by setFadeOut(true).
	 */
	private int iAlpha = 0;
	/**
	 * Zoom scale; it defaults to 0 so a fill-out zoom grows from nothing, and setFillOut(false)
	 * sets it to 2.0 for a shrink-in.
	 */
	private float fScale; 
	private float fFillOut = 0.3f;
	private int iTextWidth;
	private boolean moveLR;
	public boolean  bMoveListiner = true;;
	private boolean moveUD;
	private boolean bMove;
	/**
	 * Slide offset added to x when drawing; update() moves it between 0 and four background
	 * widths.
	 */
	private int moveX; 
	private int MoveY;
	private int iColor;
	private boolean bFillOut	= true;
	private boolean bRotateY	= false;
	private boolean bRotate		= false;
	private String btnText; 
	private String strData; 
	public boolean bFadeOut;
	/**
	 * Set by a down inside the hit box and cleared on every up; it gates the click and selects the
	 * pressed bitmap.
	 */
	private boolean bPressed;
	private SkillEffect skillEffect;
	
	/**
	 * Builds the 3D Y-axis rotation matrix for the flip animation.
	 */
	private Camera camera;
	
	/**
	 * Unlike the titled constructor, this one gives the button focus, so it draws and takes
	 * touches at once.
	 */
	public Button() {
		paint = DrawBase.sPaint;
		moveX = 0;
		MoveY = 0;
		setFocus(true);
		camera = new Camera();
		
	}
	
	/**
	 * This constructor leaves focus unset.
	 */
	public Button(String title) {
		paint = DrawBase.sPaint;
		camera = new Camera();
		setBtnText(title);
	}
	
	public void setZoom(boolean bZoom) {
		this.bZoom = bZoom;
	}

	public void setZoomStep(int iStep) {
		this.iStep = iStep;
	}
	
	public void setFillOut(boolean bFillOut) {
		// Shrink-in mode starts at twice the size and zooms down to 1.0.
		if(bFillOut == false)
			fScale = 2.0f;
		this.bFillOut = bFillOut;
	}
	
	public void setFillOutValue(float fillOut) {
		this.fFillOut = fillOut;
	}

	public void setRotateY(boolean bRotateY) {
		// Restarts the flip from 180 degrees; draw() counts it down.
		if(bRotateY)
			degrees = 180;
		this.bRotateY = bRotateY;
	}
	public boolean getRotateY() {
		return bRotateY;
	}
	
	public void setRotate(boolean bRotate) {
		this.bRotate = bRotate;
	}
	public boolean getRotate() {
		return bRotate;
	}

	public boolean getFillOut() {
		return bFillOut;
	}

	public boolean getZoom() {
		return bZoom;
	}
	
	public boolean isMoveLR() {
		return moveLR;
	}
	public void setMoveLR() {
		this.moveLR = !moveLR;
	}
	public void setNum(int iNum)
	{
		this.iNum = iNum;
	}
	public int getNum()
	{
		return iNum;
	}
	
	public boolean isMoveUD() {
		return moveUD;
	}
	
	public void setColor(int iColor)
	{
		this.iColor = iColor;
	}
	public int getColor()
	{
		return iColor;
	}
	
	
	public void setMoveUD() {
		this.moveUD = !moveUD;
	}
	public int getBgImgID() {
		return IconID;
	}
	public void setBgImgID(int bgImgID) {
		this.IconID = bgImgID;
	}
	public SkillEffect getSkillEffect() {
		return skillEffect;
	}
	public void setSkillEffect(SkillEffect skillEffect) {
		this.skillEffect = skillEffect;
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		if(getFocus())
		{
			// This save is closed by the restore at the end of drawSelf().
			canvas.save();
			if(bRotateY == true)
			{
				if(buttonBack != null)
				{
					
					float fWidthOffset = (0.5f - Math.abs(9.5f)) * buttonBack.getWidth();
					// The flip steps 30 degrees per frame from 180: 150, 120, 90, 60, 30, 0. At 90
					// the listener gets -1; at 0 it gets -2 and the flip ends.
					degrees = degrees-(30);
					if(degrees <= 0){
						degrees = 0;
						bRotateY = false;
						if(listener != null)
							listener.buttonOnClickAction(-2, strData);
					}
					if(degrees == 90)
					{
						if(listener != null)
							listener.buttonOnClickAction(-1, strData);
					}
					
					Matrix m = canvas.getMatrix();
					camera.save();
					camera.rotateY(degrees);
					camera.getMatrix(m);
					camera.restore();
					// The two translations move the pivot to the background's center, so the flip
					// turns around the middle of the button rather than the canvas origin.
					m.preTranslate(-(location.x + buttonBack.getWidth() / 2), -(location.y + buttonBack.getHeight() / 2));
					m.postTranslate(location.x + buttonBack.getWidth() / 2, location.y + buttonBack.getHeight() / 2);
					canvas.setMatrix(m);
				}
				else
					bRotateY = false;
			}
			super.draw(canvas);
			drawSelf(canvas);
		}
	}
	/**
	 * Remaining flip angle in degrees, counted down by draw().
	 */
	int degrees = 180;
	/**
	 * Spin angle for the fill-out zoom; 30 degrees are added per zoom step and it resets to 0 when
	 * the zoom ends.
	 */
	int iRotate 	= 0;
	@Override
	public boolean onTouchEventDown(MotionEvent e, float fX, float fY) {
		boolean ret  = super.onTouchEventDown(e, fX, fY);
		if(getFocus() && location != null) {
			// The hit test uses the unscaled location with the stored hit-box size.
			if(Common.IsPointerDown(fX, fY, location.x,location.y , buttonBack_Width, buttonBack_Height)) {
				if(listener != null) {
					// The press sound plays only when a listener is attached and Sound.iSetting is
					// 0.
					if(Sound.iSetting == 0)
						Sound.getInstence().playerEffect(7);
					listener.buttonOnDownAction(1, strData);
					ret = true;
				}
				// Set even without a listener, so the pressed bitmap still shows.
				bPressed = true;
			}
		}
		return ret;
	}
	public void setUnMove(boolean bMove) {
		bMoveListiner = bMove;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float fX, float fY) {
		boolean ret  = super.onTouchEventMove(e, fX, fY);
		// Moves only mark bMove and never click; setUnMove(false) turns this tracking off.
		if(getFocus() && location != null && listener != null && bMoveListiner) {
			if(Common.IsPointerDown(fX, fY, location.x,location.y , buttonBack_Width, buttonBack_Height)) {
				bMove = true;
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float fX, float fY) {
		boolean ret = super.onTouchEventUp(e, fX, fY);
		if(getFocus()) {

					// A click needs the up inside the hit box and a down that set bPressed, so a
					// drag that starts elsewhere and ends here does not click.
					if(location != null && Common.IsPointerDown(fX, fY, location.x,location.y , buttonBack_Width, buttonBack_Height) && bPressed) {
						if(listener != null) {
							listener.buttonOnClickAction(1, strData);
							ret = true;
						}
					}
					// Cleared on any up, inside or outside, so the next click needs a fresh down.
					bPressed = false;
			if(getFocus())
				bMove = false;
		}
		return ret;
	}
	@Override
	public void close() {
		// Drops the bitmap references without recycling them.
		if(icon != null && !icon.isRecycled())
			icon = null;
		if(buttonBack != null && !buttonBack.isRecycled())
			buttonBack = null;
		if(bPressedEffect != null && !bPressedEffect.isRecycled())
			bPressedEffect = null;
	}
	/**
	 * Forces the hit-box size; setButtonBack replaces it, and setIcon does too while there is no
	 * background.
	 */
	public void setBackArea(int iW,int iH)
	{
		buttonBack_Width = iW;
		buttonBack_Height = iH;
	}

	public void update() {
		
		// Falls back to the icon size when there is neither a background nor a hit-box size yet.
		if(buttonBack == null && buttonBack_Width <= 0)
		{
			buttonBack_Width = icon_width;
			buttonBack_Height = icon_heigh;
		}
		if(moveLR == true)
		{
			// Slides right by 8 scaled pixels per update, for example 12 at a ratio of 1.5, until
			// it reaches four background widths; this path needs a background bitmap.
			moveX = (int)(moveX + 8*VariableUtil.SCREEN_WIDTH_SCOLE_RATIO);
			if(moveX >= buttonBack.getWidth()*4)
				moveX = buttonBack.getWidth()*4;
		}else
		{
			// With moveLR off, the button slides back toward 0 at the same speed.
			moveX = (int)(moveX - 8*VariableUtil.SCREEN_WIDTH_SCOLE_RATIO);
			if(moveX <= 0)
				moveX = 0;
		}
	}
	public Vec2 getLocation() {
		return location;
	}
	public int getLocationX() {
		return (int) location.x;
	}
	public int getLocationY() {
		return (int) location.y;
	}

	public void setLocation(Vec2 location) {
		this.location = location;
	}
	public void  setData(String strData) {
		this.strData = strData;
	}
	public String getData()
	{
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
		// The width is measured with the paint's text size at the time of the call, not with the
		// textSize used later for drawing.
		if(btnText != null)
			iTextWidth = (int) paint.measureText(btnText);
	}
	
	public void setBtnText(String btnText,int textSize) {
		this.btnText = btnText;
		if(btnText != null)
			iTextWidth = (int) paint.measureText(btnText);
		this.textSize = textSize;
	}
	
	
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	public Bitmap getIcon() {
		return icon;
	}
	
	public void setIcon(Bitmap icon) {
		if(this.icon != null && !this.icon.isRecycled())
			this.icon = null;
		this.icon = icon;
		if(this.icon != null) {
			icon_width = this.icon.getWidth();
			icon_heigh = this.icon.getHeight();
		}
		// Without a background, the icon size becomes the hit box.
		if(buttonBack == null)
		{
			buttonBack_Width = icon_width;
			buttonBack_Height = icon_heigh;
		}
	}
	public void setScale(boolean bScale) {
		this.bScale = bScale;
	}
	public boolean getScale() {
		return bScale;
	}
	public void setFadeOut(boolean bFadeOut) {
		this.bFadeOut = bFadeOut;
		if(bFadeOut == true)
			iAlpha = 0;
	}
	
	public Bitmap getButtonBack() {
		return buttonBack;
	}
	public void setButtonBackNull()
	{
		buttonBack = null;
	}
	public void setButtonBack(Bitmap buttonBack) {
		if(this.buttonBack != null && !this.buttonBack.isRecycled())
		{
			this.buttonBack.isRecycled();
		    this.buttonBack = null;
		}
		this.buttonBack = buttonBack;
		if(this.buttonBack != null) {	
			buttonBack_Width = this.buttonBack.getWidth();
			buttonBack_Height = this.buttonBack.getHeight();
		}
	}

	/**
	 * bScale is read at load time, so setScale must be called first for the bitmap to be
	 * pre-scaled by the screen ratios.
	 */
	public void setButtonBack(String strPath) {

		if(buttonBack != null && !buttonBack.isRecycled())
			buttonBack = null;
		
		if(bScale)
		{
			buttonBack = ResourcesPool.CreatBitmap(2, strPath, "ui_menu", VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
		}else
			buttonBack = ResourcesPool.CreatBitmap(2, strPath, "ui_menu");
		
		if(buttonBack != null)
		{
			buttonBack_Width = buttonBack.getWidth();
			buttonBack_Height = buttonBack.getHeight();
		}
		// The path is kept so release() and reload() can free and rebuild the bitmap.
		this.strPath = strPath;
	}
	
	public String getBackPath() {
		return strPath;
	}
	public void setButtonPressedEffect(String strPath) {
		if(bPressedEffect != null && !bPressedEffect.isRecycled())
			bPressedEffect = null;
		if(strPath != null)
		{
			if(bScale)
			{
				bPressedEffect = ResourcesPool.CreatBitmap(2, strPath, "ui_menu", VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
			}else
				bPressedEffect = ResourcesPool.CreatBitmap(2, strPath, "ui_menu");
		}else
			bPressedEffect = null;
	}
	
	public int getWidth() {
		return (int) buttonBack_Width;
	}
	
	public int getHeight() {
		return (int) buttonBack_Height;
	}

	public ButtonListener getListener() {
		return listener;
	}
	public void addOnClickListener(ButtonListener listener) {
		this.listener = listener;
	}
	public int getRow() {
		return row;
	}
	
	public void setRow(int row) {
		this.row = row;
	}
	
	public void setDefaultRow(int row) {
		this.defaultRow = row;
	}
	/**
	 * Draws the layers in order: background or pressed bitmap, icon, count badge, caption,
	 * cooldown bar. It ends with the restore for the save opened in draw().
	 */
	public void drawSelf(Canvas canvas) {
		{
			
			if(bZoom)
			{
				if(bFillOut){
					// Fill-out example with fFillOut 0.3 and iStep 1: scale 0.3, 0.6, 0.9, 1.2
					// with spin 30 up to 120, then the next frame clamps to 1.0, stops the zoom
					// and clears the spin.
					if(fScale < 1.0f && VariableUtil.iRunCount % iStep == 0){
						fScale = fScale + fFillOut;
						iRotate = iRotate + 30;
					}else if(fScale >= 1.0f){
						fScale = 1.0f;
						bZoom = false;
						iRotate = 0;
					}
				}else{
					// Shrink-in lowers the scale by fFillOut per step, from 2.0 down to 1.0, with
					// no spin.
					if(fScale > 1.0f && VariableUtil.iRunCount % iStep == 0){
						fScale = fScale - fFillOut;
					}else if(fScale <= 1.0f){
						fScale = 1.0f;
						bZoom = false;
					}
				}
				// Both transforms pivot on the background's center, so a zoom needs a background
				// bitmap and a location.
				canvas.rotate(iRotate, location.x  + buttonBack.getWidth() / 2, location.y + buttonBack.getHeight() / 2);
				canvas.scale(fScale, fScale,  location.x  + buttonBack.getWidth() / 2, location.y + buttonBack.getHeight() / 2);
			}
			if(bScale)
			{
				if(location == null || !getFocus())
					return;

				// While pressed, the pressed bitmap replaces the background instead of overlaying
				// it.
				if(bPressed && bPressedEffect != null) {
					canvas.drawBitmap(bPressedEffect, (location.x + moveX) * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, (location.y + MoveY) * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO, paint);
				} else {
					if(buttonBack != null) 
						canvas.drawBitmap(buttonBack, (location.x + moveX) * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, (location.y + MoveY) * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO, paint);
					
				}
					
					if(icon != null) 
					{
						// The icon is centered in the hit box by adding half the box size minus
						// half the icon size; a 100-wide box and a 60-wide icon give an offset of
						// 20.
						canvas.drawBitmap(icon,
														(location.x + moveX) * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + buttonBack_Width / 2 - icon_width / 2, 
														(location.y + MoveY) * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + buttonBack_Height / 2 - icon_heigh / 2, 
														paint);
					}

				
				// The badge shows only for positive counts, right-aligned in the box and 25 pixels
				// above its bottom; an iColor of 0 means the default color -1.
				if(iNum > 0) 
				{
					String strNum	= "" + iNum;
					if(iColor != 0)
						DrawBase.drawText(canvas, strNum, location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + moveX + buttonBack_Width  - 
												DrawBase.getStringWidth(strNum), 
								location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + MoveY + buttonBack_Height  - 25, textSize, iColor,true,5,true);
					else
					DrawBase.drawText(canvas, strNum, location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + moveX + buttonBack_Width  - 
																					DrawBase.getStringWidth(strNum), 
										location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + MoveY + buttonBack_Height  - 25, textSize, -1,true,5,true);
				}
				if(btnText != null) 
				{
					paint.setTextSize(textSize);
					// Centers the caption horizontally by halving the leftover width with a shift,
					// and places it one text size above the bottom.
					DrawBase.drawText(canvas, btnText, location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + moveX + ( ( (int)(buttonBack_Width - paint.measureText(btnText)) >> 1 )),
													   location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + MoveY + buttonBack_Height - textSize,textSize,-1,true,36,true);
				}
				if(getSkillEffect() != null && getSkillEffect().CDTime != null)
				{
					float CDTimeMax		= getSkillEffect().getMagicCd();
					// Cooldown height is the remaining time over the full cooldown, times the icon
					// height; 500 left of 1000 with a 64-pixel icon gives 32. The rectangle's
					// bottom works out to rectY plus that value, so the bar shrinks as the
					// cooldown runs out.
					float time				= (getSkillEffect().CDTime.getSurplusMillis() * icon_heigh) / CDTimeMax;
					float rectX			= location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + buttonBack_Width / 2 - icon_width  / 2 - 3;
					float rectY			= location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + buttonBack_Height / 2 - icon_heigh  / 2 - 4;
					float rectW		= icon_width  + 6;
					float rextH		= (icon_heigh  + 8)*VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO;
					canvas.save();
					canvas.drawRect(
											rectX,
											rectY,
											rectX + rectW,
											rectY + ( ( rextH )  -  ( ( rextH  ) - time) ),
											paint
										);
					canvas.restore();
				}
				
				if(location != null) {
					// Outlines the hit box in black in the scaled layout.
					Paint p = new Paint();
					p.setStyle(Paint.Style.STROKE);
					p.setColor(Color.BLACK);
					canvas.drawRect(location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO, (location.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO + buttonBack_Width), 
							(location.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO + buttonBack_Height), p);
				}
				
			}else
			{
				// The unscaled layout draws at location plus the slide offsets; alpha is forced to
				// 255 because the shared paint may still carry the icon's fade value.
				if(bPressed && bPressedEffect != null) {
					paint.setAlpha(255);
					canvas.drawBitmap(bPressedEffect, location.x + moveX, location.y + MoveY, paint);
				} else {
					if(buttonBack != null && !buttonBack.isRecycled() && location != null) {	
						paint.setAlpha(255);
						canvas.drawBitmap(buttonBack, location.x + moveX, location.y + MoveY, paint);
					}
				}
				if(icon != null) {
					if(bFadeOut)
					{
						// The fade-in adds 50 per frame: 50, 100, 150, 200, 250. The next frame
						// clamps to 255 and the icon stays fully opaque after that.
						iAlpha += 50;
						if(iAlpha > 255)
							iAlpha = 255;
						paint.setAlpha(iAlpha);
						canvas.drawBitmap(icon,
								location.x + moveX + buttonBack_Width / 2 - icon_width  / 2, 
								location.y + MoveY + buttonBack_Height / 2 - icon_heigh / 2, 
								paint);
					}else{
						
							canvas.drawBitmap(icon,
									location.x + moveX + buttonBack_Width / 2 - icon_width  / 2, 
									location.y + MoveY + buttonBack_Height / 2 - icon_heigh / 2, 
									paint);
					}
				}
				// In the unscaled layout the badge sits 20 pixels above the bottom and always uses
				// the default color.
				if(iNum > 0) {
					paint.setAlpha(255);
					String strNum	= "" + iNum;
					DrawBase.drawText(canvas, strNum, location.x + moveX + buttonBack_Width  - 
																					DrawBase.getStringWidth(strNum), 
										location.y + MoveY + buttonBack_Height  - 20, textSize,-1,5,true);
				}
				if(btnText != null) {
					paint.setTextSize(textSize);
					paint.setAlpha(255);
					// The vertical position ((box height + text size) >> 1) puts the caption near
					// the middle; a box of 80 and size 20 give 50. A custom color moves it up 2
					// pixels.
					if(iColor != 0)
						DrawBase.drawText(canvas, btnText, location.x + moveX + ( ( (int)(buttonBack_Width - paint.measureText(btnText)) >> 1 )),
								location.y + MoveY+ ( ( (int)buttonBack_Height + textSize ) >> 1 ) - 2,textSize,iColor,true,36,true);
					else
						DrawBase.drawText(canvas, btnText, location.x + moveX + ( ( (int)(buttonBack_Width - paint.measureText(btnText)) >> 1 )),
						location.y + MoveY+ ( ( (int)buttonBack_Height + textSize ) >> 1 ),textSize,-1,true,36,true);
				}
				if(getSkillEffect() != null && getSkillEffect().CDTime != null)
				{
					float CDTimeMax		= getSkillEffect().getMagicCd();
					float time				= (getSkillEffect().CDTime.getSurplusMillis() * icon_heigh) / CDTimeMax;
					float rectX			= location.x + buttonBack_Width / 2 - icon_width  / 2 - 3;
					float rectY			= location.y + buttonBack_Height / 2 - icon_heigh  / 2 - 4;
					float rectW		= icon_width  + 6;
					float rextH		= icon_heigh  + 8;
					canvas.save();
					canvas.drawRect(
											rectX,
											rectY,
											rectX + rectW,
											rectY + ( ( rextH )  -  ( ( rextH  ) - time) ),
											paint
										);
					canvas.restore();
				}

			}
		}
		// Closes the save opened in draw().
		canvas.restore();
	}
	
	
	/*
	 *释放内存
	 */
	@Override
	public void release() {
			// Recycles only bitmaps loaded from a recorded path, since reload() can rebuild only
			// from that path.
			if (strPath != null && buttonBack != null && !buttonBack.isRecycled()) {
				buttonBack.recycle();
				buttonBack = null;
			}
	}

	/*
	 *重载加载内存
	 */
	@Override
	public void reload() {
		// Reloads only after release() has dropped the bitmap.
		if (strPath != null && buttonBack == null) {
			// This reload follows bScale and refreshes the stored back area.
			setButtonBack(strPath);
		}
	}

	
	
	
}
