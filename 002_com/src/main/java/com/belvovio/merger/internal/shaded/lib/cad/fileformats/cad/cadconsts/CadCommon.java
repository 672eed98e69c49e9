/*
 * Supplies two shared style defaults: a fixed layer keyword and a reassignable style name.
 */
package com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts;

public final class CadCommon {

    public static String getByLayerName() {
        return "BYLAYER";
    }

    public static String defaultStyleName = "Standard";

}
