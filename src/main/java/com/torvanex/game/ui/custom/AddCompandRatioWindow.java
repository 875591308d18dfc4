/*
 * Runs a small, non-full-screen dialog where the player picks how many compound attempts to run
 * and how many lucky jades to spend on each one for a higher success rate. The attempt count
 * iCount and the chosen option row idxAddRatio are the only state the handlers share. The plus and
 * minus buttons change iCount, and the four option rows change idxAddRatio. After every count
 * change, updatePrompt rewrites all four row texts. Confirm checks the owned jade count against
 * iCount * idxAddRatio. On success it closes the dialog and hands the percent bonus and the count
 * to window 171.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class AddCompandRatioWindow extends ParentWindow {

    /**
     * Static, so it is shared by every instance. It must be set before the constructor runs,
     * because the constructor, the exchange button and the confirm check all look up the item
     * count by this id.
     */
    public static int idLuckyJade;//幸运宝石道具的id

    private Button bDownNextCompandCount = new Button();// 合成次数加一按钮
    private Button bUpCompandCount = new Button();// 合成次数减一按钮
    private Button[] bSelect = new Button[4];

    private TextLabel[] tlPrompt = new TextLabel[4];
    private TextLabel tlCompandCount;
    private TextLabel tlJadeName;//玩家拥有的幸运宝石数量

    /**
     * Number of compound attempts. It starts at the constructor argument and afterwards changes
     * only through the plus and minus handlers, one step at a time.
     */
    private int iCount;
    /**
     * Selected option row, from 0 to 3. Each step means one jade per attempt and 10% more success
     * rate. It defaults to 0 (no jades), so confirming without a selection needs zero jades.
     */
    private int idxAddRatio;
    private NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul;

    public AddCompandRatioWindow(int idWindow, NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul,int iCount) {
        super(idWindow);
        this.iCount = iCount;
        this.soul = soul;
        bFullScreen = false;

        addComponentUI(new BackGround("compandjaderatiobg", AnimationConfig.ADD_COMPAND_RATIO_LIST_BG_PNG, 0, 0));
        // 添加道具兑换按钮
        addExchange(635, 170);
        // 合成次数减一
        upNextCompandCountTitle(440, 292);
        // 合成次数加一
        downuNxtCompandCountTitle(580, 292);
        // Shows the starting count; both the plus and minus handlers rewrite it whenever iCount
        // changes.
        tlCompandCount = new TextLabel("" + iCount, 530, 295, 295, 40,
                Color.WHITE, 24, 17);
        addComponentUI(tlCompandCount);

        // The owned jade count is read only here and in updateItemCount, so this label does not
        // follow later changes unless updateItemCount is called.
        tlJadeName = new TextLabel("幸运宝石：" + ResourceQueueManager.getInstance().
                getCountById(idLuckyJade) + "个", 450, 175, 295, 40, Color.YELLOW, 24, 5);
        addComponentUI(tlJadeName);
        //合成次数
        addComponentUI(new TextLabel("合成次数" , 340, 290, 295, 40,
                Color.WHITE, 24, 5));
        //每个幸运宝石可以增加~&3&单次10%~&0&成功率，单次合成最多可增加30%成功率
        addComponentUI(new TextLabel("每个幸运宝石可以增加~&3&单次10%~&0&成功率，单次合成最多可增加30%成功率",
                450, 210, 440, 85, Color.WHITE, 24, 5));
        // Must run before updatePrompt, because updatePrompt writes into the tlPrompt labels
        // created here; swapping the two calls would throw a NullPointerException.
        addGoldActiveList();
        updatePrompt();
        confirmButton(438, 515);
        cancelButton(680, 515);
        closeButton(930, 105);

        setQuickClose(true);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /**
     * Public refresh hook: it re-reads the owned jade count by idLuckyJade and rewrites the label.
     * It is skipped if the label was never built.
     */
    public void updateItemCount(){
        if(null!=tlJadeName)
            tlJadeName.setLabelText("幸运宝石：" + ResourceQueueManager.getInstance().
                    getCountById(idLuckyJade) + "个");
    }


    public void addExchange(int iX, int iY) {
        Button bExchange = new Button();
        bExchange.setScale(false);
        bExchange.setButtonBack("exchange1");
        bExchange.setButtonPressedEffect("exchange2");
        bExchange.setLocation(new Vec2(iX, iY));
        addComponentUI(bExchange);
        bExchange.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                    //请求道具兑换
                    ItemExchangeWindow window = new ItemExchangeWindow(147,idLuckyJade,-1);
                    Windows.getInstance().addWindows(window);
                    ManageWindow.getManageWindow().setCurrentFrame(window);
            }
        });
    }

    // 合成次数加一按钮
    public void downuNxtCompandCountTitle(int iX, int iY) {
        bDownNextCompandCount = new Button();
        bDownNextCompandCount.setScale(false);
        bDownNextCompandCount.setButtonBack("jadecompandadd1");
        bDownNextCompandCount.setButtonPressedEffect("jadecompandadd2");
        bDownNextCompandCount.setLocation(new Vec2(iX, iY));
        addComponentUI(bDownNextCompandCount);
        bDownNextCompandCount.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Upper bound uses integer division: exp 10 gives 3, so the count stops at 3. An
                // exp below 3 gives 0, so the count never rises. With a null soul the button does
                // nothing.
                if(null!=soul&&iCount<soul.exp/3){//soul.exp/3为可合成次数
                    iCount++;
                    if (tlCompandCount != null) {
                        tlCompandCount.setLabelText(iCount+"");
                    }
                    updatePrompt();
                }
            }
        });
    }

    // 合成次数减一按钮
    public void upNextCompandCountTitle(int iX, int iY) {
        bUpCompandCount = new Button();
        bUpCompandCount.setScale(false);
        bUpCompandCount.setButtonBack("jadecompandremove1");
        bUpCompandCount.setButtonPressedEffect("jadecompandremove2");
        bUpCompandCount.setLocation(new Vec2(iX, iY));
        addComponentUI(bUpCompandCount);
        bUpCompandCount.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                    // Lower bound: the count never drops below 1 through this button.
                    if(iCount>1){
                        iCount--;
                        if (tlCompandCount != null) {
                            tlCompandCount.setLabelText(iCount+"");
                        }
                        updatePrompt();
                    }
            }
        });
    }

    private void addGoldActiveList() {

        int iX = 350;
        int iY = 360, iH = 40;

        // Each row button stores its own index as string data, so the shared listener shape can
        // recover the clicked row with parseInt.
        for (int i = 0; i < bSelect.length; i++) {
            bSelect[i] = new Button();
            bSelect[i].setScale(false);
            // Rows are 40 px apart starting at y 360, giving 360, 400, 440 and 480. Each prompt
            // label sits at x 380, 15 px above its button.
            bSelect[i].setLocation(new Vec2(iX, iY + i * iH));
            bSelect[i].setData(i + "");
            addComponentUI(bSelect[i]);
            bSelect[i].addOnClickListener(new ButtonListener() {

                @Override
                public void buttonOnClickAction(int idAction, String sData) {
                        idxAddRatio = Integer.parseInt(sData);
                        updateGoldAddList(idxAddRatio);
                }
            });

            // Created with null text; updatePrompt fills it right after this method returns.
            tlPrompt[i] = new TextLabel(null, 380, iY + i * iH - 15,495,
                    40, Color.WHITE, 24, 5);
            addComponentUI(tlPrompt[i]);
        }

        // Highlights the default row, which is row 0 because idxAddRatio starts at 0.
        updateGoldAddList(idxAddRatio);
    }

    /**
     * The selected row gets the cpages2 image and every other row gets cpages1. An idx outside 0
     * to 3 leaves all rows unhighlighted.
     */
    public void updateGoldAddList(int idx) {
        for (int i = 0; i < bSelect.length; i++) {
            if (null != bSelect[i])
                if (i == idx) {
                    bSelect[i].setButtonBack("cpages2");
                } else {
                    bSelect[i].setButtonBack("cpages1");
                }
        }
    }

    /**
     * Rebuilds all four rows from the current iCount. Row 0 says no jades are used; row i offers
     * i*10% for iCount*i jades. For example, with 3 attempts, row 2 reads 20% and 6 jades.
     */
    private void updatePrompt() {
        for(int i=0;i<tlPrompt.length;i++){
            StringBuffer sb = new StringBuffer();
            sb.append("合成");
            sb.append(iCount);
            sb.append("次,");
            if(i==0){
                sb.append("不使用幸运宝石。");
            }else{
                sb.append("增加~&3&");
                sb.append(i*10);
                sb.append("%成功率~&0&,共需~&15&");
                sb.append(iCount*i);
                sb.append("~&0&个幸运宝石");
            }
            tlPrompt[i].setLabelText(sb.toString());
        }
    }

    private void confirmButton(int iX, int iY) {
        // 确定按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("confirm1");
        b.setButtonPressedEffect("confirm2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Uses the same cost formula as the prompt: 3 attempts on row 2 need 6 jades. If
                // the player owns fewer, a system message is queued and the dialog stays open.
                if(ResourceQueueManager.getInstance().getCountById(idLuckyJade)<iCount*idxAddRatio){
                    ChatMessage cMessage = new ChatMessage();
                    cMessage.setChatMessageContent("宝石数量不足");
                    cMessage.setMoveDirect(1);
                    ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                }else {
                    // Closes first, then passes the percent (row 2 gives 20) and the count to
                    // window 171. The cast throws if that id holds another window type, and
                    // nothing is passed if no window with that id exists.
                    close();
                    SoulCompandWindow scWindow = (SoulCompandWindow) Windows.getInstance().getWindowByID(171);
                    if(null!=scWindow)
                        scWindow.updateCompandRatio(idxAddRatio*10,iCount);
                }
            }
        });
    }

    private void cancelButton(int iX, int iY) {
        // 取消按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("cancel1");
        b.setButtonPressedEffect("cancel2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                    close();
            }
        });
    }

    private void closeButton(int iX, int iY) {
        // 关闭按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {

                close();
            }
        });
    }

    @Override
    public void onClick() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void ready() {
    }

    public void setListener() {
    }

    @Override
    public void close() {

        // Closing only removes this window from the Windows registry by its id; no selection is
        // reported back.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    @Override
    public void hideWindow() {
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler passes the event to the parent first, then returns true whatever the
        // parent did.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);

        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

}
