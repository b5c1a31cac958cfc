/*
 * A tree node with its text, its children and its own context-menu entries.
 */
package mad.core.ui.widget.items;

import java.util.List;

public interface ITreeItem {

	String getText();

	List<ITreeItem> getChildren();

	/**
	 * The entries this item adds to the tree's context menu while it is selected.
	 */
	List<IMenuItem> getMenu();
}
