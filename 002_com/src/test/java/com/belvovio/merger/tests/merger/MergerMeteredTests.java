/*
 * Runs single Merger operations (adding, updating and removing a password, changing orientation,
 * generating page previews, and moving, swapping and extracting pages) on documents from
 * TestHelper.createMerger, then measures the output size. Each test builds a merger, applies one
 * operation and then saves to an in-memory stream, except the preview test, which collects a
 * stream per generated page. The byte count, or the sum over all page streams for previews, is
 * passed to recordCredit from MeteredTestBase. Data providers list the formats per operation and,
 * for password operations, the password to use.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.MoveOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.domain.options.UpdatePasswordOptions;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.MeteredTestBase;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MergerMeteredTests extends MeteredTestBase {

    @Test(dataProvider = "testMeteredIncreaseCredit4AddPassword")
    @Public
    public final void testMeteredIncreaseCredit4AddPassword(String fileExtension, String filePassword) throws Exception {
        // The source opens with an empty password because this test adds protection rather than
        // reading a protected file.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);
        final AddPasswordOptions addPasswordOptions = new AddPasswordOptions(filePassword);

        // The operation only changes the merger's document; nothing is written until save is
        // called below.
        merger.addPassword(addPasswordOptions);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        // The size of the saved document, in bytes, is what gets recorded for this operation.
        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4AddPassword")
    @Public
    public Object[][] testMeteredIncreaseCredit4AddPassword() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".XLSX", "I_have_password"}
        };
    }


    @Test(dataProvider = "testMeteredIncreaseCredit4UpdatePassword")
    @Public
    public final void testMeteredIncreaseCredit4UpdatePassword(String fileExtension, String filePassword) throws Exception {
        // Opens the source with filePassword, since updating assumes an already protected
        // document.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), filePassword);
        // The new password is the old one written twice, so "ab" would become "abab" and always
        // differs from the current one unless it is empty.
        final UpdatePasswordOptions updatePasswordOptions = new UpdatePasswordOptions(
                StringExtensions.concat(new String[]{filePassword, filePassword}));

        merger.updatePassword(updatePasswordOptions);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4UpdatePassword")
    @Public
    public Object[][] testMeteredIncreaseCredit4UpdatePassword() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".XLSX", "I_have_password"}
        };
    }


    @Test(dataProvider = "testMeteredIncreaseCredit4RemovePassword")
    @Public
    public final void testMeteredIncreaseCredit4RemovePassword(String fileExtension, String filePassword) throws Exception {
        // The document is opened with its password so that removePassword can write an unprotected
        // copy.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), filePassword);

        merger.removePassword();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4RemovePassword")
    @Public
    public Object[][] testMeteredIncreaseCredit4RemovePassword() {
        return new Object[][]{
                {".PDF", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".XLSX", "I_have_password"}
        };
    }

    @Test(dataProvider = "testMeteredIncreaseCredit4ChangeOrientation")
    @Public
    public final void testMeteredIncreaseCredit4ChangeOrientation(String fileExtension) throws Exception {
        // This provider lists DOCX, PPTX and XLSX but not PDF, unlike the password tests.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);
        final int[] pages = {1, 3, 5};
        final int orientationMode = 1;
        // orientationMode is passed to OrientationOptions as a plain int together with the page
        // list {1, 3, 5}.
        final OrientationOptions options = new OrientationOptions(orientationMode, pages);

        merger.changeOrientation(options);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);
        // As in the other tests, the saved size is read back from the buffer after save has
        // finished writing.
        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4ChangeOrientation")
    @Public
    public Object[][] testMeteredIncreaseCredit4ChangeOrientation() {
        return new Object[][]{
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @Test(dataProvider = "testMeteredIncreaseCredit4GetPagePreview")
    @Public
    public final void testMeteredIncreaseCredit4GetPagePreview(String fileExtension) throws Exception {
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);
        // Keeps every stream the factory hands out so their sizes can be read after
        // generatePreview returns; this List is the library's own collection type, not
        // java.util.List.
        final List<OutputStream> fileStreams = new List<OutputStream>();

        // generatePreview asks the factory for a stream per page through createPageStream and
        // hands it back through closePageStream.
        merger.generatePreview(new PreviewOptions(new PageStreamFactory() {
            @Override
            public OutputStream createPageStream(int pageNumber) {
                // Each call makes a fresh in-memory buffer and returns the one just added, which
                // is the last element in the list.
                fileStreams.add(new ByteArrayOutputStream());
                return fileStreams.get(fileStreams.size() - 1);
            }

            // Left empty, so each page's buffer stays in fileStreams untouched after the preview
            // writes to it.
            @Override
            public void closePageStream(int pageNumber, OutputStream stream) {

            }
        }, 0, 1, 4));

        // Sums bytes over all page streams into a long; for example, buffers of 1200 and 800 bytes
        // record 2000.
        long totalLength = 0;
        for (OutputStream fileStream : fileStreams) {
            // The cast holds because createPageStream only ever adds ByteArrayOutputStream
            // instances to fileStreams.
            totalLength += ((ByteArrayOutputStream) fileStream).toByteArray().length;
        }
        recordCredit(totalLength);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4GetPagePreview")
    @Public
    public Object[][] testMeteredIncreaseCredit4GetPagePreview() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @DataProvider(name = "testMeteredIncreaseCredit4Join")
    @Public
    public Object[][] testMeteredIncreaseCredit4Join() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @Test(dataProvider = "testMeteredIncreaseCredit4MovePage")
    @Public
    public final void testMeteredIncreaseCredit4MovePage(String fileExtension) throws Exception {
        // Starts from an unprotected source, as do the other page-layout tests.
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);

        // MoveOptions takes the two page numbers 6 and 1, so the fixture is expected to have at
        // least six pages.
        merger.movePage(new MoveOptions(6, 1));

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);
        long actualFileSize = byteArrayOutputStream.toByteArray().length;
    }

    @DataProvider(name = "testMeteredIncreaseCredit4MovePage")
    @Public
    public Object[][] testMeteredIncreaseCredit4MovePage() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @DataProvider(name = "testMeteredIncreaseCredit4RemovePages")
    @Public
    public Object[][] testMeteredIncreaseCredit4RemovePages() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @DataProvider(name = "testMeteredIncreaseCredit4Split")
    @Public
    public Object[][] testMeteredIncreaseCredit4Split() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }

    @DataProvider(name = "testMeteredIncreaseCredit4SplitWithText")
    @Public
    public Object[][] testMeteredIncreaseCredit4SplitWithText() {
        return new Object[][]{
                {".CSV"},
                {".TXT"},
                {".TSV"}
        };
    }

    @Test(dataProvider = "testMeteredIncreaseCredit4SwapPages")
    @Public
    public final void testMeteredIncreaseCredit4SwapPages(String fileExtension) throws Exception {
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);

        // SwapOptions names pages 6 and 3; this provider lists PDF, DOCX and PPTX but not XLSX.
        merger.swapPages(new SwapOptions(6, 3));

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4SwapPages")
    @Public
    public Object[][] testMeteredIncreaseCredit4SwapPages() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"}
        };
    }

    @Test(dataProvider = "testMeteredIncreaseCredit4ExtractPages")
    @Public
    public final void testMeteredIncreaseCredit4ExtractPages(String fileExtension) throws Exception {
        final Merger merger = TestHelper.createMerger(FileType.fromExtension(fileExtension), StringExtensions.Empty);
        // The page list is given out of order, as {5, 1}, and is passed to ExtractOptions
        // unchanged.
        final int[] pages = {5, 1};
        final ExtractOptions extractOptions = new ExtractOptions(pages);

        merger.extractPages(extractOptions);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        merger.save(byteArrayOutputStream);

        // Only the extracted document's saved size is recorded, not the size of the full source.
        recordCredit(byteArrayOutputStream.toByteArray().length);
    }

    @DataProvider(name = "testMeteredIncreaseCredit4ExtractPages")
    @Public
    public Object[][] testMeteredIncreaseCredit4ExtractPages() {
        return new Object[][]{
                {".PDF"},
                {".DOCX"},
                {".PPTX"},
                {".XLSX"}
        };
    }
}
