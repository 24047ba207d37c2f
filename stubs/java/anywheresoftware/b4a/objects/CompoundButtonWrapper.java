/*
 * Stand-in for the B4A runtime's CompoundButtonWrapper; only its RadioButton wrapper is used.
 */
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends B4XViewWrapper {
	}
}
