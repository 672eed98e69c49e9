/*
 * Static state shared by every verification in the class loader: the call state, a check flag and
 * the last failure code. The values persist from one verification to the next until clear restores
 * 0x30, true and 0.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

public class VerificationSupervisor
{

    private static int mCallState;
    private static boolean mCheckEnabled;
    /**
     * Zero means no failure has been recorded. Each failure overwrites the previous value, so only
     * the last code (1, 11, 128 or 150) remains.
     */
    private static int mSignatureInvalid;


    static
    {
        clear();
    }

    public static void clear()
    {
        mCallState = 0x30;
        mCheckEnabled = true;
        mSignatureInvalid = 0;
    }

    static int getSignatureInvalid()
    {
        return mSignatureInvalid;
    }

    static void setSignatureInvalid(int value)
    {
        mSignatureInvalid = value;
    }

    static int getCallState()
    {
        return mCallState;
    }

    static void setCallState(int value)
    {
        mCallState = value;
    }

    static void setCheckEnabled(boolean value)
    {
        mCheckEnabled = value;
    }



}
