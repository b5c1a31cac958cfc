/*
 * A Button is a Label that also carries a selected flag, which starts false. It reaches visitors
 * and renderers as an IButton rather than as a label.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.IButton;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;

/**
 * A label that can be pressed: it shares the label's display text.
 */
public class Button extends Label implements IButton {

	private boolean selected;

	public Button(String display) {
		super(display);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public void accept(IControlVisitor visitor) {
		// The cast is required: Button is both an ILabel and an IButton, so visit(this) would
		// match two overloads and fail to compile.
		visitor.visit((IButton) this);
	}

	@Override
	protected void render(IRenderer renderer) {
		// The cast is required for the same reason: render(ILabel) and render(IButton) would both
		// apply.
		renderer.render((IButton) this);
	}
}
