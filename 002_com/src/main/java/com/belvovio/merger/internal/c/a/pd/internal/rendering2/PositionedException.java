/*
 * Carries an error message together with an optional source name, line and column. The position
 * can be given at construction or set later through either setter. getMessage decides on each call
 * whether to put the position in front of the message, based only on whether a positive line is
 * known.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.location.SourceLocation;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Symbol;

public class PositionedException extends Symbol {
    private String sourceName;
    private int line;
    private int column;
    private String detail;

    public PositionedException(final String message) {
        super(message);
    }

    public PositionedException(final String message, final String sourceFile, final int line, final int col) {
        super(message);
        this.sourceName = sourceFile;
        this.line = line;
        this.column = col;
    }

    public PositionedException(final String message, final SourceLocation position) {
        super(message);
        this.setLocationFrom(position);
    }

    /**
     * A null position leaves any earlier position unchanged instead of clearing it.
     */
    public void setLocationFrom(final SourceLocation position) {
        if (position != null) {
            this.sourceName = position.getSourceName();
            this.line = position.getLine();
            this.column = position.getColumn();
        }
    }

    public void setLocation(final String sourceFile, final int line, final int col) {
        this.sourceName = sourceFile;
        this.line = line;
        this.column = col;
    }

    public boolean hasLine() {
        return this.line > 0;
    }

    @Override
    public String getMessage() {
        if (this.hasLine()) {
            return StringFormatter.concat(new String[]{this.sourceName, ":", IntParser.toString(this.line), ":", IntParser.toString(this.column), ": ", super.getMessage()});
        }
        return super.getMessage();
    }
}
