/*
 * Adapts __Global.OTCompareStrs to the comparer interface, passing both strings and the options
 * through unchanged.
 */
package lanroRo;

final class StrCompareFunction implements OTArrayList.TCompareFunction<String> {

    @Override
    public int Invoke(String itemA, String itemB, int options) {
        return __Global.OTCompareStrs (itemA, itemB, options);
    }

}
