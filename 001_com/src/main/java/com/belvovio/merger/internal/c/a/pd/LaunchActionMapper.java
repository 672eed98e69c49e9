/*
 * Converts LaunchActionOperation values to the names "ActionOpen" and "ActionPrint" and back,
 * mapping anything unrecognised back to Open.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.lk;

class LaunchActionMapper {

    /**
     * Both constants feed actionNames as well as toName, so the two directions stay in step; their
     * order in actionNames matches cases 0 and 1 of fromName.
     */
    static final String actionOpen = "ActionOpen";
    static final String actionPrint = "ActionPrint";

    private static final lk actionNames = new lk(actionOpen, actionPrint);

    public static String toName(LaunchActionOperation operation) {

        switch (operation) {
            case Open:
                return actionOpen;
            case Print:
                return actionPrint;

            default:
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l7k("Unknown enum element");
        }
    }

    public static LaunchActionOperation fromName(String name) {

        switch (actionNames.lI(name)) {
            case 0:
                return LaunchActionOperation.Open;
            case 1:
                return LaunchActionOperation.Print;
            default:
                return LaunchActionOperation.Open;
        }
    }
}
