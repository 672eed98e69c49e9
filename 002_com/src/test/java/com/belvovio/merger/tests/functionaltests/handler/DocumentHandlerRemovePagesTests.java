/*
 * TestNG functional tests that remove pages from generated example documents with
 * DocumentHandler.removePages and check what is left. Each test method pulls its rows from the
 * data provider it names and receives a numeric file type code, plus a password in most tests.
 * Most tests set the license first. They then build an example document through the processor that
 * ExampleProcessorsFactory returns for that code, remove pages, read the output back through the
 * same processor and compare it with the text TestHelper gives for the pages that should remain.
 * The licensed tests then call unsetLicenseWithLock.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.RemovePagesOptions;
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
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerRemovePagesTests {

    /**
     * Removes pages through RemovePagesOptions, with the file type and password passed explicitly,
     * and expects every page except 3 and 1 to survive.
     */
    @Test(dataProvider = "shouldRemovePages")
    @Public
    public final void shouldRemovePages(Long fileType, String password) throws Exception {
        // The license must be set before any document is built or processed, because the
        // unlicensed test below expects a different result.
        LicenseHelper.setLicense();

        // The same processor is used both to create the input and to read the output back, so both
        // sides use one format-specific reader.
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // For file types 17 and 18 the password is replaced with an empty one before the document
        // is created, so these types are built and opened without protection.
        if (fileType.longValue() == 17L || fileType.longValue() == 18L) {
            password = StringExtensions.Empty;
        }
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, password);

        // The page numbers are listed out of order (3, then 1), so the expected text also checks
        // that removal does not depend on the list being sorted.
        List<Integer> pagesNumbers = new ArrayList<Integer>();
        pagesNumbers.add(3);
        pagesNumbers.add(1);

        // The options carry the same password the document was created with, so the handler can
        // open the protected input.
        RemovePagesOptions options = new RemovePagesOptions(fileType, password, pagesNumbers);

        // The cast assumes getStream returns a ByteArrayOutputStream; any other stream type makes
        // this line throw ClassCastException.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePages(inputStream, options).getStream();

        // Removing pages 3 and 1 from the example leaves pages 2, 4, 5 and 6, so the whole
        // extracted text must equal the text built for exactly those pages.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{2, 4, 5, 6}),
                exampleProcessor.getTextWhole(new ByteArrayInputStream(outputStream.toByteArray()), fileType),
                "Not expected text in Result");

        // Undoes the setLicense call made at the start of the method.
        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Rows pair a file type code with the same password; types 17 and 18 still list a password
     * here, but the test method blanks it.
     */
    @DataProvider(name = "shouldRemovePages")
    @Public
    public Object[][] shouldRemovePages() {
        return new Object[][]{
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
                {41L, "I_have_password"}
        };
    }

    /**
     * Uses the removePages overload that takes only the stream and the page list, with no file
     * type or password given.
     */
    @Test(dataProvider = "shouldRemovePagesFromStream")
    @Public
    public final void shouldRemovePagesFromStream(Long fileType) throws Exception {
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // The document is created with an empty password because this overload receives no
        // password to open it with.
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, StringExtensions.Empty);

        List<Integer> pagesNumbers = new ArrayList<Integer>();
        pagesNumbers.add(3);
        pagesNumbers.add(1);

        // The handler is given only the raw stream and the pages 3 and 1, and must still produce
        // output the processor can read as the same file type.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePages(inputStream, pagesNumbers).getStream();

        // The expected text is the same as in shouldRemovePages (pages 2, 4, 5 and 6), so both
        // overloads must give identical results.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{2, 4, 5, 6}),
                exampleProcessor.getTextWhole(new ByteArrayInputStream(outputStream.toByteArray()), fileType),
                "Not expected text in Result");


        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Covers the same file types as shouldRemovePages except 33, 35 and 37, and supplies no
     * password column.
     */
    @DataProvider(name = "shouldRemovePagesFromStream")
    @Public
    public Object[][] shouldRemovePagesFromStream() {
        return new Object[][]{
                {27L},
                {29L},
                {28L},
                {0L},
                {1L},
                {2L},
                {3L},
                {4L},
                {5L},
                {6L},
                {7L},
                {8L},
                {13L},
                {15L},
                {14L},
                {16L},
                {17L},
                {18L},
                {19L},
                {20L},
                {22L},
                {26L},
                {21L},
                {32L},
                {34L},
                {39L},
                {38L},
                {40L},
                {36L},
                {41L}
        };
    }

    /**
     * Calls the overload that takes three integers in place of a page list or an options object.
     */
    @Test(dataProvider = "shouldRemovePagesWithMode")
    @Public
    public final void shouldRemovePagesWithMode(Long fileType, String password) throws Exception {
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        if (fileType.longValue() == 17L || fileType.longValue() == 18L) {
            password = StringExtensions.Empty;
        }
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, password);

        // With the arguments 1, 4 and 2, the expected text below shows that pages 2 and 4 are
        // removed.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePages(inputStream, 1, 4, 2).getStream();

        // Pages 1, 3, 5 and 6 must remain, in that order.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 3, 5, 6}),
                exampleProcessor.getTextWhole(new ByteArrayInputStream(outputStream.toByteArray()), fileType),
                "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Same file type set as shouldRemovePagesFromStream, each paired with an empty password.
     */
    @DataProvider(name = "shouldRemovePagesWithMode")
    @Public
    public Object[][] shouldRemovePagesWithMode() {
        return new Object[][]{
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
                {17L, ""},
                {18L, ""},
                {19L, ""},
                {20L, ""},
                {22L, ""},
                {26L, ""},
                {21L, ""},
                {32L, ""},
                {34L, ""},
                {39L, ""},
                {38L, ""},
                {40L, ""},
                {36L, ""},
                {41L, ""}
        };
    }

    /**
     * Removes a block of pages through the RemovePagesOptions constructor that takes three
     * integers after the file type and password.
     */
    @Test(dataProvider = "shouldRemoveRanges")
    @Public
    public final void shouldRemoveRanges(Long fileType, String password) throws Exception {
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        if (fileType.longValue() == 17L || fileType.longValue() == 18L) {
            password = StringExtensions.Empty;
        }
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, password);

        // With 1, 3 and 0 the expected result drops pages 1 to 3, so the first two integers act
        // here as an inclusive start and end.
        RemovePagesOptions options = new RemovePagesOptions(fileType, password, 1, 3, 0);

        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePages(inputStream, options).getStream();

        // Only pages 4, 5 and 6 may remain after pages 1 to 3 are removed.
        msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{4, 5, 6}),
                exampleProcessor.getTextWhole(new ByteArrayInputStream(outputStream.toByteArray()), fileType),
                "Not expected text in Result");

        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Same rows as shouldRemovePages, including types 33, 35 and 37.
     */
    @DataProvider(name = "shouldRemoveRanges")
    @Public
    public Object[][] shouldRemoveRanges() {
        return new Object[][]{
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
                {41L, "I_have_password"}
        };
    }

    /**
     * Checks that removing pages from file types 11 and 10 fails with a specific message; this
     * test sets no license.
     */
    @Test(dataProvider = "shouldNotRemovePages4UnprotectedFormat")
    @Public
    public void shouldNotRemovePages4UnprotectedFormat(long fileType, String password) throws Exception {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, password);

        List<Integer> pagesNumbers = new ArrayList<Integer>();
        pagesNumbers.add(3);
        pagesNumbers.add(1);

        RemovePagesOptions options = new RemovePagesOptions(fileType, password, pagesNumbers);

        // A placeholder exception with no message is kept if removePages does not throw, so the
        // message assertion below then fails against null.
        Exception ex = new Exception();
        try {
            new DocumentHandler().removePages(inputStream, options);
        } catch (Exception exception) {
            ex = exception;
        }
        // The {0} placeholder is filled with the numeric file type, so for type 11 the message
        // must name '11'.
        String expected = StringExtensions.format("Requested remove pages operation for '{0}' document type is not supported", fileType);
        // Only the message text is compared, so any exception type with this exact message passes.
        msAssert.areEqual(expected, ex.getMessage());
    }

    /**
     * Only codes 11 and 10 are expected to reject page removal.
     */
    @DataProvider(name = "shouldNotRemovePages4UnprotectedFormat")
    @Public
    public Object[][] shouldNotRemovePages4UnprotectedFormat() {
        return new Object[][]{
                {11L, "I_have_password"},
                {10L, "I_have_password"}
        };
    }

    /**
     * Runs the same removal as shouldRemovePages without setting a license, and checks the page
     * count instead of the text.
     */
    @Test(dataProvider = "shouldRemovePagesWithoutLicense")
    @Public
    public final void shouldRemovePagesWithoutLicense(Long fileType, String password) throws Exception {

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        if (fileType.longValue() == 17L || fileType.longValue() == 18L) {
            password = StringExtensions.Empty;
        }
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, password);

        List<Integer> pagesNumbers = new ArrayList<Integer>();
        pagesNumbers.add(3);
        pagesNumbers.add(1);

        RemovePagesOptions options = new RemovePagesOptions(fileType, password, pagesNumbers);

        // Pages 3 and 1 are requested for removal exactly as in the licensed test.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .removePages(inputStream, options).getStream();

        // The result is counted with an empty password argument, since the output is read back
        // without one.
        int actual = exampleProcessor.pagesCount(new ByteArrayInputStream(outputStream.toByteArray()), fileType, "");
        // The licensed tests leave four pages after the same removal, but without a license
        // exactly three pages are expected.
        msAssert.areEqual(3, actual, "Not expected pages count in Result without License");
    }

    /**
     * A subset of six file types, each given an empty password.
     */
    @DataProvider(name = "shouldRemovePagesWithoutLicense")
    @Public
    public Object[][] shouldRemovePagesWithoutLicense() {
        return new Object[][]{
                {19L, ""},
                {16L, ""},
                {27L, ""},
                {2L, ""},
                {32L, ""},
                {41L, ""}
        };
    }
}
