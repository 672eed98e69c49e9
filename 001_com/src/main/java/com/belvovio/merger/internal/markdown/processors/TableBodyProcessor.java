/*
 * Builds the cells of one table body row and copies the column alignments onto them. It shares the
 * INLINE condition with InlineProcessor. It reads the alignment list that TableProcessor fills
 * from the delimiter row, so a table's header must be processed before its body rows.
 */
package com.belvovio.merger.internal.markdown.processors;

import com.belvovio.merger.internal.c.a.pd.internal.functional.Condition;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.elements.Tags;
import com.belvovio.merger.internal.c.a.pd.internal.compilation.UnitCompilationContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Markdown.Compiler.Processors.TableBodyProcessor")
@ApiType
class TableBodyProcessor extends Processor {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Markdown.Compiler.Processors.TableBodyProcessor.Condition")
    public Condition<UnitCompilationContext> getCondition() {
        return Conditions.INLINE;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Markdown.Compiler.Processors.TableBodyProcessor.Process(UnitCompilationContext)")
    public void process(UnitCompilationContext context) {
        // The second argument is the alignment count, which has one entry per column found in the
        // delimiter row.
        new TableSectionProcessor(Tags.BODY).process(context, context.getAlignments().size());

        // Child i takes alignment entry i. A column whose entry is empty gets no align attribute.
        for (int i = 0; i < context.getDocument().getCurrentElement().getChildElementCount(); i++) {
            if (!StringHelper.isNullOrEmpty((String) context.getAlignments().get_Item(i))) {
                context.getDocument().getCurrentElement().getChildren().get_Item(i).setAttribute("align",
                        (String) context.getAlignments().get_Item(i));
            }
        }
    }
}
