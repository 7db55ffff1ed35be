// Stand-in for the installer framework.
package com.installshield.util;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileUtils {

	public static String createTempFile(URL url) throws Exception {
		Path file = Files.createTempFile("resource", null);
		try (InputStream in = url.openStream()) {
			Files.write(file, in.readAllBytes());
		}
		return file.toAbsolutePath().toString();
	}
}
