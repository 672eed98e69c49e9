/*
 * Exercises the merger's page-removal operation as TestNG data-driven tests over many document
 * formats. Each licensed case builds a merger on a sample document, removes a set of page numbers
 * and saves to an in-memory stream. It then compares the text extracted from the saved bytes with
 * text TestHelper builds for the pages that should remain. Further cases check the exception
 * message for text and PostScript formats, and check that removal and save still give a document
 * the fixture can verify once the license is removed.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.RemoveOptions;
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
public class MergerRemovePagesTests {

    final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldRemovePagesFromStream")
    @Public
    public final void shouldRemovePagesFromStream(String format, String suffix) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(format);
        // ODP and OTP cases replace the supplied password with the empty string before the merger
        // is created.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
            suffix = StringExtensions.Empty;

        // Page numbers are given out of order, 3 then 1. The expected text below keeps 2, 4, 5 and
        // 6, so the result must match removing 1 then 3.
        RemoveOptions options = new RemoveOptions(new int[]{3, 1});

        Merger merger = TestHelper.createMerger(fileType, suffix);
        merger.removePages(options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);

        // Pages left from a sample with pages 1 to 6 once 1 and 3 are gone, kept in their original
        // order.
        int[] pages = {2, 4, 5, 6};
        String result = TestHelper.getTextForPages(TestHelper.docTitle(fileType), pages);
        // Extracted from the saved bytes through the format's fixture, so the comparison covers
        // what save wrote.
        String actualText = DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType);
        msAssert.areEqual(result, actualText, "Not expected text in Result");
    }

    /**
     * Registered under its method name. Compared with the unknown-type provider, it also has MHT
     * and XLSB rows.
     */
    @DataProvider
    @Public
    public Object[][] shouldRemovePagesFromStream() {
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
                {".ONE", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldRemovePagesFromStreamWithUnknownFileType")
    @Public
    public final void shouldRemovePagesFromStreamWithUnknownFileType(String format, String suffix) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(format);
        if (fileType == FileType.ODP || fileType == FileType.OTP)
            suffix = StringExtensions.Empty;

        // Differs from shouldRemovePagesFromStream in building the merger through
        // createMergerWithFlag with the flag set to true, and in removing pages 2 and 4 instead.
        Merger merger = TestHelper.createMergerWithFlag(fileType, suffix, true);
        int[] pages = {2, 4};
        merger.removePages(new RemoveOptions(pages));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);

        // Removing 2 and 4 from pages 1 to 6 leaves 1, 3, 5 and 6, whose title-based text is the
        // expected result.
        int[] pagesScope = {1, 3, 5, 6};
        String result = TestHelper.getTextForPages(TestHelper.docTitle(fileType), pagesScope);
        String actualText = DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType);
        msAssert.areEqual(result, actualText, "Not expected text in Result");
    }

    @DataProvider
    @Public
    public Object[][] shouldRemovePagesFromStreamWithUnknownFileType() {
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

    @Test(dataProvider = "shouldNotRemovePages4UnsupportedFormat")
    @Public
    public final void shouldNotRemovePages4UnsupportedFormat(String format, String suffix) throws Exception {

        FileType fileType = FileType.fromExtension(format);

        Merger merger = TestHelper.createMerger(fileType, suffix);
        // Passes an empty page list; the case looks only at the message of an exception, not at
        // which pages are named.
        RemoveOptions options = new RemoveOptions(new int[0]);
        // The assertion sits in the catch block, so it runs only when removePages throws; a normal
        // return ends the case with no check.
        try {
            merger.removePages(options);
        } catch (Exception ex) {
            // The expected text puts the registry id of the file type into the {0} placeholder.
            String expectedMessage = StringExtensions.format("Requested remove pages operation for '{0}' document type is not supported", FileTypeRegistry.getFileTypeId(fileType));
            msAssert.areEqual(expectedMessage, ex.getMessage());
        }
    }

    @DataProvider
    @Public
    public Object[][] shouldNotRemovePages4UnsupportedFormat() {
        // Every row passes the same password straight to createMerger, since this test has no ODP
        // or OTP branch.
        return new Object[][]{
                {".CSV", "I_have_password"},
                {".TXT", "I_have_password"},
                {".TSV", "I_have_password"},
                {".PS", "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldRemovePagesWithoutLicense")
    @Public
    public final void shouldRemovePagesWithoutLicense(String format, String password) throws Exception {
        // Removes the license first, so removal and save run unlicensed.
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(format);

        Merger merger = TestHelper.createMerger(fileType, password);
        // Same page list as the licensed case, 3 then 1.
        int[] pages = {3, 1};
        merger.removePages(new RemoveOptions(pages));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        // Checks only that the saved bytes verify as a document of the same type id with the given
        // password; the text of the remaining pages is not compared.
        DocumentFixture.getFixture(fileType).verifyDocument(new ByteArrayInputStream(stream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);

        TestHelper.getFormatIndex(fileType);

        // Restores the license for later tests. This line is reached only when every step above
        // completes without throwing.
        LicenseHelper.setLicense();
    }

    @DataProvider
    @Public
    public Object[][] shouldRemovePagesWithoutLicense() {
        // Every row passes an empty password to both createMerger and verifyDocument.
        return new Object[][]{
                {".XLS", ""},
                {".PPSX", ""},
                {".PDF", ""},
                {".DOCX", ""},
                {".ONE", ""},
                {".XLTM", ""},
                {".XLTX", ""},
        };
    }
}
