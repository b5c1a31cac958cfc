/*
 * Holds the top-level menus in a live list. With no render override, renderers are never handed a
 * menu bar through Control.render; only visitors reach it, through accept.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IMenuBar;
import mad.core.ui.widget.items.IMenuItem;

public class MenuBar extends Control implements IMenuBar {

	private List<IMenuItem> menus = new ArrayList<IMenuItem>();

	public List<IMenuItem> getMenus() {
		return menus;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}
}
