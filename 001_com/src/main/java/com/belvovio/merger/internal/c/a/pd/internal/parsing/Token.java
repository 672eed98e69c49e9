/*
 * Holds one lexical token: a type code, an optional text value, a line and column, start and stop
 * indexes, and the source it came from. Position, type and source are set once through the
 * protected constructor; after that, only the stop index and the value can change, through their
 * public setters. A single shared end-of-input token of type -1 is provided, whose text form is
 * "<EOF>" instead of the usual "<type, line, column>value" form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.parsing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ShortHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@Exported
@DocReference(value = "T:Aspose.Html.Common.Parsing.Token")
public class Token implements IToken {

    /**
     * One instance shared by every caller; because it is built only from the type code, its value
     * and source stay null and its line, column and indexes stay 0.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Common.Parsing.Token.EOF_TOKEN")
    public static final IToken eofToken = new EofToken();

    /**
     * Type code carried by eofToken; other token types must not reuse -1, or they would be
     * mistaken for end of input when compared by type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Common.Parsing.Token.EOF_TOKEN_TYPE")
    public static final short eofTokenType = -1;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Column")
    public final int getColumn() {
        return column;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Column")
    private void setColumn(int value) {
        this.column = value;
    }

    private int column;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Line")
    public final int getLine() {
        return line;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Line")
    private void setLine(int value) {
        this.line = value;
    }

    private int line;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Source")
    public final ISource getSource() {
        return source;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Source")
    private void setSource(ISource value) {
        this.source = value;
    }

    private ISource source;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.StartIndex")
    public final int getStartIndex() {
        return startIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.StartIndex")
    private void setStartIndex(int value) {
        this.startIndex = value;
    }

    private int startIndex;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.StopIndex")
    public final int getStopIndex() {
        return stopIndex;
    }

    /**
     * Public, unlike most other setters, so a token's end can be extended after it is created; the
     * start index cannot change, so keep stopIndex from falling below it.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.StopIndex")
    public final void setStopIndex(int value) {
        this.stopIndex = value;
    }

    private int stopIndex;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Type")
    public final short getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Type")
    private void setType(short value) {
        this.type = value;
    }

    private short type;


    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Value")
    public final String getValue() {
        return value;
    }

    /**
     * Public, so the text can be replaced after construction; setting null makes toString print
     * "<no text>".
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Token.Value")
    public final void setValue(String value) {
        this.value = value;
    }

    private String value;

    /**
     * Private and leaves every field but the type at its default, so only the nested end-of-input
     * token uses it directly.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.#ctor(short)")
    private Token(short type) {
        setType(type);
    }

    /**
     * Chains to the type-only constructor; the value may be null.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.#ctor(short,string)")
    private Token(short type, String value) {
        this(type);
        setValue(value);
    }

    /**
     * The only constructor reachable from outside this class, so other code gets tokens through
     * subclasses that pass every field here. It delegates the type and value to the chained
     * constructors, then sets the position fields and source.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.#ctor(short,string,int,int,int,int,ISource)")
    protected Token(short type, String value, int line, int column, int startIndex, int stopIndex, ISource source) {
        this(type, value);
        setLine(line);
        setColumn(column);
        setStartIndex(startIndex);
        setStopIndex(stopIndex);
        setSource(source);
    }

    /**
		 * Returns a <see cref="T:System.String" /> that represents this instance.
		 *
		 * @return A <see cref="T:System.String" /> that represents this instance.
		 */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.ToString()")
    public String toString() {
        String value = getValue();
        // Null is replaced only in this local copy; the stored value stays null.
        if (value == null) {
            value = "<no text>";
        }

        return StringHelper.concat(new String[]{"<", ShortHelper.toString(getType()), ", ", IntParser.toString(getLine()), ", ", IntParser.toString(getColumn()), ">", value});
    }

    /**
     * Exists only to give the shared eofToken its own text form; every getter is inherited
     * unchanged.
     */
    @DocReference(value = "T:Aspose.Html.Common.Parsing.Token.EofToken")
    @Internal2
    private static class EofToken extends Token {
        @Exported
        @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.EofToken.#ctor()")
        public EofToken() {
            // Can call the private Token(short) constructor because it is nested inside Token.
            super(eofTokenType);
        }

        /**
			 * Returns a <see cref="T:System.String" /> that represents this instance.
			 *
			 * @return A <see cref="T:System.String" /> that represents this instance.
			 */
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Common.Parsing.Token.EofToken.ToString()")
        public String toString() {
            // Fixed text that ignores type, line and column, so the end-of-input token never
            // prints the "<type, line, column>" form.
            return "<EOF>";
        }
    }
}
