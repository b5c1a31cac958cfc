/*
 * Gives renderers empty bodies for every control overload, so a concrete renderer overrides only
 * the kinds it draws. synchronize is not implemented here, so every subclass must still say
 * whether the user's input changed the model.
 */
package mad.core.ui.widget.adapter;

import mad.core.ui.widget.IButton;
import mad.core.ui.widget.ICheckBox;
import mad.core.ui.widget.ICombo;
import mad.core.ui.widget.IContainer;
import mad.core.ui.widget.ILabel;
import mad.core.ui.widget.IList;
import mad.core.ui.widget.IRadioButton;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.IText;
import mad.core.ui.widget.ITree;
import mad.core.ui.widget.IView;

/**
 * A renderer that ignores every control type it does not override.
 */
public abstract class RendererAdpater implements IRenderer {

	public void render(IButton button) {
	}

	public void render(ICheckBox checkBox) {
	}

	public void render(ICombo combo) {
	}

	/**
	 * Does nothing for the children either: Container.render calls render on each child itself,
	 * not through this method.
	 */
	public void render(IContainer container) {
	}

	public void render(ILabel label) {
	}

	public void render(IList list) {
	}

	public void render(IRadioButton radioButton) {
	}

	public void render(IText text) {
	}

	public void render(ITree tree) {
	}

	public void render(IView view) {
	}
}
