/*
 * Exercises the merger's page-move operation as TestNG data-driven tests. Each case builds a
 * merger on a sample document of one format, moves page 6 to position 1 and saves to an in-memory
 * stream. The licensed cases then compare text extracted from the saved bytes with text that
 * TestHelper builds from the document title for the expected page order. The unlicensed case only
 * verifies that the saved document opens, and the unsupported-format case checks the exception
 * message. Data provider methods supply the format extension and the password for each case.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.MoveOptions;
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

public class MergerMovePageTests {

    /**
     * Applies the license through LicenseHelper. It has no TestNG setup annotation, so each test
     * that needs a licensed run calls it first itself.
     */
    public final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldMovePageFromStream")
    @Public
    public final void shouldMovePageFromStream(String format, String password) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(format);
        // ODP and OTP cases get the empty string instead of the supplied password, so those
        // mergers are created with no password.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
            password = StringExtensions.Empty;

        Merger merger = TestHelper.createMerger(fileType, password);
        // Moves page 6 to position 1. On a sample with pages 1 to 6, the others shift down by one,
        // giving the order 6, 1, 2, 3, 4, 5 checked below.
        MoveOptions options = new MoveOptions(6, 1);
        merger.movePage(options);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);

        // Expected page order after the move. getTextForPages turns these numbers into title-based
        // text, so the check assumes the sample has pages 1 to 6.
        int[] pages = {6, 1, 2, 3, 4, 5};
        String actualText = TestHelper.getTextForPages(TestHelper.docTitle(fileType), pages);
        // Reads the saved bytes back through the format's fixture, so the check covers what save
        // wrote rather than the merger object.
        String result = DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType);
        // The text built from page numbers goes in as the first argument and the extracted text as
        // the second; the message is reported when they differ.
        msAssert.areEqual(actualText, result, "Not expected text in Result");
    }

    /**
     * Named explicitly to match the test's dataProvider attribute. Every row uses the same
     * password, which the test drops for ODP and OTP.
     */
    @DataProvider(name = "shouldMovePageFromStream")
    @Public
    public static Object[][] shouldMovePageFromStream() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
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
                {".ONE", "I_have_password"},
        };
    }

    /**
     * Same move and check as shouldMovePageFromStream, except that the merger comes from
     * createMergerWithFlag with the flag set to true and the output stream is created before the
     * move.
     */
    @Test(dataProvider = "shouldMovePageFromStreamWithUnknownFileType")
    @Public
    public final void shouldMovePageFromStreamWithUnknownFileType(String format, String password) throws Exception {
        init();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        FileType fileType = FileType.fromExtension(format);
        if (fileType == FileType.ODP || fileType == FileType.OTP)
            password = StringExtensions.Empty;

        Merger merger = TestHelper.createMergerWithFlag(fileType, password, true);
        MoveOptions options = new MoveOptions(6, 1);
        merger.movePage(options);
        merger.save(stream);

        int[] pages = {6, 1, 2, 3, 4, 5};
        String actualText = TestHelper.getTextForPages(TestHelper.docTitle(fileType), pages);
        String result = DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType);
        msAssert.areEqual(actualText, result, "Not expected text in Result");
    }

    /**
     * Lists the same formats, in the same order, as the shouldMovePageFromStream provider.
     */
    @DataProvider(name = "shouldMovePageFromStreamWithUnknownFileType")
    @Public
    public static Object[][] shouldMovePageFromStreamWithUnknownFileType() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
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
                {".ONE", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldNotMovePages4UnsupportedFormat")
    @Public
    public final void shouldNotMovePages4UnsupportedFormat(String format, String suffix) throws Exception {
        FileType fileType = FileType.fromExtension(format);

        Merger merger = TestHelper.createMerger(fileType, suffix);
        MoveOptions options = new MoveOptions(6, 1);
        // The assertion sits in the catch block, so it runs only when movePage throws; if movePage
        // returns normally, the case ends with no check.
        try {
            merger.movePage(options);
        } catch (Exception ex) {
            // Builds the expected message by putting the registry id of the file type into the {0}
            // placeholder, so it follows whatever id FileTypeRegistry returns for the format.
            String expectedMessage = StringExtensions.format("Requested move page operation for '{0}' document type is not supported", FileTypeRegistry.getFileTypeId(fileType));
            msAssert.areEqual(expectedMessage, ex.getMessage());
        }
    }

    /**
     * Without a name attribute, TestNG registers this provider under its method name, which is the
     * name the test refers to. The rows are text and PostScript formats.
     */
    @DataProvider
    @Public
    public Object[][] shouldNotMovePages4UnsupportedFormat() {
        return new Object[][]{
                {".CSV", "I_have_password"},
                {".TXT", "I_have_password"},
                {".TSV", "I_have_password"},
                {".PS", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldMovePageWithoutLicense")
    @Public
    public final void shouldMovePageWithoutLicense(String format, String password) throws Exception {
        // Removes the license before the move, so both the operation and save run unlicensed.
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(format);
        Merger merger = TestHelper.createMerger(fileType, password);
        MoveOptions options = new MoveOptions(6, 1);
        merger.movePage(options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        // Checks only that the saved output verifies as a document of the same type id with the
        // given password; page text is not compared in this case.
        DocumentFixture.getFixture(fileType).verifyDocument(new ByteArrayInputStream(stream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);

        TestHelper.getFormatIndex(fileType);

        // Restores the license for later tests. This line is reached only when every step above
        // completes without throwing.
        LicenseHelper.setLicense();
    }

    /**
     * Rows mix letter case in the extensions, and all of them pass an empty password to
     * createMerger and verifyDocument.
     */
    @DataProvider
    @Public
    public Object[][] shouldMovePageWithoutLicense() {
        return new Object[][]{
                {".Xls", ""},
                {".Ppsx", ""},
                {".Pdf", ""},
                {".Docx", ""},
                {".Vsdx", ""},
                {".One", ""},
        };
    }
}
