/*
 * Keeps one static slot per numbered ServiceRegistry entry, from 1 to 141, and fills each slot the
 * first time its getter runs. A getter reads its field, and only while that field is null does it
 * ask ServiceRegistry for the entry, read the entry's value and wrap it in a new LazyHolder that
 * is stored back into the field. Later calls skip the registry and return the stored holder as a
 * Provider. The slots share no state, so calling one getter never reads or fills another, and no
 * getter has to run before any other.
 */
package com.belvovio.merger.internal.c.a.pd.internal.slotcache;

/**
 * Each getter creates its holder from the matching registry entry on first use and caches it.
 */
public final class LazyRegistry {

    /**
     * Private so the class cannot be instantiated from outside; all of its state and behaviour are
     * static, so an instance would add nothing.
     */
    private LazyRegistry() {

    }
    
    /**
     * On the first call cached1 is null, so entry1() is invoked, getValue() is read from it and
     * the new holder is stored. A second call finds cached1 non-null and returns that same object
     * without touching the registry, so two calls give two references to one holder.
     */
    public static Provider getCached1() {
        // The null test is the only marker of whether the slot is filled; there is no separate
        // flag, so any same-package code that writes null back into cached1 makes the next call
        // rebuild the holder from the registry.
        if (cached1 == null) {
            // The registry accessor runs before the constructor; if either throws, the assignment
            // never happens, cached1 stays null and the next call starts again from the registry.
            cached1 = new LazyHolder(ServiceRegistry.entry1().getValue());
        }
        // Reads the field again after the branch, so it returns either the holder built on this
        // call or the one stored by an earlier call.
        return cached1;
    }
    /**
     * Package-private and static with no initializer, so it starts as null and stays reachable as
     * long as the class is loaded. It is declared below its getter, which Java allows because the
     * getter reads it only inside a method body.
     */
    static LazyHolder cached1;
    
    /**
     * Same steps as getCached1 but fixed to entry2 and cached2; the number in the accessor and in
     * both uses of the field must agree, or a getter could fill one slot and return another.
     */
    public static Provider getCached2() {
        if (cached2 == null) {
            cached2 = new LazyHolder(ServiceRegistry.entry2().getValue());
        }
        return cached2;
    }
    /**
     * Typed as LazyHolder while the getter returns Provider, so the return compiles only if
     * LazyHolder is a Provider; callers receive just the Provider view.
     */
    static LazyHolder cached2;
    
    /**
     * If entry3() returns null, the getValue() call throws NullPointerException before any holder
     * is built, leaving cached3 null for the next attempt.
     */
    public static Provider getCached3() {
        if (cached3 == null) {
            // The value from getValue() goes to the constructor unchecked; if it is null, a holder
            // is still created and cached, since the test looks only at cached3 itself.
            cached3 = new LazyHolder(ServiceRegistry.entry3().getValue());
        }
        return cached3;
    }
    static LazyHolder cached3;
    
    /**
     * The first call to any getter here invokes a static method on ServiceRegistry, which under
     * Java's class initialization rules runs ServiceRegistry's static initialization if it has not
     * already happened.
     */
    public static Provider getCached4() {
        if (cached4 == null) {
            cached4 = new LazyHolder(ServiceRegistry.entry4().getValue());
        }
        return cached4;
    }
    /**
     * LazyRegistry has no static initializer, so loading it creates no holder; each slot costs
     * nothing until its getter is first called.
     */
    static LazyHolder cached4;
    
    /**
     * Filling cached5 reads no other slot and writes no other field, so callers may request slots
     * in any order, for example getCached5 before getCached1, with the same result.
     */
    public static Provider getCached5() {
        if (cached5 == null) {
            cached5 = new LazyHolder(ServiceRegistry.entry5().getValue());
        }
        return cached5;
    }
    static LazyHolder cached5;
    
    /**
     * Trace for slot 6: call one sees null, calls entry6(), wraps its value, stores holder H and
     * returns it; call two and every later call return H as long as cached6 is not reset.
     */
    public static Provider getCached6() {
        if (cached6 == null) {
            cached6 = new LazyHolder(ServiceRegistry.entry6().getValue());
        }
        return cached6;
    }
    /**
     * This class never clears cached6 once it is set; only a write from code in the same package
     * could replace or reset it.
     */
    static LazyHolder cached6;
    
    public static Provider getCached7() {
        if (cached7 == null) {
            cached7 = new LazyHolder(ServiceRegistry.entry7().getValue());
        }
        return cached7;
    }
    static LazyHolder cached7;
    
    /**
     * Returned holders keep their identity across calls, so comparing two results of getCached8
     * with == gives true once the slot is filled.
     */
    public static Provider getCached8() {
        if (cached8 == null) {
            cached8 = new LazyHolder(ServiceRegistry.entry8().getValue());
        }
        return cached8;
    }
    static LazyHolder cached8;
    
    /**
     * entry9() is not called again after cached9 is set, so a different result that accessor might
     * give later is not picked up by this getter.
     */
    public static Provider getCached9() {
        if (cached9 == null) {
            cached9 = new LazyHolder(ServiceRegistry.entry9().getValue());
        }
        return cached9;
    }
    static LazyHolder cached9;
    
    /**
     * No getter declares checked exceptions, so anything entry10(), getValue() or the LazyHolder
     * constructor throws is unchecked and reaches the caller unchanged, with cached10 left as it
     * was.
     */
    public static Provider getCached10() {
        if (cached10 == null) {
            cached10 = new LazyHolder(ServiceRegistry.entry10().getValue());
        }
        return cached10;
    }
    static LazyHolder cached10;
    
    public static Provider getCached11() {
        if (cached11 == null) {
            cached11 = new LazyHolder(ServiceRegistry.entry11().getValue());
        }
        return cached11;
    }
    static LazyHolder cached11;
    
    /**
     * A call that completes normally does not return null: a new expression never yields null, so
     * cached12 holds either the holder found by the test or the one just created, as long as
     * nothing else writes the field in between.
     */
    public static Provider getCached12() {
        if (cached12 == null) {
            cached12 = new LazyHolder(ServiceRegistry.entry12().getValue());
        }
        return cached12;
    }
    static LazyHolder cached12;
    
    public static Provider getCached13() {
        if (cached13 == null) {
            cached13 = new LazyHolder(ServiceRegistry.entry13().getValue());
        }
        return cached13;
    }
    static LazyHolder cached13;
    
    /**
     * The registry is consulted only on a miss; with ten calls to getCached14, entry14(),
     * getValue() and the LazyHolder constructor each run once.
     */
    public static Provider getCached14() {
        if (cached14 == null) {
            cached14 = new LazyHolder(ServiceRegistry.entry14().getValue());
        }
        return cached14;
    }
    static LazyHolder cached14;
    
    public static Provider getCached15() {
        if (cached15 == null) {
            cached15 = new LazyHolder(ServiceRegistry.entry15().getValue());
        }
        return cached15;
    }
    static LazyHolder cached15;
    
    public static Provider getCached16() {
        if (cached16 == null) {
            cached16 = new LazyHolder(ServiceRegistry.entry16().getValue());
        }
        return cached16;
    }
    /**
     * Package-private rather than private, so other classes in this package can read or preset it;
     * presetting a non-null holder makes getCached16 return that holder without ever calling
     * entry16().
     */
    static LazyHolder cached16;
    
    public static Provider getCached17() {
        if (cached17 == null) {
            cached17 = new LazyHolder(ServiceRegistry.entry17().getValue());
        }
        return cached17;
    }
    static LazyHolder cached17;
    
    public static Provider getCached18() {
        // Checks only the reference for null; the holder's contents are never inspected, so a
        // holder built from a null value still counts as filled.
        if (cached18 == null) {
            cached18 = new LazyHolder(ServiceRegistry.entry18().getValue());
        }
        return cached18;
    }
    static LazyHolder cached18;
    
    public static Provider getCached19() {
        if (cached19 == null) {
            cached19 = new LazyHolder(ServiceRegistry.entry19().getValue());
        }
        return cached19;
    }
    static LazyHolder cached19;
    
    /**
     * Slots run from 1 to 141 with one getter and one field each, and no table lists them, so
     * adding slot 142 means writing a new getter and field that use entry142 and cached142 in the
     * same shape.
     */
    public static Provider getCached20() {
        if (cached20 == null) {
            cached20 = new LazyHolder(ServiceRegistry.entry20().getValue());
        }
        return cached20;
    }
    static LazyHolder cached20;
    
    public static Provider getCached21() {
        if (cached21 == null) {
            cached21 = new LazyHolder(ServiceRegistry.entry21().getValue());
        }
        return cached21;
    }
    static LazyHolder cached21;
    
    public static Provider getCached22() {
        if (cached22 == null) {
            // A fresh LazyHolder is created on each fill; after a reset to null the rebuilt holder
            // is a different object, so references callers kept from before still point at the old
            // one.
            cached22 = new LazyHolder(ServiceRegistry.entry22().getValue());
        }
        return cached22;
    }
    static LazyHolder cached22;
    
    public static Provider getCached23() {
        if (cached23 == null) {
            cached23 = new LazyHolder(ServiceRegistry.entry23().getValue());
        }
        return cached23;
    }
    static LazyHolder cached23;
    
    public static Provider getCached24() {
        if (cached24 == null) {
            cached24 = new LazyHolder(ServiceRegistry.entry24().getValue());
        }
        return cached24;
    }
    /**
     * Holds at most one holder at a time; its type admits only LazyHolder or a subclass, although
     * the getter hands it out as the wider Provider.
     */
    static LazyHolder cached24;
    
    /**
     * Trace with a failure: if the first call throws inside the LazyHolder constructor, cached25
     * stays null; a second call repeats entry25() and getValue() and, if the constructor now
     * succeeds, stores and returns that holder.
     */
    public static Provider getCached25() {
        if (cached25 == null) {
            cached25 = new LazyHolder(ServiceRegistry.entry25().getValue());
        }
        return cached25;
    }
    static LazyHolder cached25;
    
    public static Provider getCached26() {
        if (cached26 == null) {
            cached26 = new LazyHolder(ServiceRegistry.entry26().getValue());
        }
        return cached26;
    }
    static LazyHolder cached26;
    
    public static Provider getCached27() {
        if (cached27 == null) {
            cached27 = new LazyHolder(ServiceRegistry.entry27().getValue());
        }
        return cached27;
    }
    static LazyHolder cached27;
    
    /**
     * Static and without parameters, so the slot is fixed by the method itself and cannot be
     * chosen at run time; a caller that needs slot n by number must pick the matching getter.
     */
    public static Provider getCached28() {
        if (cached28 == null) {
            cached28 = new LazyHolder(ServiceRegistry.entry28().getValue());
        }
        return cached28;
    }
    static LazyHolder cached28;
    
    public static Provider getCached29() {
        if (cached29 == null) {
            cached29 = new LazyHolder(ServiceRegistry.entry29().getValue());
        }
        return cached29;
    }
    static LazyHolder cached29;
    
    public static Provider getCached30() {
        if (cached30 == null) {
            // Evaluated in order: entry30() first, then getValue() on its result, then the
            // LazyHolder constructor, and only after all three succeed is the field written.
            cached30 = new LazyHolder(ServiceRegistry.entry30().getValue());
        }
        return cached30;
    }
    static LazyHolder cached30;
    
    public static Provider getCached31() {
        if (cached31 == null) {
            cached31 = new LazyHolder(ServiceRegistry.entry31().getValue());
        }
        return cached31;
    }
    static LazyHolder cached31;
    
    public static Provider getCached32() {
        if (cached32 == null) {
            cached32 = new LazyHolder(ServiceRegistry.entry32().getValue());
        }
        return cached32;
    }
    /**
     * The stored holder stays referenced from this static field until the field is overwritten or
     * the class is unloaded.
     */
    static LazyHolder cached32;
    
    public static Provider getCached33() {
        if (cached33 == null) {
            cached33 = new LazyHolder(ServiceRegistry.entry33().getValue());
        }
        return cached33;
    }
    static LazyHolder cached33;
    
    /**
     * Callers should go through getCached34 rather than read cached34 directly, since the field is
     * null until a getter call has filled it.
     */
    public static Provider getCached34() {
        if (cached34 == null) {
            cached34 = new LazyHolder(ServiceRegistry.entry34().getValue());
        }
        return cached34;
    }
    static LazyHolder cached34;
    
    public static Provider getCached35() {
        if (cached35 == null) {
            cached35 = new LazyHolder(ServiceRegistry.entry35().getValue());
        }
        return cached35;
    }
    static LazyHolder cached35;
    
    public static Provider getCached36() {
        // A null cached36 may mean never filled, an earlier failed attempt or a reset by other
        // code; all three lead down the same path to the registry.
        if (cached36 == null) {
            cached36 = new LazyHolder(ServiceRegistry.entry36().getValue());
        }
        return cached36;
    }
    static LazyHolder cached36;
    
    public static Provider getCached37() {
        if (cached37 == null) {
            cached37 = new LazyHolder(ServiceRegistry.entry37().getValue());
        }
        return cached37;
    }
    static LazyHolder cached37;
    
    /**
     * Nothing ties slot 38 to slots 37 or 39; filling, failing or resetting one leaves its
     * neighbours as they were.
     */
    public static Provider getCached38() {
        if (cached38 == null) {
            cached38 = new LazyHolder(ServiceRegistry.entry38().getValue());
        }
        return cached38;
    }
    static LazyHolder cached38;
    
    public static Provider getCached39() {
        if (cached39 == null) {
            cached39 = new LazyHolder(ServiceRegistry.entry39().getValue());
        }
        return cached39;
    }
    static LazyHolder cached39;
    
    public static Provider getCached40() {
        if (cached40 == null) {
            cached40 = new LazyHolder(ServiceRegistry.entry40().getValue());
        }
        return cached40;
    }
    /**
     * Declared below getCached40 like every field here; where a declaration sits has no effect,
     * since static reference fields without an initializer all start as null.
     */
    static LazyHolder cached40;
    
    public static Provider getCached41() {
        if (cached41 == null) {
            cached41 = new LazyHolder(ServiceRegistry.entry41().getValue());
        }
        return cached41;
    }
    static LazyHolder cached41;
    
    /**
     * The getter returns the stored object itself, so every caller shares that one holder and any
     * state it keeps is seen by all of them.
     */
    public static Provider getCached42() {
        if (cached42 == null) {
            cached42 = new LazyHolder(ServiceRegistry.entry42().getValue());
        }
        return cached42;
    }
    static LazyHolder cached42;
    
    public static Provider getCached43() {
        if (cached43 == null) {
            cached43 = new LazyHolder(ServiceRegistry.entry43().getValue());
        }
        return cached43;
    }
    static LazyHolder cached43;
    
    public static Provider getCached44() {
        if (cached44 == null) {
            cached44 = new LazyHolder(ServiceRegistry.entry44().getValue());
        }
        return cached44;
    }
    static LazyHolder cached44;
    
    public static Provider getCached45() {
        if (cached45 == null) {
            // getValue() runs once per successful fill; the entry object itself is not kept, only
            // the holder built from its value.
            cached45 = new LazyHolder(ServiceRegistry.entry45().getValue());
        }
        return cached45;
    }
    static LazyHolder cached45;
    
    public static Provider getCached46() {
        if (cached46 == null) {
            cached46 = new LazyHolder(ServiceRegistry.entry46().getValue());
        }
        return cached46;
    }
    static LazyHolder cached46;
    
    public static Provider getCached47() {
        if (cached47 == null) {
            cached47 = new LazyHolder(ServiceRegistry.entry47().getValue());
        }
        return cached47;
    }
    static LazyHolder cached47;
    
    /**
     * Example of order: calling getCached48, then getCached3, then getCached48 again builds two
     * holders, one per slot, and the third call returns the first of them.
     */
    public static Provider getCached48() {
        if (cached48 == null) {
            cached48 = new LazyHolder(ServiceRegistry.entry48().getValue());
        }
        return cached48;
    }
    static LazyHolder cached48;
    
    public static Provider getCached49() {
        if (cached49 == null) {
            cached49 = new LazyHolder(ServiceRegistry.entry49().getValue());
        }
        return cached49;
    }
    static LazyHolder cached49;
    
    public static Provider getCached50() {
        if (cached50 == null) {
            cached50 = new LazyHolder(ServiceRegistry.entry50().getValue());
        }
        return cached50;
    }
    /**
     * One cached50 exists for the class, shared by every caller rather than held per caller.
     */
    static LazyHolder cached50;
    
    public static Provider getCached51() {
        if (cached51 == null) {
            cached51 = new LazyHolder(ServiceRegistry.entry51().getValue());
        }
        return cached51;
    }
    static LazyHolder cached51;
    
    public static Provider getCached52() {
        if (cached52 == null) {
            cached52 = new LazyHolder(ServiceRegistry.entry52().getValue());
        }
        return cached52;
    }
    static LazyHolder cached52;
    
    public static Provider getCached53() {
        // A miss costs one registry lookup and one object creation; a hit costs just this
        // comparison and the return.
        if (cached53 == null) {
            cached53 = new LazyHolder(ServiceRegistry.entry53().getValue());
        }
        return cached53;
    }
    static LazyHolder cached53;
    
    public static Provider getCached54() {
        if (cached54 == null) {
            cached54 = new LazyHolder(ServiceRegistry.entry54().getValue());
        }
        return cached54;
    }
    static LazyHolder cached54;
    
    public static Provider getCached55() {
        if (cached55 == null) {
            cached55 = new LazyHolder(ServiceRegistry.entry55().getValue());
        }
        return cached55;
    }
    static LazyHolder cached55;
    
    /**
     * If entry56() itself throws, getValue() and the constructor never run, and nothing is left in
     * cached56.
     */
    public static Provider getCached56() {
        if (cached56 == null) {
            cached56 = new LazyHolder(ServiceRegistry.entry56().getValue());
        }
        return cached56;
    }
    static LazyHolder cached56;
    
    public static Provider getCached57() {
        if (cached57 == null) {
            cached57 = new LazyHolder(ServiceRegistry.entry57().getValue());
        }
        return cached57;
    }
    static LazyHolder cached57;
    
    public static Provider getCached58() {
        if (cached58 == null) {
            cached58 = new LazyHolder(ServiceRegistry.entry58().getValue());
        }
        return cached58;
    }
    static LazyHolder cached58;
    
    public static Provider getCached59() {
        if (cached59 == null) {
            cached59 = new LazyHolder(ServiceRegistry.entry59().getValue());
        }
        // Returned as a Provider, so members specific to LazyHolder are not visible to callers
        // unless they cast.
        return cached59;
    }
    static LazyHolder cached59;
    
    public static Provider getCached60() {
        if (cached60 == null) {
            cached60 = new LazyHolder(ServiceRegistry.entry60().getValue());
        }
        return cached60;
    }
    static LazyHolder cached60;
    
    public static Provider getCached61() {
        if (cached61 == null) {
            cached61 = new LazyHolder(ServiceRegistry.entry61().getValue());
        }
        return cached61;
    }
    static LazyHolder cached61;
    
    public static Provider getCached62() {
        if (cached62 == null) {
            cached62 = new LazyHolder(ServiceRegistry.entry62().getValue());
        }
        return cached62;
    }
    /**
     * Only getCached62 assigns it in this class, and only after reading null, so within this class
     * the slot is written once per change from empty to filled.
     */
    static LazyHolder cached62;
    
    public static Provider getCached63() {
        if (cached63 == null) {
            cached63 = new LazyHolder(ServiceRegistry.entry63().getValue());
        }
        return cached63;
    }
    static LazyHolder cached63;
    
    public static Provider getCached64() {
        if (cached64 == null) {
            cached64 = new LazyHolder(ServiceRegistry.entry64().getValue());
        }
        return cached64;
    }
    static LazyHolder cached64;
    
    /**
     * The accessor takes no arguments, so which registry entry backs a slot depends only on the
     * accessor named here; pointing it at another accessor changes what this slot serves without
     * other edits.
     */
    public static Provider getCached65() {
        if (cached65 == null) {
            cached65 = new LazyHolder(ServiceRegistry.entry65().getValue());
        }
        return cached65;
    }
    static LazyHolder cached65;
    
    public static Provider getCached66() {
        if (cached66 == null) {
            cached66 = new LazyHolder(ServiceRegistry.entry66().getValue());
        }
        return cached66;
    }
    static LazyHolder cached66;
    
    public static Provider getCached67() {
        if (cached67 == null) {
            cached67 = new LazyHolder(ServiceRegistry.entry67().getValue());
        }
        return cached67;
    }
    static LazyHolder cached67;
    
    public static Provider getCached68() {
        if (cached68 == null) {
            // The holder is stored before it is returned, so even if a caller discards the result,
            // the next call still finds the slot filled.
            cached68 = new LazyHolder(ServiceRegistry.entry68().getValue());
        }
        return cached68;
    }
    static LazyHolder cached68;
    
    public static Provider getCached69() {
        if (cached69 == null) {
            cached69 = new LazyHolder(ServiceRegistry.entry69().getValue());
        }
        return cached69;
    }
    static LazyHolder cached69;
    
    public static Provider getCached70() {
        if (cached70 == null) {
            cached70 = new LazyHolder(ServiceRegistry.entry70().getValue());
        }
        return cached70;
    }
    static LazyHolder cached70;
    
    public static Provider getCached71() {
        if (cached71 == null) {
            cached71 = new LazyHolder(ServiceRegistry.entry71().getValue());
        }
        return cached71;
    }
    /**
     * Never assigned in a declaration or static block, so the first write happens inside
     * getCached71 and the class carries no eager work.
     */
    static LazyHolder cached71;
    
    public static Provider getCached72() {
        if (cached72 == null) {
            cached72 = new LazyHolder(ServiceRegistry.entry72().getValue());
        }
        return cached72;
    }
    static LazyHolder cached72;
    
    public static Provider getCached73() {
        if (cached73 == null) {
            cached73 = new LazyHolder(ServiceRegistry.entry73().getValue());
        }
        return cached73;
    }
    static LazyHolder cached73;
    
    /**
     * Calling this getter from inside the LazyHolder constructor for the same slot would find
     * cached74 still null, since the field is written only after the constructor returns, and
     * would start another build.
     */
    public static Provider getCached74() {
        if (cached74 == null) {
            cached74 = new LazyHolder(ServiceRegistry.entry74().getValue());
        }
        return cached74;
    }
    static LazyHolder cached74;
    
    public static Provider getCached75() {
        if (cached75 == null) {
            cached75 = new LazyHolder(ServiceRegistry.entry75().getValue());
        }
        return cached75;
    }
    static LazyHolder cached75;
    
    public static Provider getCached76() {
        if (cached76 == null) {
            cached76 = new LazyHolder(ServiceRegistry.entry76().getValue());
        }
        return cached76;
    }
    static LazyHolder cached76;
    
    public static Provider getCached77() {
        // No check on the value is made here; it goes straight from getValue() into the
        // constructor.
        if (cached77 == null) {
            cached77 = new LazyHolder(ServiceRegistry.entry77().getValue());
        }
        return cached77;
    }
    static LazyHolder cached77;
    
    public static Provider getCached78() {
        if (cached78 == null) {
            cached78 = new LazyHolder(ServiceRegistry.entry78().getValue());
        }
        return cached78;
    }
    static LazyHolder cached78;
    
    public static Provider getCached79() {
        if (cached79 == null) {
            cached79 = new LazyHolder(ServiceRegistry.entry79().getValue());
        }
        return cached79;
    }
    static LazyHolder cached79;
    
    public static Provider getCached80() {
        if (cached80 == null) {
            cached80 = new LazyHolder(ServiceRegistry.entry80().getValue());
        }
        return cached80;
    }
    /**
     * Every field has the same declared type, so nothing in the type ties cached80 to entry80;
     * only the getter's body makes that link.
     */
    static LazyHolder cached80;
    
    public static Provider getCached81() {
        if (cached81 == null) {
            cached81 = new LazyHolder(ServiceRegistry.entry81().getValue());
        }
        return cached81;
    }
    static LazyHolder cached81;
    
    public static Provider getCached82() {
        if (cached82 == null) {
            cached82 = new LazyHolder(ServiceRegistry.entry82().getValue());
        }
        return cached82;
    }
    static LazyHolder cached82;
    
    /**
     * Whether slot 83 is filled can be seen only by reading cached83 from the same package,
     * because getCached83 fills the slot before returning whenever it completes normally.
     */
    public static Provider getCached83() {
        if (cached83 == null) {
            cached83 = new LazyHolder(ServiceRegistry.entry83().getValue());
        }
        return cached83;
    }
    static LazyHolder cached83;
    
    public static Provider getCached84() {
        if (cached84 == null) {
            cached84 = new LazyHolder(ServiceRegistry.entry84().getValue());
        }
        return cached84;
    }
    static LazyHolder cached84;
    
    public static Provider getCached85() {
        if (cached85 == null) {
            cached85 = new LazyHolder(ServiceRegistry.entry85().getValue());
        }
        return cached85;
    }
    static LazyHolder cached85;
    
    public static Provider getCached86() {
        if (cached86 == null) {
            cached86 = new LazyHolder(ServiceRegistry.entry86().getValue());
        }
        // The result differs from an earlier call only if cached86 was set to another holder or
        // reset in between.
        return cached86;
    }
    static LazyHolder cached86;
    
    public static Provider getCached87() {
        if (cached87 == null) {
            cached87 = new LazyHolder(ServiceRegistry.entry87().getValue());
        }
        return cached87;
    }
    static LazyHolder cached87;
    
    public static Provider getCached88() {
        if (cached88 == null) {
            cached88 = new LazyHolder(ServiceRegistry.entry88().getValue());
        }
        return cached88;
    }
    static LazyHolder cached88;
    
    /**
     * To drop a slot, remove its getter and field together; no other member here refers to them,
     * so nothing else in this class has to change.
     */
    public static Provider getCached89() {
        if (cached89 == null) {
            cached89 = new LazyHolder(ServiceRegistry.entry89().getValue());
        }
        return cached89;
    }
    static LazyHolder cached89;
    
    public static Provider getCached90() {
        if (cached90 == null) {
            cached90 = new LazyHolder(ServiceRegistry.entry90().getValue());
        }
        return cached90;
    }
    static LazyHolder cached90;
    
    public static Provider getCached91() {
        if (cached91 == null) {
            cached91 = new LazyHolder(ServiceRegistry.entry91().getValue());
        }
        return cached91;
    }
    static LazyHolder cached91;
    
    public static Provider getCached92() {
        if (cached92 == null) {
            cached92 = new LazyHolder(ServiceRegistry.entry92().getValue());
        }
        return cached92;
    }
    /**
     * No method here sets a field back to null, so within this class each slot moves only from
     * empty to filled.
     */
    static LazyHolder cached92;
    
    public static Provider getCached93() {
        if (cached93 == null) {
            cached93 = new LazyHolder(ServiceRegistry.entry93().getValue());
        }
        return cached93;
    }
    static LazyHolder cached93;
    
    public static Provider getCached94() {
        if (cached94 == null) {
            cached94 = new LazyHolder(ServiceRegistry.entry94().getValue());
        }
        return cached94;
    }
    static LazyHolder cached94;
    
    public static Provider getCached95() {
        if (cached95 == null) {
            // The constructor receives only the value, not the entry or the slot number, so the
            // holder keeps no record of which registry entry it came from unless the value carries
            // it.
            cached95 = new LazyHolder(ServiceRegistry.entry95().getValue());
        }
        return cached95;
    }
    static LazyHolder cached95;
    
    public static Provider getCached96() {
        if (cached96 == null) {
            cached96 = new LazyHolder(ServiceRegistry.entry96().getValue());
        }
        return cached96;
    }
    static LazyHolder cached96;
    
    public static Provider getCached97() {
        if (cached97 == null) {
            cached97 = new LazyHolder(ServiceRegistry.entry97().getValue());
        }
        return cached97;
    }
    static LazyHolder cached97;
    
    /**
     * Failures are retried on every call: if entry98() keeps throwing, each call runs it again and
     * rethrows, and no error is cached.
     */
    public static Provider getCached98() {
        if (cached98 == null) {
            cached98 = new LazyHolder(ServiceRegistry.entry98().getValue());
        }
        return cached98;
    }
    static LazyHolder cached98;
    
    public static Provider getCached99() {
        if (cached99 == null) {
            cached99 = new LazyHolder(ServiceRegistry.entry99().getValue());
        }
        return cached99;
    }
    static LazyHolder cached99;
    
    public static Provider getCached100() {
        if (cached100 == null) {
            cached100 = new LazyHolder(ServiceRegistry.entry100().getValue());
        }
        return cached100;
    }
    static LazyHolder cached100;
    
    public static Provider getCached101() {
        if (cached101 == null) {
            cached101 = new LazyHolder(ServiceRegistry.entry101().getValue());
        }
        return cached101;
    }
    /**
     * Numbers past 99 use the same unpadded suffix, so the field is cached101, matching entry101()
     * and getCached101.
     */
    static LazyHolder cached101;
    
    public static Provider getCached102() {
        if (cached102 == null) {
            cached102 = new LazyHolder(ServiceRegistry.entry102().getValue());
        }
        return cached102;
    }
    static LazyHolder cached102;
    
    public static Provider getCached103() {
        if (cached103 == null) {
            cached103 = new LazyHolder(ServiceRegistry.entry103().getValue());
        }
        return cached103;
    }
    static LazyHolder cached103;
    
    public static Provider getCached104() {
        // The test compares the reference with null, so any equals method on LazyHolder plays no
        // part in deciding a hit.
        if (cached104 == null) {
            cached104 = new LazyHolder(ServiceRegistry.entry104().getValue());
        }
        return cached104;
    }
    static LazyHolder cached104;
    
    public static Provider getCached105() {
        if (cached105 == null) {
            cached105 = new LazyHolder(ServiceRegistry.entry105().getValue());
        }
        return cached105;
    }
    static LazyHolder cached105;
    
    public static Provider getCached106() {
        if (cached106 == null) {
            cached106 = new LazyHolder(ServiceRegistry.entry106().getValue());
        }
        return cached106;
    }
    static LazyHolder cached106;
    
    /**
     * After the first successful call, repeated calls are just a field read, so callers need not
     * keep their own copy of the result.
     */
    public static Provider getCached107() {
        if (cached107 == null) {
            cached107 = new LazyHolder(ServiceRegistry.entry107().getValue());
        }
        return cached107;
    }
    static LazyHolder cached107;
    
    public static Provider getCached108() {
        if (cached108 == null) {
            cached108 = new LazyHolder(ServiceRegistry.entry108().getValue());
        }
        return cached108;
    }
    static LazyHolder cached108;
    
    public static Provider getCached109() {
        if (cached109 == null) {
            cached109 = new LazyHolder(ServiceRegistry.entry109().getValue());
        }
        return cached109;
    }
    static LazyHolder cached109;
    
    public static Provider getCached110() {
        if (cached110 == null) {
            // Storing into the static field is what makes the holder visible to later calls; a
            // holder built but not stored would be rebuilt on the next call.
            cached110 = new LazyHolder(ServiceRegistry.entry110().getValue());
        }
        return cached110;
    }
    static LazyHolder cached110;
    
    public static Provider getCached111() {
        if (cached111 == null) {
            cached111 = new LazyHolder(ServiceRegistry.entry111().getValue());
        }
        return cached111;
    }
    static LazyHolder cached111;
    
    public static Provider getCached112() {
        if (cached112 == null) {
            cached112 = new LazyHolder(ServiceRegistry.entry112().getValue());
        }
        return cached112;
    }
    static LazyHolder cached112;
    
    /**
     * Worked count: if a program calls getCached113 five times and getCached114 never, one
     * LazyHolder exists for slot 113 and cached114 is still null.
     */
    public static Provider getCached113() {
        if (cached113 == null) {
            cached113 = new LazyHolder(ServiceRegistry.entry113().getValue());
        }
        return cached113;
    }
    static LazyHolder cached113;
    
    public static Provider getCached114() {
        if (cached114 == null) {
            cached114 = new LazyHolder(ServiceRegistry.entry114().getValue());
        }
        return cached114;
    }
    static LazyHolder cached114;
    
    public static Provider getCached115() {
        if (cached115 == null) {
            cached115 = new LazyHolder(ServiceRegistry.entry115().getValue());
        }
        return cached115;
    }
    static LazyHolder cached115;
    
    public static Provider getCached116() {
        if (cached116 == null) {
            cached116 = new LazyHolder(ServiceRegistry.entry116().getValue());
        }
        return cached116;
    }
    /**
     * The fields are not final, so Java does not require them to be assigned during class
     * initialization, which lets each one start empty and be filled later by its getter.
     */
    static LazyHolder cached116;
    
    public static Provider getCached117() {
        if (cached117 == null) {
            cached117 = new LazyHolder(ServiceRegistry.entry117().getValue());
        }
        return cached117;
    }
    static LazyHolder cached117;
    
    public static Provider getCached118() {
        if (cached118 == null) {
            cached118 = new LazyHolder(ServiceRegistry.entry118().getValue());
        }
        return cached118;
    }
    static LazyHolder cached118;
    
    public static Provider getCached119() {
        // However much work entry119() does, it runs only on this branch, never on a hit.
        if (cached119 == null) {
            cached119 = new LazyHolder(ServiceRegistry.entry119().getValue());
        }
        return cached119;
    }
    static LazyHolder cached119;
    
    public static Provider getCached120() {
        if (cached120 == null) {
            cached120 = new LazyHolder(ServiceRegistry.entry120().getValue());
        }
        return cached120;
    }
    static LazyHolder cached120;
    
    public static Provider getCached121() {
        if (cached121 == null) {
            cached121 = new LazyHolder(ServiceRegistry.entry121().getValue());
        }
        return cached121;
    }
    static LazyHolder cached121;
    
    /**
     * The public getters are the only members here that fill a slot, while the fields cannot be
     * reached from outside the package.
     */
    public static Provider getCached122() {
        if (cached122 == null) {
            cached122 = new LazyHolder(ServiceRegistry.entry122().getValue());
        }
        return cached122;
    }
    static LazyHolder cached122;
    
    public static Provider getCached123() {
        if (cached123 == null) {
            cached123 = new LazyHolder(ServiceRegistry.entry123().getValue());
        }
        return cached123;
    }
    static LazyHolder cached123;
    
    public static Provider getCached124() {
        if (cached124 == null) {
            cached124 = new LazyHolder(ServiceRegistry.entry124().getValue());
        }
        return cached124;
    }
    static LazyHolder cached124;
    
    public static Provider getCached125() {
        if (cached125 == null) {
            // The Provider that callers get is created here around the entry's value rather than
            // taken directly from ServiceRegistry.
            cached125 = new LazyHolder(ServiceRegistry.entry125().getValue());
        }
        return cached125;
    }
    static LazyHolder cached125;
    
    public static Provider getCached126() {
        if (cached126 == null) {
            cached126 = new LazyHolder(ServiceRegistry.entry126().getValue());
        }
        return cached126;
    }
    static LazyHolder cached126;
    
    public static Provider getCached127() {
        if (cached127 == null) {
            cached127 = new LazyHolder(ServiceRegistry.entry127().getValue());
        }
        return cached127;
    }
    static LazyHolder cached127;
    
    public static Provider getCached128() {
        if (cached128 == null) {
            cached128 = new LazyHolder(ServiceRegistry.entry128().getValue());
        }
        return cached128;
    }
    /**
     * Reads null whenever it is read before getCached128 has completed successfully at least once.
     */
    static LazyHolder cached128;
    
    public static Provider getCached129() {
        if (cached129 == null) {
            cached129 = new LazyHolder(ServiceRegistry.entry129().getValue());
        }
        return cached129;
    }
    static LazyHolder cached129;
    
    public static Provider getCached130() {
        if (cached130 == null) {
            cached130 = new LazyHolder(ServiceRegistry.entry130().getValue());
        }
        return cached130;
    }
    static LazyHolder cached130;
    
    /**
     * If getCached131 is never called, this class never invokes entry131(), so a failure in that
     * entry affects only callers of this slot.
     */
    public static Provider getCached131() {
        if (cached131 == null) {
            cached131 = new LazyHolder(ServiceRegistry.entry131().getValue());
        }
        return cached131;
    }
    static LazyHolder cached131;
    
    public static Provider getCached132() {
        if (cached132 == null) {
            cached132 = new LazyHolder(ServiceRegistry.entry132().getValue());
        }
        return cached132;
    }
    static LazyHolder cached132;
    
    public static Provider getCached133() {
        if (cached133 == null) {
            cached133 = new LazyHolder(ServiceRegistry.entry133().getValue());
        }
        return cached133;
    }
    static LazyHolder cached133;
    
    public static Provider getCached134() {
        if (cached134 == null) {
            cached134 = new LazyHolder(ServiceRegistry.entry134().getValue());
        }
        // To replace the holder on purpose, write cached134 from the same package; the next call
        // to this getter then returns the new holder without consulting entry134().
        return cached134;
    }
    static LazyHolder cached134;
    
    public static Provider getCached135() {
        if (cached135 == null) {
            cached135 = new LazyHolder(ServiceRegistry.entry135().getValue());
        }
        return cached135;
    }
    static LazyHolder cached135;
    
    public static Provider getCached136() {
        if (cached136 == null) {
            cached136 = new LazyHolder(ServiceRegistry.entry136().getValue());
        }
        return cached136;
    }
    static LazyHolder cached136;
    
    /**
     * The result depends on state left by earlier calls, so the first call may throw from the
     * registry or constructor while later calls cannot once cached137 is filled.
     */
    public static Provider getCached137() {
        if (cached137 == null) {
            cached137 = new LazyHolder(ServiceRegistry.entry137().getValue());
        }
        return cached137;
    }
    static LazyHolder cached137;
    
    public static Provider getCached138() {
        if (cached138 == null) {
            cached138 = new LazyHolder(ServiceRegistry.entry138().getValue());
        }
        return cached138;
    }
    static LazyHolder cached138;
    
    public static Provider getCached139() {
        if (cached139 == null) {
            cached139 = new LazyHolder(ServiceRegistry.entry139().getValue());
        }
        return cached139;
    }
    static LazyHolder cached139;
    
    public static Provider getCached140() {
        if (cached140 == null) {
            cached140 = new LazyHolder(ServiceRegistry.entry140().getValue());
        }
        return cached140;
    }
    /**
     * As static state, it persists across calls that otherwise look independent, such as separate
     * tests in one run, unless it is reset.
     */
    static LazyHolder cached140;
    
    /**
     * The highest-numbered getter here, reading entry141() and filling cached141 in the same way
     * as every slot above it.
     */
    public static Provider getCached141() {
        if (cached141 == null) {
            cached141 = new LazyHolder(ServiceRegistry.entry141().getValue());
        }
        return cached141;
    }
    /**
     * The last field in the class; like the other 140, it begins as null and is written only when
     * its getter finds it empty.
     */
    static LazyHolder cached141;
}
