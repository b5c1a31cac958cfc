/*
 * Double dispatch over the control kinds: accept calls the overload that matches the control's own
 * type, so a visitor handles each kind without instanceof. A class that is two of these types at
 * once, such as Button, casts this to choose its overload.
 */
package mad.core.ui.widget;

/**
 * One visit per control type, called by IControl.accept.
 */
public interface IControlVisitor {

	void visit(ISpacer spacer);

	void visit(ILabel label);

	void visit(Image image);

	void visit(IText text);

	void visit(ICheckBox checkBox);

	void visit(IButton button);

	void visit(ICombo combo);

	void visit(IRadioButton radioButton);

	void visit(IList list);

	void visit(ITree tree);

	void visit(ITable table);

	void visit(IHTMLViewer htmlViewer);

	void visit(IRichText richText);

	void visit(IContainer container);

	void visit(IView view);

	void visit(IToolBar toolBar);

	void visit(IMenuBar menuBar);

	void visit(IStatusBar statusBar);
}
