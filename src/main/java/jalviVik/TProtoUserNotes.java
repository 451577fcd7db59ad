/*
 * A base notes type that does nothing: it reports no notes, zero counts and dates, and null or 0
 * corpus data. Adding or deleting a note always reports hasError as true. Loading, filling and
 * syncing leave everything unchanged.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import p030Settings.NotesDisplayRec;

import p100Text.TText;
import p100Text.TUserText;

import evvoVio.TProtoVersion;

import p205Version.TAbsRefList;
import p205Version.TVersion;

public class TProtoUserNotes extends TObject {
	public boolean fIsNewNotesFormat;
	public TFile fTheFile;
	public NotesDisplayRec fNotesDefaultDisplay;

	public boolean HasNotesForCorpus(int theCorpus) {
		return false;
	}

	/**
	 * iCorpus is always set to 1, and the result comes from HasNotesForCorpus, so overriding that
	 * method also changes this answer.
	 */
	public boolean HasNotesCorpusInfo(int theCorpus, VarParameter<Integer> iCorpus) {
		iCorpus.Value = 1;
		return HasNotesForCorpus(theCorpus);
	}

	public boolean HasCommonCorpus(TProtoUserNotes aProtoUserNote) {
		return false;
	}

	public int NumNotesForVersion(TProtoVersion inVersion) {
		return 0;
	}

	public double ModDateForCorpusAtIndex(int theCorpus, int noteDisplayIndex) {
		return 0;
	}

	/**
	 * Always reports the verse as absent, with index 0.
	 */
	public boolean HasAbsVsNumAtCorpus(TProtoVersion inVersion, int theAbsVsNum, VarParameter<Integer> theAbsIndex) {
		theAbsIndex.Value = 0;
		return false;
	}

	/**
	 * Always gives corpus 0 and no reference list.
	 */
	public void GetICorpusInfo(int iCorpus, VarParameter<Short> theCorpus, VarParameter<TAbsRefList> theNotesRefList) {
		theCorpus.Value = (short) 0;
		theNotesRefList.Value = null;

	}

	public void LoadNotesDisplay() {

	}

	/**
	 * Adds nothing and sets hasError, so callers always see this call fail.
	 */
	public void AddNewReference(short absVsNum, TVersion inVersion, TText theText, VarParameter<Boolean> newItemAdded, VarParameter<Boolean> hasError) {
		newItemAdded.Value = false;
		hasError.Value = true;
	}

	/**
	 * Both found and deleted come back false, with hasError set.
	 */
	public void DeleteEntireUserNote(short absVsNum, TVersion inVersion, VarParameter<Boolean> itemFound, VarParameter<Boolean> itemDeleted, VarParameter<Boolean> hasError) {
		itemDeleted.Value = itemFound.Value = false;
		hasError.Value = true;
	}

	public void FillUserTextFromUserNoteIndex(int theIndex, int inCorpus, TUserText aText) {

	}

	/**
	 * No output parameter is assigned, so callers keep the values they passed in.
	 */
	public void SyncUserNotes(TProtoUserNotes fromProtoNotes, double priorSyncTime, boolean useFromNotesInResume, VarParameter<Integer> iToCorpus, VarParameter<Integer> currentIndex, VarParameter<Integer> fromNotesIndex,
			VarParameter<Boolean> hasConflict, VarParameter<Boolean> hasError) {

	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * The shared Instance's new__2 creates a plain TProtoUserNotes.
	 */
	public static class MetaClass extends TObject.MetaClass {

		protected MetaClass() {

		}

		public static final MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType() {
			return TProtoUserNotes.class;
		}

		@Override
		public Object new__2() {
			TProtoUserNotes result = new TProtoUserNotes();

			return result;
		}
	}
}
