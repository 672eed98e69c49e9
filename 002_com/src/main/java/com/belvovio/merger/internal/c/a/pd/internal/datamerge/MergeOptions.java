/*
 * Holds merge flags: whether names are case sensitive, and whether an empty paragraph or an empty
 * table header is removed. Only case sensitivity comes from MergeSettings, and the two removal
 * flags get fixed defaults in the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.merging.MergeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MemberName;

class MergeOptions {
    private boolean namesAreCaseSensitive;
    private boolean removeParagraphIfEmpty;

    @MemberName(name = "NamesAreCaseSensitive")
    public final boolean isNamesCaseSensitive() {
        return namesAreCaseSensitive;
    }

    @MemberName(name = "NamesAreCaseSensitive")
    public final void setNamesCaseSensitive(boolean value) {
        namesAreCaseSensitive = value;
    }

    @MemberName(name = "RemoveParagraphIfEmpty")
    public final boolean isRemoveParagraphIfEmpty() {
        return removeParagraphIfEmpty;
    }

    @MemberName(name = "RemoveParagraphIfEmpty")
    public final void setRemoveParagraphIfEmpty(boolean value) {
        removeParagraphIfEmpty = value;
    }

    private boolean removeTableHeaderIfEmpty;

    @MemberName(name = "RemoveTableHeaderIfEmpty")
    public final boolean isRemoveTableHeaderIfEmpty() {
        return removeTableHeaderIfEmpty;
    }

    @MemberName(name = "RemoveTableHeaderIfEmpty")
    public final void setRemoveTableHeaderIfEmpty(boolean value) {
        removeTableHeaderIfEmpty = value;
    }

    public MergeOptions(MergeSettings scope) {

        // By default empty paragraphs are kept (false) and empty table headers are removed (true).
        setNamesCaseSensitive(scope.areNamesCaseSensitive());
        setRemoveParagraphIfEmpty(false);
        setRemoveTableHeaderIfEmpty(true);
    }

    /**
     * Re-reads only case sensitivity and leaves the removal flags as they were. It returns this so
     * the call can be chained.
     */
    public final MergeOptions applyFrom(MergeSettings options) {
        setNamesCaseSensitive(options.areNamesCaseSensitive());
        return this;
    }
}
