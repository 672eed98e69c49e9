package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FirstLetterState;
import java.util.Deque;
import java.util.LinkedList;

/**
 * Обработчик устанавливающий стиль для first-letter
 */
public class FirstLetterHandler 
    extends BaseNodeVisitor
{
    /**
     * First-letter states of the enclosing elements, innermost first. Each is restored on exit so
     * that a nested element's state does not leak outward.
     */
    private final Deque<FirstLetterState> savedStyles = new LinkedList<FirstLetterState>();
    
    /**
     * Instantiates a new first letter handler.
     */
    public FirstLetterHandler() {
        super();
    }
    
    @Override
    public boolean enterElement(Element element) {
        // Save the outer state before replacing it, because exitElement restores exactly this
        // value.
        savedStyles.push(getContext().getFirstLetter());
        getContext().setFirstLetter(new FirstLetterState());
        // Each element starts with a fresh state that holds its own computed first-letter style.
        getContext().getFirstLetter().setStyle(element.getComputedStyle("first-letter"));
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getContext().setFirstLetter(savedStyles.pop());
    }
}
