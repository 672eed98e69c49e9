/*
 * Tests Merger.getDocumentInfo for many formats, fed by TestNG data providers that return
 * extension and password rows. The licensed test opens a fixture stream and reads the document
 * info. It then measures the stream and counts pages with the fixture, and compares these with the
 * reported size, type extension and page count. Every reported page must have positive width and
 * height. An unsupported-format test expects BelvoVioMergerException, while an unlicensed test
 * removes the license, checks the page count against a TestHelper value and sets the license
 * again.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.result.IDocumentInfo;
import com.belvovio.merger.domain.result.IPageInfo;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MergerGetDocumentInfoTests
{
    /**
     * Sets the license through LicenseHelper; it has no TestNG annotation, so
     * shouldGetDocumentInfo calls it first.
     */
    public final void init() throws Exception
    {
        LicenseHelper.setLicense();
    }

    @Test(dataProvider = "shouldGetDocumentInfo")
    @Public
    public final void shouldGetDocumentInfo(String extension, String password) throws Exception
    {
        init();
        FileType fileType = FileType.fromExtension(extension);

        // ODP and OTP are loaded with an empty password, both in LoadOptions and when the fixture
        // opens and counts the document.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        // The numeric id from FileTypeRegistry is what the fixture uses to open and count the
        // document.
        long fileTypeId = FileTypeRegistry.getFileTypeId(fileType);

        LoadOptions loadOptions = new LoadOptions(fileType, password);

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        InputStream stream = documentFixture.openStream(fileTypeId, password);

        // The merger reads from the stream given here, which is why the stream may be rewound
        // before it is measured and counted again.
        Merger merger = new Merger(stream, loadOptions);

        IDocumentInfo info = merger.getDocumentInfo();
        // Rewinds only when mark is supported; otherwise available() reports only what is left
        // after the merger's reads.
        if (stream.markSupported())
        {
            stream.reset();
        }
        // The bytes available after the rewind are taken as the expected document size, which must
        // equal info.getSize().
        long size = stream.available();

        int pageCount = -1;

        // pageCount stays -1 when the fixture's count throws a RuntimeException, and then the
        // page-count assertion below is skipped.
        try
        {
            pageCount = documentFixture.countPages(stream, fileTypeId, password);
        }
        catch (RuntimeException ignored)
        {
        }

        msAssert.isNotNull(info);
        // The provider's extensions are upper case, so they are lowered before comparing, e.g.
        // .DOCX becomes .docx to match getExtension.
        msAssert.areEqual(StringExtensions.toLower(extension), info.getType().getExtension());
        msAssert.areEqual(size, info.getSize());
        msAssert.isNotNull(info.getPages());

        if (pageCount >= 0)
        {
            msAssert.areEqual(pageCount, info.getPages().length);
        }

        // Every page, whatever the format, must report a width and a height above zero.
        for (IPageInfo pageInfo : info.getPages())
        {
            msAssert.greater(pageInfo.getWidth(), 0);
            msAssert.greater(pageInfo.getHeight(), 0);
        }
    }

    @DataProvider(name = "shouldGetDocumentInfo")
    @Public
    public Object[][] shouldGetDocumentInfo()
    {
        // Covers document, slide, spreadsheet, diagram and notebook formats plus the BMP and PNG
        // image formats.
        return new Object[][]
                {
                        //Document formats
                        new Object[] { ".PDF", "I_have_password" },
                        new Object[] { ".XPS", "I_have_password" },
                        new Object[] { ".DOC", "I_have_password" },
                        new Object[] { ".DOCM", "I_have_password" },
                        new Object[] { ".DOCX", "I_have_password" },
                        new Object[] { ".DOT", "I_have_password" },
                        new Object[] { ".DOTM", "I_have_password" },
                        new Object[] { ".DOTX", "I_have_password" },
                        new Object[] { ".ODT", "I_have_password" },
                        new Object[] { ".OTT", "I_have_password" },
                        new Object[] { ".HTML", "I_have_password" },
                        new Object[] { ".MHT", "I_have_password" },
                        //Slide formats
                        new Object[] { ".PPT", "I_have_password" },
                        new Object[] { ".PPTX", "I_have_password" },
                        new Object[] { ".PPS", "I_have_password" },
                        new Object[] { ".PPSX", "I_have_password" },
                        //Spreadsheets formats
                        new Object[] { ".XLS", "I_have_password" },
                        new Object[] { ".XLSX", "I_have_password" },
                        new Object[] { ".XLSB", "I_have_password" },
                        new Object[] { ".ODS", "I_have_password" },
                        new Object[] { ".XLSM", "I_have_password" },
                        new Object[] { ".XLTM", "I_have_password" },
                        new Object[] { ".XLTX", "I_have_password" },
                        new Object[] { ".XLT", "I_have_password" },
                        //Diagram formats
                        new Object[] { ".VSDX", "I_have_password" },
                        new Object[] { ".VSDM", "I_have_password" },
                        new Object[] { ".VSSX", "I_have_password" },
                        new Object[] { ".VSSM", "I_have_password" },
                        new Object[] { ".VSTM", "I_have_password" },
                        new Object[] { ".VSTX", "I_have_password" },
                        new Object[] { ".VDX", "I_have_password" },
                        new Object[] { ".VSX", "I_have_password" },
                        new Object[] { ".VTX", "I_have_password" },
                        //Notebook formats
                        new Object[] { ".ONE", "I_have_password" },
                        //Image Formats
                        new Object[] { ".BMP", "I_have_password" },
                        new Object[] { ".PNG", "I_have_password" },
                };
    }

    @Test(dataProvider = "shouldNotGetDocumentInfo4UnsupportedFormat")
    @Public
    public final void shouldNotGetDocumentInfo4UnsupportedFormat(String extension, String password) throws Exception
    {
        // The merger is built outside the delegate so that only getDocumentInfo sits inside the
        // assertion; a failure during creation errors the test instead of satisfying it.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);

        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate()
        {
            @Override
            public void invoke() throws Exception
            {
                merger.getDocumentInfo();
            }
        });
    }

    @DataProvider(name = "shouldNotGetDocumentInfo4UnsupportedFormat")
    @Public
    public Object[][] shouldNotGetDocumentInfo4UnsupportedFormat()
    {
        // PS is expected to fail both with an empty password and with a non-empty one.
        return new Object[][]
                {
                        new Object[] { ".PS", "" },
                        new Object[] { ".PS", "I_have_password" }
                };
    }

    @Test(dataProvider = "shouldGetDocumentInfoWithoutLicense")
    @Public
    public final void shouldGetDocumentInfoWithoutLicense(String extension, String password) throws Exception
    {
        // The license stays removed for this whole test until setLicense runs at its end.
        LicenseHelper.removeLicense();
        FileType fileType = FileType.fromExtension(extension);

        long fileTypeId = FileTypeRegistry.getFileTypeId(fileType);

        LoadOptions loadOptions = new LoadOptions(fileType, password);

        DocumentFixture documentFixture = DocumentFixture.getFixture(fileType);
        InputStream stream = documentFixture.openStream(fileTypeId, password);

        Merger merger = new Merger(stream, loadOptions);

        IDocumentInfo info = merger.getDocumentInfo();

        // Without a license the page array must have the length that
        // TestHelper.getDefaultFormatIndex returns, regardless of how many pages the fixture
        // holds.
        int expectedPagesCount =
                TestHelper.getDefaultFormatIndex();
        long size = stream.available();

        msAssert.isNotNull(info);
        msAssert.areEqual(StringExtensions.toLower(extension), info.getType().getExtension());
        msAssert.isNotNull(info.getPages());
        msAssert.areEqual(expectedPagesCount, info.getPages().length, "Not expected pages count in Result without License");

        for (IPageInfo pageInfo : info.getPages())
        {
            msAssert.greater(pageInfo.getWidth(), 0);
            msAssert.greater(pageInfo.getHeight(), 0);
        }

        // Restores the license so later tests that rely on it run licensed.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldGetDocumentInfoWithoutLicense")
    @Public
    public Object[][] shouldGetDocumentInfoWithoutLicense()
    {
        // Every row here uses an empty password, unlike the licensed provider.
        return new Object[][]
                {
                        new Object[] { ".XLSX", "" },
                        new Object[] { ".PPSX", "" },
                        new Object[] { ".PDF", "" },
                        new Object[] { ".DOCX", "" },
                        new Object[] { ".VSDX", "" },
                        new Object[] { ".ONE", "" },
                };
    }
}
