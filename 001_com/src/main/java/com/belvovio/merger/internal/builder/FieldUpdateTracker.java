/*
 * Counts field inserts and deletes and reports the running totals to an optional progress
 * callback. A record call opens an update, and endUpdate reports non-final progress only if an
 * update is open. flush always reports final. A null callback reports nothing.
 */
package com.belvovio.merger.internal.builder;

final class FieldUpdateTracker {
    private Object m_owner;
    private int m_deleted;
    private int m_inserted;
    private boolean m_inUpdate;
    private IFieldUpdatingProgressCallback m_callback;

    FieldUpdateTracker(IFieldUpdatingProgressCallback callback, Object owner) {
        m_owner = owner;
        m_callback = callback;
    }

    final Object getOwner() {
        return m_owner;
    }

    /**
     * Repeated endUpdate calls with no record call in between send no further notification.
     */
    final void endUpdate() {
        if (!m_inUpdate)
            return;

        m_inUpdate = false;
        notifyListener(false);
    }

    final void recordInsert() {
        m_inserted++;
        m_inUpdate = true;
    }

    final void recordDelete() {
        m_deleted++;
        m_inUpdate = true;
    }

    final void flush() {
        notifyListener(true);
    }

    private void notifyListener(boolean isFinal) {
        if (m_callback == null) return;
        m_callback.notify(new FieldUpdatingProgressArgs(m_inserted, m_deleted, isFinal));
    }
}
