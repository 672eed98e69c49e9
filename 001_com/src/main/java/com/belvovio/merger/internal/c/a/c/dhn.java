/*
 * Static switch tables translate enumeration values between two numbering schemes. Most tables
 * come in pairs, where one method maps forward and its partner maps back, such as a(int) and
 * b(int), e and f, q and r, t and u, z and A, F and G, and J and K. Unlisted inputs mostly fall to
 * a fixed default. The exceptions are a(byte[], …), z, A, F and G, which throw CellsException with
 * code 6. The class's only field is a fixed list of names, read only by a(String), so calls need
 * no particular order. One method writes a condition's type and details into a FormatCondition
 * from record bytes instead of returning a code.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.b.a.r;
import com.belvovio.merger.internal.c.a.c.b.c.a.x;

/**
 * Lookup tables that convert between enumeration values and their stored codes.
 */
class dhn {

    /**
     * Twenty-four names. Positions 0–16 are style names and positions 17–23 are error strings;
     * a(String) passes a name to a.a and reads the result as a position in this list.
     */
    private static final x a = new x(
            "Normal", "RowLevel", "ColLevel", "Comma", "Currency", "Percent",
            "Comma [0]", "Currency [0]", "Hyperlink", "Followed Hyperlink",
            "Note", "Warning Text", "Title", "Head 1", "Head 2", "Head 3",
            "Head 4", "#NULL!", "#DIV/0!", "#VALUE!", "#REF!", "#NAME?",
            "#NUM!", "#N/A");

    /**
     * b(a(n)) == n for each n from 0 to 8; for example, a(2)=7 and b(7)=2. Any other input gives
     * 6, the same code as input 0, so b turns it back into 0.
     */
    static int a(int sdk) {
        switch (sdk) {
            case 0: return 6;
            case 1: return 0;
            case 2: return 7;
            case 3: return 1;
            case 4: return 8;
            case 5: return 2;
            case 6: return 4;
            case 7: return 3;
            case 8: return 5;
            default: return 6;
        }
    }

    /**
     * Undoes a(int) for codes 0–8. Any other input returns 0, which is also what b returns for 6,
     * the code a(int) produces for out-of-range input.
     */
    static int b(int index) {
        switch (index) {
            case 0: return 1;
            case 1: return 3;
            case 2: return 5;
            case 3: return 7;
            case 4: return 6;
            case 5: return 8;
            case 6: return 0;
            case 7: return 2;
            case 8: return 4;
            default: return 0;
        }
    }

    // --- Builtin style name ---

    static String a(int styleIndex, int fieldIndex) {
        // Codes 1 and 2 append fieldIndex, so (1, 3) gives "RowLevel_3"; every other code ignores
        // fieldIndex. Codes 12–14, values above 19 and negative values give null, so callers must
        // allow for a missing name.
        switch (styleIndex) {
            case 0:  return "Normal";
            case 1:  return "RowLevel_" + fieldIndex;
            case 2:  return "ColLevel_" + fieldIndex;
            case 3:  return "Comma";
            case 4:  return "Currency";
            case 5:  return "Percent";
            case 6:  return "Comma [0]";
            case 7:  return "Currency [0]";
            case 8:  return "Hyperlink";
            case 9:  return "Followed Hyperlink";
            case 10: return "Note";
            case 11: return "Warning Text";
            case 15: return "Title";
            case 16: return "Head 1";
            case 17: return "Head 2";
            case 18: return "Head 3";
            case 19: return "Head 4";
            default:
                return null;
        }
    }

    static int a(String name) {
        // The switch reads idx as a position in the name list. Positions 0–11 map unchanged, and
        // 12–16 (Title through Head 4) map to 15–19, the codes a(int, int) uses for those same
        // names; for example, "Head 2" sits at position 14 and returns 17. Positions 17 and up
        // (the error strings) and any other result give -1.
        int idx = a.a(name);
        switch (idx) {
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            case 3:  return 3;
            case 4:  return 4;
            case 5:  return 5;
            case 6:  return 6;
            case 7:  return 7;
            case 8:  return 8;
            case 9:  return 9;
            case 10: return 10;
            case 11: return 11;
            case 12: return 15;
            case 13: return 16;
            case 14: return 17;
            case 15: return 18;
            case 16: return 19;
            default: return -1;
        }
    }

    static int c(int extFlags) {
        // c and d pair the flag values 0x01, 0x02, 0x21 and 0x22 with codes 1–4 in that order.
        // Both return 0 for anything else and both map 0 to 0, so an unset value survives a round
        // trip.
        switch (extFlags) {
            case 0x01: return 1;
            case 0x02: return 2;
            case 0x21: return 3;
            case 0x22: return 4;
            default: return 0;
        }
    }

    static int d(int style) {
        switch (style) {
            case 1: return 0x01;
            case 2: return 0x02;
            case 3: return 0x21;
            case 4: return 0x22;
            default: return 0;
        }
    }

    /**
     * f maps these results back. Unknown input gives 1802, the value for 1, and f's default is 1,
     * so an unrecognized value settles on that same pair in both directions.
     */
    static int e(int xfType) {
        switch (xfType) {
            case 0: return 512;
            case 1: return 1802;
            case 2: return 528;
            case 3: return 1821;
            case 4: return 807;
            default: return 1802;
        }
    }

    /**
     * Inverse of e; for example, f(528)=2 because e(2)=528.
     */
    static int f(int xfType) {
        switch (xfType) {
            case 512:  return 0;
            case 1802: return 1;
            case 528:  return 2;
            case 1821: return 3;
            case 807:  return 4;
            default: return 1;
        }
    }

    /**
     * g and h pair codes 1–7 with the values listed. Input 0 and any other value give 1792, which
     * h does not list, so h returns 0 for it and the round trip also holds for 0.
     */
    static int g(int index) {
        switch (index) {
            case 1: return 257;
            case 2: return 1802;
            case 3: return 259;
            case 4: return 1284;
            case 5: return 1821;
            case 6: return 1286;
            case 7: return 807;
            default: return 1792;
        }
    }

    static int h(int biff) {
        switch (biff) {
            case 257:  return 1;
            case 1802: return 2;
            case 259:  return 3;
            case 1284: return 4;
            case 1821: return 5;
            case 1286: return 6;
            case 807:  return 7;
            default: return 0;
        }
    }

    /**
     * i, j, k and l pass 0–2 through unchanged and clamp every other value to 0. The four bodies
     * are separate, so changing the range of one leaves the others as they are.
     */
    static int i(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2; default: return 0; }
    }

    static int j(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2; default: return 0; }
    }

    static int k(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2; default: return 0; }
    }

    static int l(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2; default: return 0; }
    }

    /**
     * m and n pass 1–13 through and return 0 for everything else, including 0 itself, so 0 marks a
     * value outside the range.
     */
    static int m(int v) {
        switch (v) { case 1: return 1; case 2: return 2; case 3: return 3;
            case 4: return 4; case 5: return 5; case 6: return 6;
            case 7: return 7; case 8: return 8; case 9: return 9;
            case 10: return 10; case 11: return 11; case 12: return 12;
            case 13: return 13; default: return 0; }
    }

    static int n(int v) {
        switch (v) { case 1: return 1; case 2: return 2; case 3: return 3;
            case 4: return 4; case 5: return 5; case 6: return 6;
            case 7: return 7; case 8: return 8; case 9: return 9;
            case 10: return 10; case 11: return 11; case 12: return 12;
            case 13: return 13; default: return 0; }
    }

    /**
     * o and p keep 0–18 unchanged. Any value outside that range returns 0, which cannot be told
     * apart from a real 0.
     */
    static int o(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2;
            case 3: return 3; case 4: return 4; case 5: return 5;
            case 6: return 6; case 7: return 7; case 8: return 8;
            case 9: return 9; case 10: return 10; case 11: return 11;
            case 12: return 12; case 13: return 13; case 14: return 14;
            case 15: return 15; case 16: return 16; case 17: return 17;
            case 18: return 18; default: return 0; }
    }

    static int p(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2;
            case 3: return 3; case 4: return 4; case 5: return 5;
            case 6: return 6; case 7: return 7; case 8: return 8;
            case 9: return 9; case 10: return 10; case 11: return 11;
            case 12: return 12; case 13: return 13; case 14: return 14;
            case 15: return 15; case 16: return 16; case 17: return 17;
            case 18: return 18; default: return 0; }
    }

    /**
     * Forward half of the pair with r. Most codes pass through unchanged, 3–7 rotate (3→6, 4→7,
     * 5→3, 6→4, 7→5), and the pairs 10/11, 15/16 and 18/19 swap. -1 becomes 20 and any unlisted
     * input becomes 0.
     */
    static int q(int sdk) {
        switch (sdk) {
            case -1: return 20;
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            case 3:  return 6;
            case 4:  return 7;
            case 5:  return 3;
            case 6:  return 4;
            case 7:  return 5;
            case 8:  return 8;
            case 9:  return 9;
            case 10: return 11;
            case 11: return 10;
            case 12: return 12;
            case 13: return 13;
            case 14: return 14;
            case 15: return 16;
            case 16: return 15;
            case 17: return 17;
            case 18: return 19;
            case 19: return 18;
            default: return 0;
        }
    }

    /**
     * Undoes q for -1 through 19; for example, q(5)=3 and r(3)=5. Its default is -1 rather than 0,
     * so an unknown value here comes out the same as input 20.
     */
    static int r(int v) {
        switch (v) {
            case 20: return -1;
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            case 3:  return 5;
            case 4:  return 6;
            case 5:  return 7;
            case 6:  return 3;
            case 7:  return 4;
            case 8:  return 8;
            case 9:  return 9;
            case 10: return 11;
            case 11: return 10;
            case 12: return 12;
            case 13: return 13;
            case 14: return 14;
            case 15: return 16;
            case 16: return 15;
            case 17: return 17;
            case 18: return 19;
            case 19: return 18;
            default: return -1;
        }
    }

    // --- CalendarType name ---

    static String s(int type) {
        // Codes 1–12 give a calendar name; 0 and every other value give "none", never null.
        switch (type) {
            case 1: return "gregorian";
            case 2: return "gregorianUs";
            case 3: return "japan";
            case 4: return "taiwan";
            case 5: return "korea";
            case 6: return "hijri";
            case 7: return "thai";
            case 8: return "hebrew";
            case 9: return "gregorianMeFrench";
            case 10: return "gregorianArabic";
            case 11: return "gregorianXlitEnglish";
            case 12: return "gregorianXlitFrench";
            default: return "none";
        }
    }

    static int t(int v) {
        // t and u are a pair: u(t(v)) == v for v in 1, 2 and 8–39, for example t(13)=4 and
        // u(4)=13. Inputs 3–7 and any value outside the table return 22. u does not list 22, so it
        // turns that result into 0.
        switch (v) {
            case 1: return 0;
            case 2: return 1;
            case 8: return 32;
            case 9: return 31;
            case 10: return 34;
            case 11: return 20;
            case 12: return 29;
            case 13: return 4;
            case 14: return 18;
            case 15: return 27;
            case 16: return 2;
            case 17: return 19;
            case 18: return 28;
            case 19: return 3;
            case 20: return 21;
            case 21: return 30;
            case 22: return 5;
            case 23: return 33;
            case 24: return 23;
            case 25: return 24;
            case 26: return 25;
            case 27: return 26;
            case 28: return 6;
            case 29: return 10;
            case 30: return 11;
            case 31: return 12;
            case 32: return 13;
            case 33: return 14;
            case 34: return 15;
            case 35: return 16;
            case 36: return 17;
            case 37: return 7;
            case 38: return 8;
            case 39: return 9;
            default: return 22;
        }
    }

    static int u(int id) {
        // Inverse of t. Id 22, t's fallback, has no case here, so u(22) and any other unlisted id
        // return 0.
        switch (id) {
            case 0: return 1; case 1: return 2; case 2: return 16; case 3: return 19;
            case 4: return 13; case 5: return 22; case 6: return 28; case 7: return 37;
            case 8: return 38; case 9: return 39; case 10: return 29; case 11: return 30;
            case 12: return 31; case 13: return 32; case 14: return 33; case 15: return 34;
            case 16: return 35; case 17: return 36; case 18: return 14; case 19: return 17;
            case 20: return 11; case 21: return 20; case 23: return 24; case 24: return 25;
            case 25: return 26; case 26: return 27; case 27: return 15; case 28: return 18;
            case 29: return 12; case 30: return 21; case 31: return 9; case 32: return 8;
            case 33: return 23; case 34: return 10; default: return 0;
        }
    }

    static int v(int sdkType) {
        // Inputs 1 and 2 stay the same, 3 becomes 0, and 4–6 shift down to 3–5. Every other value
        // falls to 2, the same result as input 2.
        switch (sdkType) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 0;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            default: return 2;
        }
    }

    static byte w(int sdkOp) {
        // Operator codes 0–5 map to the bytes 3, 1, 2, 4, 5 and 6. Unknown operators give 0, which
        // no listed input produces, so 0 marks an unmatched code.
        switch (sdkOp) {
            case 0: return 3;
            case 1: return 1;
            case 2: return 2;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            default: return 0;
        }
    }

    static int x(int op) {
        // Maps op codes -1 through 5 onto 0–5. Inputs -1 and 2 and any unknown value all give 0,
        // so a result of 0 does not identify a single input.
        switch (op) {
            case -1: return 0;
            case 0:  return 5;
            case 1:  return 3;
            case 2:  return 0;
            case 3:  return 1;
            case 4:  return 2;
            case 5:  return 4;
            default: return 0;
        }
    }

    static int y(int sdkOrder) {
        // Reorders codes 0–5 into 0–5; for example, 3 becomes 1 and 5 becomes 0. Anything else
        // gives -1, a value no listed input produces.
        switch (sdkOrder) {
            case 0: return 2;
            case 1: return 3;
            case 2: return 4;
            case 3: return 1;
            case 4: return 5;
            case 5: return 0;
            default: return -1;
        }
    }

    // --- Sets the FormatCondition type from the record's type codes ---

    static void a(byte[] rec, int typeCode, int condSubType,
                  int condSubSubType, FormatCondition fc) {
        // typeCode picks the main branch. For typeCode 2, condSubType refines it, and for sub-type
        // 8 condSubSubType refines it again. Every type code set here is a single power of two,
        // from 1 up to 131072. An unknown typeCode throws, but unknown sub-types fall back to type
        // 2 without throwing.
        switch (typeCode) {
            case 1: fc.setType(1); break;
            case 2:
                // Sub-types 7 and 27 give fixed types; 8 defers to condSubSubType; 9–12 give 512
                // through 4096, doubling each step; 15–24 set a time period and then type 8192.
                // Sub-types 25, 26, 29 and 30 fill in the average settings; 13, 14, 28 and
                // anything unlisted give 2.
                switch (condSubType) {
                    case 7:
                        fc.setType(8); break;
                    case 8:
                        // Sub-sub-types 0–3 give 32, 64, 128 and 256. An unknown sub-sub-type is
                        // treated the same as 0.
                        switch (condSubSubType) {
                            case 0: fc.setType(32); break;
                            case 1: fc.setType(64); break;
                            case 2: fc.setType(128); break;
                            case 3: fc.setType(256); break;
                            default: fc.setType(32); break;
                        }
                        break;
                    case 9: fc.setType(512); break;
                    case 10: fc.setType(1024); break;
                    case 11: fc.setType(2048); break;
                    case 12: fc.setType(4096); break;
                    // The time-period sub-types 15–24 all use type 8192 and differ only in the
                    // period they set, which does not follow the sub-type order; for example, 16
                    // sets 2 while 17 sets 1.
                    case 15:
                        fc.setTimePeriod(0); fc.setType(8192); break;
                    case 16:
                        fc.setTimePeriod(2); fc.setType(8192); break;
                    case 17:
                        fc.setTimePeriod(1); fc.setType(8192); break;
                    case 18:
                        fc.setTimePeriod(3); fc.setType(8192); break;
                    case 19:
                        fc.setTimePeriod(5); fc.setType(8192); break;
                    case 20:
                        fc.setTimePeriod(6); fc.setType(8192); break;
                    case 21:
                        fc.setTimePeriod(7); fc.setType(8192); break;
                    case 22:
                        fc.setTimePeriod(9); fc.setType(8192); break;
                    case 23:
                        fc.setTimePeriod(8); fc.setType(8192); break;
                    case 24:
                        fc.setTimePeriod(4); fc.setType(8192); break;
                    // The four average sub-types differ only in two flags: 25 is above without
                    // equal, 26 is below without equal, 29 is above with equal and 30 is below
                    // with equal. Each passes rec and offset 16 to r.a for the deviation, the same
                    // call the top-10 branch uses for its rank.
                    case 25:
                        fc.setType(16384);
                        fc.getAboveAverage().setAboveAverage(true);
                        fc.getAboveAverage().setEqualAverage(false);
                        fc.getAboveAverage().setStdDev(r.a(rec, 16));
                        break;
                    case 26:
                        fc.setType(16384);
                        fc.getAboveAverage().setAboveAverage(false);
                        fc.getAboveAverage().setEqualAverage(false);
                        fc.getAboveAverage().setStdDev(r.a(rec, 16));
                        break;
                    case 27:
                        fc.setType(16); break;
                    case 29:
                        fc.setType(16384);
                        fc.getAboveAverage().setAboveAverage(true);
                        fc.getAboveAverage().setEqualAverage(true);
                        fc.getAboveAverage().setStdDev(r.a(rec, 16));
                        break;
                    case 30:
                        fc.setType(16384);
                        fc.getAboveAverage().setAboveAverage(false);
                        fc.getAboveAverage().setEqualAverage(true);
                        fc.getAboveAverage().setStdDev(r.a(rec, 16));
                        break;
                    default: fc.setType(2); break;
                }
                break;
            case 3: fc.setType(32768); break;
            case 4: fc.setType(65536); break;
            // The top-10 branch reads byte 28 of rec, so rec needs at least 29 bytes. Bit 0x08
            // sets bottom and bit 0x10 sets percent; for example, a byte of 0x18 turns both on,
            // and 0x08 alone gives bottom without percent.
            case 5:
                fc.setType(4);
                Top10 top10 = new Top10();
                fc.a(top10);
                top10.setBottom((rec[28] & 0xFF & 0x08) != 0);
                top10.setPercent((rec[28] & 0xFF & 0x10) != 0);
                top10.setRank(r.a(rec, 16));
                break;
            case 6: fc.setType(131072); break;
            // Type codes outside 1–6, including 0, throw CellsException with code 6. No type is
            // set on fc in that case.
            default:
                throw new CellsException(
                        6,
                        "Invalid FormatConditionType string val");
        }
    }

    // --- FormatConditionType ---

    static int z(int idx) {
        // z and A are inverses; for example, z(8)=7 and A(7)=8. z accepts 1–5 and 7–9, so it
        // throws for 6, for 0 and for anything else unlisted.
        switch (idx) {
            case 1: return 3;
            case 2: return 2;
            case 3: return 1;
            case 4: return 4;
            case 5: return 5;
            case 7: return 0;
            case 8: return 7;
            case 9: return 6;
            default: throw new CellsException(
                    6,
                    "Invalid FormatConditionType val");
        }
    }

    static int A(int idx) {
        // Inverse of z over 0–7; for example, A(6)=9 because z(9)=6. Any other input throws.
        switch (idx) {
            case 0: return 7;
            case 1: return 3;
            case 2: return 2;
            case 3: return 1;
            case 4: return 4;
            case 5: return 5;
            case 6: return 9;
            case 7: return 8;
            default: throw new CellsException(
                    6,
                    "Invalid FormatConditionType val");
        }
    }

    // --- Misc small enums ---

    static int B(int v) {
        // B and C pass 1–3 through and return 0 for everything else, including 0.
        switch (v) { case 1: return 1; case 2: return 2;
            case 3: return 3; default: return 0; }
    }

    static int C(int v) {
        switch (v) { case 1: return 1; case 2: return 2;
                    case 3: return 3; default: return 0; }
    }

    static int D(int v) {
        // D and E pass 0–9 through unchanged; every other value becomes 0.
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2;
            case 3: return 3; case 4: return 4; case 5: return 5;
            case 6: return 6; case 7: return 7; case 8: return 8;
            case 9: return 9; default: return 0; }
    }

    static int E(int v) {
        switch (v) { case 0: return 0; case 1: return 1; case 2: return 2;
            case 3: return 3; case 4: return 4; case 5: return 5;
            case 6: return 6; case 7: return 7; case 8: return 8;
            case 9: return 9; default: return 0; }
    }

    static int F(int idx) {
        // F and G are inverses over 0–29; for example, F(26)=1 and G(1)=26. Both throw
        // CellsException for anything outside 0–29 instead of using a default.
        switch (idx) {
            case 0: return 0;
            case 1: return 9;
            case 2: return 10;
            case 3: return 8;
            case 4: return 7;
            case 5: return 5;
            case 6: return 6;
            case 7: return 3;
            case 8: return 4;
            // Indexes 9–15 shift up by two through one expression: 12 gives 11 + (12 - 9) = 14. G
            // maps 11–17 back to 9–15 case by case.
            case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                return 11 + (idx - 9);
            case 16: return 19;
            case 17: return 20;
            case 18: return 21;
            case 19: return 18;
            case 20: return 22;
            case 21: return 23;
            case 22: return 24;
            case 23: return 25;
            case 24: return 26;
            case 25: return 27;
            case 26: return 1;
            case 27: return 2;
            case 28: return 28;
            case 29: return 29;
            default: throw new CellsException(6, "Error TableStyleElementType value");
        }
    }

    static int G(int v) {
        // Inverse of F; note that 18 and 19 cross, so G(19)=16 while G(18)=19, matching F(16)=19
        // and F(19)=18.
        switch (v) {
            case 0: return 0;
            case 1: return 26;
            case 2: return 27;
            case 3: return 7;
            case 4: return 8;
            case 5: return 5;
            case 6: return 6;
            case 7: return 4;
            case 8: return 3;
            case 9: return 1;
            case 10: return 2;
            case 11: return 9;
            case 12: return 10;
            case 13: return 11;
            case 14: return 12;
            case 15: return 13;
            case 16: return 14;
            case 17: return 15;
            case 18: return 19;
            case 19: return 16;
            case 20: return 17;
            case 21: return 18;
            case 22: return 20;
            case 23: return 21;
            case 24: return 22;
            case 25: return 23;
            case 26: return 24;
            case 27: return 25;
            case 28: return 28;
            case 29: return 29;
            default: throw new CellsException(6, "Error TableStyleElementType value");
        }
    }

    /**
     * Decodes byte codes 2–12 into single-bit values from 2 to 2048. 1 and every unlisted byte,
     * including negative ones, give 1. H reverses each result; for example, a((byte) 3)=128 and
     * H(128)=3.
     */
    static int a(byte v) {
        switch (v) {
            case 2: return 2; case 3: return 128; case 4: return 8;
            case 5: return 16; case 6: return 32; case 7: return 64;
            case 8: return 4; case 9: return 256; case 10: return 512;
            case 11: return 1024; case 12: return 2048;
            default: return 1;
        }
    }

    /**
     * Any input that is not one of the listed powers of two, such as 1 or a combination like 6,
     * returns 1.
     */
    static byte H(int v) {
        switch (v) {
            case 2: return 2; case 4: return 8; case 8: return 4;
            case 16: return 5; case 32: return 6; case 64: return 7;
            case 128: return 3; case 256: return 9; case 512: return 10;
            case 1024: return 11; case 2048: return 12;
            default: return 1;
        }
    }

    static byte I(int v) {
        switch (v) {
            case 0: return 1; case 1: return 2; case 2: return 4; case 3: return 8;
            default: return 1;
        }
    }

    static int b(byte v) {
        switch (v) {
            case 1: return 0;
            case 2: return 1;
            case 4: return 2;
            case 8: return 3;
            default: return 0;
        }
    }

    static int J(int v) {
        // J and K are a pair over 1–65: K(J(v)) == v, for example J(1)=14 and K(14)=1. J sends 0
        // and every out-of-range value to 55. 55 is the one code K does not list, so K returns -1
        // for it.
        switch (v) {
            case 1: return 14;
            case 2: return 43;
            case 3: return 48;
            case 4: return 4;
            case 5: return 13;
            case 6: return 0;
            case 7: return 9;
            case 8: return 3;
            case 9: return 12;
            case 10: return 2;
            case 11: return 11;
            case 12: return 5;
            case 13: return 6;
            case 14: return 7;
            case 15: return 8;
            case 16: return 1;
            case 17: return 10;
            case 18: return 57;
            case 19: return 63;
            case 20: return 58;
            case 21: return 59;
            case 22: return 60;
            case 23: return 61;
            case 24: return 56;
            case 25: return 62;
            case 26: return 16;
            case 27: return 21;
            case 28: return 17;
            case 29: return 15;
            case 30: return 54;
            case 31: return 53;
            case 32: return 65;
            case 33: return 41;
            case 34: return 51;
            case 35: return 25;
            case 36: return 39;
            case 37: return 49;
            case 38: return 23;
            case 39: return 40;
            case 40: return 50;
            case 41: return 24;
            case 42: return 42;
            case 43: return 52;
            case 44: return 26;
            case 45: return 64;
            case 46: return 44;
            case 47: return 45;
            case 48: return 46;
            case 49: return 47;
            case 50: return 27;
            case 51: return 28;
            case 52: return 29;
            case 53: return 30;
            case 54: return 31;
            case 55: return 32;
            case 56: return 33;
            case 57: return 34;
            case 58: return 35;
            case 59: return 36;
            case 60: return 37;
            case 61: return 38;
            case 62: return 20;
            case 63: return 22;
            case 64: return 18;
            case 65: return 19;
            default: return 55;
        }
    }

    static int K(int v) {
        // Inverse of J over 0–65 apart from 55. Unknown values, including 55, give -1.
        switch (v) {
            case 0: return 6;
            case 1: return 16;
            case 2: return 10;
            case 3: return 8;
            case 4: return 4;
            case 5: return 12;
            case 6: return 13;
            case 7: return 14;
            case 8: return 15;
            case 9: return 7;
            case 10: return 17;
            case 11: return 11;
            case 12: return 9;
            case 13: return 5;
            case 14: return 1;
            case 15: return 29;
            case 16: return 26;
            case 17: return 28;
            case 18: return 64;
            case 19: return 65;
            case 20: return 62;
            case 21: return 27;
            case 22: return 63;
            case 23: return 38;
            case 24: return 41;
            case 25: return 35;
            case 26: return 44;
            case 27: return 50;
            case 28: return 51;
            case 29: return 52;
            case 30: return 53;
            case 31: return 54;
            case 32: return 55;
            case 33: return 56;
            case 34: return 57;
            case 35: return 58;
            case 36: return 59;
            case 37: return 60;
            case 38: return 61;
            case 39: return 36;
            case 40: return 39;
            case 41: return 33;
            case 42: return 42;
            case 43: return 2;
            case 44: return 46;
            case 45: return 47;
            case 46: return 48;
            case 47: return 49;
            case 48: return 3;
            case 49: return 37;
            case 50: return 40;
            case 51: return 34;
            case 52: return 43;
            case 53: return 31;
            case 54: return 30;
            case 56: return 24;
            case 57: return 18;
            case 58: return 20;
            case 59: return 21;
            case 60: return 22;
            case 61: return 23;
            case 62: return 25;
            case 63: return 19;
            case 64: return 45;
            case 65: return 32;
            default: return -1;
        }
    }

    static int L(int v) {
        // L and M are inverses over 0–2. L rotates 0→2, 1→0 and 2→1, and M turns the rotation
        // back. Unknown input to L gives 2, which M maps to 0.
        switch (v) {
            case 0: return 2;
            case 1: return 0;
            case 2: return 1;
            default: return 2;
        }
    }

    static int M(int v) {
        switch (v) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 0;
            default: return 0;
        }
    }

    static int N(int sdk) {
        // N and O keep 0–3 and send every other value to 0.
        switch (sdk) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: return 0;
        }
    }

    static int O(int sdk) {
        switch (sdk) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: return 0;
        }
    }

    static int P(int sdk) {
        // P and Q keep 0–7 and send every other value to 0.
        switch (sdk) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            default: return 0;
        }
    }

    static int Q(int sdk) {
        switch (sdk) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            default: return 0;
        }
    }

    static int R(int sdk) {
        // R keeps 0–10 and sends every other value to 0.
        switch (sdk) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 8: return 8;
            case 9: return 9;
            case 10: return 10;
            default: return 0;
        }
    }

    static int c(byte b) {
        // Keeps 1 and 2; every other byte, including negative ones, gives 0.
        if (b == 1) return 1;
        if (b == 2) return 2;
        return 0;
    }

    static String d(byte b) {
        // d and b(String) pair 1 with "major" and 2 with "minor". d returns null for any other
        // byte. b(String) returns 0 for null, an unknown string or a name in a different case, so
        // null here corresponds to 0 there.
        if (b == 1) return "major";
        if (b == 2) return "minor";
        return null;
    }

    static byte b(String name) {
        if (name != null) {
            if ("major".equals(name)) return 1;
            if ("minor".equals(name)) return 2;
        }
        return 0;
    }
}
