/*
 * Scrollable panel behaviour built on CustomUI: a content rectangle (myRect) moves inside a
 * visible window (eyeRect) by changing the inherited position px/py. Touch-down records the finger
 * and the position, touch-move drags the position along the locked axis, and touch-up decides
 * whether to snap to a tile boundary, fling with a decelerating speed, or spring back inside the
 * bounds. Each frame, update() drives moveTo(). moveTo() first steps a timed move over mDuration
 * frames and, once that move has finished, applies the speed and acceleration pair until it dies
 * out. Gestures only count when the down point lay inside eyeRect.
 */
package com.torvanex.game.ui.custom;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.tool.Common;

public class CustomUIForMove extends CustomUI {
	/**
	 * 在滑动界面的时候判断是按照X轴还是Y轴还是两个都判断。滑动后会选定一个轴，以后只会按照选定的轴进行滑动
	 */
	protected static final byte DIR_NONE = -1;
	protected static final byte DIR_UP = 0x00;
	protected static final byte DIR_DOWN = 0x01;
	protected static final byte DIR_LEFT = 0x02;
	protected static final byte DIR_RIGHT = 0x03;
	protected static final byte DIR_X = 0x00;
	protected static final byte DIR_Y = 0x01;
	protected static final byte DIR_XY = 0x02;

	// 加速度 - X/Y轴
	private int ax = 0;
	private int ay = 0;

	/**
	 * Chosen on the first vertical drag of a gesture: -1 means undecided and is reset on
	 * touch-down, 1 means the drag moves vertically, and 2 means the drag is consumed without
	 * moving.
	 */
	public int iMoveOperateType = -1;

	// 速度 - X/Y轴
	private int sx = 0;
	private int sy = 0;

	private boolean canMove = true;

	protected int mDuration = 0; // 移动持续时间/帧数

	/**
	 * Snap unit for MODE_PAGE; a value of 0 or less turns snapping off in onTouchEventUp.
	 */
	private int mTileWidth = 625; // 格子宽度
	/**
	 * Stays false while a timed move from startMoveTo is running; true switches moveTo over to the
	 * inertial slide.
	 */
	private boolean mFinished = false; // 是否移动到目标点

	public RectF eyeRect;
	private int mMode = 0; // MODE_PAGE 或 MODE_ONEYMOVE
	public int mFinalX; // 最终目的地的位置坐标x
	public int mFinalY; // 最终目的地的位置坐标y

	private int mStartX; // 开始移动时的位置坐标x
	private int mStartY; // 开始移动时的位置坐标y
	// 松手后的移动方式：按格子吸附或惯性滑动
	private static final int MODE_PAGE = 0;
	private static final int MODE_ONEYMOVE = 1;

	/**
	 * Starts a timed move of timecount frames toward (x, y), which update() then steps through
	 * moveTo. A timecount of 0 leaves mDuration at 0, so nothing moves and mFinished stays false.
	 */
	public void startMoveTo(int timecount, int x, int y) {
		setmFinished(false);
		mFinalX = x;
		mFinalY = y;
		mStartX = px;
		mStartY = py;
		mDuration = timecount;
	}

	protected void setAx(int iSetAx) {
		this.ax = iSetAx;
	}

	protected void setAy(int iSetAy) {
		this.ay = iSetAy;
	}

	protected void setAXY(int iSetAx, int iSetAy) {
		this.ax = iSetAx;
		this.ay = iSetAy;
	}

	protected void setSx(int iSetSx) {
		this.sx = iSetSx;
	}

	protected void setSy(int iSetSy) {
		this.sy = iSetSy;
	}

	protected void setSXY(int iSetSx, int iSetSy) {
		this.sx = iSetSx;
		this.sy = iSetSy;
	}

	public boolean getCanMove() {
		return this.canMove;
	}

	public void setCanMove(boolean b) {
		this.canMove = b;
	}

	/** 是否停止滑动 */
	public boolean isStop() {
		return this.sx == 0 && this.sy == 0 && ax == 0 && ay == 0;
	}

	/** 停止滑动 */
	public void stop() {
		this.sx = 0;
		this.sy = 0;
		this.ax = 0;
		this.ay = 0;
	}

	public void setmTileWidth(int width) {
		mTileWidth = width;
	}

	public boolean getmFinished() {
		return mFinished;
	}

	public void setmFinished(boolean bFinished) {
		mFinished = bFinished;
	}

	public void setmMode(int curmode) {
		mMode = curmode;
	}

	public int getmMode() {
		return mMode;
	}

	private void moveBy(int dx, int dy) {
		moveTo(px + dx, py + dy);
	}

	public void moveTo(int x, int y) {
		if (!getmFinished()) {
			if (mDuration > 0) {
				// The target is already reached, so the move ends at once and any speed is
				// cleared.
				if (px == x && py == y) {
					mDuration = 0;
					mFinalX = px;
					mFinalY = py;
					px = x;
					py = y;
					stop();
					setmFinished(true);
				} else {
					int _sx = 0;
					int _sy = 0;
					_sx = (x - px) / mDuration;
					_sy = (y - py) / mDuration;
					if (_sx > 0) {
						// Caps the step at the remaining distance, so a single frame never passes
						// the target.
						_sx = Math.min(_sx, x - px);
					} else if (_sx < 0) {
						_sx = Math.max(_sx, x - px);
					}
					if (_sy > 0) {
						_sy = Math.min(_sy, y - py);
					} else if (_sy < 0) {
						_sy = Math.max(_sy, y - py);
					}
					// The per-frame offset is divided by mDuration a second time, so the steps
					// start small and grow. With zero acceleration, px=0, target 300 and duration
					// 3: the first step is 33; then (267/2)/2=66 brings px to 99; then 201 brings
					// it to 300.
					sx = _sx / mDuration;
					sy = _sy / mDuration;
					mDuration--;
					move();
					// The last frame snaps exactly onto the target, absorbing the remainders lost
					// to integer division, and ends the move.
					if (mDuration == 0) {
						px = x;
						py = y;
						stop();
						setmFinished(true);
					}
				}
			}
		} else {
			// After a timed move has finished, the inertial slide continues until the speed on
			// each axis falls below 5 and is no larger than that axis's deceleration.
			if (Math.abs(sx) < 5 && Math.abs(sx) <= Math.abs(ax) && Math.abs(sy) < 5 && Math.abs(sy) <= Math.abs(ay)) {
				stop();
			} else {
				move();
			}
		}
	}

	/**
	 * Acceleration is added before the speed is applied, so the first frame of a fling already
	 * moves by sx + ax.
	 */
	private void move() {
		this.sx += ax;
		this.sy += ay;
		this.px += sx;
		this.py += sy;
	}

	// 当前索引值
	private int curIndex = 0;

	public int getCurIndex() {
		return curIndex;
	}

	public void setCurIndex(int index) {
		curIndex = index;
	}

	@Override
	public void update() {
		super.update();
		// Motion only runs for a gesture that began inside the window, and never while the finger
		// is dragging, so a drag and an animation do not both set the position.
		if (eyeRect != null && eyeRect.contains(saveDownX, saveDownY)) {
			// 1：正在拖动
			if (getTouchState() != 1) {
				if (getCanMove()) {
					moveTo(mFinalX, mFinalY);
				} else {
					// When movement is disabled, any fling speed and acceleration are dropped.
					stop();
				}
			}
		}
	}

	@Override
	public void onTouch() {
	}

	// 触摸状态：0 按下，1 拖动，2 抬起
	private int touchState = -1;
	private int preTouchState = -1;

	public int getTouchState() {
		return touchState;
	}

	public int getPreTouchState() {
		return preTouchState;
	}

	private void setTouchState(int state) {
		preTouchState = touchState;
		touchState = state;
	}

	public int saveDownX, saveDownY;
	private int saveLocationX = 0, saveLocationY = 0;

	public int getSaveDownX() {
		return saveDownX;
	}

	public int getSaveDownY() {
		return saveDownY;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		// onTouchEventMove places the content at the saved location plus the finger offset, so
		// both are stored here. iMoveOperateType is reset so that the next drag chooses its axis
		// afresh.
		setTouchState(0);
		saveDownX = (int) x;
		saveDownY = (int) y;
		saveLocationX = px;
		saveLocationY = py;
		iMoveOperateType = -1;
		return false;
	}

	public RectF myRect = null;
	private int moveDistance = 0;

	//用来计算子项据父目录挪动的距离的
	public void setMyRect(int offx, int offy, int w, int h, boolean reset) {
		// The content rectangle is built once and kept unless reset is true. Either way it is then
		// stretched to at least the window's width and height, so the overflow used for the scroll
		// bounds is never negative.
		if (myRect == null || reset) {
			myRect = Common.initRectF(px + offx, py + offy, w, h);
		}
		if (eyeRect != null) {
			if (myRect.width() < eyeRect.width()) {
				myRect.set(eyeRect.left, myRect.top, eyeRect.right, myRect.bottom);
			}
			if (myRect.height() < eyeRect.height()) {
				myRect.set(myRect.left, eyeRect.top, myRect.right, eyeRect.bottom);
			}
		}
	}

	public void setMyRect(RectF rect) {
		myRect = rect;
		if (eyeRect != null) {
			if (myRect.width() < eyeRect.width()) {
				myRect.set(eyeRect.left, myRect.top, eyeRect.right, myRect.bottom);
			}
			if (myRect.height() < eyeRect.height()) {
				myRect.set(myRect.left, eyeRect.top, myRect.right, eyeRect.bottom);
			}
		}
	}

	public void setEyeRect(int x, int y, int w, int h) {
		if (eyeRect == null) {
			// The window is created only on the first call, shifted 5 upward and made 10 taller;
			// later calls keep that first rectangle but still stretch myRect to it.
			eyeRect = Common.initRectF(x, y - 5, w, h + 10);
		}
		if (myRect != null) {
			if (myRect.width() < eyeRect.width()) {
				myRect.set(eyeRect.left, myRect.top, eyeRect.right, myRect.bottom);
			}
			if (myRect.height() < eyeRect.height()) {
				myRect.set(myRect.left, eyeRect.top, myRect.right, eyeRect.bottom);
			}
		}
	}

	/**
	 * Unlike the int overload, this replaces the window on every call.
	 */
	public void setEyeRect(RectF rect) {
		eyeRect = rect;
		if (myRect != null) {
			if (myRect.width() < eyeRect.width()) {
				myRect.set(eyeRect.left, myRect.top, eyeRect.right, myRect.bottom);
			}
			if (myRect.height() < eyeRect.height()) {
				myRect.set(myRect.left, eyeRect.top, myRect.right, eyeRect.bottom);
			}
		}
	}

	public RectF getEyeRect() {
		return this.eyeRect;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		int currentX;
		int currentY;
		// Drags only count when the panel has focus and the gesture began inside the window.
		if (isFocus() && eyeRect != null && eyeRect.contains(saveDownX, saveDownY)) {
			if (canMove) {
				currentX = (int) x - saveDownX;
				currentY = (int) y - saveDownY;
				int moveDistance = Math.max(Math.abs(currentX), Math.abs(currentY));
				// Nothing moves until the finger has gone past a 10-pixel dead zone on the larger
				// axis while still inside the window.
				if (eyeRect != null && eyeRect.contains(x, y) && moveDistance > 10) {
					setTouchState(1);
					//围绕X轴滑动
					if (getDirXY() == DIR_X && Math.abs(currentX) > Math.abs(currentY)) {
						setLocationXY(saveLocationX + currentX, saveLocationY);
						return true;
					} else {
						if (getDirXY() == DIR_Y) {
							if (iMoveOperateType < 0) {
								// The axis intent is fixed on the first qualifying move. For
								// example, offsets (30, 20) give 20 > 15, so the drag is vertical,
								// while (60, 20) gives 2, which consumes the event without moving.
								if (Math.abs(currentY) > Math.abs(currentX) / 2) {
									iMoveOperateType = 1;
								} else {
									iMoveOperateType = 2;
								}
							}
							if (iMoveOperateType == 1) {
								setLocationXY(saveLocationX, saveLocationY + currentY);
							}
							return true;
						}
					}
				}
			}
		}
		// In X mode a mostly vertical drag ends up here and is not consumed.
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		return false;
	}

	/**
	 * Axis lock read by the drag and release handlers; DIR_XY matches neither branch, so drags
	 * then move nothing.
	 */
	private byte curDirXorY = DIR_X;

	/**
	 * 设置当前拖动于哪个轴向滑动有限
	 * @param dir
	 */
	public void setDirXY(int dir) {
		curDirXorY = (byte) dir;
	}

	/**
	 * 获取当前拖动于哪个轴向滑动有限
	 */
	public int getDirXY() {
		return curDirXorY;
	}

	//当前正在滑动何方向
	private byte curDir = DIR_NONE;

	public void setDir(int dir) {
		curDir = (byte) dir;
	}

	public int getDir() {
		return curDir;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean intercept = false;

		setTouchState(2);
		//判断触屏点是否在区域内
		if (eyeRect != null && myRect != null && eyeRect.contains(x, y)) {
			if (!isFocus()) {
				//不是对焦的，不进行任何操作
			} else {
				int currentX = (int) Math.abs(x - saveDownX);
				int currentY = (int) Math.abs(y - saveDownY);
				moveDistance = Math.max(currentX, currentY);

				// A move of 10 pixels or less counts as a tap, which leaves intercept false and
				// skips snapping and flinging.
				if (Math.abs(moveDistance) <= 10) {
					setTouchState(2);
				} else {
					intercept = true;
				}

				int myCenterX = (int) (eyeRect.left - (myRect.width() - eyeRect.width()));
				int myCenterY = (int) (eyeRect.left);

				int moveLeft, moveRight;
				//围绕X轴滑动
				if (getDirXY() == DIR_X && currentX > currentY) {
					// The allowed range of px runs from eyeRect.left minus the overflow up to
					// eyeRect.left, with a 5-pixel margin at each end. Without overflow, both ends
					// collapse to eyeRect.left + 5.
					if (myRect.width() - eyeRect.width() > 0) {
						moveLeft = (int) (eyeRect.left - (myRect.width() - eyeRect.width()));
						moveLeft -= 5;
						moveRight = (int) eyeRect.left;
						moveRight += 5;
					} else {
						moveLeft = (int) eyeRect.left;
						moveLeft += 5;
						moveRight = (int) eyeRect.left;
						moveRight += 5;
					}
					if (intercept) {
						moveDistance = 0;
						float dx = x - saveDownX;
						switch (mMode) {
						case MODE_PAGE:
							if (getDirXY() == DIR_X && px > moveLeft && px < moveRight) {
								if (mTileWidth > 0) {
									// 吸附到最近的格子边界
									final int left = (((int) eyeRect.left - px) % mTileWidth);
									int xx, yy;
									xx = px + left;
									if (left > (mTileWidth >> 1)) {
										xx = px - (mTileWidth - left);
									}
									yy = py;
									startMoveTo(3, xx, yy);
								}
							}
							break;
						case MODE_ONEYMOVE:
							if (getDirXY() == DIR_X && Math.abs(dx) > 5) {
								// Speed is a third of the drag, and deceleration a twelfth of it
								// in the opposite direction, at least 1. A dx of 120 gives speed
								// 40 and acceleration -10, moving 30, 20 and 10 before stopping;
								// this slide only runs once mFinished is true.
								setSx((int) dx / 3);
								setAx(dx > 0 ? Math.min(-1, -(int) dx / (3 << 2)) : Math.max(1, -(int) dx / (3 << 2)));
							}
							break;
						}
						// Out-of-range positions spring back to the nearest bound over 3 frames,
						// replacing any snap started above.
						if (getDirXY() == DIR_X) {
							if (px > moveRight) {
								startMoveTo(3, moveRight, py);
							} else if (px < moveLeft) {
								startMoveTo(3, moveLeft, py);
							}
						}
					}
				} else if (getDirXY() == DIR_Y && currentY > currentX) {
					// Same bounds for the vertical axis, using eyeRect.top, but with a 10-pixel
					// margin when the content is not taller than the window.
					if (myRect.height() - eyeRect.height() > 0) {
						moveLeft = (int) (eyeRect.top - (myRect.height() - eyeRect.height()));
						moveLeft -= 5;
						moveRight = (int) eyeRect.top;
						moveRight += 5;
					} else {
						moveLeft = (int) eyeRect.top;
						moveLeft += 10;
						moveRight = (int) eyeRect.top;
						moveRight += 10;
					}
					// Unlike the X axis, a release outside the bounds forces intercept even after
					// a tap, so the content still springs back.
					if ((moveLeft > py) || (moveRight < py)) {
						intercept = true;
					}
					if (intercept) {
						moveDistance = 0;
						float dx = x - saveDownX;
						float dy = y - saveDownY;
						switch (mMode) {
						case MODE_PAGE:
							if (getDirXY() == DIR_Y && py > moveLeft && py < moveRight) {
								if (mTileWidth > 0) {
									// 吸附到最近的格子边界
									final int left = (((int) eyeRect.top - py) % mTileWidth);
									int xx, yy;
									yy = py + left;
									if (left > (mTileWidth >> 1)) {
										yy = py - (mTileWidth - left);
									}
									xx = px;
									startMoveTo(3, xx, yy);
								}
							}
							break;
						case MODE_ONEYMOVE:
							if (getDirXY() == DIR_Y && Math.abs(dy) > 5) {
								setSy((int) dy / 3);
								setAy(dy > 0 ? Math.min(-1, -(int) dy / (3 << 2)) : Math.max(1, -(int) dy / (3 << 2)));
							}
							break;
						}
						if (getDirXY() == DIR_Y) {
							if (py > moveRight) {
								startMoveTo(3, px, moveRight);
							} else if (py < moveLeft) {
								startMoveTo(3, px, moveLeft);
							}
						}
					}
				}
			}
		}
		// True means either a drag longer than 10 pixels or, on the Y axis, an out-of-bounds
		// position ended here.
		return intercept;
	}

	@Override
	public void close() {
	}

	@Override
	public void release() {
	}

	@Override
	public void reload() {
	}
}
