/*
 * Each test opens the Utilities page from the menu, taps one option to show its panel in place of
 * the blind panel, computes with its pickers, radio buttons and switch, and closes it. After
 * closing, the blind panel shows again and the result labels are empty. The expected results reuse
 * the gauge factors of the Output tests, and each extrapolation label appears only when a result
 * lies past the tables.
 */
package com.evrato.awgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;

public class UtilitiesPageTest extends AppTestBase {
	@Before
	public void openUtilities() {
		menuClick("Utilities");
	}

	private void open(int label, int panel) {
		tap(label);
		assertTrue(view(panel).isShown());
		assertEquals(View.GONE, view(R.id.pnlblind).getVisibility());
	}

	private void closeBackToBlind(int close, int panel, int... clearedLabels) {
		tap(close);
		assertEquals(View.GONE, view(panel).getVisibility());
		assertTrue(view(R.id.pnlblind).isShown());
		for (int label : clearedLabels) assertEquals("", text(label));
	}

	@Test
	public void maximumWireLength() {
		open(R.id.btnlblmaxwirelen, R.id.pnlmaxwirelen);
		// AWG starts at 22 and steps by 2, so one step down gives 20; four steps raise the current
		// from 1 to 5.
		step(R.id.plmawg, -1);
		step(R.id.plmcurrent, 4);
		tap(R.id.rbmwl_115v);
		toggle(R.id.swflow);
		assertEquals("Intermittent", text(R.id.lblflowselected));
		tap(R.id.btnmaxwirelen_compute);
		// AWG 20, 5 A: 1000 / (9.88 * 5) = 20.243 ft at 28 V; 115 V gives 4 times that, intermittent 2 times
		assertEquals(161.943, Double.parseDouble(text(R.id.lblwirelenresult)), 0.001);
		assertEquals(View.GONE, view(R.id.lblextrapl1).getVisibility());
		// Nine more steps of 2 reach AWG 2, and the current goes back to 1.
		step(R.id.plmawg, -9);
		step(R.id.plmcurrent, -4);
		tap(R.id.btnmaxwirelen_compute);
		// AWG 2, 1 A: 1000 / 0.183 = 5464 ft, past the 200 ft table
		assertTrue(view(R.id.lblextrapl1).isShown());
		closeBackToBlind(R.id.btnmaxwirelen_close, R.id.pnlmaxwirelen, R.id.lblwirelenresult);
		assertEquals(View.GONE, view(R.id.lblextrapl1).getVisibility());
	}

	@Test
	public void maximumCircuitCurrent() {
		open(R.id.btnlblmaxcktcurrent, R.id.pnlmaxcktcurrent);
		tap(R.id.btnmaxcktcurrent_compute);
		// AWG 22, 1 ft: 1000 / 16.2 = 61.728 A, past the 7 A table
		assertEquals(61.728, Double.parseDouble(text(R.id.lblmaxcktcurrentresult)), 0.001);
		assertTrue(view(R.id.lblextrapimax).isShown());
		step(R.id.plmawg_mcc, -1);
		// Nine steps take the length from 1 to 10 ft.
		step(R.id.plmlength_mcc, 9);
		tap(R.id.rbmcc_14v);
		tap(R.id.btnmaxcktcurrent_compute);
		// AWG 20, 10 ft: 1000 / 98.8 = 10.121 A at 28 V, past the 10 A table; half that at 14 V
		assertEquals(5.061, Double.parseDouble(text(R.id.lblmaxcktcurrentresult)), 0.001);
		assertTrue(view(R.id.lblextrapimax).isShown());
		step(R.id.plmlength_mcc, 1);
		tap(R.id.btnmaxcktcurrent_compute);
		// AWG 20, 11 ft: 9.201 A
		assertEquals(4.601, Double.parseDouble(text(R.id.lblmaxcktcurrentresult)), 0.001);
		assertEquals(View.GONE, view(R.id.lblextrapimax).getVisibility());
		toggle(R.id.swflow_mcc);
		assertEquals("Intermittent", text(R.id.lblflowselected_mcc));
		closeBackToBlind(R.id.btnmaxcktcurrent_close, R.id.pnlmaxcktcurrent, R.id.lblmaxcktcurrentresult);
	}

	@Test
	public void deratingFactors() {
		open(R.id.btnlblderationfactors, R.id.pnlderationfactors);
		tap(R.id.btncomputederationfactors);
		// With one wire and an altitude of 0, both factors are 1, shown without decimals.
		assertEquals("1", text(R.id.lblderatebundleresult));
		assertEquals("1", text(R.id.lblderatealtituderesult));
		step(R.id.plmwirecount_df, 3);
		// The load goes from 100 to 50 in steps of 5, and the altitude goes to 10000 ft in steps
		// of 1000.
		step(R.id.plmloadpct_df, -10);
		step(R.id.plmaltitude_df, 10);
		tap(R.id.btncomputederationfactors);
		// 4 wires at 50 %: halfway between the 40 % and 60 % curves, (0.809 + 0.767) / 2
		assertEquals("0.788", text(R.id.lblderatebundleresult));
		assertEquals("0.946", text(R.id.lblderatealtituderesult));
		closeBackToBlind(R.id.btnderationfactors_close, R.id.pnlderationfactors, R.id.lblderatebundleresult,
				R.id.lblderatealtituderesult);
	}

	@Test
	public void imaxAtElevatedTemperature() {
		open(R.id.btnlblimax, R.id.pnlimaxelevated);
		tap(R.id.btncomputeimax);
		// The delta starts at 0, below 30, so no result is written.
		assertEquals("Temperature delta [0] outside of the range of [30-250]", dialogMessage());
		assertEquals("", text(R.id.lblimaxresult));
		dialog().dismiss();
		// Sixty steps of 5 raise the delta to 300, above 250.
		step(R.id.plmcondrating_imax, 60);
		tap(R.id.btncomputeimax);
		assertEquals("Temperature delta [300] outside of the range of [30-250]", dialogMessage());
		assertEquals("", text(R.id.lblimaxresult));
		dialog().dismiss();
		// Forty-four steps back leave a delta of 80, inside the range.
		step(R.id.plmcondrating_imax, -44);
		tap(R.id.btncomputeimax);
		// AWG 22 curve at a delta of 80 deg C
		assertEquals("12.601", text(R.id.lblimaxresult));
		closeBackToBlind(R.id.btncloseimax, R.id.pnlimaxelevated, R.id.lblimaxresult);
	}
}
