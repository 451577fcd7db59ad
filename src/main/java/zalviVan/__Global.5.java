package zalviVan;

import Remobjects.Elements.System.VarParameter;
import java.io.File;
import java.net.URI;

import zenroVio.AcArrayList;
import lanroRo.TUStrArray;

public class __Global {

	// Adds the names of the files of the given type found in aFileFolder to theArray.
	// Types above 8 are searched recursively; the others list the folder itself.
	public static void AddFilesInFolderToArrayFindFileType (TFile aFileFolder, short findFileType, String desiredSuffix, int desiredFileType, AcArrayList<String> theArray, boolean doClearSuffix) {
		// Any Throwable, checked or not, is passed to rethrow$. Names added to theArray before the
		// failure stay there.
		try {
			// Variable Declarations //
			String lstrFolder = null;
			String strFileName = null;
			boolean lisFolder = false;
			boolean lbDontSkipFolder = false;
			AcArrayList<String> listOfssrFileName = new AcArrayList<String>();
			String ssrFileName = null;

			// Function Body//
			if (aFileFolder.fFileURI==null) {
				// Spaces become %20 because the URI constructor rejects a raw space. Any other
				// character it rejects throws URISyntaxException, which leaves through rethrow$.
				String xPathName = aFileFolder.fFolderName.replace(Character.toString(' ' ), "%20");
				aFileFolder.fFileURI = new URI(xPathName);
			}

			// getPath returns the decoded path, so the %20 turns back into a space before File
			// uses it.
			lstrFolder = aFileFolder.fFileURI.getPath();

			//now build the list of files and folders that will be worked on according to findFileType
			switch (findFileType) {
				case 1:
					ssrFileName = desiredSuffix;
					break;
				case 3:
				case 6:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition("*.", desiredSuffix);
					break;
				case 4:
				case 7:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition(desiredSuffix, "*");
					break;
				case 22:
					lisFolder = true;
					listOfssrFileName.add("*.txt");
					listOfssrFileName.add("*.pict");
					listOfssrFileName.add("*.jpg");
					listOfssrFileName.add("*.png");
					listOfssrFileName.add("*.pdf");
					listOfssrFileName.add("*.rtf");
					break;
				case 12 : {
						switch (desiredFileType) {
							case 18008: {
								listOfssrFileName.add("*.ACC0");
								break;
							}
							case 18009: {
								listOfssrFileName.add("*.ACC1");
								break;
							}
							case 18010: {
								listOfssrFileName.add("*.ACC2");
								listOfssrFileName.add("*.syntax");
								listOfssrFileName.add("*.diagram");
								listOfssrFileName.add("*.ainter");
								listOfssrFileName.add("*.");
								break;
							}
							case 18011: {
								listOfssrFileName.add("*.ACC3");
								listOfssrFileName.add("*.ACC3");
								break;
							}
							case 18012: {
								listOfssrFileName.add("*.ACC4");
								break;
							}
							case 18013: {
								listOfssrFileName.add("*.ACC5");
								break;
							}
							case 18014: {
								listOfssrFileName.add("*.ACC6");
								break;
							}
							case 18015: {
								listOfssrFileName.add("*.ACC7");
								break;
							}
							case 18016: {
								listOfssrFileName.add("*.ACC8");
								break;
							}
						}
					}
					break;
				case 20 : {
					listOfssrFileName.add("*.atool");
					listOfssrFileName.add("*.atext");
				break;
					}
				case 21: {
					listOfssrFileName.add("*.Acc*");
					listOfssrFileName.add("*.apref");
					listOfssrFileName.add("*.accord");
					listOfssrFileName.add("*.amap");
					listOfssrFileName.add("*.adata");
					listOfssrFileName.add("*.aroots");
					listOfssrFileName.add("*.agloss");
					listOfssrFileName.add("*.abiblio");
					listOfssrFileName.add("*.syntax");
					listOfssrFileName.add("*.diagram");
					listOfssrFileName.add("*.ainter");
					listOfssrFileName.add("*.hlt");
					listOfssrFileName.add("*.amynotes");
					listOfssrFileName.add("*.amytool");
					break;
				}
				case 27: {
					listOfssrFileName.add("Maps");
					listOfssrFileName.add("User Layers");
					listOfssrFileName.add("Timeline");
					listOfssrFileName.add("User Items");
					break;
				}
				case 26: {
					listOfssrFileName.add("Beige");
					listOfssrFileName.add("Browns");
					listOfssrFileName.add("Colors");
					listOfssrFileName.add("Grays");
					listOfssrFileName.add("Green");
					listOfssrFileName.add("Infrared");
					listOfssrFileName.add("Light Browns");
					listOfssrFileName.add("Light Colors");
					listOfssrFileName.add("Night Vision");
					listOfssrFileName.add("Satellite");
					listOfssrFileName.add("Vivid Colors");
					listOfssrFileName.add("White");
				break;
					}
				case 24: {
						lbDontSkipFolder = true;	// also search inside folders
						listOfssrFileName.add(desiredSuffix);
					break;
					}
					// There is no break here, so type 23 falls through into 13. Both add the "*" +
					// desiredSuffix pattern, and 23 also sets lbDontSkipFolder.
					case 23: {
						lbDontSkipFolder = true;	// also search inside folders
					}
				case 13: {
						listOfssrFileName.add(zenroVio.__Global.CONCAT(new String [] {"*",desiredSuffix}));
					break;
					}
				case 25: {
						listOfssrFileName.add("Map data");
						listOfssrFileName.add("Altitude data");
						listOfssrFileName.add("Time data");
					break;
					}
		}

            // Types above 8 use only listOfssrFileName, and types 8 and below use only
            // ssrFileName. A type above 8 with no case leaves the list empty and adds nothing.
            if (findFileType > 8) {
            	int listSsrFilesint = (short)listOfssrFileName.size();
   				for (int iii= 1; iii <= listSsrFilesint; ++iii)
   				{
           			// The loop counts from 1, so the list index is iii - 1.
           			String sourceFNameSS = new String((String)listOfssrFileName.get((int)(iii - 1)));

               		// strFileName is carried from one recursive call to the next. It starts as
               		// null for the first pattern.
               		VarParameter<String> tvOut1 = new VarParameter<String>(strFileName);
           			RecursiveFindFileType( lstrFolder, sourceFNameSS, lisFolder, lbDontSkipFolder, tvOut1, lstrFolder, theArray );
           			strFileName = tvOut1.Value;
   				}

                } else {

                    File aFileNext= new File(lstrFolder);
                	acFilenameFilter lFilterM = new acFilenameFilter();
                	lFilterM.setPattern(ssrFileName);
                      		// File.list returns null when lstrFolder is not a readable directory.
                      		// sDir.length then throws, and that is rethrown. An empty folder just
                      		// skips the loop, since sDirs is -1.
                      		String[] sDir = aFileNext.list(lFilterM);

                         	for (   int iii = 0, sDirs = (short)(sDir.length - 1); iii <= sDirs; ++iii) {
                         		// Only types 3 and 6 strip the suffix, because only their pattern
                         		// is "*." + desiredSuffix. doClearSuffix is ignored for every
                         		// other type.
                         		if ( doClearSuffix && (findFileType == 6 || findFileType == 3)) //remove the suffix from the name
                        		{
	                               	String strNameToAdd = new String(sDir[iii]);
	                               	VarParameter<String> tvOut1 = new VarParameter<String>(strNameToAdd);
	                               	// The start is the name length minus the suffix length, and
	                               	// the count is the suffix length plus one, to cover the dot.
	                               	// For "notes.txt" with "txt", that gives start 6 and count 4.
	                               	zenroVio.__Global. DELETE(tvOut1, (int) (strNameToAdd.length() - desiredSuffix.length()), (int)desiredSuffix.length() + 1);
	                               	strNameToAdd = tvOut1.Value;

                               		theArray.add(strNameToAdd);
                        		} else
                        		{
	                             	theArray.add(sDir[iii]);
                        		}
                            }

                   		}

			listOfssrFileName.clear();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Same as AddFilesInFolderToArrayFindFileType, but fills a TUStrArray.
	public static void AddFilesInFolderToArrayFindFileTypeU (TFile aFileFolder, short findFileType, String desiredSuffix, int desiredFileType, TUStrArray theArray, boolean doClearSuffix) {
		// Any Throwable is passed to rethrow$. Names already added to theArray before the failure
		// stay there.
		try {
			// Variable Declarations //
			String lstrFolder = null;
			String strFileName = null;
			boolean lisFolder = false;
			boolean lbDontSkipFolder = false;
			AcArrayList<String> listOfssrFileName = new AcArrayList<String>();
			String ssrFileName = null;

			// Function Body//
			if (aFileFolder.fFileURI==null) {
				// Spaces become %20 because the URI constructor rejects a raw space. getPath
				// decodes them back below.
				String xPathName = aFileFolder.fFolderName.replace(Character.toString(' ' ), "%20");
				aFileFolder.fFileURI = new URI(xPathName);
				 }

			lstrFolder = aFileFolder.fFileURI.getPath();

			//now build the list of files and folders that will be worked on according to findFileType
			switch (findFileType) {
				case 1:
					ssrFileName = desiredSuffix;
					break;
				case 3:
				case 6:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition("*.", desiredSuffix);
					break;
				case 4:
				case 7:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition(desiredSuffix, "*");
					break;
				case 22:
					lisFolder = true;
					listOfssrFileName.add("*.txt");
					listOfssrFileName.add("*.pict");
					listOfssrFileName.add("*.jpg");
					listOfssrFileName.add("*.png");
					listOfssrFileName.add("*.pdf");
					listOfssrFileName.add("*.rtf");
					break;
				case 12 : {
						switch (desiredFileType) {
							case 18008: {
								listOfssrFileName.add("*.ACC0");
								break;
							}
							case 18009: {
								listOfssrFileName.add("*.ACC1");
								break;
							}
							case 18010: {
								listOfssrFileName.add("*.ACC2");
								listOfssrFileName.add("*.syntax");
								listOfssrFileName.add("*.diagram");
								listOfssrFileName.add("*.ainter");
								listOfssrFileName.add("*.");
								break;
							}
							case 18011: {
								listOfssrFileName.add("*.ACC3");
								listOfssrFileName.add("*.ACC3");
								break;
							}
							case 18012: {
								listOfssrFileName.add("*.ACC4");
								break;
							}
							case 18013: {
								listOfssrFileName.add("*.ACC5");
								break;
							}
							case 18014: {
								listOfssrFileName.add("*.ACC6");
								break;
							}
							case 18015: {
								listOfssrFileName.add("*.ACC7");
								break;
							}
							case 18016: {
								listOfssrFileName.add("*.ACC8");
								break;
							}
						}
					}
					break;
				case 20 : {
					listOfssrFileName.add("*.atool");
					listOfssrFileName.add("*.atext");
				break;
					}
				case 21: {
					listOfssrFileName.add("*.Acc*");
					listOfssrFileName.add("*.apref");
					listOfssrFileName.add("*.accord");
					listOfssrFileName.add("*.amap");
					listOfssrFileName.add("*.adata");
					listOfssrFileName.add("*.aroots");
					listOfssrFileName.add("*.agloss");
					listOfssrFileName.add("*.abiblio");
					listOfssrFileName.add("*.syntax");
					listOfssrFileName.add("*.diagram");
					listOfssrFileName.add("*.ainter");
					listOfssrFileName.add("*.hlt");
					listOfssrFileName.add("*.amynotes");
					listOfssrFileName.add("*.amytool");
					break;
				}
				case 27: {
					listOfssrFileName.add("Maps");
					listOfssrFileName.add("User Layers");
					listOfssrFileName.add("Timeline");
					listOfssrFileName.add("User Items");
					break;
				}
				case 26: {
					listOfssrFileName.add("Beige");
					listOfssrFileName.add("Browns");
					listOfssrFileName.add("Colors");
					listOfssrFileName.add("Grays");
					listOfssrFileName.add("Green");
					listOfssrFileName.add("Infrared");
					listOfssrFileName.add("Light Browns");
					listOfssrFileName.add("Light Colors");
					listOfssrFileName.add("Night Vision");
					listOfssrFileName.add("Satellite");
					listOfssrFileName.add("Vivid Colors");
					listOfssrFileName.add("White");
				break;
					}
				case 24: {
						lbDontSkipFolder = true;	// also search inside folders
						listOfssrFileName.add(desiredSuffix);
					break;
					}
					// There is no break here, so type 23 falls through into 13 and adds the same
					// "*" + desiredSuffix pattern.
					case 23: {
						lbDontSkipFolder = true;	// also search inside folders
					}
				case 13: {
						listOfssrFileName.add(zenroVio.__Global.CONCAT(new String [] {"*",desiredSuffix}));
					break;
					}
				case 25: {
						listOfssrFileName.add("Map data");
						listOfssrFileName.add("Altitude data");
						listOfssrFileName.add("Time data");
					break;
					}
		}

            // Types above 8 search recursively with the pattern list. Types 8 and below list the
            // single folder with ssrFileName.
            if (findFileType > 8) {
            	int listSsrFilesint = (short)listOfssrFileName.size();
   				for (int iii= 1; iii <= listSsrFilesint; ++iii)
   				{
           			String sourceFNameSS = new String((String)listOfssrFileName.get((int)(iii - 1)));

               		VarParameter<String> tvOut1 = new VarParameter<String>(strFileName);
               		RecursiveFindFileType( lstrFolder, sourceFNameSS, lisFolder, lbDontSkipFolder, tvOut1, lstrFolder, theArray );
           			strFileName = tvOut1.Value;
   				}

                } else {

                    File aFileNext= new File(lstrFolder);
                	acFilenameFilter lFilterM = new acFilenameFilter();
                	lFilterM.setPattern(ssrFileName);
                      		// The names are held as Object, hence the String casts below. A null
                      		// result from File.list makes sDir.length throw.
                      		Object[] sDir = aFileNext.list(lFilterM);

                         	for (   int iii = 0, sDirs = (short)(sDir.length - 1); iii <= sDirs; ++iii) {
                         		if ( doClearSuffix && (findFileType == 6 || findFileType == 3)) //remove the suffix from the name
                        		{
	                               	String strNameToAdd = new String((String)sDir[iii]);
	                               	VarParameter<String> tvOut1 = new VarParameter<String>(strNameToAdd);
	                               	// The start is the name length minus the suffix length, and
	                               	// the count is the suffix length plus one. For "notes.txt"
	                               	// with "txt", that gives start 6 and count 4.
	                               	zenroVio.__Global. DELETE(tvOut1, (int) (strNameToAdd.length() - desiredSuffix.length()), (int)desiredSuffix.length() + 1);
	                               	strNameToAdd = tvOut1.Value;

	                               	String strNameToAddU = new String( (String)(strNameToAdd ));

                               		theArray.AddString(strNameToAddU);
                        		} else
                        		{
	                            	String strNameToAdd = new String( (String)(sDir[iii] ));

	                             	theArray.AddString( strNameToAdd);
                        		}
                            }

                   		}

			listOfssrFileName.clear();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}


}
