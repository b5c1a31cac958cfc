/*
 * Callback for key presses, which Control.fireKeyPressed passes on along with the control that
 * received the key.
 */
package mad.core.ui.widget;

public interface IKeyPressedListener {

	void keyPressed(IControl control, KeyCode keyCode);

	/**
	 * A key as SWT reports it.
	 */
	public static class KeyCode {
		public char character;
		public int keyCode;
		public int stateMask;
	}
}
