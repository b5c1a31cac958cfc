/*
 * A text field that holds a string; ENTER is treated as a selection.
 */
package mad.core.ui.widget;

public interface IText extends IControl {

	String getValue();

	void setValue(String value);

	void fireKeyPressedENTER();
}
