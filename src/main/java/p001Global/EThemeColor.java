package p001Global;

/**
 * Theme options stored as plain int constants numbered 0 through 12. Any code that compares or
 * stores these values depends on the exact numbers.
 */
public final class EThemeColor
{
  public static final int kNoThemeOption = (int)0;
  public static final int kWhiteThemeOption = (int)1;
  public static final int kAlmostWhiteThemeOption = (int)2;
  public static final int kExtraLightThemeOption = (int)3;
  public static final int kLightThemeOption = (int)4;
  public static final int kMediumThemeOption = (int)5;
  public static final int kInfoPaneThemeOption = (int)6;
  public static final int kPowerThemeOption = (int)7;
  public static final int kDarkThemeOption = (int)8;
  public static final int kDividerThemeOption = (int)9;
  public static final int kImportantControlThemeOption = (int)10;
  public static final int kGrayTextThemeOption = (int)11;
  public static final int kBlackThemeOption = (int)12;

  int value__;
}
