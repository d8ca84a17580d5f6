/*
 * Encrypts and decrypts strings with AES under one shared static key, producing Base64 text. The
 * static initializer installs a key through setKey before any caller runs, and setKey can replace
 * it later; encrypt and decrypt both read whichever key is current. On failure, each operation
 * logs the exception and returns its own argument rather than throwing.
 */
package app.files;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {

    /**
     * Replaced as a whole by each setKey call, so a new key affects all later encrypt and decrypt
     * calls.
     */
    public static SecretKeySpec key;

    static {
        setKey("PLACEHOLDER_SECRET_KEY");
    }

    public static void setKey(String keyStr) {
        try {
            byte[] keyBytes = keyStr.getBytes(StandardCharsets.UTF_8);
            byte[] paddedKey = new byte[16];
            // The key is always 16 bytes: longer UTF-8 input is cut to its first 16 bytes, and
            // shorter input is padded with zero bytes, so a 5-byte string gives those 5 bytes plus
            // 11 zeros.
            System.arraycopy(keyBytes, 0, paddedKey, 0, Math.min(keyBytes.length, 16));
            key = new SecretKeySpec(paddedKey, "AES");
        } catch (Exception e) {
            Log.e("CryptoUtils", "Error setting encryption key", e);
            // The same padding is applied to the built-in default string, so key still holds a
            // 16-byte value when keyStr fails (for instance a null keyStr).
            byte[] keyBytes = "PLACEHOLDER_SECRET_KEY".getBytes(StandardCharsets.UTF_8);
            byte[] paddedKey = new byte[16];
            System.arraycopy(keyBytes, 0, paddedKey, 0, Math.min(keyBytes.length, 16));
            key = new SecretKeySpec(paddedKey, "AES");
        }
    }

    public static String encrypt(String value) {
        if (value == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // getBytes() uses the platform default charset, and new String in decrypt must match
            // it for a round trip to give back the same text.
            byte[] encryptedBytes = cipher.doFinal(value.getBytes());
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("CryptoUtils", "Error encrypting value", e);
            return value; // Return original value on error
        }
    }

    public static String decrypt(String encryptedValue) {
        if (encryptedValue == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Base64.DEFAULT here accepts the line breaks that encodeToString with DEFAULT
            // inserts.
            byte[] encryptedBytes = Base64.decode(encryptedValue, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes);
        } catch (Exception e) {
            Log.e("CryptoUtils", "Error decrypting value", e);
            return encryptedValue; // Return original encrypted value on error
        }
    }
}
