/*
 * Stand-in for the B4X library module BCToast: a short message shown over a parent panel, its
 * centre at the given height, that goes after the given time.
 */
package com.evrato.awgcalculator;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctoast extends B4AClass.ImplB4AClass {
	public int _durationms = 2000;
	public int _verticalcenterpercentage = 80;
	private ViewGroup parent;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = ba;
		this.parent = (ViewGroup) parent.getObject();
		return "";
	}

	public String _show(String text) {
		TextView toast = new TextView(ba.context);
		toast.setText(text);
		toast.setTextColor(Color.WHITE);
		toast.setBackgroundColor(0xE0303030);
		toast.setPadding(24, 12, 24, 12);
		parent.addView(toast, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL));
		toast.post(() -> toast.setY(parent.getHeight() * _verticalcenterpercentage / 100f - toast.getHeight() / 2f));
		toast.postDelayed(() -> parent.removeView(toast), _durationms);
		return "";
	}
}
