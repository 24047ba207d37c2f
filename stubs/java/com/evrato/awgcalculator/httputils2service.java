/*
 * Stand-in for the B4X library module HttpUtils2Service: the app only names it as a field.
 */
package com.evrato.awgcalculator;

public class httputils2service {
}
