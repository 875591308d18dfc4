/*
 * Moves one bullet along a parabola from a caster to a target role, decides each frame whether it
 * has landed, and draws it tilted along its path. The constructor reads both roles' positions and
 * model sizes. From them it fixes the launch point beside the caster, a horizontal speed of 30,
 * and an upward speed derived from the flight time. update moves the bullet and runs the hit test,
 * which applies damage through Attack, then tilts the sprite. draw renders whatever position the
 * last update left.
 */
package com.torvanex.game.tool;

import android.graphics.Canvas;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.Bullet;
import com.torvanex.game.object.attack.Attack;
import com.torvanex.game.object.role.SuperRole;

/**
 * 制作子弹的运动轨迹,也能够自定义抛物线的轨迹
 */
public class TrackingTrajectory {

    /**
     * 已运动的时间
     */
    private float runTime;
    /**
     * 重力系数
     */
    private int g = 10;
    private SuperRole srcRole;
    /**
     * 0 sends the bullet toward smaller x and 1 toward larger x. Any other value moves it right in
     * update but never passes checkCollide.
     */
    private byte direction;
    private SuperRole targetRole;
    private Bullet bullet;
    private QSprite sprite;
    /**
     * 目标高度宽度
     */
    private float TargetWidth, TargetHeight;
    /**
     * 角色的高度和宽度
     */
    private float roleHeight, roleWidth;
    /**
     * 移动目标的X,Y 坐标
     */
    private float TargetX, TargetY;
    /**
     * 子弹起始位置的
     */
    private float FollowX, FollowY;
    /**
     * 图片的旋转角度
     */
    private float angle, indextAngle;
    /**
     * 子弹的宽度和高度
     */
    private int spriteModleWidth, spriteModleHeight;
    /**
     * 位置偏移
     */
    private int offx = 0, offy = 0;
    /**
     * 起始位置的X轴
     */
    private float beginX;
    /**
     * 起始位置的Y轴
     */
    private float beginY;

    /**
     * Current x of the bullet, recomputed from beginX and runTime on every update.
     */
    private float moveX;

    /**
     * Current y. Screen y grows downward, so subtracting vY*runTime lifts the bullet and the 4.9
     * term pulls it back down.
     */
    private float moveY;

    /**
     * 抛物物体水平初速度
     */
    private float vX;

    /**
     * 施法者和目标的距离
     */
    private float between;
    /**
     * 平抛的总时间
     */
    private float toleTime;
    /**
     * 垂直竖方向上的分速度
     */
    private float vY;

    /**
     * 自定义抛物线运动轨迹,传入参数施法者和目标,即可运动
     */
    public TrackingTrajectory(SuperRole _srcRole, SuperRole _targetRole, Bullet _bullet) {

        // With a null argument the constructor stops before any field is set, while update
        // dereferences targetRole and sprite, so all three arguments must be non-null.
        if (_srcRole == null || _targetRole == null || _bullet == null) {
            return;
        }
        srcRole = _srcRole;
        targetRole = _targetRole;
        bullet = _bullet;

        direction = srcRole.faceDirection;
        if (null == sprite) {

            String pngs[] = {bullet.getIdPng()
                    + ""};
            // The bullet's png id and animation id are numbers and are turned into strings for the
            // resource pool lookup.
            sprite = ResourcesPool.CreatQsprite(2, bullet.getIdAnu() + "",
                    pngs, "soldier");

        }
        // A missing sprite or missing sprite data ends construction with only the role and bullet
        // fields set, so positions and speeds stay zero.
        if (sprite == null) {

            DebugLog.INFO.println("Warning!! 添加资源：未找到资源 技能资源");
            return;
        }

        if (sprite.getData() == null) {
            DebugLog.INFO.println("Warning!! sprite.getData() == null || sprite.getPng() == null");
            return;
        }

        sprite.setLoopOffset(-1);
        sprite.setAnimation(getAnimationID(direction));
        // 碰撞检测的高度宽度
        TargetWidth = targetRole.rolePro.getModelWidth();
        TargetHeight = targetRole.rolePro.getModelHeight();
        // 角色的外框
        roleHeight = srcRole.rolePro.getModelHeight() ;
        roleWidth = srcRole.rolePro.getModelWidth();
        //目标的坐标
        TargetX = targetRole.rolePro.getrealX();
        TargetY = targetRole.rolePro.getrealY();
        //子弹起始位置
        FollowX = srcRole.rolePro.getrealX();
        FollowY = srcRole.rolePro.getrealY();
        //顺时针方向 旋转角度
        angle = 6;
        //索引角度
        indextAngle = angle;

        // 子弹的宽度和高度
        spriteModleWidth = _bullet.getModelWidth();
        spriteModleHeight = _bullet.getModleHeight();
        // Roles whose use id is 3 get a 10-unit offset. Trace with roleWidth 80: facing right
        // gives beginX = FollowX + 50, facing left gives FollowX - 30, because offx is subtracted
        // from the half width on that side.
        if(srcRole.rolePro.getUseID()==3){
          offx=10;
          offy=10;
        }
        beginX = FollowX
                + ((direction == 0) ? -((roleWidth / 2 )-offx)  : (roleWidth / 2)+offx );
        beginY = FollowY - (roleHeight / 2)-offy;
        // 运动轨迹 角色的延长中心点
        moveX = FollowX + ((direction == 0) ? -roleWidth / 2
                : roleWidth / 2);
        moveY = FollowY - roleHeight / 2;
        //水平移动速度
        vX = 30f;
        // Distance is measured in the facing direction, so it is negative when the target is
        // behind the caster.
        between = (direction == 0) ? FollowX - TargetX
                : TargetX - FollowX;

        if (vX > 0)
            toleTime = between / vX;
        // Chosen so that the y formula in update comes back near the start height when runTime
        // reaches toleTime. Example: between 300 gives toleTime 10 and vY 50, and at runTime 10
        // update adds 490 - 500, ending 10 above beginY.
        vY = g * toleTime / 2;

    }
    /**
     * 获得目标ID
     */
    public int getTargetID() {
        // Without a caster there is no target id, so -1 is returned.
        if (srcRole == null) {
            return -1;
        }
        return srcRole.rolePro.getTargetId();
    }

    /**
     * 获得目标角色
     */
    public SuperRole getTargetRole() {
        return targetRole;
    }


    /**
     * The animation index is taken straight from the stored facing byte.
     */
    private int getAnimationID(byte _direction) {
        return direction;
    }
    /**
     * 每帧更新,更新后判断是否碰撞
     *
     * @return 已碰撞或目标已死亡时返回false
     */
    public boolean update() {
        boolean flag = false;
        // toleTime serves here as a frame counter. Once it passes 2 it is cleared and runTime
        // grows by one, so after the first reset the flight clock advances once every three calls.
        toleTime += 1;
        // 每3帧推进一次运动时间
        if (toleTime > 2) {
            runTime += 1;
            toleTime = 0;
        }
        // Position is a closed formula of runTime rather than a running sum, so no error builds up
        // between steps.
        moveX = beginX + ((direction == 0) ? -vX * runTime //左面
                : vX * runTime);//右面
        moveY = (float) (beginY + 4.9 * runTime * runTime - vY * runTime);
        // A hit ends the flight with false; checkCollide has already applied the damage.
        if (checkCollide()) {
            flag = false;
        } else if (targetRole.nowAnimState == 9) {
            targetRole.rolePro.setTargetId(-1);
            srcRole.rolePro.setTargetId(-1);
            srcRole.setAction(srcRole.faceDirection, (byte) 2);
        } else {
            sprite.update();
            // Tilt follows progress along x. In the first half it runs from -angle toward 0, in
            // the second half from 0 up to +angle, and exactly at the midpoint the previous tilt
            // is kept.
            if (direction == 0) {//反面影响翻转
                if ((beginX - ((roleWidth / 2) -offx) - moveX) < between / 2)
                    indextAngle = -angle + (beginX - ((roleWidth / 2)-offx) - moveX) * angle
                            / (between / 2);
                else if ((beginX - ((roleWidth / 2)-offx) - moveX) == between / 2)
                    ;
                else if ((beginX - ((roleWidth / 2)-offx) - moveX) > between / 2)
                    indextAngle = (beginX - ((roleWidth / 2)-offx) - moveX - between / 2)
                            * angle / (between / 2);
            } else if (direction == 1) {
                // Facing right, the first half gives -6 at the start and -12 at the midpoint, then
                // the second half restarts at 0 and reaches +6 at the target. Example with between
                // 300: 75 units out gives -9, 225 out gives 3.
                if ((moveX - beginX) < between / 2)
                    indextAngle = -angle - (moveX - beginX) * angle
                            / (between / 2);
                else if ((moveX - beginX) == between / 2)
                    ;
                else if ((moveX - beginX) > between / 2)
                    indextAngle = (moveX - beginX - between / 2) * angle
                            / (between / 2);
            }
            flag = true;
        }

        return flag;
    }
    /**
     * 检测是否已经碰撞,暂时使用判定规则为子弹到对方脚下
     */
    private boolean checkCollide() {
        // The hit rule only checks that the bullet has reached the target's near edge along x and
        // has dropped to or below the target's top.
        boolean flag = true;
        if (direction == 1) {
            if (moveX >= getTargetRole().rolePro.getrealX()-TargetWidth / 2
                    && moveY >= getTargetRole().rolePro.getrealY()-TargetHeight) {
                // Damage is applied inside the test, so a true result means the hit is already
                // resolved.
                Attack.excuteHp(srcRole, targetRole);
            } else {
                flag = false;
            }
        } else if (direction == 0) {
            if (moveX <= getTargetRole().rolePro.getrealX() +TargetWidth / 2
                    && moveY >= getTargetRole().rolePro.getrealY() - TargetHeight) {
                Attack.excuteHp(srcRole, targetRole);
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }
        return flag;
    }
    /**
     * 画出子弹
     */
    public void draw(Canvas canvas) {
        // save and restore keep this rotation out of anything drawn later. The pivot is the bullet
        // centre taken from its model size.
        canvas.save();
        canvas.rotate(indextAngle, moveX
                        + spriteModleWidth / 2,
                moveY + spriteModleHeight / 2);
        if (sprite != null) {
            // Coordinates are scaled to the screen only here; the stored positions stay in
            // unscaled units.
            sprite.drawAnimation(canvas, moveX*VariableUtil.SCREEN_WIDTH_SCOLE_RATIO,
                    moveY*VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO);
        }
        canvas.restore();
    }
}
