/*
 * Builds the app's start page. When the page framework creates it, it loads the main layout,
 * creates and registers the input, output, utilities and help pages, and adds four menu entries.
 * Menu clicks open a scrolling info box filled from an asset text, show the QR panel, or switch to
 * the utilities page. The _isnavbarenabled flag is shared by the menu handler, the info box and
 * the close buttons, so menu clicks are ignored while an overlay is open. Sizes come from the
 * device layout values stored by _pg_resize, which must run before the info box is sized.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: it is filled once from the first instance's class and reused by
	 * later ones.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA context only on the first call, but always reruns _class_globals, so calling
	 * _initialize again resets the fields set there.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.evrato.awgcalculator.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// In shell mode _class_globals is called through reflection; otherwise it is raised as an
		// event through the BA context.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	
	//////  Page material      ////////////////////////////////////////////////////////
	
	/////   Globals           /////////////////////////////////
	public Common __c = null;
	/**
	 *  The root panel of the page
	 */
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xpage_input _page2 = null;
	public b4xpage_output _page4 = null;
	public b4xpage_utilities _page5 = null;
	public b4xpage_help _page6 = null;
	public int _devicewidth = 0;
	public int _deviceheight = 0;
	public int _screensize = 0;
	public B4XViewWrapper _pnlinfobox = null;
	public B4XViewWrapper _lblinfoboxtitle = null;
	public B4XViewWrapper _txvinfobox = null;
	public B4XViewWrapper _btncloseinfobox = null;
	public B4XViewWrapper _pnlqr = null;
	public boolean _isnavbarenabled = false;
	public b4a.example.dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public com.evrato.awgcalculator.AwgFactorCalculator _awgfactorcalculator = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
	/**
	 * Runs each time the page appears, so returning from another page such as Utilities re-enables
	 * the menu.
	 */
	public String  _b4xpage_appear() throws Exception{
_setinfoboxtextsize();
_isnavbarenabled = __c.True;
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("MainPage",ba);
// Each page is initialized before it is added, because the framework registers it under the given
// id, which _showpage later uses, for example "Utilities".
_page2._initialize(ba);
b4xpages._addpage(ba,"Input 1",(Object)(_page2));
_page4._initialize(ba);
b4xpages._addpage(ba,"Output",(Object)(_page4));
_page5._initialize(ba);
b4xpages._addpage(ba,"Utilities",(Object)(_page5));
_page6._initialize(ba);
b4xpages._addpage(ba,"Help",(Object)(_page6));
_b4xpages._settitle(ba,this,"");
_b4xpages._addmenuitem(ba,this,"Utilities");
_b4xpages._addmenuitem(ba,this,"Help");
_b4xpages._addmenuitem(ba,this,"QR");
_b4xpages._addmenuitem(ba,this,"About");
// Positions the QR panel and stores the device size that _resizeinfobox reads later.
_pg_resize();
_clearlog();
return "";
}
public String  _b4xpage_menuclick(String _menuitem) throws Exception{
// While an overlay is open the flag is false and every menu click is dropped; choosing Utilities
// also clears it, and _b4xpage_appear restores it when this page returns.
if (__c.Not(_isnavbarenabled)) { 
if (true) return "";};
//disable menu
_isnavbarenabled = __c.False;
if (_menuitem.equals("About")) { 
_txvinfobox.SetTextAlignment("CENTER","CENTER");
_msginfobox("about.txt","About",__c.True);
 }else if(_menuitem.equals("Utilities")) { 
_b4xpages._showpage(ba,"Utilities");
 }else if(_menuitem.equals("QR")) { 
_pnlqr.setVisible(__c.True);
 }else if(_menuitem.equals("Help")) { 
_txvinfobox.SetTextAlignment("CENTER","LEFT");
_msginfobox("AWGCalculator.txt","Help",__c.True);
 };
return "";
}
/**
 * Closing the info box re-enables the menu that _msginfobox disabled.
 */
public String  _btncloseinfobox_click() throws Exception{
_isnavbarenabled = __c.True;
_pnlinfobox.setVisible(__c.False);
return "";
}
public String  _btncloseqr_click() throws Exception{
_pnlqr.setVisible(__c.False);
_isnavbarenabled = __c.True;
return "";
}
/**
 * Resets every page field to fresh objects; _screensize is read only here, so later rotation or
 * resizing does not change it.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_page2 = new com.evrato.awgcalculator.b4xpage_input();
_page4 = new com.evrato.awgcalculator.b4xpage_output();
_page5 = new com.evrato.awgcalculator.b4xpage_utilities();
_page6 = new com.evrato.awgcalculator.b4xpage_help();
_devicewidth = 0;
_deviceheight = 0;
// The approximate screen size is truncated to an int, so 7.9 becomes 7 in _setinfoboxtextsize.
_screensize = (int) (__c.GetDeviceLayoutValues(ba).getApproximateScreenSize());
_pnlinfobox = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinfoboxtitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txvinfobox = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btncloseinfobox = new anywheresoftware.b4a.objects.B4XViewWrapper();
//panel that appears when clicking QR in the menu
_pnlqr = new anywheresoftware.b4a.objects.B4XViewWrapper();
_isnavbarenabled = __c.True;
return "";
}
public String  _clearlog() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _l = null;
//clears the logcat buffer
_jo = new anywheresoftware.b4j.object.JavaObject();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("logcat"));
_l.Add((Object)("-c"));
// Runs the command logcat -c as a child process, with its error output merged into standard
// output.
_jo.InitializeNewInstance("java.lang.ProcessBuilder",new Object[]{(Object)(_l.getObject())});
_jo.RunMethod("redirectErrorStream",new Object[]{(Object)(__c.True)});
// start returns without waiting for the process to finish, and its result is discarded.
_jo.RunMethod("start",(Object[])(__c.Null));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * With _isfile true, _msg names an asset file whose contents are shown; otherwise _msg itself is
 * shown. The height fraction is length/300, so 90 characters give 0.3 of the screen height, while
 * 600 characters give 2.0, which _resizeinfobox caps at 0.5.
 */
public String  _msginfobox(String _msg,String _ttlinfobox,boolean _isfile) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _str = null;
double _textheight = 0;
_str = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_str.Initialize();
if (_isfile) { 
_txvinfobox.setText(BA.ObjectToCharSequence(_str.Append(__c.File.ReadString(__c.File.getDirAssets(),_msg)).getObject()));
 }else {
_txvinfobox.setText(BA.ObjectToCharSequence(_msg));
 };
//scroll to top
_txvinfobox.setSelectionStart((int) (0));
//height fraction estimated from the text length
_textheight = (double) (_txvinfobox.getText().length()/(double)300);
_resizeinfobox((float) (0.7),(float) (_textheight));
// The panel is shown only after resizing, because _resizeinfobox hides it as its last step.
_pnlinfobox.setVisible(__c.True);
_lblinfoboxtitle.setText(BA.ObjectToCharSequence(_ttlinfobox));
_isnavbarenabled = __c.False;
return "";
}
/**
 * Stores the current device size; on a 1080-wide device a 600-wide QR panel gets left (1080-600)/2
 * = 240.
 */
public String  _pg_resize() throws Exception{
_deviceheight = __c.GetDeviceLayoutValues(ba).Height;
_devicewidth = __c.GetDeviceLayoutValues(ba).Width;
//center the QR panel
_pnlqr.setLeft((int) ((_devicewidth-_pnlqr.getWidth())/(double)2));
_pnlqr.setTop((int) ((_deviceheight-_pnlqr.getHeight())/(double)2));
_pnlqr.BringToFront();
return "";
}
public String  _pnllogin_click() throws Exception{
_b4xpages._showpage(ba,"Input 1");
return "";
}
/**
 * Sizes the panel as fractions of the device size stored by _pg_resize and stacks title, text and
 * close button inside it. With a 1080x2000 device and fractions 0.7 and 0.5: height 1000, width
 * 756, top 0.25*(2000-1000) = 250, which places the box in the upper part, and left (1080-756)/2 =
 * 162.
 */
public String  _resizeinfobox(float _perwidth,float _perheight) throws Exception{
//limit to half the page
if (_perheight>0.5) { 
_perheight = (float) (0.5);};
_pnlinfobox.setHeight((int) (_perheight*_deviceheight));
_pnlinfobox.setWidth((int) (_perwidth*_devicewidth));
_pnlinfobox.setTop((int) (0.25*(_deviceheight-_pnlinfobox.getHeight())));
_pnlinfobox.setLeft((int) (0.5*(_devicewidth-_pnlinfobox.getWidth())));
_pnlinfobox.BringToFront();
_lblinfoboxtitle.setWidth(_pnlinfobox.getWidth());
_txvinfobox.setTop((int) (_lblinfoboxtitle.getTop()+_lblinfoboxtitle.getHeight()));
_txvinfobox.setLeft(__c.DipToCurrent((int) (2)));
_txvinfobox.setWidth((int) (_pnlinfobox.getWidth()-__c.DipToCurrent((int) (4))));
// The text view fills the space between title and close button; the close button below it spans
// the text width plus 2 dip on each side.
_txvinfobox.setHeight((int) (_pnlinfobox.getHeight()-_lblinfoboxtitle.getHeight()-_btncloseinfobox.getHeight()));
_btncloseinfobox.setTop((int) (_txvinfobox.getTop()+_txvinfobox.getHeight()));
_btncloseinfobox.setLeft((int) ((_txvinfobox.getLeft()-__c.DipToCurrent((int) (2)))));
_btncloseinfobox.setWidth((int) (_txvinfobox.getWidth()+__c.DipToCurrent((int) (4))));
_pnlinfobox.setVisible(__c.False);
return "";
}
/**
 * _screensize holds the truncated size: up to 7 gives 17, 8 or 9 gives 24, and anything larger
 * gives 40.
 */
public String  _setinfoboxtextsize() throws Exception{
//text size chosen by the approximate screen size
if (_screensize<=7) { 
_txvinfobox.setTextSize((float) (17));
 }else if(_screensize<=9) { 
_txvinfobox.setTextSize((float) (24));
 }else {
_txvinfobox.setTextSize((float) (40));
 };
return "";
}
/**
 * Only the page-created event is dispatched directly; any other name returns SubNotFound to the
 * framework.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
