/*
 * Carries one expanded-details parse off the main thread and back. runParse fills the details
 * verse through the tag parse manager and then posts a ResultTask. applyResult, on the main
 * thread, updates the manager's word state and gives the verse to the current activity's
 * InstantDetails.
 */
package com.braveria.accordance;

import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;

import lanroRo.TDictionary;

import ixmeMex.TSingleVerse;

import elleNo.TTagParseManager;

//State shared by the background parse and the main-thread update that follows it
final class ExpandedDetailsState
{

	public TTagParseManager tagParseManager;
	public short wordNum;
	public int verseIndex;
	public boolean isKeyText;
	public boolean isReference;
	public boolean useAlternateTool;
	public TSingleVerse theDetailsVerse;
	public TDictionary detailsDict;
	public boolean isInText;
	public AccordActivity theActivity;

	public void runParse()
	{
		try
		{
			isInText = tagParseManager.UpdatePaneWithToolOK(wordNum, verseIndex, isKeyText, isReference, useAlternateTool, theDetailsVerse, detailsDict);
		}
		catch (Throwable exc)
		{
			// A thrown parse counts as not in text, so the result is still posted and the manager
			// is reset.
			isInText = false;
		}		
		aldaLia.__Global.RunOnMainThread(new ResultTask(this));
	}

	public void applyResult()
	{
		if (isInText)
		{
			tagParseManager.fLastDlgWordNum = wordNum;
		}
		else
		{
			tagParseManager.fWasExpandedParse = false;
			tagParseManager.fWasAlternateParse = false;
			tagParseManager.fLastDlgWordNum = 0;
		}

		// When the activity or its InstantDetails is absent, the verse is not shown.
		theActivity = AccordanceApp.GetAccordActivity();
		if (theActivity != null)
		{
			InstantDetails instantDetails = theActivity.fInstantDetails;
			if (instantDetails != null)
				instantDetails.SetExpandedDetails(theDetailsVerse);
		}
	}

}
