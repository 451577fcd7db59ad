/*
 * Finds syntax files for the owning version. It scans the syntax folder, reads each file's header,
 * and loads the files whose header's morphTextName equals the owner's fVersionAbbr. getSyntax is
 * the only entry point and fills owner slots through LoadVersionSyntax.
 */
package p205Version;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TStrArray;

import p030Settings.TextHeader;

final class TVersionSyntaxLoader
{
	public TVersion owner;
	public TStrArray aArray;
	public String sSyntaxSuffix;

public void getSyntax()
	{
		String fileName = null;
		TextHeader headerInfo = null;
		String syntaxName = null;
		aArray = new  TStrArray(0);
		// The suffix comes from a resource string. Its first character is dropped for the folder
		// listing but kept when stripping names below.
		sSyntaxSuffix = lanroRo.__Global.GetResourceString((short) 10400, (short) 4);
		// The syntax files installed in the syntax folder, by their names with the suffix.
		aArray.SetItemsAtIndex(zalviVan.__Global.GetFilenamesInFolder(galveFen.SettingsManager.GetInstance().mManagedFoldersArray[12], sSyntaxSuffix.substring(1), true).toArray(new String[0]), 1);
		int iIndex;
		int iNum;
		int iStop;
		iNum = aArray.NumStrings();
		iIndex = 1;
		if (iIndex <= iNum)
			{
				iStop = iNum+1;
				// A 1-based do-while loop; the surrounding if skips it when the folder holds no
				// matching files.
				do
					{
						fileName = aArray.StringAtIndex(iIndex);
						syntaxName = fileName;
						if (sybeVik.__Global.StrEndsIn(syntaxName, sSyntaxSuffix, false))
							{
								// Headers are looked up by the bare name, so the suffix is removed
								// first.
								syntaxName = zenroVio.__Global.COPY( syntaxName, 1, (int) (syntaxName.length()-sSyntaxSuffix.length()));
							}
						VarParameter<TextHeader> headerParameter = new VarParameter<TextHeader>(headerInfo);
						boolean headerOK = p030Settings.__Global.GetSyntaxHeaderOK(syntaxName, headerParameter);
						headerInfo = headerParameter.Value;
						if (headerOK)
							{
								// Files whose database slot is already filled are skipped.
								if (owner.fVersionSyntax[headerInfo.hebrewDatabase] == null)
									{
										String morphName = zenroVio.__Global.StrXXTypeToString(headerInfo.morphTextName, 31);
										if (morphName != null && morphName.equals(owner.fVersionAbbr))
											{
												__Global.LoadVersionSyntax((short) headerInfo.hebrewDatabase, fileName, owner);
											}
									}
							}
					} while (++iIndex != iStop);
			}
		aArray.Free();
	}

public TVersionSyntaxLoader()
	{
	}
}
