/*
 * Zone tabs settings: zone-only and no-tabs flags with tab and zone title heights.
 */
package p001Global;

public class ZoneTabsItemInfoRec
{
  public boolean isOnlyZone;
  public boolean noTabs;
  public short tabHeight;
  public short zoneTitleHeight;
}
