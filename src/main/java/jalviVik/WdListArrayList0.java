/*
 * Declares only a private AcArrayList field of HelpWdListInfo; the private constructor blocks
 * outside instantiation.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class WdListArrayList0                                     //  class ArrayList<HelpWdListInfo> //
{
   //  records:
   //    HelpWdListInfo
   private WdListArrayList0()
   {
   }
   private AcArrayList<HelpWdListInfo> alias;
}
