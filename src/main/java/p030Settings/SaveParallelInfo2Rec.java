/*
 * Allocates two 32-byte text buffers and nothing else.
 */
package p030Settings;

public class SaveParallelInfo2Rec {
    public byte[]default2Text, theNTDefault2Text;

    public SaveParallelInfo2Rec(){
    	default2Text = new byte[32];
    	theNTDefault2Text = new byte[32];
    }
}
