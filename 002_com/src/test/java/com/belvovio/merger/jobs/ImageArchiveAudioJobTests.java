/*
 * Exercises Merger on multi-frame TIFF/TIF, PNG and JPEG images, ZIP and TAR archives, and WAV
 * audio. Each test builds its inputs in memory with ImageIO, Commons Compress or Java Sound, loads
 * them into a fresh Merger through a byte stream and LoadOptions naming the type, then calls
 * split, join, getDocumentInfo or generatePreview. Output is captured through Outputs or the saved
 * helper from JobTestHelper and read back with the same libraries, so assertions compare frame
 * widths, entry lists or audio frame counts rather than raw bytes. No state is shared between
 * tests.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.PageSplitMode;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.result.IDocumentInfo;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.testng.annotations.Test;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * Merger's jobs on images (multi-frame TIFF, raster images), archives (ZIP, TAR) and audio (WAV),
 * as a caller runs them. Tests run unlicensed, so at most 3 frames, parts and entries
 * come out.
 */
public class ImageArchiveAudioJobTests {

    /** A TIFF whose frame i is (10 + i) pixels wide and 20 high. */
    private static byte[] tiff(int frames) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Takes the first registered TIFF writer; frame widths 10, 11, 12… let later assertions
        // name a frame by its width alone, e.g. tiff(5) gives 10 to 14.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            // ImageIO requires prepareWriteSequence before writeToSequence and endWriteSequence
            // afterwards, or the multi-frame file is not completed.
            writer.prepareWriteSequence(null);
            for (int i = 0; i < frames; i++) {
                writer.writeToSequence(new IIOImage(new BufferedImage(10 + i, 20, BufferedImage.TYPE_INT_RGB), null, null), null);
            }
            writer.endWriteSequence();
        } finally {
            // The writer is released even when writing fails, since it holds native or stream
            // resources.
            writer.dispose();
        }
        return out.toByteArray();
    }

    /** A 16x16 JPEG, white in its top-left 8x8 block and black elsewhere, that carries an EXIF orientation. */
    private static byte[] orientedJpeg(int orientation) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                img.setRGB(x, y, 0xFFFFFF);
            }
        }
        // The white block exists before encoding, so its position after an orientation correction
        // shows which transform was applied.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpeg);
        byte[] b = jpeg.toByteArray();
        // APP1 "Exif" segment: a big-endian TIFF header and one IFD entry, Orientation (0x0112) as a SHORT.
        byte[] app1 = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two bytes are the JPEG start-of-image marker; the APP1 segment must follow it
        // directly, so it is spliced in between that marker and the rest of the encoded file.
        out.write(b, 0, 2);
        out.write(app1);
        out.write(b, 2, b.length - 2);
        return out.toByteArray();
    }

    /** The width of every frame of a TIFF, in order. */
    private static List<Integer> frameWidths(byte[] tiff) throws Exception {
        // getNumImages(true) makes the reader scan the whole stream, because a TIFF does not state
        // its frame count up front.
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        try {
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff)));
            List<Integer> widths = new ArrayList<Integer>();
            for (int i = 0; i < reader.getNumImages(true); i++) {
                widths.add(reader.getWidth(i));
            }
            return widths;
        } finally {
            reader.dispose();
        }
    }

    /** A ZIP with one entry per name; each entry holds its own name. */
    private static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(out)) {
            for (String name : names) {
                zip.putArchiveEntry(new ZipArchiveEntry(name));
                // Storing the name as the content lets zipEntries check in one string that each
                // entry kept its own data, e.g. "a.txt=a.txt".
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeArchiveEntry();
            }
        }
        return out.toByteArray();
    }

    /**
     * Builds a TAR in which each entry holds its own name as UTF-8 bytes, like zip.
     */
    private static byte[] tar(String... names) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(out)) {
            for (String name : names) {
                byte[] content = name.getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(name);
                // A TAR header records the entry size before its data, so the size must be set
                // before putArchiveEntry.
                entry.setSize(content.length);
                tar.putArchiveEntry(entry);
                tar.write(content);
                tar.closeArchiveEntry();
            }
        }
        return out.toByteArray();
    }

    /** Entry name and content of every entry of a ZIP, as "name=content". */
    private static List<String> zipEntries(byte[] zip) throws Exception {
        List<String> entries = new ArrayList<String>();
        try (ZipArchiveInputStream in = new ZipArchiveInputStream(new ByteArrayInputStream(zip))) {
            ZipArchiveEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // readAllBytes stops at the end of the current entry, so each string pairs one
                // name with only that entry's content.
                entries.add(entry.getName() + "=" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    /**
     * Lists entry names of a TAR in stream order; contents are not read.
     */
    private static List<String> tarNames(byte[] tar) throws Exception {
        List<String> names = new ArrayList<String>();
        try (TarArchiveInputStream in = new TarArchiveInputStream(new ByteArrayInputStream(tar))) {
            TarArchiveEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                names.add(entry.getName());
            }
        }
        return names;
    }

    /** A silent 16-bit mono WAV of the given number of frames. */
    private static byte[] wav(int frames) throws Exception {
        // 8000 Hz, 16-bit, mono, signed, little-endian: two bytes per frame, so wav(100) carries
        // 200 zero bytes of sample data.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        // The length argument counts frames, not bytes, which is what getFrameLength reports when
        // the result is read back.
        AudioInputStream audio = new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(audio, AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    @Test
    public void tiffSplitsIntoOneFramePerPageAtMostThreeParts() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(tiff(5)), new LoadOptions(FileType.TIFF));
        Outputs parts = new Outputs();
        // Pages are 1-based and parts follow the array order: page 4 (width 13), then 1 (10), then
        // 2 (11); page 3 is dropped by the three-part limit.
        merger.split(new SplitOptions(parts, new int[]{4, 1, 2, 3}));

        assertEquals(parts.parts.size(), 3);
        assertEquals(frameWidths(parts.parts.get(0).toByteArray()), Arrays.asList(13));
        assertEquals(frameWidths(parts.parts.get(1).toByteArray()), Arrays.asList(10));
        assertEquals(frameWidths(parts.parts.get(2).toByteArray()), Arrays.asList(11));
    }

    @Test
    public void tifSplitByRangesKeepsTheFramesBetweenSplitPoints() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(tiff(5)), new LoadOptions(FileType.TIF));
        Outputs parts = new Outputs();
        // In Interval mode each number starts a new part, so 5 frames with points 2 and 4 give
        // frames [1], [2,3] and [4,5], i.e. widths 10; 11,12; 13,14.
        merger.split(new SplitOptions(parts, new int[]{2, 4}, PageSplitMode.Interval));

        assertEquals(parts.parts.size(), 3);
        assertEquals(frameWidths(parts.parts.get(0).toByteArray()), Arrays.asList(10));
        assertEquals(frameWidths(parts.parts.get(1).toByteArray()), Arrays.asList(11, 12));
        assertEquals(frameWidths(parts.parts.get(2).toByteArray()), Arrays.asList(13, 14));
    }

    @Test
    public void rasterImageInfoIsOnePageOfThePixelSize() throws Exception {
        // The expected width 7 and height 9 come from the arguments passed to the image helper.
        IDocumentInfo png = new Merger(new ByteArrayInputStream(image("png", 7, 9)), new LoadOptions(FileType.PNG)).getDocumentInfo();
        assertEquals(png.getPages().length, 1);
        assertEquals(png.getPages()[0].getWidth(), 7);
        assertEquals(png.getPages()[0].getHeight(), 9);
    }

    @Test
    public void archiveInfoIsOnePagePerEntryAtMostThree() throws Exception {
        byte[] zip = zip("a.txt", "b.txt");
        // Every read of the archive sees its entries.
        for (int i = 0; i < 10; i++) {
            // A new stream over the same bytes is opened each time, so every Merger reads the
            // archive from its start.
            assertEquals(new Merger(new ByteArrayInputStream(zip), new LoadOptions(FileType.ZIP)).getDocumentInfo().getPages().length, 2);
        }

        IDocumentInfo tar = new Merger(new ByteArrayInputStream(tar("a", "b", "c", "d")), new LoadOptions(FileType.TAR)).getDocumentInfo();
        // Four entries yield three pages because of the unlicensed limit.
        assertEquals(tar.getPages().length, 3);
    }

    @Test
    public void zipArchivesJoinTheirEntriesInOrderAtMostThree() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(zip("a.txt")), new LoadOptions(FileType.ZIP));
        merger.join(new ByteArrayInputStream(zip("b.txt")));
        // Entries keep their order and content across the join: the loaded archive's entries
        // first, then the joined one's.
        assertEquals(zipEntries(saved(merger)), Arrays.asList("a.txt=a.txt", "b.txt=b.txt"));

        Merger capped = new Merger(new ByteArrayInputStream(zip("a", "b")), new LoadOptions(FileType.ZIP));
        capped.join(new ByteArrayInputStream(zip("c", "d")));
        // Two plus two entries would be four; the fourth, "d", is cut off by the limit.
        assertEquals(zipEntries(saved(capped)), Arrays.asList("a=a", "b=b", "c=c"));
    }

    @Test
    public void tarJoinsIntoTheZipAsIsAndTarIntoTar() throws Exception {
        Merger zip = new Merger(new ByteArrayInputStream(zip("a.txt")), new LoadOptions(FileType.ZIP));
        // JoinOptions names the type of the joined stream, so a TAR can be added to a ZIP and its
        // entry lands in the ZIP with content intact.
        zip.join(new ByteArrayInputStream(tar("t.txt")), new JoinOptions(FileType.TAR));
        assertEquals(zipEntries(saved(zip)), Arrays.asList("a.txt=a.txt", "t.txt=t.txt"));

        Merger tar = new Merger(new ByteArrayInputStream(tar("x")), new LoadOptions(FileType.TAR));
        // Without JoinOptions the joined stream is taken as the loaded type, and the result is
        // still read as a TAR.
        tar.join(new ByteArrayInputStream(tar("y")));
        assertEquals(tarNames(saved(tar)), Arrays.asList("x", "y"));
    }

    @Test
    public void imagePreviewAndArchiveSplitStayRefused() throws Exception {
        Merger png = new Merger(new ByteArrayInputStream(image("png", 7, 9)), new LoadOptions(FileType.PNG));
        BelvoVioMergerException preview = expectThrows(BelvoVioMergerException.class,
                () -> png.generatePreview(new PreviewOptions(new Outputs(), PreviewMode.JPEG, new int[]{1})));
        // Both messages are compared verbatim, so any change to their wording in Merger breaks
        // this test.
        assertEquals(preview.getMessage(), "Requested image operation for 'png' document type is not supported");

        Merger zip = new Merger(new ByteArrayInputStream(zip("a", "b")), new LoadOptions(FileType.ZIP));
        BelvoVioMergerException split = expectThrows(BelvoVioMergerException.class,
                () -> zip.split(new SplitOptions(new Outputs(), new int[]{1})));
        assertEquals(split.getMessage(), "Requested split operation for '53' document type is not supported");
    }

    @Test
    public void wavFilesJoinEndToEndAndReportOnePage() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(wav(100)), new LoadOptions(FileType.WAV));
        merger.join(new ByteArrayInputStream(wav(50)));
        merger.join(new ByteArrayInputStream(wav(25)));
        byte[] joined = saved(merger);

        // Joined audio is concatenated: 100 + 50 + 25 = 175 frames.
        assertEquals(AudioSystem.getAudioInputStream(new ByteArrayInputStream(joined)).getFrameLength(), 175L);
        // Audio reports a single page regardless of how many files were joined.
        assertEquals(merger.getDocumentInfo().getPages().length, 1);
    }

    @Test
    public void tiffImagesJoinSideBySideIntoATiff() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(tiff(1)), new LoadOptions(FileType.TIFF));
        merger.join(new ByteArrayInputStream(image("tiff", 30, 5)), new com.belvovio.merger.domain.options.ImageJoinOptions(0));

        // The loaded frame is 10 wide and the joined image 30, so with option 0 the result is one
        // frame of width 10 + 30 = 40.
        assertEquals(frameWidths(saved(merger)), Arrays.asList(40));
    }

    @Test
    public void jpegTransposedOrientationsAreCorrectedOnJoin() throws Exception {
        // Orientation 5 (transpose) keeps the white block top-left; 7 (transverse) moves it bottom-right.
        for (int[] c : new int[][]{{5, 4, 4}, {7, 12, 12}}) {
            // Each case holds the orientation and the x and y of the pixel that must be white;
            // (4,4) and (12,12) are the centres of the top-left and bottom-right 8x8 blocks.
            Merger merger = new Merger(new ByteArrayInputStream(orientedJpeg(c[0])), new LoadOptions(FileType.JPEG));
            merger.join(new ByteArrayInputStream(image("jpg", 16, 16)), new com.belvovio.merger.domain.options.ImageJoinOptions(1));
            BufferedImage joined = ImageIO.read(new ByteArrayInputStream(saved(merger)));

            // Only the low byte (blue channel) is tested, against a threshold, because JPEG
            // recompression shifts pure white to values near but not exactly 255.
            assertTrue((joined.getRGB(c[1], c[2]) & 0xFF) > 128, "orientation " + c[0]);
        }
    }

    @Test
    public void imageJoinCountsTheJoinedImages() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(image("png", 10, 20)), new LoadOptions(FileType.PNG));
        merger.join(new ByteArrayInputStream(image("png", 10, 20)), new com.belvovio.merger.domain.options.ImageJoinOptions());
        merger.join(new ByteArrayInputStream(image("png", 10, 20)), new com.belvovio.merger.domain.options.ImageJoinOptions());
        // The result is saved before the count is read; 1 loaded image plus 2 joined gives the
        // expected 3.
        saved(merger);

        assertEquals(merger.getProcessedPageCount(2), 3);
    }
}
