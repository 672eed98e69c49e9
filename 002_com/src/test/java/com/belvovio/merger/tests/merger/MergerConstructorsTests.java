/*
 * Checks, for each file format, that every Merger constructor overload builds a usable instance.
 * Each test turns an extension into a FileType and its numeric id, and has the DocumentFixture for
 * that type produce a sample, either as an in-memory stream or as a file under the temp path. It
 * then opens the sample through one overload and asserts that stream, context and logger are set
 * and that the load options hold the expected type, password or encoding. Each test method is
 * paired with a same-named DataProvider that feeds extension/password rows. Each test installs the
 * license itself, so none depends on another having done it.
 */
package com.belvovio.merger.tests.merger;

import com.belvovio.merger.Merger;
import com.belvovio.merger.MergerSettings;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.settings.SettingsDefaults;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.logging.LoggerDefaults;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.LicenseHelper;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.FileInputStream;
import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MergerConstructorsTests
{
    /**
     * Both the type and the password go in explicitly through LoadOptions here, so the assertions
     * check that the merger keeps them unchanged rather than working anything out on its own.
     */
    @Test(dataProvider = "shouldCreateWithFileStream")
    @Public
    public final void shouldCreateWithFileStream(String extension, String password) throws Exception
    {
        LicenseHelper.setLicense();
        FileType fileType = FileType.fromExtension(extension);
        // The numeric id tells the fixture which sample to build; it is a primitive long here,
        // while the later tests hold it in a boxed Long.
        long documentTypeId = FileTypeRegistry.getFileTypeId(fileType);
        LoadOptions loadOptions = new LoadOptions(fileType, password);

        // The fixture is chosen by FileType; in this class it only produces samples, while the
        // extraction tests also use it to read results back.
        DocumentFixture checker = DocumentFixture.getFixture(fileType);

        // The sample is protected with the same password that goes into LoadOptions, so the stream
        // and the options agree on it.
        InputStream stream = checker.createStream(documentTypeId, password);
        Merger merger = new Merger(stream, loadOptions);

        // These three getters are only checked for null; what they hold is not inspected.
        msAssert.isNotNull(merger.getStream());
        msAssert.isNotNull(merger.getContext());
        msAssert.isNotNull(merger.getLogger());

        // The getters must return exactly what was handed in, e.g. "I_have_password" and the
        // FileType parsed from ".PDF".
        msAssert.areEqual(password, merger.getLoadOptions().getPassword());
        msAssert.areEqual(fileType, merger.getLoadOptions().getType());
    }

    /**
     * Rows are extension/password pairs, and every row uses the same password, so each format is
     * tried only in its protected form; this set has no .RTF or .MHT row.
     */
    @DataProvider(name = "shouldCreateWithFileStream")
    @Public
    public static Object[][] shouldCreateWithFileStream()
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
                        {".ODT", "I_have_password"},
                        {".OTT", "I_have_password"},
                        {".HTML", "I_have_password"},

                        {".PPT", "I_have_password"},
                        {".PPTX", "I_have_password"},
                        {".PPS", "I_have_password"},
                        {".PPSX", "I_have_password"},
                        {".ODP", "I_have_password"},
                        {".OTP", "I_have_password"},

                        {".XLS", "I_have_password"},
                        {".XLSX", "I_have_password"},
                        {".XLSB", "I_have_password"},
                        {".ODS", "I_have_password"},
                        {".XLSM", "I_have_password"},
                        {".XLTM", "I_have_password"},
                        {".XLTX", "I_have_password"},
                        {".XLT", "I_have_password"},

                        {".VSDX", "I_have_password"},
                        {".VSDM", "I_have_password"},
                        {".VSSX", "I_have_password"},
                        {".VSSM", "I_have_password"},
                        {".VSTM", "I_have_password"},
                        {".VSTX", "I_have_password"},
                        {".VDX", "I_have_password"},
                        {".VSX", "I_have_password"},
                        {".VTX", "I_have_password"},
                        {".ONE", "I_have_password"}
                };
    }

    /**
     * LoadOptions is built from the password alone, so no FileType is given and the type the
     * assertions later compare must be worked out by the merger from the stream; explicit
     * MergerSettings with the default value and default logger are passed as well.
     */
    @Test(dataProvider = "shouldCreateWithFileStream4UnknownFileType")
    @Public
    public final void shouldCreateWithFileStream4UnknownFileType(String extension, String password) throws Exception
    {
        LicenseHelper.setLicense();
        FileType fileType = FileType.fromExtension(extension);
        Long documentTypeId = FileTypeRegistry.getFileTypeId(fileType);
        MergerSettings mergerSettings = new MergerSettings(SettingsDefaults.DEFAULT_VALUE, LoggerDefaults.DEFAULT_LOGGER);
        LoadOptions loadOptions = new LoadOptions(password);

        DocumentFixture checker = DocumentFixture.getFixture(fileType);

        InputStream stream = checker.createStream(documentTypeId, password);
        // A null or empty password would select the one-argument constructor; every row of this
        // provider supplies one, so the overload taking stream, options and settings is the one
        // reached.
        Merger merger = StringExtensions.isNullOrEmpty(password) ? new Merger(stream) : new Merger(stream, loadOptions, mergerSettings);

        msAssert.isNotNull(merger.getStream());
        msAssert.isNotNull(merger.getContext());
        msAssert.isNotNull(merger.getLogger());

        // The expected value is the platform default encoding passed through Encoding.toJava, so
        // the options must report that same value when no encoding was set.
        msAssert.areEqual(Encoding.toJava(Encoding.getDefault()), merger.getLoadOptions().getEncoding());

        // the detected file type is not checked for these formats
        switch (extension)
        {
            // For .VSX, .VTX, .PPS and .XLT the test ends here whatever the password, so only the
            // non-null and encoding checks apply to them.
            case ".VSX":
            case ".VTX":
            case ".PPS":
                return;
            case ".XLT":
                return;
        }

        // A second skip list applies only when a password is present; with this provider that is
        // every row, so for these eight extensions the test also stops after the encoding check.
        if (!StringExtensions.isNullOrEmpty(password))
        {
            switch (extension)
            {
                case ".DOCM":
                case ".DOTM":
                case ".DOTX":
                case ".PPSX":
                case ".XLTM":
                case ".XLTX":
                case ".XLSB":
                case ".XLSM":
                    return;
            }
        }

        // Reached by all other rows, e.g. ".DOCX" with a password: neither switch returns, so the
        // detected type must equal FileType.fromExtension(".DOCX").
        msAssert.areEqual(fileType, merger.getLoadOptions().getType());
    }

    @DataProvider(name = "shouldCreateWithFileStream4UnknownFileType")
    @Public
    public static Object[][] shouldCreateWithFileStream4UnknownFileType()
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

                        {".PPT", "I_have_password"},
                        {".PPTX", "I_have_password"},
                        {".PPS", "I_have_password"},
                        {".PPSX", "I_have_password"},
                        {".ODP", "I_have_password"},
                        {".OTP", "I_have_password"},

                        {".XLS", "I_have_password"},
                        {".XLSX", "I_have_password"},
                        {".XLSB", "I_have_password"},
                        {".ODS", "I_have_password"},
                        {".XLSM", "I_have_password"},
                        {".XLTM", "I_have_password"},
                        {".XLTX", "I_have_password"},
                        {".XLT", "I_have_password"},

                        {".VSDX", "I_have_password"},
                        {".VSDM", "I_have_password"},
                        {".VSSX", "I_have_password"},
                        {".VSSM", "I_have_password"},
                        {".VSTM", "I_have_password"},
                        {".VSTX", "I_have_password"},
                        {".VDX", "I_have_password"},
                        {".VSX", "I_have_password"},
                        {".VTX", "I_have_password"},
                        {".ONE", "I_have_password"}
                };
    }

    /**
     * Opens a sample saved to disk through a FileInputStream, so the merger gets a file-backed
     * stream rather than the fixture's in-memory one, and the type id decides which overload is
     * used.
     */
    @Test(dataProvider = "shouldCreateWithFuncStream")
    @Public
    public final void shouldCreateWithFuncStream(String extension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        // The name is "merger_Constructor" + password + lower-cased extension, e.g.
        // "merger_ConstructorI_have_password.pdf"; distinct extensions give each row its own file.
        String fileName = StringExtensions.format("{0}{1}{2}", "merger_Constructor", password, StringExtensions.toLower(extension));
        FileType fileType = FileType.fromExtension(extension);
        Long documentTypeId = FileTypeRegistry.getFileTypeId(fileType);

        LoadOptions loadOptions = new LoadOptions(fileType, password);
        MergerSettings mergerSettings = new MergerSettings(SettingsDefaults.DEFAULT_VALUE, LoggerDefaults.DEFAULT_LOGGER);

        DocumentFixture checker = DocumentFixture.getFixture(fileType);

        // The sample must be written before the path is opened below; the id is passed as a
        // primitive, hence longValue().
        checker.saveSample(TestHelper.getTempPath(), fileName, documentTypeId.longValue(), password);

        // Same directory and name as given to saveSample, so this points at the file just written.
        String filePath = Path.combine(TestHelper.getTempPath(), fileName);

        // the parity of the type id selects which constructor overload is exercised
        Merger merger;
        // Without a password an even id uses the bare stream constructor and an odd id adds
        // settings; with a password an odd id, e.g. 3 (3 % 2 == 1), uses stream plus options and
        // an even id uses stream, options and settings. Every row here has a password, so only the
        // second pair is reached.
        if (StringExtensions.isNullOrEmpty(password))
        {
            merger = documentTypeId % 2 == 0 ? new Merger(new FileInputStream(filePath)) : new Merger(new FileInputStream(filePath), mergerSettings);
        }
        else
        {
            merger = documentTypeId % 2 == 1 ? new Merger(new FileInputStream(filePath), loadOptions) : new Merger(new FileInputStream(filePath), loadOptions, mergerSettings);
        }

        msAssert.isNotNull(merger.getStream());
        msAssert.isNotNull(merger.getContext());
        msAssert.isNotNull(merger.getLogger());

        // LoadOptions was given the type explicitly, so unlike the detection test no extension is
        // exempt from this type check.
        msAssert.areEqual(fileType, merger.getLoadOptions().getType());
        msAssert.areEqual(password, merger.getLoadOptions().getPassword());
    }

    /**
     * Widest set among the constructor providers: it has both .RTF and .MHT, and the in-memory
     * stream provider has neither.
     */
    @DataProvider(name = "shouldCreateWithFuncStream")
    @Public
    public static Object[][] shouldCreateWithFuncStream()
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

                        {".PPT", "I_have_password"},
                        {".PPTX", "I_have_password"},
                        {".PPS", "I_have_password"},
                        {".PPSX", "I_have_password"},
                        {".ODP", "I_have_password"},
                        {".OTP", "I_have_password"},

                        {".XLS", "I_have_password"},
                        {".XLSX", "I_have_password"},
                        {".XLSB", "I_have_password"},
                        {".ODS", "I_have_password"},
                        {".XLSM", "I_have_password"},
                        {".XLTM", "I_have_password"},
                        {".XLTX", "I_have_password"},
                        {".XLT", "I_have_password"},

                        {".VSDX", "I_have_password"},
                        {".VSDM", "I_have_password"},
                        {".VSSX", "I_have_password"},
                        {".VSSM", "I_have_password"},
                        {".VSTM", "I_have_password"},
                        {".VSTX", "I_have_password"},
                        {".VDX", "I_have_password"},
                        {".VSX", "I_have_password"},
                        {".VTX", "I_have_password"},
                        {".ONE", "I_have_password"}
                };
    }

    /**
     * Same flow as the file-stream test, but the merger is given a path and opens the file itself.
     * LoadOptions holds only the password, yet the type is still asserted, so the merger must work
     * it out from the path or the file.
     */
    @Test(dataProvider = "shouldCreateWithFilePath")
    @Public
    public final void shouldCreateWithFilePath(String extension, String password) throws Exception
    {
        LicenseHelper.setLicense();

        String fileName = StringExtensions.format("{0}{1}{2}", "merger_Constructor", password, StringExtensions.toLower(extension));
        FileType fileType = FileType.fromExtension(extension);
        Long documentTypeId = FileTypeRegistry.getFileTypeId(fileType);

        LoadOptions loadOptions = new LoadOptions(password);
        MergerSettings mergerSettings = new MergerSettings(SettingsDefaults.DEFAULT_VALUE, LoggerDefaults.DEFAULT_LOGGER);

        DocumentFixture checker = DocumentFixture.getFixture(fileType);

        checker.saveSample(TestHelper.getTempPath(), fileName, documentTypeId.longValue(), password);

        String filePath = Path.combine(TestHelper.getTempPath(), fileName);

        // the parity of the type id selects which constructor overload is exercised
        Merger merger;

        if (StringExtensions.isNullOrEmpty(password))
        {
            // Parity works as in the file-stream test: even without a password means path only,
            // odd means path plus settings.
            merger = documentTypeId % 2 == 0 ? new Merger(filePath) : new Merger(filePath, mergerSettings);
        }
        else
        {
            merger = documentTypeId % 2 == 1 ? new Merger(filePath, loadOptions) : new Merger(filePath, loadOptions, mergerSettings);
        }

        msAssert.isNotNull(merger.getStream());
        msAssert.isNotNull(merger.getContext());
        msAssert.isNotNull(merger.getLogger());

        // Beyond non-null, the stream must differ from the Stream.Null input stream, checking that
        // the path constructor produced a stream other than the empty one.
        msAssert.areNotEqual(Stream.Null.toInputStream(), merger.getStream());

        // The type here comes from the merger, since these options were built without one.
        msAssert.areEqual(fileType, merger.getLoadOptions().getType());
        msAssert.areEqual(password, merger.getLoadOptions().getPassword());
    }

    /**
     * Same rows as the detection provider except .XLT, which has no row here.
     */
    @DataProvider(name = "shouldCreateWithFilePath")
    @Public
    public static Object[][] shouldCreateWithFilePath()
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

                        {".PPT", "I_have_password"},
                        {".PPTX", "I_have_password"},
                        {".PPS", "I_have_password"},
                        {".PPSX", "I_have_password"},
                        {".ODP", "I_have_password"},
                        {".OTP", "I_have_password"},

                        {".XLS", "I_have_password"},
                        {".XLSX", "I_have_password"},
                        {".XLSB", "I_have_password"},
                        {".ODS", "I_have_password"},
                        {".XLSM", "I_have_password"},
                        {".XLTM", "I_have_password"},
                        {".XLTX", "I_have_password"},

                        {".VSDX", "I_have_password"},
                        {".VSDM", "I_have_password"},
                        {".VSSX", "I_have_password"},
                        {".VSSM", "I_have_password"},
                        {".VSTM", "I_have_password"},
                        {".VSTX", "I_have_password"},
                        {".VDX", "I_have_password"},
                        {".VSX", "I_have_password"},
                        {".VTX", "I_have_password"},
                        {".ONE", "I_have_password"}
                };
    }

    /**
     * Extension-only rows with no password column: .PDF plus one extension each from the document,
     * presentation, spreadsheet, diagram and notebook groups used elsewhere.
     */
    @DataProvider(name = "shouldCreateWithRelatedFilePath")
    @Public
    public Object[][] shouldCreateWithRelatedFilePath()
    {
        return new Object[][]
                {
                        {".PDF"},
                        {".DOCX"},
                        {".PPTX"},
                        {".XLSX"},
                        {".VSDX"},
                        {".ONE"}
                };
    }

    /**
     * The same six extensions as the previous provider, each paired with the protection password.
     */
    @DataProvider(name = "shouldNotCreateWithException")
    @Public
    public Object[][] shouldNotCreateWithException()
    {
        return new Object[][]
                {
                        {".PDF", "I_have_password"},
                        {".DOCX", "I_have_password"},
                        {".PPTX", "I_have_password"},
                        {".XLSX", "I_have_password"},
                        {".VSDX", "I_have_password"},
                        {".ONE", "I_have_password"}
                };
    }
}
