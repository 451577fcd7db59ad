/*
 * Decides what a click in the displayed text should do. It maps the click position to a word
 * number in the current verse, then either refreshes the parse details for the dialog or moves the
 * cross-word highlight. The enclosing manager supplies the version, the verse and the word counts.
 * It also keeps the last dialog and highlight word numbers, so work is redone only when the word
 * or a parse option changes. isInText is both input and output: it must be true on entry for any
 * lookup, and on return it tells the caller whether a usable word was found.
 */
package elleNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;

import lanroRo.TDictionary;
import lanroRo.TIntArray;

import p100Text.ClickIndex;

import ixmeMex.TSingleVerse;

import p205Version.TDisplayList;

/**
 * Carries the flags of one call (dialog or highlight, forced refresh) plus the manager whose state
 * it reads and updates.
 */
final class TTagParseManager$2 {
   public boolean forDialog;
   public TTagParseManager $self;
   public boolean forceUpdate;

   public void FillQuickParse$DisplayTheText(Point thePoint, boolean useExpandedParse, boolean useAlternateParse, @ValueTypeParameter VarParameter<ClickIndex> theIndex, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> isInText) {
      Point ignorePt = new Point();
      short adjustedIndex = 0;
      boolean hasError = false;
      boolean isNonRomanText = false;
      short theLanguage = $self.fLastPane.fTheVersion.fLanguage;
      // Language values 2, 3, 4, 6, 7 and 8 count as non-Roman text; 5 and every other value do
      // not.
      switch(theLanguage - 2) {
      case 0:
      case 1:
      case 2:
      case 4:
      case 5:
      case 6:
         isNonRomanText = true;
         break;
      default:
         isNonRomanText = false;
      }

      if(!isNonRomanText) {
         isNonRomanText = theLanguage == 2 || theLanguage == 3 || theLanguage == 6 || theLanguage == 7 || theLanguage == 8 || theLanguage == 4;
      }

      // Character offset past the verse reference; a negative value means the click fell inside
      // the reference, e.g. nChar 3 with a reference length of 10 gives -7.
      adjustedIndex = (short)(theIndex.Value.nChar - $self.fRefLength);
      short wordNum = 0;
      int verseIndex = 0;
      boolean isReference = false;
      boolean updateRectOnly = false;
      if(isInText.Value.booleanValue()) {
         if(adjustedIndex < 0) {
            // Inside the reference, only the expanded parse accepts the click, and it takes the
            // word number from the clicked index instead of a text position.
            isInText.Value = Boolean.valueOf(useExpandedParse);
            if(isInText.Value.booleanValue()) {
               verseIndex = theIndex.Value.nIndex;
               isReference = true;
               wordNum = (short)verseIndex;
            }
         } else {
            if(isNonRomanText) {
               // Non-Roman text shifts the offset by one character before the word lookup.
               ++adjustedIndex;
            }

            wordNum = (short)$self.fNumInflect;
            TDisplayList theDisplay = $self.fLastVersion.fTheDisplay;
            int fLastVsNum = $self.fLastVsNum;
            TIntArray fInflectInfo = $self.fInflectInfo;
            VarParameter wordNumRef = new VarParameter<java.lang.Short>(Short.valueOf(wordNum));
            VarParameter errorRef = new VarParameter<java.lang.Boolean>(Boolean.valueOf(hasError));
            theDisplay.GetWordNumInVerse(fLastVsNum, adjustedIndex, (short)0, fInflectInfo, wordNumRef, errorRef);
            wordNum = ((java.lang.Short)wordNumRef.Value).shortValue();
            hasError = ((java.lang.Boolean)errorRef.Value).booleanValue();
            isInText.Value = Boolean.valueOf(!hasError);
            if(isInText.Value.booleanValue()) {
               // A word counts only when the lookup reported no error and its number lies in
               // 1..fNumWords.
               isInText.Value = Boolean.valueOf(wordNum <= $self.fNumWords && wordNum > 0);
            }
         }
      }

      if(isInText.Value.booleanValue()) {
         boolean doUpdateParse;
         if(this.forDialog) {
            doUpdateParse = wordNum != $self.fLastDlgWordNum;
            if(!doUpdateParse) {
               doUpdateParse = this.forceUpdate;
            }

            // Forces a refresh when the expanded-parse option differs from the last dialog call;
            // the next check does the same for the alternate option.
            if((useExpandedParse == $self.fWasExpandedParse || doUpdateParse) != true) {
               doUpdateParse = true;
            }

            if((useAlternateParse == $self.fWasAlternateParse || doUpdateParse) != true) {
               doUpdateParse = true;
            }

            $self.fWasExpandedParse = useExpandedParse;
            $self.fWasAlternateParse = useAlternateParse;
         } else {
            doUpdateParse = wordNum != $self.fLastHiliteWdNum;
            // If the word is unchanged but a highlight-rectangle update is pending, the
            // highlighting still reruns, only for the rectangle, and the pending flag is cleared
            // so this happens once.
            if(($self.fNeedHighlightRectUpdate && !doUpdateParse) == true) {
               doUpdateParse = true;
               updateRectOnly = true;
               $self.fNeedHighlightRectUpdate = false;
            }
         }

         if(doUpdateParse) {
            if(this.forDialog) {
               // Dialog details need a target verse; without one nothing is filled, though the
               // word bookkeeping below still runs.
               if(theDetailsVerse != null) {
                  theDetailsVerse.ClearSingleVerse();
                  if(useExpandedParse) {
                     TTagParseManager manager = $self;
                     boolean useKeyNumber = manager.fLastVersion.fUseKeyNumber;
                     VarParameter inTextRef = new VarParameter<java.lang.Boolean>(Boolean.valueOf(isInText.Value.booleanValue()));
                     com.braveria.accordance.__Global.AsyncGetExpandedDetails(manager, (short)wordNum, verseIndex, useKeyNumber, isReference, useAlternateParse, theDetailsVerse, theDetailsDict, inTextRef);
                     isInText.Value = ((java.lang.Boolean)inTextRef.Value).booleanValue();
                  } else if($self.fLastVersion.fUseKeyNumber) {
                     $self.UpdateKeyNumberPane((short)wordNum, theDetailsVerse, theDetailsDict);
                  } else {
                     isInText.Value = $self.UpdateParsePaneOK((short)wordNum, theDetailsVerse, theDetailsDict);
                  }
               }
            } else {
               // The highlight call receives a copy of a point set to 0,0.
               VarParameter pointRef = new VarParameter<Point>(ignorePt);
               short zero = 0;
               lanroRo.__Global.OTSetPt(pointRef, zero, zero);
               ignorePt = (Point)pointRef.Value;
               TTagParseManager manager = $self;
               short hiliteWordNum = (short)wordNum;
               Point hilitePt;
               if(ignorePt != null) {
                  hilitePt = (Point)ignorePt.clone();
               } else {
                  hilitePt = ignorePt;
               }

               manager.DoCrossWordHiliting(hiliteWordNum, null, hilitePt, updateRectOnly);
            }

            $self.fLastWasDlg = this.forDialog;
         }
      }

      // Recording the word lets the next call skip an unchanged word. A miss in the dialog resets
      // the word to 0, which no accepted text word has, so the next hit refreshes.
      if(isInText.Value.booleanValue()) {
         if(this.forDialog) {
            $self.fLastDlgWordNum = wordNum;
         } else {
            $self.fLastHiliteWdNum = wordNum;
         }
      } else if(this.forDialog) {
         $self.fWasExpandedParse = false;
         $self.fWasAlternateParse = false;
         $self.fLastDlgWordNum = 0;
      }

   }

   public TTagParseManager$2() {
   }
}
