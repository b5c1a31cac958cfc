/*
 * Holds what all default controls share and drives traffic both ways: render pushes the model to
 * each registered renderer, and the fire methods pull input back before notifying listeners.
 * Subclasses override only the protected render(IRenderer), to call the overload for their type,
 * and accept; containers also override render() to recurse. Nothing here redraws when the model
 * changes, so callers must call render after changing a value.
 */
package mad.core.ui.widget.defaultImpl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mad.core.ui.style.Style;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IKeyPressedListener;
import mad.core.ui.widget.IRenderer;
import mad.core.ui.widget.ISelectionListener;

/**
 * Base of the model controls: the style, the renderers and the listeners.
 */
public abstract class Control implements IControl {

	private Style style = new Style();
	/**
	 * Insertion-ordered set: renderers run in the order added, and adding the same renderer twice
	 * has no effect.
	 */
	private Set<IRenderer> renderers = new LinkedHashSet<IRenderer>();
	/**
	 * Plain lists: a listener added twice is called twice, and there is no way to remove one.
	 */
	private List<ISelectionListener> selectionListeners = new ArrayList<ISelectionListener>();
	private List<IKeyPressedListener> keyPressedListeners = new ArrayList<IKeyPressedListener>();

	public Style getStyle() {
		return style;
	}

	public boolean isCustom() {
		return false;
	}

	public void addRenderer(IRenderer renderer) {
		renderers.add(renderer);
	}

	public void removeRenderer(IRenderer renderer) {
		renderers.remove(renderer);
	}

	/**
	 * A control with no renderers does nothing here.
	 */
	public void render() {
		for (IRenderer renderer : renderers) {
			render(renderer);
		}
	}

	/**
	 * Hands this control to the renderer under its own type. A type that no renderer draws does
	 * nothing.
	 */
	protected void render(IRenderer renderer) {
	}

	public void addSelectionListener(ISelectionListener listener) {
		selectionListeners.add(listener);
	}

	/**
	 * The renderers first pull the user's input into the model, then the listeners read it.
	 */
	public void fireSelectionChanged() {
		fireFocusChanged();
		for (ISelectionListener listener : selectionListeners) {
			listener.selectionChanged(this);
		}
	}

	/**
	 * Asks every renderer to pull the user's input into this control's model, in the order the
	 * renderers were added.
	 */
	public void fireFocusChanged() {
		for (IRenderer renderer : renderers) {
			renderer.synchronize();
		}
	}

	public void addKeyPressedListener(IKeyPressedListener listener) {
		keyPressedListeners.add(listener);
	}

	/**
	 * Unlike selection, no synchronize runs first, so key listeners see the model as it was last
	 * pulled.
	 */
	public void fireKeyPressed(IKeyPressedListener.KeyCode keyCode) {
		for (IKeyPressedListener listener : keyPressedListeners) {
			listener.keyPressed(this, keyCode);
		}
	}
}
