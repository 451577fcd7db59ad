/*
 * Reports app storage locations and their sizes through one shared instance. Creating an instance
 * records the app's internal files folder and every folder from getExternalFilesDirs. Entry 0 is
 * treated as device external storage and entry 1 as removable storage. The device path and size
 * methods prefer external storage when entry 0 holds a non-empty path, and otherwise fall back to
 * internal storage. Every size comes from StatFs.
 */
package galveFen;

import AppContext.AppContext_2;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {

    /**
     * These paths are static, so every constructor call, Reset included, replaces the values seen
     * through any instance.
     */
    static String[] fExernalStoragePaths;
    static String fInternalStoragePath;

    public static StorageInfo GetInstance() {
        if(_instance == null) {
            _instance = new StorageInfo();
        }
        return _instance;
    }

    /**
     * Re-reads the storage folders so that later calls reflect the folders as they are now.
     */
    public static void Reset()
    {
        _instance = new StorageInfo();
    }

    StorageInfo() {
        File dir = AppContext_2.GetApplicationContext().getFilesDir();
        fInternalStoragePath = dir == null ? null : dir.getAbsolutePath();
        java.io.File[] dirs = AppContext_2.GetApplicationContext().getExternalFilesDirs(null);
        fExernalStoragePaths = new String[dirs.length];
        // getExternalFilesDirs can hold null for a volume that is not available. Such slots keep
        // null, and the availability checks test for it.
        for(int ix = 0, iy = dirs.length - 1; ix <= iy; ix++) {
             dir = dirs[ix];
            fExernalStoragePaths[ix] = dir == null ? null : dir.getAbsolutePath();
        }
    }

    public boolean IsExternalStorageAvailable(){
            return fExernalStoragePaths != null && fExernalStoragePaths[0] != null && !fExernalStoragePaths[0].isEmpty();
    }

    public boolean IsRemovableStorageAvailable(){
        // Removable storage counts only when a second entry exists, is non-null and is in the
        // mounted or shared state. Any other state, such as unmounted, gives false.
        boolean isAvail = true; if(fExernalStoragePaths.length > 1 && fExernalStoragePaths[1] != null) {
            File externalStorage = new File(fExernalStoragePaths[1]);
            String trState = android.os.Environment.getExternalStorageState(externalStorage);

            if(trState.equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)) {
                isAvail = true;
            } else if(trState.equalsIgnoreCase(android.os.Environment.MEDIA_SHARED)) {
                isAvail = true;
            } else {
                isAvail = false;
            }
        } else {
            isAvail = false;
        }
        return isAvail;
    }

    public String GetDeviceStoragePath(){
        return IsExternalStorageAvailable() ? fExernalStoragePaths[0] : fInternalStoragePath;
    }

    public String GetInternalStoragePath(){
        return fInternalStoragePath;
    }

    public String GetExternalStoragePath(){
        // Returns entry 0 without checking it, so this can be null where GetDeviceStoragePath
        // would fall back to internal storage.
        return fExernalStoragePaths[0];
    }

    public String GetRemovableStoragePath(){
        return IsRemovableStorageAvailable() ? fExernalStoragePaths[1] : null;
    }

    public long GetDeviceStorageSpaceTotal(){
        return IsExternalStorageAvailable() ? GetExternalStorageSpaceTotal() :  GetInternalStorageSpaceTotal();
    }

    public long GetDeviceStorageSpaceFree(){
        return IsExternalStorageAvailable() ? GetExternalStorageSpaceFree() : GetInternalStorageSpaceFree();
    }

    public long GetInternalStorageSpaceTotal() {
        long theTotal = 0;
        try{
            // Any exception from StatFs, such as for a null or missing path, is swallowed, and the
            // size is reported as 0.
            android.os.StatFs stats = new StatFs(fInternalStoragePath);
             theTotal = stats.getTotalBytes();
        }catch (Throwable e){

        }

        return theTotal;
    }

    public long GetInternalStorageSpaceFree() {
        long theFree = 0;
        try{
            android.os.StatFs stats = new StatFs(fInternalStoragePath);
            theFree = stats.getFreeBytes();
        }catch (Throwable e){

        }

        return theFree;
    }

    public long GetExternalStorageSpaceTotal() {
        long theTotal = 0;
        try{
            android.os.StatFs stats = new StatFs(fExernalStoragePaths[0]);
            theTotal = stats.getTotalBytes();
        }catch (Throwable e){

        }

        return theTotal;
    }

    public long GetExternalStorageSpaceFree() {
        long theFree = 0;
        try{
            android.os.StatFs stats = new StatFs(fExernalStoragePaths[0]);
            theFree = stats.getFreeBytes();
        }catch (Throwable e){

        }
        return theFree;
    }

    public long GetRemovableStorageSpaceTotal() {
        long theTotal = 0;

        // Without usable removable storage, StatFs is not called and 0 is returned.
        if(IsRemovableStorageAvailable()) {
            try{
                android.os.StatFs stats = new StatFs(fExernalStoragePaths[1]);
                theTotal = stats.getTotalBytes();
            }catch (Throwable e){

            }
        }

        return theTotal;
    }

    public long GetRemovableStorageSpaceFree() {
        long theFree = 0;

        if(IsRemovableStorageAvailable()) {
            try{
                android.os.StatFs stats = new StatFs(fExernalStoragePaths[1]);
                theFree = stats.getFreeBytes();
            }catch (Throwable e){

            }
        }

        return theFree;
    }

    static StorageInfo _instance;

}
