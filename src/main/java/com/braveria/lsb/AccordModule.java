/*
 * Holds one module's name, short code, size in KB, available and installed version strings and a
 * checked flag, and can be sent through an Android Parcel. The checked flag is not written to the
 * parcel, so a module rebuilt from a parcel starts unchecked.
 */
package com.braveria.lsb;

import android.os.Parcel;
import android.os.Parcelable;

public class AccordModule implements Parcelable {

	public String fName, fCode;
	public int fSizeKB;
	public String fAvailableVersion, fInstalledVersion;
	public boolean fIsChecked;	

	public AccordModule(String name, String shortName, int modSizeKB,
					String modAvailableVersion, String modInstalledVersion) {
		fName = name;
		fCode = shortName;
		fSizeKB = modSizeKB;
		fAvailableVersion = modAvailableVersion;
		fInstalledVersion = modInstalledVersion;
	}
	public int GetSizeKB() { return fSizeKB; }
	public String GetName() { return fName; }
	public String GetCode() { return fCode; }
	public String GetAvailableVersion() { return fAvailableVersion; }
	public String GetInstalledVersion() { return fInstalledVersion; }
	/**
	 * Divides by 1024 at most twice, and only when the value is strictly above 1024: 2048 KB gives
	 * "2.00 MB", while 1024 KB stays "1024.00 KB".
	 */
	public String GetSizeHumanReadable() {
		float size = fSizeKB; String sizeAbbrv = "KB";
		float OneK = 1024;
	    if (size > OneK) { size /= OneK; sizeAbbrv = "MB"; } 
	    if (size > OneK) { size /= OneK; sizeAbbrv = "GB"; } 
		// String.format uses the default locale, so the decimal separator can differ between
		// devices.
		String s = String.format("%.2f %s", size, sizeAbbrv);
		return s;
	}
	public boolean IsChecked() { return fIsChecked; }
	public void SetChecked(boolean bChecked) { fIsChecked = bChecked; } 
	
	@Override
	public final int describeContents() { return 0; }

	@Override
	public final void writeToParcel(Parcel outParcel, int parcelFlags) {
		// The write order must match the read order in the Parcel constructor exactly, or fields
		// end up in the wrong slots.
		outParcel.writeString(fName);
		outParcel.writeString(fCode);
		outParcel.writeInt(fSizeKB);
		outParcel.writeString(fAvailableVersion);
		outParcel.writeString(fInstalledVersion);
	}
	
	public AccordModule(Parcel fromParcel) {
		fName = fromParcel.readString();
		fCode = fromParcel.readString();
		fSizeKB = fromParcel.readInt();
		fAvailableVersion = fromParcel.readString();
		fInstalledVersion = fromParcel.readString();
	}	
	
	public static class AccordModuleCreator implements Parcelable.Creator<AccordModule> {

		@Override
		public final AccordModule createFromParcel(Parcel in) {
			return new AccordModule(in);
		}

		@Override
		public final AccordModule[] newArray(int size) {
			return new AccordModule[size];
		}
		
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
	 */
	public static final AccordModuleCreator CREATOR = new AccordModuleCreator();	
}
