/*
 * Maps a MAD container onto an SWT composite and keeps the composite's children in step with the
 * container's list of controls. Acting as a control visitor, it creates the matching wrapper for
 * each new control kind. A map from MAD control to wrapper lets each render reuse the wrappers of
 * controls that are still listed, reorder them into model order, and release the wrappers of
 * controls that have gone. createControl must run before the first render, because every reload
 * reads the composite.
 */
package mad.engine.ui.swt.widget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mad.core.Logger;
import mad.core.ui.widget.IButton;
import mad.core.ui.widget.ICheckBox;
import mad.core.ui.widget.ICombo;
import mad.core.ui.widget.IContainer;
import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IHTMLViewer;
import mad.core.ui.widget.ILabel;
import mad.core.ui.widget.IList;
import mad.core.ui.widget.IMenuBar;
import mad.core.ui.widget.IRadioButton;
import mad.core.ui.widget.IRichText;
import mad.core.ui.widget.ISpacer;
import mad.core.ui.widget.IStatusBar;
import mad.core.ui.widget.ITable;
import mad.core.ui.widget.IText;
import mad.core.ui.widget.IToolBar;
import mad.core.ui.widget.ITree;
import mad.core.ui.widget.IView;
import mad.core.ui.widget.Image;
import mad.core.ui.widget.nativeDialog.NativeFileDialog;
import mad.engine.ui.swt.widget.custom.SWTFileDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class XContainer extends XControl implements IControlVisitor {

  protected IContainer madContainer;
  protected Composite  composite;

  /**
   * Only controls that received a wrapper appear in this map, and reuse depends on the IControl's
   * equals and hashCode.
   */
  private Map<IControl, XControl> madControlToXControl = new HashMap<IControl, XControl>();

  public XContainer( IContainer madContainer ) {
    this.madContainer = madContainer;
    madContainer.addRenderer( this );
  }

  @Override
  public void render( IContainer container ) {
    reloadContainer();
  }

  /**
   * Holds the last child placed during the current reload, so that each next child is moved below
   * it. It is reset at the start so the first child is not moved.
   */
  private XControl currentXControl = null;

  protected void reloadContainer() {
    if (composite.isDisposed())
      return;
    List<IControl> newcontrols = madContainer.getControls();
    // The old map is copied and then cleared, so at the end the map holds only the controls in the
    // new list. For example, old A, B, C and new C, A, D: C stays where it is, A moves below C, D
    // is created and moved below A, and B is released, giving the order C, A, D.
    Map<IControl, XControl> oldMadControlToXControl = new HashMap<IControl, XControl>( madControlToXControl );
    madControlToXControl.clear();
    currentXControl = null;

    for (IControl control : newcontrols) {
      XControl xcontrol = oldMadControlToXControl.get( control );
      if (xcontrol == null) {
        if (control.isCustom())
          evaluateCustom( control );
        else
          control.accept( this );
      } else {
        // A reused wrapper whose widget is gone is neither kept nor re-created. Because it is left
        // out of the new map, the loop below releases it.
        if (xcontrol.getSWTControl() == null || xcontrol.getSWTControl().isDisposed())
          continue;
        if (currentXControl != null && xcontrol.getSWTControl() != null)
          xcontrol.getSWTControl().moveBelow( currentXControl.getSWTControl() );
        madControlToXControl.put( control, xcontrol );
        // A reused wrapper already has its listeners from when it was created, so only its style
        // is applied again.
        xcontrol.applyStyle();
        currentXControl = xcontrol;
      }
    }
    // Releasing a wrapper removes it as a renderer of its control and disposes its widget.
    for (Map.Entry<IControl, XControl> entry : oldMadControlToXControl.entrySet()) {
      if (!madControlToXControl.containsKey( entry.getKey() )) {
        entry.getValue().releaseControl();
      }
    }
    // Layout runs last, so that new, moved and removed children are all laid out again.
    applyStyle();
    composite.layout();
  }

  @Override
  public void createControl( Composite parent ) {
    composite = new Composite( parent, SWT.NONE );
  }

  @Override
  public void releaseControl() {
    super.releaseControl();
    // After its own composite is disposed, each child wrapper is also unregistered from its model
    // control.
    for (XControl xcontrol : madControlToXControl.values()) {
      xcontrol.releaseControl();
    }
  }

  @Override
  public IControl getMadControl() {
    return madContainer;
  }

  @Override
  public Control getSWTControl() {
    return composite;
  }

  /**
   * Custom controls skip the visitor. Only a NativeFileDialog maps to a wrapper, SWTFileDialog;
   * any other custom control logs a warning and gets no child.
   */
  private void evaluateCustom( IControl control ) {
    XControl xcontrol = null;
    if (control instanceof NativeFileDialog) {
      xcontrol = new SWTFileDialog();
    }
    if (xcontrol != null) {
      xcontrol.setMadControl( control );
      evaluate( xcontrol );
    } else {
      Logger.warning( "No XControl" );
    }
  }

  private void evaluate( XControl control ) {
    if (composite.isDisposed())
      return;
    // Registering the wrapper is what lets the next reload reuse it instead of building it again.
    madControlToXControl.put( control.getMadControl(), control );
    control.createControl( composite );
    // Only children placed after another get moved. Each child forwards its own focus loss and
    // key presses to its MAD control.
    if (control.getSWTControl() != null) {
      if (currentXControl != null)
        control.getSWTControl().moveBelow( currentXControl.getSWTControl() );
      control.addCurrentListeners( control.getSWTControl() );
    }
    currentXControl = control;
    control.applyStyle();
  }

  @Override
  public void visit( ISpacer spacer ) {
    evaluate( new XSpacer( spacer ) );
  }

  @Override
  public void visit( ILabel label ) {
    evaluate( new XLabel( label ) );
  }

  /**
   * Images, tables, HTML viewers, rich text, tool bars, menu bars and status bars get no child
   * widget and no map entry in this class.
   */
  @Override
  public void visit( Image image ) {
  }

  @Override
  public void visit( IText text ) {
    evaluate( new XText( text ) );
  }

  @Override
  public void visit( ICheckBox checkBox ) {
    evaluate( new XCheckBox( checkBox ) );
  }

  @Override
  public void visit( IButton button ) {
    evaluate( new XButton( button ) );
  }

  @Override
  public void visit( ICombo combo ) {
    evaluate( new XCombo( combo ) );
  }

  @Override
  public void visit( IRadioButton radioButton ) {
    evaluate( new XRadioButton( radioButton ) );
  }

  @Override
  public void visit( IList list ) {
    evaluate( new XList( list ) );
  }

  @Override
  public void visit( ITree tree ) {
    evaluate( new XTree( tree ) );
  }

  @Override
  public void visit( ITable table ) {
  }

  @Override
  public void visit( IHTMLViewer htmlViewer ) {
  }

  @Override
  public void visit( IRichText richText ) {
  }

  @Override
  public void visit( IContainer container ) {
    // A nested container gets its own XContainer, which fills its composite when that container
    // renders.
    evaluate( new XContainer( container ) );
  }

  @Override
  public void visit( IView view ) {
    evaluate( new XView( view ) );
  }

  @Override
  public void visit( IToolBar toolBar ) {
  }

  @Override
  public void visit( IMenuBar menuBar ) {
  }

  @Override
  public void visit( IStatusBar statusBar ) {
  }

  @Override
  public boolean synchronize() {
    // A container holds no value of its own to copy into the model.
    return false;
  }
}
