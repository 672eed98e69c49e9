package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.MergerSettings;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.fileformat.FileFormatMapper;
import com.belvovio.merger.domain.options.ImageJoinOptions;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.logging.ILogger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.testng.annotations.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The public domain layer through Merger: the type of a loaded document (from the path's
 * extension, from LoadOptions, from a stream's content), the settings' logger, the checked wrong arguments, and the one
 * numbering of format codes.
 */
public class DomainJobTests {

    private static final byte[] TEXT = "line1\nline2\nline3\n".getBytes(StandardCharsets.UTF_8);

    private static String file(String extension, byte[] content) throws Exception {
        File file = File.createTempFile("domain-job", extension);
        file.deleteOnExit();
        Files.write(file.toPath(), content);
        return file.getPath();
    }

    @Test
    public void typeComesFromThePathsExtensionInAnyCase() throws Exception {
        Merger merger = new Merger(file(".CSV", TEXT));
        assertSame(merger.getLoadOptions().getType(), FileType.CSV);

        Merger png = new Merger(file(".png", new byte[] { 1, 2, 3 }));
        assertSame(png.getLoadOptions().getType(), FileType.PNG);
    }

    @Test
    public void typeComesFromLoadOptionsForAStream() throws Exception {
        LoadOptions options = new LoadOptions(FileType.TSV, "secret");
        Merger merger = new Merger(new ByteArrayInputStream(TEXT), options);

        assertSame(merger.getLoadOptions(), options);
        assertSame(merger.getLoadOptions().getType(), FileType.TSV);
    }

    @Test
    public void typeComesFromTheContentOfAStreamWithoutOptions() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        Merger merger = new Merger(new ByteArrayInputStream(pdf.toByteArray()));
        assertSame(merger.getLoadOptions().getType(), FileType.PDF);

        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> new Merger(new ByteArrayInputStream(new byte[] { 0, 1, 2, 3 })));
        assertEquals(e.getMessage(), "Failed to detect file type.");
    }

    @Test
    public void loadOptionsWithoutTypeTakeThePathsTypeAndKeepThePassword() throws Exception {
        Merger merger = new Merger(file(".txt", TEXT), new LoadOptions("secret"));

        assertSame(merger.getLoadOptions().getType(), FileType.TXT);
        assertEquals(merger.getLoadOptions().getPassword(), "secret");
    }

    @Test
    public void settingsAlwaysHaveALoggerAndKeepTheCallersOwn() throws Exception {
        List<String> traces = new ArrayList<String>();
        ILogger logger = new ILogger() {
            public void trace(String message) { traces.add(message); }
            public void error(String message, Exception exception) { }
        };
        Merger merger = new Merger(file(".txt", TEXT), new MergerSettings(logger));
        assertSame(merger.getLogger(), logger);
        assertTrue(traces.contains("Merger Init: started."), traces.toString());

        assertTrue(new Merger(file(".txt", TEXT)).getLogger() != null);
        assertTrue(new MergerSettings(null).getLogger() != null);
    }

    @Test
    public void aNullPathOrAnEmptyFileNameIsRejected() throws Exception {
        expectThrows(NullPointerException.class, () -> new Merger((String) null));
        expectThrows(NullPointerException.class, () -> new Merger(""));

        Merger merger = new Merger(file(".txt", TEXT));
        expectThrows(NullPointerException.class, () -> merger.join(""));
        expectThrows(NullPointerException.class, () -> merger.save(""));
    }

    @Test
    public void joinOptionsOfTheWrongKindForTheTypeAreRejected() throws Exception {
        Merger text = new Merger(file(".txt", TEXT));
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> text.join(new ByteArrayInputStream(TEXT), new JoinOptions(new int[] { 1 })));
        assertTrue(e.getMessage().contains("'.txt' text type with defined options"), e.getMessage());

        Merger png = new Merger(file(".png", new byte[] { 1 }));
        e = expectThrows(BelvoVioMergerException.class, () -> png.join(new ByteArrayInputStream(new byte[] { 1 })));
        assertTrue(e.getMessage().contains("'.png' image type with undefined ImageJoinOptions"), e.getMessage());

        Merger wav = new Merger(file(".wav", new byte[] { 1 }));
        e = expectThrows(BelvoVioMergerException.class,
                () -> wav.join(new ByteArrayInputStream(new byte[] { 1 }), new PageJoinOptions()));
        assertTrue(e.getMessage().contains("'.wav' type with PageJoinOptions"), e.getMessage());

        Merger zip = new Merger(file(".zip", new byte[] { 1 }));
        e = expectThrows(BelvoVioMergerException.class,
                () -> zip.join(new ByteArrayInputStream(new byte[] { 1 }), new ImageJoinOptions()));
        assertTrue(e.getMessage().contains("'.zip' type with ImageJoinOptions"), e.getMessage());
    }

    @Test
    public void optionsThatDoNotFitTheTypeAreReportedAsNotSupported() throws Exception {
        Merger text = new Merger(file(".txt", TEXT));
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> text.generatePreview(new PreviewOptions(0, new int[] { 1 })));
        assertTrue(e.getCause() instanceof FileTypeNotSupportedException);
        assertEquals(e.getMessage(), "PreviewOptions for '.txt' document type is not supported.");

        Merger pdf = new Merger(file(".pdf", new byte[] { 1 }));
        e = expectThrows(BelvoVioMergerException.class,
                () -> pdf.split(new TextSplitOptions(new int[] { 1 })));
        assertTrue(e.getMessage().startsWith("TextSplitOptions for '.pdf' document type is not supported."), e.getMessage());
    }

    /** Merger's codes (FileFormatMapper) are those of core (FileTypeRegistry) for every type core knows. */
    @Test
    public void oneNumberingOfFormatCodes() throws Exception {
        int compared = 0;
        for (Field field : FileType.class.getFields()) {
            if (field.getType() != FileType.class || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            FileType type = (FileType) field.get(null);
            long coreCode;
            try {
                coreCode = FileTypeRegistry.getFileTypeId(type);
            } catch (FileTypeNotSupportedException notInCore) {
                continue;
            }
            assertEquals(FileFormatMapper.getFormatCode(type), coreCode, type.toString());
            compared++;
        }
        assertEquals(compared, 60);
        assertSame(FileFormatMapper.fromFormatCode(29), FileType.PDF);
        assertSame(FileType.fromExtension(".XLSX"), FileType.XLSX);
        assertSame(FileType.fromExtension(".nope"), FileType.Unknown);
    }
}
