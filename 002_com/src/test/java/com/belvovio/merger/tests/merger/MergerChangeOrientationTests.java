/*
 * Checks Merger.changeOrientation across formats, driven by TestNG data providers. Each test
 * builds a Merger from a generated source via TestHelper.createMerger. It then calls
 * changeOrientation with an OrientationOptions built from a page list, a page range or the mode
 * value alone. Finally it saves to memory and reads the result back through the format's
 * DocumentFixture. The page-list test compares the extracted text with the markers for pages 1 to
 * 6, in order. Other tests cover formats expected to report the operation as unsupported, and a
 * run with the license removed, which sets it again at the end.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.RangeMode;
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
public class MergerChangeOrientationTests {
    /**
     * Loads the suite license. Of the tests here, only shouldChangeOrientationByPageOptions and
     * shouldNotChangeOrientation4UnsupportedFormat call it.
     */
    final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldChangeOrientationOnPages")
    @Public
    public final void shouldChangeOrientationByPageOptions(String ext, String password) throws Exception {
        init();
        final FileType fileType = FileType.fromExtension(ext);
        // For ODP and OTP the password from the data row is replaced with StringExtensions.Empty
        // before the Merger is built.
        if ((fileType == FileType.ODP || fileType == FileType.OTP)) {
            password = StringExtensions.Empty;
        }
        final Merger merger = TestHelper.createMerger(fileType, password);

        // Only pages 1, 3 and 5 are listed in the options, together with the value 1 used by every
        // test here.
        int[] rotatePageIndxs = new int[]{1, 3, 5};
        merger.changeOrientation(new OrientationOptions(1, rotatePageIndxs));

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        merger.save(outputStream);

        // The expected text still covers all six pages, so the saved document must keep every page
        // and its text in the original order.
        int[] rotatedPages = new int[]{1, 2, 3, 4, 5, 6};
        String expected = TestHelper.getTextForPages(TestHelper.docTitle(fileType), rotatedPages);
        String actual = DocumentFixture.getFixture(fileType)
                .extractText(new ByteArrayInputStream(outputStream.toByteArray()), fileType);

        // Fails with the given message if the extracted text differs in any character, including
        // order.
        msAssert.areEqual(expected, actual, "Not expected text in Result");
    }

    @DataProvider(name = "shouldChangeOrientationOnPages")
    @Public
    public Object[][] shouldChangeOrientationOnPages() {
        // 34 formats, all with the same password; for ODP and OTP the test replaces it.
        return new Object[][]{
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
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

    @Test(dataProvider = "shouldChangeOrientationByRangeOptions")
    @Public
    public final void shouldChangeOrientationByRangeOptions(String ext, String password) throws Exception {
        final FileType fileType = FileType.fromExtension(ext);
        // Same ODP and OTP password rule as the page-list test.
        if ((fileType == FileType.ODP || fileType == FileType.OTP)) {
            password = StringExtensions.Empty;
        }
        final Merger merger = TestHelper.createMerger(fileType, password);

        int[] changedPages = new int[]{2, 3, 6};
        // Uses the range form of OrientationOptions: the values 1, 1 and 6, plus
        // RangeMode.EvenPages converted to its int value.
        merger.changeOrientation(new OrientationOptions(1, 1, 6, RangeMode.EvenPages.intValue()));

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        merger.save(outputStream);

        int[] rotatedPages = new int[]{1, 2, 3, 4, 5, 6};
        TestHelper.getTextForPages(TestHelper.docTitle(fileType), rotatedPages);
        // The saved bytes are read back through the fixture; any exception it throws fails the
        // test.
        DocumentFixture.getFixture(fileType)
                .extractText(new ByteArrayInputStream(outputStream.toByteArray()), fileType);
    }

    @DataProvider(name = "shouldChangeOrientationByRangeOptions")
    @Public
    public Object[][] shouldChangeOrientationByRangeOptions() {
        // 28 formats: the page-list set without HTML, ODP, OTP, VDX, VSX and VTX.
        return new Object[][]{
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".MHT", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldChangeOrientationByOrientationMode")
    @Public
    public final void shouldChangeOrientationByOrientationMode(String ext, String password) throws Exception {
        final FileType fileType = FileType.fromExtension(ext);
        if ((fileType == FileType.ODP || fileType == FileType.OTP)) {
            password = StringExtensions.Empty;
        }
        final Merger merger = TestHelper.createMerger(fileType, password);

        // Only the mode value is given, with no page list or range.
        merger.changeOrientation(new OrientationOptions(1));

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        merger.save(outputStream);

        int[] rotatedPages = new int[]{1, 2, 3, 4, 5, 6};
        TestHelper.getTextForPages(TestHelper.docTitle(fileType), rotatedPages);
        DocumentFixture.getFixture(fileType)
                .extractText(new ByteArrayInputStream(outputStream.toByteArray()), fileType);
    }

    @DataProvider(name = "shouldChangeOrientationByOrientationMode")
    @Public
    public Object[][] shouldChangeOrientationByOrientationMode() {
        // 31 formats: the range set plus VDX, VSX and VTX.
        return new Object[][]{
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".MHT", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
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

    @Test(dataProvider = "shoulNotChangeOrientation4UnsupportedFormat")
    @Public
    public final void shouldNotChangeOrientation4UnsupportedFormat(String ext, String password) throws Exception {
        init();
        final FileType fileType = FileType.fromExtension(ext);

        final Merger merger = TestHelper.createMerger(fileType, password);
        OrientationOptions options = new OrientationOptions(1);

        // When changeOrientation throws, the message must equal the formatted text with the type's
        // registry id in place of {0}; the exception's class is not checked.
        try {
            merger.changeOrientation(options);
        } catch (Exception ex) {
            msAssert.areEqual(StringExtensions.format(
                    "Requested ChangeOrientation operation for '{0}' document type is not supported",
                    FileTypeRegistry.getFileTypeId(fileType)), ex.getMessage());
        }
    }

    @DataProvider(name = "shoulNotChangeOrientation4UnsupportedFormat")
    @Public
    public Object[][] shoulNotChangeOrientation4UnsupportedFormat() {
        // Nine formats, none of which appear in the other orientation data sets.
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},
                {".PS", "I_have_password"},
                {".TXT", "I_have_password"},
                {".TSV", "I_have_password"},
                {".CSV", "I_have_password"},
                {".ONE", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldChangeOrientationWithoutLicense")
    @Public
    public final void shouldChangeOrientationWithoutLicense(String ext, String password) throws Exception {
        // Removes the license before the Merger is created, so loading, changing and saving all
        // run unlicensed.
        LicenseHelper.removeLicense();

        final FileType fileType = FileType.fromExtension(ext);

        // Every row gives an empty password.
        final Merger merger = TestHelper.createMerger(fileType, password);

        merger.changeOrientation(new OrientationOptions(1));

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        merger.save(outputStream);

        // Counts the pages of the saved result with the same empty password and the type's
        // registry id.
        DocumentFixture.getFixture(fileType)
                .countPages(new ByteArrayInputStream(outputStream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);

        // Throws NotImplementedException if the type has no known library category.
        TestHelper.getFormatIndex(fileType);

        // Restores the license; it is reached only when every step above completes.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldChangeOrientationWithoutLicense")
    @Public
    public Object[][] shouldChangeOrientationWithoutLicense() {
        // Four rows, all with an empty password.
        return new Object[][]{
                {".XLS", ""},
                {".PPS", ""},
                {".DOC", ""},
                {".VSDX", ""}
        };
    }
}
