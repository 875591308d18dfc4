/*
 * Draws a hero's large icon at a fixed position and passes per-frame updates on to the hero. The
 * icon comes from ResourcesPool by the hero's big icon id. close() and release() recycle it, and
 * reload() loads it again only when it is missing, so release followed by reload restores the
 * image.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

public class HeroImage extends CustomUI {
	private Bitmap bIcon;
	private Hero hero;
	private int iX,iY;
	public HeroImage(Hero hero,int iX,int iY) {
		this.hero = hero;
		this.iX = iX;
		this.iY = iY;
		if(this.hero != null && bIcon == null){
			bIcon = ResourcesPool.CreatBitmap(5, 
					this.hero.rolePro.getBigIconId()+"", "ui_menu");
		}
	}
	
	public void setHeroImage(Hero hero){
		this.hero = hero;
		// A null hero leaves bIcon unchanged, but draw() then skips drawing.
		if(this.hero != null){
			bIcon = ResourcesPool.CreatBitmap(5, 
					this.hero.rolePro.getBigIconId()+"", "ui_menu");
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(hero != null && bIcon != null){
			DrawBase.drawBitmap(canvas, bIcon,iX,iY, 
					20);
		}
	}
	@Override
	public void update() {
		super.update();
		// Keeps the hero's own state advancing while this image is in use.
		if(hero != null){
			hero.update();
		}
	}
	@Override
	public void close() {
		if(bIcon != null && !bIcon.isRecycled()){
			bIcon.recycle();
			bIcon = null;
		}
	}

	@Override
	public void release() {
		if(bIcon != null && !bIcon.isRecycled()){
			bIcon.recycle();
			bIcon = null;
		}
	}

	@Override
	public void reload() {
		if(hero != null && bIcon == null){
			bIcon = ResourcesPool.CreatBitmap(5, 
					hero.rolePro.getBigIconId()+"", "ui_menu");
		}
	}

}
