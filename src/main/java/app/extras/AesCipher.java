package app.extras;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.utils.HashUtils;
import quarelia.gvision.lite.v3.model.LicenseInfo;

/**
 * AES-GCM for values the app stores itself: the text is hex of a random 12-byte IV followed by
 * the ciphertext and tag; the key is the UTF-8 bytes of a 16-character string.
 */
public final class AesCipher {
    /**
     * 12 bytes is the usual GCM IV size; decrypt takes the IV from the first 12 bytes.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(String plain, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV for each call; an IV must never repeat under one key in GCM.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key must be 16, 24 or 32 bytes in UTF-8, or init throws; the 128-bit tag is appended
        // to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        StringBuilder sb = new StringBuilder();
        for (byte b : out) {
            // Two lowercase hex digits per byte: 12 IV bytes plus 5 plain bytes plus 16 tag bytes
            // gives 66 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String decrypt(String hex, String key) throws Exception {
        // An odd trailing digit is dropped, and a pair that is not hex throws
        // NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, data, 0, IV_LENGTH));
        // doFinal checks the tag and throws when the data or key do not match.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * The licence details the licence server hands over, encrypted (as above) with the first 16
     * characters of the hash of this device's id; null when there are none or they do not decrypt.
     */
    public static LicenseInfo decryptConfig(String data) {
        if (data == null) {
            return null;
        }
        try {
            // The hash needs at least 16 characters, or substring throws and null is returned.
            String key = HashUtils.hash(new DeviceIdStore().getOrCreateDeviceId()).substring(0, 16);
            return new com.google.gson.Gson().fromJson(decrypt(data, key), LicenseInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
