/*
 * Base class for game UI windows: it holds a window's rectangle, flags and style, owns a list of
 * child components, and routes per-frame update, drawing and touch input through them. draw picks
 * a painting order by window ID, calls the subclass paint and the components, and then overlays
 * the guide animation when the shared guide step targets this window. Each touch handler first
 * checks for a pending network load and divides raw coordinates by the screen scale ratios. It
 * then offers the event to the components and calls the subclass hook only if none consumed it.
 * The guide step and several bitmaps are static and shared by every window.
 */
package com.torvanex.game.ui.system;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.istyle.IStyle;

import java.util.Iterator;
import java.util.Vector;

/**
 * Subclasses supply the resource count, loading, painting, closing, hiding and click behaviour;
 * this class supplies the component list, the guide overlay and the touch routing around them.
 */
public abstract class ParentWindow {
    /**
     * Read only by the default branch of draw, where it fills the whole screen before the style is
     * drawn.
     */
    private boolean bFillColor;
    public boolean beginLoading;
    private boolean bQuickClose;
    private boolean bQuickDraw;
    private boolean bReadyClose;
    private int windowH;
    private Rect windowRect;
    private int windowW;
    private int windowX;
    private int windowY;
    /**
     * When true, components are drawn before paint, so the subclass's own painting lands on top;
     * when false, the components land on top. Windows 0 and 1 ignore this flag.
     */
    private boolean levelComponent = true;
    /**
     * Returned unchanged by every call to draw.
     */
    public boolean bFullScreen = true;
    public QSprite guideAnimation = null;
    /**
     * 工程分页标记
     */
    public int iPageIndex = 0x01;
    public int iNextOrder = 0x00;
    private boolean bMasking = true;
    private boolean curFocus = true;
    private boolean isSleep = false;
    private boolean setCurrentFrame;
    /**
     * Besides identifying the window, this ID chooses the draw branch and whether touch hooks get
     * raw or scaled coordinates.
     */
    public int windowID;
    private IStyle iStyle;
    /**
     * Stays null until the first addComponentUI, so every traversal here checks for null first.
     */
    public volatile Vector<CustomUI> customList;
    private int iScaleX;
    private int iScaleY;
    /**
     * Static, so the first constructor to run loads these bitmaps and every later window reuses
     * them.
     */
    public static Bitmap[] guideBitmap = null;
    public static Bitmap bNumBg = null;
    public static Bitmap[] nuqiBitmap = null;
    public static Bitmap[] roleShadowBitmap = null;

    /**
     * The window starts full screen with a new IStyle bound to itself; a subclass can resize it
     * afterwards with setRectWindow.
     */
    public ParentWindow(int idWindow) {
        setFullScreenWindow();
        setiStyle(new IStyle(this));
        setCurrentFrame = false;
        windowID = idWindow;
        int i = 0;
        // Loads the three frames named guide1, guide2 and guide3 from the ui_menu group, but only
        // while the shared array is still null.
        if (guideBitmap == null) {
            guideBitmap = new Bitmap[3];
            i = 0;
            while (i < guideBitmap.length) {
                guideBitmap[i] = ResourcesPool.CreatBitmap(0, "guide" + (i + 1), "ui_menu");
                i++;
            }
        }
        if (bNumBg == null) {
            bNumBg = ResourcesPool.CreatBitmap(0, "emailnumbg", "ui_menu");
        }
        if (nuqiBitmap == null) {
            nuqiBitmap = new Bitmap[1];
            i = 0;
            while (i < nuqiBitmap.length) {
                nuqiBitmap[i] = ResourcesPool.CreatBitmap(0, "angerani", "ui_menu");
                i++;
            }
        }
        if (roleShadowBitmap == null) {
            roleShadowBitmap = new Bitmap[1];
            i = 0;
            while (i < roleShadowBitmap.length) {
                roleShadowBitmap[i] = ResourcesPool.CreatBitmap(0, "roleshadow", "ui_menu");
                i++;
            }
        }
        // Each window builds its own sprite over the shared guide bitmaps and starts it at
        // animation 0; showWindow and touch handling later switch the animation.
        if (guideAnimation == null) {
            guideAnimation = ResourcesPool.CreatQsprite(0, "guide", AnimationConfig.GUIDE_PNG_STRING, guideBitmap, "ui_menu");
            guideAnimation.setAnimation(0);
        }
        iNextOrder = 0;
    }

    public void setFillColor(boolean bFillColor) {
        this.bFillColor = bFillColor;
    }

    public boolean getFillColor() {
        return this.bFillColor;
    }

    public void setScale(int iScaleX, int iScaleY) {
        this.iScaleX = iScaleX;
        this.iScaleY = iScaleY;
    }

    public void setMasking(boolean bMasking) {
        this.bMasking = bMasking;
    }

    public boolean getMasking() {
        return this.bMasking;
    }

    public IStyle getiStyle() {
        return this.iStyle;
    }

    public void setQuickClose(boolean bQuickClose) {
        this.bQuickClose = bQuickClose;
    }

    public boolean quickClose() {
        return this.bQuickClose;
    }

    public void setQuickDraw(boolean bQuickDraw) {
        this.bQuickDraw = bQuickDraw;
    }

    public boolean quickDraw() {
        return this.bQuickDraw;
    }

    public void setiStyle(IStyle iStyle) {
        this.iStyle = iStyle;
    }

    public void setLevelComponent(boolean levelComponent) {
        this.levelComponent = levelComponent;
    }

    public void setFullScreenWindow() {
        setRectWindow(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight);
    }

    public void setRectWindow(Rect rect) {
        // Converts edge coordinates to origin and size; for example, Rect(10, 20, 110, 70) becomes
        // x 10, y 20, width 100, height 50.
        setRectWindow(rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
    }

    public void setRectWindow(int windW, int windH) {
        setRectWindow(0, 0, windW, windH);
    }

    /**
     * Keeps the four scalar fields and windowRect in step by building a new Rect. Calling
     * setWindowX and the other single setters directly leaves windowRect stale.
     */
    public void setRectWindow(int windX, int windY, int windW, int windH) {
        setWindowX(windX);
        setWindowY(windY);
        setWindowW(windW);
        setWindowH(windH);
        Rect rect = new Rect(windX, windY, windX + windW, windY + windH);
        setWindowRect(rect);
    }

    public abstract int getResourceCount();

    public Rect getWindowRect() {
        return this.windowRect;
    }

    public void setWindowRect(Rect windowRect) {
        this.windowRect = windowRect;
    }

    public void setWindowID(int windowID) {
        this.windowID = windowID;
    }

    public abstract void ready();

    public abstract boolean loadResource(int i);

    public abstract boolean paint(Canvas canvas);

    public abstract void close();

    public abstract void hideWindow();

    public void setFocus(boolean bln) {
        this.curFocus = bln;
    }

    public boolean getFocus() {
        return this.curFocus;
    }

    public void setWindowSleep(boolean _isSleep) {
        this.isSleep = _isSleep;
    }

    public boolean isWindowSleep() {
        return this.isSleep;
    }

    public int getWindowID() {
        return this.windowID;
    }

    public int getWindowX() {
        return this.windowX;
    }

    public void setWindowX(int windowX) {
        this.windowX = windowX;
    }

    public int getWindowY() {
        return this.windowY;
    }

    public void setWindowY(int windowY) {
        this.windowY = windowY;
    }

    public int getWindowW() {
        return this.windowW;
    }

    public void setWindowW(int windowW) {
        this.windowW = windowW;
    }

    public int getWindowH() {
        return this.windowH;
    }

    public void setWindowH(int windowH) {
        this.windowH = windowH;
    }

    /**
     * Window-relative to screen coordinates: with windowX 40, position 10 maps to screen 50, and
     * getPositionX(50) gives 10 again.
     */
    public int getScreenX(int positionX) {
        return windowX + positionX;
    }

    public int getScreenY(int positionY) {
        return windowY + positionY;
    }

    public int getPositionX(int screenX) {
        return screenX - windowX;
    }

    public int getPositionY(int screenY) {
        return screenY - windowY;
    }

    public void setCurrentFrameShowWindow(boolean _show) {
        setCurrentFrame = _show;
    }

    /**
     * Guide icons are numbered from 1, so icon 3 selects animation 2. The frame-rate field is
     * reset on every show, so overriding subclasses should call this method.
     */
    public void showWindow() {
        if (ManageWindow.guideStep != null && guideAnimation != null && ManageWindow.guideStep.windowID == windowID) {
            guideAnimation.setAnimation(ManageWindow.guideStep.icon - 1);
        }
        ManageWindow.normEachFrame = VariableUtil.STATIC_LIMIT_FRAME;
    }

    public boolean getShowState() {
        return setCurrentFrame;
    }

    public abstract void onClick();

    /**
     * Closes every component from last to first but leaves them in the list; the first exception
     * ends the loop and is only printed.
     */
    public final void deleteWindowIDFromVector() {
        try {
            if (customList != null) {
                for (int i = customList.size() - 1; i >= 0; i -= 1) {
                    CustomUI item = customList.get(i);
                    if (item != null) {
                        item.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases each component in the same reverse order, leaving the list intact, so
     * reloadCustomList can restore the same components later.
     */
    public final void releaseCustomList() {
        try {
            if (customList != null) {
                for (int i = customList.size() - 1; i >= 0; i -= 1) {
                    CustomUI item = customList.get(i);
                    if (item != null) {
                        item.release();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The counterpart of releaseCustomList; an exception from one component skips all those before
     * it in the list.
     */
    public final void reloadCustomList() {
        try {
            if (customList != null) {
                for (int i = customList.size() - 1; i >= 0; i--) {
                    CustomUI item = customList.get(i);
                    if (item != null) {
                        item.reload();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-way flag: nothing here clears it, and once it is set, update stops driving the
     * components and the guide animation.
     */
    public void readyClose() {
        if (!this.bReadyClose) {
            this.bReadyClose = true;
        }
    }

    public boolean getReadyClose() {
        return this.bReadyClose;
    }

    public void update() {
        if (!this.bReadyClose) {
            updataComponent();
            if (ManageWindow.guideStep != null) {
                // Runs only while a guide step exists, so the sprite advances even when the step
                // targets another window.
                guideAnimation.update();
            }
        }
    }

    /**
     * Branches on window ID. Windows 0 and 1 draw style, paint and then components in a fixed
     * order. The guide overlay appears only when no talk entries are pending and this is the
     * current window.
     */
    public final boolean draw(Canvas canvas) {
        if (getWindowID() == 0 || getWindowID() == 1) {
            getiStyle().drawStyle(canvas);
            paint(canvas);
            drawComponent(canvas);
            // Besides steps for this window, steps with window ID 2000 or 3000 are also drawn from
            // windows 0 and 1.
            if (ManageWindow.guideStep != null && (ManageWindow.guideStep.windowID == windowID || ManageWindow.guideStep.windowID == 2000 || ManageWindow.guideStep.windowID == 3000)) {
                if ((Param.getInstance().talkList == null || Param.getInstance().talkList.size() == 0) && Windows.getInstance().getCurrentWindowID() == windowID) {
                    if (ManageWindow.guideStep.windowID == 2000 || ManageWindow.guideStep.windowID == 3000) {
                        // For 2000 and 3000 steps the canvas temporarily takes the major city
                        // map's matrix, so guide coordinates follow the map. The matching restore
                        // keeps that matrix from reaching later drawing.
                        canvas.save();
                        canvas.setMatrix(Windows.getInstance().getMajorCityMap().scaleTrans.getMatrix());
                    }
                    guideAnimation.drawAnimation(canvas, ManageWindow.guideStep.x, ManageWindow.guideStep.y);
                    if (ManageWindow.guideStep.windowID == 2000 || ManageWindow.guideStep.windowID == 3000) {
                        canvas.restore();
                    }
                }
            }
        } else if (getWindowID() == 2) {
            // Window 2 draws no style, and unlike the other branches it multiplies the guide
            // position by the scale ratios before drawing the overlay.
            if (levelComponent) {
                drawComponent(canvas);
                paint(canvas);
            } else {
                paint(canvas);
                drawComponent(canvas);
            }
            if (ManageWindow.guideStep != null && ManageWindow.guideStep.windowID == windowID && (Param.getInstance().talkList == null || Param.getInstance().talkList.size() == 0)) {
                guideAnimation.drawAnimation(canvas, ManageWindow.guideStep.x * VariableUtil.SCREEN_WIDTH_SCOLE_RATIO, ManageWindow.guideStep.y * VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
            }
        } else if (getWindowID() == 8) {
            // Window 8 draws its style first and then honours levelComponent. It does not check
            // which window is current before drawing the guide.
            getiStyle().drawStyle(canvas);
            if (levelComponent) {
                drawComponent(canvas);
                paint(canvas);
            } else {
                paint(canvas);
                drawComponent(canvas);
            }
            if (ManageWindow.guideStep != null && ManageWindow.guideStep.windowID == windowID && (Param.getInstance().talkList == null || Param.getInstance().talkList.size() == 0)) {
                guideAnimation.drawAnimation(canvas, ManageWindow.guideStep.x, ManageWindow.guideStep.y);
            }
        } else {
            // The save and restore pair undoes the clip that bFillColor replaces, so the
            // full-screen clip does not reach whatever draws after this window.
            canvas.save();
            if (bFillColor) {
                canvas.clipRect(0.0f, 0.0f, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);
                canvas.drawColor(-16777216);
            }
            getiStyle().drawStyle(canvas);
            if (levelComponent) {
                drawComponent(canvas);
                paint(canvas);
            } else {
                paint(canvas);
                drawComponent(canvas);
            }
            // Besides the usual checks, the overlay is suppressed while the current window ID is
            // 0x21.
            if (ManageWindow.guideStep != null && ManageWindow.guideStep.windowID == windowID && Windows.getInstance().getCurrentWindowID() != 0x21 && (Param.getInstance().talkList == null || Param.getInstance().talkList.size() == 0) && Windows.getInstance().getCurrentWindowID() == windowID) {
                guideAnimation.drawAnimation(canvas, ManageWindow.guideStep.x, ManageWindow.guideStep.y);
            }
            canvas.restore();
        }
        return bFullScreen;
    }

    public void onTouch(MotionEvent event) {
    }

    /**
     * A pending network load makes this return true, so the release counts as consumed and reaches
     * nothing. Coordinates are divided by the scale ratios; for example, raw x 1280 with ratio 2.0
     * gives 640.
     */
    public boolean onSysTouchEventUp(MotionEvent event, float _MouseX, float _MouseY) {
        boolean bLastGuide = false;
        if (ManageWindow.getManageWindow().getNetLoad()) {
            return true;
        }
        float curMouseX = event.getX() / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
        float curMouseY = event.getY() / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO;
        // Guide filtering on release applies only to steps that target this window and are not
        // 2000 or 3000 steps; the touch must fall strictly inside lx < x < rx and ly < y < ry.
        if (ManageWindow.guideStep != null && ManageWindow.guideStep.windowID != 2000 && ManageWindow.guideStep.windowID != 3000 && ManageWindow.guideStep.windowID == windowID) {
            // Touches outside the highlighted guide area are swallowed
            if (!(ManageWindow.guideStep.rx > curMouseX) || !(ManageWindow.guideStep.lx < curMouseX) || !(ManageWindow.guideStep.ly < curMouseY) || !(ManageWindow.guideStep.ry > curMouseY)) {
                return true;
            }
            if (ManageWindow.guideStep != null) {
                // Inside the box, the step either is marked as the last one or moves to
                // guideList[nextIndex]. Either happens before dispatch, so components handle this
                // release with the step already advanced.
                if (ResourceQueueManager.getInstance().lastIndexGuide(ManageWindow.guideStep)) {
                    bLastGuide = true;
                } else {
                    ManageWindow.guideStep = Param.getInstance().guideList.get(ManageWindow.guideStep.nextIndex);
                    guideAnimation.setAnimation(ManageWindow.guideStep.icon - 1);
                    System.out.println("ManageWindow.guideStep.nextIndex = " + ManageWindow.guideStep.nextIndex);
                    // When the new step is a 2000 or 3000 step, the resource queue manager is told
                    // the page and icon for the building guide.
                    if (ManageWindow.guideStep.windowID == 2000) {
                        ResourceQueueManager.getInstance().setBuildingGuide(ManageWindow.guideStep.pageindex, ManageWindow.guideStep.icon);
                    }
                    if (ManageWindow.guideStep.windowID == 3000) {
                        ResourceQueueManager.getInstance().setBuildingHarvestGuide(ManageWindow.guideStep.pageindex, ManageWindow.guideStep.icon);
                    }
                }
            }
        }
        int i = 0;
        boolean bLogicPara = false;
        if (customList != null) {
            // Components are asked from last added to first, and the first one that returns true
            // stops the search.
            for (i = customList.size() - 1; i >= 0; i--) {
                CustomUI item = customList.get(i);
                if (item != null) {
                    boolean booltemp = item.onTouchEventUp(event, curMouseX, curMouseY);
                    if (booltemp) {
                        bLogicPara = booltemp;
                        break;
                    }
                }
            }
        }
        if (!bLogicPara) {
            // Windows 0 and 1 receive raw event coordinates in their hook, while all other windows
            // receive the scaled ones.
            bLogicPara = onTouchEventUp(event, ((getWindowID() == 0 || getWindowID() == 1) ? event.getX() : curMouseX), ((getWindowID() == 0 || getWindowID() == 1) ? event.getY() : curMouseY));
        }
        // Finishing the guide after dispatch lets the final tap still reach the component under it
        // before the step and list are cleared.
        if (bLastGuide) {
            // 新手引导完成
            NetTask.getInstance().sendReplyPacket_task_guidetask((byte) 0);
            Param.getInstance().guideList = null;
            ManageWindow.guideStep = null;
        }
        return bLogicPara;
    }

    public boolean onTouchEventUp(MotionEvent event, float _MouseX, float _MouseY) {
        return false;
    }

    /**
     * Unlike the other handlers, a press during network load returns false. A press outside the
     * guide box is consumed, but the guide step never advances on press, only on release.
     */
    public boolean onSysTouchEventDown(MotionEvent event, float _MouseX, float _MouseY) {
        boolean bLogicPara = false;
        if (ManageWindow.getManageWindow().getNetLoad()) {
            return false;
        }
        float curMouseX = event.getX() / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
        float curMouseY = event.getY() / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO;
        if (ManageWindow.guideStep != null && ManageWindow.guideStep.windowID == windowID && (!(ManageWindow.guideStep.rx > curMouseX) || !(ManageWindow.guideStep.lx < curMouseX) || !(ManageWindow.guideStep.ly < curMouseY) || !(ManageWindow.guideStep.ry > curMouseY))) {
            return true;
        }
        int i = 0;
        if (!(customList == null || customList.isEmpty())) {
            for (i = customList.size() - 1; i >= 0; i--) {
                CustomUI item = customList.get(i);
                if (item != null) {
                    boolean booltemp = item.onTouchEventDown(event, curMouseX, curMouseY);
                    if (booltemp) {
                        bLogicPara = booltemp;
                        break;
                    }
                }
            }
        }
        if (!bLogicPara) {
            bLogicPara = onTouchEventDown(event, ((getWindowID() == 0 || getWindowID() == 1) ? event.getX() : curMouseX), ((getWindowID() == 0 || getWindowID() == 1) ? event.getY() : curMouseY));
        }
        return bLogicPara;
    }

    public boolean onTouchEventDown(MotionEvent event, float _MouseX, float _MouseY) {
        return false;
    }

    /**
     * Has no guide filtering. It holds the Vector's own lock while walking the components from
     * last to first, so list changes made through other threads wait until the walk ends.
     */
    public boolean onSysTouchEventPointerDown(MotionEvent event, float _MouseX, float _MouseY) {
        boolean bLogicPara = false;
        if (ManageWindow.getManageWindow().getNetLoad()) {
            return true;
        }
        float curMouseX = event.getX() / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
        float curMouseY = event.getY() / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO;
        int i = 0;
        if (customList != null) {
            synchronized (customList) {
                for (i = customList.size() - 1; i >= 0; i--) {
                    CustomUI item = customList.get(i);
                    if (item != null) {
                        boolean booltemp = item.onTouchEventPointerDown(event, curMouseX, curMouseY);
                        if (booltemp) {
                            bLogicPara = booltemp;
                            break;
                        }
                    }
                }
            }
        }
        if (!bLogicPara) {
            bLogicPara = onTouchEventPointerDown(event, ((getWindowID() == 0 || getWindowID() == 1) ? event.getX() : curMouseX), ((getWindowID() == 0 || getWindowID() == 1) ? event.getY() : curMouseY));
        }
        return bLogicPara;
    }

    public boolean onTouchEventPointerDown(MotionEvent event, float _MouseX, float _MouseY) {
        return false;
    }

    /**
     * Walks the components in insertion order, the reverse of the other handlers, under the list's
     * lock; the iterator is used only while that lock is held.
     */
    public boolean onSysTouchEventMove(MotionEvent event, float _MouseX, float _MouseY) {
        boolean bLogicPara = false;
        if (ManageWindow.getManageWindow().getNetLoad()) {
            return true;
        }
        float curMouseX = event.getX() / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO;
        float curMouseY = event.getY() / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO;
        if (customList != null) {
            synchronized (customList) {
                Iterator<CustomUI> iterator = customList.iterator();
                while (iterator.hasNext()) {
                    CustomUI item = iterator.next();
                    if (item != null) {
                        boolean booltemp = item.onTouchEventMove(event, curMouseX, curMouseY);
                        if (booltemp) {
                            bLogicPara = booltemp;
                            break;
                        }
                    }
                }
            }
        }
        if (!bLogicPara) {
            bLogicPara = onTouchEventMove(event, ((getWindowID() == 0 || getWindowID() == 1) ? event.getX() : curMouseX), ((getWindowID() == 0 || getWindowID() == 1) ? event.getY() : curMouseY));
        }
        return bLogicPara;
    }

    public boolean onTouchEventMove(MotionEvent event, float _MouseX, float _MouseY) {
        return false;
    }

    public Vector<CustomUI> getCustomList() {
        return customList;
    }

    /**
     * Duplicates, judged by equals through contains, are ignored. New items go at the end, so they
     * draw over earlier ones and are asked first on press and release.
     */
    public void addComponentUI(CustomUI item) {
        if (customList == null) {
            customList = new Vector<>();
        }
        if (customList.contains(item)) {
            return;
        }
        customList.add(item);
    }

    /**
     * Like the one-argument form, this appends at the end and ignores duplicates.
     */
    public void addComponentUI(CustomUI item, boolean bTop) {
        if (customList == null) {
            customList = new Vector<>();
        }
        if (customList.contains(item)) {
            return;
        }
        customList.add(item);
    }

    /**
     * Closes the given item once for each equal entry it finds and removes that entry; a null item
     * or an empty list does nothing.
     */
    public void removeComponentUI(CustomUI item) {
        if (customList != null && item != null) {
            for (int i = 0; i < customList.size(); i++) {
                CustomUI temp = customList.elementAt(i);
                if (temp != null && temp.equals(item)) {
                    item.close();
                    customList.removeElement(temp);
                }
            }
        }
    }

    /**
     * Closes every component first and only then empties the list; the Vector itself is kept for
     * later adds.
     */
    public void removeAllComponentUI() {
        if (customList != null) {
            for (int i = 0; i < customList.size(); i++) {
                CustomUI item = customList.elementAt(i);
                if (item != null) {
                    item.close();
                }
            }
            customList.removeAllElements();
        }
    }

    /**
     * Draws from first to last, so later components cover earlier ones. An exception stops the
     * remaining components for this frame but not the rest of draw.
     */
    private void drawComponent(Canvas canvas) {
        try {
            if (customList != null) {
                for (int i = 0; i < customList.size(); i++) {
                    CustomUI item = customList.elementAt(i);
                    if (item != null) {
                        item.draw(canvas);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike drawComponent there is no catch here, so a component's exception propagates out of
     * update.
     */
    private void updataComponent() {
        if (customList != null) {
            for (int i = 0; i < customList.size(); i++) {
                CustomUI item = customList.elementAt(i);
                if (item != null) {
                    item.update();
                }
            }
        }
    }

    /**
     * Default does nothing; subclasses may override it to show loading progress from loaded and
     * max.
     */
    public void paintLoading(Canvas canvas, int loaded, int max) {
    }

    // Dims the screen around the area highlighted by the current guide step
    public void drawGuideColorBg(Canvas canvas) {
        // Fills four bands around the guide box, each grown by 5 pixels: left, right, above and
        // below. With lx 100 and rx 200, the left band ends at 95 and the right band starts at
        // 205. The clip is then reset to the full screen, not to the caller's clip.
        if (ManageWindow.guideStep != null) {
            canvas.clipRect(0.0f, 0.0f, ManageWindow.guideStep.lx - 5, VariableUtil.screenHeight, Region.Op.REPLACE);
            canvas.drawColor(1711276032);
            canvas.clipRect(ManageWindow.guideStep.rx + 5, 0.0f, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);
            canvas.drawColor(1711276032);
            canvas.clipRect(ManageWindow.guideStep.lx - 5, 0.0f, ManageWindow.guideStep.rx + 5, ManageWindow.guideStep.ly - 5, Region.Op.REPLACE);
            canvas.drawColor(1711276032);
            canvas.clipRect(ManageWindow.guideStep.lx - 5, ManageWindow.guideStep.ry + 5, ManageWindow.guideStep.rx + 5, VariableUtil.screenHeight, Region.Op.REPLACE);
            canvas.drawColor(1711276032);
            canvas.clipRect(0.0f, 0.0f, VariableUtil.screenWidth, VariableUtil.screenHeight, Region.Op.REPLACE);
        }
    }
}
