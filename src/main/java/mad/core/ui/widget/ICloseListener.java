/*
 * Callback that View.close calls once for each listener, passing the closing view.
 */
package mad.core.ui.widget;

public interface ICloseListener {

	void hasClosed(IView view);
}
