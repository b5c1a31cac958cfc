/*
 * Launches one of two demos of the SWT rendering of MAD models. With "simple" as the first
 * argument it builds a form over a list of persons inside a shell it creates itself; otherwise it
 * renders the top view of the structured sample. Each path wraps a MAD control in its SWT
 * counterpart and calls createControl before render, so the widgets exist when the model is drawn.
 * It then runs the SWT event loop until the top widget is disposed.
 */
package mad.engine.ui.swt.tests;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IContainer;
import mad.core.ui.widget.IView;
import mad.core.ui.widget.defaultImpl.POM;
import mad.engine.ui.swt.widget.XContainer;
import mad.engine.ui.swt.widget.XView;
import mad.tests.GlobalTest;
import mad.tests.model.Person;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Test {

	public static void main(String[] args) {
		if (args.length > 0 && "simple".equals(args[0]))
			executeSimpleModel();
		else
			executeStructuredModel();
	}

	public static void executeStructuredModel() {
		POM sample = GlobalTest.getStructuredSample();
		IView view = (IView) sample.getTopControl();
		XView xview = new XView(view);
		 xview.createControl(null);
		view.render();
		Display display = Display.getDefault();
		 // Events are dispatched until the view's own SWT control is disposed, and only after that
		 // is the display disposed.
		 while (!xview.getSWTControl().isDisposed()) {
			 if (!display.readAndDispatch())
				 display.sleep();
			 }
			 display.dispose();
		 
	}

/**
 * Utilisé pour tester le XControl|XContainer sans utiliser le model complexe d VIEW|AUTOVIEW
 */
	public static void executeSimpleModel() {
		List<Person> persons = GlobalTest.getSimpleModel();
		List<Person> currentSelectedPersons = new ArrayList<Person>();
		// Only the first person starts selected.
		currentSelectedPersons.add(persons.get(0));
		IContainer container = GlobalTest.getSimpleFormTest(currentSelectedPersons, persons);

		XContainer gen = new XContainer(container);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText(container.getTitle());
		// The number of columns is the container's horizontal span, and true makes all columns the
		// same width.
		shell.setLayout(new GridLayout(container.getStyle().getHorizontalSpan(), true));
		gen.createControl(shell);
		container.render();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}


}
