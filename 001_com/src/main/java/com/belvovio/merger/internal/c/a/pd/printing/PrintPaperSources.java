/*
 * Provides shared PrintPaperSource instances for the standard bins, each built once with a display
 * name and a kind code. Codes are written as literals, so they must be kept equal to
 * PrintPaperSourceKind by hand; for example, Cassette is 14 in both.
 */
package com.belvovio.merger.internal.c.a.pd.printing;

public class PrintPaperSources {
    /**
     * PrintPaperSource has setters, so a change made to one of these shared instances is seen by
     * every caller using it.
     */
    public static final PrintPaperSource Upper = new PrintPaperSource("Upper Bin", 1);
    public static final PrintPaperSource Lower = new PrintPaperSource("Lower Bin", 2);
    public static final PrintPaperSource Middle = new PrintPaperSource("Middle Bin", 3);
    public static final PrintPaperSource Manual = new PrintPaperSource("Manual Feed Paper", 4);
    public static final PrintPaperSource Envelope = new PrintPaperSource("Envelope Bin", 5);
    /**
     * Uses code 6, which PrintPaperSourceKind calls ManualFeed.
     */
    public static final PrintPaperSource ManualFeedEnvelope = new PrintPaperSource("Manual Feed Envelope", 6);
    public static final PrintPaperSource AutomaticFeed = new PrintPaperSource("Automatic Feed Paper", 7);
    public static final PrintPaperSource TractorFeed = new PrintPaperSource("Tractor Feed Paper", 8);
    public static final PrintPaperSource SmallFormat = new PrintPaperSource("Small Format Paper", 9);
    public static final PrintPaperSource LargeFormat = new PrintPaperSource("Large Format Paper", 10);
    public static final PrintPaperSource LargeCapacity = new PrintPaperSource("Large Capacity Bin", 11);
    public static final PrintPaperSource Cassette = new PrintPaperSource("Paper Cassette", 14);
    public static final PrintPaperSource FormSource = new PrintPaperSource("Default Paper Bin", 15);
}
