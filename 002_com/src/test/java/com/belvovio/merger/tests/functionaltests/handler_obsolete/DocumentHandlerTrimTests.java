/*
 * TestNG functional tests that run DocumentHandler.trim on a sample document built for each
 * file-type code, once with an explicit page list and once with a page range. Each test creates
 * the sample through the processor picked for that code, trims it, reads the resulting bytes back
 * and compares the extracted whole-document text with the text TestHelper expects for the kept
 * pages. A license is set at the start of each test and unset with unsetLicenseWithLock at its
 * end. The two data providers supply the same 33 codes, each paired with the same password.
 */
package com.belvovio.merger.tests.functionaltests.handler_obsolete;

import com.belvovio.merger.domain.options.PagesOptions;
import com.belvovio.merger.domain.options.RangeOptions;
import com.belvovio.merger.handler.DocumentHandler;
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
public class DocumentHandlerTrimTests
{
	@Test(dataProvider = "shouldTrimPages")
	@Public
	public final void shouldTrimPages(Long fileType, String password) throws Exception
	{
		// The license is set before any document is created or trimmed.
		LicenseHelper.setLicense();
		//arrange
		IExampleProcessor proc = ExampleProcessorsFactory.getProcessor(fileType);
		InputStream inputStream = proc.createExampleDocument(fileType, password);
		// The list holds 3 before 1, but the assertion expects the text of pages {1, 3}, so the
		// test passes only if the output pages come in document order rather than list order.
		List<Integer> pages = new ArrayList<Integer>(){{add(3);add(1);}};
		PagesOptions pagesOptions = new PagesOptions(fileType, password, pages);

		//act
		DocumentHandler handler = new DocumentHandler();
		// The cast assumes the result stream is a ByteArrayOutputStream; any other stream type
		// fails here with ClassCastException. Its bytes are wrapped in a new input stream below,
		// so the trimmed document is read back through the same processor that created it.
		ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.trim(inputStream, pagesOptions).getStream();
		
		//assert
		msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[] {1, 3}), proc.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileType), "Not expected text in Result");
		
		// Releases the license taken at the start of the test.
		LicenseHelper.unsetLicenseWithLock();
	}
	
	/**
	 * The name matches the dataProvider attribute of shouldTrimPages, so TestNG calls that test
	 * once per row, passing the Long code as fileType and the string as password.
	 */
	@DataProvider(name = "shouldTrimPages")
	@Public
	public Object[][] shouldTrimPages()
	{
		return new Object[][]
		{
			new Object[] {22L, "I_have_password"},
			new Object[] {24L, "I_have_password"},
			new Object[] {23L, "I_have_password"},
			new Object[] {0L, "I_have_password"},
			new Object[] {1L, "I_have_password"},
			new Object[] {2L, "I_have_password"},
			new Object[] {3L, "I_have_password"},
			new Object[] {4L, "I_have_password"},
			new Object[] {5L, "I_have_password"},
			new Object[] {6L, "I_have_password"},
			new Object[] {8L, "I_have_password"},
			new Object[] {9L, "I_have_password"},
			new Object[] {10L, "I_have_password"},
			new Object[] {12L, "I_have_password"},
			new Object[] {11L, "I_have_password"},
			new Object[] {13L, "I_have_password"},
			new Object[] {14L, "I_have_password"},
			new Object[] {15L, "I_have_password"},
			new Object[] {16L, "I_have_password"},
			new Object[] {17L, "I_have_password"},
			new Object[] {19L, "I_have_password"},
			new Object[] {21L, "I_have_password"},
			new Object[] {18L, "I_have_password"},
			new Object[] {26L, "I_have_password"},
			new Object[] {27L, "I_have_password"},
			new Object[] {28L, "I_have_password"},
			new Object[] {29L, "I_have_password"},
			new Object[] {31L, "I_have_password"},
			new Object[] {33L, "I_have_password"},
			new Object[] {32L, "I_have_password"},
			new Object[] {34L, "I_have_password"},
			new Object[] {30L, "I_have_password"},
			new Object[] {35L, "I_have_password"}
		};
	}
	
	@Test(dataProvider = "shouldTrimRanges")
	@Public
	public final void shouldTrimRanges(Long fileType,  String password) throws Exception
	{
		LicenseHelper.setLicense();
		//arrange
		IExampleProcessor proc = ExampleProcessorsFactory.getProcessor(fileType);
		InputStream inputStream = proc.createExampleDocument(fileType, password);
		// The assertion expects pages 1, 2, 3 and 4, so the first two arguments act as an
		// inclusive range from 1 to 4.
		RangeOptions options = new RangeOptions(1, 4,0);
		// Unlike PagesOptions, this constructor takes no password or file format, so both are set
		// afterwards; the handler needs them to open the protected sample.
		options.setPassword(password);
		options.setFileFormat(fileType);
		

		//act
		DocumentHandler handler = new DocumentHandler();
		// Same cast and read-back as in the page-list test.
		ByteArrayOutputStream stream = (ByteArrayOutputStream)handler.trim(inputStream, options).getStream();
		
		//assert
		msAssert.areEqual(TestHelper.getTextForPages(TestHelper.docTitle(fileType), new int[] {1, 2, 3, 4}), proc.getTextWhole(new ByteArrayInputStream(stream.toByteArray()), fileType), "Not expected text in Result");
		
		// Releases the license taken at the start of the range test.
		LicenseHelper.unsetLicenseWithLock();
	}
	
	@DataProvider(name = "shouldTrimRanges")
	@Public
	public Object[][] shouldTrimRanges()
	{
		// These rows repeat the page-list provider, so both trim modes are checked against the
		// same set of file-type codes.
		return new Object[][]
		{
			new Object[] {22L, "I_have_password"},
			new Object[] {24L, "I_have_password"},
			new Object[] {23L, "I_have_password"},
			new Object[] {0L, "I_have_password"},
			new Object[] {1L, "I_have_password"},
			new Object[] {2L, "I_have_password"},
			new Object[] {3L, "I_have_password"},
			new Object[] {4L, "I_have_password"},
			new Object[] {5L, "I_have_password"},
			new Object[] {6L, "I_have_password"},
			new Object[] {8L, "I_have_password"},
			new Object[] {9L, "I_have_password"},
			new Object[] {10L, "I_have_password"},
			new Object[] {12L, "I_have_password"},
			new Object[] {11L, "I_have_password"},
			new Object[] {13L, "I_have_password"},
			new Object[] {14L, "I_have_password"},
			new Object[] {15L, "I_have_password"},
			new Object[] {16L, "I_have_password"},
			new Object[] {17L, "I_have_password"},
			new Object[] {19L, "I_have_password"},
			new Object[] {21L, "I_have_password"},
			new Object[] {18L, "I_have_password"},
			new Object[] {26L, "I_have_password"},
			new Object[] {27L, "I_have_password"},
			new Object[] {28L, "I_have_password"},
			new Object[] {29L, "I_have_password"},
			new Object[] {31L, "I_have_password"},
			new Object[] {33L, "I_have_password"},
			new Object[] {32L, "I_have_password"},
			new Object[] {34L, "I_have_password"},
			new Object[] {30L, "I_have_password"},
			new Object[] {35L, "I_have_password"}
		};
	}	
}
