/*
 * Tests Merger.isPasswordSet against fixtures in many formats. For each supported format, the test
 * opens one merger with the provider's password and one with an empty password, then expects true
 * for the first and false for the second. A second test runs the same check with mergers made by
 * TestHelper.createMergerWithFlag with the flag set to true. A third test opens formats outside
 * those lists and expects isPasswordSet itself to throw BelvoVioMergerException. Each test calls
 * init before it creates any merger.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MergerIsPasswordSetTests {
	/**
	 * No TestNG hook runs this, so every test calls it before it builds a merger.
	 */
	public final void init() throws Exception {
		LicenseHelper.setLicense();
	}

	//#region check IsPasswordSet
	@Test(dataProvider = "shouldCheckIsPasswordSet")
	@Public
	public final void shouldCheckIsPasswordSet(String testCase, String password) throws Exception {
		init();

		FileType formatType = FileType.fromExtension(testCase);

		// The same format is opened twice, once with the row's password and once with an empty
		// one, so a single row checks both the protected and the unprotected answer.
		Merger target = TestHelper.createMerger(formatType, password);
		Merger data = TestHelper.createMerger(formatType, StringExtensions.Empty);

		boolean actualIsPasswordSet = target.isPasswordSet();
		boolean actualIsPasswordSet2 = data.isPasswordSet();

		msAssert.isTrue(actualIsPasswordSet, "Expected document with password " + "but it is not");
		// Both assertions run in order, so a protected fixture that reports false fails before the
		// unprotected case is checked.
		msAssert.isFalse(actualIsPasswordSet2, "Expected document without password");
	}

	@DataProvider(name = "shouldCheckIsPasswordSet")
	@Public
	public Object[][] shouldCheckisPasswordSet()
	{
		// Every row pairs an extension with the same password string; the formats here do not
		// overlap with the shouldNotCheckIsPasswordSet list.
		return new Object[][]{
				{ ".PDF", "I_have_password" },
				{ ".DOC", "I_have_password" },
				{ ".DOCM", "I_have_password" },
				{ ".DOCX", "I_have_password" },
				{ ".DOT", "I_have_password" },
				{ ".DOTM", "I_have_password" },
				{ ".DOTX", "I_have_password" },
				{ ".ODT", "I_have_password" },
				{ ".OTT", "I_have_password" },

				{ ".PPT", "I_have_password" },
				{ ".PPTX", "I_have_password" },
				{ ".PPS", "I_have_password" },
				{ ".PPSX", "I_have_password" },

				{ ".XLS", "I_have_password" },
				{ ".XLSX", "I_have_password" },
				{ ".XLSB", "I_have_password" },
				{ ".XLSM", "I_have_password" },
				{ ".XLTM", "I_have_password" },
				{ ".XLTX", "I_have_password" },
				{ ".XLT", "I_have_password" },

				{ ".ONE", "I_have_password" },
		};
	}
	//#endregion

	//#region check IsPasswordSetGeneric
	@Test(dataProvider = "shouldCheckIsPasswordSetWithoutFormat")
	@Public
	public final void shouldCheckIsPasswordSetWithoutFormat(String testCase, String password) throws Exception {
		init();

		FileType formatType = FileType.fromExtension(testCase);
		// Same check as above, but both mergers come from createMergerWithFlag with its third
		// argument set to true.
		Merger target = TestHelper.createMergerWithFlag(formatType, password, true);
		Merger data = TestHelper.createMergerWithFlag(formatType, StringExtensions.Empty, true);

		boolean actualIsPasswordSet = target.isPasswordSet();
		// Here the unprotected merger is asserted first, so its failure message is the one
		// reported when both would fail.
		msAssert.isFalse(data.isPasswordSet(), "Expected document without password");
		msAssert.isTrue(actualIsPasswordSet, "Expected document with password but it is not");
	}

	@DataProvider(name = "shouldCheckIsPasswordSetWithoutFormat")
	@Public
	public Object[][] shouldCheckIsPasswordSetWithoutFormat()
	{
		return new Object[][]{
				{ ".PDF", "I_have_password" },
				{ ".DOC", "I_have_password" },
				{ ".DOCM", "I_have_password" },
				{ ".DOCX", "I_have_password" },
				{ ".DOT", "I_have_password" },
				{ ".DOTM", "I_have_password" },
				{ ".DOTX", "I_have_password" },
				{ ".ODT", "I_have_password" },
				{ ".OTT", "I_have_password" },

				{ ".PPT", "I_have_password" },
				{ ".PPTX", "I_have_password" },
				{ ".PPS", "I_have_password" },
				{ ".PPSX", "I_have_password" },

				{ ".XLS", "I_have_password" },
				{ ".XLSX", "I_have_password" },
				{ ".XLSB", "I_have_password" },
				{ ".XLSM", "I_have_password" },
				{ ".XLTM", "I_have_password" },
				{ ".XLTX", "I_have_password" },
				{ ".XLT", "I_have_password" },

				{ ".ONE", "I_have_password" },
		};
	}
	//#endregion

	//#region check IsPasswordSet in Unsupported format
	@Test(dataProvider = "shouldNotCheckIsPasswordSet")
	@Public
	public final void shouldNotCheckIsPasswordSet(String testCase) throws Exception {
		init();

		FileType formatWrongType = FileType.fromExtension(testCase);
		// The merger is created outside the delegate, so an error during creation fails the test
		// rather than satisfying throws_; only isPasswordSet is expected to throw.
		Merger merger = TestHelper.createMerger(formatWrongType, StringExtensions.Empty);

		msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
			@Override
			public void invoke() throws Exception {
				merger.isPasswordSet();
			}
		});

	}

	@DataProvider(name = "shouldNotCheckIsPasswordSet")
	@Public
	public Object[][] shouldNotCheckIsPasswordSet()
	{
		// Formats for which isPasswordSet must throw, including ".XPS", ".RTF", ".CSV", ".TXT",
		// ".ODS", ".ODP", ".OTP" and the Visio extensions.
		return new Object[][]{
				{ ".XPS" },
				{ ".EPUB" },
				{ ".TEX" },
				{ ".RTF" },
				{ ".HTML" },
				{ ".MHT" },
				{ ".ODP" },
				{ ".OTP" },
				{ ".ODS" },
				{ ".CSV" },
				{ ".TXT" },

				{ ".VSDX" },
				{ ".VSDM" },
				{ ".VSSX" },
				{ ".VSSM" },
				{ ".VSTM" },
				{ ".VSTX" },
				{ ".VDX" },
				{ ".VSX" },
				{ ".VTX" },
		};
	}
	//#endregion
}
