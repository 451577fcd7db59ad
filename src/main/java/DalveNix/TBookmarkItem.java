/*
 * Extends a library item with bookmark data: a snippet, a position index, a nesting level, folder
 * and divider flags, and a content type. Folders show their raw module name instead of the
 * looked-up display title. Equality compares the module name and the bookmark fields. A MetaClass
 * singleton reports this runtime class and acts as a factory for new items.
 */
package DalveNix;

import ObjIntf.TObject;

public class TBookmarkItem extends TLibraryItem
{
	///////////////////////////////////////////////////////////////////
	// private data

	String fSnippet;
	int    fBookmarkIndex;
	int    fItemLevel;
	boolean fIsFolder;
	boolean fIsDivider;
	int    fContentType;

	///////////////////////////////////////////////////////////////////
	// Constructor

	public TBookmarkItem(String title, String snippet, int bookmarkIndex, int itemLevel, boolean isAFolder, boolean isADivider, int contentType)
	{
		super(title);

		// inits
		fSnippet = snippet;
		fBookmarkIndex = bookmarkIndex;
		fItemLevel = itemLevel;
		fIsFolder = isAFolder;
		fIsDivider = isADivider;
		fContentType = contentType;
	}

	///////////////////////////////////////////////////////////////////
	// Public

	@Override
	public String GetDisplayTitle()
	{
		// A folder skips the human-readable lookup in the base class and shows fModule as is.
		if(fIsFolder)
		{
			return fModule;
		}
		else
		{
			return super.GetDisplayTitle();
		}
	}

	public String GetSnippet()
	{
		return fSnippet;
	}

	public int GetBookmarkIndex()
	{
		return fBookmarkIndex;
	}

	public int GetContentType()
	{
		return fContentType;
	}

	public boolean IsFolder()
	{
		return fIsFolder;
	}

	public boolean IsDivider()
	{
		return fIsDivider;
	}

	public int GetItemLevel()
	{
		return fItemLevel;
	}

	///////////////////////////////////////////////////////////////////
	// Object
	@Override
	public boolean equals(Object obj)
	{
		// Fields are compared in this order: module, level, index, content type, folder flag,
		// snippet. Each check runs only while all earlier ones matched. The divider flag and the
		// cached display title are not compared.
		boolean result = false;

		if(obj instanceof TBookmarkItem)
		{
			result = true;

			TBookmarkItem rhs = (obj instanceof TBookmarkItem) ? ((TBookmarkItem)obj) : null;

			// check each data member in turn
			result = Remobjects.Elements.System.__Global.op_Equality(fModule, rhs.fModule);

			if(result)
			{
				result = (fItemLevel == rhs.fItemLevel);
			}

			if(result)
			{
				result = (fBookmarkIndex == rhs.fBookmarkIndex);
			}

			if(result)
			{
				result = (fContentType == rhs.fContentType);
			}

			if(result)
			{
				result = (fIsFolder == rhs.fIsFolder);
			}

			if(result)
			{
				result = Remobjects.Elements.System.__Global.op_Equality(fSnippet, rhs.fSnippet);
			}
		}

		return result;
	}

	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

	public static class MetaClass extends TLibraryItem.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
			super();
		}

		@Override
		public Class ActualType()
		{
			return TBookmarkItem.class;
		}

		/**
		 * A factory that passes every argument to the constructor unchanged.
		 */
		public Object createBookmarkItem(String title, String snippet, int bookmarkIndex, int itemLevel, boolean isAFolder, boolean isADivider, int contentType)
		{
			return new TBookmarkItem(title, snippet, bookmarkIndex, itemLevel, isAFolder, isADivider, contentType);
		}
	}
}
