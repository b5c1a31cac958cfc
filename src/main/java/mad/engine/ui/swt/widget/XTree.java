package mad.engine.ui.swt.widget;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.ISelectionListener;
import mad.core.ui.widget.ITree;
import mad.core.ui.widget.items.IMenuItem;
import mad.core.ui.widget.items.ITreeItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * swt tree implementation with render function
 */
public class XTree extends XControl implements ISelectionListener {

	private ITree madTree;
	private Tree swtTree;
	private ITreeItem root;
	private TreeItem swtRoot;
	protected List<ITreeItem> selections;
	protected ArrayList<TreeItem> swtSelections;

	/**
	 * Instantiates a new x tree.
	 * 
	 * @param madTree
	 *            the mad tree
	 */
	public XTree(ITree madTree) {
		this.madTree = madTree;

	}

	/**
	 * Create the control.
	 * 
	 */
	@Override
	public void createControl(Composite parent) {
		swtTree = new Tree(parent, SWT.BORDER);
		madTree.addRenderer(this);
		swtTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Each SWT item carries its ITreeItem as data, set in createTreeItem, so the
				// selection maps straight back to the mad items.
				TreeItem[] swtSelectedItems = swtTree.getSelection();
				List<ITreeItem> selections=new ArrayList<ITreeItem>();
				for(TreeItem item:swtSelectedItems){
					selections.add((ITreeItem)item.getData());
				}
				madTree.setSelections(selections);
				madTree.fireSelectionChanged();
			}
		});
		// Selection changes coming from the mad tree rebuild the context menu.
		madTree.addSelectionListener(this);
	}

	/**
	 * Renders the tree.
	 * 
	 * @param tree
	 *            the tree to render
	 */
	public void render(ITree tree) {
		// selections must be read before createTreeItem runs, because it collects the matching SWT
		// items into the freshly emptied swtSelections.
		selections=madTree.getSelections();
		swtSelections=new ArrayList<TreeItem>();
		// root still holds the previous render's item here, so the old SWT root is reused only
		// when the mad root is unchanged; root is updated afterwards.
		swtRoot = createTreeItem(madTree.getTreeItem(), null, swtRoot, 0);
		root = madTree.getTreeItem();
		// The selection is set only when at least one selected item was found in the tree.
		if(swtSelections.size()!=0){
			TreeItem[]items=new TreeItem[swtSelections.size()];
			swtTree.setSelection(swtSelections.toArray(items));
		}
		// initiate the swt menu for the right click
		if (swtTree.getMenu() != null)
			swtTree.getMenu().dispose();
		Menu swtMenu = new Menu(swtTree);
		// A new menu is built on every render, so the menu always reflects the latest tree and
		// selection.
		swtTree.setMenu(swtMenu);

		// get mad menu for generation of swt menu
		IMenuItem madMenu = madTree.getMenu();
		MenuGen menuGen = new MenuGen(swtMenu, swtTree.getShell());
		for (IMenuItem menuitem : madMenu.getMenu()) {
			menuGen.create(menuitem);
		}

		// get the selected treeItem menu
		if(selections.size()>0){//multi selection, just consider the first selected item
			// With several items selected, only the first one's menu entries are appended after
			// the tree's own entries.
			ITreeItem madItem=selections.get(0);
			for (IMenuItem menuitem : madItem.getMenu()) {
				menuGen.create(menuitem);
			}
		}


	}

	/**
	 * Creates the tree item.
	 * 
	 * @param madItem
	 *            the mad item
	 * @param parentSWTItem
	 *            the parent swt item
	 * @param currentItem
	 *            the current item
	 * @param index
	 *            the index
	 * @return the tree item
	 */
	private TreeItem createTreeItem(ITreeItem madItem, TreeItem parentSWTItem,
			TreeItem currentItem, int index) {
		TreeItem swtItem = null;
		if (parentSWTItem == null) {// no parent
			// A top-level item is reused only when it renders the same mad root as before;
			// otherwise the old one is disposed and a new top-level item is added.
			if (currentItem != null && madItem.equals(root)) {
				swtItem = currentItem;
			} else {
				if (currentItem != null)
					currentItem.dispose();
				swtItem = new TreeItem(swtTree, SWT.NONE);
			}
		} else {// has parent
			if (currentItem == null)// should add a new one
				swtItem = new TreeItem(parentSWTItem, SWT.NONE, index);
			else
				swtItem = currentItem;
		}
		if(selections.contains(madItem)){
			swtSelections.add(swtItem);
		}

		swtItem.setData(madItem);
		String display = madItem.getText();
		// The text is set only when it differs, which avoids needless updates on reused items.
		if (!swtItem.getText().equals(display))
			swtItem.setText(display);

		// create child
		List<ITreeItem> children = madItem.getChildren();
		if (children == null)
			return swtItem;
		int childIndex = 0;
		// setItemCount adds or disposes child items so the count matches children, so getItem
		// below always returns an existing item to reuse.
		swtItem.setItemCount(children.size());
		for (ITreeItem childItem : children) {
			TreeItem swtChildItem = swtItem.getItem(childIndex);
			createTreeItem(childItem, swtItem, swtChildItem, childIndex++);

		}
		return swtItem;
	}

	/**
	 * Returns the control.
	 * 
	 * @return the mad control
	 */
	@Override
	public IControl getMadControl() {
		return madTree;
	}

	/**
	 * Returns the associated SWT control.
	 * 
	 * @return the sWT control
	 */
	@Override
	public Control getSWTControl() {
		return swtTree;
	}

	/**
	 * Performs a synchronization between the mad control and the corresponding
	 * swt one.
	 * 
	 */
	public boolean synchronize() {
		// Nothing is pulled back here; selections reach the mad tree through the selection
		// listener.
		return false;

	}

	/**
	 * Rebuilds the context menu for the current selection.
	 */
	public void selectionChanged(IControl control) {
		
		selections=madTree.getSelections();
		
		// This rebuilds the same menu as render, using the new selection.
		if (swtTree.getMenu() != null)
			swtTree.getMenu().dispose();
		Menu swtMenu = new Menu(swtTree);
		swtTree.setMenu(swtMenu);

		// get mad menu for generation of swt menu
		IMenuItem madMenu = madTree.getMenu();
		MenuGen menuGen = new MenuGen(swtMenu, swtTree.getShell());
		for (IMenuItem menuitem : madMenu.getMenu()) {
			menuGen.create(menuitem);
		}

		// get the selected treeItem menu
		if(selections.size()>0){//multi selection, just consider the first selected item
			ITreeItem madItem=selections.get(0);
			for (IMenuItem menuitem : madItem.getMenu()) {
				menuGen.create(menuitem);
			}
		}
		
	}
}
