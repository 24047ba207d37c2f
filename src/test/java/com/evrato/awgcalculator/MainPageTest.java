/*
 * Checks the main page. It is shown first, with a four-item menu. About and Help open one info
 * panel that shows the asset text under the item's title, centred or left-aligned, and its close
 * button hides it; QR opens its own panel. Utilities and the login panel open their pages, menu
 * clicks do nothing while the info box is open, and Back and the home button close the top page.
 */
package com.evrato.awgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MainPageTest extends AppTestBase {
	@Test
	public void startShowsMainPageWithMenu() {
		assertTrue(topPage() instanceof b4xmainpage);
		assertEquals(View.VISIBLE, view(R.id.pnllogin).getVisibility());
		assertEquals(4, menu().size());
		for (String item : new String[] {"Utilities", "Help", "QR", "About"}) assertNotNull(item, menu().findMenuItem(item));
	}

	private void checkInfoBox(String item, String asset, int horizontalGravity) throws Exception {
		menuClick(item);
		assertEquals(View.VISIBLE, view(R.id.pnlinfobox).getVisibility());
		assertEquals(item, text(R.id.lblinfoboxtitle));
		try (InputStream in = activity.getAssets().open(asset)) {
			// The box must show the asset file exactly, read here as UTF-8.
			assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), text(R.id.txvinfobox));
		}
		// Only the horizontal bits of the gravity are compared, so the vertical gravity may be
		// anything.
		assertEquals(horizontalGravity, ((TextView) view(R.id.txvinfobox)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		tap(R.id.btncloseinfobox);
		assertEquals(View.GONE, view(R.id.pnlinfobox).getVisibility());
	}

	@Test
	public void aboutShowsAboutTextCentredAndCloses() throws Exception {
		checkInfoBox("About", "about.txt", Gravity.CENTER_HORIZONTAL);
	}

	@Test
	public void helpShowsHelpTextLeftAlignedAndCloses() throws Exception {
		checkInfoBox("Help", "AWGCalculator.txt", Gravity.LEFT);
	}

	@Test
	public void qrOpensAndCloses() {
		menuClick("QR");
		assertEquals(View.VISIBLE, view(R.id.pnlqr).getVisibility());
		tap(R.id.btncloseqr);
		assertEquals(View.GONE, view(R.id.pnlqr).getVisibility());
	}

	@Test
	public void utilitiesFromMenuOpensUtilitiesPage() {
		menuClick("Utilities");
		assertTrue(topPage() instanceof b4xpage_utilities);
		assertTrue(view(R.id.pnloptions).isShown());
	}

	@Test
	public void menuClickWhileInfoBoxOpenIsIgnored() {
		menuClick("About");
		menuClick("Utilities");
		assertTrue(topPage() instanceof b4xmainpage);
		tap(R.id.btncloseinfobox);
		menuClick("Utilities");
		assertTrue(topPage() instanceof b4xpage_utilities);
	}

	@Test
	public void loginPanelOpensInputPage() {
		tap(R.id.pnllogin);
		assertTrue(topPage() instanceof b4xpage_input);
		assertEquals("Back to Home Page", activity.getTitle().toString());
		assertTrue(view(R.id.pnlinputs).isShown());
	}

	@Test
	public void backAndHomeCloseTheTopPageAndTheOneBelowAppearsAgain() {
		tap(R.id.pnllogin);
		// Four steps raise the current to 5; after Back the Input page shows 1, so its pickers
		// start over when it reappears.
		step(R.id.plmcktcurrent, 4);
		tap(R.id.btntogocompute);
		assertTrue(topPage() instanceof b4xpage_output);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(topPage() instanceof b4xpage_input);
		assertEquals("1", pickerValue(R.id.plmcktcurrent));
		// The home item goes to the delegator's action bar home click, which closes Input as well.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(topPage() instanceof b4xmainpage);
		assertTrue(view(R.id.pnllogin).isShown());
	}

	@Test
	public void helpPageOpensByItsId() {
		// Shown by its id with a null BA, the Help page has the title About.
		b4xpages._showpage(null, "Help");
		assertTrue(topPage() instanceof b4xpage_help);
		assertEquals("About", activity.getTitle().toString());
		assertTrue(view(R.id.pnlhelp).isShown());
	}
}
