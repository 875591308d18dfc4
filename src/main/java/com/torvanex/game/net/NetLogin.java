/*
 * Decodes and encodes the login-phase protocol. readStream reads a leading type byte, then reads
 * that type's fields in a fixed order. It stores results in the shared static state of Param and
 * VariableUtil, and it drives the UI through Windows, ManageWindow, PopDialog or the registration
 * screen's handler. Each sendReplyPacket method gets a login-group stream from NetManager.getDOS,
 * writes its fields and queues the packet with addPacket. The server-list and create-player
 * branches share the story text: the first swaps the known role name for the placeholder "name",
 * and the second swaps it back, so their order matters.
 */
package com.torvanex.game.net;

import android.os.Message;
import android.os.Process;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.RegistUI;
import com.torvanex.game.object.CityInformation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.AnnouceWindow;
import com.torvanex.game.ui.custom.CreateRoleWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 登陆阶段指令
 */
public class NetLogin implements MessageInterface
{
    /**
     * Single shared instance, null until getInstance is first called.
     */
    private static NetLogin netLogin;

    /**
     * 实例化单列
     *
     * @return 网络数据对象
     */
    public static NetLogin getInstance()
    {
        // Creates the instance on the first call only; every later call returns the same object.
        if (netLogin == null)
        {
            netLogin = new NetLogin();
        }
        return netLogin;
    }

    /**
     * 读取数据包
     */
    public void readStream(DataInputStream dis)
    {
        // Any exception in any branch is caught below and only printed. That includes an
        // EOFException from a short packet, a ClassCastException from a window lookup and a
        // NumberFormatException from talk parsing. State that the branch changed before the
        // failure stays changed.
        try
        {
            // The first byte selects the branch. Every branch then reads its fields in the exact
            // order the server writes them, so adding, dropping or reordering one read shifts
            // every later field of that packet.
            byte typeID = dis.readByte();
            DebugLog.INFO.println("NetLogin Message ID = " + typeID
                    + "  SystemTime = " + System.currentTimeMillis());
            if (typeID == MessageDos.CSPT_LOGIN_LOGINAUTO)
            {
                // 自动登陆接收信息
                byte retVal = dis.readByte();
                // The result, account, password and server id are read in packet order, and this
                // branch keeps none of them.
                String username = dis.readUTF();
                String pwd = dis.readUTF();
                int serverid = dis.readInt();
            } else if (typeID == MessageDos.CSPT_LOGIN_LOGIN)
            {
                // 登陆接收信息
                byte retVal = dis.readByte();
                String username = dis.readUTF();
                String pwd = dis.readUTF();
                int icon = dis.readInt();
                // The head icon is kept only when the result is 0; any other result leaves
                // VariableUtil.headIcon unchanged.
                if (retVal == 0)
                    VariableUtil.headIcon = icon;
            } else if (typeID == MessageDos.CSPT_LOGIN_CHANGEINFO)
            {
                // 完善用户信息接收信息
                byte retVal = dis.readByte();
                String strPrompt = "";
                // Maps the result to a prompt. 0 gives one of two success texts chosen by
                // STATE_MODIFY_HEAD, and 1 to 4 give the listed failures. Any other code leaves
                // the prompt empty; for example, retVal 2 yields the duplicate-name text.
                if (retVal == 0)
                {
                    if (VariableUtil.STATE_MODIFY_HEAD == 1)
                        strPrompt = "信息修改成功";
                    else
                        strPrompt = "信息已补全";
                } else if (retVal == 1)
                    strPrompt = "用户名不合法";
                else if (retVal == 2)
                    strPrompt = "用户名已存在,修改失败";
                else if (retVal == 3)
                    strPrompt = "电子邮件已存在,修改失败";
                else if (retVal == 4)
                    strPrompt = "玩家修改失败，请重试";
                // The modify flag is cleared on every reply, success or failure, so the next
                // success shows the completion text unless the flag is set to 1 again first.
                VariableUtil.STATE_MODIFY_HEAD = 0;

                // 完善用户信息
                if (RegistUI.registUI != null)
                {
                    // The prompt travels as msg.obj and the raw result as msg.what, and the
                    // handler delivers them on its own thread. When no registration screen exists,
                    // the reply is dropped without notice.
                    Message msg = RegistUI.registUI.handler.obtainMessage();
                    msg.obj = strPrompt;
                    msg.what = retVal;
                    RegistUI.registUI.handler.sendMessage(msg);
                }
            } else if (typeID == MessageDos.CSPT_LOGIN_CHANGPASSWORD)
            {
                // 修改密码接收信息
                byte retVal = dis.readByte();
                // Both outcomes post to the same handler with msg.what set to the raw result, so
                // the receiver can tell success (0) from failure by code as well as by text.
                if (retVal == 0)
                {
                    if (RegistUI.registUI != null)
                    {
                        String strPrompt = "密码修改成功";

                        Message msg = RegistUI.registUI.handler.obtainMessage();
                        msg.obj = strPrompt;
                        msg.what = retVal;
                        RegistUI.registUI.handler.sendMessage(msg);
                    }
                } else if (RegistUI.registUI != null)
                {
                    String strPrompt = "密码修改失败,原始密码是否正确？";
                    Message msg = RegistUI.registUI.handler.obtainMessage();
                    msg.obj = strPrompt;
                    msg.what = retVal;
                    RegistUI.registUI.handler.sendMessage(msg);

                }
            } else if (typeID == MessageDos.CSPT_LOGIN_CLIENTDOWNLOADCHECK)
            {
                // 客户端更新检测接收信息
                byte retVal = dis.readByte();
                // The URL is read after the result byte; both are stored globally because the
                // dialog listener reads CLIENT_UPDATE_URL later, when a button is pressed.
                String downloadUrl = dis.readUTF();

                VariableUtil.btCurUpdateState = retVal;
                VariableUtil.CLIENT_UPDATE_URL = downloadUrl;

                // The dialog is shown whatever retVal is, and both of its buttons lead to ending
                // the process.
                String strTitle = "您当前的版本已经不能使用，现在是否升级?";
                String[] strButton = new String[]{"确定", "取消"};
                PopDialog.showDialog(strTitle, strButton).addOnClickListener(new ButtonListener()
                {
                    @Override
                    public void buttonOnDownAction(int buttonID, String strData)
                    {
                    }

                    @Override
                    public void buttonOnClickAction(int buttonID, String strData)
                    {
                        // With a URL present, the URL is handed to the platform and the process is
                        // killed right after; with a null URL the confirm press does nothing.
                        if (VariableUtil.CLIENT_UPDATE_URL != null)
                        {
                            GameActivity.getInstance().platformRequest(VariableUtil.CLIENT_UPDATE_URL);
                            Process.killProcess(Process.myPid());
                        }
                    }

                    @Override
                    public void buttonCancelAction(int buttonID, String strData)
                    {
                        // Cancelling ends the process at once, so the client cannot go on without
                        // updating.
                        Process.killProcess(Process.myPid());
                    }
                });
            } else if (typeID == MessageDos.CSPT_LOGIN_REGISTER)
            {
                // 注册账号接收信息
                byte retVal = dis.readByte();
                // A non-zero result resets the client: all windows are removed so the new main
                // menu is the only window, the net start flag is cleared and NetManager is
                // cleaned. A zero result is not acted on in this branch.
                if (retVal != 0)
                {
                    Windows.getInstance().removeAllWindows();
                    MainMenuWindow land = new MainMenuWindow(
                            8,
                            (byte) 1);
                    Windows.getInstance().addWindows(land);
                    ManageWindow.getManageWindow().setCurrentFrame(land);

                    MessageDos.blnStartNet = false;
                    NetManager.getInstance().clean();
                }
            } else if (typeID == MessageDos.CSPT_LOGIN_QUICKREGISTER)
            {
                // 快速注册账号接收信息
                byte retVal = dis.readByte();
                // The result, generated name and password are read in packet order, and this
                // branch keeps none of them.
                String playerName = dis.readUTF();
                String pwd = dis.readUTF();
            } else if (typeID == MessageDos.CSPT_LOGIN_SERVERLIST)
            {
                // 请求服务器列表接收信息
                List<UST_SERVERLIST_LOGIN_SERVERLIST> serverList = new ArrayList<UST_SERVERLIST_LOGIN_SERVERLIST>();
                int i, size = dis.readInt();
                for (i = 0; i < size; i++)
                {
                    // Each entry takes nine fields, read in the same order as the fields are
                    // declared in UST_SERVERLIST_LOGIN_SERVERLIST.
                    UST_SERVERLIST_LOGIN_SERVERLIST SERVERLIST = new UST_SERVERLIST_LOGIN_SERVERLIST();
                    SERVERLIST.serverid = dis.readInt();
                    SERVERLIST.serverName = dis.readUTF();
                    SERVERLIST.playerID = dis.readInt();
                    SERVERLIST.PlayerName = dis.readUTF();
                    SERVERLIST.PlayerLevel = dis.readInt();
                    SERVERLIST.serverState = dis.readInt();
                    SERVERLIST.serverAddress = dis.readUTF();
                    SERVERLIST.serverPort = dis.readInt();
                    SERVERLIST.serverDesc = dis.readUTF();
                    serverList.add(SERVERLIST);
                }
                // Seven fields follow the entries in a fixed order: last server id, male and
                // female random names, account, password, story text and a date string.
                int lastLoginServerID = dis.readInt();
                String randomNameBoy = dis.readUTF();
                String randomNameGirl = dis.readUTF();
                String accountName = dis.readUTF();
                String pwd = dis.readUTF();
                String juqingTalk = dis.readUTF();
                String strDate = dis.readUTF();
                Param.getInstance().idLastServer = lastLoginServerID;
                Param.getInstance().serverList = serverList;
                Param.getInstance().strMaleRandomName = randomNameBoy;
                Param.getInstance().strFemaleRandomName = randomNameGirl;
                // When a role name is already known, each match of it in the story text becomes
                // the placeholder "name", which the create-player branch later turns back. For
                // example, with strName "Ann", "Ann arrives" is stored as "name arrives".
                // replaceAll reads strName as a regular expression.
                if (CreateRoleWindow.strName != null)
                    juqingTalk = juqingTalk.replaceAll(CreateRoleWindow.strName, "name");
                Param.getInstance().juqingTalk = juqingTalk;

                // The lookup result is cast to MainMenuWindow, so a window of another type under
                // that id makes the cast throw, and the rest of this branch is skipped by the
                // outer catch.
                MainMenuWindow land = (MainMenuWindow) Windows.getInstance()
                        .getWindowByID(8);
                if (land != null) land.updateServerName();
                NetManager.getInstance().clean();
                // The server's account and password overwrite the globals before they are saved
                // below.
                VariableUtil.roleName = accountName;
                VariableUtil.password = pwd;

                // Creates majorCityInformation only if it is still null; an existing object is
                // kept.
                if (Param.getInstance().majorCityInformation == null)
                    Param.getInstance().majorCityInformation = new CityInformation();

                // Value 1 saves the real password. Any other value saves a single space in its
                // place, so the role name is still remembered without the password.
                if (MainMenuWindow.iRemenberPassword == 1)
                {
                    ResourceQueueManager.getInstance().addRemneberRoleNamePwd(
                            VariableUtil.roleName, VariableUtil.password);
                } else
                {
                    ResourceQueueManager.getInstance().addRemneberRoleNamePwd(
                            VariableUtil.roleName, " ");
                }
            } else if (typeID == MessageDos.CSPT_LOGIN_CREATEPLAYER)
            {
                // 创建角色接收信息
                byte retval = dis.readByte();
                // The user id, talk text and main id are read whatever the result, so the whole
                // packet is consumed; only result 0 acts on them.
                int userID = dis.readInt();
                String talk = dis.readUTF();
                int mainid = dis.readInt();
                if (retval == 0)
                {
                    // All windows are removed before the guide dialog is added, so the dialog ends
                    // up as the only window.
                    Windows.getInstance().removeAllWindows();
                    VariableUtil.userId = userID;

                    String[] strTalkList = null;
                    int i;
                    // Splits the talk text on '#' and appends each piece to talkLowerList; for
                    // example, "a#b" adds two entries. A null split adds nothing.
                    strTalkList = Common.parseStringBySeparator(talk, '#');
                    if (strTalkList != null)
                    {
                        for (i = 0; i < strTalkList.length; i++)
                        {
                            Param.getInstance().talkLowerList
                                    .add(strTalkList[i]);
                        }
                    }

                    // The selected server entry takes the new main id and the chosen role name,
                    // each only when that entry exists.
                    if (MainMenuWindow.severItem != null)
                        MainMenuWindow.severItem.playerID = mainid;
                    if (MainMenuWindow.severItem != null)
                        MainMenuWindow.severItem.PlayerName = CreateRoleWindow.strName;
                    // Reverses the server-list placeholder, turning each "name" in the story text
                    // into the chosen role name. For example, "name arrives" with strName "Bob"
                    // becomes "Bob arrives".
                    if (CreateRoleWindow.strName != null)
                        Param.getInstance().juqingTalk = Param.getInstance().juqingTalk.replaceAll("name", CreateRoleWindow.strName);
                    if (Param.getInstance().juqingTalk != null
                            && Param.getInstance().juqingTalk.length() > 0)
                    {
                        // Splits the story text on '&' into scenes and appends each one to
                        // talkFlushList.
                        strTalkList = Common.parseStringBySeparator(Param.getInstance().juqingTalk, '&');
                        for (i = 0; i < strTalkList.length; i++)
                        {
                            Param.getInstance().talkFlushList.add(strTalkList[i]);
                        }
                    }
                    if (Param.getInstance().talkFlushList != null
                            && Param.getInstance().talkFlushList.size() > 0)
                    {
                        // Only the first scene is used now. It is split on '#', removed from
                        // talkFlushList, and its lines are appended to talkLowerList after any
                        // lines from the talk field above. Later scenes stay queued.
                        strTalkList = Common.parseStringBySeparator(
                                Param.getInstance().talkFlushList.elementAt(0),
                                '#');
                        Param.getInstance().talkFlushList.removeElementAt(0);
                        if (strTalkList != null)
                        {
                            for (i = 0; i < strTalkList.length; i++)
                            {
                                Param.getInstance().talkLowerList
                                        .add(strTalkList[i]);
                            }

                            // Load talk extract.
                            strTalkList = Common.parseStringBySeparator(
                                    Param.getInstance().talkLowerList.elementAt(0), '*');
                            // Splits the head of talkLowerList on '*' and takes the dialog type
                            // from field 0. With fewer than 6 fields the method returns and leaves
                            // that head in place.
                            if (strTalkList == null || strTalkList.length < 6) return;
                            int iType = Integer.parseInt(strTalkList[0]);
                            strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList
                                    .elementAt(0), '*');
                            // The same head is split again and then removed. With fewer than 8
                            // fields the method returns after the removal, so that entry is
                            // dropped and no dialog is built.
                            Param.getInstance().talkLowerList.removeElementAt(0);
                            if (strTalkList == null || strTalkList.length < 8) return;
                            // Fields 2, 3 and 7 are parsed as integers, and fields 4 to 6 are
                            // passed as text. Example: "1*x*2*3*A*B*C*0" gives type 1, role player
                            // 2, talk man 3, direction 0 and texts A, B and C.
                            int iTalkRolePlayer = Integer.parseInt(strTalkList[2]);
                            int iTalkTalkMan = Integer.parseInt(strTalkList[3]);
                            int iTalkDirect = Integer.parseInt(strTalkList[7]);
                            GuideDialog pd = new GuideDialog(
                                    94,
                                    strTalkList[4],
                                    strTalkList[5],
                                    strTalkList[6],
                                    iTalkRolePlayer,
                                    iTalkTalkMan,
                                    iType,
                                    iTalkDirect
                            );
                            pd.setFillColor(true);
                            pd.setTextSize(20);
                            // The dialog is inserted at index 0 and made the current frame, so it
                            // takes over right after role creation.
                            Windows.getInstance().addWindows(pd, 0);
                            ManageWindow.getManageWindow().setCurrentFrame(pd);
                        }
                    }
                }
            } else if (typeID == MessageDos.CSPT_LOGIN_RANDOMPLAYERNAME)
            {
                // 随机生成角色名接收信息
                String randomNameBoy = dis.readUTF();
                String randomNameGirl = dis.readUTF();
                // Both random names replace the stored ones. The role window is refreshed only if
                // a window is found under that id; a window of another type makes the cast throw.
                Param.getInstance().strMaleRandomName = randomNameBoy;
                Param.getInstance().strFemaleRandomName = randomNameGirl;

                CreateRoleWindow window = (CreateRoleWindow) Windows.getInstance().getWindowByID(
                        72);
                if (window != null)
                    window.updateRoleName();
            } else if (typeID == MessageDos.CSPT_LOGIN_ENTERGAME)
            {
                // 进入游戏接收信息
                byte retval = dis.readByte();
            } else if (typeID == MessageDos.CSPT_LOGIN_TIMEOUT)
            {
                // 用户超时提示接收信息
                int modeID = dis.readInt();
                // Whatever modeID holds, the client is rebuilt around a new main menu. The
                // re-login notice is shown only after that menu is the current frame.
                Windows.getInstance().removeAllWindows();
                MainMenuWindow land = new MainMenuWindow(
                        8,
                        (byte) 1);
                Windows.getInstance().addWindows(land);
                ManageWindow.getManageWindow().setCurrentFrame(land);
                PopDialog.showDialog("太长时间不动了，请重新登录。");
            } else if (typeID == MessageDos.CSPT_LOGIN_LOGIN_TALK)
            {
                // 随机对话接收信息
                String talk = dis.readUTF();

                // Empty or null talk leaves talkLoginList unchanged. Otherwise each '#' piece is
                // appended to the existing entries, so repeated messages add up.
                if (talk != null && talk.length() > 0)
                {
                    String[] strTalkList = null;
                    strTalkList = Common.parseStringBySeparator(talk, '#');
                    int i;
                    for (i = 0; i < strTalkList.length; i++)
                    {
                        Param.getInstance().talkLoginList.add(strTalkList[i]);
                    }
                }
            } else if (typeID == MessageDos.CSPT_LOGIN_PUBLICMSG)
            {
                // 公告内容接收信息
                String title = dis.readUTF();
                String pMsgsg = dis.readUTF();
                // Title and content are read in that order and overwrite the stored notice.
                Param.getInstance().pMsgsg = pMsgsg;
                Param.getInstance().title = title;
            } else if (typeID == MessageDos.CSPT_LOGIN_EXIT)
            {
                // 退出接收信息
                int modeID = dis.readInt();
                // The process ends at once, whatever mode id was read.
                Process.killProcess(Process.myPid());
            } else if (typeID == MessageDos.CSPT_LOGIN_LOGINMSG)
            {
                // 登陆后公告内容接收信息
                String title = dis.readUTF();
                // Each notice entry carries one string. The window is added and made current as
                // soon as the list is read, so the notice opens on arrival.
                List<UST_MSGLIST_LOGIN_LOGINMSG> msgList = new ArrayList<UST_MSGLIST_LOGIN_LOGINMSG>();
                int i, size = dis.readInt();
                for (i = 0; i < size; i++)
                {
                    UST_MSGLIST_LOGIN_LOGINMSG LOGINMSG = new UST_MSGLIST_LOGIN_LOGINMSG();
                    LOGINMSG.pMsg = dis.readUTF();
                    msgList.add(LOGINMSG);
                }
                AnnouceWindow window = new AnnouceWindow(
                        132,
                        title,
                        msgList
                );
                Windows.getInstance().addWindows(window);
                ManageWindow.getManageWindow().setCurrentFrame(window);
            } else if (typeID == MessageDos.CSPT_LOGIN_LOGINCOMBAT)
            {
                // 通知用户为登录设置引导等级接收信息
                int fightIndex = dis.readInt();
            } else if (typeID == MessageDos.CSPT_LOGIN_SYSTEMUPDATEMSG)
            {
                // 获得系统更新信息接收信息
                List<UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG> msgList = new ArrayList<UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG>();
                // Each entry has 21 fields: id, type, title, text, time and reward state, then
                // three item groups of item, icon, name, trait and count. The finished list
                // replaces msgAnnouceList as a whole.
                int i, size = dis.readInt();
                for (i = 0; i < size; i++)
                {
                    UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG SYSTEMUPDATEMSG = new UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG();
                    SYSTEMUPDATEMSG.pID = dis.readInt();
                    SYSTEMUPDATEMSG.pType = dis.readInt();
                    SYSTEMUPDATEMSG.pTitle = dis.readUTF();
                    SYSTEMUPDATEMSG.pMsg = dis.readUTF();
                    SYSTEMUPDATEMSG.pTime = dis.readUTF();
                    SYSTEMUPDATEMSG.pRewState = dis.readInt();
                    SYSTEMUPDATEMSG.item1item = dis.readInt();
                    SYSTEMUPDATEMSG.item1icon = dis.readInt();
                    SYSTEMUPDATEMSG.item1Name = dis.readUTF();
                    SYSTEMUPDATEMSG.item1trait = dis.readInt();
                    SYSTEMUPDATEMSG.item1num = dis.readInt();
                    SYSTEMUPDATEMSG.item2item = dis.readInt();
                    SYSTEMUPDATEMSG.item2icon = dis.readInt();
                    SYSTEMUPDATEMSG.item2Name = dis.readUTF();
                    SYSTEMUPDATEMSG.item2trait = dis.readInt();
                    SYSTEMUPDATEMSG.item2num = dis.readInt();
                    SYSTEMUPDATEMSG.item3item = dis.readInt();
                    SYSTEMUPDATEMSG.item3icon = dis.readInt();
                    SYSTEMUPDATEMSG.item3Name = dis.readUTF();
                    SYSTEMUPDATEMSG.item3trait = dis.readInt();
                    SYSTEMUPDATEMSG.item3num = dis.readInt();
                    msgList.add(SYSTEMUPDATEMSG);
                }
                Param.getInstance().msgAnnouceList = msgList;
            } else if (typeID == MessageDos.CSPT_LOGIN_SYSTEMUPDATEHANDLE)
            {
                // 领取系统更新信息奖励接收信息
                int pID = dis.readInt();
            } else if (typeID == MessageDos.CSPT_LOGIN_CREATEPLAYERENTERGAME)
            {
                // 通知用户新创建玩家进入新手引导接收信息
                int userID = dis.readInt();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 自动登陆发送信息
     */
    public int sendReplyPacket_login_loginauto(String macAddress,
                                               String clientVersion, String channelVersion, byte isCheck, byte nUse)
    {
        try
        {
            // Writes the MAC address, client version, channel version and isCheck in that order,
            // then queues the packet. nUse is not written. Like every sender here, it returns 0
            // and only logs failures.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_LOGINAUTO);
            dos.writeUTF(macAddress);
            dos.writeUTF(clientVersion);
            dos.writeUTF(channelVersion);
            dos.writeByte(isCheck);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 登陆发送信息
     */
    public int sendReplyPacket_login_login(String macAddress,
                                           String accountName, String pwd, String clientVersion, String channelVersion,
                                           byte isCheck, String sdkUid, String sdkSession, int sdkPid, byte nUse)
    {
        try
        {
            // Uses the auto-login layout with the account and password placed after the MAC
            // address, and the SDK uid, session and pid after isCheck. The server's read order
            // must match this layout exactly.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_LOGIN);
            dos.writeUTF(macAddress);
            dos.writeUTF(accountName);
            dos.writeUTF(pwd);
            dos.writeUTF(clientVersion);
            dos.writeUTF(channelVersion);
            dos.writeByte(isCheck);
            dos.writeUTF(sdkUid);
            dos.writeUTF(sdkSession);
            dos.writeInt(sdkPid);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 完善用户信息发送信息
     */
    public int sendReplyPacket_login_changeinfo(int type,
                                                String macAddress, String accountName, String eMail, String pwd,
                                                int icon, String memo, byte nUse)
    {
        try
        {
            // type goes first as an int, ahead of the strings; icon is the only other int, between
            // the password and memo.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_CHANGEINFO);
            dos.writeInt(type);
            dos.writeUTF(macAddress);
            dos.writeUTF(accountName);
            dos.writeUTF(eMail);
            dos.writeUTF(pwd);
            dos.writeInt(icon);
            dos.writeUTF(memo);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 修改密码发送信息
     */
    public int sendReplyPacket_login_changpassword(String macAddress,
                                                   String accountName, String oldPwd, String pwd, byte nUse)
    {
        try
        {
            // The old and new passwords are both sent. readStream's failure text for this type
            // asks whether the old one was correct.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_CHANGPASSWORD);
            dos.writeUTF(macAddress);
            dos.writeUTF(accountName);
            dos.writeUTF(oldPwd);
            dos.writeUTF(pwd);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 客户端更新检测发送信息
     */
    public int sendReplyPacket_login_clientdownloadcheck(byte nUse)
    {
        try
        {
            // Sends a header only: getDOS sets the type, nothing is written to the body, and
            // addPacket queues it. The reply opens the update dialog in readStream.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_CLIENTDOWNLOADCHECK);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 注册账号发送信息
     */
    public int sendReplyPacket_login_register(String username, String pwd,
                                              String clientVersion, String channelVersion, byte nUse)
    {
        try
        {
            // Writes the username, password and two version strings; readStream resets to the main
            // menu on any non-zero reply.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_REGISTER);
            dos.writeUTF(username);
            dos.writeUTF(pwd);
            dos.writeUTF(clientVersion);
            dos.writeUTF(channelVersion);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 快速注册账号发送信息
     */
    public int sendReplyPacket_login_quickregister(String clientVersion,
                                                   String channelVersion, byte nUse)
    {
        try
        {
            // Sends only the client and channel versions; the reply returns a generated name and
            // password.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_QUICKREGISTER);
            dos.writeUTF(clientVersion);
            dos.writeUTF(channelVersion);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 请求服务器列表发送信息
     */
    public int sendReplyPacket_login_serverlist(byte nUse)
    {
        try
        {
            // Sends a header only. The reply fills Param.serverList, the random names, the story
            // text and the saved credentials.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_SERVERLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 创建角色发送信息
     */
    public int sendReplyPacket_login_createplayer(int accountID,
                                                  String playerName, int icon, int guojia, int serverid, byte nUse)
    {
        try
        {
            // Writes one string between four ints: account id, name, icon, guojia and server id.
            // The reply branch reads CreateRoleWindow.strName to fill in the story text.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_CREATEPLAYER);
            dos.writeInt(accountID);
            dos.writeUTF(playerName);
            dos.writeInt(icon);
            dos.writeInt(guojia);
            dos.writeInt(serverid);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 随机生成角色名发送信息
     */
    public int sendReplyPacket_login_randomplayername(byte nUse)
    {
        try
        {
            // Sends a header only; the reply refreshes the role window's name if that window is
            // open.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_RANDOMPLAYERNAME);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 进入游戏发送信息
     */
    public int sendReplyPacket_login_entergame(int userid, byte nUse)
    {
        try
        {
            // Writes the user id as the only body field.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_ENTERGAME);
            dos.writeInt(userid);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户超时提示发送信息
     */
    public int sendReplyPacket_login_timeout(byte nUse)
    {
        try
        {
            // Sends a header only; the reply returns the client to a new main menu.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_TIMEOUT);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 随机对话发送信息
     */
    public int sendReplyPacket_login_login_talk(byte nUse)
    {
        try
        {
            // Sends a header only; each reply appends to talkLoginList.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_LOGIN_TALK);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 公告内容发送信息
     */
    public int sendReplyPacket_login_publicmsg(byte nUse)
    {
        try
        {
            // Sends a header only; the reply overwrites the stored title and notice content.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_PUBLICMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 退出发送信息
     */
    public int sendReplyPacket_login_exit(byte nUse)
    {
        try
        {
            // Sends a header only; the reply ends the process.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_EXIT);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 登陆后公告内容发送信息
     */
    public int sendReplyPacket_login_loginmsg(byte nUse)
    {
        try
        {
            // Sends a header only; the reply opens the notice window at once.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_LOGINMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 通知用户为登录设置引导等级发送信息
     */
    public int sendReplyPacket_login_logincombat(int fightIndex, byte nUse)
    {
        try
        {
            // Writes fightIndex as the only body field.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_LOGINCOMBAT);
            dos.writeInt(fightIndex);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获得系统更新信息发送信息
     */
    public int sendReplyPacket_login_systemupdatemsg(byte nUse)
    {
        try
        {
            // Sends a header only; the reply replaces msgAnnouceList.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_SYSTEMUPDATEMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 领取系统更新信息奖励发送信息
     */
    public int sendReplyPacket_login_systemupdatehandle(int pID, byte nUse)
    {
        try
        {
            // Writes the update entry id whose reward is being claimed.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_SYSTEMUPDATEHANDLE);
            dos.writeInt(pID);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 通知用户新创建玩家进入新手引导发送信息
     */
    public int sendReplyPacket_login_createplayerentergame(byte nUse)
    {
        try
        {
            // Sends a header only; nUse is not written.
            DataOutputStream dos = NetManager.getDOS(
                    MessageDos.message_login,
                    MessageDos.CSPT_LOGIN_CREATEPLAYERENTERGAME);
            NetManager.getInstance().addPacket();
        } catch (Exception e)
        {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * One server-list entry, filled by the server-list branch in the same order as these fields
     * are declared.
     */
    public static class UST_SERVERLIST_LOGIN_SERVERLIST
    {
        public int serverid;
        public String serverName;
        public int playerID;
        public String PlayerName;
        public int PlayerLevel;
        public int serverState;
        public String serverAddress;
        public int serverPort;
        public String serverDesc;
    }

    /**
     * One line of the post-login notice, passed in a list to AnnouceWindow.
     */
    public static class UST_MSGLIST_LOGIN_LOGINMSG
    {
        public String pMsg;
    }

    /**
     * One system update entry with its reward items. The fields are declared in read order, with
     * three item groups numbered 1 to 3.
     */
    public static class UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG
    {
        public int pID;
        public int pType;
        public String pTitle;
        public String pMsg;
        public String pTime;
        public int pRewState;
        public int item1item;
        public int item1icon;
        public String item1Name;
        public int item1trait;
        public int item1num;
        public int item2item;
        public int item2icon;
        public String item2Name;
        public int item2trait;
        public int item2num;
        public int item3item;
        public int item3icon;
        public String item3Name;
        public int item3trait;
        public int item3num;
    }

}
