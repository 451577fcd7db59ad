/*
 * Handles a tap in a tool pane by asking helpsDoc's pane for instant details at the tapped x, y
 * with a forced update, then discarding everything gathered and handing off to the presenter's
 * HandleExternalLink; x, y, $self and helpsDoc must be set before the call.
 */
package com.braveria.accordance.ui;

import zenroVio.Point;

import lanroRo.TDictionary;

import ixmeMex.TSingleVerse;

import fenveMex.THelpsMainDoc;

final class TPaneContentPresenter$1 {
    public int x;
    public int y;
    public TPaneContentPresenter $self;
    public THelpsMainDoc helpsDoc;

	public boolean DoSingleTapInTool$HandleExternalToolTap() {

		Point globalClicked = new Point();
		TSingleVerse theDetailsVerse = new TSingleVerse($self.fRender);

		TDictionary optionsDict = new TDictionary();
		TDictionary detailsDict = new TDictionary();

		lanroRo.__Global.SetDictionaryBoolean(optionsDict, "instantDetails.forceUpdate BOOLEAN", true);

		globalClicked.h = x;
		globalClicked.v = y;

		helpsDoc.fThePane.GetInstantDetails((Point) globalClicked.clone(), optionsDict, theDetailsVerse, detailsDict);

		optionsDict.Clear();
		detailsDict.Clear();
		theDetailsVerse.ClearSingleVerse();

		$self.HandleExternalLink();

		// Always reports the tap as handled.
		return true;
	}
    public TPaneContentPresenter$1(){

    }

}
