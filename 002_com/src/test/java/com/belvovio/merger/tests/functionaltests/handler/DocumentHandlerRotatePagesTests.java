/*
 * Tests DocumentHandler.rotatePages on types 27 and 29, selecting pages either by a list or by
 * three numeric arguments, and judges success by DocumentResult.getPageCount. The other listed
 * types are expected to throw BelvoVioMergerException. The licensed tests call
 * LicenseHelper.setLicense first and unsetLicenseWithLock last. The unlicensed test unsets the
 * license first and then compares the page count it reads back with
 * TestHelper.unlicensedPageCount.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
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
public class DocumentHandlerRotatePagesTests {

    /**
     * Rotates listed pages 2, 3 and 6 by 180 degrees, and the check below is against the list
     * size, 3.
     */
    @Test(dataProvider = "shouldRotatePagesByPagesOption")
    @Public
    public final void shouldRotatePagesByPagesOption(Long fileType, String user) throws Exception {
        // The license is set before anything else so that the rotation and the count check run in
        // licensed mode.
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // The row's password protects the example, and the same value is passed in the options so
        // the handler can open it.
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        List<Integer> pagesNumbers = new ArrayList<Integer>();
        pagesNumbers.add(2);
        pagesNumbers.add(3);
        pagesNumbers.add(6);

        RotateOptions options = new RotateOptions(fileType, user, 180, pagesNumbers);

        // Only the result's page count is checked; the rotated stream itself is never read.
        DocumentResult result = new DocumentHandler().rotatePages(inputStream, options);

        // getPageCount is compared with the number of pages selected for rotation (3), not with
        // the document's total page count.
        msAssert.areEqual(pagesNumbers.size(), result.getPageCount(), "Not expected ProcessedPagesCount");

        LicenseHelper.unsetLicenseWithLock();
    }

    /**
     * Only types 27 and 29 are rotated successfully in this class, both from password-protected
     * examples.
     */
    @DataProvider(name = "shouldRotatePagesByPagesOption")
    @Public
    public Object[][] shouldRotatePagesByPagesOption() {
        return new Object[][]{
                {27L, "I_have_password"},
                {29L, "I_have_password"}
        };
    }

    @Test(dataProvider = "shouldRotatePagesByRangesOption")
    @Public
    public final void shouldRotatePagesByRangesOption(Long fileType, String user) throws Exception {
        LicenseHelper.setLicense();

        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // Arguments 1, 6 and 2 are expected to select three pages, the same count as the
        // list-based test.
        RotateOptions options = new RotateOptions(fileType, user, 180, 1, 6, 2);

        DocumentResult result = new DocumentHandler().rotatePages(inputStream, options);

        // 3 is written out here rather than taken from the arguments, so changing 1, 6 or 2 means
        // changing it too.
        msAssert.areEqual(3, result.getPageCount(), "Not expected ProcessedPagesCount");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldRotatePagesByRangesOption")
    @Public
    public Object[][] shouldRotatePagesByRangesOption() {
        return new Object[][]{
                {27L, "I_have_password"},
                {29L, "I_have_password"}
        };
    }

    /**
     * Each row gives an empty password, and the rotatePages overload used here takes only the
     * stream and an angle, with no options or file type.
     */
    @Test(dataProvider = "shouldNotRotate4UnsupportedFormats")
    @Public
    public final void shouldNotRotate4UnsupportedFormats(Long fileType, String user) throws Exception {
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(fileType);
        // Marked final so the anonymous TestDelegate can use it.
        final InputStream inputStream = exampleProcessor.createExampleDocument(fileType, user);

        // rotatePages(stream, 180) must throw BelvoVioMergerException for every listed type.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            public void invoke() throws Exception {
                new DocumentHandler().rotatePages(inputStream, 180);
            }
        });
    }

    /**
     * Types 10 and 11 are included here as well, alongside the types that succeed in the other
     * handler tests.
     */
    @DataProvider(name = "shouldNotRotate4UnsupportedFormats")
    @Public
    public Object[][] shouldNotRotate4UnsupportedFormats() {
            // Types 27 and 29, which rotate successfully above, are absent, and so is 28.
            return new Object[][]{
                {0L,""},
                {1L,""},
                {2L,""},
                {3L,""},
                {4L,""},
                {5L,""},
                {6L,""},
                {7L,""},
                {8L,""},
                {10L,""},
                {13L,""},
                {15L,""},
                {14L,""},
                {16L,""},
                {17L,""},
                {18L,""},
                {19L,""},
                {20L,""},
                {22L,""},
                {26L,""},
                {21L,""},
                {11L,""},
                {32L,""},
                {33L,""},
                {34L,""},
                {35L,""},
                {37L,""},
                {39L,""},
                {38L,""},
                {40L,""},
                {36L,""},
                {41L,""}
        };
    }

    /**
     * Runs once, with no data provider, for type 29 only.
     */
    @Test
    @Public
    public final void shouldRotateWithoutLicense() throws Exception {
        // Unsetting first makes the result reflect unlicensed output, whatever earlier tests left
        // set.
        LicenseHelper.unsetLicenseWithLock();
        IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(29L);
        // With an empty password the output can be counted with the overload that takes no
        // password.
        InputStream inputStream = exampleProcessor.createExampleDocument(29L, "");

        // 90 degrees with no page selection, so this overload gets no page list at all.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)new DocumentHandler()
                .rotatePages(inputStream, 90).getStream();

        // This pagesCount overload takes no password, matching the empty one the example was
        // created with.
        int actual = exampleProcessor.pagesCount(new ByteArrayInputStream(outputStream.toByteArray()), 29L);
        // The expected value comes from TestHelper.unlicensedPageCount for the type instead of a
        // fixed 3 as in the remove tests.
        msAssert.areEqual(TestHelper.unlicensedPageCount(29L), actual, "Not expected item count in rotation result without License");
    }
}
