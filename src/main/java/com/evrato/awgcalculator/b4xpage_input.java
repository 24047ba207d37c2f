/*
 * A data-entry page for a wire sizing calculation, which collects circuit, temperature and
 * derating values before showing the "Output" page. When created, the page loads its layout, sets
 * its title and centres its controls. Each time it appears, it resets every picker range and value
 * and turns all three switches off. Voltage and flow radio buttons together set `_wirelengthmax`,
 * which bounds the circuit length picker, while each switch decides which pickers are editable.
 * The pickers' change handlers put a value back whenever the switch that governs it has that
 * picker disabled.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.HashMap;

/**
 * A page object that the `B4XPages` framework drives through `_initialize`, `B4XPage_Created` and
 * `B4XPage_Appear`. Its fields hold the views and custom controls that the layout and the event
 * subs share.
 */
public class b4xpage_input extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public int _devicewidth = 0;
public int _deviceheight = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktvolt_14v = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktvolt_28v = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktvolt_115v = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktvolt_200v = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktflow_inter = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcktflow_cont = null;
public com.evrato.awgcalculator.b4xplusminus _plmcktlength = null;
public com.evrato.awgcalculator.b4xplusminus _plmcktcurrent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcktlencur = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcktflow = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcktvolt = null;
/**
 * Upper bound of the circuit length picker. It starts at 200, the same value the 28 V case gives
 * under continuous flow.
 */
public int _wirelengthmax = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlinputs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntogocompute = null;
/**
 * When off, the known-temperature pickers are active and the estimate pickers are greyed and held
 * at 20 and 100. When on, it is the other way round.
 */
public com.evrato.awgcalculator.b4xswitch _swcondtemp = null;
public com.evrato.awgcalculator.b4xswitch _swderatealt = null;
public com.evrato.awgcalculator.b4xswitch _swderatebundle = null;
public com.evrato.awgcalculator.b4xplusminus _plmcondtempestrating = null;
public com.evrato.awgcalculator.b4xplusminus _plmcondtempesttemp = null;
public com.evrato.awgcalculator.b4xplusminus _plmcondtempknown = null;
public com.evrato.awgcalculator.b4xplusminus _plmmaxalt = null;
public com.evrato.awgcalculator.b4xplusminus _plmloadpct = null;
public com.evrato.awgcalculator.b4xplusminus _plmnumberwires = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcondtempparameters = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlderatefactorparameters = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcondtempestimate = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcondtempknown = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlderatealtitude = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlderatebundle = null;
public b4a.example.dateutils _dateutils = null;
public com.evrato.awgcalculator.main _main = null;
public com.evrato.awgcalculator.starter _starter = null;
public com.evrato.awgcalculator.AwgFactorCalculator _awgfactorcalculator = null;
public com.evrato.awgcalculator.b4xpages _b4xpages = null;
public com.evrato.awgcalculator.b4xcollections _b4xcollections = null;
public com.evrato.awgcalculator.xuiviewsutils _xuiviewsutils = null;
public com.evrato.awgcalculator.httputils2service _httputils2service = null;
/**
 * Runs each time the page is shown, so values entered on an earlier visit do not carry over.
 */
public String  _b4xpage_appear() throws Exception{
_loadtempplmvalues();
_swcondtemp._setvalue(anywheresoftware.b4a.keywords.Common.False);
_swderatealt._setvalue(anywheresoftware.b4a.keywords.Common.False);
_swderatebundle._setvalue(anywheresoftware.b4a.keywords.Common.False);
// apply the panel colours and defaults for the switched-off state
_swcondtemp_valuechanged(anywheresoftware.b4a.keywords.Common.False);
_swderatealt_valuechanged(anywheresoftware.b4a.keywords.Common.False);
_swderatebundle_valuechanged(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once, when the page is first created. `_root` must be set before `LoadLayout` can attach
 * the views to it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("InputsLayout",ba);
_b4xpages._settitle(ba,this,"Back to Home Page");
_pg_resize();
return "";
}
/**
 * Reads the estimate pickers whatever the switch state. With the switch off they are held at
 * rating 100 and temperature 20, so the delta is 80 and the check passes.
 */
public String  _btntogocompute_click() throws Exception{
float _tempdelta = 0f;
_tempdelta = 0f;
// With both pickers on steps of 10 from 0 to 300, the delta lies between -300 and 300. For
// example, rating 100 and temperature 80 give 20, which fails. Rating 300 and temperature 0 give
// 300, which also fails.
_tempdelta = (float) (anywheresoftware.b4a.BA.ObjectToNumber(_plmcondtempestrating._getselectedvalue())-anywheresoftware.b4a.BA.ObjectToNumber(_plmcondtempesttemp._getselectedvalue()));
// A delta outside 30 to 250 shows the message and stays on this page.
if (_tempdelta<30 || _tempdelta>250) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The temperature delta ["+anywheresoftware.b4a.BA.NumberToString(_tempdelta)+"] is outside of the range of [30-250]"),BA.ObjectToCharSequence("Error"),ba);
if (true) return "";
 };
// This line is reached only when the delta lies within 30 to 250 inclusive.
_b4xpages._showpage(ba,"Output");
return "";
}
/**
 * Runs from `innerInitialize` before any other sub, so every wrapper field exists before
 * `LoadLayout` or an event touches it.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_devicewidth = 0;
_deviceheight = 0;
_rbcktvolt_14v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbcktvolt_28v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbcktvolt_115v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbcktvolt_200v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbcktflow_inter = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbcktflow_cont = new anywheresoftware.b4a.objects.B4XViewWrapper();
_plmcktlength = new com.evrato.awgcalculator.b4xplusminus();
_plmcktcurrent = new com.evrato.awgcalculator.b4xplusminus();
_pnlcktlencur = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcktflow = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcktvolt = new anywheresoftware.b4a.objects.PanelWrapper();
_wirelengthmax = (int) (200);
_pnlinputs = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btntogocompute = new anywheresoftware.b4a.objects.ButtonWrapper();
_swcondtemp = new com.evrato.awgcalculator.b4xswitch();
_swderatealt = new com.evrato.awgcalculator.b4xswitch();
_swderatebundle = new com.evrato.awgcalculator.b4xswitch();
_plmcondtempestrating = new com.evrato.awgcalculator.b4xplusminus();
_plmcondtempesttemp = new com.evrato.awgcalculator.b4xplusminus();
_plmcondtempknown = new com.evrato.awgcalculator.b4xplusminus();
_plmmaxalt = new com.evrato.awgcalculator.b4xplusminus();
_plmloadpct = new com.evrato.awgcalculator.b4xplusminus();
_plmnumberwires = new com.evrato.awgcalculator.b4xplusminus();
_pnlcondtempparameters = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlderatefactorparameters = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btntogocompute = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlcondtempestimate = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcondtempknown = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlderatealtitude = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlderatebundle = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Sets each picker as minimum, maximum and step. Several of these values are overwritten straight
 * afterwards by the switch handlers that `_b4xpage_appear` calls.
 */
public String  _loadtempplmvalues() throws Exception{
// Every appearance resets the circuit length to 1, in the range that _wirelengthmax holds.
_plmcktcurrent._setnumericrange((double) (1),(double) (500),(double) (1));
_plmcktcurrent._setselectedvalue((Object)(1));
_plmcktlength._setnumericrange((double) (1),(double) (_wirelengthmax),(double) (1));
_plmcktlength._setselectedvalue((Object)(1));
// The known-temperature range starts at 20, while the estimate ranges start at 0. Both step by 10
// up to 300.
_plmcondtempknown._setnumericrange((double) (20),(double) (300),(double) (10));
_plmcondtempknown._setselectedvalue((Object)(20));
_plmcondtempesttemp._setnumericrange((double) (0),(double) (300),(double) (10));
_plmcondtempesttemp._setselectedvalue((Object)(0));
_plmcondtempestrating._setnumericrange((double) (0),(double) (300),(double) (10));
_plmcondtempestrating._setselectedvalue((Object)(0));
_plmmaxalt._setnumericrange((double) (0),(double) (100000),(double) (1000));
_plmmaxalt._setselectedvalue((Object)(0));
// Bundle size runs from 1 to 41 wires, and the load runs from 5 to 100 percent in steps of 5.
_plmnumberwires._setnumericrange((double) (1),(double) (41),(double) (1));
_plmnumberwires._setselectedvalue((Object)(1));
_plmloadpct._setnumericrange((double) (5),(double) (100),(double) (5));
_plmloadpct._setselectedvalue((Object)(100));
return "";
}
/**
 * Uses the device layout size instead of `_root`'s size. The panel and button must already hold
 * their layout sizes.
 */
public String  _pg_resize() throws Exception{
_deviceheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height;
_devicewidth = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width;
// centre the inputs panel and place the compute button right below it
_pnlinputs.setTop((int) ((_deviceheight-_pnlinputs.getHeight()-_btntogocompute.getHeight()*3)/(double)2));
_pnlinputs.setLeft((int) ((_devicewidth-_pnlinputs.getWidth())/(double)2));
// Centres the button on the width less 4 dip.
_btntogocompute.setLeft((int) ((_devicewidth-_btntogocompute.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))/(double)2));
_btntogocompute.setTop((int) (_pnlinputs.getTop()+_pnlinputs.getHeight()));
return "";
}
/**
 * This handler and the five below it keep disabled pickers fixed. If the user changes a picker
 * while its switch has it disabled, the value goes back to the default that the switch handler
 * set.
 */
public String  _plmcondtempestrating_valuechanged(Object _value) throws Exception{
if (_swcondtemp._getvalue()==anywheresoftware.b4a.keywords.Common.False) { 
_plmcondtempestrating._setselectedvalue((Object)(100));
 };
return "";
}
public String  _plmcondtempesttemp_valuechanged(Object _value) throws Exception{
if (_swcondtemp._getvalue()==anywheresoftware.b4a.keywords.Common.False) { 
_plmcondtempesttemp._setselectedvalue((Object)(20));
 };
return "";
}
/**
 * This is the reverse of the two estimate handlers: the known temperature is held only while the
 * switch is on.
 */
public String  _plmcondtempknown_valuechanged(Object _value) throws Exception{
if (_swcondtemp._getvalue()==anywheresoftware.b4a.keywords.Common.True) { 
_plmcondtempknown._setselectedvalue((Object)(20));
 };
return "";
}
public String  _plmloadpct_valuechanged(Object _value) throws Exception{
if (_swderatebundle._getvalue()==anywheresoftware.b4a.keywords.Common.False) { 
_plmloadpct._setselectedvalue((Object)(100));
 };
return "";
}
public String  _plmmaxalt_valuechanged(Object _value) throws Exception{
if (_swderatealt._getvalue()==anywheresoftware.b4a.keywords.Common.False) { 
_plmmaxalt._setselectedvalue((Object)(0));
 };
return "";
}
public String  _plmnumberwires_valuechanged(Object _value) throws Exception{
if (_swderatebundle._getvalue()==anywheresoftware.b4a.keywords.Common.False) { 
_plmnumberwires._setselectedvalue((Object)(1));
 };
return "";
}
/**
 * Scales the current maximum instead of recomputing it from the voltage. It therefore relies on
 * the flow buttons raising this event only on a real change between them.
 */
public String  _rbcktflow_checkedchange(boolean _checked) throws Exception{
int _currentsetting = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
// the button that is unchecked raises this event too; only the checked one sets the range
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_currentsetting = 0;
// Saved before the range changes, so the user's length is offered again under the new bound.
_currentsetting = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_plmcktlength._getselectedvalue()));
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rb,(android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// continuous flow halves the maximum wire length, intermittent flow doubles it
switch (BA.switchObjectToInt(_rb.getTag(),"Cont","Inter")) {
case 0: 
// Integer result. For example, 800 for 115 V intermittent becomes 1600 and then back to 800 when
// switched to continuous.
_wirelengthmax = (int) ((double)(_wirelengthmax)/(double)2);
 break;
case 1: 
_wirelengthmax = _wirelengthmax*2;
 break;
}
;
// The range is rebuilt on every change so the picker can never go past the bound for the current
// voltage and flow.
_plmcktlength._setnumericrange((double) (1),(double) (_wirelengthmax),(double) (1));
_plmcktlength._setselectedvalue((Object)(_currentsetting));
return "";
}
/**
 * Recomputes the maximum from scratch. The four base values match continuous flow and are doubled
 * if intermittent flow is checked.
 */
public String  _rbcktvolt_checkedchange(boolean _checked) throws Exception{
int _currentsetting = 0;
int _ivoltage = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
// the button that is unchecked raises this event too; only the checked one sets the range
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_currentsetting = 0;
_ivoltage = 0;
_currentsetting = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_plmcktlength._getselectedvalue()));
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rb,(android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// the radio button's tag holds the circuit voltage
_ivoltage = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_rb.getTag()));
// A tag other than 14, 28, 115 or 200 matches no case and keeps the previous `_wirelengthmax`.
switch (BA.switchObjectToInt(_ivoltage,(int) (14),(int) (28),(int) (115),(int) (200))) {
case 0: 
_wirelengthmax = (int) (100);
 break;
case 1: 
_wirelengthmax = (int) (200);
 break;
case 2: 
_wirelengthmax = (int) (800);
 break;
case 3: 
_wirelengthmax = (int) (1400);
 break;
}
;
// For example, 115 V gives 800, and intermittent flow makes it 1600. The length picker then allows
// 1 to 1600.
if (_rbcktflow_inter.getChecked()) { 
_wirelengthmax = _wirelengthmax*2;};
_plmcktlength._setnumericrange((double) (1),(double) (_wirelengthmax),(double) (1));
_plmcktlength._setselectedvalue((Object)(_currentsetting));
return "";
}
/**
 * Shades the inactive group light grey and clears the active group's colour. It also resets the
 * disabled group's pickers, so that the `valuechanged` guards above start from these defaults.
 */
public String  _swcondtemp_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
// Alpha 0 makes the panel fully transparent, so the layout's background shows through.
_pnlcondtempknown.setColor(_xui.Color_ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
_pnlcondtempestimate.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_plmcondtempesttemp._setselectedvalue((Object)(20));
_plmcondtempestrating._setselectedvalue((Object)(100));
 }else {
_pnlcondtempknown.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_pnlcondtempestimate.setColor(_xui.Color_ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
_plmcondtempknown._setselectedvalue((Object)(20));
 };
return "";
}
/**
 * When turned off, the altitude picker is greyed and set to 0. When turned on, only the grey is
 * removed, and the picker keeps 0 until the user changes it.
 */
public String  _swderatealt_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
_pnlderatealtitude.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_plmmaxalt._setselectedvalue((Object)(0));
 }else {
_pnlderatealtitude.setColor(_xui.Color_ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
 };
return "";
}
/**
 * When turned off, the bundle derating is neutralised: one wire at 100 percent load.
 */
public String  _swderatebundle_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
_pnlderatebundle.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_plmnumberwires._setselectedvalue((Object)(1));
_plmloadpct._setselectedvalue((Object)(100));
 }else {
_pnlderatebundle.setColor(_xui.Color_ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
 };
return "";
}

/**
 * A map of sub names to methods, shared by every instance and filled on the first call to
 * `innerInitialize`.
 */
private static HashMap<String,java.lang.reflect.Method> htSubs;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	// only B4XPage_Created is dispatched directly
	if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
		return _b4xpage_created((B4XViewWrapper) args[0]);
	}
	return BA.SubDelegator.SubNotFound;
}
/**
 * Creates this page's `BA` only once per instance, so calling `_initialize` again does not replace
 * it.
 */
private void innerInitialize(BA _ba) throws Exception {
	if (ba == null) {
		ba = new BA(_ba, this, htSubs, "com.evrato.awgcalculator.b4xpage_input");
		// Only the first instance scans the class for subs. Later instances pass the cached map
		// into the `BA` constructor.
		if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
		
	}
	// Either branch runs the class globals, so every field is created and `_wirelengthmax` is
	// reset to 200 on each initialize.
	if (BA.isShellModeRuntimeCheck(ba)) {
		this.getClass().getMethod("_class_globals", com.evrato.awgcalculator.b4xpage_input.class).invoke(this, new Object[] {null});
	} else
		ba.raiseEvent2(null, true, "class_globals", false);
	
}

/**
 * Returns the same object so a caller can initialize and keep the page in one expression.
 */
public Object _initialize(BA _ba) throws Exception {
	innerInitialize(_ba);
	return this;
}
}
