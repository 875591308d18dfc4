/*
 * Drags a clone of a role across tiles. setCloneRole sets the clone's alpha, and setTarget moves
 * the clone to a target tile while the clone is awake. The drag ends with backPosition, which
 * returns the clone to the initial tile and puts it to sleep, or with newPosition, which copies
 * the clone's tile onto the original role.
 */
package com.torvanex.game.object.role;

import android.graphics.Canvas;

import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.Vec2;

public class MouseJoint {
	//原始位置
	private Vec2 m_initial = new Vec2();
	//目标位置
	private Vec2 m_target = new Vec2();
	//原英雄
	private SuperRole role;
	//影子英雄
	private Building cloneRole;
	
	public void setSuperRole( SuperRole r){
	    role = r;
	}
	
	public SuperRole getSuperRole(){
	    return role;
	}
	
	//设定影子
	public void setCloneRole(Building b){
	    cloneRole = b;
	    // b is dereferenced here, so a null clone throws.
	    cloneRole.sprInstance.setAnimationAlpha(180);
	}
	
	public SuperRole getCloneRole(){
	    return cloneRole;
	}
	
	public void setInitial(Vec2 vec2){
	    m_initial = vec2;
	}
	
	public Vec2 getInitial(){
	    return m_initial;
	}
	
	public void setTarget(Vec2 target){
	    // With no clone, or a clone that is not awake, the move is only logged, so the clone must
	    // be woken before dragging.
	    if (cloneRole == null || cloneRole.rolePro.getwakeUp() == false)
	    {
	        DebugLog.INFO.println("warning MouseJoint. role == null");
	    }
	    else{
	        m_target = target;
	        solveVelocityConstraints();
	    }      
	}
	
	public Vec2 getTarVec2(){
	    return m_target;
	} 
	
	public void solveVelocityConstraints(){
	    SuperRole enemy = cloneRole ;
	    float _moveX = m_target.x;
	    float _moveY = m_target.y;
	    
	    // Target coordinates are cut to int tile indices; for example 3.7 becomes 3.
	    cloneRole.rolePro.settileX((int)_moveX);
        cloneRole.rolePro.settileY((int)_moveY);
	}
	
	public SuperRole getRoleGoal(){
	    if( cloneRole == null) return null;
	    return cloneRole;
	}
	
	public boolean layaside(){
	    return true;
	}
	
	public SuperRole backPosition(){
	    SuperRole _role = cloneRole;
	    float _moveX = (float)m_initial.x;
        float _moveY = (float)m_initial.y;
        _role.rolePro.settileX((int)_moveX);
        _role.rolePro.settileY((int)_moveY);
        _role.rolePro.setwakeUp(false);
	    return cloneRole;
	}
	
	public SuperRole newPosition(){
	    role.rolePro.settileX(cloneRole.rolePro.gettileX());
	    role.rolePro.settileY(cloneRole.rolePro.gettileY());
	    // The original role is put to sleep after it takes the clone's tile.
	    role.rolePro.setwakeUp(false);
	    return role;
	}
	
	public void drawClone(Canvas g){
		if(cloneRole!= null)
		cloneRole.drawModel(g);
	}
}
