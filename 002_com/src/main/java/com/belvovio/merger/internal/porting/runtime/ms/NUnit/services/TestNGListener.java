/*
 * Turns TestNG listener callbacks into the fixture, run, set-up and tear-down events of
 * NUnitTestBridge. TestNG reports tests and configuration methods separately. The listener
 * therefore counts what remains for the current class and the current test method, and closes a
 * bridge scope once the relevant counts reach zero. The running method is an index into
 * allMethods, advanced only after the previous method's invocations and per-method configurations
 * are used up. Each test start is checked against that index.
 */
package com.belvovio.merger.internal.porting.runtime.ms.NUnit.services;

import com.belvovio.merger.internal.porting.runtime.ms.System.ObjectExtensions;

import org.testng.IConfigurationListener2;
import org.testng.ITestClass;
import org.testng.ITestContext;
import org.testng.ITestListener;
import org.testng.ITestNGMethod;
import org.testng.ITestResult;

public class TestNGListener implements IConfigurationListener2, ITestListener {
    /**
     * Walked in array order by testMethodId. A test starting out of that order makes compare throw
     * IllegalStateException.
     */
    private ITestNGMethod[] allMethods;
    private int testMethodId = -1; // id of last initialized test method
    private int methodInvocationsCount = 0; // invocations counter until test method started ...
    private int methodsCount = 0; // methods counter until test class started
    private int methodConfigurationsCount = 0; // test method configuration count until test method started
    private int classConfigurationsCount = 0; // before test class configurations and after
    // test class configurations
    // in test class counter until test class started
    private ITestClass currentTestClass = null;
    private NUnitTestBridge nUnitTestBridge = new NUnitTestBridge();

    @Override
    public void beforeConfiguration(ITestResult tr) {
        onConfigurationStart(tr.getMethod());
    }

    @Override
    public void onConfigurationSuccess(ITestResult itr) {
        onConfigurationFinish(itr.getMethod());
    }

    @Override
    public void onConfigurationFailure(ITestResult itr) {
        onConfigurationFinish(itr.getMethod());
    }

    @Override
    public void onConfigurationSkip(ITestResult itr) {
        // A skipped configuration is replayed as a start then a finish, so the counters fall as
        // for one that ran.
        onConfigurationStart(itr.getMethod());
        onConfigurationFinish(itr.getMethod());
    }

    @Override
    public void onTestStart(ITestResult result) {
        onTestStart(result.getMethod());
        // Checked after onTestStart, which may have just moved the index to the next method.
        compare(result.getMethod(), allMethods[testMethodId]);
    }

    @Override
    public void onTestSuccess(ITestResult result) {
        onTestFinish(result);
    }

    @Override
    public void onTestFailure(ITestResult result) {
        onTestFinish(result);
    }

    @Override
    public void onTestSkipped(ITestResult result) {
        // Goes through the public onTestStart, so a skipped test still advances the index and is
        // checked by compare.
        onTestStart(result);
        onTestFinish(result);
    }

    @Override
    public void onTestFailedButWithinSuccessPercentage(ITestResult result) {
        onTestFinish(result);
    }

    @Override
    public void onStart(ITestContext itc) {
        // Reset for each test context, so counts never carry over between contexts.
        allMethods = TestNGListenerHelper.getAllMethods(itc);
        testMethodId = -1;
        methodInvocationsCount = 0;
        methodsCount = 0;
        methodConfigurationsCount = 0;
        classConfigurationsCount = 0;
    }

    @Override
    public void onFinish(ITestContext itc) {
    }

    private void onTestStart(ITestNGMethod method) {
        // The class is started first, so the fixture context is pushed before updateTestMethodId
        // can push a run context above it.
        checkTestClassLifecycleStarted(method.getTestClass());
        updateTestMethodId();
        nUnitTestBridge.onBeforeTest(TestNGListenerHelper.getMemberInfo(method));
    }

    private void onTestFinish(ITestResult result) {
        nUnitTestBridge.onAfterTest(TestNGListenerHelper.getMemberInfo(result.getMethod()));
        // The invocation is counted down before the checks. The method run is popped before the
        // fixture, matching stack order.
        decMethodInvocationsCount();
        checkTestMethodLifecycleFinished(result.getMethod());
        checkTestClassLifecycleFinished(result.getMethod().getTestClass());
    }

    private void onConfigurationStart(ITestNGMethod method) {
        // Any other configuration kind is ignored and moves no counter.
        if (!method.isBeforeMethodConfiguration() && !method.isAfterMethodConfiguration() && !method.isBeforeClassConfiguration() && !method.isAfterClassConfiguration()) {
            return;
        }

        checkTestClassLifecycleStarted(method.getTestClass());

        // A before-method configuration runs ahead of its test, so this call may open the next
        // method's run. allMethods[testMethodId] then names that test.
        if (method.isBeforeMethodConfiguration()) {
            updateTestMethodId();
            nUnitTestBridge.onBeforeTestSetUp(TestNGListenerHelper.getMemberInfo(method), TestNGListenerHelper.getMemberInfo(allMethods[testMethodId]));
            return;
        }

        if (method.isAfterMethodConfiguration()) {
            updateTestMethodId();
            nUnitTestBridge.onBeforeTestTearDown(TestNGListenerHelper.getMemberInfo(method), TestNGListenerHelper.getMemberInfo(allMethods[testMethodId]));
            return;
        }

        if (method.isBeforeClassConfiguration()) {
            nUnitTestBridge.onBeforeTestFixtureSetUp(TestNGListenerHelper.getMemberInfo(method));
            return;
        }

        if (method.isAfterClassConfiguration()) {
            nUnitTestBridge.onBeforeTestFixtureTearDown(TestNGListenerHelper.getMemberInfo(method));
            return;
        }
    }

    private void onConfigurationFinish(ITestNGMethod method) {
        if (!method.isBeforeMethodConfiguration() && !method.isAfterMethodConfiguration() && !method.isBeforeClassConfiguration() && !method.isAfterClassConfiguration()) {
            return;
        }

        // These checks don't return early, so a method flagged as more than one kind is counted
        // for each kind.
        if (method.isBeforeMethodConfiguration()) {
            nUnitTestBridge.onAfterTestSetUp(TestNGListenerHelper.getMemberInfo(method), TestNGListenerHelper.getMemberInfo(allMethods[testMethodId]));
            decMethodConfigurationsCount();
            checkTestMethodLifecycleFinished(method);
        }
        if (method.isAfterMethodConfiguration()) {
            nUnitTestBridge.onAfterTestTearDown(TestNGListenerHelper.getMemberInfo(method), TestNGListenerHelper.getMemberInfo(allMethods[testMethodId]));
            decMethodConfigurationsCount();
            checkTestMethodLifecycleFinished(method);
        }
        if (method.isBeforeClassConfiguration()) {
            nUnitTestBridge.onAfterTestFixtureSetUp(TestNGListenerHelper.getMemberInfo(method));
            decClassConfigurationsCount();
        }
        if (method.isAfterClassConfiguration()) {
            nUnitTestBridge.onAfterTestFixtureTearDown(TestNGListenerHelper.getMemberInfo(method));
            decClassConfigurationsCount();
        }
        // Checked after any of these kinds, because an after-class configuration is often the last
        // item a class counts.
        checkTestClassLifecycleFinished(method.getTestClass());
    }

    /**
     * Opens a new run only when the previous one has fully drained. Example: a class with one
     * before-method and one after-method configuration and a method invoked 3 times gives 3
     * invocations and (1+1)*3 = 6 configurations. Nine finishes must come before the next method
     * starts.
     */
    private void updateTestMethodId() {
        if (isTestMethodLifecycleFinished()) {
            incMethodId();
            ITestNGMethod current = allMethods[testMethodId];

            nUnitTestBridge.onBeforeTestRun(TestNGListenerHelper.getMemberInfo(current));
            methodInvocationsCount = current.getInvocationCount() * current.getParameterInvocationCount();

            // A method with no invocations is opened and closed at once. The recursive call then
            // moves on to the next method, since both counts are now zero.
            if (methodInvocationsCount <= 0) {
                methodConfigurationsCount = 0;
                nUnitTestBridge.onAfterTestRun(TestNGListenerHelper.getMemberInfo(current));
                updateTestMethodId();
            } else {
                methodConfigurationsCount = (current.getTestClass().getBeforeTestMethods().length + current.getTestClass().getAfterTestMethods().length) * methodInvocationsCount;
            }
        }
    }

    /**
     * Throws a message-less IllegalStateException when the class, constructor or method differ.
     */
    private void compare(ITestNGMethod a, ITestNGMethod b) {
        if (!ObjectExtensions.equals(a.getTestClass().getRealClass(), b.getTestClass().getRealClass())) {
            throw new IllegalStateException();
        }

        if (!ObjectExtensions.equals(a.getConstructorOrMethod().getConstructor(), b.getConstructorOrMethod().getConstructor())) {
            throw new IllegalStateException();
        }

        if (!ObjectExtensions.equals(b.getConstructorOrMethod().getMethod(), a.getConstructorOrMethod().getMethod())) {
            throw new IllegalStateException();
        }
    }

    private void incMethodId() {
        testMethodId++;
        // Each method entered lowers the class's remaining-method count.
        decMethodsCount();
    }

    private void decMethodInvocationsCount() {
        methodInvocationsCount--;
    }

    private void decMethodConfigurationsCount() {
        methodConfigurationsCount--;
    }

    private void decMethodsCount() {
        methodsCount--;
    }

    private void decClassConfigurationsCount() {
        classConfigurationsCount--;
    }

    /**
     * True when the class differs from the tracked one, which marks the start of a new class
     * lifecycle.
     */
    private boolean isTestClassLifecycleStarted(ITestClass testClass) {
        return !ObjectExtensions.equals(testClass, currentTestClass);
    }

    private void checkTestClassLifecycleStarted(ITestClass testClass) {
        if (isTestClassLifecycleStarted(testClass)) {
            currentTestClass = testClass;
            // Seeds the class counts: one per test method plus one per before-class and
            // after-class configuration.
            methodsCount = currentTestClass.getTestMethods().length;
            classConfigurationsCount = currentTestClass.getBeforeClassMethods().length + currentTestClass.getAfterClassMethods().length;

            nUnitTestBridge.onBeforeTestFixture(TestNGListenerHelper.getMemberInfo(currentTestClass));
        }
    }

    private boolean isTestMethodLifecycleFinished() {
        // Zero means no invocations or per-method configurations remain for the current method.
        return methodInvocationsCount + methodConfigurationsCount == 0;
    }

    private boolean isTestClassLifecycleFinished() {
        return methodsCount + classConfigurationsCount == 0;
    }

    private void checkTestMethodLifecycleFinished(ITestNGMethod method) {
        if (isTestMethodLifecycleFinished()) {
            // The bridge pops its top context whatever member is passed.
            nUnitTestBridge.onAfterTestRun(TestNGListenerHelper.getMemberInfo(method));
        }
    }

    private void checkTestClassLifecycleFinished(ITestClass testClass) {
        // Requires both conditions, so the fixture closes only after the last run of the class has
        // closed. It uses currentTestClass rather than the argument.
        if (isTestMethodLifecycleFinished() && isTestClassLifecycleFinished()) {
            nUnitTestBridge.onAfterTestFixture(TestNGListenerHelper.getMemberInfo(currentTestClass));
        }
    }
}
