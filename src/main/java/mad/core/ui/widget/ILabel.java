/*
 * A control that exposes one text to display.
 */
package mad.core.ui.widget;

public interface ILabel extends IControl {

	String getDisplay();
}
