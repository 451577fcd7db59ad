/*
 * Builds the section title of a pane, either a search summary or the reference or article at the
 * top of the pane, and hands it to the activity's SetPaneSectionTitle. The caller sets $self,
 * paneDoc, paneNum and presenter; the other fields are working values that the methods fill in.
 * The presenter's content type decides the path: 0 means a text document and 1 a tool document.
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import android.text.BidiFormatter;

import com.braveria.accordance.ui.TPaneContentPresenter;

import lanroRo.TSInt64Array;

import evvoVio.TProtoVersion;

import p205Version.TVersion;

import jalviVik.THelpsVersion;

import drateVex.TEntryDoc;

import elleNo.TProtoPane;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

final class AccordActivity$73
{

    /**
     * Finds whether the pane holds a hit list for its content type, then builds "prefix: search,
     * count type" and appends " in range" when a range name is found. For example, 12 non-flex
     * hits give "12 results", one hit gives "1 result" and zero hits give "0 results". When
     * neither kind has hits, the count stays 0 and strSearchType keeps its earlier value.
     */
    public void UpdatePaneSectionTitle$BuildTitleForSearch()
    {
        boolean isValidTextSearch;
        boolean isValidToolSearch;
        // Reset so that a pane without hits shows zero and no range.
        numSearchHits = 0;
        strSearchRange = "";
        if (presenter.GetContentType() == 0)
        {
            TMainDoc textDoc = (paneDoc instanceof TMainDoc) ? (TMainDoc)paneDoc : null;
            TSInt64Array hits;
            if (textDoc != null && textDoc.fHitList != null)
            {
                hits = textDoc.fHitList.fHits;
            } else
            {
                hits = null;
            }
            isValidTextSearch = hits != null;
        } else
        {
            isValidTextSearch = false;
        }
        if (presenter.GetContentType() == 1)
        {
            THelpsMainDoc helpsDoc = (paneDoc instanceof THelpsMainDoc) ? (THelpsMainDoc)paneDoc : null;
            TSInt64Array hits;
            if (helpsDoc != null && helpsDoc.fHitList != null)
            {
                hits = helpsDoc.fHitList.fHits;
            } else
            {
                hits = null;
            }
            isValidToolSearch = hits != null;
        } else
        {
            isValidToolSearch = false;
        }
        if (isValidTextSearch)
        {
            TMainDoc textDoc = (paneDoc instanceof TMainDoc) ? (TMainDoc)paneDoc : null;
            numSearchHits = textDoc.fHitList.getfNHits();
            if (textDoc.fIsFlexSearch)
            {
                strSearchType = (new StringBuilder("flex result")).toString();
            } else
            {
                strSearchType = (new StringBuilder("result")).toString();
            }
            if (numSearchHits != 1)
            {
                strSearchType = zenroVio.__Global.CONCAT(new String[] {
                    strSearchType, "s"
                });
            }
            boolean hasRangeName;
            if (p030Settings.__Global.gRangeNames == null)
            {
                hasRangeName = false;
            } else
            {
                // The size test guards the list lookup below.
                hasRangeName = p030Settings.__Global.gRangeNames.size() > textDoc.fSearchRangeIndex;
            }
            if (hasRangeName)
            {
                // Only indexes above 1 name a range, and the list is read one position lower:
                // index 3 needs at least four names and uses the entry at position 2.
                if (textDoc.fSearchRangeIndex > 1)
                {
                    strSearchRange = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeNames.get(textDoc.fSearchRangeIndex - 1), 31);
                }
            }
        } else
        if (isValidToolSearch)
        {
            THelpsMainDoc helpsDoc = (paneDoc instanceof THelpsMainDoc) ? (THelpsMainDoc)paneDoc : null;
            numSearchHits = helpsDoc.fHitList.getfNHits();
            if (helpsDoc.fIsFlexSearch)
            {
                strSearchType = (new StringBuilder("flex result")).toString();
            } else
            {
                strSearchType = (new StringBuilder("result")).toString();
            }
            if (numSearchHits != 1)
            {
                strSearchType = zenroVio.__Global.CONCAT(new String[] {
                    strSearchType, "s"
                });
            }
            if (helpsDoc.fTheHelpsVersion != null)
            {
                THelpsVersion helpsVersion = helpsDoc.fTheHelpsVersion;
                boolean hasWdGroup;
                if (helpsVersion.fWdGroups == null)
                    hasWdGroup = false;
                else
                if (helpsVersion.fWdGroups.size() > helpsDoc.fTheWdGroup && helpsDoc.fTheWdGroup > 0)
                    hasWdGroup = true;
                else
                    hasWdGroup = false;
                // Groups count from 1: group 2 is accepted when the list has at least three
                // entries, and it uses the entry at position 1.
                if (hasWdGroup)
                {
                    strSearchRange = lanroRo.__Global.ConvertMacRomanCodingToISOLatin(zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(helpsDoc.fTheWdGroup - 1).wdGroupName, 31));
                }
            }
        }
        // Wrapping the search text isolates its direction, so a right-to-left query does not
        // reorder the colon, comma and count around it.
        wrappedSearchString = BidiFormatter.getInstance().unicodeWrap($self.fSearchString);
        theTitle = new String(kSearchLTR);
        theTitle = zenroVio.__Global.CONCAT(new String[] {
            theTitle, ": ", wrappedSearchString, ", ", Integer.toString(numSearchHits), " ", strSearchType
        });
        if (!strSearchRange.isEmpty())
            theTitle = zenroVio.__Global.CONCAT(new String[] {
                theTitle, " in ", strSearchRange
            });
        // The search title always goes to pane section 0, not to paneNum.
        $self.UpdatePaneSectionTitle$SetPaneSectionTitle((short)0, theTitle);
    }

    /**
     * Titles the pane by what sits at its top. For text, that is the verse reference of the top
     * line; for tools, it is the name of the article holding the top paragraph. Nothing is set
     * when the pane has no text view, when a text document lacks a reference list, or for any
     * other content type.
     */
    public void UpdatePaneSectionTitle$BuildStandardTitle()
    {
        int contentType = presenter.GetContentType();
        if (contentType == 0)
        {
            TMainDoc textDoc = (paneDoc instanceof TMainDoc) ? (TMainDoc)paneDoc : null;
            TProtoPane thePane = textDoc.fThePane;
            if ((thePane == null ? null : thePane.fText) != null && textDoc.fRefList != null)
            {
                vIndex = textDoc.fThePane.fText.GetTopIndex();
                absVsNum = textDoc.fRefList.GetVsNumber(vIndex);
                TProtoVersion version = presenter.GetVersion();
                refString = elleNo.__Global.GetVerseReferenceString((version instanceof TVersion) ? (TVersion)version : null, absVsNum, (short)0);
                $self.UpdatePaneSectionTitle$SetPaneSectionTitle((short)paneNum, refString);
            }
        } else
        if (contentType == 1)
        {
            THelpsMainDoc helpsDoc = (paneDoc instanceof THelpsMainDoc) ? (THelpsMainDoc)paneDoc : null;
            TProtoPane thePane = helpsDoc.fThePane;
            if ((thePane == null ? null : thePane.fText) != null)
            {
                theParagraph = helpsDoc.fThePane.fText.GetTopIndex();
                TProtoVersion version = presenter.GetVersion();
                theArticleNum = ((version instanceof THelpsVersion) ? (THelpsVersion)version : null).ArticleFromParagraph(theParagraph);
                // The global is set only around the article name lookup and reset afterwards, so
                // other reads keep their usual conversion.
                aldaLia.__Global.gDontConvertFromMacRoman = true;
                TProtoVersion articleVersion = presenter.GetVersion();
                VarParameter<String> titleParam = new VarParameter<>(theTitle);
                VarParameter<Integer> absVsNumParam = new VarParameter<>(absVsNum);
                VarParameter<Short> languageParam = new VarParameter<>(articleLanguage);
                VarParameter<Boolean> hasErrorParam = new VarParameter<>(hasError);
                jalviVik.__Global.GetArticleName((articleVersion instanceof THelpsVersion) ? (THelpsVersion)articleVersion : null, theArticleNum, titleParam, absVsNumParam, languageParam, hasErrorParam);
                theTitle = titleParam.Value;
                absVsNum = absVsNumParam.Value;
                articleLanguage = languageParam.Value;
                hasError = hasErrorParam.Value;
                aldaLia.__Global.gDontConvertFromMacRoman = false;
                // The article's language decides how the raw name is turned into the displayed
                // string.
                convertedTitle = SearchUtils.__Global.LanguageStrToUStr(theTitle, articleLanguage);
                $self.UpdatePaneSectionTitle$SetPaneSectionTitle((short)paneNum, convertedTitle);
            }
        }
    }

    public AccordActivity$73()
    {
    }

    public AccordActivity $self;
    public TEntryDoc paneDoc;
    public int paneNum;
    public TPaneContentPresenter presenter;
    public String theTitle;
    public int numSearchHits;
    public String strSearchType;
    public String strSearchRange;
    public String wrappedSearchString;
    /**
     * Prefix placed before the colon of every search title.
     */
    public char kSearchLTR[];
    public String refString;
    public int absVsNum;
    public int vIndex;
    public int theArticleNum;
    public String convertedTitle;
    public int theParagraph;
    public boolean hasError;
    public short articleLanguage;

}
