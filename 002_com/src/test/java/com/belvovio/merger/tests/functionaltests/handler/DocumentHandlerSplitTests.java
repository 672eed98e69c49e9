/*
 * Builds example documents through ExampleProcessorsFactory, splits them with DocumentHandler, and
 * checks how many documents come out; several tests also compare each part's extracted text with
 * TestHelper.getTextForPages. Each @Test method gets rows of a document type id and a password
 * from the @DataProvider method of the same name. Page splits use PageSplitOptions, and the text
 * splits for types 10, 11 and 12 use TextSplitOptions. The licence is global state set through
 * LicenseHelper: licensed tests set it first and unset it last, while the without-licence tests
 * unset it before splitting and expect three documents where four split numbers were given.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.result.MultiDocumentResult;
import com.belvovio.merger.legacy.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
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
public class DocumentHandlerSplitTests {
    /**
     * Splits in mode 0 with pages {3, 4} and expects exactly two documents. No licence call is
     * made here, so the run uses whatever licence state earlier tests left behind.
     */
    @Test(dataProvider = "shouldSplitToPages")
    @Public
    public final void shouldSplitToPages(Long documentType, String password) throws Exception {
        // these document types are created without a password
        if (documentType == 17 || documentType == 18) password = "";
        // The processor depends only on the type id, so the same processor builds the source and,
        // in other tests, reads the results back.
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        InputStream exampleDocument = processor.createExampleDocument(documentType, password);

        // The third argument picks the split mode. Mode 0 is used with lists of single pages and
        // mode 1 with interval start points. Page numbers are 1-based, as the text checks in other
        // tests show with page 1.
        PageSplitOptions options = new PageSplitOptions(documentType, password, 0, new int[]{3, 4});

        // ACT
        MultiDocumentResult splitResult
                = new DocumentHandler().split(exampleDocument, options);

        // ASSERT
        msAssert.areEqual(2, splitResult.getDocuments().size(),
                "Not expected document count in splitResult");
    }

    /**
     * Supplies 33 type ids, each with the same password; the other two page-split providers list
     * the same ids in the same order.
     */
    @DataProvider(name = "shouldSplitToPages")
    @Public
    public Object[][] shouldSplitToPages() {
        return new Object[][]{{27L, "I_have_password"}, {29L, "I_have_password"}, {28L, "I_have_password"},
                {0L, "I_have_password"}, {1L, "I_have_password"}, {2L, "I_have_password"}, {3L, "I_have_password"},
                {4L, "I_have_password"}, {5L, "I_have_password"}, {6L, "I_have_password"}, {7L, "I_have_password"},
                {8L, "I_have_password"}, {13L, "I_have_password"}, {15L, "I_have_password"}, {14L, "I_have_password"},
                {16L, "I_have_password"}, {17L, "I_have_password"}, {18L, "I_have_password"}, {19L, "I_have_password"},
                {20L, "I_have_password"}, {22L, "I_have_password"}, {26L, "I_have_password"}, {21L, "I_have_password"},
                {32L, "I_have_password"}, {33L, "I_have_password"}, {34L, "I_have_password"}, {35L, "I_have_password"},
                {37L, "I_have_password"}, {39L, "I_have_password"}, {38L, "I_have_password"}, {40L, "I_have_password"},
                {36L, "I_have_password"}, {41L, "I_have_password"}};
    }

    @Test(dataProvider = "shouldSplitToIntervals")
    @Public
    public final void shouldSplitToIntervals(Long documentType, String password) throws Exception {
        // The licence is set before the source documents are built, so both splits below run
        // licensed.
        LicenseHelper.setLicense();

        // these document types are created without a password
        if (documentType == 17 || documentType == 18) password = "";
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        // Two copies of the document are built so that each split call reads from its own stream
        // and not from one the other call has already read.
        InputStream readerSplitToIntervalsInvalid = processor.createExampleDocument(documentType, password);
        InputStream readerSplitToIntervals = processor.createExampleDocument(documentType, password);

        // invalid interval
        PageSplitOptions options = new PageSplitOptions(documentType, password, 1, new int[]{1, Integer.MAX_VALUE});

        // ACT
        try {
            // Only BelvoVioMergerException is caught here. Any other exception type propagates
            // and fails the test, and the valid split below is then never run.
            new DocumentHandler().split(readerSplitToIntervalsInvalid, options);
        } catch (BelvoVioMergerException ex) {
            msAssert.isTrue(true);
        }
        // The 1 selects interval mode, with the array giving start pages. As
        // shouldSplit4TextIntervals shows for text, starts {1, 3, 5} give pages 1–2, 3–4 and 5–6,
        // so the four starts here yield the four documents asserted below.
        options = new PageSplitOptions(documentType, password, 1, new int[]{1, 3, 4, 6}); // valid intervals, 4 documents expected

        // ACT
        MultiDocumentResult splitResultIntervals
                = new DocumentHandler().split(readerSplitToIntervals, options);


        // ASSERT
        msAssert.areEqual(4, splitResultIntervals.getDocuments().size(),
                "Not expected document count in splitResult");
        // Unsetting here returns the shared licence state for later tests; the call is reached
        // only after the assertion above passes.
        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldSplitToIntervals")
    @Public
    public Object[][] shouldSplitToIntervals() {
        // Same 33 type ids as the pages provider; password handling for types 17 and 18 happens
        // inside the test.
        return new Object[][]{{27L, "I_have_password"}, {29L, "I_have_password"}, {28L, "I_have_password"},
                {0L, "I_have_password"}, {1L, "I_have_password"}, {2L, "I_have_password"}, {3L, "I_have_password"},
                {4L, "I_have_password"}, {5L, "I_have_password"}, {6L, "I_have_password"}, {7L, "I_have_password"},
                {8L, "I_have_password"}, {13L, "I_have_password"}, {15L, "I_have_password"}, {14L, "I_have_password"},
                {16L, "I_have_password"}, {17L, "I_have_password"}, {18L, "I_have_password"}, {19L, "I_have_password"},
                {20L, "I_have_password"}, {22L, "I_have_password"}, {26L, "I_have_password"}, {21L, "I_have_password"},
                {32L, "I_have_password"}, {33L, "I_have_password"}, {34L, "I_have_password"}, {35L, "I_have_password"},
                {37L, "I_have_password"}, {39L, "I_have_password"}, {38L, "I_have_password"}, {40L, "I_have_password"},
                {36L, "I_have_password"}, {41L, "I_have_password"}};
    }

    /**
     * Checks a range split by both count and content: the two parts, joined in order, must carry
     * the same text as pages 2 and 4 of the reference.
     */
    @Test(dataProvider = "shouldSplitToRanges")
    @Public
    public final void shouldSplitToRanges(Long documentType, String password) throws Exception {
        // Set first, so the range split below runs with the licence.
        LicenseHelper.setLicense();

        // Taking the processor before the password override is harmless, because getProcessor
        // receives only the type id.
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);

        // these document types are created without a password
        if (documentType == 17 || documentType == 18) password = "";
        InputStream exampleDocument = processor.createExampleDocument(documentType, password);

        // This five-argument form takes mode 1 and the numbers 4 and 2. The assertions below
        // expect two documents whose combined text equals pages 2 and 4.
        PageSplitOptions options = new PageSplitOptions(documentType, password, 1, 4, 2);

        // ACT
        MultiDocumentResult splitResultIntervals = new DocumentHandler().split(exampleDocument, options);

        // ASSERT
        msAssert.areEqual(2, splitResultIntervals.getDocuments().size(),
                "Not expected document count in splitResult");
        // The cast requires split results to expose a ByteArrayOutputStream; any other stream type
        // throws ClassCastException here.
        ByteArrayOutputStream firstPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(0).getStream();

        ByteArrayOutputStream secondPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(1).getStream();

        // Each part's bytes are wrapped in a fresh ByteArrayInputStream, so getTextWhole reads
        // from the start of the part.
        String fromResult = processor.getTextWhole(new ByteArrayInputStream(secondPart.toByteArray()), documentType);
        String fromSplitResult = processor.getTextWhole(new ByteArrayInputStream(firstPart.toByteArray()), documentType);
        // The first part's text goes first and the second part's text second, which matches the
        // page order {2, 4} used for the reference.
        String resultText = fromSplitResult + fromResult;

        // docTitle picks the reference text source for the type, and getTextForPages joins the
        // text of the listed pages to compare against.
        String fromSourceDocument = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{2, 4});

        msAssert.areEqual(fromSourceDocument, resultText,
                "Not expected text in Result");
        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldSplitToRanges")
    @Public
    public Object[][] shouldSplitToRanges() {
        // Same 33 type ids as the other page-split providers.
        return new Object[][]{{27L, "I_have_password"}, {29L, "I_have_password"}, {28L, "I_have_password"},
                {0L, "I_have_password"}, {1L, "I_have_password"}, {2L, "I_have_password"}, {3L, "I_have_password"},
                {4L, "I_have_password"}, {5L, "I_have_password"}, {6L, "I_have_password"}, {7L, "I_have_password"},
                {8L, "I_have_password"}, {13L, "I_have_password"}, {15L, "I_have_password"}, {14L, "I_have_password"},
                {16L, "I_have_password"}, {17L, "I_have_password"}, {18L, "I_have_password"}, {19L, "I_have_password"},
                {20L, "I_have_password"}, {22L, "I_have_password"}, {26L, "I_have_password"}, {21L, "I_have_password"},
                {32L, "I_have_password"}, {33L, "I_have_password"}, {34L, "I_have_password"}, {35L, "I_have_password"},
                {37L, "I_have_password"}, {39L, "I_have_password"}, {38L, "I_have_password"}, {40L, "I_have_password"},
                {36L, "I_have_password"}, {41L, "I_have_password"}};
    }

    /**
     * Runs at most one split attempt per row, chosen by the type id, and absorbs only the
     * exception type named in that branch; any other exception fails the test.
     */
    @Test(dataProvider = "shouldNotSplit4UnsupportedFormats")
    @Public
    public final void shouldNotSplit4UnsupportedFormats(Long documentType, String password) throws Exception {
        IExampleProcessor exampleDocProcessor = ExampleProcessorsFactory.getProcessor(documentType);
        InputStream exampleDocument = exampleDocProcessor.createExampleDocument(documentType, password);

        // Both names point to the same stream, which is fine here because each branch reads it at
        // most once.
        InputStream readerSplitToPages = exampleDocument;
        InputStream readerSplitToIntervals = exampleDocument;

        new Exception();
        String message = "";
        // Проверяет, что при неправильных файлах нельзя сделать сплитт

        // ACT
        switch (documentType.intValue()) {
            // Type 30 is tried with a page split built from only the type and two numbers, with no
            // password, and only a BelvoVioMergerException is absorbed.
            case 30:
                StringExtensions.format("Requested split operation for '{0}' document type is not supported", documentType);
                try {
                    new DocumentHandler().split(readerSplitToIntervals,
                            new PageSplitOptions(documentType, 1, 3));
                } catch (BelvoVioMergerException throwed) {
                }
                break;
            // The text types 10, 11 and 12 are given a PageSplitOptions carrying only the type,
            // and only a FileTypeNotSupportedException is absorbed.
            case 10:
            case 11:
            case 12:
                StringExtensions.format("PageSplitOptions for '{0}' document type is not supported", documentType);
                try {
                    new DocumentHandler().split(readerSplitToPages, new PageSplitOptions(documentType));
                } catch (FileTypeNotSupportedException to) {
                }
                break;
            // No split runs here; the provider below supplies only 30, 10, 11 and 12, so its rows
            // never reach this branch.
            default:
                StringExtensions.format("Input '{0}' document type is not used", documentType);
                break;
        }
    }

    @DataProvider(name = "shouldNotSplit4UnsupportedFormats")
    @Public
    public Object[][] shouldNotSplit4UnsupportedFormats() {
        // Empty passwords here, so the example documents are requested without one.
        return new Object[][]{{30L, ""}, {11L, ""}, {10L, ""}, {12L, ""}};
    }

    /**
     * Text split in mode 0 with numbers {1, 2, 4, 5}. It expects four parts, where part i's text
     * equals the reference text for the i-th listed number: 1, 2, 4 and 5.
     */
    @Test(dataProvider = "shouldSplit4TextLines")
    @Public
    public final void shouldSplit4TextLines(Long documentType, String password) throws Exception {
        // Licensed run; the same numbers without a licence give three parts in
        // shouldSplit4TextWithoutLicense.
        LicenseHelper.setLicense();
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        InputStream readerSplitToLines = processor.createExampleDocument(documentType, password);

        TextSplitOptions options = new TextSplitOptions(
                documentType,
                password,
                new Integer[]{1, 2, 4, 5}, // line numbers
                0);

        // ACT
        MultiDocumentResult splitResultIntervals = new DocumentHandler().split(readerSplitToLines, options);

        // ASSERT
        msAssert.areEqual(4, splitResultIntervals.getDocuments().size(),
                "Not expected document count in splitResult");
        // Parts are fetched by index in the order of the number list; all four casts assume
        // ByteArrayOutputStream streams.
        ByteArrayOutputStream firstPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(0).getStream();

        ByteArrayOutputStream secondPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(1).getStream();

        ByteArrayOutputStream thirdPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(2).getStream();

        ByteArrayOutputStream fourthPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(3).getStream();

        // Part 1 is compared with reference page 1. The next three checks follow the same pattern
        // for 2, 4 and 5, so a shift in part order fails at the first mismatch.
        String fromSplitResultPage1 = processor.getTextWhole(new ByteArrayInputStream(firstPart.toByteArray()), documentType);
        String fromSourceDocumentPage1 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{1});
        msAssert.areEqual(fromSourceDocumentPage1, fromSplitResultPage1,
                "Not expected text in Result");

        String fromSplitResultPage2 = processor.getTextWhole(new ByteArrayInputStream(secondPart.toByteArray()), documentType);
        String fromSourceDocumentPage2 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{2});
        msAssert.areEqual(fromSourceDocumentPage2, fromSplitResultPage2,
                "Not expected text in Result");

        // The third part maps to number 4, not 3, because 3 is absent from the list.
        String fromSplitResultPage4 = processor.getTextWhole(new ByteArrayInputStream(thirdPart.toByteArray()), documentType);
        String fromSourceDocumentPage4 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{4});
        msAssert.areEqual(fromSourceDocumentPage4, fromSplitResultPage4,
                "Not expected text in Result");

        String fromSplitResultPage5 = processor.getTextWhole(new ByteArrayInputStream(fourthPart.toByteArray()), documentType);
        String fromSourceDocumentPage5 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{5});
        msAssert.areEqual(fromSourceDocumentPage5, fromSplitResultPage5,
                "Not expected text in Result");
        // Restores the unlicensed state for later tests once every text check has passed.
        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldSplit4TextLines")
    @Public
    public Object[][] shouldSplit4TextLines() {
        // Types 10, 11 and 12 are the ones split with TextSplitOptions in this class.
        return new Object[][]{{11L, "I_have_password"}, {10L, "I_have_password"}, {12L, "I_have_password"}};
    }

    /**
     * With no licence, four split numbers yield three documents in both mode 0 and mode 1. Only
     * the count is checked, not the text.
     */
    @Test(dataProvider = "shouldSplit4TextWithoutLicense")
    @Public
    public final void shouldSplit4TextWithoutLicense(Long documentType, String password) throws Exception {
        // Unset at the start so the outcome does not depend on a licence left by an earlier test.
        LicenseHelper.unsetLicenseWithLock();
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        // Two copies are built because two split calls follow, each reading its own stream.
        InputStream lines1 = processor.createExampleDocument(documentType, password);
        InputStream lines2 = processor.createExampleDocument(documentType, password);

        TextSplitOptions options = new TextSplitOptions(       // it is not actually pages! its lines! 
                documentType,
                password,
                new Integer[]{1, 2, 3, 4},
                0);

        // ACT
        MultiDocumentResult multiDocumentResultLines = new DocumentHandler().split(lines1, options);

        // ASSERT for lines
        msAssert.areEqual(3, multiDocumentResultLines.getDocuments().size(),
                "Not expected item count in splitResult without License");

        // Same numbers in mode 1; the unlicensed result must still have three documents.
        options = new TextSplitOptions(       // it is not actually pages! its lines! 
                documentType,
                password,
                new Integer[]{1, 2, 3, 4},
                1);

        // ACT
        multiDocumentResultLines = new DocumentHandler().split(lines2, options);

        // ASSERT for lines
        msAssert.areEqual(3, multiDocumentResultLines.getDocuments().size(),
                "Not expected item count in splitResult without License");
    }

    @DataProvider(name = "shouldSplit4TextWithoutLicense")
    @Public
    public Object[][] shouldSplit4TextWithoutLicense() {
        // Same three text types as the licensed text tests.
        return new Object[][]{{11L, "I_have_password"}, {10L, "I_have_password"}, {12L, "I_have_password"}};
    }


    /**
     * Interval text split with starts {1, 3, 5} in mode 1. Each start opens a part that ends
     * before the next start, so the parts match pages 1–2, 3–4 and 5–6.
     */
    @Test(dataProvider = "shouldSplit4TextIntervals")
    @Public
    public final void shouldSplit4TextIntervals(Long documentType, String password) throws Exception {
        LicenseHelper.setLicense();
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        InputStream readerSplitToIntervals = processor.createExampleDocument(documentType, password);

        // The final start, 5, has no following start. The reference below expects that part to
        // hold pages 5 and 6.
        TextSplitOptions options = new TextSplitOptions(
                documentType,
                password,
                new Integer[]{1, 3, 5},
                1);

        // ACT
        MultiDocumentResult splitResultIntervals = new DocumentHandler().split(readerSplitToIntervals, options);

        // ASSERT
        msAssert.areEqual(3, splitResultIntervals.getDocuments().size(),
                "Not expected document count in splitResult");
        ByteArrayOutputStream firstPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(0).getStream();

        ByteArrayOutputStream secondPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(1).getStream();

        ByteArrayOutputStream thirdPart = (ByteArrayOutputStream) splitResultIntervals.getDocuments().get(2).getStream();

        // First part covers starts 1 to 2, as the reference list {1, 2} shows.
        String fromSplitResultPages1_2 = processor.getTextWhole(new ByteArrayInputStream(firstPart.toByteArray()), documentType);
        String fromSourceDocumentPages1_2 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{1, 2});
        msAssert.areEqual(fromSourceDocumentPages1_2, fromSplitResultPages1_2,
                "Not expected text in Result");

        String fromSplitResultPages3_4 = processor.getTextWhole(new ByteArrayInputStream(secondPart.toByteArray()), documentType);
        String fromSourceDocumentPages3_4 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{3, 4});
        msAssert.areEqual(fromSourceDocumentPages3_4, fromSplitResultPages3_4,
                "Not expected text in Result");

        // The last part is compared with pages 5 and 6, which fixes where the final interval ends
        // for these example documents.
        String fromSplitResultPages5_6 = processor.getTextWhole(new ByteArrayInputStream(thirdPart.toByteArray()), documentType);
        String fromSourceDocumentPages5_6 = TestHelper.getTextForPages(
                TestHelper.docTitle(documentType),
                new int[]{5, 6});
        msAssert.areEqual(fromSourceDocumentPages5_6, fromSplitResultPages5_6,
                "Not expected text in Result");
        // Unset after the checks so later tests start without the licence this test set.
        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldSplit4TextIntervals")
    @Public
    public Object[][] shouldSplit4TextIntervals() {
        // Same three text types as above.
        return new Object[][]{{11L, "I_have_password"}, {10L, "I_have_password"}, {12L, "I_have_password"}};
    }

    /**
     * Unlicensed page splits in mode 0 and mode 1 with {1, 2, 3, 4}. Each must give three
     * documents, and the first document's page count must be 1, or 2 for types that
     * TestHelper.isSpreadsheet selects.
     */
    @Test(dataProvider = "shouldSplitWithoutLicense")
    @Public
    public final void shouldSplitWithoutLicense(Long documentType, String password) throws Exception {
        // Cleared first so both splits run without a licence whatever earlier tests set.
        LicenseHelper.unsetLicenseWithLock();

        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);
        // Two copies of the source so each of the two split calls reads its own stream.
        InputStream readerSplitToPages = processor.createExampleDocument(documentType, password);
        InputStream readerSplitToIntervals = processor.createExampleDocument(documentType, password);

        // ACT 
        PageSplitOptions options = new PageSplitOptions(documentType, password,0, new int[]{1, 2, 3, 4});
        MultiDocumentResult multiDocumentResultPages = new DocumentHandler().split(readerSplitToPages, options);

        ByteArrayOutputStream streamPage1 = (ByteArrayOutputStream) multiDocumentResultPages.getDocuments().get(0).getStream();
        // The split output is read back with an empty password, as passed to pagesCount.
        int pagesResult = processor.pagesCount(new ByteArrayInputStream(streamPage1.toByteArray()), documentType, "");

        // one extra page is expected for the types selected by TestHelper.isSpreadsheet
        int expected = 1 + (TestHelper.isSpreadsheet(documentType) ? 1 : 0);

        // ASSERT
        msAssert.areEqual(3, multiDocumentResultPages.getDocuments().size(),
                "Not expected item count in splitResult without License");
        // For a type where isSpreadsheet is false, expected is 1 + 0 = 1; where it is true, 1 + 1
        // = 2.
        msAssert.areEqual(expected, pagesResult, "Not expected page count in splitResult");

        // ACT 
        PageSplitOptions options2 = new PageSplitOptions(documentType, password,1, new int[]{1, 2, 3, 4});
        // Mode 1 run on the second copy of the source; its document count is asserted below.
        MultiDocumentResult multiDocumentResultIntervals = new DocumentHandler().split(readerSplitToIntervals, options2);

        ByteArrayOutputStream streamPage2 = (ByteArrayOutputStream) multiDocumentResultPages.getDocuments().get(0).getStream();
        int pagesResult2 = processor.pagesCount(new ByteArrayInputStream(streamPage2.toByteArray()), documentType, "");
        // Same derivation as expected: 1, plus 1 when isSpreadsheet is true for the type.
        int expected2 = 1 + (TestHelper.isSpreadsheet(documentType) ? 1 : 0);

        // ASSERT
        msAssert.areEqual(3, multiDocumentResultIntervals.getDocuments().size(),
                "Not expected item count in splitResult without License");
        msAssert.areEqual(expected2, pagesResult2, "Not expected page count in splitResult");
    }

    @DataProvider(name = "shouldSplitWithoutLicense")
    @Public
    public Object[][] shouldSplitWithoutLicense() {
        // Five type ids with empty passwords, drawn from those the page-split providers also use.
        return new Object[][]{{16L, ""}, {27L, ""}, {2L, ""}, {32L, ""}, {41L, ""}};
    }
}
