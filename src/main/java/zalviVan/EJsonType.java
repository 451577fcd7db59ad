/*
 * Integer codes for JSON object, array and unknown kinds, plus a value field.
 */
package zalviVan;

public final class EJsonType {
	public static final int kJsonObject=0, kJsonArray=1, kJsonUnknown=-1;

	int value;
}
