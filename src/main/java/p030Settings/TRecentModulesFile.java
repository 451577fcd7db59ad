/*
 * Opens settings file kind 35 in the user preferences folder and fills it with initial contents
 * when the open has just created it. The file is then closed. GetDataInfo finds data type 325 as
 * an array of equal-size RecentModulesRec records starting at byte 8. Every other data type is
 * left to the base class.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

// type declaration: TRecentModulesFile

/** The Recent Modules Settings File. */

public class TRecentModulesFile extends TSettingsFile 
{

	public void ITRecentModulesFile() 
	{
		boolean becauseOfError;
		VarParameter<Boolean> errorParam;
		
		becauseOfError = false;
		errorParam = new VarParameter<Boolean>( becauseOfError );
		// The open reports failure through errorParam, and the flag is copied back so it can gate
		// the initial fill.
		ITSettingsFile( (short)35, __Global.gUserPreferencesFolder, 0, errorParam );
		becauseOfError = errorParam.Value;
		if ( zalviVan.__Global.GetFileWasCreated( fTheFile ) && !becauseOfError ) 
		{
			__Global.FillSimpleSettingsInitialFile( TRecentModulesFile.this, true, 0, new VarParameter<Boolean>( becauseOfError ) ); 
		} 
		// The file is closed on every path: newly created or not, and with or without an error.
		zalviVan.__Global.CloseTFile( fTheFile, true ); 
	}
	
	// ***** TSettingsFile Overriden Methods *****
	/**
	 * GetDataInfo
	 */
	
	public void GetDataInfo( short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes ) 
	{
		// The variable is always null. It only exists so that its static type picks which
		// GetRecordSize overload is called.
		RecentModulesRec recentModulesRec = null;
		
		filePos.Value = 8;
		switch ( dataType ) 
		{
			case 325:
				// iData is 1-based. For example, iData 3 gives 8 + 2 * record size, the start of
				// the third record.
				filePos.Value = filePos.Value + (iData-1)*__Global.GetRecordSize(recentModulesRec);
				numBytes.Value = __Global.GetRecordSize(recentModulesRec);
				break;
			// For other types, copies of the two in/out values go to the base class, and its
			// results are written back.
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
			return TRecentModulesFile.class;
		}
		public Object new__2()
		{
			return new TRecentModulesFile();
		}
	}
}
