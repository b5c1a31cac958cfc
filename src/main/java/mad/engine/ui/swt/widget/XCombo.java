/*
 * Binds a MAD combo to a bordered SWT combo. Each render replaces all of the combo's entries with
 * the texts of the model items, in model order, and selects the model's selected item. Synchronize
 * maps the widget's selected index back to the model item at the same position. Picking an entry
 * in the widget fires a selection change on the model.
 */
package mad.engine.ui.swt.widget;

import java.util.List;

import mad.core.ui.widget.ICombo;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.items.IListItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class XCombo extends XControl {

  private ICombo madCombo;
  private Combo  swtCombo;

  public XCombo( ICombo combo ) {
    this.madCombo = combo;
  }

  @Override
  public void createControl( Composite parent ) {
    swtCombo = new Combo( parent, SWT.BORDER );
    madCombo.addRenderer( this );
    swtCombo.addSelectionListener( new SelectionAdapter() {
      @Override
      public void widgetSelected( SelectionEvent e ) {
        madCombo.fireSelectionChanged();
      }
    } );
  }

  @Override
  public void render( ICombo combo ) {
    List<IListItem> elements = combo.getItems();
    IListItem selection = combo.getItemSelection();
    String[] items;
    int itemSelected = -1;
    {
      items = new String[elements.size()];
      int i = 0;
      for (IListItem elem : elements) {
        items[i++] = elem.getText();
      }
      // Replacing all the items on every render keeps widget positions equal to model list
      // positions, and synchronize depends on that.
      swtCombo.setItems( items );

      // indexOf gives -1 when the selection is null or is not among the items. SWT ignores an
      // out-of-range index such as -1 in select.
      itemSelected = elements.indexOf( selection );
      swtCombo.select( itemSelected );
    }

  }

  @Override
  public IControl getMadControl() {
    return madCombo;
  }

  @Override
  public Control getSWTControl() {
    return swtCombo;
  }

  @Override
  public boolean synchronize() {
    List<IListItem> elements = madCombo.getItems();
    int index = swtCombo.getSelectionIndex();
    // A typed text that is no item, or no choice at all, gives -1: the model keeps its selection.
    if (index == -1)
      return false;
    // The index is used directly on the model list, which relies on the widget order that render
    // set. For example, with items A, B, C, picking B gives index 1, so B is stored. The method
    // returns true even when B was already the model's selection.
    IListItem selection = elements.get( index );
    madCombo.setItemSelection( selection );
    return true;
  }
}
