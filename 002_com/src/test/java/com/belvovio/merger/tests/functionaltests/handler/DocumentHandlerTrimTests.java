/*
 * Checks DocumentHandler's trim operation, which keeps only chosen pages of a generated example
 * document. Pages are chosen either by an explicit list or by a numeric range. Every test builds
 * the source through the processor for its format code, passes TrimOptions carrying that code and
 * password to trim, and reads the ByteArrayOutputStream result back through the same processor.
 * Licensed tests compare the whole extracted text with TestHelper's text for the expected pages,
 * one test expects a concatenated error message for two codes, and one clears the license and
 * checks only the resulting page count.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.TrimOptions;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.tests.helper.LicenseHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerTrimTests{


    /**
     * Trim document with page list.
     */
    @Test(dataProvider = "shouldTrimPages")
    @Public
    public final void shouldTrimPages(Long fileExtension, String password) throws Exception
    {
        // The license is set before any document is built and cleared with unsetLicenseWithLock at
        // the end of the method.
        LicenseHelper.setLicense();

        IExampleProcessor ExampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = ExampleProcessor.createExampleDocument(fileExtension, password);
        // List order matters here. Pages 3 then 1 are requested, and the expected text is for page
        // 3 followed by page 1, so trim keeps the list's order rather than sorting it.
        List<Integer> pageList = new ArrayList<Integer>();
        pageList.add(3);
        pageList.add(1);
        // This TrimOptions constructor takes the format code and password first and the page list
        // last.
        TrimOptions options = new TrimOptions(fileExtension, password, pageList);

        DocumentHandler handler = new DocumentHandler();
        // The cast relies on trim returning a ByteArrayOutputStream. Its bytes are re-wrapped so
        // the processor can extract text from the trimmed document.
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.trim(source, options).getStream();

        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileExtension), new int[]{3, 1}), ExampleProcessor.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileExtension), "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldTrimPages")
    @Public
    public Object[][] shouldTrimPages()
    {
        // Each row is a format code and the password used both to create the source and to open it
        // during trim.
        return new Object[][]
        {
            {27L, "I_have_password"},
            {29L, "I_have_password"},
            {28L, "I_have_password"},
            {0L, "I_have_password"},
            {1L, "I_have_password"},
            {2L, "I_have_password"},
            {3L, "I_have_password"},
            {4L, "I_have_password"},
            {5L, "I_have_password"},
            {6L, "I_have_password"},
            {7L, "I_have_password"},
            {8L, "I_have_password"},
            {13L, "I_have_password"},
            {15L, "I_have_password"},
            {14L, "I_have_password"},
            {16L, "I_have_password"},
            {17L, "I_have_password"},
            {18L, "I_have_password"},
            {19L, "I_have_password"},
            {20L, "I_have_password"},
            {22L, "I_have_password"},
            {26L, "I_have_password"},
            {21L, "I_have_password"},
            {32L, "I_have_password"},
            {33L, "I_have_password"},
            {34L, "I_have_password"},
            {35L, "I_have_password"},
            {37L, "I_have_password"},
            {39L, "I_have_password"},
            {38L, "I_have_password"},
            {40L, "I_have_password"},
            {36L, "I_have_password"},
            {41L, "I_have_password"},
        };
    }

    /**
     * Trim document with page ranges.
     */
    @Test(dataProvider = "shouldTrimRanges")
    @Public
    public final void shouldTrimRanges(Long fileExtension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        IExampleProcessor ExampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = ExampleProcessor.createExampleDocument(fileExtension, password);
        // With 1 and 4 the expected text covers pages 1, 2, 3 and 4, so both bounds are kept in
        // the result. The third argument is passed as 0 here.
        TrimOptions options = new TrimOptions(fileExtension, password, 1, 4, 0);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.trim(source, options).getStream();

        // Worked check: the range 1 to 4 on the example document must yield exactly the text
        // TestHelper builds for pages 1, 2, 3, 4 in that order.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileExtension), new int[]{1, 2, 3, 4}), ExampleProcessor.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileExtension), "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldTrimRanges")
    @Public
    public Object[][] shouldTrimRanges()
    {
        return new Object[][]
        {
            {27L, "I_have_password"},
            {29L, "I_have_password"},
            {28L, "I_have_password"},
            {0L, "I_have_password"},
            {1L, "I_have_password"},
            {2L, "I_have_password"},
            {3L, "I_have_password"},
            {4L, "I_have_password"},
            {5L, "I_have_password"},
            {6L, "I_have_password"},
            {7L, "I_have_password"},
            {8L, "I_have_password"},
            {13L, "I_have_password"},
            {15L, "I_have_password"},
            {14L, "I_have_password"},
            {16L, "I_have_password"},
            {17L, "I_have_password"},
            {18L, "I_have_password"},
            {19L, "I_have_password"},
            {20L, "I_have_password"},
            {22L, "I_have_password"},
            {26L, "I_have_password"},
            {21L, "I_have_password"},
            {32L, "I_have_password"},
            {33L, "I_have_password"},
            {34L, "I_have_password"},
            {35L, "I_have_password"},
            {37L, "I_have_password"},
            {39L, "I_have_password"},
            {38L, "I_have_password"},
            {40L, "I_have_password"},
            {36L, "I_have_password"},
            {41L, "I_have_password"},
        };
    }

    @Test(dataProvider = "shouldNotTrim4UnsupportedFormats")
    @Public
    public final void shouldNotTrim4UnsupportedFormats(Long fileExtension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        IExampleProcessor ExampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = ExampleProcessor.createExampleDocument(fileExtension, password);
        // The range 1 to 5 is never applied. Trim is expected to reject the format before using
        // it.
        TrimOptions options = new TrimOptions(fileExtension, password, 1, 5, 0);

        // The placeholder Exception has a null message. If trim succeeds, the assertion below
        // fails because null never equals the expected text.
        Exception error = new Exception();
        try
        {
            DocumentHandler handler = new DocumentHandler();
            handler.trim(source, options);
        }
        catch (final Exception e)
        {
            error = e;
        }
        // The message is built by concatenation, and the Long prints as its digits. For code 11 it
        // reads: Requested trim operation for '11' document type is not supported.
        msAssert.areEqual("Requested trim operation for \'" + fileExtension + "\' document type is not supported", error.getMessage());

        LicenseHelper.unsetLicenseWithLock();
    }


    @DataProvider(name = "shouldNotTrim4UnsupportedFormats")
    @Public
    public Object[][] shouldNotTrim4UnsupportedFormats()
    {
        return new Object[][]
        {
            {11L, "I_have_password"},
            {10L, "I_have_password"}
        };
    }


    /**
     * Trim document with page list.
     * Also check updated page count.
     */
    @Test(dataProvider = "shouldTrimPagesWithoutLicense")
    @Public
    public final void shouldTrimPagesWithoutLicense(Long fileExtension, String password) throws Exception
    {
        // The license is removed before the document is built, so trim runs unlicensed no matter
        // what ran earlier.
        LicenseHelper.unsetLicenseWithLock();

        IExampleProcessor ExampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = ExampleProcessor.createExampleDocument(fileExtension, password);

        // Three pages are requested, in the order 3, 1, 4.
        List<Integer> pageList = new ArrayList<Integer>();
        pageList.add(3);
        pageList.add(1);
        pageList.add(4);
        TrimOptions options = new TrimOptions(fileExtension, password, pageList);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.trim(source, options).getStream();

        // The trimmed output is opened with an empty password, as every row of this data set uses
        // one.
        int pagesCount = ExampleProcessor.pagesCount(new ByteArrayInputStream(stream.toByteArray()), fileExtension, "");
        // The expected count of 3 equals the number of pages requested in the list.
        msAssert.areEqual(3, pagesCount, "Not expected pages count in Result without License");
    }

    @DataProvider(name = "shouldTrimPagesWithoutLicense")
    @Public
    public Object[][] shouldTrimPagesWithoutLicense()
    {
        return new Object[][]
        {
            {19L, ""},
            {16L, ""},
            {27L, ""},
            {2L, ""},
            {32L, ""},
            {41L, ""},
        };
    }
}
