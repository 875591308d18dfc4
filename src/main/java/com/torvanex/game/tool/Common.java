package com.torvanex.game.tool;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.FloatMath;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.PackageSkill;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.system.ManageWindow;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * Static helpers for hit tests, level lookups, string splitting, sound calls and random picks; all
 * share one Random instance.
 */
public class Common {
	public static Random random = new Random();
	
	/**
	 * 屏幕上是否单击一个的区域
	 * @param CurPressedX 用户触摸坐标X
	 * @param CurPressedY 用户触摸坐标Y
	 * @param x 区域左上角X坐标
	 * @param y 区域左上角Y坐标
	 * @param w 区域宽
	 * @param h 区域高
	 * @return
	 */
	public static boolean IsPointerDown(float CurPressedX, float CurPressedY, float x, float y, float w, float h)
	{
		// Edges count as inside: a press at exactly x+w or y+h still hits.
		if((CurPressedX>=x) && (CurPressedX<=(x+w)) && (CurPressedY>=y) && (CurPressedY<=(y+h))) {
			return true;
		}
		else {
			return false;
		}
	}
	/**
	 * 计算当前主城等级对应可开放的页数
	 * @param strOpenPage
	 * @return
	 */
	public static int getOpenPage(String strOpenPage) {
		int iPageCount = -1;
		if(strOpenPage==null) {
			return iPageCount;
		}
		// Levels are comma-separated and meant to rise, so page i+1 opens at the i-th level.
		String[] strOpenPageList = parseStringBySeparator(strOpenPage, ',');
		if(strOpenPageList==null) {
			return iPageCount;
		}
		try {
		   // Scans from the last entry so the first level the city meets gives the highest open
		   // page. Example: "1,5,10" with city level 7 gives 2.
		   for(int i=strOpenPageList.length-1;i>=0;i--) {
			   if(Param.getInstance().majorCityInformation==null) {
				   break;
			   }
			   // A non-numeric entry throws, is caught, and returns the count found so far, which
			   // is -1.
			   if(Param.getInstance().majorCityInformation.getLevel()>=Integer.parseInt(strOpenPageList[i])) {
				   iPageCount = i+1;
				   break;
			   }
		   }
		}catch(Exception e) {
			e.printStackTrace();
		}
		return iPageCount;
	}
	/**
	 * 显示页数对应的开放等级
	 * @param strOpenPage
	 * @return
	 */
	public static int getOpenLevel(String strOpenPage) {
		int iLevel = -1;
		// A null or empty string gives a null array; the NullPointerException is caught and -1 is
		// returned.
		String[] ss = parseStringBySeparator(strOpenPage, ',');
		try {
		  iLevel = Integer.parseInt(ss[0]) ;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return iLevel;
	}
	/**
	 * 根据索引获取开放等级
	 * @param idx
	 * @return
	 */
	public static int getIndexOpenLevel(String strOpenPage,int idx) {
		int iLevel = -1;
		String[] strOpenPageList = parseStringBySeparator(strOpenPage, ',');
		try {
		    // A negative idx throws, is caught, and returns -1; idx past the end also gives -1.
		    if(idx<strOpenPageList.length) {
		    	iLevel = Integer.parseInt(strOpenPageList[idx]);
		    }
		}catch(Exception e) {
			e.printStackTrace();
		}
		return iLevel;
	}
	/**
	 * 碰撞检测
	 * @param ax 对象a的X坐标
	 * @param ay 对象a的Y坐标
	 * @param aw 对象a的宽度
	 * @param ah 对象a的高度
	 * @param bx 对象b的X坐标
	 * @param by 对象b的Y坐标
	 * @param bw 对象b的宽度
	 * @param bh 对象b的高度
	 * @return 碰撞返回true, 不碰撞返回false
	 */
	public static boolean collision(float ax, float ay, float aw, float ah, float bx, float by, float bw, float bh){
		// Touching edges count as a hit, since every comparison uses >=.
		if(ax + aw >= bx && ay + ah >= by && bx + bw >= ax && by + bh >= ay){// 两个矩形相交
			return true;
		}else{// 矩形互相独立
			return false;
		}
		
	}
	
	/**
	 * 矩形之间的碰撞检测
	 * @param ax 对象a的X坐标
	 * @param ay 对象a的Y坐标
	 * @param aw 对象a的宽度
	 * @param ah 对象a的高度
	 * @param bx 对象b的X坐标
	 * @param by 对象b的Y坐标
	 * @param bw 对象b的宽度
	 * @param bh 对象b的高度
	 * @return 碰撞返回true, 不碰撞返回false
	 */
	public static boolean collisionRect(float ax,float ay,float aw,float ah,float bx,float by,float bw,float bh){
		// Rectangles sharing only an edge still collide here, as in collision().
		if(
				ax > bx+bw||
				ay > by+bh || 
				ax+aw < bx || 
				ay+ah < by
		) return false;// 矩形互相独立
		else return true;// 两个矩形相交
	}
	/**
	 * 判断两个矩形是否相撞
	 * @param aRow 前景图行
	 * @param aList 前景图列
	 * @param aVom 前景图块大小
	 * @param bRow 背景图行
	 * @param bList 背景图列
	 * @param bVom 背景图块大小
	 * @return 相撞返回true,不想撞返回false
	 */
	public static boolean collision(float aRow,float aList,float aVom,float bRow,float bList,float bVom){
		// Any non-positive aRow or aList means no collision. The other tests treat each point as
		// the far corner of a square of size Vom.
		if(//不碰撞
				   aRow<=0
				  || aList<=0
				  || aList-aVom>bList
				  || aRow-aVom>bRow
				  || aList<bList-bVom
				  || aRow<bRow-bVom
				  ){
			return false;
		}else{//碰撞
			return true;
		}
	}
	
	/**
	 * 获取英雄颜色
	 * @param trait 当前品阶
	 * @return
	 */
	public static int getHeroColor(int trait){
		// Any trait outside 2..6 gives -1, which as an ARGB int is opaque white.
		int iColor = -1;
		if(trait == 2){
			iColor = 0xff00ff00;
		}else if(trait == 3){
			iColor = 0xff00fcfc;
		}else if(trait == 4){
			iColor = 0xffff00ff;
		}else if(trait == 5){
			iColor = 0xffff0000;
		}else if(trait == 6){
			iColor = DrawBase.listColors[15];
		}

		return iColor;
	}
	/**
	 * 不足位数前面补零
	 * @param data 当前数据
	 * @param bitNumber 需要的为数
	 * @return
	 */
	public static String strFormat(int data,int bitNumber){
		// Negative numbers are padded after the sign check, so -5 with width 3 gives "0-5". Longer
		// values are never cut.
		String str = String.valueOf(data);
		while(str.length() < bitNumber){
			str = "0"+str;
		}
		return str;
	}
	/**
	 * 减去当前帧耗时后的剩余时间
	 * @return 剩余时间
	 */
	public static long getCoustDownTime(long intTime){
		long tempTime = intTime;
		// This can go negative; callers must clamp the result if they need to.
		return tempTime - ManageWindow.lEachFrameTime;
	}
	public static String timeIntFormatString(int intTime){
		String strTime = "00:00:00";
		// Zero or negative input gives "00:00:00". Hours are not wrapped, so 90061 seconds gives
		// "25:01:01".
		if(intTime>0){
 			int minutes = intTime / 60;//总共多少分钟
 			int seconds = intTime % 60;//总共多少秒
 			
 			int hours = minutes / 60;//总共多少小时
			minutes = minutes % 60;//当前小时的分钟数
			
 			strTime = strFormat(hours, 2)+":"+strFormat(minutes, 2)+":"+strFormat(seconds,2);
		}
		return strTime;

	}
	/**
	 * 计算两点间距离
	 */
	public static float fDisTwoPoints(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;   
		float dy = y1 - y2;   
		return FloatMath.sqrt(dx * dx + dy * dy); 
	}
	/*
	 * 含有 Unicode的字符串
	 */
	public static boolean isUnicodeExist(String txt) {
		if (txt != null) {
			char[] charArray = txt.toCharArray();
			for (int i = 0; i < charArray.length; i++) {
				int charVal = charArray[i];
				// True for any char outside ASCII 0-9, A-Z and a-z, so spaces and punctuation also
				// count.
				if((charVal < 48 || charVal > 57)
						&& (charVal < 65 || charVal > 90)
						&& (charVal < 97 || charVal > 122)) {
						return true;
				}
			}
		}
		return false;
	}
	/**
	 * 将response中的bodytype 映射成英雄bodyType
	 * @param _bodyPart
	 * @return
	 */
	public static int getHeroBodyPart(int _bodyPart){
		int heroBodyType = -1;
		if(_bodyPart==1) {
			heroBodyType = 1;//戒指
		} else if(_bodyPart==2) {
			heroBodyType = 3;//项链
		} else if(_bodyPart==3) {
			heroBodyType = 2;//摧花
		} else if(_bodyPart==5) {
			heroBodyType = 6;//鞋子
		} else if(_bodyPart==8) {
			heroBodyType = 7;//经典
		} else if(_bodyPart==4) {
			heroBodyType = 5;//武器
		}
		return heroBodyType;
	}
	/**
	 * 获取从from到to间的随机数
	 * @param from
	 * @param to
	 * @return from <= x < to
	 */
	public static int getRandom(int from,int to) {
		// from == to returns 0, not from. If to < from, the result lies in (to, from], not [from,
		// to).
		if(to - from==0) {
			return 0;
		}
		int k = random.nextInt();
		// Math.abs after % keeps the remainder non-negative, even when nextInt() gives
		// Integer.MIN_VALUE.
		return (Math.abs(k % (to - from)) + from);
	}
	public static void getSkillInformation(int skillID){
	}
	public static  void getEquipSkillInformation(int id,int index){
		if(Param.getInstance().hsPackageSkill!=null&&!Param.getInstance().hsPackageSkill.isEmpty()){
			Map<Integer, PackageSkill> map = Param.getInstance().hsPackageSkill;
			Iterator<Map.Entry<Integer, PackageSkill>> iter = map.entrySet().iterator();
	        while (iter.hasNext()) {
	            Map.Entry<Integer, PackageSkill> entry = iter.next();
	            PackageSkill _skill = entry.getValue();
	            // Only the first matching skill that has skill information is queued; map order
	            // decides which one that is.
	            if(_skill.getId()==id && _skill.getSkillInformation()!=null&&!_skill.getSkillInformation().isEmpty()){
	            	ResourceQueueManager.getInstance().addEquipSkill(_skill);
	            	break;
	            }
	        }
		}
	}
	
	public static SkillConfig getNewHeroSkillInformation(int skillID){
		return null;
		
	}
	public static SkillConfig getRoleSkillInformation(int skillID){
		SkillConfig skillConf = ResourceQueueManager.getInstance().getSkillConfig(new Integer(skillID));
		return skillConf;
	}
	/**
	 * 根据特征字符串分隔字符串
	 * @param strParse 要分隔的字符串
	 * @return 
	 */
	public static String[] parseStringBySeparator(String strParse,char cSeparator) {
		// Empty fields are dropped, so "1,,2" gives ["1","2"]. Null or "" gives null.
		if(strParse==null || "".equals(strParse)) {
			return null;
		}
		Vector<String> v = new Vector<String>();
		int index = strParse.indexOf(cSeparator);
		// A separator at index 0, or no separator at all, returns the whole string as one element,
		// so ",1,2" stays unsplit.
		if(index>0) {
			v.add(strParse.substring(0, index));//第一串
		} else {
			String[] s = new String[1];
			s[0] = strParse;
			return s;
		}
		int i = 0;
		// i only counts separators; the loop really ends by break when no separator is left.
		while(i<strParse.length()) {
			int iNext = strParse.indexOf(cSeparator, index+1);
			if(iNext>=0) {
				if(index<iNext&&iNext<strParse.length()) {
					v.add(strParse.substring(index+1, iNext));
				}
				index = iNext;
				i++;
			} else {		
				if(index+1<strParse.length()) {
					v.add(strParse.substring(index+1, strParse.length()));
				}
				break;
			}
		}
		String[] pngIdList;
		pngIdList = new String[v.size()];
		for(i=0;i<pngIdList.length;i++) {
			pngIdList[i] = v.elementAt(i);
		}
		return pngIdList;
	}
	/**
	 * 提示对话框
	 * @param title 标题
	 */
	public static AlertDialog.Builder initDialog(String title){
		AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());//创建对话框
		builder.setTitle(title)//设置标题
			   .setIcon(android.R.drawable.ic_dialog_info)//设置图标
			   .setNegativeButton("???", null);
		return builder;
	}
	/**
	 * 判断 EMAIL格式
	 * @param email Email格式字符串
	 */
	public static boolean isEmail(String email) {
		boolean isE=false;
		if(email == null || email.equals("")){
			isE=false;
		}else{
			String s = email.trim();
			int aIndex = s.indexOf("@");
			int daoIndex = s.indexOf(".", aIndex+1);
			int length = s.length();
			if(aIndex==-1 || daoIndex==-1 ||
					aIndex==0 || (aIndex+1)>=daoIndex ||
					daoIndex>=(length-1)
			){
				isE=false;
			}else{
				isE=true;
			}
		}
		return isE;
	}
	/**
	 * 获取一组数中的最大元素
	 * @param array数组
	 * @return
	 */
	public static int Max(int[] array){
		if(array == null || array.length == 0){
			return -1;
		}
		int maxVal = array[0];
		// Starting at index 0 compares array[0] with itself, which is harmless. -1 for empty input
		// cannot be told apart from a real -1 maximum.
		for(int i = 0; i < array.length; i++) {
			maxVal = Math.max(array[i], maxVal);
		}
		return maxVal;
	}
	/**
	 * 播放音乐
	 * @param musicId 音乐声音ID
	 */
	public static void playMusic(int musicId){
		// Constructing Sound is expected to register the instance that getInstence() returns.
		if(Sound.getInstence()==null) {
			new Sound();
		}
		Sound.getInstence().playMusic(musicId);
	}
	/**
	 * 播放音乐
	 * @param musicPath 音乐路径
	 */
	public static void playMusic(String musicPath){
		if(Sound.getInstence()==null) {
			new Sound();
		}
		Sound.getInstence().playMusic("music/"+musicPath);
	}
	/**
	 * 暂停音乐
	 */
	public static void pauseMusic(){
		// Pausing happens only when iSetting is 0.
		if(Sound.iSetting==0) {
			if(Sound.getInstence()!= null){
				Sound.getInstence().pauseMusic();
			}
		}
	}
	/**
	 * 继续音乐
	 */
	public static void resumeMusic(){
		if(Sound.getInstence()!=null) {
			Sound.getInstence().resumeMusic();
		}
	}
	/**
	 * 播放声音
	 * @param soundId 音乐声音啊ID
	 * @param loop 循环次数
	 */
	public static void playSound(int soundId,int loop){
		// When iSetting is not 0 and no instance exists, no Sound is created, so the next line can
		// throw NullPointerException.
		if(Sound.iSetting==0&&Sound.getInstence()==null) {
			new Sound();
		}
		Sound.getInstence().playSound(soundId, loop);
	}
	/**
	 * 初始化矩形
	 * @param x X坐标
	 * @param y Y坐标
	 * @param w 宽
	 * @param h 高
	 * @return 矩形
	 */
	public static Rect initRect(int x,int y,int w,int h){
		Rect rect=new Rect();
		rect.left=x;
		rect.top=y;
		// Right and bottom are exclusive in Rect, so w and h are the true size.
		rect.right=rect.left+w;
		rect.bottom=rect.top+h;
		return rect;
	}
	
	/**
	 * 初始化可绘制矩形
	 * @param x X坐标
	 * @param y Y坐标
	 * @param w 宽
	 * @param h 高
	 * @return 矩形
	 */
	public static RectF initRectF(float x,float y,float w,float h) {
		RectF rect=new RectF();
		rect.left=x;
		rect.top=y;
		rect.right=rect.left+w;
		rect.bottom=rect.top+h;
		return rect;		
	}
	/**
	 * 获取一组随机数
	 * @param oldList 随机区间数组
	 * @param iCount 获取随机数个数
	 * @return
	 */
	public static int[] getRandomInt(int[] oldList,int iCount) {
		int[] temp;
		// Asking for at least the full length returns the same array, not a copy.
		if(iCount>=oldList.length) {
			return oldList;
		}
		if(iCount<0) {
			return new int[0];
		}
		temp = new int[iCount];
		int iLen = oldList.length;
		// Partial Fisher-Yates shuffle: each pick is swapped to the end of the live range so it
		// cannot be picked again. This reorders the caller's array.
		for(int i=0;i<temp.length;i++) {
			if(iLen>=0) {
				int idx = getRandom(0, iLen); //0..iLen-1
				temp[i] = oldList[idx];
				int iTemp = oldList[idx];
				oldList[idx] = oldList[iLen-1];
				oldList[iLen-1] = iTemp;
				iLen--;
			}
		}
		return temp;
	}
	
}
