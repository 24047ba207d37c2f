/*
 * A page that holds four calculators, for maximum current at an elevated temperature, maximum
 * circuit current, maximum wire length and deration factors, each on its own panel that is opened
 * from a label. Opening a panel hides _pnlblind, and closing it shows _pnlblind again, resets
 * every picker through _loadtempplmvalues and clears that panel's results. Compute clicks read the
 * picker values, call static helpers on AwgFactorCalculator or the two _computestandard methods,
 * and write the results into labels. The two extrapolation flags are shared fields that a click
 * clears, a compute method may set, and the click then reads to show or hide a warning label.
 * B4XPages calls _b4xpage_created and then _b4xpage_appear, so the layout is loaded before the
 * pickers are given their ranges.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpage_utilities extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static map from sub name to Method, shared by all instances and filled once by the first
	 * instance to initialize.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
	/**
	 * Device layout size, refreshed by _pg_resize and used only there.
	 */
	public int _devicewidth;
	public int _deviceheight;
	public anywheresoftware.b4a.objects.LabelWrapper _btnlblimax;
	public anywheresoftware.b4a.objects.LabelWrapper _btnlblmaxcktcurrent;
	public anywheresoftware.b4a.objects.LabelWrapper _btnlblmaxwirelen;
	public anywheresoftware.b4a.objects.PanelWrapper _pnloptions;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlframe;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmaxwirelen;
	public com.evrato.awgcalculator.b4xplusminus _plmawg;
	public com.evrato.awgcalculator.b4xplusminus _plmcurrent;
	public anywheresoftware.b4a.objects.LabelWrapper _lblflowselected;
	/**
	 * Set to true when the computed current exceeds the _imax entry for the gauge. It is cleared
	 * by the compute and close clicks and drives the visibility of _lblextrapimax.
	 */
	public boolean _extrapolateflag_imax;
	/**
	 * Set to true when a length passes 200. It is cleared by the wire-length clicks and drives the
	 * visibility of _lblextrapl1.
	 */
	public boolean _extrapolateflag_l1;
	public anywheresoftware.b4a.objects.LabelWrapper _lblwirelenresult;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnmaxwirelen_close;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnmaxwirelen_compute;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnmaxcktcurrent_close;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnmaxcktcurrent_compute;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmaxcktcurrent;
	public anywheresoftware.b4a.objects.LabelWrapper _lblmaxcktcurrentresult;
	public com.evrato.awgcalculator.b4xplusminus _plmawg_mcc;
	public com.evrato.awgcalculator.b4xplusminus _plmlength_mcc;
	public anywheresoftware.b4a.objects.LabelWrapper _lblflowselected_mcc;
	public anywheresoftware.b4a.objects.LabelWrapper _lblextrapimax;
	public anywheresoftware.b4a.objects.LabelWrapper _lblextrapl1;
	public anywheresoftware.b4a.objects.LabelWrapper _btnlblderationfactors;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlderationfactors;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncomputederationfactors;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnderationfactors_close;
	public anywheresoftware.b4a.objects.LabelWrapper _lblderatealtituderesult;
	public anywheresoftware.b4a.objects.LabelWrapper _lblderatebundleresult;
	public com.evrato.awgcalculator.b4xplusminus _plmaltitude_df;
	public com.evrato.awgcalculator.b4xplusminus _plmloadpct_df;
	public com.evrato.awgcalculator.b4xplusminus _plmwirecount_df;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncloseimax;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncomputeimax;
	public anywheresoftware.b4a.objects.LabelWrapper _lblimaxresult;
	public com.evrato.awgcalculator.b4xplusminus _plmambienttemp_imax;
	public com.evrato.awgcalculator.b4xplusminus _plmawg_imax;
	public com.evrato.awgcalculator.b4xplusminus _plmcondrating_imax;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlimaxelevated;
	/**
	 * Shown whenever no calculator panel is open. Each open handler hides it and each close
	 * handler shows it again.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _pnlblind;
	public com.evrato.awgcalculator.b4xswitch _swflow_mcc;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmcc_14v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmcc_28v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmcc_115v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmcc_200v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmwl_14v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmwl_28v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmwl_115v;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbmwl_200v;
	public com.evrato.awgcalculator.b4xswitch _swflow;
	public b4a.example.dateutils _dateutils;
	public com.evrato.awgcalculator.main _main;
	public com.evrato.awgcalculator.starter _starter;
	public com.evrato.awgcalculator.AwgFactorCalculator _awgfactorcalculator;
	public com.evrato.awgcalculator.b4xpages _b4xpages;
	public com.evrato.awgcalculator.b4xcollections _b4xcollections;
	public com.evrato.awgcalculator.xuiviewsutils _xuiviewsutils;
	public com.evrato.awgcalculator.httputils2service _httputils2service;
/**
 * Creates the BA only on the first call, but runs class_globals on every call, so calling it again
 * replaces each view wrapper with a new one.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.evrato.awgcalculator.b4xpage_utilities");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 // in shell mode Class_Globals is called through reflection
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4xpage_utilities.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Rejects a rating-minus-ambient difference outside 30 to 250 with an async message and returns
 * without touching the result label. Both pickers start at 0, so an unchanged form always fails this
 * check.
 */
public String  _btncomputeimax_click() throws Exception{
// Worked example: a rating of 150 and an ambient of 25 give 125, which passes the range check
// below.
float _temperaturediff = (float) (BA.ObjectToNumber(_plmcondrating_imax._getselectedvalue())-BA.ObjectToNumber(_plmambienttemp_imax._getselectedvalue()));
if (_temperaturediff<30 || _temperaturediff>250) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Temperature delta ["+BA.NumberToString(_temperaturediff)+"] outside of the range of [30-250]"),BA.ObjectToCharSequence("Error"),ba);
return "";
 };
// Loads the coefficients for the picked gauge before _xreturny is evaluated at the temperature
// difference, so every click uses the gauge picked at that moment.
AwgFactorCalculator._loadimaxcoefficients(ba,(int)(BA.ObjectToNumber(_plmawg_imax._getselectedvalue())));
float _computedcurrent = (float) (AwgFactorCalculator._xreturny(ba,_temperaturediff));
// At least one integer digit and at most three fraction digits, so 12.34567 is shown as 12.346.
_lblimaxresult.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_computedcurrent,(int) (1),(int) (3))));
return "";
}
public String  _btncloseimax_click() throws Exception{
_pnlimaxelevated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Resetting the pickers here means the panel opens with the defaults next time, not with the last
// inputs.
_loadtempplmvalues();
_lblimaxresult.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _btncomputederationfactors_click() throws Exception{
// The wire count (1 to 41) is passed as an int and the load percent (5 to 100) as a float. Both
// results go into the labels as returned, with no NumberFormat step.
_lblderatebundleresult.setText(BA.ObjectToCharSequence(AwgFactorCalculator._computebundlingfactor(ba,(int)(BA.ObjectToNumber(_plmwirecount_df._getselectedvalue())),(float)(BA.ObjectToNumber(_plmloadpct_df._getselectedvalue())))));
_lblderatealtituderesult.setText(BA.ObjectToCharSequence(AwgFactorCalculator._computealtitudefactor(ba,(float)(BA.ObjectToNumber(_plmaltitude_df._getselectedvalue())))));
return "";
}
public String  _btnderationfactors_close_click() throws Exception{
_pnlderationfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadtempplmvalues();
_lblderatebundleresult.setText(BA.ObjectToCharSequence(""));
_lblderatealtituderesult.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _btnlblderationfactors_click() throws Exception{
_pnlderationfactors.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnlblimax_click() throws Exception{
_pnlimaxelevated.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnlblmaxcktcurrent_click() throws Exception{
_pnlmaxcktcurrent.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnlblmaxwirelen_click() throws Exception{
_pnlmaxwirelen.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnmaxcktcurrent_close_click() throws Exception{
_pnlmaxcktcurrent.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadtempplmvalues();
// The flag is cleared on close as well as before each compute, so a warning cannot carry over to
// the next opening.
_extrapolateflag_imax = anywheresoftware.b4a.keywords.Common.False;
_lblextrapimax.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblmaxcktcurrentresult.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _btnmaxcktcurrent_compute_click() throws Exception{
// Must be cleared first, because _computestandardimax only ever sets it to true.
_extrapolateflag_imax = anywheresoftware.b4a.keywords.Common.False;
// The float is converted to text as is, without the three-decimal formatting used for the
// elevated-temperature result.
_lblmaxcktcurrentresult.setText(BA.ObjectToCharSequence(_computestandardimax((int)(BA.ObjectToNumber(_plmawg_mcc._getselectedvalue())))));
if (_extrapolateflag_imax==anywheresoftware.b4a.keywords.Common.True) { 
_lblextrapimax.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lblextrapimax.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Mirrors _btnmaxcktcurrent_close_click for the wire-length panel and its _extrapolateflag_l1
 * warning.
 */
public String  _btnmaxwirelen_close_click() throws Exception{
_pnlmaxwirelen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlblind.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadtempplmvalues();
_extrapolateflag_l1 = anywheresoftware.b4a.keywords.Common.False;
_lblextrapl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblwirelenresult.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _btnmaxwirelen_compute_click() throws Exception{
// Cleared first for the same reason as in the current calculator: _computestandardlength never
// sets the flag to false.
_extrapolateflag_l1 = anywheresoftware.b4a.keywords.Common.False;
_lblwirelenresult.setText(BA.ObjectToCharSequence(""));
_lblwirelenresult.setText(BA.ObjectToCharSequence(_computestandardlength((int)(BA.ObjectToNumber(_plmawg._getselectedvalue())))));
if (_extrapolateflag_l1==anywheresoftware.b4a.keywords.Common.True) { 
_lblextrapl1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lblextrapl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
// Runs on each appearance, so every visit to the page starts from the default picker values.
_loadtempplmvalues();
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// The layout must be loaded before _pg_resize, which reads the sizes of panels that the layout
// defines.
_root.LoadLayout("layout_utilities",ba);
_pg_resize();
// Called once per page creation, before any compute click can run.
AwgFactorCalculator._loadawgarrays(ba);
return "";
}
/**
 * Gives every view field a new, uninitialized wrapper and clears both flags. LoadLayout binds the
 * real views afterwards.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_devicewidth = 0;
_deviceheight = 0;
_btnlblimax = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlblmaxcktcurrent = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlblmaxwirelen = new anywheresoftware.b4a.objects.LabelWrapper();
_pnloptions = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlframe = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmaxwirelen = new anywheresoftware.b4a.objects.PanelWrapper();
_plmawg = new com.evrato.awgcalculator.b4xplusminus();
_plmcurrent = new com.evrato.awgcalculator.b4xplusminus();
_lblflowselected = new anywheresoftware.b4a.objects.LabelWrapper();
_extrapolateflag_imax = false;
_extrapolateflag_l1 = false;
_lblwirelenresult = new anywheresoftware.b4a.objects.LabelWrapper();
_btnmaxwirelen_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmaxwirelen_compute = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmaxcktcurrent_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmaxcktcurrent_compute = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlmaxcktcurrent = new anywheresoftware.b4a.objects.PanelWrapper();
_lblmaxcktcurrentresult = new anywheresoftware.b4a.objects.LabelWrapper();
_plmawg_mcc = new com.evrato.awgcalculator.b4xplusminus();
_plmlength_mcc = new com.evrato.awgcalculator.b4xplusminus();
_lblflowselected_mcc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblextrapimax = new anywheresoftware.b4a.objects.LabelWrapper();
_lblextrapl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlblderationfactors = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlderationfactors = new anywheresoftware.b4a.objects.PanelWrapper();
_btncomputederationfactors = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnderationfactors_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblderatealtituderesult = new anywheresoftware.b4a.objects.LabelWrapper();
_lblderatebundleresult = new anywheresoftware.b4a.objects.LabelWrapper();
_plmaltitude_df = new com.evrato.awgcalculator.b4xplusminus();
_plmloadpct_df = new com.evrato.awgcalculator.b4xplusminus();
_plmwirecount_df = new com.evrato.awgcalculator.b4xplusminus();
_btncloseimax = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncomputeimax = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblimaxresult = new anywheresoftware.b4a.objects.LabelWrapper();
_plmambienttemp_imax = new com.evrato.awgcalculator.b4xplusminus();
_plmawg_imax = new com.evrato.awgcalculator.b4xplusminus();
_plmcondrating_imax = new com.evrato.awgcalculator.b4xplusminus();
_pnlimaxelevated = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlblind = new anywheresoftware.b4a.objects.PanelWrapper();
_swflow_mcc = new com.evrato.awgcalculator.b4xswitch();
_rbmcc_14v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmcc_28v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmcc_115v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmcc_200v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmwl_14v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmwl_28v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmwl_115v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbmwl_200v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_swflow = new com.evrato.awgcalculator.b4xswitch();
return "";
}
/**
 * _awg is the gauge number itself (2 to 24 from the pickers) and indexes _kfactor and _imax
 * directly, so both arrays need at least 25 entries. This method only ever sets the extrapolation
 * flags to true; callers clear them first.
 */
public float  _computestandardimax(int _awg) throws Exception{
float _current = 0f;
float _length = 0f;
_current = 0f;
_length = 0f;
// From the length picker, 1 to 800, so the product below is zero only if the _kfactor entry is
// zero.
_length = (float) (BA.ObjectToNumber(_plmlength_mcc._getselectedvalue()));
// Base case: if _kfactor[_awg] times the picked length is 20, current is 1000 / 20 = 50. The
// division runs in double, so a zero product gives Infinity rather than an exception.
_current = (float) (1000/(double)((float)AwgFactorCalculator._kfactor[_awg]*_length));
// Checked against the base-case current, before supply or flow scaling. Worked example: a picked
// length of 100 with a product of 20 gives 50. At 200 V that becomes 350 and a length of about
// 14.29, and with intermittent flow 700 and about 7.14.
if (_current>AwgFactorCalculator._imax[_awg]) { 
_extrapolateflag_imax = anywheresoftware.b4a.keywords.Common.True;
 };
 // scale for the selected supply; the 28 V choice is the base case
if (_rbmcc_14v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Worked example: 50 at 14 V becomes 25, and a picked length of 800 becomes 1600, which sets
// _extrapolateflag_l1 below.
_current = (float) (_current/(double)2);
_length = (float) (_length*2);
 }else if(_rbmcc_115v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_current = (float) (_current*4);
_length = (float) (_length/(double)4);
 }else if(_rbmcc_200v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_current = (float) (_current*7);
_length = (float) (_length/(double)7);
 };
 // intermittent flow doubles the allowed current
if (_swflow_mcc._getvalue()==anywheresoftware.b4a.keywords.Common.True) { 
_current = (float) (_current*2);
_length = (float) (_length/(double)2);
 };
// Tested on the scaled _length, unlike the current check above.
if (_length>200) { 
_extrapolateflag_l1 = anywheresoftware.b4a.keywords.Common.True;
 };
return _current;
}
/**
 * Works the other way round from _computestandardimax: the picked current gives the returned
 * length. Both extrapolation flags are tested before scaling here, against
 * base-case figures.
 */
public float  _computestandardlength(int _awg) throws Exception{
float _current = 0f;
float _length = 0f;
_current = 0f;
_length = 0f;
// From the current picker, 1 to 500 in steps of 1.
_current = (float) (BA.ObjectToNumber(_plmcurrent._getselectedvalue()));
// If _kfactor[_awg] times the current is 20, this is 50; 115 V then makes it 200, and
// intermittent flow 400. The current picker's minimum of 1 keeps that factor nonzero.
_length = (float) (1000/(double)((float)AwgFactorCalculator._kfactor[_awg]*_current));
// Compares the picked current itself, not a computed value, with the _imax entry for the gauge.
if (_current>AwgFactorCalculator._imax[_awg]) { 
_extrapolateflag_imax = anywheresoftware.b4a.keywords.Common.True;
 };
// Worked example: a base length of 50 is not flagged even when 115 V and intermittent flow raise
// the returned value to 400.
if (_length>200) { 
_extrapolateflag_l1 = anywheresoftware.b4a.keywords.Common.True;
 };
 // scale for the selected supply; the 28 V choice is the base case
if (_rbmwl_14v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_length = (float) (_length/(double)2);
 }else if(_rbmwl_115v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_length = (float) (_length*4);
 }else if(_rbmwl_200v.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_length = (float) (_length*7);
 };
 // intermittent flow doubles the allowed length
if (_swflow._getvalue()==anywheresoftware.b4a.keywords.Common.True) { 
_length = (float) (_length*2);
 };
return _length;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Each picker gets its range and step, then its default value. Most defaults are the range
 * minimum. The exceptions are the gauge pickers, which start at 22, and the load percent, which
 * starts at 100.
 */
public String  _loadtempplmvalues() throws Exception{
_plmawg._setnumericrange(2,24,2);
_plmawg._setselectedvalue(22);
_plmcurrent._setnumericrange(1,500,1);
_plmcurrent._setselectedvalue(1);
_plmawg_mcc._setnumericrange(2,24,2);
_plmawg_mcc._setselectedvalue(22);
_plmlength_mcc._setnumericrange(1,800,1);
_plmlength_mcc._setselectedvalue(1);
// Altitude runs from 0 to 100000 in steps of 1000.
_plmaltitude_df._setnumericrange(0,100000,1000);
_plmaltitude_df._setselectedvalue(0);
_plmwirecount_df._setnumericrange(1,41,1);
_plmwirecount_df._setselectedvalue(1);
_plmloadpct_df._setnumericrange(5,100,5);
_plmloadpct_df._setselectedvalue(100);
// Both temperature pickers start at 0, which is why an unchanged elevated-temperature form fails
// its range check.
_plmambienttemp_imax._setnumericrange(0,300,5);
_plmambienttemp_imax._setselectedvalue(0);
_plmcondrating_imax._setnumericrange(0,300,5);
_plmcondrating_imax._setselectedvalue(0);
_plmawg_imax._setnumericrange(2,24,2);
_plmawg_imax._setselectedvalue(22);
return "";
}
public String  _pg_resize() throws Exception{
_deviceheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height;
_devicewidth = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width;
// Places the options panel so that it and the frame are roughly centred as a stack, then raises it
// by 5% of the height. Worked example: height 800, options 200 and frame 300 give 400 - 100 - 150
// - 40 = 110.
_pnloptions.setTop((int) (((double)(_deviceheight)/(double)2)-(_pnloptions.getHeight()/(double)2)-(_pnlframe.getHeight()/(double)2)-(_deviceheight*0.05)));
_pnloptions.setLeft((int) (((double)(_devicewidth)/(double)2)-(_pnloptions.getWidth()/(double)2)));
// Must run after the options panel is placed, because the frame sits 4 dip below the panel's new
// bottom edge and takes its left edge.
_pnlframe.setTop((int) (_pnloptions.getTop()+_pnloptions.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlframe.setLeft(_pnloptions.getLeft());
return "";
}
public String  _swflow_mcc_valuechanged(boolean _value) throws Exception{
// False means continuous flow and true means intermittent, which matches the doubling that
// _computestandardimax applies when _swflow_mcc is true.
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
_lblflowselected_mcc.setText(BA.ObjectToCharSequence("Continuous"));
 }else {
_lblflowselected_mcc.setText(BA.ObjectToCharSequence("Intermittent"));
 };
return "";
}
public String  _swflow_valuechanged(boolean _value) throws Exception{
// Same mapping as _swflow_mcc_valuechanged, for the wire-length switch that _computestandardlength
// reads.
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
_lblflowselected.setText(BA.ObjectToCharSequence("Continuous"));
 }else {
_lblflowselected.setText(BA.ObjectToCharSequence("Intermittent"));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before dispatching, so the sub that is called can read it.
BA.senderHolder.set(sender);
// B4XPAGE_CREATED is the only name dispatched directly here. Every other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
