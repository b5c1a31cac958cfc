/*
 * Builds SWT menu items, not tool bar items, from a tree of MAD menu items, in the same way as
 * MenuGen. An item with children becomes a cascade item whose new drop-down menu is filled
 * recursively by another ToolBarGen. A childless item becomes a push item. Each item gets its text
 * and, if it has an action, a selection listener that runs the action.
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

public class ToolBarGen {
  private Menu                  menu;
  private Shell                 shell;

  public ToolBarGen( Menu menu, Shell shell ) {
    this.shell = shell;
    this.menu = menu;
  }

  public void create( IMenuItem item ) {
    MenuItem swtMenuItem;
    if (item.getMenu() != null && item.getMenu().size() > 0) {
      swtMenuItem = new MenuItem( menu, SWT.CASCADE );
      Menu menu = new Menu( shell, SWT.DROP_DOWN );
      swtMenuItem.setMenu( menu );
      for (IMenuItem imenuItem : item.getMenu()) {
        // Appel récursif :/
        ToolBarGen subMenuGen = new ToolBarGen( menu, shell );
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
