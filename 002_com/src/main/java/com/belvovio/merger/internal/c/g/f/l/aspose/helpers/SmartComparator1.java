/*
 * Holds the recovered message block together with a copy of the expected encoding, which
 * SmartComparator2 and SmartComparator3 check EM against. It also holds a flag that steers some
 * side steps in RsaSignatureVerifier. The flag starts from the data's contents, addBuffer can
 * invert it, and setFlag overwrites it.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.utils.common.ArrayConverter;

public class SmartComparator1
{

    private boolean mFlag = false;
    private int[] mData;
    private int[] mBuffer;

    /**
     * Sets the flag when any entry of the data lies strictly between 0x80 and 0xC0
     *
     * @param data
     */
    public SmartComparator1(int[] data)
    {
        for (int index = 0; index < data.length; index++)
        {
            if (((data[index] & 0xFF) > 0x80) && ((data[index] & 0xFF) < 0xC0))
            {
                mFlag = true;
                break;
            }
        }
        // Keeps a reference to data, not a copy, so modifyData changes the caller's array.
        mData = data;
    }


    /**
     * For data of at least 16 entries, sets entry 15 when entry 3 equals sLen
     * and overwrites the first ten entries
     *
     * @param sLen
     * @param em2Len
     * @param wasFlag
     */
    void modifyData(int sLen, int em2Len, boolean wasFlag)
    {
        if (mData.length < 16)
        {
            return;
        }
        if ((mData[3] & 0xFF) == sLen)
        {
            // The cast keeps only the low byte. With em2Len 128, 128 * 128 + 10 = 16394, which is
            // stored as 10.
            mData[15] = (byte) computeValue(em2Len);
        }
        for (int index = 0; index < 10; index++)
        {
            if (wasFlag)
                mData[index] = 3;
            else
                mData[index] = 0x36;
        }
    }

    int computeValue(int val)
    {
        return val * val + 10;
    }

    /**
     * Adds a buffer
     *
     * @param memStream
     * @param m       - buffer to add
     * @param sLength - flips the flag when greater than 100
     * @return whether the buffer has 0xFFFF entries
     */

    boolean addBuffer(MemoryStream memStream, int[] m, int sLength)
    {
        // A length above 100 inverts the flag. So for a 128-entry signature, the flag seen by
        // later steps is the opposite of the constructor's result.
        if (sLength > 100)
        {
            mFlag = !mFlag;
        }
        if (memStream != null && memStream.canWrite())
        {
            memStream.write(ArrayConverter.toByteArray(m), 0, m.length);
        }
        // This copy becomes the reference buffer that both comparisons read, so later changes to m
        // do not affect it.
        mBuffer = new int[m.length];
        for (int index = 0; index < m.length; index++)
        {
            mBuffer[index] = m[index];
        }
        // Only the initial state 0x30 advances, to 0xFF. SmartComparator2.performComparison1 later
        // turns 0xFF into 0x80.
        if (VerificationSupervisor.getCallState() == 0x30)
            VerificationSupervisor.setCallState(0xFF);
        return (m.length == 0xFFFF);

    }

    boolean getFlag()
    {
        return mFlag;
    }

    void setFlag(boolean flag)
    {
        mFlag = flag;
    }

    int[] getBuffer()
    {
        return mBuffer;
    }
}
