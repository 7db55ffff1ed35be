// Stand-in for the installer framework.
package com.installshield.product;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ProductBuilderSupport extends ProductActionSupport {

	/**
	 * Copies into the resources.dir folder instead of into the built installer, and finds a
	 * drive-letter path by dropping its first two characters and placing the rest under drive.c.
	 */
	public void putResource(String sourcePath, String resourceName) throws IOException {
		Path source = Path.of(System.getProperty("drive.c"), sourcePath.substring(2).replace('\\', '/'));
		Path resource = Path.of(System.getProperty("resources.dir"), resourceName);
		Files.createDirectories(resource.getParent());
		Files.write(resource, Files.readAllBytes(source));
	}
}
