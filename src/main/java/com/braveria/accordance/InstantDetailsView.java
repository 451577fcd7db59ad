/*
 * Android view that draws instant-details text: a details verse, optionally followed by an
 * expanded-details verse, held in one TText and drawn through a TRender. Layout records the view
 * size and builds the text, the SetTText methods choose the verses, and drawing hands the canvas
 * to the render. Touches go to a GestureDetector, and each scroll step is clamped by
 * ScrollPixelsStopAtBottom before the text's destination rectangle moves.
 */
package com.braveria.accordance;

import WelmeNo.Scrollable;

import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braveria.accordance.ui.FlingScroller;
import com.braveria.lsb.AccordanceApp;

import zenroVio.OTColor;
import zenroVio.OTRect;

import p001Global.AccordEvent;

import lanroRo.TRender;

import p100Text.TLinePosRec;
import p100Text.TText;

import ixmeMex.TSingleVerse;

public class InstantDetailsView extends View implements Scrollable
{
	public InstantDetailsView(Context myContext)
	{
		super(myContext);
		Init(myContext);
	}
	
	public InstantDetailsView(Context myContext, AttributeSet attrs)
	{
		super(myContext, attrs);
		Init(myContext);
	}

	void Init(Context myContext)
	{
		fRender = new TRender();
		
		// The render is registered with AccordanceApp only when none is registered yet.
		if (AccordanceApp.GetRenderInstantDetails() == null)
			AccordanceApp.SetRenderInstantDetails(fRender);

		fIsScrollAllowed = true;
		
		fScroller = new FlingScroller(this);
		
		fGestureDetector = new GestureDetector(myContext, new DetailsGestureDetector(this));
			
		fHasAddedDetails = false;
		fHasAddedExpandedDetails = false;
	}
	
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// The rect is in view-local coordinates, so its right and bottom are the width and height;
		// SetupTText builds nothing until the width is positive.
		fViewRect.leftL = 0;
		fViewRect.topL = 0;
		fViewRect.rightL = right - left;
		fViewRect.bottomL = bottom - top;

		SetupTText();
	}
	
	@Override
	public void onDraw(Canvas myCanvas)
	{
		// The render draws into whatever canvas it holds, so it is pointed at this frame's canvas
		// before the update, and the save/restore pair undoes any canvas state the update changes.
		fSaveCount = myCanvas.save();
		fRender.fTheCGContext.fTheCanvas = myCanvas;
		if (fText != null)
			fText.TUpdate((fViewRect != null) ? (OTRect) fViewRect.clone() : null, false, false, false);
		myCanvas.restoreToCount(fSaveCount);
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent theEvent)
	{
		return fGestureDetector.onTouchEvent(theEvent);
	}
	
	TSingleVerse fDetailsVerse;
	TSingleVerse fExpandedDetailsVerse;
	/**
	 * These flags make each verse be appended to fText only once; only Clear resets them.
	 */
	public boolean fHasAddedDetails;
	public boolean fHasAddedExpandedDetails;
	
	int fSaveCount;
	OTRect fViewRect = new OTRect();
	GestureDetector fGestureDetector;
	public FlingScroller fScroller;
	public TRender fRender;	
	public TText fText;
	
	public AccordEvent fScrollEvent = new AccordEvent(); //scroll amount
	public boolean fIsScrollAllowed;
	
	@Override
	public final void PostScrollAction(Runnable action)
	{
		// getHandler is null while the view is not attached to a window, and the action is then
		// dropped.
		Handler handler = getHandler();
		if (handler != null)
			handler.post(action);
	}
	
	@Override
	public final void DoScroll(int distanceY)
	{				
		if (fIsScrollAllowed)
		{			
			// The scroll event is reset on each step; the distance goes through
			// ScrollPixelsStopAtBottom, which moves fText's destination rectangle, and the clamped
			// amount is kept in fScrollEvent.
			VarParameter<AccordEvent> pEvent = new VarParameter<AccordEvent>(fScrollEvent);
			torreVo.__Global.InitAccEventRec(pEvent);
			fScrollEvent = pEvent.Value;
			fScrollEvent.eventData = 277;
			fScrollEvent.scrollDeltaStep = distanceY;
			VarParameter<Integer> pDistanceY = new VarParameter<Integer>(fScrollEvent.scrollDeltaStep);
			__Global.ScrollPixelsStopAtBottom(fText, pDistanceY);
			fScrollEvent.scrollDeltaStep = pDistanceY.Value;
			invalidate();
		}
	}
	
	public void OnFling(int velocityY)
	{		
		fScroller.Fling(velocityY);
	}
	
	public boolean IsScrollAtTop()
	{		
		// False when there is no text or no destination top value; true only when that top is
		// exactly 0.
		return (((fText == null) ? null : fText.fDestRect.topL) != null) && ((((fText == null) ? null : fText.fDestRect.topL).intValue() == 0));
	}
	
	/**
	 * While fHasAddedDetails is set, a new verse is stored but not appended, so Clear must run
	 * first to show different content.
	 */
	public void SetTText(TSingleVerse mySingleVerse)
	{
		fDetailsVerse = mySingleVerse;
		SetupTText();
	}
	
	public void SetTText(TSingleVerse mySingleVerse, TSingleVerse mySingleVerseExpanded)
	{
		fDetailsVerse = mySingleVerse;
		fExpandedDetailsVerse = mySingleVerseExpanded;
		SetupTText();
	}
	
	public void SetupTText()
	{		
		SetupTTextState state = new SetupTTextState();
		state.view = this;
		state.initColor = new OTColor();
		// Before layout the width is 0 and nothing is built; onLayout calls this method again once
		// the size is known.
		if (fViewRect.rightL > 0)
		{			
			if (AccordanceApp.IsDarkTheme())
			{						
				VarParameter<OTColor> pInitColor = new VarParameter<OTColor>(state.initColor);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 13, pInitColor);
				state.initColor = pInitColor.Value;
			}
			else
			{						
				VarParameter<OTColor> pInitColor = new VarParameter<OTColor>(state.initColor);
				lanroRo.__Global.ColorRefToDimColor((short) 1, 1.3f, pInitColor);
				state.initColor = pInitColor.Value;
			}
			// The text is created once, with the view rect, the default font at size 10 and the
			// chosen colour, and reused by later calls.
			if (fText == null)
				fText = new TText(null, fRender, (fViewRect != null) ? (OTRect) fViewRect.clone() : null, lanroRo.__Global.GetDefaultFont(), (short)(10), (state.initColor != null) ? (OTColor) state.initColor.clone() : null, false);
			if (!fHasAddedDetails)
			{				
				fHasAddedDetails = true;
				fText.fNeedsTextCal = true;
				if (fDetailsVerse != null)
				{										
					fDetailsVerse.InitTexttoSingleColor((state.initColor != null) ? (OTColor) state.initColor.clone() : null);
				}
				if (fDetailsVerse != null)
				{
					fDetailsVerse.AddToText(fText, false);
				}
			}
			
			// The expanded verse follows a double line break that SetupTTextState appends straight
			// to fText, which is why fText is created above first.
			if ((!fHasAddedExpandedDetails) && (fExpandedDetailsVerse != null))
			{				
				fHasAddedExpandedDetails = true;
				fText.fNeedsTextCal = true;
				state.addLineBreak();
				fExpandedDetailsVerse.InitTexttoSingleColor((state.initColor != null) ? (OTColor) state.initColor.clone() : null);
				fExpandedDetailsVerse.AddToText(fText, false);
			}			
			// Each Unicode flag is true when either verse sets it; a missing verse counts as
			// false.
			Boolean tempVar = fDetailsVerse == null ? null : fDetailsVerse.fHasUnicodeChars;
			Boolean tempVar2 = fExpandedDetailsVerse == null ? null : fExpandedDetailsVerse.fHasUnicodeChars;
			fText.fTextIsUnicode = (tempVar != null && tempVar) || (tempVar2 != null && tempVar2);
			Boolean tempVar3 = fDetailsVerse == null ? null : fDetailsVerse.fUnicodeCharIsWd;
			Boolean tempVar4 = fExpandedDetailsVerse == null ? null : fExpandedDetailsVerse.fUnicodeCharIsWd;
			fText.fUseUnicodeCharForWd = (tempVar3 != null && tempVar3) || (tempVar4 != null && tempVar4);
			fText.CalText();
			invalidate();
		}
	}
	
	/**
	 * Clear only drops references and does not call Free on the verses; Destroy is the method that
	 * frees them.
	 */
	public void Clear()
	{		
		fDetailsVerse = null;
		fExpandedDetailsVerse = null;
		fText = null;
		fHasAddedDetails = false;
		fHasAddedExpandedDetails = false;
	}
	
	public int GetContentHeight()
	{		
		// Returns 0 until text with a line table exists; otherwise the record at index
		// getfNumLines gives total plus height.
		int result = 0;		
		Object tempVar = fText == null ? null : fText.fLinesH;
		if (tempVar != null)
		{												
			TLinePosRec tempVar2 = fText.fLinesH.GetObject(fText.getfNumLines());
			result = tempVar2.total + tempVar2.height;
		}
		return result;
	}
	
	public void Destroy()
	{		
		// Each verse is freed and its reference dropped; fText and the added flags are left as
		// they are.
		if (fDetailsVerse != null)
		{
			fDetailsVerse.Free();
		}
		fDetailsVerse = null;
		if (fExpandedDetailsVerse != null)
		{
			fExpandedDetailsVerse.Free();
		}
		fExpandedDetailsVerse = null;
	}
}
