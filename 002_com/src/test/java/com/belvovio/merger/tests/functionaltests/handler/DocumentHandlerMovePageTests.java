/*
 * Functional TestNG tests for DocumentHandler.movePage, each fed by a same-named data provider of
 * format codes and passwords. The positive tests create an example document of pages 1 to 6, move
 * one page either through MoveOptions or through the overload taking two page numbers, and compare
 * the extracted text with TestHelper's text for the expected order. The negative tests catch the
 * exception from movePage and compare its message: one message for formats that cannot move pages,
 * another for formats that reject a password. The licensed tests bracket their work with
 * LicenseHelper.setLicense and unsetLicenseWithLock. The unlicensed test sets no license and
 * expects a page count of 3.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.MoveOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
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

/**
 * The Class DocumentHandlerMovePageTests.
 */
@Test
public class DocumentHandlerMovePageTests
{
	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldMovePage")
	@Public
	public Object[][] shouldMovePage()
	{
		// Rows for the MoveOptions test; codes 17 and 18 are left out here and appear instead in
		// the providers that expect a password error.
		return new Object[][] { { 27L, "I_have_password" }, { 29L, "I_have_password" },
				{ 28L, "I_have_password" }, { 0L, "I_have_password" },
				{ 1L, "I_have_password" }, { 2L, "I_have_password" },
				{ 3L, "I_have_password" }, { 4L, "I_have_password" },
				{ 5L, "I_have_password" }, { 6L, "I_have_password" },
				{ 7L, "I_have_password" }, { 8L, "I_have_password" },
				{ 13L, "I_have_password" }, { 15L, "I_have_password" },
				{ 14L, "I_have_password" }, { 16L, "I_have_password" },
				{ 19L, "I_have_password" }, { 20L, "I_have_password" },
				{ 22L, "I_have_password" }, { 26L, "I_have_password" },
				{ 21L, "I_have_password" }, { 32L, "I_have_password" },
				{ 33L, "I_have_password" }, { 34L, "I_have_password" },
				{ 35L, "I_have_password" }, { 37L, "I_have_password" },
				{ 39L, "I_have_password" }, { 38L, "I_have_password" },
				{ 40L, "I_have_password" }, { 36L, "I_have_password" },
				{ 41L, "I_have_password" }, };
	}

	/**
	 * Should move page.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldMovePage")
	@Public
	public final void shouldMovePage(Long format, String password) throws Exception
	{
		LicenseHelper.setLicense();
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		InputStream subFile = processor.createExampleDocument(format, password);
		// Moves page 4 to position 1: the expected order 4, 1, 2, 3, 5, 6 shows the moved page
		// placed first and pages 1 to 3 shifted one place right.
		MoveOptions options = new MoveOptions(format, password, 4, 1);
		DocumentHandler merger = new DocumentHandler();
		DocumentResult op = merger.movePage(subFile, options);

		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();

		// Text extracted from the result bytes must equal the page texts in the moved order.
		msAssert.areEqual(
				TestHelper.getTextForPages(TestHelper.docTitle(format), new int[] { 4, 1, 2, 3, 5, 6 }),
				processor.getTextWhole(new ByteArrayInputStream(output.toByteArray()), format),
				"Not expected text in Result");
		LicenseHelper.unsetLicenseWithLock();
	}

	/**
	 * Should move page with page number.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldMovePageWithPageNumber")
	@Public
	public final void shouldMovePageWithPageNumber(Long format, String password) throws Exception
	{
		LicenseHelper.setLicense();
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		InputStream subFile = processor.createExampleDocument(format, password);
		DocumentHandler merger = new DocumentHandler();
		// This overload gets no format or password; moving page 1 to position 6 should give 2, 3,
		// 4, 5, 6, 1, and its provider supplies only empty passwords.
		DocumentResult op = merger.movePage(subFile, 1, 6);

		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();
		msAssert.areEqual(
				TestHelper.getTextForPages(TestHelper.docTitle(format), new int[] { 2, 3, 4, 5, 6, 1 }),
				processor.getTextWhole(new ByteArrayInputStream(output.toByteArray()), format),
				"Not expected text in Result");
		LicenseHelper.unsetLicenseWithLock();
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldMovePageWithPageNumber")
	@Public
	public Object[][] shouldMovePageWithPageNumber()
	{
		// All passwords are empty, so 17 and 18 are included here although they fail with a
		// password; codes 33, 35 and 37 from the other list are left out.
		return new Object[][] { { 27L, "" }, { 29L, "" },
				{ 28L, "" }, { 0L, "" }, { 1L, "" },
				{ 2L, "" }, { 3L, "" }, { 4L, "" },
				{ 5L, "" }, { 6L, "" }, { 7L, "" },
				{ 8L, "" }, { 13L, "" }, { 15L, "" },
				{ 14L, "" }, { 16L, "" }, { 17L, "" },
				{ 18L, "" }, { 19L, "" }, { 20L, "" },
				{ 22L, "" }, { 26L, "" }, { 21L, "" },
				{ 32L, "" }, { 34L, "" }, { 39L, "" },
				{ 38L, "" }, { 40L, "" }, { 36L, "" }, { 41L, "" }, };
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldNotMovePageForSomeFormat")
	@Public
	public Object[][] shouldNotMovePageForSomeFormat()
	{
		// Codes 10, 11, 12 and 30 expect the unsupported-operation message, and 17 and 18 expect
		// the password message, as split by the branch below.
		return new Object[][] { { 10L, "I_have_password" }, { 11L, "I_have_password" },
				{ 12L, "I_have_password" }, { 30L, "I_have_password" },
				{ 17L, "I_have_password" }, { 18L, "I_have_password" }, };
	}

	/**
	 * Should not move page for some format.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldNotMovePageForSomeFormat")
	@Public
	public final void shouldNotMovePageForSomeFormat(long format, String password) throws Exception
	{
		InputStream subFile = ExampleProcessorsFactory.getProcessor(format).createExampleDocument(format,
				password);
		// Asks to move page 6 to position 1; only the raised error matters here.
		MoveOptions options = new MoveOptions(format, password, 6, 1);
		DocumentHandler merger = new DocumentHandler();
		// Starts as a plain Exception with a null message, so if movePage throws nothing, the
		// comparison below is made against null.
		Exception ex = new Exception();
		try
		{
			merger.movePage(subFile, options);
		}
		catch (BelvoVioMergerException exc)
		{
			ex = exc;
		}

		// Selects the expected message by format: these four codes cannot move pages at all.
		if ((format == 10) || (format == 11) || (format == 12) || (format == 30))
		{
			msAssert.areEqual(StringExtensions.format("Requested move page operation for '{0}' document type is not supported",
					Long.valueOf(format)), ex.getMessage());
		}
		else
		{
			// Any other row, here 17 or 18, is expected to fail because a password was given.
			msAssert.areEqual(StringExtensions.format("{0} format with password not supported.", Long.valueOf(format)),
					ex.getMessage());
		}
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldNotMovePageForSomeProtectedDocument")
	@Public
	public Object[][] shouldNotMovePageForSomeProtectedDocument()
	{
		// Same two formats as the password branch above, each with a non-empty password.
		return new Object[][] { { 17L, "I_have_password" }, { 18L, "I_have_password" }, };
	}

	/**
	 * Should not move page for some protected document.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldNotMovePageForSomeProtectedDocument")
	@Public
	public final void shouldNotMovePageForSomeProtectedDocument(Long format, String password) throws Exception
	{
		InputStream subFile = ExampleProcessorsFactory.getProcessor(format).createExampleDocument(format,
				password);
		MoveOptions options = new MoveOptions(format, password, 6, 1);
		DocumentHandler merger = new DocumentHandler();
		Exception ex = new Exception();
		try
		{
			merger.movePage(subFile, options);
		}
		catch (Exception exc)
		{
			// Any Exception is caught here, not only BelvoVioMergerException, and its message is
			// compared below.
			ex = exc;
		}

		// The expected text is built by string concatenation of the Long, for example "17 format
		// with password not supported.".
		msAssert.areEqual(format + " format with password not supported.", ex.getMessage());
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldMovePageWithoutLicense")
	@Public
	public Object[][] shouldMovePageWithoutLicense()
	{
		// Six format codes with empty passwords for the unlicensed move.
		return new Object[][] { { 19L, "" }, { 16L, "" },
				{ 27L, "" }, { 2L, "" }, { 32L, "" },
				{ 41L, "" }, };
	}

	/**
	 * Should move page without license.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldMovePageWithoutLicense")
	@Public
	public final void shouldMovePageWithoutLicense(Long format, String password) throws Exception
	{
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);

		// Uses the four-argument createExampleDocument overload with a title, unlike the other
		// tests in this class.
		InputStream subFile = processor.createExampleDocument(format, password, "SomeTiile", 16);

		// No license is set in this test, so movePage runs unlicensed.
		MoveOptions options = new MoveOptions(format, password, 6, 1);
		DocumentHandler merger = new DocumentHandler();
		DocumentResult op = merger.movePage(subFile, options);

		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();
		int pageCount = processor.pagesCount(new ByteArrayInputStream(output.toByteArray()), format, "");
		// The unlicensed move result is expected to report exactly 3 pages when counted with an
		// empty password.
		msAssert.areEqual(Integer.valueOf(3), Integer.valueOf(pageCount),
				"Not expected pages count in Result without License");
	}

}
