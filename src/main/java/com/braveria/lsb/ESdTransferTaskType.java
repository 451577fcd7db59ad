/*
 * Integer constants naming SD transfer task kinds: moving data between device and SD card, or
 * cleaning up corrupt data on either side.
 */
package com.braveria.lsb;

public final class ESdTransferTaskType
{
    public static final int kTransferDeviceToSd = 0;
    public static final int kTransferSdToDevice = 1;
    public static final int kCleanupCorruptDevice = 2;
    public static final int kCleanupCorruptSd = 3;

    int value__;
}
