/*
 * Aggregate description of one dialog control. It holds a type code, an embed control ID, a
 * Unicode title, location and help-tag settings, and one sub-record per kind of control. The
 * constructor zeroes the numeric fields, sets the title to an empty string and allocates every
 * sub-record. Callers can therefore write into any of them without a null check, whatever itemType
 * holds.
 */
package p001Global;

public class ControlItemInfoRec
{
  public short itemType;
  public short embedControlID;

  public String theUStrTitle;
  public LocationInfoRec locationInfo;
  public HelpTagInfoRec helpTag;

  /**
   * One sub-record per control kind. The constructor allocates all of them regardless of itemType.
   */
  public ButtonItemInfoRec ButtonInfo;
  public CheckBoxItemInfoRec CheckBoxInfo;
  public RadioButtonItemInfoRec RadioButtonInfo;
  public StaticTextItemInfoRec StaticTextInfo;
  public EditTextItemInfoRec EditTextInfo;
  public ResourceIDItemInfoRec ResIDItemInfo;
  public PopupMenuItemInfoRec PopupMenuInfo;
  public ScrollControlItemInfoRec ScrollInfo;
  public ThemeTextItemInfoRec ThemeTextInfo;
  public ListControlItemInfoRec ListControlInfo;
  public SegmentedViewItemInfoRec SegViewInfo;
  public IconItemInfoRec IconInfo;
  public BevelButtonInfoRec BevelButtonInfo;
  public JoystickSliderInfoRec JoystickSliderInfo;
  public IconPopupInfoRec IconPopupInfo;
  public BevelPopupInfoRec BevelPopupInfo;
  public TextBevelInfoRec TextBevelInfo;
  public UserTextItemInfoRec UserTextInfo;
  public RadioGroupItemInfoRec RadioGroupInfo;
  public ZoneTabsItemInfoRec ZoneTabsInfo;
  public SearchFieldItemInfoRec SearchFieldInfo;
  public PictureItemInfoRec PictureInfo;
  public GridItemInfoRec GridButtonInfo;
  public BackgroundItemInfoRec BackgroundInfo;
  public MovieViewItemInfoRec MovieViewInfo;
  public short NoOptions;

  public ControlItemInfoRec() {
    super();
    itemType = (short)0;
    embedControlID = (short)0;
    NoOptions = (short)0;
    theUStrTitle = "";
    // HelpTagInfoRec and LocationInfoRec constructors supply their own defaults, for example
    // localizeContent true and alignSide 4.
    helpTag = new HelpTagInfoRec();
    locationInfo = new LocationInfoRec();
    ButtonInfo = new ButtonItemInfoRec();
    CheckBoxInfo = new CheckBoxItemInfoRec();
    RadioButtonInfo = new RadioButtonItemInfoRec();
    StaticTextInfo = new StaticTextItemInfoRec();
    EditTextInfo = new EditTextItemInfoRec();
    ResIDItemInfo = new ResourceIDItemInfoRec();
    PopupMenuInfo = new PopupMenuItemInfoRec();
    ScrollInfo = new ScrollControlItemInfoRec();
    ThemeTextInfo = new ThemeTextItemInfoRec();
    ListControlInfo = new ListControlItemInfoRec();
    SegViewInfo = new SegmentedViewItemInfoRec();
    IconInfo = new IconItemInfoRec();
    BevelButtonInfo = new BevelButtonInfoRec();
    JoystickSliderInfo = new JoystickSliderInfoRec();
    IconPopupInfo = new IconPopupInfoRec();
    BevelPopupInfo = new BevelPopupInfoRec();
    TextBevelInfo = new TextBevelInfoRec();
    UserTextInfo = new UserTextItemInfoRec();
    RadioGroupInfo = new RadioGroupItemInfoRec();
    ZoneTabsInfo = new ZoneTabsItemInfoRec();
    SearchFieldInfo = new SearchFieldItemInfoRec();
    // SearchFieldItemInfoRec's constructor leaves both nested records null, so they are allocated
    // here. Without these two lines, writing through SearchFieldInfo.searchOptionsPopupInfo or
    // SearchFieldInfo.searchTextInfo would throw a NullPointerException.
    SearchFieldInfo.searchOptionsPopupInfo = new IconPopupInfoRec();
    SearchFieldInfo.searchTextInfo = new EditTextItemInfoRec();
    PictureInfo = new PictureItemInfoRec();
    GridButtonInfo = new GridItemInfoRec();
    BackgroundInfo = new BackgroundItemInfoRec();
    MovieViewInfo = new MovieViewItemInfoRec();
  }
}
