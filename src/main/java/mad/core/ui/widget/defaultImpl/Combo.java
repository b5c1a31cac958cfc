/*
 * A single-choice control built over a caller-supplied item list. RadioButton extends it and
 * overrides only how it is dispatched.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.List;

import mad.core.ui.widget.ICombo;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.items.IListItem;

public class Combo extends Control implements ICombo {

	/**
	 * Kept exactly as passed, not copied, so the caller's later changes to the list show at the
	 * next render.
	 */
	private List<IListItem> items;
	/**
	 * Null until setItemSelection is called; any reader must allow for that, or preselect an item
	 * as the sample's choice helper does.
	 */
	private IListItem itemSelection;

	public Combo(List<IListItem> items) {
		this.items = items;
	}

	public List<IListItem> getItems() {
		return items;
	}

	public IListItem getItemSelection() {
		return itemSelection;
	}

	public void setItemSelection(IListItem itemSelection) {
		this.itemSelection = itemSelection;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
