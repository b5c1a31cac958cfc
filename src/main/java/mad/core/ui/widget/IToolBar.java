/*
 * A marker type for a tool bar control; it adds no methods.
 */
package mad.core.ui.widget;

public interface IToolBar extends IControl {
}
