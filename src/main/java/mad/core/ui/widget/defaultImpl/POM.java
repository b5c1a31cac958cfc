/*
 * Wraps the single control at the top of a screen, from which the whole control tree is reached.
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.IControl;

/**
 * A screen's model: the control at its top.
 */
public class POM {

	private IControl topControl;

	public POM(IControl topControl) {
		this.topControl = topControl;
	}

	public IControl getTopControl() {
		return topControl;
	}
}
