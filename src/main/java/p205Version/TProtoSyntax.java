package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import zalviVan.TFile;

import p030Settings.TextHeader;

import evvoVio.TVsTable;

import galveFen.SettingsManager;

/**
 * Fields are filled in during construction and stay valid only when hasError came back false.
 */
public class TProtoSyntax extends TObject {
    /**
     * Both arrays hold at most 100 book groups; LoadBookOffsets rejects any header count beyond
     * that.
     */
    public SyntaxBookGroup[] fSyntaxBookGroups = new SyntaxBookGroup[100];
    public int[] fBkOffsets = new int[100];
    /**
     * Owned by this object once construction starts, and freed in Free.
     */
    public TFile fTheSyntaxFile;
    public TCharArray fCopyright;
    public int fCopyrightLen;
    public int fNumSyntaxBookGroups;
    public String fSyntaxMorphText;
    public String fSyntaxDataVersion;
    public String fSyntaxDescription;
    
    /**
     * hasError is both input and output: if it is already true, each step is skipped, and the
     * constructor still returns a partly filled object.
     */
    public TProtoSyntax( TFile aSyntaxFile, TVersion inVersion, @ValueTypeParameter VarParameter<Boolean> hasError ) {
        super();
        TextHeader headerInfo = null;
        String pathName = null;
        fTheSyntaxFile = aSyntaxFile;
        fCopyright = null;
        fCopyrightLen = 0;
        fNumSyntaxBookGroups = 0;
        fSyntaxMorphText = "";
        fSyntaxDataVersion = "";
        fSyntaxDescription = "";

        // set position at beg of file
        VarParameter fileErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        // The header is read from the start of the file, so any earlier read position does not
        // matter.
        zalviVan.__Global.SetFilePosition( aSyntaxFile, 0, (short) -1, fileErrorRef );
        hasError.Value = ((Boolean) fileErrorRef.Value).booleanValue();

        // read file into header info
        if ( !hasError.Value.booleanValue() ) {
            VarParameter headerRef = new VarParameter<>(headerInfo);
            VarParameter headerErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
            p030Settings.__Global.ReadHeaderInfoRec( aSyntaxFile, headerRef, headerErrorRef );
            headerInfo = (TextHeader) headerRef.Value;
            hasError.Value = ((Boolean) headerErrorRef.Value).booleanValue();
        }

        if ( !hasError.Value.booleanValue() ) {
            // The header must have been read here, because a failed read sets hasError and skips
            // this block.
            short minVersion = (short) headerInfo.minimumVersion;
            VarParameter versionErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
            CheckMinApplicationVersionNumber( minVersion, versionErrorRef );
            hasError.Value = ((Boolean) versionErrorRef.Value).booleanValue();
        }

        // check whether this file is in a managed data folder
        if ( !hasError.Value.booleanValue() ) {
            // GetTFileMinimumPathNameOK also fills pathName, which is later saved with the
            // settings of a newly installed file.
            TFile file = SettingsManager.GetInstance().mManagedFoldersArray[1];
            VarParameter fileRef = new VarParameter<>(aSyntaxFile);
            VarParameter pathRef = new VarParameter<>(pathName);
            boolean z = zalviVan.__Global.GetTFileMinimumPathNameOK( file, fileRef, pathRef );
            aSyntaxFile = (TFile) fileRef.Value;
            pathName = (String) pathRef.Value;
            
            hasError.Value = !z;
        }

        if ( !hasError.Value.booleanValue() ) {
            // transfer the header info into the syntax object
            fSyntaxMorphText = zenroVio.__Global.StrXXTypeToString( headerInfo.morphTextName, 31 );
            fSyntaxDataVersion = zenroVio.__Global.StrXXTypeToString( headerInfo.dataVersion, 31 );
            // LoadBookOffsets depends on this count, and so the header has to be copied before the
            // offsets are read.
            fNumSyntaxBookGroups = headerInfo.numBookGroups;
            fSyntaxDescription = zenroVio.__Global.StrXXTypeToString( headerInfo.syntaxDescription, 255 );

            String fileName = zalviVan.__Global.GetFileNameWithExt(aSyntaxFile);
            String sName = p030Settings.__Global.GetProtoSyntaxName(fileName, headerInfo);
            // have we installed this file yet?

            if ( headerInfo.lockingFlag > 0 ) { // have to do a check for installed files at least.
                // Names are looked up in the list of installed files first; the lookup argument
                // false is passed the same way both times.
                boolean syntaxFileInstalled = p030Settings.__Global.gSyntaxMorphTextNames.ContainsString(sName, false);
                if ( !syntaxFileInstalled && p030Settings.__Global.gMainSyntaxMorphTextNames != null ) {
                    syntaxFileInstalled = p030Settings.__Global.gMainSyntaxMorphTextNames.ContainsString(sName, false);
                    
                    // A file found only in the main list gets its settings saved, so the next time
                    // the first lookup finds it.
                    if ( syntaxFileInstalled ) {
                        String fSyntaxMorphText = this.fSyntaxMorphText;
                        String description = zenroVio.__Global.StrXXTypeToString( headerInfo.syntaxDescription, 255 );
                        short minVersion = (short) headerInfo.minimumVersion;
                        short hebrewDb = (short) headerInfo.hebrewDatabase;
                        VarParameter saveErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
                        p030Settings.__Global.SaveSettingsForNewSyntaxFile( true, fileName, fSyntaxMorphText, pathName, description, minVersion, hebrewDb, saveErrorRef );
                        hasError.Value = ((Boolean) saveErrorRef.Value).booleanValue();
                    }
                }

                // The password check is the last fallback, and it is used only when neither name
                // list matched.
                if ( !syntaxFileInstalled ) { 
                    syntaxFileInstalled = __Global.CheckSyntaxPasswordOK(fileName);
                    if ( syntaxFileInstalled ) {
                        String fSyntaxMorphText = this.fSyntaxMorphText;
                        String description = zenroVio.__Global.StrXXTypeToString( headerInfo.syntaxDescription, 255 );
                        short minVersion = (short) headerInfo.minimumVersion;
                        short hebrewDb = (short) headerInfo.hebrewDatabase;
                        VarParameter saveErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
                        p030Settings.__Global.SaveSettingsForNewSyntaxFile( true, fileName, fSyntaxMorphText, pathName, description, minVersion, hebrewDb, saveErrorRef );
                        hasError.Value = ((Boolean) saveErrorRef.Value).booleanValue();
                    }
                }

                // For a locked file, hasError ends up as the result of the install check,
                // replacing what the saves put there.
                hasError.Value = !syntaxFileInstalled;
            }
        }

        if ( !hasError.Value.booleanValue() ) {
            VarParameter offsetsErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
            LoadBookOffsets( aSyntaxFile, inVersion, offsetsErrorRef );
            hasError.Value = ((Boolean) offsetsErrorRef.Value).booleanValue();
        }

        if ( !hasError.Value.booleanValue() ) {
            VarParameter copyrightErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
            GetCopyrightInfo( aSyntaxFile, copyrightErrorRef );
            hasError.Value = ((Boolean) copyrightErrorRef.Value).booleanValue();
        }
    }
    
    /**
     * Only the major version code is compared; the minor code is read and then dropped. Example: a
     * file needing 5 on an application reporting 4 sets hasError and shows the error.
     */
    void CheckMinApplicationVersionNumber( short minimumVersion, @ValueTypeParameter VarParameter<Boolean> hasError ) {
        short versionCode = 0;
        short versionMinorCode = 0;
        
        // Check to see if the minimum version number is later than the version of the app
        VarParameter versionRef = new VarParameter<>(Short.valueOf((short) versionCode));
        VarParameter minorRef = new VarParameter<>(Short.valueOf((short) versionMinorCode));
        VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        lanroRo.__Global.GetVersionCode( versionRef, minorRef, errorRef );
        versionCode = (Short) versionRef.Value;
        ((Short) minorRef.Value).shortValue();
        hasError.Value = ((Boolean) errorRef.Value).booleanValue();
        if ( !hasError.Value.booleanValue() ) {
            // When the file needs a later version than the application reports, the user sees
            // error 7500/12, which names the file.
            hasError.Value = minimumVersion > versionCode;
        
            if ( hasError.Value.booleanValue() ) {
                String sTemp = zalviVan.__Global.GetFileName( fTheSyntaxFile );
                p060Access.__Global.ShowError( (short) 7500, (short) 12, sTemp );
            }
        }
    }

    /**
     * Reads one record per book group, then turns each group's starting book into a value in
     * fBkOffsets, using the verse table of inVersion.
     */
    void LoadBookOffsets( TFile aSyntaxFile, TVersion inVersion, @ValueTypeParameter VarParameter<Boolean> hasError ) {
        SyntaxBookGroup syntaxBookGroup = null;
        short numVerses = 0;

        SyntaxBookGroup[] bkGroups = new SyntaxBookGroup[100];
        int iSize = __Global.sizeOfSyntaxBookGroup();
        int fNumSyntaxBookGroups = this.fNumSyntaxBookGroups;
        // A count outside 0 to 100 would overrun the fixed arrays, so it is rejected before
        // anything is read.
        if ( fNumSyntaxBookGroups < 0 || fNumSyntaxBookGroups > bkGroups.length || fNumSyntaxBookGroups > fBkOffsets.length ) {
            hasError.Value = true;
            return;
        }
        VarParameter readErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        short[] myArrayOfInt = aSyntaxFile.PosReadFileArrayOfInt( -1, fNumSyntaxBookGroups, true, readErrorRef );
        hasError.Value = ((Boolean) readErrorRef.Value).booleanValue();
        int nnn = this.fNumSyntaxBookGroups - 1;
        int hhh = 0;
        // Each group takes iSize entries and only its first two are used, so the last group needs
        // index nnn * iSize + 1. Example: 3 groups of size 2 need index 5, so the array must hold
        // at least 6 values.
        if ( fNumSyntaxBookGroups > 0 && ( myArrayOfInt == null || (long) nnn * iSize + 1 >= myArrayOfInt.length ) ) {
            hasError.Value = true;
            return;
        }
        // for hhh=0 to nnn do
        if ( hhh <= nnn ) {
            do {
                // Runs even after a failed read, as long as the data is large enough; the result
                // is kept only when the check below passes.
                bkGroups[hhh] = new SyntaxBookGroup((short) myArrayOfInt[hhh * iSize], (short) myArrayOfInt[hhh * iSize + 1]);
            } while ( ++hhh != nnn + 1 );
        }
        if ( !hasError.Value.booleanValue() ) {
            // A count of zero gives an array of 100 nulls, and the loop below is skipped.
            fSyntaxBookGroups = bkGroups;
            
            // sum holds the verse total of all books in earlier groups; it is subtracted from each
            // later group's offset.
            int sum = 0;
            int nnn1 = this.fNumSyntaxBookGroups;
            int hhh1 = 1;
            // for hhh1=1 to nnn1 do
            if ( hhh1 <= nnn1 ) {
                do {
                    // get last indicated book chap verse max to use as offset to next
                    syntaxBookGroup = bkGroups[hhh1 - 1];
                    // A group that starts at book 0 or below gets offset 0, and its books are
                    // still added to sum.
                    if ( syntaxBookGroup.bookOffset <= 0 ) {
                        this.fBkOffsets[hhh1 - 1] = 0;
                    } else {
                        // Example: a first group covering books 1 and 2, with 10 and 20 verses,
                        // gives offset 0 and sum 30; a second group starting at book 5 then gets
                        // fBkVss entry 4 plus 32767 minus 30.
                        fBkOffsets[hhh1 - 1] = inVersion.fVsTable.fBkVss.IntAtIndex( syntaxBookGroup.bookOffset - 1 );
                        fBkOffsets[hhh1 - 1] = fBkOffsets[hhh1 - 1] + 32767 - sum;
                    }
    
                    // The books counted are bookOffset + 1 through bookOffset + numBooks, so a
                    // group with numBooks 0 adds nothing.
                    int nnn2 = syntaxBookGroup.bookOffset + syntaxBookGroup.numBooks;
                    int hhh2 = syntaxBookGroup.bookOffset + 1;
                    // for hhh2=syntaxBookGroup.bookOffset+1 to nnn2 do
                    if ( hhh2 <= nnn2 ) {
                        do {
                            TVsTable fVsTable = inVersion.fVsTable;
                            VarParameter versesRef = new VarParameter<>(Short.valueOf((short) numVerses));
                            fVsTable.NumVersesInBook( (short) hhh2, versesRef );
                            numVerses = (Short) versesRef.Value;
                            sum = sum + numVerses;
                        } while ( ++hhh2 != nnn2 + 1 );
                    }
                } while ( ++hhh1 != nnn1 + 1 );
            }
        }
    }

    void GetCopyrightInfo( TFile aSyntaxFile, @ValueTypeParameter VarParameter<Boolean> hasError ) {
        VarParameter sizeRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        int copyrightSize = zalviVan.__Global.ReadLongInt( aSyntaxFile, sizeRef );
        hasError.Value = ((Boolean) sizeRef.Value).booleanValue();
        // A negative length stops the load; a length of zero gives an empty array and is accepted.
        if ( copyrightSize < 0 ) {
            hasError.Value = true;
            return;
        }
        fCopyrightLen = copyrightSize;
        TCharArray copyright = fCopyright = new TCharArray(copyrightSize);
        VarParameter fillErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        zalviVan.__Global.FillCharArrayFromFile( aSyntaxFile, copyright, -1, 0, copyrightSize, fillErrorRef );
        hasError.Value = ((Boolean) fillErrorRef.Value).booleanValue();
    }
    
    @Override
    public void Free() {
        if ( fCopyright != null) {
            fCopyright.Clear();
            fCopyright = null;
        }
                
        if ( fTheSyntaxFile != null) {
            fTheSyntaxFile.Free();
        }
            
        super.Free();
    }
    
    @Override
    public TObject.MetaClass GetMetaClass() {
        return TProtoSyntax.MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        public static final TProtoSyntax.MetaClass Instance = new TProtoSyntax.MetaClass();
        
        protected MetaClass() {}
        
        @Override
        public Class ActualType() {
            return TProtoSyntax.class;
        }

        /**
         * Works on a copy of the caller's flag and writes it back, so any error from the
         * constructor reaches hasError even though the object is still returned.
         */
        public Object new_( TFile file, TVersion version, @ValueTypeParameter VarParameter<Boolean> hasError ) {
            VarParameter errorCopy;
            TProtoSyntax syntax = new TProtoSyntax( file, version, errorCopy = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue())) );
            hasError.Value = ((Boolean) errorCopy.Value).booleanValue();
            return syntax;
        }
    }
}
