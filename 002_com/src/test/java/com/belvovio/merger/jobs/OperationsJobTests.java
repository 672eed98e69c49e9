/*
 * Drives text splitting and page removal through Merger the way a caller would. Split parts are
 * gathered in an Outputs collector and read back as strings, and removal results are read back as
 * page texts. The six-line sample mixes LF and CRLF endings to show that each part keeps its
 * original line terminators byte for byte. Mode 0 of TextSplitOptions picks single lines and mode
 * 1 starts a part at each listed line. Invalid inputs are checked by exception type and, where it
 * matters, the exact message.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.options.RemoveOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.testng.annotations.Test;

import java.util.Arrays;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

/**
 * The operations of core/operations (text split, remove) through Merger, as a caller uses them.
 * Tests run unlicensed, so the evaluation rules apply (at most 3 parts, at most 3 pages).
 */
public class OperationsJobTests {

    private static final String SIX_LINES = "line1\nline2\r\nline3\nline4\nline5\nline6";

    @Test
    public void textSplitByLinesGivesTheLinesAskedFor() throws Exception {
        Merger merger = textMerger(".txt", SIX_LINES);
        Outputs parts = new Outputs();
        merger.split(new TextSplitOptions(parts, 0, new int[]{2, 6}));

        assertEquals(parts.streams.size(), 2);
        assertEquals(parts.text(0), "line2\r\n");
        assertEquals(parts.text(1), "line6");
    }

    @Test
    public void textSplitByIntervalStartsAPartAtEachNumber() throws Exception {
        Merger merger = textMerger(".csv", SIX_LINES);
        Outputs parts = new Outputs();
        merger.split(new TextSplitOptions(parts, 1, new int[]{1, 3, 5}));

        assertEquals(parts.streams.size(), 3);
        assertEquals(parts.text(0), "line1\nline2\r\n");
        assertEquals(parts.text(1), "line3\nline4\n");
        assertEquals(parts.text(2), "line5\nline6");
    }

    @Test
    public void textSplitByIntervalWithAnEmptyLineListFails() throws Exception {
        final Merger merger = textMerger(".txt", SIX_LINES);
        // An empty interval list is rejected with an exception rather than producing zero or one
        // part.
        expectThrows(BelvoVioMergerException.class, () -> merger.split(new TextSplitOptions(new Outputs(), 1, new int[0])));
    }

    @Test
    public void textSplitBeyondTheLastLineFails() throws Exception {
        final Merger merger = textMerger(".txt", SIX_LINES);
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> merger.split(new TextSplitOptions(new Outputs(), 0, new int[]{7})));
        assertEquals(error.getMessage(), "Split number could not be more than page or line count.");
    }

    @Test
    public void removePagesKeepsTheOtherPagesInOrder() throws Exception {
        Merger merger = merger(pdf("A", 6, null));
        // The numbers need not be sorted: {3, 1} removes pages 1 and 3 and leaves pages 2, 4, 5
        // and 6.
        merger.removePages(new RemoveOptions(new int[]{3, 1}));

        // Pages 2, 4, 5, 6 stay; unlicensed output keeps the first three of them.
        assertEquals(pages(saved(merger)), Arrays.asList("A 2", "A 4", "A 5"));
    }
}
