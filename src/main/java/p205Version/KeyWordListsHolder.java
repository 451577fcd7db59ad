/*
 * Private wrapper around a TWordList array; the private constructor blocks outside instantiation.
 */
package p205Version;

import evvoVio.TWordList;

final class KeyWordListsHolder {
  private TWordList[] items;
  private KeyWordListsHolder() {}
}
