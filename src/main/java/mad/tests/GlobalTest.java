/*
 * Builds demo models from the widget classes: a plain person list, a small form bound to a person
 * selection, and a full page that exercises every control, menu, dialog and listener. Each
 * listener writes into the model and then calls render on the changed control, because the model
 * never redraws itself. The page's controls share one status Label through report, so the effect
 * of every event shows in one place. Dialogs appear by adding a View to the page and rendering the
 * page; the View is removed again either right after render or from a close listener.
 */
package mad.tests;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mad.core.actions.IAction;
import mad.core.ui.widget.ICloseListener;
import mad.core.ui.widget.IContainer;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.ISelectionListener;
import mad.core.ui.widget.IView;
import mad.core.ui.widget.defaultImpl.Button;
import mad.core.ui.widget.defaultImpl.CheckBox;
import mad.core.ui.widget.defaultImpl.Combo;
import mad.core.ui.widget.defaultImpl.Container;
import mad.core.ui.widget.defaultImpl.Label;
import mad.core.ui.widget.defaultImpl.List;
import mad.core.ui.widget.defaultImpl.ListItem;
import mad.core.ui.widget.defaultImpl.MenuBar;
import mad.core.ui.widget.defaultImpl.MenuItem;
import mad.core.ui.widget.defaultImpl.POM;
import mad.core.ui.widget.defaultImpl.RadioButton;
import mad.core.ui.widget.defaultImpl.Spacer;
import mad.core.ui.widget.defaultImpl.Text;
import mad.core.ui.widget.defaultImpl.Tree;
import mad.core.ui.widget.defaultImpl.TreeItem;
import mad.core.ui.widget.defaultImpl.View;
import mad.core.ui.widget.items.IListItem;
import mad.core.ui.widget.items.ITreeItem;
import mad.core.ui.widget.nativeDialog.NativeFileDialog;
import mad.tests.model.Person;

/**
 * The sample models that Test shows.
 */
public class GlobalTest {

	/**
	 * Returns a new mutable list on each call with new Person objects, so callers can change it
	 * without affecting other models.
	 */
	public static java.util.List<Person> getSimpleModel() {
		java.util.List<Person> persons = new ArrayList<Person>();
		persons.add(new Person("Alice"));
		persons.add(new Person("Bob"));
		persons.add(new Person("Carol"));
		return persons;
	}

	/**
	 * A name field and a list of persons. Choosing a person in the list puts it in selected and
	 * its name in the field.
	 */
	public static IContainer getSimpleFormTest(final java.util.List<Person> selected, java.util.List<Person> persons) {
		Container form = new Container("Persons");
		form.getStyle().setHorizontalSpan(2);
		// Precondition: selected holds at least one person, and the first one fills the field.
		final Text name = new Text(selected.get(0).getName());
		// The ArrayList copy widens List<Person> to List<IListItem>, which compiles only because
		// Person is an IListItem. The control keeps its own copy, so later changes to persons are
		// not seen.
		final List list = new List(new ArrayList<IListItem>(persons));
		// This is also a copy, so the control's selection is not the selected list itself, and the
		// listener must refill selected by hand.
		list.setItemSelections(new ArrayList<IListItem>(selected));
		list.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				// Clearing and refilling keeps the caller's list object while matching the
				// control's current selections in order.
				selected.clear();
				for (IListItem item : list.getItemSelections()) {
					// The cast back is sound because every item in the control came from persons.
					selected.add((Person) item);
				}
				// The field follows the first entry of the control's selection; with Bob then
				// Carol selected, it shows Bob.
				name.setValue(selected.get(0).getName());
				// setValue changes only the model; render sends the new value to the text's
				// renderers.
				name.render();
			}
		});
		addRow(form, "Name", name);
		addRow(form, "Persons", list);
		return form;
	}

	/**
	 * A page with a menu bar and one control of each kind. What each listener and action sees is
	 * written in the status label at the bottom.
	 */
	public static POM getStructuredSample() {
		final View view = new View("MAD structured sample");
		view.getStyle().setMainCategory("page");
		view.getStyle().setWidth(640);
		view.getStyle().setHeight(720);
		view.getStyle().setHorizontalSpan(2);
		final Label status = new Label("Ready");
		status.getStyle().setHorizontalSpan(2);
		// The page lays its rows out before the render cascade fills them: span gives the status,
		// the tree and the group the free height, where their late content still shows.
		status.getStyle().setSpan(true);

		// File has no action of its own; its entries are held in its child list.
		MenuItem file = new MenuItem("File", null);
		// fileAction builds a separate action for each dialog kind, so Open asks for files and
		// Choose folder for a directory.
		file.getMenu().add(new MenuItem("Open file...", fileAction(view, status, NativeFileDialog.FILE)));
		file.getMenu().add(new MenuItem("Choose folder...", fileAction(view, status, NativeFileDialog.DIRECTORY)));
		file.getMenu().add(new MenuItem("Dialog...", new IAction() {
			public void run() {
				openDialog(view, status);
			}
		}));
		file.getMenu().add(new MenuItem("Quit", new IAction() {
			public void run() {
				// view.close only calls the close listeners on the page, and this file adds none
				// to it.
				view.close();
			}
		}));
		MenuBar menuBar = new MenuBar();
		menuBar.getMenus().add(file);
		// The menu bar is stored beside the controls, not among them.
		view.setMenuBar(menuBar);

		// Starts empty. Its listener fires on ENTER, because Text routes that key to
		// fireSelectionChanged after the renderers have synchronized the typed value.
		final Text name = new Text("");
		name.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				report(status, "Name: " + name.getValue());
			}
		});
		addRow(view, "Name", name);

		final CheckBox checkBox = new CheckBox();
		checkBox.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				// The flag is read after the synchronize, so the report shows the box's new state.
				report(status, "Checked: " + checkBox.isChecked());
			}
		});
		addRow(view, "Checked", checkBox);

		// choice preselects the middle item, Green here, so Apply never reads a null colour.
		final Combo colour = choice(new Combo(items("Red", "Green", "Blue")), "Colour", status);
		addRow(view, "Colour", colour);
		// A RadioButton is a Combo, so it goes through the same helper, and Medium starts
		// selected.
		final Combo size = choice(new RadioButton(items("Small", "Medium", "Large")), "Size", status);
		addRow(view, "Size", size);

		// The items are a new simple model copied into a list the control owns, which the Remove
		// entry below can change.
		final List persons = new List(new ArrayList<IListItem>(getSimpleModel()));
		persons.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				report(status, "Persons: " + texts(persons.getItemSelections()));
			}
		});
		// getMenu() returns the root and its getMenu() the root's child list, so entries go one
		// level below the root.
		persons.getMenu().getMenu().add(new MenuItem("Remove", new IAction() {
			public void run() {
				report(status, "Removed: " + texts(persons.getItemSelections()));
				// This removes from the control's own item list only; the list from getSimpleModel
				// is not touched.
				persons.getItems().removeAll(persons.getItemSelections());
				// A new empty selection, so the removed items do not stay selected.
				persons.setItemSelections(new ArrayList<IListItem>());
				// Render so the renderers show the shorter list.
				persons.render();
			}
		}));
		addRow(view, "Persons", persons);

		// Final so the Add action can append to it later.
		final TreeItem root = new TreeItem("Persons");
		for (Person person : getSimpleModel()) {
			// Only each name is kept from the fresh model, not the Person, and each child gets its
			// own Show entry.
			root.getChildren().add(treeItem(person.getName(), status));
		}
		final Tree tree = new Tree(root);
		tree.getStyle().setSpan(true);
		tree.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				report(status, "Tree: " + texts(tree.getSelections()));
			}
		});
		tree.getMenu().getMenu().add(new MenuItem("Add", new IAction() {
			public void run() {
				// The number follows the current count: with three children, the new one is Person
				// 4.
				root.getChildren().add(treeItem("Person " + (root.getChildren().size() + 1), status));
				// Render before reporting, so the new child is drawn before the status text
				// changes.
				tree.render();
				report(status, "Added an item");
			}
		}));
		addRow(view, "Tree", tree);

		Spacer separator = new Spacer();
		separator.getStyle().setMainCategory("separator");
		separator.getStyle().setHorizontalSpan(2);
		// Added without addRow, so no caption label comes before it.
		view.getControls().add(separator);

		// A nested View that is rendered with the page through Container.render.
		View details = new View("Details");
		details.getStyle().setSpan(true);
		details.getControls().add(new Label("A group view inside the page"));
		view.getControls().add(details);

		// Apply reads every control's model at once, but its own fireSelectionChanged synchronizes
		// only the button's renderers, so other values are as they were last pulled.
		Button apply = new Button("Apply");
		apply.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				// colour and size are never null here, because choice preselected them.
				report(status, "Name: " + name.getValue() + ", checked: " + checkBox.isChecked() + ", colour: "
						+ colour.getItemSelection().getText() + ", size: " + size.getItemSelection().getText()
						+ ", persons: " + texts(persons.getItemSelections()) + ", tree: " + texts(tree.getSelections()));
			}
		});
		// Apply and the status go in without captions, after all the rows.
		view.getControls().add(apply);
		view.getControls().add(status);
		return new POM(view);
	}

	/**
	 * Appends a caption Label and then the control, in that order, to the container's live list.
	 */
	private static void addRow(Container container, String label, IControl control) {
		container.getControls().add(new Label(label));
		container.getControls().add(control);
	}

	/**
	 * Wraps each string in a ListItem and keeps the order; Red, Green and Blue give three items,
	 * with Green at index 1.
	 */
	private static java.util.List<IListItem> items(String... texts) {
		java.util.List<IListItem> items = new ArrayList<IListItem>();
		for (String text : texts) {
			items.add(new ListItem(text));
		}
		return items;
	}

	/**
	 * Selects the middle item and reports each choice.
	 */
	private static Combo choice(final Combo choice, final String name, final Label status) {
		// Index 1 needs at least two items, and every call here passes three.
		choice.setItemSelection(choice.getItems().get(1));
		choice.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				// name labels the report, giving text such as Colour: Blue.
				report(status, name + ": " + choice.getItemSelection().getText());
			}
		});
		return choice;
	}

	/**
	 * Takes list or tree selections. A TreeItem extends ListItem, so it takes the IListItem
	 * branch; the ITreeItem branch is reached only by tree items of other classes.
	 */
	private static String texts(java.util.List<?> items) {
		java.util.List<String> texts = new ArrayList<String>();
		for (Object item : items) {
			texts.add(item instanceof IListItem ? ((IListItem) item).getText() : ((ITreeItem) item).getText());
		}
		// List.toString gives the bracket form, such as [Alice, Carol], and an empty selection
		// gives [].
		return texts.toString();
	}

	/**
	 * A status change needs render, because setDisplay alone updates only the model.
	 */
	private static void report(Label status, String text) {
		status.setDisplay(text);
		status.render();
	}

	/**
	 * Each tree item carries its own Show entry, which reports the text captured when the item was
	 * created.
	 */
	private static TreeItem treeItem(final String text, final Label status) {
		TreeItem item = new TreeItem(text);
		item.getMenu().add(new MenuItem("Show", new IAction() {
			public void run() {
				report(status, "Show: " + text);
			}
		}));
		return item;
	}

	/**
	 * Rendering the view opens the native dialog, which blocks until the user answers.
	 */
	private static IAction fileAction(final View view, final Label status, final int style) {
		return new IAction() {
			public void run() {
				// The dialog starts in the folder named by the user.home system property.
				NativeFileDialog dialog = new NativeFileDialog(style, new File(System.getProperty("user.home")));
				// As a child of the page, the dialog is reached by the page's next render.
				view.getControls().add(dialog);
				view.render();
				// Removed at once so that later renders of the page do not open it again.
				view.getControls().remove(dialog);
				// The result is read right after render, which relies on the dialog having been
				// answered by then. The files are shown only when ok is true, since they stay null
				// otherwise.
				if (dialog.isOk())
					report(status, "Chosen: " + Arrays.toString(dialog.getSelectedFiles()));
				else
					report(status, "Nothing chosen");
			}
		};
	}

	/**
	 * Builds a modal-style View that stays among the page's controls until its Close button fires;
	 * its close listener removes it, rather than code after render.
	 */
	private static void openDialog(final View view, final Label status) {
		final View dialog = new View("Dialog");
		dialog.getStyle().setMainCategory("dialog");
		dialog.getStyle().setWidth(320);
		dialog.getStyle().setHeight(140);
		dialog.getControls().add(new Label("A modal dialog"));
		Button close = new Button("Close");
		close.addSelectionListener(new ISelectionListener() {
			public void selectionChanged(IControl control) {
				// Closing runs the listener below, which takes the dialog out of the page.
				dialog.close();
			}
		});
		dialog.getControls().add(close);
		dialog.addCloseListener(new ICloseListener() {
			public void hasClosed(IView closed) {
				// Once removed, the dialog is no longer drawn by later renders of the page.
				view.getControls().remove(dialog);
				report(status, "Dialog closed");
			}
		});
		view.getControls().add(dialog);
		// Renders the whole page, so the new dialog child is drawn along with every other control.
		view.render();
	}
}
