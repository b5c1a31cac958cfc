/*
 * A control that can be pressed, with display text and a selected flag.
 */
package mad.core.ui.widget;

public interface IButton extends IControl {

	String getDisplay();

	boolean isSelected();

	void setSelected(boolean selected);
}
