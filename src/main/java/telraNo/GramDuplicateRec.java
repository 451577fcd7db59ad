package telraNo;

import zenroVio.Point;

/**
 * Passed by reference into CopyToNewList; both points start allocated.
 */
public class GramDuplicateRec {
  
  // flags whether to copy selected or entire list
  public boolean doSelectedOnly;
  
  public boolean hasError;
  
  public TGramDoc newDoc;
  
  public TGramObject newGram;
  
  public short destPos;
  
  public short destColumn;
  
  public Point delPoint = new Point();
  
  public Point toPoint = new Point();
  

}
