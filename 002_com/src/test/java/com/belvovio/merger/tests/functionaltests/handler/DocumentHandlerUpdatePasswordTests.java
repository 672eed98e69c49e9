/*
 * Checks DocumentHandler's password update across format codes. For each code, a processor builds
 * an example document protected with a starting password, and updatePassword is called either with
 * UpdatePasswordOptions or with the two password strings. Success is judged by reading the result
 * back: a second DocumentHandler reports whether a password is set, or the processor counts pages
 * when opening with the new password. Codes listed as unsupported must make updatePassword throw
 * the library exception type.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.security.UpdatePasswordOptions;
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

@Test
public class DocumentHandlerUpdatePasswordTests{


    /**
     * Update password for specific format document.
     * Then check that the result is password protected.
     */
    @Test(dataProvider = "shouldUpdatePassword")
    @Public
    public final void shouldUpdatePassword(Long fileExtension, String oldPassword, String newPassword) throws Exception
    {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);

        InputStream source = exampleProcessor.createExampleDocument(fileExtension, oldPassword);
        // The old password must be the one the source was created with, so updatePassword can open
        // it; the new one is what the output should carry.
        UpdatePasswordOptions options = new UpdatePasswordOptions(fileExtension, oldPassword, newPassword);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.updatePassword(source, options).getStream();

        // A separate handler instance inspects the output, and it receives the format code along
        // with the stream.
        DocumentHandler handlerUpdatePassword = new DocumentHandler();
        boolean isPasswordSet = handlerUpdatePassword.isPasswordSet(new ByteArrayInputStream(stream.toByteArray()), fileExtension);
        // Only the presence of some password is checked, not which password it is.
        msAssert.isTrue(isPasswordSet, "Expected protected document.");
    }

    @DataProvider(name = "shouldUpdatePassword")
    @Public
    public Object[][] shouldUpdatePassword()
    {
        return new Object[][]
        {
            {27L, "startPassword", "newPassword"},
            {0L, "startPassword", "newPassword"},
            {1L, "startPassword", "newPassword"},
            {2L, "startPassword", "newPassword"},
            {3L, "startPassword", "newPassword"},
            {4L, "startPassword", "newPassword"},
            {5L, "startPassword", "newPassword"},
            {7L, "startPassword", "newPassword"},
            {8L, "startPassword", "newPassword"},
            {13L, "startPassword", "newPassword"},
            {15L, "startPassword", "newPassword"},
            {14L, "startPassword", "newPassword"},
            {16L, "startPassword", "newPassword"},
            {19L, "startPassword", "newPassword"},
            {20L, "startPassword", "newPassword"},
            {22L, "startPassword", "newPassword"},
            {21L, "startPassword", "newPassword"},
            {41L, "startPassword", "newPassword"}
        };
    }

    @Test(dataProvider = "shouldUpdatePasswordByStringPassword")
    @Public
    public final void shouldUpdatePasswordByStringPassword(Long fileExtension) throws Exception
    {
        String oldPassword = "startPassword";
        String newPassword = "newPassword";

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = exampleProcessor.createExampleDocument(fileExtension, oldPassword);

        DocumentHandler handler = new DocumentHandler();
        // This overload takes only the old and new password strings; no format code reaches
        // updatePassword.
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.updatePassword(source, oldPassword, newPassword).getStream();

        DocumentHandler handlerUpdatePassword = new DocumentHandler();
        boolean isPasswordSet = handlerUpdatePassword.isPasswordSet(new ByteArrayInputStream(stream.toByteArray()), fileExtension);
        msAssert.isTrue(isPasswordSet, "Expected protected document.");
    }

    @DataProvider(name = "shouldUpdatePasswordByStringPassword")
    @Public
    public Object[][] shouldUpdatePasswordByStringPassword()
    {
        // Rows need only the format code, because both passwords are fixed inside the test method.
        return new Object[][]{
        {27L}, {0L}, {1L}, {2L}, {3L}, {4L}, {5L}, {7L}, {8L}, {13L}, {15L}, {14L}, {16L}, {19L}, {20L}, {21L}, {41L}};
    }

    @Test(dataProvider = "shouldNotUpdatePassword4UnsupportedFormats")
    @Public
    public final void shouldNotUpdatePassword4UnsupportedFormats(Long fileExtension, String oldPassword) throws Exception
    {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = exampleProcessor.createExampleDocument(fileExtension, oldPassword);
        // An empty new password is passed. Every listed code is expected to fail regardless of it.
        UpdatePasswordOptions options = new UpdatePasswordOptions(fileExtension, oldPassword, "");

        // Any BelvoVioMergerException thrown inside invoke passes. The anonymous class captures
        // source and options, so they must stay effectively final.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate()
        {
            @Override
            public void invoke() throws Exception {

                DocumentHandler handler = new DocumentHandler();
                handler.updatePassword(source, options);
            }
        });
    }

    @DataProvider(name = "shouldNotUpdatePassword4UnsupportedFormats")
    @Public
    public Object[][] shouldNotUpdatePassword4UnsupportedFormats()
    {
        // These codes are the ones updatePassword must reject; several of them are accepted by the
        // trim and swap tests.
        return new Object[][]
        {
            {29L, "I_have_password"},
            {28L, "I_have_password"},
            {6L, "I_have_password"},
            {10L, "I_have_password"},
            {11L, "I_have_password"},
            {26L, "I_have_password"},
            {17L, "I_have_password"},
            {18L, "I_have_password"},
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
     * Try to update password for encrypted document without license.
     * Check updated page count.
     */
    @Test(dataProvider = "shouldUpdatePasswordWithoutLicense")
    @Public
    public final void shouldUpdatePasswordWithoutLicense(Long fileExtension, String newPassword) throws Exception
    {
        // The starting password is fixed, and only the new password comes from the data rows.
        String oldPassword = "startPassword";
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);

        InputStream source = exampleProcessor.createExampleDocument(fileExtension, oldPassword);
        UpdatePasswordOptions options = new UpdatePasswordOptions(fileExtension, oldPassword, newPassword);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.updatePassword(source, options).getStream();

        // The result is opened with the new password, the one the update should have applied,
        // rather than the starting one.
        int pagesCount = exampleProcessor.pagesCount(new ByteArrayInputStream(stream.toByteArray()),
        fileExtension, newPassword);
        // An expected count of 3 is what this method requires of the output read back in the
        // current license state.
        msAssert.areEqual(3, pagesCount, "Not expected pages count in Result without License");
    }

    @DataProvider(name = "shouldUpdatePasswordWithoutLicense")
    @Public
    public Object[][] shouldUpdatePasswordWithoutLicense()
    {
        return new Object[][]
        {
            {19L, "I_have_password"},
            {16L, "I_have_password"},
            {27L, "I_have_password"},
            {2L, "I_have_password"},
            {41L, "I_have_password"},
        };
    }
}
