/*
 * A View used as a request and reply record. The caller sets the dialog kind and start folder,
 * adds the dialog to a container and renders it; whoever handles it stores the ok flag and the
 * chosen files, and the caller reads them after render returns, as GlobalTest.fileAction does.
 */
package mad.core.ui.widget.nativeDialog;

import java.io.File;

import mad.core.ui.widget.defaultImpl.View;

/**
 * Asks the user for files or a folder through the system's own dialog. The engine opens it when
 * its container is rendered and closes it once the user has answered.
 */
public class NativeFileDialog extends View {

	/**
	 * Kind codes passed as fileDialogStyle: DIRECTORY asks for a folder, FILE asks for files.
	 */
	public static final int DIRECTORY = 0;
	public static final int FILE = 1;

	private int fileDialogStyle;
	private File defaultDir;
	/**
	 * False until setOk is called, so an unanswered dialog reads as not ok.
	 */
	private boolean ok;
	/**
	 * Null until setSelectedFiles is called; read it only once isOk is true.
	 */
	private File[] selectedFiles;

	public NativeFileDialog(int fileDialogStyle, File defaultDir) {
		// The title is null because the title is not used for this dialog.
		super(null);
		this.fileDialogStyle = fileDialogStyle;
		this.defaultDir = defaultDir;
	}

	@Override
	public boolean isCustom() {
		return true;
	}

	public int getFileDialogStyle() {
		return fileDialogStyle;
	}

	public File getDefaultDir() {
		return defaultDir;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public File[] getSelectedFiles() {
		return selectedFiles;
	}

	public void setSelectedFiles(File[] selectedFiles) {
		this.selectedFiles = selectedFiles;
	}
}
