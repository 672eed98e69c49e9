/*
 * Checks page extraction by Merger. Each test builds a merger over a fixture document, calls
 * extractPages with an ExtractOptions page list and saves the result to an in-memory buffer. It
 * then reads the result back through the type's DocumentFixture, either comparing the extracted
 * text with the text expected for those pages or running the fixture's verify. Expected text comes
 * from TestHelper, built from the document title and the same page numbers. All tests except the
 * unsupported-format check set the license first; one removes it and restores it at its end.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.ExtractOptions;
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
public class MergerExtractPagesTests
{
    /**
     * Installs the license; the unknown-type test is the only caller in this class.
     */
    final void init() throws Exception
    {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldExtractPagesFromStream")
    @Public
    public final void shouldExtractPagesFromStream(String extension, String password) throws Exception
    {
        LicenseHelper.setLicense();
        FileType fileType = FileType.fromExtension(extension);

        // For ODP and OTP the row's password is dropped, so createMerger receives an empty
        // password for them.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        // Pages are listed out of order, 5 then 1; the expected text is built from the same array,
        // so the comparison covers both which pages remain and their order.
        ExtractOptions options = new ExtractOptions(new int[]{5, 1});
        Merger merger = TestHelper.createMerger(fileType, password);

        merger.extractPages(options);

        // The result is saved to memory and wrapped again as an input stream so the fixture can
        // extract its text without touching disk.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        // The expected string comes from TestHelper.docTitle(fileType) and the page list {5, 1};
        // the third argument is the message shown when the texts differ.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{5, 1}),
                DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType),
                "Not expected text in Result");
    }

    /**
     * Includes .MHT and .XLSB, which the unknown-type provider leaves out.
     */
    @DataProvider(name = "shouldExtractPagesFromStream")
    @Public
    public Object[][] shouldExtractPagesFromStream()
    {
        return new Object[][]
                {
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
                        {".ONE", "I_have_password"}
                };
    }


    /**
     * Same round trip, but the merger comes from createMergerWithFlag with the flag set to true,
     * and pages 2 and 4 are taken in ascending order.
     */
    @Test(dataProvider = "shouldExtractPagesFromStreamWithUnknownFileType")
    @Public
    public final void shouldExtractPagesFromStreamWithUnknownFileType(String extension, String password) throws Exception
    {
        init();
        FileType fileType = FileType.fromExtension(extension);

        // Same password reset for ODP and OTP as in the stream test, applied before the merger is
        // built.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        {
            Merger merger = TestHelper.createMergerWithFlag(fileType, password, true);
            int[] pages = new int[]{2, 4};
            merger.extractPages(new ExtractOptions(pages));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            merger.save(stream);
            msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{2, 4}),
                    DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(stream.toByteArray()), fileType),
                    "Not expected text in Result");
        }

    }

    @DataProvider(name = "shouldExtractPagesFromStreamWithUnknownFileType")
    @Public
    public Object[][] shouldExtractPagesFromStreamWithUnknownFileType()
    {
        return new Object[][]
                {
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
                        {".ONE", "I_have_password"}
                };
    }

    /**
     * No license call here, and the page list is empty; when extractPages throws, the message is
     * compared with the expected text for the row's type.
     */
    @Test(dataProvider = "shouldNotExtractPages4UnsupportedFormat")
    @Public
    public final void shouldNotExtractPages4UnsupportedFormat(String extension, String password) throws Exception
    {
        FileType fileType = FileType.fromExtension(extension);
        Merger merger = TestHelper.createMerger(fileType, password);
        ExtractOptions option = new ExtractOptions(new int[]{});
        try
        {
            merger.extractPages(option);
        }
        catch (Exception exception)
        {
            // The id from FileTypeRegistry is boxed to Long for format, so the {0} placeholder is
            // filled with the numeric id of the row's type.
            msAssert.areEqual(StringExtensions.format("Requested extract operation for '{0}' document type is not supported", Long.valueOf(FileTypeRegistry.getFileTypeId(fileType))), exception.getMessage());
        }
    }

    @DataProvider(name = "shouldNotExtractPages4UnsupportedFormat")
    @Public
    public Object[][] shouldNotExtractPages4UnsupportedFormat()
    {
        // Comma-separated, plain-text, tab-separated and PostScript rows, the formats this test
        // expects to be refused.
        return new Object[][]
                {
                        {".CSV", "I_have_password"},
                        {".TXT", "I_have_password"},
                        {".TSV", "I_have_password"},
                        {".PS", "I_have_password"}
                };
    }

    /**
     * Runs with the license removed, extracts pages 1 through 5, and checks the saved output with
     * the fixture's verify and TestHelper.checkFileType instead of comparing text.
     */
    @Test(dataProvider = "shouldExtractPagesWithoutLicense")
    @Public
    public final void shouldExtractPagesWithoutLicense(String extension, String password) throws Exception
    {
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(extension);
        Merger merger = TestHelper.createMerger(fileType, password);
        int[] pages = new int[]{1, 2, 3, 4, 5};
        merger.extractPages(new ExtractOptions(pages));

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        merger.save(stream);
        // verify receives the type id and the row's empty password, so the output is checked as an
        // unprotected document of the same type.
        DocumentFixture.getFixture(fileType).verify(new ByteArrayInputStream(stream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);
        TestHelper.checkFileType(fileType);

        // Puts the license back for the tests that follow; this line runs only when every call
        // above returns normally.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldExtractPagesWithoutLicense")
    @Public
    public Object[][] shouldExtractPagesWithoutLicense()
    {
        // Passwords are empty here, so unprotected samples are used; extensions appear in mixed
        // case such as ".Ppsx" and go to FileType.fromExtension as written.
        return new Object[][]
                {
                        {".XLS", ""},
                        {".Ppsx", ""},
                        {".Pdf", ""},
                        {".Docx", ""},

                        {".Vsdx", ""},
                        {".One", ""},
                        {".Xltm", ""},
                        {".Xltx", ""},
                };
    }
}
