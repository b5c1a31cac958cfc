/*
 * Has the same items-and-one-selection shape as ICombo, but as a separate type that renderers and
 * visitors can tell apart.
 */
package mad.core.ui.widget;

import java.util.List;

import mad.core.ui.widget.items.IListItem;

public interface IRadioButton extends IControl {

	List<IListItem> getItems();

	IListItem getItemSelection();

	void setItemSelection(IListItem selection);
}
