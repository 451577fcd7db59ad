/*
 * Final class wrapping a private ByteBuffer; the private constructor keeps other classes from
 * creating instances.
 */
package p001Global;

import java.nio.ByteBuffer;

final class AcImage {
  private ByteBuffer $Alias;

  private AcImage() {
    super();
  }
}
