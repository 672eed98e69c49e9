/*
 * Builds the body of a BIFF record of type 47 in one of three layouts, chosen by which
 * setEncryption overload is called. Each overload first resizes the record, then replaces the data
 * array and fills it at fixed offsets with flags and the given key material.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.lib.office.cells.runtime.system.ByteConverter;

class FilePassRecord extends BiffRecord {
    public FilePassRecord() {
        this.setType(47);
    }

    void setEncryption(Rc4EncryptionInfo info) {
        // The 54 bytes hold three 16-byte blocks at offsets 6, 22 and 38, the last ending exactly
        // at 54; the first six bytes carry the three flag words.
        this.resize(54);
        this.data = new byte[54];
        this.data[0] = 1;
        this.data[2] = 1;
        this.data[4] = 1;
        // Each copy takes exactly 16 bytes, so the salt, verifier and hash arrays must each hold
        // at least 16 bytes or arraycopy throws.
        System.arraycopy(info.getSalt(), 0, this.data, 6, 16);
        System.arraycopy(info.encryptedVerifier, 0, this.data, 22, 16);
        System.arraycopy(info.encryptedVerifierHash, 0, this.data, 38, 16);
    }

    void setEncryption(String password) {
        this.resize(6);
        // Bytes 0 and 1 are left at zero.
        this.data = new byte[this.getLength()];
        // key at offset 2, verifier at offset 4, two bytes each
        System.arraycopy(ByteConverter.getBytes(XorPassword.getKey(password)), 0, this.data, 2, 2);
        System.arraycopy(ByteConverter.getBytes(XorPassword.getVerifier(password)), 0, this.data, 4, 2);
    }

    void setEncryption(CryptoApiEncryptionInfo info) throws Exception {
        // With a 16-byte salt, a 20-byte hash and a 10-character provider name, the length is 70
        // and headerSize is 58, so the final buffer is 128 bytes.
        this.setLength((short) (18 + info.salt.length * 2 + info.encryptedVerifierHash.length));
        int headerSize = 36 + info.providerName.length() * 2 + 2;
        this.resize(this.getLength() + (short) headerSize);
        this.data = new byte[this.getLength()];
        this.data[0] = 1;
        this.data[2] = 2;
        this.data[4] = 2;
        this.data[6] = 12;
        int offset = 10;
        byte[] bytes = ByteConverter.getBytes(headerSize - 4);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        this.data[offset] = 12;
        offset = offset + 8;
        bytes = ByteConverter.getBytes(26625);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        bytes = ByteConverter.getBytes(32772);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        bytes = ByteConverter.getBytes(info.keySize);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        bytes = ByteConverter.getBytes(info.providerType);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        // the provider type plus eight reserved bytes
        offset = offset + 12;
        bytes = Encoding.getUnicode().getBytes(info.providerName);
        System.arraycopy(bytes, 0, this.data, offset, bytes.length);
        // the name is followed by a two-byte terminator
        offset = offset + (bytes.length + 2);
        bytes = ByteConverter.getBytes(info.salt.length);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        System.arraycopy(info.salt, 0, this.data, offset, info.salt.length);
        offset = offset + info.salt.length;
        // This copies salt.length bytes, so the encrypted verifier must be at least as long as the
        // salt.
        System.arraycopy(info.encryptedVerifier, 0, this.data, offset, info.salt.length);
        offset = offset + info.salt.length;
        bytes = ByteConverter.getBytes(info.encryptedVerifierHash.length);
        System.arraycopy(bytes, 0, this.data, offset, 4);
        offset = offset + 4;
        // In the 128-byte example, the fields land at 68 for the salt size, 72 for the salt, 88
        // for the verifier and 104 for the hash size, and the hash fills 108 to 128.
        System.arraycopy(info.encryptedVerifierHash, 0, this.data, offset, info.encryptedVerifierHash.length);
    }
}
