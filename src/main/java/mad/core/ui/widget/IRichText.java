/*
 * A marker type for a rich text control; it adds no methods.
 */
package mad.core.ui.widget;

public interface IRichText extends IControl {
}
