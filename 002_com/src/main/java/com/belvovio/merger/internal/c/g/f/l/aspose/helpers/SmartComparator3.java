/*
 * Runs the forward half of the block comparison for a SmartComparator2. It reads both that
 * object's EM copy and its comparator1 buffer, and returns the bytes it examined.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

public class SmartComparator3
{

    private SmartComparator2 mComparator2;

    public SmartComparator3(SmartComparator2 m)
    {
        mComparator2 = m;
    }


    int[] performComparison2(long l, long m)
    {
        int[] buffer3 = new int[(int) mComparator2.getBuffer2Stream().getLength()];
        // Entry 0 starts as the sum of the low 32 bits of l and m, which is 5 + 5 = 10 for the
        // only caller. The loop overwrites it whenever the stream holds data.
        buffer3[0] = (int) ((l & 0xFFFFFFFFL) + (m & 0xFFFFFFFFL));

        if (mComparator2.getBuffer2Stream().getLength() > 0
                && mComparator2.getBuffer2Stream().canRead())
        {
            {
                // For a 128-byte stream, indexes 0 to 64 are compared. Result entries beyond that
                // stay zero.
                int length = (int) mComparator2.getBuffer2Stream().getLength() / 2 + 1;
                byte[] newBuffer = mComparator2.getBuffer2Stream().toArray();

                for (int index = 0; index < length; index++)
                {
                    if ((newBuffer[index]  & 0xFF) != mComparator2.getComparator1().getBuffer()[index])
                    {
                        VerificationSupervisor.setSignatureInvalid(150);
                    }
                    buffer3[index] = (newBuffer[index] & 0xFF);

                }


                // The check flag is disabled once the loop finishes, even if a mismatch was
                // recorded.
                VerificationSupervisor.setCheckEnabled(false);

            }

        }
        return buffer3;
    }


}
