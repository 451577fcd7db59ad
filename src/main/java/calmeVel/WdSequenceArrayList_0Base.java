/*
 * Wraps one private WdSequenceInfo list; its only constructor is private.
 */
package calmeVel;

import java.util.ArrayList;

final class WdSequenceArrayList_0Base
{
	private ArrayList<WdSequenceInfo> $Alias; 
	private WdSequenceArrayList_0Base(){}
}
