/*
 * A control holding one display string. setDisplay changes only the model, so callers such as the
 * sample's report call render afterwards to show the new text.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.ILabel;
import mad.core.ui.widget.IRenderer;

public class Label extends Control implements ILabel {

	private String display;

	public Label(String display) {
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
