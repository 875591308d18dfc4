package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.tool.Sound;

public class J14MusicTest extends CityJob {
	/** The HUD's music button turns the music off and on and keeps the setting. */
	@Test
	public void musicOffAndOn() throws IOException {
		city();
		tap(30, 85);
		assertEquals(1, Sound.iSetting);
		assertEquals(1, GameActivity.getInstance().sharedPreferences.getInt(VariableUtil.iSoundSetting, 0));
		tap(30, 85);
		assertEquals(0, Sound.iSetting);
		assertEquals(0, GameActivity.getInstance().sharedPreferences.getInt(VariableUtil.iSoundSetting, 1));
	}
}
