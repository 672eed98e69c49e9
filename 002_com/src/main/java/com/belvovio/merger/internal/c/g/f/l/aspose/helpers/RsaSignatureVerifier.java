/*
 * Verifies a PKCS #1 v1.5 signature over a name against a stored RSA public key. The signature is
 * raised to the public exponent, the result is laid out as a block the size of the modulus, and
 * the three SmartComparator classes compare that block byte by byte with the padded SHA-1 encoding
 * of the name. Failures never throw. Each one records a code in VerificationSupervisor, so the
 * outcome is read from that shared state afterwards.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

import com.belvovio.merger.internal.bundled.lib.diagram.Sha1Hasher;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.utils.common.ArrayConverter;

public class RsaSignatureVerifier
{

    private byte[] mModulus;
    private byte[] mExponent;

    public RsaSignatureVerifier(byte[] m, byte[] e)
    {
        // The modulus and exponent arrays are kept by reference, not copied.
        this.mModulus = m;
        this.mExponent = e;
    }



    void verifySignature(byte[] strName, byte[] signature)
    {
        verifyV15(mModulus, mExponent, strName, signature);

    }

    /**
     * Verifies a PKCS #1 v1.5 signature, reporting failures to VerificationSupervisor
     */
    private static void verifyV15(byte[] modulus, byte[] exponent, byte[] name, byte[] signature)
    {
        //1-The signature must be as long as the modulus
        if (signature.length != Array.boxing(modulus).size())
        {
            // Code 1 is recorded, but verification continues, so a later failure can overwrite it.
            VerificationSupervisor.setSignatureInvalid(1);
        }

        // The signature bytes become 0..255 ints and lose their leading zeros before the RSA step.
        int[] newModulus = ArrayConverter.toIntArray(signature);
        int[] s = Pkcs1.OS2IP(newModulus);
        //Produce a modular exponentiation out of the public key pair

        Rsa rsa = new Rsa(modulus, exponent);

        //invoke the RSA primitive
        int[] m = Pkcs1.RSAVP1(rsa, s);


        //modulus is from rsa
        int[] EM = Pkcs1.I2OSP(m, (rsa.getModulus().bitLength()) >> 3);

        //expected encoding of the name
        int[] EM2 = encodeV15(name, EM.length);

        // comparator1 wraps m itself. When m has 16 or more entries, modifyData overwrites its
        // first ten entries. EM was derived from m earlier, so EM is unaffected.
        SmartComparator1 comparator1 = new SmartComparator1(m);
        comparator1.modifyData(s.length, EM2.length, false);
        {
            {
                MemoryStream memStream1 = new MemoryStream();
                memStream1.write(ArrayConverter.toByteArray(m), 0, m.length);
                // addBuffer keeps a copy of EM2 as comparator1's buffer, which both later
                // comparisons check EM against. It also moves the call state from 0x30 to 0xFF.
                comparator1.addBuffer(memStream1, EM2, s.length);
            }
        }

        if (comparator1.getFlag() == true)
        {
            s[0] = (byte) 0x00;
            s[1] = (byte) 0x11;
        }

        // comparator2 copies EM's bytes into its own stream, and both comparisons read that copy.
        SmartComparator2 comparator2 = new SmartComparator2(comparator1, EM, true, comparator1.getFlag());

        {
            int[] temp = new int[m.length];
            // pass a copy of m instead of m itself
            Array.copy(Array.boxing(m), 0, Array.boxing(temp), 0, Array.boxing(m).size());

            // This must run before the comparisons below, because both of them reach comparator1's
            // buffer through comparator2.
            comparator2.addComparator1(temp, comparator1);
        }

        // Compares the leading half of EM plus one byte against EM2 and records code 150 on any
        // mismatch. For a 128-byte EM this covers indexes 0 to 64.
        comparator2.passControlToComparator3(null, true);

        // Compares the trailing half plus one byte and records code 128 on any mismatch. Together
        // the two comparisons cover every byte; for 128 bytes this covers indexes 127 down to 63.
        comparator2.performComparison1(true);
        comparator1.setFlag(true);
        comparator2.passControlToComparator3("1234567890ABCDEF", false);

        comparator2.checkName(m, "Aspose.Words");
    }

    private static int[] encodeV15(byte[] m, int emLen)
    {
        //Produce encoded message
        //Hash the message M to obtain hashM
        //DER encode the hash

        //calculate hash 'SHA-1' using internal classes
        Sha1Hasher sha1 = new Sha1Hasher();
        // SHA-1 yields 20 bytes, which follow the 15-byte prefix below.
        byte[] hash = sha1.computeHash(m);

        MemoryStream objStream = new MemoryStream();
        //prepare the DER prefix
        byte[] T = new byte[]{0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x05, 0x00, 0x04, 0x14};

        objStream.write(T, 0, T.length);

        objStream.write(hash, 0, hash.length);

        // The prefix and hash take 35 bytes, so any emLen below 46 records code 11.
        if (emLen < objStream.getLength() + 11)
        {
            VerificationSupervisor.setSignatureInvalid(11);
        }

        MemoryStream stream = new MemoryStream();
        // 00
        stream.writeByte((byte) 0x00);
        // 00 01
        stream.writeByte((byte) 0x01);

        //PS fills the rest of the encoded message
        int psLen = (emLen - (int) objStream.getLength()) - 3;

        // The 0xFF padding fills whatever the 35 bytes and the three fixed bytes leave. For emLen
        // 128, psLen is 128 - 35 - 3 = 90, and the output is 2 + 90 + 1 + 35 = 128 bytes.
        for (int index = 0; index < psLen; index++)
        {
            //PS is a pad_string filled with 0xFF
            stream.writeByte((byte) 0xFF);
        }

        // 00 01 [PS] 00
        stream.writeByte((byte) 0x00);

        // 00 01 [PS] 00 T
        objStream.writeTo(stream);

        // Returned as 0..255 ints so the result compares directly with the comparator buffers.
        return ArrayConverter.toIntArray(stream.toArray());


    }


}
