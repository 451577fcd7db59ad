/*
 * Opens settings file kind 13 in a given folder and fills it with initial contents when it was
 * just created. The file is closed afterwards, and any error is reported through the caller's
 * hasError. GetFullTextName trims a name and looks it up first in the version list, then in the
 * help list. It returns the stored full name, or an empty string if nothing matches, and sets
 * isTool to show which list was searched. GetDataInfo finds data type 600 as equal-size
 * SearchAllSettingsRec records from byte 8 and leaves all other types to the base class.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import zalviVan.TFile;

// type declaration: TSearchAllSettingsFile

/** The Search All Settings File. */


public class TSearchAllSettingsFile extends TSettingsFile 
{
	public void ITSearchAllSettingsFile( TFile destFolder, TAccordanceSettingsFile aRev1SettingsFile, boolean useVersion7Names, @ValueTypeParameter VarParameter<Boolean> hasError ) 
	{
		int openSettingsFileFlags;
		
		// useVersion7Names true gives open flags 0; false gives 2.
		openSettingsFileFlags = (useVersion7Names) ? 0 : 2;
		ITSettingsFile( (short)13, destFolder, openSettingsFileFlags, hasError );
		// hasError is passed straight through, so an error from the open or from the fill reaches
		// the caller.
		if ( zalviVan.__Global.GetFileWasCreated( fTheFile ) && !hasError.Value ) 
		{
			__Global.FillSimpleSettingsInitialFile( TSearchAllSettingsFile.this, true, 0, hasError );
		} 
		zalviVan.__Global.CloseTFile( fTheFile, true ); 
	}
	
	static void ITSearchAllSettingsFile$GetFullTextName( VarParameter<String> theName, @ValueTypeParameter VarParameter<Boolean> isTool )
	{
		String testName;
		int index;
		int listNumber, itemIndex;
		AcArrayList<byte[]> theNames;
		short maxIndex;
		boolean found;
		
		testName = null;

		// strip trailing blanks
		for ( index = (short)theName.Value.length(); index > 0 && (Remobjects.Elements.System.__Global.op_Equality(Character.toString(theName.Value.charAt(index - 1)),' ')); index-- ) ;
		// COPY is 1-based here: for example "ABC  " stops the loop at index 3 and keeps "ABC".
		// index stays the trimmed length and is reused below for prefix matching.
		theName.Value = zenroVio.__Global.COPY( theName.Value, 1, index ); 

		found = false;

		// first search the versions, then the helps
		listNumber = 0;
		// The loop covers at most two lists and stops as soon as a match is found. On a miss
		// isTool is left true, from the second list.
		while (( listNumber < 2 ) && !found ) 
		{
			listNumber++;
			if ( listNumber == 1 ) 
			{
				maxIndex = __Global.GetNumVersions();
				theNames = p001Global.__Global.gVersions;
				isTool.Value = false;
			} 
			else 
			{
				maxIndex = __Global.GetNumHelps();
				theNames = p001Global.__Global.gHelps;
				isTool.Value = true;
			} 
			itemIndex = 0;
			while (( itemIndex < maxIndex ) && !found ) 
			{
				itemIndex++;
				// itemIndex counts from 1, so the list is read at itemIndex - 1. Each entry is
				// converted with the length 31.
				testName = zenroVio.__Global.StrXXTypeToString( theNames.get(itemIndex-1), 31 );
				// Stored names longer than 7 characters match on their first index characters. For
				// example, a trimmed "Foo" matches "Foobarbaz". Shorter stored names need an exact
				// match.
				if (( short )testName.length() > 7 ) 
				{
					found = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY( testName, 1, index ), theName.Value);
				} 
				else 
				{
					found = Remobjects.Elements.System.__Global.op_Equality(theName.Value, testName);
				} 
			} 
		} 

		// testName still holds the last name tested, which is the matching one when found is true.
		if ( found ) 
		{
			theName.Value = testName;
		} 
		else 
		{
			theName.Value = "";
		} 
	}
	
	// ***** TSettingsFile Overriden Methods *****
	/**
	 * GetDataInfo
	 */
	
	public void GetDataInfo( short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes )
	{
		// The variable is always null and only selects the GetRecordSize overload by its type.
		SearchAllSettingsRec searchAllSettingsRec = null;
		
		filePos.Value = 8;
		switch ( dataType )
		{
			case 600:
				// For example, iData 2 gives 8 + one record size.
				filePos.Value = filePos.Value + (iData-1)*__Global.GetRecordSize(searchAllSettingsRec);
				numBytes.Value = __Global.GetRecordSize(searchAllSettingsRec);
				break;
			// Other types are resolved by the base class through copies of the in/out values.
			default:
				{ VarParameter<Integer> ref0 = new VarParameter<Integer>( filePos.Value ); VarParameter<Integer> ref1 = new VarParameter<Integer>( numBytes.Value ); super.GetDataInfo( (short)dataType, iData, ref0, ref1 ); filePos.Value = ref0.Value; numBytes.Value = ref1.Value; }
				break;
		}
	}
	
	// ***** Class Stuff *****
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	public static class MetaClass extends TSettingsFile.MetaClass
	{ 
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		public Class ActualType()
		{
			return TSearchAllSettingsFile.class;
		}
		public Object new__2()
		{
			return new TSearchAllSettingsFile();
		}
	}
}
