/*
 * A document that owns a TEasyInstallInfo and dispatches numbered actions. The constructor creates
 * fInfo and links it back to this document, and Destroy frees it before the superclass teardown.
 * Most action codes are passed to the attached fProtoEasyInstallUpdatesFragment only when one is
 * set. A few codes go to fInfo: adding mods, installing modules after a short delay, and checking
 * a new account login. Error dictionaries are filtered by list ID and index before they are
 * reported. Action 41 takes login credentials from program globals or the keychain, then requests
 * the account status.
 */
package SolneNix;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TDictionary;

import galdaLio.__Global;

import obreDex.TAccountStatusInfo;
import obreDex.TEasyInstallInfo;

// --------------------------------------------------------------------------------
  // TEasyInstallDoc
  // --------------------------------------------------------------------------------

  public class TEasyInstallDoc extends TProtoSolneNix {

    /**
     * Created in the constructor and set to null in Destroy, so any use after Destroy throws
     * NullPointerException.
     */
    public TEasyInstallInfo fInfo;
    
    // METHODS
    public TEasyInstallDoc() {
      super();

      fInfo = new TEasyInstallInfo();
      // Gives the info object a reference back to this document through fFromDoc.
      fInfo.fFromDoc = this;
    }
    
    @Override
    public void Destroy() {
      // The owned info object is freed before the superclass teardown runs.
      fInfo.Free();
      fInfo = null;
      super.Destroy();
    }
    
    @Override
    public void HandleAction(short iAction, TDictionary theInfo) {
      // These locals start initialised because each case assigns only the ones it needs.
      int aListID = 0;
      int aIndex = 0;
      String aUserName = null;
      String aPassword = null;
      String aEmail = null;
      String aFirstName = null;
      String aLastName = null;
      boolean ok;
      // Any code without a case here, such as 1 or 5, is ignored.
      switch (iAction) {
        case 0:
          fInfo.AddAndroidMods(true);
          break;
        case 2:
          // Codes 2, 3, 4, 9, 10, 11, 13 and 25 are forwarded unchanged; with no fragment attached
          // they are dropped.
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 3:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 4:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 8:
          // The action is forwarded first; module installation is scheduled afterwards.
          if (fProtoEasyInstallUpdatesFragment != null) {
            fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          }
          
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          // Installation is queued only when both the fragment and its progress dialog exist, so
          // without a dialog fInfo.InstallModules is never called.
          if(fProtoEasyInstallUpdatesFragment.fProgressDialog == null) {
            break;
          }
          // The lambda runs 100 ms later on the dialog's fViewUpdateHandler, not during this call.
          fProtoEasyInstallUpdatesFragment.fProgressDialog.fViewUpdateHandler.postDelayed(() -> {
            AndroidLogger_2.LogBreadcrumb("Installing modules");
            fInfo.InstallModules();

          }, 100);
          break;
        case 9:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 10:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 11:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 13:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 15:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          // Always reports true, without looking at fInfo.
          fProtoEasyInstallUpdatesFragment.HasModulesToDownload(this, true);
          break;
        case 16:
          // Error reports carry a string list ID and an index; a null dictionary is ignored.
          if (theInfo == null) {
            break;
          }
          
          aListID = 0;
          {
            VarParameter<Integer> refaListID = new VarParameter<Integer>(aListID);
            ok = lanroRo.__Global.GetDictionaryNumberOK(theInfo, "error.stringListID LONGINT", refaListID);
            aListID = refaListID.Value;
          }
          aIndex = 0;
          // The index is read only if the list ID was found, and either lookup failing ends the
          // case.
          if (ok) {
            {
              VarParameter<Integer> refaIndex = new VarParameter<Integer>(aIndex);
              ok = lanroRo.__Global.GetDictionaryNumberOK(theInfo, "error.index LONGINT", refaIndex);
              aIndex = refaIndex.Value;
            }
          }
          if (!ok) {
            break;
          }
          
          // Only list 7013 is handled. For example, list 7013 with index 2 calls HandleError(this,
          // 7013, 2), index 5 is dropped, and list 161 is dropped entirely.
          if (aListID != 7013) {
            break;
          }
          
          // Only indexes outside 4..6 are reported to the fragment
          switch (aIndex) {
            case 4:
            case 5:
            case 6:
              break;
            default:
              if(fProtoEasyInstallUpdatesFragment == null) {
                // This break leaves only the inner switch; the outer case ends at the break below.
                break;
              }
              fProtoEasyInstallUpdatesFragment.HandleError(this, aListID, aIndex);
              break;
          }
            
          break;
        case 25:
          if(fProtoEasyInstallUpdatesFragment == null) {
            break;
          }
          fProtoEasyInstallUpdatesFragment.HandleActionWithInfo(this, (short) iAction, theInfo);
          break;
        case 41:
          // Credentials come first from the program-wide fields; the keychain is consulted only
          // when either one is empty.
          aUserName = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName;
          aPassword = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass;
          
          if (Remobjects.Elements.System.__Global.op_Equality(aUserName, "") || Remobjects.Elements.System.__Global.op_Equality(aPassword, "")) {
            {
              VarParameter<String> refaUserName = new VarParameter<String>(aUserName);
              VarParameter<String> refaPassword = new VarParameter<String>(aPassword);
              ok = lanroRo.__Global.OTGetKeychainPasswordOK("Accordance Easy Install", refaUserName, refaPassword);
              aUserName = refaUserName.Value;
              aPassword = refaPassword.Value;
            }
            // A successful keychain lookup is cached in the program-wide fields, so later requests
            // skip the keychain.
            if (ok) {
              torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName = aUserName;
              torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass = aPassword;
            }
          }
          
          // The account status is requested only when neither the user name nor the password is
          // empty.
          ok = !(Remobjects.Elements.System.__Global.op_Equality(aUserName, "") || Remobjects.Elements.System.__Global.op_Equality(aPassword, ""));
          if (ok) {
            TAccountStatusInfo aAccountStatusInfo = new TAccountStatusInfo();
            // The new object is initialised with ITAccountStatusInfo before RequestAccountStatus
            // is called on it.
            aAccountStatusInfo.ITAccountStatusInfo();
            
            aAccountStatusInfo.RequestAccountStatus(aUserName, aPassword);
          }
          
          break;
        case 34:
          // The five fields are read by key from theInfo, and each lookup's OK result is ignored.
          // Each field starts as null and holds whatever the lookup leaves in its VarParameter.
          aUserName = null;
          {
            VarParameter<String> refaUserName = new VarParameter<String>(aUserName);
            lanroRo.__Global.GetDictionaryStringOK(theInfo, "username", refaUserName);
            aUserName = refaUserName.Value;
          }
          aPassword = null;
          {
            VarParameter<String> refaPassword = new VarParameter<String>(aPassword);
            lanroRo.__Global.GetDictionaryStringOK(theInfo, "password", refaPassword);
            aPassword = refaPassword.Value;
          }
          aEmail = null;
          {
            VarParameter<String> refaEmail = new VarParameter<String>(aEmail);
            lanroRo.__Global.GetDictionaryStringOK(theInfo, "email", refaEmail);
            aEmail = refaEmail.Value;
          }
          aFirstName = null;
          {
            VarParameter<String> refaFirstName = new VarParameter<String>(aFirstName);
            lanroRo.__Global.GetDictionaryStringOK(theInfo, "firstName", refaFirstName);
            aFirstName = refaFirstName.Value;
          }
          aLastName = null;
          {
            VarParameter<String> refaLastName = new VarParameter<String>(aLastName);
            lanroRo.__Global.GetDictionaryStringOK(theInfo, "lastName", refaLastName);
            aLastName = refaLastName.Value;
          }		// Get info from the dictionary
          // All five values, including any that were not found, are passed to fInfo for the login
          // check.
          fInfo.CheckNewAccountLogin(aUserName, aPassword, aEmail, aFirstName, aLastName);
          break;
        case -1:
          // Code -1 ends the URL stream selected by the argument 4.
          __Global.TerminateURLStream((short) 4);
          break;
      }
      
    }
  
    /**
     * Returns the shared singleton metaclass for this type.
     */
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }
  
    /**
     * The metaclass reports TEasyInstallDoc as the actual type, and new__2 builds one through the
     * no-argument constructor.
     */
    public static class MetaClass extends TProtoSolneNix.MetaClass {
      
      protected MetaClass() { super(); }
  
      public static final MetaClass Instance = new MetaClass();
      
      @Override
      public java.lang.Class ActualType() {
        return TEasyInstallDoc.class;
      }
  
      @Override
      public Object new__2() {
        return new TEasyInstallDoc();
      }		
    }	
  }
