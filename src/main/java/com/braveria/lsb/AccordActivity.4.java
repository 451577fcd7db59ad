package com.braveria.lsb;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.VarParameter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.braveria.accordance.ui.TPaneContentPresenter;

import lanroRo.__Extensions;

import p100Text.TUserTextGrp;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import quadaTec.TMainDoc;

import galveFen.SettingsManager;

/**
 * Main reading screen with one or two panes. Pane state is saved to and restored from the instance
 * state bundle, preferences, launch Intent extras or the Intent backstack.
 */
public class AccordActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback, HighlightChooserCallback
{
	/**
	 * Restored from the "IsReadingMode" key, stored as 1 or 0.
	 */
	public boolean fIsReadingMode;
	
	public SearchBox fSearchBox;
	
	public short fNumPanes; // One or two panes.
	public String fDocName1;
	// Content type: 0 = text, 1 = tool
	public int fContentType1;

	public int scrollIndexCanvas1;
	
	public int scrollIndexCanvas2;
	
	public String msDefaultToolDocName;
	public String msDefaultText2ndPaneDocName;
	public String fDocName2;
	public int fContentType2;
	/**
	 * Share of the screen for the first pane; 0 means not set and becomes 0.5 when two panes are
	 * shown.
	 */
	public float fFirstPaneScreenPercent;
	
	public boolean fArePanesLocked;
	
	public String fSearchString;
	public String fToolAltSearchString;
	public int fToolSearchWdGroupIndex;
	
	public String fHumanReadableDocName1;
	public String fHumanReadableDocName2;


	@Override
	public void onSaveInstanceState(
			Bundle outState)
	{
		AndroidLogger_2.Log(Log.VERBOSE, "accord-state", "AccordActivity.onSaveInstanceState");
		
		String sDocName = null;
		
		final SettingsManager mySettingsManager = SettingsManager.GetInstance();
		
		if (outState != null)
		{
			// Save the Intent backstack, if any.
			mySettingsManager.SaveBackstack();
		}

		TPaneContentPresenter presenter = null;
		presenter = GetPresenterForPane(0);
		// State is written only when pane 0 has a presenter and a non-empty doc name; otherwise
		// only the backstack and the base class state are saved.
		boolean bTextDocName = (presenter != null && fDocName1 != null && fDocName1.length() > 0);

		// Now save the state to outState variable (only if an open text exists).
		if (bTextDocName)
		{
			mySettingsManager.SetJointSaveValue(outState, "LastNumPanes", fNumPanes);
			int val = 1;
			
			int nScrollIndex = GetPresenterForPane(0).GetTopIndex();
			
			// A top index of 0 is never written; restore then uses its default of 1, which is the
			// first row.
			if (nScrollIndex > 0)
			{
				mySettingsManager.SetJointSaveValue(outState, "MainScrollOffset", nScrollIndex);
			}
			mySettingsManager.SetJointSaveValue(outState, "MainDocName", fDocName1);
			String sSearchString = GetPresenterForPane(0).GetSearchString();
			mySettingsManager.SetJointSaveValue(outState, "LastSearchString", sSearchString);
			val = fArePanesLocked ? 1 : 0;
			mySettingsManager.SetJointSaveValue(outState, "IsLinked", val);
			val = fIsReadingMode ? 1 : 0;
			mySettingsManager.SetJointSaveValue(outState, "IsReadingMode", val);
			switch (fContentType1)
			{
				case 1: // tool
					sDocName = fDocName1;
					mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", sDocName);
					
					if (galveFen.__Global.IsDocNameAReferenceTool(sDocName))
					{
						
						mySettingsManager.SetJointSaveValue(outState, "LastReferenceToolDocName", sDocName);
					}
					break;
				case 0: // text
					final TPaneContentPresenter mainPresenter = GetPresenterForPane(0);
					final TProtoPaneDoc doc = (TMainDoc)((mainPresenter == null) ? null : mainPresenter.GetDoc());
					final TProtoPane fThePane = (doc != null) ? doc.fThePane : null;
					final TUserTextGrp txt = (fThePane != null) ? fThePane.fText : null;
					// The text doc name and its scroll offset are saved only when the main pane
					// has a text group loaded.
					if (txt != null)
					{
						mySettingsManager.SetJointSaveValue(outState, "LastTextDocName", fDocName1);
						if (nScrollIndex > 0)
						{
							mySettingsManager.SetJointSaveValue(outState, "LastTextScrollOffset", nScrollIndex);
						}
					}
					break;
			}
			// True only for more than one pane with a live presenter for pane 1. With fNumPanes 0
			// the default branch runs but writes nothing.
			boolean bAreTwoPanes = (fNumPanes <= 1) ? false : (GetPresenterForPane(1) != null);
			switch (fNumPanes)
			{
				case 1:
					mySettingsManager.SetJointSaveValue(outState, "LastRefChars", fToolAltSearchString);
					mySettingsManager.SetJointSaveValue(outState, "LastSearchIndex", fToolSearchWdGroupIndex);
					break;
				default:
					if (bAreTwoPanes)
					{
						// Save the 2-pane values.
						mySettingsManager.SetJointSaveValue(outState, "SecondDocName", fDocName2);
						mySettingsManager.SetJointSaveValue(outState, "SecondScrollOffset", GetPresenterForPane(1).GetTopIndex());
						mySettingsManager.SetJointSaveValue(outState, "FirstPaneScreenPercent", fFirstPaneScreenPercent);
						// These pane-2 values are written after the pane-1 ones, so when both
						// panes write LastToolDocName, pane 2's name is the one kept. A second
						// text pane also stores its name as LastToolDocName.
						switch (fContentType2)
						{
							case 1: // tool
								sDocName = fDocName2;
								mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", sDocName);
								if (galveFen.__Global.IsDocNameAReferenceTool(sDocName))
								{
									mySettingsManager.SetJointSaveValue(outState, "LastReferenceToolDocName", sDocName);
								}
								break;
							case 0: // text
								mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", fDocName2);
								mySettingsManager.SetJointSaveValue(outState, "LastText2ndPaneDocName", fDocName2);
								break;
						}
					}
					break;
			}
		}
		// The base class is called only with a real bundle, after all values have been written.
		if (outState != null)
		{
			super.onSaveInstanceState(outState);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		AccordActivity$57 locals = new AccordActivity$57();
		locals.$self = this;
		locals.ev = ev;
		// Hide an active highlighting palette when a touch starts.
		if (locals.ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Only a new touch (ACTION_DOWN) checks the palette. The event is always passed on to
			// the base class, so the touch still reaches the views.
			locals.dispatchTouchEvent$CheckHideActiveHighlightingPalette();
		}
		return super.dispatchTouchEvent(locals.ev);
	}
	
	public void LoadDefaultValues(Bundle savedInstanceState)
	{
		int contentType = 0;
		int nHelpsType = 0;
		
		int nOffset = 0;
		
		int secondPaneIndex = 0;
		
		String sDocName = null;

		// If we got called from the Library, then look there first before the backstack and preferences.
		Intent myLibraryIntent = getIntent();
		String fromLibrary = myLibraryIntent.getStringExtra("Startup_From_Library_Flag");
		String fromInstantDetails = myLibraryIntent.getStringExtra("Startup_From_Instant_Details");
		String fromPreferences = myLibraryIntent.getStringExtra("Startup_From_Preferences_Flag");
		// The startup flags are removed as soon as they are read, so a later recreation of this
		// activity with the same Intent falls through to the backstack, saved state or preferences
		// instead of repeating the startup. The library scroll index extra is not removed.
		myLibraryIntent.removeExtra("Startup_From_Library_Flag");
		myLibraryIntent.removeExtra("Startup_From_Instant_Details");
		myLibraryIntent.removeExtra("Startup_From_Preferences_Flag");

		// Captured before any branch changes fDocName1, so the one-pane check below can reload the
		// pane only when the name really changed.
		String originalDocName = fDocName1;
		
		fNumPanes = 1;

		final SettingsManager mySettingsManager = SettingsManager.GetInstance();
		
		// The backstack is restored before the branch tests, so HasIntentInBackstack below sees
		// the restored entries.
		if (savedInstanceState != null)
		{
			// Restore previously saved Intent backstack, if any.
			mySettingsManager.LoadBackstack();
		}
		
		// 1. Started from the Library.
		if (!(fromLibrary == null || fromLibrary.length() <= 0))
		{
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Library");
			
			fDocName1 = fromLibrary;
			fNumPanes = 1;
			fToolSearchWdGroupIndex = 1;
			// A library start resets the search string and reading mode, and sets the default tool
			// name.
			SetBaseDefaultValues();

			int nLibraryScrollIndex = 0;
			if ((myLibraryIntent.hasExtra("Startup_From_Library_Scroll_Index")))
			{
				nLibraryScrollIndex = myLibraryIntent.getIntExtra("Startup_From_Library_Scroll_Index", 0);
				GetPresenterForPane(0).SetScrollIndexFromBookmark(nLibraryScrollIndex);
			}
		}
		else if (!(fromInstantDetails == null || fromInstantDetails.length() <= 0))
		{	// 2. Started with instant details: tab-separated doc name, search string, alt search string,
			// search word group index and scroll index.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Instant Details");
			
			// The string must hold at least five tab-separated fields, or the indexing below
			// throws. Empty middle fields are kept: "Doc\t\t\t1\t10" gives doc "Doc", empty search
			// strings, group 1 and scroll index 10. Fields 3 and 4 must parse as integers or
			// parseInt throws.
			final String[] saInfo = fromInstantDetails.split("\t");
			fNumPanes = 1; // Instant details use a single pane.
			fDocName1 = new String(saInfo[0]);
			fSearchString = new String(saInfo[1]);
			// A search string of only whitespace is stored as an empty string.
			if (fSearchString != null && fSearchString.trim().isEmpty())
			{
				fSearchString = "";
			}
			fToolAltSearchString = new String(saInfo[2]);
			fToolSearchWdGroupIndex = Integer.parseInt(saInfo[3]);
			GetPresenterForPane(0).SetSearchString(fSearchString);
			GetPresenterForPane(0).SetScrollIndex(Integer.parseInt(saInfo[4]));
			fIsReadingMode = true;

			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
		}
		else if (!(fromPreferences == null || fromPreferences.length() <= 0))
		{	// Started with the flag to read everything from the preferences.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "STARTUP_FROM_PREFERENCES");
			
			fNumPanes = (short) mySettingsManager.GetPreference("LastNumPanes", 1);
			fDocName1 = mySettingsManager.GetPreference("MainDocName", galveFen.__Global.GetFirstTextDocName());
			
			fSearchString = mySettingsManager.GetPreference("LastSearchString", "");
			fIsReadingMode = (mySettingsManager.GetPreference("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			
			final int nScrollIndex = mySettingsManager.GetPreference("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(nScrollIndex);
			scrollIndexCanvas1 = GetPresenterForPane(0).GetScrollIndex(); // update the local variable
			
			fArePanesLocked = (mySettingsManager.GetPreference("IsLinked", 1)) != 0 ? true : false;
			
			if (fNumPanes == 1)
			{
				fToolAltSearchString = mySettingsManager.GetPreference("LastRefChars", "");
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = mySettingsManager.GetPreference("SecondDocName", fDocName1);
				
				// No default is given here; a zero value is replaced by 0.5 at the end.
				Float fsPref = mySettingsManager.GetPreference("FirstPaneScreenPercent", (Float) null);
				// A missing preference yields 0 here, which the end of this method turns into an
				// even split.
				fFirstPaneScreenPercent = fsPref == null ? 0 : fsPref;
				scrollIndexCanvas2 = mySettingsManager.GetPreference("SecondScrollOffset", 1);
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = mySettingsManager.GetPreference("LastText2ndPaneDocName", fDocName1);
			}
		}
		else if (mySettingsManager.mbCheckBackstack && mySettingsManager.HasIntentInBackstack())
		{
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Backstack");
			
			// Backstack - read back all the values stored in the Intent backstack.
			VarParameter<Short> numPanes = new VarParameter<Short>(fNumPanes);
			VarParameter<String> doc1 = new VarParameter<String>(fDocName1);
			VarParameter<String> doc2 = new VarParameter<String>(fDocName2);
			VarParameter<String> mainSearchString = new VarParameter<String>(fSearchString);
			VarParameter<String> altSearchString = new VarParameter<String>(fToolAltSearchString);
			VarParameter<String> defaultToolDocName = new VarParameter<String>(msDefaultToolDocName);
			VarParameter<String> text2ndPaneDocName = new VarParameter<String>(msDefaultText2ndPaneDocName);
			VarParameter<String> path1 = new VarParameter<String>(null);
			VarParameter<Integer> canvas1Index = new VarParameter<Integer>(scrollIndexCanvas1);
			VarParameter<Integer> canvas2Index = new VarParameter<Integer>(secondPaneIndex);
			VarParameter<Integer> searchWdGroupIndex = new VarParameter<Integer>(fToolSearchWdGroupIndex);
			VarParameter<Float> first = new VarParameter<Float>(fFirstPaneScreenPercent);
			VarParameter<Boolean> readingMode = new VarParameter<Boolean>(fIsReadingMode);
			VarParameter<Boolean> isTextViewNew = new VarParameter<Boolean>(false);
			VarParameter<Boolean> showSearchBox = new VarParameter<Boolean>(false);
			VarParameter<Boolean> linked = new VarParameter<Boolean>(fArePanesLocked);
			mySettingsManager.PopIntentBackstack(numPanes, doc1, doc2, mainSearchString, altSearchString, defaultToolDocName,
					text2ndPaneDocName, path1, canvas1Index, canvas2Index, searchWdGroupIndex, first,
					readingMode, isTextViewNew, showSearchBox, linked);

			fNumPanes = numPanes.Value;
			fDocName1 = doc1.Value;
			fDocName2 = doc2.Value;
			fSearchString = mainSearchString.Value;
			fToolAltSearchString = altSearchString.Value;
			msDefaultToolDocName = defaultToolDocName.Value;
			msDefaultText2ndPaneDocName = text2ndPaneDocName.Value;
			scrollIndexCanvas1 = canvas1Index.Value;
			// The second pane's index goes straight to pane 1's presenter here instead of into
			// scrollIndexCanvas2.
			secondPaneIndex = canvas2Index.Value;
			fToolSearchWdGroupIndex = searchWdGroupIndex.Value;
			fFirstPaneScreenPercent = first.Value;
			fIsReadingMode = readingMode.Value;
			fArePanesLocked = linked.Value;

			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			GetPresenterForPane(0).SetSearchString(fSearchString);
			if (fNumPanes > 1)
			{
				GetPresenterForPane(1).SetScrollIndex(secondPaneIndex);
			}

			fSearchBox.setText(fSearchString);
		}		
		else if ((savedInstanceState != null))
		{	// 3. Recreating the activity from a SAVED instance state
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "savedInstanceState");
			
			fNumPanes = (short)savedInstanceState.getInt("LastNumPanes", 1);
			fDocName1 = savedInstanceState.getString("MainDocName", galveFen.__Global.GetFirstTextDocName());
			
			fSearchString = savedInstanceState.getString("LastSearchString", "");
			fIsReadingMode = (savedInstanceState.getInt("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = savedInstanceState.getString("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			scrollIndexCanvas1 = savedInstanceState.getInt("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			fArePanesLocked = (savedInstanceState.getInt("IsLinked", 1)) != 0 ? true : false;
			if (fNumPanes == 1)
			{
				// The search word group index comes from preferences here, not from the bundle,
				// even though the bundle also holds it.
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = savedInstanceState.getString("SecondDocName", fDocName1);
				fFirstPaneScreenPercent = savedInstanceState.getFloat("FirstPaneScreenPercent", 0.0f);
				scrollIndexCanvas2 = savedInstanceState.getInt("SecondScrollOffset", 1);
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = savedInstanceState.getString("LastText2ndPaneDocName", fDocName1);
			}
		}
		else
		{	// 4. Otherwise read everything from the preferences.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Preferences");
			
			fNumPanes = (short)mySettingsManager.GetPreference("LastNumPanes", 1);
			fDocName1 = mySettingsManager.GetPreference("MainDocName", galveFen.__Global.GetFirstTextDocName());
			fSearchString = mySettingsManager.GetPreference("LastSearchString", "");
			fIsReadingMode = (mySettingsManager.GetPreference("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			scrollIndexCanvas1 = mySettingsManager.GetPreference("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			fArePanesLocked = (mySettingsManager.GetPreference("IsLinked", 1)) != 0 ? true : false;
			if (fNumPanes == 1)
			{
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = mySettingsManager.GetPreference("SecondDocName", fDocName1);
				
				// No default is given here; a zero value is replaced by 0.5 at the end.
				Float fsPref = mySettingsManager.GetPreference("FirstPaneScreenPercent", (Float) null);
				fFirstPaneScreenPercent = fsPref == null ? 0 : fsPref;
				scrollIndexCanvas2 = mySettingsManager.GetPreference("SecondScrollOffset", 1);
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = mySettingsManager.GetPreference("LastText2ndPaneDocName", fDocName1);
			}
		}

		// Ensure that the documents exist; if they don't, fall back to an existing text and its first row.
		if (fNumPanes == 1)
		{
			// With one pane a tool may stay as it is; anything else must be an existing text. When
			// a replacement text is chosen, the view jumps to row 1.
			if (!galveFen.__Global.ToolExists(fDocName1, false)) // not asking for a tool in 2nd pane
			{
				VarParameter<String> oneDocName1 = new VarParameter<String>(fDocName1);
				boolean bEnsured = galveFen.__Global.EnsureTextExists(oneDocName1);
				fDocName1 = oneDocName1.Value;
				if (!bEnsured)
				{
					final int firstIndex = 1;
					GetPresenterForPane(0).SetScrollIndex(firstIndex); // first row
				}
			}
			// Null when there was no earlier name, in which case the document is not reloaded.
			// Names that differ only in case count as unchanged.
			final Boolean bChangedTextDocName = (originalDocName != null) ? !(originalDocName.equalsIgnoreCase(fDocName1)) : null;
			if (bChangedTextDocName != null ? bChangedTextDocName : false)
			{
				GetPresenterForPane(0).SetDoc(fDocName1);
			}
		}
		else
		{
			// In two-pane mode pane 1 must always be a text; only pane 2 may be a tool.
			VarParameter<String> twoDocName1 = new VarParameter<String>(fDocName1);
			boolean bEnsured = galveFen.__Global.EnsureTextExists(twoDocName1);
			fDocName1 = twoDocName1.Value;
			if (!bEnsured)
			{
				scrollIndexCanvas1 = 1; // first row
			}
			if (!galveFen.__Global.ToolExists(fDocName2, true)) // asking for a text in 2nd pane
			{
				VarParameter<String> oneDocName2 = new VarParameter<String>(fDocName2);
				bEnsured = galveFen.__Global.EnsureTextExists(oneDocName2);
				fDocName2 = oneDocName2.Value;
				if (!bEnsured)
				{
					scrollIndexCanvas2 = 1; // first row
				}
			}
		}

		// a bit of double-checking to ensure docs are properly initialized
		boolean bResult = false;
		sDocName = fDocName1;
		VarParameter<Integer> docType1 = new VarParameter<Integer>(contentType);
		
		VarParameter<Integer> helpsTypeTemp = new VarParameter<Integer>(nHelpsType);
		VarParameter<Integer> offsetTemp = new VarParameter<Integer>(nOffset);
		
		bResult = galveFen.__Global.GetTextOrToolTypeAndOffset(sDocName, docType1, helpsTypeTemp, offsetTemp);
		contentType = docType1.Value;
		
		if (bResult)
		{
			fContentType1 = contentType;
		}
		sDocName = fDocName2;
		
		// The same holders are reused for pane 2. A failed lookup, or a single pane, leaves the
		// previous content type in place.
		bResult = (fNumPanes <= 1) ? false : galveFen.__Global.GetTextOrToolTypeAndOffset(sDocName, docType1, helpsTypeTemp, offsetTemp);
		contentType = docType1.Value;
		
		if (bResult)
		{
			fContentType2 = contentType;
		}

		// Set the human-readable document name for this tool or text pane.
		fHumanReadableDocName1 = GetHumanModuleTitle(fDocName1);
		// With no second doc name, the earlier human-readable name for pane 2 stays unchanged.
		if (fDocName2 != null && __Extensions.isNotEmpty(fDocName2))
		{
			fHumanReadableDocName2 = GetHumanModuleTitle(fDocName2);
		}
		// Two panes without a saved split share the screen evenly.
		if (fNumPanes > 1)
		{
			// A split of 0 marks "not set"; it becomes 0.5, so each pane gets half the screen.
			if (fFirstPaneScreenPercent == 0)
			{
				fFirstPaneScreenPercent = (float)0.5f;
			}
		}
	}
	
	public void SetBaseDefaultValues()
	{
		// Reset the search string and reading mode to their defaults.
		fSearchString = "";
		// The presenter may not exist yet, so only the field is reset in that case.
		TPaneContentPresenter presenter = GetPresenterForPane(0);
		if (presenter != null)
		{
			presenter.SetSearchString("");
		}
		fIsReadingMode = false;
		msDefaultToolDocName = galveFen.__Global.GetFirstReferenceToolDocName();
	}
}
