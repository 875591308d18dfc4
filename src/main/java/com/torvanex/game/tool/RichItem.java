/*
 * Holds one entry of rich text: an optional bracketed command string, an optional type and group
 * marker, and the text wrapped into RichLine rows. buildItem parses a substring into a new item,
 * and draw paints its rows from top to bottom. When the type is between 1 and 4, draw shifts the
 * rows right to leave room for a tick box. The color state reached at the end of the text is left
 * in the static cColorType, so a caller can continue the next item with it.
 */
package com.torvanex.game.tool;

import android.graphics.Canvas;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.Vector;

public class RichItem extends RichTextLine {
	public static final byte RIT_NONE = 0;
	public static final byte RIT_CHECKED = 2;// 有勾选
	public static final byte RIT_UNCHECKED = 1;// 无勾选
	public static final byte RIT_UNSELECTED = 3;// 无选择
	public static final byte RIT_SELECTED = 4;// 选择
	public static final byte RIT_SEPARATOR = 5;

	public Vector vctLines;
	public byte btType;
	public byte btGroup;
	public String strData;
	/**
	 * A single shared separator; every separator marker returns this same object, so changing its
	 * fields affects all of them.
	 */
	private static RichItem riSeparator;
	/**
	 * Color state left by the latest buildItem, shared by all items.
	 */
	public static char cColorType;

	public static RichItem getSeparator() {
		if (riSeparator == null) {
			riSeparator = new RichItem();
			riSeparator.iLineW = (int) VariableUtil.SCREEN_WIDTH_BASE;
			riSeparator.iLineH = DrawBase.getHeight();
			riSeparator.btType = RIT_SEPARATOR;
			riSeparator.btGroup = 0;
		}
		return riSeparator;
	}

	public RichItem() {
		iLineW = (int) VariableUtil.SCREEN_WIDTH_BASE;
		iLineH = DrawBase.getHeight();
	}

	/**
	 * Example: "[go]!21Hello" gives strCmd "go", btType 2, btGroup 1, and "Hello" wrapped to iMaxW
	 * - 15 pixels.
	 */
	public final static RichItem buildItem(String s, int iPos, int iEnd, int iMaxW, char cStartColorType, char cDefaultColor) {
		String strCmd = null;
		if (iEnd == -1) {
			iEnd = s.length();
		}
		int iCmdS = s.indexOf('[', iPos);
		// The command is taken only when both brackets lie before iEnd; otherwise parsing starts
		// at iPos unchanged.
		if (iCmdS >= 0 && iCmdS < iEnd) {
			int iCmdE = s.indexOf(']', iCmdS);
			if (iCmdE > 0 && iCmdE < iEnd) {
				strCmd = s.substring(iCmdS + 1, iCmdE);
				iPos = iCmdE + 1;
			}
		}
		byte btType, btGroup;
		// Spaces are skipped up to the end of the string.
		while (iPos < s.length() && s.charAt(iPos) == 32) {
			++iPos;
		}
		// A marker needs '!' plus two more characters before iEnd; each of those characters is
		// turned into a number as its char code minus '0'.
		if (iEnd > iPos + 2 && s.charAt(iPos) == '!') {
			++iPos;
			btType = (byte) (s.charAt(iPos) - '0');
			++iPos;
			btGroup = (byte) (s.charAt(iPos) - '0');
			++iPos;

			if (btType == RIT_SEPARATOR) {
				// A separator returns the shared instance, so the parsed group and any following
				// text are dropped.
				return getSeparator();
			}
		} else {
			btType = RIT_NONE;
			btGroup = 0;
		}
		Vector vctLines = new Vector();
		int iItemH = 0;
		int iItemW = 0;
		int iTickH, iTickW;

		if (btType > 0 && btType < RIT_SEPARATOR) {
			// 15 by 13 pixels are reserved for the tick box when btType is 1 to 4.
			iTickW = 14 + 1;
			iTickH = 12 + 1;
		} else {
			iTickW = iTickH = 0;
		}

		if (iEnd == -1) {
			iEnd = s.length();
		}
		while (iPos < iEnd) {
			RichLine richLine = new RichLine();
			iPos = richLine.breakLine(s, iPos, iEnd, iMaxW - iTickW, cStartColorType, cDefaultColor, 0, 0);
			cStartColorType = richLine.cColorType;
			// Only the first line is raised to the tick height, and later lines add their own
			// heights: a tick of 13 over two lines of 10 gives an item height of 23.
			if (iTickH > 0) {
				if (iTickH > richLine.iLineH) {
					richLine.iLineH = iTickH;
				}
				iItemH = richLine.iLineH;
				iTickH = 0;
			} else {
				iItemH += richLine.iLineH;
			}
			if (iItemW < richLine.iLineW) {
				iItemW = richLine.iLineW;
			}
			vctLines.addElement(richLine);
		}

		RichItem ret = new RichItem();
		ret.btType = btType;
		ret.btGroup = btGroup;
		ret.iLineH = iItemH;
		ret.iLineW = iItemW;
		ret.vctLines = vctLines;
		ret.strData = strCmd;
		cColorType = cStartColorType;

		return ret;
	}

	@Override
	public final void draw(Canvas g, int iColor, int x, int y, int xMin, int xMax, boolean bScrollItem, boolean bForceColor, int xTab) {
		if (btType == RIT_SEPARATOR) {
			return;
		}
		int nLines = (vctLines != null ? vctLines.size() : 0);
		if (btType > 0 && btType < RIT_SEPARATOR) {
			// 为复选框留出位置
			int iTickH = 12 + 1;
			if (nLines > 0) {
				iTickH = ((RichLine) vctLines.elementAt(0)).iLineH;
			}
			int iTickY = y + ((iTickH - 11) >> 1);

			// Matches the 15 pixels reserved in buildItem; xMin is raised so that no line starts
			// left of the tick box.
			x += 14 + 1;
			if (x > xMin) {
				xMin = x;
			}
		}
		if (nLines > 1) {
			// Scrolling is kept only for single-line items.
			bScrollItem = false;
		}

		// 画左对齐，对齐换行部分
		for (int i = 0; i < nLines; ++i) {
			RichLine richLine = (RichLine) vctLines.elementAt(i);
			richLine.draw(g, iColor, x, y, xMin, xMax, bScrollItem, bForceColor, 0);
			y += richLine.iLineH;
		}

	}
}
