/*
 * Record holding four server fields, with a copy constructor and a clone that builds a new
 * instance from them.
 */
package obreDex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class ServerRec implements Cloneable {
	public String fURL;
	public String fScheme;
	public int fMinAccVersion;
	public boolean fCanResume;
	public ServerRec(){}
	/**
	 * Copies field by field, so both records end up sharing the same String instances.
	 */
	public ServerRec(ServerRec value) {
		fURL = value.fURL;
		fScheme = value.fScheme;
		fMinAccVersion = value.fMinAccVersion;
		fCanResume = value.fCanResume;
	}
	@ReadOnlyMethod
	public java.lang.Object clone() {
		return new ServerRec(this);
	}
}
