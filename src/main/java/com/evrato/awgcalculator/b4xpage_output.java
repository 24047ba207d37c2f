/*
 * Turns the selections on the input page into a wire gauge result and shows it on three text
 * panels. When the page appears, _convertinputvariables copies the picker, switch and radio values
 * into the _i_ strings. _calculateoutputvalues then starts a resumable sub that picks a starting
 * gauge from the k-factor table, derates its current limit for altitude and bundling, and applies
 * a known or estimated conductor temperature before comparing L2 and the derated current with the
 * circuit. If a check fails the user is asked whether to retry one step thicker, and the loop
 * repeats until they decline, the checks pass or the thickest gauge is reached. The sub writes the
 * _o_ and _f_ strings, which _loadpanels formats; _b4xpage_created must run first so the input
 * page, tables and toast exist.
 */
package com.evrato.awgcalculator;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the framework can reach _b4xpage_created by name through callSub.
 */
public class b4xpage_output extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table shared by every instance; filled once by the first innerInitialize and
     * passed to each later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public int _devicewidth = 0;
    public int _deviceheight = 0;
    public B4XViewWrapper _tvxfinal = null;
    public B4XViewWrapper _tvxinputsummary = null;
    public B4XViewWrapper _tvxoutputsummary = null;
    public LabelWrapper _lblfinal = null;
    public LabelWrapper _lblinputsummary = null;
    public LabelWrapper _lbloutputsummary = null;
    /**
     * _i_ fields hold the inputs as strings, written by _convertinputvariables. Those that
     * _computestandardawg or _loadpanels parse must hold numbers, apart from the exact sentinel
     * strings those methods test for.
     */
    public String _i_volt = "";
    public String _i_flow = "";
    public String _i_wirelen = "";
    public String _i_current = "";
    public String _i_wiretemp = "";
    public String _i_ambtemp = "";
    public String _i_wirerate = "";
    public String _i_altitude = "";
    public String _i_wirecnt = "";
    public String _i_loadpct = "";
    /**
     * _o_ fields hold formatted intermediate results; _o_l1 and _o_imaxstd may end in "**" to mark
     * an extrapolated value.
     */
    public String _o_awg = "";
    public String _o_l1 = "";
    public String _o_imaxstd = "";
    public String _o_altder = "";
    public String _o_bndlder = "";
    public String _o_knwnt2 = "";
    public String _o_imaxknwnder = "";
    public String _o_imaxestder = "";
    public String _o_imaxestderraw = "";
    public String _o_estt2 = "";
    /**
     * _f_ fields hold the final gauge, the entered length and L2 shown in the bottom panel.
     */
    public String _f_awg = "";
    public String _f_wirelen = "";
    public String _f_l2 = "";
    /**
     * Sentinels compared by string equality in _loadpanels to decide whether a value is parsed and
     * given a unit; every writer and reader uses these fields, not literals.
     */
    public String _uk_ = "";
    public String _na_ = "";
    /**
     * Set by _computestandardlength and _computestandardimax when the gauge's values go past the
     * table current limit or 200 ft; cleared at the start of every loop pass, so they describe
     * only the latest gauge.
     */
    public boolean _extrapolateflag_imax = false;
    public boolean _extrapolateflag_l1 = false;
    /**
     * Set whenever either flag produced a "**" marker; makes _loadpanels add the extrapolation
     * note.
     */
    public boolean _extrapolatewarning = false;
    public B4XViewWrapper _pnlfinal = null;
    public B4XViewWrapper _pnlinputsummary = null;
    public B4XViewWrapper _pnloutputsummary = null;
    /**
     * Input page fetched in _b4xpage_created; every input used here is read from its pickers,
     * switches and radio buttons.
     */
    public b4xpage_input _pginput = null;
    public bctoast _toast = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public AwgFactorCalculator _awgfactorcalculator = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only on the first call, so repeating _initialize keeps the same context,
     * while class globals are reset on every call: reflectively through _class_globals when the
     * shell-mode check is true, otherwise by raising the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.evrato.awgcalculator.b4xpage_output");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpage_output.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Converts before calculating because _computestandardawg parses the _i_ strings.
     * _calculateoutputvalues can return while its sub waits on a dialog, so this method may finish
     * before the panels are filled.
     */
    public String _b4xpage_appear() throws Exception {
        _convertinputvariables();
        _calculateoutputvalues();
        return "";
    }

    /**
     * Sets up what every later calculation relies on: the layout's views, the input page
     * registered as "Input 1", the arrays read through AwgFactorCalculator, and the toast used for
     * the final message.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("layout_output", ba);
        b4xpages._settitle(ba, this, "Back to Input Page");
        _pginput = (b4xpage_input) b4xpages._getpage(ba, "Input 1");
        // Called after LoadLayout because it sizes panels that the layout provides.
        _pg_resize();
        AwgFactorCalculator._loadawgarrays(ba);
        _toast._initialize(ba, _root);
        // The toast stays 3000 ms and is centred at half the page height.
        _toast._durationms = 3000;
        _toast._verticalcenterpercentage = 50;
        return "";
    }

    /**
     * Starts the state machine at state 0; resume runs synchronously until the first message box
     * or the end, and later resumes come from the msgbox_result event.
     */
    public void _calculateoutputvalues() throws Exception {
        ResumableSub_CalculateOutputValues rsub = new ResumableSub_CalculateOutputValues(this);
        rsub.resume(ba, null);
    }

    /**
     * The output numbers set here are only starting text: each calculation run overwrites every
     * _o_ and _f_ field before _loadpanels reads them.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _devicewidth = 0;
        _deviceheight = 0;
        _tvxfinal = new B4XViewWrapper();
        _tvxinputsummary = new B4XViewWrapper();
        _tvxoutputsummary = new B4XViewWrapper();
        _lblfinal = new LabelWrapper();
        _lblinputsummary = new LabelWrapper();
        _lbloutputsummary = new LabelWrapper();
        _i_volt = "";
        _i_flow = "";
        _i_wirelen = "";
        _i_current = "";
        _i_wiretemp = "";
        _i_ambtemp = "";
        _i_wirerate = "";
        _i_altitude = "";
        _i_wirecnt = "";
        _i_loadpct = "";
        _o_awg = BA.NumberToString(20);
        _o_l1 = BA.NumberToString(20.243);
        _o_imaxstd = BA.NumberToString(10.121);
        _o_altder = BA.NumberToString(0.97);
        _o_bndlder = BA.NumberToString(0.494);
        _o_knwnt2 = "Unkn";
        _o_imaxknwnder = "N/A";
        _o_imaxestder = BA.NumberToString(15.456);
        _o_imaxestderraw = BA.NumberToString(32.255);
        _o_estt2 = BA.NumberToString(185.725);
        _f_awg = BA.NumberToString(20);
        _f_wirelen = BA.NumberToString(10);
        _f_l2 = BA.NumberToString(12.26);
        _uk_ = "Unknown";
        _na_ = "N/A";
        _extrapolateflag_imax = false;
        _extrapolateflag_l1 = false;
        _extrapolatewarning = false;
        _pnlfinal = new B4XViewWrapper();
        _pnlinputsummary = new B4XViewWrapper();
        _pnloutputsummary = new B4XViewWrapper();
        _pginput = new b4xpage_input();
        _toast = new bctoast();
        return "";
    }

    /**
     * Scales the entered length to its reference-voltage equivalent (28 V or no voltage matches no
     * branch), halves it for intermittent flow, then takes the largest allowed k factor as 1000 /
     * (length × current). Example: 10 ft at 20 A and 14 V becomes 20 ft, so the limit is 1000 /
     * 400 = 2.5; at 115 V it becomes 2.5 ft and the limit is 20. Non-numeric _i_ strings throw
     * NumberFormatException, and a zero length or current gives an infinite limit, so gauge 22
     * passes at once.
     */
    public int _computestandardawg() throws Exception {
        float _l1 = (float) Double.parseDouble(_i_wirelen);
        float _iload = (float) Double.parseDouble(_i_current);
        // scale the length to the equivalent length of the reference voltage
        if (_i_volt.equals(BA.NumberToString(14))) {
            _l1 *= 2.0F;
        } else if (_i_volt.equals(BA.NumberToString(115))) {
            _l1 = (float) (_l1 / 4.0);
        } else if (_i_volt.equals(BA.NumberToString(200))) {
            _l1 = (float) (_l1 / 7.0);
        }
        if (_i_flow.equals("Intermittent")) {
            _l1 = (float) (_l1 / 2.0);
        }
        float _kfactorlimit = (float) (1000.0 / (_l1 * _iload));
        // walk from the thinnest wire to thicker ones until the k factor fits
        int _awg;
        // Even gauges 22 down to 2 are tested. The first one whose k factor is below the limit is
        // returned; if none is, gauge 0 is skipped as in the recompute loop and 1, the thickest, is.
        for (_awg = 22; _awg >= 1 && !(AwgFactorCalculator._kfactor[_awg] < _kfactorlimit); _awg -= 2) {}
        return _awg == 0 ? 1 : _awg;
    }

    /**
     * Gives the largest current the gauge carries over the entered length: 1000 / (k × length) at
     * reference conditions, then scaled opposite to _computestandardawg (÷2 at 14 V, ×4 at 115 V,
     * ×7 at 200 V, ×2 intermittent). Example: k × length = 50 gives 20 A, or 80 A at 115 V. The
     * length comes from the picker, not from _i_wirelen.
     */
    public float _computestandardimax(int _awg) throws Exception {
        float _l1 = (float) BA.ObjectToNumber(_pginput._plmcktlength._getselectedvalue());
        float _imaxtest = (float) (1000.0 / ((float) AwgFactorCalculator._kfactor[_awg] * _l1));
        // Compared with the table limit before scaling, so the flag reflects the
        // reference-condition current.
        if (_imaxtest > AwgFactorCalculator._imax[_awg]) {
            _extrapolateflag_imax = true;
        }
        if (_i_volt.equals(BA.NumberToString(14))) {
            _imaxtest = (float) (_imaxtest / 2.0);
            _l1 *= 2.0F;
        } else if (_i_volt.equals(BA.NumberToString(115))) {
            _imaxtest *= 4.0F;
            _l1 = (float) (_l1 / 4.0);
        } else if (_i_volt.equals(BA.NumberToString(200))) {
            _imaxtest *= 7.0F;
            _l1 = (float) (_l1 / 7.0);
        }
        if (_i_flow.equals("Intermittent")) {
            _imaxtest *= 2.0F;
            _l1 = (float) (_l1 / 2.0);
        }
        // Tests the reference-equivalent length, e.g. 1000 ft at 115 V becomes 250 ft and sets the
        // flag, matching the unscaled test in _computestandardlength.
        if (_l1 > 200.0F) {
            _extrapolateflag_l1 = true;
        }
        return _imaxtest;
    }

    /**
     * Gives the longest run for the gauge at the entered current: 1000 / (k × current) at
     * reference conditions, then scaled to the chosen voltage and flow. Example: k × current = 50
     * gives 20 ft, which is 80 ft at 115 V, 160 ft if also intermittent, and 10 ft at 14 V.
     */
    public float _computestandardlength(int _awg) throws Exception {
        float _iload = (float) BA.ObjectToNumber(_pginput._plmcktcurrent._getselectedvalue());
        float _l1 = (float) (1000.0 / ((float) AwgFactorCalculator._kfactor[_awg] * _iload));
        // Both limit checks use reference-condition values, before the voltage and flow scaling
        // below.
        if (_iload > AwgFactorCalculator._imax[_awg]) {
            _extrapolateflag_imax = true;
        }
        if (_l1 > 200.0F) {
            _extrapolateflag_l1 = true;
        }
        if (_i_volt.equals(BA.NumberToString(14))) {
            _l1 = (float) (_l1 / 2.0);
        } else if (_i_volt.equals(BA.NumberToString(115))) {
            _l1 *= 4.0F;
        } else if (_i_volt.equals(BA.NumberToString(200))) {
            _l1 *= 7.0F;
        }
        return _i_flow.equals("Intermittent") ? _l1 * 2.0F : _l1;
    }

    /**
     * Snapshots the input page as strings. Values the chosen options do not use get a sentinel:
     * _uk_ for the unused temperature inputs and "Not derated" for altitude; with bundling off the
     * count and percent become "1" and "100", which stay numeric because _loadpanels parses them.
     */
    public String _convertinputvariables() throws Exception {
        // Goes through an int so the string matches the BA.NumberToString(14), (115) and (200)
        // comparisons in the compute methods.
        _i_volt = BA.NumberToString(_getinputvoltage());
        _i_flow = _getcurrentflow();
        _i_wirelen = BA.ObjectToString(_pginput._plmcktlength._getselectedvalue());
        _i_current = BA.ObjectToString(_pginput._plmcktcurrent._getselectedvalue());
        // switch on: conductor temperature is estimated
        if (_pginput._swcondtemp._getvalue()) {
            _i_wiretemp = _uk_;
            _i_ambtemp = BA.ObjectToString(_pginput._plmcondtempesttemp._getselectedvalue());
            _i_wirerate = BA.ObjectToString(_pginput._plmcondtempestrating._getselectedvalue());
        } else {
            _i_wiretemp = BA.ObjectToString(_pginput._plmcondtempknown._getselectedvalue());
            _i_ambtemp = _uk_;
            _i_wirerate = _uk_;
        }
        if (_pginput._swderatealt._getvalue()) {
            _i_altitude = BA.ObjectToString(_pginput._plmmaxalt._getselectedvalue());
        } else {
            _i_altitude = "Not derated";
        }
        if (_pginput._swderatebundle._getvalue()) {
            _i_wirecnt = BA.ObjectToString(_pginput._plmnumberwires._getselectedvalue());
            _i_loadpct = BA.ObjectToString(_pginput._plmloadpct._getselectedvalue());
        } else {
            _i_wirecnt = BA.NumberToString(1);
            _i_loadpct = BA.NumberToString(100);
        }
        return "";
    }

    /**
     * Only the continuous radio is tested; anything else, including neither checked, counts as
     * intermittent, which halves the length in _computestandardawg.
     */
    public String _getcurrentflow() throws Exception {
        if (_pginput._rbcktflow_cont.getChecked()) {
            return "Continuous";
        }
        return "Intermittent";
    }

    /**
     * The first checked button wins in the order 14, 28, 115, 200 V; with none checked it returns
     * 0, which like 28 matches no scaling branch.
     */
    public int _getinputvoltage() throws Exception {
        int _result = 0;
        if (_pginput._rbcktvolt_14v.getChecked()) {
            _result = 14;
        } else if (_pginput._rbcktvolt_28v.getChecked()) {
            _result = 28;
        } else if (_pginput._rbcktvolt_115v.getChecked()) {
            _result = 115;
        } else if (_pginput._rbcktvolt_200v.getChecked()) {
            _result = 200;
        }
        return _result;
    }

    /**
     * Returns this so the caller can use the instance straight away.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Builds the three panel texts with one StringBuilderWrapper, re-initialised before each.
     * NumberFormat2(x, 1, 0, 0, false) shows whole numbers and (x, 1, 3, 3, false) exactly three
     * decimals, e.g. 15.4561 as 15.456, both without grouping separators.
     */
    public String _loadpanels() throws Exception {
        StringBuilderWrapper _sbmsg = new StringBuilderWrapper();
        _sbmsg.Initialize();
        _sbmsg.Append("Voltage" + "\t\t\t\t" + _i_volt + " volts" + "\n");
        _sbmsg.Append("Current Flow" + "\t\t\t" + _i_flow + " flow" + "\n");
        // Double.parseDouble throws on a non-numeric string, so these inputs must be numeric by
        // now.
        _sbmsg.Append("Wire Length" + "\t\t\t" + Common.NumberFormat2(Double.parseDouble(_i_wirelen), 1, 0, 0, false) + " feet" + "\n");
        _sbmsg.Append("Current" + "\t\t\t\t" + Common.NumberFormat2(Double.parseDouble(_i_current), 1, 0, 0, false) + " amp" + "\n");
        // Sentinel values are printed without a unit.
        if ((_i_wiretemp).equals(_uk_)) {
            _sbmsg.Append("Wire Temp" + "\t\t\t" + _i_wiretemp + "\n");
        } else {
            _sbmsg.Append("Wire Temp" + "\t\t\t" + _i_wiretemp + " deg C" + "\n");
        }
        if ((_i_ambtemp).equals(_uk_)) {
            _sbmsg.Append("Ambient Temp" + "\t\t" + _i_ambtemp + "\n");
        } else {
            _sbmsg.Append("Ambient Temp" + "\t\t" + _i_ambtemp + " deg C" + "\n");
        }
        if ((_i_wirerate).equals(_uk_)) {
            _sbmsg.Append("Wire Rating" + "\t\t\t" + _i_wirerate + "\n");
        } else {
            _sbmsg.Append("Wire Rating" + "\t\t\t" + _i_wirerate + " deg C" + "\n");
        }
        _sbmsg.Append("Wire Count" + "\t\t\t" + Common.NumberFormat2(Double.parseDouble(_i_wirecnt), 1, 0, 0, false) + " wire(s)" + "\n");
        _sbmsg.Append("Load Percent" + "\t\t\t" + Common.NumberFormat2(Double.parseDouble(_i_loadpct), 1, 0, 0, false) + " %" + "\n");
        // The literal must match the one set in _convertinputvariables, or parseDouble gets "Not
        // derated" and throws.
        if ((_i_altitude).equals("Not derated")) {
            _sbmsg.Append("Altitude" + "\t\t\t\t" + _i_altitude + "\n");
        } else {
            _sbmsg.Append("Altitude" + "\t\t\t\t" + Common.NumberFormat2(Double.parseDouble(_i_altitude), 1, 0, 0, false) + " feet" + "\n");
        }
        _tvxinputsummary.setText(BA.ObjectToCharSequence(_sbmsg.getObject()));

        _sbmsg.Initialize();
        _sbmsg.Append("AWG @ std temp (20 deg C)" + "\n" + " ->" + "\t" + _o_awg + " AWG" + "\n");
        // _o_l1 and _o_imaxstd are appended as stored, so a "**" marker added during the
        // calculation stays visible.
        _sbmsg.Append("L1 - Max len (std temp)" + "\n" + " ->" + "\t" + _o_l1 + " feet" + "\n");
        _sbmsg.Append("I Max (std temp)" + "\n" + " ->" + "\t" + _o_imaxstd + " amp" + "\n");
        _sbmsg.Append("Altitude Derate Factor" + "\n" + " ->" + "\t" + _o_altder + "\n");
        _sbmsg.Append("Bundle Derate Factor" + "\n" + " ->" + "\t" + _o_bndlder + "\n");
        _sbmsg.Append("\n" + "--- Known Conductor Temp ---" + "\n");
        if ((_o_knwnt2).equals(_uk_)) {
            _sbmsg.Append("Wire Temp (T2)" + "\n" + " ->" + "\t" + _o_knwnt2 + "\n");
        } else {
            // Known T2 was stored with three decimals and no grouping, so it parses back and is
            // shown rounded to whole degrees.
            _sbmsg.Append("Wire Temp (T2)" + "\n" + " ->" + "\t" + Common.NumberFormat2(Double.parseDouble(_o_knwnt2), 1, 0, 0, false) + " deg C" + "\n");
        }
        if ((_o_imaxknwnder).equals(_na_)) {
            _sbmsg.Append("I Max (Derated)" + "\n" + " ->" + "\t" + _o_imaxknwnder + "\n");
        } else {
            _sbmsg.Append("I Max (Derated)" + "\n" + " ->" + "\t" + Common.NumberFormat2(Double.parseDouble(_o_imaxknwnder), 1, 3, 3, false) + " amp" + "\n");
        }
        _sbmsg.Append("--------------------------------" + "\n");
        _sbmsg.Append("\n" + "-- Unknown Conductor Temp --" + "\n");
        if ((_o_imaxestderraw).equals(_na_)) {
            _sbmsg.Append("I Max (Raw)" + "\n" + " ->" + "\t" + _o_imaxestderraw + "\n");
        } else {
            _sbmsg.Append("I Max (Raw)" + "\n" + " ->" + "\t" + Common.NumberFormat2(Double.parseDouble(_o_imaxestderraw), 1, 3, 3, false) + " amp" + "\n");
        }
        if ((_o_imaxestder).equals(_na_)) {
            _sbmsg.Append("I Max (Derated)" + "\n" + " ->" + "\t" + _o_imaxestder + "\n");
        } else {
            _sbmsg.Append("I Max (Derated)" + "\n" + " ->" + "\t" + Common.NumberFormat2(Double.parseDouble(_o_imaxestder), 1, 3, 3, false) + " amp" + "\n");
        }
        if ((_o_estt2).equals(_na_)) {
            _sbmsg.Append("Est Wire Temp (T2)" + "\n" + " ->" + "\t" + _o_estt2 + "\n");
        } else {
            _sbmsg.Append("Est Wire Temp (T2)" + "\n" + " ->" + "\t" + Common.NumberFormat2(Double.parseDouble(_o_estt2), 1, 3, 3, false) + " deg C" + "\n");
        }
        _sbmsg.Append("--------------------------------" + "\n");
        // True when any value in this panel carries "**".
        if (_extrapolatewarning) {
            _sbmsg.Append(" ** Extrapolated value(s)" + "\n");
        }
        _tvxoutputsummary.setText(BA.ObjectToCharSequence(_sbmsg.getObject()));

        _sbmsg.Initialize();
        _sbmsg.Append("Final AWG" + "\t\t\t\t" + _f_awg + " AWG" + "\n");
        // The conductor length is the entered string, not reformatted.
        _sbmsg.Append("Conductor Length" + "\t\t" + _f_wirelen + " feet" + "\n");
        _sbmsg.Append("L2 (Max len at T2)" + "\t\t" + _f_l2 + " feet" + "\n");
        _tvxfinal.setText(BA.ObjectToCharSequence(_sbmsg.getObject()));
        return "";
    }

    /**
     * Stacks the three panels with 4 dip gaps: input and output summaries each get 30% of the
     * device height and the final panel 25%. Example: 1000 px gives heights 300, 300 and 250, the
     * output panel starting at 4 dip + 300 + 4 dip.
     */
    public String _pg_resize() throws Exception {
        _deviceheight = Common.GetDeviceLayoutValues(ba).Height;
        _devicewidth = Common.GetDeviceLayoutValues(ba).Width;
        _pnlinputsummary.setHeight((int) (_deviceheight * 0.30));
        _pnlinputsummary.setTop(Common.DipToCurrent(4));
        _pnloutputsummary.setHeight((int) (_deviceheight * 0.30));
        // Each top uses the previous panel's new height, so these calls must stay in this order.
        _pnloutputsummary.setTop(_pnlinputsummary.getTop() + _pnlinputsummary.getHeight() + Common.DipToCurrent(4));
        _pnlfinal.setHeight((int) (_deviceheight * 0.25));
        _pnlfinal.setTop(_pnloutputsummary.getTop() + _pnloutputsummary.getHeight() + Common.DipToCurrent(4));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    // target of "Wait For Msgbox_Result"; the value is delivered to the waiting resumable sub
    public void _msgbox_result(int _msg) throws Exception {}

    /**
     * State machine for the calculation: each case sets the next state and continues, and the two
     * message-box cases return after WaitFor so the sub resumes later in state 56 or 57 with the
     * button code. Its fields keep their values across those pauses.
     */
    public static class ResumableSub_CalculateOutputValues extends BA.ResumableSub {
        b4xpage_output parent;
        int _awg = 0;
        int _w = 0;
        float _l1 = 0f;
        float _imax = 0f;
        float _alt = 0f;
        float _p = 0f;
        float _iload = 0f;
        float _altfact = 0f;
        float _bndlfact = 0f;
        float _t1 = 0f;
        float _t2 = 0f;
        float _l2 = 0f;
        float _imax2 = 0f;
        float _ta = 0f;
        float _tr = 0f;
        float _tdelta = 0f;
        float _imaxraw = 0f;
        boolean _exitflag = false;
        int _result = 0;

        public ResumableSub_CalculateOutputValues(b4xpage_output parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    // Reached after state 55 has shown the result.
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _awg = 0;
                        _w = 0;
                        _l1 = 0f;
                        _imax = 0f;
                        _alt = 0f;
                        _p = 0f;
                        _iload = 0f;
                        _altfact = 0f;
                        _bndlfact = 0f;
                        _t1 = 0f;
                        _t2 = 0f;
                        _l2 = 0f;
                        _imax2 = 0f;
                        _ta = 0f;
                        _tr = 0f;
                        _tdelta = 0f;
                        _imaxraw = 0f;
                        _exitflag = false;
                        // standard AWG at 20 deg C
                        _awg = parent._computestandardawg();
                        // These picker values are read even when the matching switch is off; the
                        // switches below decide whether they are used.
                        _alt = (float) BA.ObjectToNumber(parent._pginput._plmmaxalt._getselectedvalue());
                        _w = (int) BA.ObjectToNumber(parent._pginput._plmnumberwires._getselectedvalue());
                        _p = (float) BA.ObjectToNumber(parent._pginput._plmloadpct._getselectedvalue());
                        _t1 = (float) BA.ObjectToNumber(parent._pginput._plmcondtempknown._getselectedvalue());
                        _ta = (float) BA.ObjectToNumber(parent._pginput._plmcondtempesttemp._getselectedvalue());
                        _tr = (float) BA.ObjectToNumber(parent._pginput._plmcondtempestrating._getselectedvalue());
                        _iload = (float) BA.ObjectToNumber(parent._pginput._plmcktcurrent._getselectedvalue());
                        // Allowed temperature rise used in estimated mode: rating minus ambient,
                        // e.g. 105 − 20 = 85.
                        _tdelta = _tr - _ta;
                        continue;
                    case 1: {
                        state = 6;
                        // With altitude derating off the factor is 1, so it leaves the current
                        // limit unchanged.
                        boolean _deratealt = parent._pginput._swderatealt._getvalue();
                        if (!_deratealt) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    }
                    case 3:
                        state = 6;
                        _altfact = 1f;
                        parent._o_altder = "Not derated";
                        continue;
                    case 5:
                        state = 6;
                        // The factor is used only as a multiplier on the current limit in states
                        // 23 and 25.
                        _altfact = AwgFactorCalculator._computealtitudefactor(ba, _alt);
                        parent._o_altder = Common.NumberFormat2(_altfact, 1, 3, 3, false);
                        continue;
                    case 6: {
                        state = 11;
                        boolean _deratebundle = parent._pginput._swderatebundle._getvalue();
                        if (!_deratebundle) {
                            state = 8;
                        } else {
                            state = 10;
                        }
                        continue;
                    }
                    case 8:
                        state = 11;
                        // As with altitude, a factor of 1 leaves the limit unchanged.
                        _bndlfact = 1f;
                        parent._o_bndlder = "Not derated";
                        continue;
                    case 10:
                        state = 11;
                        _bndlfact = AwgFactorCalculator._computebundlingfactor(ba, _w, _p);
                        parent._o_bndlder = Common.NumberFormat2(_bndlfact, 1, 3, 3, false);
                        continue;
                    case 11:
                        // loop head: repeat while not exiting
                        state = 55;
                        if (!_exitflag) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        // Cleared for each gauge tried, so markers and the warning describe only
                        // the last pass.
                        parent._extrapolatewarning = false;
                        parent._extrapolateflag_imax = false;
                        parent._extrapolateflag_l1 = false;
                        // Both methods read the current and length pickers directly and may set
                        // the extrapolation flags.
                        _l1 = parent._computestandardlength(_awg);
                        _imax = parent._computestandardimax(_awg);
                        parent._o_awg = BA.NumberToString(_awg);
                        parent._o_l1 = Common.NumberFormat2(_l1, 1, 3, 3, false);
                        continue;
                    case 14:
                        state = 17;
                        if (parent._extrapolateflag_l1) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // The marker is appended after formatting, so _o_l1 is no longer a plain
                        // number.
                        parent._o_l1 = parent._o_l1 + "**";
                        parent._extrapolatewarning = true;
                        continue;
                    case 17:
                        state = 18;
                        parent._o_imaxstd = Common.NumberFormat2(_imax, 1, 3, 3, false);
                        continue;
                    case 18:
                        state = 21;
                        if (parent._extrapolateflag_imax) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        parent._o_imaxstd = parent._o_imaxstd + "**";
                        parent._extrapolatewarning = true;
                        continue;
                    case 21: {
                        state = 26;
                        boolean _condtempestimated = parent._pginput._swcondtemp._getvalue();
                        // Maps false to 0 and true to 1; the switch on means the conductor
                        // temperature is estimated.
                        int _selected = BA.switchObjectToInt(_condtempestimated, false, true);
                        if (_selected == 0) {
                            state = 23;
                        } else if (_selected == 1) {
                            state = 25;
                        }
                        continue;
                    }
                    case 23:
                        // known conductor temperature
                        state = 26;
                        parent._o_knwnt2 = Common.NumberFormat2(_t1, 1, 3, 3, false);
                        // Derated limit, e.g. 10 A × 0.9 × 0.5 = 4.5 A.
                        _imax2 = _imax * _altfact * _bndlfact;
                        parent._o_imaxknwnder = Common.NumberFormat2(_imax2, 1, 3, 3, false);
                        parent._o_imaxestderraw = parent._na_;
                        parent._o_imaxestder = parent._na_;
                        parent._o_estt2 = parent._na_;
                        // The known temperature is used as T2 for the L2 factor in state 26.
                        _t2 = _t1;
                        continue;
                    case 25:
                        // estimated conductor temperature
                        state = 26;
                        // Coefficients for the current gauge are loaded before _xreturny maps the
                        // temperature rise to a raw current limit.
                        AwgFactorCalculator._loadimaxcoefficients(ba, _awg);
                        _imaxraw = (float) AwgFactorCalculator._xreturny(ba, _tdelta);
                        _imax2 = _imaxraw * _altfact * _bndlfact;
                        parent._o_knwnt2 = parent._uk_;
                        parent._o_imaxknwnder = parent._na_;
                        parent._o_imaxestderraw = Common.NumberFormat2(_imaxraw, 1, 3, 3, false);
                        parent._o_imaxestder = Common.NumberFormat2(_imax2, 1, 3, 3, false);
                        // Temperature rises with the square root of the load ratio: ambient 20,
                        // rise 85 and 9 A on a 36 A limit give 20 + 85 × 0.5 = 62.5 deg C.
                        _t2 = (float) (_ta + _tdelta * Common.Sqrt((double) _iload / (double) _imax2));
                        parent._o_estt2 = Common.NumberFormat2(_t2, 1, 3, 3, false);
                        continue;
                    case 26:
                        state = 27;
                        // L2 scales the standard length L1 by a factor that depends on T2.
                        _l2 = _l1 * AwgFactorCalculator._computel2factor(ba, _t2);
                        parent._f_l2 = Common.NumberFormat2(_l2, 1, 3, 3, false);
                        parent._f_wirelen = parent._i_wirelen;
                        continue;
                    case 27:
                        state = 42;
                        // The length check takes priority; the current check runs only when L2
                        // covers the entered length, and when both pass the loop ends at this
                        // gauge.
                        if (_l2 < Double.parseDouble(parent._i_wirelen)) {
                            state = 29;
                            continue;
                        }
                        if (_imax2 < _iload) {
                            state = 35;
                            continue;
                        }
                        state = 41;
                        continue;
                    case 29: {
                        state = 30;
                        CanvasWrapper.BitmapWrapper _noicon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // Yes is the positive button and No the negative one, with no cancel
                        // button; false makes the dialog non-cancelable, so one of those two codes
                        // comes back.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Wire Length exceeds L2. Recompute at lower AWG?"),
                                BA.ObjectToCharSequence("Message"), "Yes", "", "No", _noicon, ba, false);
                        // State is set to 56 after WaitFor and the method returns; the
                        // msgbox_result event later calls resume with the button code in
                        // result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 56;
                        return;
                    }
                    case 30:
                        state = 33;
                        // -2: the "No" button
                        if (_result == -2) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        // Declining ends the loop and reports the current gauge even though it
                        // failed the check.
                        state = 55;
                        continue;
                    case 33:
                        // Any other answer moves on to the next thicker gauge.
                        state = 42;
                        continue;
                    case 35: {
                        state = 36;
                        CanvasWrapper.BitmapWrapper _noicon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Circuit current exceeds derated IMAX. Recompute at lower AWG?"),
                                BA.ObjectToCharSequence("Message"), "Yes", "", "No", _noicon, ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 57;
                        return;
                    }
                    case 36:
                        state = 39;
                        // -2: the "No" button
                        if (_result == -2) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 55;
                        continue;
                    case 39:
                        state = 42;
                        continue;
                    case 41:
                        state = 55;
                        continue;
                    case 42:
                        state = 43;
                        // Lower AWG numbers are thicker wire, so each retry subtracts 2.
                        _awg -= 2;
                        continue;
                    case 43:
                        state = 48;
                        if (_awg == 0) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 48;
                        // Gauge 0 is skipped, so from 2 the next pass uses 1. From 1, subtracting
                        // 2 gives a negative gauge, and state 51 ends the loop back at 1. Starting
                        // at 22 the passes run 22, 20, ..., 4, 2, 1.
                        _awg = 1;
                        continue;
                    case 48:
                        state = 49;
                        continue;
                    case 49:
                        state = 54;
                        // no thicker gauge left
                        if (_awg < 0) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 55;
                        // back to the last gauge computed
                        _awg += 2;
                        continue;
                    case 54:
                        state = 11;
                        continue;
                    case 55:
                        state = -1;
                        // Written right before _loadpanels reads it, so every exit path reports
                        // the gauge left in _awg.
                        parent._f_awg = BA.NumberToString(_awg);
                        parent._loadpanels();
                        // Uses the 3000 ms duration set in _b4xpage_created.
                        parent._toast._show("Final AWG: " + BA.NumberToString(_awg));
                        continue;
                    case 56:
                        state = 30;
                        // Stores the button code for state 30 to test; state 57 does the same for
                        // state 36.
                        _result = (Integer) result[0];
                        continue;
                    case 57:
                        state = 36;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
