/*
 * Checks each SWT widget generator by building model controls and creating their SWT widgets under
 * a fresh shell. It then drives those widgets with synthetic events and asserts that the model
 * values and listeners follow. The show helper is the usual path: it wraps the controls in a
 * Container, creates an XContainer under the test shell, renders, and returns the container's
 * child widgets in model order. The seen list is filled by the recorder listeners, the action
 * stubs and the close listeners, and tests assert the order of its entries. After each test every
 * shell on the display is disposed, so no window carries over into the next test.
 */
package mad.engine.ui.swt.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mad.core.actions.IAction;
import mad.core.ui.style.Style;
import mad.core.ui.widget.ICloseListener;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IKeyPressedListener;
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
import mad.core.ui.widget.defaultImpl.RadioButton;
import mad.core.ui.widget.defaultImpl.Spacer;
import mad.core.ui.widget.defaultImpl.Text;
import mad.core.ui.widget.defaultImpl.Tree;
import mad.core.ui.widget.defaultImpl.TreeItem;
import mad.core.ui.widget.defaultImpl.View;
import mad.core.ui.widget.items.IListItem;
import mad.core.ui.widget.items.ITreeItem;
import mad.core.ui.widget.nativeDialog.NativeFileDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each engine job, run through XContainer and XView as Test joins them, and driven as a user
 * would drive the widgets.
 */
public class XWidgetsTest {

	private Display display;
	private Shell shell;
	/**
	 * Starts empty for each test, because JUnit creates a new instance of the class for every test
	 * method.
	 */
	private java.util.List<String> seen = new ArrayList<String>();

	@Before
	public void openShell() {
		display = Display.getDefault();
		shell = new Shell(display);
		// The GridLayout lays out the container composite that show creates inside this shell.
		shell.setLayout(new GridLayout());
	}

	@After
	public void closeShells() {
		// This disposes every shell on the display, including the ones that views and dialogs
		// opened themselves, not only the one made in openShell.
		for (Shell open : display.getShells()) {
			open.dispose();
		}
	}

	/**
	 * Shows the controls in a container, as Test.executeSimpleModel does, and returns its widgets.
	 */
	private Control[] show(IControl... controls) {
		Container container = new Container("Test");
		container.getControls().addAll(Arrays.asList(controls));
		XContainer gen = new XContainer(container);
		gen.createControl(shell);
		container.render();
		shell.open();
		// getChildren returns the widgets in the order of the controls passed in, so callers index
		// the result by argument position.
		return ((Composite) gen.getSWTControl()).getChildren();
	}

	/**
	 * Returns a listener that appends name to seen on each selection change, whichever control
	 * fired it.
	 */
	private ISelectionListener recorder(final String name) {
		return new ISelectionListener() {
			public void selectionChanged(IControl control) {
				seen.add(name);
			}
		};
	}

	/**
	 * Returns an action that appends name to seen when it runs; the tests use it behind menu
	 * items.
	 */
	private IAction action(final String name) {
		return new IAction() {
			public void run() {
				seen.add(name);
			}
		};
	}

	/**
	 * Wraps each text in a ListItem in argument order, so an item's list index equals its position
	 * in the arguments.
	 */
	private static java.util.List<IListItem> items(String... texts) {
		java.util.List<IListItem> items = new ArrayList<IListItem>();
		for (String text : texts) {
			items.add(new ListItem(text));
		}
		return items;
	}

	/**
	 * Sends an empty event of the given type straight to the widget's listeners, as if the user
	 * had acted; no real OS input is involved.
	 */
	private static void fire(Widget widget, int type) {
		widget.notifyListeners(type, new Event());
	}

	@Test
	public void labelShowsItsDisplayAgainAfterRender() {
		Label label = new Label("Hello");
		org.eclipse.swt.widgets.Label swtLabel = (org.eclipse.swt.widgets.Label) show(label)[0];
		assertEquals("Hello", swtLabel.getText());
		label.setDisplay("Bye");
		// render copies the new display into the same SWT label, which is updated in place rather
		// than recreated.
		label.render();
		assertEquals("Bye", swtLabel.getText());
	}

	@Test
	public void textTakesTheTypedValueOnEnterAndOnFocusLoss() {
		Text text = new Text("first");
		text.addSelectionListener(recorder("enter"));
		org.eclipse.swt.widgets.Text swtText = (org.eclipse.swt.widgets.Text) show(text)[0];
		assertEquals("first", swtText.getText());
		// The READ_ONLY bit is clear for a text whose default style is editable.
		assertEquals(0, swtText.getStyle() & SWT.READ_ONLY);

		swtText.setText("typed");
		Event enter = new Event();
		enter.keyCode = SWT.CR;
		// A KeyDown whose keyCode is CR stands for Enter. After it, the model holds the widget
		// text and the listener has run once.
		swtText.notifyListeners(SWT.KeyDown, enter);
		assertEquals("typed", text.getValue());
		assertEquals(Arrays.asList("enter"), seen);

		swtText.setText("left");
		fire(swtText, SWT.FocusOut);
		assertEquals("left", text.getValue());
		// Focus loss also copies the text into the model, but the count stays at one, so only
		// Enter notified the selection listener.
		assertEquals(1, seen.size());
	}

	@Test
	public void notEditableTextIsReadOnly() {
		// This anonymous Style reports not editable, and the Text override returns it so the
		// generator reads it.
		final Style readOnly = new Style() {
			@Override
			public boolean isEditable() {
				return false;
			}
		};
		Text text = new Text("fixed") {
			@Override
			public Style getStyle() {
				return readOnly;
			}
		};
		// A set READ_ONLY bit shows that the style was read when the widget was created.
		assertTrue((show(text)[0].getStyle() & SWT.READ_ONLY) != 0);
	}

	@Test
	public void buttonShowsItsTextAndNotifiesOnClick() {
		Button button = new Button("Apply");
		button.addSelectionListener(recorder("click"));
		org.eclipse.swt.widgets.Button swtButton = (org.eclipse.swt.widgets.Button) show(button)[0];
		assertEquals("Apply", swtButton.getText());
		// A Selection event on the SWT button stands for a click and reaches the model's selection
		// listener.
		fire(swtButton, SWT.Selection);
		assertEquals(Arrays.asList("click"), seen);
	}

	@Test
	public void checkBoxShowsAndTakesTheCheck() {
		CheckBox checkBox = new CheckBox();
		// The box is checked before show, so the first assertion sees the initial state that was
		// copied into the SWT button.
		checkBox.setCheck(true);
		checkBox.addSelectionListener(recorder("check"));
		org.eclipse.swt.widgets.Button swtCheck = (org.eclipse.swt.widgets.Button) show(checkBox)[0];
		assertTrue(swtCheck.getSelection());
		swtCheck.setSelection(false);
		// The widget is unchecked before it is notified, as a user click would do, so the model
		// reads false from it.
		fire(swtCheck, SWT.Selection);
		assertFalse(checkBox.isChecked());
		assertEquals(Arrays.asList("check"), seen);
	}

	@Test
	public void comboShowsItemsAndTakesTheUserChoiceButNotATypedText() {
		Combo combo = new Combo(items("Red", "Green", "Blue"));
		// Item 1 is Green, which the widget shows as selection index 1.
		combo.setItemSelection(combo.getItems().get(1));
		combo.addSelectionListener(recorder("colour"));
		org.eclipse.swt.widgets.Combo swtCombo = (org.eclipse.swt.widgets.Combo) show(combo)[0];
		assertArrayEquals(new String[] { "Red", "Green", "Blue" }, swtCombo.getItems());
		assertEquals(1, swtCombo.getSelectionIndex());

		swtCombo.select(2);
		fire(swtCombo, SWT.Selection);
		// After select(2) and Selection, the model holds the very item object at index 2.
		assertSame(combo.getItems().get(2), combo.getItemSelection());
		assertEquals(Arrays.asList("colour"), seen);

		swtCombo.deselectAll();
		swtCombo.setText("Purple");
		fire(swtCombo, SWT.FocusOut);
		// With no entry selected, a typed text and focus loss leave the model selection at Blue,
		// so typed text is not taken as a choice.
		assertSame(combo.getItems().get(2), combo.getItemSelection());
	}

	@Test
	public void radioButtonsShowItemsAndTakeTheUserChoice() {
		RadioButton radio = new RadioButton(items("Small", "Medium", "Large"));
		radio.setItemSelection(radio.getItems().get(1));
		radio.addSelectionListener(recorder("size"));
		// The radio control becomes one composite that holds one button per item, in item order.
		Control[] buttons = ((Composite) show(radio)[0]).getChildren();
		assertEquals(3, buttons.length);
		assertEquals("Large", ((org.eclipse.swt.widgets.Button) buttons[2]).getText());
		assertTrue(((org.eclipse.swt.widgets.Button) buttons[1]).getSelection());

		((org.eclipse.swt.widgets.Button) buttons[1]).setSelection(false);
		((org.eclipse.swt.widgets.Button) buttons[0]).setSelection(true);
		// SWT does not uncheck sibling radios on a programmatic setSelection, so the test moves
		// the check by hand before firing Selection.
		fire(buttons[0], SWT.Selection);
		assertSame(radio.getItems().get(0), radio.getItemSelection());
		assertEquals(Arrays.asList("size"), seen);

		// The model moves the selection: only its button stays checked.
		radio.setItemSelection(radio.getItems().get(2));
		// render updates the same buttons, so the earlier array still holds them.
		radio.render();
		assertFalse(((org.eclipse.swt.widgets.Button) buttons[0]).getSelection());
		assertTrue(((org.eclipse.swt.widgets.Button) buttons[2]).getSelection());
	}

	@Test
	public void listShowsItemsAndSelectionsTakesTheChoiceAndRunsItsMenu() {
		List list = new List(items("Alice", "Bob", "Carol"));
		// subList(1, 2) holds only Bob. It is copied into a new list, and the widget then reports
		// index 1 as selected.
		list.setItemSelections(new ArrayList<IListItem>(list.getItems().subList(1, 2)));
		list.addSelectionListener(recorder("persons"));
		// The Remove entry in the list's menu model turns into an item of the SWT popup menu on
		// the list.
		list.getMenu().getMenu().add(new MenuItem("Remove", action("remove")));
		org.eclipse.swt.widgets.List swtList = (org.eclipse.swt.widgets.List) show(list)[0];
		assertArrayEquals(new String[] { "Alice", "Bob", "Carol" }, swtList.getItems());
		assertArrayEquals(new int[] { 1 }, swtList.getSelectionIndices());

		swtList.setSelection(2);
		fire(swtList, SWT.Selection);
		// List equality compares this to a one-element list holding Carol.
		assertEquals(list.getItems().subList(2, 3), list.getItemSelections());

		org.eclipse.swt.widgets.MenuItem remove = swtList.getMenu().getItem(0);
		assertEquals("Remove", remove.getText());
		fire(remove, SWT.Selection);
		// The order shows that the selection listener ran before the menu action.
		assertEquals(Arrays.asList("persons", "remove"), seen);
	}

	@Test
	public void treeShowsItemsFollowsTheModelAndTakesTheSelectionWithItsMenu() {
		TreeItem root = new TreeItem("Persons");
		TreeItem alice = new TreeItem("Alice");
		alice.getMenu().add(new MenuItem("Show", action("show")));
		root.getChildren().add(alice);
		// A one-slot array lets the anonymous Tree return a root that the test swaps later,
		// because a captured local cannot be reassigned.
		final ITreeItem[] shown = { root };
		Tree tree = new Tree(root) {
			public ITreeItem getTreeItem() {
				return shown[0];
			}
		};
		tree.getMenu().getMenu().add(new MenuItem("Add", action("add")));
		tree.addSelectionListener(recorder("tree"));
		org.eclipse.swt.widgets.Tree swtTree = (org.eclipse.swt.widgets.Tree) show(tree)[0];
		org.eclipse.swt.widgets.TreeItem swtRoot = swtTree.getItem(0);
		assertEquals("Persons", swtRoot.getText());
		assertEquals("Alice", swtRoot.getItem(0).getText());
		// Before any selection, the popup menu holds only the tree's own Add item.
		assertEquals(1, swtTree.getMenu().getItemCount());

		root.getChildren().add(new TreeItem("Bob"));
		tree.render();
		assertEquals(1, swtTree.getItemCount());
		// The same SWT root gains Bob as a child while the top level keeps one item, so render
		// updates the existing items.
		assertEquals("Bob", swtRoot.getItem(1).getText());

		swtTree.setSelection(swtRoot.getItem(0));
		fire(swtTree, SWT.Selection);
		assertEquals(Arrays.<ITreeItem> asList(alice), tree.getSelections());
		assertEquals(Arrays.asList("tree"), seen);
		Menu menu = swtTree.getMenu();
		assertEquals("Add", menu.getItem(0).getText());
		// Selecting Alice put her Show item after the tree's Add item, at index 1, and firing it
		// runs her action.
		fire(menu.getItem(1), SWT.Selection);
		assertEquals(Arrays.asList("tree", "show"), seen);

		// A new root replaces the old one.
		shown[0] = new TreeItem("Others");
		tree.render();
		assertEquals(1, swtTree.getItemCount());
		assertEquals("Others", swtTree.getItem(0).getText());
	}

	@Test
	public void separatorSpacerIsALine() {
		Spacer separator = new Spacer();
		// The separator category gives the first spacer the SEPARATOR bit; the plain spacer does
		// not get it.
		separator.getStyle().setMainCategory("separator");
		Control[] widgets = show(separator, new Spacer());
		assertTrue((widgets[0].getStyle() & SWT.SEPARATOR) != 0);
		assertEquals(0, widgets[1].getStyle() & SWT.SEPARATOR);
	}

	@Test
	public void containerKeepsCreatesAndReleasesChildrenAsTheModelChanges() {
		Label a = new Label("A");
		Label b = new Label("B");
		Label c = new Label("C");
		Container container = new Container("Test");
		container.getControls().addAll(Arrays.<IControl> asList(a, b, c));
		XContainer gen = new XContainer(container);
		gen.createControl(shell);
		container.render();
		Composite composite = (Composite) gen.getSWTControl();
		// before holds the widgets for A, B and C, in that order.
		Control[] before = composite.getChildren();

		container.getControls().clear();
		// The model now reads B, D: B is kept and D is new.
		container.getControls().addAll(Arrays.<IControl> asList(b, new Label("D")));
		container.render();
		Control[] after = composite.getChildren();
		assertEquals(2, after.length);
		// B's widget is reused and moves to the front, while the widgets of the dropped A and C
		// are disposed.
		assertSame(before[1], after[0]);
		assertEquals("D", ((org.eclipse.swt.widgets.Label) after[1]).getText());
		assertTrue(before[0].isDisposed());
		assertTrue(before[2].isDisposed());
		// A released label no longer follows its model.
		a.render();
	}

	/**
	 * Builds a 300 by 200 view with the given main category and a close listener that logs "closed
	 * " plus the title.
	 */
	private View view(String title, String category) {
		View view = new View(title);
		view.getStyle().setMainCategory(category);
		view.getStyle().setWidth(300);
		view.getStyle().setHeight(200);
		view.addCloseListener(new ICloseListener() {
			public void hasClosed(IView closed) {
				seen.add("closed " + closed.getTitle());
			}
		});
		return view;
	}

	@Test
	public void viewsGetAShellOrAGroupAndCloseBothWays() {
		View page = view("Page", "page");
		View group = view("Group", null);
		View dialog = view("Dialog", "dialog");
		page.getControls().add(group);
		XView xpage = new XView(page);
		// A page view is created with a null parent and gets its own top-level shell.
		xpage.createControl(null);
		page.render();
		Shell pageShell = (Shell) xpage.getSWTControl();
		assertEquals("Page", pageShell.getText());
		assertEquals(300, pageShell.getSize().x);
		// A view with no category, nested in a page, becomes an SWT Group whose text is the view
		// title.
		assertEquals("Group", ((Group) pageShell.getChildren()[0]).getText());

		page.getControls().add(dialog);
		// A dialog view added after the first render opens a new shell on the next render; the
		// test finds it by its title.
		page.render();
		Shell dialogShell = null;
		for (Shell open : display.getShells()) {
			if ("Dialog".equals(open.getText()))
				dialogShell = open;
		}
		assertNotNull(dialogShell);
		// The dialog category produces an application-modal shell.
		assertTrue((dialogShell.getStyle() & SWT.APPLICATION_MODAL) != 0);

		// Closing the SWT shell disposes it and reports the close to the model's listener.
		dialogShell.close();
		assertTrue(dialogShell.isDisposed());
		assertEquals(Arrays.asList("closed Dialog"), seen);

		// Closing from the model side disposes the page shell and also fires its listener.
		page.close();
		assertTrue(pageShell.isDisposed());
		assertEquals(Arrays.asList("closed Dialog", "closed Page"), seen);
	}

	@Test
	public void menuBarCascadesRunTheirActions() {
		// A menu item with a null action serves here as a cascade that holds Quit.
		MenuItem file = new MenuItem("File", null);
		file.getMenu().add(new MenuItem("Quit", action("quit")));
		MenuBar menuBar = new MenuBar();
		menuBar.getMenus().add(file);
		View page = view("Page", "page");
		page.setMenuBar(menuBar);
		new XView(page).createControl(null);
		// The test takes the last shell on the display as the one just opened for the page.
		Shell pageShell = display.getShells()[display.getShells().length - 1];
		org.eclipse.swt.widgets.MenuItem swtFile = pageShell.getMenuBar().getItem(0);
		assertEquals("File", swtFile.getText());
		fire(swtFile.getMenu().getItem(0), SWT.Selection);

		Menu popup = new Menu(pageShell);
		// ToolBarGen fills a popup menu from the same MenuItem model and builds the same File
		// cascade.
		new ToolBarGen(popup, pageShell).create(file);
		assertEquals("File", popup.getItem(0).getText());
		fire(popup.getItem(0).getMenu().getItem(0), SWT.Selection);
		// Both paths ran the same Quit action, once each.
		assertEquals(Arrays.asList("quit", "quit"), seen);
	}

	@Test
	public void styleSetsSpanEnabledAndVisible() {
		// This anonymous style turns enable and visible off; the second label's getStyle returns
		// it.
		final Style hidden = new Style() {
			@Override
			public boolean isEnable() {
				return false;
			}

			@Override
			public boolean isVisible() {
				return false;
			}
		};
		Label spanned = new Label("spanned");
		spanned.getStyle().setSpan(true);
		// Setting span makes GridData grab excess vertical space, and the horizontal span goes
		// straight into horizontalSpan.
		spanned.getStyle().setHorizontalSpan(2);
		Label off = new Label("off") {
			@Override
			public Style getStyle() {
				return hidden;
			}
		};
		Control[] widgets = show(spanned, off);
		GridData data = (GridData) widgets[0].getLayoutData();
		assertTrue(data.grabExcessVerticalSpace);
		assertEquals(2, data.horizontalSpan);
		// The label without span gets GridData that does not grab vertical space.
		assertFalse(((GridData) widgets[1].getLayoutData()).grabExcessVerticalSpace);
		assertFalse(widgets[1].getEnabled());
		assertFalse(widgets[1].getVisible());
		assertTrue(widgets[0].getVisible());
	}

	@Test
	public void keyPressesAndFocusLossReachTheModel() {
		final java.util.List<IKeyPressedListener.KeyCode> keys = new ArrayList<IKeyPressedListener.KeyCode>();
		Button button = new Button("b");
		button.addKeyPressedListener(new IKeyPressedListener() {
			public void keyPressed(IControl control, KeyCode keyCode) {
				keys.add(keyCode);
			}
		});
		Text text = new Text("");
		Control[] widgets = show(button, text);
		Event key = new Event();
		key.character = 'x';
		key.keyCode = 'x';
		key.stateMask = SWT.CTRL;
		// A KeyDown with character x and Ctrl held should give the listener a KeyCode with the
		// same character and state mask.
		widgets[0].notifyListeners(SWT.KeyDown, key);
		assertEquals(1, keys.size());
		assertEquals('x', keys.get(0).character);
		assertEquals(SWT.CTRL, keys.get(0).stateMask);

		((org.eclipse.swt.widgets.Text) widgets[1]).setText("typed");
		// Focus loss copies the typed text into the model even though no selection listener is
		// attached.
		fire(widgets[1], SWT.FocusOut);
		assertEquals("typed", text.getValue());
	}

	/**
	 * Opens the native dialog by rendering a container that holds it. keys are posted once the
	 * dialog is up, since it blocks until the user answers.
	 */
	private NativeFileDialog answer(int style, File dir, final int... keys) {
		NativeFileDialog dialog = new NativeFileDialog(style, dir);
		dialog.addCloseListener(new ICloseListener() {
			public void hasClosed(IView view) {
				seen.add("closed");
			}
		});
		// The keys go through the OS input queue with display.post, each as a KeyDown and then a
		// KeyUp, so the native dialog receives them.
		display.timerExec(1500, new Runnable() {
			public void run() {
				for (int key : keys) {
					for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
						Event event = new Event();
						event.type = type;
						event.keyCode = key;
						display.post(event);
					}
				}
			}
		});
		// The timer has to be set before this call, because this call returns only after the
		// dialog has been answered.
		show(dialog);
		return dialog;
	}

	@Test
	public void fileDialogSetsTheChoiceOrNothingAndClosesEitherWay() throws Exception {
		// The canonical form resolves the temp path, so it can be compared for equality with the
		// file the dialog returns.
		File dir = new File(System.getProperty("java.io.tmpdir"), "mad-dialog-test").getCanonicalFile();
		dir.mkdirs();
		// Enter accepts the starting directory, so the first selected file is dir itself.
		NativeFileDialog chosen = answer(NativeFileDialog.DIRECTORY, dir, SWT.CR);
		assertTrue(chosen.isOk());
		assertEquals(dir, chosen.getSelectedFiles()[0]);

		NativeFileDialog cancelled = answer(NativeFileDialog.FILE, dir, SWT.ESC);
		assertFalse(cancelled.isOk());
		// Esc cancels, so isOk is false and getSelectedFiles returns null rather than an empty
		// array.
		assertNull(cancelled.getSelectedFiles());
		// Both dialogs reported closing, one accepted and one cancelled.
		assertEquals(Arrays.asList("closed", "closed"), seen);
	}
}
