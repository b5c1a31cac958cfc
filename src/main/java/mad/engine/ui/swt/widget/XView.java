/*
 * Maps a mad view onto an SWT window: a "dialog" or "page" main category gets its own Shell, and
 * any other category gets a titled Group inside the parent. createControl also builds a menu bar
 * from the view's menus. The constructor registers this object as the view's close listener and
 * renderer, and render reloads the container's contents. The isClosed flag links the two ways a
 * view can close, so that closing from either side does not set off the other one again.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.ICloseListener;
import mad.core.ui.widget.IMenuBar;
import mad.core.ui.widget.IView;
import mad.core.ui.widget.items.IMenuItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class XView extends XContainer implements ICloseListener {

	public XView(IView madView) {
		super(madView);

		madView.addCloseListener(this);
		madView.addRenderer(this);
	}

	public void render(IView view) {

		reloadContainer();

	}

	@Override
	public void createControl(Composite parent) {
		// Create with the both style
		Shell shell;		

		// need to create a shell
		if ("dialog".equals(madContainer.getStyle().getMainCategory())
				|| "page".equals(madContainer.getStyle().getMainCategory())) {

			// With a null parent the shell is created without a parent shell.
			Shell shellParent = null;
			if (parent != null)
				shellParent = parent.getShell();

			// Every shell gets a border, close box, title and resize handle, but only "dialog"
			// adds APPLICATION_MODAL, so a "page" shell does not block input to other windows.
			int swtstyle = SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE;
			if ("dialog".equals(madContainer.getStyle().getMainCategory())) {
				swtstyle = swtstyle | SWT.APPLICATION_MODAL;
			}

			composite = new Shell(shellParent, swtstyle);
			shell = (Shell) composite;

			// set the size & the title
			shell.setSize(new Point(madContainer.getStyle().getWidth(),
					madContainer.getStyle().getHeight()));

			shell.setText(madContainer.getTitle());

			shell.open();
		}

		// need to create a Group
		else {
			Group group = new Group(parent, SWT.NONE);
			group.setText(madContainer.getTitle());
			composite = group;
			// In the Group case the menu bar built below goes onto the enclosing shell.
			shell = composite.getShell();
		}

		// Reset to false so the dispose listener treats a later disposal of the shell as a user
		// close and closes the mad view.
		isClosed = false;
		if ("dialog".equals(madContainer.getStyle().getMainCategory())
				|| "page".equals(madContainer.getStyle().getMainCategory())) {

			composite.addDisposeListener(new DisposeListener() {

				public void widgetDisposed(DisposeEvent e) {

					if (!isClosed) {
						((IView) madContainer).close();
					}

				}

			});
		}

		// menu
		IMenuBar madMenuBar = ((IView) madContainer).getMenuBar();
		// if no menu do nothing
		if (madMenuBar == null || madMenuBar.getMenus().size() <= 0) {

		} else {
			Menu swtMenu = new Menu(shell, SWT.BAR);
			shell.setMenuBar(swtMenu);

			MenuGen menuGen = new MenuGen(swtMenu, shell);
			for (IMenuItem menuitem : madMenuBar.getMenus()) {

				menuGen.create(menuitem);

			}
		}

	}

	/**
	 * Starts true and stays true until createControl runs. hasClosed sets it before closing the
	 * shell, so the dispose listener fired by that close skips calling close on the view again.
	 */
	private boolean isClosed = true;

	public void hasClosed(IView view) {
		isClosed = true;

		if (!composite.isDisposed()
				&& ("dialog".equals(madContainer.getStyle().getMainCategory()) || "page"
						.equals(madContainer.getStyle().getMainCategory()))) {

			// The cast holds because the same category check created a Shell in createControl.
			Shell currentShell = (Shell) composite;
			currentShell.close();

		}
		view.removeCloseListener(this);
	}
}
