/*
 * A tree node that extends ListItem, so it is also an IListItem, with live lists of children and
 * menu entries that both start empty.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.items.IMenuItem;
import mad.core.ui.widget.items.ITreeItem;

public class TreeItem extends ListItem implements ITreeItem {

	private List<ITreeItem> children = new ArrayList<ITreeItem>();
	private List<IMenuItem> menu = new ArrayList<IMenuItem>();

	public TreeItem(String text) {
		super(text);
	}

	public List<ITreeItem> getChildren() {
		return children;
	}

	public List<IMenuItem> getMenu() {
		return menu;
	}
}
