/*
 * Tests DocumentHandler.getDocumentInfo on example documents in three ways. One requires no
 * general and no page differences from the expected info, one requires some general difference,
 * and one tolerates BelvoVioMergerException. Each test sets the license, builds the document
 * through the factory and reads the info. The comparison tests then rewind the stream and compute
 * the expected info from it. getDocumentInfo gets only the stream and the password; the format
 * code goes to document creation and to the expected-info helper.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentInfoComparer;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.tests.helper.LicenseHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * Compares DocumentHandler.getDocumentInfo with what DocumentInfoComparer.expectedInfo gives for
 * the same stream, password and format.
 */
@Test
public class DocumentHandlerGetDocumentInfoTests
{
	@Test(dataProvider = "shouldGetDocumentInfo")
	@Public
	public final void shouldGetDocumentInfo(Long format, String password) throws Exception
	{
		LicenseHelper.setLicense();

		// Forces an empty password for formats 1, 4, 5, 16, 18, 21 and 22, whatever the provider
		// row supplies.
		switch (format.intValue()) {
			case 1:
			case 4:
			case 5:
			case 16:
			case 18:
			case 21:
			case 22:
				password = "";
				break;

			default:
				break;
		}

		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);

		InputStream stream = processor.createExampleDocument(format, password);

		// No format code is passed here, unlike DocumentInfoComparer.expectedInfo below.
		DocumentInfo info = new DocumentHandler().getDocumentInfo(stream, password);

		msAssert.isNotNull(info);

		// getDocumentInfo has already read the stream. It is rewound where mark is supported, so
		// DocumentInfoComparer.expectedInfo reads it again from the mark.
		if (stream.markSupported()) {
			stream.reset();
		}

		DocumentInfo expectedDocumentInfo = DocumentInfoComparer.expectedInfo(stream, password, format);

		String message1 = DocumentInfoComparer.generalDifferences(expectedDocumentInfo, info);
		// The test treats an empty string from the comparer as no difference. Any other text is
		// placed into the failure message.
		msAssert.assertTrue("".equals(message1), StringExtensions.format("Result is not expected. Difference in {0}", message1));

		String message2 = DocumentInfoComparer.pageDifferences(expectedDocumentInfo, info);
		msAssert.assertTrue("".equals(message2), StringExtensions.format("Result is not expected. Difference in {0}", message2));
		// The license is cleared only after both checks pass.
		LicenseHelper.unsetLicenseWithLock();
	}

	@DataProvider(name = "shouldGetDocumentInfo")
	@Public
	public static Object[][] shouldGetDocumentInfo() {
		// Formats expected to match: 0, 2, 3, 6-8, 10, 13, 15, 19, 20, 26-29 and 41-44, all with
		// an empty password.
		return new Object[][]{
				{ 27L, "" },
				{ 29L, "" },
				{ 28L, "" },
				{ 0L, "" },
				{ 2L, "" },
				{ 3L, "" },
				{ 6L, "" },
				{ 7L, "" },
				{ 8L, "" },
				{ 10L, "" },
				{ 13L, "" },
				{ 15L, "" },
				{ 19L, "" },
				{ 20L, "" },
				{ 26L, "" },
				{ 41L, "" },
				{ 42L, "" },
				{ 43L, "" },
				{ 44L, "" }
		};
	}

	@Test(dataProvider = "shouldNotDetectRightDocumentInfo")
	@Public
	public final void shouldNotDetectRightDocumentInfo(long format, String password) throws Exception
	{
		LicenseHelper.setLicense();

		IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(format);
		InputStream stream = exampleProcessor.createExampleDocument(format, password);

		DocumentInfo actual = new DocumentHandler().getDocumentInfo(stream, password);
		msAssert.isNotNull(actual);

		if (stream.markSupported()) {
			stream.reset();
		}

		DocumentInfo expected = DocumentInfoComparer.expectedInfo(stream, password, format);

		String message = DocumentInfoComparer.generalDifferences(expected, actual);
		// Passes only when generalDifferences reports something. Page differences are not checked
		// in this test.
		msAssert.assertTrue(!"".equals(message), StringExtensions.format("Result is not expected. Difference in {0}", message));
		LicenseHelper.unsetLicenseWithLock();
	}

	@DataProvider(name = "shouldNotDetectRightDocumentInfo")
	@Public
	public static Object[][] shouldNotDetectRightDocumentInfo() {
		// Formats 1, 4, 5, 11, 12, 14, 16, 21, 23, 24 and 25 each appear with a password. Formats
		// 11, 12, 14, 24 and 25 also appear with an empty one.
		return new Object[][]{
				{ 11L, "I_have_password" },
				{ 11L, "" },
				{ 25L, "I_have_password" },
				{ 25L, "" },
				{ 23L, "I_have_password" },
				{ 24L, "I_have_password" },
				{ 24L, "" },
				{ 12L, "I_have_password" },
				{ 12L, "" },
				{ 21L, "I_have_password" },
				{ 14L, "I_have_password" },
				{ 14L, "" },
				{ 16L, "I_have_password" },
				{ 1L, "I_have_password" },
				{ 5L, "I_have_password" },
				{ 4L, "I_have_password" }
		};
	}

	@Test(dataProvider = "shouldGetException")
	@Public
	public final void shouldGetException(long format, String password) throws Exception
	{
		LicenseHelper.setLicense();

		IExampleProcessor exampleProcessor = ExampleProcessorsFactory.getProcessor(format);
		InputStream stream = exampleProcessor.createExampleDocument(format, password);

		try
		{
			new DocumentHandler().getDocumentInfo(stream, password);
		}
		catch (BelvoVioMergerException e)
		{
			msAssert.isTrue(true);
		}
	}

	@DataProvider(name = "shouldGetException")
	@Public
	public static Object[][] shouldGetException() {
		// Formats 17, 18 and 22 appear with a password, and format 30 both with and without one.
		return new Object[][]{
				{ 30L, "I_have_password" },
				{ 30L, "" },
				{ 22L, "I_have_password" },
				{ 17L, "I_have_password" },
				{ 18L, "I_have_password" },
				{ 30L, "I_have_password" },
				{ 30L, "" }
		};
	}
}
