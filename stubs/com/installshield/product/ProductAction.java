// Stand-in for the installer framework.
package com.installshield.product;

import java.io.File;
import java.net.URL;

public class ProductAction {

	public URL getResource(String name) throws Exception {
		return new File(System.getProperty("resources.dir"), name).toURI().toURL();
	}

	/**
	 * Unlike the framework, $P(name) here reads a Java system property, and no other placeholder
	 * form is resolved.
	 */
	public String resolveString(String text) {
		for (String name : System.getProperties().stringPropertyNames()) {
			text = text.replace("$P(" + name + ")", System.getProperty(name));
		}
		return text;
	}
}
