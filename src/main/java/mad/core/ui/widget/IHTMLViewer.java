/*
 * A marker type for an HTML viewer control; it adds no methods.
 */
package mad.core.ui.widget;

public interface IHTMLViewer extends IControl {
}
