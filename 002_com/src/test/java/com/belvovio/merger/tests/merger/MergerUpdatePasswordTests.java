/*
 * Tests Merger.updatePassword over many file formats with TestNG, with each test method bound to
 * its data provider by name. For supported formats a test opens a document with a start password,
 * sets a new one, saves to memory and asks the format's DocumentFixture whether the output is
 * protected. For unsupported formats a test opens the document with an empty password and expects
 * BelvoVioMergerException. A third test removes the license, updates the password, checks the
 * saved bytes against the new password, and then sets the license again.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.UpdatePasswordOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * The class-level annotation covers public methods; init is package-private, so it runs only when
 * shouldUpdatePassword calls it.
 */
@Test
public class MergerUpdatePasswordTests {
    /**
     * Initialize test
     *
     * @throws Exception Test exception
     */
    final void init() throws Exception {

        LicenseHelper.setLicense();
    }

    /**
     * Test for updating password in the document
     * <p>
     * Password Update Options
     *
     * @param extension      Extension
     * @param password       Password
     * @param newPassword    New password
     * @throws Exception Exception
     */
    @Test(dataProvider = "shouldUpdatePassword")
    @Public
    public final void shouldUpdatePassword(String extension, String password, final String newPassword) throws Exception {
        // The license is set before the merger is built, so this case runs licensed whatever order
        // TestNG runs the tests in.
        init();
        // An extension such as ".DOCX" becomes a FileType, and that one value picks both the
        // fixture and the merger's format.
        FileType type = FileType.fromExtension(extension);
        // The fixture is fetched up front but is used only in the protected branch, to inspect the
        // saved output.
        DocumentFixture fixture = DocumentFixture.getFixture(type);
        // The merger opens the document with the row's start password, "startPassword" in every
        // row.
        final Merger merger = TestHelper.createMerger(type, password);
        // The options carry only the new password; they are final so the anonymous delegate below
        // can capture them.
        final UpdatePasswordOptions options = new UpdatePasswordOptions(newPassword);
        // if original password is null or empty expect exception
        if (StringExtensions.isNullOrEmpty(password)) {
            // A null or empty start password means the document is opened unprotected, and then
            // updatePassword must throw BelvoVioMergerException. No row in the data provider
            // reaches this branch, since every start password is non-empty.
            msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
                @Override
                public void invoke() throws Exception {
                    // Wrapping the call in a delegate lets msAssert.throws_ run it itself and
                    // check the type of the exception thrown.
                    merger.updatePassword(options);
                }
            });
        } else {
            // The update comes before save, so the saved bytes carry the new password.
            merger.updatePassword(options);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The output stays in memory; its bytes are copied into a new input stream for the
            // fixture. isProtected checks only for protection, not which password was set.
            merger.save(stream);

            // Check is document protected.
            msAssert.isTrue(fixture.isProtected(new ByteArrayInputStream(stream.toByteArray())), "Expected protected document.");
        }
    }

    /**
     * Parameters for method 'shouldUpdatePassword' {@link MergerUpdatePasswordTests#shouldUpdatePassword}
     **/
    @DataProvider(name = "shouldUpdatePassword")
    @Public
    public Object[][] shouldUpdatePassword() {

        {
            // Each row holds the extension, the start password and the new password, for 21
            // formats in all. The trailing comma after the last row adds no empty row.
            return new Object[][] {
                    new Object[] {".PDF", "startPassword", "newPassword" },
                    new Object[] {".DOC", "startPassword", "newPassword" },
                    new Object[] {".DOCM", "startPassword", "newPassword" },
                    new Object[] {".DOCX", "startPassword", "newPassword" },
                    new Object[] {".DOT", "startPassword", "newPassword" },
                    new Object[] {".DOTM", "startPassword", "newPassword" },
                    new Object[] {".DOTX", "startPassword", "newPassword" },
                    new Object[] {".ODT", "startPassword", "newPassword" },
                    new Object[] {".OTT", "startPassword", "newPassword" },
                    new Object[] {".PPT", "startPassword", "newPassword" },
                    new Object[] {".PPTX", "startPassword", "newPassword" },
                    new Object[] {".PPS", "startPassword", "newPassword" },
                    new Object[] {".PPSX", "startPassword", "newPassword" },
                    new Object[] {".XLS", "startPassword", "newPassword" },
                    new Object[] {".XLSX", "startPassword", "newPassword" },
                    new Object[] {".XLSB", "startPassword", "newPassword" },
                    new Object[] {".XLSM", "startPassword", "newPassword" },
                    new Object[] {".XLTM", "startPassword", "newPassword" },
                    new Object[] {".XLTX", "startPassword", "newPassword" },
                    new Object[] {".XLT", "startPassword", "newPassword" },
                    new Object[] {".ONE", "startPassword", "newPassword" },

            };
        }
    }

    /**
     * Test for updating password in documents of unsupported formats
     * <p>
     * Password Update Options
     *
     * @param extension      Extension
     * @param newPassword    New password
     * @throws Exception Exception
     */
    @Test(dataProvider = "shouldNotUpdatePassword4UnsupportedFormats")
    @Public
    public final void shouldNotUpdatePassword4UnsupportedFormats(String extension, final String newPassword) throws Exception {
        // Unlike shouldUpdatePassword, this method does not call init, so it runs with whatever
        // license state earlier tests left.
        FileType type = FileType.fromExtension(extension);
        // An empty start password opens each document unprotected.
        final Merger merger = TestHelper.createMerger(type, "");
        final UpdatePasswordOptions options = new UpdatePasswordOptions(newPassword);
        {
            // Every format in the matching data provider must reject the update with
            // BelvoVioMergerException.
            msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
                @Override
                public void invoke() throws Exception {
                    // The same call succeeds for the formats in the shouldUpdatePassword rows, so
                    // only the format decides which branch is taken.
                    merger.updatePassword(options);
                }
            });
        }
    }

    /**
     * Parameters for method 'shouldNotUpdatePassword4UnsupportedFormats' {@link MergerUpdatePasswordTests#shouldNotUpdatePassword4UnsupportedFormats}
     **/
    @DataProvider(name = "shouldNotUpdatePassword4UnsupportedFormats")
    @Public
    public Object[][] shouldNotUpdatePassword4UnsupportedFormats() {

        {
            // Each row has only an extension and a new password, since the test fixes the start
            // password to an empty string; there are 22 formats, including ODP and ODS, while ODT
            // is in the supported list.
            return new Object[][] {
                    new Object[] {".XPS", "I_have_password" },
                    new Object[] {".EPUB", "I_have_password" },
                    new Object[] {".PS", "I_have_password" },
                    new Object[] {".TEX", "I_have_password" },
                    new Object[] {".RTF", "I_have_password" },
                    new Object[] {".HTML", "I_have_password" },
                    new Object[] {".MHT", "I_have_password" },
                    new Object[] {".ODP", "I_have_password" },
                    new Object[] {".OTP", "I_have_password" },
                    new Object[] {".ODS", "I_have_password" },
                    new Object[] {".CSV", "I_have_password" },
                    new Object[] {".TXT", "I_have_password" },
                    new Object[] {".TSV", "I_have_password" },
                    new Object[] {".VSDX", "I_have_password"},
                    new Object[] {".VSDM", "I_have_password"},
                    new Object[] {".VSSX", "I_have_password"},
                    new Object[] {".VSSM", "I_have_password"},
                    new Object[] {".VSTM", "I_have_password"},
                    new Object[] {".VSTX", "I_have_password"},
                    new Object[] {".VDX", "I_have_password" },
                    new Object[] {".VSX", "I_have_password" },
                    new Object[] {".VTX", "I_have_password" }
            };
        }
    }

    /**
     * Test for checking password protection without license in the document
     * <p>
     * Password Update Options
     *
     * @param extension      Extension
     * @param newPassword    New password
     * @throws Exception Exception
     */
    @Test(dataProvider = "shouldNotAddPassword")
    @Public
    public final void shouldUpdatePasswordWithoutLicense(String extension, String newPassword) throws Exception {
        // Removing the license first means the merger is created and updated unlicensed.
        LicenseHelper.removeLicense();
        // The start password is fixed here, so the data rows supply only the extension and the new
        // password.
        String password = "startPassword";
        final FileType type = FileType.fromExtension(extension);
        Merger merger = TestHelper.createMerger(type, password);
        // No exception is expected here, unlike the unsupported-format test.
        merger.updatePassword(new UpdatePasswordOptions(newPassword));

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        DocumentFixture document = DocumentFixture.getFixture(type);
        // checkPassword gets the saved bytes, the format id from FileTypeRegistry for the same
        // type, and the new password, "I_have_password" in every row, so the check is made against
        // the password just set.
        document.checkPassword(new ByteArrayInputStream(stream.toByteArray()), FileTypeRegistry.getFileTypeId(type), newPassword);
        TestHelper.getFormatIndex(type);

        // Setting the license again is the last step, so tests run after this one that do not call
        // init see a licensed state.
        LicenseHelper.setLicense();
    }

    /**
     * Parameters for method 'shouldUpdatePasswordWithoutLicense' {@link MergerUpdatePasswordTests#shouldUpdatePasswordWithoutLicense}
     **/
    @DataProvider(name = "shouldNotAddPassword")
    @Public
    public Object[][] shouldNotAddPassword() {
        {
            // The provider's name, shouldNotAddPassword, differs from the test that uses it, and
            // the binding works only through that name. Its seven formats all also appear in the
            // shouldUpdatePassword rows.
            return new Object[][] {
                    new Object[] {".XLS", "I_have_password"},
                    new Object[] {".PPSX", "I_have_password"},
                    new Object[] {".PDF", "I_have_password"},
                    new Object[] {".DOCX", "I_have_password"},
                    new Object[] {".ONE", "I_have_password"},
                    new Object[] {".XLTM", "I_have_password"},
                    new Object[] {".XLTX", "I_have_password"}
            };
        }
    }

}
