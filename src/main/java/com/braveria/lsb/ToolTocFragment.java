/*
 * Shows a tool's table of contents as a drill-down list inside a full-screen dialog. On the first
 * resume it reads the saved preference to choose pane 0 or pane 1, takes the version open there
 * and builds the top-level entries. Tapping an entry moves that pane to the entry. A positive
 * entry then pushes a deeper level, and any other entry closes the dialog in reading mode. The
 * back button pops one level, or closes the dialog at the top. Each level keeps its own adapter on
 * a stack indexed by the current level. The absolute value of an entry is its article or word
 * number, and a positive value marks it as expandable.
 */
package com.braveria.lsb;

import DalveNix.FullscreenDialog;

import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.braveria.accordance.ui.TPaneContentPresenter;

import zenroVio.AcArrayList;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import evvoVio.TProtoWordList;

import jalviVik.THelpsVersion;
import jalviVik.TNewTitleWdList;

import galveFen.SettingsManager;

public class ToolTocFragment extends FullscreenDialog {
    ImageView mGoBackButton;
    Button mGoToButton;
    ListView mListView;
    TextView mTitle;
    public THelpsVersion mTHelpsVersion;
    /**
     * Current depth, and the index into mAdapterList of the adapter being shown.
     */
    int miLevel;
    /**
     * Level at the end of the last SetAdapter call, compared with miLevel to pick the back/close
     * icon animation.
     */
    int miPrevLevel;

    /**
     * Stack of per-level adapters: element 0 is the top level, and the last element is the deepest
     * level opened.
     */
    AcArrayList<ToolTocListAdapter> mAdapterList = new AcArrayList<>();

    /**
     * Chooses which pane's presenter is read and navigated: true means pane 0, false means pane 1.
     */
    public boolean mbIsPrimary;

    /**
     * Row source for one level; fArticleList holds signed entries, miLastSelection is the row to
     * scroll back to, and mBackString is that level's title.
     */
    public class ToolTocListAdapter extends BaseAdapter {
        public AcArrayList<Integer> fArticleList;
        public int miLastSelection;
        public String mBackString;

        Context mContext;
        ToolTocFragment mToolTocFragment;

        public ToolTocListAdapter(Context myContext, ToolTocFragment myToolTocFragment) {
            super();
            mContext = myContext;
            mToolTocFragment = myToolTocFragment;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * A level whose list was never assigned shows as empty instead of throwing.
         */
        public int getCount() {
            if (fArticleList == null) return 0;
            return fArticleList.size();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View theView;
            if (convertView == null) {   //if it's not recycled, inflate a new row
                LayoutInflater inflater = LayoutInflater.from(mContext);
                theView = inflater.inflate(R.layout.list_item_with_expand_arrow, parent, false);
            } else {
                theView = convertView;
            }
            TextView titleView = theView.findViewById(R.id.item_text) instanceof TextView ? (TextView)theView.findViewById(R.id.item_text) : null;
            ImageView arrowView = theView.findViewById(R.id.item_expand_arrow) instanceof ImageView ? (ImageView)theView.findViewById(R.id.item_expand_arrow) : null;
            THelpsVersion theHelpsVersion = mToolTocFragment.mTHelpsVersion;
            TProtoWordList theWordList = theHelpsVersion.fTitleList;
            String sWord;
            sWord = null;
            // Without a subarticle table the entries are word numbers, so titles come straight
            // from a word list; with the table they are article numbers resolved through the tools
            // index.
            if (theHelpsVersion.fSubarticleTable == null || theHelpsVersion.fSubarticleTable.NumInts() == 0) {
                int theWdNum;
                Integer iArticleNum = fArticleList.get(position);
                theWdNum = zenroVio.__Global.ABS(iArticleNum == null ? 0 : iArticleNum);
                short wordLanguage;
                // The title list is preferred, and the first word group's list is the fallback,
                // matching how BuildArticleList produced the numbers.
                if (theWordList != null) {
                    VarParameter<String> tempVar = new VarParameter<>(sWord);
                    theWordList.GetWord(theWdNum, false, false, tempVar);
                    sWord = tempVar.Value;
                    // Word numbers are 1-based, so word 3's language sits at fMixedLanguage index
                    // 2; word 0 falls back to the list's current language.
                    if (theHelpsVersion.fUseMultiLingualTitles && theWdNum > 0) {
                        Integer tempVar2 = (theWordList instanceof TNewTitleWdList ? (TNewTitleWdList) theWordList : null).fMixedLanguage.get((int) theWdNum - 1);
                        wordLanguage = (short) (tempVar2 == null ? 0 : tempVar2);
                    } else
                        wordLanguage = theWordList.GetCurrentLanguage();
                } else {
                    VarParameter<String> tempVar = new VarParameter<>(sWord);
                    theHelpsVersion.fWdGroups.get(0).wdGroupList.GetWord(theWdNum, false, false, tempVar);
                    sWord = tempVar.Value;
                    wordLanguage = theHelpsVersion.fWdGroups.get(0).wdGroupLanguage;
                }
                sWord = SearchUtils.__Global.LanguageStrToUStr(sWord, wordLanguage);
            } else {
                Integer iArticleNum = fArticleList.get(position);
                sWord = mToolTocFragment.GetAdjustedArticleName(zenroVio.__Global.ABS(iArticleNum == null ? 0 : iArticleNum));
            }
            titleView.setText(sWord);
            boolean bShowExpandArrow = false;
            Integer iEntry;
            // The arrow appears only for a non-empty title whose entry is positive, the same test
            // the click handler uses to decide whether to expand.
            if (sWord.length() > 0 && (iEntry = fArticleList.get(position)) != null && iEntry > 0)
                bShowExpandArrow = true;
            if (bShowExpandArrow) arrowView.setVisibility(View.VISIBLE);
            else arrowView.setVisibility(View.INVISIBLE);
            return theView;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.toc_tools, container, false);
        // Every new view starts at the top level.
        miLevel = 0;
        miPrevLevel = 0;
        mGoBackButton = rootView.findViewById(R.id.toc_back_btn) instanceof ImageView ? (ImageView)rootView.findViewById(R.id.toc_back_btn) : null;
        mTitle = rootView.findViewById(R.id.table_of_contents_title) instanceof TextView ? (TextView)rootView.findViewById(R.id.table_of_contents_title) : null;
        mGoToButton = rootView.findViewById(R.id.toc_go_btn) instanceof Button ? (Button)rootView.findViewById(R.id.toc_go_btn) : null;

        View theView = rootView.findViewById(R.id.toc_view_grid);
        if (theView != null)
            theView.setVisibility(View.GONE);

        mGoBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // At the top level back closes the dialog. Deeper, the level is lowered before
                // SetAdapter(true) so it can drop the top adapter and reuse the one now at
                // miLevel. RunGoto(0) then moves the pane to the first entry of the restored
                // level.
                if (miLevel == 0)
                    dismiss();
                else {
                    miLevel--;
                    SetAdapter(true, null, null);
                    RunGoto(0);
                }
            }
        });

        mGoToButton.setOnClickListener(new View.OnClickListener() {
            // The pane already follows each tapped entry, so Go only has to close the dialog.
            public void onClick(View view) {
                dismiss();
            }
        });

        mListView = rootView.findViewById(R.id.listview) instanceof ListView ? (ListView)rootView.findViewById(R.id.listview) : null;

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View theView, int position,
                                    long id) {

                // Guards against a tap arriving before the adapter for this level exists, or past
                // the end of its list.
                boolean bIndexInRange = miLevel < mAdapterList.size() && position < mAdapterList.get(miLevel).fArticleList.size();
                if (bIndexInRange) {
                    Integer iArticleNum = mAdapterList.get(miLevel).fArticleList.get(position);
                    int iArticle = iArticleNum == null ? 0 : iArticleNum;
                    boolean bExpandIntoLevel = iArticle > 0;
                    if (bExpandIntoLevel) {
                        String sLevel = ToolTocFragment.this.GetAdjustedArticleName(zenroVio.__Global.ABS(iArticle));

                        // Navigation runs before miLevel changes, so RunGoto reads the entry from
                        // the list that was tapped.
                        RunGoto(position);
                        // BuildArticleList adds one to the start and begins one past that. For
                        // tapped article 7 it receives 6, and the scan starts at 8, just after the
                        // parent.
                        iArticle--;
                        // Remembered so that going back restores this row's scroll position.
                        mAdapterList.get(miLevel).miLastSelection = position;
                        miLevel++;
                        SetAdapter(false, BuildArticleList(miLevel, iArticle), sLevel);
                    } else {
                        // A leaf entry navigates the pane, switches the activity into reading mode
                        // and closes.
                        RunGoto(position);
                        AccordActivity theActivity = (AccordActivity) getActivity();
                        theActivity.fIsReadingMode = true;
                        theActivity.AdjustViewsForCurrentReadingMode();
                        dismiss();
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        SettingsManager theSettingsManager = SettingsManager.GetInstance();
        // The primary flag is stored as 1 or 0 under the same key that onResume reads back.
        theSettingsManager.SetJointSaveValue(bundle, "IsTOCPrimary", mbIsPrimary ? 1 : 0);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version is chosen only once. Later resumes keep the loaded version and the
        // navigation stack.
        if (mTHelpsVersion == null) {
            SettingsManager theSettingsManager = SettingsManager.GetInstance();
            // A missing preference defaults to 1, i.e. the primary pane.
            mbIsPrimary = theSettingsManager.GetPreference("IsTOCPrimary", 1) == 1;
            THelpsVersion theHelpsVersion;
            if (mbIsPrimary)
                theHelpsVersion = (THelpsVersion) AccordanceApp.GetAccordActivity().GetPresenterForPane(0).GetVersion();
            else
                theHelpsVersion = (THelpsVersion) AccordanceApp.GetAccordActivity().GetPresenterForPane(1).GetVersion();
            if (theHelpsVersion != null)
                SetTHelpsVersion(theHelpsVersion);
            else
            {
                // With no version in the chosen pane there is nothing to list, so the dialog
                // closes before any field is used.
                dismiss();
                return;
            }
        }
        String versAbbr = mTHelpsVersion.fVersionAbbr;
        String sVersName = null;
        VarParameter<String> tempVar = new VarParameter<>(sVersName);
        // Shows the human-readable module name when one is found, otherwise the raw abbreviation.
        boolean tempVar2 = p060Access.__Global.HumanModNameFound(versAbbr, tempVar);
        sVersName = tempVar.Value;
        if (!tempVar2)
            sVersName = mTHelpsVersion.fVersionAbbr;
        mTitle.setText(sVersName);
        // The top level is built only for an empty stack, so returning to the dialog keeps the
        // level the user was on.
        if (mAdapterList.size() == 0)
            SetAdapter(false, BuildArticleList(miLevel, 0), "");
    }

    /**
     * Moves the selected pane to the absolute value of the entry at position in the current level,
     * then switches to reading mode. miLevel must index an existing adapter.
     */
    void RunGoto(int position) {
        AccordActivity theActivity = (AccordActivity) getActivity();
        if (mbIsPrimary) {
            TPaneContentPresenter thePaneContentPresenter = theActivity.GetPresenterForPane(0);
            Integer tempVar = mAdapterList.get(miLevel).fArticleList.get(position);
            thePaneContentPresenter.GoToToolIndex(zenroVio.__Global.ABS(tempVar == null ? 0 : tempVar));
        } else {
            TPaneContentPresenter thePaneContentPresenter = theActivity.GetPresenterForPane(1);
            Integer tempVar2 = mAdapterList.get(miLevel).fArticleList.get(position);
            thePaneContentPresenter.GoToToolIndex(zenroVio.__Global.ABS(tempVar2 == null ? 0 : tempVar2));
        }
        theActivity.fIsReadingMode = true;
        theActivity.AdjustViewsForCurrentReadingMode();
    }

    /**
     * Returns the signed entries for one level. These are all index words when there is no
     * subarticle table, otherwise the top-level articles or the direct children of article
     * iStartArticle+1.
     */
    AcArrayList<Integer> BuildArticleList(int myLevel, int iStartArticle) {
        String sEntry;
        String sWord = null;

        AcArrayList<Integer> result;
        result = new AcArrayList<>();
        int iArticle;
        boolean bAtTopLevel;

        // Only the first call from onResume passes level 0 with start 0. Expanded levels always
        // pass a level of 1 or more.
        bAtTopLevel = myLevel == 0 && iStartArticle == 0;
        THelpsVersion theHelpsVersion = mTHelpsVersion;
        TIntArray theLevelTable;
        theLevelTable = theHelpsVersion.fSubarticleTable;

        if (bAtTopLevel) {
            boolean bUseIndexBut;
            bUseIndexBut = theLevelTable == null || theLevelTable.NumInts() == 0;
            if (bUseIndexBut) {
                int liLastFail;
                boolean lbErr;
                liLastFail = -1;
                lbErr = false;

                // When there is no title list, the first word group's words are loaded so GetWord
                // below can read them.
                if (theHelpsVersion.fTitleList == null) {
                    TProtoWordList tempVar = theHelpsVersion.fWdGroups.get(0).wdGroupList;
                    VarParameter<Boolean> tempVar2 = new VarParameter<>(lbErr);
                    tempVar.LoadWords(tempVar2);
                }

                // Index words are 1-based, running from 1 to NumLongInts inclusive.
                for (int iWord = 1, stop = theHelpsVersion.fIndexWords.NumLongInts(); iWord <= stop; iWord++) {
                    int theWdNum;
                    theWdNum = theHelpsVersion.fIndexWords.LongIntAtIndex(iWord);
                    // A word number that just produced an empty title is skipped if it repeats
                    // right after. Only a consecutive repeat is caught, since liLastFail keeps a
                    // single value.
                    if (theWdNum != liLastFail) {

                        VarParameter<String> tempVar = new VarParameter<>(sWord);
                        if (theHelpsVersion.fTitleList != null)
                            theHelpsVersion.fTitleList.GetWord(theWdNum, false, false, tempVar);
                        else
                            theHelpsVersion.fWdGroups.get(0).wdGroupList.GetWord(theWdNum, false, false, tempVar);
                        sWord = tempVar.Value;

                        if (sWord.length() == 0) {
                            liLastFail = theWdNum;
                        } else {
                            __Global.AddArticleToList(result, theWdNum, false);
                        }
                    }
                }
            } else {
                boolean bAddToList;
                int stop;
                TLongIntArray theArticleOffsets = theHelpsVersion.fToolsIndex.fToolsIndexWords;
                // Takes articles whose level equals myLevel and whose tools-index offset lies
                // between 1 and the number of word pointers. Articles with a zero offset or one
                // past the end are left out.
                for (iArticle = 1, stop = theLevelTable.NumInts(); iArticle <= stop; iArticle++) {
                    boolean bLevelMatches, bIndexIsValid;
                    bLevelMatches = theLevelTable.IntAtIndex(iArticle) == myLevel;
                    bIndexIsValid = false;
                    if (bLevelMatches) {
                        if (theArticleOffsets.LongIntAtIndex(iArticle) > 0)
                            bIndexIsValid = theArticleOffsets.LongIntAtIndex(iArticle) <= theHelpsVersion.fToolsIndex.fIndexWdList.fWdPtrs.NumLongInts();
                    }
                    if (bIndexIsValid) {

                        // An article counts as having children when the next article's level is
                        // exactly one deeper.
                        bAddToList = __Global.GetNextArticleLevel(iArticle, theHelpsVersion) == myLevel + 1;
                        __Global.AddArticleToList(result, iArticle, bAddToList);
                    }
                }
            }
        } else {
            int stop;
            // After the increment the start equals the parent article, so the loop begins at the
            // first article after it.
            iStartArticle++;
            // Walks the parent's subtree. Articles at myLevel are collected, deeper ones are
            // skipped, and the first article shallower than myLevel ends it. With levels 0,1,2,1,0
            // at articles 1 to 5, expanding article 1 yields articles 2 and 4 and stops at 5.
            for (iArticle = iStartArticle + 1, stop = theLevelTable.NumInts(); iArticle <= stop; iArticle++) {
                if (theLevelTable.IntAtIndex(iArticle) == myLevel) {
                    sEntry = GetAdjustedArticleName(iArticle);
                    // Blank names are dropped. GetAdjustedArticleName prefixes a space to most
                    // names, so an empty name can come back as a lone space.
                    if (sEntry.length() <= 0 || Remobjects.Elements.System.__Global.op_Equality(sEntry, ' ')) {
                    } else {

                        boolean bAddToList;
                        bAddToList = __Global.GetNextArticleLevel(iArticle, theHelpsVersion) == myLevel + 1;
                        __Global.AddArticleToList(result, iArticle, bAddToList);
                    }
                }
                if (theLevelTable.IntAtIndex(iArticle) >= myLevel) {
                } else
                    break;
            }
        }
        return result;
    }

    void SetAdapter(boolean bBack, AcArrayList<Integer> myOffsetList, String myBackString) {
        // Clears any checked row from the previous adapter, since positions mean different entries
        // in the new list.
        mListView.clearChoices();
        // Icon animations run only when crossing between levels 0 and 1. Go is hidden at the top
        // level and shown once the user is inside an entry.
        if (miLevel == 0 && miPrevLevel == 1) {
            mGoBackButton.setImageResource(R.drawable.back_arrow_to_close);
            if (mGoBackButton.getDrawable() instanceof AnimatedVectorDrawableCompat)
                ((AnimatedVectorDrawableCompat)mGoBackButton.getDrawable()).start();
            else if (mGoBackButton.getDrawable() instanceof AnimatedVectorDrawable)
                ((AnimatedVectorDrawable)mGoBackButton.getDrawable()).start();
            mGoToButton.setVisibility(View.GONE);
        } else if (miLevel == 1 && miPrevLevel == 0) {
            mGoBackButton.setImageResource(R.drawable.close_to_back_arrow);
            if (mGoBackButton.getDrawable() instanceof AnimatedVectorDrawableCompat)
                ((AnimatedVectorDrawableCompat)mGoBackButton.getDrawable()).start();
            else if (mGoBackButton.getDrawable() instanceof AnimatedVectorDrawable)
                ((AnimatedVectorDrawable)mGoBackButton.getDrawable()).start();
            mGoToButton.setVisibility(View.VISIBLE);
        }
        ToolTocListAdapter theAdapter;
        // On back the caller has already lowered miLevel, so removing the last adapter leaves the
        // wanted one at index miLevel.
        if (bBack) {
            mAdapterList.remove(mAdapterList.size() - 1);
            theAdapter = mAdapterList.get(miLevel);
        } else {
            theAdapter = new ToolTocListAdapter(getActivity(), this);
            theAdapter.fArticleList = myOffsetList;
            mAdapterList.add(theAdapter);
        }
        // A null title keeps the adapter's stored title, which is the case when going back. A
        // given title is stored with a leading space.
        if (!Remobjects.Elements.System.__Global.op_Equality(myBackString, null))
            theAdapter.mBackString = Remobjects.Elements.System.__Global.op_Addition(" ", myBackString);
        // Blank titles, such as the top level's, leave the heading unchanged.
        if (!theAdapter.mBackString.trim().isEmpty())
            mTitle.setText(theAdapter.mBackString);
        mListView.setAdapter(theAdapter);
        // The scroll is posted so it runs after the list has taken the new adapter, instead of
        // being applied to the old contents.
        if (theAdapter.miLastSelection != 0)
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(theAdapter.miLastSelection);
                }
            });
        // Recorded after the icon logic so the next call can tell which way the level moved.
        miPrevLevel = miLevel;
    }

    /**
     * A null version is ignored. Otherwise the file handle is refreshed and the tools index
     * generated before any list is built from it.
     */
    public void SetTHelpsVersion(THelpsVersion myTHelpsVersion) {
        if (myTHelpsVersion != null) {
            mTHelpsVersion = myTHelpsVersion;
            mTHelpsVersion.RefreshFileHandle();
            mTHelpsVersion.GenerateToolsIndex(true);
        }
    }

    /**
     * Looks up article m's name in the tools index and converts it to a Unicode string using a
     * code page derived from the article's language.
     */
    String GetAdjustedArticleName(int m) {
        String result;
        boolean lbErr;

        int lWord;
        result = null;
        lbErr = false;
        THelpsVersion theHelpsVersion = mTHelpsVersion;
        int theLang;
        // With multilingual titles the language is that of the article's index word, read at index
        // word-1. A word of 0, or a single-language version, uses the first word group's language.
        if (theHelpsVersion.fUseMultiLingualTitles) {
            lWord = theHelpsVersion.fIndexWords.LongIntAtIndex(m);
            if (lWord != 0) {
                Integer tempVar77 = (theHelpsVersion.fTitleList instanceof TNewTitleWdList ? (TNewTitleWdList) theHelpsVersion.fTitleList : null).fMixedLanguage.get((int) lWord - 1);
                theLang = tempVar77 == null ? 0 : tempVar77;
            } else
                theLang = theHelpsVersion.fWdGroups.get(0).wdGroupLanguage;
        } else
            theLang = theHelpsVersion.fWdGroups.get(0).wdGroupLanguage;
        int theCode = theLang; //just makes the switch simpler
        int theCodePage;
        // Language codes 4 and 5 map to code page 1, code 6 to 3 and code 10 to 2. Any other code
        // is used as the code page directly. For example, 5 gives 5-4 = 1, so code page 1.
        switch (theCode - 4) {
            case 0:
            case 1:
                theCodePage = 1;
                break;
            case 2:
                theCodePage = 3;
                break;
            default:
                theCodePage = theCode;
                if (theCode == 4 || theCode == 5)
                    theCodePage = 1;
                else if (theCode == 10)
                    theCodePage = 2;
                else if (theCode == 6)
                    theCodePage = 3;
                break;
        }

        // The flag is set only for the one lookup below and cleared right after, so later reads
        // from the index word list are unaffected.
        if (theCodePage != 1)
            theHelpsVersion.fToolsIndex.fIndexWdList.fDontConvertFromMacRoman = true;
        VarParameter<String> tempVar = new VarParameter<>(result);
        VarParameter<Boolean> tempVar2 = new VarParameter<>(lbErr);
        theHelpsVersion.fToolsIndex.GetArticleName(m, tempVar, tempVar2);
        result = tempVar.Value;
        lbErr = tempVar2.Value;
        theHelpsVersion.fToolsIndex.fIndexWdList.fDontConvertFromMacRoman = false;
        // A failed lookup yields an empty name, which BuildArticleList then skips.
        if (lbErr)
            result = "";
        else {
            result = SearchUtils.__Global.LanguageStrToUStr(result, theCodePage);
            // Every converted name except code page 2 gets a leading space.
            if (theCodePage != 2)
                result = Remobjects.Elements.System.__Global.op_Addition(" ", result);
        }
        return result;
    }
}
