/*
 * A two-state control holding one boolean that stays false until setCheck is called. render passes
 * it to IRenderer.render(ICheckBox), and accept passes it to visit(ICheckBox).
 */
package mad.core.ui.widget.defaultImpl;

import mad.core.ui.widget.ICheckBox;
import mad.core.ui.widget.IControlVisitor;
import mad.core.ui.widget.IRenderer;

public class CheckBox extends Control implements ICheckBox {

	private boolean checked;

	public boolean isChecked() {
		return checked;
	}

	public void setCheck(boolean checked) {
		this.checked = checked;
	}

	public void accept(IControlVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void render(IRenderer renderer) {
		renderer.render(this);
	}
}
