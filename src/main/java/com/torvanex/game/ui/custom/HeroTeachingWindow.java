/*
 * Builds the hero-transfer window. The teacher hero is fixed at construction. A grid of the
 * player's other heroes, sorted by level and split into pages of ten, lets the player pick a
 * student, and a money or gold option chooses how the transfer is paid. Picking a student and
 * pressing the transfer button each send a college request through NetBuilding and switch the
 * window manager into its network-loading state. updateMoneyAddLevel is the public entry that
 * stores the predicted student levels and both costs. Horizontal swipes move idxOffset between
 * pages, and setHeroData and updateGoldAddList redraw the grid and the page markers from it.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 武将传功窗口
 */
public class HeroTeachingWindow extends ParentWindow {
	/**
	 * Touch-down position, kept so onTouchEventUp can measure the swipe distance.
	 */
	private int saveDownX, saveDownY;
	/**
	 * Zero-based index of the page shown in the grid; slot i of the grid maps to heroId[idxOffset
	 * * 10 + i].
	 */
	private int idxOffset;
	/** 武将ID列表 */
	private int[] heroId = null;
	/**
	 * Must be non-null, because the constructor and initHeroList read its fields without a check.
	 */
	private Hero teacher;
	/**
	 * Null until a grid hero is clicked; the transfer button refuses to send while it is null.
	 */
	private Hero student;
	/** 教学类型 1.金钱 2.金币 */
	private int iType = 1;// 1是金钱 2是金币

	/** 图片准备 */
	private Button[] herobgList = new Button[10]; // 头像背景
	/**
	 * Ten slots make one page: indices 0–4 are the top row and 5–9 the bottom row.
	 */
	private Button[] heroIconList = new Button[10]; // 头像图片
	private TextLabel[] heroDesList = new TextLabel[10];// 头像信息
	/**
	 * One marker per page, sized in the constructor once heroId is known.
	 */
	private Button[] bSelect; // 分页按钮
	/**
	 * Index 0 is the unselected page marker and index 1 the selected one.
	 */
	private Bitmap[] bCpageIconList = new Bitmap[2];

	private Button teachingButton;
	private Button teachingGoldButton;

	private VerticalTextLabel tlVerTeacherName;
	private VerticalTextLabel tlVerStudentName;
	private TextLabel tlStudentLevel;

	private Button studentType;
	private Button studentImage;

	private TextLabel tlStudentUpLevel;
	private TextLabel tlMoney;
	private TextLabel tlGold;
	/**
	 * Predicted student levels for each payment type; -1 means no value has been stored since the
	 * student was last chosen.
	 */
	private int iMoneyLevel = -1;
	private int iGoldLevel = -1;

	public HeroTeachingWindow(int idWindow, Hero hero) {
		super(idWindow);
		this.teacher = hero;
		bFullScreen = false;
		addComponentUI(new BackGround("herotransferbg",
				AnimationConfig.HERO_TRANSFER_BG_PNG, 0, 0));

		// Must run before the page count is computed, since that count comes from heroId's length.
		initHeroList();// 武将列表初始化
		// Loaded before addGoldActiveList, whose call to updateGoldAddList assigns these bitmaps
		// to the page markers.
		loadTabIconImage(); // 分页栏加载
		transferHeroButton(375, 65);// 传功的武将头像
		studentHeroButton(685, 65);// 被传的武将头像
		arrowButton(596, 183);// 传功箭头
		// 等级
		lvBgButton(387, 58);// 教师的等级显示背景
		lvBgButton(695, 58);// 学生的等级显示背景
		lvIconButton(387, 55);// 教师的等级显示图标
		lvIconButton(695, 55);// 学生的等级显示图标
		upOrDownlvIconButton(270, 225);// 教师的当前等级显示背景
		upOrDownlvIconButton(270, 300);// 教师传功之后的等级显示背景
		upOrDownlvIconButton(925, 225);// 学生升级后的等级显示背景
		upOrDownlvIconButton(925, 300);// 学生当前等级显示背景
		downlvIconButton(300, 260);// 教师等级下降箭头
		uplvIconButton(950, 260);// 学生等级上升箭头

		moneyTeachingButton(270, 385);// 金钱传功选项
		teachingGoldButton(575, 385);// 金币传功选项
		transferHeroTypeButton(267, 65);// 传功武将的职业类型显示
		studentTypeButton(960, 65);// 学生的职业类型显示

		teachingButton(900, 372);// 传功

		// Pages of ten, rounded up: 23 heroes give 23 / 10 = 2, plus one for the remainder, so 3
		// pages. No heroes give 0 pages and an empty marker array.
		int iPageCont = 0;
		if (heroId != null) {
			if (heroId.length > 0) {
				iPageCont = heroId.length / 10;
				if (heroId.length % 10 != 0) {
					iPageCont++;
				}
			}
		}
		bSelect = new Button[iPageCont];
		addGoldActiveList();

		tlVerTeacherName = new VerticalTextLabel(hero.rolePro.getNickname(),
				287, 135, Common.getHeroColor(hero.rolePro.getColor()), 24);
		addComponentUI(tlVerTeacherName);

		tlVerStudentName = new VerticalTextLabel(null, 980, 135,
				-16711870, 24);
		addComponentUI(tlVerStudentName);

		TextLabel tlLevel1 = new TextLabel("Lv" + teacher.rolePro.getLevel(),
				440, 60, 150, 80, -16711870, 24,
				17);
		addComponentUI(tlLevel1);

		TextLabel tlLevel2 = new TextLabel("Lv" + teacher.rolePro.getLevel(),
				295, 220, 150, 80, -16711870, 24,
				17);
		addComponentUI(tlLevel2);

		// Fixed text for the teacher's level after the transfer.
		TextLabel tlLevel3 = new TextLabel("Lv1", 295, 295, 150, 80,
				-16711870, 24, 17);
		addComponentUI(tlLevel3);

		tlStudentLevel = new TextLabel(null, 950, 295, 150, 80,
				-16711870, 24, 17);
		addComponentUI(tlStudentLevel);
		tlStudentUpLevel = new TextLabel(null, 950, 220, 150, 80,
				-16711870, 24, 17);
		addComponentUI(tlStudentUpLevel);

		tlMoney = new TextLabel(null, 350, 380, 150, 80,
				-16711870, 24, 17);
		addComponentUI(tlMoney);
		tlGold = new TextLabel(null, 660, 380, 150, 80,
				-16711870, 24, 17);
		addComponentUI(tlGold);

		// The grid buttons must exist before setHeroData fills them.
		addHeroButtonList();

		setHeroData();

		closeButton(985, 15);

		setCurrentFrameShowWindow(true);
		setFocus(true);

		setListener();
	}

	/**
	 * Collects the ids of every hero in the shared table except the teacher and orders them by
	 * level, highest first.
	 */
	public void initHeroList() {
		Hashtable<Integer, Hero> heroList = ResourceQueueManager.getInstance()
				.getHeroList();
		if (heroList != null) {
			Iterator<Map.Entry<Integer, Hero>> iter = heroList.entrySet()
					.iterator();

			// Sized to the whole hero table, but the teacher is skipped, so the array is trimmed
			// to the filled entries afterwards.
			heroId = new int[heroList.size()];
			int index = 0;
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				int idHero = entry.getKey();
				if (idHero != teacher.rolePro.getUseID()) {
					heroId[index] = idHero;
					index++;
				}
			}
			heroId = Arrays.copyOf(heroId, index);
		}
		if (heroId != null && heroList != null) {
			// 按等级从高到低排序
			for (int i = 0; i < heroId.length; i++) {
				for (int j = i; j < heroId.length; j++) {
					if ((heroList.get(heroId[i]) != null)
							&& (heroList.get(heroId[j]) != null)) {
						if (heroList.get(heroId[i]).rolePro.getLevel() < heroList
								.get(heroId[j]).rolePro.getLevel()) {
							int temp = heroId[i];
							heroId[i] = heroId[j];
							heroId[j] = temp;
						}
					}
				}
			}
		}
	}

	/**
	 * Creates only the marker bitmaps that are currently null, so repeated calls from showWindow
	 * do not reload existing ones.
	 */
	private void loadTabIconImage() {
		for (int i = 0; i < bCpageIconList.length; i++) {
			if (bCpageIconList[i] == null) {
				bCpageIconList[i] = ResourcesPool.CreatBitmap(
						2, "cpages" + (i + 1),
						"ui_menu");
			}
		}
	}

	/**
	 * Recycles and clears each marker bitmap; called from hideWindow and undone by the next
	 * showWindow.
	 */
	private void releaseTabIconImage() {
		for (int i = 0; i < bCpageIconList.length; i++) {
			if (bCpageIconList[i] != null) {
				if (!bCpageIconList[i].isRecycled()) {
					bCpageIconList[i].recycle();
					bCpageIconList[i] = null;
				}
			}
		}
	}

	/**
	 * Centres the markers, 25 px apart, around x 620: with 3 pages the first sits at 620 - 75 / 2
	 * = 583, then 608 and 633.
	 */
	private void addGoldActiveList() {
		int iX = 620;
		int iY = 675;
		for (int i = 0; i < bSelect.length; i++) {
			bSelect[i] = new Button();
			bSelect[i].setScale(false);
			bSelect[i].setLocation(new Vec2(iX - bSelect.length * 25 / 2 + i
					* 25, iY));
			bSelect[i].setData("" + i);
			addComponentUI(bSelect[i]);
		}
		updateGoldAddList(0);
	}

	/**
	 * Highlights marker idx and shows every other marker as unselected; an idx outside the range
	 * leaves all of them unselected.
	 */
	public void updateGoldAddList(int idx) {
		for (int i = 0; i < bSelect.length; i++) {
			if (bSelect[i] != null) {
				if (i == idx) {
					bSelect[i].setButtonBack(bCpageIconList[1]);
				} else {
					bSelect[i].setButtonBack(bCpageIconList[0]);
				}
			}
		}
	}

	/**
	 * Lays out the ten slots 153 px apart horizontally and 120 px apart vertically from (272,
	 * 438). Slot 7 is column 2, row 1, at (578, 558), with its icon inset by 2 px and its label at
	 * (625, 654).
	 */
	private void addHeroButtonList() {
		int iX = 272;
		int iY = 438;
		int iW = 153;
		int iH = 120;

		for (int i = 0; i < heroIconList.length; i++) {
			herobgList[i] = new Button();
			herobgList[i].setScale(false);
			herobgList[i].setLocation(new Vec2(iX + i % 5 * iW, iY + i / 5
					* iH));
			addComponentUI(herobgList[i]);

			heroIconList[i] = new Button();
			heroIconList[i].setScale(false);
			heroIconList[i].setLocation(new Vec2(iX + i % 5 * iW + 2, iY + i
					/ 5 * iH + 2));
			heroIconList[i].setData("" + i);
			addComponentUI(heroIconList[i]);
			heroIconList[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					// The slot index stored as button data is combined with the page: slot 3 on
					// page 1 selects heroId[13].
					int idx = Integer.parseInt(strData);
					if (ResourceQueueManager
							.getInstance()
							.getHeroList()
							.get(heroId[idxOffset * 10 + idx]) != null) {
						student = ResourceQueueManager
								.getInstance()
								.getHeroList()
								.get(heroId[idxOffset * 10 + idx]);
                        studentImage.setButtonBack(""
                                + student.rolePro.getBigIconId());
						tlVerStudentName.setLabelText(""
                                + student.rolePro.getNickname());
						tlVerStudentName.setColor(Common
                                .getHeroColor(student.rolePro.getColor()));
						tlStudentLevel.setLabelText("Lv"
                                + student.rolePro.getLevel());
						studentType.setButtonBack("rstype"
                                + student.rolePro.getType());
						// Clearing the stored levels stops the payment options from showing the
						// previous student's predictions.
						iMoneyLevel = -1;
						iGoldLevel = -1;
						// Sends this teacher and student pair with request code 1 and puts the
						// window manager into its network-loading state.
						NetBuilding.getInstance()
								.sendReplyPacket_building_college(-1, 1,
                                        teacher.rolePro.getUseID(),
                                        student.rolePro.getUseID(), (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
		}

		for (int i = 0; i < heroDesList.length; i++) {
			heroDesList[i] = new TextLabel(null, iX + i % 5 * iW + 47, iY + i
					/ 5 * iH + 96, 150, 80, -16711870, 18,
					17);
			addComponentUI(heroDesList[i]);
		}
	}

	private void arrowButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("transferjobbg6");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void lvBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("herotransferbg2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void lvIconButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("heromainbg7");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void upOrDownlvIconButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("herolvbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

	}

	private void downlvIconButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("hdown");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void uplvIconButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("hup");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void transferHeroButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		if (teacher != null) {
			b.setButtonBack("" + teacher.rolePro.getBigIconId());
		}
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void transferHeroTypeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		if (teacher != null) {
			b.setButtonBack("rstype" + teacher.rolePro.getType());
		}
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void studentHeroButton(int iX, int iY) {
		studentImage = new Button();
		studentImage.setScale(false);
		studentImage.setLocation(new Vec2(iX, iY));
		addComponentUI(studentImage);
	}

	private void studentTypeButton(int iX, int iY) {
		studentType = new Button();
		studentType.setScale(false);
		studentType.setLocation(new Vec2(iX, iY));
		addComponentUI(studentType);
	}

	/**
	 * Stores both predicted levels and shows the one that matches the selected payment type; both
	 * cost labels are refreshed each time. A label that is not yet created is skipped.
	 */
	public void updateMoneyAddLevel(int iMoneylevel, int iGoldlevel, int money,
			int gold) {
		this.iGoldLevel = iGoldlevel;
		this.iMoneyLevel = iMoneylevel;
		if (tlStudentUpLevel != null) {
			if (iType == 1) {
				tlStudentUpLevel.setLabelText("Lv" + iMoneylevel);
			} else {
				tlStudentUpLevel.setLabelText("Lv" + iGoldlevel);
			}
		}
		if (tlMoney != null) {
			tlMoney.setLabelText("" + money);
		}
		if (tlGold != null) {
			tlGold.setLabelText("" + gold);
		}
	}

	/**
	 * The transfer sends request code 5 when money is selected and 2 when gold is selected.
	 */
	private void teachingButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("htransfer1");
		b.setButtonPressedEffect("htransfer2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (teacher != null && student != null) {
					// The window is closed before the request is sent, so nothing here waits on
					// the reply.
					close();
					if (iType == 1) {
						NetBuilding.getInstance()
								.sendReplyPacket_building_college(-1, 5,
										teacher.rolePro.getUseID(),
										student.rolePro.getUseID(), (byte) 0);
					} else {
						NetBuilding.getInstance()
								.sendReplyPacket_building_college(-1, 2,
										teacher.rolePro.getUseID(),
										student.rolePro.getUseID(), (byte) 0);
					}
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					// Shown when no student has been picked yet.
					PopDialog.showDialog("\u8bf7\u9009\u62e9\u6b66\u5c06\uff01");
				}
			}
		});
	}

	private void moneyTeachingButton(int iX, int iY) {
		teachingButton = new Button();
		teachingButton.setScale(false);
		teachingButton.setButtonBack("hselected");
		teachingButton.setLocation(new Vec2(iX, iY));
		addComponentUI(teachingButton);
		// Marks money as the payment type and shows the money prediction, written without the
		// positive check the gold option applies.
		teachingButton.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				teachingButton.setButtonBack("hselected");
				teachingGoldButton.setButtonBack("hunselected");
				iType = 1;
                if (iType == 1) {
                    tlStudentUpLevel.setLabelText("Lv" + iMoneyLevel);
                } else {
                    tlStudentUpLevel.setLabelText("Lv" + iGoldLevel);
                }

			}
		});
	}

	private void teachingGoldButton(int iX, int iY) {
		teachingGoldButton = new Button();
		teachingGoldButton.setScale(false);
		teachingGoldButton.setButtonBack("hunselected");
		teachingGoldButton.setLocation(new Vec2(iX, iY));
		addComponentUI(teachingGoldButton);
		// Marks gold as the payment type; the level label changes only if a positive prediction is
		// stored, otherwise it keeps its previous text.
		teachingGoldButton.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				teachingButton.setButtonBack("hunselected");
				teachingGoldButton.setButtonBack("hselected");
				iType = 2;
				if (iType == 1) {
					if (iMoneyLevel > 0) {
						tlStudentUpLevel.setLabelText("Lv" + iMoneyLevel);
					}
				} else {
					if (iGoldLevel > 0){
						tlStudentUpLevel.setLabelText("Lv" + iGoldLevel);
					}
				}

			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance()
						.removeWindows(53);
			}
		});
	}

	public void setListener() {
	}

	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	public int getResourceCount() {
		return 0;
	}

	/**
	 * Frees the page marker bitmaps while the window is hidden.
	 */
	public void hideWindow() {
		releaseTabIconImage();
	}

	public boolean loadResource(int resId) {
		return false;
	}

	public void onClick() {
	}

	public boolean paint(Canvas canvas) {
		return false;
	}

	public void ready() {
	}

	/**
	 * Reloads the marker bitmaps released by hideWindow and reapplies the current page highlight
	 * to them.
	 */
	public void showWindow() {
		super.showWindow();
		loadTabIconImage();
		updateGoldAddList(idxOffset);
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Fills the ten slots for the current page from Param's hero table, which is separate from the
	 * table initHeroList reads. Slots past the end of heroId are cleared; a slot whose id is
	 * missing from the table keeps what it showed before.
	 */
	private void setHeroData() {
		for (int index = 0; index < herobgList.length; index++) {
			if (idxOffset * 10 + index < heroId.length) {
				Hero hero = Param.getInstance().hsRoleHero
						.get(heroId[idxOffset * 10 + index]);
				if (hero != null) {
					herobgList[index].setButtonBack("rheadbg"
							+ hero.rolePro.getColor());
					// The grid icon comes from getIonID in the "prop" group, not from the big icon
					// used for the student portrait.
					Bitmap icon = ResourcesPool.CreatBitmap(
							2, hero.rolePro.getIonID()
									+ "", "prop");
					heroIconList[index].setButtonBack(icon);
					StringBuffer sb = new StringBuffer();
					sb.append(hero.rolePro.getNickname());
					sb.append("\nLv");
					sb.append(hero.rolePro.getLevel());
					heroDesList[index].setLabelText(sb.toString());
				}
			} else {
				herobgList[index].setButtonBackNull();
				heroIconList[index].setButtonBackNull();
				heroDesList[index].setLabelText(null);
			}
		}
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean bHandle = super.onTouchEventUp(event, mouseX, mouseY);
		// Only touches the parent did not consume count as swipes.
		if (!bHandle) {
			int offerX = (int) mouseX - saveDownX;
			int offerY = (int) mouseY - saveDownY;
			// 横向滑动翻页
			if (Math.max(Math.abs(offerX), Math.abs(offerY)) > 10) {
				if (Math.abs(offerX) > Math.abs(offerY)) {
					// A right swipe goes back a page and a left swipe goes forward, both wrapping:
					// with 3 pages, going back from page 0 lands on page 2. With no pages, both
					// directions keep idxOffset at 0.
					if (offerX > 0) {
						idxOffset--;
						if (idxOffset < 0) {
							idxOffset = Math.max(bSelect.length - 1, 0);
						}
					} else {
						idxOffset++;
						if (idxOffset >= bSelect.length) {
							idxOffset = 0;
						}
					}
					updateGoldAddList(idxOffset);
					setHeroData();
				}
			}
		}
		return true;
	}
}
