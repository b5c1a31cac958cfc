/*
 * The overload that receives a control is fixed at compile time by that control's
 * render(IRenderer) override. A new control kind therefore needs both a new overload here and an
 * override that calls it.
 */
package mad.core.ui.widget;

/**
 * Receives a control to show. Each render method gets the control under its own type;
 * synchronize pulls the user's input back into the model and tells whether it changed.
 */
public interface IRenderer {

	void render(IButton button);

	void render(ICheckBox checkBox);

	void render(ICombo combo);

	void render(IContainer container);

	void render(ILabel label);

	void render(IList list);

	void render(IRadioButton radioButton);

	void render(IText text);

	void render(ITree tree);

	void render(IView view);

	boolean synchronize();
}
