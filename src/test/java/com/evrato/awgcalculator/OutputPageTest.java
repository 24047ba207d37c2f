/*
 * Runs the Output page's calculation end to end from Input settings at 28 V continuous. The
 * expected numbers follow the pattern in the comments: a factor k for each gauge, L1 = 1000 / (k *
 * current) and IMAX = 1000 / (k * length), where the gauge is the thinnest one whose k is below
 * 1000 / (length * current). When L2 or the derated IMAX falls short, a dialog asks whether to
 * recompute at a lower AWG: yes moves to the next thicker even gauge and no keeps the gauge.
 */
package com.evrato.awgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class OutputPageTest extends AppTestBase {
	/** Opens the Input page and picks the circuit length and current (28 V, continuous). */
	private void input(int length, int current) {
		tap(R.id.pnllogin);
		// The length and current pickers start at 1 and step by 1, so length - 1 steps reach the
		// length asked for.
		step(R.id.plmcktlength, length - 1);
		step(R.id.plmcktcurrent, current - 1);
	}

	private void compute() {
		tap(R.id.btntogocompute);
		assertTrue(topPage() instanceof b4xpage_output);
	}

	private boolean toastShows(String message) {
		// Searches only the direct children of the page root, so a toast nested deeper would not
		// be found.
		ViewGroup root = (ViewGroup) ((b4xpage_output) topPage())._root.getObject();
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof TextView && ((TextView) root.getChildAt(i)).getText().toString().equals(message))
				return true;
		return false;
	}

	@Test
	public void calculationWithoutPromptFillsThePanelsAndShowsTheFinalGauge() {
		input(10, 5);
		compute();
		assertNull(dialog());
		// 1000 / (10 ft * 5 A) = 20 > k(22) = 16.2; L1 = 1000 / (16.2 * 5); IMAX = 1000 / (16.2 * 10)
		String inputs = text(R.id.tvxinputsummary);
		// The input summary echoes the default wire temperature of 20 deg C.
		assertTrue(inputs, inputs.contains("Voltage\t\t\t\t28 volts\nCurrent Flow\t\t\tContinuous flow\nWire Length\t\t\t10 feet\nCurrent\t\t\t\t5 amp\nWire Temp\t\t\t20 deg C"));
		String outputs = text(R.id.tvxoutputsummary);
		// Values are shown with three decimals, and each label and its value are split by a
		// newline and ' ->\t'.
		assertTrue(outputs, outputs.contains("22 AWG\nL1 - Max len (std temp)\n ->\t12.346 feet\nI Max (std temp)\n ->\t6.173 amp\n"));
		assertTrue(outputs, outputs.contains("I Max (Derated)\n ->\t6.173 amp"));
		// The ** mark appears only for values past the tables.
		assertFalse(outputs, outputs.contains("**"));
		assertEquals("Final AWG\t\t\t\t22 AWG\nConductor Length\t\t10 feet\nL2 (Max len at T2)\t\t12.346 feet\n", text(R.id.tvxfinal));
		assertTrue(toastShows("Final AWG: 22"));
	}

	@Test
	public void whenNoEvenGaugeFitsGauge1IsTheThickest() {
		input(100, 60);
		compute();
		assertNull(dialog());
		// 1000 / (100 ft * 60 A) = 0.167 > k(1) = 0.15; L1 = 1000 / (0.15 * 60); IMAX = 1000 / (0.15 * 100)
		assertTrue(text(R.id.tvxoutputsummary).contains("1 AWG\nL1 - Max len (std temp)\n ->\t111.111 feet\nI Max (std temp)\n ->\t66.667 amp"));
		assertEquals("Final AWG\t\t\t\t1 AWG\nConductor Length\t\t100 feet\nL2 (Max len at T2)\t\t111.111 feet\n", text(R.id.tvxfinal));
		assertTrue(toastShows("Final AWG: 1"));
	}

	@Test
	public void promptAnsweredYesAtGauge1EndsOnGauge1() {
		input(100, 100);
		compute();
		// k(1) = 0.15 gives L1 = 1000 / (0.15 * 100) = 66.667 ft, short of the 100 ft asked for
		assertEquals("Wire Length exceeds L2. Recompute at lower AWG?", dialogMessage());
		// Gauge 1 is the thickest, so yes leaves it at 1.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(text(R.id.tvxfinal).startsWith("Final AWG\t\t\t\t1 AWG"));
		assertTrue(toastShows("Final AWG: 1"));
	}

	/** At 150 deg C, L2 = 12.346 * 254.5 / 384.5 = 8.17 ft, below the 10 ft asked for. */
	private void computeAtKnownTemperature150() {
		input(10, 5);
		// Thirteen steps of 10 from 20 give 150 deg C; 254.5 is 20 + 234.5 and 384.5 is 150 +
		// 234.5, so L2 scales L1 by (T1 + 234.5) / (T2 + 234.5).
		step(R.id.plmcondtempknown, 13);
		compute();
		assertEquals("Wire Length exceeds L2. Recompute at lower AWG?", dialogMessage());
	}

	@Test
	public void promptAnsweredYesMovesToTheNextThickerGauge() {
		computeAtKnownTemperature150();
		answer(AlertDialog.BUTTON_POSITIVE);
		// AWG 20: L1 = 1000 / (9.88 * 5) = 20.243, L2 = 20.243 * 254.5 / 384.5 = 13.399
		assertTrue(text(R.id.tvxfinal).startsWith("Final AWG\t\t\t\t20 AWG\nConductor Length\t\t10 feet\nL2 (Max len at T2)\t\t13.399 feet"));
		assertTrue(toastShows("Final AWG: 20"));
	}

	@Test
	public void promptAnsweredNoKeepsTheGauge() {
		computeAtKnownTemperature150();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(text(R.id.tvxfinal).startsWith("Final AWG\t\t\t\t22 AWG"));
		assertTrue(toastShows("Final AWG: 22"));
	}

	@Test
	public void currentPromptAnsweredYesMovesToTheNextThickerGauge() {
		input(10, 5);
		toggle(R.id.swderatebundle);
		// Three steps give 4 wires.
		step(R.id.plmnumberwires, 3);
		compute();
		// 4 wires at 100 % load: factor 0.692, so IMAX 6.173 * 0.692 = 4.27 A is below the 5 A asked for
		assertEquals("Circuit current exceeds derated IMAX. Recompute at lower AWG?", dialogMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(text(R.id.tvxoutputsummary).contains("Bundle Derate Factor\n ->\t0.692\n"));
		assertTrue(toastShows("Final AWG: 20"));
	}

	@Test
	public void estimatedTemperatureBranchFillsT2AndTheDeratedImax() {
		input(10, 5);
		toggle(R.id.swcondtemp);
		toggle(R.id.swderatealt);
		// Ten steps of 1000 take the altitude to 10000 ft.
		step(R.id.plmmaxalt, 10);
		compute();
		assertNull(dialog());
		// delta 100 - 20 = 80: IMAX(22) curve gives 12.601 A; altitude 10000 ft gives 0.946;
		// T2 = 20 + 80 * sqrt(5 / 11.921) = 71.811; L2 = 12.346 * 254.5 / (71.811 + 234.5) = 10.257
		String outputs = text(R.id.tvxoutputsummary);
		assertTrue(outputs, outputs.contains("Altitude Derate Factor\n ->\t0.946\n"));
		// With the temperature estimated, the known-temperature lines read Unknown and N/A while
		// the estimate lines carry the numbers.
		assertTrue(outputs, outputs.contains("Wire Temp (T2)\n ->\tUnknown\nI Max (Derated)\n ->\tN/A\n"));
		assertTrue(outputs, outputs.contains("I Max (Raw)\n ->\t12.601 amp\nI Max (Derated)\n ->\t11.921 amp\nEst Wire Temp (T2)\n ->\t71.811 deg C"));
		assertTrue(text(R.id.tvxfinal).endsWith("L2 (Max len at T2)\t\t10.257 feet\n"));
		assertTrue(text(R.id.tvxinputsummary).contains("Altitude\t\t\t\t10000 feet"));
	}

	@Test
	public void valuesPastTheTablesAreMarkedAndWarned() {
		input(1, 1);
		compute();
		// IMAX = 1000 / 16.2 = 61.728 A, past the 7 A that the table gives AWG 22
		String outputs = text(R.id.tvxoutputsummary);
		assertTrue(outputs, outputs.contains("L1 - Max len (std temp)\n ->\t61.728 feet\nI Max (std temp)\n ->\t61.728** amp"));
		assertTrue(outputs, outputs.endsWith(" ** Extrapolated value(s)\n"));

		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		tap(R.id.rbcktvolt_14v);
		tap(R.id.rbcktvolt_28v);
		((b4xpage_input) topPage())._plmcktlength._setselectedvalue(200);
		compute();
		// 1000 / (200 * 1) = 5 > k(16) = 4.81; L1 = 1000 / 4.81 = 207.900 ft, past the 200 ft table
		outputs = text(R.id.tvxoutputsummary);
		assertTrue(outputs, outputs.contains("16 AWG\nL1 - Max len (std temp)\n ->\t207.900** feet\nI Max (std temp)\n ->\t1.040 amp"));
		assertTrue(outputs, outputs.endsWith(" ** Extrapolated value(s)\n"));
		// Extrapolated values still lead to a shown final panel.
		assertEquals(View.VISIBLE, view(R.id.pnlfinal).getVisibility());
	}
}
