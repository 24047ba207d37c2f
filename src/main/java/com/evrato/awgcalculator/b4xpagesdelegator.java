/*
 * Forwards activity lifecycle, key, menu, resize and permission events to the B4XPages manager,
 * which b4xpages._getmanager returns for this activity's BA. It keeps no state of its own.
 * Permission results are raised on the top page as B4XPage_PermissionResult, and the key-press
 * result is the manager's own answer.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagesdelegator extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static map from sub name to Method, shared by all instances and filled once on the first
	 * initialization.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c;
	public b4a.example.dateutils _dateutils;
	public com.evrato.awgcalculator.main _main;
	public com.evrato.awgcalculator.starter _starter;
	public com.evrato.awgcalculator.AwgFactorCalculator _awgfactorcalculator;
	public com.evrato.awgcalculator.b4xpages _b4xpages;
	public com.evrato.awgcalculator.b4xcollections _b4xcollections;
	public com.evrato.awgcalculator.xuiviewsutils _xuiviewsutils;
	public com.evrato.awgcalculator.httputils2service _httputils2service;
/**
 * Creates the BA only on the first call. class_globals runs every time but does nothing here.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.evrato.awgcalculator.b4xpagesdelegator");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 // in shell mode Class_Globals is called through reflection
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4xpagesdelegator.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _activity_actionbarhomeclick() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_actionbarhomeclick();
return "";
}
public boolean  _activity_keypress(int _keycode) throws Exception{
// The manager's boolean is returned unchanged, so the manager decides whether the key press is
// consumed.
return b4xpages._getmanager(getActivityBA())._activity_keypress(_keycode);
}
public String  _activity_pause() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_pause();
return "";
}
public String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Sends the permission name and the granted flag, in that order, to whichever page is on top when
// the result arrives.
b4xpages._getmanager(getActivityBA())._raiseevent(b4xpages._getmanager(getActivityBA())._gettoppage(),"B4XPage_PermissionResult",new Object[]{(Object)(_permission),(Object)(_result)});
return "";
}
public String  _activity_resume() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_resume();
return "";
}
public String  _class_globals() throws Exception{
return "";
}
public String  _create_menu(Object _options) throws Exception{
b4xpages._getmanager(getActivityBA())._createmenu(_options);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _mainform_resize(double _width,double _height) throws Exception{
b4xpages._getmanager(getActivityBA())._mainform_resize(_width,_height);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Dispatches no name directly. It records the sender and always returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
