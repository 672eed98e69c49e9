/*
 * Tests password removal through Merger across file types. Each test opens a fixture with
 * TestHelper.createMerger from an extension and a password, then either expects removePassword to
 * throw BelvoVioMergerException or saves to memory and checks the written bytes through the
 * DocumentFixture for that type. The license is process-wide: licensed tests call init first, and
 * the without-license test removes the license and then sets it again, so order between tests
 * matters only through that shared state.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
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
public class MergerRemovePasswordTests {

    /**
     * Sets the license again before each licensed test, so a licensed test still runs licensed
     * after the without-license test has removed it. Being package-private, it is not turned into
     * a test by the class-level annotation.
     */
    final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldRemovePassword")
    @Public
    public final void shouldRemovePassword(String format, final String password) throws Exception {
        init();

        FileType fileType = FileType.fromExtension(format);
        // The row's password serves both to open the protected fixture and to pick the branch
        // below.
        final Merger merger = TestHelper.createMerger(fileType, password);

        // With a null or empty password, removePassword must throw BelvoVioMergerException. With
        // a password, it must succeed and the saved output must no longer be protected.
        if (StringExtensions.isNullOrEmpty(password)) {
            // throws_ runs the delegate and passes only if it throws the given exception type;
            // merger is declared final so the anonymous class can capture it.
            msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
                @Override
                public void invoke() throws Exception {
                    merger.removePassword();
                }
            });
        } else {
            merger.removePassword();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Saving happens after removePassword, so the stream holds the document as rewritten
            // without protection.
            merger.save(stream);
            // isProtected reads the saved bytes, so this checks the written document, not the
            // Merger's state.
            msAssert.isFalse(DocumentFixture.getFixture(fileType).isProtected(new ByteArrayInputStream(stream.toByteArray())), "Expected unprotected document.");
        }
    }

    /**
     * With no name given, TestNG registers this provider under the method name that the test above
     * refers to. All rows here carry a non-empty password, so with this provider only the saving
     * branch runs.
     */
    @DataProvider
    @Public
    public Object[][] shouldRemovePassword() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                {".ONE", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldNotRemovePassword")
    @Public
    public final void shouldNotRemovePassword(String format, final String password) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(format);
        // Opening must succeed for these types; only the removePassword call itself is expected to
        // fail.
        final Merger merger = TestHelper.createMerger(fileType, password);
        // Nothing is saved or inspected here, because the test ends once the expected exception
        // has been thrown.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            @Override
            public void invoke() throws Exception {
                merger.removePassword();
            }
        });
    }

    /**
     * These are the types for which removePassword must throw BelvoVioMergerException even when a
     * password is supplied.
     */
    @DataProvider
    @Public
    public Object[][] shouldNotRemovePassword() {
        return new Object[][]{
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                {".ODS", "I_have_password"},
                {".CSV", "I_have_password"},
                {".TXT", "I_have_password"},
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

    @Test(dataProvider = "shouldRemovePasswordWithoutLicense")
    @Public
    public final void shouldRemovePasswordWithoutLicense(String format, String password) throws Exception {
        // This removes the process-wide license. The setLicense at the end restores it for later
        // tests, so that call must stay last.
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(format);
        Merger merger = TestHelper.createMerger(fileType, password);
        // Without a license, removePassword must still complete without throwing for these types.
        merger.removePassword();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        // Only the validity of the saved document is checked here, not whether protection was
        // removed.
        DocumentFixture.getFixture(fileType).verifyDocument(new ByteArrayInputStream(stream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);

        TestHelper.getFormatIndex(fileType);

        LicenseHelper.setLicense();
    }

    @DataProvider
    @Public
    public Object[][] shouldRemovePasswordWithoutLicense() {
        // Unlike the without-license providers for move and remove, these rows keep a password,
        // because removing protection needs a protected fixture to open.
        return new Object[][]{
                {".XLSX", "I_have_password"},
                {".PDF", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".ONE", "I_have_password"},
        };
    }
}
