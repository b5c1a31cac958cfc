/*
 * Adds no state to Combo; only its dispatch changes.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.List;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRadioButton;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.items.IListItem;

/**
 * A combo shown as one radio button per item: it shares the combo's items and selection.
 */
public class RadioButton extends Combo implements IRadioButton {

	public RadioButton(List<IListItem> items) {
		super(items);
	}

	@Override
	public void accept(IControlVisitor visitor) {
		// The cast is required: as a Combo this is also an ICombo, so visit(this) would be
		// ambiguous between visit(ICombo) and visit(IRadioButton).
		visitor.visit((IRadioButton) this);
	}

	@Override
	protected void render(IRenderer renderer) {
		// The same ambiguity applies between render(ICombo) and render(IRadioButton).
		renderer.render((IRadioButton) this);
	}
}
