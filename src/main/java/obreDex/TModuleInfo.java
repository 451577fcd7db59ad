/*
 * Describes one installable module or package: identity, install status, purchase time, size and
 * price, fixed-size byte buffers for filename, versions, link, path, notes and server, lists of
 * superseded and excluded module IDs and upgrades, and an optional nested list of bundled items.
 * Other code treats a non-zero first path byte as a downloadable item and a non-null bundledItems
 * as a package to walk. DuplicateInfo produces the copies that lists take ownership of, and Free
 * releases the bundled list this object owns.
 */
package obreDex;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

public class TModuleInfo extends TObject {
  /**
   * -1 until set, as is installStatus, so lookups by modID cannot match a fresh default record.
   */
  public short modID;
  public short installStatus;
  public int purchaseTime;
  public int size;
  public float price;
  public String code;
  public String title;
  public boolean canDownload;
  public boolean isModule;
  public byte[] filename;
  public String fsFilename;
  public byte[] version;
  public byte[] currVersion;
  public byte[] requiredAccVersion;
  public byte[] link;
  public byte[] path;
  public byte[] unstrippedNotes;
  public byte[] notes;
  public byte[] server;
  public AcArrayList<Short> supercedeList;
  public AcArrayList<Short> excludedList;
  public AcArrayList<UpgradeModuleInfoRec> upgradesList;
  /**
   * null for a plain item; owned by this object and released in Free.
   */
  public TModuleInfoList bundledItems;

  public TModuleInfo() {
    super();
    this.modID = -1;
    this.installStatus = -1;
    this.purchaseTime = 0;
    this.size = 0;
    this.price = 0F;
    this.code = "";
    // The buffers allocated here are replaced right after by StrToByteArray results;
    // unstrippedNotes keeps its 256-byte allocation and is not reset.
    this.filename = new byte[64];
    this.version = new byte[256];
    this.currVersion = new byte[256];
    this.requiredAccVersion = new byte[256];
    this.link = new byte[256];
    this.path = new byte[256];
    this.unstrippedNotes = new byte[256];
    this.notes = new byte[256];
    this.server = new byte[256];
    this.filename = zenroVio.__Global.StrToByteArray("", 63);
    this.version = zenroVio.__Global.StrToByteArray("", 255);
    this.currVersion = zenroVio.__Global.StrToByteArray("", 255);
    this.requiredAccVersion = zenroVio.__Global.StrToByteArray("", 255);
    this.title = "";
    this.link = zenroVio.__Global.StrToByteArray("", 255);
    this.path = zenroVio.__Global.StrToByteArray("", 255);
    this.notes = zenroVio.__Global.StrToByteArray("", 255);
    this.server = zenroVio.__Global.StrToByteArray("", 255);
    this.supercedeList = new AcArrayList<Short>();
    this.excludedList = new AcArrayList<Short>();
    this.upgradesList = new AcArrayList<UpgradeModuleInfoRec>();
    this.bundledItems = null;
    this.canDownload = false;
    this.isModule = false;
  }

/**
 * Frees the owned bundled list, empties the ID and upgrade lists, then calls the base Free.
 */
public void Free() {
    if (bundledItems != null) {
      bundledItems.Free();
    }
    if (supercedeList != null) {
      supercedeList.clear();
    }
    if (excludedList != null) {
      excludedList.clear();
    }
    if (upgradesList != null) {
      upgradesList.clear();
    }
    super.Free();
  }

  /**
   * With needsAllocate false the caller's existing object is filled in, and nothing happens if it
   * is null.
   */
  public void DuplicateInfo(VarParameter<TModuleInfo> toModInfo, boolean needsAllocate) {
    if (needsAllocate == true) {
      toModInfo.Value = new TModuleInfo();
    }
    if (toModInfo.Value != null) {
      toModInfo.Value.modID = modID;
      toModInfo.Value.installStatus = installStatus;
      toModInfo.Value.purchaseTime = purchaseTime;
      toModInfo.Value.size = size;
      toModInfo.Value.price = price;
      // Strings are shared, since Java strings cannot change.
      toModInfo.Value.code = code;
      toModInfo.Value.title = title;
      toModInfo.Value.fsFilename = fsFilename;
      // ArrayCopy copies into the destination's own buffers, so the copy does not share them;
      // unstrippedNotes is not among the copied fields.
      zenroVio.__Global.ArrayCopy(filename, toModInfo.Value.filename);
      zenroVio.__Global.ArrayCopy(version, toModInfo.Value.version);
      zenroVio.__Global.ArrayCopy(currVersion, toModInfo.Value.currVersion);
      zenroVio.__Global.ArrayCopy(requiredAccVersion, toModInfo.Value.requiredAccVersion);
      zenroVio.__Global.ArrayCopy(link, toModInfo.Value.link);
      zenroVio.__Global.ArrayCopy(path, toModInfo.Value.path);
      zenroVio.__Global.ArrayCopy(notes, toModInfo.Value.notes);
      zenroVio.__Global.ArrayCopy(server, toModInfo.Value.server);
      // Fresh lists are created, but addAll shares their elements, including the
      // UpgradeModuleInfoRec entries.
      toModInfo.Value.supercedeList = new AcArrayList<Short>();
      toModInfo.Value.supercedeList.addAll(supercedeList);
      toModInfo.Value.excludedList = new AcArrayList<Short>();
      toModInfo.Value.excludedList.addAll(excludedList);
      toModInfo.Value.upgradesList = new AcArrayList<UpgradeModuleInfoRec>();
      toModInfo.Value.upgradesList.addAll(upgradesList);
      toModInfo.Value.canDownload = canDownload;
      toModInfo.Value.isModule = isModule;
      if (bundledItems != null) {
        VarParameter<TModuleInfoList> bundledItemsParam = new VarParameter<TModuleInfoList>(toModInfo.Value.bundledItems);
        // The bundled tree is duplicated by TModuleInfoList.DoDuplicate, starting from the
        // destination's current list value.
        bundledItems.DoDuplicate(bundledItemsParam);
        toModInfo.Value.bundledItems = bundledItemsParam.Value;
      } else {
        toModInfo.Value.bundledItems = null;
      }
    }
  }

  public MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }

  /**
   * Builds fsFilename from the filename buffer on first use and caches it; DuplicateInfo copies
   * that cache as well.
   */
  public String GetFilename() {
    if (Remobjects.Elements.System.__Global.op_Equality(fsFilename, null)) {
      fsFilename = zenroVio.__Global.StrXXTypeToString(filename, 63);
    }
    return fsFilename;
  }

  /**
   * Runtime type descriptor for TModuleInfo: a single shared Instance whose new__2 builds a
   * default record.
   */
  public static class MetaClass extends TObject.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    public Class ActualType() {
      return TModuleInfo.class;
    }

    public Object new__2() {
      return new TModuleInfo();
    }

  }

}
