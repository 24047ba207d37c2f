/*
 * onCreate must keep its order: the application context and a BA whose target is this activity
 * come first, then the content frame and the pages manager, then the main page is initialised,
 * added and shown, and only then is the delegator made, so every other callback relies on onCreate
 * having run. Module subs are called through run, which turns their checked exceptions into
 * unchecked ones.
 */
package com.evrato.awgcalculator;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import java.util.concurrent.Callable;

/**
 * The main activity: it runs the code modules' process globals once, shows B4XMainPage through the
 * pages manager and hands its events to the pages through b4xpagesdelegator.
 */
public class main extends Activity {
	/**
	 * Static, so it outlives a re-created activity and the process globals run once per process,
	 * not once per activity.
	 */
	private static boolean processGlobalsDone;
	private b4xpagesdelegator delegator;

	private static <T> T run(Callable<T> sub) {
		try {
			return sub.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!processGlobalsDone) {
			run(AwgFactorCalculator::_process_globals);
			processGlobalsDone = true;
		}
		// Set before any page code runs, since Common.DipToCurrent reads this context to scale
		// sizes.
		BA.applicationContext = getApplicationContext();
		BA ba = new BA(null, this, null, "com.evrato.awgcalculator.main");
		FrameLayout content = new FrameLayout(this);
		setContentView(content);
		new b4xpagesmanager(this, content);
		b4xmainpage mainPage = new b4xmainpage();
		run(() -> mainPage._initialize(ba));
		b4xpages._addpage(ba, "MainPage", mainPage);
		b4xpages._showpage(ba, "MainPage");
		delegator = new b4xpagesdelegator();
		run(() -> delegator._initialize(ba));
	}

	@Override
	protected void onResume() {
		super.onResume();
		run(delegator::_activity_resume);
	}

	@Override
	protected void onPause() {
		super.onPause();
		run(delegator::_activity_pause);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegator decides first, and only when it returns false does Android's default key
		// handling run.
		return run(() -> delegator._activity_keypress(keyCode)) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		run(() -> delegator._create_menu(menu));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
		run(delegator::_activity_actionbarhomeclick);
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
			String permission = permissions[i];
			run(() -> delegator._activity_permissionresult(permission, granted));
		}
	}
}
