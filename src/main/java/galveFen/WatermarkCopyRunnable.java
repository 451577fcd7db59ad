/*
 * Runnable that calls copyWatermarkAssets on its WatermarkCopier when run.
 */
package galveFen;

final class WatermarkCopyRunnable implements Runnable {

    final WatermarkCopier owner;

    public WatermarkCopyRunnable(WatermarkCopier owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.copyWatermarkAssets();
    }


}
