/*
 * Writes one repair entry for a highlight file to a log, creating the log on first use. The
 * caller's logFile reference carries the log across calls: while it is null, a log file is created
 * in the user files folder, named by merging the highlight file's name into a resource template,
 * and stored back. The message template depends on the case: pointer repair, a repair at a
 * positive paragraph (which also gets the paragraph number merged in), or any other repair. The
 * tool name is merged into every case before the entry is written. theHilite must be set before
 * calling.
 */
package zalraRel;

import Remobjects.Elements.System.VarParameter;

import p030Settings.TLogFile;

final class __Global$2
{
	public void VerifyAndRepairHilites$LogRepair(int atParagraph, THiliteToolInfoRec toolInfo, boolean isPointerRepair, VarParameter<TLogFile> logFile)
	{
		String theLogFileMessage;
		boolean hasError = false;

		// Creating the log only when the reference is null lets repeated calls append to one file.
		if (logFile.Value == null)
		{
			String theLogFileName = lanroRo.__Global.GetResourceString((short)10455, (short)11);
			String s = zalviVan.__Global.GetFileNameWithExt(theHilite.fTheFile);
			VarParameter fileNameRef = new VarParameter<>(theLogFileName);
			lanroRo.__Global.MergeString("%@", s, fileNameRef);
			theLogFileName = (String)fileNameRef.Value;

			VarParameter<Boolean> fileErrorRef = new VarParameter<>(hasError);
			TLogFile file = new TLogFile(p030Settings.__Global.gUserFilesParentFolder, theLogFileName, /*var*/ fileErrorRef);
			hasError = fileErrorRef.Value;
			logFile.Value = file;
		}
		if (isPointerRepair)
		{
			theLogFileMessage = lanroRo.__Global.GetResourceString((short)10455, (short)19);
			String toolName = toolInfo.fHiliteInfo.toolName;
			VarParameter messageRef = new VarParameter<>(theLogFileMessage);
			lanroRo.__Global.MergeString("%@", toolName, messageRef);
			theLogFileMessage = (String)messageRef.Value;
		}
		else if (atParagraph > 0)
		{
			theLogFileMessage = lanroRo.__Global.GetResourceString((short)10455, (short)17);
			String toolName = toolInfo.fHiliteInfo.toolName;
			VarParameter messageRef = new VarParameter<>(theLogFileMessage);
			lanroRo.__Global.MergeString("%@", toolName, messageRef);
			theLogFileMessage = (String)messageRef.Value;

			String sNum = null;
			VarParameter numRef = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString(atParagraph, numRef);
			sNum = (String)numRef.Value;
			VarParameter numMessageRef = new VarParameter<>(theLogFileMessage);
			lanroRo.__Global.MergeString("%@", sNum, numMessageRef);
			theLogFileMessage = (String)numMessageRef.Value;
		}
		else
		{
			theLogFileMessage = lanroRo.__Global.GetResourceString((short)10455, (short)18);
			String toolName = toolInfo.fHiliteInfo.toolName;
			VarParameter messageRef = new VarParameter<>(theLogFileMessage);
			lanroRo.__Global.MergeString("%@", toolName, messageRef);
			theLogFileMessage = (String)messageRef.Value;
		}
		TLogFile file = logFile.Value;
		/*const*/ String s = zenroVio.__Global.CONCAT(new String[]{"\r", theLogFileMessage});
		VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
		// Errors from creating or writing the log are collected only in the local hasError.
		file.WriteLogString(s, false, hasErrorRef);
		hasError = hasErrorRef.Value;
	}
	/**
	 * Highlight whose file name is used to name the log file.
	 */
	public TColorHilite theHilite;

	public __Global$2()
	{
	}
}
