/*
 * A Container that can also carry a menu bar and close listeners. It renders like any container,
 * itself first and then its children.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.ICloseListener;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IMenuBar;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.IView;

public class View extends Container implements IView {

	/**
	 * Null until setMenuBar is called, and kept outside the children list, so Container.render
	 * never renders it.
	 */
	private IMenuBar menuBar;
	private List<ICloseListener> closeListeners = new ArrayList<ICloseListener>();

	public View(String title) {
		super(title);
	}

	public IMenuBar getMenuBar() {
		return menuBar;
	}

	public void setMenuBar(IMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public void addCloseListener(ICloseListener listener) {
		closeListeners.add(listener);
	}

	public void removeCloseListener(ICloseListener listener) {
		closeListeners.remove(listener);
	}

	/**
	 * Iterates a copy, since a listener may remove itself while it is called.
	 */
	public void close() {
		for (ICloseListener listener : new ArrayList<ICloseListener>(closeListeners)) {
			listener.hasClosed(this);
		}
	}

	@Override
	public void accept(IControlVisitor visitor) {
		// No cast is needed: IView extends IContainer, so visit(IView) is the more specific
		// overload.
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		// render(IView) likewise wins over render(IContainer).
		renderer.render(this);
	}
}
