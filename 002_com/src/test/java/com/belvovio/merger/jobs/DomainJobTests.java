/*
 * Runs the public Merger entry points against small generated inputs and checks only the outcome
 * and the exception text. Type detection is tested two ways: from a bare stream and from a file
 * whose extension means nothing. Option checks are tested by loading a file whose extension sets
 * the type while its content is just text, then passing options that type does not accept. Every
 * refusal is a BelvoVioMergerException, and each test matches part of its message.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.ImageJoinOptions;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.testng.annotations.Test;

import java.io.ByteArrayInputStream;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The public domain layer through Merger: the type of a stream loaded without options comes from
 * its content, and the options that don't fit the document's type are refused.
 */
public class DomainJobTests {

    @Test
    public void typeComesFromTheContentOfAStreamWithoutOptions() throws Exception {
        // No LoadOptions are passed, so the PDF type can only come from the stream's bytes.
        Merger merger = new Merger(new ByteArrayInputStream(pdf("A", 1, null)));
        assertSame(merger.getLoadOptions().getType(), FileType.PDF);

        // The made-up ".xyz" extension names no type, yet the type still comes out as PDF, so an
        // unknown extension falls back to the content.
        assertSame(fileMerger(".xyz", pdf("A", 1, null)).getLoadOptions().getType(), FileType.PDF);

        // Four bytes that match no known format give detection nothing to work with, so the
        // constructor throws instead of returning a Merger with no type.
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> new Merger(new ByteArrayInputStream(new byte[] { 0, 1, 2, 3 })));
        assertEquals(e.getMessage(), "Failed to detect file type.");
    }

    @Test
    public void joinOptionsOfTheWrongKindForTheTypeAreRejected() throws Exception {
        // A text file joined with page-number JoinOptions is refused because the options are
        // defined at all, as the message says.
        Merger text = textMerger(".txt", "line1\nline2");
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> text.join(new ByteArrayInputStream(new byte[] { 1 }), new JoinOptions(new int[] { 1 })));
        assertTrue(e.getMessage().contains("'.txt' text type with defined options"), e.getMessage());

        // The file holds only "x", but the ".png" extension is enough to make the Merger an image,
        // so a join without ImageJoinOptions is refused.
        Merger png = textMerger(".png", "x");
        e = expectThrows(BelvoVioMergerException.class, () -> png.join(new ByteArrayInputStream(new byte[] { 1 })));
        assertTrue(e.getMessage().contains("'.png' image type with undefined ImageJoinOptions"), e.getMessage());

        // For ".wav" and ".zip", page-based and image-based join options are each refused by name.
        Merger wav = textMerger(".wav", "x");
        e = expectThrows(BelvoVioMergerException.class,
                () -> wav.join(new ByteArrayInputStream(new byte[] { 1 }), new PageJoinOptions()));
        assertTrue(e.getMessage().contains("'.wav' type with PageJoinOptions"), e.getMessage());

        Merger zip = textMerger(".zip", "x");
        e = expectThrows(BelvoVioMergerException.class,
                () -> zip.join(new ByteArrayInputStream(new byte[] { 1 }), new ImageJoinOptions()));
        assertTrue(e.getMessage().contains("'.zip' type with ImageJoinOptions"), e.getMessage());
    }

    @Test
    public void textSplitOptionsForAPdfAreReportedAsNotSupported() throws Exception {
        // A split with TextSplitOptions is refused for ".pdf". startsWith allows any text that
        // follows the first sentence of the message.
        Merger pdf = textMerger(".pdf", "x");
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> pdf.split(new TextSplitOptions(new int[] { 1 })));
        assertTrue(e.getMessage().startsWith("TextSplitOptions for '.pdf' document type is not supported."), e.getMessage());
    }
}
