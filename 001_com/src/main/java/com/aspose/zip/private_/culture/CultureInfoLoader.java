/*
 * Loads culture formatting data from XML entries in a bundled resource and answers calendar
 * lookups from tables built once when the class is initialised. getCulture reads all resource
 * entries into cultureFiles on first use. It then parses the XML entry for the requested culture:
 * parseCultureInfo hands each child section to the calendar, text, date/time and number parsers,
 * which share the getElementText, getStringArray, getIntArray and getFormatPatterns helpers. Each
 * parsed result is cached under its lowercased name. The static LCID tables are only written by
 * the static initializer; getCalendar, getOptionalCalendars and getSpecificLcid read them, and the
 * two calendar methods fall back to a default GregorianCalendar for unknown keys.
 */
package com.aspose.zip.private_.culture;

import com.aspose.zip.exceptions.FileNotFoundException;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.calendar.ChineseLunisolarCalendar;
import com.aspose.zip.private_.calendar.GregorianCalendar;
import com.aspose.zip.private_.calendar.HebrewCalendar;
import com.aspose.zip.private_.calendar.HijriCalendar;
import com.aspose.zip.private_.calendar.JapaneseCalendar;
import com.aspose.zip.private_.calendar.LunisolarCalendar;
import com.aspose.zip.private_.calendar.JulianCalendar;
import com.aspose.zip.private_.calendar.TaiwanCalendar;
import com.aspose.zip.private_.calendar.PersianCalendar;
import com.aspose.zip.private_.calendar.PersianCalendar2;
import com.aspose.zip.private_.calendar.TaiwanCalendar2;
import com.aspose.zip.private_.calendar.LunarCalendar;
import com.aspose.zip.private_.calendar.TextInfo;
import com.aspose.zip.private_.calendar.ThaiBuddhistCalendar;
import com.aspose.zip.private_.calendar.UmAlQuraCalendar;
import com.aspose.zip.private_.calendar.Calendar2;
import com.aspose.zip.private_.ms.core.resources.ResourceFile;
import com.aspose.zip.private_.ms.core.resources.ResourcesLoader;
import com.aspose.zip.private_.ms.core.resources.ResourcesReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static and there are no instance fields, so all callers in the process share the
 * same resource map, culture cache and LCID tables.
 */
public final class CultureInfoLoader {

    /**
     * Maps each resource entry name to its ResourceFile. getCulture fills it once, under a lock on
     * this map, and then looks up names of the form "<lowercased culture name>.xml". An entry
     * whose name has any uppercase letter can therefore never be found.
     */
    private static final Map<String, ResourceFile> cultureFiles = new HashMap<String, ResourceFile>();
    /**
     * Maps lowercased culture names to parsed CultureData. Entries are only added, never removed
     * or replaced, so every caller that asks for the same name gets the same CultureData object.
     * Reads and writes happen only while holding the lock on this map.
     */
    private static final HashMap<String, CultureData> cultureCache = new HashMap<String, CultureData>();
    /**
     * Default calendar per LCID. Each key holds its own calendar instance, and getCalendar returns
     * that stored instance to every caller rather than a new one.
     */
    private static final HashMap<Integer, Calendar2> calendars = new HashMap<Integer, Calendar2>();
    /**
     * Ordered list of allowed calendars per LCID. getOptionalCalendars returns the stored array
     * itself, so callers must not write into it or the change is seen by every later caller for
     * that LCID.
     */
    private static final HashMap<Integer, Calendar2[]> optionalCalendars = new HashMap<Integer, Calendar2[]>();
    // specific culture LCID -> neutral (parent) culture LCID
    private static final HashMap<Integer, Integer> neutralLcids = new HashMap<Integer, Integer>();
    // neutral culture LCID -> default specific culture LCID
    private static final HashMap<Integer, Integer> specificLcids = new HashMap<Integer, Integer>();

    static {
        // Most keys in this table get GregorianCalendar(1). The only other values are
        // HijriCalendar for 1, 101, 1025 and 1125, ThaiBuddhistCalendar for 30 and 1054, and
        // GregorianCalendar(12) for 41 and 1065.
        calendars.put(1, new HijriCalendar());
        calendars.put(2, new GregorianCalendar(1));
        calendars.put(3, new GregorianCalendar(1));
        calendars.put(4, new GregorianCalendar(1));
        calendars.put(5, new GregorianCalendar(1));
        calendars.put(6, new GregorianCalendar(1));
        calendars.put(7, new GregorianCalendar(1));
        calendars.put(8, new GregorianCalendar(1));
        calendars.put(9, new GregorianCalendar(1));
        calendars.put(10, new GregorianCalendar(1));
        calendars.put(11, new GregorianCalendar(1));
        calendars.put(12, new GregorianCalendar(1));
        calendars.put(13, new GregorianCalendar(1));
        calendars.put(14, new GregorianCalendar(1));
        calendars.put(15, new GregorianCalendar(1));
        calendars.put(16, new GregorianCalendar(1));
        calendars.put(17, new GregorianCalendar(1));
        calendars.put(18, new GregorianCalendar(1));
        calendars.put(19, new GregorianCalendar(1));
        calendars.put(20, new GregorianCalendar(1));
        calendars.put(21, new GregorianCalendar(1));
        calendars.put(22, new GregorianCalendar(1));
        calendars.put(24, new GregorianCalendar(1));
        calendars.put(25, new GregorianCalendar(1));
        calendars.put(26, new GregorianCalendar(1));
        calendars.put(27, new GregorianCalendar(1));
        calendars.put(28, new GregorianCalendar(1));
        calendars.put(29, new GregorianCalendar(1));
        calendars.put(30, new ThaiBuddhistCalendar());
        calendars.put(31, new GregorianCalendar(1));
        calendars.put(32, new GregorianCalendar(1));
        calendars.put(33, new GregorianCalendar(1));
        calendars.put(34, new GregorianCalendar(1));
        calendars.put(35, new GregorianCalendar(1));
        calendars.put(36, new GregorianCalendar(1));
        calendars.put(37, new GregorianCalendar(1));
        calendars.put(38, new GregorianCalendar(1));
        calendars.put(39, new GregorianCalendar(1));
        // The integer passed to GregorianCalendar is a type code that the constructor interprets.
        // Here it differs from the 1 used by most entries, and the optional list for 41 below
        // starts with the same code.
        calendars.put(41, new GregorianCalendar(12));
        calendars.put(42, new GregorianCalendar(1));
        calendars.put(43, new GregorianCalendar(1));
        calendars.put(44, new GregorianCalendar(1));
        calendars.put(45, new GregorianCalendar(1));
        calendars.put(47, new GregorianCalendar(1));
        calendars.put(54, new GregorianCalendar(1));
        calendars.put(55, new GregorianCalendar(1));
        calendars.put(56, new GregorianCalendar(1));
        calendars.put(57, new GregorianCalendar(1));
        calendars.put(62, new GregorianCalendar(1));
        calendars.put(63, new GregorianCalendar(1));
        calendars.put(64, new GregorianCalendar(1));
        calendars.put(65, new GregorianCalendar(1));
        calendars.put(67, new GregorianCalendar(1));
        calendars.put(68, new GregorianCalendar(1));
        calendars.put(70, new GregorianCalendar(1));
        calendars.put(71, new GregorianCalendar(1));
        calendars.put(73, new GregorianCalendar(1));
        calendars.put(74, new GregorianCalendar(1));
        calendars.put(75, new GregorianCalendar(1));
        calendars.put(78, new GregorianCalendar(1));
        calendars.put(79, new GregorianCalendar(1));
        calendars.put(80, new GregorianCalendar(1));
        calendars.put(86, new GregorianCalendar(1));
        calendars.put(87, new GregorianCalendar(1));
        calendars.put(90, new GregorianCalendar(1));
        calendars.put(101, new HijriCalendar());
        calendars.put(127, new GregorianCalendar(1));
        calendars.put(1025, new HijriCalendar());
        calendars.put(1026, new GregorianCalendar(1));
        calendars.put(1027, new GregorianCalendar(1));
        calendars.put(1028, new GregorianCalendar(1));
        calendars.put(1029, new GregorianCalendar(1));
        calendars.put(1030, new GregorianCalendar(1));
        calendars.put(1031, new GregorianCalendar(1));
        calendars.put(1032, new GregorianCalendar(1));
        calendars.put(1033, new GregorianCalendar(1));
        calendars.put(1035, new GregorianCalendar(1));
        calendars.put(1036, new GregorianCalendar(1));
        calendars.put(1037, new GregorianCalendar(1));
        calendars.put(1038, new GregorianCalendar(1));
        calendars.put(1039, new GregorianCalendar(1));
        calendars.put(1040, new GregorianCalendar(1));
        calendars.put(1041, new GregorianCalendar(1));
        calendars.put(1042, new GregorianCalendar(1));
        calendars.put(1043, new GregorianCalendar(1));
        calendars.put(1044, new GregorianCalendar(1));
        calendars.put(1045, new GregorianCalendar(1));
        calendars.put(1046, new GregorianCalendar(1));
        calendars.put(1048, new GregorianCalendar(1));
        calendars.put(1049, new GregorianCalendar(1));
        calendars.put(1050, new GregorianCalendar(1));
        calendars.put(1051, new GregorianCalendar(1));
        calendars.put(1052, new GregorianCalendar(1));
        calendars.put(1053, new GregorianCalendar(1));
        calendars.put(1054, new ThaiBuddhistCalendar());
        calendars.put(1055, new GregorianCalendar(1));
        calendars.put(1056, new GregorianCalendar(1));
        calendars.put(1057, new GregorianCalendar(1));
        calendars.put(1058, new GregorianCalendar(1));
        calendars.put(1059, new GregorianCalendar(1));
        calendars.put(1060, new GregorianCalendar(1));
        calendars.put(1061, new GregorianCalendar(1));
        calendars.put(1062, new GregorianCalendar(1));
        calendars.put(1063, new GregorianCalendar(1));
        calendars.put(1065, new GregorianCalendar(12));
        calendars.put(1066, new GregorianCalendar(1));
        calendars.put(1067, new GregorianCalendar(1));
        calendars.put(1068, new GregorianCalendar(1));
        calendars.put(1069, new GregorianCalendar(1));
        calendars.put(1071, new GregorianCalendar(1));
        calendars.put(1078, new GregorianCalendar(1));
        calendars.put(1079, new GregorianCalendar(1));
        calendars.put(1080, new GregorianCalendar(1));
        calendars.put(1081, new GregorianCalendar(1));
        calendars.put(1086, new GregorianCalendar(1));
        calendars.put(1087, new GregorianCalendar(1));
        calendars.put(1088, new GregorianCalendar(1));
        calendars.put(1089, new GregorianCalendar(1));
        calendars.put(1091, new GregorianCalendar(1));
        calendars.put(1092, new GregorianCalendar(1));
        calendars.put(1094, new GregorianCalendar(1));
        calendars.put(1095, new GregorianCalendar(1));
        calendars.put(1097, new GregorianCalendar(1));
        calendars.put(1098, new GregorianCalendar(1));
        calendars.put(1099, new GregorianCalendar(1));
        calendars.put(1102, new GregorianCalendar(1));
        calendars.put(1103, new GregorianCalendar(1));
        calendars.put(1104, new GregorianCalendar(1));
        calendars.put(1110, new GregorianCalendar(1));
        calendars.put(1111, new GregorianCalendar(1));
        calendars.put(1114, new GregorianCalendar(1));
        calendars.put(1125, new HijriCalendar());
        calendars.put(2049, new GregorianCalendar(1));
        calendars.put(2052, new GregorianCalendar(1));
        calendars.put(2055, new GregorianCalendar(1));
        calendars.put(2057, new GregorianCalendar(1));
        calendars.put(2058, new GregorianCalendar(1));
        calendars.put(2060, new GregorianCalendar(1));
        calendars.put(2064, new GregorianCalendar(1));
        calendars.put(2067, new GregorianCalendar(1));
        calendars.put(2068, new GregorianCalendar(1));
        calendars.put(2070, new GregorianCalendar(1));
        calendars.put(2074, new GregorianCalendar(1));
        calendars.put(2077, new GregorianCalendar(1));
        calendars.put(2092, new GregorianCalendar(1));
        calendars.put(2110, new GregorianCalendar(1));
        calendars.put(2115, new GregorianCalendar(1));
        calendars.put(3073, new GregorianCalendar(1));
        calendars.put(3076, new GregorianCalendar(1));
        calendars.put(3079, new GregorianCalendar(1));
        calendars.put(3081, new GregorianCalendar(1));
        calendars.put(3082, new GregorianCalendar(1));
        calendars.put(3084, new GregorianCalendar(1));
        calendars.put(3098, new GregorianCalendar(1));
        calendars.put(4097, new GregorianCalendar(1));
        calendars.put(4100, new GregorianCalendar(1));
        calendars.put(4103, new GregorianCalendar(1));
        calendars.put(4105, new GregorianCalendar(1));
        calendars.put(4106, new GregorianCalendar(1));
        calendars.put(4108, new GregorianCalendar(1));
        calendars.put(5121, new GregorianCalendar(1));
        calendars.put(5124, new GregorianCalendar(1));
        calendars.put(5127, new GregorianCalendar(1));
        calendars.put(5129, new GregorianCalendar(1));
        calendars.put(5130, new GregorianCalendar(1));
        calendars.put(5132, new GregorianCalendar(1));
        calendars.put(6145, new GregorianCalendar(1));
        calendars.put(6153, new GregorianCalendar(1));
        calendars.put(6154, new GregorianCalendar(1));
        calendars.put(6156, new GregorianCalendar(1));
        calendars.put(7169, new GregorianCalendar(1));
        calendars.put(7177, new GregorianCalendar(1));
        calendars.put(7178, new GregorianCalendar(1));
        calendars.put(8193, new GregorianCalendar(1));
        calendars.put(8201, new GregorianCalendar(1));
        calendars.put(8202, new GregorianCalendar(1));
        calendars.put(9217, new GregorianCalendar(1));
        calendars.put(9225, new GregorianCalendar(1));
        calendars.put(9226, new GregorianCalendar(1));
        calendars.put(10241, new GregorianCalendar(1));
        calendars.put(10249, new GregorianCalendar(1));
        calendars.put(10250, new GregorianCalendar(1));
        calendars.put(11265, new GregorianCalendar(1));
        calendars.put(11273, new GregorianCalendar(1));
        calendars.put(11274, new GregorianCalendar(1));
        calendars.put(12289, new GregorianCalendar(1));
        calendars.put(12297, new GregorianCalendar(1));
        calendars.put(12298, new GregorianCalendar(1));
        calendars.put(13313, new GregorianCalendar(1));
        calendars.put(13321, new GregorianCalendar(1));
        calendars.put(13322, new GregorianCalendar(1));
        calendars.put(14337, new GregorianCalendar(1));
        calendars.put(14346, new GregorianCalendar(1));
        calendars.put(15361, new GregorianCalendar(1));
        calendars.put(15370, new GregorianCalendar(1));
        calendars.put(16385, new GregorianCalendar(1));
        calendars.put(16394, new GregorianCalendar(1));
        calendars.put(17418, new GregorianCalendar(1));
        calendars.put(18442, new GregorianCalendar(1));
        calendars.put(19466, new GregorianCalendar(1));
        calendars.put(20490, new GregorianCalendar(1));
        // Keys are not kept in numeric order from here on. HashMap ignores insertion order, so a
        // new LCID can be added anywhere, but a second put for an existing key silently replaces
        // the earlier calendar.
        calendars.put(31748, new GregorianCalendar(1));
        calendars.put(31770, new GregorianCalendar(1));
        // Keys not listed anywhere in this table, such as 1118 or 2143, are not errors:
        // getCalendar returns a fresh GregorianCalendar() for them instead.
        calendars.put(6203, new GregorianCalendar(1));
        calendars.put(7194, new GregorianCalendar(1));
        calendars.put(1077, new GregorianCalendar(1));
        calendars.put(1076, new GregorianCalendar(1));
        calendars.put(1122, new GregorianCalendar(1));
        calendars.put(1074, new GregorianCalendar(1));
        calendars.put(2107, new GregorianCalendar(1));
        calendars.put(7227, new GregorianCalendar(1));
        calendars.put(4122, new GregorianCalendar(1));
        calendars.put(9275, new GregorianCalendar(1));
        calendars.put(3179, new GregorianCalendar(1));
        calendars.put(3131, new GregorianCalendar(1));
        calendars.put(8251, new GregorianCalendar(1));
        calendars.put(1106, new GregorianCalendar(1));
        calendars.put(5146, new GregorianCalendar(1));
        calendars.put(8218, new GregorianCalendar(1));
        calendars.put(1124, new GregorianCalendar(1));
        calendars.put(4155, new GregorianCalendar(1));
        calendars.put(1146, new GregorianCalendar(1));
        calendars.put(2141, new GregorianCalendar(1));
        calendars.put(1153, new GregorianCalendar(1));
        calendars.put(2155, new GregorianCalendar(1));
        calendars.put(2108, new GregorianCalendar(1));
        calendars.put(6170, new GregorianCalendar(1));
        calendars.put(1148, new GregorianCalendar(1));
        calendars.put(5179, new GregorianCalendar(1));
        calendars.put(1134, new GregorianCalendar(1));
        calendars.put(1132, new GregorianCalendar(1));
        calendars.put(1131, new GregorianCalendar(1));
        calendars.put(1083, new GregorianCalendar(1));
        calendars.put(1082, new GregorianCalendar(1));
        calendars.put(1047, new GregorianCalendar(1));
        // The order inside each array is kept as written, and the first element is the same kind
        // of calendar as the default stored in calendars for that LCID (Hijri here, to match the
        // Hijri default for key 1). The arrays hold fresh instances, so no object is shared
        // between this table and calendars.
        optionalCalendars.put(1, new Calendar2[] { new HijriCalendar(), new GregorianCalendar(2),
                new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(1), new GregorianCalendar(12) });
        // A single-element array means only the default calendar is allowed for that LCID.
        // Unlisted LCIDs get a similar one-element array built on each call by
        // getOptionalCalendars.
        optionalCalendars.put(2, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(6, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(7, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(8, new Calendar2[] { new GregorianCalendar(1) });
        // Key 9 allows two Gregorian variants, type 1 first and type 2 second. Callers that pick
        // index 0 get the same type as the default calendar for 9.
        optionalCalendars.put(9, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(10, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(11, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(12, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(13, new Calendar2[] { new GregorianCalendar(1), new HebrewCalendar() });
        optionalCalendars.put(14, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(15, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(16, new Calendar2[] { new GregorianCalendar(1) });
        // Three options: Gregorian type 1 first, matching the default for 17, then a
        // JapaneseCalendar, then Gregorian type 2.
        optionalCalendars.put(17,
                new Calendar2[] { new GregorianCalendar(1), new JapaneseCalendar(), new GregorianCalendar(2) });
        optionalCalendars.put(18,
                new Calendar2[] { new GregorianCalendar(1), new TaiwanCalendar(), new GregorianCalendar(2) });
        optionalCalendars.put(19, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(20, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(21, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(22, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(24, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(25, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(26, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(27, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(28, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(29, new Calendar2[] { new GregorianCalendar(1) });
        // ThaiBuddhistCalendar comes first here, and before Gregorian, because the default stored
        // for key 30 is a ThaiBuddhistCalendar.
        optionalCalendars.put(30, new Calendar2[] { new ThaiBuddhistCalendar(), new GregorianCalendar(1) });
        optionalCalendars.put(31, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(32, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(33, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(34, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(35, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(36, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(37, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(38, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(39, new Calendar2[] { new GregorianCalendar(1) });
        // Five options led by GregorianCalendar(12), the same type as the default for key 41. A
        // HijriCalendar is listed among Gregorian variants with other type codes.
        optionalCalendars.put(41, new Calendar2[] { new GregorianCalendar(12), new GregorianCalendar(2),
                new GregorianCalendar(1), new HijriCalendar(), new GregorianCalendar(11) });
        optionalCalendars.put(42, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(43, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(44, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(45, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(47, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(54, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(55, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(56, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(57, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(62, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(63, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(64, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(65, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(67, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(68, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(70, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(71, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(73, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(74, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(75, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(78, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(79, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(80, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(86, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(87, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(90, new Calendar2[] { new GregorianCalendar(1) });
        // Hijri first, matching the Hijri default for 101, with plain Gregorian type 1 as the only
        // alternative.
        optionalCalendars.put(101, new Calendar2[] { new HijriCalendar(), new GregorianCalendar(1) });
        optionalCalendars.put(127, new Calendar2[] { new GregorianCalendar(1) });
        // Seven options, the longest lists in this table. Hijri is first because the default for
        // 1025 is Hijri, followed by UmAlQuraCalendar and five Gregorian type codes.
        optionalCalendars.put(1025, new Calendar2[] { new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(1),
                new GregorianCalendar(12) });
        optionalCalendars.put(1026, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1027, new Calendar2[] { new GregorianCalendar(1) });
        // TaiwanCalendar2 is placed last, after two Gregorian variants, since the default stored
        // for 1028 is GregorianCalendar(1).
        optionalCalendars.put(1028,
                new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2), new TaiwanCalendar2() });
        optionalCalendars.put(1029, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1030, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1031, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1032, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1033, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(1035, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1036, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1037, new Calendar2[] { new GregorianCalendar(1), new HebrewCalendar() });
        optionalCalendars.put(1038, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1039, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1040, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1041,
                new Calendar2[] { new GregorianCalendar(1), new JapaneseCalendar(), new GregorianCalendar(2) });
        optionalCalendars.put(1042,
                new Calendar2[] { new GregorianCalendar(1), new TaiwanCalendar(), new GregorianCalendar(2) });
        optionalCalendars.put(1043, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1044, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1045, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1046, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1048, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1049, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1050, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1051, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1052, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1053, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1054, new Calendar2[] { new ThaiBuddhistCalendar(), new GregorianCalendar(1) });
        optionalCalendars.put(1055, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1056,
                new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2), new HijriCalendar() });
        optionalCalendars.put(1057, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1058, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1059, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1060, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1061, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1062, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1063, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1065, new Calendar2[] { new GregorianCalendar(12), new GregorianCalendar(2),
                new GregorianCalendar(1), new HijriCalendar(), new GregorianCalendar(11) });
        optionalCalendars.put(1066, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1067, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1068, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1069, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1071, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1078, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1079, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1080, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1081, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1086, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1087, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1088, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1089, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1091, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1092, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1094, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1095, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1097, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1098, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1099, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1102, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1103, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1104, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1110, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1111, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1114, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1125, new Calendar2[] { new HijriCalendar(), new GregorianCalendar(1) });
        // Unlike 1025, this list starts with GregorianCalendar(1), because the default stored for
        // 2049 is Gregorian even though Hijri and UmAlQura options follow.
        optionalCalendars.put(2049, new Calendar2[] { new GregorianCalendar(1), new UmAlQuraCalendar(),
                new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(11),
                new GregorianCalendar(12) });
        optionalCalendars.put(2052, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2055, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2057, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(2058, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2060, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2064, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2067, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2068, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2070, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2074, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2077, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2092, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2110, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2115, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3073, new Calendar2[] { new GregorianCalendar(1), new UmAlQuraCalendar(),
                new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(3076, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3079, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3081, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(3082, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3084, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3098, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4097, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(4100, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4103, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4105, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(4106, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4108, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5121, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(11) });
        optionalCalendars.put(5124, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5127, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5129, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(5130, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5132, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(6145, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(11) });
        optionalCalendars.put(6153, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(6154, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(6156, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(7169, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(11) });
        optionalCalendars.put(7177, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(7178, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(8193, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(8201, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(8202, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(9217, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(9225, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(9226, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(10241, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(11), new GregorianCalendar(12) });
        optionalCalendars.put(10249, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(10250, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(11265, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(11), new GregorianCalendar(12) });
        optionalCalendars.put(11273, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(11274, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(12289, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(11), new GregorianCalendar(12) });
        optionalCalendars.put(12297, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(12298, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(13313, new Calendar2[] { new GregorianCalendar(1),new HijriCalendar(), new UmAlQuraCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(13321, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(13322, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(14337, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(14346, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(15361, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(15370, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(16385, new Calendar2[] { new GregorianCalendar(1),new UmAlQuraCalendar(), new HijriCalendar(),
                new GregorianCalendar(2), new GregorianCalendar(9), new GregorianCalendar(10), new GregorianCalendar(12) });
        optionalCalendars.put(16394, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(17418, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(18442, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(19466, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(20490, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(31748, new Calendar2[] { new GregorianCalendar(1), new GregorianCalendar(2) });
        optionalCalendars.put(31770, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(6203, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(7194, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1077, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1076, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1122, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1074, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2107, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(7227, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4122, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(9275, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3179, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(3131, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(8251, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1106, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5146, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(8218, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1124, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(4155, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1146, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2141, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1153, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2155, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(2108, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(6170, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1148, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(5179, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1134, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1132, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1131, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1083, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1082, new Calendar2[] { new GregorianCalendar(1) });
        optionalCalendars.put(1047, new Calendar2[] { new GregorianCalendar(1) });
        // Every value in this map is itself a key, so the parent chain can be followed step by
        // step. For example, 1033 leads to 9, 9 leads to 127, and 127 maps to itself. The chain
        // ends at a self-mapped key (127, 4 or 31748), so any loop that walks parents must stop
        // when a key maps to itself.
        neutralLcids.put(1, 127);
        neutralLcids.put(2, 127);
        neutralLcids.put(3, 127);
        // Key 4 maps to itself, unlike the other low keys which map to 127. A parent walk starting
        // at 2052 therefore ends at 4, not at 127.
        neutralLcids.put(4, 4);
        neutralLcids.put(5, 127);
        neutralLcids.put(6, 127);
        neutralLcids.put(7, 127);
        neutralLcids.put(8, 127);
        neutralLcids.put(9, 127);
        neutralLcids.put(10, 127);
        neutralLcids.put(11, 127);
        neutralLcids.put(12, 127);
        neutralLcids.put(13, 127);
        neutralLcids.put(14, 127);
        neutralLcids.put(15, 127);
        neutralLcids.put(16, 127);
        neutralLcids.put(17, 127);
        neutralLcids.put(18, 127);
        neutralLcids.put(19, 127);
        neutralLcids.put(20, 127);
        neutralLcids.put(21, 127);
        neutralLcids.put(22, 127);
        neutralLcids.put(24, 127);
        neutralLcids.put(25, 127);
        neutralLcids.put(26, 127);
        neutralLcids.put(27, 127);
        neutralLcids.put(28, 127);
        neutralLcids.put(29, 127);
        neutralLcids.put(30, 127);
        neutralLcids.put(31, 127);
        neutralLcids.put(32, 127);
        neutralLcids.put(33, 127);
        neutralLcids.put(34, 127);
        neutralLcids.put(35, 127);
        neutralLcids.put(36, 127);
        neutralLcids.put(37, 127);
        neutralLcids.put(38, 127);
        neutralLcids.put(39, 127);
        neutralLcids.put(41, 127);
        neutralLcids.put(42, 127);
        neutralLcids.put(43, 127);
        neutralLcids.put(44, 127);
        neutralLcids.put(45, 127);
        neutralLcids.put(47, 127);
        neutralLcids.put(54, 127);
        neutralLcids.put(55, 127);
        neutralLcids.put(56, 127);
        neutralLcids.put(57, 127);
        neutralLcids.put(62, 127);
        neutralLcids.put(63, 127);
        neutralLcids.put(64, 127);
        neutralLcids.put(65, 127);
        neutralLcids.put(67, 127);
        neutralLcids.put(68, 127);
        neutralLcids.put(70, 127);
        neutralLcids.put(71, 127);
        neutralLcids.put(73, 127);
        neutralLcids.put(74, 127);
        neutralLcids.put(75, 127);
        neutralLcids.put(78, 127);
        neutralLcids.put(79, 127);
        neutralLcids.put(80, 127);
        neutralLcids.put(86, 127);
        neutralLcids.put(87, 127);
        neutralLcids.put(90, 127);
        neutralLcids.put(101, 127);
        neutralLcids.put(127, 127);
        // Several keys can share one parent. For example, 1025, 2049, 3073 and 4097 all map to 1,
        // and specificLcids picks 1025 as the one default going back the other way.
        neutralLcids.put(1025, 1);
        neutralLcids.put(1026, 2);
        neutralLcids.put(1027, 3);
        // Here a key maps to a value above 30000 instead of a small one. 1028, 3076 and 5124 all
        // map to 31748, and 31748 then maps to itself.
        neutralLcids.put(1028, 31748);
        neutralLcids.put(1029, 5);
        neutralLcids.put(1030, 6);
        neutralLcids.put(1031, 7);
        neutralLcids.put(1032, 8);
        neutralLcids.put(1033, 9);
        neutralLcids.put(1035, 11);
        neutralLcids.put(1036, 12);
        neutralLcids.put(1037, 13);
        neutralLcids.put(1038, 14);
        neutralLcids.put(1039, 15);
        neutralLcids.put(1040, 16);
        neutralLcids.put(1041, 17);
        neutralLcids.put(1042, 18);
        neutralLcids.put(1043, 19);
        neutralLcids.put(1044, 20);
        neutralLcids.put(1045, 21);
        neutralLcids.put(1046, 22);
        neutralLcids.put(1048, 24);
        neutralLcids.put(1049, 25);
        neutralLcids.put(1050, 26);
        neutralLcids.put(1051, 27);
        neutralLcids.put(1052, 28);
        neutralLcids.put(1053, 29);
        neutralLcids.put(1054, 30);
        neutralLcids.put(1055, 31);
        neutralLcids.put(1056, 32);
        neutralLcids.put(1057, 33);
        neutralLcids.put(1058, 34);
        neutralLcids.put(1059, 35);
        neutralLcids.put(1060, 36);
        neutralLcids.put(1061, 37);
        neutralLcids.put(1062, 38);
        neutralLcids.put(1063, 39);
        neutralLcids.put(1065, 41);
        neutralLcids.put(1066, 42);
        neutralLcids.put(1067, 43);
        neutralLcids.put(1068, 44);
        neutralLcids.put(1069, 45);
        neutralLcids.put(1071, 47);
        neutralLcids.put(1078, 54);
        neutralLcids.put(1079, 55);
        neutralLcids.put(1080, 56);
        neutralLcids.put(1081, 57);
        neutralLcids.put(1086, 62);
        neutralLcids.put(1087, 63);
        neutralLcids.put(1088, 64);
        neutralLcids.put(1089, 65);
        neutralLcids.put(1091, 67);
        neutralLcids.put(1092, 68);
        neutralLcids.put(1094, 70);
        neutralLcids.put(1095, 71);
        neutralLcids.put(1097, 73);
        neutralLcids.put(1098, 74);
        neutralLcids.put(1099, 75);
        neutralLcids.put(1102, 78);
        neutralLcids.put(1103, 79);
        neutralLcids.put(1104, 80);
        neutralLcids.put(1110, 86);
        neutralLcids.put(1111, 87);
        neutralLcids.put(1114, 90);
        neutralLcids.put(1125, 101);
        neutralLcids.put(2049, 1);
        neutralLcids.put(2052, 4);
        neutralLcids.put(2055, 7);
        neutralLcids.put(2057, 9);
        neutralLcids.put(2058, 10);
        neutralLcids.put(2060, 12);
        neutralLcids.put(2064, 16);
        neutralLcids.put(2067, 19);
        neutralLcids.put(2068, 20);
        neutralLcids.put(2070, 22);
        // 2074 and 3098 map to 31770, and 31770 in turn maps to 127, so these chains take three
        // steps to reach the self-mapped 127.
        neutralLcids.put(2074, 31770);
        neutralLcids.put(2077, 29);
        neutralLcids.put(2092, 44);
        neutralLcids.put(2110, 62);
        neutralLcids.put(2115, 67);
        neutralLcids.put(3073, 1);
        neutralLcids.put(3076, 31748);
        neutralLcids.put(3079, 7);
        neutralLcids.put(3081, 9);
        neutralLcids.put(3082, 10);
        neutralLcids.put(3084, 12);
        neutralLcids.put(3098, 31770);
        neutralLcids.put(4097, 1);
        neutralLcids.put(4100, 4);
        neutralLcids.put(4103, 7);
        neutralLcids.put(4105, 9);
        neutralLcids.put(4106, 10);
        neutralLcids.put(4108, 12);
        neutralLcids.put(5121, 1);
        neutralLcids.put(5124, 31748);
        neutralLcids.put(5127, 7);
        neutralLcids.put(5129, 9);
        neutralLcids.put(5130, 10);
        neutralLcids.put(5132, 12);
        neutralLcids.put(6145, 1);
        neutralLcids.put(6153, 9);
        neutralLcids.put(6154, 10);
        neutralLcids.put(6156, 12);
        neutralLcids.put(7169, 1);
        neutralLcids.put(7177, 9);
        neutralLcids.put(7178, 10);
        neutralLcids.put(8193, 1);
        neutralLcids.put(8201, 9);
        neutralLcids.put(8202, 10);
        neutralLcids.put(9217, 1);
        neutralLcids.put(9225, 9);
        neutralLcids.put(9226, 10);
        neutralLcids.put(10241, 1);
        neutralLcids.put(10249, 9);
        neutralLcids.put(10250, 10);
        neutralLcids.put(11265, 1);
        neutralLcids.put(11273, 9);
        neutralLcids.put(11274, 10);
        neutralLcids.put(12289, 1);
        neutralLcids.put(12297, 9);
        neutralLcids.put(12298, 10);
        neutralLcids.put(13313, 1);
        neutralLcids.put(13321, 9);
        neutralLcids.put(13322, 10);
        neutralLcids.put(14337, 1);
        neutralLcids.put(14346, 10);
        neutralLcids.put(15361, 1);
        neutralLcids.put(15370, 10);
        neutralLcids.put(16385, 1);
        neutralLcids.put(16394, 10);
        neutralLcids.put(17418, 10);
        neutralLcids.put(18442, 10);
        neutralLcids.put(19466, 10);
        neutralLcids.put(20490, 10);
        // One of the three keys that maps to itself, so parent walks starting at 1028, 3076 or
        // 5124 stop here.
        neutralLcids.put(31748, 31748);
        neutralLcids.put(31770, 127);
        // Many keys added from here on, for example 1118, 2143 and 1169, have no entry in
        // calendars or optionalCalendars. For them, getCalendar and getOptionalCalendars return
        // the Gregorian fallbacks.
        neutralLcids.put(1118, 127);
        neutralLcids.put(2143, 127);
        neutralLcids.put(2141, 127);
        neutralLcids.put(6203, 127);
        neutralLcids.put(2128, 127);
        neutralLcids.put(1169, 127);
        // 17417, 16393 and 18441 lead to 9 rather than to 127, so their chains run 17417 → 9 →
        // 127.
        neutralLcids.put(17417, 9);
        neutralLcids.put(1164, 127);
        neutralLcids.put(2117, 127);
        neutralLcids.put(1160, 127);
        neutralLcids.put(1159, 127);
        neutralLcids.put(1158, 127);
        neutralLcids.put(1157, 127);
        neutralLcids.put(1156, 127);
        neutralLcids.put(1155, 127);
        neutralLcids.put(1154, 127);
        neutralLcids.put(1153, 127);
        neutralLcids.put(2108, 127);
        neutralLcids.put(2107, 127);
        neutralLcids.put(1150, 127);
        neutralLcids.put(9275, 127);
        neutralLcids.put(1148, 127);
        neutralLcids.put(1146, 127);
        neutralLcids.put(1144, 127);
        neutralLcids.put(2094, 127);
        neutralLcids.put(1136, 127);
        neutralLcids.put(1135, 127);
        neutralLcids.put(1134, 127);
        neutralLcids.put(1133, 127);
        neutralLcids.put(1132, 127);
        neutralLcids.put(1131, 127);
        neutralLcids.put(1130, 127);
        neutralLcids.put(1128, 127);
        neutralLcids.put(1124, 127);
        neutralLcids.put(1123, 127);
        neutralLcids.put(1122, 127);
        neutralLcids.put(1121, 127);
        neutralLcids.put(1083, 127);
        neutralLcids.put(1117, 127);
        neutralLcids.put(9242, 127);
        neutralLcids.put(1115, 127);
        neutralLcids.put(10266, 127);
        neutralLcids.put(1108, 127);
        neutralLcids.put(1107, 127);
        neutralLcids.put(1106, 127);
        neutralLcids.put(1105, 127);
        neutralLcids.put(8251, 127);
        neutralLcids.put(1101, 127);
        neutralLcids.put(1100, 127);
        neutralLcids.put(16393, 9);
        neutralLcids.put(1096, 127);
        neutralLcids.put(1093, 127);
        neutralLcids.put(1090, 127);
        neutralLcids.put(5146, 127);
        neutralLcids.put(1082, 127);
        neutralLcids.put(12314, 127);
        neutralLcids.put(3131, 127);
        neutralLcids.put(1077, 127);
        neutralLcids.put(1076, 127);
        neutralLcids.put(1074, 127);
        neutralLcids.put(1070, 127);
        neutralLcids.put(8218, 127);
        neutralLcids.put(1064, 127);
        neutralLcids.put(6170, 127);
        neutralLcids.put(4155, 127);
        neutralLcids.put(1047, 127);
        neutralLcids.put(5179, 127);
        neutralLcids.put(2155, 127);
        neutralLcids.put(3179, 127);
        // 4122 maps to 26, not directly to 127, so its chain is 4122 → 26 → 127.
        neutralLcids.put(4122, 26);
        neutralLcids.put(11290, 127);
        neutralLcids.put(7227, 127);
        neutralLcids.put(18441, 9);
        neutralLcids.put(1152, 127);
        neutralLcids.put(7194, 127);
        neutralLcids.put(21514, 10);
        // Reverse direction for the neutral keys: for each key here, neutralLcids maps the value
        // back to that key (1 → 1025 and 1025 → 1). Not every neutral key is covered; 127 has no
        // entry, so getSpecificLcid(127) returns null.
        specificLcids.put(1, 1025);
        specificLcids.put(2, 1026);
        specificLcids.put(3, 1027);
        // 4 maps to 2052 rather than to a value in the 1024–1127 run used by most keys, and
        // neutralLcids maps 2052 back to 4.
        specificLcids.put(4, 2052);
        specificLcids.put(5, 1029);
        specificLcids.put(6, 1030);
        specificLcids.put(7, 1031);
        specificLcids.put(8, 1032);
        specificLcids.put(9, 1033);
        // 10 maps to 3082. No table in this class has a 1034 key, so the simple pattern of the
        // neighbouring entries does not hold here.
        specificLcids.put(10, 3082);
        specificLcids.put(11, 1035);
        specificLcids.put(12, 1036);
        specificLcids.put(13, 1037);
        specificLcids.put(14, 1038);
        specificLcids.put(15, 1039);
        specificLcids.put(16, 1040);
        specificLcids.put(17, 1041);
        specificLcids.put(18, 1042);
        specificLcids.put(19, 1043);
        specificLcids.put(20, 1044);
        specificLcids.put(21, 1045);
        specificLcids.put(22, 1046);
        specificLcids.put(24, 1048);
        specificLcids.put(25, 1049);
        specificLcids.put(26, 1050);
        specificLcids.put(27, 1051);
        specificLcids.put(28, 1052);
        specificLcids.put(29, 1053);
        specificLcids.put(30, 1054);
        specificLcids.put(31, 1055);
        specificLcids.put(32, 1056);
        specificLcids.put(33, 1057);
        specificLcids.put(34, 1058);
        specificLcids.put(35, 1059);
        specificLcids.put(36, 1060);
        specificLcids.put(37, 1061);
        specificLcids.put(38, 1062);
        specificLcids.put(39, 1063);
        specificLcids.put(41, 1065);
        specificLcids.put(42, 1066);
        specificLcids.put(43, 1067);
        specificLcids.put(44, 1068);
        specificLcids.put(45, 1069);
        specificLcids.put(47, 1071);
        specificLcids.put(54, 1078);
        specificLcids.put(55, 1079);
        specificLcids.put(56, 1080);
        specificLcids.put(57, 1081);
        specificLcids.put(62, 1086);
        specificLcids.put(63, 1087);
        specificLcids.put(64, 1088);
        specificLcids.put(65, 1089);
        specificLcids.put(67, 1091);
        specificLcids.put(68, 1092);
        specificLcids.put(70, 1094);
        specificLcids.put(71, 1095);
        specificLcids.put(73, 1097);
        specificLcids.put(74, 1098);
        specificLcids.put(75, 1099);
        specificLcids.put(78, 1102);
        specificLcids.put(79, 1103);
        specificLcids.put(80, 1104);
        specificLcids.put(86, 1110);
        specificLcids.put(87, 1111);
        specificLcids.put(90, 1114);
        specificLcids.put(101, 1125);
        // 1028, 3076 and 5124 all have 31748 as their parent; 3076 is the one chosen as the
        // default specific LCID.
        specificLcids.put(31748, 3076);
        specificLcids.put(31770, 2074);
    }


    /**
     * Returns a boxed Integer so that an absent key can be signalled with null. For example, 9
     * gives 1033, while 1033 is not a neutral key here and gives null. A caller that unboxes the
     * result straight into an int gets a NullPointerException for absent keys.
     */
    public static Integer getSpecificLcid(int neutralLcid){
        return specificLcids.get(neutralLcid);
    }

    /**
     * Returns the cached CultureData for a name, case-insensitively, parsing it on first request.
     * A null name throws NullPointerException at toLowerCase. A name with no matching resource
     * entry throws FileNotFoundException. A malformed entry throws IllegalStateException or a
     * RuntimeException, and nothing is cached in either case, so later calls fail the same way
     * again.
     */
    public static CultureData getCulture(String cultureName) {
        // The lock on cultureFiles makes concurrent first callers run readResources only once; the
        // others wait and then see the filled map.
        synchronized (cultureFiles) {
            // Loading is triggered by the map being empty rather than by a flag. If the resource
            // yields no entries, every later call attempts the load again.
            if (cultureFiles.size() == 0) {
                // Reads every entry of the named resource into cultureFiles in one pass, so each
                // later lookup is a plain map get.
                ResourcesReader.readResources(ResourcesLoader.loadResource("System.Globalization", "patterns.dat"), cultureFiles, true);
            }
        }

        // The lowercased form is both the cache key and the base of the entry name. For example,
        // "Ab-CD" and "ab-cd" share one cache slot and both look for "ab-cd.xml".
        String cultureId = cultureName.toLowerCase();
        // The whole parse runs while holding the cache lock. This keeps two threads from parsing
        // and storing the same culture twice, but it also means parses of different cultures run
        // one at a time.
        synchronized (cultureCache) {
            CultureData data = cultureCache.get(cultureId);
            // Cache hit: the previously parsed object is returned without touching the resource or
            // the XML parser.
            if (data != null) { return data; }

            String filename = cultureId + ".xml";
            ResourceFile hd = cultureFiles.get(filename);
            // Throws the module's own FileNotFoundException type, imported from its exceptions
            // package, with just the entry name as the message.
            if (hd == null) { throw new FileNotFoundException(filename); }

            Element element = loadXmlDocument(hd);
            data = parseCultureInfo(element);
            // parseCultureInfo returns null only when the root element is not named CultureInfo.
            // Other structural problems surface as runtime exceptions thrown from inside the
            // parser.
            if (data == null) { throw new IllegalStateException("Incorrect CultureInfo file: " + filename); }

            // Stored only after a complete, successful parse, so the cache never holds a
            // half-built CultureData.
            cultureCache.put(cultureId, data);
            return data;
        }
    }

    /**
     * Parses the entry's stream with a fresh DOM builder and returns the root element. Any parser
     * or I/O failure is rethrown as an unchecked RuntimeException wrapping the original exception.
     */
    private static Element loadXmlDocument(ResourceFile hd) {
        try {
            // A new factory and builder are created on every call. Since getCulture calls this
            // only on a cache miss, this cost is paid once per culture.
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            // Rewinds the stream first, so the parse starts at byte 0 even if the same
            // ResourceFile was read before, for example by an earlier attempt that threw before
            // caching.
            hd.getStream().setPosition(0L);
            Document document = builder.parse(hd.getStream().toInputStream());
            return document.getDocumentElement();

        } catch (Exception ex) {
            // Wrapping keeps the method free of checked exceptions. Callers have to unwrap
            // getCause() to see the underlying parser or I/O error.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a CultureData from a CultureInfo root. The four attributes are read first, then each
     * direct child element is handed to its section parser by tag name. Returns null if the root
     * has another name.
     */
    private static CultureData parseCultureInfo(Element element) {
        if (!element.getTagName().equals("CultureInfo")) { return null; }
        CultureData cultureInfo = new CultureData();

        cultureInfo.name = element.getAttribute("Name");
        // getAttribute yields an empty string for a missing attribute, so a missing or non-numeric
        // LCID makes parseInt throw NumberFormatException.
        cultureInfo.lcid = Integer.parseInt(element.getAttribute("LCID"));
        // Boolean.parseBoolean returns true only for "true" in any letter case. A missing
        // attribute or any other text reads as false.
        cultureInfo.isNeutralCulture = Boolean.parseBoolean(element.getAttribute("IsNeutralCulture"));
        cultureInfo.parent = element.getAttribute("Parent");

        // getChildNodes gives only the direct children, including text and comment nodes. The
        // element-type check below skips the non-element ones.
        NodeList elements = element.getChildNodes();
        for (int i = 0; i < elements.getLength(); i++) {
            Node node = elements.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // Unknown child tags are ignored. If a section appears twice, the later one
                // overwrites the result of the earlier one. A section that is absent leaves its
                // field as it was on the new CultureData.
                if (((Element)node).getTagName().equals("Calendars")) { parseCalendars((Element)node, cultureInfo); }
                else if (((Element)node).getTagName().equals("TextInfo")) { cultureInfo.textInfo = parseTextInfo((Element)node); }
                else if (((Element)node).getTagName().equals("DateTimeFormat")) { cultureInfo.dateTimeFormat = parseDateTimeFormat((Element)node); }
                else if (((Element)node).getTagName().equals("NumberFormat")) { cultureInfo.numberFormat = parseNumberFormat((Element)node); }
            }
        }
        return cultureInfo;
    }

    /**
     * Sets the culture's default calendar and its optional list. The default must come before the
     * OptionalCalendars element in document order, and both elements must be present.
     */
    private static void parseCalendars(Element parent, CultureData cultureInfo) {
        // getElementsByTagName searches all descendants in document order, so item(0) is the first
        // Calendar element anywhere inside Calendars. If no Calendar element exists, null is
        // passed on and createCalendar throws NullPointerException.
        cultureInfo.calendar = createCalendar((Element)parent.getElementsByTagName("Calendar").item(0));
        // A missing OptionalCalendars element gives null here, and the next call on it throws
        // NullPointerException.
        Element elem = (Element)parent.getElementsByTagName("OptionalCalendars").item(0);
        NodeList elements = elem.getElementsByTagName("Calendar");
        // A new list replaces any earlier value. An OptionalCalendars element with no Calendar
        // children results in an empty list, not null.
        cultureInfo.optionalCalendars = new ArrayList<Calendar2>();
        // Calendars are added in document order, so the first optional calendar in the file
        // becomes index 0 of the list.
        for (int i = 0; i < elements.getLength(); i++) {
            cultureInfo.optionalCalendars.add(createCalendar((Element)elements.item(i)));
        }
    }

    /**
     * Maps the Class attribute to a new Calendar2 instance; each call creates a fresh object. Only
     * GregorianCalendar reads a further attribute. The lookup is case-sensitive, and an unlisted
     * class throws IllegalStateException, which aborts the whole culture parse.
     */
    private static Calendar2 createCalendar(Element calendarElement) {
        String calendarClass = calendarElement.getAttribute("Class");
        if (calendarClass.equals("GregorianCalendar")) {
            // Type must be a decimal integer. A missing Type attribute arrives as an empty string
            // and makes parseInt throw NumberFormatException.
            int gregCalType = Integer.parseInt(calendarElement.getAttribute("Type"));
            return new GregorianCalendar(gregCalType);
        }
        if (calendarClass.equals("ChineseLunisolarCalendar")) { return new ChineseLunisolarCalendar(); }
        if (calendarClass.equals("HebrewCalendar")) { return new HebrewCalendar(); }
        if (calendarClass.equals("HijriCalendar")) { return new HijriCalendar(); }
        if (calendarClass.equals("JapaneseCalendar")) { return new JapaneseCalendar(); }
        if (calendarClass.equals("JapaneseLunisolarCalendar")) { return new LunisolarCalendar(); }
        if (calendarClass.equals("JulianCalendar")) { return new JulianCalendar(); }
        if (calendarClass.equals("KoreanCalendar")) { return new TaiwanCalendar(); }
        if (calendarClass.equals("KoreanLunisolarCalendar")) { return new PersianCalendar(); }
        if (calendarClass.equals("PersianCalendar")) { return new PersianCalendar2(); }
        if (calendarClass.equals("TaiwanCalendar")) { return new TaiwanCalendar2(); }
        if (calendarClass.equals("TaiwanLunisolarCalendar")) { return new LunarCalendar(); }
        if (calendarClass.equals("ThaiBuddhistCalendar")) { return new ThaiBuddhistCalendar(); }
        if (calendarClass.equals("UmAlQuraCalendar")) { return new UmAlQuraCalendar(); }
        // Also reached when the Class attribute is missing, since getAttribute then returns an
        // empty string that matches none of the names above.
        throw new IllegalStateException("Calendar type is not supported: " + calendarClass);
    }

    /**
     * Reads the six TextInfo values and passes them in the order the CasingData constructor takes
     * them. A missing child element throws NullPointerException inside getElementText.
     */
    private static TextInfo.CasingData parseTextInfo(Element parent) {
        // The four code pages must parse as ints. Only the first character of ListSeparator is
        // kept, so "; " would give ';', and empty text throws StringIndexOutOfBoundsException.
        return new TextInfo.CasingData(
                Integer.parseInt(getElementText(parent, "ANSICodePage")),
                Integer.parseInt(getElementText(parent, "EBCDICCodePage")),
                Integer.parseInt(getElementText(parent, "MacCodePage")),
                Integer.parseInt(getElementText(parent, "OEMCodePage")),
                getElementText(parent, "ListSeparator").charAt(0),
                Boolean.parseBoolean(getElementText(parent, "IsRightToLeft"))
        );
    }

    /**
     * Fills the number-format fields from child elements of the given section, looking each one up
     * by its exact tag name.
     */
    private static NumberFormatData parseNumberFormat(Element parent) {
        // The object to fill is the numberFormat held by a freshly constructed CultureData, so it
        // starts with whatever that constructor puts there. Only the fields set below come from
        // the XML.
        NumberFormatData numberFormat = new CultureData().numberFormat;
        // Every integer field uses parseInt, so a missing element throws NullPointerException and
        // empty or non-numeric text throws NumberFormatException.
        numberFormat.currencyDecimalDigits = Integer.parseInt(getElementText(parent, "CurrencyDecimalDigits"));
        // Separator and symbol strings are stored exactly as written, including any whitespace;
        // they are not trimmed.
        numberFormat.currencyDecimalSeparator = getElementText(parent, "CurrencyDecimalSeparator");
        numberFormat.currencyGroupSeparator = getElementText(parent, "CurrencyGroupSeparator");
        numberFormat.currencyNegativePattern = Integer.parseInt(getElementText(parent, "CurrencyNegativePattern"));
        numberFormat.currencyPositivePattern = Integer.parseInt(getElementText(parent, "CurrencyPositivePattern"));
        numberFormat.currencySymbol = getElementText(parent, "CurrencySymbol");
        numberFormat.numberDecimalDigits = Integer.parseInt(getElementText(parent, "NumberDecimalDigits"));
        numberFormat.numberDecimalSeparator = getElementText(parent, "NumberDecimalSeparator");
        numberFormat.numberGroupSeparator = getElementText(parent, "NumberGroupSeparator");
        numberFormat.numberNegativePattern = Integer.parseInt(getElementText(parent, "NumberNegativePattern"));
        numberFormat.percentDecimalDigits = Integer.parseInt(getElementText(parent, "PercentDecimalDigits"));
        numberFormat.percentDecimalSeparator = getElementText(parent, "PercentDecimalSeparator");
        numberFormat.percentGroupSeparator = getElementText(parent, "PercentGroupSeparator");
        numberFormat.percentNegativePattern = Integer.parseInt(getElementText(parent, "PercentNegativePattern"));
        numberFormat.percentPositivePattern = Integer.parseInt(getElementText(parent, "PercentPositivePattern"));
        numberFormat.percentSymbol = getElementText(parent, "PercentSymbol");
        numberFormat.nanSymbol = getElementText(parent, "NaNSymbol");
        numberFormat.negativeInfinitySymbol = getElementText(parent, "NegativeInfinitySymbol");
        numberFormat.positiveInfinitySymbol = getElementText(parent, "PositiveInfinitySymbol");
        numberFormat.negativeSign = getElementText(parent, "NegativeSign");
        numberFormat.positiveSign = getElementText(parent, "PositiveSign");
        numberFormat.perMilleSymbol = getElementText(parent, "PerMilleSymbol");
        // A list of NativeDigit texts read in document order from the first NativeDigits element;
        // if that element has no children, the result is an empty array.
        numberFormat.nativeDigits = getStringArray(parent, "NativeDigits/NativeDigit");
        // Group sizes become an int array in document order. For example, NumberGroupSize children
        // 3 and 2 give {3, 2}.
        numberFormat.numberGroupSizes = getIntArray(parent, "NumberGroupSizes/NumberGroupSize");
        numberFormat.numberGroupSizes = getIntArray(parent, "NumberGroupSizes/NumberGroupSize");
        numberFormat.percentGroupSizes = getIntArray(parent, "PercentGroupSizes/PercentGroupSize");
        numberFormat.currencyGroupSizes = getIntArray(parent, "CurrencyGroupSizes/CurrencyGroupSize");
        return numberFormat;
    }

    /**
     * Fills the date/time-format fields from child elements of the given section. It uses the same
     * lookup helpers as the number parser plus getFormatPatterns for the per-format pattern lists.
     */
    private static DateTimeFormatData parseDateTimeFormat(Element parent) {
        // As in parseNumberFormat, the object being filled is the one a new CultureData holds in
        // dateTimeFormat, and it is returned on its own.
        DateTimeFormatData dateTimeFormat = new CultureData().dateTimeFormat;
        dateTimeFormat.firstDayOfWeek = Integer.parseInt(getElementText(parent, "FirstDayOfWeek"));
        dateTimeFormat.calendarWeekRule = Integer.parseInt(getElementText(parent, "CalendarWeekRule"));
        // getStringArray matches the container tag exactly, so "MonthNames" never matches
        // "AbbreviatedMonthNames" or "MonthGenitiveNames". Each array gets only the direct
        // children with the item tag.
        dateTimeFormat.eraNames = getStringArray(parent, "EraNames/EraName");
        dateTimeFormat.abbreviatedEraNames = getStringArray(parent, "AbbreviatedEraNames/AbbreviatedEraName");
        dateTimeFormat.abbreviatedDayNames = getStringArray(parent, "AbbreviatedDayNames/AbbreviatedDayName");
        dateTimeFormat.abbreviatedMonthGenitiveNames = getStringArray(parent, "AbbreviatedMonthGenitiveNames/AbbreviatedMonthGenitiveName");
        dateTimeFormat.abbreviatedMonthNames = getStringArray(parent, "AbbreviatedMonthNames/AbbreviatedMonthName");
        dateTimeFormat.dayNames = getStringArray(parent, "DayNames/DayName");
        dateTimeFormat.monthGenitiveNames = getStringArray(parent, "MonthGenitiveNames/MonthGenitiveName");
        dateTimeFormat.monthNames = getStringArray(parent, "MonthNames/MonthName");
        dateTimeFormat.shortestDayNames = getStringArray(parent, "ShortestDayNames/ShortestDayName");
        dateTimeFormat.amDesignator = getElementText(parent, "AMDesignator");
        dateTimeFormat.pmDesignator = getElementText(parent, "PMDesignator");
        dateTimeFormat.dateSeparator = getElementText(parent, "DateSeparator");
        dateTimeFormat.timeSeparator = getElementText(parent, "TimeSeparator");
        dateTimeFormat.fullDateTimePattern = getElementText(parent, "FullDateTimePattern");
        dateTimeFormat.longDatePattern = getElementText(parent, "LongDatePattern");
        dateTimeFormat.longTimePattern = getElementText(parent, "LongTimePattern");
        dateTimeFormat.shortDatePattern = getElementText(parent, "ShortDatePattern");
        dateTimeFormat.shortTimePattern = getElementText(parent, "ShortTimePattern");
        dateTimeFormat.rfc1123Pattern = getElementText(parent, "RFC1123Pattern");
        dateTimeFormat.sortableDateTimePattern = getElementText(parent, "SortableDateTimePattern");
        dateTimeFormat.universalSortableDateTimePattern = getElementText(parent, "UniversalSortableDateTimePattern");
        dateTimeFormat.monthDayPattern = getElementText(parent, "MonthDayPattern");
        dateTimeFormat.yearMonthPattern = getElementText(parent, "YearMonthPattern");

        // A flat list of all patterns, in contrast to the next line, which groups patterns by
        // their format character.
        dateTimeFormat.allDateTimePatterns = getStringArray(parent, "AllDateTimePatterns/DateTimePattern");
        // Three-level path: container, then an entry per format character, then the patterns for
        // that character. The result is keyed by that character.
        dateTimeFormat.allStandardDateTimePatterns = getFormatPatterns(parent, "AllStandardDateTimePatterns/StandardDateTimePattern/DateTimePattern");
        return dateTimeFormat;
    }

    /**
     * Returns the text of the first descendant of parent with this tag, in document order and at
     * any depth. A missing element gives null from item(0), and getNodeText then throws
     * NullPointerException.
     */
    private static String getElementText(Element parent, String tagName) {
        return getNodeText(parent.getElementsByTagName(tagName).item(0));
    }

    /**
     * Path is "Container/Item". Finds the first Container descendant of parent, then collects the
     * text of its direct Item children in order. A missing container throws NullPointerException;
     * an empty one gives a zero-length array.
     */
    private static String[] getStringArray(Element parent, String path) {
        // Only indexes 0 and 1 of the split are used, so any further path segments are ignored.
        String[] path_parts = Objects2.split(path, '/');
        List<String> array = new ArrayList<String>();
        // The container is searched at any depth below parent, but items are taken only from its
        // direct children, so Items nested deeper are skipped.
        Element container_elem = (Element)parent.getElementsByTagName(path_parts[0]).item(0);

        NodeList child_nodes = container_elem.getChildNodes();
        for (int i = 0; i < child_nodes.getLength(); i++) {
            Node node = child_nodes.item(i);
            // Other elements inside the container, and text or comment nodes, are skipped. Only
            // exact tag matches are kept.
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element)node).getTagName().equals(path_parts[1])) {
                array.add(getNodeText(node));
            }
        }

        // Passing a zero-length array makes toArray allocate a new String[] of the exact size.
        return array.toArray(new String[0]);
    }

    /**
     * Same walk as getStringArray, but each item's text is parsed as a decimal int. Non-numeric or
     * empty text throws NumberFormatException.
     */
    private static int[] getIntArray(Element parent, String path) {
        String[] path_parts = Objects2.split(path, '/');
        List<Integer> array = new ArrayList<Integer>();
        // A missing container gives null here and NullPointerException on the next line, as in
        // getStringArray.
        Element container_elem = (Element)parent.getElementsByTagName(path_parts[0]).item(0);

        NodeList child_nodes = container_elem.getChildNodes();
        for (int i = 0; i < child_nodes.getLength(); i++) {
            Node node = child_nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element)node).getTagName().equals(path_parts[1])) {
                // Values are collected as boxed Integers because the final array length is not
                // known until all children are seen.
                array.add(Integer.parseInt(getNodeText(node)));
            }
        }

        // Copies into a primitive array of exactly the collected size. For example, the list [3,
        // 2] becomes int[]{3, 2}, and an empty list becomes int[0].
        int[] int_array = new int[array.size()];
        int k = 0;
        for (Integer intObj : array) { int_array[k++] = intObj; }
        return int_array;
    }

    // Maps each standard format character to its list of date/time patterns
    private static HashMap<Character, String[]> getFormatPatterns(Element parent, String path) {
        // Path has three parts: container, per-format entry and pattern. Each entry's Format
        // attribute gives the key and its pattern children give the value array. For example,
        // Format="d" with two DateTimePattern children maps 'd' to a two-element array.
        HashMap<Character, String[]> dict = new HashMap<Character, String[]>();
        String[] path_parts = Objects2.split(path, '/');
        // Found at any depth under parent; a missing container makes the next line throw
        // NullPointerException.
        Element container_elem = (Element)parent.getElementsByTagName(path_parts[0]).item(0);

        NodeList child_nodes = container_elem.getChildNodes();
        for (int i = 0; i < child_nodes.getLength(); i++) {
            Node node = child_nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element)node).getTagName().equals(path_parts[1])) {
                if (((Element)node).getAttribute("Format") != null) {
                    List<String> list = new ArrayList<String>();
                    // Only the first character of Format is used as the key, so two entries whose
                    // Format values share a first character end up on the same key.
                    Character format = ((Element)node).getAttribute("Format").charAt(0);
                    
                    NodeList child_nodes2 = node.getChildNodes();
                    for (int t = 0; t < child_nodes2.getLength(); t++) {
                        Node node2 = child_nodes2.item(t);
                        // Patterns are taken only from direct children with the third path part as
                        // their tag, in document order. An entry with none still adds its key,
                        // mapped to an empty array.
                        if (node2.getNodeType() == Node.ELEMENT_NODE && ((Element)node2).getTagName().equals(path_parts[2])) {
                            list.add(getNodeText(node2));
                        }
                    }
                    
                    // put replaces any earlier array under the same key, so for repeated format
                    // characters the last entry in the document wins.
                    dict.put(format, list.toArray(new String[0]));
                }
            }
        }
        return dict;
    }

    /**
     * Returns the value of the node's first child, or Objects2.EMPTY if the node has no children.
     * Callers that pass null get a NullPointerException here.
     */
    private static String getNodeText(Node node) {
        // Only the first child is read. Text broken into several nodes, for example by a CDATA
        // section or a comment, comes back with just its first piece.
        Node text_node = node.getFirstChild();
        return text_node == null ? Objects2.EMPTY : text_node.getNodeValue();
    }


    /**
     * Looks the LCID up in the static table and returns the stored instance, shared by all callers
     * for that key. Unlisted LCIDs get a new GregorianCalendar on every call. For example, 30
     * returns the stored ThaiBuddhistCalendar, while 1118 returns a fresh GregorianCalendar().
     */
    public static Calendar2 getCalendar(int lcid) {
        if (calendars.containsKey(lcid)) {
            return calendars.get(lcid);
        } else {
            // The no-argument constructor is used here, unlike the table entries, which pass an
            // explicit type code.
            return new GregorianCalendar();
        }
    }

    /**
     * Returns the stored array for a listed LCID, which is the very array the table holds.
     * Otherwise it builds a new one-element array with a fresh GregorianCalendar(). The result is
     * never null and never empty.
     */
    public static Calendar2[] getOptionalCalendars(int lcid) {
        if (optionalCalendars.containsKey(lcid)) {
            return optionalCalendars.get(lcid);
        } else {
            // A new array on each call, so callers may change this fallback without affecting
            // anyone else, unlike the table arrays returned above.
            return new Calendar2[] { new GregorianCalendar() };
        }
    }

}
