/*
 * Tests for importing one document into another through Merger.importDocument. Each test opens a
 * target fixture with TestHelper.createMerger, reads an import fixture's bytes through
 * DocumentFixture, and wraps them in an attachment or OLE options object. Positive tests save the
 * result to memory and reopen the bytes to check page count, text and embedded objects. Negative
 * tests build everything first and then run only the import call inside msAssert.throws_. Every
 * test calls init first, so the license is set before any Merger is created.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.core.internaldomain.EmbeddedObject;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.OlePresentationOptions;
import com.belvovio.merger.domain.options.OleWordProcessingOptions;
import com.belvovio.merger.domain.options.PdfAttachmentOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * Tests for Merger.importDocument. Positive cases import a fixture into a target, save it, and
 * check the pages, text and embedded objects. Negative cases expect BelvoVioMergerException from
 * the import call itself.
 */
public class MergerImportDocumentTests {
	/**
	 * Carries no TestNG hook annotation, so each test has to call it explicitly as its first step.
	 */
	public final void init() throws Exception {
		LicenseHelper.setLicense();
	}

	@Test(dataProvider = "shouldNotImportDocument2Pdf")
	@Public
	public final void shouldNotImportDocument2Pdf(String testCase) throws Exception
	{
		init();

		// The target is built from the ".XPS" fixture, so the expected page count and text below
		// come from that XPS document, not from the imported file.
		FileType formatPdf = FileType.fromExtension(".XPS");
		FileType formatImport = FileType.fromExtension(testCase);
		Merger target = TestHelper.createMerger(formatPdf, StringExtensions.Empty);

		// The whole import fixture for the test case's extension is read into memory, because the
		// options object takes a byte array.
		byte[] fileData = DocumentFixture.getFixture(formatImport).openDocument(formatImport, StringExtensions.Empty).readAllBytes();

		// The extension of the imported file goes into the options together with its bytes.
		target.importDocument(new PdfAttachmentOptions(fileData, formatImport.getExtension()));

		ByteArrayOutputStream actualStream = new ByteArrayOutputStream();
		// The merged result is kept only in memory; each check below wraps a fresh
		// ByteArrayInputStream around toByteArray, because each reader consumes the stream it is
		// given.
		target.save(actualStream);

		int[] pages = { 1, 2, 3, 4, 5, 6 };
		// Expected text is the target's own title text for pages 1 to 6, so the import must add
		// neither pages nor extracted text.
		String expectedText = TestHelper.getTextForPages(TestHelper.docTitle(formatPdf), pages);
		DocumentFixture fixtureActual = DocumentFixture.getFixture(formatPdf);

		//when
		String actualText = fixtureActual.extractText(new ByteArrayInputStream(actualStream.toByteArray()), formatPdf);
		int actualPagesCount = fixtureActual.countPages(new ByteArrayInputStream(actualStream.toByteArray()), formatPdf);

		//then
		msAssert.areEqual(6, actualPagesCount, "Not expected pages count in Result");
		msAssert.areEqual(expectedText, actualText, "Not expected text in Result");

		// For this XPS target the test expects the saved output to report no embedded objects at
		// all.
		EmbeddedObject[] actualEmbeddedObject = fixtureActual.getEmbeddedObjects(new ByteArrayInputStream(actualStream.toByteArray()), formatPdf);
		msAssert.areEqual(0, actualEmbeddedObject.length);
	}

	@DataProvider(name = "shouldImportDocument2Pdf")
	@Public
	public Object[][] shouldImportDocument2Pdf()
	{
		// Lists the same import extensions as the shouldNotImportDocument2Pdf provider, plus
		// ".ODP" and ".OTP".
		return new Object[][]{
				{ ".PDF" },
				{ ".XPS" },
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".ODP" },
				{ ".OTP" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}

	@Test(dataProvider = "shouldNotImportDocument2Pdf4UnsupportedFormat")
	@Public
	public final void shouldNotImportDocument2Pdf4UnsupportedFormat(String testCase) throws Exception
	{
		init();

		// Here the roles are reversed: the test case picks the target format, and the imported
		// file is always the PDF fixture.
		FileType formatPdf = FileType.fromExtension(testCase);
		FileType formatImport = FileType.fromExtension(".PDF");
		Merger target = TestHelper.createMerger(formatPdf, StringExtensions.Empty);

		byte[] fileData = DocumentFixture.getFixture(formatImport).openDocument(formatImport, StringExtensions.Empty).readAllBytes();
		// Options are built outside the delegate, so a failure while loading the fixture fails the
		// test instead of counting as the expected exception.
		PdfAttachmentOptions options = new PdfAttachmentOptions(fileData, formatImport.getExtension());

		// The anonymous delegate captures target and options, which works because both are
		// effectively final locals.
		msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
			@Override
			public void invoke() throws Exception {
				target.importDocument( options);
			}
		});
	}

	@DataProvider(name = "shouldNotImportDocument2Pdf")
	@Public
	public Object[][] shouldNotImportDocument2Pdf() {
		// Each row is an import format for the XPS target; PDF and XPS themselves are included.
		return new Object[][]{
				{ ".PDF" },
				{ ".XPS" },
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}

	@DataProvider(name = "shouldNotImportDocument2Pdf4UnsupportedFormat")
	@Public
	public Object[][] shouldNotImportDocument2Pdf4UnsupportedFormat() {
		// Target formats for which the PDF attachment import must throw; ".PDF" and ".XPS" are not
		// in this list.
		return new Object[][]{
				// not supported
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}

	//#region Test 6 importDocument Slides
	@Test(dataProvider = "shouldImportDocument2Slides")
	@Public
	public final void shouldImportDocument2Slides(String testCase) throws Exception
	{
		init();

		// The target is always the PPTX fixture; only the imported format varies per row.
		FileType formatImported = FileType.fromExtension(".PPTX");
		FileType formatImport = FileType.fromExtension(testCase);
		Merger target = TestHelper.createMerger(formatImported, StringExtensions.Empty);

		byte[] fileData = DocumentFixture.getFixture(formatImport).openDocument(formatImport, StringExtensions.Empty).readAllBytes();

		// The page count and text checks below show that the import does not change the target's
		// pages or text.
		target.importDocument(new OlePresentationOptions(fileData, formatImport.getExtension(), 6));

		ByteArrayOutputStream actualStream = new ByteArrayOutputStream();
		target.save(actualStream);

		int[] pages = { 1, 2, 3, 4, 5, 6 };
		String expectedText = TestHelper.getTextForPages(TestHelper.docTitle(formatImported), pages);
		DocumentFixture fixtureActual = DocumentFixture.getFixture(formatImported);

		//when
		String actualText = fixtureActual.extractText(new ByteArrayInputStream(actualStream.toByteArray()), formatImported);
		int actualPagesCount = fixtureActual.countPages(new ByteArrayInputStream(actualStream.toByteArray()), formatImported);

		//then
		msAssert.areEqual(6, actualPagesCount, "Not expected pages count in Result");
		msAssert.areEqual(expectedText, actualText, "Not expected text in Result");

		// The source size is taken as a long from the raw fixture bytes before import, for
		// comparison with the embedded payload.
		long sourceObjectSize = Array.boxing(fileData).getLongLength();
		EmbeddedObject[] actualEmbeddedObject = fixtureActual.getEmbeddedObjects(new
				ByteArrayInputStream(actualStream.toByteArray()), formatImported);
		// Exactly one embedded object is expected; a second import or a missing one both fail
		// here.
		msAssert.areEqual(1, actualEmbeddedObject.length);
		// The embedded data must be at least as long as the source, for example a 50,000-byte
		// source passes only if the object data holds at least 50,000 bytes.
		msAssert.lessOrEqual(sourceObjectSize, actualEmbeddedObject[0].getObjectData().length);
	}

	@DataProvider(name = "shouldImportDocument2Slides")
	@Public
	public Object[][] shouldImportDocument2Slides()
	{
		// Unlike the PDF and XPS lists, this one also includes ".EPUB" and ".TEX".
		return new Object[][]{
				{ ".PDF" },
				{ ".XPS" },
				{ ".EPUB" },
				{ ".TEX" },
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}
	//#endregion

	//#region Test 4 importDocument Slides Unsupported Format
	@Test(dataProvider = "shouldNotImportDocument2Slides4UnsupportedFormat")
	@Public
	public final void shouldNotImportDocument2Slides4UnsupportedFormat(String testCase) throws Exception
	{
		init();

		// The test case picks the target format, while the imported bytes always come from the PDF
		// fixture.
		FileType formatPpt = FileType.fromExtension(testCase);
		FileType formatImport = FileType.fromExtension(".PDF");
		Merger target = TestHelper.createMerger(formatPpt, StringExtensions.Empty);

		byte[] fileData = DocumentFixture.getFixture(formatImport).openDocument(formatImport, StringExtensions.Empty).readAllBytes();

		// The options object is created before the delegate, so only importDocument sits inside
		// the throws_ check.
		OlePresentationOptions options = new OlePresentationOptions(fileData, formatImport.getExtension(), 4);
		msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
			@Override
			public void invoke() throws Exception {
				target.importDocument(options);
			}
		});
	}


	@DataProvider(name = "shouldNotImportDocument2Slides4UnsupportedFormat")
	@Public
	public Object[][] shouldNotImportDocument2Slides4UnsupportedFormat()
	{
		// Target formats where the OLE presentation import must throw; the PowerPoint formats,
		// ".ODP", ".OTP" and ".XPS" are not listed.
		return new Object[][]{
				// not supported
				{ ".PDF" },
				{ ".EPUB" },
				{ ".TEX" },
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}
	//#endregion

	//#region Test 4 importDocument Cells Unsupported Format
	@DataProvider(name = "shouldNotImportDocument2Cells4UnsupportedFormat")
	@Public
	public Object[][] shouldNotImportDocument2Cells4UnsupportedFormat()
	{
		// Target formats listed as rejecting a cells import; the spreadsheet formats and ".XPS"
		// are not in this list.
		return new Object[][]{
				// not supported
				{ ".PDF" },
				{ ".EPUB" },
				{ ".TEX" },
				{ ".DOC" },
				{ ".DOCM" },
				{ ".DOCX" },
				{ ".DOT" },
				{ ".DOTM" },
				{ ".DOTX" },
				{ ".ODT" },
				{ ".OTT" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".ODP" },
				{ ".OTP" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}
	//#endregion

	//#region Test 6 importDocument Cells
	@DataProvider(name = "shouldImportDocument2Cells")
	@Public
	public Object[][] shouldImportDocument2Cells()
	{
		// Import formats for a cells target: presentation, spreadsheet, diagram and ".ONE"
		// extensions only.
		return new Object[][]{
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".ODP" },
				{ ".OTP" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}
	//#endregion

	//#region Test 6 importDocument Words
	@DataProvider(name = "shouldImportDocument2Words")
	@Public
	public Object[][] shouldImportDocument2Words()
	{
		// Import formats for a word-processing target; this is the only list in the file that
		// includes ".XLAM".
		return new Object[][]{
				{".PDF"},
				{".EPUB"},
				{".TEX"},
				{".DOC"},
				{".DOCM"},
				{".DOCX"},
				{".DOT"},
				{".DOTM"},
				{".DOTX"},
				{".ODT"},
				{".OTT"},
				{".HTML"},
				{".MHT"},
				{".XLS"},
				{".XLSX"},
				{".XLSB"},
				{".ODS"},
				{".XLSM"},
				{".XLAM"},
				{".XLTM"},
				{".XLTX"},
				{".XLT"},
				{".PPT"},
				{".PPTX"},
				{".PPS"},
				{".PPSX"},
				{".ODP"},
				{".OTP"},
				{".VSDX"},
				{".VSDM"},
				{".VSSX"},
				{".VSSM"},
				{".VSTM"},
				{".VSTX"},
				{".VDX"},
				{".VSX"},
				{".VTX"},
				{".ONE"}
		};
	}
	//#endregion

	//#region Test 4 importDocument Words
	@Test(dataProvider = "shouldNotImportDocument2Words4UnsupportedFormat")
	@Public
	public final void shouldNotImportDocument2Words4UnsupportedFormat(String testCase) throws Exception {
		init();

		// The test case picks the target format; the import is again the PDF fixture.
		FileType formatDoc = FileType.fromExtension(testCase);
		FileType formatImport = FileType.fromExtension(".PDF");
		Merger target = TestHelper.createMerger(formatDoc, StringExtensions.Empty);

		byte[] fileData = DocumentFixture.getFixture(formatImport).openDocument(formatImport, StringExtensions.Empty).readAllBytes();

		// The same byte array is passed for both byte-array parameters of the options.
		OleWordProcessingOptions options = new OleWordProcessingOptions(fileData, fileData, formatImport.getExtension(), 4);
		msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
			@Override
			public void invoke() throws Exception {
				target.importDocument(options);
			}
		});
	}

	@DataProvider(name = "shouldNotImportDocument2Words4UnsupportedFormat")
	@Public
	public Object[][] shouldNotImportDocument2Words4UnsupportedFormat()
	{
		// Target formats where the word-processing OLE import must throw; the DOC, DOT, ODT, OTT,
		// HTML and MHT families are not listed.
		return new Object[][]{
				// not supported
				{ ".PDF" },
				{ ".EPUB" },
				{ ".TEX" },
				{ ".XLS" },
				{ ".XLSX" },
				{ ".XLSB" },
				{ ".ODS" },
				{ ".XLSM" },
				{ ".XLAM" },
				{ ".XLTM" },
				{ ".XLTX" },
				{ ".XLT" },
				{ ".PPT" },
				{ ".PPTX" },
				{ ".PPS" },
				{ ".PPSX" },
				{ ".ODP" },
				{ ".OTP" },
				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
				{ ".ONE" }
		};
	}
	//#endregion
}
