/*
 * Computes HMAC over a configurable hash. The block-sized key, XORed with the 0x36 pad, is fed
 * through a block processor ahead of the message. On finish, the inner digest is hashed again
 * behind the key XORed with 0x5C. The inherited state tracks whether initialize has run, so the
 * first hashCore after a reset re-keys. The hash name must be set before the core is first built,
 * because the core keeps the hash it was created with.
 */
package com.belvovio.merger.internal.ms.System.Security.Cryptography;

import com.belvovio.merger.internal.c.a.pd.internal.crypto.BlockProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectDisposedException;

public abstract class Hmac extends KeyedHashAlgorithm
{
    private String hashName;
    private HashAlgorithm hash;
    private BlockProcessor hmacCore;
    /**
     * Default block size in bytes; it bounds both the key length and the width of the pads.
     */
    private int blockSize = 64;
    private boolean locked = false;

    protected Hmac()
    {
    }

    protected int getBlockSize()
    {
        return blockSize;
    }

    protected void setBlockSize(int value)
    {
        blockSize = value;
    }

    public String getHashName()
    {
        return hashName;
    }
    public void setHashName(String value)
    {
        hashName = value;
        hash = HashAlgorithm.create(hashName);
    }


    // the key is handed out as a copy; keys longer than the block size are replaced by their hash

    @Override
    public byte[] getKey()
    {
        return (byte[])super.getKey().clone();
    }

    @Override
    public void setKey(byte[] value)
    {
        // A key of exactly the block size is kept as is. Only strictly longer keys go through the
        // hash chosen by setHashName, so that hash must be set first.
        if (value == null || value.length <= getBlockSize())
            super.setKey((byte[])value.clone());
        else
        {
            byte[] newKey = hash.computeHash(value);
            super.setKey(newKey);
        }
    }

    BlockProcessor getCore()
    {
        if (hmacCore == null)
            hmacCore = new BlockProcessor(hash, getBlockSize() >> 3);
        return hmacCore;
    }

    private byte[] xorPad(byte[] rgb, byte pad)
    {
        byte[] key = new byte[getBlockSize()];
        int i = 0;
        // Example: a 20-byte key with block size 64 gives 20 key bytes XORed with the pad,
        // followed by 44 bytes equal to the pad. This is the same as XORing a zero-padded key.
        for (; i < rgb.length; i++)
            key[i] = (byte)(((int)rgb[i] & 0xff) ^ ((int)pad & 0xff));
        for (; i < getBlockSize(); i++)
            key[i] = (byte)pad;
        return key;
    }

    @Override
    protected void dispose(boolean value)
    {
        // ignored while locked
        if (!locked)
            super.dispose(value);
    }

    @Override
    protected void hashCore(byte[] array, int ibStart, int cbSize)
    {
        if (locked)
        {
            throw new ObjectDisposedException("HMACSHA1");
        }

        // The inner pad is fed only once per message, on the first update after a reset.
        if (state == 0)
        {
            initialize();
            state = 1;
        }

        getCore().update(array, ibStart, cbSize);
        return;
    }

    @Override
    protected byte[] hashFinal()
    {
        if (locked)
        {
            throw new ObjectDisposedException("HMAC");
        }

        state = 0;
        // Finishing the core leaves the inner digest in hash, which is read next.
        getCore().doFinal();
        byte[] hashValue = hash.getHash();

        // Outer step: the 0x5C pad block goes in first, followed by the inner digest.
        byte[] pad = xorPad(getKey(), (byte)0x5C);
        hash.initialize();
        hash.transformBlock(pad, 0, pad.length, pad, 0);
        hash.transformFinalBlock(hashValue, 0, hashValue.length);
        byte[] result = hash.getHash();

        // The hash is reset and the pad and inner digest are zeroed, so no keyed material is left
        // in these arrays.
        hash.initialize();
        ArrayHelper.clear(pad, 0, pad.length);
        ArrayHelper.clear(hashValue, 0, hashValue.length);
        return result;
    }

    @Override
    public void initialize()
    {
        if (locked)
        {
            throw new ObjectDisposedException("HMAC");
        }

        state = 0;

        getCore().initialize();

        // The 0x36 pad block goes into the core before any message bytes.
        byte[] pad = xorPad(getKey(), (byte)0x36);
        hash.initialize();
        getCore().updateAll(pad);

        ArrayHelper.clear(pad, 0, pad.length);
    }

    public static Hmac create()
    {
        return createFromName("System.Security.Cryptography.HMAC");
    }

    public static Hmac createFromName(String algName)
    {
        return (Hmac)CryptoConfig.createFromName(algName);
    }
}
