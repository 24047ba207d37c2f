/*
 * Stand-in for the B4A runtime's Common: the keywords (constants, maths, number formats, device
 * sizes, message boxes, Wait For and Sender) that the generated code calls.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = null;

	public static class Colors {
		public static final int LightGray = 0xFFC0C0C0;
	}

	public static class LayoutValues {
		public int Width;
		public int Height;
		public float Scale;

		/** The diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.sqrt(Width * Width + Height * Height) / (160 * Scale);
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		values.Scale = metrics.density;
		return values;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(Locale.US);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Each button that has a text raises msgbox_result with its code (-1 yes, -2 no, -3 cancel). */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		DialogInterface.OnClickListener listener = (dialog, which) -> ba.raiseEvent(null, "msgbox_result", which);
		// The icon argument is never used in this stub, while B4A sets it on the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setCancelable(cancelable);
		if (!positive.isEmpty()) builder.setPositiveButton(positive, listener);
		if (!cancel.isEmpty()) builder.setNeutralButton(cancel, listener);
		if (!negative.isEmpty()) builder.setNegativeButton(negative, listener);
		builder.show();
	}

	/** The resumable sub goes on when the event is next raised on that BA. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		// senderFilter is ignored in this stub, so any raise of the event on this BA resumes the
		// sub; B4A resumes only for the matching sender when a filter is given.
		ba.waitFor(event, rs);
	}
}
