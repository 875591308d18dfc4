/*
 * Holds the pan and zoom state of a large map and turns it into an android Matrix that scales
 * first and then translates. Touch handlers take a snapshot of the state at finger-down. While
 * dragging, they set transX/transY from that snapshot plus the finger's travel, clamped to the
 * limits from setShowRect. setMoveScreenCenter starts an animated pan, and getMatrix advances it
 * by one step on each call, so the pan's speed follows how often the matrix is fetched.
 * getMatrixMapXY inverts the current matrix to turn screen points into map points.
 */
package com.torvanex.game.ui.system;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.maps.MajorCityMap;

public class ScaleModelMatrix {
	public Matrix matrix = null;

	/**
	 * True while an animated pan started by setMoveScreenCenter is running; getMatrix clears it
	 * after countFrame calls.
	 */
	private boolean blnAutoMove;// 是否进入自动移动

	private float leftBaseOff = 0;
	private float rightBaseOff = 1280f;// 假设屏幕宽为1280,也可以取当前屏幕
	private float topBaseOff = 0;
	private float bottomBaseOff = 720f;// 假设屏幕高为720,也可以取当前屏幕

	/**
	 * Drags and auto-move keep transX within [screenWidth - rightLimit, leftLimit] and transY
	 * within [screenHeight - bottomLimit, topLimit]; for example, rightLimit 2560 and leftLimit 0
	 * on a 1280-wide screen let transX range from -1280 to 0.
	 */
	public float leftLimit;
	public float rightLimit;
	public float topLimit;
	public float bottomLimit;

	private float maxScale;
	private float minScale;

	/**
	 * Finger position at actionDown; actionMove measures the drag distance from this point, not
	 * from the previous move event.
	 */
	private float downX;
	private float downY;

	// 这些值是缩放时要用到的
	private float tempTransX;
	private float tempTransY;
	private float tempScaleX;
	private float tempScaleY;
	// 时时监听所在手机屏幕窗口x=0,y=0的坐标在大地图中的位置，因为可能地图会拉伸
	public float offTransX;
	public float offTransY;
	public float tempOffTransX;
	public float tempOffTransY;

	static final int NONE = 0;
	static final int DRAG = 1;// 拖拽事件
	static final int ZOOM = 2;// 多点触摸缩放事件
	/**
	 * actionDown sets DRAG, a second finger more than 10 px away sets ZOOM, and actionPointerUP
	 * sets NONE; only DRAG moves the map in this class.
	 */
	int mode = NONE;
	// 两个手指开始距离
	float dist = 1f;
	// 两个手指的开始值
	PointF mid = new PointF();

	// 自动移动时关键帧的数量
	private int countFrame = 10;
	// 当前关键帧
	private int currentFrame = 0;
	// 移动开始时屏幕中心的坐标
	private float moveSrcX;
	private float moveSrcY;
	// 每一帧的移动步长
	private float moveStepX;
	private float moveStepY;

	private MajorCityMap mcp = null;

	// 屏幕移动结束以后，对应的屏幕y=0,x=0像素点，在大地图中对应的像素位置，屏幕移动开始我们可以把它初始为0,0
	public float inScreen0mapX = 0;
	public float inScreen0mapY = 0;
	// 临时对应的屏幕y=0,x=0像素点，在大地图中对应的像素位置，这个是在移动过程中随时更新的
	private float inTempScreen0mapX = 0;
	private float inTempScreen0mapY = 0;

	/**
	 * Translation in screen pixels, applied after the scale, so a map point p lands at p * scale +
	 * trans.
	 */
	public float transX = 0, transY = 0;
	/**
	 * Starts as SCREEN_HEIGHT_BASE / 720, so a base of 1080 gives 1.5; scaleY copies it, which
	 * keeps the zoom uniform.
	 */
	public float scaleX = VariableUtil.SCREEN_HEIGHT_BASE / 720f;
	public float scaleY = scaleX;

	public ScaleModelMatrix(MajorCityMap mcp) {
		matrix = new Matrix();
		this.mcp = mcp;
	}

	/**
	 * 是否进入自动移动的，没有进入移动，原来的系统自动还原也无效,例如:从世界地图到国家地图,要自动移动至指定位置
	 */

	public boolean getBlnAutoMove() {
		return blnAutoMove;
	}

	public Matrix getMatrix() {

		// The matrix is rebuilt from scaleX/scaleY and transX/transY on every call; each call also
		// advances one auto-move frame.
		matrix.setScale(scaleX, scaleY);
		if (blnAutoMove) {
			// A positive step moves the map right or down and stops at leftLimit or topLimit, a
			// negative step stops at the opposite edge, and a zero step leaves that axis
			// untouched.
			if (moveStepX > 0) {
				transX += moveStepX;
				if (transX > leftLimit) {
					transX = leftLimit;
				}
			}
			if (moveStepX < 0) {
				transX += moveStepX;
				if (transX < VariableUtil.screenWidth - rightLimit) {
					transX = VariableUtil.screenWidth - rightLimit;
				}
			}
			if (moveStepY > 0) {
				transY += moveStepY;
				if (transY > topLimit) {
					transY = topLimit;
				}
			}
			if (moveStepY < 0) {
				transY += moveStepY;
				if (transY < VariableUtil.screenHeight - bottomLimit) {
					transY = VariableUtil.screenHeight - bottomLimit;
				}
			}
			// Frames run from 0 to countFrame - 1, so a move applies countFrame steps
			// before blnAutoMove clears.
			if (currentFrame >= countFrame - 1) {
				currentFrame = 0;
				blnAutoMove = false;
			} else {
				currentFrame++;
			}
		}
		// The translate is posted after the scale, so trans stays in screen pixels rather than
		// scaled map units.
		matrix.postTranslate(transX, transY);
		return matrix;
	}

	public void setMoveScreenCenter(float srcX, float srcY) {
		blnAutoMove = true;
		currentFrame = 0;
		// 先记住初始屏幕中心的坐标
		moveSrcX = srcX;
		moveSrcY = srcY;
		// 移动步长，这里就是最终需要移动的总长度再除以10
		moveStepX = (((VariableUtil.screenWidth / 2 - srcX) - transX) / countFrame);
		moveStepY = (((VariableUtil.screenHeight / 2 - srcY) - transY) / countFrame);
	}

	/**
	 * 根据屏幕坐标得到对应地图中的坐标
	 * 
	 * @param scrX
	 * @param scrY
	 * @return
	 */

	public float[] getMatrixMapXY(float scrX, float scrY) {
		float[] p2 = new float[] { scrX, scrY };
		// Calling getMatrix here also advances any running auto-move by one frame.
		Matrix m1 = getMatrix();
		Matrix m2 = new Matrix();
		// invert fills m2 only when m1 can be inverted; otherwise m2 stays the identity and the
		// screen point comes back unchanged.
		m1.invert(m2);
		m2.mapPoints(p2);
		return p2;
	}

	public void setLimitScale(float minScale, float maxScale) {
		this.minScale = minScale;
		this.maxScale = maxScale;
	}

	/**
	 * 根据当前地图样式设置显示边界
	 * 
	 * @param leftOff
	 * @param rightOff
	 * @param topOff
	 * @param bottomOff
	 */

	public void setShowRect(float leftOff, float rightOff, float topOff,
			float bottomOff) {
		leftLimit = leftOff;
		rightLimit = rightOff;
		topLimit = topOff;
		bottomLimit = bottomOff;
	}

	public void setVisibleRegion() {
		// Resets the limits to the fixed 1280x720 base, which on a screen of exactly that size
		// pins transX and transY to 0.
		setShowRect(leftBaseOff, rightBaseOff, topBaseOff, bottomBaseOff);
	}

	/**
	 * 设置大地图运动到指定位置
	 * 
	 * @param _tranX
	 * @param _tranY
	 */

	public void setStartPoint(float _tranX, float _tranY) {
		transX = _tranX;
		transY = _tranY;

		// The map pixel at the screen origin is -trans, so trans (-300, -200) puts map pixel (300,
		// 200) at the top-left corner.
		inScreen0mapX = -transX;
		inScreen0mapY = -transY;
		// setTranslate drops the stored scale, but getMatrix rebuilds the whole matrix from
		// scaleX/scaleY on its next call.
		matrix.setTranslate(transX, transY);
	}

	/**
	 * 设置大地图的移动偏移
	 * 
	 * @param _moveTranX
	 * @param _moveTranY
	 */

	public void setMoveTransXY(float _moveTranX, float _moveTranY) {
		// A move step is applied and the result is clamped to the same bounds as dragging.
		translateClamped(transX, transY, _moveTranX, _moveTranY);
	}

	/** Moves the map to base plus dist on each axis that moved, clamped to the map's limits. */
	private void translateClamped(float baseX, float baseY, float xDist, float yDist) {
		// An axis with zero distance keeps its current translation instead of going back to base,
		// so a finger that returns exactly to downX leaves transX where the last move put it.
		if (xDist > 0) {
			transX = (baseX + xDist);
			if (transX > leftLimit) {
				transX = leftLimit;
			}
		}
		if (xDist < 0) {
			transX = (baseX + xDist);
			if (transX < VariableUtil.screenWidth - rightLimit) {
				transX = VariableUtil.screenWidth - rightLimit;
			}
		}
		if (yDist > 0) {
			transY = (baseY + yDist);
			if (transY > topLimit) {
				transY = topLimit;
			}
		}
		if (yDist < 0) {
			transY = (baseY + yDist);
			if (transY < VariableUtil.screenHeight - bottomLimit) {
				transY = VariableUtil.screenHeight - bottomLimit;
			}
		}
	}

	public void setScaleXY(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;

		// getMatrix rebuilds from these fields, so the matrix set here only matters until the next
		// getMatrix call.
		matrix.setScale(scaleX, scaleY);
	}

	public float getTransX() {
		return transX;
	}

	public void setTransX(int iTransX) {
		transX = iTransX;
	}

	public float getTransY() {
		return transY;
	}

	public void setTransY(int iTransY) {
		transY = iTransY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getTempScaleX() {
		return tempScaleX;
	}

	public float getTempScaleY() {
		return tempScaleY;
	}

	public float getMidX() {
		return mid.x;
	}

	public float getMidY() {
		return mid.y;
	}

	public void setMidX(float x, float y) {
		mid.x = x;
		mid.y = y;
	}

	public void actionDown(MotionEvent event) {
		downX = event.getX();
		downY = event.getY();
		System.out.println("downX = " + downX);
		// 保存当前的转移值
		tempTransX = transX;
		tempTransY = transY;
		// 保存当前得到缩放比
		tempScaleX = scaleX;
		tempScaleY = scaleY;
		tempOffTransX = offTransX;
		tempOffTransY = offTransY;

		inTempScreen0mapX = inScreen0mapX;
		inTempScreen0mapY = inScreen0mapY;

		mode = DRAG;
	}

	public void actionPointerDown(MotionEvent event) {
		dist = spacing(event);
		// 如果连续两点距离大于10，则判定为多点模式
		if (dist > 10f) {
			midPoint(mid, event);
			mode = ZOOM;
		}
	}

	public void actionPointerUP(MotionEvent event) {
		mode = NONE;
	}

	public void actionMove(MotionEvent event) {
		if (mode == DRAG) {
			// With tempTransX at -100 and the finger 40 px right of downX, transX becomes -60
			// before clamping.
			float xDist = event.getX() - downX;
			float yDist = event.getY() - downY;
			translateClamped(tempTransX, tempTransY, xDist, yDist);
			// This tracks the clamped transX/transY.
			inScreen0mapX = -transX;
			inScreen0mapY = -transY;
		}
	}

	// 触碰两点间距离
	private float spacing(MotionEvent event) {
		float x = 0;
		float y = 0;
		try {
			// If reading the second pointer throws, x and y stay 0 and spacing returns 0, which is
			// below the ZOOM threshold.
			x = event.getX(0) - event.getX(1);
			y = event.getY(0) - event.getY(1);
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return FloatMath.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
	}
}
