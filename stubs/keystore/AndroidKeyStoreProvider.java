// Stands for the device's "AndroidKeyStore" security provider, which Robolectric lacks: keys live in memory.
package keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Register it with Security.addProvider(new AndroidKeyStoreProvider()) before MasterKey is built.
 * It offers the "AndroidKeyStore" KeyStore and the AES KeyGenerator that stores each key it makes
 * under the alias of its KeyGenParameterSpec.
 */
public final class AndroidKeyStoreProvider extends Provider {

    static final ConcurrentHashMap<String, Key> gKeys = new ConcurrentHashMap<>();
    static final ConcurrentHashMap<String, Date> gDates = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", 1.0, "In-memory AndroidKeyStore");
        put("KeyStore.AndroidKeyStore", InMemoryKeyStore.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    public static final class InMemoryKeyStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Returns the raw key material as a SecretKeySpec, unlike the real AndroidKeyStore,
            // whose keys never expose their bytes.
            return gKeys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return gDates.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            gKeys.put(alias, key);
            gDates.put(alias, new Date());
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            engineSetKeyEntry(alias, new SecretKeySpec(key, "AES"), null, chain);
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The real AndroidKeyStore accepts certificate entries; this stub throws.
            throw new UnsupportedOperationException("certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            gKeys.remove(alias);
            gDates.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(gKeys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return gKeys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return gKeys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return gKeys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Empty here, where the real AndroidKeyStore throws when asked to store itself to a
         * stream.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String fAlias;
        private int fKeySize = 256;
        private SecureRandom fRandom = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            if (random != null)
                fRandom = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            engineInit(random);
            if (params instanceof KeyGenParameterSpec) {
                KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
                fAlias = spec.getKeystoreAlias();
                if (spec.getKeySize() > 0)
                    fKeySize = spec.getKeySize();
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // Accepted here, while the real AndroidKeyStore KeyGenerator refuses any init without
            // a KeyGenParameterSpec.
            fKeySize = keysize;
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[fKeySize / 8];
            fRandom.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            if (fAlias != null) {
                gKeys.put(fAlias, key);
                gDates.put(fAlias, new Date());
            }
            return key;
        }
    }
}
