/*
 * Checks Merger.addPassword across formats with TestNG data providers. Each source comes from
 * TestHelper.createMerger, which generates it through the format's DocumentFixture, and the saved
 * result is read back through the same fixture. Licensed tests call init first; the unlicensed
 * test removes the shared license and sets it again at its end. Formats that take a password must
 * gain one when the source is unprotected, and must refuse with BelvoVioMergerException when the
 * source already has a password. Formats in the shouldNotAddPassword list must refuse even for an
 * unprotected source.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.AddPasswordOptions;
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

@Test
public class MergerAddPasswordTests {
    /**
     * Loads the license from the suite file. It is called at the start of each licensed test, so
     * it also restores the license after an unlicensed test has removed it.
     */
    final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldAddPassword")
    @Public
    public final void shouldAddPassword(String ext, String password, String newPassword) throws Exception {
        init();
        // fromExtension is given the upper-case extension with its leading dot, as listed by the
        // data providers.
        final FileType fileType = FileType.fromExtension(ext);
        // The source is generated with this password, so a non-empty value yields a source that
        // already has one.
        final Merger merger = TestHelper.createMerger(fileType, password);

        final AddPasswordOptions options =
                new AddPasswordOptions(newPassword);

        // The outcome depends on the source. An unprotected source must come back protected after
        // saving. A source that already has a password must make addPassword throw
        // BelvoVioMergerException.
        if (StringExtensions.isNullOrEmpty(password)) {
            merger.addPassword(options);

            // The result is kept in memory and handed back to the fixture as a byte stream.
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            merger.save(outputStream);

            // isProtected inspects the saved bytes with the fixture for the same type as the
            // source.
            msAssert.isTrue(DocumentFixture.getFixture(fileType)
                    .isProtected(new ByteArrayInputStream(outputStream.toByteArray())), "Expected protected document.");
        } else {
            // throws_ fails the test unless invoke throws BelvoVioMergerException.
            msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
                @Override
                public void invoke() throws Exception {
                    merger.addPassword(options);
                }
            });
        }
    }

    @DataProvider(name = "shouldAddPassword")
    @Public
    public Object[][] shouldAddPassword() {
        // Each of the 21 formats appears twice. The first time it has a start password, which
        // reaches the throwing branch. The second time it has an empty one, which reaches the
        // protecting branch. The new password is the same in every row.
        return new Object[][]{
                {".PDF", "startPassword", "I_have_password"},
                {".DOC", "startPassword", "I_have_password"},
                {".DOCM", "startPassword", "I_have_password"},
                {".DOCX", "startPassword", "I_have_password"},
                {".DOT", "startPassword", "I_have_password"},
                {".DOTM", "startPassword", "I_have_password"},
                {".DOTX", "startPassword", "I_have_password"},
                {".ODT", "startPassword", "I_have_password"},
                {".OTT", "startPassword", "I_have_password"},
                {".PPT", "startPassword", "I_have_password"},
                {".PPTX", "startPassword", "I_have_password"},
                {".PPS", "startPassword", "I_have_password"},
                {".PPSX", "startPassword", "I_have_password"},
                {".XLS", "startPassword", "I_have_password"},
                {".XLSX", "startPassword", "I_have_password"},
                {".XLSB", "startPassword", "I_have_password"},
                {".XLSM", "startPassword", "I_have_password"},
                {".XLTM", "startPassword", "I_have_password"},
                {".XLTX", "startPassword", "I_have_password"},
                {".XLT", "startPassword", "I_have_password"},
                {".ONE", "startPassword", "I_have_password"},
                {".PDF", "", "I_have_password"},
                {".DOC", "", "I_have_password"},
                {".DOCM", "", "I_have_password"},
                {".DOCX", "", "I_have_password"},
                {".DOT", "", "I_have_password"},
                {".DOTM", "", "I_have_password"},
                {".DOTX", "", "I_have_password"},
                {".ODT", "", "I_have_password"},
                {".OTT", "", "I_have_password"},
                {".PPT", "", "I_have_password"},
                {".PPTX", "", "I_have_password"},
                {".PPS", "", "I_have_password"},
                {".PPSX", "", "I_have_password"},
                {".XLS", "", "I_have_password"},
                {".XLSX", "", "I_have_password"},
                {".XLSB", "", "I_have_password"},
                {".XLSM", "", "I_have_password"},
                {".XLTM", "", "I_have_password"},
                {".XLTX", "", "I_have_password"},
                {".XLT", "", "I_have_password"},
                {".ONE", "", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldNotAddPassword")
    @Public
    public final void shouldNotAddPassword(String ext, String password) throws Exception {
        init();
        final FileType fileType = FileType.fromExtension(ext);
        // The source is always unprotected here, so an existing password cannot be what triggers
        // the exception.
        final Merger merger = TestHelper.createMerger(fileType, StringExtensions.Empty);
        final AddPasswordOptions options =
                new AddPasswordOptions(password);

        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            @Override
            public void invoke() throws Exception {
                merger.addPassword(options);
            }
        });
    }

    @DataProvider(name = "shouldNotAddPassword")
    @Public
    public Object[][] shouldNotAddPassword() {
        // None of these 22 formats appears in the shouldAddPassword list.
        return new Object[][]{
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".PS", "I_have_password"},
                {".TEX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                {".ODS", "I_have_password"},
                {".CSV", "I_have_password"},
                {".TXT", "I_have_password"},
                {".TSV", "I_have_password"},
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldAddPasswordWithoutLicense")
    @Public
    public final void shouldAddPasswordWithoutLicense(String ext, String password) throws Exception {
        // Clears the shared license and resets the metered key before the source is created, so
        // the whole run is unlicensed.
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(ext);
        final Merger merger = TestHelper.createMerger(fileType, "");
        final AddPasswordOptions options = new AddPasswordOptions(password);

        // No exception is expected: the source is unprotected, and each listed format also appears
        // in the shouldAddPassword list.
        merger.addPassword(options);

        final ByteArrayOutputStream outInputStream = new ByteArrayOutputStream();
        merger.save(outInputStream);

        // Reads the saved result back through the fixture, passing the new password and the type's
        // registry id; any exception it throws fails the test.
        DocumentFixture.getFixture(fileType)
                .countPages(new ByteArrayInputStream(outInputStream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);

        // Throws NotImplementedException if the type's library category is unknown.
        TestHelper.getFormatIndex(fileType);

        // Restores the license for later tests; it is reached only when every step above completes
        // without an exception.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldAddPasswordWithoutLicense")
    @Public
    public Object[][] shouldAddPasswordWithoutLicense() {
        // Seven formats, each also listed for shouldAddPassword.
        return new Object[][]{
                {".XLS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".PDF", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".ONE", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
        };
    }
}
