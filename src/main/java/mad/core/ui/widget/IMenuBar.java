/*
 * A control that holds the top-level menus of a view's menu bar.
 */
package mad.core.ui.widget;

import java.util.List;

import mad.core.ui.widget.items.IMenuItem;

public interface IMenuBar extends IControl {

	List<IMenuItem> getMenus();
}
