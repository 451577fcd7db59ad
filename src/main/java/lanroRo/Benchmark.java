/*
 * Declares a text-tool scroll-delay tag and logging methods whose bodies keep no state.
 */
package lanroRo;

public class Benchmark {
	
  public static final String kTextToolScrollDelay = "Text-Tool Scroll Delay";
  
  public static void Log(String tag, String label)
  {
  }
  
  public static String GetLog(String forTag)
  {
    return "";
  }
  
  public static void ClearLog(String forTag)
  {
    
  }

}
