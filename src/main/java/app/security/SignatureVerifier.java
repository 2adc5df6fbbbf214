package app.security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that data was signed with RSA and SHA-1 using a Base64-encoded public key.
 */
public class SignatureVerifier {
    /** 
     * Generates a PublicKey instance from a string containing the Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IOException if the key specification is invalid
     */
    public static PublicKey decodePublicKey(String encodedPublicKey)
            throws IOException {
        try {
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding; a malformed Base64
            // string throws IllegalArgumentException here, which is not caught.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide RSA, so this is treated as unrecoverable, not as a
            // bad key.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    /** 
     * Verifies that the data was signed with the given signature.
     *
     * @param publicKey the public key to verify with
     * @param signedData the signed string
     * @param signature the Base64-encoded signature for the data
     * @return true if the signature is valid
     */
    public static boolean verifySignature(PublicKey publicKey, String signedData,
                                          String signature) {
        byte[] decodedSignature;
        try {
            // An undecodable signature counts as an invalid one, not an error.
            decodedSignature = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");

            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            sig.update(signedData.getBytes());
            if (!sig.verify(decodedSignature)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
        } catch (SignatureException e) {
        }
        // An unusable key or a signature failure ends here and returns false.
        return false;
    }

    /**
     * Verifies that the data was signed with the given signature; returns false
     * if any argument is empty.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData the signed string
     * @param signature the Base64-encoded signature for the data
     */
    public static boolean verifyPurchaseData(String base64PublicKey, String signedData, String signature)
            throws IOException{

        // Null or empty input returns false before any decoding, but a non-empty key that cannot
        // be parsed throws IOException.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey key = SignatureVerifier.decodePublicKey(base64PublicKey);
        return SignatureVerifier.verifySignature(key, signedData, signature);
    }
}
