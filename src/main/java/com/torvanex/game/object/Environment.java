/*
 * Animates the menu scenery: butterflies and leaves at fixed positions, and flocks of flying
 * sprites that spawn off screen and cross it. The constructor builds all four sprites through
 * ResourcesPool and creates an empty bird list. On each frame, updateEnvironment advances the
 * sprite animations and then moves or spawns birds, and drawEnvironment paints the current state.
 * The birds are plain FlyBird records kept in vFlyBird, which both the update path and the draw
 * path use.
 */
package com.torvanex.game.object;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;

import java.util.Vector;

/**
 *<p>Title:菜单环境动画</p>
 */
public class Environment{
	
	public static final byte ENVIRONMENT_BUTTERFLY = 0;//蝴蝶
	public static final byte ENVIRONMENT_LEAVES    = 1;//落叶
	public static final byte ENVIRONMENT_BIRD      = 2;//飞鸟
	public static final byte ENVIRONMENT_BERY      = 3;//子弹
	
	/**
	 * Each point is a draw position for the single butterfly sprite, so all five copies share that
	 * sprite's animation state.
	 */
	private static final PointF [] pointButterflyArray = {
		new PointF(235f,40f),new PointF(530f,80f),
		new PointF(-356f,166f),new PointF(-130f,20f),
		new PointF(485f,185f)
		};
	
	private static final PointF [] pointLeavesArray = {
		new PointF(204f,14f),new PointF(-243f,0f),
		new PointF(-488f,151f),new PointF(611f,297f)
		};
	
	/**隐藏*/
	private static final PointF [] pointBirdArray = {
		new PointF(0f,700f),new PointF(200f,700f)
		};
	
	/**隐藏*/
	private static final PointF [] pointBeryArray = {
		new PointF(),new PointF()
		};
	
	private QSprite spriteButterfly = null;//蝴蝶
	private QSprite spriteLeaves    = null;//落叶
	private QSprite spriteBird      = null;//飞鸟
	private QSprite spriteBery      = null;//子弹
	
	private Vector<FlyBird> vFlyBird = null;
	
	public Environment(){
		initResouce();
	}
	/**
	 * 初始化资源
	 * @return void
	 */
	public void initResouce(){
		// Each sprite is built only when it is null, but the bird list is replaced on every call,
		// so calling initResouce again drops any birds already in flight.
		if(spriteButterfly == null){//初始化
			spriteButterfly = ResourcesPool.CreatQsprite(0,
	        		"butterfly",
	        		AnimationConfig.ENVIRONMENT_BUTTERFLY_PNG_STRING,
	        		"ui_menu");
			spriteButterfly.setAnimation(0);
		}
		if(spriteLeaves == null){//初始化
			spriteLeaves = ResourcesPool.CreatQsprite(0,
	        		"leaves",
	        		AnimationConfig.ENVIRONMENT_LEAVES__PNG_STRING,
	        		"ui_menu");
			spriteLeaves.setAnimation(0);
		}
		if(spriteBird == null){//初始化
			spriteBird = ResourcesPool.CreatQsprite(0,
	        		"bird",
	        		AnimationConfig.ENVIRONMENT_BIRD_PNG_STRING,
	        		"ui_menu");
			spriteBird.setAnimation(0);
		}
		if(spriteBery == null){//初始化
			spriteBery = ResourcesPool.CreatQsprite(0,
	        		"bery",
	        		AnimationConfig.ENVIRONMENT_BERY_PNG_STRING,
	        		"ui_menu");
			spriteBery.setAnimation(0);
		}
		vFlyBird = new Vector<FlyBird>();
	}
	
	/**
	 * 更新环境
	 * @return void
	 */
	public void updateEnvironment(){
		if(spriteButterfly != null){//更新
			spriteButterfly.update();
		}
		if(spriteLeaves != null){//更新
			spriteLeaves.update();
		}
		if(spriteBird != null){//更新
			spriteBird.update();
		}
		if(spriteBery != null){//更新
			spriteBery.update();
		}
		// Runs after the sprite updates, so one call both advances the animations and moves each
		// bird one step.
		flyingBirdPostion();//飞行的鸟
	}
	
	/**
	 * 绘制环境
	 * @param canvas
	 * @return void
	 */
	public void drawEnvironment(Canvas canvas){

		//蝴蝶
		if(spriteButterfly != null){
			for(int i = 0;i<pointButterflyArray.length;i++){
				spriteButterfly.drawAnimation(canvas,pointButterflyArray[i].x,pointButterflyArray[i].y);
			}
		}
		
		//落叶
		if(spriteLeaves != null){
			for(int i = 0;i<pointLeavesArray.length;i++){
				spriteLeaves.drawAnimation(canvas,pointLeavesArray[i].x,pointLeavesArray[i].y);
			}
		}
		
		//绘制飞行的鸟
		for(int i = 0 ;i < vFlyBird.size();i++){
			FlyBird flybird = vFlyBird.elementAt(i);
			if(spriteBery != null){//飞鸟
				spriteBery.drawAnimation(canvas,flybird.iX,flybird.iY);
			}
		}
	}
	
	/**
	 * 飞行的鸟
	 * @return void
	 */
	public void flyingBirdPostion(){
		if(vFlyBird != null && vFlyBird.size() == 0){
			// A new flock spawns only when no bird is left and VariableUtil.iRunCount is a
			// multiple of 90 on that frame. On any other frame with an empty list, nothing
			// happens.
			if(VariableUtil.iRunCount % 90 == 0){
				//创建一群鸟儿
				int iBirdConut = Common.getRandom(2, 7);
				for(int i = 0 ;i < iBirdConut; i ++){
					FlyBird flybird  = new FlyBird();
					// The remainder of getRandom(1, 10) divided by 2 picks the direction. A result
					// of 0 starts the bird at x = -1120 moving right; any other value starts it at
					// x = 1120 moving left.
					flybird.iDirect  = Common.getRandom(1, 10) % 2;//方向
					flybird.iX       = flybird.iDirect == 0?-( 1024 + 96):(1024 + 96);
					flybird.iY       = Common.getRandom(100, 300);//位置y
					flybird.xSpeed   = Common.getRandom(4, 8);//速度
					flybird.ySpeed   = Common.getRandom(-4, 4);//速度
					vFlyBird.add(flybird);
				}
			}
		}else{
			if(vFlyBird == null)vFlyBird = new Vector<FlyBird>();
			for(int i = 0 ;i < vFlyBird.size();i++){
				FlyBird flybird = vFlyBird.elementAt(i);
				// Direction 0 adds xSpeed to x and any other direction subtracts it. Example: a
				// bird with direction 0 and xSpeed 5 starts at -1120, and after 449 steps it
				// reaches x = 1125 and is removed.
				flybird.iX = flybird.iX + (flybird.iDirect == 0?flybird.xSpeed:-flybird.xSpeed);
				flybird.iY = flybird.iY + flybird.ySpeed;
				// A bird is removed once x is outside -1120 to 1120 or y is outside -663 to 1300.
				// The spawn positions sit exactly on the x bounds, which do not count as outside.
				if(flybird.iX < -(1024+96) || flybird.iX > (1024 + 96) || 
						flybird.iY < -663|| flybird.iY > (1024 + 276)){
					vFlyBird.remove(i);
				}
			}
		}
	}
}
