/*
 * Exercises Merger.join with stream input across many document formats, driven by TestNG data
 * providers that pair an extension with a password. Each positive test builds a Merger from a
 * fixture's source document, joins a second stream opened on the same fixture source, saves the
 * result to memory, then extracts its text and compares it with the expected page texts laid end
 * to end. The negative tests check exception messages for an unsupported format and for
 * page-selecting JoinOptions on plain-text formats. The positive tests set the license through
 * init first, while shouldJoinWithoutLicense removes it and sets it again at the end, so these
 * tests depend on license state set outside any one test.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MergerJoinTests {
    /**
     * Sets the license through LicenseHelper; the positive join tests call it first so they run
     * licensed whatever ran before them, including a shouldJoinWithoutLicense run that stopped
     * before setting the license again.
     */
    public final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    /**
     * Joining the whole source onto a merger built from the same source should repeat its content,
     * so the expected text is the title's pages 1 to 6 followed by pages 1 to 6 again.
     */
    @Test(dataProvider = "shouldJoinStreams")
    @Public
    public final void shouldJoinStreams(String fileExtension, String filePassword) throws Exception {
        init();
        // fromExtension is given the dotted extension exactly as the provider lists it, upper case
        // here and mixed case such as ".Ppsx" in the no-license provider.
        final FileType fileType = FileType.fromExtension(fileExtension);
        // The same filePassword goes to both createMergerFromSource and openSource, so clearing it
        // here keeps both the merger's source and the joined stream password-free for these two
        // types.
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            // ODP and OTP sources are used without a password
            filePassword = StringExtensions.Empty;
        }

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        // The trailing false is the only argument that differs from
        // shouldJoinStreamsWithUnknownFileType, which passes true and expects the same text.
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, false);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        merger.join(sourceStream);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);
        msAssert.isNotNull(byteArrayOutputStream);

        // getTextForPages builds the expected text from the document title and page numbers, so
        // the fixture must have at least six pages for this to match.
        String expectedText = TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 2, 3, 4, 5, 6})
                + TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 2, 3, 4, 5, 6});

        // Text is read back from the saved bytes with the fixture's own extraction for this type,
        // and areEqual compares whole strings, so page order and any separators must match
        // exactly.
        String text = documentFixture.extractText(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), fileType);
        msAssert.areEqual(expectedText, text, "Not expected text in Result");
    }

    @DataProvider(name = "shouldJoinStreams")
    @Public
    public Object[][] shouldJoinStreams() {
        // Thirty-eight formats, every row with the same password; CSV, TXT and TSV appear here,
        // though the page-number variant leaves them out.
        return new Object[][]{{".PDF", "I_have_password"}, {".XPS", "I_have_password"}, {".EPUB", "I_have_password"}, {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"}, {".DOCX", "I_have_password"}, {".DOT", "I_have_password"}, {".DOTM", "I_have_password"}, {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"}, {".OTT", "I_have_password"}, {".HTML", "I_have_password"}, {".PPT", "I_have_password"}, {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"}, {".PPSX", "I_have_password"}, {".ODP", "I_have_password"}, {".OTP", "I_have_password"}, {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"}, {".ODS", "I_have_password"}, {".XLSM", "I_have_password"}, {".XLTM", "I_have_password"}, {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"}, {".VSDX", "I_have_password"}, {".VSDM", "I_have_password"}, {".VSSX", "I_have_password"}, {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"}, {".VSTX", "I_have_password"}, {".VDX", "I_have_password"}, {".VSX", "I_have_password"}, {".VTX", "I_have_password"},
                {".CSV", "I_have_password"}, {".TXT", "I_have_password"}, {".TSV", "I_have_password"}, {".ONE", "I_have_password"}
        };
    }

    /**
     * Joins only the selected pages of the second source: with pagesForJoin {3, 5} the expected
     * text is pages 1 to 6 of the base document, then page 3, then page 5.
     */
    @Test(dataProvider = "shouldJoinStreamsWithPageNumbers")
    @Public
    public final void shouldJoinStreamsWithPageNumbers(String fileExtension, String filePassword) throws Exception {
        init();
        final FileType fileType = FileType.fromExtension(fileExtension);
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            // ODP and OTP sources are used without a password
            filePassword = StringExtensions.Empty;
        }

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, false);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        int[] pagesForJoin = {3, 5};
        // JoinOptions carries the page list; the plain-text formats reject this overload, which is
        // why their rows are missing from this test's provider.
        merger.join(sourceStream, new JoinOptions(pagesForJoin));

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);
        msAssert.isNotNull(byteArrayOutputStream);

        String expectedText = TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 2, 3, 4, 5, 6})
                + TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{3, 5});
        String text = documentFixture.extractText(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), fileType);
        msAssert.areEqual(expectedText, text, "Not expected text in Result");
    }

    @DataProvider(name = "shouldJoinStreamsWithPageNumbers")
    @Public
    public Object[][] shouldJoinStreamsWithPageNumbers() {
        // Thirty-five formats: the shouldJoinStreams list without CSV, TXT and TSV, which
        // shouldNotJoinWithPageNumbers covers instead.
        return new Object[][]{{".PDF", "I_have_password"}, {".XPS", "I_have_password"}, {".EPUB", "I_have_password"}, {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"}, {".DOCX", "I_have_password"}, {".DOT", "I_have_password"}, {".DOTM", "I_have_password"}, {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"}, {".OTT", "I_have_password"}, {".HTML", "I_have_password"}, {".PPT", "I_have_password"}, {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"}, {".PPSX", "I_have_password"}, {".ODP", "I_have_password"}, {".OTP", "I_have_password"}, {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"}, {".ODS", "I_have_password"}, {".XLSM", "I_have_password"}, {".XLTM", "I_have_password"}, {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"}, {".VSDX", "I_have_password"}, {".VSDM", "I_have_password"}, {".VSSX", "I_have_password"}, {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"}, {".VSTX", "I_have_password"}, {".VDX", "I_have_password"}, {".VSX", "I_have_password"}, {".VTX", "I_have_password"},
                {".ONE", "I_have_password"}
        };
    }

    /**
     * Same steps and expected text as shouldJoinStreams; only the final argument to
     * createMergerFromSource changes.
     */
    @Test(dataProvider = "shouldJoinStreamsWithUnknownFileType")
    @Public
    public final void shouldJoinStreamsWithUnknownFileType(String fileExtension, String filePassword) throws Exception {
        init();
        final FileType fileType = FileType.fromExtension(fileExtension);
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            // ODP and OTP sources are used without a password
            filePassword = StringExtensions.Empty;
        }

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        // Passing true here is what sets this test apart; the rest of the flow and the expected
        // doubled six-page text stay the same.
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, true);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        merger.join(sourceStream);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);
        msAssert.isNotNull(byteArrayOutputStream);

        String expectedText = TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 2, 3, 4, 5, 6})
                + TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[]{1, 2, 3, 4, 5, 6});

        String text = documentFixture.extractText(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), fileType);
        msAssert.areEqual(expectedText, text, "Not expected text in Result");
    }

    @DataProvider(name = "shouldJoinStreamsWithUnknownFileType")
    @Public
    public Object[][] shouldJoinStreamsWithUnknownFileType() {
        // Same thirty-eight rows as the shouldJoinStreams provider, so both flag values cover the
        // same formats.
        return new Object[][]{{".PDF", "I_have_password"}, {".XPS", "I_have_password"}, {".EPUB", "I_have_password"}, {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"}, {".DOCX", "I_have_password"}, {".DOT", "I_have_password"}, {".DOTM", "I_have_password"}, {".DOTX", "I_have_password"},
                {".ODT", "I_have_password"}, {".OTT", "I_have_password"}, {".HTML", "I_have_password"}, {".PPT", "I_have_password"}, {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"}, {".PPSX", "I_have_password"}, {".ODP", "I_have_password"}, {".OTP", "I_have_password"}, {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"}, {".ODS", "I_have_password"}, {".XLSM", "I_have_password"}, {".XLTM", "I_have_password"}, {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"}, {".VSDX", "I_have_password"}, {".VSDM", "I_have_password"}, {".VSSX", "I_have_password"}, {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"}, {".VSTX", "I_have_password"}, {".VDX", "I_have_password"}, {".VSX", "I_have_password"}, {".VTX", "I_have_password"},
                {".CSV", "I_have_password"}, {".TXT", "I_have_password"}, {".TSV", "I_have_password"}, {".ONE", "I_have_password"}
        };
    }

    /**
     * Unlike the positive tests, this one doesn't call init, so it runs under whatever license
     * state is current.
     */
    @Test(dataProvider = "shouldNotJoin4UnsupportedFormat")
    @Public
    public final void shouldNotJoin4UnsupportedFormat(String fileExtension, String filePassword) throws Exception {
        final FileType fileType = FileType.fromExtension(fileExtension);
        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, false);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        try {
            merger.join(sourceStream);
        } catch (BelvoVioMergerException e) {
            // The expected message embeds the registry's file type id for the type, not the raw
            // extension as shouldNotJoinWithPageNumbers does.
            msAssert.areEqual(StringExtensions.format("Requested join operation for '{0}' document type is not supported", FileTypeRegistry.getFileTypeId(fileType)), e.getMessage());
        }
    }

    @DataProvider(name = "shouldNotJoin4UnsupportedFormat")
    @Public
    public Object[][] shouldNotJoin4UnsupportedFormat() {
        // PostScript is the only format listed as having no join support.
        return new Object[][]{{".PS", "I_have_password"}};
    }

    @Test(dataProvider = "shouldNotJoinWithPageNumbers")
    @Public
    public final void shouldNotJoinWithPageNumbers(String fileExtension, String filePassword) throws Exception {
        final FileType fileType = FileType.fromExtension(fileExtension);
        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, false);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        // Uses the same page list {3, 5} that the positive page-number test joins successfully for
        // the other formats.
        int[] pagesForJoin = {3, 5};
        JoinOptions joinOptions = new JoinOptions(pagesForJoin);
        try {
            merger.join(sourceStream, joinOptions);
        } catch (Exception e) {
            // The message embeds the lower-cased extension as given, so for the ".CSV" row the
            // expected text reads "for the '.csv' type with defined JoinOptions".
            msAssert.areEqual(StringExtensions.format("Requested join operation is not supported for " +
                    "the '{0}' type with defined JoinOptions. " +
                    "Please use Join method without JoinOptions params.", StringExtensions.toLower(fileExtension)), e.getMessage());
        }
    }

    @DataProvider(name = "shouldNotJoinWithPageNumbers")
    @Public
    public Object[][] shouldNotJoinWithPageNumbers() {
        // The three plain-text formats, exactly those left out of the page-number join provider.
        return new Object[][]{{".CSV", "I_have_password"}, {".TXT", "I_have_password"}, {".TSV", "I_have_password"}};
    }

    @Test(dataProvider = "shouldJoinWithoutLicense")
    @Public
    public final void shouldJoinWithoutLicense(String fileExtension, String filePassword) throws Exception {
        // Removes the license before the merger is created, so creation, join and save all run
        // unlicensed.
        LicenseHelper.removeLicense();
        final FileType fileType = FileType.fromExtension(fileExtension);

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        Merger merger = TestHelper.createMergerFromSource(documentFixture, fileType, filePassword, false);

        InputStream sourceStream = documentFixture.openSource(fileType, filePassword);
        merger.join(sourceStream);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        // Instead of comparing extracted text, this test hands the saved bytes to the fixture's
        // verifyOutput together with the type id and the password.
        documentFixture.verifyOutput(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), FileTypeRegistry.getFileTypeId(fileType), filePassword);

        TestHelper.getFormatIndex(fileType);
        // Sets the license again so that later tests start licensed; the positive tests also call
        // init themselves.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldJoinWithoutLicense")
    @Public
    public Object[][] shouldJoinWithoutLicense() {
        // Mixed-case extensions with an empty password; none of them is ODP or OTP, so this test
        // has no password-clearing step.
        return new Object[][]{{".Ppsx", ""}, {".Pdf", ""}, {".Docx", ""},
                {".Vsdx", ""}, {".One", ""}};
    }
}
