/*
 * Shows a windowed boss panel: a health bar with a "current/total" label, reward item icons
 * grouped by type, the player's ranking line, a refresh countdown, and buttons to attack, claim a
 * reward or close. The static fields hold boss and reward data shared by every instance; the
 * constructor reads them, so they must be filled in before the window is built. updateBossData
 * later replaces the per-instance HP, refresh time and reward state, restyles the buttons and
 * restarts the countdown. update() swaps the prompt text once a positive countdown has run out.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.ExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.WorldBossRankingList;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class FactionBoss extends ParentWindow {
	/**
	 * Shared by all instances: the constructor and updateBossData read bossAllHP, rankingAll,
	 * rankingAllHP and rewardItems, and the attack dialog reads money only at click time.
	 */
	public static int level;// boss等级
	public static int bossAllHP;//(boss总血量)
	public static String bossIcon;//boss头像
	public static int bossAnu;//boss动画
	public static String desc;//描述
	public static int money;//立即击杀消耗元宝
	public static int rankingAll;//我的总排名(1到10表示上榜名次)
	public static int rankingAllHP;//我的总输出血量
	public static PackageObject[] rewardItems;//奖励道具信息
	
	// 进度条
	private ExpBar bossHp = null;
	private WorldBossRankingList guiButtonList = null;
	private Button bGetReward,bAttack,bTotleAttack;
	
	/**
	 * refreshTime is in seconds: below zero the attack button is greyed and clicks are ignored,
	 * zero allows an attack at once, and above zero it seeds the countdown.
	 */
	private int bossHP,refreshTime,//多少秒刷新
			rewstats;// 奖励状态(1可领取，其他不可领取)
	
	private ConutdownTimeItem cdRefreshTimer;//刷新时间
	private TextLabel tlAttackDes;
	private TextLabel tlBossHp;
	private TextLabel tlMyCharts;

	/**
	 * 构造方法。
	 */
	public FactionBoss(int idWindow,int bossHP,int refreshTime,int rewstats) {
		super(idWindow);
		this.bossHP=bossHP;
		this.refreshTime=refreshTime;
		this.rewstats=rewstats;
		
		bFullScreen = false;
		addComponentUI(new BackGround("zwk", AnimationConfig.CONTACT_BG1_PNG, 25,35));
		addComponentUI(new BackGround("worldbossbg", AnimationConfig.WORLD_BOSS_BG_PNG, 35,90));
		// The bar gets the current HP and the static total, so bossAllHP must be set before this
		// line.
		bossHp=new ExpBar("vip_vip_jindutiao","sjboss_xuetiao",bossHP,bossAllHP, 312,55);
		addComponentUI(bossHp);
		leaveHpButton(152, 55);
		chartsButton(118, 105);
		totalAttackButton(70,135);
		myChartsBgButton(60,380);
		myChartsButton(124,368);
		immediatelyAttackButton(366,284);
		ruleButton(611,50);
		cdTimeBgButton(340,337);
		getRewardButton(367,399);
		
		// Builds one icon button per entry of the static rewardItems as it stands now; items added
		// later do not appear until a new window is built.
		addItemButtonList();
		//累计输出
		addComponentUI(new TextLabel("累计输出奖励：", 546, 105, 150, 80, -16711870, 12, 5));
		
		tlBossHp=new TextLabel(bossHP+"/"+bossAllHP, 462, 55, 150, 80, -16711870, 12, 17);
		addComponentUI(tlBossHp);
		//最后一击
		addComponentUI(new TextLabel("最后一击奖励：", 546, 225, 150, 80, -16711870, 12, 5));
		addComponentUI(new TextLabel("参与奖：", 565, 345, 150, 80, -16711870, 12, 5));
		tlAttackDes= new TextLabel("后可再次击杀", 440, 349, 550, 80, -15795984, 12, 17);
		// The prompt depends only on the sign of refreshTime: zero means the boss can be attacked
		// now, negative means it cannot, positive means "again after" the countdown shown beside
		// it.
		if (this.refreshTime==0) {
			tlAttackDes.setLabelText("世界BOSS出没，快去击杀！");
		}else if(this.refreshTime<0)
			tlAttackDes.setLabelText("不可击杀");
		else 
			tlAttackDes.setLabelText("后可再次击杀");
		addComponentUI(tlAttackDes);
		// Seconds become milliseconds, so 30 gives 30000. Values above 2147483 seconds overflow
		// int.
		CountdownTimer cdRefreshTime=new CountdownTimer(refreshTime*1000);
		cdRefreshTime.start();
		cdRefreshTimer= new ConutdownTimeItem(cdRefreshTime, 370, 362);//(倒计时，坐标)
		addComponentUI(cdRefreshTimer);
		//我的排行
		tlMyCharts=new TextLabel(null, 180, 395, 550, 80, -15795984, 16, 17);
			// Only ranks 1 to 10 are printed as numbers. For example, rankingAll 3 gives "3", then
			// the city name, then rankingAllHP; rankingAll 0 or 11 gives the not-ranked text
			// instead.
			StringBuffer sb=new StringBuffer();
			if(rankingAll<=10&&rankingAll>0)
				sb.append(rankingAll);
			else
				sb.append("未上榜");
			sb.append("      ").append(Param.getInstance().majorCityInformation.getCityName());
			sb.append("      ").append(rankingAllHP);
		tlMyCharts.setLabelText(sb.toString());
		addComponentUI(tlMyCharts);
		
		spliteLineButton();
		closeButton(740, 15);
		setListener();
	}
	

	
	/**
	 * The argument order differs from the constructor's, with refreshTime first, so callers must
	 * not copy the constructor's order.
	 */
	public void updateBossData( int refreshTime,int bossHP,int rewstats) {
		this.bossHP=bossHP;
		this.refreshTime=refreshTime;
		this.rewstats=rewstats;
		// 1,可领取 其他，不可领取
		if (rewstats == 1)
			bGetReward.setButtonBack("anniu_huang");
		else
			bGetReward.setButtonBack("anniu_3");
		// 刷新时间小于0时不可击杀
		if (this.refreshTime < 0)
			bAttack.setButtonBack("anniu_3");
		else
			bAttack.setButtonBack("anniu_huang");
		
		// A fresh timer replaces the old one through setCdTime, so the countdown restarts from the
		// new refreshTime rather than carrying on.
		CountdownTimer cdRefreshTime=new CountdownTimer(refreshTime*1000);
		//刷新倒计时
		cdRefreshTime.start();
		cdRefreshTimer.setCdTime(cdRefreshTime);
		//刷新进度条
		bossHp.setExpValue(bossHP, bossAllHP);
		// The HP label is refreshed together with the bar so both show the same pair of numbers.
		if (tlBossHp != null)
			tlBossHp.setLabelText(bossHP + "/" + bossAllHP);
		if (this.refreshTime==0) {
			tlAttackDes.setLabelText("可再次击杀");
		}else if(this.refreshTime<0)
			tlAttackDes.setLabelText("不可击杀");
		else
			tlAttackDes.setLabelText("后可再次击杀");
		//我的排行
		StringBuffer sb=new StringBuffer();
		if(rankingAll<=10&&rankingAll>0)
			sb.append(rankingAll);
		else
			sb.append("未上榜");
		sb.append("          ").append(Param.getInstance().majorCityInformation.getCityName());
		sb.append("          ").append(rankingAllHP);
		tlMyCharts.setLabelText(sb.toString());
	}
	
	// 剩余血量图片
		private void leaveHpButton(int iX, int iY) {
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sjboss_wz_shengyuxue");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		//总击杀排行图片
		private void chartsButton(int iX, int iY) {
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sjboss_wz_jishapaihang");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		//分割线
		private void spliteLineButton() {
			int iX = 560, iY = 210;
			int iH = 120;
			// Places two divider images 120 px apart, at y 210 and y 330, between the three reward
			// groups.
			for (int i = 0; i < 2; i++) {
				Button b = new Button();
				b.setScale(false);
				b.setButtonBack("pbbg9");// 分隔线图片
				b.setLocation(new Vec2(iX,i*iH+ iY));
				addComponentUI(b);
			}
		}
		
		private void myChartsBgButton(int iX, int iY) {
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sjboss_line");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		private void cdTimeBgButton(int iX, int iY) {
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sjboss_xiaodiban2");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		private void myChartsButton(int iX, int iY) {
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sjboss_wz_wodepaihang");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		private void totalAttackButton(int iX, int iY) {
			// Kept in a field, unlike the other image buttons, although no listener is attached
			// here.
			bTotleAttack = new Button();
			bTotleAttack.setScale(false);
			bTotleAttack.setButtonBack("leijijisha");
			bTotleAttack.setLocation(new Vec2(iX, iY));
			addComponentUI(bTotleAttack);
			
		}
	
		//立即击杀
		private void immediatelyAttackButton(int iX, int iY) {
			Bitmap bIcon = ResourcesPool.CreatBitmap(2,"sjboss_wz_lijijisha","ui_menu");
			bAttack = new Button();
			bAttack.setScale(false);
			bAttack.setIcon(bIcon);
			if(refreshTime<0)
				bAttack.setButtonBack("anniu_3");
			else
				bAttack.setButtonBack("anniu_huang");
			bAttack.setLocation(new Vec2(iX, iY));
			addComponentUI(bAttack);
			bAttack.addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// 倒计时未结束时需确认消耗元宝后才能击杀
					if(refreshTime<0)
						return;
					// Attacks directly when no wait was set or the countdown has expired: it sends
					// the packet with byte 0 and shows the network loading state.
					if(refreshTime==0||cdRefreshTimer.getCdTime().getSurplusMillis()<=0){
						NetSocial.getInstance().sendReplyPacket_social_guildboss_formationid_info((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}else 
						if(cdRefreshTimer.getCdTime().getSurplusMillis()>0){
							PopDialog popDialog = PopDialog.showDialog("CD时间未到，立即击杀需要消耗元宝："+money+"，是否继续？");
							popDialog.addOnClickListener(new ButtonListener() {
								@Override
								public void buttonOnClickAction(int buttonID, String strData) {//消耗money元宝，立刻击杀
									NetSocial.getInstance().sendReplyPacket_social_guildboss_formationid_info((byte)0);
									ManageWindow.getManageWindow().setNetLoad(true);
								}
							});
					}
				}
			});
		}
		//活动规则
		private void ruleButton(int iX, int iY) {
			Bitmap bIcon = ResourcesPool.CreatBitmap(2,"sjboss_wz_hdgz","ui_menu");
			Button b = new Button();
			b.setScale(false);
			b.setIcon(bIcon);
			b.setButtonBack("anniu_1");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
			b.addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
				
					
				}
			});
		}
		
		//领取奖励
		private void getRewardButton(int iX, int iY) {
			Bitmap sureIcon = ResourcesPool.CreatBitmap(2,"sjboss_wz_lingqujiangli","ui_menu");
			bGetReward = new Button();
			bGetReward.setScale(false);
			bGetReward.setIcon(sureIcon);
			if(rewstats==1)
				bGetReward.setButtonBack("anniu_huang");
			else 
				bGetReward.setButtonBack("anniu_3");
			
			bGetReward.setLocation(new Vec2(iX, iY));
			addComponentUI(bGetReward);
			bGetReward.addOnClickListener(new ButtonListener() {
			
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Only reward state 1 sends the claim request; any other value makes the click
					// do nothing.
					if(rewstats==1){
						NetSocial.getInstance().sendReplyPacket_social_guildboss_reward_item(0,(byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
		}
		
		//添加道具菜单栏
		public void addItemButtonList() {//奖励物品列表（四种，每种种类数不同）
			// Reward types 1 to 4 are laid out at x 544 with y offsets 0, 120, 120 and 240 from
			// 133, so types 2 and 3 share the row at y 253. Items step 70 px to the right; for
			// example, the third type-1 item sits at (684, 133).
			int iX[]={544,544,544,544};
			int iY = 133;
			int iW = 70, iH[];
			iH=new int[]{0,120,120,240};
			for (int i=0;i<iX.length;i++){
				PackageObject [] po =getRewordByType(i+1);//道具
				if(po!=null&&po.length>0){
					for(int j=0;j<po.length;j++){
						Bitmap sureIcon = ResourcesPool.CreatBitmap(2,
								po[j].getIcon() + "", "prop");
						Button b = new Button();
						b.setScale(false);
						b.setIcon(sureIcon);
						b.setButtonBack("daojulan2");
						// The item id travels as the button's string data and is parsed back in
						// the click handler to look the item up again.
						b.setData(po[j].getItemid()+"");// 绑定数据
						b.setLocation(new Vec2(iX[i]+j * iW, iH[i]+iY));
						addComponentUI(b);
						b.addOnClickListener(new ButtonListener() {
							public void buttonOnClickAction(int buttonID, String strData) {
								int id=Integer.parseInt(strData);
								// The lookup returns the first entry with that id, so duplicate
								// ids always open the first matching item.
								PackageObject po=getRewordById(id);
								if (po != null) {//打开道具信息窗口
									ItemInfoWindow iWindow = new ItemInfoWindow(61, po, -1);
									Windows.getInstance().addWindows(iWindow);
									ManageWindow.getManageWindow().setCurrentFrame(iWindow);
								}
							}
						});
					}
				}
			}
			
		}
		/**
		 * 
		 * 获取指定类型的道具
		 */
		public PackageObject[] getRewordByType(int iType) {
			// Returns null both when rewardItems is null and when nothing matches, never an empty
			// array, so callers must test for null. Elements must be non-null, and matches keep
			// their original order.
			PackageObject [] rewardList = null;
			if (rewardItems != null) {
				Vector<PackageObject> v = new Vector<PackageObject>();
				for (int i = 0; i < rewardItems.length; i++) {
					PackageObject po = rewardItems[i];
					if (po.getItemttype() == iType) {
						v.add(po);
					}
				}
				if (v.size() > 0) {
					rewardList = new PackageObject[v.size()];
					for (int i = 0; i < rewardList.length; i++){
						rewardList[i]=v.elementAt(i);
					}
					return rewardList;
				}
			}
			return rewardList;
		}
		
		/**
		 * 根据道具Id获取指定道具。
		 * 
		 * @param id
		 * @return
		 */
		public PackageObject getRewordById(int id) {
			// Linear scan that returns the first item whose id matches, or null if there is no
			// match or no list.
			if (rewardItems != null) {
				for (int i = 0; i < rewardItems.length; i++) {
					PackageObject p=rewardItems[i];
					if (p.getItemid() == id) {
						return p;
					}
					
				}
			}
			return null;
		}
		

	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closing removes this window from Windows by its windowID.
				close();
			}
		});
	}

	/**
	 * 添加事件监听
	 */
	public void setListener() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
		// Only a positive refreshTime is switched to the "boss has appeared" prompt once its timer
		// reads zero or less; zero and negative values keep the text they were given.
		if(refreshTime>0&&cdRefreshTimer.getCdTime().getSurplusMillis()<=0)
			tlAttackDes.setLabelText("世界BOSS出没，快去击杀！");
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then returns true, whatever the
		// parent returned.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public void ready() {
		// On ready, the window marks itself to be shown as the current frame.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
}
