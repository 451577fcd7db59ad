package elleNo;

import jalviVik.THelpsRefList;

/**
 * Wraps a private THelpsRefList array, and its private constructor blocks creation from outside.
 */
final class RefListArray_0Base {
  private RefListArray_0Base() {
  }
  private THelpsRefList[] values;
}
