/*
 * Change handler that keeps no handler list of its own. Its handler list is the changeHandlers
 * collection of the ChangeNotifier owner. add, remove and isEmpty edit and query that shared list
 * directly, and handle walks it in order.
 */
package com.belvovio.merger.internal.componentmodel;

// Forwards each notification to every handler registered with the owner.
class MulticastChangeHandler extends ChangeHandler {
    final ChangeNotifier owner;

    MulticastChangeHandler(ChangeNotifier owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Object sender, SourceLocation args) {
        // Handlers run one after another on the calling thread. An exception from one of them
        // stops the handlers after it.
        for (ChangeHandler changeHandler : owner.changeHandlers) {
            changeHandler.handle(sender, args);
        }
    }

    public void add(ChangeHandler changeHandler) {
        owner.changeHandlers.add(changeHandler);
    }

    public void remove(ChangeHandler changeHandler) {
        owner.changeHandlers.remove(changeHandler);
    }

    public boolean isEmpty() {
        return owner.changeHandlers.isEmpty();
    }
}
