/*
 * Verifies Merger.swapPages by swapping pages 6 and 3 and comparing the text extracted from the
 * saved result with the text expected for the page order 1, 2, 6, 4, 5, 3. Two variants differ
 * only in how the Merger is built: TestHelper.createMerger, or createMergerWithFlag with the flag
 * set to true. Formats without swap support are expected to throw a message that carries the
 * numeric file type id. A no-license test compares the saved page count with a per-format value
 * from TestHelper.getFormatIndex and then restores the license.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.SwapOptions;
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
public class MergerSwapPagesTests
{ 
    /**
     * Applies the license; shouldSwapPagesFromStream calls it first because
     * shouldSwapPagesWithoutLicense removes the license, a state later tests would otherwise
     * inherit.
     */
    final void init() throws Exception 
	{
		LicenseHelper.setLicense();
    }

    // <summary>
    // Swaps pages 6 and 3 and checks the text of the result.
    // ODP and OTP documents are opened without a password.
    // </summary>
    @Test(dataProvider="shouldSwapPagesFromStream")
	@Public
    public final void shouldSwapPagesFromStream(String extension, String password) throws Exception 
	{
		init();
        FileType fileType = FileType.fromExtension(extension);
        // The password is reset before the Merger is created, so createMerger receives an empty
        // password for ODP and OTP while other formats keep theirs.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        Merger merger = TestHelper.createMerger(fileType, password);
        // Starting from the order 1..6 and exchanging the entries at positions 3 and 6 gives {1,
        // 2, 6, 4, 5, 3}; this order drives the expected text below.
        int[] expectedValue = new int[] { 1, 2, 6, 4, 5, 3 };
        merger.swapPages(new SwapOptions(6, 3));

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        merger.save(result);
        // Text is extracted from the saved bytes, not read from the Merger, so the check covers
        // what save actually wrote.
        String text = DocumentFixture.getFixture(fileType).extractText(new ByteArrayInputStream(result.toByteArray()), fileType);

        // getTextForPages builds the expected string from the format's document title and the page
        // order above; if the pages were not exchanged, their text would appear in a different
        // order and the comparison would fail.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), expectedValue),
				text, "Not expected text in Result");
    }

    @DataProvider(name="shouldSwapPagesFromStream")
	@Public
    public Object[][] shouldSwapPagesFromStream()
    {
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                // doc formats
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
                //Slides
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                //cells
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                //vector graphics
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},
                // OneNote
                {".ONE", "I_have_password"},
        };
    }

    // <summary>
    // Same swap as above, but the merger is created with the file type flag set.
    // </summary>
    @Test(dataProvider = "shouldSwapPagesFromStreamWithUnknownFileType")
	@Public
    public final void shouldSwapPagesFromStreamWithUnknownFileType(String extension, String password) throws Exception 
	{
		// This test does not call init, so it relies on the license being present from an earlier
		// test.
		ByteArrayOutputStream result = new ByteArrayOutputStream();
        FileType fileType = FileType.fromExtension(extension);
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        // The true third argument is the only difference from shouldSwapPagesFromStream; the same
        // swap, save and expected text follow.
        Merger merger = TestHelper.createMergerWithFlag(fileType, password, true);

        int[] expectedValue = new int[] { 1, 2, 6, 4, 5, 3 };

        merger.swapPages(new SwapOptions(6, 3));
        merger.save(result);

        String text = DocumentFixture.getFixture(fileType)
        		.extractText(new ByteArrayInputStream(result.toByteArray()), fileType);

        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), expectedValue), text, "Not expected text in Result");
    }

    @DataProvider(name="shouldSwapPagesFromStreamWithUnknownFileType")
	@Public
    public Object[][] shouldSwapPagesFromStreamWithUnknownFileType()
    {
        // This list also contains EPUB, TEX and RTF, which the provider for
        // shouldSwapPagesFromStream does not include.
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},
                // doc formats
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
                //Slides
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                //cells
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},   
                {".XLSB", "I_have_password"},                
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                //vector graphics                
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},                
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},
                // OneNote
                {".ONE", "I_have_password"},
         };
    }

    // <summary>
    // Exception is thrown
    // </summary>
    @Test(dataProvider = "shouldNotSwapPages4UnsupportedFormat")
	@Public
    public final void shouldNotSwapPages4UnsupportedFormat(String extension, String password) throws Exception 
	{
		FileType fileType = FileType.fromExtension(extension);

        // Creating the Merger must succeed for these formats; only swapPages is inside the try.
        Merger merger = TestHelper.createMerger(fileType, password);

        SwapOptions options = new SwapOptions(6, 3);
        
		try {
            merger.swapPages(options);
        }
        catch (Exception e)
        {
	        // {0} receives the long id from FileTypeRegistry, so the expected message names the
	        // type by number, not by extension.
	        msAssert.areEqual(StringExtensions.format("Requested swap pages operation for '{0}' document type is not supported",
        			FileTypeRegistry.getFileTypeId(fileType)), e.getMessage());
        }
    }

    @DataProvider(name="shouldNotSwapPages4UnsupportedFormat")
	@Public
    public Object[][] shouldNotSwapPages4UnsupportedFormat()
    {
        return new Object[][]
        {
                {".PS", "I_have_password"},
                {".CSV", "I_have_password"},
				{".TXT", "I_have_password"},
				{".TSV", "I_have_password"},
        };
    }

    // <summary>
    // Swaps pages with no license applied and checks the page count of the result
    // </summary>
    @Test(dataProvider = "shouldSwapPagesWithoutLicense")
	@Public
    public final void shouldSwapPagesWithoutLicense(String extension, String password) throws Exception 
	{
		// The license is removed before loading, so load, swap and save all run unlicensed.
		LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(extension);

        Merger merger = TestHelper.createMerger(fileType, password);
        merger.swapPages(new SwapOptions(6, 3));        

        ByteArrayOutputStream res = new ByteArrayOutputStream();
        merger.save(res);

        // The saved bytes are reopened with the same password, which is empty for each row of this
        // test's provider.
        int fpages = DocumentFixture.getFixture(fileType).countPages(new ByteArrayInputStream(res.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);
        // The expected count comes from getFormatIndex for each format, not from a fixed six, so
        // each format is checked against its own value.
        int rNum = TestHelper.getFormatIndex(fileType);
        
        msAssert.areEqual(rNum, fpages, "Not expected pages count in Result without License");
        // Restores the license so tests that skip init, such as
        // shouldSwapPagesFromStreamWithUnknownFileType and shouldNotSwapPages4UnsupportedFormat,
        // run licensed.
        LicenseHelper.setLicense();
    }

    @DataProvider(name="shouldSwapPagesWithoutLicense")
	@Public
    public Object[][] shouldSwapPagesWithoutLicense()
    {
        // Passwords are empty here, so both loading and the later page count open these fixtures
        // without a password.
        return new Object[][]
        {
                {".XLS", ""},
                {".PPSX", ""},
                {".PDF", ""},
                {".DOCX", ""},
                {".VSDX", ""},
                {".ONE", ""},
                {".XLTM", ""},
                {".XLTX", ""},
        };
    }
}
