/*
 * Manages a module install or update thread, using a TThreadDataModuleHandler as its shared state.
 * UpdateUI rounds the thread's progress, scales it and passes it to the module handler. A negative
 * progress value makes it run Free. Free packs results into a dictionary, sends it as doc action
 * 10 to the handler's fFromDoc, disposes of the dictionary and then calls the inherited Destroy.
 */
package obreDex;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TDictionary;

import torreVo.TProtoThreadManager;

public class TThreadManagerModuleHandler extends TProtoThreadManager {
	public TThreadManagerModuleHandler() {
		super();
	}

	@Override
	public void ITThreadManager() {
		super.ITThreadManager();
	}

	@Override
	public void Free() {
		TThreadDataModuleHandler aData;
		TDictionary aDict;

		aData = null;
		// The code below relies on fThreadData being a TThreadDataModuleHandler.
		if (fThreadData instanceof TThreadDataModuleHandler)
			aData = (TThreadDataModuleHandler)(fThreadData);
		// An easy install reports which optional parts were installed. Otherwise the dictionary
		// carries updates alert values or nothing.
		if (aData.fIsEasyInstall) {
			aDict = null;
			{
				VarParameter<TDictionary> _byRef = new VarParameter<TDictionary>(aDict);
				lanroRo.__Global.CreateDictionary(_byRef);
				aDict = _byRef.Value;
			}
			lanroRo.__Global.SetDictionaryBoolean(aDict, "atlas.installed BOOLEAN", aData.fDoInstallMaps);
			lanroRo.__Global.SetDictionaryBoolean(aDict, "timeline.installed BOOLEAN", aData.fDoInstallTime);
			__Global.SendDocAction((short) 10, aDict, aData.fModuleHandler.fFromDoc);
			{
				VarParameter<TDictionary> _byRef = new VarParameter<TDictionary>(aDict);
				// The dictionary is disposed of only after the action carrying it has been sent.
				lanroRo.__Global.DoDisposeDictionary(_byRef);
				aDict = _byRef.Value;
			}
		} else {
			aDict = null;
			{
				VarParameter<TDictionary> _byRef = new VarParameter<TDictionary>(aDict);
				lanroRo.__Global.CreateDictionary(_byRef);
				aDict = _byRef.Value;
			}
			if (aData.fUpdatesAlertIndex != 0) {
				String sNum;

				sNum = "";
				// When fNumUpdated is 0 or less, the insert string stays empty.
				if (aData.fNumUpdated > 0) {
					VarParameter<String> _byRef = new VarParameter<String>(sNum);
					lanroRo.__Global.OTNumToString(aData.fNumUpdated, _byRef);
					sNum = _byRef.Value;
				}
				lanroRo.__Global.SetDictionaryNumber(aDict, "updates.alert.strListID LONGINT", aData.fUpdatesAlertStrListID);
				lanroRo.__Global.SetDictionaryNumber(aDict, "updates.alert.index LONGINT", aData.fUpdatesAlertIndex);
				lanroRo.__Global.SetDictionaryString(aDict, "updates.alert.insert Str", sNum);
			}
			__Global.SendDocAction((short) 10, aDict, aData.fModuleHandler.fFromDoc);
			{
				VarParameter<TDictionary> _byRef = new VarParameter<TDictionary>(aDict);
				lanroRo.__Global.DoDisposeDictionary(_byRef);
				aDict = _byRef.Value;
			}
		}
		super.Destroy();
	}

	@Override
	public void UpdateUI() {
		int aProgress;
		TThreadDataModuleHandler aData;

		super.UpdateUI();
		aProgress = caltaNex.__Global.RoundToL(fThreadData.GetThreadProgress());
		if (aProgress > 0) {
			aData = null;
			if (fThreadData instanceof TThreadDataModuleHandler)
				aData = (TThreadDataModuleHandler)(fThreadData);
			// The rounded value is multiplied by 1024, so 5 becomes 5120. A progress of 0 does
			// nothing.
			aProgress *= 1024;
			aData.fModuleHandler.UpdateProgressSize(aProgress, aData.fTotalFiles, false);
		} else if (aProgress < 0)
			Free();
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TProtoThreadManager.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass(){};
		@Override
		public Class ActualType() {
			return TThreadManagerModuleHandler.class;
		}

		@Override
		public Object new__2() {
			return new TThreadManagerModuleHandler();
		}
	}
}
