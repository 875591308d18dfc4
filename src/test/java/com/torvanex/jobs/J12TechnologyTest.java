package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J12TechnologyTest extends CityJob {
	/** Research one technology; one at five stars and one not yet open send nothing. */
	@Test
	public void research() throws IOException {
		city();
		tap(375, 240);
		assertEquals(152, top());
		tap(400, 230);
		// Read after tap() has let the reply arrive, so the star and the money already reflect the
		// research.
		assertEquals(3, Param.getInstance().kjlist.get(0).star);
		assertEquals(8000, info().getMoney());
		tap(400, 400);
		assertFalse(waiting());
		tap(400, 560);
		assertFalse(waiting());
	}
}
