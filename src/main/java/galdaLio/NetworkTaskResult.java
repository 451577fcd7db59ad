/*
 * Plain holder for a network task's result code, error message and byte count.
 */
package galdaLio;

public class NetworkTaskResult {
  public short fResultCode;
  public String fErrorMsg;
  public int fNumBytes;
}
