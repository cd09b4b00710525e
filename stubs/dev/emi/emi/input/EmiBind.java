// Stand-in for EMI's EmiBind: a key or, once rebound, a mouse button; key -1 is unbound.
package dev.emi.emi.input;

public class EmiBind {
	public int key;
	public boolean mouse;

	public EmiBind(int key) {
		this.key = key;
	}

	public boolean matchesMouse(int button) {
		return mouse && key == button;
	}

	public boolean matchesKey(int keyCode, int scanCode) {
		return !mouse && key == keyCode;
	}
}
