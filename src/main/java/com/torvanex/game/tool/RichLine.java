/*
 * Breaks marked-up text into display lines and draws them. breakLine scans the source from a start
 * index and measures each glyph. It consumes color, tab, line-break and end markers, writes an
 * encoded copy to strContent, and returns where the next line starts. draw then walks strContent
 * field by field, switching color, jumping to the tab column or drawing text, and advances a
 * scrolling margin. breakLine must run before draw, which reads the strContent, iMargin and
 * iTextSize it sets.
 */
package com.torvanex.game.tool;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.game.ui.custom.DrawBase;

public class RichLine extends RichTextLine
{
	/**
	 * Codes inside strContent: RLF_FIELD ends each field, and a field's first character tells draw
	 * whether it sets a color, marks the tab point or is plain text.
	 */
	public static final char RLF_ENTER	= '\n';
	public static final char RLF_ICON	= 0x01;
	public static final char RLF_SICON	= 0x02;
	public static final char RLF_CACHE   = 0x03;
	public static final char RLF_RES_ID  = 0x04;
	public static final char RLF_ROLE_ID = 0x05;
	public static final char RLF_SKILL_ID= 0x06;
	public static final char RLF_FIELD   = '\b';
	public static final char RLF_COLOR	= '^';
	public static final char RLF_END	    = '\u0018';

	/**
	 * Markers in the source text; RTF_COLOR and RTF_END equal their RLF counterparts, so breakLine
	 * matches both with one case each.
	 */
	public static final char RTF_ENTER	= '\n';
	public static final char RTF_SYM_S	= '{'; // 特殊符号区间
	public static final char RTF_SYM_E	= '}';
	public static final char RTF_RETURN	= '_';
	public static final char RTF_TAB	    = '\t';
	public static final char RTF_WAIT	= '*';
	public static final char RTF_COMMA	= ',';
	public static final char RTF_CMD_S	= '['; // 指令区间
	public static final char RTF_CMD_E	= ']';
	public static final char RTF_TICK	= '!';
	public static final char RTF_CACHE   = '`';
	public static final char RTF_RES_ID  = '#';
	public static final char RTF_ROLE_ID = '$';
	public static final char RTF_SKILL_ID= '%';
	public static final char RTF_COLOR	= '^';
	public static final char RTF_MSG	    = '~';
	public static final char RTF_NEWLINE	= '\r';
	public static final char RTF_END	    = '\u0018';

	public static Paint sPaint  = new Paint(Paint.ANTI_ALIAS_FLAG); // 计算字体

	public static char    cColorType;

	public static int     iStrWidth;
	private static int     wSpace  = (int)DrawBase.width;

	/**
	 * Work buffer shared by every instance, cleared at the start of each breakLine call; only the
	 * copy taken into strContent outlives the next call.
	 */
	public static StringBuffer sb = new StringBuffer(500);

	public String strContent;

	public  int           iMargin;

	private int iTextSize = 14;

	char[] textCharArray;

	public static void setCalcFont( Paint font )
	{
        sPaint      = font;
		wSpace = (int)sPaint.measureText(" ");
	}

	/**
	 * @param s         文本内容
	 * @param iPos      断行起始位置
	 * @param iEnd      断行截止位置， -1代表结束
	 * @param iMaxW     最大行宽
	 * @param c			初始颜色
	 * @param cDefault	恢复颜色
	 * @param textSize	断句所需要的文本尺寸
	 * @return int      段落断点
	 */
	public final int breakLine( String s, int iPos, int iEnd, int iMaxW, char c, char cDefault, int textSize, int xTab )
	{
		int     index = iPos, 
				iCharW;

		sb.delete( 0, sb.length() );
		
		sb.append( RLF_COLOR ).append( c );
		sb.append( RLF_FIELD );
		
		if( iEnd == -1 )
		{
			iEnd = s.length();
		}

        iTextSize = textSize;
		DrawBase.sPaint.setTextSize( textSize );

		textCharArray = s.toCharArray();

		// 跳过行首的换行符
		do
		{
			char cHead = s.charAt(iPos);

			if (cHead != RTF_ENTER && cHead != RTF_NEWLINE )
			{
				break;
			}
			iPos++;
		}
		while( iPos < iEnd );

		iLineW          = 0;
		index           = iPos;
		iMargin         = 0;
		int             iTabPos = 0, 
						wTabLeft = 0, 
						wTabRight = 0;
		boolean         bEnd    = false, 
						bTab    = false;
		strContent              = "";
		iLineH                  = (short)(DrawBase.getHeight() + 2);
		cColorType      = c;

		while( index < iEnd )
		{
			// An end marker hands the rest of s, marker included, to strContent as one unmeasured
			// field and ends the scan at the end of s.
			if( bEnd )
			{
				sb.append(RLF_FIELD);
				sb.append( s.substring( index ) );
				index = iEnd; 
				break;
			}

			c = s.charAt( index );

			switch( c )
			{
				case 0:
					break;
				case RTF_END:
					bEnd    = true;
					continue;
				case RTF_ENTER:
				case RTF_NEWLINE:
					// A CR LF style pair counts as one break: iEnd is set to the break, and the
					// index++ below makes the returned index point past it.
					if(index<iEnd-1)
					{
						char cNext = s.charAt(index+1);
						if(cNext==RTF_ENTER || cNext==RTF_NEWLINE)
						index++;
					}
					iEnd    = index;
					break;
				case RLF_COLOR:
					// A color marker becomes its own field; '9' switches back to cDefault, so
					// source ^9 with cDefault '1' emits color '1'. A marker at iEnd has no color
					// char and is dropped.
					if( ++index < iEnd )
					{
						sb.append(RLF_FIELD);
						sb.append(RLF_COLOR);
						c = s.charAt(index);	// 如果是9，恢复默认颜色
						sb.append((char)(c == '9' ? cDefault : c));
						sb.append(RLF_FIELD);
						cColorType = (c == '9' ? cDefault : c);
					}
					break;
				case RTF_TAB:
					if( !bTab )	// 一行中仅支持一个
					{
						// With no room for the placeholder, --index followed by the index++ below
						// leaves the returned index on the tab, so the tab starts the next line.
						if( iLineW + wSpace > iMaxW )
						{
							iEnd = --index;
							break;
						}
						// 创建 tab
						bTab        = true;
						iTabPos     = sb.length();
						wTabLeft    = iLineW;
						wTabRight   = 0;
						iLineW      += wSpace;
						sb.append( ' ' );
					}
					else
					{
						// A second tab ends the line, and the index++ below steps past it, so the
						// next line does not begin with it.
						iEnd        = index;
					}

					break;
				default:
					iCharW = (int)Math.ceil(
		                    sPaint.measureText(textCharArray, index, 1));
					// The glyph that does not fit is left for the next line, since the returned
					// index points at it.
					if( iLineW + iCharW > iMaxW )
					{
						iEnd = --index;
						break;
					}

                    wTabRight+=iCharW;
                    iLineW+=iCharW;
                    sb.append(c);
			}
            
			index++;
		}

		// The space becomes a tab field only if the text before the tab ends left of xTab and the
		// text after it still fits from xTab. iLineW then follows the side with less slack. With
		// iMaxW 200, xTab 80, wTabLeft 20 and wTabRight 100, the right slack of 20 beats the left
		// slack of 60, so iLineW = (180<<1) - 200 = 160.
		if( bTab )
		{
		    if((wTabLeft<xTab) && (wTabRight+xTab<iMaxW))
            {
                // 偏移量以最短距离为准
                if(iMaxW-wTabRight-xTab<xTab-wTabLeft)
                {
                    iLineW = ((wTabRight + xTab)<<1) - iMaxW;
                }
                else
                {
                    iLineW = iMaxW - ((xTab - wTabLeft - DrawBase.getHeight())<<1);
                    if( iLineW > iMaxW )
                    {
                        iLineW = iMaxW;
                    }
                }
                
                // Each insert at iTabPos pushes the previous one right, so the reverse order
                // yields RLF_FIELD, RTF_TAB, RLF_FIELD.
                sb.delete( iTabPos, iTabPos + 1 );
                sb.insert(iTabPos,  RLF_FIELD );
                sb.insert(iTabPos,  RTF_TAB );
                sb.insert(iTabPos,  RLF_FIELD );
            }
		}
		sb.append(RLF_FIELD);
		strContent  = sb.toString();

		return index;   // 返回下一行点
	}

	@Override
	public final void draw(Canvas canvas, int color, int xBase, int yBase, int xPortMin, int xPortMax, boolean bScrollItem, boolean forceColor, int xTabBase )
	{
	    int iTemp   = 0;
		
		int iFieldS = 0, 
			iFieldE;

		xBase   += iMargin;

		int     iPiexel;


		while( true )
		{
			// indexOf returns -1 once no separator is left, which ends the loop; empty fields are
			// skipped.
			iFieldE = strContent.indexOf( RLF_FIELD, iFieldS );

			if( iFieldE < iFieldS )
				break;

			if( iFieldE > iFieldS )
			{
				switch( strContent.charAt( iFieldS ))
				{
					case RLF_COLOR:
						if(!forceColor)
						{
							color   = DrawBase.getColor(strContent.charAt(iFieldS+1));
						}
						break;
					case RLF_ROLE_ID:
						break;
					case RLF_END:
						iPiexel = strContent.length() + 1;

						break;
					case RTF_TAB:
						if(xBase<xTabBase)
							xBase = xTabBase;
						break;
					default:
						canvas.save();

						sPaint.setTextSize(iTextSize);
						canvas.clipRect(xBase, yBase+iTemp, xPortMax, iTemp+(yBase + sPaint.getTextSize()) + 5, Region.Op.REPLACE );
						sPaint.setColor( color );
						sPaint.setTextAlign( Paint.Align.LEFT );
						sPaint.setAntiAlias( true );
						canvas.drawText( strContent, iFieldS, iFieldE, xBase, (yBase + sPaint.getTextSize()) + 4, sPaint);

						xBase   +=
                                sPaint.measureText(strContent, iFieldS, iFieldE);

						canvas.restore();
				}
			}

			iFieldS   = iFieldE + 1;
		}

	    // A line wider than the viewport scrolls 8 pixels left per draw and restarts at xPortMax
	    // once past -iLineW. With iLineW 300 the margin runs 0, -8, ..., -296, -304, then
	    // xPortMax. The new margin is used by the next draw.
	    if(bScrollItem && (iLineW > (xPortMax-xPortMin)))
        {
		    if(iMargin>=-iLineW)
		        iMargin -= 8;
            else
                iMargin = xPortMax;
        }
	    else
        {
		    iMargin = 0;
        }
	}

	private static int getCharType( char c )
	{
		if( c == ' ' )                              // 空格
		{
			return 1;
		}

		if( c == RTF_ENTER || c == RTF_NEWLINE )    // 回车
		{
			return 4;
		}

		// 字母  A - Z  a - z
		if( (c > '@' && c < '[') || (c > '`' && c < '{') )
		{
			return 2;
		}

		return 3;                                   // 普通字符
	}
}
