/*
 * Stand-in for the B4A runtime's Button wrapper: a view wrapper, as B4XViewWrapper here.
 */
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends B4XViewWrapper {
}
