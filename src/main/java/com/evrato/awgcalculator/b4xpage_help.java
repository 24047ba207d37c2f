/*
 * Help page shown from the main page's menu. When the framework creates it, it loads its layout,
 * sets the title and centers the help panel using the stored device size. Its _initialize returns
 * the instance itself rather than an empty string.
 */
package com.evrato.awgcalculator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpage_help extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public int _devicewidth = 0;
    public int _deviceheight = 0;
    public PanelWrapper _pnlhelp = null;
    public b4a.example.dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public AwgFactorCalculator _awgfactorcalculator = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

    /**
     * The BA context and the shared htSubs map are built only on the first call; _class_globals
     * runs on every call, replacing _root and _pnlhelp with new wrappers.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.evrato.awgcalculator.b4xpage_help");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", b4xpage_help.class).invoke(this, new Object[]
                    {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root.LoadLayout("layout_help", ba);
        _b4xpages._settitle(ba, this, "About");
        _pg_resize();
        return "";
    }

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _devicewidth = 0;
        _deviceheight = 0;
        _pnlhelp = new PanelWrapper();
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * With a 1080x2000 device and a panel 900 wide and 800 high: top = 1000 - 400 - 100 = 500,
     * left = 540 - 450 = 90.
     */
    public String _pg_resize() throws Exception {
        _deviceheight = __c.GetDeviceLayoutValues(ba).Height;
        _devicewidth = __c.GetDeviceLayoutValues(ba).Width;
        // center the help panel, shifted up by 5% of the screen height
        _pnlhelp.setTop((int) (0.5*_deviceheight-0.5*_pnlhelp.getHeight()-0.05*_deviceheight));
        _pnlhelp.setLeft((int) (0.5*_devicewidth-0.5*_pnlhelp.getWidth()));
        return "";
    }

    /**
     * Stores the sender before dispatch; only B4XPAGE_CREATED is handled here, and any other name
     * returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return this._b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        return BA.SubDelegator.SubNotFound;
    }
}
