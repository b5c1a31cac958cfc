/*
 * A marker type for a table control; it adds no methods.
 */
package mad.core.ui.widget;

public interface ITable extends IControl {
}
