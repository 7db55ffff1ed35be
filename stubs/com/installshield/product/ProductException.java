// Stand-in for the installer framework.
package com.installshield.product;

public class ProductException extends Exception {
}
