/*
 * Private wrapper around a short array; its private constructor blocks outside instantiation.
 */
package p205Version;

final class ClauseArrayHolder {
  private short[] items;
  private ClauseArrayHolder() {}
}
