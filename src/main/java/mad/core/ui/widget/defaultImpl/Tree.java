/*
 * A tree control whose content is one root ITreeItem, with descendants reached through each item's
 * children.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.List;

import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.ITree;
import mad.core.ui.widget.items.IMenuItem;
import mad.core.ui.widget.items.ITreeItem;

public class Tree extends Control implements ITree {

	private ITreeItem treeItem;
	/**
	 * Starts empty; setSelections replaces the reference rather than copying it.
	 */
	private List<ITreeItem> selections = new ArrayList<ITreeItem>();
	/**
	 * The context menu root is created once per tree. ITreeItem.getMenu lists extra entries per
	 * item, kept separately from this root.
	 */
	private MenuItem menu = new MenuItem(null, null);

	public Tree(ITreeItem treeItem) {
		this.treeItem = treeItem;
	}

	public ITreeItem getTreeItem() {
		return treeItem;
	}

	public List<ITreeItem> getSelections() {
		return selections;
	}

	public void setSelections(List<ITreeItem> selections) {
		this.selections = selections;
	}

	public IMenuItem getMenu() {
		return menu;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
