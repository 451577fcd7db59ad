/*
 * Wraps a module name given as the title and lazily works out a display title for it, caching the
 * result. The MetaClass singleton reports the runtime class and builds new items.
 */
package DalveNix;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

public class TLibraryItem extends TObject
{
	public TLibraryItem(String title)
	{
		super();

		// inits
		fModule = title;
	}

	String fDisplayTitle;

	public String GetDisplayTitle()
	{
		// The lookup runs only while the cache is null. A found, non-blank name is kept; otherwise
		// fModule is used, so a blank lookup result falls back to the raw name. If fModule is null
		// the cache stays null, and the lookup repeats on the next call.
		if(Remobjects.Elements.System.__Global.op_Equality(fDisplayTitle, null))
		{
			// attempt to get a human-readable module name
			// if not found or null or empty, use the "raw" module name

			VarParameter<String> displayTitle = new VarParameter<>(fDisplayTitle);
			boolean fFound = p060Access.__Global.HumanModNameFound(fModule, displayTitle);
			fDisplayTitle = displayTitle.Value;

			if(!fFound)
			{
				fDisplayTitle = fModule;
			}

			if(Remobjects.Elements.System.__Global.op_Equality(fDisplayTitle, null) || fDisplayTitle.trim().isEmpty())
			{
				fDisplayTitle = fModule;
			}
		}

		return fDisplayTitle;
	}

	String fModule;

	public String GetModuleName()
	{
		return fModule;
	}

	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TLibraryItem.MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
			super();
		}

		@Override
		public Class ActualType()
		{
			return TLibraryItem.class;
		}

		public Object createLibraryItem(String title)
		{
			return new TLibraryItem(title);
		}
	}
}
