/*
 * Settings holding a single resource ID for an item that uses one.
 */
package p001Global;

public class ResourceIDItemInfoRec
{
  public short resID;
}
