/*
 * Queries an account-status service and reports the result to a document. RequestAccountStatus
 * clears state, puts a new memory stream in the global gUpdateStream and starts an authenticated
 * download with this object as handler. ProcessURLAction later rewinds and parses that stream and
 * passes the XML to ProcessXML, which reports errors or picks a parser by the network stream's
 * isAPI flag. parseStatusXMLOK either reports the status at once or, when it changed, sends a
 * verification request and keeps the values in the fSave fields. parseValidationXMLOK reports
 * those saved values only after the verification reply confirms success, so the status reply must
 * be handled first.
 */
package obreDex;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import jalreTor.TMemoryStream;
import jalreTor.__Extensions;

import lanroRo.TDictionary;

/** TAccountStatusInfo **/

public class TAccountStatusInfo extends TModuleHandler  {
	public TAccountStatusInfo() {
		super();
		// Runs after the base constructor so the inherited error fields and this class's fields
		// start cleared.
		ITAccountStatusInfo();
	}
	
	/** TAccountStatusInfo, public **/
	public int fSaveStatus;
	/**
	 * Together with fSaveStatus, these hold the values parsed from a changed status while its
	 * verification request is pending; parseValidationXMLOK reports them only after a confirmed
	 * reply.
	 */
	public int fSaveNextStatus;
	public int fSaveNumValidations;
	public double fSaveNextStatusTime;
	/**
	 * Credentials kept from RequestAccountStatus, because parseStatusXMLOK reuses them for the
	 * verification request and for the reported username.
	 */
	public String fTheName;
	public String fThePass;
	public void ITAccountStatusInfo()
	{
		fErrorType = (short)0;
		fHasError = false;
		fTheName = "";
		fThePass = "";
		fSaveStatus = 0;
		fSaveNumValidations = 0;
		fSaveNextStatus = 0;
		fSaveNextStatusTime = 0;
	}
	
	/** RequestAccountStatus, public **/
	public void RequestAccountStatus( String name, String pass)
	{
		String aURL = "";
		TMemoryStream aStream = null;
		// Clears any earlier error; ProcessURLAction and ProcessXML both branch on IsError.
		SetError( (short)0, false );
		// The nested calls add username first, then password, then action; the next line adds
		// platform last.
		aURL = caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( "https://www.vendor.example/api/accounts?", "username", name), "password", pass), "action", "custom_getStatus");
		aURL = caltaNex.__Global.AppendPHPVariable( aURL, "platform", __Global.GetCurrentPlatformID());
		fTheName = name;
		fThePass = pass;
		// Resets the saved values so a verification reply cannot report figures left over from an
		// earlier request.
		fSaveStatus = 0;
		fSaveNumValidations = 0;
		fSaveNextStatus = 0;
		fSaveNextStatusTime = 0;
		aStream = new TMemoryStream();
		aStream.Clear();
		// The global is the only link to this stream: ProcessURLAction reads it back, and a later
		// request replaces it.
		__Global.gUpdateStream = aStream;
		// Passing this makes this object receive the download callbacks; the last argument is true
		// here but false in SendAccountStatusVerification.
		galdaLio.__Global.DownloadURLToStreamWithAuth( aURL, name, pass, __Global.gUpdateStream, this, true, true);
	}
	/**
	 * theStatus is the raw status_id from the reply, not the mapped 1/2/3 value.
	 */
	public void SendAccountStatusVerification( short theStatus, int id, String uuid, String name, String pass )
	{
		String aURL = "";
		String authKey = null;
		boolean processNow = false;
		TMemoryStream aStream = null;
		String sID = "";
		String sStatus = "";
		sID = sybeVik.__Global.NumAsString( id );
		sStatus = sybeVik.__Global.NumAsString( theStatus );
		aURL = caltaNex.__Global.AppendPHPVariable( "https://www.vendor.example/api/accounts?", "username", name);
		aURL = caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( caltaNex.__Global.AppendPHPVariable( aURL, "password", pass), "action", "custom_verifyStatus"), "id", sID), "uuid", uuid), "status", sStatus);
		aURL = caltaNex.__Global.AppendPHPVariable( aURL, "platform", __Global.GetCurrentPlatformID());
		// VarParameter acts as an out parameter: GetWebStoreAuthenticationStringOK writes authKey
		// into Value, which is read back after the call.
		VarParameter _temp3220 = new VarParameter( authKey );
		processNow = aldaLia.__Global.GetWebStoreAuthenticationStringOK( uuid, _temp3220);
		authKey = (String)_temp3220.Value;
		if (!processNow)
		{
			// Without an authentication string no request is sent, so no verification reply will
			// arrive. The caller still stores the fSave values.
			return;
		}
		aURL = caltaNex.__Global.AppendPHPVariable( aURL, "authKey", authKey);
		aStream = new TMemoryStream();
		aStream.Clear();
		__Global.gUpdateStream = aStream;
		galdaLio.__Global.DownloadURLToStreamWithAuth( aURL, name, pass, __Global.gUpdateStream, this, true, false);
	}
	
	/** ProcessURLAction, public **/
	public void ProcessURLAction( short actionType, int bytes )
	{
		boolean processed = false;
		boolean success = false;
		Document aDoc = null;
		// Only action types 1 and 4 are handled here; every other type goes to the base class.
		if ((actionType == 1) || (actionType == 4))
		{
			if (actionType == 4)
			{
				// Type 4 sets the error flag, so success is false below and ProcessXML takes its
				// error branch with a null document.
				SetError( (short)0, true );
			}
			// For any other dataType, processed stays false and the base class handles the action.
			if (galdaLio.__Global.gNetworkStream.dataType == 5)
			{
				processed = true;
				success = (__Global.gUpdateStream != null) && !IsError();
				if (success)
				{
					// Rewinds to the first byte so parsing does not start wherever the download
					// left the stream position.
					__Global.gUpdateStream.Seek( 0, (short)0 /* soFromBeginning */ );
					aDoc = __Global.ParseXML( __Global.gUpdateStream, this );
					// Drops the network stream's reference, but only when it points at this same
					// stream, before the global is cleared.
					if (galdaLio.__Global.gNetworkStream.theStream == __Global.gUpdateStream)
					{
						galdaLio.__Global.gNetworkStream.theStream = null;
					}
					__Global.gUpdateStream = null;
				}
				// Runs on both outcomes, so errors are reported too; aDoc is null whenever success
				// was false.
				ProcessXML( aDoc, galdaLio.__Global.gNetworkStream.isAPI );
			}
		}
		if (!processed)
		{
			super.ProcessURLAction( (short)actionType, bytes );
		}
	}
	
	/** MetaClass, public **/
	public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

	
	/** TAccountStatusInfo, public **/
	static public class MetaClass extends TModuleHandler.MetaClass {
		protected MetaClass(){}
		public java.lang.Class ActualType() { return TAccountStatusInfo.class; }
	
		/**
		 * Single shared instance built in the static initializer and returned by GetMetaClass;
		 * new__2 creates objects through the public constructor.
		 */
		static public final TAccountStatusInfo.MetaClass Instance; 
	
		static { 
			Instance = new TAccountStatusInfo.MetaClass();
		}
	
		public java.lang.Object new__2() {
			return new TAccountStatusInfo();
		}
	}

	
	/** TAccountStatusInfo, private **/
	boolean parseStatusXMLOK( Document aXMLDoc )
	{
		// Returns true only when custom_getStatus has a nonzero id, a non-empty uuid and a
		// status_id. If status_id is absent, theNewStatus stays 0 and the result is false.
		boolean Result = false;
		Node mainNode = null;
		Node idNode = null;
		Node uuidNode = null;
		Node statusIdNode = null;
		Node nextStatusIdNode = null;
		Node nextStatusTimeNode = null;
		Node dateTimeNode = null;
		boolean isOK = false;
		boolean hasNewStatus = false;
		int theAPIStatus = 0;
		int theNewStatus = 0;
		int id = 0;
		String uuid = "";
		String tempStr = "";
		TDictionary aDict = null;
		int numValidations = 0;
		int nextStatus = 0;
		double nextStatusTime = 0;
		theAPIStatus = 0;
		theNewStatus = 0;
		id = 0;
		uuid = "";
		numValidations = 0;
		nextStatus = 0;
		nextStatusTime = 0;
		// The search starts at the document element, so the status element may sit anywhere
		// FindNode reaches below it.
		mainNode = __Extensions.FindNode( aXMLDoc.getDocumentElement(), "custom_getStatus");
		isOK = (mainNode != null);
		if (isOK)
		{
			idNode = __Extensions.FindNode( mainNode, "id");
			if( (idNode != null) && (idNode.getFirstChild() != null) )
			{
				tempStr = jalreTor.__Global.UStrToStr( idNode.getFirstChild().getNodeValue() );
				VarParameter _temp3258 = new VarParameter( id );
				lanroRo.__Global.OTStringToNum( tempStr, _temp3258);
				id = (int)_temp3258.Value;
			}
			uuidNode = __Extensions.FindNode( mainNode, "uuid");
			if( (uuidNode != null) && (uuidNode.getFirstChild() != null) )
			{
				uuid = jalreTor.__Global.UStrToStr( uuidNode.getFirstChild().getNodeValue() );
			}
			statusIdNode = __Extensions.FindNode( mainNode, "status_id");
			if( (statusIdNode != null) && (statusIdNode.getFirstChild() != null) )
			{
				tempStr = jalreTor.__Global.UStrToStr( statusIdNode.getFirstChild().getNodeValue() );
				VarParameter _temp3276 = new VarParameter( theAPIStatus );
				lanroRo.__Global.OTStringToNum( tempStr, _temp3276);
				theAPIStatus = (int)_temp3276.Value;
				/** Change status from the API to our status variable **/
				if (theAPIStatus > 0)
				{
					// Only the sign counts. For example, status_id 7 gives 1, -3 gives 2 and 0
					// gives 3, so theNewStatus is never 0 once this branch runs.
					theNewStatus = 1;
				}
				else if (theAPIStatus < 0)
				{
					theNewStatus = 2;
				}
				else
				{
					theNewStatus = 3;
				}
				// Compared with the program's current account status; an unchanged status is
				// reported directly without verification.
				hasNewStatus = theNewStatus != torreVo.__Global.gTheProtoProgram.fAccountStatus;
				/** From status 4 only a change to status 3 counts as new **/
				if (torreVo.__Global.gTheProtoProgram.fAccountStatus == 4)
				{
					// Example: with a current status of 4, a reply mapping to 1 does not count as
					// new, so it is reported at once instead of verified.
					hasNewStatus = theNewStatus == 3;
				}
			}
			dateTimeNode = __Extensions.FindNode( mainNode, "unix_time");
			if( (dateTimeNode != null) && (dateTimeNode.getFirstChild() != null) )
			{
				dateTimeNode.getFirstChild().getNodeValue();
			}
			dateTimeNode = __Extensions.FindNode( mainNode, "unix_first_verify_time");
			if( (dateTimeNode != null) && (dateTimeNode.getFirstChild() != null) )
			{
				dateTimeNode.getFirstChild().getNodeValue();
			}
			dateTimeNode = __Extensions.FindNode( mainNode, "unix_last_verify_time");
			if( (dateTimeNode != null) && (dateTimeNode.getFirstChild() != null) )
			{
				dateTimeNode.getFirstChild().getNodeValue();
			}
			// verify_count becomes numValidations, which is reported with the status.
			dateTimeNode = __Extensions.FindNode( mainNode, "verify_count");
			if( (dateTimeNode != null) && (dateTimeNode.getFirstChild() != null) )
			{
				tempStr = jalreTor.__Global.UStrToStr( dateTimeNode.getFirstChild().getNodeValue() );
				VarParameter _temp3315 = new VarParameter( numValidations );
				lanroRo.__Global.OTStringToNum( tempStr, _temp3315);
				numValidations = (int)_temp3315.Value;
			}
			/** Get Next Status (if any) **/
			nextStatusIdNode = __Extensions.FindNode( mainNode, "next_status_id");
			if( (nextStatusIdNode != null) && (nextStatusIdNode.getFirstChild() != null) )
			{
				tempStr = jalreTor.__Global.UStrToStr( nextStatusIdNode.getFirstChild().getNodeValue() );
				VarParameter _temp3361 = new VarParameter( nextStatus );
				lanroRo.__Global.OTStringToNum( tempStr, _temp3361);
				nextStatus = (int)_temp3361.Value;
				// Uses the same sign mapping as status_id. When next_status_id is absent,
				// nextStatus stays 0 and the nextStatus keys are left out of the report.
				if (nextStatus > 0)
				{
					nextStatus = 1;
				}
				else if (nextStatus < 0)
				{
					nextStatus = 2;
				}
				else
				{
					nextStatus = 3;
				}
			}
			nextStatusTimeNode = __Extensions.FindNode( mainNode, "next_status_time");
			if( (nextStatusTimeNode != null) && (nextStatusTimeNode.getFirstChild() != null) )
			{
				tempStr = jalreTor.__Global.UStrToStr( nextStatusTimeNode.getFirstChild().getNodeValue() );
				VarParameter _temp3401 = new VarParameter( nextStatusTime );
				lanroRo.__Global.OTStringToReal( tempStr, _temp3401);
				nextStatusTime = (double)_temp3401.Value;
				// The parsed time goes through Get1970TimeAs2001 before it is saved or reported.
				nextStatusTime = lanroRo.__Global.Get1970TimeAs2001( nextStatusTime );
			}
			// isOK is recomputed here, so finding custom_getStatus alone is not enough: id, uuid
			// and a mapped status are all required.
			isOK = id != 0;
			if (isOK)
			{
				isOK = !Remobjects.Elements.System.__Global.op_Equality( uuid, "");
			}
			if (isOK)
			{
				/** If status changed, do a verification call back **/
				isOK = theNewStatus != 0;
			}
			if (isOK)
			{
				if (hasNewStatus)
				{
					// Sends the raw API status for verification, then keeps the mapped values so
					// parseValidationXMLOK can report them once the reply arrives.
					SendAccountStatusVerification( (short)theAPIStatus, id, uuid, fTheName, fThePass);
					fSaveStatus = theNewStatus;
					fSaveNumValidations = numValidations;
					fSaveNextStatus = nextStatus;
					fSaveNextStatusTime = nextStatusTime;
				}
				else
				{
					// An unchanged status is reported immediately through document action 40,
					// using the same keys parseValidationXMLOK uses for verified values.
					VarParameter _temp3514 = new VarParameter( aDict );
					lanroRo.__Global.CreateDictionary( _temp3514);
					aDict = (TDictionary)_temp3514.Value;
					lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.status LONGINT", theNewStatus);
					lanroRo.__Global.SetDictionaryString( aDict, "accounts.api.username Str", fTheName);
					lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.numValidations LONGINT", numValidations);
					if (nextStatus > 0)
					{
						lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.nextStatus LONGINT", nextStatus);
						lanroRo.__Global.SetDictionaryDouble( aDict, "accounts.api.nextStatusTime DOUBLE", nextStatusTime);
					}
					__Global.SendDocAction( (short)40, aDict, fFromDoc);
					// The dictionary is freed right after SendDocAction, on both reporting paths.
					aDict.Free();
				}
			}
		}
		Result = isOK;
		return Result;
	}
	boolean parseValidationXMLOK( Document aXMLDoc )
	{
		// Succeeds only when code is exactly "200" and status is exactly "SUCCESS". Each check is
		// gated on the previous one, so getFirstChild is never called on a missing node.
		boolean Result = false;
		Node mainNode = null;
		Node statusNode = null;
		TDictionary aDict = null;
		boolean isOK = false;
		mainNode = __Extensions.FindNode( aXMLDoc.getDocumentElement(), "custom_verifyStatus");
		isOK = mainNode != null;
		if (isOK)
		{
			statusNode = __Extensions.FindNode( mainNode, "code");
			isOK = statusNode != null;
		}
		if (isOK)
		{
			isOK = statusNode.getFirstChild() != null;
		}
		if (isOK)
		{
			isOK = Remobjects.Elements.System.__Global.op_Equality( statusNode.getFirstChild().getNodeValue(), "200");
		}
		if (isOK)
		{
			statusNode = __Extensions.FindNode( mainNode, "status");
			isOK = statusNode != null;
		}
		if (isOK)
		{
			isOK = statusNode.getFirstChild() != null;
		}
		if (isOK)
		{
			isOK = Remobjects.Elements.System.__Global.op_Equality( statusNode.getFirstChild().getNodeValue(), "SUCCESS");
		}
		if (isOK)
		{
			VarParameter _temp3834 = new VarParameter( aDict );
			lanroRo.__Global.CreateDictionary( _temp3834);
			aDict = (TDictionary)_temp3834.Value;
			// Reports the values saved when the verification was sent; the keys match the direct
			// report in parseStatusXMLOK.
			lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.status LONGINT", fSaveStatus);
			lanroRo.__Global.SetDictionaryString( aDict, "accounts.api.username Str", fTheName);
			lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.numValidations LONGINT", fSaveNumValidations);
			if (fSaveNextStatus > 0)
			{
				lanroRo.__Global.SetDictionaryNumber( aDict, "accounts.api.nextStatus LONGINT", fSaveNextStatus);
				lanroRo.__Global.SetDictionaryDouble( aDict, "accounts.api.nextStatusTime DOUBLE", fSaveNextStatusTime);
			}
			__Global.SendDocAction( (short)40, aDict, fFromDoc);
			aDict.Free();
		}
		Result = isOK;
		return Result;
	}
	public void ProcessXML( Document aXMLDoc, boolean isAccountsAPI )
	{
		boolean isError = false;
		boolean isAuthError = false;
		TDictionary aDict = null;
		Node codeNode = null;
		// On error, aXMLDoc may be null; this branch never touches it. It frees the update stream
		// and clears both global references first.
		if (IsError())
		{
			if (galdaLio.__Global.gNetworkStream.theStream == __Global.gUpdateStream)
			{
				galdaLio.__Global.gNetworkStream.theStream = null;
			}
			if (__Global.gUpdateStream != null)
			{
				__Global.gUpdateStream.Free();
			}
			__Global.gUpdateStream = null;
			VarParameter _temp4048 = new VarParameter( aDict );
			lanroRo.__Global.CreateDictionary( _temp4048);
			aDict = (TDictionary)_temp4048.Value;
			lanroRo.__Global.SetDictionaryNumber( aDict, "error.stringListID LONGINT", 7013);
			// The error index comes from fErrorType; a parse failure further down uses the fixed
			// index 8 instead.
			lanroRo.__Global.SetDictionaryNumber( aDict, "error.index LONGINT", (int)fErrorType);
			__Global.SendDocAction( (short)16, aDict, fFromDoc);
			aDict.Free();
		}
		else
		{
			/** Is code 401? **/
			codeNode = __Extensions.FindNode( aXMLDoc.getDocumentElement(), "code");
			isAuthError = codeNode != null;
			if (isAuthError)
			{
				// Only an exact "401" text counts; it sends action 11 with no dictionary, and
				// neither parser runs.
				isAuthError = codeNode.getFirstChild() != null && Remobjects.Elements.System.__Global.op_Equality( codeNode.getFirstChild().getNodeValue(), "401");
			}
			if (codeNode != null)
			{
				__Extensions.Free( codeNode );
			}
			if (isAuthError)
			{
				// authentication error
				__Global.SendDocAction( (short)11, null, fFromDoc);
			}
			else
			{
				if (isAccountsAPI)
				{
					// The network stream's isAPI flag chooses between the status parser and the
					// verification parser.
					isError = !parseStatusXMLOK( aXMLDoc );
				}
				else
				{
					isError = !parseValidationXMLOK( aXMLDoc );
				}
				if (isError)
				{
					VarParameter _temp4165 = new VarParameter( aDict );
					lanroRo.__Global.CreateDictionary( _temp4165);
					aDict = (TDictionary)_temp4165.Value;
					lanroRo.__Global.SetDictionaryNumber( aDict, "error.stringListID LONGINT", 7013);
					lanroRo.__Global.SetDictionaryNumber( aDict, "error.index LONGINT", 8);
					__Global.SendDocAction( (short)16, aDict, fFromDoc);
					aDict.Free();
				}
			}
		}
		// The document is freed on every path where one exists, so the parsers must not keep
		// references to it.
		if (aXMLDoc != null)
		{
			__Extensions.Free( aXMLDoc );
		}
	}
}
