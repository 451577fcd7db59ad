package zenroVio;

import java.util.HashMap;

//Helper class for correctly identifying system types for single types converted from AcHashMap<T>
final class AcHashMap<K, V> {

	/**
	 * Marker only: maps this name to HashMap<K, V>. Nothing creates an instance.
	 */
	private HashMap<K, V> $Alias;

	private AcHashMap() {
	}
}
