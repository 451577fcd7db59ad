/*
 * Record of eight boolean flags. Six of them mark whether a step is done, such as scroll locking,
 * plotting, dragging, highlighting, markers or details panes. The other two are options for
 * superscript stripping and transliteration copying. clone returns a copy made by the copy
 * constructor, which copies every flag by value, so the copy is independent of the source.
 */
package p001Global;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class MessageRec implements Cloneable {
  public boolean lockScrollDone;
  public boolean plotDone;
  public boolean dragDone;
  public boolean hiliteDone;
  public boolean markerDone;
  public boolean doStripSuperscript;
  public boolean noDetailsPanesDone;
  public boolean copyTransliteration;

  public MessageRec() {
    super();
  }

  @ReadOnlyMethod
   public Object clone()  {
    return new MessageRec(this);
  }

  public MessageRec(final MessageRec ___other) {
    super();
    lockScrollDone = ___other.lockScrollDone;
    plotDone = ___other.plotDone;
    dragDone = ___other.dragDone;
    hiliteDone = ___other.hiliteDone;
    markerDone = ___other.markerDone;
    doStripSuperscript = ___other.doStripSuperscript;
    noDetailsPanesDone = ___other.noDetailsPanesDone;
    copyTransliteration = ___other.copyTransliteration;
  }


}
