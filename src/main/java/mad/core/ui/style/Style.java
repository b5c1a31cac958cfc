/*
 * Holds one control's layout values as plain mutable state; every Control creates its own Style,
 * and callers change it in place through getStyle(). Spans, spacings, margins and the flags start
 * at fixed defaults, and only some of them have setters.
 */
package mad.core.ui.style;

/**
 * How a control is laid out and shown. The spacings and margins are those of its grid when the
 * control holds others.
 */
public class Style {

	/**
	 * Null until set; the sample page uses page, separator and dialog as categories.
	 */
	private String mainCategory = null;
	/**
	 * Width and height start at 0; the sample page sets 640 by 720 and its dialog 320 by 140.
	 */
	private int width;
	private int height;
	private int horizontalSpan = 1;
	private int verticalSpan = 1;
	/**
	 * Spacings stay at 5 and margins at 0 for every Style, because this class has no setter for
	 * them.
	 */
	private int horizontalSpacing = 5;
	private int verticalSpacing = 5;
	private int marginTop;
	private int marginBottom;
	private int marginLeft;
	private int marginRight;
	private boolean span = false;
	/**
	 * Enable, visible and editable are always true, since nothing here can change them.
	 */
	private boolean enable = true;
	private boolean visible = true;
	private boolean editable = true;

	public String getMainCategory() {
		return mainCategory;
	}

	public void setMainCategory(String mainCategory) {
		this.mainCategory = mainCategory;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHorizontalSpan() {
		return horizontalSpan;
	}

	public void setHorizontalSpan(int horizontalSpan) {
		this.horizontalSpan = horizontalSpan;
	}

	public int getVerticalSpan() {
		return verticalSpan;
	}

	public int getHorizontalSpacing() {
		return horizontalSpacing;
	}

	public int getVerticalSpacing() {
		return verticalSpacing;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public boolean isSpan() {
		return span;
	}

	public void setSpan(boolean span) {
		this.span = span;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEditable() {
		return editable;
	}
}
