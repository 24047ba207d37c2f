/*
 * Stand-in for the B4A runtime's Label wrapper: a view wrapper, as B4XViewWrapper here.
 */
package anywheresoftware.b4a.objects;

public class LabelWrapper extends B4XViewWrapper {
}
