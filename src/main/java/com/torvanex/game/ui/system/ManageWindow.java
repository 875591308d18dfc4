/*
 * Runs the game's single render-and-logic loop on a SurfaceView. A thread started from
 * surfaceCreated repeats step (update windows and animations), mainPaint (draw the window stack,
 * loading overlays, scroll messages and animation lists onto the locked canvas), then touch and
 * key dispatch under the Windows lock, and sleeps to hold the target frame rate. Touch and key
 * callbacks on the UI thread only record state (touch flags, motionEvent, iKeyCode), which the
 * loop thread consumes later. Loading overlays follow three GameActivity flags that setNetLoad,
 * setGoingFight and setLoginDone set after updateLoading picks a fresh loading animation. Only the
 * AttributeSet constructor assigns the static mw and calls initGame.
 */
package com.torvanex.game.ui.system;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.net.NetManager;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.FightActive;
import com.torvanex.game.object.ScreenAnimation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.ui.custom.AddCompandRatioWindow;
import com.torvanex.game.ui.custom.AlchemyWindow;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.IntensityWindow;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.StoreHouseWindow;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.maps.NewFightMap;

import java.io.FileDescriptor;
import java.util.Calendar;
import java.util.Vector;

public class ManageWindow extends SurfaceView implements SurfaceHolder.Callback,View.OnTouchListener,View.OnClickListener,Runnable,MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener{
	/**
	 * Static instance returned by getManageWindow; assigned in initLandGame, so it is set only by
	 * the two-argument constructor.
	 */
	static ManageWindow  mw = null;											//设置全局资源管理
	/**
	 * Loop condition of run(); startThread sets it true before starting the thread and
	 * surfaceDestroyed sets it false before joining.
	 */
	private boolean  blnRunning = false;									//設置是否正常運行
	private SurfaceHolder mianHolder = null;								//设置主屏幕系统使用的全局通讯线
	/**
	 * Valid only between lockCanvas and unlockCanvasAndPost inside mainPaint.
	 */
	public Canvas mainCanvas = null;										//透过元素来做绘图
	/**
	 * Dirty region passed to lockCanvas; it covers the whole buffer, so every frame repaints
	 * everything.
	 */
	public Rect   srcRect = null;											//设置views层级中更新内容的区域
	public Rect   tagRect = null;											//设置views层级中更新内容的区域
	Thread mainThread = null;							//设置主线程
	
	/**
	 * Set by setCurrentFrame.
	 */
	public volatile ParentWindow currentWindow;										//设置当前画面
	public QSprite				 updateSprite = null;									//更新时显示的动画
	/**
	 * cMessage is the chat message now scrolling, taken from the head of vScrollChatMessage; null
	 * means the next frame takes a new head.
	 */
	private ChatMessage cMessage,cSystemMessage;									//主屏幕滚动文本的总实例
	
	private Bitmap bScrollMessageBg;															//滚动文本的背景s
	private Bitmap  bMessageBg;																			//滚动文本的背景sincel
	/**
	 * iX and iY are reset to 950 and 55 when a chat message is taken; iX then drops by 6 each
	 * frame.
	 */
	private int iX ,iY ,iSysX,iSysY;																//滚动文本坐标的X轴原点和Y轴原点
	
	/**
	 * Target frames per second, copied from VariableUtil.STATIC_LIMIT_FRAME in initLandGame; the
	 * frame budget is 1000/normEachFrame ms in integer division, e.g. 30 gives 33 ms.
	 */
	public static long normEachFrame;												//游戏正常的刷新率
	/**
	 * Duration of the last frame in ms as computed by setSleepTime.
	 */
	public  static long lEachFrameTime;													//计算每次刷新时，所花的时间
	/**
	 * Measured frames per second, e.g. a 50 ms frame gives 20.
	 */
	public  static long currentFrame;													//设置游戏的当前刷新率
	private long startTime;																  	//计时器开始计时时间
	public long logicCastTime,drawCastTime,touchCastTime;		//绘图方法花了的时间，
	
	/**
	 * loadResourceCount, delay and currentProgress are reset by setCurrentFrame when a window
	 * first becomes current.
	 */
	private int loadResourceCount;																//资源加载的总数目s
	private boolean delay;																//资源加载的延迟计数
	private int currentProgress;																			//资源加载的当前进度
	/**
	 * Reset to 0 at the start of each mainPaint.
	 */
	public  static int  drawImgCount = 0;															//绘图方法执行到几层
	private RotateImage heroColorBgAni = null;					//人物颜色背景动画效果s
	private QSprite loadingAni = null;							//转动界面
	/**
	 * Index into strTipList, chosen in updateLoading; mainPaint draws a tip only if it is within
	 * the array bounds.
	 */
	private int idxTip;
	
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	private int mode = NONE;
	private Matrix savedMatrix;
	PointF start;
	PointF mid;
	/**
	 * Static, so it is created and translated by (450, 90) only the first time initGame runs.
	 */
	public static Matrix matrix;
	private Paint paint = null;
	
	/**
	 * Holds at most one entry, because addFightActive drops the head before adding.
	 */
	private Vector<FightActive> vFightActiveList = new Vector<FightActive>();
	/**
	 * Holds at most three entries; addAnimation drops the oldest when more than two are present.
	 */
	private Vector<ScreenAnimation> vAniList = new Vector<ScreenAnimation>();
	
	public    MotionEvent motionEvent;																				//安卓自带事件				
	public    float     touchX,touchY;																						//触摸屏幕时的X轴原点和Y轴原点
	/**
	 * Latched by onTouch and cleared by TouchLogic only when a window reports it handled that kind
	 * of event.
	 */
	public 	  boolean   TouchDown   , TouchMove    ,TouchPoDown,    TouchUp;	//触碰屏幕的事件
	/**
	 * Progress bar origin (iBgX, iBgY) and its revealed width, which grows by 5 px per frame.
	 */
	private int iBgX = 350,iBgY = 630,iProgressTransX = 0;;
	/**
	 * While non-null, the back key no longer closes the current window in excuteKeyCode.
	 */
	public static NetTask.UST_GUIDELIST_TASK_GUIDETASK 	guideStep = null;
	private MediaPlayer mMediaPlayer;
	
	/**
	 * Text committed through MyInputConnection is appended here; nothing in this class clears it.
	 */
	public static String inputString = "";
	/**
	 * Tips shown under the loading animation; updateLoading picks one at random.
	 */
	private String [] strTipList = new String[]{   
		"宫殿提升爵位能增加大量战斗力哦！",
		"命运之轮每天必做哦！",
		"单骑救主和探索宝物,每天都有大量奖励哦！",
		"想要提升战力,就要多去“变强”中看看！",
		"成长越高的武将，培养效果就越明显！",
		"武将馆元宝十连招必出橙将哦！",
		"不同武将组合，缘分效果是可以叠加哦！",
		"每日任务，每日必做！",
		"联盟科技也能够增加大量战力的！",
		"今天你参加国战了吗？",
		"军衔能够增加大量统兵！"
	};
	private boolean bScale = true;
	/**
	 * Pending key; -1 means none. onKeyDown stores the back key here and excuteKeyCode consumes it
	 * on the loop thread, then resets it to -1.
	 */
	private int iKeyCode = -1;
	/**
	 * Does not call initLandGame, so no surface callback, listeners or loop thread are set up and
	 * mw is not assigned.
	 */
	public ManageWindow(Context context){
		super(context);
	}
	/**
	 * The constructor used when inflated from layout XML; it is the only one that runs
	 * initLandGame.
	 */
	public ManageWindow(Context context, AttributeSet attrs){
		super(context, attrs);
		initLandGame();
	}
	/**
	 * Like the Context-only constructor, skips initLandGame.
	 */
	public ManageWindow(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	/**获取全局实例*/
	public static ManageWindow getManageWindow(){
		return mw;
	}
	/**初始化画布、监听和界面资源**/
	public void initGame(){
			mianHolder = getHolder(); 
			mianHolder.addCallback(this);
			// The surface buffer stays at this size whatever the view's size, and the system
			// scales it to the view.
			mianHolder.setFixedSize(VariableUtil.screenWidth,VariableUtil.screenHeight);
			
			this.setOnClickListener(this);	//添加监听
			this.setOnTouchListener(this);
			this.setFocusable(true);
			this.setFocusableInTouchMode(true);
			if(matrix == null)
			{
				matrix = new Matrix();
				matrix.postTranslate(450, 90);
			}
		    savedMatrix = new Matrix();
		    start = new PointF();
		    mid = new PointF();
		    paint = new Paint();
		    srcRect = new Rect(0,0,VariableUtil.screenWidth,VariableUtil.screenHeight);
		    tagRect = new Rect(0,0,(int)VariableUtil.SCREEN_WIDTH_BASE, (int)VariableUtil.SCREEN_HEIGHT_BASE);
		    if (bScrollMessageBg == null)
		    {
		    	bScrollMessageBg = ResourcesPool.CreatBitmap(2 ,"messagebg","ui_menu");  
		    }
		    if(heroColorBgAni == null)
		    {
		    	heroColorBgAni = new RotateImage(586, 306, "smallloading");
		    }
		    if(bProgress == null)
		    {
		    	bProgress = ResourcesPool.CreatBitmap(2 ,"progress","ui_menu");
		    }
		    if(bMessageBg == null)
		    {
		    	bMessageBg = ResourcesPool.CreatBitmap(2 ,"messagebg","ui_menu");
		    }
		    DrawBase.sPaint.setTypeface(Typeface.createFromAsset(GameActivity.getInstance().getAssets(), "mn.ttf"));
	}
	/**
	 * Switches the buffer back to the device screen size; resetSceenSize switches it to the base
	 * design size instead.
	 */
	public void setSceenSize(){
		mianHolder.setFixedSize(VariableUtil.screenWidth,VariableUtil.screenHeight);
	}
	
	public void resetSceenSize(){
		mianHolder.setFixedSize((int)VariableUtil.SCREEN_WIDTH_BASE,(int)VariableUtil.SCREEN_HEIGHT_BASE);
	}
	/**设置是否在网络加载**/
	public boolean getNetLoad()
	{
		return (GameActivity.getInstance().bNetting || GameActivity.getInstance().bGoingInFight || GameActivity.getInstance().bLoginDone);
	}
	
	public void setGoingFight(boolean bGoingInFight){
		// The animation is prepared before the flag is set, so mainPaint never sees the flag
		// without a fresh loadingAni.
		updateLoading(bGoingInFight);
		GameActivity.getInstance().bGoingInFight = bGoingInFight;
	}
	
	public void setLoginDone(boolean bLoginDone){
			updateLoading(bLoginDone);
			GameActivity.getInstance().bLoginDone = bLoginDone;
	}

	/**
	 * Synchronized on this view. Turning loading off while bNetting is true restarts the progress
	 * bar; turning it off while bNetting is already false also clears bGoingInFight, so two calls
	 * to setNetLoad(false) end both states.
	 */
	public synchronized void setNetLoad(boolean isNet){
		if(!isNet && GameActivity.getInstance().bNetting)
		{
			iProgressTransX = 0;
		}
		if(!isNet && !GameActivity.getInstance().bNetting)
		{
			GameActivity.getInstance().bGoingInFight = false;
		}
		updateLoading(isNet);
		GameActivity.getInstance().bNetting = isNet;
	}
	private Bitmap bProgress = null;
	
	/**
	 * Plays music/movie.mp4 from the assets onto this surface: prepare() blocks until the player
	 * is ready and start() begins playback. Any exception during setup is caught and ignored,
	 * leaving no playback.
	 */
	public void playVideo()
	{
        	try {
                mMediaPlayer = new MediaPlayer();
                AssetFileDescriptor fileDescriptor =
                        GameActivity.getInstance().getAssets().openFd("music/" + "movie.mp4");
                FileDescriptor rawDescriptor = fileDescriptor.getFileDescriptor();
                // An asset's descriptor refers to a region of the packaged file, so the start
                // offset and length are needed to select the movie.
                mMediaPlayer.setDataSource(rawDescriptor, fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mMediaPlayer.setDisplay(mianHolder);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                } 
        	catch (Exception e) {
        	}
	}
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if(Param.getInstance().talkFlushList != null &&
				Param.getInstance().talkFlushList.size() > 0)
		{
			String strTalkList[] = Common.parseStringBySeparator(Param.getInstance().talkFlushList.elementAt(0), '#');
			Param.getInstance().talkFlushList.removeElementAt(0);
			if(strTalkList!=null)
			{
				for(int i = 0;i < strTalkList.length;i++){
					Param.getInstance().talkLowerList.add(strTalkList[i]);
				}
				strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0), '*');
				if(strTalkList!=null && strTalkList.length >= 6)
				{
					int iType = Integer.parseInt(strTalkList[0]);
					strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0), '*');
					Param.getInstance().talkLowerList.removeElementAt(0);
					if(strTalkList!=null && strTalkList.length >= 8)
					{
						GuideDialog pd = new GuideDialog(94,strTalkList[4],strTalkList[5],strTalkList[6],Integer.parseInt(strTalkList[2]),Integer.parseInt(strTalkList[3]),iType,Integer.parseInt(strTalkList[7]));
						pd.setFillColor(true);
						pd.setTextSize(28);
						Windows.getInstance().addWindows(pd,0);
						ManageWindow.getManageWindow().setCurrentFrame(pd);
					}          	
				}
			}
		}	
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		if(mMediaPlayer!=null){
            int mVideoWidth = mMediaPlayer.getVideoWidth();
            int mVideoHeight = mMediaPlayer.getVideoHeight();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
            	mianHolder.setFixedSize(mVideoWidth,mVideoHeight);
               mMediaPlayer.start();
            }
	     }
	}
	/**
	 * Input method connection returned by onCreateInputConnection; committed text goes to the
	 * static inputString and deletions fall through to the base class.
	 */
	class MyInputConnection extends BaseInputConnection
	{

		@Override
		public boolean deleteSurroundingText(int leftLength, int rightLength) {
			return super.deleteSurroundingText(leftLength, rightLength);
		}

		public MyInputConnection(View targetView, boolean fullEditor) {
			super(targetView, fullEditor);
		}
		@Override
		public boolean commitText(CharSequence text, int newCursorPosition) {
			// Always reports success so the input method keeps sending text.
			inputString += text.toString();
			return true;
		}
	}
	
	/**
	 * Does nothing when isNet is false. Otherwise it frees the previous loading animation before
	 * loading the one chosen by Common.getRandom(0, 1), loops it with offset -1, and picks a
	 * random tip index.
	 */
	private void updateLoading(boolean isNet){
		if(isNet){
			int idxLoading = Common.getRandom(0, 1);
			if(loadingAni !=null)
			{
				loadingAni.releaseMemory();
			}
			loadingAni = ResourcesPool.CreatQsprite(1, AnimationConfig.LOADING_ANI_ANU[idxLoading],  AnimationConfig.LOADING_ANI_PNG[idxLoading], "ui_menu");
			loadingAni.setAnimation(0);
			loadingAni.setLoopOffset(-1);
			idxTip = Common.getRandom(0, strTipList.length);
			
		}
	}
	/**
	 * Frees the animation's memory but keeps the reference; the next updateLoading call replaces
	 * it.
	 */
	public void releaseLoading(){
		if(loadingAni !=null)
		{
			loadingAni.releaseMemory();
		}
	}
	/**
	 * A Thread cannot be started twice, so surfaceDestroyed nulls mainThread and the next call
	 * here creates a new one; the alive and running checks stop a second start while a loop is
	 * active.
	 */
	public void startThread(){
		if(mainThread == null){
			mainThread = new Thread(this);
		}
		if(mainThread != null){
			if(!mainThread.isAlive() && !blnRunning){
				setRunning(true);
				mainThread.start();
			}
		}
	}
	private void setRunning(boolean flag){
		blnRunning = flag;
	}
	public boolean getRunning(){
		return blnRunning;
	}
	
	/**
	 * Keeps only the newest fight animation: adding B while A is present leaves just B.
	 */
	public void addFightActive(FightActive fa){
		if(vFightActiveList.size()>0){
			vFightActiveList.removeElementAt(0);
		}
		vFightActiveList.add(fa);
	}
	/**
	 * With three animations present the oldest is dropped, so the list goes back to three.
	 */
	public void addAnimation(ScreenAnimation fa){
		if(vAniList.size()>2){
			vAniList.removeElementAt(0);
		}
		vAniList.add(fa);
	}
	
	/**对如下方法进行全局初始化*/
	private void initLandGame(){
		mw = this;
		normEachFrame = VariableUtil.STATIC_LIMIT_FRAME;							//初始化
		loadResourceCount = 0;																	//开始加载资源
		initGame();
	}
	/**SurfaceHolder 在  2D和3D渲染的更变，表面的定型和纵横比*/
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
		System.out.println("width = " + width);
		System.out.println("height = " + height);
	}
	/**开始绘图*/
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startThread();
	}
	/**停止绘图*/
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
        setRunning(false);
        while (retry) {
            try {
            	mainThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
		mainThread = null;
	}
	/**运行线程的主函数*/
	// 按目标刷新率运行，剩余时间用休眠补足
	@Override
	public void run() {
			/**以下事主线程的主体**/
			while(blnRunning){
					VariableUtil.iRunCount++;
					startTime = Calendar.getInstance().getTimeInMillis();			
					step();
					logicCastTime = Calendar.getInstance().getTimeInMillis() - startTime;
					mainPaint();
					drawCastTime = Calendar.getInstance().getTimeInMillis() - startTime - logicCastTime;
					// a touch or key takes turns with a packet too: a request sent from it is answered only
					// after its spinner is turned on
					synchronized(Windows.getInstance()){
						TouchLogic();
						excuteKeyCode();
					}
					// Time since startTime minus the logic and draw phases gives the input phase
					// alone.
					touchCastTime = Calendar.getInstance().getTimeInMillis() - drawCastTime - startTime - logicCastTime;
					setSleepTime(drawCastTime + logicCastTime + touchCastTime);
			}
	}
	/**按目标刷新率计算休眠时间*/
	private void setSleepTime(long castTime){
		if(castTime < 1000/normEachFrame){
			sleep(1000/normEachFrame - castTime);
			lEachFrameTime = 1000/normEachFrame;
			currentFrame = VariableUtil.STATIC_LIMIT_FRAME;
		}else{
			lEachFrameTime = castTime;
			// With a budget of 0 (a target above 1000 fps), castTime can be 0 in this branch, so
			// the check prevents division by zero.
			if(lEachFrameTime!=0){
				currentFrame = 1000/lEachFrameTime;
			}
			sleep(10);
		}
	}
	/**sleep函数*/
	private void sleep(long sleepTime){
		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**找出开始绘制的窗口序号**/
	public int getStartPaintId(){
		int idWinFullScreen = 0;
		if(Windows.getInstance().getWindowList()!=null){
			for(int i = Windows.getInstance().getWindowList().size()-1;i>=0;i--){
				// Scans from the top, so the topmost full-screen window wins.
				if(!Windows.getInstance().getWindowList().isEmpty() && Windows.getInstance().getWindowByIndex(i)!=null && Windows.getInstance().getWindowByIndex(i).bFullScreen){
					idWinFullScreen = i;
					break;
				}
			}
		}
		if(Windows.getInstance().getWindowList()!=null){
			for(int i = 0;i<Windows.getInstance().getWindowList().size();i++){
				// Scans from the bottom and stops at the first closing window, so only the lowest
				// one can lower the start.
				if(!Windows.getInstance().getWindowList().isEmpty() && Windows.getInstance().getWindowByIndex(i)!=null && Windows.getInstance().getWindowByIndex(i).getReadyClose()){
					if(i<idWinFullScreen){
						idWinFullScreen = i;
					}
					break;
				}
			}
		}
		return idWinFullScreen;
	}
	/**调用系统方法进行绘图*/
	private void mainPaint(){
		// lockCanvas returns null when the surface is not valid, and the whole frame is then
		// skipped.
		mainCanvas = mianHolder.lockCanvas(srcRect);
		drawImgCount = 0;
		if(mainCanvas!=null){
			if(mainCanvas!=null){
				// REPLACE discards any clip left from earlier drawing before the screen is cleared
				// to black.
				mainCanvas.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight,Region.Op.REPLACE);			//清空绘图界面
				mainCanvas.drawColor(Color.BLACK);								//填充绘图界面的背景颜色 
			}
			try{
				/**线程锁，并且做绘图处理**/
				synchronized(Windows.getInstance()){										//锁住窗口TOKEN
					if(Windows.getInstance().getWindowList() != null){
						for(int i = getStartPaintId();i<Windows.getInstance().getWindowList().size();i++){
							// Only the start window and the top window are drawn: with start 2 and
							// five windows, indexes 2 and 4 are drawn and 3 is skipped.
							if(i>getStartPaintId() && i<Windows.getInstance().getWindowList().size()-1){
								continue;
							}
							ParentWindow window = Windows.getInstance().getWindowList().get(i);
							if((i==Windows.getInstance().getWindowList().size()-1 || window.getReadyClose()) && !window.bFullScreen && window.getMasking()){
								// Alpha 102 of 255 dims everything already drawn by about 40%
								// behind a non-full-screen top or closing window that asks for
								// masking.
								mainCanvas.drawColor(Color.argb(102, 0, 0, 0));			//绘图界面遮罩
							}
							if(window.getShowState()){
								if(!Windows.getInstance().getWindowList().isEmpty()){
									// When the current window uses quickDraw, a visited window is
									// drawn only if it is the top, full-screen or closing.
									if(!Windows.getInstance().getCurrentWindow().quickDraw()){
										window.draw(mainCanvas);										//绘图当前界面
									}
									else
									{
										if(i == Windows.getInstance().getWindowList().size()-1 || window.bFullScreen || window.getReadyClose())
										{
											window.draw(mainCanvas);										//绘图当前界面
										}
									}
								}
							}
						}	
					}
					// The loading overlay is drawn after the windows so it covers them.
					if(GameActivity.getInstance().bNetting || GameActivity.getInstance().bGoingInFight || GameActivity.getInstance().bLoginDone){
						mainCanvas.clipRect(0,0,VariableUtil.screenWidth,VariableUtil.screenHeight,Region.Op.REPLACE);
						// Fight or login loading hides the windows completely and shows the
						// animation, a tip and a sweeping progress bar.
						if(GameActivity.getInstance().bGoingInFight || GameActivity.getInstance().bLoginDone){
							mainCanvas.drawColor(Color.BLACK);
							if(loadingAni != null)
							{
								loadingAni.drawAnimation(mainCanvas, 0, 0);
								loadingAni.update();
							}
							if(idxTip>=0 && idxTip < strTipList.length)
							{
							    DrawBase.drawText(mainCanvas,strTipList[idxTip],640.f, 660.f,26,DrawBase.getColor(15),false,17, true);
							}
							if(bProgress!=null){
								mainCanvas.save(); 
								// Clipping to iProgressTransX reveals the bar left to right; for a
								// 300 px bitmap the width runs 0, 5, … 300 over 61 frames, then
								// restarts at 0.
								mainCanvas.clipRect(iBgX, iBgY,iBgX + iProgressTransX, iBgY +bProgress.getHeight());
								DrawBase.drawBitmap(mainCanvas,bProgress,iBgX, iBgY, 20);
								iProgressTransX+=5;
								if(iProgressTransX>bProgress.getWidth()){
									iProgressTransX = 0;
								}
								// Restoring removes the progress clip so later drawing is not cut
								// off.
								mainCanvas.restore();
							}
						}
						else
							if(GameActivity.getInstance().bNetting){
								if(heroColorBgAni!=null){
									heroColorBgAni.draw(mainCanvas);
									heroColorBgAni.update();
								}
							}
					}
					showFrame(mainCanvas);
					
					drawScrollMessage(mainCanvas);									//绘图画面文本
					// 战斗动画列表
					for(int i = 0;i<vFightActiveList.size();i++){
						FightActive fa = vFightActiveList.elementAt(i);
						if(fa!=null){
							fa.draw(mainCanvas);
						}
					}
					// 引导页专用序列动画列表
					if(!Windows.getInstance().isContains(2))
					{
						for(int i = 0;i<vAniList.size();i++){
							ScreenAnimation fa = vAniList.elementAt(i);
							if(fa!=null){
								if(fa.getMask())
								{
									mainCanvas.drawColor(Color.argb(102, 0, 0, 0));			//绘图界面遮罩
									// A single dim layer is drawn even when several animations ask
									// for a mask.
									break;
								}
							}
						}
						for(int i = 0;i<vAniList.size();i++){
							ScreenAnimation fa = vAniList.elementAt(i);
							if(fa!=null){
								fa.draw(mainCanvas);
							}
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				if(mainCanvas!=null){
					mianHolder.unlockCanvasAndPost(mainCanvas);
				}
			}
		}
	}
	/**
	 * true builds a new update sprite that plays with loop offset 1; false leaves updateSprite
	 * unchanged.
	 */
	public void setUpdateSpritePlay(boolean bPlay){
		if(bPlay){
			updateSprite = ResourcesPool.CreatQsprite(1, "updateani",  AnimationConfig.FLUSH_UPDATE_PNG, "ui_menu");
			updateSprite.setLoopOffset(1);
			updateSprite.setAnimation(0);
		}
	}
	/**设置画面滚动文本的绘图位置*/
	public void drawScrollMessage(Canvas canvas){
		if(Param.getInstance().vScrollChatMessage.size()>0){
			if(cMessage==null && Param.getInstance().vScrollChatMessage!=null
					 && Param.getInstance().vScrollChatMessage.size()>0){
				cMessage = Param.getInstance().vScrollChatMessage.elementAt(0);
				iX = 950;
				iY = 55;
			}
			if(cMessage!=null && !Windows.getInstance().isContains(2)){
				String [] strList = new String[]{cMessage.getChatMessageContent()};
				/**滚动文本贴图*/
				canvas.clipRect(290,40,980,240, Region.Op.REPLACE);
				DrawBase.drawBitmap(canvas,bScrollMessageBg,190, iY - 2, 5);
				DrawBase.drawTextWordMove(canvas,strList,iX-=6,iY,VariableUtil.screenWidth, 180, 0xFFE5F62A, 30, 5,true);
				// The width is measured with this view's own paint.
				if(iX<290-paint.measureText(cMessage.getChatMessageContent())){
					Param.getInstance().vScrollChatMessage.removeElementAt(0);
					cMessage = null;
				}
				canvas.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight,Region.Op.REPLACE);
			}
		}
		if(Param.getInstance().vScrollSystemMessage.size()>0){
			int iY = (int)VariableUtil.SCREEN_HEIGHT_BASE/2;
			int iOffsetY = 0;
			// Walking from the last index down means removeElementAt(i) never shifts a message
			// still to be drawn this frame.
			for(int i = Param.getInstance().vScrollSystemMessage.size()-1;i>=0;i--)
			{
				ChatMessage cSystemMessage = Param.getInstance().vScrollSystemMessage.elementAt(i);
				if(cSystemMessage!=null){
					canvas.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight,Region.Op.REPLACE);
					DrawBase.drawBitmap(canvas,bMessageBg,cSystemMessage.iSysX,iY-iOffsetY-2, 17);
					// Each message is drawn above the previous one: the offset grows by the drawn
					// text height plus 10 px.
					iOffsetY += DrawBase.drawTextWordMove(canvas,cSystemMessage.getChatMessageContent(),cSystemMessage.iSysX, iY-iOffsetY,(int)VariableUtil.SCREEN_WIDTH_BASE, 180, 0xFFFFFF00, 30, 17, true)+ 10;
					// The message is removed on the frame its counter's previous value exceeds 15;
					// starting from 0 that is its 17th frame.
					if(cSystemMessage.iSysY++>15){
						Param.getInstance().vScrollSystemMessage.removeElementAt(i);
					}
				}
			}
		}
	}
	public void showFrame(Canvas mainCanvas)
	{
	}
	/**
	  *  监听屏幕触摸事件
	 **/
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// set between two passes of TouchLogic (the window lock), so each pass offers a touch to the top window first
		synchronized(Windows.getInstance()){
		touchX = event.getX();
		touchY = event.getY();
		motionEvent = event;
		switch(event.getAction())
		{
		
		case MotionEvent.ACTION_DOWN:
			TouchDown = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			TouchUp = true;
			break;
		case MotionEvent.ACTION_MOVE:
			TouchMove = true;
			break;
		case MotionEvent.ACTION_POINTER_2_DOWN:
			TouchPoDown = true;
			break;
		}
		}
		return false;
	}
	
	@Override
	public void onClick(View v) 
	{
	}
	/**
	*  触碰事件方法执行
	* @return void
	**/
	public void TouchLogic(){
		boolean bReturn = false;
		if(Windows.getInstance().getWindowList()==null || Windows.getInstance().getWindowList().isEmpty() || motionEvent == null){
			return;
		}
		for(int i = Windows.getInstance().getCount()-1;i>=0 ;i--){
			// Handlers may close windows, so the index is checked again against the current count.
			if(i>Windows.getInstance().getCount()-1){
				continue;
			}
			if(Windows.getInstance().getWindowList().get(i) ==null)
			{
				continue;
			}
			Windows.getInstance().getWindowList().elementAt(i).onTouch(motionEvent);
			if(TouchDown && i<=Windows.getInstance().getWindowList().size()-1
					&& Windows.getInstance().getWindowList().get(i) !=null)
			{
				bReturn = Windows.getInstance().getWindowList().elementAt(i).onSysTouchEventDown(motionEvent, motionEvent.getX(), motionEvent.getY());
				if(bReturn){
					TouchDown = false;
				}
			}
			if(TouchPoDown && i<=Windows.getInstance().getWindowList().size()-1
					&& Windows.getInstance().getWindowList().get(i) !=null)
			{
				bReturn = Windows.getInstance().getWindowList().elementAt(i).onSysTouchEventPointerDown(motionEvent, motionEvent.getX(), motionEvent.getY());
				if(bReturn){
					TouchPoDown = false;
				}
			}
			if(TouchMove && i<=Windows.getInstance().getWindowList().size()-1
					&& Windows.getInstance().getWindowList().get(i) !=null)
			{
				bReturn = Windows.getInstance().getWindowList().elementAt(i).onSysTouchEventMove(motionEvent, motionEvent.getX(), motionEvent.getY());
				if(bReturn){
					TouchMove = false;
				}
			}
			if(TouchUp && i<=Windows.getInstance().getWindowList().size()-1
					&& Windows.getInstance().getWindowList().get(i) !=null)
			{
				bReturn = Windows.getInstance().getWindowList().elementAt(i).onSysTouchEventUp(motionEvent, motionEvent.getX(), motionEvent.getY());
				if(bReturn){
					TouchUp = false;
				}
			}
			if(bReturn){
				break;
			}
		}
	}
	/**
	 * A window that has not begun loading gets its progress reset. If it reports resources to
	 * load, it is marked as loading; with zero resources ready() is called at once. A window
	 * already loading just becomes current.
	 */
	public void setCurrentFrame(ParentWindow _window){
		currentWindow = _window;
		if(!currentWindow.beginLoading)
		{
			currentProgress = 0;
			loadResourceCount = currentWindow.getResourceCount();			//加载资源
			if(loadResourceCount>0){
				delay = false;
				currentWindow.beginLoading = true;
			}else{
				currentWindow.beginLoading = false;
				currentWindow.ready();
			}
		}
	}

	// 逻辑更新：窗口、战斗动画和引导动画
	private void step(){
		if(Windows.getInstance()!=null){
			for(int i = Windows.getInstance().getCount()-1;i>=0;i--){
				if(((ParentWindow)Windows.getInstance().getWindowList().get(i)).getShowState()){
					((ParentWindow)Windows.getInstance().getWindowList().get(i)).update();
				}
			}
		}
		for(int i = 0;i<vFightActiveList.size();i++){
			FightActive fa = vFightActiveList.elementAt(i);
			if(fa!=null){
				fa.update();
				if(fa.bFightActiveOver()){
					vFightActiveList.removeElementAt(i);
				}
			}
		}
		if(!Windows.getInstance().isContains(2))
		{
			for(int i = 0;i<vAniList.size();i++){
				ScreenAnimation fa = vAniList.elementAt(i);
				if(fa!=null){
					fa.update();
					if(fa.bActionDone()){
						vAniList.removeElementAt(i);
					}
				}
			}
		}
	}
	/**
	*  清空当前动画列表
	**/
	public void removeAllAniList()
	{
		for(int i = 0;i<vAniList.size();i++)
		{
			ScreenAnimation fa = vAniList.elementAt(i);
			if(fa!=null)
			{
				fa.close();
			}
		}
	}
	
	/**
	*  事件监听
	**/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bReturn = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			iKeyCode = keyCode;
			bReturn = true;
		}
		else
		{
			if((keyCode == KeyEvent.KEYCODE_VOLUME_UP || 
					keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && Sound.getInstence() != null)
			{
				Sound.getInstence().setCurVolume(Sound.getInstence().getCurVolume());
			}
			bReturn = super.onKeyDown(keyCode, event);
		}
		return bReturn;
	}
	/**
	 * Sends a message with what 20000 and a text object to GameActivity's handler, so it is
	 * handled on the thread that owns that handler.
	 */
	private void backExit()
	{
		
		if(GameActivity.getInstance() != null)
		{
			Message msg = GameActivity.getInstance().handler.obtainMessage();
	    	msg.obj = "删除失败！" ;
	    	msg.what = 20000;
	    	GameActivity.getInstance().handler.sendMessage(msg);
		}
	}
	/**
	 * Handles a pending back key in priority order: cancel network loading, else cancel entering a
	 * fight, else for window IDs 0, 8 or 12 (in first-game state) call backExit, else for ID 31
	 * turn loading off, else close the current window when no guide step is active. A NewFightMap
	 * is never closed this way. Every path clears iKeyCode.
	 */
	public void excuteKeyCode()
	{
		if(iKeyCode == -1)
		{
			return;
		}
		if(iKeyCode == KeyEvent.KEYCODE_BACK)
		{
			if(GameActivity.getInstance().bNetting)
			{
				GameActivity.getInstance().bNetting = false;
				// With no window left after cancelling, a MainMenuWindow is opened and made
				// current so the screen is not empty, and pending network commands are cleared.
				if(Windows.getInstance().getWindowList().size()==0)
				{
					MainMenuWindow land = new MainMenuWindow(8,(byte)1);
					Windows.getInstance().addWindows(land);
					ManageWindow.getManageWindow().setCurrentFrame(land);
					NetManager.getInstance().clean();// 清理所有指令
				}
			}
			else
				if(GameActivity.getInstance().bGoingInFight)
				{
					GameActivity.getInstance().bGoingInFight = false;
				}
				else
					if(Windows.getInstance().getCurrentWindowID() == 0 
							|| Windows.getInstance().getCurrentWindowID() == 8 
							|| (Windows.getInstance().getCurrentWindowID() == 12 && VariableUtil.STR_INGAME_FIRST_STATE))
					{
						if(Windows.getInstance().getCurrentWindowID() == 0 )
						{
							backExit();
						}
						else
						{
							backExit();
						}
					}
					else
						if(Windows.getInstance().getCurrentWindowID() == 31)
						{
							// Because bNetting is false on this path, setNetLoad(false) also
							// clears bGoingInFight.
							setNetLoad(false);
						}
						else
							if (guideStep == null)
							{
								ParentWindow currentParentWindows = (ParentWindow)Windows.getInstance().getWindowByID(Windows.getInstance().getCurrentWindowID());
								if(currentParentWindows!=null)
								{
									if(currentParentWindows instanceof NewFightMap)
									{
										iKeyCode = -1;
										return;
									}
									currentParentWindows.close();
								}
							}
		}
		iKeyCode = -1;
	}
	/**
	 * Refreshes each inventory-related window that is open, looked up by fixed ID; each result is
	 * cast to the named class, so that ID must belong to a window of that class.
	 */
	public void updateWindowPackageUI()
	{
		AddCompandRatioWindow uWindow = (AddCompandRatioWindow)Windows.getInstance().getWindowByID(201);
		if(uWindow!=null)
			uWindow.updateItemCount();
		StoreHouseWindow shWindow = (StoreHouseWindow)Windows.getInstance().getWindowByID(45);
		if(shWindow!=null)
			shWindow.updateItemListInfo();
		IntensityWindow window = (IntensityWindow)Windows.getInstance().getWindowByID(86);
        if(window!=null)
        	window.updatePackageUI();																	 //刷新装备UI
        HeroMainMenuWindows hmWindow = (HeroMainMenuWindows)Windows.getInstance().getWindowByID(5);
        if(hmWindow!=null)
        	hmWindow.updateHeroEquipList();																		//刷新英雄UI
        AlchemyWindow awindow = (AlchemyWindow)Windows.getInstance().getWindowByID(168);
        if(awindow!=null)
        	awindow.updateItemInfoList();
		
	}
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new MyInputConnection(this, false);
	}
	public static String getInputKeyText()
	{
		return inputString;
	}
}
