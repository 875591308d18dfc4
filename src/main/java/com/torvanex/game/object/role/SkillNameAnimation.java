/*
 * Plays a 15-frame skill banner. Each drawSkill call draws two copies of a shared background
 * sliding right, a role portrait drifting slowly and the skill name, then advances the frame
 * counter. checkSpriteDone reports when the frames are used up. cleanSprite recycles the
 * per-instance portrait and name bitmaps but not the static background, which the constructor
 * loads only while it is still null.
 */
package com.torvanex.game.object.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 绘制技能背景、人物和技能名称的动画
 * 
 * 
 * 
 */
public class SkillNameAnimation {
	private int iStepWidth 		= 80;

	private int iStep; 							// 记录走的步数
	private int iScaleValue 	= 2; 			// 缩放比例 这个数×刷新频率

	public int drawX; 							// 绘图的X坐标
	public int drawY; 							// 绘图的Y坐标

	private Bitmap bRole; 						// 人物资源
	private Bitmap bSkillName; 					// 技能名称资源
	public static Bitmap bSkillBg; 				// 技能背景板资源

	public SkillNameAnimation() {
		if ( bSkillBg == null ) {
			bSkillBg = ResourcesPool.CreatBitmap( 2, "skillplaybg", "ui_menu" );
		}
	}

	// -------------------资源设置-----------------------
	public void setRoleImg( int idBigIcon ) {
		bRole = ResourcesPool.CreatBitmap( 2, idBigIcon + "", "ui_menu", 1.5f, 1.5f );
	}

	public void setSkillName( String strSkillName ) {
		bSkillName = ResourcesPool.CreatBitmap( 2, strSkillName, "skill" );
	}

	public int getDrawX() {
		return drawX;
	}

	public void setDrawPositon( int drawX, int drawY ) {
		this.drawX = drawX;
		this.drawY = drawY;
	}

	// -------------------------------------------------
	public void cleanSprite() {
		if ( bRole != null && !bRole.isRecycled() ) {
			bRole.recycle();
			bRole = null;
		}

		if ( bSkillName != null && !bSkillName.isRecycled() ) {
			bSkillName.recycle();
			bSkillName = null;
		}
	}

	public void drawSkill( Canvas canvas ) {
		if ( iStep < 15 ) {
			if ( bSkillBg != null ) {
				// The two copies sit one screen width apart and move 80 pixels per frame; at step
				// 5 they are drawn at x = 400 - screenWidth and x = 400.
				canvas.drawBitmap(
						bSkillBg,
						-VariableUtil.screenWidth + iStep * iStepWidth, VariableUtil.screenHeight - bSkillBg.getHeight(),
						DrawBase.paint );
				canvas.drawBitmap( bSkillBg, iStep * iStepWidth, VariableUtil.screenHeight - bSkillBg.getHeight(), DrawBase.paint );
			}

			if ( bRole != null ) {
				// Integer arithmetic gives a 4-pixel drift per frame; at step 7 the portrait is at
				// 100 + 560/20 = 128.
				canvas.drawBitmap( bRole, 100 + iStep * iStepWidth / 20, VariableUtil.screenHeight - bRole.getHeight(),
						DrawBase.paint );
			}

			if ( bSkillName != null ) {
				canvas.save();
				int iSkillX = VariableUtil.screenWidth - bSkillName.getWidth() - 200;
				int iSkillY = ( VariableUtil.screenHeight - bSkillBg.getHeight() / 2 - bSkillName.getHeight() / 2 );

				// From frame 9 on, the name sits 80 pixels further right.
				if ( iStep > 8 ) {
					iSkillX = iSkillX + iStepWidth;
				}

				// iScaleValue starts at 2 and drops only on frames where a name is drawn. The
				// first such frame draws the name at double size about its centre, and later
				// frames draw it at normal size. save and restore keep the scale from affecting
				// other drawing.
				if ( iScaleValue > 1 ) {
					canvas.scale( iScaleValue, iScaleValue, bSkillName.getWidth() / 2 + iSkillX,
							iSkillY + bSkillName.getHeight() / 2 );
					canvas.drawBitmap( bSkillName, iSkillX, iSkillY, DrawBase.paint );
					canvas.restore();
					iScaleValue--;
				} else {
					canvas.drawBitmap( bSkillName, iSkillX, iSkillY, DrawBase.paint );
					canvas.restore();
				}
			}
			++iStep;
		}

	}

	public boolean checkSpriteDone() {
		if ( iStep >= 15 ) {
			return true;
		} else {
			return false;
		}
	}

}
