/*
 * Plain record with a 32-byte and a 256-byte text buffer, a type code, two numbers, an object
 * reference and three flags.
 */
package obreDex;

import ObjIntf.TObject;

/** Records **/

public class RecallRec {
	public byte[] fText31 = new byte[32];
	public byte[] fText255 = new byte[256];
	public short fRecallType = (short)1;
	public short fInt = (short)0;
	public int fLongInt = 0;
	public TObject fObject;
	public boolean fBoolean1;
	public boolean fBoolean2;
	public boolean fBoolean3;
	public RecallRec()
	{
		// Replaces the field-initializer arrays with StrToByteArray results for an empty string,
		// sized by 31 and 255.
		fText31 = zenroVio.__Global.StrToByteArray( "", 31);
		fText255 = zenroVio.__Global.StrToByteArray( "", 255);
		fObject = null;
		fBoolean1 = false;
		fBoolean2 = false;
		fBoolean3 = false;
	}
}
