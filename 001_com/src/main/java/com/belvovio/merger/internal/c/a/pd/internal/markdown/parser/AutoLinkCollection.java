/*
 * Finds every auto-link in a Markdown text up front and then hands them out one at a time as a
 * parser walks the text by character position. The constructor runs five regular expressions over
 * the input: angle-bracket email, angle-bracket URI, bare www, bare http/https/ftp URL and bare
 * email. It wraps each match in an AutoLink subtype and sorts them all by start offset. After
 * that, a cursor (currentIndex) is the only changing state. isAutoLink asks whether the next
 * unconsumed link starts at a given offset, and consume returns that link and advances the cursor.
 * The subtypes differ only in how they report data, indent, prefix and whether the path needs
 * checking.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.parser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.regex.Match;
import com.belvovio.merger.internal.c.a.pd.internal.regex.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

/**
 * Instances are single-use cursors: the link list is built once, and only currentIndex moves,
 * strictly forward.
 */
@DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection")
@ApiType
public class AutoLinkCollection {
    
    /**
     * Index of the next auto-link to consume.
     */
    @Internal2
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.currentIndex")
    private int currentIndex;

    @Internal2
    @Constant
    @Static
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.emailAutoLink")
    private static final TokenSource emailAutoLink = new TokenSource(
            "<[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*>",
            0);

    @Internal2
    @Constant
    @Static
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.extendedEmailAutoLink")
    private static final TokenSource extendedEmailAutoLink = new TokenSource(
            "(?<=^|[\\s*_~(])[a-zA-Z0-9._+-]+@([a-zA-Z0-9_-]*\\.[a-zA-Z0-9_-]+)*[a-zA-Z0-9_-]*\\.[a-zA-Z0-9_-]*[a-zA-Z](?![0-9_-])",
            0);
    /**
     * Matches a bare URL whose scheme is http, https or ftp, with the same lookbehind as the other
     * bare patterns. The host part must contain at least one dot. The trailing [^\s<]* then takes
     * everything up to the next whitespace or '<', so trailing punctuation is included in the
     * match.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.extendedUrlAutoLink")
    private static final TokenSource extendedUrlAutoLink = new TokenSource(
            "(?<=^|[\\s*_~(])(?:http|https|ftp)://(?:[a-zA-Z0-9_-]*\\.)*[a-zA-Z0-9-]*\\.[a-zA-Z0-9-]*[^\\s<]*",
            0);
    @Internal2
    @Constant
    @Static
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.extendedWwwAutoLink")
    private static final TokenSource extendedWwwAutoLink = new TokenSource(
            "(?<=^|[\\s*_~(])www\\.(?:[a-zA-Z0-9_-]*\\.)*[a-zA-Z0-9-]*\\.[a-zA-Z0-9-]*[^\\s<]*",
            0);

    /**
     * Contains the number of auto-links found in the text.
     */
    @Internal2
    @Constant
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.length")
    private final int length;

    /**
     * Contains list of all tokens found in the text.
     */
    @Internal2
    @Constant
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.matchList")
    private final List2<AutoLinkCollection.AutoLink> matchList = new List2<AutoLinkCollection.AutoLink>();

    @Internal2
    @Constant
    @Static
    @DocReference(lf = "F:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.uriAutoLink")
    private static final TokenSource uriAutoLink = new TokenSource("<[a-zA-Z][a-zA-Z0-9+.-]{1,31}:[^\\s<>]*>", 0);

    /**
     * Initializes a new instance of the {@link AutoLinkCollection} class.
     *
     * @param input The input.
     */
    @Exported
    @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.#ctor(string)")
    public AutoLinkCollection(String input) {

        // Create all auto-links
        Iterator iterator = emailAutoLink.matches(input).iterator();
        // Each try/finally disposes the match iterator when it implements Disposable, including
        // when creating a link throws partway through the loop.
        try {
            while (iterator.hasNext()) {
                Match match = (Match) iterator.next();
                // Patterns run in a fixed order, so before sorting the list holds the
                // angle-bracket email links first, then the URI, www, URL and bare email links.
                matchList.addItem(new AutoLinkCollection.EmailAutoLink(match));
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Create all URI links
        Iterator iterator1 = uriAutoLink.matches(input).iterator();
        try {
            while (iterator1.hasNext()) {
                Match match = (Match) iterator1.next();
                matchList.addItem(new AutoLinkCollection.UriAutoLink(match));
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }

        // Create all extended www links
        Iterator iterator2 = extendedWwwAutoLink.matches(input).iterator();
        try {
            while (iterator2.hasNext()) {
                Match match = (Match) iterator2.next();
                matchList.addItem(new AutoLinkCollection.ExtendedWwwAutoLink(match));
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }

        // Create all extended URL links
        Iterator iterator3 = extendedUrlAutoLink.matches(input).iterator();
        try {
            while (iterator3.hasNext()) {
                Match match = (Match) iterator3.next();
                matchList.addItem(new AutoLinkCollection.ExtendedUrlAutoLink(match));
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator3, Disposable.class)) {
                ((Disposable) iterator3).dispose();
            }
        }

        // Create all extended email links
        Iterator iterator4 = extendedEmailAutoLink.matches(input).iterator();
        try {
            while (iterator4.hasNext()) {
                Match match = (Match) iterator4.next();
                matchList.addItem(new AutoLinkCollection.ExtendedEmailAutoLink(match));
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator4, Disposable.class)) {
                ((Disposable) iterator4).dispose();
            }
        }

        // Sort the matchlist
        matchList.sort(new Comparison<AutoLinkCollection.AutoLink>() {

            // Orders links by ascending start offset. It returns 1 only when a starts after b and
            // -1 otherwise, so it never reports two links as equal.
            @Override
            public int compare(AutoLinkCollection.AutoLink a, AutoLinkCollection.AutoLink b) {
                // For starts 10 and 4 it returns 1, which puts the link at 4 first. This is the
                // order isAutoLink relies on when it checks only the current entry.
                return a.getMatch().getStart() > b.getMatch().getStart() ? 1 : -1;
            }
        });

        // Captured after sorting. The list is never changed afterwards, so this stays equal to the
        // number of links found, and it is 0 when nothing matches.
        length = matchList.size();
    }

    /**
     * Consumes this instance.
     *
     * @return the current auto-link
     */
    @Exported
    @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.Consume()")
    public final AutoLinkCollection.AutoLink consume() {
        // Has no bounds check of its own against length, so callers are expected to have just
        // received true from isAutoLink before calling this.
        AutoLinkCollection.AutoLink autoLink = matchList.get_Item(currentIndex);
        // Advancing makes the next link in start order current, so each link is returned at most
        // once.
        currentIndex++;

        return autoLink;
    }

    /**
     * Determines whether current index points to specified token.
     *
     * @param index The index.
     * @return true if current index points to specified token, false otherwise.
     */
    @Exported
    @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.IsAutoLink(int)")
    public final boolean isAutoLink(int index) {
        // Once every link has been consumed, this returns false for any offset, which also covers
        // an input with no links.
        if (currentIndex >= length)
            return false;
        // Only the current link is compared, so offsets must be probed in ascending order and each
        // hit consumed. If the current link's start is passed without being consumed, this stays
        // false for every later link. For example, with links at 3 and 20, probing 3 gives true;
        // after consume, probing 20 gives true.
        return matchList.get_Item(currentIndex).getMatch().getStart() == index;
    }

    /**
     * Base type for every link kind. It holds the regex match and supplies defaults that suit a
     * bare link: data equals the whole match, the indent is 0, the prefix is empty and no path
     * validation is needed.
     */
    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink")
    @AbstractMarker
    @Exported
    public static abstract class AutoLink {

        /**
         * Gets or sets the {@link Match} with the HTML token.
         */
        private Match match;

        /**
         * Gets the data represented by the HTML token.
         */
        @PropertyMarker
        @Exported
        @ApiNotes
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.Data")
        public String getData() {
            return getMatch().getValue();
        }

        /**
         * Returns 0 here. The bracketed subtypes return 2, the number of characters (one '<' and
         * one '>') that their getData leaves out.
         */
        @PropertyMarker
        @Exported
        @ApiNotes
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.Indent")
        public int getIndent() {
            return 0;
        }

        /**
         * Gets or sets the {@link Match} with the HTML token.
         */
        @PropertyMarker
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.Match")
        public final Match getMatch() {
            // Set once from the constructor through the private setter, so the match cannot change
            // after construction.
            return match;
        }

        @PropertyMarker
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.Match")
        private void setMatch(Match value) {
            match = value;
        }

        /**
         * Returns false by default. Only the bare URL and www kinds override it to true.
         */
        @PropertyMarker
        @Exported
        @ApiNotes
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.NeedsPathValidation")
        public boolean needsPathValidation() {
            return false;
        }

        @PropertyMarker
        @Exported
        @ApiNotes
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.Prefix")
        public String getPrefix() {
            return StringHelper.Empty;
        }

        /**
         * Initializes a new instance of this class.
         *
         * @param match The {@link Match} object.
         */
        @ProtectedMarker
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.AutoLink.#ctor(Match)")
        protected AutoLink(Match match) {
            // Every subtype passes its match straight through to here, so getMatch is never null
            // unless the caller supplies null.
            setMatch(match);
        }

    }

    /**
     * Link built from an angle-bracket email match. It strips the brackets and adds a mailto
     * prefix.
     */
    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.EmailAutoLink")
    @Internal2
    private static class EmailAutoLink extends AutoLink {
        /**
         * Gets the data represented by the HTML token.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.EmailAutoLink.Data")
        public String getData() {
            return StringHelper.substring(getMatch().getValue(), 1, getMatch().getValue().length() - 2);
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.EmailAutoLink.Indent")
        public int getIndent() {
            // Reports the two bracket characters that getData drops.
            return 2;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.EmailAutoLink.Prefix")
        public String getPrefix() {
            // The matched text is a bare address, so the prefix turns it into a mailto link
            // target.
            return "mailto:";
        }

        @Exported
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.EmailAutoLink.#ctor(Match)")
        public EmailAutoLink(Match match) {
            super(match);
        }
    }

    /**
     * Link built from a bare email match. It has no brackets to strip, so it keeps the inherited
     * data and indent and changes only the prefix.
     */
    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedEmailAutoLink")
    @Internal2
    private static class ExtendedEmailAutoLink extends AutoLink {
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedEmailAutoLink.Prefix")
        public String getPrefix() {
            return "mailto:";
        }

        @Exported
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedEmailAutoLink.#ctor(Match)")
        public ExtendedEmailAutoLink(Match match) {
            super(match);
        }
    }

    /**
     * Link built from a bare http, https or ftp match. The scheme is already in the text, so it
     * keeps the empty prefix.
     */
    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedUrlAutoLink")
    @Internal2
    private static class ExtendedUrlAutoLink extends AutoLink {
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedUrlAutoLink.NeedsPathValidation")
        public boolean needsPathValidation() {
            // Returns true because the pattern accepts any run of non-space characters after the
            // host, so the path is not constrained by the match itself.
            return true;
        }

        @Exported
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedUrlAutoLink.#ctor(Match)")
        public ExtendedUrlAutoLink(Match match) {
            super(match);
        }
    }

    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedWwwAutoLink")
    @Internal2
    private static class ExtendedWwwAutoLink extends AutoLink {
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedWwwAutoLink.NeedsPathValidation")
        public boolean needsPathValidation() {
            // Returns true for the same reason as the URL kind: the pattern's trailing [^\s<]*
            // accepts any non-space path.
            return true;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedWwwAutoLink.Prefix")
        public String getPrefix() {
            return "http://";
        }

        @Exported
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.ExtendedWwwAutoLink.#ctor(Match)")
        public ExtendedWwwAutoLink(Match match) {
            super(match);
        }
    }

    /**
     * Link built from an angle-bracket URI match. The text already contains a scheme, so it keeps
     * the empty prefix and only strips the brackets.
     */
    @DocReference(lf = "T:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.UriAutoLink")
    @Internal2
    private static class UriAutoLink extends AutoLink {
        /**
         * Gets the data represented by the HTML token.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.UriAutoLink.Data")
        public String getData() {
            return StringHelper.substring(getMatch().getValue(), 1, getMatch().getValue().length() - 2);
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(lf = "P:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.UriAutoLink.Indent")
        public int getIndent() {
            // Reports the two bracket characters that getData drops.
            return 2;
        }

        @Exported
        @DocReference(lf = "M:Aspose.Html.Markdown.Compiler.Parser.AutoLinkCollection.UriAutoLink.#ctor(Match)")
        public UriAutoLink(Match match) {
            super(match);
        }
    }
}
