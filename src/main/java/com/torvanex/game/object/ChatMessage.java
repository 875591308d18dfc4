/*
 * Carries one chat message: type, text, send time, the sender's and receiver's ids, names and
 * icons, and the sender's VIP value and level. Extra fields ride along for particular message
 * kinds: a playback id, a child-system type with a screen-move direction, screen coordinates, and
 * a group of fields behind the Torture-named accessors. Every value is a plain field with a setter
 * and a getter; nothing is checked or derived. A message starts with ints at 0 and strings at null
 * and is filled in field by field.
 */
package com.torvanex.game.object;

/**
 * 聊天信息实体类
 */
public class ChatMessage {

    private int idMessage;               // 消息ID
    /**
     * Any int is accepted; the type is not checked against known values here.
     */
    private int chatMessageType;         // 消息类型    
    private String chatMessageContent;   // 消息内容    
    private int fromID;                 // 发送者ID
    /**
     * Name and icon are stored beside fromID, but nothing keeps them in step with the id, so a
     * caller changing the sender must set all three.
     */
    private String fromName;            // 发送者名字
    private int fromIcon;              // 发送者头像
    /**
     * Like the sender fields, receiver id, name and icon are set by separate calls and are not
     * checked against each other.
     */
    private int reciverID;              // 接收者ID
    private String reciverName;        // 接收者名字
    private int reciverIcon;          // 接收者头像
    /**
     * Kept as text; no time format is parsed or enforced here.
     */
    private String sendTime;          // 发送时间
    
    private int iSenderVip;
    private int iSenderLevel;
    
    
    /**
     * Leaves every field at its Java default, 0 or null; the message is then filled through the
     * setters.
     */
    public ChatMessage() 
    {
    	
    }
    
    // Set Sender Vip
    public void setSenderVip( int iSenderVip )
    {
    	this.iSenderVip = iSenderVip;
    }
    
    // Get Sender Vip
    public int getSenderVip()
    {
    	return this.iSenderVip;
    }
    
    // Set Sender Level
    public void setSenderLevel( int iSenderLevel )
    {
    	this.iSenderLevel = iSenderLevel;
    }
    
    // Get Sender Level
    public int getSenderLevel()
    {
    	return this.iSenderLevel;
    }
    
    
    /**
     * Declared among the accessors, but it is an ordinary instance field that reads 0 until
     * setPlayBackId runs.
     */
    private int playbackID;//回放ID
    // Set History ID
    public void setPlayBackId(int playbackID)
    {
    	this.playbackID = playbackID;
    }
 // Get History ID
    public int getPlayBackID()
    {
    	return playbackID;
    }
    
    
    // Set MessageId
    public void setMessageId( int idMessage )
    {
    	this.idMessage = idMessage;
    }
    // Get MessageID
    public int getMessageId()
    {
    	return this.idMessage;
    }
    
    /**
     * setChildType stores any int it is given, so values outside the listed 1 to 8 pass through
     * unchanged.
     */
    private int iChildType;           // 子系统类型 1.副本 2.主公面板 3再续前缘 4系谱 5系谱说明 6角色属性 7战斗布阵 8建筑加速中
    private int iMoveDirect;         // 系统移动屏幕方向 
    
    
    // Set ChildType
    public void setChildType( int iChildType )
    {
    	this.iChildType = iChildType;
    }
    // Get ChildType
    public int getChildType()
    {
    	return this.iChildType;
    }
    // Set MoveDirect
    public void setMoveDirect( int iMoveDirect )
    {
    	this.iMoveDirect = iMoveDirect;
    }
    // Get MoveDirect
    public int getMoveDirect()
    {
    	return this.iMoveDirect;
    }
    
    
    /**
     * 得到消息类型
     */
    public int getChatMessageType() {
        return chatMessageType;
    }
    /**
     * 设置消息类型
     */
    public void setChatMessageType(int chatMessageType) {
        this.chatMessageType = chatMessageType;
    }
    /**
     * 得到消息内容
     */
    public String getChatMessageContent() {
        return chatMessageContent;
    }
    /**
     * 设置消息内容
     */
    public void setChatMessageContent(String chatMessageContent) {
        this.chatMessageContent = chatMessageContent;
    }
   
    /**
     * 得到发送者ID
     */
    public int getFromID() {
        return fromID;
    }
    /**
     * 设置发送者ID
     */
    public void setFromID(int id){
    	fromID = id;
    }
    /**
     * 得到发送者名字
     */
    public String getFromName(){
    	return fromName;
    }
    /**
     * 设置发送者名字
     */
    public void setFromName(String name){
    	fromName = name;
    }
    /**
     * 得到发送者头像
     */
    public int getFromIcon(){
    	return fromIcon;
    }
    /**
     * 设置发送者头像
     */
    public void setFromIcon(int icon){
    	fromIcon = icon;
    }
    /**
     * 得到发送时间
     */
    public String getSendTime() {
        return sendTime;
    }
    /**
     * 设置发送时间
     */
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
    /**
     * 得到接收者ID
     */
    public int getRecieverID(){
    	return reciverID;
    }
    /**
     * 设置接收者ID
     */
    public void setReciverID(int id){
    	reciverID = id;
    }
    /**
     * 得到接收者名字
     */
    public String getReciverName(){
    	return reciverName;
    }
    /**
     * 设置接收者名字
     */
    public void setReciverName(String name){
    	reciverName = name;
    }
    /**
     * 得到接收者icon
     */
    public int getReciverIcon(){
    	return reciverIcon;
    }
    /**
     * 设置接收者icon
     */
    public void setReciverIcon(int icon){
    	reciverIcon = icon;
    }
    
    
    /**
     * Public as well as wrapped by getSysX and setSysX, so code can also write the field directly,
     * bypassing the setter.
     */
    public int iSysX;
    public int iSysY;
    
    public int getSysX()
    {
    	return iSysX;
    }
    
    public void setSysX( int iSysX )
    {
    	this.iSysX = iSysX;
    }
    
    public int getSysY()
    {
    	return iSysY;
    }
    
    public void setSysY( int iSysY )
    {
    	this.iSysY = iSysY;
    }
    
    /**
     * Read and written by setTortureTitleId and getTortureTitleId, whose names differ from the
     * field's.
     */
    private int anuType;  //将魂  擂台称号 anuType
    private int anuId;    //将魂anuid
    private String tortureRoleName;//被挑战角色名
    /**
     * Written by setTortureAnuPng and read by getTorturePng; both names refer to this one field.
     */
    private String png;//将魂头像名png
    
    //成就称号 anuType
    public void setTortureTitleId( int anuType)
    {
    	this.anuType = anuType;
    }
    public int getTortureTitleId()
    {
    	return anuType;
    }
  //成就称号 anuId
    public void setTortureAnuId( int anuId)
    {
    	this.anuId = anuId;
    }
    public int getTortureAnuId()
    {
    	return anuId;
    }
    
  //成就称号 png 将魂头像名
    public void setTortureAnuPng( String png)
    {
    	this.png = png;
    }
    public String getTorturePng()
    {
    	return png;
    }
    
  //成就称号desc 被挑战角色名
    public void setTortureRoleName( String tortureRoleName)
    {
    	this.tortureRoleName = tortureRoleName;
    }
    public String getTortureRoleName()
    {
    	return tortureRoleName;
    }
}
