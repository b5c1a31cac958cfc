/*
 * Every model control meets this contract: it owns a style, the renderers that draw it, and its
 * selection and key listeners. render pushes the model out to the renderers, and the fire methods
 * carry user events back in.
 */
package mad.core.ui.widget;

import mad.core.ui.style.Style;

public interface IControl {

	Style getStyle();

	/**
	 * A custom control is not visited: the engine builds it from its own class.
	 */
	boolean isCustom();

	void accept(IControlVisitor visitor);

	void addRenderer(IRenderer renderer);

	void removeRenderer(IRenderer renderer);

	void render();

	void addSelectionListener(ISelectionListener listener);

	void fireSelectionChanged();

	void fireFocusChanged();

	void addKeyPressedListener(IKeyPressedListener listener);

	void fireKeyPressed(IKeyPressedListener.KeyCode keyCode);
}
