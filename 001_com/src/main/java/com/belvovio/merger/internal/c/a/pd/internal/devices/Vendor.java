/*
 * Lists fourteen vendor identifiers as int constants from 0 to 13. When the class loads, it
 * registers each constant's name and value with the EnumBase registry under Vendor.class. The
 * private constructor leaves the class with only its constants and that registration.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Devices.Vendor")
public final class Vendor extends EnumBase {
    /**
     * Zero is also the default of an int field, so a vendor field that was never assigned reads as
     * UNDEFINED.
     */
    public static final int UNDEFINED = 0;
    public static final int MICROSOFT = 1;
    public static final int MOZILLA = 2;
    public static final int OPERA_SOFTWARE = 3;
    public static final int ADVANCED_TELEVISION_STANDARDS_COMMITTEE = 4;
    public static final int THE_WAP_FORUM = 5;
    public static final int KDE = 6;
    public static final int APPLE = 7;
    public static final int YES_LOGIC = 8;
    public static final int ANTENNA_HOUSE = 9;
    public static final int HEWLETT_PACKARD = 10;
    public static final int REAL_OBJECTS = 11;
    public static final int RESEARCH_IN_MOTION = 12;
    public static final int TALL_COMPONENTS = 13;

    static {
        // Each registered name is the constant's words joined in upper camel case, and each value
        // is cast to long. Adding a vendor means adding both a constant with its own number and a
        // matching line here.
        register(new EnumEntryBuilder(Vendor.class, Integer.class) {
            {
                add("Undefined", (long) UNDEFINED);
                add("Microsoft", (long) MICROSOFT);
                add("Mozilla", (long) MOZILLA);
                add("OperaSoftware", (long) OPERA_SOFTWARE);
                add("AdvancedTelevisionStandardsCommittee", (long) ADVANCED_TELEVISION_STANDARDS_COMMITTEE);
                add("TheWapForum", (long) THE_WAP_FORUM);
                add("Kde", (long) KDE);
                add("Apple", (long) APPLE);
                add("YesLogic", (long) YES_LOGIC);
                add("AntennaHouse", (long) ANTENNA_HOUSE);
                add("HewlettPackard", (long) HEWLETT_PACKARD);
                add("RealObjects", (long) REAL_OBJECTS);
                add("ResearchInMotion", (long) RESEARCH_IN_MOTION);
                add("TallComponents", (long) TALL_COMPONENTS);
            }
        });
    }

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private Vendor() {
    }

}
