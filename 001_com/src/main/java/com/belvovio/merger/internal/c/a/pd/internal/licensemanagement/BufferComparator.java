/*
 * Keeps a caller's byte array and, after addBuffer1, an unsigned int copy of a second buffer,
 * which BufferStreamComparator.performComparison1 later reads through getBuffer1Int. The
 * constructor stores the byte array by reference and sets a flag if any byte lies strictly between
 * 128 and 192. addBuffer1 may invert that flag, writes the second buffer to a stream, and moves
 * the shared VerificationSupervisor counter from 48 to 255. buffer1Int stays null until addBuffer1
 * or setBuffer1Int assigns it, so one of them must run before the comparison indexes it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.licensemanagement;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

@ApiType
@DocReference(reference = "T:Aspose.Html.LicenseManagement.SmartComparator1")
class BufferComparator {
    /**
     * Unsigned values 0 to 255 of the last buffer passed to addBuffer1.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator1.mBuffer1Int")
    private int[] buffer1Int;
    /**
     * True when the constructor finds a byte in 129..191; each addBuffer1 call with count above
     * 100 inverts it.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator1.mDummyField1")
    private boolean dummyField1 = false;
    /**
     * The constructor's array itself, so dummyMethod1's writes also change the caller's array.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.SmartComparator1.mDummyField2")
    @Constant
    private final byte[] dummyField2;

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator1.Buffer1Int")
    @ApiType
    final int[] getBuffer1Int() {
        return this.buffer1Int;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator1.Buffer1Int")
    @ApiType
    final void setBuffer1Int(int[] value) {
        this.buffer1Int = value;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator1.DummyField1")
    @ApiType
    final boolean getDummyField1() {
        return this.dummyField1;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator1.DummyField1")
    @ApiType
    final void setDummyField1(boolean value) {
        this.dummyField1 = value;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.SmartComparator1.DummyField2")
    @ApiType
    final byte[] getDummyField2() {
        return this.dummyField2;
    }

    /**
     * Bytes are read unsigned, so the test accepts 129 through 191: byte -100 reads as 156 and
     * sets the flag, while 128 and 192 do not. The loop stops at the first match, and an empty
     * array leaves the flag false.
     */
    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator1.#ctor(byte[])")
    @ApiType
    BufferComparator(byte[] buffer) {
        this.dummyField2 = buffer;
        for (int i = 0; i < buffer.length; i++) {
            if (((buffer[i] & 0xFF) > 128) && ((buffer[i] & 0xFF) < 192)) {
                dummyField1 = true;
                break;
            }
        }
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator1.AddBuffer1(MemoryStream,byte[],int)")
    @ApiType
    final boolean addBuffer1(MemoryStream2 outStream, byte[] buffer2, int count) {
        // count is only compared with 100 and does not limit how many bytes are written or copied.
        if (count > 100) {
            dummyField1 = !dummyField1;
        }
        // All of buffer2 is written. With a null or non-writable stream the write is skipped, but
        // the copy below still runs.
        if (outStream != null && outStream.canWrite())
            outStream.write(buffer2, 0, buffer2.length);

        buffer1Int = new int[buffer2.length];
        // Masking with 255 maps signed bytes to 0..255, so -1 becomes 255.
        for (int i = 0; i < buffer2.length; i++) {
            buffer1Int[i] = buffer2[i] & 255;
        }
        // Advances the counter only from its cleared value 48 to 255. A second call finds 255 and
        // changes nothing.
        if (VerificationSupervisor.getMethodCalledFlag1() == 48) {


            VerificationSupervisor.setMethodCalledFlag1(255);
        }
        // True only for a buffer of exactly 65535 bytes.
        return buffer2.length == 65535;
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator1.DummyMethod1(int,int,bool)")
    @ApiType
    final void dummyMethod1(int param1, int param2, boolean param3) {
        // Arrays shorter than 16 are left untouched because index 15 is written below.
        if (dummyField2.length < 16) {
            return;
        }

        // Compares the unsigned fourth byte with param1. On a match, byte 15 gets the low 8 bits
        // of param2 squared plus 10, so param2 3 gives 19.
        if ((dummyField2[3] & 0xFF) == param1) {
            dummyField2[15] = (byte) dummyMethod2(param2);
        }

        // The first ten bytes are overwritten whatever the test above found.
        for (int i = 0; i < 10; i++) {
            dummyField2[i] = param3 ? (byte) 0x03 : (byte) 0x36;
        }
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.SmartComparator1.DummyMethod2(int)")
    @Static
    @ApiType
    static int dummyMethod2(int val) {
        return val * val + 10;
    }
}
