// Stand-in for the Slides engine's ProtectionManager (internal.c.a.s.ProtectionManager).
// Holds the open password that the POI-backed Presentation.save applies: agile encryption
// through POI's Encryptor for OOXML, RC4 CryptoAPI through Biff8EncryptionKey for .ppt.
package com.belvovio.merger.internal.c.a.s;

public class ProtectionManager {
    private String password;

    public void encrypt(String password) {
        this.password = password == null || password.isEmpty() ? null : password;
    }

    public void removeEncryption() {
        this.password = null;
    }

    String getPassword() {
        return password;
    }
}
