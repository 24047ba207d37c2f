/*
 * Stand-in for the B4A runtime's Panel wrapper: a view wrapper, as B4XViewWrapper here.
 */
package anywheresoftware.b4a.objects;

public class PanelWrapper extends B4XViewWrapper {
}
