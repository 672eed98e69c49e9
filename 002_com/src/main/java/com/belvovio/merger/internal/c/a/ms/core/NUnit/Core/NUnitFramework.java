/*
 * Collects the full names of framework attributes, exceptions and types as string constants and
 * offers static helpers that inspect members reflectively. checkSetUpTearDownMethods validates
 * each method carrying a given attribute and reports the first bad one through a one-slot array.
 * getIgnoreReason and getDescription read named properties off annotations. applyCommonAttributes
 * walks the annotations of a member, an assembly or a given array and copies culture settings into
 * the test's properties. Attributes are matched through Reflect by full type name strings, not by
 * class identity.
 */
package com.belvovio.merger.internal.c.a.ms.core.NUnit.Core;

import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetCultureAttribute;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetUICultureAttribute;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Reflection.Assembly;
import com.belvovio.merger.internal.c.a.ms.System.Reflection.MemberInfo;
import com.belvovio.merger.internal.c.a.ms.System.Reflection.MethodInfo;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Type;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;

import java.lang.annotation.Annotation;

public class NUnitFramework {


    /**
     * These full names are compared as strings, so each must equal the attribute class's full name
     * exactly.
     */
    public static final String IGNORE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.IgnoreAttribute";
    public static final String PLATFORM_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.PlatformAttribute";
    public static final String CULTURE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.CultureAttribute";
    public static final String SET_CULTURE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetCultureAttribute";
    public static final String SET_UI_CULTURE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetUICultureAttribute";
    public static final String EXPLICIT_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.ExplicitAttribute";
    public static final String CATEGORY_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.CategoryAttribute";
    public static final String PROPERTY_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.PropertyAttribute";
    public static final String DESCRIPTION_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.DescriptionAttribute";
    public static final String REQUIRED_ADDIN_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.RequiredAddinAttribute";

    public static final String TEST_FIXTURE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestFixtureAttribute";
    public static final String SET_UP_FIXTURE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetUpFixtureAttribute";
    public static final String TEST_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestAttribute";
    public static final String TEST_CASE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestCaseAttribute";
    public static final String TEST_CASE_SOURCE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestCaseSourceAttribute";
    public static final String THEORY_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TheoryAttribute";
    public static final String SET_UP_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetUpAttribute";
    public static final String TEAR_DOWN_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TearDownAttribute";
    public static final String FIXTURE_SET_UP_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestFixtureSetUpAttribute";
    public static final String FIXTURE_TEAR_DOWN_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestFixtureTearDownAttribute";
    public static final String EXPECTED_EXCEPTION_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.ExpectedExceptionAttribute";

    public static final String SUITE_ATTRIBUTE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SuiteAttribute";

    public static final String ASSERT_EXCEPTION =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.AssertionException";
    public static final String IGNORE_EXCEPTION =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.IgnoreException";
    public static final String INCONCLUSIVE_EXCEPTION =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.InconclusiveException";
    public static final String SUCCESS_EXCEPTION =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SuccessException";

    public static final String ASSERT_TYPE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.Assert";
    public static final String EXPECT_EXCEPTION_INTERFACE =
            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.IExpectException";

    private static Assembly frameworkAssembly;
    private static boolean frameworkAssemblyInitialized;

    /**
     * Returns false at the first failing method with its message in errorMessage[0], and true when
     * every found method passes; the caller must pass an array with at least one slot.
     */
    public static boolean checkSetUpTearDownMethods(Type type, String attrType, String[] errorMessage) {
        for (MethodInfo method : Reflect.getMethodsWithAttribute(type, attrType, true)) {
            // && binds tighter than ||, so access fails only when the method is neither public nor
            // family; a protected, no-argument, void method passes, while a public one taking one
            // parameter fails.
            if (method.isAbstract() || !method.isPublic() && !method.isFamily()
                    || Array.boxing(method.getParameters()).getLength() > 0 || !method.getReturnType().equals(
                    Operators.typeOf(void.class))) {
                // Only this first failing name is reported; the loop stops here.
                errorMessage[0] =
                        StringExtensions.format("Invalid signature for SetUp or TearDown method: {0}", method.getName());
                return false;
            }
        }

        return true;
    }

    public static String getIgnoreReason(Annotation attr) {
        // Looks up the property by the exact name "Reason" and converts the value with
        // Operators.as to a String.
        return Operators.as(Reflect.getPropertyValue(attr, PropertyNames.REASON), String.class);
    }

    public static String getDescription(Annotation attr) {
        // Same lookup as getIgnoreReason, using the property name "Description".
        return Operators.as(Reflect.getPropertyValue(attr, PropertyNames.DESCRIPTION), String.class);
    }

    public static void applyCommonAttributes(MemberInfo method, Test test) {
        // Both overloads gather annotations through Reflect.getAttributes and hand them to the
        // array form, so all three apply the same rules.
        applyCommonAttributes(Reflect.getAttributes(method, false), test);
    }

    public static void applyCommonAttributes(Assembly assembly, Test test) {
        applyCommonAttributes(Reflect.getAttributes(assembly, false), test);
    }

    public static void applyCommonAttributes(Annotation[] attributes, Test test) {
        for (Annotation attr : attributes) {
            Type attrType = Operators.typeOf(attr.annotationType());
            String attrName = attrType.getFullName();
            // The switch receives the name's position in gStringSwitchMap; positions 0 to 9 are
            // the ten listed names, recognized here but needing no action, and any other name
            // reaches default.
            switch (gStringSwitchMap.of(attrName)) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    break;
                default:
                    // The inheritance checks run in order and the first match wins, so a category
                    // attribute adds no property even if it also matches a later check.
                    if (Reflect.inheritsFrom(attrType,
                            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.CategoryAttribute")) {
                        break;
                    } else if (Reflect.inheritsFrom(attrType,
                            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetCultureAttribute")) {
                        SetCultureAttribute cultureAttribute = (SetCultureAttribute) attr;
                        // The culture string goes into the test's properties under the key
                        // _SETCULTURE.
                        test.getProperties().addItem("_SETCULTURE", cultureAttribute.culture());
                    } else if (Reflect.inheritsFrom(attrType,
                            "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.SetUICultureAttribute")) {
                        SetUICultureAttribute uiAttribute = (SetUICultureAttribute) attr;
                        // The UI culture string goes under the separate key _SETUICULTURE, so both
                        // settings can sit side by side.
                        test.getProperties().addItem("_SETUICULTURE", uiAttribute.culture());
                    }

                    break;
            }
        }
    }

    /**
     * Each name's position is the case label the switch receives, so inserting or reordering names
     * shifts every later label.
     */
    private static final StringSwitchMap gStringSwitchMap =
            new StringSwitchMap(
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestFixtureAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.DescriptionAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.ExplicitAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.IgnoreAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.PlatformAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.CultureAttribute",
                    "com.belvovio.merger.internal.c.a.ms.NUnit.Framework.RequiredAddinAttribute",
                    "System.STAThreadAttribute",
                    "System.MTAThreadAttribute");

}
