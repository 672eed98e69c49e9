/*
 * Functional TestNG tests for joining documents with DocumentHandler, driven by data providers
 * that supply rows of a format code and, for some tests, a password. For each row,
 * ExampleProcessorsFactory returns a processor that both creates the example input documents and
 * reads text or page count back from the joined bytes. The expected text is built with TestHelper
 * from the format's title and the page order the join should produce. The licensed tests call
 * LicenseHelper.setLicense first and unsetLicenseWithLock last, while the unlicensed test clears
 * the license before it builds its inputs.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.JoinItem;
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
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * The Class DocumentHandlerJoinTests.
 */
@Test
public class DocumentHandlerJoinTests
{
	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldJoinWithFileFormatSpecified")
	@Public
	public Object[][] shouldJoinWithFileFormatSpecified()
	{
		// Each row runs shouldJoinWithFileFormatAndNumbersSpecified once; unlike the
		// shouldJoinStreams rows, this list leaves out codes 10, 11, 12, 24 and 25.
		return new Object[][] { { 27L, "I_have_password" }, { 29L, "I_have_password" },
				{ 28L, "I_have_password" }, { 0L, "I_have_password" },
				{ 1L, "I_have_password" }, { 2L, "I_have_password" },
				{ 3L, "I_have_password" }, { 4L, "I_have_password" },
				{ 5L, "I_have_password" }, { 6L, "I_have_password" },
				{ 7L, "I_have_password" }, { 8L, "I_have_password" },
				{ 13L, "I_have_password" }, { 15L, "I_have_password" },
				{ 14L, "I_have_password" }, { 16L, "I_have_password" },
				{ 17L, "I_have_password" }, { 18L, "I_have_password" },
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
	 * Should join with file format and numbers specified.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldJoinWithFileFormatSpecified")
	@Public
	public final void shouldJoinWithFileFormatAndNumbersSpecified(Long format, String password) throws Exception
	{
		LicenseHelper.setLicense();
		// Formats 17 and 18 get an empty password instead of the row's, so their example documents
		// are created and joined unprotected; the move tests expect these two formats to reject a
		// password.
		if ((format.longValue() == 17L) || (format.longValue() == 18L))
		{
			password = StringExtensions.Empty;
		}
		// The same processor creates the inputs and later extracts text from the result, so both
		// sides of the comparison use one format's reader.
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		List<Integer> pages1 = new ArrayList<Integer>();

		// The pages are added as 6, 4, 1, not sorted, and the expected text reuses this exact
		// list, so the join must keep the order given.
		pages1.add(6);
		pages1.add(4);
		pages1.add(1);
		List<JoinItem> res = new ArrayList<JoinItem>();
		// Only the first item is restricted to pages1; the second uses the three-argument
		// constructor without a page list, and the expected text takes all pages 1 to 6 from it.
		JoinItem item1 = new JoinItem(processor.createExampleDocument(format, password), format, password, pages1);
		res.add(item1);
		JoinItem item2 = new JoinItem(processor.createExampleDocument(format, password), format, password);
		res.add(item2);
		DocumentHandler merger = new DocumentHandler();
		DocumentResult op = merger.join(res);
		// The cast requires getStream to return a ByteArrayOutputStream; any other stream type
		// fails here with ClassCastException.
		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();
		msAssert.isNotNull(output);
		msAssert.isTrue(output.size() > 0);

		// Expected text is the first document's pages 6, 4, 1 followed by the second's pages 1 to
		// 6, nine page texts in all, compared with the text of the whole result.
		msAssert.areEqual(
				TestHelper.getTextForPages(TestHelper.docTitle(format), toIntArray(res.get(0).getPages())) + TestHelper
						.getTextForPages(TestHelper.docTitle(format), new int[] { 1, 2, 3, 4, 5, 6 }),
				processor.getTextWhole(
						new ByteArrayInputStream(((ByteArrayOutputStream) op.getStream()).toByteArray()), format),
				"Not expected text in Result");
		// Undoes the setLicense call made at the start of this test.
		LicenseHelper.unsetLicenseWithLock();
	}

	/**
	 * To int array.
	 *
	 * @param list
	 *            the list
	 * @return the int[]
	 */
	int[] toIntArray(List<Integer> list)
	{
		// Unboxes each element in list order into a new array of the same length; an empty list
		// gives an empty array and a null element throws NullPointerException.
		int[] ret = new int[list.size()];
		int i = 0;
		for (int num : list)
		{
			ret[i++] = num;
		}
		return ret;
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldNotJoinTxtWithPageNumbers")
	@Public
	public Object[][] shouldNotJoinTxtWithPageNumbers()
	{
		// Two format codes, both with an empty password, for the page-number rejection test.
		return new Object[][] { { 10L, "" }, { 12L, "" }, };
	}

	/**
	 * Should not join txt with page numbers.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldNotJoinTxtWithPageNumbers")
	@Public
	public final void shouldNotJoinTxtWithPageNumbers(Long format, String password) throws Exception
	{
		// No license is set here; the test only checks the error raised for page numbers.
		IExampleProcessor ep = ExampleProcessorsFactory.getProcessor(format);
		List<Integer> pages1 = new ArrayList<Integer>();
		pages1.add(6);
		pages1.add(4);
		pages1.add(1);
		List<JoinItem> res = new ArrayList<JoinItem>();
		JoinItem item1 = new JoinItem(ep.createExampleDocument(format, password), format, password);
		res.add(item1);
		// The page list is put on the second item, at index 1, which is the index the expected
		// message names.
		JoinItem item2 = new JoinItem(ep.createExampleDocument(format, password), format, password, pages1);
		res.add(item2);
		DocumentHandler merger = new DocumentHandler();
		try
		{
			merger.join(res);
		}
		catch (BelvoVioMergerException exc)
		{
			// The expected message embeds the row's format value and index 1 through
			// StringExtensions.format.
			msAssert.areEqual(
					StringExtensions.format("For format '{0}' of document at index 1 not admitted to specify page numbers",
							format),
					exc.getMessage());
		}
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldJoinStreams")
	@Public
	public Object[][] shouldJoinStreams()
	{
		// Single-column rows; this list adds codes 10, 11, 12, 24 and 25, which the page-number
		// join provider does not use.
		return new Object[][] { { 27L }, { 29L }, { 28L }, { 0L },
				{ 1L }, { 2L }, { 3L }, { 4L }, { 5L },
				{ 6L }, { 7L }, { 8L }, { 10L }, { 11L },
				{ 12L }, { 13L }, { 15L }, { 14L }, { 16L },
				{ 17L }, { 18L }, { 19L }, { 20L }, { 22L },
				{ 26L }, { 21L }, { 24L }, { 25L }, { 32L },
				{ 33L }, { 34L }, { 35L }, { 37L }, { 39L }, { 38L }, { 40L }, { 36L }, { 41L }, };
	}

	/**
	 * Should join streams.
	 *
	 * @param format
	 *            the format
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldJoinStreams")
	@Public
	public final void shouldJoinStreams(Long format) throws Exception
	{
		LicenseHelper.setLicense();
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		List<InputStream> files = new ArrayList<InputStream>();
		// Both inputs are created with an empty password, because joinStream takes bare streams
		// with no format or password per document.
		files.add(processor.createExampleDocument(format, StringExtensions.Empty));
		files.add(processor.createExampleDocument(format, StringExtensions.Empty));
		DocumentHandler merger = new DocumentHandler();
		DocumentResult op = merger.joinStream(files);
		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();
		msAssert.isNotNull(output);
		msAssert.isTrue(output.size() > 0);

		// Expected text is two full runs of pages 1 to 6, one for each input stream, joined in
		// list order.
		msAssert.areEqual(StringExtensions.concat(new String[] {
				TestHelper.getTextForPages(TestHelper.docTitle(format), new int[] { 1, 2, 3, 4, 5, 6 }),
				TestHelper.getTextForPages(TestHelper.docTitle(format), new int[] { 1, 2, 3, 4, 5, 6 }) }),
				processor.getTextWhole(new ByteArrayInputStream(output.toByteArray()), format),
				"Not expected text in Result");
		LicenseHelper.unsetLicenseWithLock();
	}

	/**
	 * Data provider.
	 *
	 * @return the object[][]
	 */
	@DataProvider(name = "shouldJoinWithoutLicense")
	@Public
	public Object[][] shouldJoinWithoutLicense()
	{
		// Six format codes with empty passwords for the unlicensed join.
		return new Object[][] { { 20L, "" }, { 16L, "" },
				{ 27L, "" }, { 2L, "" }, { 32L, "" },
				{ 41L, "" }, };
	}

	/**
	 * Should join without license.
	 *
	 * @param format
	 *            the format
	 * @param password
	 *            the password
	 * @throws Exception
	 *             the exception
	 */
	@Test(dataProvider = "shouldJoinWithoutLicense")
	@Public
	public final void shouldJoinWithoutLicense(Long format, String password) throws Exception
	{
		// Clears any license first so that the join below runs unlicensed.
		LicenseHelper.unsetLicenseWithLock();
		List<JoinItem> subFiles = new ArrayList<JoinItem>();
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		subFiles.add(new JoinItem(processor.createExampleDocument(format, password), format, password));
		subFiles.add(new JoinItem(processor.createExampleDocument(format, password), format, password));
		DocumentHandler merger = new DocumentHandler();
		DocumentResult op = merger.join(subFiles);
		ByteArrayOutputStream output = (ByteArrayOutputStream) op.getStream();
		// The page count is read with an empty password, matching the unprotected inputs.
		int count = processor.pagesCount(new ByteArrayInputStream(output.toByteArray()), format, "");
		// Without a license, the joined result of two example documents is expected to hold
		// exactly 3 pages.
		msAssert.areEqual(Integer.valueOf(3), Integer.valueOf(count), "Not expected pages count in Result without License");
	}
}
