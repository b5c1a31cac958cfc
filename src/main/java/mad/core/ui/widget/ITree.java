/*
 * A tree control that exposes one root item, whose descendants come from each item's children
 * list. Several items can be selected at once.
 */
package mad.core.ui.widget;

import java.util.List;

import mad.core.ui.widget.items.IMenuItem;
import mad.core.ui.widget.items.ITreeItem;

public interface ITree extends IControl {

	ITreeItem getTreeItem();

	List<ITreeItem> getSelections();

	void setSelections(List<ITreeItem> selections);

	/**
	 * The root of the context menu: its children are the entries.
	 */
	IMenuItem getMenu();
}
