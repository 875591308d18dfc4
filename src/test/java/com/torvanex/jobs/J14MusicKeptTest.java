package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.media.MediaPlayer;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.Sound;

public class J14MusicKeptTest extends CityJob {
	/** Music switched off in an earlier session stays off at the next start: the city is silent. */
	@Test
	public void musicStaysOff() throws IOException {
		// Stored before city() starts the game, as if from an earlier session. commit() writes it
		// at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putInt(VariableUtil.iSoundSetting, 1).commit();
		city();
		assertEquals(1, Sound.iSetting);
		MediaPlayer music = (MediaPlayer) field(Sound.getInstence(), "mediaPlayer");
		// A null player also counts as silent, since the music may never have been created.
		assertTrue("the city is silent", music == null || !music.isPlaying());
	}
}
