/*
 * Holds 141 lazily built Slot objects in private static fields, each with its own public getter
 * and each paired with the ServiceRegistry source whose name ends in the same suffix. On the first
 * call a getter finds its field null, reads that source's value, wraps it in a new Slot, clears
 * the slot's mutable flag and stores it. Later calls return the stored object without touching the
 * registry. The getters share no state, so they may be called in any order and one never builds
 * another's slot. No code in the class resets or replaces a slot once it is stored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.slotcache;

/**
 * Lazily creates and caches one shared slot per registry entry.
 * <p>
 * Each cached slot is built from the value of its registry entry and is marked as not mutable.
 */
public final class SlotCache {

    /**
     * The private constructor blocks instantiation. Every field and getter is static, so callers
     * use SlotCache.getSlotI() and its siblings directly, and because the class is final it cannot
     * be subclassed either.
     */
    private SlotCache() {
    }

    /**
     * Null means the slot has not been built yet, and it is the only marker the getter checks. The
     * field starts null by default and must not be set to null elsewhere, or the next call would
     * rebuild it from a fresh registry read.
     */
    private static Slot slotI;

    /**
     * Example: calling getSlotI() three times performs one ServiceRegistry.sourceI() lookup and
     * one Slot construction, and returns the same object all three times, so the results compare
     * equal with ==.
     */
    public static Slot getSlotI() {
        // The null test is the entire cache check. On a hit, control goes straight to the return
        // and the registry is not consulted again.
        if (null == slotI) {
            // The registry entry is read once, here, and the Slot is built from whatever value
            // getValue() reports at that moment; a different value reported later is not picked
            // up. If sourceI() or getValue() throws, slotI is never assigned, so it stays null and
            // the next call repeats the lookup.
            slotI = new Slot(ServiceRegistry.sourceI().getValue());
            // The flag is cleared unconditionally right after construction, so the slot first
            // stored in slotI has mutable == false whatever the Slot constructor chose.
            slotI.mutable = false;
        }

        // This line is reached only with a non-null slot: either the field already held one, or it
        // was just assigned from new, which never yields null.
        return slotI;
    }

    /**
     * Each field is read and written only by its own getter, so building slotI leaves slotF null
     * until getSlotF() is called.
     */
    private static Slot slotF;

    public static Slot getSlotF() {
        if (null == slotF) {
            // sourceF() must match the suffix of the field being filled. Reading another entry's
            // source here would cache that entry's value under slotF.
            slotF = new Slot(ServiceRegistry.sourceF().getValue());
            slotF.mutable = false;
        }

        return slotF;
    }

    /**
     * Like every field here it is static, so a single slotJ is shared by all callers of this
     * loaded SlotCache class and lasts as long as that class does.
     */
    private static Slot slotJ;

    public static Slot getSlotJ() {
        if (null == slotJ) {
            slotJ = new Slot(ServiceRegistry.sourceJ().getValue());
            slotJ.mutable = false;
        }

        return slotJ;
    }

    private static Slot slotT;

    /**
     * Worked trace: the first getSlotT() finds slotT null, calls sourceT().getValue(), wraps the
     * result in a new Slot, clears mutable and returns it. A second call finds slotT non-null and
     * returns it after one comparison.
     */
    public static Slot getSlotT() {
        if (null == slotT) {
            slotT = new Slot(ServiceRegistry.sourceT().getValue());
            slotT.mutable = false;
        }

        return slotT;
    }

    private static Slot slotB;

    public static Slot getSlotB() {
        if (null == slotB) {
            // The value goes from getValue() into the constructor with no check in this class; how
            // a null or unusual value is handled is left to Slot.
            slotB = new Slot(ServiceRegistry.sourceB().getValue());
            slotB.mutable = false;
        }

        return slotB;
    }

    private static Slot slotD;

    /**
     * Two different getters never share a Slot object, even when their registry values are equal,
     * because each one builds its own instance with new.
     */
    public static Slot getSlotD() {
        if (null == slotD) {
            slotD = new Slot(ServiceRegistry.sourceD().getValue());
            slotD.mutable = false;
        }

        return slotD;
    }

    private static Slot slotU;

    /**
     * No setter or reset exists, so once getSlotU() succeeds the same slot is returned for the
     * life of the class. A caller that wants a fresh registry read cannot get one through this
     * getter.
     */
    public static Slot getSlotU() {
        if (null == slotU) {
            slotU = new Slot(ServiceRegistry.sourceU().getValue());
            slotU.mutable = false;
        }

        return slotU;
    }

    private static Slot slotE;

    public static Slot getSlotE() {
        if (null == slotE) {
            slotE = new Slot(ServiceRegistry.sourceE().getValue());
            // mutable is written as a plain field. This compiles because Slot resolves from this
            // package without an import and the field is visible to this class.
            slotE.mutable = false;
        }

        return slotE;
    }

    private static Slot slotH;

    /**
     * The cost of a call depends only on whether slotH is set. The first successful call pays for
     * the lookup and the construction; every later call is one null comparison and a return.
     */
    public static Slot getSlotH() {
        if (null == slotH) {
            slotH = new Slot(ServiceRegistry.sourceH().getValue());
            slotH.mutable = false;
        }

        return slotH;
    }

    private static Slot slotK;

    public static Slot getSlotK() {
        if (null == slotK) {
            slotK = new Slot(ServiceRegistry.sourceK().getValue());
            slotK.mutable = false;
        }

        // Callers get the shared object itself, not a copy, so a change any caller makes to the
        // returned slot is visible to every other caller of getSlotK().
        return slotK;
    }

    private static Slot slotV;

    public static Slot getSlotV() {
        if (null == slotV) {
            slotV = new Slot(ServiceRegistry.sourceV().getValue());
            slotV.mutable = false;
        }

        return slotV;
    }

    private static Slot slotC;

    public static Slot getSlotC() {
        if (null == slotC) {
            slotC = new Slot(ServiceRegistry.sourceC().getValue());
            slotC.mutable = false;
        }

        return slotC;
    }

    /**
     * This is the last of the thirteen single-letter entries. The fields after it use a numbered
     * scheme, with twelve suffixes for each number from 0 to 9 and eight for 10, all built the
     * same way.
     */
    private static Slot slotY;

    public static Slot getSlotY() {
        if (null == slotY) {
            slotY = new Slot(ServiceRegistry.sourceY().getValue());
            slotY.mutable = false;
        }

        return slotY;
    }

    /**
     * Field, getter and registry accessor share one name stem, so slot0if is filled only by
     * getSlot0if() from source0if(). Adding an entry means adding all three in step.
     */
    private static Slot slot0if;

    public static Slot getSlot0if() {
        if (null == slot0if) {
            slot0if = new Slot(ServiceRegistry.source0if().getValue());
            slot0if.mutable = false;
        }

        return slot0if;
    }

    private static Slot slot0l;

    public static Slot getSlot0l() {
        if (null == slot0l) {
            // A failing lookup is not cached: the exception leaves the method before the
            // assignment, slot0l keeps its null, and a later call tries the lookup again.
            slot0l = new Slot(ServiceRegistry.source0l().getValue());
            slot0l.mutable = false;
        }

        return slot0l;
    }

    private static Slot slot0t;

    public static Slot getSlot0t() {
        if (null == slot0t) {
            slot0t = new Slot(ServiceRegistry.source0t().getValue());
            slot0t.mutable = false;
        }

        return slot0t;
    }

    private static Slot slot0v;

    /**
     * The class has no static initializer, so loading SlotCache runs no registry code. source0v()
     * is first called when this getter first runs, whatever getters ran before it.
     */
    public static Slot getSlot0v() {
        if (null == slot0v) {
            slot0v = new Slot(ServiceRegistry.source0v().getValue());
            slot0v.mutable = false;
        }

        return slot0v;
    }

    private static Slot slot0p;

    public static Slot getSlot0p() {
        if (null == slot0p) {
            slot0p = new Slot(ServiceRegistry.source0p().getValue());
            slot0p.mutable = false;
        }

        return slot0p;
    }

    private static Slot slot0u;

    /**
     * Example: five calls to getSlot0u() take the null branch once. The other four each make one
     * comparison and return the slot built by the first call.
     */
    public static Slot getSlot0u() {
        if (null == slot0u) {
            slot0u = new Slot(ServiceRegistry.source0u().getValue());
            slot0u.mutable = false;
        }

        return slot0u;
    }

    private static Slot slot0j;

    public static Slot getSlot0j() {
        if (null == slot0j) {
            slot0j = new Slot(ServiceRegistry.source0j().getValue());
            slot0j.mutable = false;
        }

        return slot0j;
    }

    private static Slot slot0h;

    public static Slot getSlot0h() {
        // This if-block is the only place slot0h is assigned, so after the first successful call
        // the reference never changes.
        if (null == slot0h) {
            slot0h = new Slot(ServiceRegistry.source0h().getValue());
            slot0h.mutable = false;
        }

        return slot0h;
    }

    private static Slot slot0y;

    public static Slot getSlot0y() {
        if (null == slot0y) {
            slot0y = new Slot(ServiceRegistry.source0y().getValue());
            slot0y.mutable = false;
        }

        return slot0y;
    }

    private static Slot slot0n;

    public static Slot getSlot0n() {
        if (null == slot0n) {
            slot0n = new Slot(ServiceRegistry.source0n().getValue());
            slot0n.mutable = false;
        }

        return slot0n;
    }

    private static Slot slot0k;

    public static Slot getSlot0k() {
        if (null == slot0k) {
            slot0k = new Slot(ServiceRegistry.source0k().getValue());
            slot0k.mutable = false;
        }

        return slot0k;
    }

    private static Slot slot0f;

    public static Slot getSlot0f() {
        if (null == slot0f) {
            slot0f = new Slot(ServiceRegistry.source0f().getValue());
            // Setting mutable to false is the only change this class makes to a slot after
            // building it; the class never sets the flag back to true.
            slot0f.mutable = false;
        }

        return slot0f;
    }

    private static Slot slot1if;

    /**
     * Group 1 repeats group 0's twelve suffixes against the source1 accessors; only the digit in
     * each name differs.
     */
    public static Slot getSlot1if() {
        if (null == slot1if) {
            slot1if = new Slot(ServiceRegistry.source1if().getValue());
            slot1if.mutable = false;
        }

        return slot1if;
    }

    /**
     * The field is not final because it is filled on first use. A final static field would have to
     * be assigned during class initialization, which would move the registry read to class load.
     */
    private static Slot slot1l;

    public static Slot getSlot1l() {
        if (null == slot1l) {
            slot1l = new Slot(ServiceRegistry.source1l().getValue());
            slot1l.mutable = false;
        }

        return slot1l;
    }

    private static Slot slot1t;

    public static Slot getSlot1t() {
        if (null == slot1t) {
            slot1t = new Slot(ServiceRegistry.source1t().getValue());
            slot1t.mutable = false;
        }

        return slot1t;
    }

    private static Slot slot1v;

    public static Slot getSlot1v() {
        if (null == slot1v) {
            // Two calls happen here, source1v() and then getValue() on its result. Both sit inside
            // the null branch, so neither is repeated once slot1v holds a slot.
            slot1v = new Slot(ServiceRegistry.source1v().getValue());
            slot1v.mutable = false;
        }

        return slot1v;
    }

    private static Slot slot1p;

    public static Slot getSlot1p() {
        if (null == slot1p) {
            slot1p = new Slot(ServiceRegistry.source1p().getValue());
            slot1p.mutable = false;
        }

        return slot1p;
    }

    private static Slot slot1u;

    public static Slot getSlot1u() {
        // getSlot1u() needs no earlier call to any other getter; each getter is self-contained and
        // works when called first.
        if (null == slot1u) {
            slot1u = new Slot(ServiceRegistry.source1u().getValue());
            slot1u.mutable = false;
        }

        return slot1u;
    }

    private static Slot slot1j;

    public static Slot getSlot1j() {
        if (null == slot1j) {
            slot1j = new Slot(ServiceRegistry.source1j().getValue());
            slot1j.mutable = false;
        }

        return slot1j;
    }

    private static Slot slot1h;

    public static Slot getSlot1h() {
        if (null == slot1h) {
            // If the Slot constructor throws, the assignment never happens and slot1h remains
            // null. The constructor runs again on the next call, since only a completed assignment
            // ends the null state.
            slot1h = new Slot(ServiceRegistry.source1h().getValue());
            slot1h.mutable = false;
        }

        return slot1h;
    }

    private static Slot slot1y;

    public static Slot getSlot1y() {
        if (null == slot1y) {
            slot1y = new Slot(ServiceRegistry.source1y().getValue());
            slot1y.mutable = false;
        }

        return slot1y;
    }

    private static Slot slot1n;

    public static Slot getSlot1n() {
        if (null == slot1n) {
            slot1n = new Slot(ServiceRegistry.source1n().getValue());
            slot1n.mutable = false;
        }

        return slot1n;
    }

    private static Slot slot1k;

    public static Slot getSlot1k() {
        if (null == slot1k) {
            slot1k = new Slot(ServiceRegistry.source1k().getValue());
            slot1k.mutable = false;
        }

        return slot1k;
    }

    private static Slot slot1f;

    public static Slot getSlot1f() {
        if (null == slot1f) {
            slot1f = new Slot(ServiceRegistry.source1f().getValue());
            slot1f.mutable = false;
        }

        return slot1f;
    }

    private static Slot slot2if;

    /**
     * Group 2 starts here with the same twelve suffixes in the same order: if, l, t, v, p, u, j,
     * h, y, n, k, f.
     */
    public static Slot getSlot2if() {
        if (null == slot2if) {
            slot2if = new Slot(ServiceRegistry.source2if().getValue());
            slot2if.mutable = false;
        }

        return slot2if;
    }

    private static Slot slot2l;

    public static Slot getSlot2l() {
        if (null == slot2l) {
            slot2l = new Slot(ServiceRegistry.source2l().getValue());
            slot2l.mutable = false;
        }

        return slot2l;
    }

    private static Slot slot2t;

    public static Slot getSlot2t() {
        // The test is on null only, so a slot built once is never rebuilt, whatever its contents
        // or flag look like later.
        if (null == slot2t) {
            slot2t = new Slot(ServiceRegistry.source2t().getValue());
            slot2t.mutable = false;
        }

        return slot2t;
    }

    private static Slot slot2v;

    public static Slot getSlot2v() {
        if (null == slot2v) {
            slot2v = new Slot(ServiceRegistry.source2v().getValue());
            slot2v.mutable = false;
        }

        return slot2v;
    }

    private static Slot slot2p;

    public static Slot getSlot2p() {
        if (null == slot2p) {
            slot2p = new Slot(ServiceRegistry.source2p().getValue());
            slot2p.mutable = false;
        }

        return slot2p;
    }

    private static Slot slot2u;

    public static Slot getSlot2u() {
        if (null == slot2u) {
            slot2u = new Slot(ServiceRegistry.source2u().getValue());
            slot2u.mutable = false;
        }

        return slot2u;
    }

    private static Slot slot2j;

    public static Slot getSlot2j() {
        // Example: calling getSlot2j() and then getSlot2h() makes two registry lookups, one for
        // each entry. The second call neither reads nor reuses slot2j.
        if (null == slot2j) {
            slot2j = new Slot(ServiceRegistry.source2j().getValue());
            slot2j.mutable = false;
        }

        return slot2j;
    }

    private static Slot slot2h;

    public static Slot getSlot2h() {
        if (null == slot2h) {
            slot2h = new Slot(ServiceRegistry.source2h().getValue());
            slot2h.mutable = false;
        }

        return slot2h;
    }

    private static Slot slot2y;

    public static Slot getSlot2y() {
        if (null == slot2y) {
            slot2y = new Slot(ServiceRegistry.source2y().getValue());
            slot2y.mutable = false;
        }

        return slot2y;
    }

    private static Slot slot2n;

    public static Slot getSlot2n() {
        if (null == slot2n) {
            slot2n = new Slot(ServiceRegistry.source2n().getValue());
            slot2n.mutable = false;
        }

        return slot2n;
    }

    private static Slot slot2k;

    /**
     * Nothing in the class enumerates the slots. There is no map, array or list of them, so each
     * entry is reachable only through its own named getter.
     */
    public static Slot getSlot2k() {
        if (null == slot2k) {
            slot2k = new Slot(ServiceRegistry.source2k().getValue());
            slot2k.mutable = false;
        }

        return slot2k;
    }

    private static Slot slot2f;

    public static Slot getSlot2f() {
        if (null == slot2f) {
            slot2f = new Slot(ServiceRegistry.source2f().getValue());
            slot2f.mutable = false;
        }

        return slot2f;
    }

    private static Slot slot3if;

    /**
     * Group 3 opens with the same twelve suffixes in the same order as groups 0 to 2.
     */
    public static Slot getSlot3if() {
        if (null == slot3if) {
            slot3if = new Slot(ServiceRegistry.source3if().getValue());
            slot3if.mutable = false;
        }

        return slot3if;
    }

    private static Slot slot3l;

    public static Slot getSlot3l() {
        if (null == slot3l) {
            slot3l = new Slot(ServiceRegistry.source3l().getValue());
            slot3l.mutable = false;
        }

        return slot3l;
    }

    private static Slot slot3t;

    public static Slot getSlot3t() {
        if (null == slot3t) {
            slot3t = new Slot(ServiceRegistry.source3t().getValue());
            slot3t.mutable = false;
        }

        return slot3t;
    }

    private static Slot slot3v;

    public static Slot getSlot3v() {
        if (null == slot3v) {
            slot3v = new Slot(ServiceRegistry.source3v().getValue());
            slot3v.mutable = false;
        }

        return slot3v;
    }

    private static Slot slot3p;

    public static Slot getSlot3p() {
        // The field tested here and the field assigned below are the same static slot3p, so the
        // first successful assignment turns this test false for good.
        if (null == slot3p) {
            slot3p = new Slot(ServiceRegistry.source3p().getValue());
            slot3p.mutable = false;
        }

        return slot3p;
    }

    private static Slot slot3u;

    public static Slot getSlot3u() {
        if (null == slot3u) {
            slot3u = new Slot(ServiceRegistry.source3u().getValue());
            slot3u.mutable = false;
        }

        return slot3u;
    }

    private static Slot slot3j;

    /**
     * The method takes no arguments. Its result depends only on slot3j and on what source3j()
     * reported at the first call; the outcome of other getters has no effect on it.
     */
    public static Slot getSlot3j() {
        if (null == slot3j) {
            slot3j = new Slot(ServiceRegistry.source3j().getValue());
            slot3j.mutable = false;
        }

        return slot3j;
    }

    private static Slot slot3h;

    public static Slot getSlot3h() {
        if (null == slot3h) {
            slot3h = new Slot(ServiceRegistry.source3h().getValue());
            slot3h.mutable = false;
        }

        return slot3h;
    }

    private static Slot slot3y;

    public static Slot getSlot3y() {
        if (null == slot3y) {
            slot3y = new Slot(ServiceRegistry.source3y().getValue());
            slot3y.mutable = false;
        }

        return slot3y;
    }

    private static Slot slot3n;

    public static Slot getSlot3n() {
        if (null == slot3n) {
            // new never yields null, so the slot3n just assigned is what the return below hands
            // back on this first call.
            slot3n = new Slot(ServiceRegistry.source3n().getValue());
            slot3n.mutable = false;
        }

        return slot3n;
    }

    private static Slot slot3k;

    public static Slot getSlot3k() {
        if (null == slot3k) {
            slot3k = new Slot(ServiceRegistry.source3k().getValue());
            slot3k.mutable = false;
        }

        return slot3k;
    }

    private static Slot slot3f;

    public static Slot getSlot3f() {
        if (null == slot3f) {
            slot3f = new Slot(ServiceRegistry.source3f().getValue());
            slot3f.mutable = false;
        }

        return slot3f;
    }

    private static Slot slot4if;

    /**
     * Group 4 follows the same twelve-entry layout. Each block is a field followed directly by the
     * only getter that reads or writes it.
     */
    public static Slot getSlot4if() {
        if (null == slot4if) {
            slot4if = new Slot(ServiceRegistry.source4if().getValue());
            slot4if.mutable = false;
        }

        return slot4if;
    }

    private static Slot slot4l;

    public static Slot getSlot4l() {
        if (null == slot4l) {
            slot4l = new Slot(ServiceRegistry.source4l().getValue());
            slot4l.mutable = false;
        }

        return slot4l;
    }

    private static Slot slot4t;

    public static Slot getSlot4t() {
        if (null == slot4t) {
            slot4t = new Slot(ServiceRegistry.source4t().getValue());
            slot4t.mutable = false;
        }

        return slot4t;
    }

    private static Slot slot4v;

    public static Slot getSlot4v() {
        if (null == slot4v) {
            // getValue() is called on whatever source4v() returns, and the result goes straight
            // into the Slot constructor with nothing in between.
            slot4v = new Slot(ServiceRegistry.source4v().getValue());
            slot4v.mutable = false;
        }

        return slot4v;
    }

    private static Slot slot4p;

    public static Slot getSlot4p() {
        if (null == slot4p) {
            slot4p = new Slot(ServiceRegistry.source4p().getValue());
            slot4p.mutable = false;
        }

        return slot4p;
    }

    private static Slot slot4u;

    public static Slot getSlot4u() {
        if (null == slot4u) {
            slot4u = new Slot(ServiceRegistry.source4u().getValue());
            slot4u.mutable = false;
        }

        return slot4u;
    }

    private static Slot slot4j;

    /**
     * No other member of this class counts or lists the slots. A new entry therefore needs only
     * its field, its getter and the matching registry accessor, and nothing else here changes.
     */
    public static Slot getSlot4j() {
        if (null == slot4j) {
            slot4j = new Slot(ServiceRegistry.source4j().getValue());
            slot4j.mutable = false;
        }

        return slot4j;
    }

    private static Slot slot4h;

    public static Slot getSlot4h() {
        if (null == slot4h) {
            slot4h = new Slot(ServiceRegistry.source4h().getValue());
            slot4h.mutable = false;
        }

        return slot4h;
    }

    private static Slot slot4y;

    public static Slot getSlot4y() {
        if (null == slot4y) {
            slot4y = new Slot(ServiceRegistry.source4y().getValue());
            slot4y.mutable = false;
        }

        return slot4y;
    }

    private static Slot slot4n;

    public static Slot getSlot4n() {
        if (null == slot4n) {
            slot4n = new Slot(ServiceRegistry.source4n().getValue());
            slot4n.mutable = false;
        }

        return slot4n;
    }

    private static Slot slot4k;

    public static Slot getSlot4k() {
        // The first call does the registry read plus one Slot construction. Every later call to
        // getSlot4k() is a single comparison, so repeated calls stay cheap.
        if (null == slot4k) {
            slot4k = new Slot(ServiceRegistry.source4k().getValue());
            slot4k.mutable = false;
        }

        return slot4k;
    }

    private static Slot slot4f;

    public static Slot getSlot4f() {
        if (null == slot4f) {
            slot4f = new Slot(ServiceRegistry.source4f().getValue());
            slot4f.mutable = false;
        }

        return slot4f;
    }

    private static Slot slot5if;

    /**
     * Group 5 begins. Like the earlier groups, it pairs each field with the source accessor of the
     * same name, here source5if() for slot5if.
     */
    public static Slot getSlot5if() {
        if (null == slot5if) {
            slot5if = new Slot(ServiceRegistry.source5if().getValue());
            slot5if.mutable = false;
        }

        return slot5if;
    }

    private static Slot slot5l;

    public static Slot getSlot5l() {
        if (null == slot5l) {
            slot5l = new Slot(ServiceRegistry.source5l().getValue());
            slot5l.mutable = false;
        }

        return slot5l;
    }

    private static Slot slot5t;

    public static Slot getSlot5t() {
        if (null == slot5t) {
            slot5t = new Slot(ServiceRegistry.source5t().getValue());
            slot5t.mutable = false;
        }

        return slot5t;
    }

    private static Slot slot5v;

    public static Slot getSlot5v() {
        // Worked trace: with slot5v null, the branch reads source5v(), builds the slot, clears its
        // flag and returns it. With slot5v set, the branch is skipped and the same object is
        // returned.
        if (null == slot5v) {
            slot5v = new Slot(ServiceRegistry.source5v().getValue());
            slot5v.mutable = false;
        }

        return slot5v;
    }

    private static Slot slot5p;

    public static Slot getSlot5p() {
        if (null == slot5p) {
            slot5p = new Slot(ServiceRegistry.source5p().getValue());
            slot5p.mutable = false;
        }

        return slot5p;
    }

    private static Slot slot5u;

    public static Slot getSlot5u() {
        if (null == slot5u) {
            slot5u = new Slot(ServiceRegistry.source5u().getValue());
            slot5u.mutable = false;
        }

        return slot5u;
    }

    private static Slot slot5j;

    public static Slot getSlot5j() {
        if (null == slot5j) {
            slot5j = new Slot(ServiceRegistry.source5j().getValue());
            slot5j.mutable = false;
        }

        return slot5j;
    }

    private static Slot slot5h;

    public static Slot getSlot5h() {
        if (null == slot5h) {
            slot5h = new Slot(ServiceRegistry.source5h().getValue());
            // The flag is written on the object just stored in slot5h, so the instance callers
            // receive starts out with mutable already false.
            slot5h.mutable = false;
        }

        return slot5h;
    }

    private static Slot slot5y;

    public static Slot getSlot5y() {
        if (null == slot5y) {
            slot5y = new Slot(ServiceRegistry.source5y().getValue());
            slot5y.mutable = false;
        }

        return slot5y;
    }

    private static Slot slot5n;

    public static Slot getSlot5n() {
        if (null == slot5n) {
            slot5n = new Slot(ServiceRegistry.source5n().getValue());
            slot5n.mutable = false;
        }

        return slot5n;
    }

    private static Slot slot5k;

    public static Slot getSlot5k() {
        if (null == slot5k) {
            slot5k = new Slot(ServiceRegistry.source5k().getValue());
            slot5k.mutable = false;
        }

        return slot5k;
    }

    private static Slot slot5f;

    public static Slot getSlot5f() {
        if (null == slot5f) {
            slot5f = new Slot(ServiceRegistry.source5f().getValue());
            slot5f.mutable = false;
        }

        return slot5f;
    }

    private static Slot slot6if;

    /**
     * Group 6 starts here and keeps the same suffix order. Its getters behave like those of groups
     * 0 to 5 apart from the source they read.
     */
    public static Slot getSlot6if() {
        if (null == slot6if) {
            slot6if = new Slot(ServiceRegistry.source6if().getValue());
            slot6if.mutable = false;
        }

        return slot6if;
    }

    private static Slot slot6l;

    public static Slot getSlot6l() {
        if (null == slot6l) {
            slot6l = new Slot(ServiceRegistry.source6l().getValue());
            slot6l.mutable = false;
        }

        return slot6l;
    }

    private static Slot slot6t;

    public static Slot getSlot6t() {
        if (null == slot6t) {
            slot6t = new Slot(ServiceRegistry.source6t().getValue());
            slot6t.mutable = false;
        }

        return slot6t;
    }

    private static Slot slot6v;

    public static Slot getSlot6v() {
        if (null == slot6v) {
            slot6v = new Slot(ServiceRegistry.source6v().getValue());
            slot6v.mutable = false;
        }

        return slot6v;
    }

    private static Slot slot6p;

    /**
     * Calling getSlot6p() twice returns the same reference both times; only the first call reaches
     * source6p().
     */
    public static Slot getSlot6p() {
        if (null == slot6p) {
            slot6p = new Slot(ServiceRegistry.source6p().getValue());
            slot6p.mutable = false;
        }

        return slot6p;
    }

    private static Slot slot6u;

    public static Slot getSlot6u() {
        if (null == slot6u) {
            slot6u = new Slot(ServiceRegistry.source6u().getValue());
            slot6u.mutable = false;
        }

        return slot6u;
    }

    private static Slot slot6j;

    public static Slot getSlot6j() {
        if (null == slot6j) {
            slot6j = new Slot(ServiceRegistry.source6j().getValue());
            slot6j.mutable = false;
        }

        return slot6j;
    }

    private static Slot slot6h;

    public static Slot getSlot6h() {
        if (null == slot6h) {
            slot6h = new Slot(ServiceRegistry.source6h().getValue());
            slot6h.mutable = false;
        }

        return slot6h;
    }

    private static Slot slot6y;

    public static Slot getSlot6y() {
        if (null == slot6y) {
            // The Slot built here keeps whatever getValue() handed over at that moment. Holding
            // the slot does not keep it in step with later values from source6y().
            slot6y = new Slot(ServiceRegistry.source6y().getValue());
            slot6y.mutable = false;
        }

        return slot6y;
    }

    private static Slot slot6n;

    public static Slot getSlot6n() {
        if (null == slot6n) {
            slot6n = new Slot(ServiceRegistry.source6n().getValue());
            slot6n.mutable = false;
        }

        return slot6n;
    }

    private static Slot slot6k;

    public static Slot getSlot6k() {
        if (null == slot6k) {
            slot6k = new Slot(ServiceRegistry.source6k().getValue());
            slot6k.mutable = false;
        }

        return slot6k;
    }

    private static Slot slot6f;

    public static Slot getSlot6f() {
        if (null == slot6f) {
            slot6f = new Slot(ServiceRegistry.source6f().getValue());
            slot6f.mutable = false;
        }

        return slot6f;
    }

    private static Slot slot7if;

    /**
     * Group 7 opens; each of its twelve getters fills only the field declared just above it.
     */
    public static Slot getSlot7if() {
        if (null == slot7if) {
            slot7if = new Slot(ServiceRegistry.source7if().getValue());
            slot7if.mutable = false;
        }

        return slot7if;
    }

    private static Slot slot7l;

    public static Slot getSlot7l() {
        if (null == slot7l) {
            slot7l = new Slot(ServiceRegistry.source7l().getValue());
            slot7l.mutable = false;
        }

        return slot7l;
    }

    private static Slot slot7t;

    public static Slot getSlot7t() {
        if (null == slot7t) {
            slot7t = new Slot(ServiceRegistry.source7t().getValue());
            slot7t.mutable = false;
        }

        return slot7t;
    }

    private static Slot slot7v;

    public static Slot getSlot7v() {
        if (null == slot7v) {
            slot7v = new Slot(ServiceRegistry.source7v().getValue());
            slot7v.mutable = false;
        }

        return slot7v;
    }

    private static Slot slot7p;

    /**
     * This getter never returns null when it completes: the field is either already set or set
     * just now from new.
     */
    public static Slot getSlot7p() {
        if (null == slot7p) {
            slot7p = new Slot(ServiceRegistry.source7p().getValue());
            slot7p.mutable = false;
        }

        return slot7p;
    }

    private static Slot slot7u;

    public static Slot getSlot7u() {
        if (null == slot7u) {
            slot7u = new Slot(ServiceRegistry.source7u().getValue());
            slot7u.mutable = false;
        }

        return slot7u;
    }

    private static Slot slot7j;

    public static Slot getSlot7j() {
        if (null == slot7j) {
            slot7j = new Slot(ServiceRegistry.source7j().getValue());
            slot7j.mutable = false;
        }

        return slot7j;
    }

    private static Slot slot7h;

    public static Slot getSlot7h() {
        if (null == slot7h) {
            slot7h = new Slot(ServiceRegistry.source7h().getValue());
            slot7h.mutable = false;
        }

        return slot7h;
    }

    private static Slot slot7y;

    public static Slot getSlot7y() {
        if (null == slot7y) {
            slot7y = new Slot(ServiceRegistry.source7y().getValue());
            slot7y.mutable = false;
        }

        // The reference returned is the static field itself, so every caller shares the one slot7y
        // instance.
        return slot7y;
    }

    private static Slot slot7n;

    public static Slot getSlot7n() {
        if (null == slot7n) {
            slot7n = new Slot(ServiceRegistry.source7n().getValue());
            slot7n.mutable = false;
        }

        return slot7n;
    }

    private static Slot slot7k;

    public static Slot getSlot7k() {
        if (null == slot7k) {
            slot7k = new Slot(ServiceRegistry.source7k().getValue());
            slot7k.mutable = false;
        }

        return slot7k;
    }

    private static Slot slot7f;

    public static Slot getSlot7f() {
        if (null == slot7f) {
            slot7f = new Slot(ServiceRegistry.source7f().getValue());
            slot7f.mutable = false;
        }

        return slot7f;
    }

    private static Slot slot8if;

    /**
     * Group 8 repeats the twelve suffixes once more, reading the source8 accessors.
     */
    public static Slot getSlot8if() {
        if (null == slot8if) {
            slot8if = new Slot(ServiceRegistry.source8if().getValue());
            slot8if.mutable = false;
        }

        return slot8if;
    }

    private static Slot slot8l;

    public static Slot getSlot8l() {
        if (null == slot8l) {
            slot8l = new Slot(ServiceRegistry.source8l().getValue());
            slot8l.mutable = false;
        }

        return slot8l;
    }

    private static Slot slot8t;

    public static Slot getSlot8t() {
        if (null == slot8t) {
            slot8t = new Slot(ServiceRegistry.source8t().getValue());
            slot8t.mutable = false;
        }

        return slot8t;
    }

    private static Slot slot8v;

    public static Slot getSlot8v() {
        if (null == slot8v) {
            slot8v = new Slot(ServiceRegistry.source8v().getValue());
            slot8v.mutable = false;
        }

        return slot8v;
    }

    private static Slot slot8p;

    public static Slot getSlot8p() {
        if (null == slot8p) {
            slot8p = new Slot(ServiceRegistry.source8p().getValue());
            // Clearing mutable is unconditional. Even if Slot's constructor already set it to
            // false, this write fixes the value the first caller of getSlot8p() sees.
            slot8p.mutable = false;
        }

        return slot8p;
    }

    private static Slot slot8u;

    public static Slot getSlot8u() {
        if (null == slot8u) {
            slot8u = new Slot(ServiceRegistry.source8u().getValue());
            slot8u.mutable = false;
        }

        return slot8u;
    }

    private static Slot slot8j;

    public static Slot getSlot8j() {
        if (null == slot8j) {
            slot8j = new Slot(ServiceRegistry.source8j().getValue());
            slot8j.mutable = false;
        }

        return slot8j;
    }

    private static Slot slot8h;

    public static Slot getSlot8h() {
        if (null == slot8h) {
            slot8h = new Slot(ServiceRegistry.source8h().getValue());
            slot8h.mutable = false;
        }

        return slot8h;
    }

    private static Slot slot8y;

    /**
     * Like every getter here, getSlot8y() does not depend on the order of earlier calls; calling
     * it first or last yields a slot built from source8y().
     */
    public static Slot getSlot8y() {
        if (null == slot8y) {
            slot8y = new Slot(ServiceRegistry.source8y().getValue());
            slot8y.mutable = false;
        }

        return slot8y;
    }

    private static Slot slot8n;

    public static Slot getSlot8n() {
        if (null == slot8n) {
            slot8n = new Slot(ServiceRegistry.source8n().getValue());
            slot8n.mutable = false;
        }

        return slot8n;
    }

    private static Slot slot8k;

    public static Slot getSlot8k() {
        if (null == slot8k) {
            slot8k = new Slot(ServiceRegistry.source8k().getValue());
            slot8k.mutable = false;
        }

        return slot8k;
    }

    private static Slot slot8f;

    public static Slot getSlot8f() {
        if (null == slot8f) {
            slot8f = new Slot(ServiceRegistry.source8f().getValue());
            slot8f.mutable = false;
        }

        return slot8f;
    }

    private static Slot slot9if;

    /**
     * Group 9 is the last complete group of twelve; group 10 after it is shorter.
     */
    public static Slot getSlot9if() {
        if (null == slot9if) {
            slot9if = new Slot(ServiceRegistry.source9if().getValue());
            slot9if.mutable = false;
        }

        return slot9if;
    }

    private static Slot slot9l;

    public static Slot getSlot9l() {
        if (null == slot9l) {
            slot9l = new Slot(ServiceRegistry.source9l().getValue());
            slot9l.mutable = false;
        }

        return slot9l;
    }

    private static Slot slot9t;

    public static Slot getSlot9t() {
        if (null == slot9t) {
            slot9t = new Slot(ServiceRegistry.source9t().getValue());
            slot9t.mutable = false;
        }

        return slot9t;
    }

    private static Slot slot9v;

    public static Slot getSlot9v() {
        if (null == slot9v) {
            slot9v = new Slot(ServiceRegistry.source9v().getValue());
            slot9v.mutable = false;
        }

        return slot9v;
    }

    private static Slot slot9p;

    public static Slot getSlot9p() {
        // Only a completed assignment ends the null state. If the lookup or the constructor
        // throws, slot9p stays null and the next call repeats both.
        if (null == slot9p) {
            slot9p = new Slot(ServiceRegistry.source9p().getValue());
            slot9p.mutable = false;
        }

        return slot9p;
    }

    private static Slot slot9u;

    public static Slot getSlot9u() {
        if (null == slot9u) {
            slot9u = new Slot(ServiceRegistry.source9u().getValue());
            slot9u.mutable = false;
        }

        return slot9u;
    }

    private static Slot slot9j;

    public static Slot getSlot9j() {
        if (null == slot9j) {
            slot9j = new Slot(ServiceRegistry.source9j().getValue());
            slot9j.mutable = false;
        }

        return slot9j;
    }

    private static Slot slot9h;

    public static Slot getSlot9h() {
        if (null == slot9h) {
            slot9h = new Slot(ServiceRegistry.source9h().getValue());
            slot9h.mutable = false;
        }

        return slot9h;
    }

    private static Slot slot9y;

    public static Slot getSlot9y() {
        if (null == slot9y) {
            slot9y = new Slot(ServiceRegistry.source9y().getValue());
            slot9y.mutable = false;
        }

        return slot9y;
    }

    private static Slot slot9n;

    /**
     * Nothing reassigns slot9n after it is set, so two callers separated by any amount of other
     * work receive the identical object.
     */
    public static Slot getSlot9n() {
        if (null == slot9n) {
            slot9n = new Slot(ServiceRegistry.source9n().getValue());
            slot9n.mutable = false;
        }

        return slot9n;
    }

    private static Slot slot9k;

    public static Slot getSlot9k() {
        if (null == slot9k) {
            slot9k = new Slot(ServiceRegistry.source9k().getValue());
            slot9k.mutable = false;
        }

        return slot9k;
    }

    private static Slot slot9f;

    public static Slot getSlot9f() {
        if (null == slot9f) {
            slot9f = new Slot(ServiceRegistry.source9f().getValue());
            slot9f.mutable = false;
        }

        return slot9f;
    }

    /**
     * Group 10 holds eight entries, if through h. Its fields follow the same rule that null means
     * not built yet.
     */
    private static Slot slot10if;

    public static Slot getSlot10if() {
        if (null == slot10if) {
            slot10if = new Slot(ServiceRegistry.source10if().getValue());
            slot10if.mutable = false;
        }

        return slot10if;
    }

    private static Slot slot10l;

    public static Slot getSlot10l() {
        if (null == slot10l) {
            slot10l = new Slot(ServiceRegistry.source10l().getValue());
            slot10l.mutable = false;
        }

        return slot10l;
    }

    private static Slot slot10t;

    public static Slot getSlot10t() {
        if (null == slot10t) {
            // source10t() is consulted only on the first successful build; after that, this line
            // is no longer reached.
            slot10t = new Slot(ServiceRegistry.source10t().getValue());
            slot10t.mutable = false;
        }

        return slot10t;
    }

    private static Slot slot10v;

    public static Slot getSlot10v() {
        if (null == slot10v) {
            slot10v = new Slot(ServiceRegistry.source10v().getValue());
            slot10v.mutable = false;
        }

        return slot10v;
    }

    private static Slot slot10p;

    public static Slot getSlot10p() {
        if (null == slot10p) {
            slot10p = new Slot(ServiceRegistry.source10p().getValue());
            slot10p.mutable = false;
        }

        return slot10p;
    }

    private static Slot slot10u;

    public static Slot getSlot10u() {
        if (null == slot10u) {
            slot10u = new Slot(ServiceRegistry.source10u().getValue());
            slot10u.mutable = false;
        }

        return slot10u;
    }

    private static Slot slot10j;

    /**
     * Example: interleaving getSlot10j() and getSlot10h() any number of times performs exactly two
     * registry lookups in total, one per entry, provided neither throws.
     */
    public static Slot getSlot10j() {
        if (null == slot10j) {
            slot10j = new Slot(ServiceRegistry.source10j().getValue());
            slot10j.mutable = false;
        }

        return slot10j;
    }

    private static Slot slot10h;

    /**
     * This is the last accessor in the class. There is no getSlot10y, getSlot10n, getSlot10k or
     * getSlot10f, since group 10 stops at h.
     */
    public static Slot getSlot10h() {
        if (null == slot10h) {
            slot10h = new Slot(ServiceRegistry.source10h().getValue());
            slot10h.mutable = false;
        }

        // Returns slot10h, the final cached slot. Like all the others, it is handed out as the
        // shared instance, not a copy.
        return slot10h;
    }
}
