/*
 * Handles the horizontal spacing commands \quad, \qquad and "\ ". It moves the pen's x and returns
 * one empty node, so nothing visible is drawn.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formula;

import com.belvovio.merger.internal.c.a.pd.internal.graphics.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.EmptyNode;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FontState;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FormulaLayout;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutContext;
import com.belvovio.merger.internal.c.a.pd.internal.latex.TextScanner;

import java.util.Collections;
import java.util.List;

public final class SpaceLayout extends FormulaLayout {

    public SpaceLayout(LayoutContext context) {
        super(context);
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean acceptsCommand(String command) {
        return "\\quad".equals(command) || "\\qquad".equals(command) || "\\ ".equals(command);
    }

    @Override
    public List<Element2> layout(String formula, FontState fontState, LayoutContext.Position position, int startIndex) {

        String command = TextScanner.readCommandName(formula.substring(startIndex));
        // The gap scales with font size: at size 12, \quad adds 12, \qquad 24 and any other
        // accepted command 6.
        if ("\\quad".equals(command))
            position.x += fontState.getSize();
        else if ("\\qquad".equals(command))
            position.x += 2.0f * fontState.getSize();
        else
            position.x += fontState.getSize() / 2.0f;

        // Points endIndex at the last character of the command name, so the caller resumes right
        // after it.
        this.endIndex = startIndex + (command.length() - 1);

        return Collections.singletonList(new EmptyNode(null));
    }
}
