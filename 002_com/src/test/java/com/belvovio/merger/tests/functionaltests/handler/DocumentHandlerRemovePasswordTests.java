/*
 * Tests DocumentHandler.removePassword by building a password-protected example for each file type
 * through the processor from ExampleProcessorsFactory, then passing that stream with either
 * RemovePasswordOptions or a plain password string. Success cases read the ByteArrayOutputStream
 * result back and check isPasswordSet is false, the unsupported set expects
 * BelvoVioMergerException, and the unlicensed set checks the page count. No test here calls
 * LicenseHelper, so each one runs under whatever license state is current when it starts. TestNG
 * links each test to its data provider by name and runs the test once per row.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.security.RemovePasswordOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * Each test creates a protected example and judges the handler's result by reading the output
 * bytes back.
 */
@Test
public class DocumentHandlerRemovePasswordTests {

    /**
     * The example is protected with user and unlocked with owner; every data row passes the same
     * string for both, so the two roles are not told apart here.
     */
    @Test(dataProvider = "shouldRemovePassword")
    @Public
    public final void shouldRemovePassword(Long fileType, String user, String owner) throws Exception {
        // The same fileType picks the processor, builds the example and goes into the options, so
        // all three must agree on the format.
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // The returned stream is read once by removePassword and not reused afterwards.
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // The owner value is the password the handler must open the document with, so here it has
        // to match the user value the example was protected with.
        RemovePasswordOptions options = new RemovePasswordOptions(fileType, owner);

        // The output is later read only through toByteArray, which is why the result stream is
        // taken as a ByteArrayOutputStream.
        ByteArrayOutputStream result = (ByteArrayOutputStream)new DocumentHandler()
                .removePassword(inputStream, options).getStream();

        // The check reads the saved bytes back through a fresh handler, so it sees the written
        // document rather than anything held in memory.
        msAssert.isFalse(new DocumentHandler()
                .isPasswordSet(new ByteArrayInputStream(result.toByteArray()), fileType), "Expected unprotected document.");
    }

    /**
     * Each row is file type, user password and owner password, giving 18 runs of
     * shouldRemovePassword.
     */
    @DataProvider(name = "shouldRemovePassword")
    @Public
    public Object[][] shouldRemovePassword() {
        // Types 6, 17, 18 and 26 are absent here and appear instead in the unsupported set below.
        return new Object[][]{
                {27L, "startPassword", "startPassword"},
                {0L, "startPassword", "startPassword"},
                {1L, "startPassword", "startPassword"},
                {2L, "startPassword", "startPassword"},
                {3L, "startPassword", "startPassword"},
                {4L, "startPassword", "startPassword"},
                {5L, "startPassword", "startPassword"},
                {7L, "startPassword", "startPassword"},
                {8L, "startPassword", "startPassword"},
                {13L, "startPassword", "startPassword"},
                {15L, "startPassword", "startPassword"},
                {14L, "startPassword", "startPassword"},
                {16L, "startPassword", "startPassword"},
                {19L, "startPassword", "startPassword"},
                {20L, "startPassword", "startPassword"},
                {22L, "startPassword", "startPassword"},
                {21L, "startPassword", "startPassword"},
                {41L, "startPassword", "startPassword"}
        };
    }

    /**
     * This overload takes a plain password string, the same one the example was protected with.
     */
    @Test(dataProvider = "shouldRemovePasswordWithPasswordString")
    @Public
    public final void shouldRemovePasswordWithPasswordString(Long fileType, String user) throws Exception {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // This overload receives only the stream and the password, with no file type, so the
        // handler has to work out the format from the stream itself.
        ByteArrayOutputStream result = (ByteArrayOutputStream)new DocumentHandler()
                .removePassword(inputStream, user).getStream();

        // isPasswordSet is given the file type explicitly, unlike the removePassword call above.
        msAssert.isFalse(new DocumentHandler()
                .isPasswordSet(new ByteArrayInputStream(result.toByteArray()), fileType), "Expected unprotected document.");
    }

    /**
     * Each row is a file type and the single password used both to protect the example and to
     * remove the protection.
     */
    @DataProvider(name = "shouldRemovePasswordWithPasswordString")
    @Public
    public Object[][] shouldRemovePasswordWithPasswordString() {
        // Same types as shouldRemovePassword except 22, which only the options-based test covers.
        return new Object[][]{
                {27L, "startPassword"},
                {0L, "startPassword"},
                {1L, "startPassword"},
                {2L, "startPassword"},
                {3L, "startPassword"},
                {4L, "startPassword"},
                {5L, "startPassword"},
                {7L, "startPassword"},
                {8L, "startPassword"},
                {13L, "startPassword"},
                {15L, "startPassword"},
                {14L, "startPassword"},
                {16L, "startPassword"},
                {19L, "startPassword"},
                {20L, "startPassword"},
                {21L, "startPassword"},
                {41L, "startPassword"}
        };
    }

    @Test(dataProvider = "shouldNotRemovePassword4UnsupportedFormat")
    @Public
    public final void shouldNotRemovePassword4UnsupportedFormat(Long fileType, String user) throws Exception {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // Marked final so the anonymous TestDelegate below can use it.
        final InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // The options are built outside the delegate, so an exception from this constructor fails
        // the test directly instead of counting as the expected one.
        final RemovePasswordOptions options = new RemovePasswordOptions(fileType, user);

        // The test passes only if removePassword throws BelvoVioMergerException; returning
        // normally fails it.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            public void invoke() throws Exception {
                // The result is ignored, because only the thrown exception decides the outcome.
                new DocumentHandler().removePassword(inputStream, options);
            }
        });
    }

    /**
     * Types 10 and 11 here are also the types that the remove-pages tests expect to be rejected.
     */
    @DataProvider(name = "shouldNotRemovePassword4UnsupportedFormat")
    @Public
    public Object[][] shouldNotRemovePassword4UnsupportedFormat() {
        // None of these types appears in either success data set of this class.
        return new Object[][]{
                {29L, "I_have_password"},
                {28L, "I_have_password"},
                {6L, "I_have_password"},
                {10L, "I_have_password"},
                {17L, "I_have_password"},
                {18L, "I_have_password"},
                {26L, "I_have_password"},
                {11L, "I_have_password"},
                {32L, "I_have_password"},
                {33L, "I_have_password"},
                {34L, "I_have_password"},
                {35L, "I_have_password"},
                {37L, "I_have_password"},
                {39L, "I_have_password"},
                {38L, "I_have_password"},
                {40L, "I_have_password"},
                {36L, "I_have_password"}
        };
    }

    /**
     * No license is set here; the 3 checked below is the page count expected from unlicensed
     * output.
     */
    @Test(dataProvider = "shouldRemovePasswordWithoutLicense")
    @Public
    public final void shouldRemovePasswordWithoutLicense(Long fileType, String user) throws Exception {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // The row's password is used both to protect the example and to open it here.
        RemovePasswordOptions options = new RemovePasswordOptions(fileType, user);

        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePassword(inputStream, options).getStream();


        // Counted with an empty password, since the result is expected to be unprotected.
        int actual = exampleProcessor.pagesCount(new ByteArrayInputStream(outputStream.toByteArray()), fileType, "");
        // 3 is a fixed count for every row, whatever the full length of the type's example.
        msAssert.areEqual(3, actual, "Not expected pages count in Result without License");
    }

    /**
     * All five types also appear in the licensed success sets, so the same formats are checked
     * with and without a license.
     */
    @DataProvider(name = "shouldRemovePasswordWithoutLicense")
    @Public
    public Object[][] shouldRemovePasswordWithoutLicense() {
        return new Object[][]{
                {22L, "I_have_password"},
                {16L, "I_have_password"},
                {27L, "I_have_password"},
                {2L, "I_have_password"},
                {41L, "I_have_password"}
        };
    }
}
