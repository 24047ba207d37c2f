/*
 * Each test gets a freshly set-up main activity. The helpers find views by resource id, and after
 * each tap or menu click they drain the main looper so that posted work and page changes finish
 * before the assertions. The picker helpers expect a b4xplusminus view whose first child is a row
 * of minus button, value label and plus button, and toggle clicks the first child of the given
 * view.
 */
package com.evrato.awgcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app's main activity and works it the way a user does: taps, menu clicks, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected main activity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Object topPage() {
		return b4xpages._getmanager(null)._gettoppage();
	}

	protected RoboMenu menu() {
		RoboMenu menu = new RoboMenu(activity);
		// Fills a new RoboMenu on every call through the activity's own onCreateOptionsMenu, so it
		// holds whatever the delegator adds for the current page.
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	protected void menuClick(String title) {
		menu().findMenuItem(title).click();
		idle();
	}

	protected <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	protected void tap(int id) {
		view(id).performClick();
		idle();
	}

	/** Taps the + (or, with a negative count, the -) button of a b4xplusminus picker. */
	protected void step(int id, int times) {
		ViewGroup row = (ViewGroup) ((ViewGroup) view(id)).getChildAt(0);
		// Index 2 is + and index 0 is -: a count of 3 clicks + three times, -2 clicks - twice, and
		// 0 clicks nothing.
		for (int i = 0; i < Math.abs(times); i++) row.getChildAt(times > 0 ? 2 : 0).performClick();
		idle();
	}

	protected String pickerValue(int id) {
		return ((TextView) ((ViewGroup) ((ViewGroup) view(id)).getChildAt(0)).getChildAt(1)).getText().toString();
	}

	protected void toggle(int id) {
		((ViewGroup) view(id)).getChildAt(0).performClick();
		idle();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String dialogMessage() {
		return shadowOf(dialog()).getMessage().toString();
	}

	protected static void answer(int button) {
		dialog().getButton(button).performClick();
		idle();
	}
}
