/*
 * Anything that shows as one line of text in a list.
 */
package mad.core.ui.widget.items;

public interface IListItem {

	String getText();
}
