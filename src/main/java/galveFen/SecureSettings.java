/*
 * Stores a user name and password in an encrypted SharedPreferences file through one lazily
 * created instance. The constructor builds an AES256-GCM master key under the library's default
 * alias. It then opens the secure_settings file, with keys encrypted by AES256-SIV and values by
 * AES256-GCM. The getters and setters read and write the two fixed keys.
 */
package galveFen;

import AppContext.AppContext_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

public class SecureSettings {
    static SecureSettings fSecureSettings;
    public static final String kSecureSettingsFilename = "secure_settings";
    public static final String kSecureUserName = "secure_username";
    public static final String kSecurePassword = "secure_password";


    SecureSettings(){
        try{
            Context appContext = AppContext_2.GetApplicationContext();
            String masterKeyAlias = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
            MasterKey.Builder builder = new MasterKey.Builder(appContext, masterKeyAlias);
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = builder.build();
            fEncryptedPrefs = EncryptedSharedPreferences.create(appContext,
                    kSecureSettingsFilename,
                    masterKey, // calculated in previous step
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Throwable e) {
            // Any failure, checked or not, leaves the constructor unchanged. GetInstance then
            // throws and leaves fSecureSettings null, so the next call tries again.
            throw rethrow(e);
        }
    }

    public void SetUserName(String username) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        fEncryptedPrefs.edit().putString(kSecureUserName, username).apply();
    }

    public void SetPassword(String password) {
        fEncryptedPrefs.edit().putString(kSecurePassword, password).apply();
    }

    public String GetUserName(){
        // An unset value reads as an empty string.
        return fEncryptedPrefs.getString(kSecureUserName,"");
    }

    public String GetPassword(){ return fEncryptedPrefs.getString(kSecurePassword,""); }

    public static SecureSettings GetInstance() {
        if (fSecureSettings == null) {
            fSecureSettings = new SecureSettings();
        }
        return fSecureSettings;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    SharedPreferences fEncryptedPrefs;
}
