/*
 * Checked exception that carries line, column position, severity and its own error text in mutable
 * fields set through setters; the five constructors only forward to Exception and leave those
 * fields at null or zero.
 */
package jalreTor;

public class EXMLReadError extends Exception {

	/**
	 * Kept apart from the Throwable message, so getMessage() does not return this text.
	 */
	String FErrorMessage;

	int FLine;

	int FLinePos;

	/**
	 * Stays 0, the same value as TErrorSeverity.esWarning, until setSeverity is called.
	 */
	int FSeverity;

	public int getSeverity() {
		return FSeverity;
	}

	public void setSeverity(final int Value) {
		FSeverity = Value;
	}

	public String getErrorMessage() {
		return FErrorMessage;
	}

	public void setErrorMessage(final String Value) {
		FErrorMessage = Value;
	}

	public int getLine() {
		return FLine;
	}

	public void setLine(final int Value) {
		FLine = Value;
	}

	public int getLinePos() {
		return FLinePos;
	}

	public void setLinePos(final int Value) {
		FLinePos = Value;
	}

	public EXMLReadError() {
		super();
	}

	public EXMLReadError(final String message) {
		super(message);
	}

	public EXMLReadError(final String message, final Throwable cause) {
		super(message, cause);
	}

	public EXMLReadError(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public EXMLReadError(final Throwable cause) {
		super(cause);
	}

}
