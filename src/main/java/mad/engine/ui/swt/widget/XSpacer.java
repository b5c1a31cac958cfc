/*
 * Gives the MAD spacer an SWT label with no text, which only fills a layout cell. A spacer whose
 * style has "separator" as its main category becomes a horizontal separator line instead. It
 * registers no renderer and synchronize returns false, so model renders never reach it.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.ISpacer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class XSpacer extends XControl {
  private ISpacer madSpacer;
  private Label   swtSpacer;

  public XSpacer( ISpacer madSpacer ) {
    this.madSpacer = madSpacer;
  }

  @Override
  public void createControl( Composite parent ) {
    int style = SWT.NONE;
    // The separator style is chosen only at creation, so a later change of the style category does
    // not turn an existing spacer into a separator or back.
    if ("separator".equals( madSpacer.getStyle().getMainCategory() )) {
      style |= SWT.SEPARATOR | SWT.HORIZONTAL;
    }
    swtSpacer = new Label( parent, style );
  }

  @Override
  public IControl getMadControl() {
    return madSpacer;
  }

  @Override
  public Control getSWTControl() {
    return swtSpacer;
  }

  @Override
  public boolean synchronize() {
    return false;
  }
}
