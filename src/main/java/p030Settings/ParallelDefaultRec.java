/*
 * Holds default settings for a parallel view. The no-argument constructor only allocates
 * fixed-size byte buffers and the reserved array. The second constructor chains to it, then fills
 * every field from a VersionInfoRec, a file name and GetDefaultFolderInfo.
 */
package p030Settings;

public class ParallelDefaultRec{
	public VersionInfoRec docInfo;
 	public boolean addText,syncScroll;
 	public short	defaultDomain,numPanes,
 		iFiller;
    public byte[]filePathName,defaultText,theNTDefaultText,
    	longModuleName,default2Text,theNTDefault2Text;
    public FolderRec  folderInfo;
  	public int[]  reserved_0Base;

	public ParallelDefaultRec(){
		this.filePathName = new byte[256];
		this.defaultText = new byte[32];
		this.theNTDefaultText = new byte[32];
		this.longModuleName = new byte[256];
		this.default2Text = new byte[32];
		this.theNTDefault2Text = new byte[32];
		this.reserved_0Base = new int[14];
	}

	public ParallelDefaultRec(VersionInfoRec verInfo, String fileName){
		// Runs first so that the buffers passed to SetByteArrayEmpty and ArrayCopy below already
		// exist.
		this();

		docInfo = verInfo;
		filePathName = zenroVio.__Global.StrToByteArray(fileName, 255);
		zenroVio.__Global.SetByteArrayEmpty(defaultText, 31);
		zenroVio.__Global.SetByteArrayEmpty(theNTDefaultText, 31);
		defaultDomain = 3;
		numPanes = iFiller = 0;
		syncScroll = addText = false;
		folderInfo = __Global.GetDefaultFolderInfo();

		// verInfo must be non-null. If it is null, this line throws after docInfo has already been
		// set.
		zenroVio.__Global.ArrayCopy(verInfo.fDocName, longModuleName);
		zenroVio.__Global.SetByteArrayEmpty(default2Text, 31);
		zenroVio.__Global.SetByteArrayEmpty(theNTDefault2Text, 31);
		{
			// Zeroes all 14 reserved slots, with ii running from 1 to 14.
			int ii1 = 1;
			if(ii1 <= 14)
			do {
				reserved_0Base[ii1 - 1] = 0;
			} while(ii1++ != 14);
		}
	}
}
