/*
 * Stand-in for the B4A runtime's File keyword: reads text files from the app's assets, the only
 * folder that the app reads.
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
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
