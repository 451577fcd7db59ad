package DalveNix;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import com.braveria.lsb.R;
import androidx.fragment.app.DialogFragment;

import java.nio.ByteBuffer;

import p205Version.TVersion;

import jalviVik.THelpsVersion;

public class LibraryAboutItemDialog extends DialogFragment {
	/**
	 * Text shown when Delete is pressed while deletion is blocked; it is set only by
	 * PreventModuleDeletion.
	 */
	String fDeleteNotAllowedMsg;
	Bitmap fModuleBitmap;
		boolean fCanDeleteModule;
		/**
		 * True while the confirmation prompt is showing; the positive button deletes only in that
		 * mode.
		 */
		boolean fIsConfirmDeletePrompt;
	String fModuleTitle;
	LibraryFragment fTheLibraryFragment;
	
	/**
	 * The system uses this constructor when it recreates the fragment, which leaves
	 * fTheLibraryFragment null so that onCreate closes the dialog.
	 */
	public LibraryAboutItemDialog() {
	}
	
	public LibraryAboutItemDialog(String theModuleTitle, Bitmap theModuleBitmap, LibraryFragment theLibraryFragment) {
		fModuleTitle = theModuleTitle;
		fModuleBitmap = theModuleBitmap;
		fTheLibraryFragment = theLibraryFragment;
		// Deletion is allowed by default until PreventModuleDeletion turns it off.
		fCanDeleteModule = true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AccordDialogStyle);
		// Recreated by the system, the dialog has no module to describe, so it closes.
		if (fTheLibraryFragment == null) {
			setShowsDialog(false);
			dismiss();
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		LibraryAboutItemDialogState state = new LibraryAboutItemDialogState();
		state.owner = this;
		AlertDialog.Builder aBuilder = new AlertDialog.Builder(fTheLibraryFragment.getActivity());
		// HumanModNameFound returns the readable name through a VarParameter. If it reports
		// failure, or yields null or blank text, the raw module title is used as the name instead.
		VarParameter<String> versionNameParam = new VarParameter<>(state.versionName);
		boolean nameFound = p060Access.__Global.HumanModNameFound(fModuleTitle, versionNameParam);
		state.versionName = versionNameParam.Value;
		if (!nameFound) {
			state.versionName = fModuleTitle;
		}
		if (Remobjects.Elements.System.__Global.op_Equality(state.versionName, (String)null) ? true : state.versionName.trim().isEmpty()) {
			state.versionName = fModuleTitle;
		}
		aBuilder.setTitle(state.versionName);
		aBuilder.setMessage(getModuleInfo());
		aBuilder.setIcon(new BitmapDrawable(fTheLibraryFragment.getActivity().getResources(), fModuleBitmap));
		// Both buttons start with null listeners. The state installs its own click listeners after
		// the dialog is shown, which replaces the default handler that would close the dialog on
		// every click, so the confirm step can keep it open.
		aBuilder.setPositiveButton("OK", null);
		aBuilder.setNegativeButton("Delete", null);
		AlertDialog aDialog = aBuilder.create();
		
		AboutDialogShowListener showListener = new AboutDialogShowListener(state);
		aDialog.setOnShowListener(showListener);
		
		return aDialog;
	}
	
	/**
	 * Resolves the module's content type and number from its title, rebuilds the module name from
	 * them and opens it through SelectModule, passing 1 for type 0 and 2 for type 1. It returns
	 * the module's fCopyrt bytes as text. It returns null for any other type, or when the
	 * selection is cancelled.
	 */
	String getModuleInfo() {
		boolean cancel = false;
		int contentType = 0;
		int helpsType = 0;
		int moduleNum =0;
		ByteBuffer myBBG = null;
		String moduleName = this.fModuleTitle;
		VarParameter<Integer> contentTypeParam = new VarParameter<>(contentType);
		VarParameter<Integer> helpsTypeParam = new VarParameter<>(helpsType);
		VarParameter<Integer> moduleNumParam = new VarParameter<>(moduleNum);
		galveFen.__Global.GetTextOrToolTypeAndOffset(fModuleTitle, contentTypeParam, helpsTypeParam, moduleNumParam);
		contentType = contentTypeParam.Value;
		helpsType = helpsTypeParam.Value;
		moduleNum = moduleNumParam.Value;
		if (contentType == 0) {
			moduleName = galveFen.__Global.GetTextOrToolName(contentType, (short)-1, moduleNum, (short)-1);
			VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
			TObject temporaryResult = caldeLin.__Global.SelectModule((short)1, moduleName, false, cancelParam, false);
			cancel = cancelParam.Value;
			TVersion myTVersion;
			if (!(temporaryResult instanceof TVersion)) {
				myTVersion = null;
			} else {
				myTVersion = (TVersion)temporaryResult;
			}
			if (!cancel) {
				myBBG = myTVersion.fCopyrt;
			}
		} else if (contentType == 1) {
			moduleName = galveFen.__Global.GetTextOrToolName(contentType, (short)-1, moduleNum, (short)-1);			
			VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
			TObject temporaryResult = caldeLin.__Global.SelectModule((short)2, moduleName, false, cancelParam, false);
			cancel = cancelParam.Value;
			THelpsVersion myTHelpsVersion;
			if (!(temporaryResult instanceof THelpsVersion)) {
				myTHelpsVersion = null;
			} else {
				myTHelpsVersion = (THelpsVersion)temporaryResult;
			}
			if (!cancel) {
				myBBG = myTHelpsVersion.fCopyrt;
			}
		}
		
		// Every byte from index 0 to capacity - 1 of the backing array is read, whatever the
		// buffer's position. Byte 13, a carriage return, becomes the platform line separator, and
		// every other byte goes through the character mapping. For example, three bytes with 13 in
		// the middle give a mapped character, the separator, then another mapped character. An
		// empty buffer gives an empty string.
		if (myBBG != null) {
			StringBuilder myBuilder = new StringBuilder();
			String myNewLine = System.getProperty("line.separator");
			int stop2 = myBBG.capacity() -1;
			if (stop2 >= 0) {
				for (int i = 0; true; i++) {
					if (myBBG.array()[i] != (char)13) {
						myBuilder.append(zenroVio.__Global.MapMacRomanCharByteToISOLatinV2((byte)myBBG.array()[i]));
					} else {
						myBuilder.append(myNewLine);
					}
					if (i == stop2) {
						break;
					}
				}
			}
			return myBuilder.toString();
		}
		return null;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Blocks deletion and stores the message that a later Delete click shows instead of the
	 * confirmation prompt.
	 */
	public void PreventModuleDeletion(String theAdditionalMessage) {
		fCanDeleteModule = false;
		fDeleteNotAllowedMsg = theAdditionalMessage;
	}
	
	
}
