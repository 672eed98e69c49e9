/*
 * Checks that Merger.save writes a document for each listed format to three kinds of target. They
 * are an in-memory stream, a full path in the test temp directory, and a bare file name that is
 * expected to land in PathHelper.getDefaultDirectory(). Each test sets the license, resolves the
 * FileType and its numeric id, and builds LoadOptions with the password. It then loads the Merger
 * from a fixture stream or from a file the fixture first writes to the temp directory. The file
 * tests reopen both the source and the result through the fixture and assert that both streams are
 * non-null; document contents are not compared.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.io.PathHelper;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class MergerSaveTests
{
    /**
     * Applies the license; every test in this class calls it first so that it does not depend on
     * the license state left by tests that remove it, such as the no-license rotate and swap
     * tests.
     */
    final void init() throws Exception 
	{
		LicenseHelper.setLicense();
    }

    @Test(dataProvider="shouldSaveToStream")
	@Public
    public final void shouldSaveToStream(String extension, String password) throws Exception 
	{
		init();
        FileType fType = FileType.fromExtension(extension);
        // The fixture takes this numeric id together with the password when it produces its
        // document.
        long fType_ID = FileTypeRegistry.getFileTypeId(fType);
        LoadOptions loadOpt = new LoadOptions(fType, password);
        // The Merger reads from this fixture stream, while the FileType and password reach it
        // separately through LoadOptions.
        InputStream merger_input = DocumentFixture.getFixture(fType).openStream(fType_ID, password);

        Merger merger = new Merger(merger_input, loadOpt);
        ByteArrayOutputStream res = new ByteArrayOutputStream();

        // save must complete without throwing for this test to pass, since any exception
        // propagates out of the method.
        merger.save(res);

        msAssert.isNotNull(res);
    }

    @DataProvider(name="shouldSaveToStream")
	@Public
    public Object[][] shouldSaveToStream()
    {
        // Each row pairs an extension with the fixture password; unlike the rotate tests, this
        // list also covers word-processing, slide, spreadsheet, diagram and OneNote formats.
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},
                //WP formats
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},                
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                //Slides
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                //Cells                
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                //Vector Graphics
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},
                // OneNote
                {".ONE", "I_have_password"},
		};
    }

    @Test(dataProvider="shouldSaveToFile")
	@Public
    public final void shouldSaveToFile(String extension, String password) throws Exception 
	{
		init();
        // For ".PDF" and "I_have_password" this yields "merger_SaveI_have_password.pdf"; only the
        // extension is lowercased, the password is inserted as given.
        String merger_path = StringExtensions.format("{0}{1}{2}", "merger_Save", password, 
				StringExtensions.toLower(extension));
        // For ".PDF" this yields "merger_SaveSave.pdf", which differs from the source name, so the
        // save does not write over the source; the two names would coincide only if the password
        // were "Save".
        String result_path = StringExtensions.format("{0}Save{1}", "merger_Save", 
				StringExtensions.toLower(extension));
        FileType fType = FileType.fromExtension(extension);
        
        long fType_ID = FileTypeRegistry.getFileTypeId(fType);
        LoadOptions loadOpt = new LoadOptions(fType, password);
        DocumentFixture fixture = DocumentFixture.getFixture(fType);
        // The fixture writes the password-protected source to disk first because this test loads
        // the Merger from a file, not from an in-memory stream.
        fixture.writeFile(TestHelper.getTempPath(), merger_path, fType_ID, password);

        // Path.combine joins the temp directory with the file name, matching the location
        // writeFile has just used.
        String merger_input_path = Path.combine(TestHelper.getTempPath(), merger_path);
        String result_output_path = Path.combine(TestHelper.getTempPath(), result_path);
        
        // The Merger loads from a stream over the file written above, taking type and password
        // from LoadOptions.
        Merger merger = new Merger(new FileInputStream(merger_input_path), loadOpt);

        // This save overload receives a full path, so the result is written into the temp
        // directory beside the source.
        merger.save(result_output_path);

        // Both files are reopened through the fixture; the assertions below check only that the
        // two streams exist.
        InputStream input = fixture.openFile(TestHelper.getTempPath(), merger_path);
        InputStream output = fixture.openFile(TestHelper.getTempPath(), result_path);
        
        msAssert.isNotNull(input);
        msAssert.isNotNull(output);
    }

    @DataProvider(name="shouldSaveToFile")
	@Public
    public Object[][] shouldSaveToFile()
    {
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},
                //WP formats
                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                //Slides
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},
                //Cells                                
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                //Vector Graphics
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},
                // OneNote
                {".ONE", "I_have_password"},

        };
    }

    @Test(dataProvider="shouldSaveToOutputDirectory")
	@Public
    public final void shouldSaveToOutputDirectory(String extension, String password) throws Exception 
	{
		init();
        // Produces the same name as in shouldSaveToFile, for example
        // "merger_SaveI_have_password.pdf" for ".PDF".
        String merger_path = StringExtensions.format("{0}{1}{2}", "merger_Save", password, 
				StringExtensions.toLower(extension));
        // Only the input gets a full path here; the output name built next stays a bare file name.
        String result_input = Path.combine(TestHelper.getTempPath(), merger_path);
        String result_output = StringExtensions.format("{0}Save{1}", "merger_Save", 
				StringExtensions.toLower(extension));

        FileType fType = FileType.fromExtension(extension);
        long fType_ID = FileTypeRegistry.getFileTypeId(fType);
        
        LoadOptions loadOpt = new LoadOptions(fType, password);
        DocumentFixture fixture = DocumentFixture.getFixture(fType);
        
        // The source must exist on disk before the FileInputStream below is opened on
        // result_input.
        fixture.writeFile(TestHelper.getTempPath(), merger_path, fType_ID, password);
        Merger merger = new Merger(new FileInputStream(result_input), loadOpt);
        
        // Given a bare name such as "merger_SaveSave.pdf", save is expected to place the file in
        // PathHelper.getDefaultDirectory(), which is where the result is opened from below.
        merger.save(result_output);
                
        InputStream input = fixture.openFile(TestHelper.getTempPath(), merger_path);
        // The source is read from the temp directory but the result from the default directory; a
        // result written anywhere else would not be found at this path.
        InputStream output = fixture.openFile(PathHelper.getDefaultDirectory(), result_output);        
        msAssert.isNotNull(input);
        msAssert.isNotNull(output);
    }

    @DataProvider(name="shouldSaveToOutputDirectory")
	@Public
    public Object[][] shouldSaveToOutputDirectory()
    {
        return new Object[][]
        {
                {".PDF", "I_have_password"},
                {".XPS", "I_have_password"},
                {".EPUB", "I_have_password"},
                {".TEX", "I_have_password"},

                {".DOC", "I_have_password"},
                {".DOCM", "I_have_password"},
                {".DOCX", "I_have_password"},
                {".DOT", "I_have_password"},
                {".DOTM", "I_have_password"},
                {".DOTX", "I_have_password"},
                {".RTF", "I_have_password"},
                {".ODT", "I_have_password"},
                {".OTT", "I_have_password"},
                {".HTML", "I_have_password"},
                {".MHT", "I_have_password"},
                
                //Slides
                {".PPT", "I_have_password"},
                {".PPTX", "I_have_password"},
                {".PPS", "I_have_password"},
                {".PPSX", "I_have_password"},
                {".ODP", "I_have_password"},
                {".OTP", "I_have_password"},

                //Cells                                
                {".XLS", "I_have_password"},
                {".XLSX", "I_have_password"},                
                {".XLSB", "I_have_password"},
                {".ODS", "I_have_password"},
                {".XLSM", "I_have_password"},
                {".XLTM", "I_have_password"},
                {".XLTX", "I_have_password"},
                {".XLT", "I_have_password"},
                
                //Vector Graphics
                {".VSDX", "I_have_password"},
                {".VSDM", "I_have_password"},
                {".VSSX", "I_have_password"},
                {".VSSM", "I_have_password"},
                {".VSTM", "I_have_password"},
                {".VSTX", "I_have_password"},
                {".VDX", "I_have_password"},
                {".VSX", "I_have_password"},
                {".VTX", "I_have_password"},                
                // OneNote
                {".ONE", "I_have_password"},                
        };
    }
}
