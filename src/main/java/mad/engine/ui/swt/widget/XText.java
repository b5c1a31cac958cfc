package mad.engine.ui.swt.widget;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.IText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class XText extends XControl {

	private IText madText;
	private Text swtText;

	public XText(IText madText) {
		this.madText = madText;
	}

	@Override
	public void createControl(Composite parent) {

		// Non-editable texts keep the border and add READ_ONLY.
		int swtStyle = SWT.BORDER;
		if (!madText.getStyle().isEditable()) {
			swtStyle = swtStyle | SWT.READ_ONLY;
		}

		swtText = new Text(parent, swtStyle);
		
		swtText.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				// if the ENTER Key is pressed, the madText method will be fired
				
				if (e.keyCode == SWT.CR) {
					madText.fireKeyPressedENTER();
				}
			}
		} );
		
		// The renderer is registered only after swtText exists, because render writes into it.
		madText.addRenderer(this);
	}

	/**
	 * Renders the control.
	 */
	public void render(IText text) {
		swtText.setText(text.getValue());
		applyStyle();
	}

	/**
	 * Returns the control.
	 */
	@Override
	public IControl getMadControl() {
		return madText;
	}

	/**
	 * Returns the associated SWT control.
	 */
	@Override
	public Control getSWTControl() {
		return swtText;
	}

	/**
	 * Performs a synchronization between the mad control and the corresponding
	 * swt one.
	 * 
	 */
	public boolean synchronize() {
		// The value is copied only when the texts differ, and the result tells the caller whether
		// the mad value changed.
		if (!(swtText.getText().equals(madText.getValue()))) {
			madText.setValue(swtText.getText());
			return true;
		}
		return false;
	}

}
