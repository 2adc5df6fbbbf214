/*
 * Checks SignatureVerifier.verifyPurchaseData against a signature made inside the test. A fresh
 * 2048-bit RSA key pair signs a small JSON string with SHA1withRSA. The public key and the
 * signature are both passed in as Base64 without line breaks, the form the verifier is given here.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import app.security.SignatureVerifier;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    @Test
    public void acceptsOnlyDataSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        String data = "{\"productId\":\"premium\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        // Only the untouched data may verify. Replacing '0' with '1' changes only the
        // purchaseState value, and that must fail. An empty signature must return false, because a
        // thrown exception would fail the test.
        assertTrue(SignatureVerifier.verifyPurchaseData(publicKey, data, signature));
        assertFalse(SignatureVerifier.verifyPurchaseData(publicKey, data.replace('0', '1'), signature));
        assertFalse(SignatureVerifier.verifyPurchaseData(publicKey, data, ""));
    }
}
