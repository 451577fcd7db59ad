package p001Global;

import java.util.Comparator;

/**
 * Orders Integers by the sign of int1 minus int2; for example, 3 and 5 give -2.
 */
public class LongIntArrayList0Comparator implements Comparator<Integer>
{
  @Override
  public final int compare(final Integer int1, final Integer int2)  {

    // A null on either side compares as equal
    Integer result =null;
    if (int1 != null && int2 != null)
      result = (int1 - int2);
    return result != null ? result : 0;
  }
}
