/*
 * A menu entry: its text, an action that may be null, and its child entries.
 */
package mad.core.ui.widget.items;

import java.util.List;

import mad.core.actions.IAction;

public interface IMenuItem {

	String getText();

	/**
	 * The children of this entry, empty for a plain entry.
	 */
	List<IMenuItem> getMenu();

	IAction getAction();
}
