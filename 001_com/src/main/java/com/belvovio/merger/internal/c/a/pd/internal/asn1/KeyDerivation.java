/*
 * Derives key or IV bytes of any requested length from a password, salt, iteration count and
 * digest algorithm held in fields set through the accessors. deriveKey and deriveIv both run
 * deriveHash and differ only in the 64-byte fill pattern they pass, so the same inputs give
 * different key and IV bytes. Each round of deriveHash hashes the pattern followed by a block
 * built from the password and salt. It then rehashes that result and adds it back into the block,
 * so the next round hashes updated bytes. The round outputs are joined until the requested length
 * is filled.
 */
package com.belvovio.merger.internal.c.a.pd.internal.asn1;

import com.belvovio.merger.internal.c.a.pd.DigestHashAlgorithm;
import com.belvovio.merger.internal.c.a.pd.internal.hashing.DigestNames;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.HashAlgorithm;

class KeyDerivation {
    /**
     * Sixty-four bytes of 0x01, one 64-byte step of deriveHash, fed first into every round hash by
     * deriveKey.
     */
    private static byte[] ONES_PATTERN =
            new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                    (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1};

    /**
     * Sixty-four bytes of 0x02, the same size as ONES_PATTERN, fed first into every round hash by
     * deriveIv.
     */
    private static byte[] TWOS_PATTERN =
            new byte[] {(byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                    (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2};

    /**
     * Passed to DigestNames.create on each deriveHash call; its hash size sets how many output
     * bytes one round yields.
     */
    private DigestHashAlgorithm algorithm;
    private int iterations;
    private byte[] password;
    private byte[] salt;

    /**
     * Registers the names Key and IV with EnumBase as the values 0 and 1.
     */
    public static final class KeyIvType
            extends EnumBase {
        public static final int Key = 0;
        public static final int IV = 1;

        static {
            register(new EnumEntryBuilder(KeyIvType.class, Integer.class) {
                {
                    add("Key", 0L);
                    add("IV", 1L);
                }
            });
        }

        private KeyIvType() {

        }
    }

    public final DigestHashAlgorithm getAlgorithm() {
        return this.algorithm;
    }

    public final void setAlgorithm(DigestHashAlgorithm value) {
        this.algorithm = value;
    }

    public int getIterations() {
        return this.iterations;
    }

    public void setIterations(int value) {
        this.iterations = value;
    }

    public byte[] getSalt() {
        return this.salt;
    }

    public void setSalt(byte[] value) {
        this.salt = value;
    }

    public byte[] getPassword() {
        return this.password;
    }

    public void setPassword(byte[] value) {
        this.password = value;
    }

    /**
     * Adds block2 plus one into the bytes of block1 starting at offset, treating both as
     * big-endian unsigned numbers. The carry moves from the last byte toward offset, and a carry
     * out of the first byte is dropped. For example, last bytes FF and 00 give FF+00+1 = 0x100,
     * which stores 00 and carries 1.
     */
    private void addBlockWithCarry(byte[] block1, int offset, byte[] block2) {
        int temp = ((block2[(block2.length - 1)]) & 255 & 255)
                + ((block1[(offset + block2.length - 1)]) & 255 & 255) + 1;

        block1[(offset + block2.length - 1)] = (byte) temp;
        temp >>= 8;

        for (int i = block2.length - 2; i >= 0; i--) {
            temp += ((block2[i]) & 255 & 255)
                    + ((block1[(offset + i)]) & 255 & 255);

            block1[(offset + i)] = (byte) temp;
            temp >>= 8;
        }
    }

    private byte[] deriveHash(byte[] nonce, int length) {
        HashAlgorithm hash = DigestNames.create(getAlgorithm());
        // Converts the hash size from bits to bytes, so a 160-bit digest gives 20.
        int hashSize = hash.getHashSize() >> 3;
        int stepSize = 64;
        byte[] output = new byte[length];
        byte[] pwdBlock;
        if (this.password != null && this.password.length != 0) {
            // Repeats the password cyclically to a multiple of 64 bytes: 10 bytes fill 64, 65
            // bytes fill 128; a null or empty password gives an empty block.
            pwdBlock = new byte[stepSize * ((this.password.length + stepSize - 1) / stepSize)];
            for (int i = 0; i != pwdBlock.length; i++) {
                pwdBlock[i] = this.password[(i % this.password.length)];
            }
        } else {
            pwdBlock = new byte[0];
        }
        byte[] saltBlock;
        if (this.salt != null && this.salt.length != 0) {
            saltBlock = new byte[stepSize * ((this.salt.length + stepSize - 1) / stepSize)];
            for (int i = 0; i != saltBlock.length; i++) {
                saltBlock[i] = this.salt[(i % this.salt.length)];
            }
        } else {
            saltBlock = new byte[0];
        }

        // Password block first, then salt block; addBlockWithCarry rewrites this array in place
        // after each round.
        byte[] securityBlock = new byte[pwdBlock.length + saltBlock.length];
        System.arraycopy(pwdBlock, 0, securityBlock, 0, pwdBlock.length);
        System.arraycopy(saltBlock, 0, securityBlock, pwdBlock.length, saltBlock.length);
        byte[] transformBlock = new byte[stepSize];

        // Rounds are the ceiling of length over hashSize: 24 bytes with a 20-byte hash need 2.
        int n = (length + hashSize - 1) / hashSize;
        for (int i = 1; i <= n; i++) {
            // The round value is the hash of the nonce followed by securityBlock; initialize
            // resets the object before computeHash reuses it.
            hash.transformBlock(nonce, 0, nonce.length, nonce, 0);
            hash.transformFinalBlock(securityBlock, 0, securityBlock.length);
            byte[] cBlock = hash.getHash();
            hash.initialize();
            // Runs iterations minus one further hashes, so an iterations value of 1 keeps the
            // single hash above.
            for (int j = 1; j != this.iterations; j++) {
                cBlock = hash.computeHash(cBlock, 0, cBlock.length);
            }

            // Repeats cBlock to 64 bytes; a 20-byte hash fills it as 20, 20, 20 and then 4 bytes.
            for (int j = 0; j != transformBlock.length; j++) {
                transformBlock[j] = cBlock[(j % cBlock.length)];
            }

            // Each 64-byte chunk of securityBlock gets transformBlock plus one; with no password
            // and no salt this loop does nothing.
            for (int j = 0; j != securityBlock.length / stepSize; j++) {
                addBlockWithCarry(securityBlock, j * stepSize, transformBlock);
            }

            // The last round copies only what remains: with length 24 and a 20-byte hash, round 2
            // copies 4 bytes at offset 20.
            if (i == n) {
                System.arraycopy(cBlock, 0, output, (i - 1) * hashSize, output.length - (i - 1) * hashSize);
            } else {
                System.arraycopy(cBlock, 0, output, (i - 1) * hashSize, cBlock.length);
            }
        }
        return output;
    }

    public byte[] deriveKey(int length) {
        return deriveHash(ONES_PATTERN, length);
    }

    public byte[] deriveIv(int length) {
        return deriveHash(TWOS_PATTERN, length);
    }
}
