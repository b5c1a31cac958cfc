/*
 * Turns a tree of MAD menu items into SWT menu items under one SWT menu, with one MenuGen for each
 * menu level. An item that has children becomes a cascade item with its own drop-down menu, and a
 * new MenuGen bound to that menu builds the children recursively. An item without children becomes
 * a push item. Every item, cascade or leaf, gets its text and, when it has an action, a listener
 * that runs the action on selection.
 */
package mad.engine.ui.swt.widget;

import mad.core.actions.IAction;
import mad.core.ui.widget.items.IMenuItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class MenuGen {
  private Menu                  menu;
  private Shell                 shell;

  public MenuGen( Menu menu, Shell shell ) {
    this.shell = shell;
    this.menu = menu;
  }

  public void create( IMenuItem item ) {
    MenuItem swtMenuItem;
    if (item.getMenu() != null && item.getMenu().size() > 0) {
      swtMenuItem = new MenuItem( menu, SWT.CASCADE );
      // This local menu hides the field: it is the new drop-down, owned by the shell and attached
      // to the cascade item.
      Menu menu = new Menu( shell, SWT.DROP_DOWN );
      swtMenuItem.setMenu( menu );
      for (IMenuItem imenuItem : item.getMenu()) {
        // Appel récursif :/
        MenuGen subMenuGen = new MenuGen( menu, shell );
        subMenuGen.create( imenuItem );
      }
    } else {
      swtMenuItem = new MenuItem( menu, SWT.PUSH );
    }
    swtMenuItem.setText( item.getText() );
    final IAction action = item.getAction();
    if (action != null) {
      swtMenuItem.addSelectionListener( new SelectionAdapter() {
        @Override
        public void widgetSelected( SelectionEvent e ) {
          action.run();
        }
      } );
    }
  }
}
