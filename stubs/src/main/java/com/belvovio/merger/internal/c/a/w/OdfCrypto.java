// Helper of the Words stand-ins (not an engine class): ODF 1.2 package encryption of one file
// entry, with the JDK's crypto (javax.crypto, java.util.zip): the entry is deflated, then
// encrypted with AES-256-CBC; the key is PBKDF2-HMAC-SHA1 (100000 rounds, 16-byte salt) of the
// SHA-256 digest of the password; the manifest's encryption-data carries the SHA-256 checksum of
// the first 1024 bytes of the deflated data, the IV and the salt.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

final class OdfCrypto {
    private OdfCrypto() {}

    static final String MANIFEST = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";
    private static final int ROUNDS = 100000;

    /** The encrypted entry; the manifest:encryption-data element for it is appended to manifestXml. */
    static byte[] encrypt(byte[] plain, String password, StringBuilder manifestXml) throws Exception {
        byte[] deflated = deflate(plain);
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(password, salt, ROUNDS), "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(deflated);
        Base64.Encoder b64 = Base64.getEncoder();
        manifestXml.append("<manifest:encryption-data manifest:checksum-type=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k\"")
                .append(" manifest:checksum=\"").append(b64.encodeToString(checksum(deflated))).append("\">")
                .append("<manifest:algorithm manifest:algorithm-name=\"http://www.w3.org/2001/04/xmlenc#aes256-cbc\"")
                .append(" manifest:initialisation-vector=\"").append(b64.encodeToString(iv)).append("\"/>")
                .append("<manifest:start-key-generation manifest:start-key-generation-name=\"http://www.w3.org/2000/09/xmldsig#sha256\" manifest:key-size=\"32\"/>")
                .append("<manifest:key-derivation manifest:key-derivation-name=\"PBKDF2\" manifest:key-size=\"32\"")
                .append(" manifest:iteration-count=\"").append(ROUNDS).append("\" manifest:salt=\"").append(b64.encodeToString(salt)).append("\"/>")
                .append("</manifest:encryption-data>");
        return encrypted;
    }

    /** The plain entry; a missing or wrong password gives IncorrectPasswordException. */
    static byte[] decrypt(byte[] data, Element encryptionData, String password) throws Exception {
        if (password == null) {
            throw new IncorrectPasswordException("The document password is incorrect.");
        }
        Base64.Decoder b64 = Base64.getDecoder();
        Element algorithm = child(encryptionData, "algorithm");
        Element derivation = child(encryptionData, "key-derivation");
        // Only AES-256-CBC entries are read; ODF also allows the older Blowfish CFB scheme, which
        // ends here as FileCorruptedException.
        if (algorithm == null || derivation == null
                || !algorithm.getAttributeNS(MANIFEST, "algorithm-name").endsWith("#aes256-cbc")) {
            throw new FileCorruptedException("The encryption of the document is not supported.");
        }
        byte[] iv = b64.decode(algorithm.getAttributeNS(MANIFEST, "initialisation-vector"));
        byte[] salt = b64.decode(derivation.getAttributeNS(MANIFEST, "salt"));
        int rounds = Integer.parseInt(derivation.getAttributeNS(MANIFEST, "iteration-count"));
        byte[] deflated;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // The start key is always the SHA-256 digest of the password, whatever
            // start-key-generation the manifest names; ODF 1.2 also allows SHA-1 there.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(password, salt, rounds), "AES"), new IvParameterSpec(iv));
            byte[] padded = cipher.doFinal(data);
            // W3C padding: the last byte tells how many bytes were added
            int pad = padded.length == 0 ? 0 : padded[padded.length - 1] & 0xff;
            if (pad < 1 || pad > 16 || pad > padded.length) {
                throw new IncorrectPasswordException("The document password is incorrect.");
            }
            deflated = Arrays.copyOf(padded, padded.length - pad);
        } catch (IncorrectPasswordException e) {
            throw e;
        } catch (Exception e) {
            throw new IncorrectPasswordException("The document password is incorrect.");
        }
        String expected = encryptionData.getAttributeNS(MANIFEST, "checksum");
        // Only the checksum value is compared; checksum-type is not read and is always taken as
        // SHA-256 of the first 1024 bytes, though ODF also allows a SHA-1 checksum.
        if (!expected.isEmpty() && !Arrays.equals(b64.decode(expected), checksum(deflated))) {
            throw new IncorrectPasswordException("The document password is incorrect.");
        }
        Inflater inflater = new Inflater(true);
        inflater.setInput(deflated);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static Element child(Element parent, String localName) {
        for (org.w3c.dom.Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element && MANIFEST.equals(c.getNamespaceURI()) && localName.equals(c.getLocalName())) return (Element) c;
        }
        return null;
    }

    private static byte[] deflate(byte[] plain) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(plain);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static byte[] checksum(byte[] deflated) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(Arrays.copyOf(deflated, Math.min(1024, deflated.length)));
    }

    /** PBKDF2-HMAC-SHA1 of the SHA-256 digest of the password, 32 bytes. */
    private static byte[] key(String password, byte[] salt, int rounds) throws Exception {
        byte[] startKey = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(startKey, "HmacSHA1"));
        byte[] key = new byte[32];
        int offset = 0;
        for (int block = 1; offset < key.length; block++) {
            mac.update(salt);
            byte[] u = mac.doFinal(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
            byte[] t = u.clone();
            for (int i = 1; i < rounds; i++) {
                u = mac.doFinal(u);
                for (int j = 0; j < t.length; j++) t[j] ^= u[j];
            }
            int n = Math.min(t.length, key.length - offset);
            System.arraycopy(t, 0, key, offset, n);
            offset += n;
        }
        return key;
    }
}
