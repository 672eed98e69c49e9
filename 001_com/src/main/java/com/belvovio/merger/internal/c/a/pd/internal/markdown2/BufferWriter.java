/*
 * Accumulates Markdown text in one text builder, passes each piece through a stack of text
 * strategies before appending it, and forwards the result to the context's output. Callers push
 * strategies with appendStrat, pop them with removeStrat, snapshot the current stack with
 * saveSpaceStrats, and then call write. write first emits a separator (a space, a line break or a
 * blank line, chosen by the context's wrap mode) through the snapshot. It then writes the text
 * through the live stack and flushes. The context carries the state shared across calls: position,
 * wrap settings and whether the last write ended with a line break.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Predicate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.strategies.TextStrategy;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

import java.util.Iterator;

@DocReference(name = "T:Aspose.Html.Serialization.Markdown.BufferWriter")
@ApiType
public class BufferWriter {

    /**
     * All written text collects here; isEmpty, getLength, endWithSpace and the break scans read
     * it, and setBuilder swaps it for another instance.
     */
    @DocReference(name = "F:Aspose.Html.Serialization.Markdown.BufferWriter.builder")
    @Internal
    private TextBuilder2 builder;
    /**
     * Copy of stratList taken by saveSpaceStrats; write runs separators through it, so they get
     * the strategies active at the snapshot, not ones pushed since.
     */
    @Constant
    @DocReference(name = "F:Aspose.Html.Serialization.Markdown.BufferWriter.spaceStratList")
    @Internal
    private final List2<TextStrategy> spaceStratList;
    /**
     * Strategy stack with the newest entry at index 0; internalWrite applies entries from index 0
     * upward, so the most recently pushed strategy sees the text first.
     */
    @Constant
    @DocReference(name = "F:Aspose.Html.Serialization.Markdown.BufferWriter.stratList")
    @Internal
    private final List2<TextStrategy> stratList;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Markdown.BufferWriter.Builder")
    public final TextBuilder2 getBuilder() {
        return builder;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Markdown.BufferWriter.Builder")
    public final void setBuilder(TextBuilder2 builder) {
        this.builder = builder;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Markdown.BufferWriter.IsEmpty")
    public final boolean isEmpty() {
        return builder.getLength() == 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Markdown.BufferWriter.Length")
    public final int getLength() {
        return builder.getLength();
    }

    public BufferWriter() {
        this.builder = new TextBuilder2();
        this.spaceStratList = new List2<>();
        this.stratList = new List2<>();
    }

    /**
     * Pushes onto the front of the list; removeStrat drops index 0, so pushes and pops pair up
     * like a stack and should be balanced.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.AppendStrat(TextStrategy)")
    public final void appendStrat(TextStrategy strat) {
        stratList.insertItem(0, strat);
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.EmptyLine(string,StringBuilder,bool,MarkdownContext)")
    private void appendEmptyLine(String text, TextBuilder2 buffer, boolean checkStart, MarkdownContext context) {
        int start = 0;
        int offset = 1;
        // Inline mode adds at most one CRLF. It adds none when the builder, scanned backward past
        // spaces from three characters before its end, reaches a line break, or when the first
        // non-space character of the text is a break.
        if (context.isInline()) {
            int three = 3;
            String current = this.builder.toString();
            int idx = current.length() - three;
            while (idx >= 0) {
                if (current.charAt(idx) == ' ') {
                    idx--;
                    continue;
                }
                if (current.charAt(idx) == '\n' || current.charAt(idx) == '\r') {
                    return;
                }
                break;
            }
            if (checkStart) {
                for (int j = 0; j < text.length(); j++) {
                    if (text.charAt(j) == ' ') {
                        continue;
                    }
                    if (text.charAt(j) != '\r' && text.charAt(j) != '\n') {
                        break;
                    }
                    return;
                }
            }
            String newLine = "\r\n";
            buffer.append(newLine);
            context.setPosition(context.getPosition() + newLine.length());
            return;
        }
        // Outside inline mode up to two CRLFs go into buffer, giving a blank line. For example,
        // with builder ending in 'c', text 'def' and checkStart true, the first CRLF is added, the
        // scan meets 'c', the text scan meets 'd', and a second CRLF follows.
        String current = this.builder.toString();
        // When the text opens with CR, LF or CRLF, that break stands in for the first CRLF, and
        // start moves past it (to 2 for CRLF) so the later text scan looks beyond it.
        if (checkStart && text.length() > 0) {
            // skip a leading line break of the text
            if (text.charAt(0) == '\r') {
                start = 1;
                if (text.length() > 1) {
                    if (text.charAt(1) == '\n') {
                        start = 2;
                    }
                }
            } else if (text.charAt(0) == '\n') {
                start = 1;
            } else {
                String newLine = "\r\n";
                buffer.append(newLine);
                context.setPosition(context.getPosition() + newLine.length());
            }
        } else {
            String newLine = "\r\n";
            buffer.append(newLine);
            context.setPosition(context.getPosition() + newLine.length());
        }
        // If the builder already ends in a break, possibly followed by spaces, one break is
        // enough; an empty builder gives idx -1 and falls through to the text check.
        int idx = current.length() - offset;
        while (idx >= 0) {
            if (current.charAt(idx) == ' ') {
                idx--;
                continue;
            }
            if (current.charAt(idx) == '\n' || current.charAt(idx) == '\r') {
                return;
            }
            break;
        }
        // A further break in the text, after only spaces, completes the blank line by itself, so
        // nothing more is added.
        if (checkStart) {
            for (int j = start; j < text.length(); j++) {
                if (text.charAt(j) == ' ') {
                    continue;
                }
                if (text.charAt(j) != '\r' && text.charAt(j) != '\n') {
                    break;
                }
                return;
            }
        }
        String newLine = "\r\n";
        buffer.append(newLine);
        context.setPosition(context.getPosition() + newLine.length());
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.EndWithSpace()")
    private boolean endWithSpace() {
        // Codes 32, 13 and 10 are space, CR and LF; an empty builder counts as not ending in one,
        // so wrap mode 1 still adds a space at the very start.
        if (this.builder.getLength() > 0) {
            return CharUtils.isOneOf(this.builder.charAt(this.builder.getLength() - 1), 32, 13, 10);
        }
        return false;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.Flush(MarkdownContext)")
    public final void flush(MarkdownContext context) {
        // Output is forwarded only when the wrap type is 0, and the builder slice taken begins at
        // the context's start offset.
        if (context.getWrapType().intValue() == 0) {
            context.getOutput().append(this.builder.substring(context.getStart(), this.builder.getLength() - context.getStart()));
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.HasStrat(Type)")
    public final boolean hasStrat(SystemType type) {
        // Compares each strategy's type to the argument with ==, so only identical type objects
        // match; an empty stack gives false.
        return this.stratList.exists(new Predicate<TextStrategy>() {
            @Override
            public boolean invoke(TextStrategy strat) {
                return ObjectExtensions2.getType(strat) == type;
            }
        });
    }

    /**
     * Applies wrapping, then each strategy in list order, with each one receiving the previous
     * result. It appends the outcome to the builder and records in the context whether it ends in
     * CR or LF; empty text records false.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.InternalWrite(string,MarkdownContext,List<TextStrategy>,WrapOption,bool)")
    private void internalWrite(String text, MarkdownContext context, List2<TextStrategy> strats, int wrapOption, boolean flag) {
        // Option 1 keeps the first break after text and option 2 replaces every break. With flag
        // set, breaks become "&#10;" and "&#13;". Without it, LF becomes a space and CR is
        // dropped.
        switch (wrapOption) {
            case 1:
                text = replaceNotFirst(text, flag ? "&#10;" : " ", flag ? "&#13;" : "");
                break;
            case 2:
                text = replaceAll(text, flag ? "&#10;" : " ", flag ? "&#13;" : "");
                break;
            default:
                break;
        }
        Iterator<TextStrategy> stratItr = strats.iterator();
        try {
            while (stratItr.hasNext()) {
                TextStrategy strat = stratItr.next();
                text = strat.apply(text, context);
            }
        } finally {
            // Runs even if a strategy throws, disposing the iterator when its type supports it.
            if (TypeCast.isInstance(stratItr, Disposable.class)) {
                ((Disposable) stratItr).dispose();
            }
        }
        this.builder.append(text);
        context.setEndsWithNewline(text.length() > 0 && (text.charAt(text.length() - 1) == '\r' || text.charAt(text.length() - 1) == '\n'));
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.RemoveStrat()")
    public final void removeStrat() {
        // Drops the most recently pushed strategy; call it only after a matching appendStrat.
        this.stratList.removeAt(0);
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.ReplaceAll(string,string,string)")
    private String replaceAll(String text, String replacement, String replacementCr) {
        // LF is replaced before CR. So "a\r\nb" becomes "a b", or "a&#13;&#10;b" with the
        // references.
        return StringExtensions.replace(StringExtensions.replace(text, "\n", replacement), "\r", replacementCr);
    }

    // Keeps the first line break after non-space text and replaces the following ones.
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.ReplaceNotFirst(string,string,string)")
    private String replaceNotFirst(String text, String replacement, String replacementCr) {
        // flag is 1 once a break has been kept since the last non-space character. It starts at 1
        // when the builder, scanned backward past trailing spaces down to index 1, ends with CR or
        // LF, so even the text's first break is then replaced.
        int flag = 0;
        int idx = this.builder.getLength() - 1;
        while (idx > 0) {
            if (this.builder.charAt(idx) == ' ') {
                idx--;
                continue;
            }
            if (this.builder.charAt(idx) == '\n' || this.builder.charAt(idx) == '\r') {
                flag = 1;
            }
            break;
        }
        // Example with replacement ' ', builder 'ab' and text 'x\n\ny': 'x' keeps flag 0, the
        // first LF sets it to 1, and the second LF becomes a space, giving 'x\n y'.
        int i = 0;
        while (i < text.length()) {
            if (text.charAt(i) != ' ') {
                if (text.charAt(i) == '\n') {
                    if (flag != 0) {
                        text = StringExtensions.insertAt(StringExtensions.removeChars(text, i, 1), i, replacement);
                        // Moves i to the last inserted character so the i++ below steps past the
                        // replacement; an empty CR replacement subtracts one, leaving i on the
                        // character that shifted into place.
                        i += replacement.length() - 1;
                    } else {
                        flag = 1;
                    }
                } else if (text.charAt(i) == '\r') {
                    if (flag != 0) {
                        text = StringExtensions.insertAt(StringExtensions.removeChars(text, i, 1), i, replacementCr);
                        i += replacementCr.length() - 1;
                    } else {
                        flag = 1;
                        // A kept CR followed by LF counts as one break, so that LF is skipped
                        // rather than replaced.
                        if (i + 1 < text.length()) {
                            if (text.charAt(i + 1) == '\n') {
                                i++;
                            }
                        }
                    }
                } else {
                    // Any other character ends the run of breaks, so the next break is kept again.
                    flag = 0;
                }
            }
            i++;
        }
        return text;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.SaveSpaceStrats()")
    public final void saveSpaceStrats() {
        // Clearing first makes the snapshot hold exactly the current stack in the same order;
        // later pushes and pops are not reflected until this runs again.
        this.spaceStratList.clear();
        Iterator<TextStrategy> stratItr = this.stratList.iterator();
        try {
            while (stratItr.hasNext()) {
                TextStrategy strat = stratItr.next();
                this.spaceStratList.addItem(strat);
            }
        } finally {
            if (TypeCast.isInstance(stratItr, Disposable.class)) {
                ((Disposable) stratItr).dispose();
            }
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.Write(MarkdownContext,string)")
    public final void write(MarkdownContext context, String text) {
        // textFlag stays 1 only when the context is its own parent, its element has flag bit 65536
        // set, and the text is empty or only spaces, CR and LF. In that case no separator is
        // written and the context is not reset.
        int textFlag = 1;
        boolean checkStar = false;
        if (context.getParentContext() == context && (context.getElement().getFlags() & 65536) == 65536) {
            checkStar = true;
            int i = 0;
            while (i < text.length()) {
                char ch = text.charAt(i);
                if (ch == ' ' || ch == '\r' || ch == '\n') {
                    i++;
                    continue;
                }
                textFlag = 0;
                break;
            }
        } else {
            textFlag = 0;
        }
        if (textFlag == 0 && context.getWrapMode() != 0) {
            TextBuilder2 buffer = new TextBuilder2();
            switch (context.getWrapMode()) {
                case 1:
                    if (!context.isInline()) {
                        if (!endWithSpace()) {
                            // Mode 1 adds one space before block text unless the builder already
                            // ends in space or a break, or, when checkStar holds, the text itself
                            // starts with a space, CR or LF.
                            if (!checkStar || text.length() <= 0 || text.charAt(0) != '\r' && text.charAt(0) != '\n' && text.charAt(0) != ' ') {
                                String space = " ";
                                buffer.append(space);
                                context.setPosition(context.getPosition() + space.length());
                            }
                        }
                    }
                    break;
                case 2:
                    if (!context.isInline()) {
                        // Mode 2 adds CRLF before block text unless checkStar holds and the text
                        // already starts with CR or LF; a leading space does not count here.
                        if (!checkStar || text.length() <= 0 || text.charAt(0) != '\r' && text.charAt(0) != '\n') {
                            String newLine = "\r\n";
                            buffer.append(newLine);
                            context.setPosition(context.getPosition() + newLine.length());
                        }
                    }
                    break;
                case 3:
                    appendEmptyLine(text, buffer, checkStar, context);
                    break;
                default:
                    break;
            }
            // The separator is written with lineBreakPending temporarily set to paragraphOpen and
            // with the strategy count as its wrap option; the saved value is restored afterwards,
            // so only the separator sees the change.
            boolean savedFlag = context.isLineBreakPending();
            context.setLineBreakPending(context.isParagraphOpen());
            if (buffer.getLength() != 0) {
                internalWrite(buffer.toString(), context, this.spaceStratList, context.getStrategyCount(), context.isFlagSet());
            }
            context.setLineBreakPending(savedFlag);
            // These resets run whenever a wrap mode is set and the text counts, even if inline
            // mode or mode 3 added nothing to buffer.
            context.reset();
            context.setCurrentElement(null);
            context.getPendingStrats().clear();
        }
        // The text itself always goes through the live stack, and flush runs after every write.
        internalWrite(text, context, this.stratList, context.getWrapOption(), context.isPreserveFlag());
        flush(context);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Markdown.BufferWriter.Write(MarkdownContext,string,object[])")
    public final void writeFormatted(MarkdownContext context, String text, Object... args) {
        // Formats first and writes the result as one piece, so separators and strategies see the
        // formatted text.
        write(context, StringExtensions.format(text, args));
    }

}
