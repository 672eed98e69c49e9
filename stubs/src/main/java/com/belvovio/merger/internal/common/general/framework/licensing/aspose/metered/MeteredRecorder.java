// Stand-in for the engine's metered-usage recorder, which reports consumption to a billing server
// for an authenticated key. No key ever authenticates here (MeteredAuthenticator always refuses),
// and the engine ignores usage while no key is set, so record() keeps and sends nothing.
package com.belvovio.merger.internal.common.general.framework.licensing.aspose.metered;

public class MeteredRecorder {
    private static final MeteredRecorder instance = new MeteredRecorder();

    public static MeteredRecorder getInstance() {
        return instance;
    }

    /**
     * Empty here, while the real recorder reports usage for an authenticated key.
     */
    public void record(Double quantity, boolean isMegabytes) {
    }
}
