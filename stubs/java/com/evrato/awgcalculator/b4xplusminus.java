/*
 * Stand-in for the B4X library module B4XPlusMinus: a number picker with - and + buttons around
 * the selected value, on the layout's base view. A user's tap steps within the range and raises
 * ValueChanged(value); the setters raise nothing.
 */
package com.evrato.awgcalculator;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xplusminus extends B4AClass.ImplB4AClass {
	private String eventName;
	private double start;
	private double end;
	private double step = 1;
	private double value;
	private TextView label;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base) {
		LinearLayout row = new LinearLayout(ba.context);
		label = new TextView(ba.context);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(0xFF202020);
		row.addView(button("-", -1), new LinearLayout.LayoutParams(0, -1, 1));
		row.addView(label, new LinearLayout.LayoutParams(0, -1, 2));
		row.addView(button("+", 1), new LinearLayout.LayoutParams(0, -1, 1));
		((ViewGroup) base).addView(row, new ViewGroup.LayoutParams(-1, -1));
		return "";
	}

	private TextView button(String text, int direction) {
		TextView button = new TextView(ba.context);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(0xFF0D47A1);
		button.setBackgroundColor(0xFFBBDEFB);
		button.setOnClickListener(v -> {
			double before = value;
			_setselectedvalue(value + direction * step);
			if (value != before) ba.raiseEvent(this, eventName + "_valuechanged", _getselectedvalue());
		});
		return button;
	}

	public String _setnumericrange(double start, double end, double step) {
		this.start = start;
		this.end = start + Math.floor((end - start) / step) * step;
		this.step = step;
		return _setselectedvalue(value);
	}

	/** A value off the range or between its steps goes to the nearest one in it. */
	public String _setselectedvalue(Object selected) {
		double steps = Math.round((BA.ObjectToNumber(selected) - start) / step);
		value = Math.max(start, Math.min(end, start + steps * step));
		label.setText(BA.NumberToString(value));
		return "";
	}

	public Object _getselectedvalue() {
		return value;
	}
}
