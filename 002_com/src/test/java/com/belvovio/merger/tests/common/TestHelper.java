/*
 * Builds the paths, expected page text and Merger instances that the merger tests rely on. All
 * paths hang off getBasePath, which each path helper calls anew. Mergers are created from a
 * DocumentGenerator fixture: the fixture produces the source stream with the given password and
 * encoding, and LoadOptions either names the file type or leaves it out. The format helpers map a
 * legacy format code, through FormatFamilies, to an index of 3 or 4 or to an unlicensed page
 * count. joinedImageSize works out the expected size of a joined image by reading each source
 * image.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.Int32Extensions;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.utils.common.Public;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Paths;

public class TestHelper {
    /**
     * Every other path here is built from this one: target/test-work under the working directory
     * (the module folder under Maven), created on demand.
     */
    public static String getBasePath() {
        File base = Paths.get("target", "test-work").toAbsolutePath().toFile();
        // mkdirs returns false when the folder already exists; the result is ignored, so repeated
        // calls are harmless.
        base.mkdirs();
        return base.getPath();
    }

    public static String getOutputPath() {
        return mkdirs(Path.combine(getBasePath(), "Output"));
    }

    public static String getTempPath() {
        return mkdirs(Path.combine(getBasePath(), "Temp"));
    }

    private static String mkdirs(String path) {
        // Parents are created too, and an existing folder is not an error.
        new File(path).mkdirs();
        return path;
    }

    public static String getTestFilesPath() {
        // Unlike Output and Temp, this folder is not created here.
        return Path.combine(getBasePath(), "resources", "TestFiles");
    }

    @Public
    public static String getResourceFilePath(String fileName) {
        return Path.combine(getTestFilesPath(), fileName);
    }

    @Public
    public static String getTextForPages(String docTitle, int[] pages) {
        // Concatenates one marker per page in the given order with no separator; an empty array
        // gives an empty string. For title document.5 and pages {1, 2} the result is
        // _DocTitle=document.5_PageN=1_DocTitle=document.5_PageN=2.
        String allText="";
        for (int pageNumber : pages) {
            allText += formatPageMarker(docTitle, pageNumber);
        }
        return allText;
    }

    public static String formatPageMarker(String docTitle, int pageNumber) {
        return StringExtensions.concat(new String[]{"_DocTitle=", docTitle, "_PageN=", Int32Extensions.toString(pageNumber)});
    }

    @Public
    public static String docTitle(long fileNumber) {
        // For file number 12 this gives document.12.
        return StringExtensions.format("document.{0}", fileNumber);
    }

    @Public
    public static String docTitle(FileType fileType) throws Exception {
        // The registry id of the type serves as the file number.
        return docTitle(FileTypeRegistry.getFileTypeId(fileType));
    }

    public static boolean isSpecialLibraryFormat(long format) {
        // Only category 2 counts as special. Categories 0 to 5 are the known ones; any other
        // value, such as 6, throws NotImplementedException naming the format code.
        switch ((int)FormatFamilies.libraryCategory(format)) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 0:
                return false;
            default:
                throw new NotImplementedException(StringExtensions.format("Cannot detect library type for '{0}' format", format));
        }
    }

    public static int getFormatIndex(FileType fileType) throws Exception {
        return getFormatIndexById(FileTypeRegistry.getFileTypeId(fileType));
    }

    public static int getFormatIndexById(long format) {
        // Category 2 gives 3 + 1 = 4, the other known categories give 3, and an unknown category
        // throws before any index is computed.
        return 3 + (isSpecialLibraryFormat(format) ? 1 : 0);
    }

    /**
     * Checks that the type has a known library category (NotImplementedException otherwise) and
     * gives its format index.
     */
    public static int checkFileType(FileType fileType) throws Exception {
        return getFormatIndex(fileType);
    }

    public static int getDefaultFormatIndex() {
        // The same value getFormatIndexById returns for a format outside category 2.
        return 3;
    }

    public static Merger createMerger(FileType fileType, String password) throws Exception {
        // Uses the default encoding and names the file type in the load options.
        return createMergerWithFlag(fileType, password, false);
    }

    public static Merger createMergerWithEncoding(FileType fileType, Encoding encoding) throws Exception {
        // Generates the source with an empty password and the file type named in the load options.
        return createMergerWithOptions(fileType, StringExtensions.Empty, encoding, false);
    }

    public static Merger createMergerWithFlag(FileType fileType, String password, boolean loadFromDifferentSource) throws Exception {
        return createMergerWithOptions(fileType, password, Encoding.getDefault(), loadFromDifferentSource);
    }

    public static Merger createMergerWithOptions(FileType fileType, String password, Encoding encoding, boolean loadFromDifferentSource) throws Exception {
        // The fixture is chosen by file type; the tests also use it to read the saved result back.
        DocumentGenerator documentsGenerator = DocumentFixture.getFixture(fileType);
        return createMergerFromSourceWithEncoding(documentsGenerator, fileType, password, encoding, loadFromDifferentSource);
    }

    public static Merger createMergerFromSource(DocumentGenerator documentsGenerator, FileType fileType, String password, boolean loadFromDifferentSource) throws Exception {
        return createMergerFromSourceWithEncoding(documentsGenerator, fileType, password, Encoding.getDefault(), loadFromDifferentSource);
    }

    public static Merger createMergerFromSourceWithEncoding(DocumentGenerator documentsGenerator, FileType fileType, String password, Encoding encoding, boolean loadFromDifferentSource) throws Exception {
        // The password and encoding are applied when the fixture generates the stream, and the
        // same values are repeated in LoadOptions.
        InputStream stream = documentsGenerator.generate(fileType, password, encoding);

        LoadOptions options;
        // When loadFromDifferentSource is true, LoadOptions is built without the file type.
        if (loadFromDifferentSource) {
            options = new LoadOptions(password, Encoding.toJava(encoding));
        } else {
            options = new LoadOptions(fileType, password, Encoding.toJava(encoding));
        }
        return new Merger(stream, options);
    }

    /** Whether the legacy format code is a spreadsheet: those get one page more in evaluation. */
    public static boolean isSpreadsheet(long format) {
        return FormatFamilies.family(format) == 3;
    }

    /** The number of pages an unlicensed result of the legacy format code holds. */
    public static int unlicensedPageCount(long format) {
        // For a spreadsheet code this is 3 + 1 = 4; for any other code it is 3.
        return 3 + (isSpreadsheet(format) ? 1 : 0);
    }

    /** The items as a java.util.List, in their order. */
    public static java.util.List<ImageJoinItem> toJavaList(List<ImageJoinItem> items) {
        return new java.util.ArrayList<ImageJoinItem>(items);
    }

    /**
     * The size the joined image of the items should have: by rows first (order 0), the rows
     * stack and each row is as wide as its images together; by columns first, the columns stand
     * side by side and each is as high as its images together.
     */
    public static ImageSize joinedImageSize(List<ImageJoinItem> items, ImageJoinOptions options) throws Exception {
        // Keyed by row number (order 0) or column number (any other order). Each entry holds the
        // summed extent along the group and the largest extent across it. TreeMap only orders the
        // groups; the totals do not depend on that order.
        java.util.Map<Integer, int[]> groups = new java.util.TreeMap<Integer, int[]>();
        boolean byRows = options.getOrder() == 0;
        for (ImageJoinItem item : items) {
            java.awt.image.BufferedImage image = ImageSize.read(item);
            // computeIfAbsent starts a group at {0, 0} the first time its number is seen.
            int[] g = groups.computeIfAbsent(byRows ? item.getRowNumber() : item.getColumnNumber(), k -> new int[2]);
            g[0] += byRows ? image.getWidth() : image.getHeight();
            g[1] = Math.max(g[1], byRows ? image.getHeight() : image.getWidth());
        }
        // Example by rows: row 0 has images 100x50 and 80x60, giving {180, 60}; row 1 has one
        // 120x40 image, giving {120, 40}. The widest row is 180 and the heights add to 60 + 40 =
        // 100, so the result is ImageSize(180, 100). No items gives ImageSize(0, 0).
        int along = 0;
        int across = 0;
        for (int[] g : groups.values()) {
            along = Math.max(along, g[0]);
            across += g[1];
        }
        return byRows ? new ImageSize(along, across) : new ImageSize(across, along);
    }
}
