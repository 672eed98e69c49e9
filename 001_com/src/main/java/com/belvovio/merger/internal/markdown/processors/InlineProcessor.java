/*
 * Gathers the tokens of an inline line into a Cell element under the current element, creating the
 * cell on first use. getCondition ties this processor to the INLINE condition, and process reads
 * the parser up to the end token. Later lines reuse the same cell, with an empty span between each
 * line's tokens.
 */
package com.belvovio.merger.internal.markdown.processors;

import com.belvovio.merger.internal.c.a.pd.internal.functional.Condition;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.elements.Cell;
import com.belvovio.merger.internal.c.a.pd.internal.elements.Tags;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenReader;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.Span;
import com.belvovio.merger.internal.c.a.pd.internal.compilation.UnitCompilationContext;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TokenUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteArrayUtils;

@DocReference(value = "T:Aspose.Html.Markdown.Compiler.Processors.InlineProcessor")
@ApiType
class InlineProcessor extends Processor {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Markdown.Compiler.Processors.InlineProcessor.Condition")
    public Condition<UnitCompilationContext> getCondition() {
        return Conditions.INLINE;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Markdown.Compiler.Processors.InlineProcessor.Process(UnitCompilationContext)")
    public void process(UnitCompilationContext context) {
        // Reuses the current element's first element child whenever the cast to Cell gives a
        // non-null result, so later lines join the content already gathered.
        Cell cell = TypeCast.cast(context.getDocument().getCurrentElement().getFirstElementChild(),
                Cell.class);
        if (cell == null) {
            cell = (Cell) context.getDocument().createElement(TagName.of(Tags.CELL));
            context.getDocument().appendChild((Node) cell);
        }
        // Puts a zero-length span between lines. For example, a line with tokens a and b, then a
        // line with c, leaves items a, b, empty span, c. The first line gets no separator.
        if (cell.getItems().size() != 0) {
            cell.getItems().addItem(Span.of(ByteArrayUtils.getEmpty(), 0, 0, 0, 0));
        }
        // The end token is only peeked and never consumed, so it stays in the parser for whatever
        // runs next.
        TokenReader parser = context.getParser();
        while (!TokenUtils.isEnd(parser.peek())) {
            cell.getItems().addItem(parser.next());
        }
    }
}
