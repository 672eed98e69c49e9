/*
 * Hands out lazily built ImagingSettings objects, one per numbered slot, each kept in its own
 * static field for as long as the class is loaded. Every getter takes the same path: on its first
 * call it gets a preset from a SettingsFactory method, calls copy() on it, wraps the result in a
 * new ImagingSettings, forces ambientColorName to false and stores the object. Every later call
 * returns that same stored object. The slots share no state, and no call order is needed, because
 * each getter fills only its own field. Across the 141 slots, each factory method from
 * createSettings17 through createSettings157 is used by exactly one slot.
 */
package com.belvovio.merger.internal.pd.internal.imaging.internal.settings;

/**
 * Holds only static state and cannot be subclassed. The numbered getters are its whole public
 * surface. Slot numbers map to factory numbers mostly by adding 17, as each getter's comment
 * traces.
 */
public final class SettingsCache {

    /**
     * Private so no instance can be made; all state lives in the static fields and is reached only
     * through the static getters.
     */
    private SettingsCache() {
    }

    /**
     * Null until getCachedSettings1 first succeeds; from then on it holds the one shared instance
     * for slot 1. Only that getter writes it, and it never reassigns it once the field is
     * non-null.
     */
    private static ImagingSettings cachedSettings1;

    /**
     * Slot 1 draws on createSettings18, so its factory number is the slot number plus 17 (1 + 17 =
     * 18). The other slots follow this offset except where their own comments say otherwise.
     */
    public static ImagingSettings getCachedSettings1() {
        // The null check is the only guard. Once the field is set, the factory and copy() are
        // skipped, so a second call costs one field read and returns the identical object.
        if (SettingsCache.cachedSettings1 == null) {
            // The right side is fully evaluated before the assignment. If the factory returns
            // null, copy() throws NullPointerException; if copy() or the constructor throws, the
            // field also stays null. In each case the next call tries the whole creation again.
            SettingsCache.cachedSettings1 = new ImagingSettings(SettingsFactory.createSettings18().copy());
            // Forced to false after construction, overriding whatever the constructor or the
            // copied preset set. It is applied only here, at creation, so if a caller later
            // changes the flag on the shared object, that change stays for every later caller.
            SettingsCache.cachedSettings1.ambientColorName = false;
        }
        // Returns the stored reference itself, so any change a caller makes to the returned
        // settings is seen by every later caller of this getter.
        return SettingsCache.cachedSettings1;
    }

    private static ImagingSettings cachedSettings2;

    /**
     * Slot 2 builds from createSettings19 (2 + 17 = 19) and, like slot 1, copies, wraps and clears
     * ambientColorName only on its first successful call.
     */
    public static ImagingSettings getCachedSettings2() {
        if (SettingsCache.cachedSettings2 == null) {
            SettingsCache.cachedSettings2 = new ImagingSettings(SettingsFactory.createSettings19().copy());
            SettingsCache.cachedSettings2.ambientColorName = false;
        }
        return SettingsCache.cachedSettings2;
    }

    private static ImagingSettings cachedSettings3;

    /**
     * Slot 3 maps to createSettings20 (3 + 17 = 20); its field is written only here, so filling it
     * leaves every other slot untouched.
     */
    public static ImagingSettings getCachedSettings3() {
        if (SettingsCache.cachedSettings3 == null) {
            SettingsCache.cachedSettings3 = new ImagingSettings(SettingsFactory.createSettings20().copy());
            SettingsCache.cachedSettings3.ambientColorName = false;
        }
        return SettingsCache.cachedSettings3;
    }

    private static ImagingSettings cachedSettings4;

    /**
     * Slot 4 maps to createSettings21 (4 + 17 = 21); after the first successful call the factory
     * is not consulted again for this slot.
     */
    public static ImagingSettings getCachedSettings4() {
        if (SettingsCache.cachedSettings4 == null) {
            SettingsCache.cachedSettings4 = new ImagingSettings(SettingsFactory.createSettings21().copy());
            SettingsCache.cachedSettings4.ambientColorName = false;
        }
        return SettingsCache.cachedSettings4;
    }

    private static ImagingSettings cachedSettings5;

    /**
     * Slot 5 maps to createSettings22 (5 + 17 = 22); a failed first attempt leaves the field null,
     * so the next call repeats the full creation.
     */
    public static ImagingSettings getCachedSettings5() {
        if (SettingsCache.cachedSettings5 == null) {
            SettingsCache.cachedSettings5 = new ImagingSettings(SettingsFactory.createSettings22().copy());
            SettingsCache.cachedSettings5.ambientColorName = false;
        }
        return SettingsCache.cachedSettings5;
    }

    private static ImagingSettings cachedSettings6;

    /**
     * Slot 6 maps to createSettings23 (6 + 17 = 23); every call after creation returns the same
     * shared, mutable object.
     */
    public static ImagingSettings getCachedSettings6() {
        if (SettingsCache.cachedSettings6 == null) {
            SettingsCache.cachedSettings6 = new ImagingSettings(SettingsFactory.createSettings23().copy());
            SettingsCache.cachedSettings6.ambientColorName = false;
        }
        return SettingsCache.cachedSettings6;
    }

    private static ImagingSettings cachedSettings7;

    /**
     * Slot 7 maps to createSettings24 (7 + 17 = 24); ambientColorName is cleared once, at
     * creation, and is not reapplied on later calls.
     */
    public static ImagingSettings getCachedSettings7() {
        if (SettingsCache.cachedSettings7 == null) {
            SettingsCache.cachedSettings7 = new ImagingSettings(SettingsFactory.createSettings24().copy());
            SettingsCache.cachedSettings7.ambientColorName = false;
        }
        return SettingsCache.cachedSettings7;
    }

    private static ImagingSettings cachedSettings8;

    /**
     * Slot 8 maps to createSettings25 (8 + 17 = 25); once construction has succeeded, the result
     * is never null.
     */
    public static ImagingSettings getCachedSettings8() {
        if (SettingsCache.cachedSettings8 == null) {
            SettingsCache.cachedSettings8 = new ImagingSettings(SettingsFactory.createSettings25().copy());
            SettingsCache.cachedSettings8.ambientColorName = false;
        }
        return SettingsCache.cachedSettings8;
    }

    private static ImagingSettings cachedSettings9;

    /**
     * Slot 9 maps to createSettings26 (9 + 17 = 26); copy() runs once per successful creation, not
     * once per call.
     */
    public static ImagingSettings getCachedSettings9() {
        if (SettingsCache.cachedSettings9 == null) {
            SettingsCache.cachedSettings9 = new ImagingSettings(SettingsFactory.createSettings26().copy());
            SettingsCache.cachedSettings9.ambientColorName = false;
        }
        return SettingsCache.cachedSettings9;
    }

    private static ImagingSettings cachedSettings10;

    /**
     * Slot 10 maps to createSettings27 (10 + 17 = 27); no other getter needs to run first, and
     * calling them in any order gives the same objects.
     */
    public static ImagingSettings getCachedSettings10() {
        if (SettingsCache.cachedSettings10 == null) {
            SettingsCache.cachedSettings10 = new ImagingSettings(SettingsFactory.createSettings27().copy());
            SettingsCache.cachedSettings10.ambientColorName = false;
        }
        return SettingsCache.cachedSettings10;
    }

    private static ImagingSettings cachedSettings11;

    /**
     * Slot 11 maps to createSettings28 (11 + 17 = 28); changes a caller makes to the returned
     * object persist for all later callers of this slot.
     */
    public static ImagingSettings getCachedSettings11() {
        if (SettingsCache.cachedSettings11 == null) {
            SettingsCache.cachedSettings11 = new ImagingSettings(SettingsFactory.createSettings28().copy());
            SettingsCache.cachedSettings11.ambientColorName = false;
        }
        return SettingsCache.cachedSettings11;
    }

    private static ImagingSettings cachedSettings12;

    /**
     * Slot 12 maps to createSettings29 (12 + 17 = 29); if the factory or copy() throws, nothing is
     * stored and the exception reaches the caller.
     */
    public static ImagingSettings getCachedSettings12() {
        if (SettingsCache.cachedSettings12 == null) {
            SettingsCache.cachedSettings12 = new ImagingSettings(SettingsFactory.createSettings29().copy());
            SettingsCache.cachedSettings12.ambientColorName = false;
        }
        return SettingsCache.cachedSettings12;
    }

    private static ImagingSettings cachedSettings13;

    /**
     * Slot 13 maps to createSettings30 (13 + 17 = 30); after the first success, repeated calls
     * skip the factory and return the stored object.
     */
    public static ImagingSettings getCachedSettings13() {
        if (SettingsCache.cachedSettings13 == null) {
            SettingsCache.cachedSettings13 = new ImagingSettings(SettingsFactory.createSettings30().copy());
            SettingsCache.cachedSettings13.ambientColorName = false;
        }
        return SettingsCache.cachedSettings13;
    }

    private static ImagingSettings cachedSettings14;

    /**
     * Slot 14 maps to createSettings31 (14 + 17 = 31); its stored object is distinct from every
     * other slot's, since each slot constructs its own.
     */
    public static ImagingSettings getCachedSettings14() {
        if (SettingsCache.cachedSettings14 == null) {
            SettingsCache.cachedSettings14 = new ImagingSettings(SettingsFactory.createSettings31().copy());
            SettingsCache.cachedSettings14.ambientColorName = false;
        }
        return SettingsCache.cachedSettings14;
    }

    private static ImagingSettings cachedSettings15;

    /**
     * Slot 15 maps to createSettings32 (15 + 17 = 32); the flag is set to false only in the
     * creating call, never on a cached return.
     */
    public static ImagingSettings getCachedSettings15() {
        if (SettingsCache.cachedSettings15 == null) {
            SettingsCache.cachedSettings15 = new ImagingSettings(SettingsFactory.createSettings32().copy());
            SettingsCache.cachedSettings15.ambientColorName = false;
        }
        return SettingsCache.cachedSettings15;
    }

    private static ImagingSettings cachedSettings16;

    /**
     * Slot 16 maps to createSettings33 (16 + 17 = 33); a null factory result throws at copy() and
     * leaves this slot empty for a retry.
     */
    public static ImagingSettings getCachedSettings16() {
        if (SettingsCache.cachedSettings16 == null) {
            SettingsCache.cachedSettings16 = new ImagingSettings(SettingsFactory.createSettings33().copy());
            SettingsCache.cachedSettings16.ambientColorName = false;
        }
        return SettingsCache.cachedSettings16;
    }

    private static ImagingSettings cachedSettings17;

    /**
     * Slot 17 maps to createSettings34 (17 + 17 = 34); callers receive the shared instance, not a
     * private copy of it.
     */
    public static ImagingSettings getCachedSettings17() {
        if (SettingsCache.cachedSettings17 == null) {
            SettingsCache.cachedSettings17 = new ImagingSettings(SettingsFactory.createSettings34().copy());
            SettingsCache.cachedSettings17.ambientColorName = false;
        }
        return SettingsCache.cachedSettings17;
    }

    private static ImagingSettings cachedSettings18;

    /**
     * Slot 18 maps to createSettings35 (18 + 17 = 35); note that createSettings18 belongs to slot
     * 1, not to this slot.
     */
    public static ImagingSettings getCachedSettings18() {
        if (SettingsCache.cachedSettings18 == null) {
            SettingsCache.cachedSettings18 = new ImagingSettings(SettingsFactory.createSettings35().copy());
            SettingsCache.cachedSettings18.ambientColorName = false;
        }
        return SettingsCache.cachedSettings18;
    }

    private static ImagingSettings cachedSettings19;

    /**
     * Slot 19 maps to createSettings36 (19 + 17 = 36); filling this field does not create or touch
     * any neighbouring slot.
     */
    public static ImagingSettings getCachedSettings19() {
        if (SettingsCache.cachedSettings19 == null) {
            SettingsCache.cachedSettings19 = new ImagingSettings(SettingsFactory.createSettings36().copy());
            SettingsCache.cachedSettings19.ambientColorName = false;
        }
        return SettingsCache.cachedSettings19;
    }

    private static ImagingSettings cachedSettings20;

    /**
     * Slot 20 maps to createSettings37 (20 + 17 = 37); the factory is called at most once per
     * successful creation of this slot.
     */
    public static ImagingSettings getCachedSettings20() {
        if (SettingsCache.cachedSettings20 == null) {
            SettingsCache.cachedSettings20 = new ImagingSettings(SettingsFactory.createSettings37().copy());
            SettingsCache.cachedSettings20.ambientColorName = false;
        }
        return SettingsCache.cachedSettings20;
    }

    private static ImagingSettings cachedSettings21;

    /**
     * Slot 21 maps to createSettings38 (21 + 17 = 38); the returned object keeps any edits earlier
     * callers made to it.
     */
    public static ImagingSettings getCachedSettings21() {
        if (SettingsCache.cachedSettings21 == null) {
            SettingsCache.cachedSettings21 = new ImagingSettings(SettingsFactory.createSettings38().copy());
            SettingsCache.cachedSettings21.ambientColorName = false;
        }
        return SettingsCache.cachedSettings21;
    }

    private static ImagingSettings cachedSettings22;

    /**
     * Slot 22 maps to createSettings39 (22 + 17 = 39); an exception during creation leaves the
     * field null so a later call can retry.
     */
    public static ImagingSettings getCachedSettings22() {
        if (SettingsCache.cachedSettings22 == null) {
            SettingsCache.cachedSettings22 = new ImagingSettings(SettingsFactory.createSettings39().copy());
            SettingsCache.cachedSettings22.ambientColorName = false;
        }
        return SettingsCache.cachedSettings22;
    }

    private static ImagingSettings cachedSettings23;

    /**
     * Slot 23 maps to createSettings40 (23 + 17 = 40); ambientColorName reads false right after
     * creation, whatever the preset held.
     */
    public static ImagingSettings getCachedSettings23() {
        if (SettingsCache.cachedSettings23 == null) {
            SettingsCache.cachedSettings23 = new ImagingSettings(SettingsFactory.createSettings40().copy());
            SettingsCache.cachedSettings23.ambientColorName = false;
        }
        return SettingsCache.cachedSettings23;
    }

    private static ImagingSettings cachedSettings24;

    /**
     * Slot 24 maps to createSettings41 (24 + 17 = 41); from the second call on, the result is the
     * identical reference.
     */
    public static ImagingSettings getCachedSettings24() {
        if (SettingsCache.cachedSettings24 == null) {
            SettingsCache.cachedSettings24 = new ImagingSettings(SettingsFactory.createSettings41().copy());
            SettingsCache.cachedSettings24.ambientColorName = false;
        }
        return SettingsCache.cachedSettings24;
    }

    private static ImagingSettings cachedSettings25;

    /**
     * Slot 25 maps to createSettings42 (25 + 17 = 42); the null check alone decides whether
     * creation runs.
     */
    public static ImagingSettings getCachedSettings25() {
        if (SettingsCache.cachedSettings25 == null) {
            SettingsCache.cachedSettings25 = new ImagingSettings(SettingsFactory.createSettings42().copy());
            SettingsCache.cachedSettings25.ambientColorName = false;
        }
        return SettingsCache.cachedSettings25;
    }

    private static ImagingSettings cachedSettings26;

    /**
     * Slot 26 maps to createSettings43 (26 + 17 = 43); copy() is applied to the factory result
     * before it is wrapped.
     */
    public static ImagingSettings getCachedSettings26() {
        if (SettingsCache.cachedSettings26 == null) {
            SettingsCache.cachedSettings26 = new ImagingSettings(SettingsFactory.createSettings43().copy());
            SettingsCache.cachedSettings26.ambientColorName = false;
        }
        return SettingsCache.cachedSettings26;
    }

    private static ImagingSettings cachedSettings27;

    /**
     * Slot 27 maps to createSettings44 (27 + 17 = 44); only this getter assigns its field, so the
     * stored object stays in place once set.
     */
    public static ImagingSettings getCachedSettings27() {
        if (SettingsCache.cachedSettings27 == null) {
            SettingsCache.cachedSettings27 = new ImagingSettings(SettingsFactory.createSettings44().copy());
            SettingsCache.cachedSettings27.ambientColorName = false;
        }
        return SettingsCache.cachedSettings27;
    }

    private static ImagingSettings cachedSettings28;

    /**
     * Slot 28 maps to createSettings45 (28 + 17 = 45); shared state means one caller's edits reach
     * every later caller.
     */
    public static ImagingSettings getCachedSettings28() {
        if (SettingsCache.cachedSettings28 == null) {
            SettingsCache.cachedSettings28 = new ImagingSettings(SettingsFactory.createSettings45().copy());
            SettingsCache.cachedSettings28.ambientColorName = false;
        }
        return SettingsCache.cachedSettings28;
    }

    private static ImagingSettings cachedSettings29;

    /**
     * Slot 29 maps to createSettings46 (29 + 17 = 46); creation failures propagate to the caller
     * and nothing is cached.
     */
    public static ImagingSettings getCachedSettings29() {
        if (SettingsCache.cachedSettings29 == null) {
            SettingsCache.cachedSettings29 = new ImagingSettings(SettingsFactory.createSettings46().copy());
            SettingsCache.cachedSettings29.ambientColorName = false;
        }
        return SettingsCache.cachedSettings29;
    }

    private static ImagingSettings cachedSettings30;

    /**
     * Slot 30 maps to createSettings47 (30 + 17 = 47); the flag override runs after the
     * constructor, so it wins over any value the constructor set.
     */
    public static ImagingSettings getCachedSettings30() {
        if (SettingsCache.cachedSettings30 == null) {
            SettingsCache.cachedSettings30 = new ImagingSettings(SettingsFactory.createSettings47().copy());
            SettingsCache.cachedSettings30.ambientColorName = false;
        }
        return SettingsCache.cachedSettings30;
    }

    private static ImagingSettings cachedSettings31;

    /**
     * Slot 31 maps to createSettings48 (31 + 17 = 48); this slot works the same whether or not
     * other slots were filled first.
     */
    public static ImagingSettings getCachedSettings31() {
        if (SettingsCache.cachedSettings31 == null) {
            SettingsCache.cachedSettings31 = new ImagingSettings(SettingsFactory.createSettings48().copy());
            SettingsCache.cachedSettings31.ambientColorName = false;
        }
        return SettingsCache.cachedSettings31;
    }

    private static ImagingSettings cachedSettings32;

    /**
     * Slot 32 maps to createSettings49 (32 + 17 = 49); a successful first call makes every later
     * call a plain field read.
     */
    public static ImagingSettings getCachedSettings32() {
        if (SettingsCache.cachedSettings32 == null) {
            SettingsCache.cachedSettings32 = new ImagingSettings(SettingsFactory.createSettings49().copy());
            SettingsCache.cachedSettings32.ambientColorName = false;
        }
        return SettingsCache.cachedSettings32;
    }

    private static ImagingSettings cachedSettings33;

    /**
     * Slot 33 maps to createSettings50 (33 + 17 = 50); the stored instance is the one every caller
     * of this getter shares.
     */
    public static ImagingSettings getCachedSettings33() {
        if (SettingsCache.cachedSettings33 == null) {
            SettingsCache.cachedSettings33 = new ImagingSettings(SettingsFactory.createSettings50().copy());
            SettingsCache.cachedSettings33.ambientColorName = false;
        }
        return SettingsCache.cachedSettings33;
    }

    private static ImagingSettings cachedSettings34;

    /**
     * Slot 34 maps to createSettings51 (34 + 17 = 51); if the factory returns null, copy() throws
     * and the slot stays unset.
     */
    public static ImagingSettings getCachedSettings34() {
        if (SettingsCache.cachedSettings34 == null) {
            SettingsCache.cachedSettings34 = new ImagingSettings(SettingsFactory.createSettings51().copy());
            SettingsCache.cachedSettings34.ambientColorName = false;
        }
        return SettingsCache.cachedSettings34;
    }

    private static ImagingSettings cachedSettings35;

    /**
     * Slot 35 maps to createSettings52 (35 + 17 = 52); ambientColorName is reset to false only
     * while the slot is being created.
     */
    public static ImagingSettings getCachedSettings35() {
        if (SettingsCache.cachedSettings35 == null) {
            SettingsCache.cachedSettings35 = new ImagingSettings(SettingsFactory.createSettings52().copy());
            SettingsCache.cachedSettings35.ambientColorName = false;
        }
        return SettingsCache.cachedSettings35;
    }

    private static ImagingSettings cachedSettings36;

    /**
     * Slot 36 maps to createSettings53 (36 + 17 = 53); once filled, the field is not reassigned by
     * this getter.
     */
    public static ImagingSettings getCachedSettings36() {
        if (SettingsCache.cachedSettings36 == null) {
            SettingsCache.cachedSettings36 = new ImagingSettings(SettingsFactory.createSettings53().copy());
            SettingsCache.cachedSettings36.ambientColorName = false;
        }
        return SettingsCache.cachedSettings36;
    }

    private static ImagingSettings cachedSettings37;

    /**
     * Slot 37 maps to createSettings54 (37 + 17 = 54); the factory result is copied first, then
     * wrapped in a new ImagingSettings.
     */
    public static ImagingSettings getCachedSettings37() {
        if (SettingsCache.cachedSettings37 == null) {
            SettingsCache.cachedSettings37 = new ImagingSettings(SettingsFactory.createSettings54().copy());
            SettingsCache.cachedSettings37.ambientColorName = false;
        }
        return SettingsCache.cachedSettings37;
    }

    private static ImagingSettings cachedSettings38;

    /**
     * Slot 38 maps to createSettings55 (38 + 17 = 55); mutations made by one caller remain visible
     * through later calls.
     */
    public static ImagingSettings getCachedSettings38() {
        if (SettingsCache.cachedSettings38 == null) {
            SettingsCache.cachedSettings38 = new ImagingSettings(SettingsFactory.createSettings55().copy());
            SettingsCache.cachedSettings38.ambientColorName = false;
        }
        return SettingsCache.cachedSettings38;
    }

    private static ImagingSettings cachedSettings39;

    /**
     * Slot 39 maps to createSettings56 (39 + 17 = 56); any exception in creation leaves this slot
     * empty for the next attempt.
     */
    public static ImagingSettings getCachedSettings39() {
        if (SettingsCache.cachedSettings39 == null) {
            SettingsCache.cachedSettings39 = new ImagingSettings(SettingsFactory.createSettings56().copy());
            SettingsCache.cachedSettings39.ambientColorName = false;
        }
        return SettingsCache.cachedSettings39;
    }

    private static ImagingSettings cachedSettings40;

    /**
     * Slot 40 maps to createSettings57 (40 + 17 = 57); this field is independent of the others, so
     * filling it needs no earlier call.
     */
    public static ImagingSettings getCachedSettings40() {
        if (SettingsCache.cachedSettings40 == null) {
            SettingsCache.cachedSettings40 = new ImagingSettings(SettingsFactory.createSettings57().copy());
            SettingsCache.cachedSettings40.ambientColorName = false;
        }
        return SettingsCache.cachedSettings40;
    }

    private static ImagingSettings cachedSettings41;

    /**
     * Slot 41 maps to createSettings58 (41 + 17 = 58); after creation the factory method is not
     * invoked again for this slot.
     */
    public static ImagingSettings getCachedSettings41() {
        if (SettingsCache.cachedSettings41 == null) {
            SettingsCache.cachedSettings41 = new ImagingSettings(SettingsFactory.createSettings58().copy());
            SettingsCache.cachedSettings41.ambientColorName = false;
        }
        return SettingsCache.cachedSettings41;
    }

    private static ImagingSettings cachedSettings42;

    /**
     * Slot 42 maps to createSettings59 (42 + 17 = 59); the value returned is the stored reference,
     * shared by all callers.
     */
    public static ImagingSettings getCachedSettings42() {
        if (SettingsCache.cachedSettings42 == null) {
            SettingsCache.cachedSettings42 = new ImagingSettings(SettingsFactory.createSettings59().copy());
            SettingsCache.cachedSettings42.ambientColorName = false;
        }
        return SettingsCache.cachedSettings42;
    }

    private static ImagingSettings cachedSettings43;

    /**
     * Slot 43 maps to createSettings60 (43 + 17 = 60); ambientColorName starts false here
     * regardless of what the copied preset held.
     */
    public static ImagingSettings getCachedSettings43() {
        if (SettingsCache.cachedSettings43 == null) {
            SettingsCache.cachedSettings43 = new ImagingSettings(SettingsFactory.createSettings60().copy());
            SettingsCache.cachedSettings43.ambientColorName = false;
        }
        return SettingsCache.cachedSettings43;
    }

    private static ImagingSettings cachedSettings44;

    /**
     * Slot 44 maps to createSettings61 (44 + 17 = 61); a null factory result aborts creation with
     * NullPointerException and caches nothing.
     */
    public static ImagingSettings getCachedSettings44() {
        if (SettingsCache.cachedSettings44 == null) {
            SettingsCache.cachedSettings44 = new ImagingSettings(SettingsFactory.createSettings61().copy());
            SettingsCache.cachedSettings44.ambientColorName = false;
        }
        return SettingsCache.cachedSettings44;
    }

    private static ImagingSettings cachedSettings45;

    /**
     * Slot 45 maps to createSettings62 (45 + 17 = 62); repeated calls are cheap once the field is
     * non-null.
     */
    public static ImagingSettings getCachedSettings45() {
        if (SettingsCache.cachedSettings45 == null) {
            SettingsCache.cachedSettings45 = new ImagingSettings(SettingsFactory.createSettings62().copy());
            SettingsCache.cachedSettings45.ambientColorName = false;
        }
        return SettingsCache.cachedSettings45;
    }

    private static ImagingSettings cachedSettings46;

    /**
     * Slot 46 maps to createSettings63 (46 + 17 = 63); the copy and the wrap happen together, in
     * one creating call.
     */
    public static ImagingSettings getCachedSettings46() {
        if (SettingsCache.cachedSettings46 == null) {
            SettingsCache.cachedSettings46 = new ImagingSettings(SettingsFactory.createSettings63().copy());
            SettingsCache.cachedSettings46.ambientColorName = false;
        }
        return SettingsCache.cachedSettings46;
    }

    private static ImagingSettings cachedSettings47;

    /**
     * Slot 47 maps to createSettings64 (47 + 17 = 64); edits to the returned settings affect every
     * later caller of this slot.
     */
    public static ImagingSettings getCachedSettings47() {
        if (SettingsCache.cachedSettings47 == null) {
            SettingsCache.cachedSettings47 = new ImagingSettings(SettingsFactory.createSettings64().copy());
            SettingsCache.cachedSettings47.ambientColorName = false;
        }
        return SettingsCache.cachedSettings47;
    }

    private static ImagingSettings cachedSettings48;

    /**
     * Slot 48 maps to createSettings65 (48 + 17 = 65); if construction throws, the field stays
     * null and the next call retries.
     */
    public static ImagingSettings getCachedSettings48() {
        if (SettingsCache.cachedSettings48 == null) {
            SettingsCache.cachedSettings48 = new ImagingSettings(SettingsFactory.createSettings65().copy());
            SettingsCache.cachedSettings48.ambientColorName = false;
        }
        return SettingsCache.cachedSettings48;
    }

    private static ImagingSettings cachedSettings49;

    /**
     * Slot 49 maps to createSettings66 (49 + 17 = 66); the flag is forced false just once, when
     * this slot is created.
     */
    public static ImagingSettings getCachedSettings49() {
        if (SettingsCache.cachedSettings49 == null) {
            SettingsCache.cachedSettings49 = new ImagingSettings(SettingsFactory.createSettings66().copy());
            SettingsCache.cachedSettings49.ambientColorName = false;
        }
        return SettingsCache.cachedSettings49;
    }

    private static ImagingSettings cachedSettings50;

    /**
     * Slot 50 maps to createSettings67 (50 + 17 = 67); no other slot is filled as a side effect of
     * this call.
     */
    public static ImagingSettings getCachedSettings50() {
        if (SettingsCache.cachedSettings50 == null) {
            SettingsCache.cachedSettings50 = new ImagingSettings(SettingsFactory.createSettings67().copy());
            SettingsCache.cachedSettings50.ambientColorName = false;
        }
        return SettingsCache.cachedSettings50;
    }

    private static ImagingSettings cachedSettings51;

    /**
     * Slot 51 maps to createSettings68 (51 + 17 = 68); the second and later calls return exactly
     * the object the first call stored.
     */
    public static ImagingSettings getCachedSettings51() {
        if (SettingsCache.cachedSettings51 == null) {
            SettingsCache.cachedSettings51 = new ImagingSettings(SettingsFactory.createSettings68().copy());
            SettingsCache.cachedSettings51.ambientColorName = false;
        }
        return SettingsCache.cachedSettings51;
    }

    private static ImagingSettings cachedSettings52;

    /**
     * Slot 52 maps to createSettings69 (52 + 17 = 69); copy() is called on each successful
     * creation, so only once for this slot.
     */
    public static ImagingSettings getCachedSettings52() {
        if (SettingsCache.cachedSettings52 == null) {
            SettingsCache.cachedSettings52 = new ImagingSettings(SettingsFactory.createSettings69().copy());
            SettingsCache.cachedSettings52.ambientColorName = false;
        }
        return SettingsCache.cachedSettings52;
    }

    private static ImagingSettings cachedSettings53;

    /**
     * Slot 53 maps to createSettings70 (53 + 17 = 70); callers share this one instance and see
     * each other's changes.
     */
    public static ImagingSettings getCachedSettings53() {
        if (SettingsCache.cachedSettings53 == null) {
            SettingsCache.cachedSettings53 = new ImagingSettings(SettingsFactory.createSettings70().copy());
            SettingsCache.cachedSettings53.ambientColorName = false;
        }
        return SettingsCache.cachedSettings53;
    }

    private static ImagingSettings cachedSettings54;

    /**
     * Slot 54 maps to createSettings71 (54 + 17 = 71); an exception from the factory propagates,
     * and the slot remains unset.
     */
    public static ImagingSettings getCachedSettings54() {
        if (SettingsCache.cachedSettings54 == null) {
            SettingsCache.cachedSettings54 = new ImagingSettings(SettingsFactory.createSettings71().copy());
            SettingsCache.cachedSettings54.ambientColorName = false;
        }
        return SettingsCache.cachedSettings54;
    }

    private static ImagingSettings cachedSettings55;

    /**
     * Slot 55 maps to createSettings72 (55 + 17 = 72); the false flag set at creation is not
     * restored if a caller later changes it.
     */
    public static ImagingSettings getCachedSettings55() {
        if (SettingsCache.cachedSettings55 == null) {
            SettingsCache.cachedSettings55 = new ImagingSettings(SettingsFactory.createSettings72().copy());
            SettingsCache.cachedSettings55.ambientColorName = false;
        }
        return SettingsCache.cachedSettings55;
    }

    private static ImagingSettings cachedSettings56;

    /**
     * Slot 56 maps to createSettings73 (56 + 17 = 73); this getter may be called first or last
     * among all slots with the same effect.
     */
    public static ImagingSettings getCachedSettings56() {
        if (SettingsCache.cachedSettings56 == null) {
            SettingsCache.cachedSettings56 = new ImagingSettings(SettingsFactory.createSettings73().copy());
            SettingsCache.cachedSettings56.ambientColorName = false;
        }
        return SettingsCache.cachedSettings56;
    }

    private static ImagingSettings cachedSettings57;

    /**
     * Slot 57 maps to createSettings74 (57 + 17 = 74); after the first success the factory is no
     * longer consulted.
     */
    public static ImagingSettings getCachedSettings57() {
        if (SettingsCache.cachedSettings57 == null) {
            SettingsCache.cachedSettings57 = new ImagingSettings(SettingsFactory.createSettings74().copy());
            SettingsCache.cachedSettings57.ambientColorName = false;
        }
        return SettingsCache.cachedSettings57;
    }

    private static ImagingSettings cachedSettings58;

    /**
     * Slot 58 maps to createSettings75 (58 + 17 = 75); the cached reference is returned as is, not
     * copied again.
     */
    public static ImagingSettings getCachedSettings58() {
        if (SettingsCache.cachedSettings58 == null) {
            SettingsCache.cachedSettings58 = new ImagingSettings(SettingsFactory.createSettings75().copy());
            SettingsCache.cachedSettings58.ambientColorName = false;
        }
        return SettingsCache.cachedSettings58;
    }

    private static ImagingSettings cachedSettings59;

    /**
     * Slot 59 maps to createSettings76 (59 + 17 = 76); a null result from the factory makes copy()
     * throw before anything is stored.
     */
    public static ImagingSettings getCachedSettings59() {
        if (SettingsCache.cachedSettings59 == null) {
            SettingsCache.cachedSettings59 = new ImagingSettings(SettingsFactory.createSettings76().copy());
            SettingsCache.cachedSettings59.ambientColorName = false;
        }
        return SettingsCache.cachedSettings59;
    }

    private static ImagingSettings cachedSettings60;

    /**
     * Slot 60 maps to createSettings77 (60 + 17 = 77); ambientColorName is overwritten with false
     * immediately after the constructor returns.
     */
    public static ImagingSettings getCachedSettings60() {
        if (SettingsCache.cachedSettings60 == null) {
            SettingsCache.cachedSettings60 = new ImagingSettings(SettingsFactory.createSettings77().copy());
            SettingsCache.cachedSettings60.ambientColorName = false;
        }
        return SettingsCache.cachedSettings60;
    }

    private static ImagingSettings cachedSettings61;

    /**
     * Slot 61 maps to createSettings78 (61 + 17 = 78); filling this field leaves all other slots
     * as they were.
     */
    public static ImagingSettings getCachedSettings61() {
        if (SettingsCache.cachedSettings61 == null) {
            SettingsCache.cachedSettings61 = new ImagingSettings(SettingsFactory.createSettings78().copy());
            SettingsCache.cachedSettings61.ambientColorName = false;
        }
        return SettingsCache.cachedSettings61;
    }

    private static ImagingSettings cachedSettings62;

    /**
     * Slot 62 maps to createSettings79 (62 + 17 = 79); every call after creation returns the same
     * mutable object.
     */
    public static ImagingSettings getCachedSettings62() {
        if (SettingsCache.cachedSettings62 == null) {
            SettingsCache.cachedSettings62 = new ImagingSettings(SettingsFactory.createSettings79().copy());
            SettingsCache.cachedSettings62.ambientColorName = false;
        }
        return SettingsCache.cachedSettings62;
    }

    private static ImagingSettings cachedSettings63;

    /**
     * Slot 63 maps to createSettings80 (63 + 17 = 80); a failed creation stores nothing, so the
     * next call starts over.
     */
    public static ImagingSettings getCachedSettings63() {
        if (SettingsCache.cachedSettings63 == null) {
            SettingsCache.cachedSettings63 = new ImagingSettings(SettingsFactory.createSettings80().copy());
            SettingsCache.cachedSettings63.ambientColorName = false;
        }
        return SettingsCache.cachedSettings63;
    }

    private static ImagingSettings cachedSettings64;

    /**
     * Slot 64 maps to createSettings81 (64 + 17 = 81); the preset is copied and wrapped once, then
     * reused on each later call.
     */
    public static ImagingSettings getCachedSettings64() {
        if (SettingsCache.cachedSettings64 == null) {
            SettingsCache.cachedSettings64 = new ImagingSettings(SettingsFactory.createSettings81().copy());
            SettingsCache.cachedSettings64.ambientColorName = false;
        }
        return SettingsCache.cachedSettings64;
    }

    private static ImagingSettings cachedSettings65;

    /**
     * Slot 65 maps to createSettings82 (65 + 17 = 82); one caller's edits to the returned object
     * are visible to the next caller.
     */
    public static ImagingSettings getCachedSettings65() {
        if (SettingsCache.cachedSettings65 == null) {
            SettingsCache.cachedSettings65 = new ImagingSettings(SettingsFactory.createSettings82().copy());
            SettingsCache.cachedSettings65.ambientColorName = false;
        }
        return SettingsCache.cachedSettings65;
    }

    private static ImagingSettings cachedSettings66;

    /**
     * Slot 66 maps to createSettings83 (66 + 17 = 83); the flag override happens only during
     * creation, not on cached returns.
     */
    public static ImagingSettings getCachedSettings66() {
        if (SettingsCache.cachedSettings66 == null) {
            SettingsCache.cachedSettings66 = new ImagingSettings(SettingsFactory.createSettings83().copy());
            SettingsCache.cachedSettings66.ambientColorName = false;
        }
        return SettingsCache.cachedSettings66;
    }

    private static ImagingSettings cachedSettings67;

    /**
     * Slot 67 maps to createSettings84 (67 + 17 = 84), the last slot before the offset changes for
     * slots 68 and 69.
     */
    public static ImagingSettings getCachedSettings67() {
        if (SettingsCache.cachedSettings67 == null) {
            SettingsCache.cachedSettings67 = new ImagingSettings(SettingsFactory.createSettings84().copy());
            SettingsCache.cachedSettings67.ambientColorName = false;
        }
        return SettingsCache.cachedSettings67;
    }

    private static ImagingSettings cachedSettings68;

    /**
     * Slot 68 leaves the plus-17 pattern and uses createSettings86 (68 + 18 = 86), while slot 69
     * uses createSettings85, so these two factory numbers run in reverse order across the pair.
     */
    public static ImagingSettings getCachedSettings68() {
        if (SettingsCache.cachedSettings68 == null) {
            SettingsCache.cachedSettings68 = new ImagingSettings(SettingsFactory.createSettings86().copy());
            SettingsCache.cachedSettings68.ambientColorName = false;
        }
        return SettingsCache.cachedSettings68;
    }

    private static ImagingSettings cachedSettings69;

    /**
     * Slot 69 uses createSettings85 (69 + 16 = 85). From slot 70 on, the plus-17 mapping resumes,
     * as 70 + 17 = 87 shows.
     */
    public static ImagingSettings getCachedSettings69() {
        if (SettingsCache.cachedSettings69 == null) {
            SettingsCache.cachedSettings69 = new ImagingSettings(SettingsFactory.createSettings85().copy());
            SettingsCache.cachedSettings69.ambientColorName = false;
        }
        return SettingsCache.cachedSettings69;
    }

    private static ImagingSettings cachedSettings70;

    /**
     * Slot 70 maps to createSettings87 (70 + 17 = 87); like the others, it builds once and then
     * returns the stored object.
     */
    public static ImagingSettings getCachedSettings70() {
        if (SettingsCache.cachedSettings70 == null) {
            SettingsCache.cachedSettings70 = new ImagingSettings(SettingsFactory.createSettings87().copy());
            SettingsCache.cachedSettings70.ambientColorName = false;
        }
        return SettingsCache.cachedSettings70;
    }

    private static ImagingSettings cachedSettings71;

    /**
     * Slot 71 maps to createSettings88 (71 + 17 = 88); a null factory result leaves this field
     * null for a retry.
     */
    public static ImagingSettings getCachedSettings71() {
        if (SettingsCache.cachedSettings71 == null) {
            SettingsCache.cachedSettings71 = new ImagingSettings(SettingsFactory.createSettings88().copy());
            SettingsCache.cachedSettings71.ambientColorName = false;
        }
        return SettingsCache.cachedSettings71;
    }

    private static ImagingSettings cachedSettings72;

    /**
     * Slot 72 maps to createSettings89 (72 + 17 = 89); changes made through the returned reference
     * persist for later callers.
     */
    public static ImagingSettings getCachedSettings72() {
        if (SettingsCache.cachedSettings72 == null) {
            SettingsCache.cachedSettings72 = new ImagingSettings(SettingsFactory.createSettings89().copy());
            SettingsCache.cachedSettings72.ambientColorName = false;
        }
        return SettingsCache.cachedSettings72;
    }

    private static ImagingSettings cachedSettings73;

    /**
     * Slot 73 maps to createSettings90 (73 + 17 = 90); ambientColorName is cleared at creation
     * only.
     */
    public static ImagingSettings getCachedSettings73() {
        if (SettingsCache.cachedSettings73 == null) {
            SettingsCache.cachedSettings73 = new ImagingSettings(SettingsFactory.createSettings90().copy());
            SettingsCache.cachedSettings73.ambientColorName = false;
        }
        return SettingsCache.cachedSettings73;
    }

    private static ImagingSettings cachedSettings74;

    /**
     * Slot 74 maps to createSettings91 (74 + 17 = 91); no earlier getter call is needed before
     * this one.
     */
    public static ImagingSettings getCachedSettings74() {
        if (SettingsCache.cachedSettings74 == null) {
            SettingsCache.cachedSettings74 = new ImagingSettings(SettingsFactory.createSettings91().copy());
            SettingsCache.cachedSettings74.ambientColorName = false;
        }
        return SettingsCache.cachedSettings74;
    }

    private static ImagingSettings cachedSettings75;

    /**
     * Slot 75 maps to createSettings92 (75 + 17 = 92); once filled, calls skip the factory and
     * return the cached object.
     */
    public static ImagingSettings getCachedSettings75() {
        if (SettingsCache.cachedSettings75 == null) {
            SettingsCache.cachedSettings75 = new ImagingSettings(SettingsFactory.createSettings92().copy());
            SettingsCache.cachedSettings75.ambientColorName = false;
        }
        return SettingsCache.cachedSettings75;
    }

    private static ImagingSettings cachedSettings76;

    /**
     * Slot 76 maps to createSettings93 (76 + 17 = 93); exceptions during creation reach the caller
     * and nothing is cached.
     */
    public static ImagingSettings getCachedSettings76() {
        if (SettingsCache.cachedSettings76 == null) {
            SettingsCache.cachedSettings76 = new ImagingSettings(SettingsFactory.createSettings93().copy());
            SettingsCache.cachedSettings76.ambientColorName = false;
        }
        return SettingsCache.cachedSettings76;
    }

    private static ImagingSettings cachedSettings77;

    /**
     * Slot 77 maps to createSettings94 (77 + 17 = 94); copy() runs on the factory result before it
     * is wrapped.
     */
    public static ImagingSettings getCachedSettings77() {
        if (SettingsCache.cachedSettings77 == null) {
            SettingsCache.cachedSettings77 = new ImagingSettings(SettingsFactory.createSettings94().copy());
            SettingsCache.cachedSettings77.ambientColorName = false;
        }
        return SettingsCache.cachedSettings77;
    }

    private static ImagingSettings cachedSettings78;

    /**
     * Slot 78 maps to createSettings95 (78 + 17 = 95); every caller gets the same shared instance.
     */
    public static ImagingSettings getCachedSettings78() {
        if (SettingsCache.cachedSettings78 == null) {
            SettingsCache.cachedSettings78 = new ImagingSettings(SettingsFactory.createSettings95().copy());
            SettingsCache.cachedSettings78.ambientColorName = false;
        }
        return SettingsCache.cachedSettings78;
    }

    private static ImagingSettings cachedSettings79;

    /**
     * Slot 79 maps to createSettings96 (79 + 17 = 96); the false flag is applied after
     * construction and only once.
     */
    public static ImagingSettings getCachedSettings79() {
        if (SettingsCache.cachedSettings79 == null) {
            SettingsCache.cachedSettings79 = new ImagingSettings(SettingsFactory.createSettings96().copy());
            SettingsCache.cachedSettings79.ambientColorName = false;
        }
        return SettingsCache.cachedSettings79;
    }

    private static ImagingSettings cachedSettings80;

    /**
     * Slot 80 maps to createSettings97 (80 + 17 = 97); this field is written only here,
     * independent of other slots.
     */
    public static ImagingSettings getCachedSettings80() {
        if (SettingsCache.cachedSettings80 == null) {
            SettingsCache.cachedSettings80 = new ImagingSettings(SettingsFactory.createSettings97().copy());
            SettingsCache.cachedSettings80.ambientColorName = false;
        }
        return SettingsCache.cachedSettings80;
    }

    private static ImagingSettings cachedSettings81;

    /**
     * Slot 81 maps to createSettings98 (81 + 17 = 98); after one successful call, later calls are
     * a single field read.
     */
    public static ImagingSettings getCachedSettings81() {
        if (SettingsCache.cachedSettings81 == null) {
            SettingsCache.cachedSettings81 = new ImagingSettings(SettingsFactory.createSettings98().copy());
            SettingsCache.cachedSettings81.ambientColorName = false;
        }
        return SettingsCache.cachedSettings81;
    }

    private static ImagingSettings cachedSettings82;

    /**
     * Slot 82 maps to createSettings99 (82 + 17 = 99); if copy() or the constructor throws, the
     * slot stays empty for the next attempt.
     */
    public static ImagingSettings getCachedSettings82() {
        if (SettingsCache.cachedSettings82 == null) {
            SettingsCache.cachedSettings82 = new ImagingSettings(SettingsFactory.createSettings99().copy());
            SettingsCache.cachedSettings82.ambientColorName = false;
        }
        return SettingsCache.cachedSettings82;
    }

    private static ImagingSettings cachedSettings83;

    /**
     * Slot 83 maps to createSettings100 (83 + 17 = 100); edits to the returned object remain in
     * place for later callers.
     */
    public static ImagingSettings getCachedSettings83() {
        if (SettingsCache.cachedSettings83 == null) {
            SettingsCache.cachedSettings83 = new ImagingSettings(SettingsFactory.createSettings100().copy());
            SettingsCache.cachedSettings83.ambientColorName = false;
        }
        return SettingsCache.cachedSettings83;
    }

    private static ImagingSettings cachedSettings84;

    /**
     * Slot 84 maps to createSettings101 (84 + 17 = 101); the flag is forced false on creation and
     * left alone afterwards.
     */
    public static ImagingSettings getCachedSettings84() {
        if (SettingsCache.cachedSettings84 == null) {
            SettingsCache.cachedSettings84 = new ImagingSettings(SettingsFactory.createSettings101().copy());
            SettingsCache.cachedSettings84.ambientColorName = false;
        }
        return SettingsCache.cachedSettings84;
    }

    private static ImagingSettings cachedSettings85;

    /**
     * Slot 85 maps to createSettings102 (85 + 17 = 102); note that createSettings85 belongs to
     * slot 69, not to this slot.
     */
    public static ImagingSettings getCachedSettings85() {
        if (SettingsCache.cachedSettings85 == null) {
            SettingsCache.cachedSettings85 = new ImagingSettings(SettingsFactory.createSettings102().copy());
            SettingsCache.cachedSettings85.ambientColorName = false;
        }
        return SettingsCache.cachedSettings85;
    }

    private static ImagingSettings cachedSettings86;

    /**
     * Slot 86 maps to createSettings103 (86 + 17 = 103); createSettings86 is used by slot 68
     * instead.
     */
    public static ImagingSettings getCachedSettings86() {
        if (SettingsCache.cachedSettings86 == null) {
            SettingsCache.cachedSettings86 = new ImagingSettings(SettingsFactory.createSettings103().copy());
            SettingsCache.cachedSettings86.ambientColorName = false;
        }
        return SettingsCache.cachedSettings86;
    }

    private static ImagingSettings cachedSettings87;

    /**
     * Slot 87 maps to createSettings104 (87 + 17 = 104); the stored object is returned unchanged
     * on each later call.
     */
    public static ImagingSettings getCachedSettings87() {
        if (SettingsCache.cachedSettings87 == null) {
            SettingsCache.cachedSettings87 = new ImagingSettings(SettingsFactory.createSettings104().copy());
            SettingsCache.cachedSettings87.ambientColorName = false;
        }
        return SettingsCache.cachedSettings87;
    }

    private static ImagingSettings cachedSettings88;

    /**
     * Slot 88 maps to createSettings105 (88 + 17 = 105); a null factory result throws at copy()
     * and caches nothing.
     */
    public static ImagingSettings getCachedSettings88() {
        if (SettingsCache.cachedSettings88 == null) {
            SettingsCache.cachedSettings88 = new ImagingSettings(SettingsFactory.createSettings105().copy());
            SettingsCache.cachedSettings88.ambientColorName = false;
        }
        return SettingsCache.cachedSettings88;
    }

    private static ImagingSettings cachedSettings89;

    /**
     * Slot 89 maps to createSettings106 (89 + 17 = 106); the copy and wrap run once per successful
     * creation.
     */
    public static ImagingSettings getCachedSettings89() {
        if (SettingsCache.cachedSettings89 == null) {
            SettingsCache.cachedSettings89 = new ImagingSettings(SettingsFactory.createSettings106().copy());
            SettingsCache.cachedSettings89.ambientColorName = false;
        }
        return SettingsCache.cachedSettings89;
    }

    private static ImagingSettings cachedSettings90;

    /**
     * Slot 90 maps to createSettings107 (90 + 17 = 107); callers share this object, so mutations
     * carry over between them.
     */
    public static ImagingSettings getCachedSettings90() {
        if (SettingsCache.cachedSettings90 == null) {
            SettingsCache.cachedSettings90 = new ImagingSettings(SettingsFactory.createSettings107().copy());
            SettingsCache.cachedSettings90.ambientColorName = false;
        }
        return SettingsCache.cachedSettings90;
    }

    private static ImagingSettings cachedSettings91;

    /**
     * Slot 91 maps to createSettings108 (91 + 17 = 108); ambientColorName reads false on the
     * freshly created object.
     */
    public static ImagingSettings getCachedSettings91() {
        if (SettingsCache.cachedSettings91 == null) {
            SettingsCache.cachedSettings91 = new ImagingSettings(SettingsFactory.createSettings108().copy());
            SettingsCache.cachedSettings91.ambientColorName = false;
        }
        return SettingsCache.cachedSettings91;
    }

    private static ImagingSettings cachedSettings92;

    /**
     * Slot 92 maps to createSettings109 (92 + 17 = 109); call order among getters does not change
     * the result.
     */
    public static ImagingSettings getCachedSettings92() {
        if (SettingsCache.cachedSettings92 == null) {
            SettingsCache.cachedSettings92 = new ImagingSettings(SettingsFactory.createSettings109().copy());
            SettingsCache.cachedSettings92.ambientColorName = false;
        }
        return SettingsCache.cachedSettings92;
    }

    private static ImagingSettings cachedSettings93;

    /**
     * Slot 93 maps to createSettings110 (93 + 17 = 110); once set, the field keeps the same
     * reference for later calls.
     */
    public static ImagingSettings getCachedSettings93() {
        if (SettingsCache.cachedSettings93 == null) {
            SettingsCache.cachedSettings93 = new ImagingSettings(SettingsFactory.createSettings110().copy());
            SettingsCache.cachedSettings93.ambientColorName = false;
        }
        return SettingsCache.cachedSettings93;
    }

    private static ImagingSettings cachedSettings94;

    /**
     * Slot 94 maps to createSettings111 (94 + 17 = 111); an exception in creation propagates and
     * leaves the field null.
     */
    public static ImagingSettings getCachedSettings94() {
        if (SettingsCache.cachedSettings94 == null) {
            SettingsCache.cachedSettings94 = new ImagingSettings(SettingsFactory.createSettings111().copy());
            SettingsCache.cachedSettings94.ambientColorName = false;
        }
        return SettingsCache.cachedSettings94;
    }

    private static ImagingSettings cachedSettings95;

    /**
     * Slot 95 maps to createSettings112 (95 + 17 = 112); the factory is consulted only while this
     * field is still null.
     */
    public static ImagingSettings getCachedSettings95() {
        if (SettingsCache.cachedSettings95 == null) {
            SettingsCache.cachedSettings95 = new ImagingSettings(SettingsFactory.createSettings112().copy());
            SettingsCache.cachedSettings95.ambientColorName = false;
        }
        return SettingsCache.cachedSettings95;
    }

    private static ImagingSettings cachedSettings96;

    /**
     * Slot 96 maps to createSettings113 (96 + 17 = 113); the returned reference is the cached one,
     * shared with all callers.
     */
    public static ImagingSettings getCachedSettings96() {
        if (SettingsCache.cachedSettings96 == null) {
            SettingsCache.cachedSettings96 = new ImagingSettings(SettingsFactory.createSettings113().copy());
            SettingsCache.cachedSettings96.ambientColorName = false;
        }
        return SettingsCache.cachedSettings96;
    }

    private static ImagingSettings cachedSettings97;

    /**
     * Slot 97 maps to createSettings114 (97 + 17 = 114); the flag override happens once, when the
     * object is built.
     */
    public static ImagingSettings getCachedSettings97() {
        if (SettingsCache.cachedSettings97 == null) {
            SettingsCache.cachedSettings97 = new ImagingSettings(SettingsFactory.createSettings114().copy());
            SettingsCache.cachedSettings97.ambientColorName = false;
        }
        return SettingsCache.cachedSettings97;
    }

    private static ImagingSettings cachedSettings98;

    /**
     * Slot 98 maps to createSettings115 (98 + 17 = 115); filling this slot does not create any
     * other slot's object.
     */
    public static ImagingSettings getCachedSettings98() {
        if (SettingsCache.cachedSettings98 == null) {
            SettingsCache.cachedSettings98 = new ImagingSettings(SettingsFactory.createSettings115().copy());
            SettingsCache.cachedSettings98.ambientColorName = false;
        }
        return SettingsCache.cachedSettings98;
    }

    private static ImagingSettings cachedSettings99;

    /**
     * Slot 99 maps to createSettings116 (99 + 17 = 116); after the first success, every call
     * returns the same object.
     */
    public static ImagingSettings getCachedSettings99() {
        if (SettingsCache.cachedSettings99 == null) {
            SettingsCache.cachedSettings99 = new ImagingSettings(SettingsFactory.createSettings116().copy());
            SettingsCache.cachedSettings99.ambientColorName = false;
        }
        return SettingsCache.cachedSettings99;
    }

    private static ImagingSettings cachedSettings100;

    /**
     * Slot 100 maps to createSettings117 (100 + 17 = 117); a failed first call leaves nothing
     * stored, so creation is retried.
     */
    public static ImagingSettings getCachedSettings100() {
        if (SettingsCache.cachedSettings100 == null) {
            SettingsCache.cachedSettings100 = new ImagingSettings(SettingsFactory.createSettings117().copy());
            SettingsCache.cachedSettings100.ambientColorName = false;
        }
        return SettingsCache.cachedSettings100;
    }

    private static ImagingSettings cachedSettings101;

    /**
     * Slot 101 maps to createSettings118 (101 + 17 = 118); copy() is applied before the new
     * ImagingSettings wraps the preset.
     */
    public static ImagingSettings getCachedSettings101() {
        if (SettingsCache.cachedSettings101 == null) {
            SettingsCache.cachedSettings101 = new ImagingSettings(SettingsFactory.createSettings118().copy());
            SettingsCache.cachedSettings101.ambientColorName = false;
        }
        return SettingsCache.cachedSettings101;
    }

    private static ImagingSettings cachedSettings102;

    /**
     * Slot 102 maps to createSettings119 (102 + 17 = 119); caller edits to the shared object
     * persist across calls.
     */
    public static ImagingSettings getCachedSettings102() {
        if (SettingsCache.cachedSettings102 == null) {
            SettingsCache.cachedSettings102 = new ImagingSettings(SettingsFactory.createSettings119().copy());
            SettingsCache.cachedSettings102.ambientColorName = false;
        }
        return SettingsCache.cachedSettings102;
    }

    private static ImagingSettings cachedSettings103;

    /**
     * Slot 103 maps to createSettings120 (103 + 17 = 120); ambientColorName is forced false at
     * creation and not reset later.
     */
    public static ImagingSettings getCachedSettings103() {
        if (SettingsCache.cachedSettings103 == null) {
            SettingsCache.cachedSettings103 = new ImagingSettings(SettingsFactory.createSettings120().copy());
            SettingsCache.cachedSettings103.ambientColorName = false;
        }
        return SettingsCache.cachedSettings103;
    }

    private static ImagingSettings cachedSettings104;

    /**
     * Slot 104 maps to createSettings121 (104 + 17 = 121); this getter writes only its own field.
     */
    public static ImagingSettings getCachedSettings104() {
        if (SettingsCache.cachedSettings104 == null) {
            SettingsCache.cachedSettings104 = new ImagingSettings(SettingsFactory.createSettings121().copy());
            SettingsCache.cachedSettings104.ambientColorName = false;
        }
        return SettingsCache.cachedSettings104;
    }

    private static ImagingSettings cachedSettings105;

    /**
     * Slot 105 maps to createSettings122 (105 + 17 = 122); the factory runs again only if no
     * earlier call has succeeded.
     */
    public static ImagingSettings getCachedSettings105() {
        if (SettingsCache.cachedSettings105 == null) {
            SettingsCache.cachedSettings105 = new ImagingSettings(SettingsFactory.createSettings122().copy());
            SettingsCache.cachedSettings105.ambientColorName = false;
        }
        return SettingsCache.cachedSettings105;
    }

    private static ImagingSettings cachedSettings106;

    /**
     * Slot 106 maps to createSettings123 (106 + 17 = 123); a null factory result makes copy()
     * throw and the slot stays empty.
     */
    public static ImagingSettings getCachedSettings106() {
        if (SettingsCache.cachedSettings106 == null) {
            SettingsCache.cachedSettings106 = new ImagingSettings(SettingsFactory.createSettings123().copy());
            SettingsCache.cachedSettings106.ambientColorName = false;
        }
        return SettingsCache.cachedSettings106;
    }

    private static ImagingSettings cachedSettings107;

    /**
     * Slot 107 maps to createSettings124 (107 + 17 = 124); the same instance is handed to every
     * caller.
     */
    public static ImagingSettings getCachedSettings107() {
        if (SettingsCache.cachedSettings107 == null) {
            SettingsCache.cachedSettings107 = new ImagingSettings(SettingsFactory.createSettings124().copy());
            SettingsCache.cachedSettings107.ambientColorName = false;
        }
        return SettingsCache.cachedSettings107;
    }

    private static ImagingSettings cachedSettings108;

    /**
     * Slot 108 maps to createSettings125 (108 + 17 = 125); the false flag is set right after
     * construction.
     */
    public static ImagingSettings getCachedSettings108() {
        if (SettingsCache.cachedSettings108 == null) {
            SettingsCache.cachedSettings108 = new ImagingSettings(SettingsFactory.createSettings125().copy());
            SettingsCache.cachedSettings108.ambientColorName = false;
        }
        return SettingsCache.cachedSettings108;
    }

    private static ImagingSettings cachedSettings109;

    /**
     * Slot 109 maps to createSettings126 (109 + 17 = 126); it needs no other getter to run before
     * it.
     */
    public static ImagingSettings getCachedSettings109() {
        if (SettingsCache.cachedSettings109 == null) {
            SettingsCache.cachedSettings109 = new ImagingSettings(SettingsFactory.createSettings126().copy());
            SettingsCache.cachedSettings109.ambientColorName = false;
        }
        return SettingsCache.cachedSettings109;
    }

    private static ImagingSettings cachedSettings110;

    /**
     * Slot 110 maps to createSettings127 (110 + 17 = 127); later calls return the cached object
     * without calling the factory.
     */
    public static ImagingSettings getCachedSettings110() {
        if (SettingsCache.cachedSettings110 == null) {
            SettingsCache.cachedSettings110 = new ImagingSettings(SettingsFactory.createSettings127().copy());
            SettingsCache.cachedSettings110.ambientColorName = false;
        }
        return SettingsCache.cachedSettings110;
    }

    private static ImagingSettings cachedSettings111;

    /**
     * Slot 111 maps to createSettings128 (111 + 17 = 128); exceptions during creation reach the
     * caller, and the field stays null.
     */
    public static ImagingSettings getCachedSettings111() {
        if (SettingsCache.cachedSettings111 == null) {
            SettingsCache.cachedSettings111 = new ImagingSettings(SettingsFactory.createSettings128().copy());
            SettingsCache.cachedSettings111.ambientColorName = false;
        }
        return SettingsCache.cachedSettings111;
    }

    private static ImagingSettings cachedSettings112;

    /**
     * Slot 112 maps to createSettings129 (112 + 17 = 129); the preset is copied, then wrapped, in
     * the creating call only.
     */
    public static ImagingSettings getCachedSettings112() {
        if (SettingsCache.cachedSettings112 == null) {
            SettingsCache.cachedSettings112 = new ImagingSettings(SettingsFactory.createSettings129().copy());
            SettingsCache.cachedSettings112.ambientColorName = false;
        }
        return SettingsCache.cachedSettings112;
    }

    private static ImagingSettings cachedSettings113;

    /**
     * Slot 113 maps to createSettings130 (113 + 17 = 130); mutations through the returned
     * reference are seen by later callers.
     */
    public static ImagingSettings getCachedSettings113() {
        if (SettingsCache.cachedSettings113 == null) {
            SettingsCache.cachedSettings113 = new ImagingSettings(SettingsFactory.createSettings130().copy());
            SettingsCache.cachedSettings113.ambientColorName = false;
        }
        return SettingsCache.cachedSettings113;
    }

    private static ImagingSettings cachedSettings114;

    /**
     * Slot 114 maps to createSettings131 (114 + 17 = 131); ambientColorName is cleared only when
     * this slot is created.
     */
    public static ImagingSettings getCachedSettings114() {
        if (SettingsCache.cachedSettings114 == null) {
            SettingsCache.cachedSettings114 = new ImagingSettings(SettingsFactory.createSettings131().copy());
            SettingsCache.cachedSettings114.ambientColorName = false;
        }
        return SettingsCache.cachedSettings114;
    }

    private static ImagingSettings cachedSettings115;

    /**
     * Slot 115 maps to createSettings132 (115 + 17 = 132); this slot is filled independently of
     * every other slot.
     */
    public static ImagingSettings getCachedSettings115() {
        if (SettingsCache.cachedSettings115 == null) {
            SettingsCache.cachedSettings115 = new ImagingSettings(SettingsFactory.createSettings132().copy());
            SettingsCache.cachedSettings115.ambientColorName = false;
        }
        return SettingsCache.cachedSettings115;
    }

    private static ImagingSettings cachedSettings116;

    /**
     * Slot 116 maps to createSettings133 (116 + 17 = 133); once filled, calls return the identical
     * stored reference.
     */
    public static ImagingSettings getCachedSettings116() {
        if (SettingsCache.cachedSettings116 == null) {
            SettingsCache.cachedSettings116 = new ImagingSettings(SettingsFactory.createSettings133().copy());
            SettingsCache.cachedSettings116.ambientColorName = false;
        }
        return SettingsCache.cachedSettings116;
    }

    private static ImagingSettings cachedSettings117;

    /**
     * Slot 117 maps to createSettings134 (117 + 17 = 134); a failed creation is retried on the
     * next call.
     */
    public static ImagingSettings getCachedSettings117() {
        if (SettingsCache.cachedSettings117 == null) {
            SettingsCache.cachedSettings117 = new ImagingSettings(SettingsFactory.createSettings134().copy());
            SettingsCache.cachedSettings117.ambientColorName = false;
        }
        return SettingsCache.cachedSettings117;
    }

    private static ImagingSettings cachedSettings118;

    /**
     * Slot 118 maps to createSettings135 (118 + 17 = 135); copy() runs once for this slot when
     * creation succeeds.
     */
    public static ImagingSettings getCachedSettings118() {
        if (SettingsCache.cachedSettings118 == null) {
            SettingsCache.cachedSettings118 = new ImagingSettings(SettingsFactory.createSettings135().copy());
            SettingsCache.cachedSettings118.ambientColorName = false;
        }
        return SettingsCache.cachedSettings118;
    }

    private static ImagingSettings cachedSettings119;

    /**
     * Slot 119 maps to createSettings136 (119 + 17 = 136); all callers share the returned object
     * and its changes.
     */
    public static ImagingSettings getCachedSettings119() {
        if (SettingsCache.cachedSettings119 == null) {
            SettingsCache.cachedSettings119 = new ImagingSettings(SettingsFactory.createSettings136().copy());
            SettingsCache.cachedSettings119.ambientColorName = false;
        }
        return SettingsCache.cachedSettings119;
    }

    private static ImagingSettings cachedSettings120;

    /**
     * Slot 120 maps to createSettings137 (120 + 17 = 137); the flag is forced false after the
     * constructor and never reapplied.
     */
    public static ImagingSettings getCachedSettings120() {
        if (SettingsCache.cachedSettings120 == null) {
            SettingsCache.cachedSettings120 = new ImagingSettings(SettingsFactory.createSettings137().copy());
            SettingsCache.cachedSettings120.ambientColorName = false;
        }
        return SettingsCache.cachedSettings120;
    }

    private static ImagingSettings cachedSettings121;

    /**
     * Slot 121 maps to createSettings138 (121 + 17 = 138); only this getter assigns this field.
     */
    public static ImagingSettings getCachedSettings121() {
        if (SettingsCache.cachedSettings121 == null) {
            SettingsCache.cachedSettings121 = new ImagingSettings(SettingsFactory.createSettings138().copy());
            SettingsCache.cachedSettings121.ambientColorName = false;
        }
        return SettingsCache.cachedSettings121;
    }

    private static ImagingSettings cachedSettings122;

    /**
     * Slot 122 maps to createSettings139 (122 + 17 = 139); the factory is skipped once the field
     * is non-null.
     */
    public static ImagingSettings getCachedSettings122() {
        if (SettingsCache.cachedSettings122 == null) {
            SettingsCache.cachedSettings122 = new ImagingSettings(SettingsFactory.createSettings139().copy());
            SettingsCache.cachedSettings122.ambientColorName = false;
        }
        return SettingsCache.cachedSettings122;
    }

    private static ImagingSettings cachedSettings123;

    /**
     * Slot 123 maps to createSettings140 (123 + 17 = 140); a null from the factory throws at
     * copy() and nothing is stored.
     */
    public static ImagingSettings getCachedSettings123() {
        if (SettingsCache.cachedSettings123 == null) {
            SettingsCache.cachedSettings123 = new ImagingSettings(SettingsFactory.createSettings140().copy());
            SettingsCache.cachedSettings123.ambientColorName = false;
        }
        return SettingsCache.cachedSettings123;
    }

    private static ImagingSettings cachedSettings124;

    /**
     * Slot 124 maps to createSettings141 (124 + 17 = 141); the cached reference is shared by every
     * caller of this slot.
     */
    public static ImagingSettings getCachedSettings124() {
        if (SettingsCache.cachedSettings124 == null) {
            SettingsCache.cachedSettings124 = new ImagingSettings(SettingsFactory.createSettings141().copy());
            SettingsCache.cachedSettings124.ambientColorName = false;
        }
        return SettingsCache.cachedSettings124;
    }

    private static ImagingSettings cachedSettings125;

    /**
     * Slot 125 maps to createSettings142 (125 + 17 = 142); ambientColorName is set false only in
     * the creating call.
     */
    public static ImagingSettings getCachedSettings125() {
        if (SettingsCache.cachedSettings125 == null) {
            SettingsCache.cachedSettings125 = new ImagingSettings(SettingsFactory.createSettings142().copy());
            SettingsCache.cachedSettings125.ambientColorName = false;
        }
        return SettingsCache.cachedSettings125;
    }

    private static ImagingSettings cachedSettings126;

    /**
     * Slot 126 maps to createSettings143 (126 + 17 = 143); no call order among getters is
     * required.
     */
    public static ImagingSettings getCachedSettings126() {
        if (SettingsCache.cachedSettings126 == null) {
            SettingsCache.cachedSettings126 = new ImagingSettings(SettingsFactory.createSettings143().copy());
            SettingsCache.cachedSettings126.ambientColorName = false;
        }
        return SettingsCache.cachedSettings126;
    }

    private static ImagingSettings cachedSettings127;

    /**
     * Slot 127 maps to createSettings144 (127 + 17 = 144); later calls return the object built by
     * the first successful call.
     */
    public static ImagingSettings getCachedSettings127() {
        if (SettingsCache.cachedSettings127 == null) {
            SettingsCache.cachedSettings127 = new ImagingSettings(SettingsFactory.createSettings144().copy());
            SettingsCache.cachedSettings127.ambientColorName = false;
        }
        return SettingsCache.cachedSettings127;
    }

    private static ImagingSettings cachedSettings128;

    /**
     * Slot 128 maps to createSettings145 (128 + 17 = 145); creation failures leave the field null
     * and propagate to the caller.
     */
    public static ImagingSettings getCachedSettings128() {
        if (SettingsCache.cachedSettings128 == null) {
            SettingsCache.cachedSettings128 = new ImagingSettings(SettingsFactory.createSettings145().copy());
            SettingsCache.cachedSettings128.ambientColorName = false;
        }
        return SettingsCache.cachedSettings128;
    }

    private static ImagingSettings cachedSettings129;

    /**
     * Slot 129 maps to createSettings146 (129 + 17 = 146); the preset is copied before being
     * wrapped, once per creation.
     */
    public static ImagingSettings getCachedSettings129() {
        if (SettingsCache.cachedSettings129 == null) {
            SettingsCache.cachedSettings129 = new ImagingSettings(SettingsFactory.createSettings146().copy());
            SettingsCache.cachedSettings129.ambientColorName = false;
        }
        return SettingsCache.cachedSettings129;
    }

    private static ImagingSettings cachedSettings130;

    /**
     * Slot 130 maps to createSettings147 (130 + 17 = 147); edits by one caller stay visible to the
     * next.
     */
    public static ImagingSettings getCachedSettings130() {
        if (SettingsCache.cachedSettings130 == null) {
            SettingsCache.cachedSettings130 = new ImagingSettings(SettingsFactory.createSettings147().copy());
            SettingsCache.cachedSettings130.ambientColorName = false;
        }
        return SettingsCache.cachedSettings130;
    }

    private static ImagingSettings cachedSettings131;

    /**
     * Slot 131 maps to createSettings148 (131 + 17 = 148); the flag override runs once and is not
     * repeated on cached returns.
     */
    public static ImagingSettings getCachedSettings131() {
        if (SettingsCache.cachedSettings131 == null) {
            SettingsCache.cachedSettings131 = new ImagingSettings(SettingsFactory.createSettings148().copy());
            SettingsCache.cachedSettings131.ambientColorName = false;
        }
        return SettingsCache.cachedSettings131;
    }

    private static ImagingSettings cachedSettings132;

    /**
     * Slot 132 maps to createSettings149 (132 + 17 = 149); filling it leaves all other fields
     * unchanged.
     */
    public static ImagingSettings getCachedSettings132() {
        if (SettingsCache.cachedSettings132 == null) {
            SettingsCache.cachedSettings132 = new ImagingSettings(SettingsFactory.createSettings149().copy());
            SettingsCache.cachedSettings132.ambientColorName = false;
        }
        return SettingsCache.cachedSettings132;
    }

    private static ImagingSettings cachedSettings133;

    /**
     * Slot 133 maps to createSettings150 (133 + 17 = 150), the last slot on the plus-17 offset.
     */
    public static ImagingSettings getCachedSettings133() {
        if (SettingsCache.cachedSettings133 == null) {
            SettingsCache.cachedSettings133 = new ImagingSettings(SettingsFactory.createSettings150().copy());
            SettingsCache.cachedSettings133.ambientColorName = false;
        }
        return SettingsCache.cachedSettings133;
    }

    private static ImagingSettings cachedSettings134;

    /**
     * Slot 134 is the only slot built from createSettings17, a factory number lower than any other
     * slot uses, instead of continuing from 150 to 151.
     */
    public static ImagingSettings getCachedSettings134() {
        if (SettingsCache.cachedSettings134 == null) {
            SettingsCache.cachedSettings134 = new ImagingSettings(SettingsFactory.createSettings17().copy());
            SettingsCache.cachedSettings134.ambientColorName = false;
        }
        return SettingsCache.cachedSettings134;
    }

    private static ImagingSettings cachedSettings135;

    /**
     * Slot 135 uses createSettings151 (135 + 16 = 151). From here to slot 141 the offset is 16, so
     * these slots take up the numbers that follow slot 133's createSettings150.
     */
    public static ImagingSettings getCachedSettings135() {
        if (SettingsCache.cachedSettings135 == null) {
            SettingsCache.cachedSettings135 = new ImagingSettings(SettingsFactory.createSettings151().copy());
            SettingsCache.cachedSettings135.ambientColorName = false;
        }
        return SettingsCache.cachedSettings135;
    }

    private static ImagingSettings cachedSettings136;

    /**
     * Slot 136 maps to createSettings152 (136 + 16 = 152); like every slot, it creates once and
     * then returns the shared object.
     */
    public static ImagingSettings getCachedSettings136() {
        if (SettingsCache.cachedSettings136 == null) {
            SettingsCache.cachedSettings136 = new ImagingSettings(SettingsFactory.createSettings152().copy());
            SettingsCache.cachedSettings136.ambientColorName = false;
        }
        return SettingsCache.cachedSettings136;
    }

    private static ImagingSettings cachedSettings137;

    /**
     * Slot 137 maps to createSettings153 (137 + 16 = 153); a failed creation stores nothing and is
     * retried on the next call.
     */
    public static ImagingSettings getCachedSettings137() {
        if (SettingsCache.cachedSettings137 == null) {
            SettingsCache.cachedSettings137 = new ImagingSettings(SettingsFactory.createSettings153().copy());
            SettingsCache.cachedSettings137.ambientColorName = false;
        }
        return SettingsCache.cachedSettings137;
    }

    private static ImagingSettings cachedSettings138;

    /**
     * Slot 138 maps to createSettings154 (138 + 16 = 154); ambientColorName is forced false only
     * when this slot is created.
     */
    public static ImagingSettings getCachedSettings138() {
        if (SettingsCache.cachedSettings138 == null) {
            SettingsCache.cachedSettings138 = new ImagingSettings(SettingsFactory.createSettings154().copy());
            SettingsCache.cachedSettings138.ambientColorName = false;
        }
        return SettingsCache.cachedSettings138;
    }

    private static ImagingSettings cachedSettings139;

    /**
     * Slot 139 maps to createSettings155 (139 + 16 = 155); callers share the returned instance and
     * see each other's edits.
     */
    public static ImagingSettings getCachedSettings139() {
        if (SettingsCache.cachedSettings139 == null) {
            SettingsCache.cachedSettings139 = new ImagingSettings(SettingsFactory.createSettings155().copy());
            SettingsCache.cachedSettings139.ambientColorName = false;
        }
        return SettingsCache.cachedSettings139;
    }

    private static ImagingSettings cachedSettings140;

    /**
     * Slot 140 maps to createSettings156 (140 + 16 = 156); this field is written only here, apart
     * from all other slots.
     */
    public static ImagingSettings getCachedSettings140() {
        if (SettingsCache.cachedSettings140 == null) {
            SettingsCache.cachedSettings140 = new ImagingSettings(SettingsFactory.createSettings156().copy());
            SettingsCache.cachedSettings140.ambientColorName = false;
        }
        return SettingsCache.cachedSettings140;
    }

    private static ImagingSettings cachedSettings141;

    /**
     * Slot 141, the last, maps to createSettings157 (141 + 16 = 157), the highest factory number
     * used in this class.
     */
    public static ImagingSettings getCachedSettings141() {
        if (SettingsCache.cachedSettings141 == null) {
            SettingsCache.cachedSettings141 = new ImagingSettings(SettingsFactory.createSettings157().copy());
            SettingsCache.cachedSettings141.ambientColorName = false;
        }
        return SettingsCache.cachedSettings141;
    }


}
