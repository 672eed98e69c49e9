/*
 * Conversions between integers and octet strings, plus the RSA verification primitive, used by
 * RsaSignatureVerifier. All arrays are int arrays whose entries hold byte values from 0 to 255.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

import com.belvovio.merger.internal.c.a.ms.System.Array;

public class Pkcs1
{

    /**
     * When the first entry is non-zero, the input array itself is returned. Otherwise [0, 0, 5, 7]
     * becomes [5, 7], and an all-zero array keeps its last entry, so [0, 0, 0] becomes [0]. The
     * input must not be empty.
     */
    static int[] OS2IP(int[] input)
    {
        //Strips the leading zero entries

        int byteIndex = 0;
        //skip the leading zeros
        while (input[byteIndex++] == 0 && byteIndex < input.length);

        //Loop ended, step back to the first non-zero entry
        byteIndex--;
        if (byteIndex > 0)
        {
            int[] returnVal = new int[input.length - byteIndex];
            System.arraycopy(input, byteIndex, returnVal, 0, returnVal.length);
            return returnVal;
        }
        return input;
    }

    /**
     * Places x at the end of a zero-filled array of xLen entries and masks every entry to 0..255.
     * x must not be longer than xLen.
     */
    static int[] I2OSP(int[] x, int xLen)
    {
        int[] X = new int[xLen];
        Array.copy(
                Array.boxing(x), 0,
                Array.boxing(X), (X.length - x.length), x.length);
        for (int i = 0; i < X.length; i++)
        {
            X[i] = X[i] & 0xFF;
        }
        return X;
    }

    /**
     * performs encryption using an RSA primitive
     */
    static int[] RSAVP1(Rsa rsa, int[] m)
    {
        int[] s;

        byte[] num = rsa.encrypt(m);
        s = new int[num.length];
        // The RSA result comes back as signed bytes, so each one is masked to 0..255 to match the
        // other arrays.
        for (int index = 0; index < num.length; index++)
        {
            s[index] = num[index] & 0xFF;
        }
        return s;

    }
}
