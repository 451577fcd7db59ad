/*
 * Holds the view and starting colour for one SetupTText call. addLineBreak appends to the view's
 * text a separate verse of two carriage returns, styled with the system default font at the
 * instant-details size.
 */
package com.braveria.accordance;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;

import ixmeMex.TSingleVerse;

//Holds the view and text colour shared by SetupTText and its line-break helper
final class SetupTTextState
{

	public InstantDetailsView view;
	public OTColor initColor;

	public void addLineBreak()
	{
		String fontName = null;
		short fontSize = 0;
		boolean hasError = false;
		VarParameter<String> pFontName = new VarParameter<String>(fontName);
		lanroRo.__Global.GetSystemDefaultFont(pFontName);
		fontName = pFontName.Value;
		// The stored instant font setting is a font reference, turned by FontRefToFontSize into
		// the size given to the new string.
		short fontRef = (short)(p030Settings.__Global.gExtraDefault.fInstantFontSize);
		VarParameter<Short> pFontSize = new VarParameter<Short>(fontSize);
		caltaNex.__Global.FontRefToFontSize(fontRef, pFontSize);
		fontSize = pFontSize.Value;
		TSingleVerse lineBreakVerse = new TSingleVerse(view.fRender);
		lineBreakVerse.InitTexttoSingleColor((initColor != null) ? (OTColor) initColor.clone() : null);
		String lineBreak = zenroVio.__Global.CONCAT(new String[]
		{
			"\r", "\r"
		});

		VarParameter<Boolean> pHasError = new VarParameter<Boolean>(hasError);
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(lineBreakVerse, lineBreak, fontName, fontSize, (short)(0), false, false, pHasError);
		hasError = pHasError.Value;
		
		// Requires view.fText to exist, since the break verse is appended directly to it.
		lineBreakVerse.AddToText(view.fText, false);
	}

}
