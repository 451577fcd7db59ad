/*
 * Declares only a private AcArrayList field of ToolsRangeRec; the private constructor blocks
 * outside instantiation.
 */
package jalviVik;

import zenroVio.AcArrayList;

final class ToolsRangeArrayList0                                     //  class ArrayList<ToolsRangeRec> //
{
   //  records:
   //    ToolsRangeRec
   private ToolsRangeArrayList0()
   {
   }
   private AcArrayList<ToolsRangeRec> alias;
}
