/*
 * A menu entry that is also a list item. Its text comes from ListItem, its action may be null, and
 * its live child list makes the same type serve as both a leaf and a submenu.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.actions.IAction;
import mad.core.ui.widget.items.IMenuItem;

public class MenuItem extends ListItem implements IMenuItem {

	private List<IMenuItem> menu = new ArrayList<IMenuItem>();
	private IAction action;

	public MenuItem(String text, IAction action) {
		super(text);
		this.action = action;
	}

	public List<IMenuItem> getMenu() {
		return menu;
	}

	public IAction getAction() {
		return action;
	}
}
