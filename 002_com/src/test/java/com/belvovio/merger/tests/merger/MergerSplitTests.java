/*
 * Runs Merger.split over many document formats with page lists, intervals, ranges and text lines,
 * and checks that each options object reports the default file-name template and the prefix it was
 * given. Each test takes its rows from the DataProvider of the same name, builds a Merger through
 * TestHelper from the file type resolved from the row's extension plus a password or encoding,
 * then splits several times into different targets: automatic naming by prefix, a file-name
 * pattern under the temp path, and SplitStreamFactory instances that hand out in-memory streams.
 * verifySplitFiles counts the files that match a prefix and extension, then passes each one to the
 * DocumentFixture for that type. The license is shared state across tests: most tests call init to
 * set it, and the two without-license tests remove it first and set it again as their last step.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.RangeMode;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.Guid;
import com.belvovio.merger.internal.c.a.ms.System.IO.Directory;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class MergerSplitTests {
    /**
     * Sets the license through LicenseHelper. Most tests call it before they build a Merger.
     * shouldSplit4TextIntervals and shouldNotSplit4UnsupportedFormats do not call it, so they run
     * under whatever license state the tests before them left.
     */
    final void init() throws Exception {
        LicenseHelper.setLicense();
    }

    /**
     * Called once per row of the shouldSplit2Pages provider. It splits pages 3 and 4 with the mode
     * argument 0 six times: once with automatic naming, twice through a file-name pattern and
     * three times through stream factories. Each variant also goes through the constructor
     * overload that omits the mode argument.
     */
    @Test(dataProvider = "shouldSplit2Pages")
    @Public
    public final void shouldSplit2Pages(String extension, String password) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(extension);
        // ODP and OTP rows have their password replaced with the empty string before the Merger is
        // built. Every other row passes "I_have_password" through to TestHelper.createMerger
        // unchanged.
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            password = StringExtensions.Empty;
        }

        Merger merger = TestHelper.createMerger(fileType, password);
        // Requests pages 3 and 4 with the int argument 0. shouldSplit2Intervals calls the same
        // constructor with 1 in this position.
        SplitOptions splitOptions = new SplitOptions(new int[]{3, 4}, 0);
        // Fails as soon as a fresh SplitOptions stops reporting
        // "{FileNamePrefix}{Index}{Extension}" as its template, which happens before any prefix is
        // set.
        msAssert.areEqual("{FileNamePrefix}{Index}{Extension}", splitOptions.getFileNaming().getFileNameTemplate());
        // The prefix is the literal "merger_SplitFilePrefix", then a new GUID, then "_". A fresh
        // GUID per run keeps the names from different runs apart, so a directory search by prefix
        // matches only the files of that run.
        String prefixAutoFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        // Setting the prefix through getFileNaming changes the options object that split reads.
        // The assertion on the next line confirms that the getter returns the same string.
        splitOptions.getFileNaming().setFileNamePrefix(prefixAutoFileName);
        msAssert.areEqual(prefixAutoFileName, splitOptions.getFileNaming().getFileNamePrefix());
        // Writes with automatic naming under the new prefix. This run passes as long as split
        // returns without throwing, because its output is not counted.
        merger.split(splitOptions);

        //save split to TempPath folder by file name pattern
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        // Formatting "{0}{1}.{2}" with the prefix and the literal strings "{0}" and "{1}" keeps
        // those two placeholders in the result. With prefix "P_" the file part is "P_{0}.{1}",
        // combined onto the temp folder. The placeholders take an index and an extension, as
        // shouldSplit4Encodings shows when it formats the same kind of pattern with 0 and the
        // extension.
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        // Same pages and mode as the automatic run, but with output names taken from the pattern
        // instead of the naming template.
        SplitOptions splitOptions2Files = new SplitOptions(fileNamePattern, new int[]{3, 4}, 0);
        // The options derive their prefix from the pattern. The reported prefix must equal the
        // text before "{0}" in the file part, without the temp folder in front.
        msAssert.areEqual(prefixManualFileName, splitOptions2Files.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2Files);
        // Expects exactly 2 files in the temp folder that start with this run's prefix, one for
        // each of the requested pages 3 and 4. The empty anonymous SplitCallback only satisfies
        // the parameter type.
        verifySplitFiles(fileType, TestHelper.getTempPath(), prefixManualFileName, 2, new SplitCallback() {});

        //save split to TempPath folder by file name pattern, without a mode argument
        String prefixManualFileNameDefaultFolder = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        String filenamePatternDefaultSaveMode = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileNameDefaultFolder, "{0}", "{1}"));
        // Same pattern run through the overload without the mode argument. It gets its own GUID
        // prefix, so its files cannot affect the count just checked, and it runs after that count
        // anyway.
        SplitOptions splitOptions2FilesDefaultSaveMode = new SplitOptions(filenamePatternDefaultSaveMode, new int[]{3, 4});
        msAssert.areEqual(prefixManualFileNameDefaultFolder, splitOptions2FilesDefaultSaveMode.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2FilesDefaultSaveMode);

        //save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage = new List<Object>();
        SplitStreamFactory streamFactory = new SplitStreamFactory() {
            // Each call appends a new ByteArrayOutputStream and returns the last list element,
            // which is that same stream. The list therefore keeps a reference to every output the
            // splitter writes.
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage.get(splitStreamMemoryStorage.size() - 1);
            }

            // Does nothing, so the streams stay open and their bytes stay reachable through
            // splitStreamMemoryStorage. Closing a ByteArrayOutputStream has no effect anyway.
            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
            }
        };

        // Stream-based split with the mode argument 0. The factory receives a page number for each
        // stream it creates and closes.
        merger.split(new SplitOptions(streamFactory, new int[]{3, 4}, 0));

        //save each split result separately to in-memory streams from a stream factory, without a mode argument
        final List<Object> splitStreamMemoryStorageDefaultSaveMode = new List<Object>();
        // Same storing factory as above, but with its own list, for the overload without the mode
        // argument.
        SplitStreamFactory streamFactoryDefaultSaveMode = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorageDefaultSaveMode.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorageDefaultSaveMode.get(splitStreamMemoryStorageDefaultSaveMode.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
            }
        };

        // Calls the two-argument stream overload, so the factory and the page list are the only
        // inputs.
        merger.split(new SplitOptions(streamFactoryDefaultSaveMode, new int[]{3, 4}));

        //save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList = new List<OutputStream>();
        // Reuses the streamFactory variable for a factory that creates streams without keeping
        // them. It records instead each stream that the splitter passes back to closeSplitStream.
        streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            // Receives the stream together with the page number it was created for, and stores it
            // in streamToCloseList.
            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        // Same split as the earlier stream run, so both create-and-close paths of the factory
        // contract are exercised for pages 3 and 4.
        merger.split(new SplitOptions(streamFactory, new int[]{3, 4}, 0));

        //save each split result separately to in-memory streams from a stream factory, without a mode argument
        final List<OutputStream> streamToCloseListDefaultSaveMode = new List<OutputStream>();
        // Reassigns streamFactoryDefaultSaveMode with a non-storing factory for the overload
        // without the mode argument.
        streamFactoryDefaultSaveMode = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        // Last split of this test. None of the in-memory streams or close lists is inspected, so
        // the stream runs pass whenever split returns normally.
        merger.split(new SplitOptions(streamFactoryDefaultSaveMode, new int[]{3, 4}));
    }

    /**
     * Each row is an uppercase extension that FileType.fromExtension resolves, plus the same
     * password string. The test method itself clears that password for ODP and OTP.
     */
    @DataProvider(name = "shouldSplit2Pages")
    @Public
    public Object[][] shouldSplit2Pages() {
        return new Object[][] {
                new Object[] { ".PDF", "I_have_password" },
                new Object[] { ".XPS", "I_have_password" },
                new Object[] { ".DOC", "I_have_password" },
                new Object[] { ".DOCM", "I_have_password" },
                new Object[] { ".DOCX", "I_have_password" },
                new Object[] { ".DOT", "I_have_password" },
                new Object[] { ".DOTM", "I_have_password" },
                new Object[] { ".DOTX", "I_have_password" },
                new Object[] { ".RTF", "I_have_password" },
                new Object[] { ".ODT", "I_have_password" },
                new Object[] { ".OTT", "I_have_password" },
                new Object[] { ".HTML", "I_have_password" },
                new Object[] { ".MHT", "I_have_password" },
                new Object[] { ".PPT", "I_have_password" },
                new Object[] { ".PPTX", "I_have_password" },
                new Object[] { ".PPS", "I_have_password" },
                new Object[] { ".PPSX", "I_have_password" },
                new Object[] { ".ODP", "I_have_password" },
                new Object[] { ".OTP", "I_have_password" },
                new Object[] { ".XLS", "I_have_password" },
                new Object[] { ".XLSX", "I_have_password" },
                new Object[] { ".XLSB", "I_have_password" },
                new Object[] { ".ODS", "I_have_password" },
                new Object[] { ".XLSM", "I_have_password" },
                new Object[] { ".XLTM", "I_have_password" },
                new Object[] { ".XLTX", "I_have_password" },
                new Object[] { ".XLT", "I_have_password" },
                new Object[] { ".VSDX", "I_have_password" },
                new Object[] { ".VSDM", "I_have_password" },
                new Object[] { ".VSSX", "I_have_password" },
                new Object[] { ".VSSM", "I_have_password" },
                new Object[] { ".VSTM", "I_have_password" },
                new Object[] { ".VSTX", "I_have_password" },
                new Object[] { ".VDX", "I_have_password" },
                new Object[] { ".VSX", "I_have_password" },
                new Object[] { ".VTX", "I_have_password" },
                new Object[] { ".ONE", "I_have_password" }
        };
    }

    /**
     * Called once per row of shouldSplit2Intervals. It splits with pages {1, 3, 5} and the int
     * argument 1 through automatic naming, a file-name pattern and two stream factories. Unlike
     * shouldSplit2Pages it counts no files.
     */
    @Test(dataProvider = "shouldSplit2Intervals")
    @Public
    public final void shouldSplit2Intervals(String extension, String password) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(extension);
        // Same ODP and OTP password override as in shouldSplit2Pages, because this provider also
        // lists those two types.
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            password = StringExtensions.Empty;
        }

        Merger merger = TestHelper.createMerger(fileType, password);
        // Page numbers 1, 3 and 5 with the argument 1. Every later run in this method repeats both
        // values after its own output target.
        SplitOptions splitOptions = new SplitOptions(new int[] { 1, 3, 5 }, 1);
        msAssert.areEqual("{FileNamePrefix}{Index}{Extension}", splitOptions.getFileNaming().getFileNameTemplate());
        String prefixAutoFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptions.getFileNaming().setFileNamePrefix(prefixAutoFileName);
        msAssert.areEqual(prefixAutoFileName, splitOptions.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions);

        //save split to TempPath folder by file name pattern
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        // Pattern overload with both the pages and the argument 1. This method has no variant
        // without the mode argument.
        SplitOptions splitOptions2Files = new SplitOptions(fileNamePattern, new int[]{1, 3, 5}, 1);
        msAssert.areEqual(prefixManualFileName, splitOptions2Files.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2Files);

        // save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage = new List<Object>();
        // Stores every created stream in splitStreamMemoryStorage and leaves closing as a no-op,
        // so the written bytes stay in the list after split returns.
        final SplitStreamFactory streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage.get(splitStreamMemoryStorage.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {

            }
        };

        merger.split(new SplitOptions(streamFactory, new int[]{1, 3, 5}, 1));

        // save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList = new List<OutputStream>();
        // A separate factory that creates untracked streams and collects the ones passed to
        // closeSplitStream into streamToCloseList.
        SplitStreamFactory streamFactory2 = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        merger.split(new SplitOptions(streamFactory2, new int[]{1, 3, 5}, 1));
    }

    /**
     * Same rows as shouldSplit2Pages minus RTF, ODS and VSDX, so those three formats are not split
     * by interval here.
     */
    @DataProvider(name = "shouldSplit2Intervals")
    @Public
    public Object[][] shouldSplit2Intervals() {
        return new Object[][] {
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
                new Object[] { ".PPT", "I_have_password" },
                new Object[] { ".PPTX", "I_have_password" },
                new Object[] { ".PPS", "I_have_password" },
                new Object[] { ".PPSX", "I_have_password" },
                new Object[] { ".ODP", "I_have_password" },
                new Object[] { ".OTP", "I_have_password" },
                new Object[] { ".XLS", "I_have_password" },
                new Object[] { ".XLSX", "I_have_password" },
                new Object[] { ".XLSB", "I_have_password" },
                new Object[] { ".XLSM", "I_have_password" },
                new Object[] { ".XLTM", "I_have_password" },
                new Object[] { ".XLTX", "I_have_password" },
                new Object[] { ".XLT", "I_have_password" },
                new Object[] { ".VSDM", "I_have_password" },
                new Object[] { ".VSSX", "I_have_password" },
                new Object[] { ".VSSM", "I_have_password" },
                new Object[] { ".VSTM", "I_have_password" },
                new Object[] { ".VSTX", "I_have_password" },
                new Object[] { ".VDX", "I_have_password" },
                new Object[] { ".VSX", "I_have_password" },
                new Object[] { ".VTX", "I_have_password" },
                new Object[] { ".ONE", "I_have_password" }
        };
    }

    /**
     * Called once per row of shouldSplit2Ranges. It runs the range constructor, which takes four
     * ints instead of a page array, through automatic naming, a file-name pattern and two stream
     * factories.
     */
    @Test(dataProvider = "shouldSplit2Ranges")
    @Public
    public final void shouldSplit2Ranges(String extension, String password) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(extension);
        if (fileType == FileType.ODP || fileType == FileType.OTP) {
            password = StringExtensions.Empty;
        }

        Merger merger = TestHelper.createMerger(fileType, password);
        // Passes 0, then 1 and 4, then RangeMode.EvenPages converted with intValue. The
        // constructor takes a plain int, so the enum is never handed over directly.
        SplitOptions splitOptions = new SplitOptions(0, 1, 4, RangeMode.EvenPages.intValue());
        msAssert.areEqual("{FileNamePrefix}{Index}{Extension}", splitOptions.getFileNaming().getFileNameTemplate());
        String prefixAutoFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptions.getFileNaming().setFileNamePrefix(prefixAutoFileName);
        msAssert.areEqual(prefixAutoFileName, splitOptions.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions);

        // save split to TempPath folder by file name pattern
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        // The pattern overload puts the file-name pattern first and then the same four int values,
        // so this run requests the same split as the automatic one.
        SplitOptions splitOptions2Files = new SplitOptions(fileNamePattern, 0, 1, 4, RangeMode.EvenPages.intValue());
        msAssert.areEqual(prefixManualFileName, splitOptions2Files.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2Files);

        // save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage = new List<Object>();
        // Storing factory whose streams stay open and referenced by splitStreamMemoryStorage after
        // split returns.
        final SplitStreamFactory streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage.get(splitStreamMemoryStorage.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
            }
        };

        // Stream overload with the same four int values after the factory.
        merger.split(new SplitOptions(streamFactory, 0, 1, 4, RangeMode.EvenPages.intValue()));

        // save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList = new List<OutputStream>();
        // Factory that does not keep created streams and instead records each stream passed to
        // closeSplitStream.
        SplitStreamFactory streamFactory2 = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        merger.split(new SplitOptions(streamFactory2, 0, 1, 4, RangeMode.EvenPages.intValue()));
    }

    /**
     * Same formats as shouldSplit2Pages plus EPUB, which appears in no other provider here.
     */
    @DataProvider(name = "shouldSplit2Ranges")
    @Public
    public Object[][] shouldSplit2Ranges() {
        return new Object[][] {
                new Object[] { ".PDF", "I_have_password" },
                new Object[] { ".XPS", "I_have_password" },
                new Object[] { ".EPUB", "I_have_password" },
                new Object[] { ".DOC", "I_have_password" },
                new Object[] { ".DOCM", "I_have_password" },
                new Object[] { ".DOCX", "I_have_password" },
                new Object[] { ".DOT", "I_have_password" },
                new Object[] { ".DOTM", "I_have_password" },
                new Object[] { ".DOTX", "I_have_password" },
                new Object[] { ".RTF", "I_have_password" },
                new Object[] { ".ODT", "I_have_password" },
                new Object[] { ".OTT", "I_have_password" },
                new Object[] { ".HTML", "I_have_password" },
                new Object[] { ".MHT", "I_have_password" },
                new Object[] { ".PPT", "I_have_password" },
                new Object[] { ".PPTX", "I_have_password" },
                new Object[] { ".PPS", "I_have_password" },
                new Object[] { ".PPSX", "I_have_password" },
                new Object[] { ".ODP", "I_have_password" },
                new Object[] { ".OTP", "I_have_password" },
                new Object[] { ".XLS", "I_have_password" },
                new Object[] { ".XLSX", "I_have_password" },
                new Object[] { ".XLSB", "I_have_password" },
                new Object[] { ".ODS", "I_have_password" },
                new Object[] { ".XLSM", "I_have_password" },
                new Object[] { ".XLTM", "I_have_password" },
                new Object[] { ".XLTX", "I_have_password" },
                new Object[] { ".XLT", "I_have_password" },
                new Object[] { ".VSDX", "I_have_password" },
                new Object[] { ".VSDM", "I_have_password" },
                new Object[] { ".VSSX", "I_have_password" },
                new Object[] { ".VSSM", "I_have_password" },
                new Object[] { ".VSTM", "I_have_password" },
                new Object[] { ".VSTX", "I_have_password" },
                new Object[] { ".VDX", "I_have_password" },
                new Object[] { ".VSX", "I_have_password" },
                new Object[] { ".VTX", "I_have_password" },
                new Object[] { ".ONE", "I_have_password" }
        };
    }

    @Test(dataProvider = "shouldSplit4TextLines")
    @Public
    public final void shouldSplit4TextLines(String extension) throws Exception {
        init();
        // Text rows carry no password, so the Merger is built with the empty string.
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), StringExtensions.Empty);
        // TextSplitOptions takes the int argument before the array, the reverse of the
        // SplitOptions(int[], int) order used by the page tests. Swapping them compiles to a
        // different overload or fails to compile.
        TextSplitOptions splitOptions = new TextSplitOptions(0, new int[]{2, 3, 4, 5});
        msAssert.areEqual("{FileNamePrefix}{Index}{Extension}", splitOptions.getFileNaming().getFileNameTemplate());
        String prefixAutoFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptions.getFileNaming().setFileNamePrefix(prefixAutoFileName);
        msAssert.areEqual(prefixAutoFileName, splitOptions.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions);

        //save split by file name prefix
        TextSplitOptions splitOptions2Files = new TextSplitOptions(new int[]{2, 3, 4, 5});
        splitOptions2Files.getFileNaming().setOutputFileNamePrefix(StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone()));
        merger.split(splitOptions2Files);

        // save split to TempPath folder by file name pattern
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        // Pattern overload with 0 between the pattern and the line numbers.
        TextSplitOptions splitOptions2FilesWithAccumulationMode = new TextSplitOptions(fileNamePattern, 0, new int[]{2, 3, 4, 5});
        msAssert.areEqual(prefixManualFileName, splitOptions2FilesWithAccumulationMode.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2FilesWithAccumulationMode);

        String prefixManualFileNameWithoutAccumulationMode = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        // Overwrites the fileNamePattern variable. Java strings are immutable, so this cannot
        // change a pattern string that the earlier options object already holds.
        fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileNameWithoutAccumulationMode, "{0}", "{1}"));
        // Same pattern-based text split without the int argument, under its own GUID prefix.
        TextSplitOptions splitOptions2FilesWithoutAccumulationMode = new TextSplitOptions(fileNamePattern, new int[]{2, 3, 4, 5});
        msAssert.areEqual(prefixManualFileNameWithoutAccumulationMode, splitOptions2FilesWithoutAccumulationMode.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2FilesWithoutAccumulationMode);

        // save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage = new List<Object>();
        // Storing factory for the text split with the argument 0. Every created stream is appended
        // to and returned from splitStreamMemoryStorage.
        SplitStreamFactory streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage.get(splitStreamMemoryStorage.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {

            }
        };

        merger.split(new TextSplitOptions(streamFactory, 0, new int[]{2, 3, 4, 5}));

        // save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage2 = new List<Object>();
        // Second storing factory with its own list, used for the overload without the int
        // argument.
        SplitStreamFactory streamFactory2 = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage2.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage2.get(splitStreamMemoryStorage2.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {

            }
        };

        merger.split(new TextSplitOptions(streamFactory2, new int[]{2, 3, 4, 5}));

        // save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList = new List<OutputStream>();
        // Reassigns streamFactory to a factory that keeps only the streams handed back through
        // closeSplitStream.
        streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        merger.split(new TextSplitOptions(streamFactory, 0, new int[]{2, 3, 4, 5}));

        // save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList2 = new List<OutputStream>();
        // Reassigns streamFactory2 likewise, recording closed streams into streamToCloseList2 for
        // the overload without the int argument.
        streamFactory2 = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList2.add(streamToClose);
            }
        };

        merger.split(new TextSplitOptions(streamFactory2, new int[]{2, 3, 4, 5}));
    }

    @DataProvider(name = "shouldSplit4TextLines")
    @Public
    public Object[][] shouldSplit4TextLines() {
        return new Object[][] {
                new Object[] { ".CSV" },
                new Object[] { ".TXT" },
                new Object[] { ".TSV" }
        };
    }

    /**
     * Text split with the argument 1 and lines {1, 3, 5} through automatic naming, a pattern and
     * two stream factories. It does not call init first.
     */
    @Test(dataProvider = "shouldSplit4TextIntervals")
    @Public
    public final void shouldSplit4TextIntervals(String extension) throws Exception {
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), StringExtensions.Empty);
        // The int argument 1 comes first, the same position that shouldSplit4TextLines fills with
        // 0.
        TextSplitOptions splitOptions = new TextSplitOptions(1, new int[] { 1, 3, 5 });
        msAssert.areEqual("{FileNamePrefix}{Index}{Extension}", splitOptions.getFileNaming().getFileNameTemplate());
        String prefixAutoFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptions.getFileNaming().setFileNamePrefix(prefixAutoFileName);
        msAssert.areEqual(prefixAutoFileName, splitOptions.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions);

        // save split to TempPath folder by file name pattern
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        // Pattern run with the same argument and lines, under a new GUID prefix. Its output files
        // are not counted.
        TextSplitOptions splitOptions2Files = new TextSplitOptions(fileNamePattern, 1, new int[]{1, 3, 5});
        msAssert.areEqual(prefixManualFileName, splitOptions2Files.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2Files);

        // save each split result separately to in-memory streams from a stream factory
        final List<Object> splitStreamMemoryStorage = new List<Object>();
        // Storing factory. The created streams remain in splitStreamMemoryStorage and are never
        // closed by the factory.
        SplitStreamFactory streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                splitStreamMemoryStorage.add(new ByteArrayOutputStream());
                return (OutputStream) splitStreamMemoryStorage.get(splitStreamMemoryStorage.size() - 1);
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {

            }
        };

        merger.split(new TextSplitOptions(streamFactory, 1, new int[]{1, 3, 5}));

        // save each split result separately to in-memory streams from a stream factory
        final List<OutputStream> streamToCloseList = new List<OutputStream>();
        // Factory that records only the streams the splitter hands back on close.
        streamFactory = new SplitStreamFactory() {
            public OutputStream createSplitStream(int pageNumber) {
                return new ByteArrayOutputStream();
            }

            public void closeSplitStream(int pageNumber, OutputStream streamToClose) {
                streamToCloseList.add(streamToClose);
            }
        };

        merger.split(new TextSplitOptions(streamFactory, 1, new int[]{1, 3, 5}));
    }

    @DataProvider(name = "shouldSplit4TextIntervals")
    @Public
    public Object[][] shouldSplit4TextIntervals() {
        return new Object[][] {
                new Object[] { ".CSV" },
                new Object[] { ".TXT" },
                new Object[] { ".TSV" }
        };
    }

    @Test(dataProvider = "shouldSplit4Encodings")
    @Public
    public final void shouldSplit4Encodings(String extension, String encodingName) throws Exception {
        init();
        FileType fileType = FileType.fromExtension(extension);
        // Resolves the row's name, such as "UTF8", to an Encoding through
        // EncodingHelper.getEncoding. That same object is compared by reference on the UTF-7 and
        // UTF-32 check below.
        Encoding encodingType = com.belvovio.merger.domain.encoding.EncodingHelper.getEncoding(encodingName);
        Merger merger = TestHelper.createMergerWithEncoding(fileType, encodingType);
        // Here the encoding name is part of the prefix, with underscores between the parts. For
        // example "merger_SplitFilePrefix", "UTF8" and a GUID give
        // "merger_SplitFilePrefix_UTF8_<guid>_".
        String prefixManualFileName = StringExtensions.format("{0}_{1}_{2}_", "merger_SplitFilePrefix", encodingName, Guid.newGuid().Clone());
        String fileNamePattern = Path.combine(TestHelper.getTempPath(), StringExtensions.format("{0}{1}.{2}", prefixManualFileName, "{0}", "{1}"));
        TextSplitOptions splitOptions2Files = new TextSplitOptions(fileNamePattern, new int[]{2, 3, 4, 5});
        msAssert.areEqual(prefixManualFileName, splitOptions2Files.getFileNaming().getFileNamePrefix());
        merger.split(splitOptions2Files);
        // Expects four files with this run's prefix in the temp folder, one for each of the four
        // requested lines.
        verifySplitFiles(fileType, TestHelper.getTempPath(), prefixManualFileName, 4, new SplitCallback() {});
        // Fills the pattern's placeholders with index 0 and the extension without its dot. ".CSV"
        // becomes "CSV", so the path ends in the prefix followed by "0.CSV".
        String outPath = StringExtensions.format(fileNamePattern, 0, StringExtensions.substring(extension, 1));
        // Reference comparison against the shared UTF-7 and UTF-32 instances. For any other
        // resolved encoding the test ends after the file count.
        if (encodingType == Encoding.getUTF7() || encodingType == Encoding.getUTF32())
        {
            // Passes only when the encoding that EncodingHelper.detectEncoding reads from the
            // first output file differs from the encoding the Merger was created with.
            msAssert.areNotEqual(encodingType, com.belvovio.merger.domain.encoding.EncodingHelper.detectEncoding(outPath));
        }
    }

    @DataProvider(name = "shouldSplit4Encodings")
    @Public
    public Object[][] shouldSplit4Encodings() {
        return new Object[][] {
                // ASCII
                new Object[] { ".CSV", "ASCII" },
                new Object[] { ".TXT", "ASCII" },
                new Object[] { ".TSV", "ASCII" },

                // UTF8
                new Object[] { ".CSV", "UTF8" },
                new Object[] { ".TXT", "UTF8" },
                new Object[] { ".TSV", "UTF8" },

                // Unicode
                new Object[] { ".CSV", "Unicode" },
                new Object[] { ".TXT", "Unicode" },
                new Object[] { ".TSV", "Unicode" }
        };
    }

    /**
     * Expects split to throw BelvoVioMergerException when page-based SplitOptions are used on each
     * listed format. It does not call init, so it runs under the current license state.
     */
    @Test(dataProvider = "shouldNotSplit4UnsupportedFormats")
    @Public
    public final void shouldNotSplit4UnsupportedFormats(String extension, String password) throws Exception {
        // merger is not declared final but is captured by the anonymous TestDelegate below. It
        // must stay effectively final, or the class no longer compiles.
        Merger merger = TestHelper.createMerger(FileType.fromExtension(extension), password);
        // Final because the anonymous delegate reads it. Pages 3 and 4 with the argument 0 match
        // the first split of shouldSplit2Pages.
        final SplitOptions splitOptions = new SplitOptions(new int[]{3, 4}, 0);
        splitOptions.getFileNaming().setOutputFileNamePrefix(StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone()));
        // The split must throw BelvoVioMergerException; any other outcome fails the test.
        msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            // Running split inside the delegate lets throws_ observe the exception rather than
            // having it escape the test method directly.
            public void invoke() throws Exception {
                merger.split(splitOptions);
            }
        });}

    /**
     * Pairs PostScript and the three text formats with page-based SplitOptions. The text formats
     * are split successfully elsewhere, but only through TextSplitOptions.
     */
    @DataProvider(name = "shouldNotSplit4UnsupportedFormats")
    @Public
    public Object[][] shouldNotSplit4UnsupportedFormats() {
        return new Object[][] {
                new Object[] { ".PS", "I_have_password" },
                new Object[] { ".CSV", "I_have_password" },
                new Object[] { ".TXT", "I_have_password" },
                new Object[] { ".TSV", "I_have_password" }
        };
    }

    @Test(dataProvider = "shouldSplit4TextWithoutLicense")
    @Public
    public final void shouldSplit4TextWithoutLicense(String extension, String password) throws Exception {
        LicenseHelper.removeLicense();
        FileType fileType = FileType.fromExtension(extension);
        // One array is shared by both TextSplitOptions below. Both runs therefore request the same
        // lines and differ only in the leading int.
        int[] pages = { 1, 2, 3, 4 };
        Merger merger = TestHelper.createMerger(fileType, password);
        TextSplitOptions splitOptions = new TextSplitOptions(0, pages);
        // Passes Guid.newGuid() directly, without Clone, into the format. The prefix still has the
        // literal, the GUID and a trailing underscore.
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid());
        splitOptions.getFileNaming().setOutputFileNamePrefix(prefixManualFileName);
        merger.split(splitOptions);
        // Lists output-path files matching prefix, "*" and the lower-cased extension. For ".CSV"
        // the pattern is the prefix followed by "*.csv".
        Directory.getFiles(TestHelper.getOutputPath(), StringExtensions.format("{0}*{1}", prefixManualFileName, StringExtensions.toLower(extension)), 0);
        TextSplitOptions splitOptionsByInterval = new TextSplitOptions(1, pages);
        String prefixManualFileNameByInterval = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptionsByInterval.getFileNaming().setOutputFileNamePrefix(prefixManualFileNameByInterval);
        merger.split(splitOptionsByInterval);
        Directory.getFiles(TestHelper.getOutputPath(), StringExtensions.format("{0}*{1}", prefixManualFileNameByInterval, StringExtensions.toLower(extension)), 0);
        // Restores the license for the tests that follow. It is reached only if every split and
        // lookup above returns without throwing.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldSplit4TextWithoutLicense")
    @Public
    public Object[][] shouldSplit4TextWithoutLicense() {
        return new Object[][] {
                new Object[] { ".CSV", "I_have_password" },
                new Object[] { ".TXT", "I_have_password" },
                new Object[] { ".TSV", "I_have_password" },
        };
    }

    /**
     * Page-based counterpart of the text test without a license, over one format from each family.
     * It uses SplitOptions(int[], int) with 0 and then 1 on pages 1 to 4.
     */
    @Test(dataProvider = "shouldSplit4PagesWithoutLicense")
    @Public
    public final void shouldSplit4PagesWithoutLicense(String extension, String password) throws Exception {
        LicenseHelper.removeLicense();
        FileType fileType = FileType.fromExtension(extension);
        int[] pages = { 1, 2, 3, 4 };
        Merger merger = TestHelper.createMerger(fileType, password);
        // Array first, then the int, the order SplitOptions expects. TextSplitOptions in the
        // previous test takes the int first.
        SplitOptions splitOptions = new SplitOptions(pages, 0);
        String prefixManualFileName = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptions.getFileNaming().setOutputFileNamePrefix(prefixManualFileName);
        merger.split(splitOptions);
        // The search pattern joins the prefix, "*" and the lower-cased extension. For ".XLSX" this
        // gives the prefix followed by "*.xlsx" inside TestHelper.getOutputPath().
        Directory.getFiles(TestHelper.getOutputPath(), StringExtensions.format("{0}*{1}", prefixManualFileName, StringExtensions.toLower(extension)),
                0);
        // Same pages with the argument 1, under a separate GUID prefix, so the two lookups cannot
        // match each other's files.
        SplitOptions splitOptionsByInterval = new SplitOptions(pages, 1);
        String prefixManualFileNameByInterval = StringExtensions.format("{0}{1}_", "merger_SplitFilePrefix", Guid.newGuid().Clone());
        splitOptionsByInterval.getFileNaming().setOutputFileNamePrefix(prefixManualFileNameByInterval);
        merger.split(splitOptionsByInterval);
        Directory.getFiles(TestHelper.getOutputPath(),
                StringExtensions.format("{0}*{1}", prefixManualFileNameByInterval, StringExtensions.toLower(extension)), 0);
        // Sets the license again. Like the text variant, it runs only when nothing before it
        // throws.
        LicenseHelper.setLicense();
    }

    @DataProvider(name = "shouldSplit4PagesWithoutLicense")
    @Public
    public Object[][] shouldSplit4PagesWithoutLicense() {
        // One extension each from spreadsheets, presentations, PDF, word processing, diagrams and
        // notebooks.
        return new Object[][] {
                new Object[] { ".XLSX", "I_have_password" },
                new Object[] { ".PPSX", "I_have_password" },
                new Object[] { ".PDF", "I_have_password" },
                new Object[] { ".DOCX", "I_have_password" },
                new Object[] { ".VSDX", "I_have_password" },
                new Object[] { ".ONE", "I_have_password" }
        };
    }

    /**
     * Verifies split generated files
     */
    private void verifySplitFiles(FileType fileType, String outputPath, String fileNamePrefix, int expectedFilesCount, SplitCallback setUpSplitOptions) throws Exception
    {
        // Looks up the fixture for the file type first, so one fixture object checks every matched
        // file.
        DocumentFixture documentFixture        = DocumentFixture.getFixture(fileType);

        // Matches files whose names start with fileNamePrefix, then any text, then the type's
        // extension. Because each prefix carries its own GUID, outputs of other runs in the same
        // folder are not counted.
        String[] files = Directory.getFiles(outputPath, StringExtensions.format("{0}*{1}", fileNamePrefix, fileType.getExtension()), 0);
        // A count mismatch fails with a message that names the searched folder, for example when a
        // split writes one file instead of two.
        msAssert.areEqual(expectedFilesCount, files.length, StringExtensions.format("Not expected count of output files in the directory: {0}.", outputPath));

        List<Object> fixtures = new List<Object>();
        // Passes each matched path to documentFixture.verifyFile in the order that
        // Directory.getFiles returned them, and adds each result to fixtures.
        for (int index = 0; index < files.length; index++)
            fixtures.add(documentFixture.verifyFile(files[index]));
    }

    /**
     * Has no members of its own. Callers pass an empty anonymous subclass, created inline with
     * "new SplitCallback() {}", to fill the last parameter of verifySplitFiles.
     */
    private static abstract class SplitCallback extends MulticastDelegate {
    }
}
