/*
 * A container keeps an ordered, live list of children and renders top-down, drawing itself first
 * and then each child in list order. Nested containers recurse the same way.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IContainer;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;

public class Container extends Control implements IContainer {

	private List<IControl> controls = new ArrayList<IControl>();
	private String title;

	public Container(String title) {
		this.title = title;
	}

	/**
	 * The live list: a change shows at the next render.
	 */
	public List<IControl> getControls() {
		return controls;
	}

	public String getTitle() {
		return title;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Renders the container, then each of its children.
	 */
	@Override
	public void render() {
		super.render();
		// A for-each over the live list: adding or removing a child from inside a child's render
		// would throw ConcurrentModificationException.
		for (IControl control : controls) {
			control.render();
		}
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
