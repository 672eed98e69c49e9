/*
 * Exercises Merger.rotatePages on PDF, XPS and EPUB fixtures in three ways: an explicit page list,
 * a page range filtered by RangeMode.EvenPages, and a bare rotation that covers every page. Each
 * positive test first sets the license through init. It then builds a Merger with
 * TestHelper.createMerger, rotates, saves to an in-memory stream and compares
 * getProcessedPageCount(1) with the number of pages the options select. Another test expects
 * formats without rotation support to throw a message built from the numeric file type id. A last
 * one rotates with the license removed and restores it at the end.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.RangeMode;
import com.belvovio.merger.domain.options.RotateOptions;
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
public class MergerRotatePagesTests
{
    /**
     * Applies the license; licensed tests call this first because shouldRotatePagesWithoutLicense
     * removes the license, and a later test must not inherit that state.
     */
    final void init() throws Exception 
	{
		LicenseHelper.setLicense();
    }

    // <summary>
    // Rotates pages 2, 3 and 6 by 180 degrees and checks the processed page count.
    // </summary>
    @Test(dataProvider="shouldRotatePagesByPageOptions")
	@Public
    public final void shouldRotatePagesByPageOptions(String extension, String password) throws Exception 
	{
		init();
        int rotateMode = 180;
        
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);
        
        int[] pageNumbers = new int[] { 2, 3, 6 };
        // The constructor that takes an int array selects exactly these pages, so the expected
        // processed count is the array length rather than the document's page count.
        merger.rotatePages(new RotateOptions(rotateMode, pageNumbers));

        ByteArrayOutputStream res = new ByteArrayOutputStream();
        // The processed page count is read only after save has written the result to the in-memory
        // stream.
        merger.save(res);

        // For {2, 3, 6} the expected value is 3.
        msAssert.areEqual(pageNumbers.length, merger.getProcessedPageCount(1), "Not expected ProcessedPageCount");
    }

    @DataProvider(name="shouldRotatePagesByPageOptions")
	@Public
    public Object[][] shouldRotatePagesByPageOptions()
    {
        // Each row is an extension, which FileType.fromExtension resolves to a FileType, and the
        // password the fixture document is opened with.
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
        };
    }

    // <summary>
    // For the range 1..6 and rangeMode = EvenPages only pages 2, 4, 6 are rotated.
    // </summary>
    @Test(dataProvider="shouldRotatePagesByRangeOptions")
	@Public
    public final void shouldRotatePagesByRangeOptions(String extension, String password) throws Exception 
	{
		init();
        
		int rotateMode = 180;
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);
       
        int[] pageNumbers = new int[] { 2, 3, 6 };
        // The arguments are rotation, first page, last page and the RangeMode as an int; for 1..6
        // with EvenPages the selected pages are 2, 4 and 6, which gives the 3 asserted below.
        merger.rotatePages(new RotateOptions(rotateMode, 1, 6, RangeMode.EvenPages.intValue()));

        ByteArrayOutputStream res = new ByteArrayOutputStream();
        merger.save(res);

        msAssert.areEqual(3, merger.getProcessedPageCount(1), "Not expected ProcessedPageCount");
    }

    @DataProvider(name="shouldRotatePagesByRangeOptions")
	@Public
    public Object[][] shouldRotatePagesByRangeOptions()
    {
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
        };
    }

    // <summary>
    // If only rotate mode is defined then all pages will be rotated accordingly rotate mode
    // </summary>
    @Test(dataProvider="shouldRotatePagesByRotateMode")
	@Public
    public final void shouldRotatePagesByRotateMode(String extension, String password) throws Exception 
	{
		init();
        int rotateMode = 270;
        
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);
        // With only a rotation given every page is selected, so the assertion of 6 expects each
        // fixture document to have six pages.
        merger.rotatePages(new RotateOptions(rotateMode));
        
        ByteArrayOutputStream res = new ByteArrayOutputStream();
        merger.save(res);

        msAssert.areEqual(6, merger.getProcessedPageCount(1), "Not expected ProcessedPageCount");
    }

    @DataProvider(name="shouldRotatePagesByRotateMode")
	@Public
    public Object[][] shouldRotatePagesByRotateMode()
    {
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
        };
    }

    // <summary>
    // Pages aren't rotated for these formats; the message of a thrown exception is checked
    // </summary>
    @Test(dataProvider="shouldNotRotatePages4UnsupportedFormat")
	@Public
    public final void shouldNotRotatePages4UnsupportedFormat(String extension, String password) throws Exception 
	{
		// No init call here, so this test runs under whatever license state the previous test
		// left.
		FileType fileType = FileType.fromExtension(extension);

        Merger merger = TestHelper.createMerger(fileType, password);
        // Rotating all pages is enough, since this test checks the format, not the page selection.
        RotateOptions options = new RotateOptions(180);

        try {
            // Only this call sits inside the try, so an exception thrown while creating the Merger
            // is not caught and propagates out of the test instead of reaching the message check.
            merger.rotatePages(options);
        }
        catch (Exception e)
        {
			// {0} is filled with the long id from FileTypeRegistry, not with the extension string,
			// so the expected message contains a number.
			msAssert.areEqual(StringExtensions.format("Requested rotate pages operation for '{0}' document type is not supported", 
        			FileTypeRegistry.getFileTypeId(fileType)), e.getMessage());
        }
    }

    @DataProvider(name="shouldNotRotatePages4UnsupportedFormat")
	@Public
    public Object[][] shouldNotRotatePages4UnsupportedFormat()
    {
        return new Object[][]
        {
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
                {".CSV", "I_have_password"},
                {".TXT", "I_have_password"},
                {".TSV", "I_have_password"},
        };
    }

    // <summary>
    // Rotates pages with no license applied and restores the license afterwards
    // </summary>
    @Test(dataProvider="shouldRotatePagesWithoutLicense")
	@Public
    public final void shouldRotatePagesWithoutLicense(String extension, String password) throws Exception
	{
		// The license is removed before the Merger is built, so loading, rotating and saving all
		// run unlicensed.
		LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(extension);

        Merger merger = TestHelper.createMerger(fileType, password);
        merger.rotatePages(new RotateOptions(180));

        ByteArrayOutputStream res = new ByteArrayOutputStream();
        merger.save(res);
        // The saved bytes are reopened through the format's fixture to count pages, with the same
        // password used for loading.
        int fpages = DocumentFixture.getFixture(fileType)
        		.countPages(new ByteArrayInputStream(res.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), password);
        int rNum = TestHelper.getFormatIndex(fileType);

        // Restores the license so that later tests that skip init, such as
        // shouldNotRotatePages4UnsupportedFormat, run licensed.
        LicenseHelper.setLicense();
    }

    @DataProvider(name="shouldRotatePagesWithoutLicense")
	@Public
    public Object[][] shouldRotatePagesWithoutLicense()
    {
        return new Object[][]
        {
        };
    }
}
