/*
 * Holds a string key and a value, and given an element applies that value to one entry the element
 * keeps under the key and an integer index. The two-argument m1 does that work: it reads the
 * protected fields m2 and m1 at call time, looks up a table on the element by m2, then an entry in
 * that table by index, and calls the entry's m1 with the field value. Every @Override method here
 * has an empty body, so the class works as a do-nothing handler whose overloads a subclass can
 * replace one at a time. Which overload runs is picked at compile time from the static type of the
 * argument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p226;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p137.z28;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p137.z40;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z114;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z115;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z117;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z118;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z119;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z12;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z123;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z124;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z125;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z126;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z128;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z131;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z132;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z14;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z172;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z173;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z174;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z177;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z179;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z18;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z180;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z182;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z187;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z188;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z193;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z29;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z34;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z35;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z36;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z37;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z38;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z44;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z45;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z47;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z51;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z60;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z61;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z62;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z64;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z65;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z67;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z68;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z69;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z70;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z71;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z73;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z75;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z77;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z78;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z79;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z81;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z86;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z88;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z89;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z90;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z93;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z11;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z13;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z15;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z16;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z17;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z19;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z20;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z21;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z22;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z24;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z25;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z26;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z10;
import com.belvovio.merger.internal.c.a.pd.internal.l60v.lI;

/**
 * The superclass is written without an import, so z9 resolves to the class of that name in this
 * same package, not to the p146 or p149 types also named z9 that appear below as fully qualified
 * parameter types.
 */
public class z1 extends z9 {
    /**
     * Protected, so subclasses read and write it directly; no method shown in this class touches
     * it.
     */
    protected z28 m3;
    /**
     * Passed as the argument to the matched entry's m1 in m1(element, index). The field and the
     * methods share the name m1, which Java allows; this.m1 here always means the field.
     */
    protected z40 m1;
    /**
     * Key for the outer lookup in m1(element, index). Its value at call time decides which table
     * on the element is searched, so changing it between calls redirects later lookups.
     */
    protected String m2;

    /**
     * Final, so subclasses cannot change the lookup. Example: the element's obj.m1 holds a table
     * under key m2, and index 2 in that table maps to entry e. Then m1(obj, 2) calls
     * e.m1(this.m1), while m1(obj, 5) with no index-5 entry does nothing and throws nothing.
     */
    protected final void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z1 obj, int index) {
        // One-slot arrays act as out holders for the two tryGetValue calls, and each result is
        // read from slot 0 afterwards.
        lI[] tables = new lI[]{null};
        // Because of the short-circuit &&, tables[0] is used only after the first lookup reports
        // success. If the key is absent, the second lookup is never attempted.
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p220.z6[] entries =
                new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p220.z6[]{null};
        // Applies m1 to the entry stored under m2 and the given index, if the element has one.
        boolean found = obj.m1.tryGetValue(this.m2, tables) && tables[0].tryGetValue(index, entries);
        // A miss at either level leaves the element untouched and returns normally, so callers get
        // no signal that nothing was applied.
        if (found) {
            // Only the single entry at the given index is affected. Other indices in the same
            // table, and other keys on the element, are left alone.
            entries[0].m1(this.m1);
        }
    }

    /**
     * Empty and final, so this single-argument overload on the same element type is a fixed no-op
     * that subclasses cannot replace. It is a separate method from the two-argument form, which
     * does the lookup.
     */
    protected final void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z1 obj) {
    }

    /**
     * Start of the empty public overrides. Each returns at once without reading its argument or
     * any field, so any argument, null included, has no effect unless a subclass overrides that
     * overload.
     */
    @Override
    public void m1(z193 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p157.z2 obj) {
    }

    @Override
    public void m1(z125 obj) {
    }

    @Override
    public void m1(z179 obj) {
    }

    @Override
    public void m1(z172 obj) {
    }

    @Override
    public void m1(z37 obj) {
    }

    @Override
    public void m1(z47 obj) {
    }

    @Override
    public void m1(z114 obj) {
    }

    /**
     * The parameter type is spelled out in full because it is the p146 class named z9, distinct
     * from this class's same-package superclass z9.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z9 obj) {
    }

    @Override
    public void m1(z44 obj) {
    }

    @Override
    public void m1(z45 obj) {
    }

    @Override
    public void m1(z115 obj) {
    }

    @Override
    public void m1(z60 obj) {
    }

    @Override
    public void m1(z77 obj) {
    }

    @Override
    public void m1(z131 obj) {
    }

    /**
     * Public and overridable, unlike the final m1 on the same element type. A subclass may add
     * behaviour here while the final m1 stays fixed.
     */
    @Override
    public void m2(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z1 obj) {

    }

    /**
     * Same element type as m2 above. It is kept as a separate empty method so a subclass can
     * override either one independently.
     */
    @Override
    public void m3(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z1 obj) {

    }

    /**
     * The boolean flag is ignored along with the object; the call does the same nothing whether it
     * is true or false.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z8 obj, boolean flag) {
    }

    /**
     * The imported z2 names are not used for this parameter; the full p222 path picks which z2 is
     * meant, since several packages define one.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z2 obj) {
    }

    @Override
    public void m1(z14 obj) {
    }

    @Override
    public void m1(z180 obj) {
    }

    @Override
    public void m1(z88 obj) {
    }

    @Override
    public void m1(z18 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p214.z1 obj) {
    }

    @Override
    public void m1(z132 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p215.z1 obj) {
    }

    @Override
    public void m1(z86 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p213.z2 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p213.z3 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p148.z1 obj) {
    }

    @Override
    public void m1(z22 obj) {
    }

    @Override
    public void m1(z21 obj) {
    }

    /**
     * Another class named z9, here from p149. It is spelled in full so it does not clash with the
     * superclass or the p146 type.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z9 obj) {
    }

    @Override
    public void m1(z16 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z18 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p148.z2 obj) {
    }

    @Override
    public void m1(z61 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p219.z2 obj) {
    }

    @Override
    public void m1(z118 obj) {
    }

    @Override
    public void m1(z89 obj) {
    }

    @Override
    public void m1(z182 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p159.z4 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p159.z5 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p159.z3 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p159.z1 obj) {
    }

    @Override
    public void m1(z177 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p159.z2 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p150.z1 obj) {
    }

    @Override
    public void m1(z126 obj) {
    }

    @Override
    public void m1(z75 obj) {
    }

    @Override
    public void m1(z70 obj) {
    }

    @Override
    public void m1(z51 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p154.z3 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p153.z1 obj) {
    }

    @Override
    public void m1(z62 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p151.z2 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p151.z1 obj) {
    }

    @Override
    public void m1(z71 obj) {
    }

    @Override
    public void m1(z68 obj) {
    }

    @Override
    public void m1(z67 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z5 obj) {
    }

    @Override
    public void m1(z78 obj) {
    }

    @Override
    public void m1(z73 obj) {
    }

    @Override
    public void m1(z79 obj) {
    }

    @Override
    public void m1(z29 obj) {
    }

    @Override
    public void m1(z34 obj) {
    }

    @Override
    public void m1(z38 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p158.z5 obj) {
    }

    @Override
    public void m1(z69 obj) {
    }

    @Override
    public void m1(z124 obj) {
    }

    @Override
    public void m1(z128 obj) {
    }

    @Override
    public void m1(z65 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p147.z2 obj) {
    }

    /**
     * The short name z10 here is the imported p222 class. The p146 class of the same name is
     * handled by the fully qualified overload further down.
     */
    @Override
    public void m1(z10 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z9 obj) {
    }

    /**
     * Named m2 rather than m1, so it does not overload the earlier m1 on the same p222 type. A
     * subclass must override each name separately to cover both.
     */
    @Override
    public void m2(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z2 obj) {

    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p222.z8 obj) {
    }

    @Override
    public void m1(z93 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p152.z1 obj) {
    }

    /**
     * The p146 class named z10 is written in full because the short name z10 already refers to the
     * imported p222 class.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z10 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p151.z4 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z21 obj) {
    }

    @Override
    public void m1(z25 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z7 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z6 obj) {
    }

    @Override
    public void m1(z20 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z5 obj) {
    }

    @Override
    public void m1(z17 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p156.z2 obj) {
    }

    @Override
    public void m1(z15 obj) {
    }

    @Override
    public void m1(z11 obj) {
    }

    @Override
    public void m1(z24 obj) {
    }

    @Override
    public void m1(z19 obj) {
    }

    @Override
    public void m1(z13 obj) {
    }

    @Override
    public void m1(z26 obj) {
    }

    /**
     * Written in full because the short name z14 already refers to the imported p146 class.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z14 obj) {
    }

    @Override
    public void m1(z187 obj) {
    }

    @Override
    public void m1(z123 obj) {
    }

    @Override
    public void m1(z188 obj) {
    }

    /**
     * Written in full because the short name z10 in this file means the imported p222 class.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p149.z10 obj) {
    }

    @Override
    public void m1(z174 obj) {
    }

    @Override
    public void m1(z36 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p155.z2 obj) {
    }

    @Override
    public void m1(z173 obj) {
    }

    @Override
    public void m1(z117 obj) {
    }

    @Override
    public void m1(z119 obj) {
    }

    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p216.z1 obj) {
    }

    @Override
    public void m1(z90 obj) {
    }

    @Override
    public void m1(z12 obj) {
    }

    /**
     * Written in full because another z13 is imported from p149, so the short name cannot be used
     * for this p146 type.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z13 obj) {
    }

    @Override
    public void m1(z81 obj) {
    }

    /**
     * Written in full because the short name z17 refers to the imported p149 class.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z17 obj) {
    }

    @Override
    public void m1(z35 obj) {
    }

    /**
     * Written in full because the short name z11 refers to the imported p149 class.
     */
    @Override
    public void m1(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p146.z11 obj) {
    }

    /**
     * Last of the empty overrides. Beyond the three fields and the lookup in m1(element, index),
     * the class keeps no state and performs no other work.
     */
    @Override
    public void m1(z64 obj) {
    }
}
