/*
 * Stand-in for the B4X library module B4XSwitch: an on/off switch on the layout's base view. A
 * user's toggle raises ValueChanged(value); _setvalue raises nothing.
 */
package com.evrato.awgcalculator;

import android.view.ViewGroup;
import android.widget.Switch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xswitch extends B4AClass.ImplB4AClass {
	private String eventName;
	private Switch toggle;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base) {
		toggle = new Switch(ba.context);
		toggle.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_valuechanged", toggle.isChecked()));
		((ViewGroup) base).addView(toggle, new ViewGroup.LayoutParams(-1, -1));
		return "";
	}

	public String _setvalue(boolean value) {
		toggle.setChecked(value);
		return "";
	}

	public boolean _getvalue() {
		return toggle.isChecked();
	}
}
