/*
 * Keeps a copy of the encoded block EM and checks it against comparator1's stored buffer.
 * performComparison1 walks backward from the end, and passControlToComparator3 has
 * SmartComparator3 walk forward from the start. addComparator1 must be called before either one,
 * because both read the comparator it stores. A score, a counter and a code change as these
 * methods run.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.utils.common.ArrayConverter;

public class SmartComparator2
{

    private MemoryStream mBuffer2Stream;
    private int mCounter = 0;
    private int mCode = -1;
    private byte[] mFlags;
    private int mScore = 0;
    private MemoryStream mNameStream;
    private SmartComparator1 mComparator1;
    private SmartComparator1 mFirstComparator;

    public SmartComparator2(SmartComparator1 comparator1, int[] EM, boolean wasFlag, boolean needFlag)
    {
        mNameStream = new MemoryStream();
        mBuffer2Stream = new MemoryStream();
        // The counter and code start from EM's first two bytes only when the two flags differ.
        // verifyV15 passes true as wasFlag, so this happens when comparator1's flag is false.
        if (wasFlag != needFlag)
        {
            mCounter = EM[0];
            mCode = EM[1];
        }
        mBuffer2Stream.write(ArrayConverter.toByteArray(EM), 0, EM.length);

        if (computeFlags(EM))
        {
            mScore = 10;
        }
        if (comparator1.getFlag() == false)
        {
            comparator1.computeValue(0);
        }

        //keep the comparator passed in
        mFirstComparator = comparator1;
    }

    /**
     * Each flag keeps the high bit of the matching byte and sets bit 0x02, so every flag is either
     * 0x02 or 0x82.
     */
    private boolean computeFlags(int[] m)
    {
        mFlags = new byte[m.length];

        for (int index = 0; index < m.length; index++)
        {
            mFlags[index] = (byte) ((m[index]  & 0xFF) & 0x80);
            mFlags[index] |= (byte) 0x02;
        }

        if (((mFlags[0] & 0xFF) & 8) == 8)
        {
            return true;
        }
        return false;
    }


    boolean checkName(int[] m, String strName)
    {
        byte[] bytes = Encoding.getUnicode().getBytes(strName);
        int[] originName = ArrayConverter.toIntArray(bytes);
        mNameStream.write(ArrayConverter.toByteArray(originName), 0, originName.length);

        updateScore();
        // The name stream accumulates across calls, so this returns true only while fewer than 16
        // name bytes have been written in total.
        if (mNameStream.getLength() < 16)
        {
            return true;
        }
        return false;
    }

    // store the given comparator and return the one passed to the constructor
    SmartComparator1 addComparator1(int[] BMOLF, SmartComparator1 comparator2Flag)
    {

        mComparator1 = comparator2Flag;
        return mFirstComparator;
    }

    void performComparison1(boolean again)
    {
        int l, m;
        byte[] newBuffer;
        if (again)
        {
            mCounter = 0;
        }
        if (mBuffer2Stream.getLength() > 0)
        {
            // Compares len / 2 + 1 bytes going backward from the last index, each against the same
            // index of comparator1's buffer. That buffer must be at least as long as the stream.
            l = ((int) mBuffer2Stream.getLength() / 2 + 1);
            newBuffer = mBuffer2Stream.toArray();
            // A call state of 0xFF, set by SmartComparator1.addBuffer, becomes 0x80. Any other
            // state is written back unchanged.
            m = (VerificationSupervisor.getCallState() == 0xFF) ? 0x80 : VerificationSupervisor.getCallState();
            VerificationSupervisor.setCallState(m);
            int k = newBuffer.length-1;
            for (int j=0; j<l; j++) {
                // Trailing 0xFF bytes raise the score. A mismatch records code 128, but the loop
                // keeps going.
                if ((newBuffer[k] & 0xFF) == 0xFF) {
                    mScore ++;
                }
                if (newBuffer[k] != (byte)mComparator1.getBuffer()[k]) {
                    VerificationSupervisor.setSignatureInvalid(128);
                }
                k--;
            }
        }
    }



    void passControlToComparator3(String name, boolean ascii)
    {
        // (this) object is basically the 2nd comparator
        SmartComparator3 comparator3 = new SmartComparator3(this);

        //set CODE flag
        int[] trueMarkers = comparator3.performComparison2(5L, 5L);
        // keep the tenth marker as the code
        if (trueMarkers.length >= 10)
        {
            // The tenth entry is the block's byte at index 9, narrowed to a signed byte.
            mCode = (byte) trueMarkers[9];
        }

    }

    private void updateScore()
    {
        // The score rises by 5 unless it is exactly 10, and the counter drops by one on every
        // call.
        if (mScore != 10)
        {
            mScore += 5;
        }
        mCounter--;
    }


    MemoryStream getBuffer2Stream()
    {
        return mBuffer2Stream;
    }

    SmartComparator1 getComparator1()
    {
        return mComparator1;
    }
}
