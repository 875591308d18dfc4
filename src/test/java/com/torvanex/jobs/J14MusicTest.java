package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import android.media.MediaPlayer;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.tool.Sound;

public class J14MusicTest extends CityJob {
	/** The HUD's music button turns the music off and on and keeps the setting. */
	@Test
	public void musicOffAndOn() throws IOException {
		city();
		assertTrue("the city music plays", music(true));
		tap(30, 85);
		assertEquals(1, Sound.iSetting);
		// The default given differs from the expected value, so this passes only if the setting
		// was stored.
		assertEquals(1, GameActivity.getInstance().sharedPreferences.getInt(VariableUtil.iSoundSetting, 0));
		assertTrue("the music stops", music(false));
		tap(30, 85);
		assertEquals(0, Sound.iSetting);
		assertEquals(0, GameActivity.getInstance().sharedPreferences.getInt(VariableUtil.iSoundSetting, 1));
		assertTrue("the city music plays again", music(true));
	}

	/** Waits (20 s at most) until the music player Sound holds is playing, or not; false if it never does. */
	private boolean music(boolean on) {
		for (int i = 0; i < 200; i++) {
			MediaPlayer player = (MediaPlayer) field(Sound.getInstence(), "mediaPlayer");
			// A null player counts as not playing.
			if ((player != null && player.isPlaying()) == on) {
				return true;
			}
			d.waitMs(100);
		}
		return false;
	}
}
