/*
 * Shared state for a multi-step check: a static step counter, a static boolean, and a per-thread
 * signature flag. clear, which also runs from the static initializer, sets the counter to 48, the
 * boolean to true and the current thread's flag to 0. BufferComparator.addBuffer1 moves the
 * counter from 48 to 255, and BufferStreamComparator.performComparison1 moves it from 255 to 128.
 * ensureIfAllMethodsInvoked returns 256 only when the counter is 128 and the boolean is false, and
 * 4096 otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.internal.licensemanagement;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ThreadStatic;
import com.belvovio.merger.internal.c.a.pd.internal.obfuscation.MemberRule;

@MemberRule(rule = "Apply to member * when method or constructor: virtualization", enabled = false)
@ApiType
@DocReference(reference = "T:Aspose.Html.LicenseManagement.VerificationSupervisor")
public class VerificationSupervisor {
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.VerificationSupervisor.gDummyField1")
    @Static
    private static boolean dummyField1;
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.VerificationSupervisor.gMethodCalledFlag1")
    @Static
    private static int methodCalledFlag1;
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.VerificationSupervisor.gMethodCalledFlag2")
    @Static
    private static boolean methodCalledFlag2;
    /**
     * Each thread starts at 0 via initialValue, so a value set on one thread is not seen by
     * another.
     */
    @ThreadStatic
    @Internal2
    @DocReference(reference = "F:Aspose.Html.LicenseManagement.VerificationSupervisor.gSignatureInvalidFlag")
    @Static

    private static final ThreadLocal<Integer> signatureInvalidFlag = new ThreadLocal<Integer>() {
        protected Integer defaultValue() {
            return 0;
        }

        @Override
        protected Integer initialValue() {
            return defaultValue();
        }
    };

    static {
        // Runs on the thread that loads the class, so only that thread's signature flag is set
        // explicitly; other threads get 0 from initialValue.
        VerificationSupervisor.clear();
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.DummyProperty1")
    @Static
    @ApiType
    static boolean getDummyProperty1() {
        return dummyField1;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.DummyProperty1")
    @Static
    @ApiType
    static void setDummyProperty1(boolean value) {
        dummyField1 = value;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.MethodCalledFlag1")
    @Static
    @ApiType
    static int getMethodCalledFlag1() {
        return methodCalledFlag1;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.MethodCalledFlag1")
    @Static
    @ApiType
    static void setMethodCalledFlag1(int value) {
        methodCalledFlag1 = value;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.MethodCalledFlag2")
    @Static
    @ApiType
    static boolean getMethodCalledFlag2() {
        return methodCalledFlag2;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.MethodCalledFlag2")
    @Static
    @ApiType
    static void setMethodCalledFlag2(boolean value) {
        methodCalledFlag2 = value;
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.SignatureInvalidFlag")
    @Static
    @ApiType
    public static int getSignatureInvalidFlag() {
        return signatureInvalidFlag.get();
    }

    @PropertyMarker
    @DocReference(reference = "P:Aspose.Html.LicenseManagement.VerificationSupervisor.SignatureInvalidFlag")
    @Static
    @ApiType
    public static void setSignatureInvalidFlag(int value) {
        signatureInvalidFlag.set(value);
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.VerificationSupervisor.Clear()")
    @Static
    @ApiType
    static void clear() {
        // 48 is the value addBuffer1 requires before it advances the counter.
        methodCalledFlag1 = 48;
        // While this stays true, ensureIfAllMethodsInvoked returns 4096 until
        // setMethodCalledFlag2(false) is called.
        methodCalledFlag2 = true;
        signatureInvalidFlag.set(0);
    }

    @DocReference(reference = "M:Aspose.Html.LicenseManagement.VerificationSupervisor.EnsureIfAllMethodsInvoked()")
    @Static
    @ApiType
    public static int ensureIfAllMethodsInvoked() {
        // Example: after addBuffer1 and then performComparison1, the counter is 128; with
        // methodCalledFlag2 false the result is 256, otherwise 4096.
        if (methodCalledFlag1 == 128) {
            if (!methodCalledFlag2) {
                return 256;
            }
        }
        return 4096;
    }
}
