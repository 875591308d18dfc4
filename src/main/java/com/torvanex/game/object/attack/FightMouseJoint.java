/*
 * Tracks a drag preview for placing a role during a fight. A semi-transparent clone role or, when
 * there is no clone, a bitmap follows the initial and then the target position. The clone's screen
 * coordinates are set directly, while the bitmap case stores a truncated int pair for
 * getNewPosition. newMatrixPosition copies the clone's matrix tile onto the real role, and
 * drawClone draws the clone model or calls drawRect for the bitmap.
 */
package com.torvanex.game.object.attack;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.Vec2;

public class FightMouseJoint {
	/**
	 * Alpha given to Hero clones when they are set.
	 */
	private int alpha = 100;

	private Bitmap bitmap;
	private float screenX;
	private float  screenY;
	private int[] tile;
	private float areaX;
	private float areaY;
	
	private SuperRole cloneRole;
	private SuperRole role;

	private Vec2 m_initial = new Vec2();

	private Vec2 m_target = new Vec2();


	public void setSuperRole (SuperRole role) {
		this.role = role;
	}

	public SuperRole getSuperRole() {
		return role;
	}

	public void setCloneRole(SuperRole cloneRole) {
		this.cloneRole = cloneRole;
		// Only Hero clones get the alpha; other roles keep their own.
		if (cloneRole instanceof Hero) {
			Hero _hero = (Hero) cloneRole;
			_hero.setQspriteAlpha(alpha);
		}
	}

	public SuperRole getCloneRole() {
		return cloneRole;
	}

	public void setInitial(Vec2 m_initial) {
		this.m_initial = m_initial;
		if (cloneRole != null) {
			setMatrixTileXY(this.m_initial);
		} else if (bitmap != null) {
			setBimapPosition(this.m_initial);
		}
	}

	public Vec2 getInitial() {
		return m_initial;
	}

	/**
	 * Setting the target repositions the clone or bitmap at once.
	 */
	public void setTarget(Vec2 target) {
		m_target = target;
		solveVelocityConstraints();
	}

	public Vec2 getTarVec2() {
		return m_target;
	}

	public void solveVelocityConstraints() {
		if (cloneRole != null) {
			SuperRole cloneRole = this.cloneRole;
			setMatrixTileXY(m_target);
		} else if (bitmap != null) {
			setBimapPosition(m_target);
		}
	}

	public SuperRole getRoleGoal() {
		if (cloneRole == null) {
			return null;
		} else {
			return cloneRole;
		}
	}

	/**
	 * Needs a clone. True only when both tile coordinates, and both minus the area, are
	 * non-negative: tileX 3 with area 2 passes, tileX 1 with area 2 fails.
	 */
	public boolean layaside() {
		return cloneRole.rolePro.gettileX() >=0 && cloneRole.rolePro.gettileY() >= 0 &&
				cloneRole.rolePro.gettileX() - cloneRole.rolePro.getArea() >=0 && cloneRole.rolePro.gettileY() - cloneRole.rolePro.getArea() >= 0;
	}

	public SuperRole backPosition() {
		SuperRole cloneRole = this.cloneRole;
		return this.cloneRole;
	}

	/**
	 * Needs both role and cloneRole set; changes the real role's matrix tile to the clone's.
	 */
	public SuperRole newMatrixPosition() {
		role.rolePro.setMatrixTileXY(cloneRole.rolePro.getMatrixTileXY());
		return role;
	}

	public void drawClone(Canvas canvas) {
		if (cloneRole != null) {
			cloneRole.drawModel(canvas);
		} else if (bitmap != null) {
			drawRect(canvas, screenX, screenY);
		}
	}

	private void drawRect(Canvas canvas, float _offx, float _offy) {
	}

	private void setMatrixTileXY(Vec2 m_initial) {
		cloneRole.rolePro.setScreenX(m_initial.x);
		cloneRole.rolePro.setScreenY(m_initial.y);
	}

	private void setBimapPosition(Vec2 m_initial) {
		// A new array each call, so arrays returned earlier by getNewPosition keep their values.
		tile = new int[2];
		// The int casts truncate the coordinates to whole tile positions.
		tile[0] = (int) m_initial.x;
		tile[1] = (int) m_initial.y;
	}

	/**
	 * Null until the bitmap path has set a position.
	 */
	public int[] getNewPosition() {
		return tile;
	}

	public Bitmap getBimap() {
		return bitmap;
	}

	/**
	 * A null argument keeps the current bitmap.
	 */
	public void setBitmap(Bitmap _bitmap) {
		if (_bitmap != null) {
			bitmap = _bitmap;
		}
	}

	/**
	 * 0 when no role is set, otherwise the role's area.
	 */
	public int positionTile() {
		return role == null ? 0 : role.rolePro.getArea();
	}

	public int getScreenX() {
		int x = (int) screenX;
		return x;
	}

	public int getScreenY() {
		// Needs a bitmap; raises y by half the bitmap height using integer division.
		int y = (int) (screenY - bitmap.getHeight() / 2);
		return y;
	}

	public float getAreaX() {
		return areaX;
	}

	public void setAreaX(float areaX) {
		this.areaX = areaX;
	}

	public float getAreaY() {
		return areaY;
	}

	public void setAreaY(float areaY) {
		this.areaY = areaY;
	}
}
