/*
 * Shows a MAD label as an SWT label whose text is set to the label's display string on each
 * render. A label takes no input, so synchronize never changes the model and always returns false.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.ILabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class XLabel extends XControl {
  private ILabel madLabel;
  private Label  swtLabel;

  public XLabel( ILabel madLabel ) {
    this.madLabel = madLabel;
  }

  @Override
  public void createControl( Composite parent ) {
    swtLabel = new Label( parent, SWT.NONE );
    madLabel.addRenderer( this );
  }

  @Override
  public void render( ILabel label ) {
    swtLabel.setText( label.getDisplay() );
  }

  @Override
  public IControl getMadControl() {
    return madLabel;
  }

  @Override
  public Control getSWTControl() {
    return swtLabel;
  }

  @Override
  public boolean synchronize() {
    return false;
  }
}
