/*
 * Reads a SourceText one character at a time through a movable int position. peek and next return
 * the character at the position, or '\0' once the position is outside the text. advance, back and
 * reset move the position, and only back keeps it from going below zero. getLineReader builds a
 * second reader over the line holding the current position and starts it at the same column. The
 * sync variant of that reader copies its position back into this reader after each advance or
 * reset, so a caller can scan one line and leave the outer reader at the matching place.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text2;

import com.belvovio.merger.internal.c.a.pd.internal.core.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.core.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

@com.belvovio.merger.internal.c.a.pd.internal.meta.Api
@Exported
@DocReference(mapped = true, matchKinds = "origin", alias = "", orderedName = "", shortName = "", truncatedName = "", fullName = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader")
public class SourceTextReader implements Disposable {
  /**
   * The text being read. Its length is read once in the constructor and kept in textEnd.
   */
  @Internal2
  @Constant
  @DocReference(fullName = "F:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.source")
  private final SourceText source;

  /**
   * Length of source taken at construction. peek uses it as the exclusive upper bound, so
   * positions at or beyond it read as '\0'.
   */
  @Internal2
  @Constant
  @DocReference(fullName = "F:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.textEnd")
  private final int textEnd;

  /**
   * Zero-based index of the next character to read. advance and reset do not clamp it, so it may
   * pass textEnd.
   */
  private int position;

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.#ctor(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.#ctor", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.#ctor(SourceText)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.#ctor(SourceText)")
  public SourceTextReader(final SourceText source) {
    this.source = source;
    setPosition(0);
    // A null source fails here with a NullPointerException, because getLength is called on it.
    this.textEnd = source.getLength();
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @PropertyMarker
  @Exported
  @DocReference(mapped = true, matchKinds = "origin", alias = "", orderedName = "", shortName = "", truncatedName = "", fullName = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Source")
  public final SourceText getSource() {
    return this.source;
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @PropertyMarker
  @Exported
  @DocReference(mapped = true, matchKinds = "origin", alias = "", orderedName = "", shortName = "", truncatedName = "", fullName = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Position")
  public final int getPosition() {
    return this.position;
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @PropertyMarker
  @Exported
  @DocReference(mapped = true, matchKinds = "origin", alias = "", orderedName = "", shortName = "", truncatedName = "", fullName = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Position")
  private void setPosition(final int value) {
    this.position = value;
  }

  @Override
  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Dispose", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Dispose", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Dispose()")
  public final void dispose() {
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @ApiNotes
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance()")
  public void advance() {
    // No upper bound check. Advancing past the end is allowed, and peek then keeps returning '\0'.
    setPosition(getPosition() + 1);
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @ApiNotes
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Back", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Back", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Back()")
  public void back() {
    // Stops at zero: at position 0, back leaves the position unchanged.
    if (getPosition() > 0) {
      setPosition(getPosition() - 1);
    }
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @ApiNotes
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance", truncatedName = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Advance(int)")
  public void advance(final int count) {
    // The count may be negative, which moves backwards, and nothing clamps the result.
    setPosition(getPosition() + count);
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Next", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Next", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Next()")
  public final char next() {
    // At the end, peek gives '\0' and the position is not moved, so repeated calls keep returning
    // '\0'. A '\0' character inside the text is treated the same way and is never stepped over.
    final char c = peek();
    if (c != '\0') {
      advance();
    }
    return c;
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek()")
  public final char peek() {
    if (getPosition() < this.textEnd) {
      return this.source.charAt(getPosition());
    }
    return '\0';
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek", truncatedName = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Peek(int)")
  public final char peek(final int offset) {
    // Checks both bounds. For example, with position 3 and textEnd 5, offset -4 gives index -1 and
    // offset 2 gives index 5, and both return '\0'.
    final int index = getPosition() + offset;
    if (index >= 0 && index < this.textEnd) {
      return this.source.charAt(index);
    }
    return '\0';
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @ApiNotes
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Reset(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Reset", truncatedName = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.Reset(int)")
  public void reset(final int pos) {
    // No bounds check. AutoSyncLineReader overrides this to also move its base reader.
    setPosition(pos);
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.GetLineReader(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.GetLineReader", truncatedName = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.GetLineReader(bool)")
  public final SourceTextReader getLineReader(final boolean sync) {
    // The line holding the current position is found through the source's line table, and that
    // SourceLine is copied. The new reader is built over that line's own text, so its positions
    // count from the start of the line.
    final int lineIndex = source.getLines().getLineIndex(getPosition());
    final SourceLine sourceLine = source.getLines().get_Item(lineIndex).copy();
    SourceTextReader lineReader = null;
    if (sync) {
      lineReader = new AutoSyncLineReader(sourceLine.getText(), this);
    } else {
      lineReader = new LineReader(sourceLine.getText());
    }
    // Moves the new reader to the same column. For example, with a line starting at 40 and this
    // reader at 43, the line reader is reset to 3, and a sync reader also writes start + 3 back
    // here. At column 0 the reset is skipped, so nothing is written back.
    if (sourceLine.getStart() != getPosition()) {
      lineReader.reset(getPosition() - sourceLine.getStart());
    }
    return lineReader;
  }

  @com.belvovio.merger.internal.c.a.pd.internal.meta.Api
  @Exported
  @DocReference(mapped = true, matchKinds = "none| matchedAsWithoutParams", alias = "", orderedName = "", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.GetLineReader", truncatedName = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.GetLineReader()")
  public final SourceTextReader getLineReader() {
    // Defaults to the sync reader, so moving the returned reader also moves this one.
    return getLineReader(true);
  }

  @Internal2
  @DocReference(fullName = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.LineReader")
  private static class LineReader extends SourceTextReader {
    @Exported
    @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.LineReader.#ctor(SourceText)")
    public LineReader(final SourceText source) {
      super(source);
    }
  }

  // Line reader that keeps the base reader's position in step with its own.
  @Internal2
  @DocReference(fullName = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader")
  private static class AutoSyncLineReader extends LineReader {
    /**
     * Reader whose position is overwritten after each advance or reset of this one.
     */
    @Internal2
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.baseReader")
    private final SourceTextReader baseReader;

    /**
     * Added to this reader's line-local position to get the base reader's position.
     */
    @Internal2
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.start")
    private final int start;

    @Exported
    @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.#ctor(SourceText,SourceTextReader)")
    public AutoSyncLineReader(final SourceText source, final SourceTextReader baseReader) {
      super(source);
      this.baseReader = baseReader;
      this.start = source.getSpan().getStart();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.Advance()")
    public void advance() {
      super.advance();
      // For example, with start 40 and local position 2, advancing makes the local position 3 and
      // the base position 43. back is not overridden, so stepping back moves only this reader
      // until the next advance or reset.
      this.baseReader.setPosition(this.start + getPosition());
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.Advance(int)")
    public void advance(final int count) {
      super.advance(count);
      this.baseReader.setPosition(this.start + getPosition());
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReader.AutoSyncLineReader.Reset(int)")
    public void reset(final int pos) {
      super.reset(pos);
      // Uses pos directly, which equals getPosition() after super.reset has set it.
      this.baseReader.setPosition(this.start + pos);
    }
  }
}
