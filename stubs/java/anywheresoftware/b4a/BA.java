/*
 * Stand-in for the B4A runtime's BA class: the context that each module and class instance holds.
 * It raises events (subs) on its target, holds the event sender and the resumable subs that wait
 * for an event, and converts values the way the generated code expects.
 */
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public final Object target;
	public final BA activityBA;
	public final Context context;
	public HashMap<String, Method> htSubs;
	private final HashMap<String, ResumableSub> waiting = new HashMap<>();

	/** With no parent, the target is the activity itself. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.htSubs = htSubs;
		activityBA = parent == null ? this : parent.activityBA;
		context = (Context) activityBA.target;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can pause at Wait For and go on from its saved state. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getMethods())
			if (m.getName().startsWith("_")) htSubs.put(m.getName(), m);
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A waiting resumable sub takes the event first; then the target's callSub; then its sub table. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		try {
			senderHolder.set(sender);
			ResumableSub rs = waiting.remove(event.toLowerCase());
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			if (!subExists(event)) {
				if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return htSubs.get("_" + event.toLowerCase()).invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void waitFor(String event, ResumableSub rs) {
		waiting.put(event.toLowerCase(), rs);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test)) return i;
		return -1;
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static String NumberToString(float f) {
		return f == Math.rint(f) && !Float.isInfinite(f) ? String.valueOf((long) f) : String.valueOf(f);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Float) return NumberToString((float) o);
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}
}
