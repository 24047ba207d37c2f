package com.evrato.awgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainPageTest extends AppTestBase {
	@Test
	public void startShowsMainPageWithMenu() {
		assertTrue(topPage() instanceof b4xmainpage);
		assertEquals(android.view.View.VISIBLE, view(R.id.pnllogin).getVisibility());
		assertEquals(4, menu().size());
		for (String item : new String[] {"Utilities", "Help", "QR", "About"})
			assertTrue(item, menu().findMenuItem(item) != null);
	}
}
