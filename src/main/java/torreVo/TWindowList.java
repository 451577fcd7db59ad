/*
 * Keeps an ordered list of windows and answers lookups over it, treating the window at position 1
 * as the current active one. Positions given to or returned from GetWindow and GetWindowPos are
 * 1-based and become list index minus one inside; 0 or null means not found. PutWindowAtBeginning
 * reorders the list in place, and RemoveAndFreeFirstWindow takes the window out of the list before
 * freeing it. The name lookups report no result when two entries match, and the document lookups
 * build a temporary document list and free it when done.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TAccordModel;

public class TWindowList extends TObject
{
	/**
	 * Order matters: index 0 is the window that FindNextVisWindow skips as the active one, and
	 * PutWindowAtBeginning moves windows there.
	 */
	public AcArrayList<TWindow> fTheWindows;

	public TWindowList()
	{
		fTheWindows = new AcArrayList<TWindow>();
	}


	public void Free()
	{
		// Clearing only empties the list; the windows themselves are not freed here.
		if (fTheWindows != null)
			fTheWindows.clear();
		super.Free();
	}


	public void AddNewWindow(TWindow theWindow)
	{
		// The contains check keeps a window from being listed twice.
		if (!fTheWindows.contains(theWindow))
			fTheWindows.add(theWindow);
	}

	public void RemoveWindow(TWindow theWindow)
	{
		fTheWindows.remove(theWindow);
	}


	public void RemoveAndFreeFirstWindow()
	{
		if (fTheWindows.size() > 0)
		{
			TWindow windowToFree = fTheWindows.get(0);

			// The window leaves the list first, and fIsBeingFreed is set before Free so that code
			// run during Free can see both.
			RemoveWindow(windowToFree);

			windowToFree.fIsBeingFreed = true;
			windowToFree.Free();
		}
	}

	/**
	 * Compares by reference and returns a 1-based position: for [A, B, C], asking for C stops with
	 * iIndex 3 and returns 3; an absent window returns 0.
	 */
	public int GetWindowPos(TWindow theWindow)
	{
		int iPos = 0;
		boolean found = false;
		int iIndex;

		iIndex = 0;
		while ((iIndex < fTheWindows.size()) && !found)
		{
			iIndex++;
			found = theWindow == fTheWindows.get(iIndex-1);		// reference equality
		}

		if (found)
			iPos = iIndex;

		return iPos;
	}

	public void PutWindowAtBeginning(TWindow theWindow)
	{
		int iPos = GetWindowPos(theWindow);

		// Position 0 means the window is not listed, so nothing changes.
		if (iPos > 0)
		{
			// shift the windows before iPos one place towards the end
			{
				int k;
				int ii = iPos;
				// The guard is needed because the do-while runs at least once: starting at ii = 1
				// would read index -1. For iPos 3, ii 3 copies index 1 into 2, ii 2 copies index 0
				// into 1, then the loop stops and the window goes to index 0, so [A, B, C] becomes
				// [C, A, B].
				if (ii >= 2) do
				{
					k = ii;
					fTheWindows.set(k-1, fTheWindows.get(k-1-1) );
				} while (--ii != 1);
			}

			fTheWindows.set(0, theWindow);
		}
	}
	
	/**
	 * Returns the earliest window that WindowIsOK accepts for this list, or null if the list is
	 * empty or none passes.
	 */
	public TWindow GetFirstWindow()
	{
		TWindow theWindow = null;
		boolean found = false;
		int iIndex;

		if (fTheWindows.size() >= 1)
		{
			iIndex = 0;
			while ((iIndex < fTheWindows.size()) && !found)
			{
				iIndex++;
				theWindow = fTheWindows.get(iIndex-1);
				found = __Global.WindowIsOK(theWindow,this);
			}

			if (!found)
				theWindow = null;
		}
		else
			theWindow = null;

		return theWindow;
	}

	/**
	 * Like GetFirstWindow, but the window must also be a workspace.
	 */
	public TWindow GetFirstWorkspace()
	{
		TWindow theWindow = null;
		boolean found = false;
		int iIndex;

		if (fTheWindows.size() >= 1)
		{
			iIndex = 0;
			while ((iIndex < fTheWindows.size()) && !found)
			{
				iIndex++;
				theWindow = fTheWindows.get(iIndex-1);
				found = __Global.WindowIsOK(theWindow,this);
				if (found)
					found = theWindow.IsWorkspace();
			}

			if (!found)
				theWindow = null;
		}
		else
			theWindow = null;

		return theWindow;
	}

	/**
	 * Null when GetFirstWindow finds no acceptable window.
	 */
	public TDocument GetFrontDocument()
	{
		TWindow theWindow;
		TDocument theDocument;

		theWindow = GetFirstWindow();
		if (theWindow != null)
			theDocument = __Global.GetWindowFrontDocument(theWindow);
		else
			theDocument = null;

		return theDocument;
	}

	/**
	 * Scans backward from the last position: with three windows it checks positions 3, 2, then 1
	 * and returns the first visible one, or null.
	 */
	public TWindow GetLastWindow()
	{
		TWindow theWindow = null;
		boolean visWindow = false;
		int iIndex;

		if (fTheWindows.size() >= 1)
		{
			iIndex = fTheWindows.size();
			theWindow = fTheWindows.get(iIndex - 1);
			visWindow = theWindow.WindowIsVisible();
			while (iIndex > 1 && !visWindow)
			{
				iIndex--;
				theWindow = fTheWindows.get(iIndex - 1);
				visWindow = theWindow.WindowIsVisible();
			}

			if (!visWindow)
				theWindow = null;
		}
		else
			theWindow = null;

		return theWindow;
	}

	/**
	 * Position 1 maps to index 0; anything outside 1..size gives null rather than an exception.
	 */
	public TWindow GetWindow(int iIndex)
	{
		if (iIndex >= 1 && iIndex <= fTheWindows.size())
			return fTheWindows.get(iIndex - 1);
		else
			return null;
	}

	/**
	 * Starts at position 2, so a list with fewer than two windows always gives null.
	 */
	public TWindow FindNextVisWindow()
	{
		boolean found = false;
		int iIndex;

		iIndex = 1;  /*skip window 1, which should be the current active window*/
		while (iIndex < fTheWindows.size() && !found)
		{
			iIndex++;
			found = fTheWindows.get(iIndex - 1).WindowIsVisible();
		}

		if (found)
			return fTheWindows.get(iIndex-1);
		else
			return null;
	}

	public int NumWindows()
	{
		return fTheWindows.size();
	}

	public TWindow FindNextVisWindowWithContent()
	{
		TWindow aWindow = null;
		boolean found = false;
		int iIndex;

		// Without gHasAquaInterface, collapsed windows are not filtered out.
		if (!p001Global.__Global.gHasAquaInterface)
		{
			aWindow = FindNextVisWindow();
			return aWindow;
		}

		iIndex = 1;  /*skip window 1 which should be the current active window*/
		while (iIndex < fTheWindows.size() && !found)
		{
			iIndex++;
			aWindow = fTheWindows.get(iIndex - 1);
			found = aWindow.WindowIsVisible();
			if (found)
				found = !lanroRo.__Global.IsAccordWindowCollapsed(aWindow);
		}

		if (found)
			return aWindow;
		else
			return null;
	}

	/**
	 * Exact mode compares the whole title; otherwise the title is cut by COPY from position 1 to
	 * wName's length before comparing. exceptWindow is skipped.
	 */
	public TWindow FindWindowByName(String wName, TWindow exceptWindow, boolean doExactMatch )
	{
		TWindow	 aWindow = null;
		TWindow	 saveWindow = null;
		String	 theTitle = null;
		boolean	 found = false;
		boolean done;
		int iIndex;
		boolean	 isMatch;
		boolean	 isWorkspace;
		short	 sLength;

		sLength = (short)wName.length();

		// An empty name returns null without scanning.
		if (sLength > 0)
		{
			done = false;
			iIndex = 0;
			while (iIndex < fTheWindows.size() && !done)
			{
				iIndex++;
				aWindow = fTheWindows.get(iIndex - 1);
				if (aWindow != exceptWindow)
				{
	                isWorkspace = aWindow.IsWorkspace();
					{VarParameter<String> parameter = new VarParameter<String>(theTitle);lanroRo.__Global.GetAccordWindowTitle(aWindow, isWorkspace, parameter );theTitle = parameter.Value;}
					if (doExactMatch)
					{
						isMatch = lanroRo.__Global.EqualUStrings(theTitle, wName);
					}
					else
					{
						isMatch = lanroRo.__Global.EqualUStrings(zenroVio.__Global.COPY(theTitle, 1, (short)(sLength)), wName);
					}
					// A first match is remembered; a second one stops the scan and clears found,
					// so an ambiguous name returns null.
					if (isMatch)
					{
						// a second match makes the name ambiguous
						if (found)
						{
							done  = true;
							found = false;
						}
						else
						{
							found = true;
							saveWindow = aWindow;
						}
					}
				}
			}
		}

		if (found)
			return saveWindow;
		else
			return null;
	}

	/**
	 * Same matching rules as FindWindowByName, applied to fAccordModelTitle of the documents
	 * gathered from this list; GetDocument is 1-based.
	 */
	public TDocument FindDocumentByName(String wName, TDocument exceptDoc, boolean doExactMatch)
	{
		TDocument	 aDocument = null;
		TDocument	 saveDocument = null;
		TDocumentList theDocs = null;
		String	     theTitle;
		boolean	     found = false;
		boolean	     done;
		int	         iIndex;
		int	         numDocs;
		boolean      isMatch;
		short	     sLength;

		sLength = (short)wName.length();

		if (sLength > 0)
		{
			done = false;
			iIndex = 0;
			{VarParameter<TDocumentList> parameter = new VarParameter<TDocumentList>(theDocs);__Global.GetAllDocumentsFromList((TWindowList)this, parameter );theDocs = parameter.Value;}
			numDocs = theDocs.NumDocs();
			while (iIndex < numDocs && !done)
			{
				iIndex++;
				aDocument = theDocs.GetDocument(iIndex);
				if (aDocument != exceptDoc)
				{
					theTitle = aDocument.fAccordModelTitle;
					if (doExactMatch)
					{
						isMatch = lanroRo.__Global.EqualUStrings(theTitle, wName);
					}
					else
					{
						isMatch = lanroRo.__Global.EqualUStrings(zenroVio.__Global.COPY(theTitle, 1, (short)(sLength)), wName);
					}
					if (isMatch)
					{
						// a second match makes the name ambiguous
						if (found)
						{
							done  = true;
							found = false;
						}
						else
						{
							found    = true;
							saveDocument = aDocument;
						}
					}
				}
			}
			// The gathered list is freed whether or not a match was found.
			theDocs.Free();
		}

		if (found)
			return saveDocument;
		else
			return null;
	}

	/**
	 * Exact comparison only, returning the first match with no ambiguity check.
	 */
	public TDocument FindFirstDocumentByName(String wName, TDocument exceptDoc)
	{
		TDocument	 aDocument = null;
		TDocument	 saveDocument = null;
		TDocumentList theDocs = null;
		String	     theTitle;
		boolean	     found = false;
		int iIndex;
		int numDocs;

		if (wName.length() > 0)
		{
			iIndex = 0;
			{VarParameter<TDocumentList> parameter = new VarParameter<TDocumentList>(theDocs);__Global.GetAllDocumentsFromList((TWindowList)this, parameter );theDocs = parameter.Value;}
			numDocs = theDocs.NumDocs();
			while (iIndex < numDocs && !found )
			{
				iIndex++;
				aDocument = theDocs.GetDocument(iIndex);
				if (aDocument != exceptDoc)
				{
					theTitle = aDocument.fAccordModelTitle;
					found = lanroRo.__Global.EqualUStrings(theTitle, wName);
				}
			}
			// Without this check aDocument would still hold the last document examined when
			// nothing matched.
			if (found)
				saveDocument = aDocument;
			theDocs.Free();
			return saveDocument;
		}

		return saveDocument;
	}

	/**
	 * Counts documents from GetAllDocuments, not only this list's windows, for which their own
	 * window's LinkDocFound is true; numDocs is reset to 0 first and holds the result.
	 */
	public void GetNumLinkDocs(TDocument exceptDoc, boolean isRefTool, short menuItem, @ValueTypeParameter VarParameter<Short> numDocs)
	{
		TWindow	 theWindow;
		TDocument	 aDocument = null;
		TDocumentList theDocs = null;
		boolean	 docOK;

		numDocs.Value = (short) 0;
		{VarParameter<TDocumentList> parameter = new VarParameter<TDocumentList>(theDocs);__Global.GetAllDocuments(parameter );theDocs = parameter.Value;}
		for (int ii = 1, _ii = theDocs.NumDocs(); ii <= _ii; ++ii)
        {
	        aDocument = theDocs.GetDocument(ii);
	        theWindow = aDocument.fInWindow;
	        docOK = true;
	        if (docOK)
		        docOK = theWindow.LinkDocFound(aDocument, exceptDoc, isRefTool, menuItem);
	        if (docOK)
	          numDocs.Value++;
		}
		theDocs.Free();
	}

	/**
	 * For each window, searches every sub-model of its content (1-based zoneIndex) when the
	 * current zone differs from the content, otherwise the content itself; theDocIndex is passed
	 * through each SubModelFound call and its updated value kept, and the search stops at the
	 * first hit.
	 */
	public boolean HasTDocument(TDocument aDocument)
	{
		boolean found = false;
		int theDocIndex;
		int iIndex;
		int zoneIndex;
		TAccordModel aZone;
		TAccordHybrid aModel;
		VarParameter<Integer> idxP;

		theDocIndex = 0;
		iIndex = 0;
		while (iIndex < fTheWindows.size() && !found)
		{
			iIndex++;
			if (fTheWindows.get(iIndex - 1).fCurrentDocumentZone != fTheWindows.get(iIndex - 1).fTheContent)
			{
				zoneIndex = 0;
				while (zoneIndex < __Global.GetNumSubModels(fTheWindows.get(iIndex - 1).fTheContent) && !found)
				{
					zoneIndex++;
					aZone = __Global.GetAccordSubModel(fTheWindows.get(iIndex - 1).fTheContent, zoneIndex);
					{idxP = new VarParameter<Integer>(theDocIndex);found = __Global.SubModelFound(aZone,aDocument,idxP);theDocIndex=idxP.Value;}
				}
			}
			else
			{
				aModel = fTheWindows.get(iIndex-1).fTheContent;
				{idxP = new VarParameter<Integer>(theDocIndex);found = __Global.SubModelFound(aModel,aDocument,idxP);theDocIndex=idxP.Value;}
			}
		}
		return found;
	}

	/**
	 * Finds the first alert sheet in list order and, if asked, selects it.
	 */
	public boolean HasDialogWithParent(boolean bringSheetToFront)
	{
		int iIndex;
		boolean found = false;
		TWindow aWindow = null;

		iIndex = 0;
		while (iIndex < fTheWindows.size() && !found )
		{
			iIndex++;
			aWindow = fTheWindows.get(iIndex - 1);
			found  = lanroRo.__Global.AccordWindowIsAlertSheet(aWindow);
		}

		if (found)
		{
			if (bringSheetToFront)
				aWindow.SelectThisWindow();
		}

		return found;
	}

	/**
	 * True only for an alert sheet whose parent window's front document has theDocType; sheets
	 * without a parent are passed over and the scan continues.
	 */
	public boolean HasSheetParent(short theDocType)
	{
		int iIndex;
		boolean found = false;
		TDocument aDocument;
		TWindow aWindow;

		iIndex = 0;
		while (iIndex < fTheWindows.size() && !found)
		{
			iIndex++;
			aWindow = fTheWindows.get(iIndex - 1);
			found = lanroRo.__Global.AccordWindowIsAlertSheet(aWindow);
			if (found)
			{
				if (aWindow.fSheetParentWindow == null)
					found = false;
				else
				{
					aDocument = __Global.GetWindowFrontDocument(aWindow.fSheetParentWindow);
					found = aDocument.DocumentType() == theDocType;
				}
			}
		}

		return found;
	}

	/**
	 * The metaclass lets callers create a TWindowList through new__2 and read its Java class
	 * through ActualType.
	 */
	public TObject.MetaClass GetMetaClass(){ return MetaClass.Instance; }
	public static class MetaClass extends TObject.MetaClass {
	    protected MetaClass(){}
	    public static final MetaClass Instance = new MetaClass();
	    public Object new__2(){ return new TWindowList(); }
	    public Class ActualType(){ return TWindowList.class; }
	}	
}
