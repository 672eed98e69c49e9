/*
 * Starts a table by appending a section and a row, processing the header line, and then reading
 * the delimiter row. From that row it rebuilds the shared alignment list and applies it to the
 * current element's children. The list stays in the context, where TableBodyProcessor reads it for
 * later rows. getCondition links this processor to the TABLE condition.
 */
package com.belvovio.merger.internal.markdown.processors;

import com.belvovio.merger.internal.c.a.pd.internal.functional.Condition;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.Token;
import com.belvovio.merger.internal.c.a.pd.internal.elements.Tags;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenReader;
import com.belvovio.merger.internal.c.a.pd.internal.compilation.UnitCompilationContext;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.ElementWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TokenUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Markdown.Compiler.Processors.TableProcessor")
@ApiType
class TableProcessor extends Processor {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Markdown.Compiler.Processors.TableProcessor.Condition")
    public Condition<UnitCompilationContext> getCondition() {
        return Conditions.TABLE;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Markdown.Compiler.Processors.TableProcessor.Process(UnitCompilationContext)")
    public void process(UnitCompilationContext context) {
        context.getDocument().appendChild(new ElementWrapper(
                context.getDocument().createElement(TagName.of(Tags.SECTION))));
        context.getDocument().appendChild(context.getDocument().createElement(TagName.of(Tags.ROW)));

        new TableSectionProcessor(Tags.HEADER).process(context);

        TokenReader parser = context.getParser();
        // Consumes one token after the header section is processed and before the delimiter row is
        // read.
        parser.next();

        // Clearing drops any earlier table's alignments, so the list holds only this table's
        // columns.
        context.getAlignments().clear();

        // Delimiter row: a colon before and/or after the dashes sets the column alignment
        while (!TokenUtils.isEnd(parser.peek())) {
            Token token = parser.next();
            // Only tokens of type 4 are treated as column markers. Tokens of any other type are
            // skipped without adding a column.
            if (token.getType() == 4) {
                boolean left = false;
                boolean right = false;
                char sym = token.getText().charAt(0);
                // When the first character is a colon, left is set and the token after it is
                // consumed without being checked. A first character other than a colon or a dash
                // skips the token without adding an entry.
                if (sym == ':') {
                    left = true;
                    parser.next();
                } else if (sym != '-') {
                    continue;
                }
                if (TokenUtils.isChar(parser.peek(), ':')) {
                    right = true;
                    parser.next();
                }
                // Exactly one entry is added for each accepted marker. Both flags give center,
                // right alone gives right, and left alone gives left. Neither flag gives an empty
                // string, which the loop below skips when setting align.
                if (right && left) {
                    context.getAlignments().addItem("center");
                } else if (right) {
                    context.getAlignments().addItem("right");
                } else if (left) {
                    context.getAlignments().addItem("left");
                } else {
                    context.getAlignments().addItem(StringHelper.Empty);
                }
            }
        }

        for (int i = 0; i < context.getDocument().getCurrentElement().getChildElementCount(); i++) {
            if (!StringHelper.isNullOrEmpty((String) context.getAlignments().get_Item(i))) {
                context.getDocument().getCurrentElement().getChildren().get_Item(i).setAttribute("align",
                        (String) context.getAlignments().get_Item(i));
            }
        }
    }
}
