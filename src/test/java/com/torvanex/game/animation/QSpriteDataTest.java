/*
 * Checks QSprite drawing against the .anu tables it is built from. The tests run under Robolectric
 * with native graphics, so drawn pixels can be read back. One test compares the screen with the
 * first module's position and the first clip's size. The other confirms that a missing file loads
 * as null and still yields a sprite that draws nothing.
 */
package com.torvanex.game.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.tool.ResourcesPool;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QSpriteDataTest {
	@Before
	public void start() {
		// ResourcesPool reads assets through GameActivity; a closed port keeps it offline
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("server", "127.0.0.1:1");
		Robolectric.buildActivity(GameActivity.class, intent).create();
	}

	/** A window background sprite from its placeholder .anu draws image 0 where its frame puts it, clipped. */
	@Test
	public void spriteDrawsImageOfPlaceholderAnu() {
		QSprite sprite = ResourcesPool.CreatQsprite(5, "maillistbg", AnimationConfig.MAIL_LIST_BG_PNG, "ui_menu");
		sprite.setAnimation(0);
		QSpriteData data = ResourcesPool.getAnu(0, "ui_menu/maillistbg.anu");
		// Each module is four shorts (clip, x, y, flags), so entries 1 and 2 are the first
		// module's x and y. Entries 2 and 3 of the clip pool are the first clip's width and
		// height.
		int x = data.m_framePoolTable[1], y = data.m_framePoolTable[2];
		int w = data.m_imageClipPool[2], h = data.m_imageClipPool[3];
		Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		// Magenta marks untouched pixels. Finding it at x - 1 and at x + w shows that the drawing
		// stopped at the clip's edges.
		screen.eraseColor(Color.MAGENTA);
		sprite.drawAnimation(new Canvas(screen), 0, 0);

		// The centre of the clip in image 0. With the sprite drawn at 0, 0, this pixel must land
		// at x + w/2, y + h/2.
		int image = sprite.imgList[0].getPixel(w / 2, h / 2);
		assertEquals(image, screen.getPixel(x + w / 2, y + h / 2));
		assertEquals(Color.MAGENTA, screen.getPixel(x - 1, y + h / 2));
		assertEquals(Color.MAGENTA, screen.getPixel(x + w, y + h / 2));
		assertEquals(1, sprite.getAnimationCount());
	}

	/** A missing .anu loads nothing and is not cached: the sprite is built, draws nothing and has no animation. */
	@Test
	public void missingAnuGivesEmptySprite() throws Exception {
		assertNull(QSpriteData.load(0, "ui_menu/nosuchsprite.anu"));
		QSprite sprite = ResourcesPool.CreatQsprite(5, "nosuchsprite", new String[] {"close1"}, "ui_menu");
		assertNotNull(sprite);
		sprite.setAnimation(0);
		Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		screen.eraseColor(Color.MAGENTA);
		sprite.drawAnimation(new Canvas(screen), 0, 0);
		assertEquals(Color.MAGENTA, screen.getPixel(10, 10));
		assertEquals(0, sprite.getAnimationCount());
	}
}
