/*
 * Holds the settings of one network request: the stream kind, start offset, target file or memory
 * stream, requesting handler, URLs, flags and timer id. The copy constructor copies every field
 * one by one, and clone uses it. Object fields are copied as references, so a clone shares
 * theStream, theOutputFile, fromInfo and readStream with the original.
 */
package galdaLio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import jalreTor.TMemoryStream;

import zalviVan.TFile;

import aldaLia.TProtoModuleHandler;

@RecordType
public final class NetworkStream implements Cloneable
{
    public short dataType;
    public int startingB;
    public String theFile;
    public TMemoryStream theStream;
    public TFile theOutputFile;
    public TProtoModuleHandler fromInfo;
    public boolean isEasyInstall;
    public boolean isAPI;
    public boolean useTFileOutput;
    public boolean isFirstAttempt;
    public boolean ftpSizeIsTotal;
    public Object readStream;
    public String theURLStream;
    public String myURL;
    public int netTimer;

    /**
     * Builds a field-by-field copy of value; a later change to a shared stream or file object is
     * seen through both copies.
     */
    public NetworkStream(NetworkStream value) {
        dataType = (short)value.dataType;
        startingB = value.startingB;
        theFile = value.theFile;
        theStream = value.theStream;
        theOutputFile = value.theOutputFile;
        fromInfo = value.fromInfo;
        isEasyInstall = value.isEasyInstall;
        isAPI = value.isAPI;
        useTFileOutput = value.useTFileOutput;
        isFirstAttempt = value.isFirstAttempt;
        ftpSizeIsTotal = value.ftpSizeIsTotal;
        readStream = value.readStream;
        theURLStream = value.theURLStream;
        myURL = value.myURL;
        netTimer = value.netTimer;
    }

    public NetworkStream() {
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new NetworkStream(this);
    }
}
