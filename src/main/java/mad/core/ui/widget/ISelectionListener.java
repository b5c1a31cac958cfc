/*
 * Callback that Control.fireSelectionChanged runs after the control's renderers have synchronized.
 */
package mad.core.ui.widget;

public interface ISelectionListener {

	void selectionChanged(IControl control);
}
