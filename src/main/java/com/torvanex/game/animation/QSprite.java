/*
 * Plays frame animations described by a QSpriteData table set, fetched from ResourcesPool by pool
 * type and id, and draws them onto an Android Canvas from a list of bitmaps. update() advances the
 * current frame by per-frame delay counts and the loop settings, and drawAnimation walks animation
 * table to frame table to frame pool to image clip pool, drawing each module with its own flip
 * combined with the sprite flip. Constructors load the data and the bitmaps, optionally scaled,
 * and the same scale factors are applied to every drawn coordinate. Call setLoopOffset and
 * setLoopStartFrame before setAnimation, since setAnimation starts playback and consumes one loop
 * count. releaseMemory recycles the bitmaps and reloadBitMap rebuilds them from the stored paths.
 */
package com.torvanex.game.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.system.ManageWindow;

public class QSprite
{
	/**
	 * Values for m_loopOffset as update() reads them: -1 loops forever, 0 stops at the last frame,
	 * and a positive count is lowered by one on each wrap.
	 */
	public static final byte ROLE_PARTS_ANIMATION_LOOP_FOREVER = -1;
	public static final byte ROLE_PARTS_ANIMATION_LOOP_NONE = 0;
	public static final byte ROLE_PARTS_ANIMATION_LOOP_ONCE = 1;
	public static final byte ROLE_PARTS_ANIMATION_LOOP_THREE = 3;
	public static final long ROLE_PARTS_ANIMATION_DELAY_ZERO = 0;
	// 常规变换处理
	/** 变换效果: 不对图像进行任何变形处理 **/
	public static final byte TRANS_NONE = 0;
	/** 变换效果: 对图像进行180度的旋转变换 **/
	public static final byte TRANS_ROT180 = 3;
	/** 变换效果: 对图像进行270度的旋转变换 **/
	public static final byte TRANS_ROT270 = 6;
	/** 变换效果: 对图像进行90度的旋转变换 **/
	public static final byte TRANS_ROT90 = 5;
	/** 变换效果: 对图像进行以水平中心线为轴的镜像变换 **/
	public static final byte TRANS_MIRROR = 2;
	/** 变换效果: 对图像进行以水平中心线为轴的180度旋转镜像变换 **/
	public static final byte TRANS_MIRROR_ROT180 = 1;
	/** 变换效果: 对图像进行以水平中心线为轴的270度旋转镜像变换 **/
	public static final byte TRANS_MIRROR_ROT270 = 4;
	/** 变换效果: 对图像进行以水平中心线为轴的90度旋转镜像变换 **/
	public static final byte TRANS_MIRROR_ROT90 = 7;

	/**
	 * drawClip reads bit 0 of a module flag as ORIENTATION_FLIP_V and skips drawing the module
	 * when that bit is set.
	 */
	public static final byte ORIENTATION_NONE     = 0;
	public static final byte ORIENTATION_FLIP_V   = 1;
	public static final byte ORIENTATION_FLIP_H   = 2;
	public static final byte ORIENTATION_FLIP_BOTH_H_V = 3;

	//根据不同的版本定义不同的资源文件版本格式
	//通用格式
	public static int QS_VERSION_COMMON	 	= 1;
	//分开压缩处理
	public static int QS_VERSION_SPLIT_PNG 	= 2;
	public static int QS_FLAG 					= QS_VERSION_SPLIT_PNG;
	/**
	 * When set by setFadeOut, each drawAnimation(Canvas,float,float) call raises iAlpha by 5 until
	 * it passes 255.
	 */
	public boolean bFadeOut;

	/** 动画数据 */
	private QSpriteData m_data;
	/** 配置文件ID, 用来保证唯一 */
	public String spriteAnuId = "";
	/** 图片ID [一个数据块可对应多套图片，用于重绘] */
	public String spritePngId = "";
	
	/**
	 * Image paths, one per imgList slot, kept so reloadBitMap can reload the bitmaps after
	 * releaseMemory.
	 */
	public String []spritePngIdList ;

	public String spritePathId = "";

	/** 配置文件池索引*/
	public int spritePoolType = -1;

	/** 图片 数组 */
	public Bitmap[] imgList;
	/**
	 * Default paint for every draw path, so alpha set through setAnimationAlpha or the fade
	 * affects all of them.
	 */
	public Paint paint;

	/***************************************配置文件中的动作数据*****************************************/
	/** 当前动画 */
	private int m_currAnim = -1;
	/** 当前动画的帧数 */
	private int m_frameCount;

	/** 循环次数 */
	private int m_loopOffset = -1;
	/** 当前帧数 */
	private int m_currFrame;
	/** 当前帧已延时的计数 */
	private int m_delayCount;
	/** 帧池的指针 */
	private int m_framePoolPointer;
	/** 绘制位置的偏移值 */
	private int m_sprite_XOff;
	private int m_sprite_YOff;
	/** 缩放值 */
	private float fScaleX = 1.0f;
	private float fScaleY = 1.0f;


	/***************************************影射表中的各种标识*****************************************/
	/** 当前精灵在一个循环中的帧数,循环一轮再做处理 */
	private int iCurFrameByAni;
	/** 当前精灵动作的总帧数*/
	private int iCurAniTotleFrameCount;
	/**
	 * iLoopCount counts wraps past the last frame, and iLoop and iStartFrame come from
	 * setLoopStartFrame and pick the restart frame once iLoopCount reaches iLoop.
	 */
	private int iLoopCount;
	private int iLoop;
	private int iStartFrame;
	private int alpha;

	/**精灵播放标识于停止标识**/
	private boolean m_isPlaying = false;
	/**
	 * Started and ended are set together by notifyStartOfAnimation and notifyEndOfAnimation, and
	 * update() only advances while started.
	 */
	private boolean m_isStarted = false;
	private boolean m_isEnd = false;
	private boolean m_isActionDone = false;
	

	public int getiLoopCount() {
		return iLoopCount;
	}

	/** 图片被释放后重新加载 */
	public void reloadBitMap(){
		// Only slot 0 is checked. When it is null, the whole array is rebuilt from
		// spritePngIdList, so bitmaps handed to a Bitmap[] constructor are replaced by loaded
		// ones, and scaling is applied when either factor differs from 1.
		if(imgList == null || imgList[0] == null){
			imgList = new Bitmap[spritePngIdList.length];
			for (int i = 0; i < spritePngIdList.length; i++) {
				if(imgList[i] ==null){
					if (fScaleX != 1.0f || fScaleY != 1.0f) {
						imgList[i] = CreatBitmap(spritePngIdList[i], fScaleX, fScaleY);
					} else {
						imgList[i] = CreatBitmap(spritePngIdList[i]);
					}
				}
			}
		}
	}

	/**
	 * 通过配置文件名来生成资源，与动作池绑定
	 * @param _poolType 动作池的类型，<br>
	 * 多个配置文件可关联到同一个动作池中进行管理,<br>
	 * <b><font color="red">请使用ResourcesPool.POOL_TYPE_XX</font></b> xx表示不同的类型<br>
	 * @param anuId 配置文件ID,不能为空<br>
	 * @param pngId	图片ID数组,不能为空<br>
	 * @param path 配置文件所在的路径<br>
	 */
	public QSprite(int _poolType, String anuId, String[] pngId, String path)
	{
		spriteAnuId = anuId;
		spritePngIdList = pngId;
		spritePathId = path;
		spritePoolType = _poolType;
		// m_data may come back null if the pool has no entry, and update() and drawAnimationFrame
		// fetch it again later.
		m_data = getData();
		// One slot per id; a failed load leaves null in that slot, and drawImageClip skips null
		// slots.
		imgList  = new Bitmap[pngId.length];
		for(int i=0;i<pngId.length;i++){
			imgList[i] = ( CreatBitmap(pngId[i]));
		}
		paint = new Paint();
	}
	
	/**
	 * 通过配置文件名来生成资源，与动作池绑定
	 * @param _poolType 动作池的类型，<br>
	 * 多个配置文件可关联到同一个动作池中进行管理,<br>
	 * <b><font color="red">请使用ResourcesPool.POOL_TYPE_XX</font></b> xx表示不同的类型<br>
	 * @param anuId 配置文件ID,不能为空<br>
	 * @param pngId	图片ID数组,不能为空<br>
	 * @param path 配置文件所在的路径<br>
	 * @param fscalex 图片的缩放X<br>
	 * @param fscaley 图片的缩放Y<br>
	 */
	public QSprite(int _poolType, String anuId, String[] pngId, String path, float fscalex , float fscaley)
	{
		spriteAnuId = anuId;
		spritePngIdList = pngId;
		spritePathId = path;
		spritePoolType = _poolType;
		m_data = getData();
		paint = new Paint();
		// The scale is stored because drawModule and drawImageClip multiply table coordinates by
		// it to match the scaled bitmaps.
		fScaleX = fscalex;
		fScaleY = fscaley;
		imgList  = new Bitmap[pngId.length];
		for(int i=0;i<pngId.length;i++){
			imgList[i] = ( CreatBitmap(pngId[i],fscalex ,fscaley));
		}
	}


	/**
	 * 通过配置文件名来生成资源，与动作池绑定
	 * @param _poolType
	 * @param anuId acn文件 路径名称
	 * @param pngId png文件 或者 png的前缀名
	 * @param aBitmap
	 * @param path
	 */
	public QSprite(int _poolType, String anuId, String[] pngId, Bitmap[] aBitmap, String path)
	{
		spriteAnuId = anuId;
		spritePngIdList = pngId;
		spritePathId = path;
		spritePoolType = _poolType;
		m_data = getData();
		// The caller's array is stored by reference, so releaseMemory recycles the caller's
		// bitmaps too.
		imgList = aBitmap;
		paint = new Paint();
	}

	/**
	 * 通过配置文件名来生成资源，与动作池绑定
	 * @param _poolType 动作池的类型，<br>
	 * 多个配置文件可关联到同一个动作池中进行管理,<br>
	 * <b><font color="red">请使用ResourcesPool.POOL_TYPE_XX</font></b> xx表示不同的类型<br>
	 * @param anuId 配置文件ID,不能为空<br>
	 * @param pngId	图片ID数组,不能为空<br>
	 * @param path 配置文件所在的路径<br>
	 * @param fscalex 图片的缩放X<br>
	 * @param fscaley 图片的缩放Y<br>
	 */
	public QSprite(int _poolType, String anuId, String[] pngId, Bitmap[] aBitmap, String path, float fscalex , float fscaley)
	{
		spriteAnuId = anuId;
		spritePngIdList = pngId;
		spritePathId = path;
		spritePoolType = _poolType;
		m_data = getData();
		imgList = aBitmap;
		paint = new Paint();
		// The given bitmaps are drawn as they are, while table coordinates and clip sizes are
		// still multiplied by these factors.
		fScaleX = fscalex;
		fScaleY = fscaley;
	}


	/**
	 * 创建Bitmap对象
	 * @param spritePngPath
	 * @return
	 */
	public static Bitmap CreatBitmap(String spritePngPath)
	{
		Bitmap _bitmap = null;
		// Paths containing "-1" or "/-" return null without reading anything.
		if (spritePngPath.indexOf("-1") > -1 || spritePngPath.indexOf("/-") > -1)
		{
			return _bitmap;
		}
		try
		{
			byte[] data = ResourcesPool.readFile(spritePngPath);
			if(data != null)
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				// RGB_565 stores no alpha channel, so images loaded here draw as opaque.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
		        options.inInputShareable = true;
				_bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			}
		}
		catch (Exception e)
		{
			// Read and decode failures, including OutOfMemoryError, are printed and the method
			// returns null.
			DebugLog.ERROR.println("Resources"+"- CreatBitmap eyyor");
			e.printStackTrace();
		}catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		return _bitmap;
	}
	
	/**
	 * 创建按比例缩放的Bitmap对象
	 * @param spritePngPath
	 * @return
	 */
	public static Bitmap CreatBitmap(String spritePngPath,float x ,float y)
	{
		Bitmap b = null;
		if (spritePngPath.indexOf("-1") > -1 || spritePngPath.indexOf("/-") > -1)
		{
			return b;
		}
		try
		{
			byte[] data = ResourcesPool.readFile(spritePngPath);
			if(data != null)
			{
				// Decoded with default options, then copied into an ARGB_4444 buffer of the scaled
				// size; for example a 100x40 image with x=1.5 and y=0.5 becomes 150x20, with the
				// casts truncating.
				b = BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			
			if(b != null)
			{
				//按缩放后的尺寸创建目标Bitmap, 并将原图绘制进去
				Bitmap buffer = Bitmap.createBitmap((int)(b.getWidth() * x), (int)(b.getHeight() * y), Bitmap.Config.ARGB_4444);
				Canvas canvasBuffer = new Canvas(buffer);
				Rect dst = new Rect(0,0,(int)(b.getWidth() * x), (int)(b.getHeight() * y));
				Paint p = new Paint();
				p.setFilterBitmap(true);
				// A null source rect makes drawBitmap stretch the whole image into dst, and the
				// filtered paint smooths the resize.
				canvasBuffer.clipRect(dst, Region.Op.REPLACE);
				canvasBuffer.drawBitmap(b, null, dst, p);
				// The unscaled decode is recycled once copied, so only the scaled buffer is
				// returned.
				if(!b.isRecycled())
				{
					b.recycle();
				}
				b= buffer;
			}
		}
		catch (Exception e)
		{
			DebugLog.ERROR.println("Resources"+"- CreatBitmap eyyor");
			e.printStackTrace();
		}catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		return b;
	}


	/**
	 * 获得QS数据格式
	 * @return
	 */
	public QSpriteData getData()
	{
		return getData(spritePoolType, spriteAnuId);
	}
	/**
	 * A null path returns null, and any other path is looked up in ResourcesPool.
	 */
	public static QSpriteData getData(int poolType, String resPath)
	{
		if(resPath == null){
			return null;
		}
		return ResourcesPool.getAnu(poolType, resPath);
	}

	public void setAnimationAlpha(int alpha)
	{
		this.alpha = alpha;
		// Written to the shared paint as well, so later draws with the default paint use it.
		paint.setAlpha(this.alpha);
	}
	public int getAnimationAlpha()
	{
		return alpha;
	}

	/**
	 * 设置循环开始的帧标识
	 * @param iLoop 大于0时, 循环满iLoop次后从iStartFrame开始循环; 否则从第一帧开始循环
	 * @param iStartFrame  ： 循环从第几帧开始；
	 */
	public void setLoopStartFrame(int iLoop, int iStartFrame) {
		this.iLoop = iLoop;
		this.iStartFrame = iStartFrame;
	}

	/**
	 * 设置当前动画
	 * @param anim
	 */
	public void setAnimation(int anim)
	{
		// The index is not checked here; an index outside the table makes update() skip every
		// tick, and drawAnimationFrame return without drawing.
		m_currAnim = anim;
		m_currFrame = 0;
		m_delayCount = 0;

		// 发布动画开始标记时重设值
		notifyStartOfAnimation();

		// 用于处理bActionDone
		iCurFrameByAni = 0;
		// Must run after m_currAnim is set, since the total is summed over the new animation's
		// frames.
		iCurAniTotleFrameCount = getTotleFrameCount();
		m_isActionDone = false;
	}
	private int spriteWidth;

	public int getSpriteWidth() {
		return spriteWidth;
	}
	public void setSpriteWidth(int spriteWidth) {
		this.spriteWidth = spriteWidth;
	}
	public int getSpriteHeight() {
		return spriteHeight;
	}
	public void setSpriteHeight(int spriteHeight) {
		this.spriteHeight = spriteHeight;
	}
	private int spriteHeight;

	/**
	 * 获得当前动画索引
	 */
	public int getAnimation() {
		return m_currAnim;
	}

	/**
	 * 获取当前动画的帧数
	 */
	public int getFrameCount() {
		int frameCount = 0;
		// Each animation holds a pair of first and last frame indexes; for animation 2, entries 4
		// and 5 holding 10 and 14 give 5 frames.
		if (m_currAnim >= 0 && m_data != null && (m_currAnim << 1) + 1 < m_data.m_animationTable.length) {
			frameCount = m_data.m_animationTable[(m_currAnim << 1) + 1] - m_data.m_animationTable[m_currAnim << 1] + 1;
		}
		return frameCount;
	}

	/**
	 * 获取当前动画的动作执行总帧数
	 */
	public int getTotleFrameCount() {
		int frameCount = 0;
		if (m_currAnim >= 0 && m_data != null && (m_currAnim << 1) + 1 < m_data.m_animationTable.length) {
			int iCount = m_data.m_animationTable[(m_currAnim << 1) + 1] - m_data.m_animationTable[m_currAnim << 1] + 1;
			for (int i = 0; i < iCount; i++) {
				// Each frame takes four entries in m_frameTable, and entry +1 is its delay; frames
				// 10 to 14 with delay 3 each sum to 15.
				if ( ((m_data.m_animationTable[(m_currAnim << 1)] + i) << 2) + 1 < m_data.m_frameTable.length) {
					frameCount = frameCount + m_data.m_frameTable[((m_data.m_animationTable[(m_currAnim << 1)] + i) << 2) + 1];
				}
			}
		}
		return frameCount;
	}

	/**
	 * 获取当前动画帧标注
	 * @return
	 */
	public int getCurrentFrame() {
		// Returns the tick counter used for bActionDone, which counts update() calls since the
		// action began, not the frame index.
		return iCurFrameByAni;
	}

	/**
	 * 设置当前帧数
	 * @param frame
	 */
	public void setFrame(int frame) {
		if (m_data != null) {
			m_currFrame = frame;
			m_delayCount = 0;
			// Column 0 of the frame entry is the frame pool pointer that drawFrame reads; frame
			// must lie inside the current animation, since it is used as an index directly.
			m_framePoolPointer = m_data.m_frameTable[(m_data.m_animationTable[(m_currAnim << 1)] + m_currFrame) << 2];
		}
	}

	/**
	 * 设置循环次数
	 * @param iOffset 循环次数
	 */
	public void setLoopOffset(int iOffset)
	{
		m_loopOffset = iOffset;
	}
	
	/**
	 * 获得循环图片次数
	 * @return
	 */
	public int getLoopOffset(){
		return m_loopOffset;
	}

	/**
	 * 返回动画个数
	 * @return
	 */
	public int getAnimationCount()
	{
		// Two table entries per animation, so 12 entries give 6 animations.
		return m_data != null ? m_data.m_animationTable.length >>> 1 : 0;
	}

	/**update 算法的实现
	 * <br>1.通过获得索引的动作索引和帧动作索引得到整体的帧索引值
	 * <br>2.通过获得当前帧的延时和延时因子进行动作的切换*/
	public void update()
	{
		// Retried on each tick, so a sprite built before its data was pooled starts animating once
		// the data appears.
		if(m_data == null)
			m_data = getData();
		
		// Data flagged unavailable is dropped here and fetched again on the next tick.
		if (m_data != null && !m_data.res_available)
		{
			m_data = null;
		}
		if (m_data != null && m_data.m_animationTable != null && m_isStarted)
		{
			try
			{
			// idx points at the current animation's pair, and an index outside the table,
			// including -1 before any setAnimation, makes the tick do nothing.
			int idx = m_currAnim << 1; 
			/*
			 * m_currAnim might be out of range and cause an array index out of
			 * bound exception when reading the frame delay below.
			 */
			 if(idx < 0 || idx >= m_data.m_animationTable.length){
			 
			 }else{
			 int frameIndex = (m_data.m_animationTable[idx] + m_currFrame);
			
				// Counts ticks against the summed delays; with a total of 15, ticks 1 to 15 leave
				// the action undone, and tick 16 sets it done for that one tick and resets the
				// counter.
				iCurFrameByAni++;
				if(iCurFrameByAni > iCurAniTotleFrameCount){
					m_isActionDone = true;
					iCurFrameByAni = 0;
				}else{
					m_isActionDone = false;
				}

			 
			 // A frame advances once m_delayCount reaches its delay; with delay 3, the frame set
			 // on tick A is shown on ticks A to C and replaced on tick D, while delays of 0 and 1
			 // both advance every tick.
			 if (m_delayCount >= m_data.m_frameTable[(frameIndex << 2) + 1]) {
				 int iPos = m_currAnim << 1;
				 if (iPos + 1 < m_data.m_animationTable.length) {
					 m_frameCount = (int) (m_data.m_animationTable[(iPos + 1)] - m_data.m_animationTable[iPos] + 1);
				 }
				  
				 // On the last frame, each wrap is counted before the loop mode is checked.
				 if(m_currFrame >= m_frameCount-1)
				 {
					 iLoopCount++;
					 // With no loops left, playback ends on the last frame, and the return skips
					 // setFrame so that frame stays current.
					 if (m_loopOffset==0) {
						 	m_isActionDone = true;
						 	notifyEndOfAnimation();
						 	return;
					 }else if (m_loopOffset == -1) {
						 // Looping forever, each wrap restarts at frame 0 until iLoopCount reaches
						 // iLoop, then at iStartFrame + 1 because of the +1 below; with iLoop=2
						 // and iStartFrame=3, the first wrap goes to 0 and later ones to 4.
						 if(iLoop >0 && iLoopCount >= iLoop)
							 m_currFrame = iStartFrame;
						 else
						 m_currFrame = -1;
					 }else if (m_loopOffset >= 1) {
						 // With setLoopOffset(3) then setAnimation, the count starts at 2, two
						 // wraps lower it to 0, and the third pass ends, giving three passes in
						 // all.
						 m_loopOffset--;
						 m_currFrame = -1;
					 }
				 }
				 
				 // setFrame resets m_delayCount to 0 and moves m_framePoolPointer, and the
				 // increment below counts this tick toward the new frame.
				 setFrame(m_currFrame + 1);
				 int spriteIndex = m_data.m_frameTable[((m_data.m_animationTable[(m_currAnim << 1)] + m_currFrame) << 2) + 2];
				 int spriteIndey = m_data.m_frameTable[((m_data.m_animationTable[(m_currAnim << 1)] + m_currFrame) << 2) + 3];
				 m_delayCount++;
			 } else {
				 m_delayCount++;
			 }
			 }
			 	
			}
			catch(Exception e)
			{
				// Any exception ends this tick where it happened, after printing.
				e.printStackTrace();
			}

		}
	}

	/**
	 * 设置动画渐显
	 * @param flag
	 */
	public void setFadeOut(boolean flag){
		bFadeOut = flag;
		if(bFadeOut){
			// Restarts the alpha ramp from 0; drawAnimation then raises it, so the sprite appears
			// gradually.
			iAlpha = 0 ;
		}
	}
	int iAlpha = 0;
	/**画动画精灵*/
	public void drawAnimation(Canvas iG,float iX,float iY) {
		if(bFadeOut){
			// Draws at alpha 5, 10, up to 255 over 51 calls; the 52nd call clamps to 255, clears
			// the flag and draws nothing, and the paint keeps 255 afterwards.
			iAlpha += 5;
			if(iAlpha > 255){
				iAlpha = 255;
				bFadeOut = false;
			}
			else{
				paint.setAlpha(iAlpha);
				drawAnimation(iG,iX,iY,paint);
			}
		}else{
			drawAnimation(iG,iX,iY,paint);
		}
	}
	
	/**画动画精灵*/
	public void drawAnimation(Canvas iG,float iX,float iY,Paint _paint) {
		// save and restore keep the REPLACE clips and transforms of the module draws from leaking
		// onto the caller's canvas.
		iG.save();
		
		drawAnimationFrame(iG,  m_currAnim,  m_currFrame,  iX,  iY,_paint);
		iG.restore();
	}

	/**
	 * 画固定动画动作的某一个帧
	 * @param iG
	 * @param aniIndex 动画的索引
	 * @param frameIndex 帧索引
	 * @param baseX
	 * @param baseY
	 */
	public void drawAnimationFrame(Canvas iG,int aniIndex,int frameIndex,float baseX,float baseY) {
		
		drawAnimationFrame(iG, aniIndex, frameIndex, baseX, baseY,paint) ;
	}
	
	public void drawAnimationFrame(Canvas iG,int aniIndex,int frameIndex,float baseX,float baseY,Paint _paint) {
		if(m_data != null && m_data.m_animationTable !=null)
		{
			int animRealIndex = aniIndex << 1;
			// The animation's pair must lie wholly inside the table.
			if( animRealIndex >= m_data.m_animationTable.length - 1 || animRealIndex < 0)
				return;
			int frameIndexRealIndex =  (m_data.m_animationTable[animRealIndex] + frameIndex);
			int framePoolPointer = m_data.m_frameTable[frameIndexRealIndex << 2];

			// The frame pool pointer selects a start and end pair giving the half-open range of
			// this frame's modules in m_framePoolTable.
			int iPos = m_data.m_framePoolTableIndex[framePoolPointer << 1];
			int iPosEnd = m_data.m_framePoolTableIndex[(framePoolPointer << 1) + 1];

			// 每个模块在帧池中占4个元素
			for (int i = iPos; i < iPosEnd; i++) {
				drawModule(iG,  i,  baseX, baseY,_paint);
				// drawModule reads the four values starting at i itself, so the loop only has to
				// step i to the next module.
				i+=3;
			}
		}

		// Missing data is fetched here, so the sprite can draw on a later call.
		if (m_data == null) {
			m_data = getData();
		}

	}
	
	/**
	 * 画一个模块
	 * @param iG
	 * @param pos 填充模块池子的索引
	 * @param baseX 填充模块的基准X
	 * @param baseY 填充模块的基准Y
	 */
	public void drawModule(Canvas iG,int pos, float baseX,float baseY)
	{
		drawModule(iG,  pos,  baseX, baseY,paint);
		
	}
	
	public void drawModule(Canvas iG,int pos, float baseX,float baseY ,Paint _paint)
	{
		int imgId = 0;
		int ix = 0;
		int iy = 0;
		int clipIndex = 0;
		if (m_data == null) {
			return;
		}
		clipIndex = m_data.m_framePoolTable[pos++];
		// Module offsets are scaled and truncated to int, matching the scaled bitmaps.
		ix = (int) (m_data.m_framePoolTable[pos++] * fScaleX);
		iy = (int) (m_data.m_framePoolTable[pos++] * fScaleY);
		
		// flag: 高5位为图片索引, 低3位为翻转标记
		byte flag = (byte)m_data.m_framePoolTable[pos++];
		// Example: flag 0x1A gives image index 3, and its low bits 010 later resolve in drawClip
		// to TRANS_MIRROR.
		imgId = (byte)((flag & 0xF8)>>3);
		drawClip(iG, imgId, ix+baseX, iy+baseY, clipIndex, flag,_paint);
		// Counted for each module visited, including modules that drawClip then skips.
		ManageWindow.drawImgCount++;
	}

	/**
	 * 绘制当前帧的所有模块
	 * @param iG
	 * @param posX
	 * @param posy
	 * @param _paint
	 */
	public void drawFrame(Canvas iG,int posX,int posy,Paint _paint)
	{
		int imgId = 0;
		int ix = 0;
		int iy = 0;
		int clipIndex = 0;
		
		// Draws the frame that setFrame last selected, using unscaled table offsets and without
		// the sprite flip that drawImageClip adds.
		if(m_data != null)
		{
			int iPos = m_data.m_framePoolTableIndex[m_framePoolPointer << 1];
			int iPosEnd = m_data.m_framePoolTableIndex[(m_framePoolPointer << 1) + 1];
			
			while(iPos < iPosEnd)
			{
			clipIndex = m_data.m_framePoolTable[iPos++];
			ix = m_data.m_framePoolTable[iPos++];
			iy = m_data.m_framePoolTable[iPos++];
			
			byte flag = (byte)m_data.m_framePoolTable[iPos++];
			imgId = (byte)((flag & 0xF8)>>3);
			
			drawClip(iG, imgId, ix+posX, iy+posy,clipIndex, flag,_paint);
			}
		}
	}

	
	protected void drawClip( Canvas iG, int imageId, float iX, float iY, int iClipIndex,byte iFlag )
	{
		drawClip( iG, imageId, iX,  iY, iClipIndex, iFlag, paint) ;
	}
	
	
	
	protected void drawClip( Canvas iG, int imageId, float iX, float iY, int iClipIndex,byte iFlag,Paint _paint )
	{
		if (m_data != null) {
			// Only modules with bit 0 clear are drawn.
			if ((iFlag & ORIENTATION_FLIP_V) == ORIENTATION_NONE) {
				// Bits 1 and 2 give 0 to 3, and after the swap 0 stays TRANS_NONE, 1 becomes
				// TRANS_MIRROR, 2 becomes TRANS_MIRROR_ROT180, and 3 stays TRANS_ROT180.
				byte orientation = (byte) (iFlag & 0x07);
				orientation >>= 1;
				// 交换水平与垂直翻转标记
				if(orientation == 2){
					orientation =  1;
				}else if(orientation == 1){
					orientation = 2;
				}
				
				drawImageClip(iG, imageId, iX, iY, iClipIndex, orientation,_paint);
			}
		}
	}

	/**
	 * 画裁减的图片
	 * @param iG
	 * @param imageId 图片索引
	 * @param ix
	 * @param iy
	 * @param index 裁剪区域索引
	 * @param clipTrans 变换方式
	 */
	protected void drawImageClip(Canvas iG,int imageId, float ix, float iy, int index, byte clipTrans )
	{
		drawImageClip( iG, imageId,  ix,  iy,  index,  clipTrans,paint) ;
			
	}
	
	protected void drawImageClip(Canvas iG,int imageId, float ix, float iy, int index, byte _clipTrans,Paint _paint )
	{
		
		if (m_data == null) {
			return;
		}
		// Each clip holds four entries: source x and y in the bitmap, then width and height, all
		// scaled and truncated back to int.
		int clipIndex = index * 4;
		int offsetX = m_data.m_imageClipPool[clipIndex++];
		int offsetY = m_data.m_imageClipPool[clipIndex++];
		int clipW = m_data.m_imageClipPool[clipIndex++];
		int clipH = m_data.m_imageClipPool[clipIndex++];
			offsetX *= fScaleX;
			offsetY *= fScaleY;
			clipW *= fScaleX;
			clipH *= fScaleY;

		
		byte clipTrans = 0;
		
		byte spriteFlip = getSpriteFlip();
		// Equal transforms cancel to TRANS_NONE, if one is TRANS_NONE the sum yields the other,
		// and otherwise they are XORed; module 2 with sprite 1 gives 3, TRANS_ROT180.
		if(_clipTrans == spriteFlip){
			
		}else if(_clipTrans == TRANS_NONE || spriteFlip == TRANS_NONE){
			clipTrans = (byte)(_clipTrans + spriteFlip) ;
		}else{
			clipTrans = (byte)(_clipTrans ^ spriteFlip) ;	
		}
		
		float drawX = ix;
		float drawY = iy;
		// The sprite offsets from setSpriteOff shift every module.
		drawX+=getSpriteDrawX();
		drawY+=getSpriteDrawY();
		Bitmap b = null;
		if (imgList != null) {
			// Locks the same array as releaseMemory, so a bitmap is not recycled while this draw
			// uses it.
			synchronized (imgList) {
				if(imgList  != null ){
				// An image index past the array, or a null or recycled bitmap, draws nothing.
				if (imageId < imgList.length&&imageId < imgList.length) { 
					if(imgList[imageId]!=null)
						b = imgList[imageId];
				}
				if (b != null&&!b.isRecycled()) { 
					if (clipTrans == TRANS_NONE) {
						// Clips to the destination cell and draws the whole bitmap shifted back by
						// the clip origin; a 16x16 clip at source (32,0) drawn at (100,50) places
						// the bitmap at (68,50) and shows only 100 to 116 by 50 to 66.
						iG.clipRect(drawX, drawY, drawX + clipW,
								drawY + clipH, Region.Op.REPLACE);	
						iG.drawBitmap(b, drawX-offsetX, drawY-offsetY,_paint);
					} else {
						drawRegion(iG, b, offsetX, offsetY, clipW, clipH, clipTrans, drawX, drawY, 0,_paint);
					}
				}
				}
			}
		}
	}
	
	/**绘制图片上的一小块的区域
	 * @param iG Canvas canvas 画布
	 * @param bitmap Bitmap bitmap 图片对象
	 * @param x_src int x_src 图片源左上角x坐标
	 * @param y_src int y_src 图片源左上角y坐标
	 * @param width int width 要绘制的区域宽度
	 * @param height int height 要绘制的区域高度
	 * @param transform int transform 变换方式：
	 * <br> 0           TRANS_NONE                     ：不作变换
	 * <br> 1  TRANS_MIRROR_ROT180       ：以bitmap的一条水平轴线为对称轴翻转
	 * <br> 2            TRANS_MIRROR                  ：以bitmap的一条垂直轴线为对称轴翻转
	 * <br> 3             TRANS_ROT180                  ： 旋转180度，
	 * <br> 4  TRANS_MIRROR_ROT270     ：以bitmap的一条水平轴线为对称轴翻转，
	 * <br> 5          TRANS_ROT90                  ：顺时针旋转90度
	 * <br> 6          TRANS_ROT270                 ：逆时针旋转90度
	 * <br> 7  TRANS_MIRROR_ROT90       ：以bitmap的一条水平轴线为对称轴翻转，</p>
	 * @param x_dest float x_dest 绘制区域在canvas上的左上角x坐标
	 * @param y_dest float y_dest 绘制区域在canvas上的左上角y坐标
	 * @param anchor int anchor
	 */
	public void drawRegion(Canvas iG, Bitmap bitmap, int x_src,
			int y_src, int width, int height, int transform, float x_dest,
			float y_dest, int anchor) {
		drawRegion(iG,  bitmap,  x_src,
				 y_src,  width,  height,  transform,  x_dest,
				 y_dest,  anchor,paint) ;
	}

	public void drawRegion(Canvas iG, Bitmap bitmap, int x_src,
			int y_src, int width, int height, int transform, float x_dest,
			float y_dest, int anchor,Paint _paint) {
		// Transforms about the destination point, then ix and iy shift the clip inside the
		// transformed space so the region's top-left lands at (x_dest, y_dest) on screen; for
		// TRANS_ROT180, the corner (x-w, y-h) rotates onto (x+w, y+h), and the 90 and 270 cases
		// swap width and height on screen.
		iG.save();
		int ix = 0;
		int iy = 0;
		switch (transform) {

		case TRANS_NONE://0
			break;
		case TRANS_ROT90://5
			iG.rotate(90, x_dest, y_dest);
			iy =  height;
			break;
		case TRANS_ROT180: //3
			iG.rotate(180, x_dest, y_dest);
			iy=height;
			ix=width;
			break;
		case TRANS_ROT270:
			iG.rotate(270, x_dest, y_dest);
			ix=width;
			break;
		case TRANS_MIRROR :  //2
			iG.scale(-1, 1, x_dest, y_dest);
			ix=width;
			break;
		case TRANS_MIRROR_ROT180: //1
			iG.scale(-1, 1, x_dest, y_dest);
			iG.rotate(180, x_dest, y_dest);
			iy=height;
			break;
		case TRANS_MIRROR_ROT270:
			iG.scale(-1, 1, x_dest, y_dest);
			iG.rotate(90, x_dest, y_dest);
			break;
		case TRANS_MIRROR_ROT90:
			iG.scale(-1, 1, x_dest, y_dest);
			iG.rotate(270, x_dest, y_dest);
			ix=width;
			iy=height;
			break;
		default:
			break;
		}

		iG.clipRect(x_dest-ix, y_dest-iy, (x_dest - ix) + width,
				(y_dest-iy) + height, Region.Op.REPLACE);
		iG.drawBitmap(bitmap, (x_dest-ix)-x_src, (y_dest-iy)-y_src, _paint);
		// Undoes the rotation, mirror and clip, so each module starts from the caller's canvas
		// state.
		iG.restore();
	}
	

	/**
	 * 设置精灵X初始偏移量,单独设置初始偏移量,方法合并
	 * @param iX
	 */
	public void setSpriteXOff(int iX){
		m_sprite_XOff = iX ;
	}

	/**
	 * 设置精灵Y初始偏移量,单独设置初始偏移量,方法合并
	 * @param iY
	 */
	public void setSpriteYOff(int iY){
		m_sprite_YOff = iY ;
	}
	
	/**
	 * 合并方法
	 * @param iX 精灵X初始偏移量
	 * @param iY 精灵Y初始偏移量
	 */
	public void setSpriteOff(int iX , int iY ){
		setSpriteXOff(iX);
		setSpriteYOff(iY);
	}

	/**启动动画控制变量*/
	public void notifyStartOfAnimation() {
		// Lowering a positive loop count here is why setLoopOffset(1) followed by setAnimation
		// plays exactly one pass.
		m_isStarted = true;
		m_isPlaying = true;
		m_isEnd = false;
		if(m_loopOffset >= 1)
			m_loopOffset--;
	}
	
	/**停止动画控制变量*/
	public void notifyEndOfAnimation() {
		// Clearing the started flag halts update(), and isPlayDone then returns true.
		m_isEnd = true;
		m_isPlaying = false;
		m_isStarted = false;
	}

	/**是否在播放动画*/
	public boolean isPlaying() {
		return m_isStarted && m_isPlaying && !m_isEnd;

	}
	
	/**是否已经播放完成*/
	public boolean isPlayDone() {
	return !m_isStarted && !m_isPlaying && m_isEnd;
	}

	/**
	 * 判断动作是否执行完成
	 * @return
	 */
	public boolean bActionDone(){
		return m_isActionDone;
	}

	private void setSpriteFlip(byte iFlip)
	{
		m_spriteFlip = iFlip;
	}
	
	/**
	 * Defaults to TRANS_NONE and is combined with each module's transform in drawImageClip.
	 */
	private byte m_spriteFlip;
	
	/**
	 * 获取精灵反转标志
	 * @return
	 */
	public byte getSpriteFlip()
	{
		return m_spriteFlip;
	}

	public int getSpriteDrawX(){
		return m_sprite_XOff;
	}

	public int getSpriteDrawY(){
		return m_sprite_YOff;
	}
	
	public void releaseMemory() {
	if (imgList != null) { 
		// Holds the lock drawImageClip uses while recycling, then drops the array so reloadBitMap
		// rebuilds it from spritePngIdList.
		synchronized (imgList) {
							for (int i = 0; i < imgList.length; i++) {
								if (imgList[i] != null && !imgList[i].isRecycled()) {
									imgList[i].recycle();
									imgList[i] = null;
								}
							}
							imgList = null; 
				}
		}  
	}
	
}
