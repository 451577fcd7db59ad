/*
 * Checks a gram construct, made of numbered columns of grams plus link grams between columns,
 * against the document it will search, and turns a construct that passes into a TParseUnit.
 * GetExternalParse drives the work: it matches the construct's language and tag needs to the
 * source version, then runs CheckGramErrors, whose checks run in a fixed order and stop at the
 * first error number, then calls GenerateParse. GenerateParse fills the unit's word sequence
 * through GetColumnParse and GetListParse and adds within, inter, agree and pre/post modifiers
 * through GetModifiers. Column and list positions are 1-based throughout, and a column counts as
 * negated when the first gram in it has fIsNot set. GetExternalParse and ShowGramError clear the
 * global gShowGramError flag once they have shown a message; while it is clear, later failures
 * only beep, and during a search-all they stay silent.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.TCharArray;

import torreVo.TDocument;

import p100Text.TError;
import p100Text.TText;

import p205Version.TVersion;

import drateVex.TEntryDoc;

import telraNo.GramDuplicateRec;
import telraNo.TColumnList;
import telraNo.TConnectGram;
import telraNo.TElements;
import telraNo.TGramDoc;
import telraNo.TGramObject;
import telraNo.TInterGram;
import telraNo.TSyntaxClause;
import telraNo.TWordGram;

import quadaTec.TMainDoc;

/**
 * Gram document whose construct is validated and compiled into a search parse; the construct type
 * fConstructType (1, 2 or 3 in the branches below) selects the language rules, the parse direction
 * and which checks apply.
 */
public class TParseGramDoc extends TGramDoc {
    /**
     * Reset to zero before the parse built by GetExternalParse and before the second pass in
     * GenerateParse; GenerateParse lets a list inside a clause be built in reverse order only
     * while this count is below 2.
     */
    public short fLayerRecursionCount;

    /**
     * Validates the construct against sourceDoc and, when no check fails, stores a fresh parse in
     * parseObject. Four stages run in order, each only if the earlier ones passed: language match,
     * tag support, CheckGramErrors, then GenerateParse. hasError ends true if any stage failed,
     * and parseObject is written only by the last stage.
     */
    @Override
    public void GetExternalParse(boolean doExternalMerge, TEntryDoc sourceDoc, VarParameter<TParseUnit> parseObject, @ValueTypeParameter VarParameter<Boolean> hasError) {
        short constructLanguage = 0;
        short i = 0;
        boolean hasConstructItems = false;
        if (telraNo.__Global.gShowGramError)
            SetToNewText(null);
        aldaLia.__Global.ClearUpdateEvents(fInWindow);
        telraNo.__Global.UpdateConstructLinkText(this);
        // Out parameters travel in VarParameter boxes: a value is boxed, the callee writes Value,
        // and the result is unboxed back into the local; without the copy-back the local would
        // keep its old value. The same pattern recurs throughout the file.
        VarParameter constructLanguageRef = new VarParameter<>(Short.valueOf((short) (constructLanguage)));
        VarParameter hasConstructItemsRef = new VarParameter<>(Boolean.valueOf(hasConstructItems));
        // For construct type 1 this yields the text language shared by all word grams, or 0 when
        // they disagree; for other types it yields fConstructType itself. hasConstructItems is
        // false only for a type 1 construct with no columns and no links, and then the language
        // switch below is skipped.
        GetConstructLanguage(constructLanguageRef, hasConstructItemsRef);
        constructLanguage = (Short) constructLanguageRef.Value;
        hasConstructItems = (Boolean) hasConstructItemsRef.Value;
        short errorNum = 0;
        if (hasConstructItems) {
            // Language 0 means mixed word-gram languages (error 94). Types 3 and 2 each accept two
            // source languages, 3 or 6 and 2 or 1; any other value must equal the source version's
            // language exactly, else error 78. Example: constructLanguage 2 with a source in
            // language 1 passes, while constructLanguage 4 with a source in language 1 gives 78.
            switch (constructLanguage) {
                case 0:
                    errorNum = 94;
                    break;
                case 3:
                    // sourceDoc is read as a TMainDoc here and at each later cast; for any other
                    // document the conditional cast yields null before the field is read.
                    short fLanguage = (!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc).fTheVersion.fLanguage;
                    if (fLanguage != 3 && fLanguage != 6)
                        errorNum = 78;
                    break;
                case 2:
                    fLanguage = (!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc).fTheVersion.fLanguage;
                    if (fLanguage != 2 && fLanguage != 1)
                        errorNum = 78;
                    break;
                default:
                    if ((!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc).fTheVersion.fLanguage != constructLanguage)
                        errorNum = 78;
                    break;
            }
        }
        // Only constructs of type 1 may search a source version without tags; every other type
        // fails with 93 when fHasTags is false.
        if (errorNum == 0 && fConstructType != 1) {
            if (!(!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc).fTheVersion.fHasTags)
                errorNum = 93;
        }
        hasError.Value = (errorNum != 0);
        // A message is shown only while gShowGramError is set; clearing it after ShowErrorU keeps
        // later failures from opening more messages.
        if ((hasError.Value ? telraNo.__Global.gShowGramError : false)) {
            TDocument errDoc;
            // Error 93 concerns the source version, so the source document is brought forward;
            // language errors are shown on this construct.
            if (errorNum == 93)
                errDoc = sourceDoc;
            else
                errDoc = this;
            errDoc.SelectForErrorDisplay();
            String theTitle = errDoc.fAccordModelTitle;
            p060Access.__Global.ShowErrorU((short) 7000, errorNum, theTitle);
            telraNo.__Global.gShowGramError = false;
        } else if (((hasError.Value ? !p001Global.__Global.gIsDoingSearchAll : false)))
            lanroRo.__Global.OTBeep(1);
        if (!hasError.Value) {
            TElements fColumnList = this.fColumnList;
            TColumnList fConnectList = this.fConnectList;
            VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
            VarParameter iRef = new VarParameter<>(Short.valueOf((short) (i)));
            // The top-level check passes no gram and marks the columns as neither a clause nor
            // inside one. On return i holds the number of the last non-empty column, which becomes
            // GenerateParse's lastColumn below.
            CheckGramErrors(null, fColumnList, fConnectList, false, false, hasErrorRef, iRef,
                    (!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc));
            hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
            i = (Short) iRef.Value;
        }
        if (!hasError.Value) {
            // Reset before building so the reverse-order limit in GenerateParse starts from zero
            // for this parse.
            fLayerRecursionCount = 0;
            TElements fColumnList = this.fColumnList;
            TColumnList fConnectList = this.fConnectList;
            VarParameter parseRef = new VarParameter<>(parseObject.Value);
            TMainDoc doc = (!(sourceDoc instanceof TMainDoc) ? null : (TMainDoc) sourceDoc);
            short s = i;
            VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
            GenerateParse(fColumnList, fConnectList, parseRef, doc, s, false, false, hasErrorRef);
            parseObject.Value = (TParseUnit) parseRef.Value;
            hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
        }
        // UnmarkField runs only after a parse was built without error.
        if (!hasError.Value)
            UnmarkField();
    }

    /**
     * Works out the single text language of a type 1 construct. flag stays true until the first
     * word gram is seen, so that gram's fTextLanguage becomes the reference, and checkListOK
     * compares every later word gram against it, across all columns and then all inter lists.
     * Grams that are not word grams are ignored, so a construct with no word grams keeps the value
     * 1 taken from fConstructType.
     */
    public void GetConstructLanguage(@ValueTypeParameter VarParameter<Short> constructLanguage, @ValueTypeParameter VarParameter<Boolean> hasConstructItems) {
        boolean isOK;
        int index;
        boolean flag = false;
        constructLanguage.Value = (short) fConstructType;
        hasConstructItems.Value = true;
        if (constructLanguage.Value.shortValue() == 1) {
            isOK = true;
            flag = true;
            hasConstructItems.Value = fColumnList.getfNColumn() > 0;
            index = 0;
            // Stops after the last column or at the first list whose word grams disagree with the
            // reference language.
            while (index >= fColumnList.getfNColumn() ? false : isOK) {
                index++;
                TColumnList list = (TColumnList) fColumnList.fColumns.get(index - 1);
                VarParameter languageRef = new VarParameter<>(Short.valueOf((short) (constructLanguage.Value.shortValue())));
                VarParameter isOKRef = new VarParameter<>(Boolean.valueOf(isOK));
                VarParameter flagRef = new VarParameter<>(Boolean.valueOf(flag));
                checkListOK(list, languageRef, isOKRef, flagRef);
                constructLanguage.Value = (short) ((Short) languageRef.Value).shortValue();
                isOK = (Boolean) isOKRef.Value;
                flag = (Boolean) flagRef.Value;
            }
            if (isOK) {
                // Links make the construct non-empty only when it has no columns.
                if (!hasConstructItems.Value)
                    hasConstructItems.Value = fConnectList.getfNList() > 0;
                index = 0;
                while (index >= fConnectList.getfNList() ? false : isOK) {
                    index++;
                    // Type 102 links are inter grams that carry their own gram list, so their word
                    // grams must also share the construct's language.
                    if (((TGramObject) fConnectList.fTheList.get(index - 1)).fGramType == 102) {
                        TGramObject aGram = (TGramObject) fConnectList.fTheList.get(index - 1);
                        TInterGram interGram = (!(aGram instanceof TInterGram) ? null : (TInterGram) aGram);
                        TColumnList fInterList = interGram.fInterList;
                        VarParameter languageRef = new VarParameter<>(Short.valueOf((short) (constructLanguage.Value.shortValue())));
                        VarParameter isOKRef = new VarParameter<>(Boolean.valueOf(isOK));
                        VarParameter flagRef = new VarParameter<>(Boolean.valueOf(flag));
                        checkListOK(fInterList, languageRef, isOKRef, flagRef);
                        constructLanguage.Value = (short) ((Short) languageRef.Value).shortValue();
                        isOK = (Boolean) isOKRef.Value;
                        flag = (Boolean) flagRef.Value;
                    }
                }
            }
            // A mismatch anywhere reports language 0, which GetExternalParse turns into error 94.
            if (!isOK)
                constructLanguage.Value = (short) (0);
        }
    }

    // all word grams of the list must share the language of the first one
    static void checkListOK(TColumnList aList, @ValueTypeParameter VarParameter<Short> constructLanguage, @ValueTypeParameter VarParameter<Boolean> isOK, @ValueTypeParameter VarParameter<Boolean> isFirst) {
        int index = 0;
        // Keeps looping while items remain and isOK is still true.
        while ((index >= aList.getfNList() ? true : !isOK.Value) == false) {
            index++;
            if (((TGramObject) aList.fTheList.get(index - 1)).IsWordGram()) {
                if (isFirst.Value) {
                    constructLanguage.Value = (short) (((TGramObject) aList.fTheList.get(index - 1)).fTextLanguage);
                    isFirst.Value = false;
                } else
                    isOK.Value = (constructLanguage.Value.shortValue() == ((TGramObject) aList.fTheList.get(index - 1)).fTextLanguage);
            }
        }
    }

    /**
     * Runs the structural checks for one set of columns and links; it also serves clauses
     * (isClause) and lists nested in a clause (isInsideClause). Each later check runs only while
     * errorNum is 0, so the first failure decides errorNum, errorExplNum and the gram to
     * highlight. lastColumn returns the last non-empty column. fromDoc must be non-null, since its
     * version is read at once.
     */
    public void CheckGramErrors(TGramObject aGram, TElements theColumns, TColumnList theConnects, boolean isClause, boolean isInsideClause, @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Short> lastColumn, TMainDoc fromDoc) {
        TGramObject errorGram = null;
        short errorNum = 0;
        short errorExplNum = 0;
        TVersion fromVersion = fromDoc.fTheVersion;
        // Clauses are checked for scope first, when the source document's fTheContext is below 2;
        // a hit there (error 40) skips all other checks.
        if (isClause && (fromDoc.fTheContext < 2)) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorExplNumRef = new VarParameter<>(Short.valueOf((short) (errorExplNum)));
            checkClauseForScope(aGram, errorNumRef, errorExplNumRef);
            errorNum = (Short) errorNumRef.Value;
            errorExplNum = (Short) errorExplNumRef.Value;
        }
        if (errorNum == 0) {
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorExplNumRef = new VarParameter<>(Short.valueOf((short) (errorExplNum)));
            VarParameter lastColumnRef = new VarParameter<>(Short.valueOf((short) (lastColumn.Value.shortValue())));
            // checkColumnsOK also frees and removes trailing empty columns from theColumns, so the
            // column count seen by later checks and by the caller can shrink.
            checkColumnsOK(theColumns, isClause, isInsideClause, errorGramRef, errorNumRef, errorExplNumRef, lastColumnRef);
            errorGram = (TGramObject) errorGramRef.Value;
            errorNum = (Short) errorNumRef.Value;
            errorExplNum = (Short) errorExplNumRef.Value;
            lastColumn.Value = (short) ((Short) lastColumnRef.Value).shortValue();
        }
        // The per-column checks index columns 1..lastColumn and read each column's first gram;
        // they are skipped when lastColumn is 0, which checkColumnsOK lets through without error
        // only for clauses. The link checks below still run.
        if ((errorNum == 0) && lastColumn.Value.shortValue() > 0) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            checkNegEntries(theColumns, errorNumRef, errorGramRef, (short) lastColumn.Value.shortValue());
            errorNum = (Short) errorNumRef.Value;
            errorGram = (TGramObject) errorGramRef.Value;
            if (errorNum == 0) {
                VarParameter errorNumRef2 = new VarParameter<>(Short.valueOf((short) (errorNum)));
                VarParameter errorGramRef2 = new VarParameter<>(errorGram);
                checkPlaceEntry(theColumns, errorNumRef2, errorGramRef2, (short) lastColumn.Value.shortValue());
                errorNum = (Short) errorNumRef2.Value;
                errorGram = (TGramObject) errorGramRef2.Value;
            }
            // Key entries (type 302) are checked only for construct type 1.
            if ((errorNum == 0 ? (fConstructType == 1) : false)) {
                VarParameter errorNumRef2 = new VarParameter<>(Short.valueOf((short) (errorNum)));
                VarParameter errorGramRef2 = new VarParameter<>(errorGram);
                checkKeyEntry(theColumns, errorNumRef2, errorGramRef2, (short) lastColumn.Value.shortValue(), fromVersion);
                errorNum = (Short) errorNumRef2.Value;
                errorGram = (TGramObject) errorGramRef2.Value;
            }
            if (errorNum == 0) {
                VarParameter errorNumRef2 = new VarParameter<>(Short.valueOf((short) (errorNum)));
                VarParameter errorExplNumRef2 = new VarParameter<>(Short.valueOf((short) (errorExplNum)));
                VarParameter errorGramRef2 = new VarParameter<>(errorGram);
                checkNullEntry(theColumns, errorNumRef2, errorExplNumRef2, errorGramRef2, (short) lastColumn.Value.shortValue(), fromVersion);
                errorNum = (Short) errorNumRef2.Value;
                errorExplNum = (Short) errorExplNumRef2.Value;
                errorGram = (TGramObject) errorGramRef2.Value;
            }
            if (errorNum == 0) {
                VarParameter errorNumRef2 = new VarParameter<>(Short.valueOf((short) (errorNum)));
                VarParameter errorGramRef2 = new VarParameter<>(errorGram);
                checkMultipleEntry(theColumns, errorNumRef2, errorGramRef2, (short) lastColumn.Value.shortValue());
                errorNum = (Short) errorNumRef2.Value;
                errorGram = (TGramObject) errorGramRef2.Value;
            }
            if (errorNum == 0) {
                VarParameter errorNumRef2 = new VarParameter<>(Short.valueOf((short) (errorNum)));
                VarParameter errorGramRef2 = new VarParameter<>(errorGram);
                checkNullEntryOrder(theColumns, errorNumRef2, errorGramRef2, (short) lastColumn.Value.shortValue());
                errorNum = (Short) errorNumRef2.Value;
                errorGram = (TGramObject) errorGramRef2.Value;
            }
        }
        // Link checks run whether or not any column was filled.
        if (errorNum == 0) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            checkConnectEntry(theColumns, theConnects, errorNumRef, errorGramRef, (short) lastColumn.Value.shortValue());
            errorNum = (Short) errorNumRef.Value;
            errorGram = (TGramObject) errorGramRef.Value;
        }
        if (errorNum == 0) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            checkInterDetails(theConnects, errorNumRef, errorGramRef);
            errorNum = (Short) errorNumRef.Value;
            errorGram = (TGramObject) errorGramRef.Value;
        }
        if (errorNum == 0) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            checkConnectsToClause(theConnects, theColumns, errorNumRef, errorGramRef);
            errorNum = (Short) errorNumRef.Value;
            errorGram = (TGramObject) errorGramRef.Value;
        }
        if (errorNum == 0) {
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum)));
            VarParameter errorGramRef = new VarParameter<>(errorGram);
            checkNegColumnEntry(theColumns, theConnects, errorNumRef, errorGramRef, (short) lastColumn.Value.shortValue());
            errorNum = (Short) errorNumRef.Value;
            errorGram = (TGramObject) errorGramRef.Value;
        }
        // A search-all suppresses the message, but hasError is still set.
        if ((errorNum != 0 ? !p001Global.__Global.gIsDoingSearchAll : false))
            showErrorMessage((short) errorNum, (short) errorExplNum, errorGram, fromVersion, fromDoc);
        hasError.Value = (errorNum != 0);
    }

    /**
     * Rejects a phrase clause that mixes columns matching its phrase type with columns that do
     * not. Within one column, each 503 to 506 item sets isOK to whether it matches; the last such
     * item decides, and a column with none counts as matching. If both kinds of column occur the
     * result is 44 with explanation 45. Both loops run to their ends, so the gram reported is the
     * last item of column lastColumn. Nothing is checked for a single column.
     */
    static void checkHiearchyInPhrase(TElements theColumns, short lastColumn, @ValueTypeParameter VarParameter<Short> errorNum, @ValueTypeParameter VarParameter<Short> errorExplNum, VarParameter<TGramObject> errorGram) {
        int column = 0;
        int item = 0;
        if (lastColumn > 1) {
            // Adding one lines the clause's fPhraseType up with the last digit of the 503 to 506
            // gram types: fPhraseType 2 matches type 503.
            short phraseType = (short) (theColumns.fInClause.fPhraseType + 1);
            boolean hasPhraseObject = false;
            boolean hasOtherObject = false;
            while (column < lastColumn) {
                column++;
                boolean isOK = true;
                int getfNList = theColumns.fColumns.get(column - 1).getfNList();
                item = 0;
                while (item < getfNList) {
                    item++;
                    switch (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(item - 1)).fGramType) {
                        case 503:
                            isOK = (phraseType == 3);
                            break;
                        case 504:
                            isOK = (phraseType == 4);
                            break;
                        case 505:
                            isOK = (phraseType == 5);
                            break;
                        case 506:
                            isOK = (phraseType == 6);
                            break;
                    }
                }
                if (isOK) {
                    hasPhraseObject = true;
                } else {
                    hasOtherObject = true;
                }
            }
            if ((hasPhraseObject ? hasOtherObject : false)) {
                errorNum.Value = (short) (44);
                errorExplNum.Value = (short) (45);
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(item - 1));
    }

    /**
     * Scans columns 1..lastColumn of a non-phrase clause and stops at the first offending item: a
     * 505 or 506 gram gives error 38, and a 502 gram whose clause phrase type plus one is 5 or 6
     * gives 39. The item where scanning stopped becomes errorGram.
     */
    static void checkComplementAdjuctInClause(TElements theColumns, short lastColumn, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram) {
        int index;
        int column;
        column = 0;
        index = 0;
        while ((column >= lastColumn ? true : errorNum.Value != 0) == false) {
            column++;
            index = 0;
            while ((index >= theColumns.fColumns.get(column - 1).getfNList() ? true : errorNum.Value != 0) == false) {
                index++;
                switch (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1)).fGramType) {
                    case 502:
                        TGramObject object = theColumns.fColumns.get(column - 1).fTheList.get(index - 1);
                        // A 502 gram is read as a TSyntaxClause; fPhraseType 4 or 5 yields 5 or 6
                        // here.
                        int phraseType = (!(object instanceof TSyntaxClause) ? null : (TSyntaxClause) object).fPhraseType + 1;
                        if (phraseType == 5 || phraseType == 6)
                            errorNum.Value = (short) (39);
                        break;
                    case 506:
                    case 505:
                        errorNum.Value = (short) (38);
                        break;
                }
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1));
    }

    /**
     * Validates the column layout and sets lastColumn to the last non-empty column, or 0 when all
     * are empty. Order matters: trailing empties are removed first, so the backward scan below
     * meets a filled column at once, and any empty column it finds after that lies between filled
     * ones. Example: columns A, empty, B, empty, empty become A, empty, B; lastColumn is 3, and
     * the empty column 2 gives error 6, or 46 for construct type 3.
     */
    void checkColumnsOK(TElements theColumns, boolean isClause, boolean isInsideClause, VarParameter<TGramObject> errorGram, @ValueTypeParameter VarParameter<Short> errorNum, @ValueTypeParameter VarParameter<Short> errorExplNum, @ValueTypeParameter VarParameter<Short> lastColumn) {
        int columnIndex;
        boolean columnFound;
        lastColumn.Value = (short) (0);
        columnIndex = theColumns.getfNColumn() + 1;
        columnFound = false;
        // drop the empty columns at the end
        while ((columnIndex <= 1 ? true : columnFound) == false) {
            columnIndex--;
            // The empty column is freed before it is removed from fColumns.
            if (theColumns.fColumns.get(columnIndex - 1).getfNList() == 0) {
                theColumns.fColumns.get(columnIndex - 1).Free();
                theColumns.fColumns.remove(columnIndex - 1);
            } else
                columnFound = true;
        }
        // A list nested inside a clause may not itself sit in a clause of fClauseType 2; error 36
        // highlights that clause.
        if ((isInsideClause ? errorNum.Value.shortValue() == 0 : false)) {
            if ((theColumns.fInClause != null ? (theColumns.fInClause.fClauseType == 2) : false)) {
                errorNum.Value = (short) (36);
                errorGram.Value = theColumns.fInClause;
            }
        }
        if (errorNum.Value.shortValue() == 0) {
            columnFound = false;
            columnIndex = theColumns.getfNColumn() + 1;
            while ((columnIndex <= 1 ? true : errorNum.Value != 0) == false) {
                columnIndex--;
                if (theColumns.fColumns.get(columnIndex - 1).getfNList() == 0) {
                    // an empty column before a filled one
                    if (columnFound) {
                        if (fConstructType == 3)
                            errorNum.Value = (short) (46);
                        else
                            errorNum.Value = (short) (6);
                    }
                } else if (!columnFound) {
                    columnFound = true;
                    lastColumn.Value = (short) (columnIndex);
                }
            }
            // An all-empty construct is an error (5), except for a clause, which may be empty.
            if (!columnFound && !isClause)
                errorNum.Value = (short) (5);
        }
        // At most 15 columns are allowed; showErrorMessage puts the same 15 into message 23.
        if ((errorNum.Value.shortValue() == 0 ? theColumns.getfNColumn() > 15 : false))
            errorNum.Value = (short) (23);
        // Clause contents get one more check: the phrase hierarchy check for phrase clauses, the
        // complement and adjunct check for other clauses.
        if ((isClause ? errorNum.Value.shortValue() == 0 : false) && theColumns.fInClause != null) {
            if (theColumns.fInClause.fIsPhrase) {
                short s = (short) (lastColumn.Value.shortValue());
                VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum.Value.shortValue())));
                VarParameter errorExplNumRef = new VarParameter<>(Short.valueOf((short) (errorExplNum.Value.shortValue())));
                VarParameter errorGramRef = new VarParameter<>(errorGram.Value);
                checkHiearchyInPhrase(theColumns, s, errorNumRef, errorExplNumRef, errorGramRef);
                errorNum.Value = (short) ((Short) errorNumRef.Value).shortValue();
                errorExplNum.Value = (short) ((Short) errorExplNumRef.Value).shortValue();
                errorGram.Value = (TGramObject) errorGramRef.Value;
            } else {
                short s = (short) (lastColumn.Value.shortValue());
                VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum.Value.shortValue())));
                VarParameter errorGramRef = new VarParameter<>(errorGram.Value);
                checkComplementAdjuctInClause(theColumns, s, errorNumRef, errorGramRef);
                errorNum.Value = (short) ((Short) errorNumRef.Value).shortValue();
                errorGram.Value = (TGramObject) errorGramRef.Value;
            }
        }
    }

    /**
     * Negation is read from the first gram of each column, which relies on checkColumnsOK having
     * ruled out empty columns in 1..lastColumn. Two neighbouring negated columns give 27, reported
     * on the second one; otherwise at least one column must be positive, or the result is 8.
     * Example: negated, negated, positive stops at column 1 with column 2's first gram as
     * errorGram.
     */
    static void checkNegEntries(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        boolean doubleFound = false;
        int column = 0;
        // Stops at lastColumn - 1 so that column + 1 never passes lastColumn.
        while ((column >= lastColumn - 1 ? true : doubleFound) == false) {
            column++;
            if (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0)).fIsNot)
                doubleFound = ((TGramObject) theColumns.fColumns.get(column + 1 - 1).fTheList.get(0)).fIsNot;
        }
        if (doubleFound) {
            errorNum.Value = (short) (27);
            errorGram.Value = ((TGramObject) theColumns.fColumns.get(column + 1 - 1).fTheList.get(0));
        } else {
            boolean isPositive = false;
            int positiveIndex = 0;
            while ((positiveIndex >= lastColumn ? true : isPositive) == false) {
                positiveIndex++;
                // ((true == true) == (true == false)) evaluates to false, so this tests for a
                // column that is not negated; the same expression recurs below.
                if (((TGramObject) theColumns.fColumns.get(positiveIndex - 1).fTheList.get(0)).fIsNot == ((true == true) == (true == false)))
                    isPositive = true;
            }
            if (!isPositive)
                errorNum.Value = (short) (8);
        }
    }

    /**
     * A place gram may not open any column (error 9). In a negated column, items after the first
     * may not be place grams either (error 25). Scanning stops at the first error.
     */
    static void checkPlaceEntry(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        int column = 0;
        while ((column >= lastColumn ? true : errorNum.Value != 0) == false) {
            column++;
            if (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0)).fIsPlaceGram)
                errorNum.Value = (short) (9);
            // item starts at 1 and is incremented before use, so the first gram, already checked
            // above, is skipped.
            if (errorNum.Value.shortValue() != 0 ? false : ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0)).fIsNot) {
                int item = 1;
                while ((item >= theColumns.fColumns.get(column - 1).getfNList() ? true : errorNum.Value != 0) == false) {
                    item++;
                    if (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(item - 1)).fIsPlaceGram) {
                        errorNum.Value = (short) (25);
                        errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(item - 1));
                    }
                }
            }
        }
        // For 9 the gram reported is read from slot 0; for 25 it is the item that failed.
        if (errorNum.Value.shortValue() == 9)
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0));
    }

    /**
     * Key grams (type 302) need a source version with fUseKeyNumber; otherwise the first one found
     * gives error 29 and becomes errorGram.
     */
    static void checkKeyEntry(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn, TVersion fromVersion) {
        int index;
        int column;

        index = 0;
        column = 0;
        while ((column >= lastColumn ? true : errorNum.Value != 0) == false) {
            column++;
            index = 0;
            while ((index >= theColumns.fColumns.get(column - 1).getfNList() ? true : errorNum.Value != 0) == false) {
                index++;
                if (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1)).fGramType == 302)
                    if (!fromVersion.fUseKeyNumber)
                        errorNum.Value = (short) (29);
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1));
    }

    /**
     * Reports whether the column holds a gram of type 512: a 500-range type whose remainder modulo
     * 500 is 12. aGram is left on the found gram, or on the column's last item when none is found.
     */
    static boolean columnHasNull(short column, TElements theColumns, VarParameter<TGramObject> aGram) {
        boolean found;
        int item;

        found = false;
        item = 0;
        while ((item >= theColumns.fColumns.get(column - 1).getfNList() ? true : found) == false) {
            item++;
            aGram.Value = (TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(item - 1);
            if (((TGramObject) aGram.Value).fGramType / 100 * 100 == 500)
                found = ((short) (((TGramObject) aGram.Value).fGramType % 500) == 12);
        }
        return found;
    }

    /**
     * Walks from lastColumn back to column 1, looking for two neighbouring columns that both hold
     * a 512 gram; the first such pair gives 42 with explanation 43, reported on the gram of the
     * later column. Example: 512 grams in columns 2 and 3 are found at column 3, and saveGram is
     * column 3's gram.
     */
    void checkNullEntry(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, @ValueTypeParameter VarParameter<Short> errorExplNum, VarParameter<TGramObject> errorGram, short lastColumn, TVersion fromVersion) {
        TGramObject saveGram;
        TGramObject aGram;
        boolean hasNull;
        int column;

        saveGram = null;
        aGram = null;
        column = lastColumn + 1;
        while ((column <= 1 ? true : errorNum.Value != 0) == false) {
            column--;
            VarParameter saveGramRef = new VarParameter<>(saveGram);
            hasNull = columnHasNull((short) column, theColumns, saveGramRef);
            saveGram = (TGramObject) saveGramRef.Value;
            // Column 1 has no earlier neighbour, so only columns above 1 look at the column before
            // them.
            if ((hasNull ? column > 1 : false)) {
                VarParameter aGramRef = new VarParameter<>(aGram);
                hasNull = columnHasNull((short) (column - 1), theColumns, aGramRef);
                aGram = (TGramObject) aGramRef.Value;
                if (hasNull) {
                    errorNum.Value = (short) (42);
                    errorExplNum.Value = (short) (43);
                }
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) saveGram;
    }

    /**
     * Checks one gram list for repeated kinds: a second 301 or 302 gives 12, and a second 404
     * gives 13. Tag grams (any 2xx type) may repeat only as one unbroken run of items (else 14),
     * all with the same fIsNot (else 15). Example: tags at items 2 and 3 pass, but a further tag
     * at item 5 gives 14 because the last tag was item 3. errorGram is the item where scanning
     * stopped.
     */
    static void checkMultipleEntryList(TColumnList aList, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram) {
        boolean hasLex;
        boolean hasLiteral;
        boolean hasPlace;
        boolean hasTag;
        boolean tagWasNot;
        int tagItem;
        int item;
        short gramClass;

        hasLex = false;
        hasLiteral = false;
        hasPlace = false;
        hasTag = false;
        tagWasNot = false;
        tagItem = 0;
        item = 0;
        while ((item >= aList.getfNList() ? true : errorNum.Value != 0) == false) {
            item++;
            gramClass = ((TGramObject) aList.fTheList.get(item - 1)).fGramType;
            // all tag grams count as one class
            if (gramClass / 100 == 2)
                gramClass = 2;

            switch (gramClass) {
                case 301:
                    if (hasLex)
                        errorNum.Value = (short) (12);
                    else
                        hasLex = true;
                    break;
                case 302:
                    if (hasLiteral)
                        errorNum.Value = (short) (12);
                    else
                        hasLiteral = true;
                    break;
                case 404:
                    if (hasPlace)
                        errorNum.Value = (short) (13);
                    else
                        hasPlace = true;
                    break;
                case 2:
                    if (hasTag)
                        if (item == tagItem + 1) {
                            if (tagWasNot != ((TGramObject) aList.fTheList.get(item - 1)).fIsNot)
                                errorNum.Value = (short) (15);
                        } else
                            errorNum.Value = (short) (14);
                    else {
                        hasTag = true;
                        tagWasNot = ((TGramObject) aList.fTheList.get(item - 1)).fIsNot;
                    }
                    // Recorded for every tag, so each tag is compared with the one just before it.
                    tagItem = item;
                    break;
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) ((TGramObject) aList.fTheList.get(item - 1));
    }

    /**
     * Applies checkMultipleEntryList to columns 1..lastColumn, stopping after the first column
     * that fails.
     */
    void checkMultipleEntry(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        int iColumn;
        TColumnList aList;

        iColumn = 0;
        while ((iColumn >= lastColumn ? true : errorNum.Value != 0) == false) {
            iColumn++;
            aList = (TColumnList) theColumns.fColumns.get(iColumn - 1);
            VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum.Value.shortValue())));
            VarParameter errorGramRef = new VarParameter<>(errorGram.Value);
            checkMultipleEntryList(aList, errorNumRef, errorGramRef);
            errorNum.Value = (short) ((Short) errorNumRef.Value).shortValue();
            errorGram.Value = (TGramObject) errorGramRef.Value;
        }
    }

    /**
     * Grams of types 512 to 514 may only stand first in their column; one at a later position
     * gives 37 and becomes errorGram.
     */
    static void checkNullEntryOrder(TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        int index;
        int column;
        index = 0;
        column = 0;
        while ((column >= lastColumn ? true : errorNum.Value != 0) == false) {
            column++;
            index = 0;
            while ((index >= theColumns.fColumns.get(column - 1).getfNList() ? true : errorNum.Value != 0) == false) {
                index++;
                if ((((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1)).fGramType >= 512 ? ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1)).fGramType <= 514 : false)) {
                    if (index > 1)
                        errorNum.Value = (short) (37);
                }
            }
        }
        if (errorNum.Value.shortValue() != 0)
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(index - 1));
    }

    /**
     * Checks each link against the columns' negation; fFromElem and fToElem are 1-based column
     * numbers. A link past lastColumn gives 10. Types 101 and 103 may touch a negated first or
     * last column only from the neighbouring column (else 19); for 101 only one such link per end
     * is allowed (20), and it must not be negated (33). Any other link type touching a negated
     * column gives 11. Negated inner columns are left to checkNegColumnEntry.
     */
    static void checkConnectEntry(TElements theColumns, TColumnList theConnects, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        boolean firstNegFound;
        int connectIndex;
        boolean lastNegFound;
        firstNegFound = false;
        lastNegFound = false;
        connectIndex = 0;
        while ((connectIndex >= theConnects.getfNList() ? true : errorNum.Value != 0) == false) {
            connectIndex++;
            TGramObject object = theConnects.fTheList.get(connectIndex - 1);
            TConnectGram aConnect = (!(object instanceof TConnectGram) ? null : (TConnectGram) object);
            if (aConnect.fToElem > lastColumn)
                errorNum.Value = (short) (10);
            if (errorNum.Value.shortValue() == 0) {
                // Negation is taken from the first gram of each linked column.
                boolean hasNegFromLink = ((TColumnList) theColumns.fColumns.get(aConnect.fFromElem - 1)).fTheList.get(0).fIsNot;
                boolean hasNegToLink = ((TColumnList) theColumns.fColumns.get(aConnect.fToElem - 1)).fTheList.get(0).fIsNot;
                switch (aConnect.fGramType) {
                    case 101:
                    case 103:
                        // Only column 1 and lastColumn get special handling here; a 101 or 103
                        // link whose negated end lies elsewhere passes this check.
                        if ((hasNegFromLink ? true : hasNegToLink)) {
                            if (aConnect.fFromElem == 1 && hasNegFromLink) {
                                // a negated first column may only reach the next column
                                if (aConnect.fToElem > 2)
                                    errorNum.Value = (short) (19);
                                else if (aConnect.fGramType == 101) {
                                    if (firstNegFound)
                                        errorNum.Value = (short) (20);
                                    else
                                        firstNegFound = true;
                                    if ((errorNum.Value.shortValue() == 0) ? aConnect.fIsNot : false)
                                        errorNum.Value = (short) (33);
                                }
                            } else if (aConnect.fToElem == lastColumn && hasNegToLink) {
                                // a negated last column may only be reached from the column before it
                                if (aConnect.fFromElem < lastColumn - 1)
                                    errorNum.Value = (short) (19);
                                else if (aConnect.fGramType == 101) {
                                    if (lastNegFound)
                                        errorNum.Value = (short) (20);
                                    else
                                        lastNegFound = true;
                                    if ((errorNum.Value.shortValue() == 0) ? aConnect.fIsNot : false)
                                        errorNum.Value = (short) (33);
                                }
                            }
                        }
                        break;
                    // Links of other types, such as 102 inter links, may not touch a negated
                    // column at either end.
                    default:
                        if ((hasNegFromLink ? true : hasNegToLink))
                            errorNum.Value = (short) (11);
                        break;
                }
            }
        }
        if (errorNum.Value.shortValue() != 0) {
            TGramObject object = theConnects.fTheList.get(connectIndex - 1);
            errorGram.Value = object instanceof TConnectGram ? (TConnectGram) object : null;
        }
    }

    /**
     * For each 102 inter link: an empty inter list gives 24; otherwise the list's first gram may
     * be neither negated (7) nor a place gram (9); last, the whole inter list goes through
     * checkMultipleEntryList. The scan stops at the first error, which is reported on the inter
     * gram or on the gram that failed.
     */
    void checkInterDetails(TColumnList theConnects, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram) {
        int connectIndex;
        connectIndex = 0;
        while ((connectIndex >= theConnects.getfNList() ? true : errorNum.Value != 0) == false) {
            connectIndex++;
            if (((TGramObject) theConnects.fTheList.get(connectIndex - 1)).fGramType == 102) {
                TGramObject aGram = (TGramObject) theConnects.fTheList.get(connectIndex - 1);
                if ((!(aGram instanceof TInterGram) ? null : (TInterGram) aGram).fInterList.getfNList() == 0) {
                    errorNum.Value = (short) (24);
                    aGram = (TGramObject) theConnects.fTheList.get(connectIndex - 1);
                    errorGram.Value = (TGramObject) (!(aGram instanceof TInterGram) ? null : (TInterGram) aGram);
                }
                if (errorNum.Value.shortValue() == 0) {
                    aGram = (TGramObject) theConnects.fTheList.get(connectIndex - 1);
                    // the first gram of its inter list is checked
                    aGram = (TGramObject) (!(aGram instanceof TInterGram) ? null : (TInterGram) aGram).fInterList.fTheList.get(0);
                    if (aGram.fIsNot) {
                        errorNum.Value = (short) (7);
                        errorGram.Value = (TGramObject) aGram;
                    }
                }
                // aGram here is the inter list's first gram, set in the step above.
                if ((errorNum.Value.shortValue() == 0 ? aGram.fIsPlaceGram : false)) {
                    errorNum.Value = (short) (9);
                    errorGram.Value = (TGramObject) aGram;
                }
                if (errorNum.Value.shortValue() == 0) {
                    aGram = (TGramObject) theConnects.fTheList.get(connectIndex - 1);
                    TColumnList fInterList = (!(aGram instanceof TInterGram) ? null : (TInterGram) aGram).fInterList;
                    VarParameter errorNumRef = new VarParameter<>(Short.valueOf((short) (errorNum.Value.shortValue())));
                    VarParameter errorGramRef = new VarParameter<>(errorGram.Value);
                    checkMultipleEntryList(fInterList, errorNumRef, errorGramRef);
                    errorNum.Value = (short) ((Short) errorNumRef.Value).shortValue();
                    errorGram.Value = (TGramObject) errorGramRef.Value;
                }
            }
        }
    }

    /**
     * Connecting grams other than 101 within links may not have either end on a column marked
     * fIsClause; the first such link gives 18 and is reported. An end outside 1..column count is
     * not checked.
     */
    static void checkConnectsToClause(TColumnList theConnects, TElements theColumns, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram) {
        int connectIndex;
        boolean isOK;
        connectIndex = 0;
        isOK = true;
        while ((connectIndex >= theConnects.getfNList() ? true : !isOK) == false) {
            connectIndex++;
            if ((theConnects.fTheList.get(connectIndex - 1).IsConnecting() ? theConnects.fTheList.get(connectIndex - 1).fGramType != 101 : false)) {
                TGramObject object = theConnects.fTheList.get(connectIndex - 1);
                TConnectGram aConnect = (!(object instanceof TConnectGram) ? null : (TConnectGram) object);
                if ((aConnect.fFromElem > 0 ? aConnect.fFromElem <= theColumns.getfNColumn() : false))
                    isOK = ((TColumnList) theColumns.fColumns.get(aConnect.fFromElem - 1)).fIsClause == false;
                if (isOK) {
                    if ((aConnect.fToElem > 0 ? aConnect.fToElem <= theColumns.getfNColumn() : false))
                        isOK = ((TColumnList) theColumns.fColumns.get(aConnect.fToElem - 1)).fIsClause == false;
                }
            }
            if (!isOK) {
                errorNum.Value = (short) (18);
                errorGram.Value = (TGramObject) ((TGramObject) theConnects.fTheList.get(connectIndex - 1));
            }
        }
    }

    /**
     * Tracks, for the negated column iColumn, the column at the other end of its links. The first
     * link records that far end in connectColumnNum; each later link sets hasDoubleRef when its
     * far end differs. Example: with iColumn 3, a link 3 to 4 records 4, and a later link 2 to 3
     * sets hasDoubleRef because 2 is not 4.
     */
    static void negDoubleConnect(TConnectGram aWithin, short iColumn, @ValueTypeParameter VarParameter<Short> connectColumnNum, @ValueTypeParameter VarParameter<Boolean> hasDoubleRef) {
        if (connectColumnNum.Value.shortValue() == 0) {
            if (aWithin.fFromElem == iColumn)
                connectColumnNum.Value = (short) (aWithin.fToElem);
            else
                connectColumnNum.Value = (short) (aWithin.fFromElem);
        } else if (aWithin.fFromElem == iColumn) {
            hasDoubleRef.Value = (connectColumnNum.Value.shortValue() != aWithin.fToElem);
        } else
            hasDoubleRef.Value = (connectColumnNum.Value.shortValue() != aWithin.fFromElem);
    }

    /**
     * Sets isNotAdjacent when the far end of the link is more than one column from iColumn.
     * Example: with iColumn 3, a link 3 to 5 sets it, and a link 2 to 3 clears it.
     */
    static void adjacentConnect(TConnectGram aWithin, short iColumn, @ValueTypeParameter VarParameter<Boolean> isNotAdjacent) {
        if (aWithin.fFromElem == iColumn)
            isNotAdjacent.Value = ((int) (aWithin.fToElem) > (int) (iColumn + 1));
        else
            isNotAdjacent.Value = ((int) (aWithin.fFromElem) < (int) (iColumn - 1));
    }

    /**
     * Checks every negated inner column, 2 to lastColumn - 1. Each must lie strictly inside some
     * 101 within link (else 30). Its own 101 and 103 links must all lead to one other column (31)
     * next to it (32); only one 101 link may touch it (34), and that link may not be negated (33).
     * Scanning stops at the first flag raised; the assignments after the loops run in a fixed
     * order, so if two flags are set the later one wins.
     */
    void checkNegColumnEntry(TElements theColumns, TColumnList theConnects, @ValueTypeParameter VarParameter<Short> errorNum, VarParameter<TGramObject> errorGram, short lastColumn) {
        boolean withinFound;
        boolean negGramWithinFound;
        short connectColumnNum;
        boolean hasDoubleRef;
        boolean isNotAdjacent;
        boolean hasDoubleWithin;
        TConnectGram aWithin;
        int column;
        int connectIndex;
        aWithin = null;
        negGramWithinFound = false;
        hasDoubleRef = false;
        isNotAdjacent = false;
        hasDoubleWithin = false;
        withinFound = true;
        connectColumnNum = 0;
        column = 1;
        // column starts at 1 and is incremented first, so column 1 and lastColumn are never
        // examined here; with lastColumn 4, columns 2 and 3 are checked. checkConnectEntry covers
        // the outer columns.
        while (((column >= lastColumn - 1 ? true : !withinFound) ? true : (((negGramWithinFound ? true : hasDoubleRef) ? true : isNotAdjacent) ? true : hasDoubleWithin)) == false) {
            column++;
            if (((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0)).fIsNot) {
                // a negated inner column must lie inside a within link
                withinFound = false;
                connectIndex = 0;
                while ((connectIndex >= theConnects.getfNList() ? true : withinFound) == false) {
                    connectIndex++;
                    TGramObject object = theConnects.fTheList.get(connectIndex - 1);
                    aWithin = (!(object instanceof TConnectGram) ? null : (TConnectGram) object);
                    if (aWithin.fGramType == 101) {
                        // The within link must start before and end after the column; a link
                        // ending on the column does not count.
                        withinFound = (aWithin.fFromElem < column);
                        if (withinFound)
                            withinFound = (aWithin.fToElem > column);
                    }
                }
                if (withinFound) {
                    boolean foundWithin = false;
                    int connectPos = 0;
                    connectColumnNum = 0;
                    while ((connectPos >= theConnects.getfNList() ? true : (((negGramWithinFound ? true : hasDoubleRef) ? true : isNotAdjacent) ? true : hasDoubleWithin)) == false) {
                        connectPos++;
                        TGramObject object = theConnects.fTheList.get(connectPos - 1);
                        aWithin = (!(object instanceof TConnectGram) ? null : (TConnectGram) object);
                        switch (aWithin.fGramType) {
                            case 103:
                                if (aWithin.fFromElem == column || aWithin.fToElem == column) {
                                    VarParameter connectColumnRef = new VarParameter<>(Short.valueOf((short) (connectColumnNum)));
                                    VarParameter hasDoubleRefRef = new VarParameter<>(Boolean.valueOf(hasDoubleRef));
                                    negDoubleConnect(aWithin, (short) column, connectColumnRef, hasDoubleRefRef);
                                    connectColumnNum = (Short) connectColumnRef.Value;
                                    hasDoubleRef = (Boolean) hasDoubleRefRef.Value;
                                    if (!hasDoubleRef) {
                                        VarParameter isNotAdjacentRef = new VarParameter<>(Boolean.valueOf(isNotAdjacent));
                                        adjacentConnect(aWithin, (short) column, isNotAdjacentRef);
                                        isNotAdjacent = (Boolean) isNotAdjacentRef.Value;
                                    }
                                }
                                break;
                            case 101:
                                if (aWithin.fFromElem == column || aWithin.fToElem == column) {
                                    // foundWithin flips on each touching 101 link, so the second
                                    // one sets hasDoubleWithin.
                                    hasDoubleWithin = foundWithin;
                                    foundWithin = !foundWithin;
                                    // Negation is read from the first touching within link only.
                                    if (!hasDoubleWithin)
                                        negGramWithinFound = aWithin.fIsNot;
                                    if (!negGramWithinFound) {
                                        VarParameter connectColumnRef = new VarParameter<>(Short.valueOf((short) (connectColumnNum)));
                                        VarParameter hasDoubleRefRef = new VarParameter<>(Boolean.valueOf(hasDoubleRef));
                                        negDoubleConnect(aWithin, (short) column, connectColumnRef, hasDoubleRefRef);
                                        connectColumnNum = (Short) connectColumnRef.Value;
                                        hasDoubleRef = (Boolean) hasDoubleRefRef.Value;
                                    }
                                    if (!hasDoubleRef) {
                                        VarParameter isNotAdjacentRef = new VarParameter<>(Boolean.valueOf(isNotAdjacent));
                                        adjacentConnect(aWithin, (short) column, isNotAdjacentRef);
                                        isNotAdjacent = (Boolean) isNotAdjacentRef.Value;
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
        // withinFound is false only when a negated column had no enclosing within link; column
        // still points at that column.
        if (!withinFound) {
            errorNum.Value = (short) (30);
            errorGram.Value = (TGramObject) ((TGramObject) theColumns.fColumns.get(column - 1).fTheList.get(0));
        }
        if (negGramWithinFound) {
            errorNum.Value = (short) (33);
            errorGram.Value = (TGramObject) aWithin;
        }
        if (hasDoubleRef) {
            errorNum.Value = (short) (31);
            errorGram.Value = (TGramObject) aWithin;
        }
        if (isNotAdjacent) {
            errorNum.Value = (short) (32);
            errorGram.Value = (TGramObject) aWithin;
        }
        if (hasDoubleWithin) {
            errorNum.Value = (short) (34);
            errorGram.Value = (TGramObject) aWithin;
        }
    }

    /**
     * Selects the failing gram in this document and shows message errorNum from list 7002 with
     * explanation errorExplNum. Message 23 receives the column limit 15 as text and 29 the source
     * version's abbreviation; others get an empty string. Error 40 is shown instead as a modal
     * sheet on fromDoc with extra message 22.
     */
    void showErrorMessage(short errorNum, short errorExplNum, TGramObject errorGram, TVersion fromVersion, TMainDoc fromDoc) {
        String sNum = null;
        SelectForErrorDisplay();
        DeselectAll();
        if (errorGram != null)
            errorGram.SelectObject(true);
        SetToNewText(null);
        switch (errorNum) {
            case 29:
                sNum = fromVersion.fVersionAbbr;
                break;
            case 23:
                VarParameter sNumRef = new VarParameter<>(sNum);
                lanroRo.__Global.OTNumToString(15, sNumRef);
                sNum = (String) sNumRef.Value;
                break;
            default:
                sNum = "";
                break;
        }
        if (errorNum != 40)
            p060Access.__Global.ShowErrorExpl((short) 7002, (short) errorNum, (short) errorExplNum, sNum);
        else
            p060Access.__Global.CreateModalSheetDialogExpl(fromDoc, (short) (7002), (short) errorNum, (short) errorExplNum, (short) 22, "", "");
    }

    /**
     * Sets error 40 with explanation 41; CheckGramErrors calls it for a clause when the source
     * context is below 2. For construct type 3 with a Hebrew syntax type set, only clause grams of
     * type 501 or 502 are rejected; a null aGram is always rejected.
     */
    void checkClauseForScope(TGramObject aGram, @ValueTypeParameter VarParameter<Short> errorNum, @ValueTypeParameter VarParameter<Short> errorExplNum) {
        boolean isWHSyntax = fConstructType == 3 && fHebrewSyntaxType > 0;
        boolean doCheck = true;
        if (isWHSyntax && aGram != null) {
            int i = aGram.fGramType - 500;
            if (i != 1 && i != 2)
                doCheck = false;
        }
        if (doCheck) {
            errorNum.Value = (short) (40);
            errorExplNum.Value = (short) (41);
        }
    }

    /**
     * Builds a fresh TParseUnit into theParse: terms via GetColumnParse, then link and
     * negated-column modifiers via GetModifiers, then a spanning within via addMainWithinModifier,
     * each stage only if the earlier ones succeeded. The direction is 2 for construct type 3 and 1
     * otherwise. Outside a clause, when view control 10 is on, a second parse is built in the
     * opposite column order and direction, and the two are joined under a new unit whose fFunction
     * is a TORFunction.
     */
    public void GenerateParse(TElements theColumns, TColumnList theConnects, VarParameter<TParseUnit> theParse, TMainDoc sourceDoc, short lastColumn, boolean doReverseOrder, boolean isInsideClause, @ValueTypeParameter VarParameter<Boolean> hasError) {
        boolean doReverse;
        theParse.Value = new TParseUnit(sourceDoc, sourceDoc.fTheVersion);
        if (fConstructType == 3)
            theParse.Value.fConstructDirection = 2;
        else
            theParse.Value.fConstructDirection = 1;
        // Reversing is honoured only inside a clause and only while fLayerRecursionCount is below
        // 2; whenever isInsideClause is false this first pass reads columns forwards.
        if (isInsideClause)
            doReverse = doReverseOrder && (fLayerRecursionCount < 2);
        else
            doReverse = false;
        TParseUnit unit = theParse.Value;
        VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
        GetColumnParse(theColumns, unit, sourceDoc, (short) lastColumn, doReverse, isInsideClause, hasErrorRef);
        hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
        if (!hasError.Value) {
            TParseUnit unit1 = theParse.Value;
            VarParameter hasErrorRef1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
            GetModifiers(theColumns, theConnects, unit1, sourceDoc, (short) lastColumn, doReverse, hasErrorRef1);
            hasError.Value = ((Boolean) hasErrorRef1.Value).booleanValue();
        }
        if (!hasError.Value) {
            TWdSequence fWdSequence = theParse.Value.fWdSequence;
            VarParameter hasErrorRef1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
            addMainWithinModifier(fWdSequence, sourceDoc, hasErrorRef1);
            hasError.Value = ((Boolean) hasErrorRef1.Value).booleanValue();
        }
        // A failed parse is freed; hasError tells the caller not to use it.
        if (hasError.Value)
            theParse.Value.Free();
        // also search in the opposite direction and join both parses with OR
        if ((torreVo.__Global.GetViewControlVal(GetAccordView(), 10) > 0 ? !isInsideClause : false)) {
            // Resets the field and keeps 0 for the TORFunction used when the source is not of
            // document type 1.
            short recursionCount = fLayerRecursionCount = 0;
            TParseUnit parse2 = new TParseUnit(sourceDoc, sourceDoc.fTheVersion);
            if (theParse.Value.fConstructDirection == 1)
                parse2.fConstructDirection = 2;
            else
                parse2.fConstructDirection = 1;
            short lastCol = (short) (lastColumn);
            VarParameter hasErrorRef1 = new VarParameter<>(Boolean.valueOf(hasError.Value));
            // The second parse always reads columns in reverse. In this branch isInsideClause is
            // false, so doReverse is false and its modifiers are also built with reversed
            // positions.
            GetColumnParse(theColumns, parse2, sourceDoc, lastCol, true, isInsideClause, hasErrorRef1);
            hasError.Value = ((Boolean) hasErrorRef1.Value).booleanValue();
            if (!hasError.Value) {
                short lastCol2 = (short) (lastColumn);
                boolean z = !doReverse;
                VarParameter hasErrorRef2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
                GetModifiers(theColumns, theConnects, parse2, sourceDoc, lastCol2, z, hasErrorRef2);
                hasError.Value = ((Boolean) hasErrorRef2.Value).booleanValue();
            }
            if (!hasError.Value) {
                TWdSequence fWdSequence = parse2.fWdSequence;
                VarParameter hasErrorRef2 = new VarParameter<>(Boolean.valueOf(hasError.Value));
                addMainWithinModifier(fWdSequence, sourceDoc, hasErrorRef2);
                hasError.Value = ((Boolean) hasErrorRef2.Value).booleanValue();
            }
            if (hasError.Value)
                parse2.Free();
            // The two parses are combined only when the second pass succeeds; theParse then holds
            // the new OR unit, with the first parse as fSubParse1.
            if (!hasError.Value) {
                TParseUnit newParse = new TParseUnit(sourceDoc, sourceDoc.fTheVersion);
                // A source of document type 1 passes its search scope and reference table to the
                // OR function.
                if (sourceDoc.DocumentType() == 1)
                    newParse.fFunction = new TORFunction((short) (sourceDoc.fSearchScope), sourceDoc.fRefTable, (short) 2);
                else
                    newParse.fFunction = new TORFunction(recursionCount, null, (short) 2);
                newParse.fSubParse1 = theParse.Value;
                newParse.fSubParse2 = parse2;
                theParse.Value = newParse;
            }
        }
    }

    /**
     * Adds a within modifier spanning terms 1 to fNTerms when there are at least two terms and no
     * within modifier already spans exactly that range. Example: with three terms and a within
     * covering 1 to 2, a new within 1 to 3 is added; a single-term sequence gets none.
     */
    void addMainWithinModifier(TWdSequence theWdSequence, TMainDoc sourceDoc, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int modIndex;
        TParseModifier theModifier;
        boolean doAddWithin;
        doAddWithin = theWdSequence.getfNTerms() > 1;
        modIndex = 0;
        // no extra within is needed when one already spans all terms
        while ((modIndex >= theWdSequence.getfNModifiers() ? false : doAddWithin) == true) {
            modIndex++;
            if (theWdSequence.fModifiers.get(modIndex - 1).fIsWithin) {
                TParseModifier modifier = theWdSequence.fModifiers.get(modIndex - 1);
                TWithinModifier withinModifier = (!(modifier instanceof TWithinModifier) ? null : (TWithinModifier) modifier);
                if (withinModifier.fFromTerm == 1 && withinModifier.fToTerm == theWdSequence.getfNTerms())
                    doAddWithin = false;
            }
        }
        if (doAddWithin) {
            short s = (short) (theWdSequence.getfNTerms());
            Boolean b = hasError.Value;
            VarParameter parameter;
            VarParameter parameter1 = parameter = new VarParameter<>(b);
            // Built with no link gram, unlike the modifiers made from connects in GetModifiers.
            TWithinModifier modifier1 = new TWithinModifier(null, this, (short) 1, s, sourceDoc, false, parameter);
            hasError.Value = ((Boolean) parameter1.Value).booleanValue();
            theModifier = modifier1;
            // Only a within whose construction reported no error gets the fixed limits 100000 and
            // 0 and is added to the sequence.
            if (!hasError.Value) {
                (theModifier instanceof TWithinModifier ? ((TWithinModifier) theModifier) : null).fFromLimit = 100000;
                (theModifier instanceof TWithinModifier ? ((TWithinModifier) theModifier) : null).fToLimit = 0;
                theWdSequence.AddNewModifier(theModifier);
            }
        }
    }

    /**
     * Appends the terms of every non-negated column, from 1 to lastColumn or, with doReverseOrder,
     * from lastColumn down to 1. One TParseBuild and one character buffer are shared by all lists
     * so the parse text accumulates, and both are released at the end. Negated columns produce no
     * terms here; GetModifiers turns them into pre/post modifiers.
     */
    public void GetColumnParse(TElements theColumns, TParseUnit theParse, TMainDoc sourceDoc, short lastColumn, boolean doReverseOrder, boolean isInsideClause, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TParseBuild aBuild;
        int index;
        boolean done;
        TCharArray aParseH;
        // For construct type 3 the global default fHebrewSyntaxDatabase is overwritten with this
        // document's syntax type, a change visible beyond this parse.
        if (fConstructType == 3 ? fHebrewSyntaxType != p030Settings.__Global.gExtraDefault.fHebrewSyntaxDatabase : false)
            p030Settings.__Global.gExtraDefault.fHebrewSyntaxDatabase = (short) (fHebrewSyntaxType);
        aParseH = new TCharArray(0);
        short zero = 0;
        aBuild = new TParseBuild(aParseH, zero, zero, sourceDoc.fTheVersion, sourceDoc, false);
        // Starting done from hasError means nothing is built when an error is already pending; a
        // list that is empty or fails sets done and ends the walk.
        done = hasError.Value;
        if (doReverseOrder) {
            index = lastColumn + 1;
            while ((index <= 1 ? true : done) == false) {
                index--;
                if (((TGramObject) theColumns.fColumns.get(index - 1).fTheList.get(0)).fIsNot == ((true == true) == (true == false))) {
                    TColumnList list = (TColumnList) theColumns.fColumns.get(index - 1);
                    TWdSequence fWdSequence = theParse.fWdSequence;
                    VarParameter doneRef = new VarParameter<>(Boolean.valueOf(done));
                    VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                    GetListParse(list, fWdSequence, aBuild, aParseH, true, isInsideClause, doneRef, hasErrorRef);
                    done = (Boolean) doneRef.Value;
                    hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                }
            }
        } else {
            index = 0;
            while ((index >= lastColumn ? true : done) == false) {
                index++;
                if (((TGramObject) theColumns.fColumns.get(index - 1).fTheList.get(0)).fIsNot == ((true == true) == (true == false))) {
                    TColumnList list = (TColumnList) theColumns.fColumns.get(index - 1);
                    TWdSequence fWdSequence = theParse.fWdSequence;
                    VarParameter doneRef = new VarParameter<>(Boolean.valueOf(done));
                    VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                    GetListParse(list, fWdSequence, aBuild, aParseH, false, isInsideClause, doneRef, hasErrorRef);
                    done = (Boolean) doneRef.Value;
                    hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                }
            }
        }
        aBuild.Free();
        aParseH.Clear();
    }

    /**
     * Builds the parse for each gram of one column in item order, stopping at the first error.
     * With construct type 3 and a Hebrew syntax type, grams of type 500 and above go to the clause
     * builder and all others to the plain builder. Each call learns whether its gram is first in
     * the list and whether the gram before it was a tag. done is set for an empty list or on
     * error.
     */
    public void GetListParse(TColumnList aList, TWdSequence wdSeqInfo, TParseBuild aBuild, TCharArray aParseH, boolean doReverseOrder, boolean isInsideClause, @ValueTypeParameter VarParameter<Boolean> done, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // locals shared with the nested parse builders
        TParseGramDoc$2 listParseLocals = new TParseGramDoc$2();
        // $self lets the nested builders reach this document.
        listParseLocals.$self = this;
        boolean hadTag;
        int item;
        done.Value = (aList.getfNList() == 0);
        hadTag = false;
        item = 0;
        if (!done.Value) {
            while ((item >= aList.getfNList() ? true : hasError.Value) == false) {
                item++;
                boolean isWHSyntax;
                isWHSyntax = fConstructType == 3 && fHebrewSyntaxType > 0;
                if (isWHSyntax)
                    isWHSyntax = aList.fTheList.get(item - 1).fGramType >= 500;
                if (isWHSyntax) {
                    TGramObject object = (TGramObject) aList.fTheList.get(item - 1);
                    boolean z = (item == 1);
                    VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                    listParseLocals.GetListParse$BuildClauseParse(object, aParseH, aBuild, wdSeqInfo, z, hadTag, doReverseOrder, isInsideClause, true, hasErrorRef);
                    hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                } else {
                    TGramObject object = (TGramObject) aList.fTheList.get(item - 1);
                    boolean z = (item == 1);
                    VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                    listParseLocals.GetListParse$BuildParse(object, aParseH, aBuild, wdSeqInfo, z, hadTag, doReverseOrder, isInsideClause, hasErrorRef);
                    hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                }
                // Tag grams are the 2xx types; the flag is passed to the next item's builder.
                hadTag = (aList.fTheList.get(item - 1).fGramType / 100 == 2);
            }
        }
        if (!done.Value)
            done.Value = hasError.Value;
    }

    /**
     * Turns links into modifiers on the parse's word sequence, adds a pre/post modifier for each
     * negated column up to lastColumn, then runs GetMaximumExtent. Types 101, 102 and 103 become
     * within, inter and agree modifiers whose term numbers skip negated columns, which produce no
     * terms. Forward, each end drops one for every negated column before it; reversed, ends are
     * mirrored as count - column + 1 and drop one per negated column after the link's own end.
     * Example: four columns with column 2 negated and a 102 link 1 to 4 give terms 1 to 3 in
     * either order.
     */
    public void GetModifiers(TElements theColumns, TColumnList theConnects, TParseUnit theParse, TMainDoc sourceDoc, short lastColumn, boolean doReverseOrder, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int connectIndex;
        TConnectGram aGram;
        short start;
        start = 0;
        connectIndex = start;
        while ((connectIndex >= theConnects.getfNList() ? true : hasError.Value) == false) {
            connectIndex++;
            TGramObject object = theConnects.fTheList.get(connectIndex - 1);
            aGram = (!(object instanceof TConnectGram) ? null : (TConnectGram) object);
            boolean newModifyOK = true;
            // links touching a negated column get no modifier of their own
            if (aGram.fGramType == 101 || aGram.fGramType == 103) {
                newModifyOK = (theColumns.fColumns.get(aGram.fFromElem - 1).fTheList.get(0).fIsNot == ((true == true) == (true == false)));
                if (newModifyOK)
                    newModifyOK = (theColumns.fColumns.get(aGram.fToElem - 1).fTheList.get(0).fIsNot == ((true == true) == (true == false)));
            }
            TParseModifier aModify = null;
            // Inter links (102) always get a modifier; within and agree links only when neither
            // end is negated.
            if (newModifyOK && (aGram.fGramType == 101 || aGram.fGramType == 102 || aGram.fGramType == 103)) {
                int fFromElem = aGram.fFromElem;
                int fToElem = aGram.fToElem;
                int modFrom;
                // term positions leave out the negated columns
                if (doReverseOrder) {
                    // Mirroring swaps the ends: the link's fToElem gives the new start and its
                    // fFromElem the new end.
                    modFrom = theColumns.getfNColumn() - fToElem + 1;
                    fToElem = theColumns.getfNColumn() - fFromElem + 1;
                    int xIndex = theColumns.getfNColumn();
                    for (int iIndex = aGram.fFromElem + 1; iIndex <= xIndex; iIndex++) {
                        if (theColumns.fColumns.get(iIndex - 1).fTheList.get(0).fIsNot)
                            fToElem -= 1;
                    }
                    xIndex = theColumns.getfNColumn();
                    for (int iIndex = aGram.fToElem + 1; iIndex <= xIndex; iIndex++) {
                        if (theColumns.fColumns.get(iIndex - 1).fTheList.get(0).fIsNot)
                            modFrom -= 1;
                    }
                } else {
                    int xIndex = aGram.fFromElem - 1;
                    for (int iIndex = 1; iIndex <= xIndex; iIndex++) {
                        if (theColumns.fColumns.get(iIndex - 1).fTheList.get(0).fIsNot)
                            fFromElem -= 1;
                    }
                    xIndex = aGram.fToElem - 1;
                    for (int iIndex = 1; iIndex <= xIndex; iIndex++) {
                        if (theColumns.fColumns.get(iIndex - 1).fTheList.get(0).fIsNot)
                            fToElem -= 1;
                    }
                    modFrom = fFromElem;
                }
                VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                switch (aGram.fGramType) {
                    case 101:
                        aModify = new TWithinModifier(aGram, this, (short) (modFrom), (short) (fToElem), sourceDoc, false, hasErrorRef);
                        break;
                    case 102:
                        aModify = new TInterModifier(aGram, this, (short) (modFrom), (short) (fToElem), sourceDoc, false, hasErrorRef);
                        break;
                    case 103:
                        aModify = new TAgreeModifier(aGram, this, (short) (modFrom), (short) (fToElem), sourceDoc, false, hasErrorRef);
                        break;
                }
                hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                // On error the modifier is freed and not added; the loop condition then ends the
                // scan, and the negated-column and extent steps below are skipped.
                if (hasError.Value) {
                    aModify.Free();
                    continue;
                }
                theParse.fWdSequence.AddNewModifier(aModify);
            }
        }
        // Negated columns are counted in order, so each pre/post modifier knows how many negated
        // columns come before it.
        int columnIndex = 0;
        int negCount = 0;
        while ((columnIndex >= lastColumn ? true : hasError.Value) == false) {
            columnIndex++;
            if (theColumns.fColumns.get(columnIndex - 1).fTheList.get(0).fIsNot) {
                // Reversed parses pass the mirrored column position; the real column and the count
                // of negated columns before it go along unchanged.
                short s = (short) (doReverseOrder ? theColumns.getfNColumn() - columnIndex + 1 : columnIndex);
                short s1 = (short) (columnIndex);
                short s2 = (short) (negCount);
                VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                addPrePostModifiers(theParse, theColumns, theConnects, sourceDoc, s, s1, s2, hasErrorRef);
                hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                negCount++;
            }
        }
        if (!hasError.Value) {
            VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
            GetMaximumExtent(theParse, hasErrorRef);
            hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
        }
    }

    /**
     * Creates the modifier for one negated column; it is added to the word sequence only if its
     * construction reports no error, and is freed otherwise.
     */
    void addPrePostModifiers(TParseUnit theParse, TElements theColumns, TColumnList theConnects, TMainDoc sourceDoc, short columnNum, short actualColumnNum, short negCount, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TPrePostModifier aPrePostModifier;
        Boolean b = hasError.Value;
        VarParameter parameter;
        VarParameter parameter1 = parameter = new VarParameter<>(b);
        TPrePostModifier modifier1 = new TPrePostModifier(this, theColumns, theConnects, (short) columnNum, (short) actualColumnNum, (short) negCount, sourceDoc, parameter);
        aPrePostModifier = modifier1;
        hasError.Value = ((Boolean) parameter1.Value).booleanValue();
        if (hasError.Value)
            aPrePostModifier.Free();
        else
            theParse.fWdSequence.AddNewModifier(aPrePostModifier);
    }

    /**
     * Finds the term range covered by non-negated modifiers made from 101 within links, then
     * requires each negated within modifier to lie inside it; the first that does not gives error
     * 17 in list 7002 on its link gram. minFromClause 0 means no start yet, since terms start at
     * 1. Example: positive withins 1 to 3 and 2 to 5 give 1 to 5, so a negated within 2 to 6
     * fails. With no positive within the range stays 0 to 0, and any negated within fails.
     */
    public void GetMaximumExtent(TParseUnit theParse, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int index;
        TParseModifier aModify;
        short fromElem;
        short toElem;
        short minFromClause = 0;
        short maxToClause = 0;
        aModify = null;
        // range covered by the positive within links
        short i = theParse.fWdSequence.getfNModifiers();
        for (index = 1; index <= i; index++) {
            aModify = theParse.fWdSequence.fModifiers.get(index - 1);
            if (!aModify.fIsNot && aModify.fFromGram != null && aModify.fFromGram.fGramType == 101) {
                fromElem = aModify.fFromTerm;
                toElem = aModify.fToTerm;
                if (minFromClause == 0) {
                    minFromClause = fromElem;
                } else if (minFromClause > fromElem) {
                    minFromClause = fromElem;
                }
                if (maxToClause < toElem) {
                    maxToClause = toElem;
                }
            }
        }
        // negated within links must stay inside that range
        index = 0;
        while ((index >= theParse.fWdSequence.getfNModifiers() ? true : hasError.Value) == false) {
            index++;
            aModify = theParse.fWdSequence.fModifiers.get(index - 1);
            if (((aModify.fIsNot ? aModify.fFromGram != null : false) ? aModify.fFromGram.fGramType == 101 : false)) {
                // Each negated within overwrites hasError, but the loop stops once it is true, so
                // aModify is then the failing modifier.
                hasError.Value = (aModify.fFromTerm < minFromClause) || (aModify.fToTerm > maxToClause);
            }
        }
        if (hasError.Value) {
            // The selection spans the whole text of the failing link gram.
            short tLength = aModify.fFromGram.GetGramTextLength();
            fErrorMessage.SetErrorInfo((short) 7002, (short) 17, (short) 0, (short) tLength, 0, "");
            ShowGramError(aModify.fFromGram, null, false, false);
        }
    }

    /**
     * Reads a range typed into the gram as n or n-m, blanks stripped, into range1 and range2;
     * range2 is 0 without a dash. Errors, all in list 7500: 19 for an empty or non-positive
     * number, 18 for text StringToInt rejects, 34 for a first number over five characters, 20 when
     * m is not above n (with equalOK, 24 when m is below n). selectStart and endPos mark the
     * failing part. Example: 3-7 gives 3 and 7; 7-3 gives 20, selecting 2 to 3.
     */
    public void ParseTextRange(TGramObject aGram, @ValueTypeParameter VarParameter<Integer> range1, @ValueTypeParameter VarParameter<Integer> range2, boolean equalOK, @ValueTypeParameter VarParameter<Boolean> hasError) {
        String sArg;
        int nLong = 0;
        short dashPos;
        String sNum;
        short errorNum;
        short endPos;
        short selectStart;
        sArg = null;
        VarParameter sArgRef = new VarParameter<>(sArg);
        aGram.fText.GetStringFromText(sArgRef);
        sArg = (String) sArgRef.Value;
        VarParameter sArgRef1 = new VarParameter<>(sArg);
        caltaNex.__Global.StripBlanks(sArgRef1);
        sArg = (String) sArgRef1.Value;
        errorNum = 0;
        selectStart = 0;
        endPos = (short) sArg.length();
        // POS gives a 1-based position, 0 when there is no dash; the first number is the text
        // before it.
        dashPos = (short) zenroVio.__Global.POS('-', sArg);
        if (dashPos > 0)
            sNum = zenroVio.__Global.COPY(sArg, 1, dashPos - 1);
        else
            sNum = sArg;
        // A leading dash leaves nothing before it, which is error 19.
        if (Remobjects.Elements.System.__Global.op_Equality(sNum, ""))
            errorNum = 19;
        if (errorNum == 0) {
            VarParameter nLongRef = new VarParameter<>(Integer.valueOf(nLong));
            VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
            sybeVik.__Global.StringToInt(sNum, nLongRef, hasErrorRef, true);
            nLong = (Integer) nLongRef.Value;
            hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
            if (hasError.Value)
                errorNum = 18;
            if ((errorNum == 0 ? nLong <= 0 : false))
                errorNum = 19;
            if ((errorNum == 0 ? sNum.length() > 5 : false))
                errorNum = 34;
            // With a dash, an error in the first number selects only the text before the dash;
            // without one, endPos stays at the whole length.
            if (dashPos > 1)
                endPos = (short) (dashPos - 1);
            range1.Value = nLong;
        }
        if (errorNum == 0) {
            if (dashPos == 0)
                range2.Value = 0;
            else {
                // From here the selection moves to the text after the dash.
                sNum = zenroVio.__Global.COPY(sArg, dashPos + 1, sArg.length() - dashPos);
                selectStart = dashPos;
                endPos = (short) sArg.length();
                if (Remobjects.Elements.System.__Global.op_Equality(sNum, ""))
                    errorNum = 19;
                if (errorNum == 0) {
                    VarParameter nLongRef = new VarParameter<>(Integer.valueOf(nLong));
                    VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value));
                    sybeVik.__Global.StringToInt(sNum, nLongRef, hasErrorRef, true);
                    nLong = (Integer) nLongRef.Value;
                    hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
                    if (hasError.Value)
                        errorNum = 18;
                    if ((errorNum == 0 ? nLong <= 0 : false))
                        errorNum = 19;
                    range2.Value = nLong;
                }
            }
        }
        // Order is checked only when a second number was read and no error occurred.
        if ((range2.Value > 0 ? errorNum == 0 : false)) {
            if (equalOK) {
                if (range2.Value < range1.Value)
                    errorNum = 24;
            } else {
                if (range2.Value <= range1.Value)
                    errorNum = 20;
            }
        }
        hasError.Value = (errorNum != 0);
        if (hasError.Value) {
            fErrorMessage.SetErrorInfo((short) 7500, (short) errorNum, (short) selectStart, (short) endPos, 0, "");
            ShowGramError(aGram, null, false, false);
        }
    }

    /**
     * Reports an error raised while building parse text. The error info of the source document's
     * fErrorMessage is copied under list 7000, then start and end are shifted back by lenPrefix so
     * they fall within the gram's own text. isExact and isRoot test for character codes 61 and 43
     * at the error start, read before the shift while the position still points into the parse
     * text.
     */
    public void ShowGramParseError(short errorNum, short lenPrefix, TGramObject aGram, TParseBuild aBuild) {
        TVersion initVersion;
        boolean isExact;
        boolean isRoot;
        TError fromError = aBuild.fFromDoc.fErrorMessage;
        fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum, (short) fromError.fErrBeg, (short) fromError.fErrEnd, fromError.fErrorWordPos, fromError.fErrorParam1);
        initVersion = (!(aBuild.fTheVersion instanceof TVersion) ? null : (TVersion) aBuild.fTheVersion);
        isExact = aBuild.fParseH.CharAtIndex(fErrorMessage.fErrBeg) == 61;
        isRoot = aBuild.fParseH.CharAtIndex(fErrorMessage.fErrBeg) == 43;
        fErrorMessage.fErrBeg -= lenPrefix;
        fErrorMessage.fErrEnd -= lenPrefix;
        ShowGramError(aGram, initVersion, isExact, isRoot);
    }

    /**
     * Records in gHasGramError that a gram error happened and, outside a search-all, calls
     * MarkOKField. While gShowGramError is set it selects the error range in the gram and shows
     * the message, then clears the flag so later errors only beep. An error number of 0 on a 3xx
     * gram shows no message; with no initVersion, module selection is opened for the word's
     * initial version instead.
     */
    public void ShowGramError(TGramObject aGram, TVersion initVersion, boolean isExact, boolean isRoot) {
        short gramType;
        telraNo.__Global.gHasGramError = true;
        if (!p001Global.__Global.gIsDoingSearchAll)
            MarkOKField();
        if (telraNo.__Global.gShowGramError) {
            SelectForErrorDisplay();
            aGram.SelectText((short) (fErrorMessage.fErrBeg), (short) (fErrorMessage.fErrEnd));
            gramType = (short) (aGram.fGramType / 100 * 100);
            if ((fErrorMessage.fErrorNum > 0 ? true : gramType != 300)) {
                p060Access.__Global.ShowError((short) (fErrorMessage.fErrorListID), (short) (fErrorMessage.fErrorNum), fErrorMessage.fErrorParam1);
            } else if (initVersion == null) {
                // no error message: ask for the version of the word
                boolean hasError = false;
                short s = (short) 1;
                // The gram is read as a TWordGram for its fInitWdVersion.
                String fInitWdVersion = (!(aGram instanceof TWordGram) ? null : (TWordGram) aGram).fInitWdVersion;
                VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
                caldeLin.__Global.SelectModule(s, fInitWdVersion, false, hasErrorRef, true);
                hasError = (Boolean) hasErrorRef.Value;
            }
            telraNo.__Global.gShowGramError = false;
        } else if (!p001Global.__Global.gIsDoingSearchAll)
            lanroRo.__Global.OTBeep(1);
    }

    /**
     * Creates a document of the same construct type and copies into it the entry, text font info,
     * layout settings and the view control 10 setting, then the columns and links through one
     * GramDuplicateRec placed at column and position 1. Columns and links are copied only if the
     * font info copy succeeded, and links are then moved by the difference between the two divider
     * positions.
     */
    @Override
    public void DoDuplicate() {
        GramDuplicateRec duplicateInfo;
        short destPos;
        Point delPoint;
        Point toPoint;
        short destColumn;
        TParseGramDoc newDoc;
        int index;
        boolean hasError;
        Point h;

        h = new Point();
        hasError = false;
        newDoc = new TParseGramDoc((short) (fConstructType), null, true);
        destPos = (short) (1);
        destColumn = (short) (destPos);
        DuplicateEntryDoc(destColumn, newDoc);
        TText fAText = fEntryText.fAText;
        TText fAText1 = newDoc.fEntryText.fAText;
        VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
        p100Text.__Global.DuplicateTextFontInfo(fAText, fAText1, hasErrorRef);
        hasError = (Boolean) hasErrorRef.Value;
        newDoc.fVertSpace = (short) (fVertSpace);
        newDoc.fConstructType = (short) (fConstructType);
        newDoc.fHorizOffset = fHorizOffset;
        newDoc.fShowInterAlert = fShowInterAlert;
        newDoc.InitHorizScroll();
        newDoc.InitPalette();
        telraNo.__Global.InitPaletteVertScroll(newDoc);
        newDoc.DoResizeAfterGrow();
        // View control 10 enables the opposite-direction pass in GenerateParse, so the copy keeps
        // that choice.
        torreVo.__Global.SetViewCheckBoxTo(newDoc.GetAccordView(), 10, torreVo.__Global.GetViewControlVal(this.GetAccordView(), 10) > 0);
        if (!hasError) {
            VarParameter h_ref = new VarParameter<>(h);
            lanroRo.__Global.OTSetPt(h_ref, (short) 0, (short) 0);
            h = (Point) h_ref.Value;
            duplicateInfo = new GramDuplicateRec();
            duplicateInfo.newDoc = newDoc;
            duplicateInfo.destColumn = (short) (destColumn);
            duplicateInfo.destPos = (short) (destPos);
            // delPoint and toPoint each get their own copy of the zeroed point.
            delPoint = h != null ? (Point) h.clone() : h;
            toPoint = h != null ? (Point) h.clone() : h;
            duplicateInfo.toPoint = toPoint;
            duplicateInfo.newGram = null;
            duplicateInfo.doSelectedOnly = false;
            TElements fColumnList = this.fColumnList;
            TElements fColumnList1 = newDoc.fColumnList;
            VarParameter duplicateInfoRef = new VarParameter<>(duplicateInfo);
            fColumnList.CopyToNewColumns(fColumnList1, null, null, duplicateInfoRef);
            duplicateInfo = (GramDuplicateRec) duplicateInfoRef.Value;
            TColumnList fConnectList = this.fConnectList;
            TColumnList fConnectList1 = newDoc.fConnectList;
            VarParameter recRef = new VarParameter<>(duplicateInfo);
            // The same record, as updated by the column copy, is passed on to the link copy.
            fConnectList.CopyToNewList(fConnectList1, null, null, recRef);
            duplicateInfo = (GramDuplicateRec) recRef.Value;
            // move the links by the change of the divider position
            if (newDoc.fDividerPos != fDividerPos) {
                VarParameter delPoint_ref = new VarParameter<>(delPoint);
                lanroRo.__Global.OTSetPt(delPoint_ref, (short) 0, (short) (newDoc.fDividerPos - fDividerPos));
                delPoint = (Point) delPoint_ref.Value;
                short m = this.fConnectList.getfNList();
                for (index = 1; index <= m; index++) {
                    // Each link receives separate copies of the offset.
                    newDoc.fConnectList.fTheList.get(index - 1).MoveConnectingGram(false, delPoint != null ? (Point) delPoint.clone() : delPoint, delPoint != null ? (Point) delPoint.clone() : delPoint, true);
                }
            }
        }
        if (this.fColumnList.getfNColumn() > 0)
            newDoc.MarkField();
        if (fIsDirty)
            newDoc.MarkOKField();
        newDoc.ShowDocument();
    }

    /**
     * Help index 6 for construct types 2 and 3, index 5 for type 1 and any other type.
     */
    @Override
    public void GetContextualHelpID(@ValueTypeParameter VarParameter<Short> helpIndex) {
        switch (fConstructType) {
            case 1:
                helpIndex.Value = (short) (5);
                break;
            case 2:
            case 3:
                helpIndex.Value = (short) (6);
                break;
            default:
                helpIndex.Value = (short) (5);
                break;
        }
    }

    /**
     * Passes the construct type, document and init flag straight to TGramDoc.
     */
    public TParseGramDoc(short constructType, TDocument document, boolean initFlag) {
        super((short) (constructType), document, initFlag);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TParseGramDoc.MetaClass.Instance;
    }

    /**
     * Meta class through which the object system names and creates this document type; Instance is
     * the one shared instance, and new__5 builds a TParseGramDoc from the same three arguments as
     * the constructor.
     */
    public static class MetaClass extends TGramDoc.MetaClass {
        public final static TParseGramDoc.MetaClass Instance = new TParseGramDoc.MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TParseGramDoc.class;
        }

        @Override
        public Object new__5(short constructType, TDocument document, boolean initFlag) {
            return new TParseGramDoc((short) constructType, document, initFlag);
        }
    }
}
