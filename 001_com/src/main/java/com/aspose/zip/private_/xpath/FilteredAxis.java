/*
 * Iterates the namespace nodes of each node produced by the input query and returns those that
 * pass matches. For each input node, nextNode clones the navigator and walks its namespaces, then
 * pulls the next input node once they run out; reset clears the started flag so iteration begins
 * again.
 */
package com.aspose.zip.private_.xpath;

import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.navigation.NodeIterator;
import com.aspose.zip.private_.navigation.NodeNavigator;

public final class FilteredAxis extends BaseAxisQuery {

    /**
     * True while currentNode sits on a namespace of the current input node; false means the next
     * call must pull a fresh input node.
     */
    private boolean started;

    public FilteredAxis(Query qyInput, String name, String prefix, int type) {
        super(qyInput, name, prefix, type);
    }

    private FilteredAxis(FilteredAxis other) {
        super(other);
        started = other.started;
    }

    @Override
    public void reset() {
        started = false;
        super.reset();
    }

    @Override
    public NodeNavigator nextNode() {
        for (; ; ) {
            if (!started) {
                if ((currentNode = input.nextNode()) == null)
                    return null;
                position = 0;
                // Cloned so that moving through namespaces leaves the input query's navigator
                // where it was.
                currentNode = currentNode.cloneNavigator();
                started = currentNode.moveToFirstNamespace();
            } else {
                started = currentNode.moveToNextNamespace();
            }
            if (started && matches(currentNode)) {
                position++;
                return currentNode;
            }
        }
    }

    @Override
    public boolean matches(NodeNavigator n) {
        // A namespace with an empty value never matches; a name test compares local names, and any
        // other test accepts the node.
        if (n.getValue().length() == 0) return false;
        if (isNameTest()) {
            return Objects2.stringEquals(getName(), n.getLocalName());
        } else {
            return true;
        }
    }

    @Override
    public NodeIterator copy() {
        return new FilteredAxis(this);
    }

    @Override
    public Object clone() {
        return copy();
    }

}
