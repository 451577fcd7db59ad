/*
 * Builds a new TMainDoc for the presenter and ties it to the presenter's render canvas, version
 * and last search string, then copies stored search settings into it. ignoreDocNum goes to
 * PostConstructor by reference and is read back, so the field ends up holding whatever the
 * constructor leaves there.
 */
package com.braveria.accordance.ui;

import Remobjects.Elements.System.VarParameter;

import evvoVio.TProtoVersion;

import p205Version.TVersion;

import drateVex.TEntryDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

final class TPaneContentPresenter$3 {
    public TPaneContentPresenter $self;
    public int ignoreDocNum;
    public SettingsSearchOptions searchOptions;

    public void SetupNewDoc$SetupTextDoc( ) {
        $self.fDoc = new TMainDoc();
        TMainDoc doc = (TMainDoc) $self.fDoc;
        doc.fPresenter = $self;
        // A version that is not a TVersion is passed as null rather than failing the cast.
        TVersion version = ($self.fVersion instanceof TVersion) ? (TVersion) $self.fVersion : null;
        VarParameter ignoreDocNumVP = new VarParameter(ignoreDocNum);
        doc.PostConstructor( version, $self.fDocName, ignoreDocNumVP);
        ignoreDocNum = (Integer) ignoreDocNumVP.Value;

        doc.fTRenderCanvas = $self.fRender;
        doc.fEditTextString = $self.fLastSearchStr;
        doc.fThePane.fTheVersion = $self.fVersion;

        // get previous search settings
        SettingsManager.GetInstance().LoadSearchSettings();
        // LoadSearchSettings runs first so this field reflects the stored values; when it is null
        // the doc keeps whatever PostConstructor set.
        searchOptions = SettingsManager.GetInstance().mSettingsSearchOptions;
        if( searchOptions != null ) {
            doc.fIsReferenceSearch = searchOptions.fIsReferenceSearch;
            doc.fIsFlexSearch = searchOptions.fIsFlexSearchText;
            doc.SetSearchContext( (short) searchOptions.fSetSearchContextText );
            doc.fSearchRangeIndex = (short) searchOptions.fSearchRangeIndex;
            doc.fAddSearchContextIndex = (short) searchOptions.fAddSearchContextIndex;
        }
    }
    public TPaneContentPresenter$3(){

    }

}
