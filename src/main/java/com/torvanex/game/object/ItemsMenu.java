/*
 * General menu entry that combines player, resource, item and upgrade fields with the bitmaps
 * drawn for them. The init methods load the title icon and item icons from ResourcesPool by
 * numeric id. The setters load the icon and effect bitmaps by name. release recycles every bitmap
 * this object holds and frees the sprite, so the entry must not be drawn afterwards.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;

public class ItemsMenu {
	/** 地区id */
	public int area;
	/** 等级 */
	public String level;
	/** 军衔 */
	public String iRanking;
	/** 君主名字 */
	public String roleName;
	/** 菜单类型 */
	public int typeMenu;
	/** 君主图标 */
	public int titleIcon;
	public String titleName;
	/** 各类描述信息 */
	public String describe;
	/** 在线状态 */
	public int isOnline;
	/** 操练次数 */
	public int fightNum;
	/** 建筑次数 */
	public int buildingNum;
	public int iWaiting;
	public String info;
	/** 木材 */
	public int iWood;
	/** 食物 */
	public int iFood;
	/** 金钱 */
	public int iMoney;
	public int id;
	public String strIcon;
	public Bitmap bIcon;
	/** 效果图标名 */
	public String strEffectIcon;
	public Bitmap bEffectIcon;
	/** 道具图标图片 */
	public Bitmap[] imgItemIcon;
	/** 名称列表 */
	public String[] strNameList;
	/** 锁图片 */
	public Bitmap bitmapLock;
	/** 点将台图片 */
	public Bitmap[] itemIconList;
	/** 道具图标id */
	public int[] itemIcon;
	/** 道具数值 */
	public int[] itemValue;
	/** 武将昵称 */
	public String strProp1;
	/** 武将攻击方式 */
	public String strProp2;
	/** 武将适合位置 */
	public String strProp3;
	/** 下一等级武将属性 */
	public String strNextProp1;
	public String strNextProp2;
	public String strNextProp3;
	public int iColor; // 道具颜色
	public String strUpName; // 升级名字
	public String strUpDes; // 升级描述
	public String strDownName; // 下降名字
	public String strDownDes; // 下降描述
	public String strOpenDes; // 开启描述
	public int iState; // 状态

	/** 倒计时 */
	public CountdownTimer cTimer;
	/** 动画精灵 */
	public QSprite sprite;
	/** 星星数 */
	public int iStar;

	public void initResItems() {
		// The title icon loads only once and only for positive ids, using the number as its name
		// in the "prop" set.
		if (imgTitleIcon == null && titleIcon > 0) {
			imgTitleIcon = ResourcesPool.CreatBitmap(0,
					titleIcon + "", "prop");
		}
		if (imgItemIcon == null && itemIcon != null) {
			imgItemIcon = new Bitmap[itemIcon.length];
			for (int i = 0; i < itemIcon.length; i++) {
				// A negative id leaves a null slot, which release skips.
				if (itemIcon[i] >= 0) {
					imgItemIcon[i] = ResourcesPool.CreatBitmap(
							0, itemIcon[i] + "",
							"prop");
				}
			}
		}
	}
	
	/**
	 * Uses the same loading steps as initResItems.
	 */
	public void initResItemsFriends() {
		if (imgTitleIcon == null && titleIcon > 0) {
			imgTitleIcon = ResourcesPool.CreatBitmap(0,
					titleIcon + "", "prop");
		}
		if (imgItemIcon == null && itemIcon != null) {
			imgItemIcon = new Bitmap[itemIcon.length];
			for (int i = 0; i < itemIcon.length; i++) {
				if (itemIcon[i] >= 0) {
					imgItemIcon[i] = ResourcesPool.CreatBitmap(
							0, itemIcon[i] + "",
							"prop");
				}
			}
		}
	}

	public void setStringIcon(String icon) {
		this.strIcon = icon;
		// Passing null keeps whatever bIcon already holds.
		if (this.strIcon != null) {
			bIcon = ResourcesPool.CreatBitmap(2,
					strIcon, "ui_menu");
		}
	}

	public void setEffectIcon(String effectIcon) {
		this.strEffectIcon = effectIcon;
		if (this.strEffectIcon != null) {
			bEffectIcon = ResourcesPool.CreatBitmap(2,
					strEffectIcon, "ui_menu");
		}
	}

	// 释放资源
	public void release() {
		// Each bitmap is recycled only if it is not yet recycled and is then nulled, so calling
		// release twice does no harm.
		if (imgTitleIcon != null && !imgTitleIcon.isRecycled()) {
			imgTitleIcon.recycle();
			imgTitleIcon = null;
		}

		if (bitmapLock != null && !bitmapLock.isRecycled()) {
			bitmapLock.recycle();
			bitmapLock = null;
		}

		if (bIcon != null && !bIcon.isRecycled()) {
			bIcon.recycle();
			bIcon = null;
		}

		if (bEffectIcon != null && !bEffectIcon.isRecycled()) {
			bEffectIcon.recycle();
			bEffectIcon = null;
		}

		// The array itself is kept; only its entries are recycled and cleared.
		if (imgItemIcon != null) {
			for (int i = 0; i < imgItemIcon.length; i++) {
				if (imgItemIcon[i] != null && !imgItemIcon[i].isRecycled()) {
					imgItemIcon[i].recycle();
					imgItemIcon[i] = null;
				}
			}
		}

		if (itemIconList != null) {
			for (int i = 0; i < itemIconList.length; i++) {
				if (itemIconList[i] != null && !itemIconList[i].isRecycled()) {
					itemIconList[i].recycle();
					itemIconList[i] = null;
				}
			}
		}
		if (sprite != null) {
			sprite.releaseMemory();
			sprite = null;
		}

	}

	/**
	 * Loaded by the init methods from titleIcon and freed by release.
	 */
	public Bitmap imgTitleIcon;
}
