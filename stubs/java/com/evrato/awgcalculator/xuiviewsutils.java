/*
 * Stand-in for the B4X library module XUIViewsUtils: the app only names it as a field.
 */
package com.evrato.awgcalculator;

public class xuiviewsutils {
}
