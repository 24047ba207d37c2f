/*
 * Stand-in for the B4A runtime's File keyword: reads text files, here from the app's assets.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName))) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
