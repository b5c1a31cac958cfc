/*
 * Binds a MAD check box to an SWT check-style button. Render pushes the model's checked state into
 * the widget. Toggling the widget fires a selection change on the model, and synchronize pulls the
 * widget's state back into the model.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.ICheckBox;
import mad.core.ui.widget.IControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class XCheckBox extends XControl {
  private ICheckBox madCheckBox;
  private Button    swtCheckBox;

  public XCheckBox( ICheckBox madCheckBox ) {
    this.madCheckBox = madCheckBox;
  }

  @Override
  public void createControl( Composite parent ) {
    swtCheckBox = new Button( parent, SWT.CHECK );
    swtCheckBox.addSelectionListener( new SelectionAdapter() {
      @Override
      public void widgetSelected( SelectionEvent e ) {
        madCheckBox.fireSelectionChanged();
      }
    } );
    madCheckBox.addRenderer( this );
  }

  @Override
  public void render( ICheckBox checkBox ) {
    swtCheckBox.setSelection( checkBox.isChecked() );
  }

  @Override
  public IControl getMadControl() {
    return madCheckBox;
  }

  @Override
  public Control getSWTControl() {
    return swtCheckBox;
  }

  @Override
  public boolean synchronize() {
    // For example, if the widget is checked while the model is unchecked, the code calls
    // setCheck(true) and returns true. If the two states are equal, nothing is written and the
    // method returns false.
    boolean checked = swtCheckBox.getSelection();
    if (checked != madCheckBox.isChecked()) {
      madCheckBox.setCheck( checked );
      return true;
    }
    return false;
  }
}
