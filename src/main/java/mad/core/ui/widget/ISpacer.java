/*
 * A marker type for an empty control that only takes up space.
 */
package mad.core.ui.widget;

public interface ISpacer extends IControl {
}
