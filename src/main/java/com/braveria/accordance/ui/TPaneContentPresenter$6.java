/*
 * Maps a touch point in a TPaneText to a selection position and updates the pane's click state.
 * The point resolves to a text number and subtext index, then to a blink position returned through
 * selectPos, then to a ClickIndex. On initialize, the start, end and reference indexes all become
 * the clicked spot. Otherwise the selection stretches from the fixed reference index toward the
 * new point, snapping to word boundaries.
 */
package com.braveria.accordance.ui;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTPoint;

import p100Text.ClickIndex;
import p100Text.TMultiText;

import oblaRex.TPaneText;

final class TPaneContentPresenter$6 {
    public TPaneText textGroup;
    public void DidMoveActiveHighlighter$GetClickInfo ( OTPoint thePoint, boolean isInitialize, @ValueTypeParameter VarParameter<Integer> selectPos ) {
        int iText = 0;
        short index = 0;
        int wordStartIndex = 0;
        int wordEndIndex = 0;
        boolean atEndOfText = false;
        TMultiText aText = null;
        ClickIndex theIndex = new ClickIndex();

        int blinkPos;
        VarParameter wordStartParam;
        VarParameter wordEndParam;
        VarParameter iTextParam = new VarParameter(iText);
        VarParameter indexParam = new VarParameter(index);
        VarParameter aTextParam = new VarParameter(aText);
        VarParameter theIndexParam;

        // Each callee gets its own clone of thePoint; a null point is passed through as null.
        textGroup.PointToTextInfo(thePoint != null ? (OTPoint) thePoint.clone() : null, iTextParam, indexParam, aTextParam);
        iText = (Integer) iTextParam.Value;
        index = (Short) indexParam.Value;
        aText = (TMultiText) aTextParam.Value;
        // The hit text number and subtext index are stored in fClick along with its has-click
        // flag.
        textGroup.fClick.fHasClick = true;
        textGroup.fClick.fClickTextNum = iText;
        textGroup.fClick.fClickHNum = index;

        // index is 1-based, so subtext 1 is fTheHText[0]; aText must be non-null here, and the
        // atEndOfText result is discarded.
        blinkPos = aText.fTheHText[ index - 1].PointToBlink( thePoint != null ? (OTPoint) thePoint.clone() : null, false, new VarParameter(atEndOfText));
        selectPos.Value = blinkPos;
        theIndexParam = new VarParameter(theIndex);
        textGroup.ClickToIndexInfo( aText, selectPos.Value, theIndexParam );
        theIndex = (ClickIndex) theIndexParam.Value;
        // Each field gets its own clone, so a later change to one index does not alter the others.
        if( isInitialize ) {
            // initialize start, end and reference index to the clicked position
            textGroup.fClick.fEndIndex = (theIndex != null ? (ClickIndex) theIndex.clone() : null);
            textGroup.fClick.fRefIndex = (theIndex != null ? (ClickIndex) theIndex.clone() : null);
            textGroup.fClick.fStartIndex = (theIndex != null ? (ClickIndex) theIndex.clone() : null);
        } else {
            VarParameter indexVP1;
            VarParameter indexVP2;
            boolean indexIsAfter;
            // continue selection of text
            indexVP1 = new VarParameter(textGroup.fClick.fRefIndex);
            indexVP2 = new VarParameter(theIndex);
            // IndexIsAfter takes both indexes by reference and may replace them, so both are read
            // back before use.
            indexIsAfter = TPaneContentPresenter.DidMoveActiveHighlighter$IndexIsAfter( indexVP1, indexVP2 );
            textGroup.fClick.fRefIndex = (ClickIndex) indexVP1.Value;
            theIndex = (ClickIndex) indexVP2.Value;
            // Example: with the reference in word 3 and the drag in word 5, start becomes the
            // reference and end becomes the end of word 5; dragging back into word 1 instead gives
            // start at word 1's start and end at the reference.
            if( indexIsAfter ) {
                // extend selectPos to the end of the word
                if( !textGroup.fUseUnicodeCharForWd ) {
                    wordStartParam = new VarParameter(wordStartIndex);
                    wordEndParam = new VarParameter(wordEndIndex);
                    aText.fTheHText[ index - 1].GetLocalWord( selectPos.Value,
                            wordStartParam, wordEndParam, false );
                    selectPos.Value = (Integer) wordEndParam.Value;
                    // need to set theIndex to the new location
                }
                theIndexParam = new VarParameter(theIndex);
                textGroup.ClickToIndexInfo( aText, selectPos.Value, theIndexParam );
                theIndex = (ClickIndex) theIndexParam.Value;
                textGroup.fClick.fEndIndex = (theIndex != null ? (ClickIndex) theIndex.clone() : null);
                textGroup.fClick.fStartIndex = (textGroup.fClick.fRefIndex != null ? (ClickIndex) textGroup.fClick.fRefIndex.clone() : null);
            } else {
                // move selectPos to the start of the word
                if( !textGroup.fUseUnicodeCharForWd ) {
                    wordStartParam = new VarParameter(wordStartIndex);
                    wordEndParam = new VarParameter(wordEndIndex);
                    aText.fTheHText[ index - 1].GetLocalWord( selectPos.Value,
                            wordStartParam, wordEndParam, false );
                    selectPos.Value = (Integer) wordStartParam.Value;
                    // need to set theIndex to the new location
                }
                theIndexParam = new VarParameter(theIndex);
                textGroup.ClickToIndexInfo( aText, selectPos.Value, theIndexParam );
                theIndex = (ClickIndex) theIndexParam.Value;
                textGroup.fClick.fStartIndex = (theIndex != null ? (ClickIndex) theIndex.clone() : null);
                textGroup.fClick.fEndIndex = (textGroup.fClick.fRefIndex != null ? (ClickIndex) textGroup.fClick.fRefIndex.clone() : null);
            }
        }
        // reset last ref arrow width
        textGroup.fLastRefArrowWidth = -1;
    }
    public TPaneContentPresenter$6(){

    }
}
