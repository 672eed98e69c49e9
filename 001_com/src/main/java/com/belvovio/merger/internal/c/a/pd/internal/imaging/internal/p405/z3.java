/*
 * Builds a fixed table that pairs each of seventy l67u types with one p406 type, and uses it to
 * pick a z2 for a given l2if value. The static initializer fills the public field m1 once, during
 * class initialization, so the table is complete before the method m1 can first run. The method
 * gets a lookup key for the value through z30.m1. If the table holds that key, it passes the
 * paired entry and an empty argument array to z109.m1 and casts the result to z2; otherwise it
 * returns a new z47. The class has only static members and cannot be instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p405;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z1;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z10;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z11;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z12;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z13;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z14;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z15;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z16;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z17;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z18;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z19;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z20;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z21;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z22;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z23;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z24;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z25;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z26;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z27;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z28;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z29;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z30;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z31;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z32;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z33;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z34;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z35;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z36;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z37;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z38;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z39;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z40;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z41;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z42;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z43;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z44;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z45;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z46;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z47;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z48;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z49;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z5;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z50;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z51;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z52;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z53;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z54;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z55;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z56;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z57;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z58;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z59;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z6;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z60;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z61;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z62;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z63;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z64;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z65;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z66;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z67;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z68;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z69;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z7;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z70;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z71;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z72;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z8;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z9;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.z109;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.z84;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.z4;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0k;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0l;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0u;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0v;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l0y;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1h;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1l;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2k;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2n;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2p;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2u;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l2v;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3h;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3n;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3p;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3u;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l3y;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4h;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4k;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4l;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4n;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4p;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4u;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4v;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l4y;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5f;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5h;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5j;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5k;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5l;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5n;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5p;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5t;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5u;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5v;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l5y;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.l6if;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.lc;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.le;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.lf;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.lj;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.lv;
import com.belvovio.merger.internal.c.a.pd.internal.l67u.ly;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.lI;

/**
 * This type contains a mapping from types to the implementation types created for them.
 */
public final class z3 {
    /**
     * Keys are the z84 values made from l67u class literals and entries are the z84 values made
     * from p406 class literals. The field shares the name m1 with the lookup method, which Java
     * allows because fields and methods are separate namespaces. Being public and final fixes the
     * reference, not the contents, so code outside this class can still call addItem on it.
     * Whatever it adds then changes what the method m1 returns.
     */
    public static final lI<z84, z84> m1 = new lI<z84, z84>();

    static {
        // Every line in this block has the same form: z4.m1 of an l67u class gives the key, and
        // z4.m1 of a p406 class gives the entry. Each key class appears once in the block, so no
        // line here replaces another. A new pairing must use a p406 class whose result from
        // z109.m1 can be cast to z2, or the cast in the method m1 fails for values of the new key
        // type.
        m1.addItem(z4.m1(l1l.class), z4.m1(z66.class));
        m1.addItem(z4.m1(l5y.class), z4.m1(z42.class));
        m1.addItem(z4.m1(l5n.class), z4.m1(z43.class));
        m1.addItem(z4.m1(l4j.class), z4.m1(z28.class));
        m1.addItem(z4.m1(l4v.class), z4.m1(z24.class));
        m1.addItem(z4.m1(l4k.class), z4.m1(z32.class));
        m1.addItem(z4.m1(l5t.class), z4.m1(z36.class));
        m1.addItem(z4.m1(l5p.class), z4.m1(z38.class));
        m1.addItem(z4.m1(l5if.class), z4.m1(z34.class));
        m1.addItem(z4.m1(l0k.class), z4.m1(z63.class));
        m1.addItem(z4.m1(l0l.class), z4.m1(z55.class));
        m1.addItem(z4.m1(lv.class), z4.m1(z51.class));
        m1.addItem(z4.m1(lc.class), z4.m1(z52.class));
        // The order of these lines does not affect lookups, because the method m1 only asks
        // whether a key is present and which entry goes with it. The pairs do not follow numeric
        // order on either side; for example, l2f pairs with z11 while l2n pairs with z9. Read each
        // line on its own rather than inferring a pairing from neighbouring names.
        m1.addItem(z4.m1(l2f.class), z4.m1(z11.class));
        m1.addItem(z4.m1(l2k.class), z4.m1(z10.class));
        m1.addItem(z4.m1(l2n.class), z4.m1(z9.class));
        m1.addItem(z4.m1(l1f.class), z4.m1(z1.class));
        m1.addItem(z4.m1(l1y.class), z4.m1(z72.class));
        m1.addItem(z4.m1(l3h.class), z4.m1(z17.class));
        m1.addItem(z4.m1(l3u.class), z4.m1(z15.class));
        m1.addItem(z4.m1(l1j.class), z4.m1(z70.class));
        m1.addItem(z4.m1(l4if.class), z4.m1(z21.class));
        m1.addItem(z4.m1(l0v.class), z4.m1(z57.class));
        m1.addItem(z4.m1(ly.class), z4.m1(z53.class));
        m1.addItem(z4.m1(l4l.class), z4.m1(z22.class));
        m1.addItem(z4.m1(l3if.class), z4.m1(z12.class));
        m1.addItem(z4.m1(l4y.class), z4.m1(z30.class));
        m1.addItem(z4.m1(l5u.class), z4.m1(z39.class));
        m1.addItem(z4.m1(l4t.class), z4.m1(z23.class));
        m1.addItem(z4.m1(l5l.class), z4.m1(z35.class));
        m1.addItem(z4.m1(l3t.class), z4.m1(z13.class));
        m1.addItem(z4.m1(l0y.class), z4.m1(z61.class));
        m1.addItem(z4.m1(l0h.class), z4.m1(z60.class));
        m1.addItem(z4.m1(l3f.class), z4.m1(z20.class));
        m1.addItem(z4.m1(l5v.class), z4.m1(z37.class));
        m1.addItem(z4.m1(l3p.class), z4.m1(z14.class));
        m1.addItem(z4.m1(l0j.class), z4.m1(z59.class));
        m1.addItem(z4.m1(l4u.class), z4.m1(z26.class));
        // The p406 class z4 has to be written with its full package name here. The simple name z4
        // in this file already refers to the imported p826 helper used on every line of this
        // block, so the short form would name the wrong class.
        m1.addItem(z4.m1(l2t.class), z4.m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z4.class));
        // The full package name is needed here too, because the simple name z3 inside this file
        // means the enclosing class itself, not p406.z3.
        m1.addItem(z4.m1(l2l.class), z4.m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p406.z3.class));
        m1.addItem(z4.m1(l1t.class), z4.m1(z67.class));
        m1.addItem(z4.m1(l4h.class), z4.m1(z29.class));
        m1.addItem(z4.m1(l5h.class), z4.m1(z41.class));
        m1.addItem(z4.m1(l5j.class), z4.m1(z40.class));
        m1.addItem(z4.m1(l2v.class), z4.m1(z5.class));
        m1.addItem(z4.m1(l3n.class), z4.m1(z19.class));
        m1.addItem(z4.m1(l3y.class), z4.m1(z18.class));
        m1.addItem(z4.m1(l0f.class), z4.m1(z64.class));
        m1.addItem(z4.m1(l1v.class), z4.m1(z68.class));
        m1.addItem(z4.m1(l1p.class), z4.m1(z69.class));
        // The key class has to be fully qualified because the simple name lI is already bound by
        // the import of l69l.lI, the table type of the field m1. Writing lI.class here would name
        // that table type instead of the l67u type.
        m1.addItem(z4.m1(com.belvovio.merger.internal.c.a.pd.internal.l67u.lI.class), z4.m1(z27.class));
        m1.addItem(z4.m1(l6if.class), z4.m1(z46.class));
        m1.addItem(z4.m1(l1if.class), z4.m1(z65.class));
        m1.addItem(z4.m1(l4n.class), z4.m1(z31.class));
        m1.addItem(z4.m1(l3j.class), z4.m1(z16.class));
        m1.addItem(z4.m1(l2u.class), z4.m1(z7.class));
        m1.addItem(z4.m1(l2j.class), z4.m1(z8.class));
        m1.addItem(z4.m1(l5k.class), z4.m1(z44.class));
        m1.addItem(z4.m1(l1h.class), z4.m1(z71.class));
        m1.addItem(z4.m1(l2p.class), z4.m1(z6.class));
        m1.addItem(z4.m1(lf.class), z4.m1(z48.class));
        m1.addItem(z4.m1(le.class), z4.m1(z50.class));
        m1.addItem(z4.m1(lj.class), z4.m1(z49.class));
        m1.addItem(z4.m1(l4p.class), z4.m1(z25.class));
        m1.addItem(z4.m1(l0u.class), z4.m1(z58.class));
        m1.addItem(z4.m1(l5f.class), z4.m1(z45.class));
        m1.addItem(z4.m1(l0if.class), z4.m1(z54.class));
        m1.addItem(z4.m1(l0t.class), z4.m1(z56.class));
        m1.addItem(z4.m1(l4f.class), z4.m1(z33.class));
        // This is the seventieth and last pairing. Any l2if value whose key is not among these
        // seventy falls through to the z47 result in the method m1, unless other code has added
        // entries to the public table.
        m1.addItem(z4.m1(l0n.class), z4.m1(z62.class));
    }

    /**
     * Creates an instance of the type mapped to the type of the given value, or a z47 when no mapping exists.
     */
    public static z2 m1(l2if value) {
        // z30.m1(value) is evaluated here and again on the next line, so the key is computed twice
        // per successful lookup. Both calls must give the same key for the containsKey result to
        // hold for get_Item. This check is the only thing that separates a mapped value from the
        // z47 fallback.
        if (m1.containsKey(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.z30.m1(value))) {
            // The paired z84 and an empty Object array go to z109.m1, and its result is cast to
            // z2. Because the array is empty, every mapped p406 class has to work with no
            // arguments supplied. If z109.m1 returns something that is not a z2, the cast throws
            // ClassCastException rather than falling back to z47.
            return (z2) z109.m1(m1.get_Item(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.z30.m1(value)),
                    new Object[0]);
        }
        // A new z47 is built on each unmatched call, so callers never share a fallback object. The
        // return type proves z47 is a z2 subtype, which keeps this path free of any cast.
        return new z47();
    }

    /**
     * The private constructor stops instances from being made, since all state and behaviour live
     * in the static field and static method.
     */
    private z3() {
    }
}
