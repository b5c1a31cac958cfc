/*
 * A text field holding one string value, which may start empty or null as the caller passes it.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.IText;

public class Text extends Control implements IText {

	private String value;

	public Text(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * ENTER becomes a selection event, so renderers synchronize the typed value before selection
	 * listeners read it; key-pressed listeners are not called.
	 */
	public void fireKeyPressedENTER() {
		fireSelectionChanged();
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
