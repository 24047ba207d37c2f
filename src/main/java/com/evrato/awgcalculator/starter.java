package com.evrato.awgcalculator;

/**
 * The starter service module. The pages only name it as a field; it has no code of its own.
 */
public class starter {
}
