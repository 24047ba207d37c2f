/*
 * Stand-in for the B4X library module B4XCollections: the app only names it as a field.
 */
package com.evrato.awgcalculator;

public class b4xcollections {
}
