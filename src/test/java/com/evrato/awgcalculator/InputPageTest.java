/*
 * Drives the Input page, which opens when the main page's login panel is tapped. The voltage and
 * flow radio buttons set the top of the circuit length picker, and the tests read that top by
 * asking for 100000 and seeing where the picker stops. The three switches shade or clear their
 * panels and hold or release their pickers. Compute shows an error for a bad temperature delta, or
 * else opens the Output page.
 */
package com.evrato.awgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;

public class InputPageTest extends AppTestBase {
	private b4xpage_input openInput() {
		tap(R.id.pnllogin);
		return (b4xpage_input) topPage();
	}

	private int colour(int id) {
		return ((ColorDrawable) view(id).getBackground()).getColor();
	}

	@Test
	public void voltageAndFlowSetTheCircuitLengthRange() throws Exception {
		b4xpage_input page = openInput();
		tap(R.id.rbcktvolt_115v);
		tap(R.id.rbcktflow_inter);
		// a device also raises the event for the button that is unchecked
		page.ba.raiseEvent(view(R.id.rbcktflow_cont), "rbcktflow_checkedchange", false);
		page.ba.raiseEvent(view(R.id.rbcktvolt_28v), "rbcktvolt_checkedchange", false);
		// The request for 100000 is clamped to the picker's maximum, which here is 1600 for 115 V
		// intermittent.
		page._plmcktlength._setselectedvalue(100000);
		assertEquals("1600", pickerValue(R.id.plmcktlength));
		// Continuous halves the intermittent range, giving 800 at 115 V; 14 V continuous gives
		// 100, and 200 V intermittent gives 2800.
		tap(R.id.rbcktflow_cont);
		page._plmcktlength._setselectedvalue(100000);
		assertEquals("800", pickerValue(R.id.plmcktlength));
		tap(R.id.rbcktvolt_14v);
		page._plmcktlength._setselectedvalue(100000);
		assertEquals("100", pickerValue(R.id.plmcktlength));
		tap(R.id.rbcktflow_inter);
		tap(R.id.rbcktvolt_200v);
		page._plmcktlength._setselectedvalue(100000);
		assertEquals("2800", pickerValue(R.id.plmcktlength));
	}

	@Test
	public void lengthRangeFollowsTheButtonsAtStartAndAfterReturningFromOutput() throws Exception {
		b4xpage_input page = openInput();
		page._plmcktlength._setselectedvalue(100000);
		// The default buttons, 28 V continuous, give a maximum of 200.
		assertEquals("200", pickerValue(R.id.plmcktlength));
		tap(R.id.rbcktvolt_115v);
		tap(R.id.rbcktflow_inter);
		tap(R.id.btntogocompute);
		// Going back from Output resets the picker to 1, while the range still follows the buttons
		// picked before, 115 V intermittent.
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		idle();
		assertEquals("1", pickerValue(R.id.plmcktlength));
		page._plmcktlength._setselectedvalue(100000);
		assertEquals("1600", pickerValue(R.id.plmcktlength));
	}

	@Test
	public void switchesShadeTheirPanelsAndHoldTheirPickersWhileOff() {
		openInput();
		int gray = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
		assertEquals(gray, colour(R.id.pnlcondtempestimate));
		assertEquals(gray, colour(R.id.pnlderatealtitude));
		assertEquals(gray, colour(R.id.pnlderatebundle));
		// While the switches are off, stepping leaves these pickers at 20, 0, 1 and 100.
		step(R.id.plmcondtempesttemp, 2);
		step(R.id.plmmaxalt, 2);
		step(R.id.plmnumberwires, 2);
		step(R.id.plmloadpct, -2);
		assertEquals("20", pickerValue(R.id.plmcondtempesttemp));
		assertEquals("0", pickerValue(R.id.plmmaxalt));
		assertEquals("1", pickerValue(R.id.plmnumberwires));
		assertEquals("100", pickerValue(R.id.plmloadpct));

		toggle(R.id.swcondtemp);
		toggle(R.id.swderatealt);
		toggle(R.id.swderatebundle);
		assertEquals(gray, colour(R.id.pnlcondtempknown));
		// Shifting out everything but the alpha byte: 0 means the panel background is now
		// transparent.
		assertEquals(0, colour(R.id.pnlcondtempestimate) >>> 24);
		assertEquals(0, colour(R.id.pnlderatealtitude) >>> 24);
		assertEquals(0, colour(R.id.pnlderatebundle) >>> 24);
		step(R.id.plmcondtempknown, 2);
		step(R.id.plmcondtempesttemp, 2);
		step(R.id.plmmaxalt, 2);
		step(R.id.plmnumberwires, 2);
		step(R.id.plmloadpct, -2);
		assertEquals("20", pickerValue(R.id.plmcondtempknown));
		assertEquals("40", pickerValue(R.id.plmcondtempesttemp));
		assertEquals("2000", pickerValue(R.id.plmmaxalt));
		assertEquals("3", pickerValue(R.id.plmnumberwires));
		assertEquals("90", pickerValue(R.id.plmloadpct));

		// Turning bundle derating off again shades its panel and puts its pickers back to 1 and
		// 100.
		toggle(R.id.swderatebundle);
		assertEquals(gray, colour(R.id.pnlderatebundle));
		assertEquals("1", pickerValue(R.id.plmnumberwires));
		assertEquals("100", pickerValue(R.id.plmloadpct));
	}

	@Test
	public void computeWithTemperatureDeltaOutside30To250ShowsErrorAndStays() {
		openInput();
		toggle(R.id.swcondtemp);
		// The pickers step by 10, so the estimated temperature goes from 20 to 80; with the rating
		// at 100 that is a delta of 20, below 30.
		step(R.id.plmcondtempesttemp, 6);
		tap(R.id.btntogocompute);
		assertEquals("Error", shadowOf(dialog()).getTitle().toString());
		assertEquals("The temperature delta [20] is outside of the range of [30-250]", dialogMessage());
		assertTrue(topPage() instanceof b4xpage_input);
		// Eight steps down take the temperature to 0, and 20 steps up take the rating to 300, a
		// delta of 300, above 250.
		step(R.id.plmcondtempesttemp, -8);
		step(R.id.plmcondtempestrating, 20);
		tap(R.id.btntogocompute);
		assertEquals("The temperature delta [300] is outside of the range of [30-250]", dialogMessage());
		assertTrue(topPage() instanceof b4xpage_input);
	}

	@Test
	public void computeWithGoodInputsOpensOutputPage() {
		openInput();
		toggle(R.id.swcondtemp);
		// Five steps give 70 deg C, a delta of 30, the lowest value the check accepts.
		step(R.id.plmcondtempesttemp, 5);
		tap(R.id.btntogocompute);
		assertTrue(topPage() instanceof b4xpage_output);
		assertEquals("Back to Input Page", activity.getTitle().toString());
	}
}
