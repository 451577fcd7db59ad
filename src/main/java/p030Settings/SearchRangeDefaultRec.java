/*
 * Allocates a 32-byte name, two 256-byte definition buffers and ten reserved ints; folderInfo
 * starts null until assigned.
 */
package p030Settings;

public class SearchRangeDefaultRec{

public byte []rangeName;
public byte []rangeDefinition1;
public byte []rangeDefinition2;
public FolderRec  folderInfo;
public int[]  reserved_0Base;

public SearchRangeDefaultRec(){
    rangeName = new byte[32];
    rangeDefinition1 = new byte[256];
    rangeDefinition2 = new byte[256];
    reserved_0Base = new int[10];
} 
	
}
