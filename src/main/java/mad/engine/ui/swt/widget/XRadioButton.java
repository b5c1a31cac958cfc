/*
 * Shows a MAD radio button as one SWT radio button per item, held in a composite of its own, and
 * that composite is the widget the container places and styles. The buttons are built once in
 * createControl from the items present at that time; later renders only move the checked state and
 * never add or remove buttons. A button's position in the list equals its item's position, and
 * both render and synchronize map between them that way.
 */
package mad.engine.ui.swt.widget;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IRadioButton;
import mad.core.ui.widget.items.IListItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class XRadioButton extends XControl {
  private IRadioButton     madRadioButton;
  private Composite        composite;
  /**
   * Buttons are kept in the same order as the items they were built from.
   */
  private List<Button> swtRadioButtons = new ArrayList<Button>();

  public XRadioButton( IRadioButton madRadioButton ) {
    this.madRadioButton = madRadioButton;
  }

  @Override
  public void createControl( Composite parent ) {
    List<IListItem> elements = madRadioButton.getItems();

    this.composite = new Composite( parent, SWT.NONE );
    for (IListItem item : elements) {
      Button swtRadioButton = new Button( this.composite, SWT.RADIO );
      swtRadioButtons.add( swtRadioButton );
      swtRadioButton.setText( item.getText() );

      swtRadioButton.addSelectionListener( new SelectionAdapter() {
        @Override
        public void widgetSelected( SelectionEvent e ) {
          madRadioButton.fireSelectionChanged();
        }
      } );
    }

    madRadioButton.addRenderer( this );
  }

  @Override
  public void render( IRadioButton radioButton ) {
    List<IListItem> elements = radioButton.getItems();
    IListItem selection = radioButton.getItemSelection();

    // For example, with items X, Y, Z and selection Y, the index is 1, so the second button is
    // checked and the others are cleared. An index of -1, or one beyond the built buttons, leaves
    // every button unchanged.
    int itemSelected = elements.indexOf( selection );
    if (itemSelected < this.swtRadioButtons.size() && itemSelected != -1) {
      Button swtRadioButton = this.swtRadioButtons.get( itemSelected );
      if (swtRadioButton != null) {
        // SWT does not clear the other buttons of the group when one is set from code.
        for (Button other : this.swtRadioButtons) {
          other.setSelection( other == swtRadioButton );
        }
      }
    }
  }

  @Override
  public IControl getMadControl() {
    return this.madRadioButton;
  }

  @Override
  public Control getSWTControl() {
    return this.composite;
  }

  @Override
  public boolean synchronize() {
    boolean hasChanged = false;
    List<IListItem> elements = this.madRadioButton.getItems();
    // Every checked button whose item differs from the model's current selection is written to the
    // model, and the method returns true if any write took place.
    for (Button swtRadioButton : swtRadioButtons) {
      if (swtRadioButton.getSelection()) {
        int index = this.swtRadioButtons.indexOf( swtRadioButton );
        if (index != -1 && index < elements.size()) {
          IListItem selection = elements.get( index );
          if (!selection.equals( this.madRadioButton.getItemSelection() )) {
            this.madRadioButton.setItemSelection( selection );
            hasChanged = true;
          }
        }
      }
    }
    return hasChanged;
  }
}
