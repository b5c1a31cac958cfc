/*
 * A marker type for a status bar control; it adds no methods.
 */
package mad.core.ui.widget;

public interface IStatusBar extends IControl {
}
