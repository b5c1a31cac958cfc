package mad.engine.ui.swt.widget;

import mad.core.ui.style.Style;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * this class has all the methods needed by mad framework to 
 * style and allow tasks
 * 
 */
public class XStyle {

	/**
	 * perform setting on the swt control described in the mad container
	 * @param control
	 *            the swt control to adapt
	 * @param madStyle
	 *            the mad style to apply
	 */
	static void adapt(Control control, Style madStyle) {

		// A disposed control throws on every setter, so the style is not applied at all once the
		// control is gone.
		if (control.isDisposed()) {
			return;
		}

		// Composites lay out their children in a grid whose column count is the style's horizontal
		// span, with equal-width columns.
		if (control instanceof Composite) {

			// create layout
			GridLayout gridLayout = new GridLayout(madStyle.getHorizontalSpan(), true);
			gridLayout.horizontalSpacing = madStyle.getHorizontalSpacing();
			gridLayout.verticalSpacing = madStyle.getVerticalSpacing();
			gridLayout.marginBottom = madStyle.getMarginBottom();
			gridLayout.marginLeft = madStyle.getMarginLeft();
			gridLayout.marginRight = madStyle.getMarginRight();
			gridLayout.marginTop = madStyle.getMarginTop();
			
			((Composite) control).setLayout(gridLayout);
		}

		// create grid data
		int verticalAlignment = SWT.NONE;
		boolean span = madStyle.isSpan();
		if (span) {
			verticalAlignment = SWT.FILL;
		}
		// The control always fills and grabs horizontally; it fills and grabs vertically only when
		// isSpan is true.
		GridData gd = new GridData(SWT.FILL, verticalAlignment, true, span);
		gd.horizontalSpan = madStyle.getHorizontalSpan();
		gd.verticalSpan = madStyle.getVerticalSpan();
		control.setLayoutData(gd);
		control.setEnabled(madStyle.isEnable());
		control.setVisible(madStyle.isVisible());
	}
}
