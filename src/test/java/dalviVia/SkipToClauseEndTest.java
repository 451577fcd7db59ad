package dalviVia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import p205Version.SyntaxWdRec;

/** The word ranges that a phrase or clause scan gathers from the syntax records. */
public class SkipToClauseEndTest {

    static SyntaxWdRec word(boolean isNewSentence) {
        SyntaxWdRec w = new SyntaxWdRec();
        w.isNewSentence = isNewSentence;
        w.numBracket = 1;
        w.bracketType[0] = (byte) 'P';
        w.bracketCount[0] = 1;
        return w;
    }

    @Test
    public void aPhraseScanFromASentenceStartRunsToTheSentenceEnd() {
        // two sentences of two words, each one phrase P of count 1
        ScanDataRec scan = new ScanDataRec();
        scan.syntaxStructInfo = new AcArrayList<SyntaxWdRec>();
        scan.syntaxStructInfo.add(word(true));
        scan.syntaxStructInfo.add(word(false));
        scan.syntaxStructInfo.add(word(true));
        scan.syntaxStructInfo.add(word(false));
        scan.numSyntaxWds = 4;
        TScanLimits limits = new TScanLimits();

        __Global.SkipToClauseEnd(new VarParameter<ScanDataRec>(scan), (short) 1, 1, limits, true);

        assertEquals(1, limits.getfNumItems());
        assertEquals(0, limits.fItems.get(0).refIndex);
        assertEquals(2, limits.fItems.get(0).stopIndex);
    }
}
