/*
 * Runs the two sample programs end to end on the shared default display. Each test first schedules
 * a timer task and only then calls the start, since the start does not return while its window is
 * open. The task reads the open shell, records what it saw into seen, and then ends the run,
 * either through the Quit menu entry or by closing the shell. The assertions check seen only after
 * the start has returned.
 */
package mad.engine.ui.swt.tests;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * Each start runs its event loop until its window closes; a timer acts as the user meanwhile.
 */
public class StartsTest {

	private List<String> seen = new ArrayList<String>();

	@org.junit.Test
	public void structuredSampleOpensThePageAndQuitsFromItsMenu() {
		final Display display = Display.getDefault();
		display.timerExec(500, new Runnable() {
			public void run() {
				Shell page = display.getShells()[0];
				seen.add(page.getText());
				seen.add("" + page.getChildren().length);
				// The first menu of the bar is searched for the entry titled Quit, and that entry
				// gets a synthetic Selection event.
				for (MenuItem item : page.getMenuBar().getItem(0).getMenu().getItems()) {
					if ("Quit".equals(item.getText()))
						item.notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		Test.executeStructuredModel();
		assertEquals("MAD structured sample", seen.get(0));
		assertEquals("16", seen.get(1));
	}

	@org.junit.Test
	public void simpleFormShowsTheChosenPersonAndEndsWhenClosed() {
		final Display display = Display.getDefault();
		display.timerExec(500, new Runnable() {
			public void run() {
				Shell shell = display.getShells()[0];
				Control[] form = ((org.eclipse.swt.widgets.Composite) shell.getChildren()[0]).getChildren();
				org.eclipse.swt.widgets.Text name = (org.eclipse.swt.widgets.Text) form[1];
				org.eclipse.swt.widgets.List persons = (org.eclipse.swt.widgets.List) form[3];
				seen.add(shell.getText() + ": " + name.getText());
				// Choosing index 2 and firing Selection should make the name field show that
				// person.
				persons.setSelection(2);
				persons.notifyListeners(SWT.Selection, new Event());
				seen.add(name.getText());
				shell.close();
			}
		});
		Test.executeSimpleModel();
		// seen holds the title with the first shown name, then the name shown after the third
		// entry was chosen.
		assertEquals("[Persons: Alice, Carol]", seen.toString());
	}
}
