/*
 * A behaviorless mutable record of two ints plus a current TWindow and TDocument.
 */
package torreVo;

public class AutoSlideShowRec {
    public int lastDocNum;
    public int lastTime;
    public TWindow currentWindow;
    public TDocument currentDoc;

    public AutoSlideShowRec() {
    }

}
