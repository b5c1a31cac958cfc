/*
 * An item whose text is fixed at construction. equals is not overridden, so two items with the
 * same text are still different items.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.items.IListItem;

public class ListItem implements IListItem {

	private String text;

	public ListItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
