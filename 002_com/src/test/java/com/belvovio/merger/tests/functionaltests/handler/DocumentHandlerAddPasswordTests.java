/*
 * Exercises DocumentHandler.addPassword across formats. Each test builds an example document
 * through ExampleProcessorsFactory and IExampleProcessor, then runs addPassword with either
 * AddPasswordOptions or a bare password string. The success tests reopen the result bytes and ask
 * isPasswordSet whether protection was applied. The rejection test expects
 * BelvoVioMergerException, and the last test counts the pages of the protected result. Result
 * streams are cast to ByteArrayOutputStream and copied into a ByteArrayInputStream before they are
 * read back.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.security.AddPasswordOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerAddPasswordTests
{
	@Test(dataProvider = "shouldAddPassword")
	@Public
	public final void shouldAddPassword(Long format, String password1, String password2) throws Exception
	{
		// The factory throws NotImplementedException for a format whose family falls outside 0..6,
		// so every provider format must map into those families.
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		// The source document is created with a null password. The protection checked below
		// therefore comes only from password2.
		InputStream stream = processor.createExampleDocument(format, null);
		AddPasswordOptions options = new AddPasswordOptions(format, password2);

		// getStream is cast to ByteArrayOutputStream, so a result stream of any other type would
		// throw ClassCastException before the assertion runs.
		ByteArrayOutputStream resultStream = (ByteArrayOutputStream) new DocumentHandler().addPassword(stream, options).getStream();

		// The bytes are copied into a fresh input stream so isPasswordSet reads the result from
		// its first byte. The format code is passed along with the bytes.
		msAssert.isTrue(new DocumentHandler().isPasswordSet(new ByteArrayInputStream(resultStream.toByteArray()), format), "Expected protected document.");
	}

	@DataProvider(name = "shouldAddPassword")
	@Public
	public Object[][] shouldAddPassword() {
		// These formats should accept a password: 0-5, 7, 8, 13-16, 19-22, 27 and 41.
		return new Object[][] {
				{ 27L, "startPassword", "I_have_password" },
				{ 0L, "startPassword", "I_have_password" },
				{ 1L, "startPassword", "I_have_password" },
				{ 2L, "startPassword", "I_have_password" },
				{ 3L, "startPassword", "I_have_password" },
				{ 4L, "startPassword", "I_have_password" },
				{ 5L, "startPassword", "I_have_password" },
				{ 7L, "startPassword", "I_have_password" },
				{ 8L, "startPassword", "I_have_password" },
				{ 13L, "startPassword", "I_have_password" },
				{ 15L, "startPassword", "I_have_password" },
				{ 14L, "startPassword", "I_have_password" },
				{ 16L, "startPassword", "I_have_password" },
				{ 19L, "startPassword", "I_have_password" },
				{ 20L, "startPassword", "I_have_password" },
				{ 22L, "startPassword", "I_have_password" },
				{ 21L, "startPassword", "I_have_password" },
				{ 41L, "startPassword", "I_have_password" }
		};
	}

	@Test(dataProvider = "shouldAddPasswordWithPasswordString")
	@Public
	public final void shouldAddPasswordWithPasswordString(Long format, String password1, String password2) throws Exception
	{
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		// Here the source is created with password1, which is an empty string in every row.
		InputStream stream = processor.createExampleDocument(format, password1);

		// The string overload of addPassword takes no format code. The format appears only in the
		// isPasswordSet check.
		ByteArrayOutputStream resultStream = (ByteArrayOutputStream) new DocumentHandler().addPassword(stream, password2).getStream();

		msAssert.isTrue(new DocumentHandler().isPasswordSet(new ByteArrayInputStream(resultStream.toByteArray()), format), "Expected protected document.");
	}

	@DataProvider(name = "shouldAddPasswordWithPasswordString")
	@Public
	public Object[][] shouldAddPasswordWithPasswordString() {
		// Same formats as shouldAddPassword, but the first password is empty.
		return new Object[][]{
				{ 27L, "", "I_have_password" },
				{ 0L, "", "I_have_password" },
				{ 1L, "", "I_have_password" },
				{ 2L, "", "I_have_password" },
				{ 3L, "", "I_have_password" },
				{ 4L, "", "I_have_password" },
				{ 5L, "", "I_have_password" },
				{ 7L, "", "I_have_password" },
				{ 8L, "", "I_have_password" },
				{ 13L, "", "I_have_password" },
				{ 15L, "", "I_have_password" },
				{ 14L, "", "I_have_password" },
				{ 16L, "", "I_have_password" },
				{ 19L, "", "I_have_password" },
				{ 20L, "", "I_have_password" },
				{ 22L, "", "I_have_password" },
				{ 21L, "", "I_have_password" },
				{ 41L, "", "I_have_password" }
		};
	}

	@Test(dataProvider = "shouldNotAddPassword")
	@Public
	public final void shouldNotAddPassword(Long format, String password1) throws Exception
	{
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		// addPassword must throw BelvoVioMergerException for every format in the provider.
		final InputStream stream = processor.createExampleDocument(format, "");
		// The stream and options are held in final locals because the anonymous TestDelegate can
		// only read final or effectively final variables.
		final AddPasswordOptions options = new AddPasswordOptions(format, password1);

		// The call sits inside the delegate so that throws_ receives the exception addPassword
		// raises, instead of the exception escaping the test method.
		msAssert.throws_(BelvoVioMergerException.class, new TestDelegate()
		{
			@Override
			public void invoke() throws Exception
			{
				new DocumentHandler().addPassword(stream, options);
			}
		});
	}

	@DataProvider(name = "shouldNotAddPassword")
	@Public
	public Object[][] shouldNotAddPassword() {
		// These formats should make addPassword throw: 6, 10, 11, 17, 18, 26, 28, 29 and 32-40.
		return new Object[][] {
				{ 29L, "I_have_password" },
				{ 28L, "I_have_password" },
				{ 6L, "I_have_password" },
				{ 10L, "I_have_password" },
				{ 17L, "I_have_password" },
				{ 18L, "I_have_password" },
				{ 26L, "I_have_password" },
				{ 11L, "I_have_password" },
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

	@Test(dataProvider = "shouldAddPasswordWithoutLicense")
	@Public
	public final void	shouldAddPasswordWithoutLicense(Long format, String password) throws Exception
	{
		IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(format);
		InputStream stream = processor.createExampleDocument(format, "");

		AddPasswordOptions options = new AddPasswordOptions(format, password);

		ByteArrayOutputStream resultStream = (ByteArrayOutputStream) new DocumentHandler().addPassword(stream, options).getStream();

		// pagesCount gets the same password that addPassword applied, so the protected result can
		// be opened for counting.
		int pagesCount = processor.pagesCount(new ByteArrayInputStream(resultStream.toByteArray()), format, password);

		// The assertion fixes the result at 3 pages, and the message ties that count to running
		// without a license.
		msAssert.areEqual(3, pagesCount, "Not expected pages count in Result without License");
	}

	@DataProvider(name = "shouldAddPasswordWithoutLicense")
	@Public
	public Object[][] shouldAddPasswordWithoutLicense() {
		// A smaller set of formats: 2, 16, 19, 27 and 41.
		return new Object[][]{
				{ 19L, "I_have_password" },
				{ 16L, "I_have_password" },
				{ 27L, "I_have_password" },
				{ 2L, "I_have_password" },
				{ 41L, "I_have_password" }
		};
	}
}
