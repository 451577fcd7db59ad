/*
 * Holds one package-wide constant, kDialogTextMargin, fixed at 3.
 */
package dalneTo;

 public class __Global
 {
     public static final int kDialogTextMargin = 3;
 }
