/*
 * Allocates two 32-byte text buffers; the flags and shorts keep their default values of false and
 * zero.
 */
package p030Settings;

public class SaveParallelInfoRec {

public boolean  addText,syncScroll;
public short	defaultDomain,numPanes, iFiller;
public byte    []defaultText;
public byte    []theNTDefaultText;

public SaveParallelInfoRec(){
	defaultText = new byte[32];
	theNTDefaultText = new byte[32];

}
}
