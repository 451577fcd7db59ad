/*
 * Helpers that create, test, copy and release TAccordPic pictures. A picture can come from a
 * type-2 Bitmap on the clipboard, from a PNG file named by a TFile, or from a numeric resource ID.
 * That ID maps either to a Resources\Icons path under the running folder or to a file found in a
 * bundle folder picked from string list 10453. The TFile-based loaders build a temporary TFile,
 * hand its full name to GetAccordPicFromPNG, and dispose the TFile before returning. Callers own
 * any returned picture and release it with DoDisposeTAccordPic.
 */
package torteRix;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;

import java.io.File;

import zenroVio.Rect;

import jalreTor.TBitmap;

import zalviVan.TFile;

public class __Global {
public static final int kPictOffset1 = 204;
public static final int kPictOffset2 = 220;
public static final int kPictOffset3 = 212;
public static final int kPictOffset4 = 230;
public static final int kPictOffset5 = 3368;

/**
 * Frees the picture if there is one and always clears the caller's reference, so a second call on
 * the same reference does nothing.
 */
public static void DoDisposeTAccordPic (VarParameter<TAccordPic> aPicture) {
  if (( aPicture.Value ) != null) { aPicture.Value.Free(); }
  aPicture.Value = null;
}

public static void CopyPictureToScrap (TAccordPic aPicture, Object aScrap) {
  // When GetMemError reports a nonzero code, the clipboard is not opened and only the message is
  // shown; otherwise the raw fThePicture is placed on the clipboard as type 2.
  if (lanroRo.__Global.GetMemError() != 0) { lanroRo.__Global.ShowMemError("PictToScrapOK"); }
  else {
    obveMex.__Global.OpenClipboard();
    obveMex.__Global.SetClipboardData(2, aPicture.fThePicture);
    obveMex.__Global.CloseClipboard();
  }
}

public static void GetPictureFromScrap (VarParameter<TAccordPic> aPicture, Object aScrap) {
  {
    // If the clipboard has no type-2 data, aPicture keeps whatever value it had on entry.
    if (zalreRa.__Global.ClipboardHasDataOfType(aScrap, (short) 2)) {
      boolean hasError = !obveMex.__Global.OpenClipboard();
      if (!( hasError )) {
        try  {
          Object o = obveMex.__Global.GetClipboardData(2);
          // A payload that is not a Bitmap is passed to the constructor as null.
          Bitmap picH = ! (o instanceof Bitmap)? (Bitmap) null: (Bitmap) o;
          aPicture.Value = new TAccordPic(picH);
          // A picture that fails IsValid is freed so the caller receives null rather than an
          // unusable object.
          if (!( aPicture.Value.IsValid() )) {
            aPicture.Value.Free();
            aPicture.Value = null;
          }
        }
        catch (Throwable e) {
          // Any failure while reading or building the picture frees the partial result and logs
          // it, so no exception reaches the caller.
          if (( aPicture.Value ) != null) { aPicture.Value.Free(); }
          aPicture.Value = null;
          zenroVio.__Global.LogException("GetPictureFromScrap", "", "", 0);
        }
        finally {
          // Runs on success and after an exception alike, but only when OpenClipboard succeeded.
          obveMex.__Global.CloseClipboard();
        }
      }
    }
  }
}

public static boolean AccordPicHasPicture (TAccordPic aPicture) {
  boolean isOK = true;
  isOK = aPicture != null;
  if (isOK) { isOK = aPicture.fThePicture != null; }
  // A picture with zero or negative width or height counts as having no picture, even when it
  // holds a bitmap.
  if (isOK) { isOK = (aPicture.fPictW <= 0) || (aPicture.fPictH <= 0)? false: true; }
  return isOK;
}

static void MyGetQDPictureBounds (Bitmap picH, @ValueTypeParameter VarParameter<Rect> picRect) {
}

static void SetAlphaBits (TBitmap theBmp) {
}

public static TAccordPic GetAccordPicFromPNG (TFile aPNG) {
  String ustrPngFileName = null;
  TAccordPic thePicture = null;
  {
    VarParameter nameRef = new VarParameter<Object>(ustrPngFileName);
    boolean B___0 = zalviVan.__Global.GetFullFileName(aPNG, nameRef);
    ustrPngFileName = (String) nameRef.Value;
    if (!( B___0 )) { ustrPngFileName = ""; }
    File theFile = new File(ustrPngFileName);
    // A TAccordPic is built only when the file exists; otherwise null is returned.
    if (theFile.exists()) {
      thePicture = new TAccordPic(ustrPngFileName);
    }
  }
  return thePicture;
}

public static TAccordPic GetAccordPicFromPNGResource (/*OSErr*/ short resID) {
  int errorFlag = 0;
  TAccordPic thePicture = null;
  String strFullName = null;
  try {
    // For example, resID 128 gives "Resources\Icons\128.png" before the running folder is
    // prepended.
    String strFileName = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition("Resources\\Icons\\", Short.toString((short) resID)), ".png");
    {
      VarParameter pathRef = new VarParameter<Object>(strFullName);
      lanroRo.__Global.PrependRunningFolder(strFileName, pathRef);
      strFullName = (String) pathRef.Value;
      thePicture = new TAccordPic(jalreTor.__Global.StrToUStr(strFullName));
    }
  }
  catch (Throwable e) {
    errorFlag = 1;
  }
  // After any exception, a partly built picture is freed and the failure is logged with the resID,
  // so the caller sees only null.
  if (errorFlag != 0) {
    if (( thePicture ) != null) { thePicture.Free(); }
    thePicture = null;
    zenroVio.__Global.LogException("GetAccordPicFromPNGResource", "NEW or ITPictureFromFileName", "resID", resID);
  }
  return thePicture;
}

public static TAccordPic GetWatermarkFromPNGResource (/*OSErr*/ short resID) {
  TAccordPic thePicture = null;
  {
    // Works like GetAccordPicFromRetinaPNGResource with the folder index fixed at 29.
    TFile pngFile = GetPNGFileInResource((short) resID, (short) 29);
    if (pngFile != null) {
      thePicture = GetAccordPicFromPNG(pngFile);
    }
    {
      VarParameter fileRef = new VarParameter<Object>(pngFile);
      zalviVan.__Global.DoDisposeTFile(fileRef);
      pngFile = (TFile) fileRef.Value;
    }
  }
  return thePicture;
}

public static TAccordPic GetAccordPicFromRetinaPNGResource (/*OSErr*/ short resID, /*SInt16*/ short folderIndex) {
  TAccordPic thePicture = null;
  {
    TFile pngFile = GetPNGFileInResource((short) resID, (short) folderIndex);
    if (pngFile != null) {
      thePicture = GetAccordPicFromPNG(pngFile);
    }
    {
      // The TFile is disposed whether or not a picture was made, because the picture was built
      // from the file name string alone.
      VarParameter fileRef = new VarParameter<Object>(pngFile);
      zalviVan.__Global.DoDisposeTFile(fileRef);
      pngFile = (TFile) fileRef.Value;
    }
  }
  return thePicture;
}

public static TFile GetPNGFileInResource (/*OSErr*/ short resID, /*SInt16*/ short folderIndex) {
  short theErr = 0;
  String fileName = null;
  TFile pngFile = null;
  {
    VarParameter nameRef = new VarParameter<Object>(fileName);
    lanroRo.__Global.OTNumToString(resID, nameRef);
    fileName = (String) nameRef.Value;
    fileName = zenroVio.__Global.CONCAT(new String[]{fileName, ".png"});
    // folderIndex selects which entry of string list 10453 names the bundle folder searched for
    // the file.
    String resFolderName = lanroRo.__Global.GetResourceString((short) 10453, (short) folderIndex);
    {
      VarParameter errRef = new VarParameter<Object>(Short.valueOf((short) theErr));
      VarParameter fileRef = new VarParameter<Object>(pngFile);
      boolean created = zalviVan.__Global.CreateFileInBundleFolderOK(fileName, resFolderName, false, errRef, fileRef);
      theErr = (Short) errRef.Value;
      pngFile = (TFile) fileRef.Value;
      {
        boolean hasError = !( created );
        // Either a false return or a nonzero error code counts as failure, and the file object is
        // disposed before it is returned.
        if (hasError || theErr != 0) {
          {
            VarParameter disposeRef = new VarParameter<Object>(pngFile);
            zalviVan.__Global.DoDisposeTFile(disposeRef);
            pngFile = (TFile) disposeRef.Value;
          }
        }
      }
    }
  }
  return pngFile;
}
}
