/*
 * Copies the assets 1.png through 130.png out through SettingsManager.CopyOutAsset, one call each,
 * using iWatermark as the loop counter.
 */
package galveFen;

final class WatermarkCopier {

    public void copyWatermarkAssets() {
        for(iWatermark = 1; iWatermark <= 130; iWatermark += 1)
        {
            settingsManager.CopyOutAsset(Remobjects.Elements.System.__Global.op_Addition(Integer.toString(iWatermark), ".png"), (short) 4);
        }
    }

    public int iWatermark;
    public SettingsManager settingsManager;
}
