/*
 * Stand-in for the B4X library module DateUtils: the app only names it as a field.
 */
package b4a.example;

public class dateutils {
}
