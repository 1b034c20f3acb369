/*
 * Reads an encrypted text asset and returns its decrypted ASCII content. Each public loader names
 * an asset and builds the key from a Constants part joined with a string resource.
 * readDecryptedAsset reads the whole file and hands the bytes to decrypt; any failure shows a
 * toast, logs it and returns an empty string.
 */
package com.lorrato.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.numberstowords.converter.R;
import com.lorrato.converters.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {
    private static String decrypt(String key, byte[] cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // AES accepts 16, 24 or 32 byte keys, and only 16 is allowed here: a constant part and
        // resource text that total 16 ASCII characters decrypt, any other total returns an empty
        // string before the cipher is built.
        byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));
        if (keyBytes.length != 16) return "";
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher ciphr = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is a new 16-byte array, so every byte is zero; content must have been encrypted
        // with that same IV and PKCS5 padding.
        ciphr.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        byte[] clearText = ciphr.doFinal(cipherText);
        return new String(clearText, Charset.forName("US-ASCII"));
    }

    public static String loadImageProvider(Context context) {
        return readDecryptedAsset(context, "provider", Constants.encryptedKeyPart + context.getResources().getString(R.string.image));
    }

    public static String loadAboutProvider(Context context) {
        return readDecryptedAsset(context, "oprovider", Constants.encryptedSaltPart + context.getResources().getString(R.string.about_key));
    }

    private static String readDecryptedAsset(Context context, String fileName, String key) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName + ".txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return decrypt(key, buffer);
        } catch (IOException ex) {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(context, "File read Failed: " + ex.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", "File read failed: " + ex.toString());
        } catch (Exception e) {
            try {
                if (is != null) is.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Toast.makeText(context, "File  " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", e.toString());
        }
        return "";
    }
}
