/*
 * Takes up a grid cell. It has no render override, so renderers never receive it.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.ISpacer;

public class Spacer extends Control implements ISpacer {

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}
}
