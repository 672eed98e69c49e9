/*
 * Tests preview generation across many input formats using TestNG data providers, where each
 * provider returns extension and password rows that the like-named test method receives. The main
 * test checks PreviewOptions defaults and the mode each constructor yields. It then drives
 * Merger.generatePreview with PageStreamFactory callbacks and counts how many page streams were
 * created or closed. Other tests expect BelvoVioMergerException for unsupported formats, and run a
 * preview with the license removed before setting it again. The license is global state held by
 * LicenseHelper, so the licensed and unlicensed tests set or remove it before building a Merger.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.RangeMode;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.Guid;
import com.belvovio.merger.internal.c.a.ms.System.IO.Directory;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class MergerGeneratePreviewTests
{
    /**
     * Installs the license through LicenseHelper; it is not public and carries no TestNG
     * annotation, so a test that needs a licensed run calls it itself before creating a Merger.
     */
    final void init() throws Exception
    {
        LicenseHelper.setLicense();
    }

    /**
     * Runs once per row of the like-named data provider; the extension picks the FileType and
     * therefore the fixture that TestHelper.createMerger loads.
     */
    @Test(dataProvider = "shouldGeneratePreview4Pages")
    @Public
    public final void shouldGeneratePreview4Pages(String extension, String password) throws Exception
    {
        init();

        FileType fileType = FileType.fromExtension(extension);

        // For ODP and OTP the password from the provider is replaced with the empty string, so
        // those two rows build their merger without it.
        if (fileType == FileType.ODP || fileType == FileType.OTP)
        {
            password = StringExtensions.Empty;
        }

        Merger merger = TestHelper.createMerger(fileType, password);

        // In this constructor the first argument is what getMode returns (2 here), as the
        // assertion below checks.
        PreviewOptions previewOptions = new PreviewOptions(2, new int[] { 1, 3, 5 });

        previewOptions.setWidth(100);
        previewOptions.setHeight(100);
        msAssert.areEqual(previewOptions.getMode(), 2);
        // The default file-name pattern is checked before any prefix is set, so a change to the
        // PreviewOptions default fails here.
        msAssert.areEqual("{FileNamePrefix}{PageNumber}{Extension}", previewOptions.getFileNameOptions()
                .getFileNamePattern());

        // A fresh GUID makes the prefix unique, such as merger_PreviewFilePrefix, then the GUID,
        // then an underscore, so files from earlier runs cannot match it.
        String fileNamePrefix = StringExtensions.format("{0}{1}_", "merger_PreviewFilePrefix", Guid.newGuid().Clone());
        previewOptions.getFileNameOptions().setFileNamePrefix(fileNamePrefix);
        msAssert.areEqual(fileNamePrefix, previewOptions.getFileNameOptions()
                .getFileNamePrefix());

        String Prefix = StringExtensions.format("{0}{1}_", "merger_PreviewFilePrefix", Guid.newGuid().Clone());
        // The {0} and {1} are passed in as arguments, so they survive as literal placeholders: the
        // result is the prefix followed by {0}.{1}.
        String fileNamePattern = StringExtensions.format("{0}{1}.{2}", Prefix, "{0}", "{1}");
        String filePath = Path.combine(TestHelper.getTempPath(), fileNamePattern);

        // When a path comes first, the mode is the second argument (1 here), and the range mode
        // value comes from RangeMode.OddPages.
        PreviewOptions previewOptionsFile = new PreviewOptions(filePath, 1, 1, 4, RangeMode.OddPages.intValue());
        msAssert.areEqual(previewOptionsFile.getMode(), 1);

        final List<OutputStream> streams = new ArrayList<OutputStream>();
        // This factory records every stream it creates, so the size of streams equals the number
        // of createPageStream calls that generatePreview makes.
        PageStreamFactory pageStreamFactory = new PageStreamFactory()
        {
            @Override
            public OutputStream createPageStream(int pageNumber)
            {
                streams.add(new ByteArrayOutputStream());
                // Returns the element just added, so the merger writes into the same stream that
                // the list holds.
                return streams.get(streams.size() - 1);
            }

            // Does nothing, so every created stream stays in the list and can still be counted
            // after generation.
            @Override
            public void closePageStream(int pageNumber, OutputStream pageStream)
            {
            }
        };

        // With a factory first, the mode is again the second argument (0 here); pages 1 to 4 are
        // requested and four created streams are expected below, one per page.
        PreviewOptions previewOptionsStream = new PreviewOptions(pageStreamFactory, 0, 1, 4);
        msAssert.areEqual(previewOptionsStream.getMode(), 0);
        merger.generatePreview(previewOptionsStream);
        msAssert.areEqual(4, streams.size());

        final List<OutputStream> closedStreams = new ArrayList<OutputStream>();
        // This factory counts closes rather than creations: the streams it creates are not kept,
        // and only those passed back to closePageStream are recorded.
        PageStreamFactory pageStreamFactoryClosedStreams = new PageStreamFactory()
        {
            @Override
            public OutputStream createPageStream(int pageNumber)
            {
                return new ByteArrayOutputStream();
            }

            @Override
            public void closePageStream(int pageNumber, OutputStream pageStream)
            {
                closedStreams.add(pageStream);
            }
        };

        // Even-page mode over pages 1 to 4 is expected to yield two pages, 2 and 4, so
        // closePageStream must run exactly twice.
        PreviewOptions previewOptionsCloseForStreams =
                new PreviewOptions(pageStreamFactoryClosedStreams, 2, 1, 4, RangeMode.EvenPages.intValue());
        msAssert.areEqual(previewOptionsCloseForStreams.getMode(), 2);
        merger.generatePreview(previewOptionsCloseForStreams);
        msAssert.areEqual(2, closedStreams.size());
    }

    /**
     * Each row is an extension and a password, grouped by document, slide, spreadsheet, diagram
     * and notebook formats.
     */
    @DataProvider(name = "shouldGeneratePreview4Pages")
    @Public
    public Object[][] shouldGeneratePreview4Pages()
    {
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
                        new Object[] { ".ODP", "I_have_password" },
                        new Object[] { ".OTP", "I_have_password" },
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
                        new Object[] { ".ONE", "I_have_password" }
                };
    }

    @Test(dataProvider = "shouldNotGeneratePreview4UnsupportedFormats")
    @Public
    public final void shouldNotGeneratePreview4UnsupportedFormats(String extension, String password) throws Exception
    {
        // No license is set here; the test only checks that generatePreview rejects the format,
        // and createMerger must succeed outside the delegate for the assertion to be reached.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);

        final PreviewOptions options = new PreviewOptions(1, new int[] { 3, 4 });
        options.getFileNameOptions().setFileNamePrefix(StringExtensions.format("{0}{1}_", "merger_PreviewFilePrefix",
                Guid.newGuid().Clone()));

        // Only a BelvoVioMergerException satisfies this assertion. No exception, or another type,
        // fails the test.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate()
        {
            @Override
            public void invoke() throws Exception
            {
                merger.generatePreview(options);
            }
        });
    }

    @DataProvider(name = "shouldNotGeneratePreview4UnsupportedFormats")
    @Public
    public Object[][] shouldNotGeneratePreview4UnsupportedFormats()
    {
        // Formats for which generatePreview is expected to throw BelvoVioMergerException.
        return new Object[][]
                {
                        //Document formats
                        new Object[] { ".PS", "I_have_password" },
                        new Object[] { ".CSV", "I_have_password" },
                        new Object[] { ".TXT", "I_have_password" },
                        new Object[] { ".TSV", "I_have_password" },
                };
    }

    /**
     * Runs with the license removed to check that preview generation still completes unlicensed.
     */
    @Test(dataProvider = "shouldGeneratePreview4PagesWithoutLicense")
    @Public
    public final void shouldGeneratePreview4PagesWithoutLicense(String extension, String password) throws Exception
    {
        // Removing the license changes global state, and it stays removed until setLicense runs at
        // the end of this test.
        LicenseHelper.removeLicense();

        FileType fileType = FileType.fromExtension(extension);
        int[] pages = new int[] { 1, 2, 3, 4 };

        Merger merger = TestHelper.createMerger(fileType, password);

        PreviewOptions previewOptions = new PreviewOptions(2, pages);

        String fileNamePrefix = StringExtensions.format("{0}{1}_", "merger_PreviewFilePrefix", Guid.newGuid().Clone());
        previewOptions.getFileNameOptions().setFileNamePrefix(fileNamePrefix);

        merger.generatePreview(previewOptions);
        // The search pattern is the prefix, a wildcard and the BMP extension, e.g.
        // merger_PreviewFilePrefix, the GUID and an underscore, then *.bmp, looked up under
        // TestHelper.getOutputPath.
        Directory.getFiles(TestHelper.getOutputPath(),
                StringExtensions.format("{0}*{1}", fileNamePrefix, FileType.BMP.getExtension()),
                0);

        // Restores the license so that later tests relying on it run licensed.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldGeneratePreview4PagesWithoutLicense")
    @Public
    public Object[][] shouldGeneratePreview4PagesWithoutLicense()
    {
        return new Object[][]
                {
                        new Object[] { ".XLSX", "I_have_password" },
                        new Object[] { ".PPSX", "I_have_password" },
                        new Object[] { ".PDF", "I_have_password" },
                        new Object[] { ".DOCX", "I_have_password" },
                        new Object[] { ".VSDX", "I_have_password" },
                        new Object[] { ".ONE", "I_have_password" }
                };
    }
}
