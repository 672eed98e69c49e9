/*
 * Runs DocumentHandler's page-swap operation on generated example documents for many numeric
 * format codes and checks the result. Each test gets a processor for the code from
 * ExampleProcessorsFactory and uses it to build the source stream. It passes that stream to
 * swapPages, casts the returned stream to ByteArrayOutputStream and reads its bytes back through
 * the same processor. Licensed tests compare the extracted text with TestHelper's expected text
 * for a page order. One test expects a fixed error message for two codes, and one checks only the
 * page count when no license is set first.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.SwapOptions;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.tests.helper.LicenseHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerSwapPagesTests{


    /**
     * Swap pages for specific format documents
     */
    @Test(dataProvider = "shouldSwapPages")
    @Public
    public final void shouldSwapPages(Long fileExtension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        // The processor is chosen by format code. It both builds the source and reads the result
        // back, so it must understand the swapped output as well as the input.
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);

        // For codes 17 and 18 the row's password is dropped. Both the example document and the
        // options then get the empty string, so those formats run without a password.
        if (fileExtension == 17L || fileExtension == 18L)
        {
            password = StringExtensions.Empty;
        }

        InputStream source = exampleProcessor.createExampleDocument(fileExtension, password);
        // Pages 6 and 3 are the pair to exchange. The format code and password go in alongside
        // them so swapPages can open the source it is given.
        SwapOptions options = new SwapOptions(6, 3, fileExtension, password);

        DocumentHandler handler = new DocumentHandler();
        // The cast relies on swapPages returning its output in a ByteArrayOutputStream.
        // toByteArray then yields the whole result, which is wrapped in a fresh input stream for
        // reading back.
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.swapPages(source, options).getStream();

        // Worked order: starting from pages 1 to 6, exchanging 6 and 3 gives 1, 2, 6, 4, 5, 3.
        // TestHelper builds the text for that sequence from the format's title, and the whole
        // extracted text must equal it.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileExtension), new int[]{1, 2, 6, 4, 5, 3}), exampleProcessor.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileExtension), "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Each row is a format code and a password. Because page 6 is swapped, the processor must
     * build an example document of at least six pages for every code listed.
     */
    @DataProvider(name = "shouldSwapPages")
    @Public
    public Object[][] shouldSwapPages()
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
            {34L, "I_have_password"},
            {35L, "I_have_password"},
            {39L, "I_have_password"},
            {38L, "I_have_password"},
            {40L, "I_have_password"},
            {41L, "I_have_password"}
        };
    }

    /**
     * Uses the overload that takes only the two page numbers, with no format code or password. The
     * expected order is still 1, 2, 6, 4, 5, 3.
     */
    @Test(dataProvider = "shouldSwapPagesWithPair")
    @Public
    public final void shouldSwapPagesWithPair(Long fileExtension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = exampleProcessor.createExampleDocument(fileExtension, password);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.swapPages(source, 6, 3).getStream();

        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileExtension), new int[]{1, 2, 6, 4, 5, 3}), exampleProcessor.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileExtension), "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldSwapPagesWithPair")
    @Public
    public Object[][] shouldSwapPagesWithPair()
    {
        // Every row carries an empty password, because the pair overload has no way to receive
        // one; the source is built with that empty string.
        return new Object[][]
        {
            {27L, ""},
            {29L, ""},
            {28L, ""},
            {0L, ""},
            {1L, ""},
            {2L, ""},
            {3L, ""},
            {4L, ""},
            {5L, ""},
            {6L, ""},
            {7L, ""},
            {8L, ""},
            {13L, ""},
            {15L, ""},
            {14L, ""},
            {16L, ""},
            {19L, ""},
            {20L, ""},
            {22L, ""},
            {26L, ""},
            {21L, ""},
            {32L, ""},
            {33L, ""},
            {34L, ""},
            {35L, ""},
            {37L, ""},
            {39L, ""},
            {38L, ""},
            {40L, ""},
            {36L, ""},
            {41L, ""}
        };
    }

    @Test(dataProvider = "shouldNotSwapPages4UnsupportedFormat")
    @Public
    public final void shouldNotSwapPages4UnsupportedFormat(Long fileExtension, String password) throws Exception
    {
        // Codes 17 and 18 get the same empty-password handling as in the swap test, though the
        // rows shown here use only 10 and 11.
        if (fileExtension == 17L || fileExtension == 18L)
        {
            password = StringExtensions.Empty;
        }

        IExampleProcessor ExampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);
        InputStream source = ExampleProcessor.createExampleDocument(fileExtension, password);
        SwapOptions options = new SwapOptions(6, 3, fileExtension, password);

        // The placeholder Exception has a null message. If swapPages returns normally, the
        // comparison below fails instead of the test passing without an error.
        Exception error = new Exception();
        try
        {
            DocumentHandler handler = new DocumentHandler();
            handler.swapPages(source, options);
        }
        catch (final Exception e)
        {
            error = e;
        }
        // StringExtensions.format puts the code into {0}. For code 10 the expected text reads:
        // Requested swap pages operation for '10' document type is not supported.
        msAssert.areEqual(StringExtensions.format("Requested swap pages operation for \'{0}\' document type is not supported", fileExtension), error.getMessage());
    }

    @DataProvider(name = "shouldNotSwapPages4UnsupportedFormat")
    @Public
    public Object[][] shouldNotSwapPages4UnsupportedFormat()
    {
        return new Object[][]
        {
            {10L, "Some password"},
            {11L, "Some password"}
        };
    }

    @Test(dataProvider = "shouldSwapPagesWithoutLicense")
    @Public
    public final void shouldSwapPagesWithoutLicense(Long fileExtension, String password) throws Exception
    {
        // No license call is made in this method, so it runs in whatever license state is current.
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileExtension);

        InputStream source = exampleProcessor.createExampleDocument(fileExtension, password);
        SwapOptions options = new SwapOptions(6, 3, fileExtension, password);

        DocumentHandler handler = new DocumentHandler();
        ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.swapPages(source, options).getStream();

        // The result is opened with an empty password, matching the empty passwords in every row.
        int pagesCount = exampleProcessor.pagesCount(new ByteArrayInputStream(stream.toByteArray()),
        fileExtension, "");
        // The source has at least six pages, since page 6 was swapped. Expecting exactly 3 here
        // means the result produced in this state holds fewer pages than the input.
        msAssert.areEqual(3, pagesCount, "Not expected pages count in Result without License");
    }

    @DataProvider(name = "shouldSwapPagesWithoutLicense")
    @Public
    public Object[][] shouldSwapPagesWithoutLicense()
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
