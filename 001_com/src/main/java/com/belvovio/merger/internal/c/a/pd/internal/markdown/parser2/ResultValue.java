/*
 * Holds the outcome of an operation as either a value of T or a MarkdownException. Each
 * constructor sets at most one of the two, so hasValue and hasError are never both true for an
 * instance made here. The no-argument constructor leaves both unset and reports neither.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.parser2;

import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.core.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax.MarkdownException;

@ApiType
@DocReference(signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1")
public class ResultValue<T> {
    @Internal2
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.exception")
    private MarkdownException exception;
    private T value;
    @Exported
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.#ctor(T)")
    public ResultValue(T value) {
        this.setValue(value);
    }
    @Exported
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.#ctor()")
    public ResultValue() {
        this.setValue(null);
    }
    @Exported
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.#ctor(MarkdownException)")
    public ResultValue(MarkdownException exception) {
        // Leaves the value null, so a non-null exception gives hasError true and hasValue false.
        this.exception = exception;
    }
    @PropertyMarker
    @Exported
    @DocReference(signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.Value")
    public final T getValue() {
        return this.value;
    }
    /**
     * Private, so the value is fixed once a constructor has run.
     */
    @PropertyMarker
    @Exported
    @DocReference(signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.Value")
    private void setValue(T value) {
        this.value = value;
    }
    @PropertyMarker
    @Exported
    @DocReference(signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.HasValue")
    public final boolean hasValue() {
        // Presence is judged by nullness alone, so a result built with a null value cannot be told
        // apart from one with no value.
        return this.getValue() != null;
    }
    @PropertyMarker
    @Exported
    @DocReference(signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.ResultValue`1.HasError")
    public final boolean hasError() {
        return this.exception != null;
    }
}
