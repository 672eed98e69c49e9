/*
 * Runs items through a fixed pipeline: process calls the before hook, calls the subclass's
 * processCore only when canProcess allows the item, then calls the after hook.
 */
package com.belvovio.merger.internal.process.dq;

import com.belvovio.merger.internal.core.api.source.internal.model.RenderArgs;

public abstract class ItemProcessor {
    public final void process(RenderArgs args, ProcessOptions options) {
        onBeforeProcess(args, options);
        // The gate is static, so subclasses cannot override it, and the after hook still runs when
        // the item is skipped.
        if (ItemProcessor.canProcess(args, options)) {
            processCore(args, options);
        }
        onAfterProcess(args, options);
    }

    protected void onBeforeProcess(RenderArgs args, ProcessOptions options) {
    }

    protected void onAfterProcess(RenderArgs args, ProcessOptions options) {
    }

    protected abstract void processCore(RenderArgs args, ProcessOptions options);

    public static boolean canProcess(RenderArgs args, ProcessOptions options) {
        // Formats 4 and 5 only allow ids 70 and 1, unless processing is forced.
        if (args.getFormat().getCode() == 5 || args.getFormat().getCode() == 4) {
            // Example: format 4 with id 2 and forceProcess false returns false.
            if (args.getId() != 70L && args.getId() != 1L && !options.forceProcess) {
                return false;
            }
        }
        return true;
    }
}
