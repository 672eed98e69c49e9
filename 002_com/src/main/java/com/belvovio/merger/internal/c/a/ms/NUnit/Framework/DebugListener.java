/*
 * TestNG listener that writes one Debug.print line for each test start, failure, skip and success,
 * in a key='value' format. Each line names the test as its class name, a dot, and its method name.
 * Success lines add the duration, and failure lines add the throwable's message and its
 * stack-trace array.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import org.testng.ITestResult;
import org.testng.TestListenerAdapter;

public class DebugListener extends TestListenerAdapter {

    @Override
    public void onTestStart(ITestResult result) {
        log(StringExtensions.format("testStarted name='{0}.{1}'",
                result.getTestClass().getName(),
                result.getName()));
    }

    @Override
    public void onTestFailure(ITestResult result) {
        log(StringExtensions.format("testFailed name='{0}.{1}' message='{2}' details='{3}'",
                result.getTestClass().getName(),
                result.getName(),
                result.getThrowable().getMessage(),
                result.getThrowable().getStackTrace()));
    }

    @Override
    public void onTestSkipped(ITestResult result) {
        log(StringExtensions.format("testIgnored name='{0}.{1}'",
                result.getTestClass().getName(),
                result.getName()));
    }

    @Override
    public void onTestSuccess(ITestResult result) {
        // The duration is end minus start in milliseconds; a test starting at 1000 and ending at
        // 1250 logs duration='250'.
        log(StringExtensions.format("testFinished name='{0}.{1}' duration='{2}'",
                result.getTestClass().getName(),
                result.getName(),
                result.getEndMillis() - result.getStartMillis()));
    }

    private void log(String message) {
        Debug.print(message);
    }
}
