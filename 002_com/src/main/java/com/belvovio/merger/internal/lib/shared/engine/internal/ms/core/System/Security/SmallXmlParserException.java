/*
 * Reports an XML parse error with its position: the constructor appends the line and column to the
 * message and also stores them for the two getters.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Security;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.SystemException;

public class SmallXmlParserException extends SystemException {

	private int line;
	private int column;

	public SmallXmlParserException(String parserMessage, int lineno, int column) {
		super(StringHelper.format("{0}. At ({1},{2})", parserMessage, lineno, column));
		this.line = lineno;
		this.column = column;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
