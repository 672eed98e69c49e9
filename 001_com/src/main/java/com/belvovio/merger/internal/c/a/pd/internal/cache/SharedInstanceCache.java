/*
 * Hands out long-lived NativePen objects, each built lazily on the first call to its numbered
 * getter and reused afterwards. A getter checks its own private static field; when that field is
 * null it asks the Colors method with the same number for a color, converts it with
 * toNativeColor(), wraps it in a new NativePen, stores the pen and then sets that stored pen's
 * disposable field to false. Getter N only reads and writes field N, so getters share no state
 * with each other and may be called in any order. Nothing in the class ever resets a field, so a
 * pen, once built, stays cached while the class is loaded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cache;

/**
 * Lazily creates shared pens, one per color, flagged as not disposable.
 */
public final class SharedInstanceCache {
    /**
     * Field N holds the pen built by getCachedInstanceN(); it starts null and only that getter
     * assigns it, once per successful build. The same rule holds for every field down to
     * cachedInstance140.
     */
    private static NativePen cachedInstance0;
    private static NativePen cachedInstance1;
    private static NativePen cachedInstance2;
    private static NativePen cachedInstance3;
    private static NativePen cachedInstance4;
    private static NativePen cachedInstance5;
    private static NativePen cachedInstance6;
    private static NativePen cachedInstance7;
    private static NativePen cachedInstance8;
    private static NativePen cachedInstance9;
    private static NativePen cachedInstance10;
    private static NativePen cachedInstance11;
    private static NativePen cachedInstance12;
    private static NativePen cachedInstance13;
    private static NativePen cachedInstance14;
    private static NativePen cachedInstance15;
    private static NativePen cachedInstance16;
    private static NativePen cachedInstance17;
    private static NativePen cachedInstance18;
    private static NativePen cachedInstance19;
    private static NativePen cachedInstance20;
    private static NativePen cachedInstance21;
    private static NativePen cachedInstance22;
    private static NativePen cachedInstance23;
    private static NativePen cachedInstance24;
    private static NativePen cachedInstance25;
    private static NativePen cachedInstance26;
    private static NativePen cachedInstance27;
    private static NativePen cachedInstance28;
    private static NativePen cachedInstance29;
    private static NativePen cachedInstance30;
    private static NativePen cachedInstance31;
    private static NativePen cachedInstance32;
    private static NativePen cachedInstance33;
    private static NativePen cachedInstance34;
    private static NativePen cachedInstance35;
    private static NativePen cachedInstance36;
    private static NativePen cachedInstance37;
    private static NativePen cachedInstance38;
    private static NativePen cachedInstance39;
    private static NativePen cachedInstance40;
    private static NativePen cachedInstance41;
    private static NativePen cachedInstance42;
    private static NativePen cachedInstance43;
    private static NativePen cachedInstance44;
    private static NativePen cachedInstance45;
    private static NativePen cachedInstance46;
    private static NativePen cachedInstance47;
    private static NativePen cachedInstance48;
    private static NativePen cachedInstance49;
    private static NativePen cachedInstance50;
    private static NativePen cachedInstance51;
    private static NativePen cachedInstance52;
    private static NativePen cachedInstance53;
    private static NativePen cachedInstance54;
    private static NativePen cachedInstance55;
    private static NativePen cachedInstance56;
    private static NativePen cachedInstance57;
    private static NativePen cachedInstance58;
    private static NativePen cachedInstance59;
    private static NativePen cachedInstance60;
    private static NativePen cachedInstance61;
    private static NativePen cachedInstance62;
    private static NativePen cachedInstance63;
    private static NativePen cachedInstance64;
    private static NativePen cachedInstance65;
    private static NativePen cachedInstance66;
    private static NativePen cachedInstance67;
    private static NativePen cachedInstance68;
    private static NativePen cachedInstance69;
    private static NativePen cachedInstance70;
    private static NativePen cachedInstance71;
    private static NativePen cachedInstance72;
    private static NativePen cachedInstance73;
    private static NativePen cachedInstance74;
    private static NativePen cachedInstance75;
    private static NativePen cachedInstance76;
    private static NativePen cachedInstance77;
    private static NativePen cachedInstance78;
    private static NativePen cachedInstance79;
    private static NativePen cachedInstance80;
    private static NativePen cachedInstance81;
    private static NativePen cachedInstance82;
    private static NativePen cachedInstance83;
    private static NativePen cachedInstance84;
    private static NativePen cachedInstance85;
    private static NativePen cachedInstance86;
    private static NativePen cachedInstance87;
    private static NativePen cachedInstance88;
    private static NativePen cachedInstance89;
    private static NativePen cachedInstance90;
    private static NativePen cachedInstance91;
    private static NativePen cachedInstance92;
    private static NativePen cachedInstance93;
    private static NativePen cachedInstance94;
    private static NativePen cachedInstance95;
    private static NativePen cachedInstance96;
    private static NativePen cachedInstance97;
    private static NativePen cachedInstance98;
    private static NativePen cachedInstance99;
    private static NativePen cachedInstance100;
    private static NativePen cachedInstance101;
    private static NativePen cachedInstance102;
    private static NativePen cachedInstance103;
    private static NativePen cachedInstance104;
    private static NativePen cachedInstance105;
    private static NativePen cachedInstance106;
    private static NativePen cachedInstance107;
    private static NativePen cachedInstance108;
    private static NativePen cachedInstance109;
    private static NativePen cachedInstance110;
    private static NativePen cachedInstance111;
    private static NativePen cachedInstance112;
    private static NativePen cachedInstance113;
    private static NativePen cachedInstance114;
    private static NativePen cachedInstance115;
    private static NativePen cachedInstance116;
    private static NativePen cachedInstance117;
    private static NativePen cachedInstance118;
    private static NativePen cachedInstance119;
    private static NativePen cachedInstance120;
    private static NativePen cachedInstance121;
    private static NativePen cachedInstance122;
    private static NativePen cachedInstance123;
    private static NativePen cachedInstance124;
    private static NativePen cachedInstance125;
    private static NativePen cachedInstance126;
    private static NativePen cachedInstance127;
    private static NativePen cachedInstance128;
    private static NativePen cachedInstance129;
    private static NativePen cachedInstance130;
    private static NativePen cachedInstance131;
    private static NativePen cachedInstance132;
    private static NativePen cachedInstance133;
    private static NativePen cachedInstance134;
    private static NativePen cachedInstance135;
    private static NativePen cachedInstance136;
    private static NativePen cachedInstance137;
    private static NativePen cachedInstance138;
    private static NativePen cachedInstance139;
    private static NativePen cachedInstance140;

    /**
     * Private and empty so the class cannot be instantiated; all state lives in the static fields
     * and every entry point is a static getter.
     */
    private SharedInstanceCache() {
    }

    /**
     * Index 0 shows the flow that every getter below repeats with its own number: field
     * cachedInstanceN, color source Colors.getColorN(), and the same check, build and return. On
     * the first call the field is null, so a pen is built and stored; later calls skip the block
     * and return that same reference, so results can be compared with ==.
     */
    public static NativePen getCachedInstance0() {
        // Null means no build has succeeded yet; once assigned, the field is never set back to
        // null by this class.
        if (cachedInstance0 == null) {
            // The color is fetched and converted only inside this branch, so Colors.getColor0()
            // runs on the first call and on any retry, never on a cache hit. If it returns null,
            // calling toNativeColor() throws NullPointerException before the assignment, the field
            // keeps null, and the next call tries again.
            cachedInstance0 = new NativePen(Colors.getColor0().toNativeColor());
            // The flag is set on the object already stored in the field, so the pen this getter
            // returns carries disposable false, whatever value the constructor left in it.
            cachedInstance0.disposable = false;
        }
        // Returns the cached reference itself, so a change a caller makes to this pen's fields,
        // disposable included, is seen by every later caller of this getter.
        return cachedInstance0;
    }

    /**
     * First call builds from Colors.getColor1(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance1() {
        if (cachedInstance1 == null) {
            cachedInstance1 = new NativePen(Colors.getColor1().toNativeColor());
            cachedInstance1.disposable = false;
        }
        return cachedInstance1;
    }

    /**
     * If building throws, cachedInstance2 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance2() {
        if (cachedInstance2 == null) {
            cachedInstance2 = new NativePen(Colors.getColor2().toNativeColor());
            cachedInstance2.disposable = false;
        }
        return cachedInstance2;
    }

    /**
     * A second call finds cachedInstance3 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance3() {
        if (cachedInstance3 == null) {
            cachedInstance3 = new NativePen(Colors.getColor3().toNativeColor());
            cachedInstance3.disposable = false;
        }
        return cachedInstance3;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance4() {
        if (cachedInstance4 == null) {
            cachedInstance4 = new NativePen(Colors.getColor4().toNativeColor());
            cachedInstance4.disposable = false;
        }
        return cachedInstance4;
    }

    /**
     * Builds or touches no pen other than cachedInstance5, whatever order getters run in.
     */
    public static NativePen getCachedInstance5() {
        if (cachedInstance5 == null) {
            cachedInstance5 = new NativePen(Colors.getColor5().toNativeColor());
            cachedInstance5.disposable = false;
        }
        return cachedInstance5;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance6() {
        if (cachedInstance6 == null) {
            cachedInstance6 = new NativePen(Colors.getColor6().toNativeColor());
            cachedInstance6.disposable = false;
        }
        return cachedInstance6;
    }

    /**
     * A null from Colors.getColor7() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance7() {
        if (cachedInstance7 == null) {
            cachedInstance7 = new NativePen(Colors.getColor7().toNativeColor());
            cachedInstance7.disposable = false;
        }
        return cachedInstance7;
    }

    /**
     * After the build, Colors.getColor8() is never called again by this getter.
     */
    public static NativePen getCachedInstance8() {
        if (cachedInstance8 == null) {
            cachedInstance8 = new NativePen(Colors.getColor8().toNativeColor());
            cachedInstance8.disposable = false;
        }
        return cachedInstance8;
    }

    /**
     * First call builds from Colors.getColor9(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance9() {
        if (cachedInstance9 == null) {
            cachedInstance9 = new NativePen(Colors.getColor9().toNativeColor());
            cachedInstance9.disposable = false;
        }
        return cachedInstance9;
    }

    /**
     * If building throws, cachedInstance10 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance10() {
        if (cachedInstance10 == null) {
            cachedInstance10 = new NativePen(Colors.getColor10().toNativeColor());
            cachedInstance10.disposable = false;
        }
        return cachedInstance10;
    }

    /**
     * A second call finds cachedInstance11 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance11() {
        if (cachedInstance11 == null) {
            cachedInstance11 = new NativePen(Colors.getColor11().toNativeColor());
            cachedInstance11.disposable = false;
        }
        return cachedInstance11;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance12() {
        if (cachedInstance12 == null) {
            cachedInstance12 = new NativePen(Colors.getColor12().toNativeColor());
            cachedInstance12.disposable = false;
        }
        return cachedInstance12;
    }

    /**
     * Builds or touches no pen other than cachedInstance13, whatever order getters run in.
     */
    public static NativePen getCachedInstance13() {
        if (cachedInstance13 == null) {
            cachedInstance13 = new NativePen(Colors.getColor13().toNativeColor());
            cachedInstance13.disposable = false;
        }
        return cachedInstance13;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance14() {
        if (cachedInstance14 == null) {
            cachedInstance14 = new NativePen(Colors.getColor14().toNativeColor());
            cachedInstance14.disposable = false;
        }
        return cachedInstance14;
    }

    /**
     * A null from Colors.getColor15() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance15() {
        if (cachedInstance15 == null) {
            cachedInstance15 = new NativePen(Colors.getColor15().toNativeColor());
            cachedInstance15.disposable = false;
        }
        return cachedInstance15;
    }

    /**
     * After the build, Colors.getColor16() is never called again by this getter.
     */
    public static NativePen getCachedInstance16() {
        if (cachedInstance16 == null) {
            cachedInstance16 = new NativePen(Colors.getColor16().toNativeColor());
            cachedInstance16.disposable = false;
        }
        return cachedInstance16;
    }

    /**
     * First call builds from Colors.getColor17(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance17() {
        if (cachedInstance17 == null) {
            cachedInstance17 = new NativePen(Colors.getColor17().toNativeColor());
            cachedInstance17.disposable = false;
        }
        return cachedInstance17;
    }

    /**
     * If building throws, cachedInstance18 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance18() {
        if (cachedInstance18 == null) {
            cachedInstance18 = new NativePen(Colors.getColor18().toNativeColor());
            cachedInstance18.disposable = false;
        }
        return cachedInstance18;
    }

    /**
     * A second call finds cachedInstance19 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance19() {
        if (cachedInstance19 == null) {
            cachedInstance19 = new NativePen(Colors.getColor19().toNativeColor());
            cachedInstance19.disposable = false;
        }
        return cachedInstance19;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance20() {
        if (cachedInstance20 == null) {
            cachedInstance20 = new NativePen(Colors.getColor20().toNativeColor());
            cachedInstance20.disposable = false;
        }
        return cachedInstance20;
    }

    /**
     * Builds or touches no pen other than cachedInstance21, whatever order getters run in.
     */
    public static NativePen getCachedInstance21() {
        if (cachedInstance21 == null) {
            cachedInstance21 = new NativePen(Colors.getColor21().toNativeColor());
            cachedInstance21.disposable = false;
        }
        return cachedInstance21;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance22() {
        if (cachedInstance22 == null) {
            cachedInstance22 = new NativePen(Colors.getColor22().toNativeColor());
            cachedInstance22.disposable = false;
        }
        return cachedInstance22;
    }

    /**
     * A null from Colors.getColor23() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance23() {
        if (cachedInstance23 == null) {
            cachedInstance23 = new NativePen(Colors.getColor23().toNativeColor());
            cachedInstance23.disposable = false;
        }
        return cachedInstance23;
    }

    /**
     * After the build, Colors.getColor24() is never called again by this getter.
     */
    public static NativePen getCachedInstance24() {
        if (cachedInstance24 == null) {
            cachedInstance24 = new NativePen(Colors.getColor24().toNativeColor());
            cachedInstance24.disposable = false;
        }
        return cachedInstance24;
    }

    /**
     * First call builds from Colors.getColor25(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance25() {
        if (cachedInstance25 == null) {
            cachedInstance25 = new NativePen(Colors.getColor25().toNativeColor());
            cachedInstance25.disposable = false;
        }
        return cachedInstance25;
    }

    /**
     * If building throws, cachedInstance26 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance26() {
        if (cachedInstance26 == null) {
            cachedInstance26 = new NativePen(Colors.getColor26().toNativeColor());
            cachedInstance26.disposable = false;
        }
        return cachedInstance26;
    }

    /**
     * A second call finds cachedInstance27 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance27() {
        if (cachedInstance27 == null) {
            cachedInstance27 = new NativePen(Colors.getColor27().toNativeColor());
            cachedInstance27.disposable = false;
        }
        return cachedInstance27;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance28() {
        if (cachedInstance28 == null) {
            cachedInstance28 = new NativePen(Colors.getColor28().toNativeColor());
            cachedInstance28.disposable = false;
        }
        return cachedInstance28;
    }

    /**
     * Builds or touches no pen other than cachedInstance29, whatever order getters run in.
     */
    public static NativePen getCachedInstance29() {
        if (cachedInstance29 == null) {
            cachedInstance29 = new NativePen(Colors.getColor29().toNativeColor());
            cachedInstance29.disposable = false;
        }
        return cachedInstance29;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance30() {
        if (cachedInstance30 == null) {
            cachedInstance30 = new NativePen(Colors.getColor30().toNativeColor());
            cachedInstance30.disposable = false;
        }
        return cachedInstance30;
    }

    /**
     * A null from Colors.getColor31() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance31() {
        if (cachedInstance31 == null) {
            cachedInstance31 = new NativePen(Colors.getColor31().toNativeColor());
            cachedInstance31.disposable = false;
        }
        return cachedInstance31;
    }

    /**
     * After the build, Colors.getColor32() is never called again by this getter.
     */
    public static NativePen getCachedInstance32() {
        if (cachedInstance32 == null) {
            cachedInstance32 = new NativePen(Colors.getColor32().toNativeColor());
            cachedInstance32.disposable = false;
        }
        return cachedInstance32;
    }

    /**
     * First call builds from Colors.getColor33(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance33() {
        if (cachedInstance33 == null) {
            cachedInstance33 = new NativePen(Colors.getColor33().toNativeColor());
            cachedInstance33.disposable = false;
        }
        return cachedInstance33;
    }

    /**
     * If building throws, cachedInstance34 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance34() {
        if (cachedInstance34 == null) {
            cachedInstance34 = new NativePen(Colors.getColor34().toNativeColor());
            cachedInstance34.disposable = false;
        }
        return cachedInstance34;
    }

    /**
     * A second call finds cachedInstance35 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance35() {
        if (cachedInstance35 == null) {
            cachedInstance35 = new NativePen(Colors.getColor35().toNativeColor());
            cachedInstance35.disposable = false;
        }
        return cachedInstance35;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance36() {
        if (cachedInstance36 == null) {
            cachedInstance36 = new NativePen(Colors.getColor36().toNativeColor());
            cachedInstance36.disposable = false;
        }
        return cachedInstance36;
    }

    /**
     * Builds or touches no pen other than cachedInstance37, whatever order getters run in.
     */
    public static NativePen getCachedInstance37() {
        if (cachedInstance37 == null) {
            cachedInstance37 = new NativePen(Colors.getColor37().toNativeColor());
            cachedInstance37.disposable = false;
        }
        return cachedInstance37;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance38() {
        if (cachedInstance38 == null) {
            cachedInstance38 = new NativePen(Colors.getColor38().toNativeColor());
            cachedInstance38.disposable = false;
        }
        return cachedInstance38;
    }

    /**
     * A null from Colors.getColor39() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance39() {
        if (cachedInstance39 == null) {
            cachedInstance39 = new NativePen(Colors.getColor39().toNativeColor());
            cachedInstance39.disposable = false;
        }
        return cachedInstance39;
    }

    /**
     * After the build, Colors.getColor40() is never called again by this getter.
     */
    public static NativePen getCachedInstance40() {
        if (cachedInstance40 == null) {
            cachedInstance40 = new NativePen(Colors.getColor40().toNativeColor());
            cachedInstance40.disposable = false;
        }
        return cachedInstance40;
    }

    /**
     * First call builds from Colors.getColor41(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance41() {
        if (cachedInstance41 == null) {
            cachedInstance41 = new NativePen(Colors.getColor41().toNativeColor());
            cachedInstance41.disposable = false;
        }
        return cachedInstance41;
    }

    /**
     * If building throws, cachedInstance42 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance42() {
        if (cachedInstance42 == null) {
            cachedInstance42 = new NativePen(Colors.getColor42().toNativeColor());
            cachedInstance42.disposable = false;
        }
        return cachedInstance42;
    }

    /**
     * A second call finds cachedInstance43 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance43() {
        if (cachedInstance43 == null) {
            cachedInstance43 = new NativePen(Colors.getColor43().toNativeColor());
            cachedInstance43.disposable = false;
        }
        return cachedInstance43;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance44() {
        if (cachedInstance44 == null) {
            cachedInstance44 = new NativePen(Colors.getColor44().toNativeColor());
            cachedInstance44.disposable = false;
        }
        return cachedInstance44;
    }

    /**
     * Builds or touches no pen other than cachedInstance45, whatever order getters run in.
     */
    public static NativePen getCachedInstance45() {
        if (cachedInstance45 == null) {
            cachedInstance45 = new NativePen(Colors.getColor45().toNativeColor());
            cachedInstance45.disposable = false;
        }
        return cachedInstance45;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance46() {
        if (cachedInstance46 == null) {
            cachedInstance46 = new NativePen(Colors.getColor46().toNativeColor());
            cachedInstance46.disposable = false;
        }
        return cachedInstance46;
    }

    /**
     * A null from Colors.getColor47() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance47() {
        if (cachedInstance47 == null) {
            cachedInstance47 = new NativePen(Colors.getColor47().toNativeColor());
            cachedInstance47.disposable = false;
        }
        return cachedInstance47;
    }

    /**
     * After the build, Colors.getColor48() is never called again by this getter.
     */
    public static NativePen getCachedInstance48() {
        if (cachedInstance48 == null) {
            cachedInstance48 = new NativePen(Colors.getColor48().toNativeColor());
            cachedInstance48.disposable = false;
        }
        return cachedInstance48;
    }

    /**
     * First call builds from Colors.getColor49(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance49() {
        if (cachedInstance49 == null) {
            cachedInstance49 = new NativePen(Colors.getColor49().toNativeColor());
            cachedInstance49.disposable = false;
        }
        return cachedInstance49;
    }

    /**
     * If building throws, cachedInstance50 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance50() {
        if (cachedInstance50 == null) {
            cachedInstance50 = new NativePen(Colors.getColor50().toNativeColor());
            cachedInstance50.disposable = false;
        }
        return cachedInstance50;
    }

    /**
     * A second call finds cachedInstance51 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance51() {
        if (cachedInstance51 == null) {
            cachedInstance51 = new NativePen(Colors.getColor51().toNativeColor());
            cachedInstance51.disposable = false;
        }
        return cachedInstance51;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance52() {
        if (cachedInstance52 == null) {
            cachedInstance52 = new NativePen(Colors.getColor52().toNativeColor());
            cachedInstance52.disposable = false;
        }
        return cachedInstance52;
    }

    /**
     * Builds or touches no pen other than cachedInstance53, whatever order getters run in.
     */
    public static NativePen getCachedInstance53() {
        if (cachedInstance53 == null) {
            cachedInstance53 = new NativePen(Colors.getColor53().toNativeColor());
            cachedInstance53.disposable = false;
        }
        return cachedInstance53;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance54() {
        if (cachedInstance54 == null) {
            cachedInstance54 = new NativePen(Colors.getColor54().toNativeColor());
            cachedInstance54.disposable = false;
        }
        return cachedInstance54;
    }

    /**
     * A null from Colors.getColor55() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance55() {
        if (cachedInstance55 == null) {
            cachedInstance55 = new NativePen(Colors.getColor55().toNativeColor());
            cachedInstance55.disposable = false;
        }
        return cachedInstance55;
    }

    /**
     * After the build, Colors.getColor56() is never called again by this getter.
     */
    public static NativePen getCachedInstance56() {
        if (cachedInstance56 == null) {
            cachedInstance56 = new NativePen(Colors.getColor56().toNativeColor());
            cachedInstance56.disposable = false;
        }
        return cachedInstance56;
    }

    /**
     * First call builds from Colors.getColor57(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance57() {
        if (cachedInstance57 == null) {
            cachedInstance57 = new NativePen(Colors.getColor57().toNativeColor());
            cachedInstance57.disposable = false;
        }
        return cachedInstance57;
    }

    /**
     * If building throws, cachedInstance58 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance58() {
        if (cachedInstance58 == null) {
            cachedInstance58 = new NativePen(Colors.getColor58().toNativeColor());
            cachedInstance58.disposable = false;
        }
        return cachedInstance58;
    }

    /**
     * A second call finds cachedInstance59 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance59() {
        if (cachedInstance59 == null) {
            cachedInstance59 = new NativePen(Colors.getColor59().toNativeColor());
            cachedInstance59.disposable = false;
        }
        return cachedInstance59;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance60() {
        if (cachedInstance60 == null) {
            cachedInstance60 = new NativePen(Colors.getColor60().toNativeColor());
            cachedInstance60.disposable = false;
        }
        return cachedInstance60;
    }

    /**
     * Builds or touches no pen other than cachedInstance61, whatever order getters run in.
     */
    public static NativePen getCachedInstance61() {
        if (cachedInstance61 == null) {
            cachedInstance61 = new NativePen(Colors.getColor61().toNativeColor());
            cachedInstance61.disposable = false;
        }
        return cachedInstance61;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance62() {
        if (cachedInstance62 == null) {
            cachedInstance62 = new NativePen(Colors.getColor62().toNativeColor());
            cachedInstance62.disposable = false;
        }
        return cachedInstance62;
    }

    /**
     * A null from Colors.getColor63() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance63() {
        if (cachedInstance63 == null) {
            cachedInstance63 = new NativePen(Colors.getColor63().toNativeColor());
            cachedInstance63.disposable = false;
        }
        return cachedInstance63;
    }

    /**
     * After the build, Colors.getColor64() is never called again by this getter.
     */
    public static NativePen getCachedInstance64() {
        if (cachedInstance64 == null) {
            cachedInstance64 = new NativePen(Colors.getColor64().toNativeColor());
            cachedInstance64.disposable = false;
        }
        return cachedInstance64;
    }

    /**
     * First call builds from Colors.getColor65(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance65() {
        if (cachedInstance65 == null) {
            cachedInstance65 = new NativePen(Colors.getColor65().toNativeColor());
            cachedInstance65.disposable = false;
        }
        return cachedInstance65;
    }

    /**
     * If building throws, cachedInstance66 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance66() {
        if (cachedInstance66 == null) {
            cachedInstance66 = new NativePen(Colors.getColor66().toNativeColor());
            cachedInstance66.disposable = false;
        }
        return cachedInstance66;
    }

    /**
     * A second call finds cachedInstance67 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance67() {
        if (cachedInstance67 == null) {
            cachedInstance67 = new NativePen(Colors.getColor67().toNativeColor());
            cachedInstance67.disposable = false;
        }
        return cachedInstance67;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance68() {
        if (cachedInstance68 == null) {
            cachedInstance68 = new NativePen(Colors.getColor68().toNativeColor());
            cachedInstance68.disposable = false;
        }
        return cachedInstance68;
    }

    /**
     * Builds or touches no pen other than cachedInstance69, whatever order getters run in.
     */
    public static NativePen getCachedInstance69() {
        if (cachedInstance69 == null) {
            cachedInstance69 = new NativePen(Colors.getColor69().toNativeColor());
            cachedInstance69.disposable = false;
        }
        return cachedInstance69;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance70() {
        if (cachedInstance70 == null) {
            cachedInstance70 = new NativePen(Colors.getColor70().toNativeColor());
            cachedInstance70.disposable = false;
        }
        return cachedInstance70;
    }

    /**
     * A null from Colors.getColor71() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance71() {
        if (cachedInstance71 == null) {
            cachedInstance71 = new NativePen(Colors.getColor71().toNativeColor());
            cachedInstance71.disposable = false;
        }
        return cachedInstance71;
    }

    /**
     * After the build, Colors.getColor72() is never called again by this getter.
     */
    public static NativePen getCachedInstance72() {
        if (cachedInstance72 == null) {
            cachedInstance72 = new NativePen(Colors.getColor72().toNativeColor());
            cachedInstance72.disposable = false;
        }
        return cachedInstance72;
    }

    /**
     * First call builds from Colors.getColor73(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance73() {
        if (cachedInstance73 == null) {
            cachedInstance73 = new NativePen(Colors.getColor73().toNativeColor());
            cachedInstance73.disposable = false;
        }
        return cachedInstance73;
    }

    /**
     * If building throws, cachedInstance74 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance74() {
        if (cachedInstance74 == null) {
            cachedInstance74 = new NativePen(Colors.getColor74().toNativeColor());
            cachedInstance74.disposable = false;
        }
        return cachedInstance74;
    }

    /**
     * A second call finds cachedInstance75 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance75() {
        if (cachedInstance75 == null) {
            cachedInstance75 = new NativePen(Colors.getColor75().toNativeColor());
            cachedInstance75.disposable = false;
        }
        return cachedInstance75;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance76() {
        if (cachedInstance76 == null) {
            cachedInstance76 = new NativePen(Colors.getColor76().toNativeColor());
            cachedInstance76.disposable = false;
        }
        return cachedInstance76;
    }

    /**
     * Builds or touches no pen other than cachedInstance77, whatever order getters run in.
     */
    public static NativePen getCachedInstance77() {
        if (cachedInstance77 == null) {
            cachedInstance77 = new NativePen(Colors.getColor77().toNativeColor());
            cachedInstance77.disposable = false;
        }
        return cachedInstance77;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance78() {
        if (cachedInstance78 == null) {
            cachedInstance78 = new NativePen(Colors.getColor78().toNativeColor());
            cachedInstance78.disposable = false;
        }
        return cachedInstance78;
    }

    /**
     * A null from Colors.getColor79() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance79() {
        if (cachedInstance79 == null) {
            cachedInstance79 = new NativePen(Colors.getColor79().toNativeColor());
            cachedInstance79.disposable = false;
        }
        return cachedInstance79;
    }

    /**
     * After the build, Colors.getColor80() is never called again by this getter.
     */
    public static NativePen getCachedInstance80() {
        if (cachedInstance80 == null) {
            cachedInstance80 = new NativePen(Colors.getColor80().toNativeColor());
            cachedInstance80.disposable = false;
        }
        return cachedInstance80;
    }

    /**
     * First call builds from Colors.getColor81(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance81() {
        if (cachedInstance81 == null) {
            cachedInstance81 = new NativePen(Colors.getColor81().toNativeColor());
            cachedInstance81.disposable = false;
        }
        return cachedInstance81;
    }

    /**
     * If building throws, cachedInstance82 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance82() {
        if (cachedInstance82 == null) {
            cachedInstance82 = new NativePen(Colors.getColor82().toNativeColor());
            cachedInstance82.disposable = false;
        }
        return cachedInstance82;
    }

    /**
     * A second call finds cachedInstance83 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance83() {
        if (cachedInstance83 == null) {
            cachedInstance83 = new NativePen(Colors.getColor83().toNativeColor());
            cachedInstance83.disposable = false;
        }
        return cachedInstance83;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance84() {
        if (cachedInstance84 == null) {
            cachedInstance84 = new NativePen(Colors.getColor84().toNativeColor());
            cachedInstance84.disposable = false;
        }
        return cachedInstance84;
    }

    /**
     * Builds or touches no pen other than cachedInstance85, whatever order getters run in.
     */
    public static NativePen getCachedInstance85() {
        if (cachedInstance85 == null) {
            cachedInstance85 = new NativePen(Colors.getColor85().toNativeColor());
            cachedInstance85.disposable = false;
        }
        return cachedInstance85;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance86() {
        if (cachedInstance86 == null) {
            cachedInstance86 = new NativePen(Colors.getColor86().toNativeColor());
            cachedInstance86.disposable = false;
        }
        return cachedInstance86;
    }

    /**
     * A null from Colors.getColor87() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance87() {
        if (cachedInstance87 == null) {
            cachedInstance87 = new NativePen(Colors.getColor87().toNativeColor());
            cachedInstance87.disposable = false;
        }
        return cachedInstance87;
    }

    /**
     * After the build, Colors.getColor88() is never called again by this getter.
     */
    public static NativePen getCachedInstance88() {
        if (cachedInstance88 == null) {
            cachedInstance88 = new NativePen(Colors.getColor88().toNativeColor());
            cachedInstance88.disposable = false;
        }
        return cachedInstance88;
    }

    /**
     * First call builds from Colors.getColor89(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance89() {
        if (cachedInstance89 == null) {
            cachedInstance89 = new NativePen(Colors.getColor89().toNativeColor());
            cachedInstance89.disposable = false;
        }
        return cachedInstance89;
    }

    /**
     * If building throws, cachedInstance90 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance90() {
        if (cachedInstance90 == null) {
            cachedInstance90 = new NativePen(Colors.getColor90().toNativeColor());
            cachedInstance90.disposable = false;
        }
        return cachedInstance90;
    }

    /**
     * A second call finds cachedInstance91 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance91() {
        if (cachedInstance91 == null) {
            cachedInstance91 = new NativePen(Colors.getColor91().toNativeColor());
            cachedInstance91.disposable = false;
        }
        return cachedInstance91;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance92() {
        if (cachedInstance92 == null) {
            cachedInstance92 = new NativePen(Colors.getColor92().toNativeColor());
            cachedInstance92.disposable = false;
        }
        return cachedInstance92;
    }

    /**
     * Builds or touches no pen other than cachedInstance93, whatever order getters run in.
     */
    public static NativePen getCachedInstance93() {
        if (cachedInstance93 == null) {
            cachedInstance93 = new NativePen(Colors.getColor93().toNativeColor());
            cachedInstance93.disposable = false;
        }
        return cachedInstance93;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance94() {
        if (cachedInstance94 == null) {
            cachedInstance94 = new NativePen(Colors.getColor94().toNativeColor());
            cachedInstance94.disposable = false;
        }
        return cachedInstance94;
    }

    /**
     * A null from Colors.getColor95() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance95() {
        if (cachedInstance95 == null) {
            cachedInstance95 = new NativePen(Colors.getColor95().toNativeColor());
            cachedInstance95.disposable = false;
        }
        return cachedInstance95;
    }

    /**
     * After the build, Colors.getColor96() is never called again by this getter.
     */
    public static NativePen getCachedInstance96() {
        if (cachedInstance96 == null) {
            cachedInstance96 = new NativePen(Colors.getColor96().toNativeColor());
            cachedInstance96.disposable = false;
        }
        return cachedInstance96;
    }

    /**
     * First call builds from Colors.getColor97(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance97() {
        if (cachedInstance97 == null) {
            cachedInstance97 = new NativePen(Colors.getColor97().toNativeColor());
            cachedInstance97.disposable = false;
        }
        return cachedInstance97;
    }

    /**
     * If building throws, cachedInstance98 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance98() {
        if (cachedInstance98 == null) {
            cachedInstance98 = new NativePen(Colors.getColor98().toNativeColor());
            cachedInstance98.disposable = false;
        }
        return cachedInstance98;
    }

    /**
     * A second call finds cachedInstance99 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance99() {
        if (cachedInstance99 == null) {
            cachedInstance99 = new NativePen(Colors.getColor99().toNativeColor());
            cachedInstance99.disposable = false;
        }
        return cachedInstance99;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance100() {
        if (cachedInstance100 == null) {
            cachedInstance100 = new NativePen(Colors.getColor100().toNativeColor());
            cachedInstance100.disposable = false;
        }
        return cachedInstance100;
    }

    /**
     * Builds or touches no pen other than cachedInstance101, whatever order getters run in.
     */
    public static NativePen getCachedInstance101() {
        if (cachedInstance101 == null) {
            cachedInstance101 = new NativePen(Colors.getColor101().toNativeColor());
            cachedInstance101.disposable = false;
        }
        return cachedInstance101;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance102() {
        if (cachedInstance102 == null) {
            cachedInstance102 = new NativePen(Colors.getColor102().toNativeColor());
            cachedInstance102.disposable = false;
        }
        return cachedInstance102;
    }

    /**
     * A null from Colors.getColor103() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance103() {
        if (cachedInstance103 == null) {
            cachedInstance103 = new NativePen(Colors.getColor103().toNativeColor());
            cachedInstance103.disposable = false;
        }
        return cachedInstance103;
    }

    /**
     * After the build, Colors.getColor104() is never called again by this getter.
     */
    public static NativePen getCachedInstance104() {
        if (cachedInstance104 == null) {
            cachedInstance104 = new NativePen(Colors.getColor104().toNativeColor());
            cachedInstance104.disposable = false;
        }
        return cachedInstance104;
    }

    /**
     * First call builds from Colors.getColor105(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance105() {
        if (cachedInstance105 == null) {
            cachedInstance105 = new NativePen(Colors.getColor105().toNativeColor());
            cachedInstance105.disposable = false;
        }
        return cachedInstance105;
    }

    /**
     * If building throws, cachedInstance106 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance106() {
        if (cachedInstance106 == null) {
            cachedInstance106 = new NativePen(Colors.getColor106().toNativeColor());
            cachedInstance106.disposable = false;
        }
        return cachedInstance106;
    }

    /**
     * A second call finds cachedInstance107 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance107() {
        if (cachedInstance107 == null) {
            cachedInstance107 = new NativePen(Colors.getColor107().toNativeColor());
            cachedInstance107.disposable = false;
        }
        return cachedInstance107;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance108() {
        if (cachedInstance108 == null) {
            cachedInstance108 = new NativePen(Colors.getColor108().toNativeColor());
            cachedInstance108.disposable = false;
        }
        return cachedInstance108;
    }

    /**
     * Builds or touches no pen other than cachedInstance109, whatever order getters run in.
     */
    public static NativePen getCachedInstance109() {
        if (cachedInstance109 == null) {
            cachedInstance109 = new NativePen(Colors.getColor109().toNativeColor());
            cachedInstance109.disposable = false;
        }
        return cachedInstance109;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance110() {
        if (cachedInstance110 == null) {
            cachedInstance110 = new NativePen(Colors.getColor110().toNativeColor());
            cachedInstance110.disposable = false;
        }
        return cachedInstance110;
    }

    /**
     * A null from Colors.getColor111() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance111() {
        if (cachedInstance111 == null) {
            cachedInstance111 = new NativePen(Colors.getColor111().toNativeColor());
            cachedInstance111.disposable = false;
        }
        return cachedInstance111;
    }

    /**
     * After the build, Colors.getColor112() is never called again by this getter.
     */
    public static NativePen getCachedInstance112() {
        if (cachedInstance112 == null) {
            cachedInstance112 = new NativePen(Colors.getColor112().toNativeColor());
            cachedInstance112.disposable = false;
        }
        return cachedInstance112;
    }

    /**
     * First call builds from Colors.getColor113(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance113() {
        if (cachedInstance113 == null) {
            cachedInstance113 = new NativePen(Colors.getColor113().toNativeColor());
            cachedInstance113.disposable = false;
        }
        return cachedInstance113;
    }

    /**
     * If building throws, cachedInstance114 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance114() {
        if (cachedInstance114 == null) {
            cachedInstance114 = new NativePen(Colors.getColor114().toNativeColor());
            cachedInstance114.disposable = false;
        }
        return cachedInstance114;
    }

    /**
     * A second call finds cachedInstance115 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance115() {
        if (cachedInstance115 == null) {
            cachedInstance115 = new NativePen(Colors.getColor115().toNativeColor());
            cachedInstance115.disposable = false;
        }
        return cachedInstance115;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance116() {
        if (cachedInstance116 == null) {
            cachedInstance116 = new NativePen(Colors.getColor116().toNativeColor());
            cachedInstance116.disposable = false;
        }
        return cachedInstance116;
    }

    /**
     * Builds or touches no pen other than cachedInstance117, whatever order getters run in.
     */
    public static NativePen getCachedInstance117() {
        if (cachedInstance117 == null) {
            cachedInstance117 = new NativePen(Colors.getColor117().toNativeColor());
            cachedInstance117.disposable = false;
        }
        return cachedInstance117;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance118() {
        if (cachedInstance118 == null) {
            cachedInstance118 = new NativePen(Colors.getColor118().toNativeColor());
            cachedInstance118.disposable = false;
        }
        return cachedInstance118;
    }

    /**
     * A null from Colors.getColor119() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance119() {
        if (cachedInstance119 == null) {
            cachedInstance119 = new NativePen(Colors.getColor119().toNativeColor());
            cachedInstance119.disposable = false;
        }
        return cachedInstance119;
    }

    /**
     * After the build, Colors.getColor120() is never called again by this getter.
     */
    public static NativePen getCachedInstance120() {
        if (cachedInstance120 == null) {
            cachedInstance120 = new NativePen(Colors.getColor120().toNativeColor());
            cachedInstance120.disposable = false;
        }
        return cachedInstance120;
    }

    /**
     * First call builds from Colors.getColor121(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance121() {
        if (cachedInstance121 == null) {
            cachedInstance121 = new NativePen(Colors.getColor121().toNativeColor());
            cachedInstance121.disposable = false;
        }
        return cachedInstance121;
    }

    /**
     * If building throws, cachedInstance122 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance122() {
        if (cachedInstance122 == null) {
            cachedInstance122 = new NativePen(Colors.getColor122().toNativeColor());
            cachedInstance122.disposable = false;
        }
        return cachedInstance122;
    }

    /**
     * A second call finds cachedInstance123 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance123() {
        if (cachedInstance123 == null) {
            cachedInstance123 = new NativePen(Colors.getColor123().toNativeColor());
            cachedInstance123.disposable = false;
        }
        return cachedInstance123;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance124() {
        if (cachedInstance124 == null) {
            cachedInstance124 = new NativePen(Colors.getColor124().toNativeColor());
            cachedInstance124.disposable = false;
        }
        return cachedInstance124;
    }

    /**
     * Builds or touches no pen other than cachedInstance125, whatever order getters run in.
     */
    public static NativePen getCachedInstance125() {
        if (cachedInstance125 == null) {
            cachedInstance125 = new NativePen(Colors.getColor125().toNativeColor());
            cachedInstance125.disposable = false;
        }
        return cachedInstance125;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance126() {
        if (cachedInstance126 == null) {
            cachedInstance126 = new NativePen(Colors.getColor126().toNativeColor());
            cachedInstance126.disposable = false;
        }
        return cachedInstance126;
    }

    /**
     * A null from Colors.getColor127() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance127() {
        if (cachedInstance127 == null) {
            cachedInstance127 = new NativePen(Colors.getColor127().toNativeColor());
            cachedInstance127.disposable = false;
        }
        return cachedInstance127;
    }

    /**
     * After the build, Colors.getColor128() is never called again by this getter.
     */
    public static NativePen getCachedInstance128() {
        if (cachedInstance128 == null) {
            cachedInstance128 = new NativePen(Colors.getColor128().toNativeColor());
            cachedInstance128.disposable = false;
        }
        return cachedInstance128;
    }

    /**
     * First call builds from Colors.getColor129(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance129() {
        if (cachedInstance129 == null) {
            cachedInstance129 = new NativePen(Colors.getColor129().toNativeColor());
            cachedInstance129.disposable = false;
        }
        return cachedInstance129;
    }

    /**
     * If building throws, cachedInstance130 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance130() {
        if (cachedInstance130 == null) {
            cachedInstance130 = new NativePen(Colors.getColor130().toNativeColor());
            cachedInstance130.disposable = false;
        }
        return cachedInstance130;
    }

    /**
     * A second call finds cachedInstance131 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance131() {
        if (cachedInstance131 == null) {
            cachedInstance131 = new NativePen(Colors.getColor131().toNativeColor());
            cachedInstance131.disposable = false;
        }
        return cachedInstance131;
    }

    /**
     * Callers that change disposable on this pen change it for every later caller too.
     */
    public static NativePen getCachedInstance132() {
        if (cachedInstance132 == null) {
            cachedInstance132 = new NativePen(Colors.getColor132().toNativeColor());
            cachedInstance132.disposable = false;
        }
        return cachedInstance132;
    }

    /**
     * Builds or touches no pen other than cachedInstance133, whatever order getters run in.
     */
    public static NativePen getCachedInstance133() {
        if (cachedInstance133 == null) {
            cachedInstance133 = new NativePen(Colors.getColor133().toNativeColor());
            cachedInstance133.disposable = false;
        }
        return cachedInstance133;
    }

    /**
     * Same reference on every call after the first successful build, so == holds.
     */
    public static NativePen getCachedInstance134() {
        if (cachedInstance134 == null) {
            cachedInstance134 = new NativePen(Colors.getColor134().toNativeColor());
            cachedInstance134.disposable = false;
        }
        return cachedInstance134;
    }

    /**
     * A null from Colors.getColor135() makes toNativeColor() throw, leaving nothing cached.
     */
    public static NativePen getCachedInstance135() {
        if (cachedInstance135 == null) {
            cachedInstance135 = new NativePen(Colors.getColor135().toNativeColor());
            cachedInstance135.disposable = false;
        }
        return cachedInstance135;
    }

    /**
     * After the build, Colors.getColor136() is never called again by this getter.
     */
    public static NativePen getCachedInstance136() {
        if (cachedInstance136 == null) {
            cachedInstance136 = new NativePen(Colors.getColor136().toNativeColor());
            cachedInstance136.disposable = false;
        }
        return cachedInstance136;
    }

    /**
     * First call builds from Colors.getColor137(); later calls return that same stored pen.
     */
    public static NativePen getCachedInstance137() {
        if (cachedInstance137 == null) {
            cachedInstance137 = new NativePen(Colors.getColor137().toNativeColor());
            cachedInstance137.disposable = false;
        }
        return cachedInstance137;
    }

    /**
     * If building throws, cachedInstance138 stays null and the next call tries again.
     */
    public static NativePen getCachedInstance138() {
        if (cachedInstance138 == null) {
            cachedInstance138 = new NativePen(Colors.getColor138().toNativeColor());
            cachedInstance138.disposable = false;
        }
        return cachedInstance138;
    }

    /**
     * A second call finds cachedInstance139 non-null and returns it without constructing anything.
     */
    public static NativePen getCachedInstance139() {
        if (cachedInstance139 == null) {
            cachedInstance139 = new NativePen(Colors.getColor139().toNativeColor());
            cachedInstance139.disposable = false;
        }
        return cachedInstance139;
    }

    /**
     * Follows the same flow as getter 0 with index 140: built from Colors.getColor140() on the
     * first call, then stored in cachedInstance140, flagged disposable false and returned
     * unchanged on every later call; a caller that changes disposable on this pen changes it for
     * every later caller too.
     */
    public static NativePen getCachedInstance140() {
        if (cachedInstance140 == null) {
            cachedInstance140 = new NativePen(Colors.getColor140().toNativeColor());
            cachedInstance140.disposable = false;
        }
        return cachedInstance140;
    }
}
