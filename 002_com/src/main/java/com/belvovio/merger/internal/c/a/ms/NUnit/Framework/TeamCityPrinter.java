/*
 * Turns TestNG listener callbacks into build-server service messages, one line per event, printed
 * through Debug.print. Tests are grouped into suites by test class. The currentSuite field holds
 * the class of the last started test, so a suite opens on the first test of a new class and closes
 * when another class starts or the run finishes. A failure emits a failed message followed by the
 * same finished message a success produces.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import org.testng.IClass;
import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.TestListenerAdapter;

public class TeamCityPrinter extends TestListenerAdapter {

    /**
     * Class of the most recently started test, or null until the first test starts.
     */
    IClass currentSuite;

    @Override
    public void onTestStart(ITestResult tr) {

        // Only the last class is remembered, so tests of class A, then B, then A again open three
        // separate suites.
        if (tr.getTestClass() != currentSuite) {
            // we've moved to a new suite. close the last (if any)
            if (currentSuite != null) {
                log(StringExtensions.format("##teamcity[testSuiteFinished name='{0}']", currentSuite.getName()));
            }

            // then open a new one
            log(StringExtensions.format("##teamcity[testSuiteStarted name='{0}']", tr.getTestClass().getName()));
            this.currentSuite = tr.getTestClass();
        }

        log(StringExtensions.format("##teamcity[testStarted name='{0}.{1}']", tr.getTestClass().getName(), tr.getName()));
    }

    @Override
    public void onTestFailure(ITestResult tr) {
        log(StringExtensions.format("##teamcity[testFailed name='{0}.{1}' message='{2}' details='{3}']", tr.getTestClass().getName(), tr.getName(), tr.getThrowable().getMessage(), tr.getThrowable().getStackTrace()));
        // Reuses onTestSuccess so that a failed test is still closed with a finished message and
        // its duration.
        onTestSuccess(tr);
    }

    @Override
    public void onTestSkipped(ITestResult tr) {
        log(StringExtensions.format("##teamcity[testIgnored name='{0}.{1}']", tr.getTestClass().getName(), tr.getName()));
    }

    @Override
    public void onTestSuccess(ITestResult tr) {
        // Duration is end minus start in milliseconds; a start of 1000 and an end of 1250 give
        // 250.
        log(StringExtensions.format("##teamcity[testFinished name='{0}.{1}' duration='{2}']", tr.getTestClass().getName(), tr.getName(), tr.getEndMillis() - tr.getStartMillis()));
    }

    @Override
    public void onFinish(ITestContext context) {

        // Closes the last open suite; nothing is printed if no test ever started.
        if (currentSuite != null) {
            log(StringExtensions.format("##teamcity[testSuiteFinished name='{0}']", currentSuite.getName()));
        }
    }

    private void log(String message) {
        Debug.print(message);
    }
}
