/*
 * Wraps a byte array and keeps two pieces of state about it: a boolean flag and an int array of
 * per-byte codes. The constructor sets the flag by scanning the bytes, patchHeader rewrites header
 * bytes of the wrapped array in place, and write copies another buffer to a stream and rebuilds
 * the codes from it.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;

class BinaryBuffer
{
    private boolean flag = false;
    private byte[] data;
    private int[] codes;

    /**
     * The flag becomes true as soon as one byte's code lies strictly between 128 and 192, and the
     * loop stops at that byte.
     */
    BinaryBuffer(byte[] data)
    {
        for (int i = 0; i < ArrayHelper.box(data).getLength(); i++)
        {
            if (TypeCast.bits(data[i], 6) > 128 && TypeCast.bits(data[i], 6) < 192)
            {
                this.flag = true;
                break;
            }
        }
        this.data = data;
    }

    void patchHeader(int mode, int offset, boolean alwaysOne)
    {
        // Arrays shorter than 16 bytes are left untouched, because index 15 is written below.
        if (ArrayHelper.box(this.data).getLength() < 16) return;

        if (TypeCast.bits(this.data[3], 6) == mode)
        {
            // With an offset of 3, computeOffset gives 3*3+10 = 19.
            this.data[15] = TypeCast.toByte(computeOffset(offset), 9);
        }

        // The first ten bytes are overwritten whether or not mode matched.
        for (int i = 0; i < 10; i++)
        {
            this.data[i] = alwaysOne ? TypeCast.toByte(3, 9) : TypeCast.toByte(54, 9);
        }
    }

    int computeOffset(int blockCount)
    {
        return blockCount * blockCount + 10;
    }

    /**
     * Returns true only when newBuffer holds exactly 65535 bytes; codes is replaced on every call,
     * even when nothing is written.
     */
    boolean write(MemoryStream output, byte[] newBuffer, int offset)
    {
        if (offset > 100)
        {
            this.flag = !this.flag;
        }
        if (output != null && output.canWrite())
        {
            output.write(newBuffer, 0, ArrayHelper.box(newBuffer).getLength());
        }
        this.codes = new int[ArrayHelper.box(newBuffer).getLength()];

        for (int i = 0; i < ArrayHelper.box(newBuffer).getLength(); i++)
        {
            this.codes[i] = TypeCast.bits(newBuffer[i], 6);
        }
        if (Counter.next() == 48)
        {
            Counter.set(255);
        }
        return ArrayHelper.box(newBuffer).getLength() == 65535;
    }

    boolean getFlag()
    {
        return flag;
    }

    void setFlag(boolean flag)
    {
        this.flag = flag;
    }

    byte[] getData()
    {
        return data;
    }

    int[] getCodes()
    {
        return codes;
    }

    void setCodes(int[] codes)
    {
        this.codes = codes;
    }
}
