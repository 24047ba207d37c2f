/*
 * A print and screenshot run with no assertions. It walks the decor view depth first and prints
 * each non-empty TextView with its newlines shown as ' / ', then draws the decor view into an ARGB
 * bitmap of its own size and writes that as a PNG.
 */
package com.evrato.awgcalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the main activity, prints the shown page's title, texts and
 * menu items, and saves a picture of the screen as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		System.out.println("Page: " + topPage().getClass().getSimpleName() + ", title: \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
		for (int i = 0; i < menu().size(); i++) System.out.println("Menu item: " + menu().getItem(i).getTitle());
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: target/screen.png");
	}

	private static void print(View v) {
		// A view that is invisible or gone is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("Text: " + ((TextView) v).getText().toString().replace("\n", " / "));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}
}
