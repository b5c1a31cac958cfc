/*
 * Binds a MAD button to an SWT button created with SWT.NO_FOCUS. Clicks reach the MAD button as
 * selection changes, render copies the button's display text, and synchronize copies the SWT
 * selection state into the model.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.IButton;
import mad.core.ui.widget.IControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class XButton extends XControl {
  private IButton madButton;
  private Button  swtButton;

  public XButton( IButton madButton ) {
    this.madButton = madButton;
  }

  @Override
  public void createControl( Composite parent ) {
    swtButton = new Button( parent, SWT.NO_FOCUS );
    swtButton.addSelectionListener( new SelectionAdapter() {
      @Override
      public void widgetSelected( SelectionEvent e ) {
        madButton.fireSelectionChanged();
      }
    } );
    // The wrapper registers as a renderer only after swtButton exists, because render writes to
    // that widget.
    madButton.addRenderer( this );
  }

  @Override
  public void render( IButton button ) {
    swtButton.setText( button.getDisplay() );
  }

  @Override
  public IControl getMadControl() {
    return madButton;
  }

  @Override
  public Control getSWTControl() {
    return swtButton;
  }

  @Override
  public boolean synchronize() {
    // Returns true only when the widget and the model disagree, after the model has been updated
    // to match the widget.
    boolean selected = swtButton.getSelection();
    if (selected != madButton.isSelected()) {
      madButton.setSelected( selected );
      return true;
    }
    return false;
  }
}
