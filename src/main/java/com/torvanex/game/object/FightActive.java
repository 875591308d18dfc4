/*
 * Plays a power-change effect. A title bitmap is drawn, followed by the number, whose digits
 * switch from the old value to the new one from right to left, one digit per pass of a rolling
 * sprite. After that, a small difference string rises above the digits. The constructor pads both
 * values to a common width and picks the digit where rolling stops. update advances the sprite and
 * moves the rolling position left, draw renders the digits around that position, and
 * bFightActiveOver tells the caller when the effect can be dropped; update and draw share
 * idxAniPos, bTimeStrart and iTime.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Region;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * <p>
 * 
 * 说明：该类用于战斗力变化效果动画
 * </p>
 * 
 */
public class FightActive {

	/**
	 * Shared by all instances and loaded only once: a horizontal strip of 39 px digit cells that
	 * drawChar indexes from 0 to 9.
	 */
	public static Bitmap bNum; // 数字图片

	/**
	 * Shared strip of 17 px cells holding digits 0-9, then minus at cell 10 and plus at cell 11.
	 */
	public static Bitmap bLittleNum; // 小一号数字图片

	public int iTime; // 数字动画结束后经过的帧数

	public int iType; // 战斗力来源类型

	private boolean bTimeStrart; // 数字动画结束，开始计时

	public int iOldNum; // 以前的战斗力

	public int iNewNum; // 新战斗力

	public String strOldNum; // 以前的战斗力字符串

	public String strNewNum; // 新战斗力字符串

	public String strDiff; // 差值字符串

	public int iLen; // 对齐后的实际字符串长度

	/**
	 * Digits left of this index are the same in both values and never roll; for example, 1234 to
	 * 1267 gives 2. It stays 0 when the lengths differ or the values are equal.
	 */
	private int idxStop; // 动画停止的位置（第一个不同的位）

	/**
	 * Starts at the rightmost digit; update decrements it after each finished sprite pass, and
	 * draw shows old digits to its left and new digits to its right.
	 */
	public int idxAniPos; // 实时的动画位数坐标

	public int iX; // 标题显示的中心X坐标

	public int iY; // 标题显示的Y坐标

	private Bitmap bFaTitle;

	private QSprite aFightActive;

	/**
	 * 战斗力提示效果初始化
	 * 
	 * @param iType
	 *            战斗力来源类型
	 * @param iOldNum
	 *            以前的战斗力
	 * @param iNewNum
	 *            新战斗力
	 * @param iX
	 *            提示标题X轴位置
	 * @param iY
	 *            提示标题Y轴位置
	 */
	public FightActive(int iType, int iOldNum, int iNewNum, int iX, int iY) {
		this.iType = iType;
		this.iOldNum = iOldNum;
		this.iNewNum = iNewNum;
		// 将提示数字转换成字符串形式进行逐位字符显示
		strOldNum = Integer.toString(iOldNum);
		strNewNum = Integer.toString(iNewNum);

		// 找出旧战斗力字符串长度和新战斗力字符串长度哪个大，以哪个为基准
		iLen = strNewNum.length();
		if (iLen < strOldNum.length()) {
			iLen = strOldNum.length();
		}

		// 如果长度相等逐位比较字符，如果不等，动画一直进行到第一位
		if (strOldNum.length() == strNewNum.length()) {
			// If no character differs, idxStop keeps its default of 0.
			for (int i = 0; i < iLen; i++) {
				if (strOldNum.charAt(i) != strNewNum.charAt(i)) {
					idxStop = i; // 第一个不同的位
					break;
				}
			}
		} else {
			idxStop = 0; // 所有位都需要播放动画
		}

		// 动画从最后一位开始，逐位向前移动，直到停止位
		idxAniPos = iLen - 1;

		// Integer formatting already puts a minus sign on negative values, so only positive values
		// need a plus; zero gives "0".
		int iDiffValue = iNewNum - iOldNum;
		if (iDiffValue > 0) {
			strDiff = "+" + iDiffValue;
		} else {
			strDiff = "" + iDiffValue;
		}

		this.iX = iX;
		this.iY = iY;
		// 加载动画要用的图片
		if (bNum == null) {
			// Only the first instance loads the static strips; later instances reuse them.
			bNum = ResourcesPool.CreatBitmap(2,
					"fnum", "ui_menu");
		}
		if (bLittleNum == null) {
			bLittleNum = ResourcesPool.CreatBitmap(2,
					"flnum", "ui_menu");
		}
		if (bFaTitle == null) {
			// The title bitmap is per instance and is chosen by source type.
			bFaTitle = ResourcesPool.CreatBitmap(2,
					"faname" + iType,
					"ui_menu");
		}
		// 加载动画总管理器
		aFightActive = ResourcesPool.CreatQsprite(5,
				"fightani", AnimationConfig.FIGHT_ACTIVRE_BG_PNG,
				"ui_menu");
		aFightActive.setAnimation(0);
	}

	/**
	 * 绘制动画
	 * 
	 * @param canvas
	 *            画布
	 */
	public void draw(Canvas canvas) {
		// Replaces any earlier clip with the full screen so the effect is not cut off.
		canvas.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);

		// 绘制背景板作为标题
		DrawBase
				.drawBitmap(
						canvas,
						bFaTitle,
						iX
								- (bFaTitle.getWidth() + iLen
										* 40) / 2- 5, iY,
						5);
		// 绘制战斗力数字
		for (int i = 0; i < iLen; i++) {
			// The title is drawn at iX minus half of (title width + 40 px per digit), so digit i
			// lands 40 px apart starting where the title ends, and the whole row is centred on iX.
			if (i < idxAniPos) { // 向左的数字部分，绘制旧的战斗力数字
				char ch;
				// 如果当前位超出旧战斗力字符串的范围，用0代替
				if(i >= iLen - strOldNum.length()){
					// The shorter value is right-aligned and padded with leading '0'; for example,
					// old 99 against new 105 shows 099 until rolling reaches each digit.
					ch = strOldNum.charAt(i - (iLen - strOldNum.length()));	
				} else {
					ch = '0';
				}
				// 只渲染静止的数字，绘制当前静态数字
				drawChar(
						canvas,
						iX + (bFaTitle.getWidth() - iLen
								* 40)
								/ 2
								+ i * 40, iY, ch);
			} else if (i > idxAniPos) { // 向右的数字部分，绘制新的战斗力数字
				char ch;
				// 如果当前位超出新战斗力字符串的范围，用0代替
				if(i >= iLen - strNewNum.length()){
					ch = strNewNum.charAt(i - (iLen - strNewNum.length()));
				} else {
					ch = '0';
				}
				// 只渲染静止的数字
				drawChar(
						canvas,
						iX + (bFaTitle.getWidth() - iLen
								* 40)
								/ 2
								+ i * 40, iY, ch);
			} else { // 当前动画位
				// Once rolling ends, idxAniPos is idxStop - 1, so this slot shows the new digit;
				// when idxStop is 0, no slot matches and every digit is new.
				if (bTimeStrart) {
					char ch;
					// 如果当前位超出新战斗力字符串的范围，用0代替
					if(i >= iLen - strNewNum.length()){
						ch = strNewNum.charAt(i - (iLen - strNewNum.length()));
					} else {
						ch = '0';
					}
					// 只渲染静止的数字
					drawChar(
							canvas,
							iX + (bFaTitle.getWidth() - iLen
									* 40)
									/ 2 + i
									* 40, iY, ch);
				} else if (aFightActive != null) {
					// 绘制滚动动画
					aFightActive.drawAnimation(
							canvas,
							iX + (bFaTitle.getWidth() - iLen
									* 40)
									/ 2 + i
									* 40, iY);
				}
			}
		}
		
		// The difference appears only after rolling. It is right-aligned to the digits' right edge
		// and rises half a pixel per counted frame.
		if(bTimeStrart){
			// 绘制差值字符串	
				canvas.clipRect(0, 0, VariableUtil.SCREEN_WIDTH_BASE, VariableUtil.SCREEN_HEIGHT_BASE,
						Region.Op.REPLACE);	
				for (int i = 0; i < strDiff.length(); i++) {
					char ch = strDiff.charAt(i);
					drawLittleChar(
							canvas,
							iX
									+ (bFaTitle.getWidth() - iLen
											* 40)
									/ 2
									+ iLen
									* 40
									- strDiff.length()
									* 17 + i
									* 17, iY - bLittleNum.getHeight()- 5 - iTime/2, ch);
				}
		}
	}

	/**
	 * 物理逻辑数据更新函数
	 */
	public void update() {
		// 效果逻辑控制
		if (aFightActive != null) {
			aFightActive.update(); // 动画帧控制
			// Each finished sprite pass completes one digit.
			if (aFightActive.bActionDone()) { // 当前动画播放完毕
				// 动画位前移，直到停止位
				idxAniPos--;
				// Trace for 1234 to 1267: passes roll digits 3 and 2, after which idxAniPos is 1,
				// below idxStop 2, so the sprite is freed and timing starts.
				if (idxAniPos < idxStop) { // 越过停止位，动画结束
					aFightActive.releaseMemory();
					aFightActive = null;
					bTimeStrart = true;
				}
			}
		}
		// 数字动画结束后开始计时
		if (bTimeStrart) {
			// The update that frees the sprite also counts, so iTime is already 1 after it.
			iTime++;
		}
	}

	/**
	 * 动画相关内容是否结束
	 */
	public boolean bFightActiveOver() {
		// Becomes true after 11 counted updates, including the one that ended rolling.
		return iTime > 10 ? true : false;
	}
		
	public static void drawChar (Canvas canvas, int x, int y, char ch) {
		int i;				
		switch (ch) 
		{
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			
			// Any other character, such as a minus sign, selects the 0 cell.
			i = ch - '0';
			break;
		default:
			i = 0;
		
		}
		canvas.save();
		// Clips to one cell and shifts the strip left by i cells so only glyph i shows; save and
		// restore keep the caller's clip.
		canvas.clipRect(x, y, x + 39, y + 43, Region.Op.REPLACE);
		DrawBase.drawBitmap(canvas, bNum, x -i
				* 39, y,
				5);
		canvas.restore();
	}
	
	public static void drawLittleChar (Canvas canvas, int x, int y, char ch) {
		int i;				
		switch (ch) 
		{
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			
			i = ch - '0';
			break;
		case '+':
			// Plus and minus sit after the ten digits in the small strip.
			i = 11;
			break;
		case '-':
			i = 10;
			break;
		default:
			i = 0;			
		}
		canvas.save();
		canvas.clipRect(x, y, x + 17, y + 18, Region.Op.REPLACE);
		DrawBase.drawBitmap(canvas, bLittleNum,
				x - i * 17, y,
				5);
		canvas.restore();
	}
}
