/*
 * Shows a native directory or file chooser as soon as createControl runs, waiting in open until
 * the user answers. It then writes the result back to the NativeFileDialog and closes it.
 * setMadControl must be called before createControl, because createControl reads the dialog style
 * and default directory from it. No SWT control remains afterwards: getSWTControl returns null,
 * and applyStyle and releaseControl do nothing.
 */
package mad.engine.ui.swt.widget.custom;

import java.io.File;

import mad.core.ui.widget.IControl;
import mad.core.ui.widget.nativeDialog.NativeFileDialog;
import mad.engine.ui.swt.widget.XControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * a simple dialog for file selection
 */
public class SWTFileDialog extends XControl {

	private NativeFileDialog madFileDialog;
	private Dialog swtDialog;

	@Override
	public void setMadControl(IControl control) {
		this.madFileDialog=(NativeFileDialog) control;
	}

	@Override
	public void createControl(Composite parent) {
		
		Shell parentShell;
		// A Shell parent is used directly; any other composite uses its containing shell.
		if (parent instanceof Shell) {
			parentShell = (Shell) parent;
		} else
			parentShell = parent.getShell();
		int swtStyle = SWT.OPEN;
		// The DIRECTORY style picks a DirectoryDialog that starts in the default directory; any
		// other style opens a file dialog.
		if(madFileDialog.getFileDialogStyle()==NativeFileDialog.DIRECTORY){
			//DIRECTORY
			swtDialog = new DirectoryDialog(parentShell,swtStyle);
			((DirectoryDialog)swtDialog).setFilterPath(madFileDialog.getDefaultDir().toString());
			String result =((DirectoryDialog)swtDialog).open();
			// A null result means the user cancelled, so setOk and the selected files are left
			// untouched, but close is still called.
			if (result!=null) {
				madFileDialog.setOk(true);
				File[] files=new File[1];
				files[0]=new File(result);
				madFileDialog.setSelectedFiles(files);
			}	
			madFileDialog.close();
		}else{
			//FILE
			swtDialog = new FileDialog(parentShell,swtStyle);
			String result =((FileDialog)swtDialog).open();
			if (result!=null) {
				madFileDialog.setOk(true);
				// For example, a filter path "docs" with the names "a.txt" and "b.txt" gives
				// File("docs","a.txt") and File("docs","b.txt").
				String[] fileNames=((FileDialog)swtDialog).getFileNames();
				// the names are relative to the chosen directory
				String filterPath=((FileDialog)swtDialog).getFilterPath();
				File[] files=new File[fileNames.length];
				for(int i=0;i<fileNames.length;i++)
					files[i]=new File(filterPath,fileNames[i]);
				madFileDialog.setSelectedFiles(files);
			}
			madFileDialog.close();
		}	
	}

	@Override
	public void applyStyle() {
		
	}

	@Override
	public IControl getMadControl() {
		return madFileDialog;
	}

	@Override
	public Control getSWTControl() {
		return null;
	}

	public boolean synchronize() {
		return false;
	}

	@Override
	public void releaseControl() {
		
	}

}
