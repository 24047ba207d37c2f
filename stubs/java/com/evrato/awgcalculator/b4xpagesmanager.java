/*
 * Stand-in for the pages manager of the B4X library module B4XPages: pages by id, each created on
 * its first show in a root panel that fills the activity, a stack of shown pages for back and
 * action-bar home, and a title and menu items per page. It raises the B4XPage_ events on the pages.
 */
package com.evrato.awgcalculator;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class b4xpagesmanager {
	final Activity activity;
	private final ViewGroup container;
	final HashMap<String, Object> pages = new HashMap<>();
	final HashMap<Object, String> titles = new HashMap<>();
	final HashMap<Object, List<String>> menus = new HashMap<>();
	private final HashMap<Object, View> roots = new HashMap<>();
	private final ArrayList<Object> stack = new ArrayList<>();

	public b4xpagesmanager(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
		b4xpages.manager = this;
	}

	void showPage(Object page) {
		if (!roots.containsKey(page)) {
			FrameLayout root = new FrameLayout(activity);
			container.addView(root, new FrameLayout.LayoutParams(-1, -1));
			roots.put(page, root);
			_raiseevent(page, "B4XPage_Created", new Object[] {AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root)});
		}
		stack.remove(page);
		stack.add(page);
		appear();
	}

	private void appear() {
		Object page = _gettoppage();
		for (View root : roots.values()) root.setVisibility(root == roots.get(page) ? View.VISIBLE : View.GONE);
		activity.setTitle(titles.getOrDefault(page, ""));
		if (activity.getActionBar() != null) activity.getActionBar().setDisplayHomeAsUpEnabled(stack.size() > 1);
		activity.invalidateOptionsMenu();
		_raiseevent(page, "B4XPage_Appear", null);
	}

	public Object _gettoppage() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public void _raiseevent(Object page, String event, Object[] params) {
		((B4AClass.ImplB4AClass) page).ba.raiseEvent2(null, true, event, false, params);
	}

	/** Back closes the top page and shows the one below; on the root page it is left to the activity. */
	public boolean _activity_keypress(int keyCode) {
		if (keyCode != KeyEvent.KEYCODE_BACK || stack.size() < 2) return false;
		stack.remove(stack.size() - 1);
		appear();
		return true;
	}

	public void _activity_actionbarhomeclick() {
		_activity_keypress(KeyEvent.KEYCODE_BACK);
	}

	public void _activity_resume() {
		_raiseevent(_gettoppage(), "B4XPage_Foreground", null);
	}

	public void _activity_pause() {
		_raiseevent(_gettoppage(), "B4XPage_Background", null);
	}

	public void _mainform_resize(double width, double height) {
		_raiseevent(_gettoppage(), "B4XPage_Resize", new Object[] {width, height});
	}

	/** The top page's menu items; a click raises B4XPage_MenuClick with the item's title on the top page. */
	public void _createmenu(Object options) {
		Menu menu = (Menu) options;
		menu.clear();
		for (String title : menus.getOrDefault(_gettoppage(), List.of()))
			menu.add(title).setOnMenuItemClickListener(item -> {
				_raiseevent(_gettoppage(), "B4XPage_MenuClick", new Object[] {title});
				return true;
			});
	}
}
