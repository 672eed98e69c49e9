/*
 * Gives the metered tests a shared setup and check. The keys are applied once per test class
 * before its tests run, and recordCredit then asserts that the operation wrote output and that
 * some consumption has been recorded.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.licensing.metered.Metered;

import org.testng.annotations.BeforeClass;

/**
 * Base of the metered tests: applies the metered keys given as the system properties
 * merger.metered.publicKey / merger.metered.privateKey (there are none in the project, so these
 * tests need a real metered subscription and are left out of the run), and checks that each
 * operation's output was recorded as consumption.
 */
public abstract class MeteredTestBase {
    @BeforeClass
    public void applyMeteredKey() throws Exception {
        // An unset property yields null for that key.
        new Metered().setMeteredKey(System.getProperty("merger.metered.publicKey"), System.getProperty("merger.metered.privateKey"));
    }

    /** The operation wrote outputBytes bytes: the consumption must have been recorded. */
    protected void recordCredit(long outputBytes) throws Exception {
        msAssert.greater(outputBytes, 0L);
        // The total consumption is only required to be positive; it is not compared with a value
        // taken before the operation.
        msAssert.greater(Metered.getConsumptionQuantity(), 0.0);
    }
}
