/*
 * Provides small helpers that lengthen a TextSpan, and a mapping from an index inside nested text
 * views to the matching index in the outermost text. toGlobalIndex unwraps SubText and
 * CompositeText layers recursively until it reaches a text of neither kind.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text2;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.Static;

@ApiType
@Static
@DocReference(fullName = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpanExtensions")
public class TextSpanExtensions {
  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpanExtensions.Increase(TextSpan)")
  public static TextSpan increase(final TextSpan span) {
    // Both overloads build a new TextSpan and keep the start. For example, a span (4, 3) becomes
    // (4, 4). A negative length in the two-argument overload shrinks the span.
    return increase(span.copy(), 1);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpanExtensions.Increase(TextSpan,int)")
  public static TextSpan increase(final TextSpan span, final int length) {
    return new TextSpan(span.getStart(), span.getLength() + length);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpanExtensions.ToGlobalIndex(SourceText,int)")
  public static int toGlobalIndex(final SourceText line, final int index) {
    // A SubText adds its span start and recurses into its parent text. For example, span start 10
    // turns index 3 into 13. A CompositeText finds the segment holding the index and subtracts
    // that segment's offset, so offset 20 turns index 25 into 5, and then it recurses into that
    // segment's text. Any other text is treated as global and returns the index as it is.
    final SubText subText = TypeCast.tryCast(line, SubText.class);
    if (subText != null) {
      final int newIndex = subText.getSpan().getStart() + index;
      return toGlobalIndex(subText.getParentText(), newIndex);
    }
    final CompositeText compText = TypeCast.tryCast(line, CompositeText.class);
    if (compText != null) {
      final CompositeText.ChildSegment segment = compText.findSegment(index).copy();
      final int newIndex = index - segment.getOffset();
      return toGlobalIndex(segment.getText(), newIndex);
    }
    return index;
  }
}
