package valraRa;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TStrArray;

import jalviVik.THelpsVersion;

import zalraRel.THiliteToolInfoRec;

final class __Global$1 {
  public String newModule;

  /**
   * Applies sorted diff lines to toolInfo: all deletions last to first, then additions first to
   * last. newModule must be set first; additions select it.
   */
  public void TransferHighlights$ApplyToolDiffInfo(TStrArray diffInfo, THiliteToolInfoRec toolInfo) {
    int startRange = 0;
    int stopRange = 0;
    THelpsVersion theHelpsVersion = null;
    boolean hasError = false;
    // Apply the tool diff information to adjust paragraphs if needed, also
    // adjusting the article numbers of the tool hilites.

    // All deletions are applied first, then the additions.
    diffInfo.Alphabetize(true);
    int iString;
    // Delete from the bottom up
    {
      // Walks down so RemoveStringAtIndex only shifts strings already visited.
      iString = diffInfo.NumStrings();
      // Guard needed: the do-while would otherwise run once with index 0 on an empty list.
      if (iString >= 1)
        do {
          // Read next string
          String diffString = diffInfo.StringAtIndex(iString);
          // The first character decides the kind: 208, 209 or '-' is a deletion, anything else an
          // addition.
          char c = lanroRo.__Global.StrChar(diffString, 1);
          if (c == 209 || c == 208 || (c == '-')) {
            // The line is a subtraction
            VarParameter startParam = new VarParameter(startRange);
            VarParameter stopParam = new VarParameter(stopRange);
            __Global.TransferHighlights$GetRangeFromString(diffString, startParam, stopParam);
            startRange = (int) startParam.Value;
            stopRange = (int) stopParam.Value;
            int iPointer = toolInfo.fHiliteInfo.numPointers;
            if (iPointer >= 1)
              do {
                int endNum;
                int newParagraph;
                // Get paragraph number for this pointer
                int nParagraph = toolInfo.fParagraphs.LongIntAtIndex(iPointer);
                // Pointers after the range move up, those inside are deleted, those before stay.
                if (nParagraph > stopRange) {
                  // We need to subtract this number and update everything in the tool
                  newParagraph = nParagraph - (stopRange - startRange + 1);
                  toolInfo.fParagraphs.SetLongIntAtIndex(newParagraph, iPointer);
                  // Get last entry point for this pointer
                  if (iPointer < toolInfo.fHiliteInfo.numPointers) {
                    endNum = toolInfo.fToolPtrs.LongIntAtIndex(iPointer + 1) - 1;
                  } else {
                    endNum = toolInfo.fHiliteInfo.numHilite;
                  }
                  // Loop through all the records for this tool, changing the paragraph number to the new location
                  int iParagraph = toolInfo.fToolPtrs.LongIntAtIndex(iPointer);
                  if (iParagraph <= endNum)
                    do {
                      // Article and relative numbers are zeroed here, not recomputed.
                      toolInfo.fToolHiliteInfo.SetAbsParagraphNumAtIndex(newParagraph, iParagraph);
                      // Clear the article and relative paragraph numbers
                      toolInfo.fToolHiliteInfo.SetArticleNumAtIndex(0, iParagraph);
                      toolInfo.fToolHiliteInfo.SetNRelParagraphAtIndex(0, iParagraph);
                    } while (++iParagraph != (endNum + 1));
                } else if ((nParagraph >= startRange) && (nParagraph <= stopRange)) {
                  // One of our hilites is slated for deletion
                  zalraRel.__Global.DeleteHilitesInTool(toolInfo, iPointer);
                }
              } while (--iPointer != 0);
            // Removed so the addition pass counts only remaining lines.
            diffInfo.RemoveStringAtIndex(iString);
          }
        } while (--iString != 0);
    }
    // Add from the top down
    {
      // Read after deletions, so numStrings excludes removed lines.
      int numStrings = diffInfo.NumStrings();
      iString = 1;
      if (iString <= numStrings)
        do {
          int endNum, nParagraph, newParagraph, iPointer, numPointers, iParagraph, articleNum, newArticleNum;
          // Read next string
          String diffString = diffInfo.StringAtIndex(iString);
          char c = lanroRo.__Global.StrChar(diffString, 1);
          if (!(c == 209 || c == 208 || (c == '-'))) {
            // The line is an addition
            VarParameter startParam = new VarParameter(startRange);
            VarParameter stopParam = new VarParameter(stopRange);
            __Global.TransferHighlights$GetRangeFromString(diffString, startParam, stopParam);
            startRange = (int) startParam.Value;
            stopRange = (int) stopParam.Value;
            // Change the paragraph# of pointers & hilites
            // Get the module info record, so we can find the article number
            TObject theHelpsVersionObj = theHelpsVersion;
            String newModule = this.newModule;
            VarParameter helpsVersionParam = new VarParameter(theHelpsVersionObj);
            VarParameter hasErrorParam = new VarParameter(hasError);
            // Runs for every addition line; the previous theHelpsVersion and hasError are passed
            // back in.
            caldeLin.__Global.SelectModule((short) 2, newModule, false, helpsVersionParam, hasErrorParam, false);
            theHelpsVersionObj = (TObject) helpsVersionParam.Value;
            hasError = (boolean) hasErrorParam.Value;
            if (!(theHelpsVersionObj instanceof THelpsVersion)) {
              theHelpsVersion = null;
            } else {
              theHelpsVersion = (THelpsVersion) theHelpsVersionObj;
            }
            int startArticle, stopArticle;
            // On error the article shift becomes 0 - 0 + 1 = 1.
            if (hasError) {
              startArticle = 0;
              stopArticle = 0;
            } else {
              startArticle = theHelpsVersion.ArticleFromParagraph(startRange);
              stopArticle = theHelpsVersion.ArticleFromParagraph(stopRange);
            }
            // Now, change the tool information database
            iPointer = 1;
            // One past the last pointer; the loop is skipped when there are no pointers.
            numPointers = toolInfo.fHiliteInfo.numPointers + 1;
            if (iPointer < numPointers)
              do {
                // Get paragraph number for this pointer
                nParagraph = toolInfo.fParagraphs.LongIntAtIndex(iPointer);
                // Example: inserting paragraphs 5..6 moves paragraph 5 to 5 + (6 - 5 + 1) = 7.
                if (nParagraph >= startRange) {
                  // We need to add this number and update everything in the tool
                  newParagraph = nParagraph + (stopRange - startRange + 1);
                  toolInfo.fParagraphs.SetLongIntAtIndex(newParagraph, iPointer);
                  // Get last entry point for this pointer
                  if (iPointer < toolInfo.fHiliteInfo.numPointers) {
                    endNum = toolInfo.fToolPtrs.LongIntAtIndex(iPointer + 1) - 1;
                  } else {
                    endNum = toolInfo.fHiliteInfo.numHilite;
                  }
                  // Loop through all the records for this tool, changing the paragraph number to the new location
                  iParagraph = toolInfo.fToolPtrs.LongIntAtIndex(iPointer);
                  if (iParagraph <= endNum)
                    do {
                      toolInfo.fToolHiliteInfo.SetAbsParagraphNumAtIndex(newParagraph, iParagraph);
                      articleNum = toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iParagraph);
                      // Example: articles 3..4 added turn article 8 into 8 + (4 - 3 + 1) = 10.
                      newArticleNum = articleNum + (stopArticle - startArticle + 1);
                      toolInfo.fToolHiliteInfo.SetArticleNumAtIndex(newArticleNum, iParagraph);
                    } while (++iParagraph != (endNum + 1));
                }
              } while (++iPointer != numPointers);
          }
        } while (++iString != (numStrings + 1));
    }
  }

}
