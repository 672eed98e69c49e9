/*
 * Holds 141 lazily built ColorConverter singletons: one static field per slot, each exposed by a
 * matching static getter typed as NativeBrush. A getter checks its field. Only when the field is
 * null does it ask Color2 for that slot's color, call copy() on it, wrap the result in a new
 * ColorConverter and store it; later calls return the stored reference. The fields are the only
 * state, shared by every caller in the process. Slots are independent, so they may be requested in
 * any order, no call order is required, and an unrequested slot is never built.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cache;

/**
 * Shared instances that are each built from a Color2 value on first access and then reused.
 */
public final class LazyInstances
{
    /**
     * Slot N is written in this file only by getCacheN and stays null until that getter first
     * completes. The fields are package-private, so code in this package can read one directly and
     * see null for a slot not yet requested. Such code can also assign null to make the next
     * getCacheN call build a fresh converter from Color2. Field, getter and Color2 factory share
     * one index; a new or changed slot must use the same number in all three, or one getter would
     * fill another slot's field.
     */
    static ColorConverter cache1;
    static ColorConverter cache2;
    static ColorConverter cache3;
    static ColorConverter cache4;
    static ColorConverter cache5;
    static ColorConverter cache6;
    static ColorConverter cache7;
    static ColorConverter cache8;
    static ColorConverter cache9;
    static ColorConverter cache10;
    static ColorConverter cache11;
    static ColorConverter cache12;
    static ColorConverter cache13;
    static ColorConverter cache14;
    static ColorConverter cache15;
    static ColorConverter cache16;
    static ColorConverter cache17;
    static ColorConverter cache18;
    static ColorConverter cache19;
    static ColorConverter cache20;
    static ColorConverter cache21;
    static ColorConverter cache22;
    static ColorConverter cache23;
    static ColorConverter cache24;
    static ColorConverter cache25;
    static ColorConverter cache26;
    static ColorConverter cache27;
    static ColorConverter cache28;
    static ColorConverter cache29;
    static ColorConverter cache30;
    static ColorConverter cache31;
    static ColorConverter cache32;
    static ColorConverter cache33;
    static ColorConverter cache34;
    static ColorConverter cache35;
    static ColorConverter cache36;
    static ColorConverter cache37;
    static ColorConverter cache38;
    static ColorConverter cache39;
    static ColorConverter cache40;
    static ColorConverter cache41;
    static ColorConverter cache42;
    static ColorConverter cache43;
    static ColorConverter cache44;
    static ColorConverter cache45;
    static ColorConverter cache46;
    static ColorConverter cache47;
    static ColorConverter cache48;
    static ColorConverter cache49;
    static ColorConverter cache50;
    static ColorConverter cache51;
    static ColorConverter cache52;
    static ColorConverter cache53;
    static ColorConverter cache54;
    static ColorConverter cache55;
    static ColorConverter cache56;
    static ColorConverter cache57;
    static ColorConverter cache58;
    static ColorConverter cache59;
    static ColorConverter cache60;
    static ColorConverter cache61;
    static ColorConverter cache62;
    static ColorConverter cache63;
    static ColorConverter cache64;
    static ColorConverter cache65;
    static ColorConverter cache66;
    static ColorConverter cache67;
    static ColorConverter cache68;
    static ColorConverter cache69;
    static ColorConverter cache70;
    static ColorConverter cache71;
    static ColorConverter cache72;
    static ColorConverter cache73;
    static ColorConverter cache74;
    static ColorConverter cache75;
    static ColorConverter cache76;
    static ColorConverter cache77;
    static ColorConverter cache78;
    static ColorConverter cache79;
    static ColorConverter cache80;
    static ColorConverter cache81;
    static ColorConverter cache82;
    static ColorConverter cache83;
    static ColorConverter cache84;
    static ColorConverter cache85;
    static ColorConverter cache86;
    static ColorConverter cache87;
    static ColorConverter cache88;
    static ColorConverter cache89;
    static ColorConverter cache90;
    static ColorConverter cache91;
    static ColorConverter cache92;
    static ColorConverter cache93;
    static ColorConverter cache94;
    static ColorConverter cache95;
    static ColorConverter cache96;
    static ColorConverter cache97;
    static ColorConverter cache98;
    static ColorConverter cache99;
    static ColorConverter cache100;
    static ColorConverter cache101;
    static ColorConverter cache102;
    static ColorConverter cache103;
    static ColorConverter cache104;
    static ColorConverter cache105;
    static ColorConverter cache106;
    static ColorConverter cache107;
    static ColorConverter cache108;
    static ColorConverter cache109;
    static ColorConverter cache110;
    static ColorConverter cache111;
    static ColorConverter cache112;
    static ColorConverter cache113;
    static ColorConverter cache114;
    static ColorConverter cache115;
    static ColorConverter cache116;
    static ColorConverter cache117;
    static ColorConverter cache118;
    static ColorConverter cache119;
    static ColorConverter cache120;
    static ColorConverter cache121;
    static ColorConverter cache122;
    static ColorConverter cache123;
    static ColorConverter cache124;
    static ColorConverter cache125;
    static ColorConverter cache126;
    static ColorConverter cache127;
    static ColorConverter cache128;
    static ColorConverter cache129;
    static ColorConverter cache130;
    static ColorConverter cache131;
    static ColorConverter cache132;
    static ColorConverter cache133;
    static ColorConverter cache134;
    static ColorConverter cache135;
    static ColorConverter cache136;
    static ColorConverter cache137;
    static ColorConverter cache138;
    static ColorConverter cache139;
    static ColorConverter cache140;
    static ColorConverter cache141;
    
    /**
     * The private constructor keeps the class from being instantiated, so all access goes through
     * the static fields and getters.
     */
    private LazyInstances() {
    }
    
    /**
     * Null on the field is the only sign that the slot is unbuilt. The first call runs
     * colorForCache1(), copy() and the ColorConverter constructor, and each later call skips all
     * three and returns the stored object. The field is typed ColorConverter while the method
     * returns NativeBrush, so the converter is handed out through that type. If any of the three
     * steps throws, the assignment never happens, cache1 stays null and the next call tries again.
     */
    public static NativeBrush getCache1() {
        // Only null triggers construction, so a converter once stored is not replaced by this
        // method.
        if (LazyInstances.cache1 == null) {
            // copy() is applied to the value colorForCache1 returns, and the converter receives
            // the result of copy(), not the value the factory returned.
            LazyInstances.cache1 = new ColorConverter(Color2.colorForCache1().copy());
        }
        // All callers get this one reference, so any state one caller changes on it is seen by the
        // next caller.
        return LazyInstances.cache1;
    }
    
    /**
     * Worked sequence: with cache2 null, a first call builds converter A from
     * colorForCache2().copy(), stores A and returns it. A second call finds cache2 holding A and
     * returns A without calling Color2. If package code then sets cache2 to null, a third call
     * builds and returns a new converter B.
     */
    public static NativeBrush getCache2() {
        if (LazyInstances.cache2 == null) {
            LazyInstances.cache2 = new ColorConverter(Color2.colorForCache2().copy());
        }
        return LazyInstances.cache2;
    }
    
    /**
     * Requesting slot 3 builds nothing in other slots; cache1 and cache2 stay null until their own
     * getters run, so construction work is done only for slots actually used.
     */
    public static NativeBrush getCache3() {
        if (LazyInstances.cache3 == null) {
            LazyInstances.cache3 = new ColorConverter(Color2.colorForCache3().copy());
        }
        return LazyInstances.cache3;
    }
    
    public static NativeBrush getCache4() {
        if (LazyInstances.cache4 == null) {
            LazyInstances.cache4 = new ColorConverter(Color2.colorForCache4().copy());
        }
        return LazyInstances.cache4;
    }
    
    public static NativeBrush getCache5() {
        if (LazyInstances.cache5 == null) {
            LazyInstances.cache5 = new ColorConverter(Color2.colorForCache5().copy());
        }
        return LazyInstances.cache5;
    }
    
    public static NativeBrush getCache6() {
        if (LazyInstances.cache6 == null) {
            LazyInstances.cache6 = new ColorConverter(Color2.colorForCache6().copy());
        }
        return LazyInstances.cache6;
    }
    
    public static NativeBrush getCache7() {
        if (LazyInstances.cache7 == null) {
            LazyInstances.cache7 = new ColorConverter(Color2.colorForCache7().copy());
        }
        return LazyInstances.cache7;
    }
    
    public static NativeBrush getCache8() {
        if (LazyInstances.cache8 == null) {
            LazyInstances.cache8 = new ColorConverter(Color2.colorForCache8().copy());
        }
        return LazyInstances.cache8;
    }
    
    public static NativeBrush getCache9() {
        if (LazyInstances.cache9 == null) {
            LazyInstances.cache9 = new ColorConverter(Color2.colorForCache9().copy());
        }
        return LazyInstances.cache9;
    }
    
    /**
     * Once the constructor completes this getter cannot return null: the new expression yields a
     * non-null reference, which is both stored in cache10 and returned.
     */
    public static NativeBrush getCache10() {
        if (LazyInstances.cache10 == null) {
            LazyInstances.cache10 = new ColorConverter(Color2.colorForCache10().copy());
        }
        return LazyInstances.cache10;
    }
    
    public static NativeBrush getCache11() {
        if (LazyInstances.cache11 == null) {
            LazyInstances.cache11 = new ColorConverter(Color2.colorForCache11().copy());
        }
        return LazyInstances.cache11;
    }
    
    public static NativeBrush getCache12() {
        if (LazyInstances.cache12 == null) {
            LazyInstances.cache12 = new ColorConverter(Color2.colorForCache12().copy());
        }
        return LazyInstances.cache12;
    }
    
    public static NativeBrush getCache13() {
        if (LazyInstances.cache13 == null) {
            LazyInstances.cache13 = new ColorConverter(Color2.colorForCache13().copy());
        }
        return LazyInstances.cache13;
    }
    
    public static NativeBrush getCache14() {
        if (LazyInstances.cache14 == null) {
            LazyInstances.cache14 = new ColorConverter(Color2.colorForCache14().copy());
        }
        return LazyInstances.cache14;
    }
    
    public static NativeBrush getCache15() {
        if (LazyInstances.cache15 == null) {
            LazyInstances.cache15 = new ColorConverter(Color2.colorForCache15().copy());
        }
        return LazyInstances.cache15;
    }
    
    public static NativeBrush getCache16() {
        if (LazyInstances.cache16 == null) {
            LazyInstances.cache16 = new ColorConverter(Color2.colorForCache16().copy());
        }
        return LazyInstances.cache16;
    }
    
    public static NativeBrush getCache17() {
        if (LazyInstances.cache17 == null) {
            LazyInstances.cache17 = new ColorConverter(Color2.colorForCache17().copy());
        }
        return LazyInstances.cache17;
    }
    
    public static NativeBrush getCache18() {
        if (LazyInstances.cache18 == null) {
            LazyInstances.cache18 = new ColorConverter(Color2.colorForCache18().copy());
        }
        return LazyInstances.cache18;
    }
    
    public static NativeBrush getCache19() {
        if (LazyInstances.cache19 == null) {
            LazyInstances.cache19 = new ColorConverter(Color2.colorForCache19().copy());
        }
        return LazyInstances.cache19;
    }
    
    /**
     * Color2.colorForCache20() runs once each time cache20 goes from null to built, so any work in
     * that factory is not repeated on later calls while the field stays set.
     */
    public static NativeBrush getCache20() {
        if (LazyInstances.cache20 == null) {
            LazyInstances.cache20 = new ColorConverter(Color2.colorForCache20().copy());
        }
        return LazyInstances.cache20;
    }
    
    public static NativeBrush getCache21() {
        if (LazyInstances.cache21 == null) {
            LazyInstances.cache21 = new ColorConverter(Color2.colorForCache21().copy());
        }
        return LazyInstances.cache21;
    }
    
    public static NativeBrush getCache22() {
        if (LazyInstances.cache22 == null) {
            LazyInstances.cache22 = new ColorConverter(Color2.colorForCache22().copy());
        }
        return LazyInstances.cache22;
    }
    
    public static NativeBrush getCache23() {
        if (LazyInstances.cache23 == null) {
            LazyInstances.cache23 = new ColorConverter(Color2.colorForCache23().copy());
        }
        return LazyInstances.cache23;
    }
    
    public static NativeBrush getCache24() {
        if (LazyInstances.cache24 == null) {
            LazyInstances.cache24 = new ColorConverter(Color2.colorForCache24().copy());
        }
        return LazyInstances.cache24;
    }
    
    public static NativeBrush getCache25() {
        if (LazyInstances.cache25 == null) {
            LazyInstances.cache25 = new ColorConverter(Color2.colorForCache25().copy());
        }
        return LazyInstances.cache25;
    }
    
    public static NativeBrush getCache26() {
        if (LazyInstances.cache26 == null) {
            LazyInstances.cache26 = new ColorConverter(Color2.colorForCache26().copy());
        }
        return LazyInstances.cache26;
    }
    
    public static NativeBrush getCache27() {
        if (LazyInstances.cache27 == null) {
            LazyInstances.cache27 = new ColorConverter(Color2.colorForCache27().copy());
        }
        return LazyInstances.cache27;
    }
    
    public static NativeBrush getCache28() {
        if (LazyInstances.cache28 == null) {
            LazyInstances.cache28 = new ColorConverter(Color2.colorForCache28().copy());
        }
        return LazyInstances.cache28;
    }
    
    public static NativeBrush getCache29() {
        if (LazyInstances.cache29 == null) {
            LazyInstances.cache29 = new ColorConverter(Color2.colorForCache29().copy());
        }
        return LazyInstances.cache29;
    }
    
    /**
     * The null test and the return both read cache30. The value returned is whatever that field
     * holds after the optional build, which includes an instance that package code assigned there
     * directly.
     */
    public static NativeBrush getCache30() {
        if (LazyInstances.cache30 == null) {
            LazyInstances.cache30 = new ColorConverter(Color2.colorForCache30().copy());
        }
        return LazyInstances.cache30;
    }
    
    public static NativeBrush getCache31() {
        if (LazyInstances.cache31 == null) {
            LazyInstances.cache31 = new ColorConverter(Color2.colorForCache31().copy());
        }
        return LazyInstances.cache31;
    }
    
    public static NativeBrush getCache32() {
        if (LazyInstances.cache32 == null) {
            LazyInstances.cache32 = new ColorConverter(Color2.colorForCache32().copy());
        }
        return LazyInstances.cache32;
    }
    
    public static NativeBrush getCache33() {
        if (LazyInstances.cache33 == null) {
            LazyInstances.cache33 = new ColorConverter(Color2.colorForCache33().copy());
        }
        return LazyInstances.cache33;
    }
    
    public static NativeBrush getCache34() {
        if (LazyInstances.cache34 == null) {
            LazyInstances.cache34 = new ColorConverter(Color2.colorForCache34().copy());
        }
        return LazyInstances.cache34;
    }
    
    public static NativeBrush getCache35() {
        if (LazyInstances.cache35 == null) {
            LazyInstances.cache35 = new ColorConverter(Color2.colorForCache35().copy());
        }
        return LazyInstances.cache35;
    }
    
    public static NativeBrush getCache36() {
        if (LazyInstances.cache36 == null) {
            LazyInstances.cache36 = new ColorConverter(Color2.colorForCache36().copy());
        }
        return LazyInstances.cache36;
    }
    
    public static NativeBrush getCache37() {
        if (LazyInstances.cache37 == null) {
            LazyInstances.cache37 = new ColorConverter(Color2.colorForCache37().copy());
        }
        return LazyInstances.cache37;
    }
    
    public static NativeBrush getCache38() {
        if (LazyInstances.cache38 == null) {
            LazyInstances.cache38 = new ColorConverter(Color2.colorForCache38().copy());
        }
        return LazyInstances.cache38;
    }
    
    public static NativeBrush getCache39() {
        if (LazyInstances.cache39 == null) {
            LazyInstances.cache39 = new ColorConverter(Color2.colorForCache39().copy());
        }
        return LazyInstances.cache39;
    }
    
    /**
     * A slot that is never requested keeps its field null for the whole run, so colorForCache40 is
     * evaluated only if getCache40 is reached.
     */
    public static NativeBrush getCache40() {
        if (LazyInstances.cache40 == null) {
            LazyInstances.cache40 = new ColorConverter(Color2.colorForCache40().copy());
        }
        return LazyInstances.cache40;
    }
    
    public static NativeBrush getCache41() {
        if (LazyInstances.cache41 == null) {
            LazyInstances.cache41 = new ColorConverter(Color2.colorForCache41().copy());
        }
        return LazyInstances.cache41;
    }
    
    public static NativeBrush getCache42() {
        if (LazyInstances.cache42 == null) {
            LazyInstances.cache42 = new ColorConverter(Color2.colorForCache42().copy());
        }
        return LazyInstances.cache42;
    }
    
    public static NativeBrush getCache43() {
        if (LazyInstances.cache43 == null) {
            LazyInstances.cache43 = new ColorConverter(Color2.colorForCache43().copy());
        }
        return LazyInstances.cache43;
    }
    
    public static NativeBrush getCache44() {
        if (LazyInstances.cache44 == null) {
            LazyInstances.cache44 = new ColorConverter(Color2.colorForCache44().copy());
        }
        return LazyInstances.cache44;
    }
    
    public static NativeBrush getCache45() {
        if (LazyInstances.cache45 == null) {
            LazyInstances.cache45 = new ColorConverter(Color2.colorForCache45().copy());
        }
        return LazyInstances.cache45;
    }
    
    public static NativeBrush getCache46() {
        if (LazyInstances.cache46 == null) {
            LazyInstances.cache46 = new ColorConverter(Color2.colorForCache46().copy());
        }
        return LazyInstances.cache46;
    }
    
    public static NativeBrush getCache47() {
        if (LazyInstances.cache47 == null) {
            LazyInstances.cache47 = new ColorConverter(Color2.colorForCache47().copy());
        }
        return LazyInstances.cache47;
    }
    
    public static NativeBrush getCache48() {
        if (LazyInstances.cache48 == null) {
            LazyInstances.cache48 = new ColorConverter(Color2.colorForCache48().copy());
        }
        return LazyInstances.cache48;
    }
    
    public static NativeBrush getCache49() {
        if (LazyInstances.cache49 == null) {
            LazyInstances.cache49 = new ColorConverter(Color2.colorForCache49().copy());
        }
        return LazyInstances.cache49;
    }
    
    /**
     * Exceptions are not caught here. One thrown by colorForCache50, copy or the ColorConverter
     * constructor reaches the caller, and cache50 keeps its previous null.
     */
    public static NativeBrush getCache50() {
        if (LazyInstances.cache50 == null) {
            LazyInstances.cache50 = new ColorConverter(Color2.colorForCache50().copy());
        }
        return LazyInstances.cache50;
    }
    
    public static NativeBrush getCache51() {
        if (LazyInstances.cache51 == null) {
            LazyInstances.cache51 = new ColorConverter(Color2.colorForCache51().copy());
        }
        return LazyInstances.cache51;
    }
    
    public static NativeBrush getCache52() {
        if (LazyInstances.cache52 == null) {
            LazyInstances.cache52 = new ColorConverter(Color2.colorForCache52().copy());
        }
        return LazyInstances.cache52;
    }
    
    public static NativeBrush getCache53() {
        if (LazyInstances.cache53 == null) {
            LazyInstances.cache53 = new ColorConverter(Color2.colorForCache53().copy());
        }
        return LazyInstances.cache53;
    }
    
    public static NativeBrush getCache54() {
        if (LazyInstances.cache54 == null) {
            LazyInstances.cache54 = new ColorConverter(Color2.colorForCache54().copy());
        }
        return LazyInstances.cache54;
    }
    
    public static NativeBrush getCache55() {
        if (LazyInstances.cache55 == null) {
            LazyInstances.cache55 = new ColorConverter(Color2.colorForCache55().copy());
        }
        return LazyInstances.cache55;
    }
    
    public static NativeBrush getCache56() {
        if (LazyInstances.cache56 == null) {
            LazyInstances.cache56 = new ColorConverter(Color2.colorForCache56().copy());
        }
        return LazyInstances.cache56;
    }
    
    public static NativeBrush getCache57() {
        if (LazyInstances.cache57 == null) {
            LazyInstances.cache57 = new ColorConverter(Color2.colorForCache57().copy());
        }
        return LazyInstances.cache57;
    }
    
    public static NativeBrush getCache58() {
        if (LazyInstances.cache58 == null) {
            LazyInstances.cache58 = new ColorConverter(Color2.colorForCache58().copy());
        }
        return LazyInstances.cache58;
    }
    
    public static NativeBrush getCache59() {
        if (LazyInstances.cache59 == null) {
            LazyInstances.cache59 = new ColorConverter(Color2.colorForCache59().copy());
        }
        return LazyInstances.cache59;
    }
    
    public static NativeBrush getCache60() {
        if (LazyInstances.cache60 == null) {
            LazyInstances.cache60 = new ColorConverter(Color2.colorForCache60().copy());
        }
        return LazyInstances.cache60;
    }
    
    public static NativeBrush getCache61() {
        if (LazyInstances.cache61 == null) {
            LazyInstances.cache61 = new ColorConverter(Color2.colorForCache61().copy());
        }
        return LazyInstances.cache61;
    }
    
    public static NativeBrush getCache62() {
        if (LazyInstances.cache62 == null) {
            LazyInstances.cache62 = new ColorConverter(Color2.colorForCache62().copy());
        }
        return LazyInstances.cache62;
    }
    
    public static NativeBrush getCache63() {
        if (LazyInstances.cache63 == null) {
            LazyInstances.cache63 = new ColorConverter(Color2.colorForCache63().copy());
        }
        return LazyInstances.cache63;
    }
    
    public static NativeBrush getCache64() {
        if (LazyInstances.cache64 == null) {
            LazyInstances.cache64 = new ColorConverter(Color2.colorForCache64().copy());
        }
        return LazyInstances.cache64;
    }
    
    public static NativeBrush getCache65() {
        if (LazyInstances.cache65 == null) {
            LazyInstances.cache65 = new ColorConverter(Color2.colorForCache65().copy());
        }
        return LazyInstances.cache65;
    }
    
    public static NativeBrush getCache66() {
        if (LazyInstances.cache66 == null) {
            LazyInstances.cache66 = new ColorConverter(Color2.colorForCache66().copy());
        }
        return LazyInstances.cache66;
    }
    
    public static NativeBrush getCache67() {
        if (LazyInstances.cache67 == null) {
            LazyInstances.cache67 = new ColorConverter(Color2.colorForCache67().copy());
        }
        return LazyInstances.cache67;
    }
    
    public static NativeBrush getCache68() {
        if (LazyInstances.cache68 == null) {
            LazyInstances.cache68 = new ColorConverter(Color2.colorForCache68().copy());
        }
        return LazyInstances.cache68;
    }
    
    public static NativeBrush getCache69() {
        if (LazyInstances.cache69 == null) {
            LazyInstances.cache69 = new ColorConverter(Color2.colorForCache69().copy());
        }
        return LazyInstances.cache69;
    }
    
    /**
     * Because the field is static, the built converter stays reachable for as long as the class is
     * loaded and is shared by all callers rather than tied to any object.
     */
    public static NativeBrush getCache70() {
        if (LazyInstances.cache70 == null) {
            LazyInstances.cache70 = new ColorConverter(Color2.colorForCache70().copy());
        }
        return LazyInstances.cache70;
    }
    
    public static NativeBrush getCache71() {
        if (LazyInstances.cache71 == null) {
            LazyInstances.cache71 = new ColorConverter(Color2.colorForCache71().copy());
        }
        return LazyInstances.cache71;
    }
    
    public static NativeBrush getCache72() {
        if (LazyInstances.cache72 == null) {
            LazyInstances.cache72 = new ColorConverter(Color2.colorForCache72().copy());
        }
        return LazyInstances.cache72;
    }
    
    public static NativeBrush getCache73() {
        if (LazyInstances.cache73 == null) {
            LazyInstances.cache73 = new ColorConverter(Color2.colorForCache73().copy());
        }
        return LazyInstances.cache73;
    }
    
    public static NativeBrush getCache74() {
        if (LazyInstances.cache74 == null) {
            LazyInstances.cache74 = new ColorConverter(Color2.colorForCache74().copy());
        }
        return LazyInstances.cache74;
    }
    
    public static NativeBrush getCache75() {
        if (LazyInstances.cache75 == null) {
            LazyInstances.cache75 = new ColorConverter(Color2.colorForCache75().copy());
        }
        return LazyInstances.cache75;
    }
    
    public static NativeBrush getCache76() {
        if (LazyInstances.cache76 == null) {
            LazyInstances.cache76 = new ColorConverter(Color2.colorForCache76().copy());
        }
        return LazyInstances.cache76;
    }
    
    public static NativeBrush getCache77() {
        if (LazyInstances.cache77 == null) {
            LazyInstances.cache77 = new ColorConverter(Color2.colorForCache77().copy());
        }
        return LazyInstances.cache77;
    }
    
    public static NativeBrush getCache78() {
        if (LazyInstances.cache78 == null) {
            LazyInstances.cache78 = new ColorConverter(Color2.colorForCache78().copy());
        }
        return LazyInstances.cache78;
    }
    
    public static NativeBrush getCache79() {
        if (LazyInstances.cache79 == null) {
            LazyInstances.cache79 = new ColorConverter(Color2.colorForCache79().copy());
        }
        return LazyInstances.cache79;
    }
    
    /**
     * The returned reference has static type NativeBrush, so callers see only that type's members
     * unless they cast; the object itself is the ColorConverter stored in cache80.
     */
    public static NativeBrush getCache80() {
        if (LazyInstances.cache80 == null) {
            LazyInstances.cache80 = new ColorConverter(Color2.colorForCache80().copy());
        }
        return LazyInstances.cache80;
    }
    
    public static NativeBrush getCache81() {
        if (LazyInstances.cache81 == null) {
            LazyInstances.cache81 = new ColorConverter(Color2.colorForCache81().copy());
        }
        return LazyInstances.cache81;
    }
    
    public static NativeBrush getCache82() {
        if (LazyInstances.cache82 == null) {
            LazyInstances.cache82 = new ColorConverter(Color2.colorForCache82().copy());
        }
        return LazyInstances.cache82;
    }
    
    public static NativeBrush getCache83() {
        if (LazyInstances.cache83 == null) {
            LazyInstances.cache83 = new ColorConverter(Color2.colorForCache83().copy());
        }
        return LazyInstances.cache83;
    }
    
    public static NativeBrush getCache84() {
        if (LazyInstances.cache84 == null) {
            LazyInstances.cache84 = new ColorConverter(Color2.colorForCache84().copy());
        }
        return LazyInstances.cache84;
    }
    
    public static NativeBrush getCache85() {
        if (LazyInstances.cache85 == null) {
            LazyInstances.cache85 = new ColorConverter(Color2.colorForCache85().copy());
        }
        return LazyInstances.cache85;
    }
    
    public static NativeBrush getCache86() {
        if (LazyInstances.cache86 == null) {
            LazyInstances.cache86 = new ColorConverter(Color2.colorForCache86().copy());
        }
        return LazyInstances.cache86;
    }
    
    public static NativeBrush getCache87() {
        if (LazyInstances.cache87 == null) {
            LazyInstances.cache87 = new ColorConverter(Color2.colorForCache87().copy());
        }
        return LazyInstances.cache87;
    }
    
    public static NativeBrush getCache88() {
        if (LazyInstances.cache88 == null) {
            LazyInstances.cache88 = new ColorConverter(Color2.colorForCache88().copy());
        }
        return LazyInstances.cache88;
    }
    
    public static NativeBrush getCache89() {
        if (LazyInstances.cache89 == null) {
            LazyInstances.cache89 = new ColorConverter(Color2.colorForCache89().copy());
        }
        return LazyInstances.cache89;
    }
    
    public static NativeBrush getCache90() {
        if (LazyInstances.cache90 == null) {
            LazyInstances.cache90 = new ColorConverter(Color2.colorForCache90().copy());
        }
        return LazyInstances.cache90;
    }
    
    public static NativeBrush getCache91() {
        if (LazyInstances.cache91 == null) {
            LazyInstances.cache91 = new ColorConverter(Color2.colorForCache91().copy());
        }
        return LazyInstances.cache91;
    }
    
    public static NativeBrush getCache92() {
        if (LazyInstances.cache92 == null) {
            LazyInstances.cache92 = new ColorConverter(Color2.colorForCache92().copy());
        }
        return LazyInstances.cache92;
    }
    
    public static NativeBrush getCache93() {
        if (LazyInstances.cache93 == null) {
            LazyInstances.cache93 = new ColorConverter(Color2.colorForCache93().copy());
        }
        return LazyInstances.cache93;
    }
    
    public static NativeBrush getCache94() {
        if (LazyInstances.cache94 == null) {
            LazyInstances.cache94 = new ColorConverter(Color2.colorForCache94().copy());
        }
        return LazyInstances.cache94;
    }
    
    public static NativeBrush getCache95() {
        if (LazyInstances.cache95 == null) {
            LazyInstances.cache95 = new ColorConverter(Color2.colorForCache95().copy());
        }
        return LazyInstances.cache95;
    }
    
    public static NativeBrush getCache96() {
        if (LazyInstances.cache96 == null) {
            LazyInstances.cache96 = new ColorConverter(Color2.colorForCache96().copy());
        }
        return LazyInstances.cache96;
    }
    
    public static NativeBrush getCache97() {
        if (LazyInstances.cache97 == null) {
            LazyInstances.cache97 = new ColorConverter(Color2.colorForCache97().copy());
        }
        return LazyInstances.cache97;
    }
    
    public static NativeBrush getCache98() {
        if (LazyInstances.cache98 == null) {
            LazyInstances.cache98 = new ColorConverter(Color2.colorForCache98().copy());
        }
        return LazyInstances.cache98;
    }
    
    public static NativeBrush getCache99() {
        if (LazyInstances.cache99 == null) {
            LazyInstances.cache99 = new ColorConverter(Color2.colorForCache99().copy());
        }
        return LazyInstances.cache99;
    }
    
    /**
     * Trace for slot 100: call 1 sees cache100 == null, evaluates colorForCache100(), then copy()
     * on that result, then new ColorConverter(...), assigns cache100 and returns it. Call 2 sees a
     * non-null field and returns it at once without touching Color2.
     */
    public static NativeBrush getCache100() {
        if (LazyInstances.cache100 == null) {
            LazyInstances.cache100 = new ColorConverter(Color2.colorForCache100().copy());
        }
        return LazyInstances.cache100;
    }
    
    public static NativeBrush getCache101() {
        if (LazyInstances.cache101 == null) {
            LazyInstances.cache101 = new ColorConverter(Color2.colorForCache101().copy());
        }
        return LazyInstances.cache101;
    }
    
    public static NativeBrush getCache102() {
        if (LazyInstances.cache102 == null) {
            LazyInstances.cache102 = new ColorConverter(Color2.colorForCache102().copy());
        }
        return LazyInstances.cache102;
    }
    
    public static NativeBrush getCache103() {
        if (LazyInstances.cache103 == null) {
            LazyInstances.cache103 = new ColorConverter(Color2.colorForCache103().copy());
        }
        return LazyInstances.cache103;
    }
    
    public static NativeBrush getCache104() {
        if (LazyInstances.cache104 == null) {
            LazyInstances.cache104 = new ColorConverter(Color2.colorForCache104().copy());
        }
        return LazyInstances.cache104;
    }
    
    public static NativeBrush getCache105() {
        if (LazyInstances.cache105 == null) {
            LazyInstances.cache105 = new ColorConverter(Color2.colorForCache105().copy());
        }
        return LazyInstances.cache105;
    }
    
    public static NativeBrush getCache106() {
        if (LazyInstances.cache106 == null) {
            LazyInstances.cache106 = new ColorConverter(Color2.colorForCache106().copy());
        }
        return LazyInstances.cache106;
    }
    
    public static NativeBrush getCache107() {
        if (LazyInstances.cache107 == null) {
            LazyInstances.cache107 = new ColorConverter(Color2.colorForCache107().copy());
        }
        return LazyInstances.cache107;
    }
    
    public static NativeBrush getCache108() {
        if (LazyInstances.cache108 == null) {
            LazyInstances.cache108 = new ColorConverter(Color2.colorForCache108().copy());
        }
        return LazyInstances.cache108;
    }
    
    public static NativeBrush getCache109() {
        if (LazyInstances.cache109 == null) {
            LazyInstances.cache109 = new ColorConverter(Color2.colorForCache109().copy());
        }
        return LazyInstances.cache109;
    }
    
    public static NativeBrush getCache110() {
        if (LazyInstances.cache110 == null) {
            LazyInstances.cache110 = new ColorConverter(Color2.colorForCache110().copy());
        }
        return LazyInstances.cache110;
    }
    
    public static NativeBrush getCache111() {
        if (LazyInstances.cache111 == null) {
            LazyInstances.cache111 = new ColorConverter(Color2.colorForCache111().copy());
        }
        return LazyInstances.cache111;
    }
    
    public static NativeBrush getCache112() {
        if (LazyInstances.cache112 == null) {
            LazyInstances.cache112 = new ColorConverter(Color2.colorForCache112().copy());
        }
        return LazyInstances.cache112;
    }
    
    public static NativeBrush getCache113() {
        if (LazyInstances.cache113 == null) {
            LazyInstances.cache113 = new ColorConverter(Color2.colorForCache113().copy());
        }
        return LazyInstances.cache113;
    }
    
    public static NativeBrush getCache114() {
        if (LazyInstances.cache114 == null) {
            LazyInstances.cache114 = new ColorConverter(Color2.colorForCache114().copy());
        }
        return LazyInstances.cache114;
    }
    
    public static NativeBrush getCache115() {
        if (LazyInstances.cache115 == null) {
            LazyInstances.cache115 = new ColorConverter(Color2.colorForCache115().copy());
        }
        return LazyInstances.cache115;
    }
    
    public static NativeBrush getCache116() {
        if (LazyInstances.cache116 == null) {
            LazyInstances.cache116 = new ColorConverter(Color2.colorForCache116().copy());
        }
        return LazyInstances.cache116;
    }
    
    public static NativeBrush getCache117() {
        if (LazyInstances.cache117 == null) {
            LazyInstances.cache117 = new ColorConverter(Color2.colorForCache117().copy());
        }
        return LazyInstances.cache117;
    }
    
    public static NativeBrush getCache118() {
        if (LazyInstances.cache118 == null) {
            LazyInstances.cache118 = new ColorConverter(Color2.colorForCache118().copy());
        }
        return LazyInstances.cache118;
    }
    
    public static NativeBrush getCache119() {
        if (LazyInstances.cache119 == null) {
            LazyInstances.cache119 = new ColorConverter(Color2.colorForCache119().copy());
        }
        return LazyInstances.cache119;
    }
    
    /**
     * The build happens inside the getter and not in a static initializer, so loading the class
     * does not call colorForCache120; that factory first runs when this method does.
     */
    public static NativeBrush getCache120() {
        if (LazyInstances.cache120 == null) {
            LazyInstances.cache120 = new ColorConverter(Color2.colorForCache120().copy());
        }
        return LazyInstances.cache120;
    }
    
    public static NativeBrush getCache121() {
        if (LazyInstances.cache121 == null) {
            LazyInstances.cache121 = new ColorConverter(Color2.colorForCache121().copy());
        }
        return LazyInstances.cache121;
    }
    
    public static NativeBrush getCache122() {
        if (LazyInstances.cache122 == null) {
            LazyInstances.cache122 = new ColorConverter(Color2.colorForCache122().copy());
        }
        return LazyInstances.cache122;
    }
    
    public static NativeBrush getCache123() {
        if (LazyInstances.cache123 == null) {
            LazyInstances.cache123 = new ColorConverter(Color2.colorForCache123().copy());
        }
        return LazyInstances.cache123;
    }
    
    public static NativeBrush getCache124() {
        if (LazyInstances.cache124 == null) {
            LazyInstances.cache124 = new ColorConverter(Color2.colorForCache124().copy());
        }
        return LazyInstances.cache124;
    }
    
    public static NativeBrush getCache125() {
        if (LazyInstances.cache125 == null) {
            LazyInstances.cache125 = new ColorConverter(Color2.colorForCache125().copy());
        }
        return LazyInstances.cache125;
    }
    
    public static NativeBrush getCache126() {
        if (LazyInstances.cache126 == null) {
            LazyInstances.cache126 = new ColorConverter(Color2.colorForCache126().copy());
        }
        return LazyInstances.cache126;
    }
    
    public static NativeBrush getCache127() {
        if (LazyInstances.cache127 == null) {
            LazyInstances.cache127 = new ColorConverter(Color2.colorForCache127().copy());
        }
        return LazyInstances.cache127;
    }
    
    public static NativeBrush getCache128() {
        if (LazyInstances.cache128 == null) {
            LazyInstances.cache128 = new ColorConverter(Color2.colorForCache128().copy());
        }
        return LazyInstances.cache128;
    }
    
    public static NativeBrush getCache129() {
        if (LazyInstances.cache129 == null) {
            LazyInstances.cache129 = new ColorConverter(Color2.colorForCache129().copy());
        }
        return LazyInstances.cache129;
    }
    
    public static NativeBrush getCache130() {
        if (LazyInstances.cache130 == null) {
            LazyInstances.cache130 = new ColorConverter(Color2.colorForCache130().copy());
        }
        return LazyInstances.cache130;
    }
    
    public static NativeBrush getCache131() {
        if (LazyInstances.cache131 == null) {
            LazyInstances.cache131 = new ColorConverter(Color2.colorForCache131().copy());
        }
        return LazyInstances.cache131;
    }
    
    public static NativeBrush getCache132() {
        if (LazyInstances.cache132 == null) {
            LazyInstances.cache132 = new ColorConverter(Color2.colorForCache132().copy());
        }
        return LazyInstances.cache132;
    }
    
    public static NativeBrush getCache133() {
        if (LazyInstances.cache133 == null) {
            LazyInstances.cache133 = new ColorConverter(Color2.colorForCache133().copy());
        }
        return LazyInstances.cache133;
    }
    
    public static NativeBrush getCache134() {
        if (LazyInstances.cache134 == null) {
            LazyInstances.cache134 = new ColorConverter(Color2.colorForCache134().copy());
        }
        return LazyInstances.cache134;
    }
    
    public static NativeBrush getCache135() {
        if (LazyInstances.cache135 == null) {
            LazyInstances.cache135 = new ColorConverter(Color2.colorForCache135().copy());
        }
        return LazyInstances.cache135;
    }
    
    public static NativeBrush getCache136() {
        if (LazyInstances.cache136 == null) {
            LazyInstances.cache136 = new ColorConverter(Color2.colorForCache136().copy());
        }
        return LazyInstances.cache136;
    }
    
    public static NativeBrush getCache137() {
        if (LazyInstances.cache137 == null) {
            LazyInstances.cache137 = new ColorConverter(Color2.colorForCache137().copy());
        }
        return LazyInstances.cache137;
    }
    
    public static NativeBrush getCache138() {
        if (LazyInstances.cache138 == null) {
            LazyInstances.cache138 = new ColorConverter(Color2.colorForCache138().copy());
        }
        return LazyInstances.cache138;
    }
    
    public static NativeBrush getCache139() {
        if (LazyInstances.cache139 == null) {
            LazyInstances.cache139 = new ColorConverter(Color2.colorForCache139().copy());
        }
        return LazyInstances.cache139;
    }
    
    public static NativeBrush getCache140() {
        if (LazyInstances.cache140 == null) {
            LazyInstances.cache140 = new ColorConverter(Color2.colorForCache140().copy());
        }
        return LazyInstances.cache140;
    }
    
    /**
     * This is the last slot: the 141 fields and 141 getters pair one to one, ending with cache141
     * and colorForCache141. A further slot following the same shape would add a cache142 field and
     * a getCache142 getter calling Color2.colorForCache142.
     */
    public static NativeBrush getCache141() {
        if (LazyInstances.cache141 == null) {
            // As in the other slots, the field is assigned only after the whole right-hand side
            // has been evaluated, so a failure partway leaves cache141 null rather than partly
            // set.
            LazyInstances.cache141 = new ColorConverter(Color2.colorForCache141().copy());
        }
        return LazyInstances.cache141;
    }
}
