/*
 * Builds a small settings popup with a title graphic, a live clock label, a sound on/off button
 * and a close button. On each call, update reads the current time into one reused Time object and
 * writes it to the label as zero-padded HH:MM:SS. The sound button flips Sound.iSetting between 0
 * and 1, saves it to the "base65" SharedPreferences, and then swaps the button image and resumes
 * or pauses music to match. The touch handlers pass each event to ParentWindow and report it
 * handled.
 */
package com.torvanex.game.ui.custom;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.text.format.Time;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SoundTimeSettingWindow extends ParentWindow{
	/**
	 * Created with null text; the first update call fills in the time.
	 */
	private TextLabel tlTotleFightWin;
	/**
	 * One Time instance reused on every update, so no new object is made each frame.
	 */
	private Time time;
	private Button bSound;
	
	public SoundTimeSettingWindow(int idWindow) {
		super(idWindow);
		
		titleButton(240, 130);
		
		time = new Time();
		tlTotleFightWin = new TextLabel(null, 390, 205, 395, 80, 0xffFFFF00, 18, 5);
		addComponentUI(tlTotleFightWin);
		soundButton(390, 255);
		
		closeButton(530, 130);
		
		bFullScreen = false;
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	private void titleButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("xtbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	private void soundButton(int iX, int iY) {
		bSound = new Button();
		bSound.setScale(false);
		// The starting image follows the current setting: 0 shows "soundclose" and any other value
		// shows "soundopen".
		if(Sound.iSetting == 0){
			bSound.setButtonBack("soundclose");
		}else{
			bSound.setButtonBack("soundopen");
		}
		bSound.setLocation(new Vec2(iX, iY));
		addComponentUI(bSound);

		bSound.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Subtracting from 1 swaps 0 and 1, so each click flips the setting.
				Sound.iSetting = 1 - Sound.iSetting;
				// Opens the "base65" preferences in mode 0, which is Context.MODE_PRIVATE, and
				// stores them on the activity field before editing.
				GameActivity.getInstance().sharedPreferences = GameActivity.getInstance().getSharedPreferences("base65", 0);
				SharedPreferences.Editor editor= GameActivity.getInstance().sharedPreferences.edit();
				editor.putInt(VariableUtil.iSoundSetting, Sound.iSetting);
				// commit writes the new value at once, before the button image and music are
				// changed.
				editor.commit();
				
				// After the flip, a value of 0 shows "soundclose" and resumes music; any other
				// value shows "soundopen" and pauses it.
				if(Sound.iSetting == 0){
					bSound.setButtonBack("soundclose");
					Sound.getInstence().resumeMusic();
				}else{
					bSound.setButtonBack("soundopen");
					Sound.getInstence().pauseMusic();
				}
			}
		});
	}
	
	@Override
	public void update() {
		// Skips the refresh if the time object or the label has not been created yet.
		if(time != null && tlTotleFightWin != null){
			time.setToNow();
			
			int hour = time.hour;
			int minute = time.minute;
			int second = time.second;
			
			StringBuffer sb = new StringBuffer();
			// Each field gets a leading zero when below 10, so 9:05:07 with hour 9, minute 5 and
			// second 7 becomes "09:05:07".
			if(hour < 10){
				sb.append("0");
			}
			sb.append(hour);
			sb.append(":");
			
			if(minute < 10){
				sb.append("0");
			}
			sb.append(minute);
			sb.append(":");
			
			if(second < 10){
				sb.append("0");
			}
			sb.append(second);
			
			tlTotleFightWin.setLabelText(sb.toString());
		}
	}
	
	/**
	 * With nothing to load, this returns false, and getResourceCount returns 0.
	 */
	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Each touch handler lets ParentWindow process the event and then returns true.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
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
	public boolean paint(Canvas canvas) {
		return false;
	}

	/**
	 * Removes this window from the Windows registry by its id.
	 */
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

	@Override
	public int getResourceCount() {
		return 0;
	}

}
