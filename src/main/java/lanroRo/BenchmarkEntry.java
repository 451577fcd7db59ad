/*
 * Pairs a label with a time in milliseconds as one benchmark record.
 */
package lanroRo;

public class BenchmarkEntry {

  public String fLabel;
  public long fTimeMs;
  
  public BenchmarkEntry (String label, long timeMs)
  {
    fLabel = label;
    fTimeMs = timeMs;
  }
}
