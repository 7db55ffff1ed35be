// Stand-in for the installer framework.
package com.installshield.product;

public class ProductActionSupport {

	public void logEvent(Object source, String type, Object event) {
		System.err.println(type + " " + source.getClass().getName() + ": " + event);
	}
}
