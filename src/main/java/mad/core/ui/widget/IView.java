/*
 * A container that can carry a menu bar and notifies its close listeners.
 */
package mad.core.ui.widget;

public interface IView extends IContainer {

	IMenuBar getMenuBar();

	void addCloseListener(ICloseListener listener);

	void removeCloseListener(ICloseListener listener);

	void close();
}
