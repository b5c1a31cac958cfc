/*
 * A control whose whole state is one checked flag.
 */
package mad.core.ui.widget;

public interface ICheckBox extends IControl {

	boolean isChecked();

	void setCheck(boolean checked);
}
