// Stand-in for the bundled PDF engine's encryption algorithms, mapped to PDFBox 3.0.8 key lengths.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's encryption algorithm. The key length is the one given to PDFBox's
 * StandardProtectionPolicy (RC4 for 40 and 128 bits unless AES is chosen).
 */
public enum CryptoAlgorithm {
    RC4x40(40, false),
    RC4x128(128, false),
    AESx128(128, true),
    AESx256(256, true);

    private final int keyLength;
    private final boolean aes;

    CryptoAlgorithm(int keyLength, boolean aes) {
        this.keyLength = keyLength;
        this.aes = aes;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public boolean isAes() {
        return aes;
    }
}
