/*
 * Copies a byte buffer into a stream, pairs it with BufferComparator instances, and checks the
 * back half of that stream against a comparator's int copy, setting the supervisor's per-thread
 * signature flag on any mismatch. The constructor stores the comparator it is given as
 * dummyField6. addComparator1 sets comparator1, which performComparison1 reads, so addComparator1
 * must run first. performComparison1 also moves the shared counter from 255 to 128, continuing
 * addBuffer1's move from 48 to 255. passControlToComparator3 hands this object to a
 * ComparisonRunner and keeps one value from its result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.licensemanagement;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;

@ApiType
@DocReference(reference = "T:Aspose.Html.LicenseManagement.SmartComparator2")
class BufferStreamComparator {

    /**
     * Filled once by the constructor; performComparison1 reads it back as an array.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mBuffer2Stream")
    @Constant
    private final MemoryStream2 bufferStream;
    /**
     * Null until addComparator1 sets it, and performComparison1 dereferences it.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mComparator1")
    private BufferComparator comparator1;
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField1")
    private byte dummyField1;
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField2")
    private byte dummyField2;
    /**
     * Rebuilt by each dummyMethod1 call, with one byte per input byte.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField3")
    private byte[] dummyField3;
    /**
     * Set to 10 by the constructor when dummyMethod1 reports true; dummyMethod3 adds 5 unless it
     * is 10; performComparison1 adds one per 0xFF byte it scans.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField4")
    private int dummyField4;
    /**
     * Accumulates encoded bytes across dummyMethod2 calls, and its total length decides that
     * method's result.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField5")
    @Constant
    private final MemoryStream2 dummyField5;
    /**
     * The constructor's comparator, which addComparator1 returns instead of the one passed to it.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator2.mDummyField6")
    @Constant
    private final BufferComparator dummyField6;


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.Buffer2Stream")
    @ApiType
    final MemoryStream2 getBuffer2Stream() {
        return bufferStream;
    }


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.Comparator1")
    @ApiType
    final BufferComparator getComparator1() {
        return comparator1;
    }


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.DummyField5")
    @ApiType
    final MemoryStream2 getDummyField5() {
        return dummyField5;
    }


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.DummyField6")
    @ApiType
    final BufferComparator getDummyField6() {
        return dummyField6;
    }


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.DummyProperty1")
    @ApiType
    final byte getDummyProperty1() {
        return dummyField1;
    }


    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator2.DummyProperty2")
    @ApiType
    final byte getDummyProperty2() {
        return dummyField2;
    }


    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.#ctor(SmartComparator1,byte[],bool,bool)")
    @ApiType
    BufferStreamComparator(BufferComparator comparator1, byte[] buffer2, boolean flag1, boolean flag2) {
        bufferStream = new MemoryStream2();
        dummyField1 = 0;
        dummyField2 = -1;
        dummyField4 = 0;
        dummyField5 = new MemoryStream2();

        if (flag1 != flag2) {
            dummyField1 = buffer2[0];
            dummyField2 = buffer2[1];
        }
        bufferStream.write(buffer2, 0, buffer2.length);
        // dummyField4 becomes 10 only when dummyMethod1 reports true.
        if (dummyMethod1(buffer2))
            dummyField4 = 10;
        if (!comparator1.getDummyField1()) {
            BufferComparator.dummyMethod2(0);
        }
        dummyField6 = comparator1;
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.AddComparator1(int[],SmartComparator1)")
    @ApiType
    final BufferComparator addComparator1(int[] size, BufferComparator comparator1) {
        this.comparator1 = comparator1;
        return dummyField6;
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.DummyMethod1(byte[])")
    @ApiType
    final boolean dummyMethod1(byte[] buffer) {
        // Each output byte keeps the input's high bit and sets bit 1, so 0x9F becomes 0x82 and
        // 0x1F becomes 0x02.
        dummyField3 = new byte[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            dummyField3[i] = (byte) (buffer[i] & 0xff & 0x80);
            dummyField3[i] = (byte) (dummyField3[i] & 0xff | 0x02);
        }

        // The loop never sets bit 3, so a non-empty buffer gives false; an empty one fails at
        // index 0.
        return (dummyField3[0] & 0xff & 0x08) == 0x08;
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.DummyMethod2(byte[],string)")
    @ApiType
    final boolean dummyMethod2(byte[] inbuf, String encoding) {

        // Encodes the encoding argument via Encoding2, appends the bytes to dummyField5, and
        // returns true while the accumulated length is under 16.
        Encoding2 encoding1 = Encoding2.getInstance();
        byte[] buf = encoding1.getBytes(encoding);
        dummyField5.write(buf, 0, buf.length);

        dummyMethod3();
        if (this.dummyField5.getLength() < 0x10) return true;

        return false;
    }

    @Internal2
    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.DummyMethod3()")
    private void dummyMethod3() {
        // Starting from 0, the counter goes to 5, then 10, and then stays at 10; from any other
        // start, such as 1, it keeps rising by 5.
        if (dummyField4 != 0x0a) {
            dummyField4 = dummyField4 + 0x05;
        }
        // The byte decrement wraps from -128 to 127.
        dummyField1--;

    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.PassControlToComparator3(string,bool)")
    @ApiType
    final void passControlToComparator3(String text, boolean lastBuffer) {
        // Keeps only the tenth element of the runner's result, when the result has one, narrowed
        // to a byte.
        ComparisonRunner runner = new ComparisonRunner(this);
        int[] buffer = runner.compare(5L, 5L);
        if (buffer.length >= 0x0a) {
            dummyField2 = (byte) buffer[0x09];
        }
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator2.PerformComparison1(bool)")
    @ApiType
    final void performComparison1(boolean flag) {
        if (flag) {
            dummyField1 = 0;
        }
        if (bufferStream.getLength() > 0) {
            // Scans half the stream plus one byte, backwards from the last index. Length 6 gives
            // size1 4, covering indexes 5 down to 2; length 1 covers index 0 only.
            int size1 = (int) bufferStream.getLength() / 2 + 1;
            byte[] buffer = bufferStream.toArray();
            // Moves the shared counter from 255, as addBuffer1 leaves it, to 128, the value
            // ensureIfAllMethodsInvoked tests for.
            if (VerificationSupervisor.getMethodCalledFlag1() == 255)
                VerificationSupervisor.setMethodCalledFlag1(0x80);
            int counter = buffer.length - 1;
            for (int i = 0; i < size1; i++) {
                if ((buffer[counter] & 0xFF) == 0xFF) {
                    dummyField4++;
                }
                // comparator1's int copy is read at the same index, so it must be at least as long
                // as the stream. The int is cut to its low 8 bits before the unsigned compare, and
                // any mismatch sets the current thread's signature flag to 128.
                if ((buffer[counter] & 0xFF) != ((byte) comparator1.getBuffer1Int()[counter] & 0xFF)) {
                    VerificationSupervisor.setSignatureInvalidFlag(128);
                }
                counter--;
            }
        }
    }
}
