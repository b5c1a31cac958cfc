/*
 * An abstract control base for images; it adds nothing to IControl.
 */
package mad.core.ui.widget;

public abstract class Image implements IControl {
}
