/*
 * Stand-in for the B4A runtime's B4XView wrapper, and the base of the other view wrappers here:
 * position and size (the layout params, in pixels), visibility, colour, text and check state of
 * the wrapped view, and LoadLayout, which inflates res/layout/<name>.xml into the wrapped panel and
 * binds its views to the event target's fields and subs.
 */
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.Locale;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public int Color_ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}

	private View view() {
		return (View) getObject();
	}

	private ViewGroup.MarginLayoutParams params() {
		return (ViewGroup.MarginLayoutParams) view().getLayoutParams();
	}

	private void apply(ViewGroup.MarginLayoutParams params) {
		view().setLayoutParams(params);
	}

	public int getLeft() {
		return params().leftMargin;
	}

	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams p = params();
		p.leftMargin = left;
		apply(p);
	}

	public int getTop() {
		return params().topMargin;
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams p = params();
		p.topMargin = top;
		apply(p);
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams p = params();
		p.width = width;
		apply(p);
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams p = params();
		p.height = height;
		apply(p);
	}

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		view().bringToFront();
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public Object getTag() {
		return view().getTag();
	}

	public boolean getChecked() {
		return ((CompoundButton) view()).isChecked();
	}

	public String getText() {
		return ((TextView) view()).getText().toString();
	}

	public void setText(CharSequence text) {
		((TextView) view()).setText(text);
	}

	public void setTextSize(float size) {
		((TextView) view()).setTextSize(size);
	}

	public void setSelectionStart(int start) {
		((EditText) view()).setSelection(start);
	}

	/** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		((TextView) view()).setGravity((vertical.equals("TOP") ? Gravity.TOP
				: vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL)
				| (horizontal.equals("LEFT") ? Gravity.LEFT
						: horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup panel = (ViewGroup) getObject();
		Resources res = ba.context.getResources();
		LayoutInflater.from(ba.context)
				.inflate(res.getIdentifier(layoutFile.toLowerCase(Locale.ROOT), "layout", ba.context.getPackageName()), panel);
		bind(ba, panel, res.getIdentifier("eventname", "id", ba.context.getPackageName()));
	}

	/**
	 * A view with an id goes into the target's field _<id>: a wrapper field wraps it, a custom view
	 * class is created on it. Its events (Click, CheckedChange) go to the subs of its event name:
	 * the id, or the value of its eventname tag.
	 */
	private static void bind(BA ba, View v, int eventNameTag) throws Exception {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId());
			String event = v.getTag(eventNameTag) == null ? id : (String) v.getTag(eventNameTag);
			Field field = null;
			try {
				field = ba.target.getClass().getField("_" + id);
			} catch (NoSuchFieldException e) {
				// a view that the code only raises events for
			}
			if (field != null) {
				Object o = field.getType().getDeclaredConstructor().newInstance();
				if (o instanceof AbsObjectWrapper) {
					ConvertToWrapper((AbsObjectWrapper<?>) o, v);
				} else {
					field.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.target, event);
					field.getType().getMethod("_designercreateview", Object.class).invoke(o, v);
				}
				field.set(ba.target, o);
			}
			if (ba.subExists(event + "_click")) v.setOnClickListener(sender -> ba.raiseEvent(sender, event + "_click"));
			if (v instanceof CompoundButton && ba.subExists(event + "_checkedchange"))
				((CompoundButton) v).setOnCheckedChangeListener((sender, checked) -> {
					if (checked) ba.raiseEvent(sender, event + "_checkedchange", checked);
				});
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(ba, ((ViewGroup) v).getChildAt(i), eventNameTag);
	}
}
