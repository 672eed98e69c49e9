/*
 * Runs DocumentHandler.getPagePreview over example documents that ExampleProcessorsFactory builds
 * for a numeric document type and password taken from TestNG data providers, and checks the
 * returned PageImage list. Each test builds an input stream, sets up ImageOptions (default, or
 * with a page list, type and password), calls the handler and checks the image count, the page
 * numbers or the text of a BelvoVioMergerException. License state is shared through LicenseHelper:
 * some tests set it and one removes it first, so results depend on which license state the handler
 * runs under.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.helper.LicenseHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerGetImagesTests {

    @Test(dataProvider = "shouldGetImages")
    @Public
    public final void shouldGetImages(Long docType, String password) throws Exception {
        // Types 30 and 42 return here before any license or document work, so their data-provider
        // rows pass without checking anything.
        switch (docType.intValue()) {
            case 30:
            case 42:
                // these document types are skipped
                return;
            default:
                break;
        }
        // The license is set before the handler runs and unset at the end, so the run ends without
        // a license.
        LicenseHelper.setLicense();

        InputStream inputStream = ExampleProcessorsFactory.getProcessor(docType).createExampleDocument(docType, password);
        // Default ImageOptions carry no page list, and the test expects one image per page of the
        // example document.
        ImageOptions options = new ImageOptions();

        DocumentHandler handler = new DocumentHandler();

        List<PageImage> list = handler.getPagePreview(inputStream, options);
        // Worked values: type 27 keeps the default of 6 images, while types 10, 11 and 12 expect
        // 1.
        int expectedPagesCount = 6;
        switch (docType.intValue()) {
            case 10:
            case 11:
            case 12:
                expectedPagesCount = 1;
                break;
        }

        msAssert.areEqual(expectedPagesCount, list.size(), "Unexpected count of images.");

        // Images must come back in page order starting at 1, so index 0 holds page 1 and index 5
        // holds page 6.
        for (int i = 0; i < list.size(); i++) {
            msAssert.areEqual(i + 1, list.get(i).getPageNumber(), "Unexpected number of page.");
        }

        // 4. Verify
        for (PageImage image : list) {
            // Each returned image must carry a non-empty stream.
            msAssert.isTrue(image.getStream().getLength() > 0, "DocumentStream length is 0");
        }

        // END RUN
        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldGetImages")
    @Public
    public static Object[][] shouldGetImages() {
        // Type 27 appears twice and so runs twice, and 30 and 42 are listed but end at the early
        // return above.
        return new Object[][]{
                {27L, ""},
                {29L, ""},

                { 30L, ""},

                {0L,  ""},
                {1L,  ""},
                {2L,  ""},
                {3L,  ""},
                {4L,  ""},
                {5L,  ""},
                {6L,  ""},
                {7L,  ""},
                {8L,  ""},
                {10L, ""},
                {11L, ""},
                {12L, ""},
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
                {24L, ""},
                {25L, ""},
                {32L, ""},
                {33L, ""},
                {34L, ""},
                {35L, ""},
                {37L, ""},
                {39L, ""},
                {38L, ""},
                {40L, ""},
                {36L, ""},
                {41L, ""},
                {42L, ""},
                {27L, ""},
        };

    }

    @Test(dataProvider = "shouldNotGetImagesForSomeFormat")
    @Public
    public final void shouldNotGetImagesForSomeFormat(Long documentType, String password) throws Exception {
        // 2. Prepare source streams
        InputStream inputStream = ExampleProcessorsFactory.getProcessor(documentType).createExampleDocument(documentType, password);

        // Pages are requested out of order, 6 before 4.
        List<Integer> pages = new ArrayList<Integer>();
        pages.add(6);
        pages.add(4);
        ImageOptions options = new ImageOptions(pages, documentType, password);

        // Only the message of a BelvoVioMergerException is checked. It must name the file
        // extension of the type.
        try {
            DocumentHandler handler = new DocumentHandler();

            List<PageImage> list = handler.getPagePreview(inputStream, options);
        } catch (BelvoVioMergerException ex) {
            // The expected text fills {0} with the file extension from FileFormat.fileExtension,
            // not with the numeric type id.
            msAssert.areEqual(StringExtensions.format("Requested image operation for '{0}' document type is not supported", FileFormat.fileExtension(documentType)), ex.getMessage());
        }
    }

    @DataProvider(name = "shouldNotGetImagesForSomeFormat")
    @Public
    public static Object[][] shouldNotGetImagesForSomeFormat() {
        // Only type 30 with a non-empty password is checked for the unsupported-operation message.
        return new Object[][]{
                {30L, "I_have_password"},
        };

    }

    @Test(dataProvider = "shouldNotGetImagesForSomeProtectedDocument")
    @Public
    public final void shouldNotGetImagesForSomeProtectedDocument(long docType, String password) throws Exception {
        // A license is set here, so the protected-document message is checked under a licensed
        // handler.
        LicenseHelper.setLicense();

        InputStream inputStream = ExampleProcessorsFactory.getProcessor(docType).createExampleDocument(docType, password);

        List<Integer> pagesList = new ArrayList<Integer>();
        pagesList.add(6);
        pagesList.add(4);

        ImageOptions options = new ImageOptions(pagesList, docType, password);

        try {
            DocumentHandler handler = new DocumentHandler();

            List<PageImage> list = handler.getPagePreview(inputStream, options);
        } catch (BelvoVioMergerException ex) {
            // Here {0} is filled with the numeric docType itself, so type 17 expects "17 format
            // with password not supported.".
            msAssert.areEqual(StringExtensions.format("{0} format with password not supported.", docType), ex.getMessage());
        }

    }

    @DataProvider(name = "shouldNotGetImagesForSomeProtectedDocument")
    @Public
    public Object[][] shouldNotGetImagesForSomeProtectedDocument() {

        // Types 17 and 18, each built with a password.
        return new Object[][]{
                {17L, "I_have_password"},
                {18L,  "I_have_password"}
        };
    }

    @Test(dataProvider = "shouldGetImagesWithoutLicense")
    @Public
    public final void shouldGetImagesWithoutLicense(long docType, String password) throws Exception {
        // The license is removed first, so getPagePreview runs unlicensed.
        LicenseHelper.unsetLicenseWithLock();
        // 2. Prepare source streams
        InputStream inputStream = ExampleProcessorsFactory.getProcessor(docType)
                .createExampleDocument(docType, password);

        // Four pages are requested: 6, 4, 1 and 2.
        List<Integer> pagesList = new ArrayList<Integer>();
        pagesList.add(6);
        pagesList.add(4);
        pagesList.add(1);
        pagesList.add(2);

        ImageOptions options = new ImageOptions(pagesList, docType, password);

        DocumentHandler handler = new DocumentHandler();

        List<PageImage> list = handler.getPagePreview(inputStream, options);


        // With four pages requested, the unlicensed result must hold exactly 3 images.
        msAssert.areEqual(3, list.size(), "Not expected image count in Result without License");

    }

    @DataProvider(name = "shouldGetImagesWithoutLicense")
    @Public
    public Object[][] shouldGetImagesWithoutLicense() {
        // Six types are run through the unlicensed page-preview path.
        return new Object[][]{
                {27L, ""},
                {19L, ""},
                {16L, ""},
                {2L, ""},
                {32L, ""},
                {41L, ""},
        };

    }
}
