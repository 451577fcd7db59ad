package aldaLia;

import DalveNix.AlertHandler;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.braveria.lsb.AccordanceApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import zenroVio.AcArrayList;
import zenroVio.OTPoint;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;
import p001Global.ControlItemInfoRec;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import lanroRo.TRender;
import lanroRo.TStrArray;

import zalviVan.TFile;

import torteRix.TAccordPic;

import torreVo.TAccordHybrid;
import torreVo.TControl;
import torreVo.TDocument;
import torreVo.TWindow;

public class __Global {
    static TAudioFocusListener gAudioFocusListener;
    static AudioFocusRequest gAudioFocusRequest;
    public static long gDebugStartTime;
    public static long gDebugStopTime;
    public static long gDebugTimeDiff;
    public static boolean gDontConvertFromMacRoman;
    public static boolean gIsDoingKeyNumLexemeSearch;
    public static short gKeyNumLexemeSearchLang;
    public static TTargetApplication gTheProgram;
    public static final double kUserNodeTriangleDarkening = 1.13;
    public static final int kUserNoteColorBlue = 10023;
    public static final int kUserNoteColorGreen = 4369;
    public static final int kUserNoteColorRed = 54741;
    public static final double kUserNoteDotDarkening = 1.2;
    public static final double kUserNoteDropShadowAlpha = 0.5;
    public static final double kUserNoteDropShadowBlur = 1.0;
    public static final int kUserNoteEdgeColorBlue = 17990;
    public static final int kUserNoteEdgeColorGreen = 17990;
    public static final int kUserNoteEdgeColorRed = 40092;
    public static final int kUserNoteMarkBottom = 8;
    public static final int kUserNoteMarkHeight = 11;
    public static final int kUserNoteMarkMid = 2;
    public static final int kUserNoteMarkVOffset = -3;
    public static final int kUserNoteMarkWidth = 5;
    public static final int kVisibilityImmersive = 5894;
    public static final int kVisibilityNonImmersive = 1792;
    public static final int kVisibilityNonImmersiveMinApi23 = 10000;

    // Shows the alert over the window of aParentDoc and passes the response back to the document.
    public static void OTShowSheetUnicodeAlert(int inAlertType, short strListID, short mainIdx, short explanationIdx,
            short defaultTextID, short cancelTextID, short otherTextID, String insertString1, String insertString2,
            String insertUString1, String insertUString2, TDocument aParentDoc) {
        short nResponse;
        boolean isSavingOrPrinting;
        if (! Remobjects.Elements.System.__Global.op_Equality(insertUString1, "")) {
            nResponse = lanroRo.__Global.OTShowStandardUAlertWithParent(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertUString1, insertUString2, aParentDoc.fInWindow.fTheWindow, null);
        }
        else {
            nResponse = lanroRo.__Global.OTShowStandardAlertWithParent(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, aParentDoc.fInWindow.fTheWindow, null);
        }

        isSavingOrPrinting = (strListID == 161 && (mainIdx == 3 || mainIdx == 5));
        if (isSavingOrPrinting) {
            TAccordHybrid hybrid = (TAccordHybrid) ((aParentDoc.fSuperAccordModel instanceof TAccordHybrid) ? aParentDoc.fSuperAccordModel : null);
            hybrid.RespondToModalSheetDialog((short)strListID, (short)mainIdx, (short)nResponse, aParentDoc, null);
        }
        else {
            aParentDoc.RespondToModalSheetDialog((short)strListID, (short)mainIdx, (short)nResponse, aParentDoc, null);
        }
    }

    public static void OTShowSheetAlert(int inAlertType, short strListID, short mainIdx, short explanationIdx,
            short defaultTextID, short cancelTextID, short otherTextID, String insertString1, String insertString2,
            TDocument aParentDoc) {
        aldaLia.__Global.OTShowSheetUnicodeAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, "", "", aParentDoc);
    }

    // Shows the alert as a sheet over aParentDoc when possible, otherwise as a standard alert,
    //  and returns the item hit (-1 for a sheet).
    public static short ShowUnicodeAlert(short inAlertType, short strListID, short mainIdx, short explanationIdx,
            short defaultTextID, short cancelTextID, short otherTextID, String insertString1, String insertString2,
            String insertUString1, String insertUString2, TDocument aParentDoc) {
        boolean doSheet;
        TWindow aWindow;
        short outItemHit;

        doSheet = (aParentDoc != null);
        doSheet = doSheet && !lanroRo.__Global.AccordWindowIsAlertSheet(aParentDoc.fInWindow);
        doSheet = doSheet && aParentDoc.DocumentIsVisible();

        aWindow = null;
        if (false && aWindow.fIsModal) {
            aWindow.fWindowRender.ClearCGContext();
        }

        if (doSheet) {
            outItemHit = -1;
            if (! Remobjects.Elements.System.__Global.op_Equality(insertUString1, "")) {
                OTShowSheetUnicodeAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, insertUString1, insertUString2, aParentDoc);
            }
            else {
                OTShowSheetAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, aParentDoc);
            }

        }
        else {
            if (! Remobjects.Elements.System.__Global.op_Equality(insertUString1, "")) {
                outItemHit = lanroRo.__Global.OTShowStandardUAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertUString1, insertUString2, null);
            }
            else {
                outItemHit = lanroRo.__Global.OTShowStandardAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, null);
            }
            if (aParentDoc != null) {
                boolean isSavingOrPrinting;
                isSavingOrPrinting = (strListID == 161 && (mainIdx == 3 || mainIdx == 5));
                if (isSavingOrPrinting) {
                    TAccordHybrid hybrid = (TAccordHybrid) ((aParentDoc.fSuperAccordModel instanceof TAccordHybrid) ? aParentDoc.fSuperAccordModel : null);
                    hybrid.RespondToModalSheetDialog((short)strListID, (short)mainIdx, (short)outItemHit, aParentDoc, null);
                }
                else {
                    aParentDoc.RespondToModalSheetDialog((short)strListID, (short)mainIdx, (short)outItemHit, aParentDoc, null);
                }
            }
        }
        return outItemHit;
    }

    // Always shows the Android alert; aParentDoc is not used.
    public static short ShowAlert(short inAlertType, short strListID, short mainIdx, short explanationIdx,
            short defaultTextID, short cancelTextID, short otherTextID, String insertString1, String insertString2,
            TDocument aParentDoc) {
        return AlertHandler.ShowAndroidAlert(inAlertType, (short)strListID, (short)mainIdx, (short)explanationIdx, (short)defaultTextID, (short)cancelTextID, (short)otherTextID, insertString1, insertString2, null);
    }

    public static void GetClassicResourceFile(String locale, String fileName, VarParameter<TFile> resourceFile)
    {
        short eCode = 0;
        TFile theResourceFolder = null;
        resourceFile.Value = null;
        boolean hasError = false;
        String folderName = "Resources";

        if ((eCode != 0 && eCode != -43) && zalviVan.__Global.GetFileHasWrPermissions(theResourceFolder)) {
            lanroRo.__Global.ShowIOError(eCode, jalreTor.__Global.StrToUStr(folderName));
        }
        if (! Remobjects.Elements.System.__Global.op_Equality(locale, "")) {
            fileName = zenroVio.__Global.CONCAT(new String[]{locale, ".lproj\\", fileName});
        }
        if (! hasError) {
            boolean createOK = false;
            VarParameter<Short> __ref_CreateFileInFolderAndOpenOK_eCode = new VarParameter<>(eCode);
            VarParameter<TFile> __ref_CreateFileInFolderAndOpenOK_resourceFile = new VarParameter<>(resourceFile.Value);
            createOK = p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, theResourceFolder, __ref_CreateFileInFolderAndOpenOK_eCode, __ref_CreateFileInFolderAndOpenOK_resourceFile);
            eCode = __ref_CreateFileInFolderAndOpenOK_eCode.Value;
            resourceFile.Value = __ref_CreateFileInFolderAndOpenOK_resourceFile.Value;
            hasError = ! createOK;
            if (! hasError) {
                hasError = eCode != 0;
            }
        }

        VarParameter<TFile> __ref_DoDisposeTFile_theResourceFolder = new VarParameter<>(theResourceFolder);
        zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_theResourceFolder);
        theResourceFolder = __ref_DoDisposeTFile_theResourceFolder.Value;

        if (hasError && resourceFile.Value != null) {
            VarParameter<TFile> __ref_DoDisposeTFile_resourceFile = new VarParameter<>(resourceFile.Value);
            zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_resourceFile);
            resourceFile.Value = __ref_DoDisposeTFile_resourceFile.Value;
        }
    }

    // Reads the key/value pairs of a simple plist into theDict (nil if none were found).
    static void GetTDictionaryFromSimplePListXML(Document inXML, VarParameter<TDictionary> theDict) {
        theDict.Value = null;
        if (inXML == null) {
            return;
        }
        Node theContent = inXML.getDocumentElement().getFirstChild();
        if (theContent == null) {
            return;
        }
        LoopThroughChildren(theContent, theDict);
        while (theContent != null && theDict.Value == null) {
            theContent = theContent.getNextSibling();
            if (theContent != null) {
                LoopThroughChildren(theContent, theDict);
            }
        }
    }

    static void MySetDictString(VarParameter<TDictionary> theDict, String keyStr, String valStr) {
        if (theDict.Value == null) {
            theDict.Value = new TDictionary();
        }
        lanroRo.__Global.SetDictionaryString(theDict.Value, keyStr, valStr);
    }

    static void MySetDictNum(VarParameter<TDictionary> theDict, String keyStr, int valNum) {
        if (theDict.Value == null) {
            theDict.Value = new TDictionary();
        }
        lanroRo.__Global.SetDictionaryNumber(theDict.Value, keyStr, valNum);
    }

    static void MySetDictStrArray(VarParameter<TDictionary> theDict, String keyStr, TStrArray valArray) {
        if (theDict.Value == null) {
            theDict.Value = new TDictionary();
        }
        lanroRo.__Global.SetDictionaryStrArray(theDict.Value, keyStr, valArray);
    }

    // Each "key" node names the value node that follows it (string, integer or array of strings).
    static void LoopThroughChildren(Node inParent, VarParameter<TDictionary> theDict) {
        int valNum = 0;
        String keyStr = "";
        for (Node aChild = inParent.getFirstChild(); aChild != null; aChild = aChild.getNextSibling()) {
            String childStr = aChild.getNodeName();
            String theVal = "";
            if (aChild.getFirstChild() != null) {
                theVal = jalreTor.__Global.UStrToStr(aChild.getFirstChild().getNodeValue());
            }
            if (! Remobjects.Elements.System.__Global.op_Equality(theVal, "") || Remobjects.Elements.System.__Global.op_Equality(childStr, "array")) {
                if (Remobjects.Elements.System.__Global.op_Equality(childStr, "key")) {
                    keyStr = theVal;
                }
                else if (! Remobjects.Elements.System.__Global.op_Equality(keyStr, "")) {
                    if (Remobjects.Elements.System.__Global.op_Equality(childStr, "string")) {
                        MySetDictString(theDict, keyStr, theVal);
                        keyStr = "";
                    }
                    else if (Remobjects.Elements.System.__Global.op_Equality(childStr, "integer")) {
                        VarParameter<Integer> __ref_OTStringToNum_valNum = new VarParameter<>(valNum);
                        lanroRo.__Global.OTStringToNum(theVal, __ref_OTStringToNum_valNum);
                        valNum = __ref_OTStringToNum_valNum.Value;
                        MySetDictNum(theDict, keyStr, valNum);
                        keyStr = "";
                    }
                    else if (Remobjects.Elements.System.__Global.op_Equality(childStr, "array") && aChild.hasChildNodes()) {
                        NodeList childNodes = aChild.getChildNodes();
                        short count = (short) childNodes.getLength();
                        TStrArray aStrArray = new TStrArray(count);
                        for (int iStr = 1; iStr <= count; iStr++) {
                            if (childNodes.item(iStr - 1).getNodeType() != Node.ELEMENT_NODE) {
                                continue;
                            }
                            Node theContents = childNodes.item(iStr - 1).getFirstChild();
                            String aString;
                            if (theContents != null) {
                                aString = theContents.getNodeValue();
                            }
                            else {
                                aString = "";
                            }
                            aStrArray.AddString(aString);
                        }
                        MySetDictStrArray(theDict, keyStr, aStrArray);
                        keyStr = "";
                    }
                }
            }
        }
    }

    // Loads the plist info of every module in the modules folder, and collects the Latin texts.
    public static void CopyAllModuleExtraInfo() {
        String basePath = null;
        String sName = null;
        String sLanguage = null;
        TStrArray theLatinTexts = null;
        Document theXML = null;
        TDictionary theDict = null;
        boolean hasError = false;
        if (torreVo.__Global.gModExtraInfo == null) {
            TObjectArray theExtraInfo = new TObjectArray();
            TFile modulesFolder = null;
            String aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
            String abbrKey = lanroRo.__Global.GetResourceString((short)11000, (short)1);
            String languageKey = lanroRo.__Global.GetResourceString((short)11000, (short)14);
            VarParameter<TFile> __ref_GetFolderInAccordanceFolder_modulesFolder = new VarParameter<>(modulesFolder);
            VarParameter<Boolean> __ref_GetFolderInAccordanceFolder_hasError = new VarParameter<>(hasError);
            p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, __ref_GetFolderInAccordanceFolder_modulesFolder, __ref_GetFolderInAccordanceFolder_hasError);
            modulesFolder = __ref_GetFolderInAccordanceFolder_modulesFolder.Value;
            hasError = __ref_GetFolderInAccordanceFolder_hasError.Value;
            if (! hasError) {
                VarParameter<String> __ref_GetTFilePathNameOK_basePath = new VarParameter<>(basePath);
                boolean pathOK = zalviVan.__Global.GetTFilePathNameOK(modulesFolder, __ref_GetTFilePathNameOK_basePath, false);
                basePath = __ref_GetTFilePathNameOK_basePath.Value;
                hasError = ! pathOK;
            }
            if (! hasError) {
                AcArrayList<String> filesArray = new AcArrayList<>();
                zalviVan.__Global.AddFilesInFolderToArrayFindFileType(modulesFolder, (short)23, ".plist", 0, filesArray, false);
                theLatinTexts = new TStrArray();
                for (int iIndex = 1, size = filesArray.size(); iIndex <= size; iIndex++) {
                    String pathName = lanroRo.__Global.ConvertMacRomanCodingToISOLatin(zenroVio.__Global.CONCAT(new String[]{basePath, filesArray.get(iIndex - 1)}));
                    // Skip the "._" resource fork files
                    if (! pathName.contains("._")) {
                        VarParameter<Document> __ref_ReadModuleXMLFile_theXML = new VarParameter<>(theXML);
                        ReadModuleXMLFile(__ref_ReadModuleXMLFile_theXML, pathName);
                        theXML = __ref_ReadModuleXMLFile_theXML.Value;
                        VarParameter<TDictionary> __ref_GetTDictionaryFromSimplePListXML_theDict = new VarParameter<>(theDict);
                        GetTDictionaryFromSimplePListXML(theXML, __ref_GetTDictionaryFromSimplePListXML_theDict);
                        theDict = __ref_GetTDictionaryFromSimplePListXML_theDict.Value;
                        if (theDict != null) {
                            theExtraInfo.AddObject(theDict);
                        }
                        if (theXML != null) {
                            theXML = null;
                        }
                        if (theDict != null) {
                            VarParameter<String> __ref_GetDictionaryStringOK_sName = new VarParameter<>(sName);
                            boolean nameOK = lanroRo.__Global.GetDictionaryStringOK(theDict, abbrKey, __ref_GetDictionaryStringOK_sName);
                            sName = __ref_GetDictionaryStringOK_sName.Value;
                            if (nameOK) {
                                VarParameter<String> __ref_GetDictionaryStringOK_sLanguage = new VarParameter<>(sLanguage);
                                boolean languageOK = lanroRo.__Global.GetDictionaryStringOK(theDict, languageKey, __ref_GetDictionaryStringOK_sLanguage);
                                sLanguage = __ref_GetDictionaryStringOK_sLanguage.Value;
                                if (languageOK && Remobjects.Elements.System.__Global.op_Equality(sLanguage, "la")) {
                                    theLatinTexts.AddString(sName);
                                }
                            }
                        }
                    }
                }
                filesArray.clear();
            }
            torreVo.__Global.gModExtraInfo = theExtraInfo;
            torreVo.__Global.gModExtraInfoLatin = theLatinTexts;
        }
    }

    static void ReadModuleXMLFile(VarParameter<Document> theXML, String pathName) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DisableExternalEntities(factory);
            DocumentBuilder dBuilder = factory.newDocumentBuilder();
            try {
                theXML.Value = dBuilder.parse(new File(pathName));
                theXML.Value.getDocumentElement().normalize();
            } catch (Exception e) {
                AndroidLogger_2.Log(4, "accord-xml", Remobjects.Elements.System.__Global.op_Addition("Error parsing file: ", e.getMessage()));
                theXML.Value = null;
            }
        } catch (Throwable e) {
            throw Rethrow(e);
        }
    }

    // Turns off external entities and external DTD loading where the parser supports it.
    static void DisableExternalEntities(DocumentBuilderFactory factory) {
        String[] features = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (Exception e) {}
        }
    }

    // Maps each module name to the path of its biblio file in the modules folder.
    public static void CopyAllModuleExtraBiblioInfo() {
        boolean hasError = false;
        if (torreVo.__Global.gExtraBiblioInfo == null) {
            TFile modulesFolder = null;
            String aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
            VarParameter<TFile> __ref_GetFolderInAccordanceFolder_modulesFolder = new VarParameter<>(modulesFolder);
            VarParameter<Boolean> __ref_GetFolderInAccordanceFolder_hasError = new VarParameter<>(hasError);
            p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, __ref_GetFolderInAccordanceFolder_modulesFolder, __ref_GetFolderInAccordanceFolder_hasError);
            modulesFolder = __ref_GetFolderInAccordanceFolder_modulesFolder.Value;
            hasError = __ref_GetFolderInAccordanceFolder_hasError.Value;
            String aBiblioString = lanroRo.__Global.GetResourceStringU((short)402, (short)1);
            AcArrayList<String> filesArray = new AcArrayList<>();
            zalviVan.__Global.AddFilesInFolderToArrayFindFileType(modulesFolder, (short)24, aBiblioString, 0, filesArray, false);
            TDictionary theExtraBiblioInfo = new TDictionary();
            for (int index = 1, size = filesArray.size(); index <= size; index++) {
                String docName = new String(filesArray.get(index - 1));
                // Strip the biblio suffix and the character before it
                VarParameter<String> __ref_DELETE_docName = new VarParameter<>(docName);
                zenroVio.__Global.DELETE(__ref_DELETE_docName, docName.length() - aBiblioString.length(), aBiblioString.length() + 1);
                docName = __ref_DELETE_docName.Value;
                int aPos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, docName);
                if (aPos > 0) {
                    __ref_DELETE_docName = new VarParameter<>(docName);
                    zenroVio.__Global.DELETE(__ref_DELETE_docName, 1, aPos);
                    docName = __ref_DELETE_docName.Value;
                }
                if (sybeVik.__Global.FileNameIsAccordPackageType(docName)) {
                    docName = p030Settings.__Global.GetModuleInPackageName(docName);
                }
                lanroRo.__Global.SetDictionaryString(theExtraBiblioInfo, docName, filesArray.get(index - 1));
            }
            filesArray.clear();
            torreVo.__Global.gExtraBiblioInfo = theExtraBiblioInfo;
        }
    }

    public static void CopyAllModuleExtraBookCovers(boolean forceReload) {
        boolean hasError = false;
        if (torreVo.__Global.gExtraBookCovers == null || forceReload) {
            TFile modulesFolder = null;
            String aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
            VarParameter<TFile> __ref_GetFolderInAccordanceFolder_modulesFolder = new VarParameter<>(modulesFolder);
            VarParameter<Boolean> __ref_GetFolderInAccordanceFolder_hasError = new VarParameter<>(hasError);
            p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, __ref_GetFolderInAccordanceFolder_modulesFolder, __ref_GetFolderInAccordanceFolder_hasError);
            modulesFolder = __ref_GetFolderInAccordanceFolder_modulesFolder.Value;
            hasError = __ref_GetFolderInAccordanceFolder_hasError.Value;
            String aBookCoverString = lanroRo.__Global.GetResourceString((short)10400, (short)28);
            torreVo.__Global.gExtraBookCovers = new AcArrayList<>();
            zalviVan.__Global.AddFilesInFolderToArrayFindFileType(modulesFolder, (short)24, aBookCoverString, 0, torreVo.__Global.gExtraBookCovers, false);
            VarParameter<TFile> __ref_DoDisposeTFile_modulesFolder = new VarParameter<>(modulesFolder);
            zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_modulesFolder);
            modulesFolder = __ref_DoDisposeTFile_modulesFolder.Value;
        }
    }

    public static void FreeExtraInfo() {
        try {
            if (torreVo.__Global.gModExtraInfo != null) {
                for (int iIndex = 1, count = torreVo.__Global.gModExtraInfo.NumObjects(); iIndex <= count; iIndex++) {
                    TObject anObject = torreVo.__Global.gModExtraInfo.ObjectAtIndex(iIndex);
                    TDictionary theDict = (TDictionary) ((anObject instanceof TDictionary) ? anObject : null);
                    theDict.FreeTObjectValues();
                    theDict.Free();
                }
                torreVo.__Global.gModExtraInfo.Free();
            }
            torreVo.__Global.gModExtraInfo = null;
            if (torreVo.__Global.gExtraBiblioInfo != null) {
                torreVo.__Global.gExtraBiblioInfo.Free();
            }
            torreVo.__Global.gExtraBiblioInfo = null;
        } catch (Throwable e) {
            zenroVio.__Global.LogException("FreeExtraInfo", "gModExtraInfo", "gExtraBiblioInfo", 0);
        }
    }

    // anchorType 1 keeps the center, 2 the left edge and 3 the right edge of the control.
    public static void ForceReSizeButtonForLocalization(TAccordView theAccordView, int theItem, int anchorType) {
        Rect aRect;
        short centerH;
        aRect = new Rect();
        aRect = torreVo.__Global.GetViewControlRect(theAccordView, theItem);
        aRect = (aRect!=null)?((Rect)aRect.clone()):aRect;
        centerH = 0;
        switch(anchorType) {
            case 1:
                centerH = (short)((aRect.getLeft() + aRect.getRight())/2);
                aRect.setLeft(centerH - 15);
                aRect.setRight(centerH + 15);
                break;
            case 2:
                aRect.setRight(aRect.getLeft() + 30);
                break;
            case 3:
                aRect.setLeft(aRect.getRight() - 30);
                break;
        }
        torreVo.__Global.SizeViewControl(theAccordView, theItem, (aRect!=null)?((Rect)aRect.clone()):aRect);

        torreVo.__Global.ReSizeControlForLocalizationIfNeeded(theAccordView, theItem, anchorType);
    }

    public static int GetNextFocusRingItem(TAccordView theAccordView, TAccordWindow theAccordWindow, int firstItemNum, int numItems, boolean doAdvance) {
        TControl theControl;
        boolean doWrapAroundSearch;
        boolean found;
        int controlListIndex;
        int firstItemControlListIndex;
        int result = 0;
        theControl = null;
        doWrapAroundSearch = true;
        found = false;
        result = firstItemNum;

        try {
            controlListIndex = 0;
            firstItemControlListIndex = 0;
            while (controlListIndex < torreVo.__Global.GetNumSubViews(theAccordView) && !found) {
                controlListIndex++;
                theControl = torreVo.__Global.GetAccordSubControl(theAccordView, controlListIndex);
                if (theControl.GetViewItemNumber() == firstItemNum) {
                    found = true;
                }
            }
            if (found) {
                firstItemControlListIndex = controlListIndex;
            }
            else {
                if (doAdvance)
                controlListIndex = 0;
                else controlListIndex = torreVo.__Global.GetNumSubViews(theAccordView) + 1;
                doWrapAroundSearch = false;
            }
            if (doAdvance) {
                found = false;
                while (controlListIndex < torreVo.__Global.GetNumSubViews(theAccordView) && !found) {
                    controlListIndex++;
                    theControl = torreVo.__Global.GetAccordSubControl(theAccordView, controlListIndex);

                    found = theControl.CanHaveKeyboardFocus();
                }
                if (doWrapAroundSearch && !found) {
    //Not found above, and can wrap around and search
                    controlListIndex = 0;
                    while (controlListIndex < firstItemControlListIndex && !found) {
                        controlListIndex++;
                        theControl = torreVo.__Global.GetAccordSubControl(theAccordView, controlListIndex);

                        found = theControl.CanHaveKeyboardFocus();
                    }
                }
            }
            else {
    //Doing focusRingBackTab
                found = false;
                while (controlListIndex > 1 && !found) {
                    controlListIndex--;
                    theControl = torreVo.__Global.GetAccordSubControl(theAccordView, controlListIndex);
                    found = theControl.CanHaveKeyboardFocus();
                }
                if (doWrapAroundSearch && !found) {
    //Not found above, and can wrap around and search
                    controlListIndex = torreVo.__Global.GetNumSubViews(theAccordView) + 1;
                    while (controlListIndex > firstItemControlListIndex && !found) {
                        controlListIndex--;
                        theControl = torreVo.__Global.GetAccordSubControl(theAccordView, controlListIndex);

                        found = theControl.CanHaveKeyboardFocus();
                    }
                }
            }
            if (found)
            result = theControl.GetViewItemNumber();
            return result;
        }
        catch (Throwable e) {
            zenroVio.__Global.LogException("GetNextFocusRingItem", "firstItemNum", "numItems", numItems);
        }
        return result;

    }

    public static void SimulateControlClickAction(Object inControl, int part) {
        AccordEvent accEvent = new AccordEvent();
        TControl theControl = null;
        if (false && part > 0 && theControl.CanDoControlAction())
        {
                VarParameter<AccordEvent> __ref_InitAccEventRecGetKeyModifierInfo_accEvent = new VarParameter<>(accEvent);
                torreVo.__Global.InitAccEventRecGetKeyModifierInfo(__ref_InitAccEventRecGetKeyModifierInfo_accEvent);
                accEvent = __ref_InitAccEventRecGetKeyModifierInfo_accEvent.Value;
                torreVo.__Global.UpdateModelAfterViewAction(theControl, (accEvent!=null)?((AccordEvent)accEvent.clone()):accEvent);
        }
    }

    public static void SetSimulateClickControlAction(TAccordView theControl) {

        if (theControl.fViewRef != null && theControl.fFromWindow != null)
        {
            obveMex.__Global.SendMessage(theControl.fViewRef, 245, 0, 0L);
        }
    }

    public static int MyControlUserPaneKeyDownProc(Object control, int keyCode, int charCode, int modifiers) { return 1; }
    public static int MyControlUserPaneFocusProc(Object control, int action) { return 1; }

    public static void MyControlUserPaneDrawProc(Object control, int part) {}

    public static int MyControlUserPaneHitTestProc(Object control, Point ptWhere) {
        return 1;
    }

    public static void LocalizeControlText(TControl aControl, short tableType) {
        // Localizes the title of an individual control.
        String controlText;
        if (aControl != null) {
            controlText = aControl.GetControlItemText();
            VarParameter<String> __ref_CopyLocalizedTextFromTable_controlText = new VarParameter<>(controlText);
            lanroRo.__Global.CopyLocalizedTextFromTable(controlText, (short)tableType, __ref_CopyLocalizedTextFromTable_controlText);
            controlText = __ref_CopyLocalizedTextFromTable_controlText.Value;
            aControl.SetTheControlByName(controlText);
        }
    }

    /// Merges the insert strings into the "%@" places of the control's title
    ///  ("^0" is turned into "%@" first) and sets the result as the control text.
    public static void MergeControlItemText(TControl aControl, String insertString1, String insertString2) {
        String sItem = jalreTor.__Global.UStrToStr(aControl.fTitle);
        VarParameter<String> __ref_MergeString_sItem = new VarParameter<>(sItem);
        lanroRo.__Global.MergeString("^0", "%@", __ref_MergeString_sItem);
        sItem = __ref_MergeString_sItem.Value;
        __ref_MergeString_sItem = new VarParameter<>(sItem);
        lanroRo.__Global.MergeString("%@", insertString1, __ref_MergeString_sItem);
        sItem = __ref_MergeString_sItem.Value;
        if (! Remobjects.Elements.System.__Global.op_Equality(insertString2, "")) {
            __ref_MergeString_sItem = new VarParameter<>(sItem);
            lanroRo.__Global.MergeString("%@", insertString2, __ref_MergeString_sItem);
            sItem = __ref_MergeString_sItem.Value;
        }

        sItem = zenroVio.__Global.CONCAT(new String[]{sItem, "\u0000"});
        aControl.SetControlItemText(sItem);

    }

    /// Sets the control's title to the given string resource, with the insert strings
    ///  merged into its "%@" places ("^0" is turned into "%@" first).
    public static void MergeControlTextByStringResource(TControl aControl, int tableType, int strListID, int iIndex, String insertString1, String insertString2) {
        String s;
        s = lanroRo.__Global.GetResourceString((short)strListID, (short)iIndex);
        VarParameter<String> __ref_MergeString_s = new VarParameter<>(s);
        lanroRo.__Global.MergeString("^0", "%@", __ref_MergeString_s);
        s = __ref_MergeString_s.Value;
        __ref_MergeString_s = new VarParameter<>(s);
        lanroRo.__Global.MergeString("%@", insertString1, __ref_MergeString_s);
        s = __ref_MergeString_s.Value;
        if (! Remobjects.Elements.System.__Global.op_Equality(insertString2, "")) {
            __ref_MergeString_s = new VarParameter<>(s);
            lanroRo.__Global.MergeString("%@", insertString2, __ref_MergeString_s);
            s = __ref_MergeString_s.Value;
        }

        s = zenroVio.__Global.CONCAT(new String[]{s, "\u0000"});
        lanroRo.__Global.SetAccordViewTitle(aControl, s);

    }

    public static void SetTheControlByStringResourceTableType(TControl aControl, int strListID, int iIndex, int tableType) {

        aldaLia.__Global.MergeControlTextByStringResource(aControl, (int)tableType, (int)strListID,(int)iIndex,"", "");
    }

    public static void GetControlContentBounds(TControl aControl, short themeButtonKind, short themeButtonDrawValue, @ValueTypeParameter VarParameter<Rect> contentBounds) {
        Rect boundsRect;
        boundsRect = new Rect();
        VarParameter<Rect> __ref_SetRect_boundsRect = new VarParameter<>(boundsRect);
        obveMex.__Global.SetRect(__ref_SetRect_boundsRect, (short)0, (short)0, (short)0, (short)0);
        boundsRect = __ref_SetRect_boundsRect.Value;
        if (aControl.fViewRef != null) {
            obveMex.__Global.GetWindowRect(aControl.fViewRef, (boundsRect!=null)?((Rect)boundsRect.clone()):boundsRect);
        }

        boundsRect = lanroRo.__Global.WinRectToRect((boundsRect!=null)?((Rect)boundsRect.clone()):boundsRect);
        contentBounds.Value = (boundsRect!=null)?((Rect)boundsRect.clone()):boundsRect;

    }

    // Replaces the control's first icon picture with the icon resource named theIconIndex + 10000.
    public static void SetViewControlIcon(TAccordView theAccordView, int theItem, short theIconIndex, boolean forceCICN) {
        TControl theControl;
        theControl = null;
        VarParameter<TControl> __ref_GetAccordSubControlByItemNumber_theControl = new VarParameter<>(theControl);
        torreVo.__Global.GetAccordSubControlByItemNumber(theAccordView, theItem, __ref_GetAccordSubControlByItemNumber_theControl);
        theControl = __ref_GetAccordSubControlByItemNumber_theControl.Value;
        if (theControl != null) {
            String aPicIdxString;
            Bitmap theIconRef = null;
            aPicIdxString = Short.toString((short)(theIconIndex + 10000));
            VarParameter<Bitmap> __ref_GetIconRefFromResourceName_theIconRef = new VarParameter<>(theIconRef);
            lanroRo.__Global.GetIconRefFromResourceName(aPicIdxString, true, __ref_GetIconRefFromResourceName_theIconRef);
            theIconRef = __ref_GetIconRefFromResourceName_theIconRef.Value;
            if (theIconRef != null) {
                if (theControl.fTheIconPictures[0] != null) {
                    theControl.fTheIconPictures[0].Free();
                }
                TAccordPic theIcon;
                theIcon = new TAccordPic();
                theIcon.fTheIcon = theIconRef;
                theIcon.fIsIcon = true;
                theControl.fTheIconPictures[0] = theIcon;
                lanroRo.__Global.MySetControlData(theControl.fViewRef, 0, 14, 0, theControl.fTheIconPictures[0].fTheIcon);
            }
        }
        torreVo.__Global.ForceViewControlRedraw(theAccordView, theItem);

    }

    public static void OTEmbedControl(TAccordView theAccordView, TAccordView inSuperView) {}

    /// If inWindow = nil, use the capturing window (or the first window when auto-scrolling).
    public static void ClearUpdateEvents(TAccordWindow inWindow) {
        Object aWnd;
        int hitCount;
        aWnd = null;
        hitCount = 0; //loop until we go through a whole pass without hitting one
        if (inWindow != null) {
            aWnd = inWindow.fTheWindow;
        }
        if (aWnd == null) {
            //  try the modal windows capture, or whatever was actively capturing.
            aWnd = obveMex.__Global.GetCapture();
            if (aWnd == null && p001Global.__Global.gIsAutoScroll) {
                aWnd = torreVo.__Global.gTheProtoProgram.fWindowList.GetFirstWindow().fTheWindow;
            }
        }
        if (aWnd != null) {

            while (true) {
                boolean hitMsg;
                hitMsg = false;
                if (hitMsg) {
                    hitCount++;
                }
                if (hitCount >= 16 || !hitMsg)
                break;
            }
        }
    }

    public static void DrawTargetNoteMark(TRender inRender, OTPoint atPt) {
        Rect noteRect;
        Point toPos;
        noteRect = new Rect();
        toPos = new Point();


        if (torreVo.__Global.gSingleNoteIcon == null) {
            torreVo.__Global.gSingleNoteIcon = torteRix.__Global.GetAccordPicFromRetinaPNGResource((short)11260, (short)22);
        }
        toPos = lanroRo.__Global.OTPointToPoint((atPt!=null)?((OTPoint)atPt.clone()):atPt);
        noteRect.setTop(toPos.v);
        noteRect.setBottom(noteRect.getTop() + 18);
        noteRect.setLeft(toPos.h);
        noteRect.setRight(noteRect.getLeft() + 12);

        inRender.UpdateCGContext(true);
        torreVo.__Global.gSingleNoteIcon.DrawInRect((noteRect!=null)?((Rect)noteRect.clone()):noteRect, inRender);
        inRender.UpdateCGContext(false);

    }

    public static void DrawTargetMultipleNoteMark(TRender inRender, OTPoint atPt) {
        Rect noteRect;
        Point toPos;
        noteRect = new Rect();
        toPos = new Point();


        if (torreVo.__Global.gMultiNoteIcon == null) {
            torreVo.__Global.gMultiNoteIcon = torteRix.__Global.GetAccordPicFromRetinaPNGResource((short)11261, (short)22);
        }
        toPos = lanroRo.__Global.OTPointToPoint((atPt!=null)?((OTPoint)atPt.clone()):atPt);
        noteRect.setTop(toPos.v);
        noteRect.setBottom(noteRect.getTop() + 20);
        noteRect.setLeft(toPos.h);
        noteRect.setRight(noteRect.getLeft() + 14);

        inRender.UpdateCGContext(true);
        torreVo.__Global.gMultiNoteIcon.DrawInRect((noteRect!=null)?((Rect)noteRect.clone()):noteRect, inRender);
        inRender.UpdateCGContext(false);

    }

    public static void DrawTargetBookMark(TRender inRender, OTPoint atPt) {
        Rect markRect;
        Point toPos;
        markRect = new Rect();
        toPos = new Point();


        if (torreVo.__Global.gBookmark == null) {
            torreVo.__Global.gBookmark = torteRix.__Global.GetAccordPicFromRetinaPNGResource((short)11250, (short)22);
        }
        toPos = lanroRo.__Global.OTPointToPoint((atPt!=null)?((OTPoint)atPt.clone()):atPt);
        AppContext_2.GetApplicationContext();
        markRect.setTop(toPos.v + lanroRo.__Global.DpToPx(-1));
        markRect.setBottom(markRect.getTop() + lanroRo.__Global.DpToPx(18));
        markRect.setLeft(toPos.h + lanroRo.__Global.DpToPx(-4));
        markRect.setRight(markRect.getLeft() + lanroRo.__Global.DpToPx(14));

        inRender.UpdateCGContext(true);
        torreVo.__Global.gBookmark.DrawInRect((markRect!=null)?((Rect)markRect.clone()):markRect, inRender);
        inRender.UpdateCGContext(false);

    }


    public static void DrawTargetEditNoteIcon(TRender inRender, OTPoint atPt, float alpha) {
        Rect markRect;
        Point toPos;
        markRect = new Rect();
        toPos = new Point();


        if (torreVo.__Global.gEditNoteIcon == null) {
            torreVo.__Global.gEditNoteIcon = torteRix.__Global.GetAccordPicFromRetinaPNGResource((short)11255, (short)22);
        }
        toPos = lanroRo.__Global.OTPointToPoint((atPt!=null)?((OTPoint)atPt.clone()):atPt);
        markRect.setTop(toPos.v);
        markRect.setBottom(markRect.getTop() + 18);
        markRect.setLeft(toPos.h);
        markRect.setRight(markRect.getLeft() + 14);

        inRender.UpdateCGContext(true);
        torreVo.__Global.gEditNoteIcon.fDrawAlpha = alpha;
        torreVo.__Global.gEditNoteIcon.DrawInRect((markRect!=null)?((Rect)markRect.clone()):markRect, inRender);
        inRender.UpdateCGContext(false);

    }

    public static void ShowOptDebugStrDate(String debuggerMsg, double aCFAbsoluteTime) {}


    public static void ShowOptDebugStrDictionary(String debuggerMsg, TDictionary itemDict) {}


    public static void RunOnMainThread(Runnable r) {
        AppExecutors.GetInstance().fMainThreadExecutor.execute(r);
    };


    public static void RunOnDiskIOThread(Runnable r) {
        AppExecutors.GetInstance().fDiskIOExecutor.execute(r);
    };


    public static void RunOnNetworkThread(Runnable r) {
        AppExecutors.GetInstance().fNetworkIOExecutor.execute(r);
    };


    public static boolean GetWebStoreAuthenticationStringOK(String inString, VarParameter<String> theWebStoreAuthString) {
        theWebStoreAuthString.Value = GetStringHash(zenroVio.__Global.CONCAT(new String[]{inString, "SALT_PART_1", "SALT_PART_2", "SALT_PART_3"}));
        return true;
    }

    // Returns the MD5 hash of inString as lowercase hex.
    public static String GetStringHash(String inString) {
        try {
            MessageDigest body = MessageDigest.getInstance("MD5");
            body.update(( inString ).getBytes());
            byte [] myMessageDigest = body.digest();
            StringBuilder myStringBuilder = new StringBuilder();
            for(int iCntr=0,stop = myMessageDigest.length - 1;iCntr <= stop;iCntr++) {
                String myHexString = (Integer.toHexString(myMessageDigest[iCntr] & 0xFF & 0xFF & 0xFF));
                if (myHexString.length() < 2 ) {
                    myHexString = Remobjects.Elements.System.__Global.op_Addition("0", myHexString);
                }
                myStringBuilder.append(myHexString);
            }
            String Result = myStringBuilder.toString();
            return Result;
        }
        catch (Throwable e) {
            throw Rethrow(e);
        }
    }

    // Reads the Info.plist in the package folder of moduleFile.
    public static TDictionary CopyExtraInfoForModule(TFile moduleFile) {
        TDictionary theDict;
        Document theXML;
        TFile packageFolder;
        boolean hasError;
        String thePathName;
        theDict = null;
        packageFolder = null;
        hasError = false;

        VarParameter<TFile> __ref_GetParentFolder_packageFolder = new VarParameter<>(packageFolder);
        VarParameter<Boolean> __ref_GetParentFolder_hasError = new VarParameter<>(hasError);
        zalviVan.__Global.GetParentFolder(moduleFile, __ref_GetParentFolder_packageFolder, __ref_GetParentFolder_hasError);
        packageFolder = __ref_GetParentFolder_packageFolder.Value;
        hasError = __ref_GetParentFolder_hasError.Value;
        if (!hasError) {
            thePathName = zalviVan.__Global.ConcatPath(packageFolder.GetAbsolutePath(), "Info.plist");
            // 10000 = Mac Roman, 1252 = Windows Latin 1
            VarParameter<String> __ref_OTConvertTextEncodingOK_s = new VarParameter<>(thePathName);
            lanroRo.__Global.OTConvertTextEncodingOK(__ref_OTConvertTextEncodingOK_s, 10000, 1252);
            thePathName = __ref_OTConvertTextEncodingOK_s.Value;
            theXML = ReadXMLFile(thePathName);
            if (theXML != null) {
                VarParameter<TDictionary> __ref_GetTDictionaryFromSimplePListXML_theDict = new VarParameter<>(theDict);
                GetTDictionaryFromSimplePListXML(theXML, __ref_GetTDictionaryFromSimplePListXML_theDict);
                theDict = __ref_GetTDictionaryFromSimplePListXML_theDict.Value;
            }
        }

        VarParameter<TFile> __ref_DoDisposeTFile_packageFolder = new VarParameter<>(packageFolder);
        zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_packageFolder);
        packageFolder = __ref_DoDisposeTFile_packageFolder.Value;
        TDictionary Result = theDict;
        return Result;

    }

    /// Adds the extra info, Latin texts, biblio info and book covers found in the
    ///  package folder of theFile to the global lists.
    public static void CheckFileInExtraInfo(TFile theFile) {
        TFile parentPackage;
        boolean hasError;
        AcArrayList<Object> theNewInfo;
        TStrArray theNewLatinTexts;
        String theResourceU;
        BiblioInfoLoader loader = new BiblioInfoLoader();
        loader.theFile = theFile;
        loader.theBiblioInfo = torreVo.__Global.gExtraBiblioInfo;
        if (torreVo.__Global.gModExtraInfo == null) {
            CopyAllModuleExtraInfo();
        }
        if (loader.theBiblioInfo == null) {
            CopyAllModuleExtraBiblioInfo();
            loader.theBiblioInfo = torreVo.__Global.gExtraBiblioInfo;
        }

        CopyAllModuleExtraBookCovers(true);

        hasError = false;
        parentPackage = null;
        theNewInfo = null;
        theNewLatinTexts = null;

        VarParameter<TFile> __ref_GetParentFolder_parentPackage = new VarParameter<>(parentPackage);
        VarParameter<Boolean> __ref_GetParentFolder_hasError = new VarParameter<>(hasError);
        zalviVan.__Global.GetParentFolder(loader.theFile, __ref_GetParentFolder_parentPackage, __ref_GetParentFolder_hasError);
        parentPackage = __ref_GetParentFolder_parentPackage.Value;
        hasError = __ref_GetParentFolder_hasError.Value;

        VarParameter<AcArrayList<Object>> __ref_AddExtraInfoInFolder_theInfo = new VarParameter<>(theNewInfo);
        VarParameter<TStrArray> __ref_AddExtraInfoInFolder_theLatinTexts = new VarParameter<>(theNewLatinTexts);
        AddExtraInfoInFolder(parentPackage, __ref_AddExtraInfoInFolder_theInfo, __ref_AddExtraInfoInFolder_theLatinTexts);
        theNewInfo = __ref_AddExtraInfoInFolder_theInfo.Value;
        theNewLatinTexts = __ref_AddExtraInfoInFolder_theLatinTexts.Value;

        if (theNewInfo != null) {
            for(int iIndex=1,size = theNewInfo.size();iIndex <= size;iIndex++) {
                Object o = theNewInfo.get(iIndex - 1);
                TDictionary theDict = (TDictionary) ((o instanceof TDictionary) ? o : null);
                if (torreVo.__Global.gModExtraInfo == null) {
                    torreVo.__Global.gModExtraInfo = new TObjectArray();
                }

                // add the found dictionaries to the list
                torreVo.__Global.gModExtraInfo.AddObject(theDict);
            }
            theNewInfo.clear();
        }

        // Add any Latin texts found in the package to the current Latin text list.
        if (theNewLatinTexts != null) {
            for(int iIndex=1,count = theNewLatinTexts.NumStrings();iIndex <= count;iIndex++) {
                String theString = theNewLatinTexts.StringAtIndex(iIndex);
                if (torreVo.__Global.gModExtraInfoLatin == null) {
                    torreVo.__Global.gModExtraInfoLatin = new TStrArray();
                }
                torreVo.__Global.gModExtraInfoLatin.InsertStringAtIndex(theString, 1);
            }
            theNewLatinTexts.Free();
        }

        loader.loadPackageBiblioInfo(parentPackage);

        theResourceU = lanroRo.__Global.GetResourceStringU((short)10400, (short)28);
        if (torreVo.__Global.gExtraBookCovers == null) {
            torreVo.__Global.gExtraBookCovers = new AcArrayList<>();
        }
        zalviVan.__Global.AddFilesInFolderToArrayFindFileType(parentPackage, (short)24, theResourceU, 0, torreVo.__Global.gExtraBookCovers, false);

        VarParameter<TFile> __ref_DoDisposeTFile_parentPackage = new VarParameter<>(parentPackage);
        zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_parentPackage);
        parentPackage = __ref_DoDisposeTFile_parentPackage.Value;
    }

    public static Document LoadXMLFrom(InputStream myInputStream) throws IOException, ParserConfigurationException,
            SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        DisableExternalEntities(factory);
        Document doc = factory.newDocumentBuilder().parse(myInputStream);
        myInputStream.close();
        return doc;
    }

    // Returns nil if the file doesn't exist or can't be parsed.
    public static Document ReadXMLFile(String pathName) {
        try {
            Document theXML = null;
            File myFile = new File(pathName);
            if (myFile.exists()) {
                FileInputStream myFileInputStream = new FileInputStream(myFile);
                try {
                    theXML = LoadXMLFrom(myFileInputStream);
                } catch (Throwable e) {}
            }
            return theXML;
        } catch (Throwable e) {
            throw Rethrow(e);
        }
    }

    // Compares the parts of the version strings before the first space.
    public static boolean IsFirstAndroidVersionNewer(String version1, String version2,
            @ValueTypeParameter VarParameter<Boolean> hasError) {
        int posSpace = version1.indexOf(" ");
        String firstVersion = version1.substring(0, posSpace);
        posSpace = version2.indexOf(" ");
        String secondVersion = version2.substring(0, posSpace);
        VarParameter<Boolean> __ref_IsFirstVersionNewer_hasError = new VarParameter<>(hasError.Value);
        boolean isNewer = p030Settings.__Global.IsFirstVersionNewer(firstVersion, secondVersion, __ref_IsFirstVersionNewer_hasError);
        hasError.Value = __ref_IsFirstVersionNewer_hasError.Value;
        return isNewer;
    }

    // Collects the plist dictionaries in inFolder into theInfo, and their Latin text names into theLatinTexts.
    public static void AddExtraInfoInFolder(TFile inFolder, VarParameter<AcArrayList<Object>> theInfo,
            VarParameter<TStrArray> theLatinTexts) {
        String basePath = null;
        String sName = null;
        String sLanguage = null;
        Document theXML = null;
        TDictionary theDict = null;
        String abbrKey = lanroRo.__Global.GetResourceString((short)11000, (short)1);
        String languageKey = lanroRo.__Global.GetResourceString((short)11000, (short)14);
        VarParameter<String> __ref_GetTFilePathNameOK_basePath = new VarParameter<>(basePath);
        boolean pathOK = zalviVan.__Global.GetTFilePathNameOK(inFolder, __ref_GetTFilePathNameOK_basePath, false);
        basePath = __ref_GetTFilePathNameOK_basePath.Value;
        boolean hasError = ! pathOK;
        if (! hasError) {
            AcArrayList<String> filesArray = new AcArrayList<>();
            zalviVan.__Global.AddFilesInFolderToArrayFindFileType(inFolder, (short)23, ".plist", 0, filesArray, false);
            theLatinTexts.Value = new TStrArray();
            for (int index = 1, size = filesArray.size(); index <= size; index++) {
                String pathName = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(basePath, zenroVio.__Global.kPathSeparator), filesArray.get(index - 1));
                VarParameter<String> __ref_OTConvertTextEncodingOK_pathName = new VarParameter<>(pathName);
                lanroRo.__Global.OTConvertTextEncodingOK(__ref_OTConvertTextEncodingOK_pathName, 10000, 1252);
                pathName = __ref_OTConvertTextEncodingOK_pathName.Value;
                try {
                    theXML = ReadXMLFile(pathName);
                } catch (Throwable e) {}
                theDict = null;
                if (theXML != null) {
                    VarParameter<TDictionary> __ref_GetTDictionaryFromSimplePListXML_theDict = new VarParameter<>(theDict);
                    GetTDictionaryFromSimplePListXML(theXML, __ref_GetTDictionaryFromSimplePListXML_theDict);
                    theDict = __ref_GetTDictionaryFromSimplePListXML_theDict.Value;
                }
                if (theDict != null) {
                    if (theInfo.Value == null) {
                        theInfo.Value = new AcArrayList<>();
                    }
                    theInfo.Value.add(theDict);
                }
                if (theXML != null) {
                    theXML = null;
                }
                if (theDict != null) {
                    VarParameter<String> __ref_GetDictionaryStringOK_sName = new VarParameter<>(sName);
                    boolean nameOK = lanroRo.__Global.GetDictionaryStringOK(theDict, abbrKey, __ref_GetDictionaryStringOK_sName);
                    sName = __ref_GetDictionaryStringOK_sName.Value;
                    if (nameOK) {
                        VarParameter<String> __ref_GetDictionaryStringOK_sLanguage = new VarParameter<>(sLanguage);
                        boolean languageOK = lanroRo.__Global.GetDictionaryStringOK(theDict, languageKey, __ref_GetDictionaryStringOK_sLanguage);
                        sLanguage = __ref_GetDictionaryStringOK_sLanguage.Value;
                        if (languageOK && Remobjects.Elements.System.__Global.op_Equality(sLanguage, "la")) {
                            theLatinTexts.Value.AddString(sName);
                        }
                    }
                }
            }
            filesArray.clear();
        }
    }

    public static void SetImmersiveView(Window theWindow, boolean enable) {}

    public static boolean IsImmersiveView(Window theWindow) {
        return AreAllImmersiveFlagsSet(theWindow);
    }

    public static boolean AreAllImmersiveFlagsSet(Window theWindow) {
        return (theWindow.getDecorView().getSystemUiVisibility() & kVisibilityImmersive) == kVisibilityImmersive;
    }

    public static boolean AreAnyImmersiveFlagsSet(Window theWindow) {
        return (theWindow.getDecorView().getSystemUiVisibility() & kVisibilityImmersive) != 0;
    }

    public static boolean IsLargeScreen(Context ctx) {
        return GetSmallestWidth(ctx) >= 600;
    }

    public static int GetSmallestWidth(Context ctx) {
        return ctx.getResources().getConfiguration().smallestScreenWidthDp;
    }

    public static int GetWidthAbsolutePixels(Activity theActivity) {
        Display myDisplay = theActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        myDisplay.getMetrics(myDisplayMetrics);
        return myDisplayMetrics.widthPixels;
    }

    public static void PlayAudioFile(String thePath) {
        AudioPlayback playback = new AudioPlayback();
        playback.theMediaPlayer = AccordanceApp.GetShortMediaPlayer();
        if (gAudioFocusListener == null) {
            gAudioFocusListener = new TAudioFocusListener();
        }
        try {
            playback.theMediaPlayer.setOnCompletionListener(playback::onCompletion);
            playback.theMediaPlayer.setOnPreparedListener(playback::onPrepared);
            if (RequestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, playback.aAudioManager, gAudioFocusListener)) {
                playback.theMediaPlayer.reset();
                playback.theMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                playback.theMediaPlayer.setDataSource(thePath);
                playback.theMediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            AndroidLogger_2.Log(4, "accord-audio", Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition("Unable to play media file - ", thePath), " - "), e.getMessage()));
        }
    }

    public static void PlayAudioFile(TFile aFile) {
        PlayAudioFile(aFile.GetFullPathAndFileName());
    }

    public static boolean RequestAudioFocus(int focusType, AudioManager audioMgr,
            AudioManager.OnAudioFocusChangeListener listener) {
        if (audioMgr == null) {
            Object systemService = AppContext_2.GetApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioMgr = (AudioManager) ((systemService instanceof AudioManager) ? systemService : null);
        }
        boolean gainedFocus = false;
        int theResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            gAudioFocusRequest = new AudioFocusRequest.Builder(focusType).setAudioAttributes(playbackAttrs).setOnAudioFocusChangeListener(listener).build();
            theResult = audioMgr.requestAudioFocus(gAudioFocusRequest);
        } else {
            theResult = audioMgr.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, focusType);
        }
        if (theResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            gainedFocus = true;
        }
        return gainedFocus;
    }

    public static boolean RemoveAudioFocus(AudioManager audioMgr, AudioManager.OnAudioFocusChangeListener listener) {
        if (audioMgr == null) {
            Object systemService = AppContext_2.GetApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioMgr = (AudioManager) ((systemService instanceof AudioManager) ? systemService : null);
        }
        boolean success = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest = gAudioFocusRequest;
            if (focusRequest != null && audioMgr.abandonAudioFocusRequest(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                success = true;
            }
        } else if (audioMgr.abandonAudioFocus(listener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            success = true;
        }
        return success;
    }

    public static void ShowKeyboard(Context theContext, View aView) {
        Object systemService = theContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager theInputMethodManager = (InputMethodManager) ((systemService instanceof InputMethodManager) ? systemService : null);
        theInputMethodManager.showSoftInput(aView, 0);
    }

    public static void HideKeyboard(Context theContext, View aView) {
        Object systemService = theContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager theInputMethodManager = (InputMethodManager) ((systemService instanceof InputMethodManager) ? systemService : null);
        theInputMethodManager.hideSoftInputFromWindow(aView.getWindowToken(), 0);
    }

    public static void CreateLocalizedControlInView(TAccordView theAccordView, int itemNum) {
        ControlItemInfoRec controlInfo = null;
        TAccordModel theModel = theAccordView.fTheModel;
        TAccordHybrid hybrid = (TAccordHybrid) ((theModel instanceof TAccordHybrid) ? theModel : null);
        VarParameter<ControlItemInfoRec> __ref_GetControlItemInfo_controlInfo = new VarParameter<>(controlInfo);
        hybrid.GetControlItemInfo((short)itemNum, __ref_GetControlItemInfo_controlInfo);
        controlInfo = __ref_GetControlItemInfo_controlInfo.Value;
        gTheProgram.CreateLocalizedControlInViewWithItemInfo(theAccordView, controlInfo, itemNum);
    }

    public static void CreateLocalizedControlsInView(TAccordView theAccordView, int startNum, int endNum) {
        for (int index = startNum; index <= endNum; index++) {
            CreateLocalizedControlInView(theAccordView, index);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException Rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
