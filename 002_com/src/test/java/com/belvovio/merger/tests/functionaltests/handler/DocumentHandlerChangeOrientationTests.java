/*
 * Tests DocumentHandler.changeOrientation, using OrientationOptions for pages 4, 2 and 1 of a
 * generated example document. The licensed test compares the whole text of the result with
 * TestHelper's expected text for pages 1 to 6. The unsupported-format test compares the exception
 * message, and the unlicensed test expects three pages. License state is switched through static
 * LicenseHelper calls, so tests that depend on it set or clear it before creating the document.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.options.OrientationOptions;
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
public class DocumentHandlerChangeOrientationTests
{
	@Test(dataProvider = "shouldChangeOrientationOnPages")
	@Public
    public final void shouldChangeOrientationOnPages(Long format, String password) throws Exception
	{
		// The license is set before any document work. unsetLicenseWithLock at the end clears it
		// only if both the change and the assertion completed without throwing.
		LicenseHelper.setLicense();

		// Formats 17 and 18 run with an empty password instead of the provider's. For example, row
		// {17, 'I_have_password'} both creates and processes the document with ''.
		if (format == 17 || format == 18)
		{
			password = StringExtensions.Empty;
		}

		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		InputStream streamCreated = processor.createExampleDocument(format, password);

		// The pages are listed out of order, as 4, 2, 1.
		int[] pagesNumbers = new int[] { 4, 2, 1 };
		OrientationOptions options = new OrientationOptions(1, format, password, pagesNumbers);
		ByteArrayOutputStream resultStream = (ByteArrayOutputStream) new DocumentHandler().changeOrientation(streamCreated, options).getStream();

		// The expected text covers pages 1 to 6 of the document titled for this format. The result
		// must therefore keep the text of all six pages, in order, after the change.
		String exampleText = TestHelper.getTextForPages(TestHelper.docTitle(format), new int[]{ 1, 2, 3, 4, 5, 6 });

		// The result bytes are read back through the same processor that created the input.
		msAssert.areEqual(exampleText, processor.getTextWhole(new ByteArrayInputStream(resultStream.toByteArray()), format), "Not expected text in Result");

		LicenseHelper.unsetLicenseWithLock();
	}

	@DataProvider(name = "shouldChangeOrientationOnPages")
	@Public
    public Object[][] shouldChangeOrientationOnPages() {
		// Formats expected to support the change: 0-8, 13-22, 26 and 32-40.
		return new Object[][] {
            { 0L, "I_have_password" },
            { 1L, "I_have_password" },
            { 2L, "I_have_password" },
            { 3L, "I_have_password" },
            { 4L, "I_have_password" },
            { 5L, "I_have_password" },
            { 6L, "I_have_password" },
            { 7L, "I_have_password" },
            { 8L, "I_have_password" },
            { 13L, "I_have_password" },
            { 15L, "I_have_password" },
            { 14L, "I_have_password" },
            { 16L, "I_have_password" },
            { 17L, "I_have_password" },
            { 18L, "I_have_password" },
            { 19L, "I_have_password" },
            { 20L, "I_have_password" },
            { 22L, "I_have_password" },
            { 26L, "I_have_password" },
            { 21L, "I_have_password" },
            { 32L, "I_have_password" },
            { 33L, "I_have_password" },
            { 34L, "I_have_password" },
            { 35L, "I_have_password" },
            { 37L, "I_have_password" },
            { 39L, "I_have_password" },
            { 38L, "I_have_password" },
            { 40L, "I_have_password" },
            { 36L, "I_have_password" }
        };
	}

	@Test(dataProvider = "shoulNotChangeOrientation4UnsupportedFormat")
	@Public
    public final void shoulNotChangeOrientation4UnsupportedFormat(Long format, String password) throws Exception
	{
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
        InputStream streamCreated = processor.createExampleDocument(format, password);

        int[] pagesNumbers = new int[] { 4, 2, 1 };
        OrientationOptions options = new OrientationOptions(1, format, password, pagesNumbers);

        try
		{
            new DocumentHandler().changeOrientation(streamCreated, options);
		}
		catch (Exception e)
		{
			// The caught exception's message must equal the formatted text with the numeric format
			// in place of {0}. For example, 27 gives 'Requested ChangeOrientation operation for
			// '27' document type is not supported'.
			msAssert.areEqual(StringExtensions.format("Requested ChangeOrientation operation for '{0}' document type is not supported", format), e.getMessage());
		}
	}

	@DataProvider(name = "shoulNotChangeOrientation4UnsupportedFormat")
	@Public
    public Object[][] shoulNotChangeOrientation4UnsupportedFormat() {
		// Formats 10, 11, 27, 28, 29 and 41, each with a non-empty password.
		return new Object[][] {
            { 27L, "Some password" },
            { 29L, "Some password" },
            { 28L, "Some password" },
            { 10L, "Some password" },
            { 11L, "Some password" },
            { 41L, "Some password" },
        };
	}

	@Test(dataProvider = "shouldChangeOrientationWithoutLicense")
	@Public
    public final void shouldChangeOrientationWithoutLicense(Long format, String password) throws Exception
	{
		// The license is cleared before the document is created, so changeOrientation runs
		// unlicensed.
		LicenseHelper.unsetLicenseWithLock();

        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
        InputStream streamCreated = processor.createExampleDocument(format, password);

        int[] pagesNumbers = new int[] { 4, 2, 1 };
        OrientationOptions options = new OrientationOptions(1, format, password, pagesNumbers);
        ByteArrayOutputStream resultStream = (ByteArrayOutputStream) new DocumentHandler().changeOrientation(streamCreated, options).getStream();

        // Pages are counted with an empty password, which matches the empty password in every row
        // of this provider. The assertion below expects 3 pages.
        int pagesCount = processor.pagesCount(new ByteArrayInputStream(resultStream.toByteArray()), format, "");

        msAssert.areEqual(3, pagesCount, "Not expected pages count in Result without License");
	}

	@DataProvider(name = "shouldChangeOrientationWithoutLicense")
	@Public
    public Object[][] shouldChangeOrientationWithoutLicense() {
		// Formats 2, 16, 19 and 32, all created without a password.
		return new Object[][] {
            { 19L, "" },
            { 16L, "" },
            { 2L, "" },
            { 32L, "" },
        };
	}
}
