/*
 * A multi-selection list built over a caller-supplied item list. The class name hides
 * java.util.List, so this file writes the library type with its full name.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IList;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.items.IListItem;
import mad.core.ui.widget.items.IMenuItem;

public class List extends Control implements IList {

	/**
	 * Kept as passed, so removing items from getItems() changes what the next render shows.
	 */
	private java.util.List<IListItem> items;
	/**
	 * Starts empty; setItemSelections replaces the reference, so the list passed in becomes shared
	 * with the caller.
	 */
	private java.util.List<IListItem> itemSelections = new ArrayList<IListItem>();
	/**
	 * Created once per list, so entries can be added through getMenu().getMenu() at any time
	 * before a render.
	 */
	private MenuItem menu = new MenuItem(null, null);

	public List(java.util.List<IListItem> items) {
		this.items = items;
	}

	public java.util.List<IListItem> getItems() {
		return items;
	}

	public java.util.List<IListItem> getItemSelections() {
		return itemSelections;
	}

	public void setItemSelections(java.util.List<IListItem> itemSelections) {
		this.itemSelections = itemSelections;
	}

	public IMenuItem getMenu() {
		return menu;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
