/*
 * A list control whose selection is itself a list, so several items can be chosen at once, and
 * whose context menu hangs from a single root entry.
 */
package mad.core.ui.widget;

import java.util.List;

import mad.core.ui.widget.items.IListItem;
import mad.core.ui.widget.items.IMenuItem;

public interface IList extends IControl {

	List<IListItem> getItems();

	List<IListItem> getItemSelections();

	void setItemSelections(List<IListItem> selections);

	/**
	 * The root of the context menu: its children are the entries.
	 */
	IMenuItem getMenu();
}
