/*
 * Stand-in for the B4A runtime's B4AClass: the base of every class module, holding its BA.
 */
package anywheresoftware.b4a;

public class B4AClass {
	public static class ImplB4AClass {
		public BA ba;

		public BA getActivityBA() {
			return ba.activityBA;
		}
	}
}
