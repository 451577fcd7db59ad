/*
 * A document that owns a TUpdateInfo built over a new TMemoryStream and dispatches numbered
 * actions. Action 0 refreshes fInfo, action 8 installs downloaded modules, and action 15 tells the
 * fragment whether fInfo.fModules is set. Error dictionaries from lists 161, 1700 and 7013 are
 * turned into fragment calls. Action 41 requests the account status with stored or keychain
 * credentials, and -1 ends a URL stream. Each fragment call is made only when
 * fProtoEasyInstallUpdatesFragment is not null.
 */
package SolneNix;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import jalreTor.TMemoryStream;

import lanroRo.TDictionary;

import galdaLio.__Global;

import obreDex.TAccountStatusInfo;
import obreDex.TUpdateInfo;

// --------------------------------------------------------------------------------
  // TUpdateDoc
  // --------------------------------------------------------------------------------
  public class TUpdateDoc extends TProtoSolneNix {

    public TUpdateInfo fInfo;
    
    // METHODS
    public TUpdateDoc() {
      super();
      
      // The info object works over a newly created, empty memory stream and is linked back to this
      // document through fFromDoc.
      fInfo = new TUpdateInfo(new TMemoryStream());
      fInfo.fFromDoc = this;
    }
    
    @Override
    public void Destroy() {
      // Freed before the superclass teardown and then set to null, so any later use throws
      // NullPointerException.
      fInfo.Free();
      fInfo = null;
      super.Destroy();
    }
    
    @Override
    public void HandleAction(short iAction, TDictionary theInfo) {
      // Declared without values; case 16 assigns both before reading them.
      int aListID, aIndex;
      boolean ok;
      switch (iAction) {
        case 0:
          fInfo.DoRefresh();
          break;
        case 1:
          // Codes 1, 2, 3, 4, 5, 9 and 10 are forwarded unchanged. Codes such as 11, 13 and 25
          // have no case here and are ignored.
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 2:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 15:
          if(fProtoEasyInstallUpdatesFragment != null){
            // Reports true when fInfo.fModules is non-null and false otherwise; nothing is
            // reported when no fragment is attached.
            if(fInfo.fModules != null){
              fProtoEasyInstallUpdatesFragment.HasModulesToDownload(this, true);
            }else{
              fProtoEasyInstallUpdatesFragment.HasModulesToDownload(this, false);
            }
          }
          break;
        case 3:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 4:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 5:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 9:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 10:
          if(fProtoEasyInstallUpdatesFragment != null){
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          break;
        case 8:
          // Installs directly, with no fragment, dialog or delay involved.
          fInfo.InstallDownloadedModules();
          break;
        case 16:
          if(theInfo != null){
            aListID = 0;
            {
              VarParameter<Integer> refaListID = new VarParameter<Integer>(aListID);
              ok = lanroRo.__Global.GetDictionaryNumberOK(theInfo, "error.stringListID LONGINT", refaListID);
              aListID = refaListID.Value;
            }
            
            aIndex = 0;
            // The index is read only after the list ID lookup succeeds; if either lookup fails,
            // nothing is reported.
            if(ok){
              {
                VarParameter<Integer> refaIndex = new VarParameter<Integer>(aIndex);
                ok = lanroRo.__Global.GetDictionaryNumberOK(theInfo, "error.index LONGINT", refaIndex);
                aIndex = refaIndex.Value;
              }
            }
            if(ok){
              // Only specific pairs produce a call. List 161 with index 1, or list 1700 with index
              // 3, reports that no modules are to be downloaded. List 7013 goes to HandleError
              // unless the index is 4, 5 or 6. For example, list 1700 with index 2 does nothing.
              switch(aListID){
                case 161:
                  if (aIndex == 1){
                    if(fProtoEasyInstallUpdatesFragment != null){
                      fProtoEasyInstallUpdatesFragment.HasModulesToDownload(this, false);
                    }
                  }
                  break;
                case 1700:
                  if (aIndex == 3){
                    if(fProtoEasyInstallUpdatesFragment != null){
                      fProtoEasyInstallUpdatesFragment.HasModulesToDownload(this, false);
                    }
                  }
                  break;
                case 7013:
                  // Only indexes outside 4..6 are reported to the fragment
                  switch (aIndex) {
                    case 4:
                    case 5:
                    case 6:
                      break;
                    default:
                      // This break leaves only the inner switch; case 7013 ends at the break
                      // below.
                      if(fProtoEasyInstallUpdatesFragment == null){
                        break;
                      }
                      fProtoEasyInstallUpdatesFragment.HandleError(this, aListID, aIndex);
                      break;
                  }
                  break;
              }
            }
          }
          break;
        case 41:
          // Credentials come from the program-wide fields, and the keychain is read only when
          // either is empty.
          String aUserName = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName;
          String aPassword = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass;

          if (Remobjects.Elements.System.__Global.op_Equality(aUserName, "") || Remobjects.Elements.System.__Global.op_Equality(aPassword, "")) {
            {
              VarParameter<String> refaUserName = new VarParameter<String>(aUserName);
              VarParameter<String> refaPassword = new VarParameter<String>(aPassword);
              ok = lanroRo.__Global.OTGetKeychainPasswordOK("Accordance Easy Install", refaUserName, refaPassword);
              aUserName = refaUserName.Value;
              aPassword = refaPassword.Value;
            }
            
            // A successful keychain lookup is stored back into the program-wide fields for later
            // use.
            if (ok) {
              torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName = aUserName;
              torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass = aPassword;
            }
          }

          // The request is made only when both values are non-empty. The status object is
          // initialised with ITAccountStatusInfo before RequestAccountStatus is called.
          ok = !(Remobjects.Elements.System.__Global.op_Equality(aUserName, "") || Remobjects.Elements.System.__Global.op_Equality(aPassword, ""));
          if (ok) {
            TAccountStatusInfo aAccountStatusInfo = new TAccountStatusInfo();
            aAccountStatusInfo.ITAccountStatusInfo();
      
            aAccountStatusInfo.RequestAccountStatus(aUserName, aPassword);
          }
          break;
        case -1:
          // Code -1 ends the URL stream selected by the argument 4.
          __Global.TerminateURLStream((short) 4);
          break;
      }
    }
  
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }
  
    /**
     * The singleton metaclass reports TUpdateDoc as the actual type, and new__2 builds one through
     * the no-argument constructor.
     */
    public static class MetaClass extends TProtoSolneNix.MetaClass {
      
      protected MetaClass() { super(); }
  
      public static final MetaClass Instance = new MetaClass();
      
      @Override
      public java.lang.Class ActualType() {
        return TUpdateDoc.class;
      }
  
      @Override
      public Object new__2() {
        return new TUpdateDoc();
      }		
    }	
  }
