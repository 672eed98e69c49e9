/*
 * Keeps a stack of TestContext objects that follows NUnit fixture and test-run lifetimes. Before a
 * fixture or run, a context is pushed and the member's culture attributes are applied. After the
 * matching end, the top context is popped and disposed. Completed set-ups and tear-downs call
 * update on the top context, so each callback must arrive inside the scope it belongs to.
 */
package com.belvovio.merger.internal.porting.runtime.ms.NUnit.services;

import com.belvovio.merger.internal.porting.runtime.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.porting.runtime.ms.System.Reflection.MemberInfo;
import com.belvovio.merger.internal.porting.runtime.ms.System.Reflection.MethodBase;
import com.belvovio.merger.internal.porting.runtime.ms.System.Type;
import com.belvovio.merger.internal.porting.runtime.ms.core.NUnit.Core.NUnitFramework;
import com.belvovio.merger.internal.porting.runtime.ms.core.NUnit.Core.Test;
import com.belvovio.merger.internal.porting.runtime.ms.core.NUnit.Core.TestContext;

import java.util.Stack;

class NUnitTestBridge {
    /**
     * The top is the innermost scope, with a run context above its fixture's. On an empty Stack,
     * pop and peek throw EmptyStackException.
     */
    private Stack<TestContext> contexts = new Stack<TestContext>();

    public void onBeforeTestFixture(Type testFixture) {
        createContext(testFixture);
    }

    public void onAfterTestFixture(Type testFixture) {
        disposeContext();
    }

    public void onBeforeTestFixtureSetUp(MethodBase method) {
    }

    public void onAfterTestFixtureSetUp(MethodBase method) {
        updateContext();
    }

    public void onBeforeTestFixtureTearDown(MethodBase method) {
    }

    public void onAfterTestFixtureTearDown(MethodBase method) {
        updateContext();
    }

    public void onBeforeTestRun(MethodBase testMethod) {
        createContext(testMethod);
    }

    public void onAfterTestRun(MethodBase testMethod) {
        disposeContext();
    }

    public void onBeforeTest(MethodBase method) {
    }

    public void onAfterTest(MethodBase method) {
    }

    public void onBeforeTestSetUp(MethodBase configurationMethod, MethodBase testMethod) {
    }

    public void onAfterTestSetUp(MethodBase configurationMethod, MethodBase testMethod) {
        updateContext();
    }

    public void onBeforeTestTearDown(MethodBase configurationMethod, MethodBase testMethod) {
    }

    public void onAfterTestTearDown(MethodBase configurationMethod, MethodBase testMethod) {
        updateContext();
    }

    /**
     * Lets applyCommonAttributes fill a throwaway Test's properties from the member's attributes.
     * It then applies only the culture names that are present.
     */
    private void applyCultures(MemberInfo member) {
        Test test = new Test();
        NUnitFramework.applyCommonAttributes(member, test);

        if (test.getProperties().get_Item("_SETCULTURE") != null) {
            TestContext.setCurrentCulture(new CultureInfo((String) test.getProperties().get_Item("_SETCULTURE")));
        }

        if (test.getProperties().get_Item("_SETUICULTURE") != null) {
            TestContext.setCurrentUICulture(new CultureInfo((String) test.getProperties().get_Item("_SETUICULTURE")));
        }
    }

    private void createContext(MemberInfo member) {
        // Pushed before cultures are applied, so any culture change happens while the new context
        // is on top.
        contexts.push(new TestContext());

        applyCultures(member);
    }

    private void disposeContext() {
        contexts.pop().dispose();
    }

    private void updateContext() {
        contexts.peek().update();
    }
}
