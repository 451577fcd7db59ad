/*
 * Clipboard helpers that open, empty, test and write the clipboard through obveMex calls, and log
 * caught failures through zenroVio. RegisterClipboardFormats fills the zenroVio format ids and
 * flags that AddDataToClipboardOK reads to map a scrap flavor to a clipboard format, so it must
 * run first for those flavors to be written. TextToScrapOK clears the clipboard, then adds a
 * 1-based substring as flavor 1.
 */
package zalreRa;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
/**
 * dwCode is not used; every call shows stop alert 7008 with index 21 and an empty message.
 */
static void ShowScrapError(int dwCode)
{
	short iIndex = 21;
	sybeVik.__Global.ShowStopAlert((short)7008, (short)iIndex, "");
}

static int GetCurrentAccClipboard(VarParameter<Object> clipboardRef)
{
int Result = 0;

return Result;
}

public static boolean GetCurrentClipboardOK(VarParameter<Object> clipboardRef)
{
int anErr = GetCurrentAccClipboard(clipboardRef);

return (anErr == 0);
}

public static boolean ClearClipboardOK(VarParameter<Object> clipboardRef)
{
boolean Result = false;
try
{
		boolean bRC = obveMex.__Global.OpenClipboard();
		if (bRC
)
		{
			bRC = obveMex.__Global.EmptyClipboard();
			// Close runs before Result is set, so the clipboard is released even when emptying
			// fails; an exception is logged and leaves false.
			obveMex.__Global.CloseClipboard();
			Result = bRC;
		}
}
catch (Throwable e)
{
	zenroVio.__Global.LogException("ClearClipboardOK", "OpenClipboard or EmptyClipboard", "gMF_WindowHandle", 0);
}

return Result;
}

public static boolean ClearAndGetCurrentClipboardOK(VarParameter<Object> clipboardRef)
{
boolean bRC;
try
{
		bRC = obveMex.__Global.OpenClipboard();
		if (bRC
)
		{
			bRC = obveMex.__Global.EmptyClipboard();
			obveMex.__Global.CloseClipboard();
		}
}
catch (Throwable e)
{
	bRC = false;
	zenroVio.__Global.LogException("ClearAndGetCurrentClipboardOK", "OpenClipboard or EmptyClipboard", "gMF_WindowHandle", 0);
}

// Runs on every path, including failure and exception, so the shared pasteboard reference is
// dropped even when clearing failed.
lanroRo.__Global.gThePasteBoardRef = null;

return bRC;
}

public static boolean TextToScrapOK(Object clipboardRef, String aText, int tStart, int tLen)
{
VarParameter<Object> clipboardParam = new VarParameter<>(clipboardRef);
boolean isOK = ClearClipboardOK(clipboardParam);
clipboardRef = clipboardParam.Value;

// Example: aText "Hello", tStart 2, tLen 3 writes "ell"; a range outside the string makes
// substring throw, and nothing here catches it.
if (isOK
)
{
	// tStart is 1-based
	isOK = AddDataToClipboardOK(clipboardRef, aText.substring(tStart - 1, tStart - 1 + tLen), (short)1, tLen);
}

return isOK;
}

public static boolean ClipboardHasDataOfType(Object clipboardRef, short dataType)
{
int nFormat = dataType;
boolean isOK = false;

// Uses the flavor number directly as the format; a failed open returns false.
if (obveMex.__Global.OpenClipboard())
{
	Object hglbCopy = obveMex.__Global.GetClipboardData(nFormat);
	if (hglbCopy != null
)
	{
		isOK = true;
	}

	obveMex.__Global.CloseClipboard();
}

return isOK;
}

public static boolean GetDataFromClipboardOK(Object clipboardRef, Object dataH, short dataType, @ValueTypeParameter VarParameter<Integer> dataLen)
{
return false;
}

public static boolean AddDataToClipboardOK(Object clipboardRef, Object dataPtr, short dataType, int dataLen)
{
boolean Result = false;
Object hglbCopy = dataPtr;
boolean didConvertOK = true;

	boolean bRC = obveMex.__Global.OpenClipboard();
	
	// A null payload closes the clipboard and returns false before any format mapping.
	if (hglbCopy == null
)
	{
		obveMex.__Global.CloseClipboard();
		return Result;
	}
	
	int nFormat = dataType;
	
	String s = Short.toString(dataType);
	if (Remobjects.Elements.System.__Global.op_Equality(s, "DIAG"))
	{
		nFormat = zenroVio.__Global.gnAccDiagramFormat;
	}
	
	// Map the scrap flavor to a clipboard format; 0 means nothing is set
	if (nFormat == 129
)
	{
		// Flavors 129 and 8 use the registered TextStyle and AccordUnicode ids, or are dropped
		// when that registration failed.
		if (zenroVio.__Global.gbFlavorTypeFormat
)
		{
			nFormat = zenroVio.__Global.gnFlavorTypeFormat;
		}
		else
		{
			nFormat = 0;
		}

	}
	else if (nFormat == 6
)
	{
		nFormat = 13;
	}
	else if (nFormat == 8
)
	{
		if (zenroVio.__Global.gbAccUnicodeFormat
)
		{
			nFormat = zenroVio.__Global.gnAccUnicodeFormat;
		}
		else
		{
			nFormat = 0;
		}

	}
	else if (nFormat == zenroVio.__Global.gnAccDiagramFormat
)
	{
		if (zenroVio.__Global.gbAccDiagramFormat
)
		{
			nFormat = 0;
		}
		else
		{
			nFormat = 0;
		}

	}

	// With format 0 nothing is written, yet bRC keeps the OpenClipboard result, so a successful
	// open still returns true.
	if (nFormat != 0
)
	{
		// Read before the write so that format 1 text adds a format-13 entry with data 0 only when
		// none existed before this call.
		boolean hadUnicode = obveMex.__Global.IsClipboardFormatAvailable(13);

		Object hData = obveMex.__Global.SetClipboardData(nFormat, hglbCopy);
		if (hData == null)
		{
			bRC = false;
		}
		else
		{
			bRC = true;
			
			boolean addUnicode = (nFormat == 1) && !hadUnicode;
			if (addUnicode
)
			{
				hData = obveMex.__Global.SetClipboardData(13, 0);
			}
			
		}

	}

	obveMex.__Global.CloseClipboard();
	if ((nFormat == 1) && !didConvertOK
)
	{
		boolean gbAccUnicodeFormat = zenroVio.__Global.gbAccUnicodeFormat;
	}

	if (!bRC
)
	{
		return Result;
	}
	Result = true;

return Result;
}

/**
 * Each id gets a flag that is true only when registration returned nonzero; AddDataToClipboardOK
 * checks these flags before using an id.
 */
public static void RegisterClipboardFormats()
{
zenroVio.__Global.gnFlavorTypeFormat = obveMex.__Global.RegisterClipboardFormat("TextStyle");

if (zenroVio.__Global.gnFlavorTypeFormat != 0
)
{
	zenroVio.__Global.gbFlavorTypeFormat = true;
}
else
{
	zenroVio.__Global.gbFlavorTypeFormat = false;
}

zenroVio.__Global.gbUSTLRegistered = false;

zenroVio.__Global.gnAccUnicodeFormat = obveMex.__Global.RegisterClipboardFormat("AccordUnicode");

if (zenroVio.__Global.gnAccUnicodeFormat != 0
)
{
	zenroVio.__Global.gbAccUnicodeFormat = true;
}
else
{
	zenroVio.__Global.gbAccUnicodeFormat = false;
}

zenroVio.__Global.gnAccDiagramFormat = obveMex.__Global.RegisterClipboardFormat("AccordDiagram");

if (zenroVio.__Global.gnAccDiagramFormat != 0
)
{
	zenroVio.__Global.gbAccDiagramFormat = true;
}
else
{
	zenroVio.__Global.gbAccDiagramFormat = false;
}

}
}
