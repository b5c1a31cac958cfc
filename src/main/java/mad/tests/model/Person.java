/*
 * Holds a changeable name and offers it as the list text, so a list always shows the person's
 * current name.
 */
package mad.tests.model;

import mad.core.ui.widget.items.IListItem;

/**
 * A person is shown in lists by its name.
 */
public class Person implements IListItem {

	private String name;

	public Person(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return name;
	}
}
