/*
 * Integer codes for a details response (none, search, amplify), held in value.
 */
package com.braveria.accordance;

public final class EDetailsResponse {

  int value;
  public final static int kNoResponse=0,
  kSearch=1,
  kAmplify=2;
}
