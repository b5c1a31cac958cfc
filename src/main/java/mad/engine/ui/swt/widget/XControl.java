/*
 * Serves as the base for the SWT wrappers of MAD controls. Subclasses supply the MAD control,
 * build the SWT widget in createControl and return that widget from getSWTControl. This class
 * styles the widget, forwards its focus losses and key presses to the MAD control, and tears it
 * down. Because it extends a renderer adapter, a wrapper can register with its MAD control and
 * receive render calls.
 */
package mad.engine.ui.swt.widget;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IKeyPressedListener;
import mad.core.ui.widget.adapter.RendererAdpater;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class XControl extends RendererAdpater {
  public abstract IControl getMadControl();

  public abstract void createControl( Composite parent );

  public void applyStyle() {
    // The style can only be applied after createControl, because getSWTControl returns the widget
    // that createControl built.
    XStyle.adapt( this.getSWTControl(), this.getMadControl().getStyle() );
  }

  public void addCurrentListeners( Control control ) {
    control.addFocusListener( new FocusAdapter() {
      @Override
      public void focusLost( FocusEvent e ) {
        getMadControl().fireFocusChanged();
      }
    } );
    control.addKeyListener( new KeyAdapter() {
      @Override
      public void keyPressed( KeyEvent e ) {
        // The event's character, key code and modifier mask are copied into the MAD key code.
        IKeyPressedListener.KeyCode keyCode = new IKeyPressedListener.KeyCode();
        keyCode.character = e.character;
        keyCode.keyCode = e.keyCode;
        keyCode.stateMask = e.stateMask;
        getMadControl().fireKeyPressed( keyCode );
      }
    } );
  }

  public abstract Control getSWTControl();

  public void releaseControl() {
    // The wrapper unregisters before the widget is disposed, so later renders of the model no
    // longer reach this wrapper.
    getMadControl().removeRenderer( this );
    getSWTControl().dispose();
  }

  /**
   * Stores the MAD control for subclasses that are created without one.
   *
   * @param control
   */
  public void setMadControl( IControl control ) {
    //do nothing    
  }
}
