/*
 * Holds the state that a module install or update thread shares with TThreadManagerModuleHandler,
 * which reads it while reporting progress and when it is freed.
 */
package obreDex;

import ObjIntf.TObject;

import torreVo.TThreadData;

public class TThreadDataModuleHandler extends TThreadData {
	public TModuleHandler fModuleHandler;
	/**
	 * Passed along with the scaled progress value on each progress update.
	 */
	public int fTotalFiles;
	public boolean fDoInstallMaps;
	public boolean fDoInstallTime;
	public boolean fIsEasyInstall;
	public int fNumUpdated;
	public int fUpdatesAlertStrListID;
	/**
	 * When it is zero, no updates alert values are sent at teardown.
	 */
	public int fUpdatesAlertIndex;
	public boolean fDidAppUpdateInstall;

//	instance methods
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TThreadData.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass(){};
		@Override
		public Class ActualType() {
			return TThreadDataModuleHandler.class;
		}

		@Override
		public Object new__2() {
			return new TThreadDataModuleHandler();
		}
	}
}
