/*
 * Binds a MAD list to an SWT list with a border and scroll bars. Each render rewrites the entries
 * from the model item texts in model order, marks the model's selected items, and rebuilds the
 * context menu from the list's menu tree using MenuGen. Synchronize reads the selected indices
 * back, maps them to model items by position, and writes them to the model only when they differ
 * in content or order.
 */
package mad.engine.ui.swt.widget;

import java.util.ArrayList;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IList;
import mad.core.ui.widget.items.IListItem;
import mad.core.ui.widget.items.IMenuItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;

public class XList extends XControl {
  private IList madList;
  private List  swtList;

  public XList( IList madList ) {
    this.madList = madList;
  }

  @Override
  public void createControl( Composite parent ) {
    swtList = new List( parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL );
    madList.addRenderer( this );
    swtList.addSelectionListener( new SelectionAdapter() {
      @Override
      public void widgetSelected( SelectionEvent e ) {
        madList.fireSelectionChanged();
      }
    } );
  }

  @Override
  public void render( IList list ) {
    java.util.List<IListItem> elements = list.getItems();
    java.util.List<IListItem> selections = list.getItemSelections();
    String[] items;
    int[] itemsSelected;
    {
      items = new String[elements.size()];
      itemsSelected = new int[selections.size()];
      int i = 0;
      for (IListItem elem : elements) {
        items[i++] = elem.getText();
      }
      // Positions in the widget now match positions in the model list, which both the selection
      // mapping below and synchronize depend on.
      swtList.setItems( items );

      i = 0;
      // Items not in the list give -1, which setSelection ignores
      for (IListItem selection : selections) {
        int index = elements.indexOf( selection );
        itemsSelected[i++] = index;
      }
      swtList.setSelection( itemsSelected );
    }
    {
      // Any previous menu is disposed before the new one is attached, so each render leaves
      // exactly one context menu. Only the children of the root menu item become entries.
      IMenuItem madMenu = madList.getMenu();
      if (swtList.getMenu() != null)
        swtList.getMenu().dispose();
      Menu swtMenu = new Menu( swtList );
      swtList.setMenu( swtMenu );
      MenuGen menuGen = new MenuGen( swtMenu, swtList.getShell() );
      for (IMenuItem menuitem : madMenu.getMenu()) {
        menuGen.create( menuitem );
      }
    }
  }

  @Override
  public IControl getMadControl() {
    return madList;
  }

  @Override
  public Control getSWTControl() {
    return swtList;
  }

  @Override
  public boolean synchronize() {
    java.util.List<IListItem> elements = madList.getItems();
    java.util.List<IListItem> currentMADSelections = madList.getItemSelections();
    java.util.List<IListItem> selections = new ArrayList<IListItem>();
    int[] indices = swtList.getSelectionIndices();
    for (int index : indices) {
      // Each selected widget index is turned into a model item at the same position, following the
      // order that render set.
      selections.add( elements.get( index ) );
    }
    int index = 0;
    boolean hasChanged = false;
    {
      // Selections are compared position by position. For example, a model selection of [A, B]
      // against a widget selection of [A, C] differs at the second entry, so [A, C] is stored and
      // true is returned. [A] against [A, B] differs in size, so it also counts as a change.
      if (currentMADSelections.size() == selections.size()) {
        for (IListItem listItem : currentMADSelections) {
          if (!listItem.equals( selections.get( index++ ) )) {
            hasChanged = true;
            break;
          }
        }
      } else {
        hasChanged = true;
      }
    }
    if (hasChanged) {
      madList.setItemSelections( selections );
    }
    return hasChanged;
  }
}
