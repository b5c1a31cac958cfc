/*
 * A control that holds an ordered list of child controls and a title.
 */
package mad.core.ui.widget;

import java.util.List;

public interface IContainer extends IControl {

	List<IControl> getControls();

	String getTitle();
}
