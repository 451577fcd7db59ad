/*
 * Record of five numeric colour codes and five custom RGB colours, one of each for text, pane,
 * reference, hyperlink and hits. The copy constructor copies every code and clones each non-null
 * colour. clone() delegates to that constructor, so both ways of copying give the same result.
 */
package p030Settings;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.RGBColor;

@RecordType
public final class NightModeColorsRec implements Cloneable {

  public NightModeColorsRec() {
  }

  public NightModeColorsRec(NightModeColorsRec value) {
    // Masking with 0xffff and casting back to short keeps each code unchanged. For example, -1
    // stays -1.
    this.fTextColor = (short)((value.fTextColor)&0xffff);
    this.fPaneColor = (short)((value.fPaneColor)&0xffff);
    this.fRefColor = (short)((value.fRefColor)&0xffff);
    this.fHyperColor = (short)((value.fHyperColor)&0xffff);
    this.fHitsColor = (short)((value.fHitsColor)&0xffff);
    // A null custom colour in the source stays null in the copy, and clone() is not called on it.
    this.fCustomTextColor = ((value.fCustomTextColor == null)?null:((RGBColor)value.fCustomTextColor.clone()));
    this.fCustomPaneColor = ((value.fCustomPaneColor == null)?null:((RGBColor)value.fCustomPaneColor.clone()));
    this.fCustomRefColor = ((value.fCustomRefColor == null)?null:((RGBColor)value.fCustomRefColor.clone()));
    this.fCustomHyperColor = ((value.fCustomHyperColor == null)?null:((RGBColor)value.fCustomHyperColor.clone()));
    this.fCustomHitsColor = ((value.fCustomHitsColor == null)?null:((RGBColor)value.fCustomHitsColor.clone()));
  }

  public short fTextColor;
  public short fPaneColor;
  public short fRefColor;
  public short fHyperColor;
  public short fHitsColor;
  public RGBColor fCustomTextColor = new RGBColor();
  public RGBColor fCustomPaneColor = new RGBColor();
  public RGBColor fCustomRefColor = new RGBColor();
  public RGBColor fCustomHyperColor = new RGBColor();
  public RGBColor fCustomHitsColor = new RGBColor();

  @Override
  @ReadOnlyMethod
  public Object clone() {
    return new NightModeColorsRec(this);
  }
}
