/*
 * Stand-in for the B4X library module B4XPages: the static calls that the pages make, handed to
 * the one pages manager.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.BA;

public class b4xpages {
	static b4xpagesmanager manager;

	public static b4xpagesmanager _getmanager(BA ba) {
		return manager;
	}

	public static void _addpage(BA ba, String id, Object page) {
		manager.pages.put(id, page);
	}

	public static Object _getpage(BA ba, String id) {
		return manager.pages.get(id);
	}

	public static void _showpage(BA ba, String id) {
		manager.showPage(manager.pages.get(id));
	}

	public static void _settitle(BA ba, Object page, String title) {
		manager.titles.put(page, title);
		if (page == manager._gettoppage()) manager.activity.setTitle(title);
	}

	public static void _addmenuitem(BA ba, Object page, String title) {
		manager.menus.computeIfAbsent(page, p -> new java.util.ArrayList<>()).add(title);
	}
}
