/*
 * Hands out shared OptionValue objects, one per public static getter, each built on its first call
 * and then reused. Every getter owns one private static field. On a call that finds its field
 * null, it passes the result of the matching ValueSource method to a new OptionValue, stores that
 * object in the field, and sets its modifiable flag to false before returning it. Later calls skip
 * construction and return the stored object, so the ValueSource method is not called again once
 * the field is set. No getter reads or writes another getter's field, so they can be called in any
 * order, and one that is never called never creates its value.
 */
package com.belvovio.merger.internal.c.a.i.internal.units;

/**
 * Lazily created shared {@link OptionValue} instances, each marked as not modifiable.
 */
public final class SingletonRegistry {
    
    /**
     * Each field below starts null and is set only inside its own getter, so null means that
     * getter has not yet completed a call. No code shown here ever sets a field back to null.
     */
    private static OptionValue cachedA;
    private static OptionValue cachedB;
    private static OptionValue cachedC;
    private static OptionValue cachedD;
    private static OptionValue cachedE;
    private static OptionValue cachedF;
    /**
     * Backs getCachedG even though its name ends in 3. A getter added for some other G value must
     * use a different field.
     */
    private static OptionValue cachedG3;
    private static OptionValue cachedH;
    private static OptionValue cachedI;
    private static OptionValue cachedJ;
    private static OptionValue cachedK;
    private static OptionValue cachedL;
    private static OptionValue cachedM;
    private static OptionValue cachedN;
    private static OptionValue cachedO;
    private static OptionValue cachedP;
    private static OptionValue cachedQ;
    private static OptionValue cachedR;
    private static OptionValue cachedS;
    private static OptionValue cachedT;
    private static OptionValue cachedU;
    private static OptionValue cachedV;
    private static OptionValue cachedW;
    private static OptionValue cachedX;
    private static OptionValue cachedY;
    private static OptionValue cachedZ;
    /**
     * Paired with getCachedAU and ValueSource.valueAU(). Java names are case-sensitive, so
     * cachedAu further down is a separate field, and cachedAU2 is separate too.
     */
    private static OptionValue cachedAU;
    private static OptionValue cachedBU;
    private static OptionValue cachedCU;
    private static OptionValue cachedDU;
    private static OptionValue cachedEU;
    private static OptionValue cachedFU;
    private static OptionValue cachedGU;
    private static OptionValue cachedHU;
    private static OptionValue cachedIU;
    private static OptionValue cachedJU;
    private static OptionValue cachedKU;
    private static OptionValue cachedLU;
    private static OptionValue cachedMU;
    private static OptionValue cachedNU;
    private static OptionValue cachedOU;
    private static OptionValue cachedPU;
    private static OptionValue cachedQU;
    private static OptionValue cachedRU;
    private static OptionValue cachedSU;
    private static OptionValue cachedTU;
    private static OptionValue cachedUU;
    private static OptionValue cachedVU;
    private static OptionValue cachedWU;
    private static OptionValue cachedXU;
    private static OptionValue cachedYU;
    private static OptionValue cachedZU;
    private static OptionValue cachedAa;
    private static OptionValue cachedAb;
    private static OptionValue cachedAc;
    private static OptionValue cachedAd;
    private static OptionValue cachedAe;
    private static OptionValue cachedAf;
    private static OptionValue cachedAg;
    private static OptionValue cachedAh;
    private static OptionValue cachedAi;
    private static OptionValue cachedAj;
    private static OptionValue cachedAk;
    private static OptionValue cachedAl;
    private static OptionValue cachedAm;
    private static OptionValue cachedAn;
    private static OptionValue cachedAo;
    private static OptionValue cachedAp;
    private static OptionValue cachedAq;
    private static OptionValue cachedAr;
    private static OptionValue cachedAs;
    private static OptionValue cachedAt;
    /**
     * Distinct from cachedAU above only by letter case. It belongs to getCachedAu and
     * ValueSource.valueAu().
     */
    private static OptionValue cachedAu;
    private static OptionValue cachedAv;
    private static OptionValue cachedAw;
    private static OptionValue cachedAx;
    private static OptionValue cachedAy;
    private static OptionValue cachedAz;
    private static OptionValue cachedAA;
    private static OptionValue cachedAB;
    private static OptionValue cachedAC;
    private static OptionValue cachedAD;
    private static OptionValue cachedAE;
    private static OptionValue cachedAF;
    private static OptionValue cachedAG;
    private static OptionValue cachedAH;
    private static OptionValue cachedAI;
    private static OptionValue cachedAJ;
    private static OptionValue cachedAK;
    private static OptionValue cachedAL;
    private static OptionValue cachedAM;
    private static OptionValue cachedAN;
    private static OptionValue cachedAO;
    private static OptionValue cachedAP;
    private static OptionValue cachedAQ;
    private static OptionValue cachedAR;
    private static OptionValue cachedAS;
    private static OptionValue cachedAT;
    /**
     * Separate from cachedAU and used only by getCachedAU2 with ValueSource.valueAU2(). Merging
     * the two would make both getters return the same object.
     */
    private static OptionValue cachedAU2;
    private static OptionValue cachedAV;
    private static OptionValue cachedAW;
    private static OptionValue cachedAX;
    private static OptionValue cachedAY;
    private static OptionValue cachedAZ;
    private static OptionValue cachedBa;
    private static OptionValue cachedBb;
    private static OptionValue cachedBc;
    private static OptionValue cachedBd;
    private static OptionValue cachedBe;
    private static OptionValue cachedBf;
    private static OptionValue cachedBg;
    private static OptionValue cachedBh;
    private static OptionValue cachedBi;
    private static OptionValue cachedBj;
    private static OptionValue cachedBk;
    private static OptionValue cachedBl;
    private static OptionValue cachedBm;
    private static OptionValue cachedBn;
    private static OptionValue cachedBo;
    private static OptionValue cachedBp;
    private static OptionValue cachedBq;
    private static OptionValue cachedBr;
    private static OptionValue cachedBs;
    private static OptionValue cachedBt;
    /**
     * Lowercase u, backing getCachedBu. cachedBU is the unrelated field behind getCachedBU.
     */
    private static OptionValue cachedBu;
    private static OptionValue cachedBv;
    private static OptionValue cachedBw;
    private static OptionValue cachedBx;
    private static OptionValue cachedBy;
    private static OptionValue cachedBz;
    private static OptionValue cachedBA;
    private static OptionValue cachedBB;
    private static OptionValue cachedBC;
    private static OptionValue cachedBD;
    private static OptionValue cachedBE;
    private static OptionValue cachedBF;
    private static OptionValue cachedBG;
    private static OptionValue cachedBH;
    private static OptionValue cachedBI;
    private static OptionValue cachedBJ;
    private static OptionValue cachedBK;

    // Empty private constructor
    private SingletonRegistry()
    {
    }

    /**
     * Returns the OptionValue held in cachedA, building it from ValueSource.valueA() on the first
     * call. Later calls return that same object with no further call to valueA().
     */
    public static OptionValue getCachedA() {
        // The null check is the only guard. If an earlier call threw inside ValueSource.valueA()
        // or the OptionValue constructor, nothing was assigned, so this branch runs again and
        // retries.
        if (cachedA == null) {
            // The field is assigned only after the constructor returns, so a failure here leaves
            // cachedA null rather than partly set.
            cachedA = new OptionValue(ValueSource.valueA());
            // Clearing the flag on the stored object means whoever gets it from this method
            // receives it with modifiable already false.
            cachedA.modifiable = false;
        }
        // Example: the first call finds cachedA null, builds the object, clears the flag and
        // returns it. The second call finds it non-null and returns the same reference.
        return cachedA;
    }

    /**
     * Wraps ValueSource.valueB() once and keeps it in cachedB. Later calls return that stored
     * instance.
     */
    public static OptionValue getCachedB() {
        if (cachedB == null) {
            cachedB = new OptionValue(ValueSource.valueB());
            cachedB.modifiable = false;
        }
        return cachedB;
    }

    /**
     * cachedC is filled from ValueSource.valueC() only while it is null, so valueC() runs again
     * only if a prior attempt threw.
     */
    public static OptionValue getCachedC() {
        if (cachedC == null) {
            cachedC = new OptionValue(ValueSource.valueC());
            cachedC.modifiable = false;
        }
        return cachedC;
    }

    /**
     * Builds the cachedD value on the first call and clears its modifiable flag before anyone
     * receives it.
     */
    public static OptionValue getCachedD() {
        if (cachedD == null) {
            cachedD = new OptionValue(ValueSource.valueD());
            cachedD.modifiable = false;
        }
        return cachedD;
    }

    /**
     * If ValueSource.valueE() or the constructor throws, cachedE stays null and the next call
     * tries again.
     */
    public static OptionValue getCachedE() {
        if (cachedE == null) {
            cachedE = new OptionValue(ValueSource.valueE());
            cachedE.modifiable = false;
        }
        return cachedE;
    }

    /**
     * Example: the first call sets cachedF from valueF(), and the second returns that same object
     * untouched.
     */
    public static OptionValue getCachedF() {
        if (cachedF == null) {
            cachedF = new OptionValue(ValueSource.valueF());
            cachedF.modifiable = false;
        }
        return cachedF;
    }

    /**
     * Reads and writes cachedG3, not a field called cachedG, and builds from ValueSource.valueG().
     */
    public static OptionValue getCachedG() {
        if (cachedG3 == null) {
            cachedG3 = new OptionValue(ValueSource.valueG());
            cachedG3.modifiable = false;
        }
        return cachedG3;
    }

    /**
     * Touches only cachedH, so calling it has no effect on any other cached value.
     */
    public static OptionValue getCachedH() {
        if (cachedH == null) {
            cachedH = new OptionValue(ValueSource.valueH());
            cachedH.modifiable = false;
        }
        return cachedH;
    }

    /**
     * Stores the new OptionValue in cachedI before clearing the flag. Callers after the first
     * share that reference.
     */
    public static OptionValue getCachedI() {
        if (cachedI == null) {
            cachedI = new OptionValue(ValueSource.valueI());
            cachedI.modifiable = false;
        }
        return cachedI;
    }

    /**
     * Creates the cachedJ value lazily, so ValueSource.valueJ() is not called until this getter
     * is.
     */
    public static OptionValue getCachedJ() {
        if (cachedJ == null) {
            cachedJ = new OptionValue(ValueSource.valueJ());
            cachedJ.modifiable = false;
        }
        return cachedJ;
    }

    /**
     * Returns the cachedK object, created from ValueSource.valueK() with modifiable set false on
     * first use.
     */
    public static OptionValue getCachedK() {
        if (cachedK == null) {
            cachedK = new OptionValue(ValueSource.valueK());
            cachedK.modifiable = false;
        }
        return cachedK;
    }

    /**
     * A failure while building leaves cachedL null, so the next call repeats the construction.
     */
    public static OptionValue getCachedL() {
        if (cachedL == null) {
            cachedL = new OptionValue(ValueSource.valueL());
            cachedL.modifiable = false;
        }
        return cachedL;
    }

    /**
     * Once cachedM is set, the branch is skipped and ValueSource.valueM() is not consulted again.
     */
    public static OptionValue getCachedM() {
        if (cachedM == null) {
            cachedM = new OptionValue(ValueSource.valueM());
            cachedM.modifiable = false;
        }
        return cachedM;
    }

    /**
     * Example: the first call creates and stores the cachedN object, and a later call returns that
     * identical object.
     */
    public static OptionValue getCachedN() {
        if (cachedN == null) {
            cachedN = new OptionValue(ValueSource.valueN());
            cachedN.modifiable = false;
        }
        return cachedN;
    }

    /**
     * Builds from ValueSource.valueO() only on a call that finds cachedO null.
     */
    public static OptionValue getCachedO() {
        if (cachedO == null) {
            cachedO = new OptionValue(ValueSource.valueO());
            cachedO.modifiable = false;
        }
        return cachedO;
    }

    /**
     * Clears modifiable on the new cachedP object before returning it, so it never leaves this
     * method with the flag true.
     */
    public static OptionValue getCachedP() {
        if (cachedP == null) {
            cachedP = new OptionValue(ValueSource.valueP());
            cachedP.modifiable = false;
        }
        return cachedP;
    }

    /**
     * Independent of the other getters: it reads and writes only cachedQ.
     */
    public static OptionValue getCachedQ() {
        if (cachedQ == null) {
            cachedQ = new OptionValue(ValueSource.valueQ());
            cachedQ.modifiable = false;
        }
        return cachedQ;
    }

    /**
     * Repeated calls return the same cachedR reference, so callers comparing by identity will
     * match.
     */
    public static OptionValue getCachedR() {
        if (cachedR == null) {
            cachedR = new OptionValue(ValueSource.valueR());
            cachedR.modifiable = false;
        }
        return cachedR;
    }

    /**
     * An exception from ValueSource.valueS() propagates to the caller, and cachedS stays null.
     */
    public static OptionValue getCachedS() {
        if (cachedS == null) {
            cachedS = new OptionValue(ValueSource.valueS());
            cachedS.modifiable = false;
        }
        return cachedS;
    }

    /**
     * Lazily wraps ValueSource.valueT() and then reuses the result from cachedT.
     */
    public static OptionValue getCachedT() {
        if (cachedT == null) {
            cachedT = new OptionValue(ValueSource.valueT());
            cachedT.modifiable = false;
        }
        return cachedT;
    }

    /**
     * The cachedU object is built once and returned with modifiable false.
     */
    public static OptionValue getCachedU() {
        if (cachedU == null) {
            cachedU = new OptionValue(ValueSource.valueU());
            cachedU.modifiable = false;
        }
        return cachedU;
    }

    /**
     * ValueSource.valueV() is called only while cachedV is still null.
     */
    public static OptionValue getCachedV() {
        if (cachedV == null) {
            cachedV = new OptionValue(ValueSource.valueV());
            cachedV.modifiable = false;
        }
        return cachedV;
    }

    /**
     * After the first successful call, cachedW keeps its object for the life of the class.
     */
    public static OptionValue getCachedW() {
        if (cachedW == null) {
            cachedW = new OptionValue(ValueSource.valueW());
            cachedW.modifiable = false;
        }
        return cachedW;
    }

    /**
     * Example: the first call wraps valueX(), and the second skips construction and returns
     * cachedX.
     */
    public static OptionValue getCachedX() {
        if (cachedX == null) {
            cachedX = new OptionValue(ValueSource.valueX());
            cachedX.modifiable = false;
        }
        return cachedX;
    }

    /**
     * Stores before flagging, so cachedY holds the object even as modifiable is being cleared.
     */
    public static OptionValue getCachedY() {
        if (cachedY == null) {
            cachedY = new OptionValue(ValueSource.valueY());
            cachedY.modifiable = false;
        }
        return cachedY;
    }

    /**
     * A thrown exception during creation leaves cachedZ null and lets the next call retry.
     */
    public static OptionValue getCachedZ() {
        if (cachedZ == null) {
            cachedZ = new OptionValue(ValueSource.valueZ());
            cachedZ.modifiable = false;
        }
        return cachedZ;
    }

    /**
     * Uses cachedAU and ValueSource.valueAU(), not the AU2 pair further down.
     */
    public static OptionValue getCachedAU() {
        if (cachedAU == null) {
            cachedAU = new OptionValue(ValueSource.valueAU());
            cachedAU.modifiable = false;
        }
        return cachedAU;
    }

    /**
     * Uses the uppercase-U field cachedBU, which is unrelated to cachedBu.
     */
    public static OptionValue getCachedBU() {
        if (cachedBU == null) {
            cachedBU = new OptionValue(ValueSource.valueBU());
            cachedBU.modifiable = false;
        }
        return cachedBU;
    }

    /**
     * Creates the cachedCU value from ValueSource.valueCU() on first call, and returns it
     * unchanged afterward.
     */
    public static OptionValue getCachedCU() {
        if (cachedCU == null) {
            cachedCU = new OptionValue(ValueSource.valueCU());
            cachedCU.modifiable = false;
        }
        return cachedCU;
    }

    /**
     * cachedDU is set once, and later calls skip ValueSource.valueDU().
     */
    public static OptionValue getCachedDU() {
        if (cachedDU == null) {
            cachedDU = new OptionValue(ValueSource.valueDU());
            cachedDU.modifiable = false;
        }
        return cachedDU;
    }

    /**
     * The returned object has modifiable false because the flag is cleared before the return.
     */
    public static OptionValue getCachedEU() {
        if (cachedEU == null) {
            cachedEU = new OptionValue(ValueSource.valueEU());
            cachedEU.modifiable = false;
        }
        return cachedEU;
    }

    /**
     * Example: the first call fills cachedFU, and a second call returns the same reference without
     * calling valueFU().
     */
    public static OptionValue getCachedFU() {
        if (cachedFU == null) {
            cachedFU = new OptionValue(ValueSource.valueFU());
            cachedFU.modifiable = false;
        }
        return cachedFU;
    }

    /**
     * Touches only cachedGU, so the order relative to other getters does not matter.
     */
    public static OptionValue getCachedGU() {
        if (cachedGU == null) {
            cachedGU = new OptionValue(ValueSource.valueGU());
            cachedGU.modifiable = false;
        }
        return cachedGU;
    }

    /**
     * If construction fails, cachedHU remains null and the next call rebuilds it.
     */
    public static OptionValue getCachedHU() {
        if (cachedHU == null) {
            cachedHU = new OptionValue(ValueSource.valueHU());
            cachedHU.modifiable = false;
        }
        return cachedHU;
    }

    /**
     * Wraps ValueSource.valueIU() lazily and caches the wrapper in cachedIU.
     */
    public static OptionValue getCachedIU() {
        if (cachedIU == null) {
            cachedIU = new OptionValue(ValueSource.valueIU());
            cachedIU.modifiable = false;
        }
        return cachedIU;
    }

    /**
     * Returns the shared cachedJU object, built on the first successful call.
     */
    public static OptionValue getCachedJU() {
        if (cachedJU == null) {
            cachedJU = new OptionValue(ValueSource.valueJU());
            cachedJU.modifiable = false;
        }
        return cachedJU;
    }

    /**
     * ValueSource.valueKU() is reached only through the null branch.
     */
    public static OptionValue getCachedKU() {
        if (cachedKU == null) {
            cachedKU = new OptionValue(ValueSource.valueKU());
            cachedKU.modifiable = false;
        }
        return cachedKU;
    }

    /**
     * cachedLU is assigned before the flag is cleared, and that same object is returned.
     */
    public static OptionValue getCachedLU() {
        if (cachedLU == null) {
            cachedLU = new OptionValue(ValueSource.valueLU());
            cachedLU.modifiable = false;
        }
        return cachedLU;
    }

    /**
     * Example: the first call creates the cachedMU object, and every later call reuses it.
     */
    public static OptionValue getCachedMU() {
        if (cachedMU == null) {
            cachedMU = new OptionValue(ValueSource.valueMU());
            cachedMU.modifiable = false;
        }
        return cachedMU;
    }

    /**
     * Independent of other getters: it initializes cachedNU alone.
     */
    public static OptionValue getCachedNU() {
        if (cachedNU == null) {
            cachedNU = new OptionValue(ValueSource.valueNU());
            cachedNU.modifiable = false;
        }
        return cachedNU;
    }

    /**
     * A failed build leaves cachedOU null, so the next call tries again.
     */
    public static OptionValue getCachedOU() {
        if (cachedOU == null) {
            cachedOU = new OptionValue(ValueSource.valueOU());
            cachedOU.modifiable = false;
        }
        return cachedOU;
    }

    /**
     * Builds from ValueSource.valuePU() once and stores it in cachedPU.
     */
    public static OptionValue getCachedPU() {
        if (cachedPU == null) {
            cachedPU = new OptionValue(ValueSource.valuePU());
            cachedPU.modifiable = false;
        }
        return cachedPU;
    }

    /**
     * Returns cachedQU with modifiable cleared, created on first demand.
     */
    public static OptionValue getCachedQU() {
        if (cachedQU == null) {
            cachedQU = new OptionValue(ValueSource.valueQU());
            cachedQU.modifiable = false;
        }
        return cachedQU;
    }

    /**
     * The null check on cachedRU decides whether ValueSource.valueRU() runs.
     */
    public static OptionValue getCachedRU() {
        if (cachedRU == null) {
            cachedRU = new OptionValue(ValueSource.valueRU());
            cachedRU.modifiable = false;
        }
        return cachedRU;
    }

    /**
     * Later calls return the same cachedSU instance created by the first successful call.
     */
    public static OptionValue getCachedSU() {
        if (cachedSU == null) {
            cachedSU = new OptionValue(ValueSource.valueSU());
            cachedSU.modifiable = false;
        }
        return cachedSU;
    }

    /**
     * Example: the first call sets cachedTU, and a second call finds it non-null and returns it.
     */
    public static OptionValue getCachedTU() {
        if (cachedTU == null) {
            cachedTU = new OptionValue(ValueSource.valueTU());
            cachedTU.modifiable = false;
        }
        return cachedTU;
    }

    /**
     * Lazily builds cachedUU from ValueSource.valueUU(), then reuses it.
     */
    public static OptionValue getCachedUU() {
        if (cachedUU == null) {
            cachedUU = new OptionValue(ValueSource.valueUU());
            cachedUU.modifiable = false;
        }
        return cachedUU;
    }

    /**
     * Clears modifiable on the new cachedVU object before handing it out.
     */
    public static OptionValue getCachedVU() {
        if (cachedVU == null) {
            cachedVU = new OptionValue(ValueSource.valueVU());
            cachedVU.modifiable = false;
        }
        return cachedVU;
    }

    /**
     * Only cachedWU is read or written, so other cached values are unaffected.
     */
    public static OptionValue getCachedWU() {
        if (cachedWU == null) {
            cachedWU = new OptionValue(ValueSource.valueWU());
            cachedWU.modifiable = false;
        }
        return cachedWU;
    }

    /**
     * An exception while creating leaves cachedXU null for a retry on the next call.
     */
    public static OptionValue getCachedXU() {
        if (cachedXU == null) {
            cachedXU = new OptionValue(ValueSource.valueXU());
            cachedXU.modifiable = false;
        }
        return cachedXU;
    }

    /**
     * ValueSource.valueYU() is called only while cachedYU is null.
     */
    public static OptionValue getCachedYU() {
        if (cachedYU == null) {
            cachedYU = new OptionValue(ValueSource.valueYU());
            cachedYU.modifiable = false;
        }
        return cachedYU;
    }

    /**
     * Returns the single cachedZU object once it has been built.
     */
    public static OptionValue getCachedZU() {
        if (cachedZU == null) {
            cachedZU = new OptionValue(ValueSource.valueZU());
            cachedZU.modifiable = false;
        }
        return cachedZU;
    }

    /**
     * Example: the first call builds cachedAa from valueAa(), and later calls return it unchanged.
     */
    public static OptionValue getCachedAa() {
        if (cachedAa == null) {
            cachedAa = new OptionValue(ValueSource.valueAa());
            cachedAa.modifiable = false;
        }
        return cachedAa;
    }

    /**
     * Creates cachedAb lazily, with modifiable set false.
     */
    public static OptionValue getCachedAb() {
        if (cachedAb == null) {
            cachedAb = new OptionValue(ValueSource.valueAb());
            cachedAb.modifiable = false;
        }
        return cachedAb;
    }

    /**
     * Skips construction whenever cachedAc is already set.
     */
    public static OptionValue getCachedAc() {
        if (cachedAc == null) {
            cachedAc = new OptionValue(ValueSource.valueAc());
            cachedAc.modifiable = false;
        }
        return cachedAc;
    }

    /**
     * A failure during construction keeps cachedAd null, and the next call retries.
     */
    public static OptionValue getCachedAd() {
        if (cachedAd == null) {
            cachedAd = new OptionValue(ValueSource.valueAd());
            cachedAd.modifiable = false;
        }
        return cachedAd;
    }

    /**
     * Wraps ValueSource.valueAe() and caches the result in cachedAe.
     */
    public static OptionValue getCachedAe() {
        if (cachedAe == null) {
            cachedAe = new OptionValue(ValueSource.valueAe());
            cachedAe.modifiable = false;
        }
        return cachedAe;
    }

    /**
     * Callers after the first get the same cachedAf reference.
     */
    public static OptionValue getCachedAf() {
        if (cachedAf == null) {
            cachedAf = new OptionValue(ValueSource.valueAf());
            cachedAf.modifiable = false;
        }
        return cachedAf;
    }

    /**
     * Touches only cachedAg, independent of the other getters.
     */
    public static OptionValue getCachedAg() {
        if (cachedAg == null) {
            cachedAg = new OptionValue(ValueSource.valueAg());
            cachedAg.modifiable = false;
        }
        return cachedAg;
    }

    /**
     * Example: the first call stores the cachedAh object, and the second returns that object.
     */
    public static OptionValue getCachedAh() {
        if (cachedAh == null) {
            cachedAh = new OptionValue(ValueSource.valueAh());
            cachedAh.modifiable = false;
        }
        return cachedAh;
    }

    /**
     * ValueSource.valueAi() runs only on a call that finds cachedAi null.
     */
    public static OptionValue getCachedAi() {
        if (cachedAi == null) {
            cachedAi = new OptionValue(ValueSource.valueAi());
            cachedAi.modifiable = false;
        }
        return cachedAi;
    }

    /**
     * The cachedAj object is flagged not modifiable before it is returned.
     */
    public static OptionValue getCachedAj() {
        if (cachedAj == null) {
            cachedAj = new OptionValue(ValueSource.valueAj());
            cachedAj.modifiable = false;
        }
        return cachedAj;
    }

    /**
     * Keeps the first successfully built value in cachedAk for later calls.
     */
    public static OptionValue getCachedAk() {
        if (cachedAk == null) {
            cachedAk = new OptionValue(ValueSource.valueAk());
            cachedAk.modifiable = false;
        }
        return cachedAk;
    }

    /**
     * If creation throws, cachedAl stays null and is rebuilt on the next call.
     */
    public static OptionValue getCachedAl() {
        if (cachedAl == null) {
            cachedAl = new OptionValue(ValueSource.valueAl());
            cachedAl.modifiable = false;
        }
        return cachedAl;
    }

    /**
     * Lazily builds from ValueSource.valueAm() into cachedAm.
     */
    public static OptionValue getCachedAm() {
        if (cachedAm == null) {
            cachedAm = new OptionValue(ValueSource.valueAm());
            cachedAm.modifiable = false;
        }
        return cachedAm;
    }

    /**
     * Example: the first call fills cachedAn, and a repeat call returns the same reference.
     */
    public static OptionValue getCachedAn() {
        if (cachedAn == null) {
            cachedAn = new OptionValue(ValueSource.valueAn());
            cachedAn.modifiable = false;
        }
        return cachedAn;
    }

    /**
     * Reads and writes only cachedAo.
     */
    public static OptionValue getCachedAo() {
        if (cachedAo == null) {
            cachedAo = new OptionValue(ValueSource.valueAo());
            cachedAo.modifiable = false;
        }
        return cachedAo;
    }

    /**
     * Returns cachedAp once built, without calling ValueSource.valueAp() again.
     */
    public static OptionValue getCachedAp() {
        if (cachedAp == null) {
            cachedAp = new OptionValue(ValueSource.valueAp());
            cachedAp.modifiable = false;
        }
        return cachedAp;
    }

    /**
     * cachedAq gets its flag cleared right after assignment, before the return.
     */
    public static OptionValue getCachedAq() {
        if (cachedAq == null) {
            cachedAq = new OptionValue(ValueSource.valueAq());
            cachedAq.modifiable = false;
        }
        return cachedAq;
    }

    /**
     * A thrown exception leaves cachedAr null for the next attempt.
     */
    public static OptionValue getCachedAr() {
        if (cachedAr == null) {
            cachedAr = new OptionValue(ValueSource.valueAr());
            cachedAr.modifiable = false;
        }
        return cachedAr;
    }

    /**
     * Builds the cachedAs value on first use from ValueSource.valueAs().
     */
    public static OptionValue getCachedAs() {
        if (cachedAs == null) {
            cachedAs = new OptionValue(ValueSource.valueAs());
            cachedAs.modifiable = false;
        }
        return cachedAs;
    }

    /**
     * Example: the first call creates cachedAt, and later calls skip the branch.
     */
    public static OptionValue getCachedAt() {
        if (cachedAt == null) {
            cachedAt = new OptionValue(ValueSource.valueAt());
            cachedAt.modifiable = false;
        }
        return cachedAt;
    }

    /**
     * Uses lowercase-u cachedAu with ValueSource.valueAu(), separate from cachedAU.
     */
    public static OptionValue getCachedAu() {
        if (cachedAu == null) {
            cachedAu = new OptionValue(ValueSource.valueAu());
            cachedAu.modifiable = false;
        }
        return cachedAu;
    }

    /**
     * Reuses cachedAv after the first successful construction.
     */
    public static OptionValue getCachedAv() {
        if (cachedAv == null) {
            cachedAv = new OptionValue(ValueSource.valueAv());
            cachedAv.modifiable = false;
        }
        return cachedAv;
    }

    /**
     * Clears modifiable on the cachedAw object before it leaves this method.
     */
    public static OptionValue getCachedAw() {
        if (cachedAw == null) {
            cachedAw = new OptionValue(ValueSource.valueAw());
            cachedAw.modifiable = false;
        }
        return cachedAw;
    }

    /**
     * Independent of other getters: it sets only cachedAx.
     */
    public static OptionValue getCachedAx() {
        if (cachedAx == null) {
            cachedAx = new OptionValue(ValueSource.valueAx());
            cachedAx.modifiable = false;
        }
        return cachedAx;
    }

    /**
     * A failure leaves cachedAy null, and a later call retries construction.
     */
    public static OptionValue getCachedAy() {
        if (cachedAy == null) {
            cachedAy = new OptionValue(ValueSource.valueAy());
            cachedAy.modifiable = false;
        }
        return cachedAy;
    }

    /**
     * Example: the first call wraps valueAz() into cachedAz, and the second returns it.
     */
    public static OptionValue getCachedAz() {
        if (cachedAz == null) {
            cachedAz = new OptionValue(ValueSource.valueAz());
            cachedAz.modifiable = false;
        }
        return cachedAz;
    }

    /**
     * Builds cachedAA lazily from ValueSource.valueAA().
     */
    public static OptionValue getCachedAA() {
        if (cachedAA == null) {
            cachedAA = new OptionValue(ValueSource.valueAA());
            cachedAA.modifiable = false;
        }
        return cachedAA;
    }

    /**
     * Returns the shared cachedAB reference after the first build.
     */
    public static OptionValue getCachedAB() {
        if (cachedAB == null) {
            cachedAB = new OptionValue(ValueSource.valueAB());
            cachedAB.modifiable = false;
        }
        return cachedAB;
    }

    /**
     * ValueSource.valueAC() is reached only while cachedAC is null.
     */
    public static OptionValue getCachedAC() {
        if (cachedAC == null) {
            cachedAC = new OptionValue(ValueSource.valueAC());
            cachedAC.modifiable = false;
        }
        return cachedAC;
    }

    /**
     * The cachedAD object is stored and then marked not modifiable.
     */
    public static OptionValue getCachedAD() {
        if (cachedAD == null) {
            cachedAD = new OptionValue(ValueSource.valueAD());
            cachedAD.modifiable = false;
        }
        return cachedAD;
    }

    /**
     * If construction throws, cachedAE remains null for a retry.
     */
    public static OptionValue getCachedAE() {
        if (cachedAE == null) {
            cachedAE = new OptionValue(ValueSource.valueAE());
            cachedAE.modifiable = false;
        }
        return cachedAE;
    }

    /**
     * Example: the first call sets cachedAF, and every later call returns that object.
     */
    public static OptionValue getCachedAF() {
        if (cachedAF == null) {
            cachedAF = new OptionValue(ValueSource.valueAF());
            cachedAF.modifiable = false;
        }
        return cachedAF;
    }

    /**
     * Touches only cachedAG.
     */
    public static OptionValue getCachedAG() {
        if (cachedAG == null) {
            cachedAG = new OptionValue(ValueSource.valueAG());
            cachedAG.modifiable = false;
        }
        return cachedAG;
    }

    /**
     * Lazily creates cachedAH and then reuses it.
     */
    public static OptionValue getCachedAH() {
        if (cachedAH == null) {
            cachedAH = new OptionValue(ValueSource.valueAH());
            cachedAH.modifiable = false;
        }
        return cachedAH;
    }

    /**
     * Returns cachedAI with its flag already cleared.
     */
    public static OptionValue getCachedAI() {
        if (cachedAI == null) {
            cachedAI = new OptionValue(ValueSource.valueAI());
            cachedAI.modifiable = false;
        }
        return cachedAI;
    }

    /**
     * Skips ValueSource.valueAJ() once cachedAJ is set.
     */
    public static OptionValue getCachedAJ() {
        if (cachedAJ == null) {
            cachedAJ = new OptionValue(ValueSource.valueAJ());
            cachedAJ.modifiable = false;
        }
        return cachedAJ;
    }

    /**
     * A failed build leaves cachedAK null, and the next call tries again.
     */
    public static OptionValue getCachedAK() {
        if (cachedAK == null) {
            cachedAK = new OptionValue(ValueSource.valueAK());
            cachedAK.modifiable = false;
        }
        return cachedAK;
    }

    /**
     * Example: the first call fills cachedAL, and later calls return the same instance.
     */
    public static OptionValue getCachedAL() {
        if (cachedAL == null) {
            cachedAL = new OptionValue(ValueSource.valueAL());
            cachedAL.modifiable = false;
        }
        return cachedAL;
    }

    /**
     * Wraps ValueSource.valueAM() once into cachedAM.
     */
    public static OptionValue getCachedAM() {
        if (cachedAM == null) {
            cachedAM = new OptionValue(ValueSource.valueAM());
            cachedAM.modifiable = false;
        }
        return cachedAM;
    }

    /**
     * Independent of the other getters: it creates only cachedAN.
     */
    public static OptionValue getCachedAN() {
        if (cachedAN == null) {
            cachedAN = new OptionValue(ValueSource.valueAN());
            cachedAN.modifiable = false;
        }
        return cachedAN;
    }

    /**
     * cachedAO is assigned before modifiable is cleared, and that object is returned.
     */
    public static OptionValue getCachedAO() {
        if (cachedAO == null) {
            cachedAO = new OptionValue(ValueSource.valueAO());
            cachedAO.modifiable = false;
        }
        return cachedAO;
    }

    /**
     * Later calls return the stored cachedAP without rebuilding.
     */
    public static OptionValue getCachedAP() {
        if (cachedAP == null) {
            cachedAP = new OptionValue(ValueSource.valueAP());
            cachedAP.modifiable = false;
        }
        return cachedAP;
    }

    /**
     * If creation throws, cachedAQ stays null for the next call.
     */
    public static OptionValue getCachedAQ() {
        if (cachedAQ == null) {
            cachedAQ = new OptionValue(ValueSource.valueAQ());
            cachedAQ.modifiable = false;
        }
        return cachedAQ;
    }

    /**
     * Example: the first call builds cachedAR, and the second finds it set and returns it.
     */
    public static OptionValue getCachedAR() {
        if (cachedAR == null) {
            cachedAR = new OptionValue(ValueSource.valueAR());
            cachedAR.modifiable = false;
        }
        return cachedAR;
    }

    /**
     * ValueSource.valueAS() runs only on the null branch for cachedAS.
     */
    public static OptionValue getCachedAS() {
        if (cachedAS == null) {
            cachedAS = new OptionValue(ValueSource.valueAS());
            cachedAS.modifiable = false;
        }
        return cachedAS;
    }

    /**
     * Returns the cachedAT object with modifiable false.
     */
    public static OptionValue getCachedAT() {
        if (cachedAT == null) {
            cachedAT = new OptionValue(ValueSource.valueAT());
            cachedAT.modifiable = false;
        }
        return cachedAT;
    }

    /**
     * Uses cachedAU2 and ValueSource.valueAU2(), kept apart from getCachedAU's field.
     */
    public static OptionValue getCachedAU2() {
        if (cachedAU2 == null) {
            cachedAU2 = new OptionValue(ValueSource.valueAU2());
            cachedAU2.modifiable = false;
        }
        return cachedAU2;
    }

    /**
     * Lazily builds cachedAV and reuses it afterward.
     */
    public static OptionValue getCachedAV() {
        if (cachedAV == null) {
            cachedAV = new OptionValue(ValueSource.valueAV());
            cachedAV.modifiable = false;
        }
        return cachedAV;
    }

    /**
     * Reads and writes cachedAW alone.
     */
    public static OptionValue getCachedAW() {
        if (cachedAW == null) {
            cachedAW = new OptionValue(ValueSource.valueAW());
            cachedAW.modifiable = false;
        }
        return cachedAW;
    }

    /**
     * A construction failure leaves cachedAX null, so it is retried.
     */
    public static OptionValue getCachedAX() {
        if (cachedAX == null) {
            cachedAX = new OptionValue(ValueSource.valueAX());
            cachedAX.modifiable = false;
        }
        return cachedAX;
    }

    /**
     * Example: the first call stores cachedAY, and the next returns that same object.
     */
    public static OptionValue getCachedAY() {
        if (cachedAY == null) {
            cachedAY = new OptionValue(ValueSource.valueAY());
            cachedAY.modifiable = false;
        }
        return cachedAY;
    }

    /**
     * Builds from ValueSource.valueAZ() only while cachedAZ is null.
     */
    public static OptionValue getCachedAZ() {
        if (cachedAZ == null) {
            cachedAZ = new OptionValue(ValueSource.valueAZ());
            cachedAZ.modifiable = false;
        }
        return cachedAZ;
    }

    /**
     * Clears modifiable on cachedBa before the first return.
     */
    public static OptionValue getCachedBa() {
        if (cachedBa == null) {
            cachedBa = new OptionValue(ValueSource.valueBa());
            cachedBa.modifiable = false;
        }
        return cachedBa;
    }

    /**
     * Returns the same cachedBb after the first successful build.
     */
    public static OptionValue getCachedBb() {
        if (cachedBb == null) {
            cachedBb = new OptionValue(ValueSource.valueBb());
            cachedBb.modifiable = false;
        }
        return cachedBb;
    }

    /**
     * If ValueSource.valueBc() throws, cachedBc stays null.
     */
    public static OptionValue getCachedBc() {
        if (cachedBc == null) {
            cachedBc = new OptionValue(ValueSource.valueBc());
            cachedBc.modifiable = false;
        }
        return cachedBc;
    }

    /**
     * Example: the first call creates cachedBd, and later calls skip construction.
     */
    public static OptionValue getCachedBd() {
        if (cachedBd == null) {
            cachedBd = new OptionValue(ValueSource.valueBd());
            cachedBd.modifiable = false;
        }
        return cachedBd;
    }

    /**
     * Touches only cachedBe, independent of other getters.
     */
    public static OptionValue getCachedBe() {
        if (cachedBe == null) {
            cachedBe = new OptionValue(ValueSource.valueBe());
            cachedBe.modifiable = false;
        }
        return cachedBe;
    }

    /**
     * Lazily wraps ValueSource.valueBf() into cachedBf.
     */
    public static OptionValue getCachedBf() {
        if (cachedBf == null) {
            cachedBf = new OptionValue(ValueSource.valueBf());
            cachedBf.modifiable = false;
        }
        return cachedBf;
    }

    /**
     * The cachedBg object is flagged not modifiable before return.
     */
    public static OptionValue getCachedBg() {
        if (cachedBg == null) {
            cachedBg = new OptionValue(ValueSource.valueBg());
            cachedBg.modifiable = false;
        }
        return cachedBg;
    }

    /**
     * Reuses cachedBh once it is set.
     */
    public static OptionValue getCachedBh() {
        if (cachedBh == null) {
            cachedBh = new OptionValue(ValueSource.valueBh());
            cachedBh.modifiable = false;
        }
        return cachedBh;
    }

    /**
     * A failure leaves cachedBi null for the next attempt.
     */
    public static OptionValue getCachedBi() {
        if (cachedBi == null) {
            cachedBi = new OptionValue(ValueSource.valueBi());
            cachedBi.modifiable = false;
        }
        return cachedBi;
    }

    /**
     * Example: the first call fills cachedBj, and the second returns the same reference.
     */
    public static OptionValue getCachedBj() {
        if (cachedBj == null) {
            cachedBj = new OptionValue(ValueSource.valueBj());
            cachedBj.modifiable = false;
        }
        return cachedBj;
    }

    /**
     * ValueSource.valueBk() is called only while cachedBk is null.
     */
    public static OptionValue getCachedBk() {
        if (cachedBk == null) {
            cachedBk = new OptionValue(ValueSource.valueBk());
            cachedBk.modifiable = false;
        }
        return cachedBk;
    }

    /**
     * Builds cachedBl once and returns it from then on.
     */
    public static OptionValue getCachedBl() {
        if (cachedBl == null) {
            cachedBl = new OptionValue(ValueSource.valueBl());
            cachedBl.modifiable = false;
        }
        return cachedBl;
    }

    /**
     * Independent of other getters: it sets only cachedBm.
     */
    public static OptionValue getCachedBm() {
        if (cachedBm == null) {
            cachedBm = new OptionValue(ValueSource.valueBm());
            cachedBm.modifiable = false;
        }
        return cachedBm;
    }

    /**
     * cachedBn is stored, then flagged, then returned.
     */
    public static OptionValue getCachedBn() {
        if (cachedBn == null) {
            cachedBn = new OptionValue(ValueSource.valueBn());
            cachedBn.modifiable = false;
        }
        return cachedBn;
    }

    /**
     * If construction throws, cachedBo remains null and is retried.
     */
    public static OptionValue getCachedBo() {
        if (cachedBo == null) {
            cachedBo = new OptionValue(ValueSource.valueBo());
            cachedBo.modifiable = false;
        }
        return cachedBo;
    }

    /**
     * Example: the first call builds cachedBp, and later calls return it unchanged.
     */
    public static OptionValue getCachedBp() {
        if (cachedBp == null) {
            cachedBp = new OptionValue(ValueSource.valueBp());
            cachedBp.modifiable = false;
        }
        return cachedBp;
    }

    /**
     * Lazily creates cachedBq from ValueSource.valueBq().
     */
    public static OptionValue getCachedBq() {
        if (cachedBq == null) {
            cachedBq = new OptionValue(ValueSource.valueBq());
            cachedBq.modifiable = false;
        }
        return cachedBq;
    }

    /**
     * Returns the shared cachedBr after the first build.
     */
    public static OptionValue getCachedBr() {
        if (cachedBr == null) {
            cachedBr = new OptionValue(ValueSource.valueBr());
            cachedBr.modifiable = false;
        }
        return cachedBr;
    }

    /**
     * Skips ValueSource.valueBs() once cachedBs holds an object.
     */
    public static OptionValue getCachedBs() {
        if (cachedBs == null) {
            cachedBs = new OptionValue(ValueSource.valueBs());
            cachedBs.modifiable = false;
        }
        return cachedBs;
    }

    /**
     * A failed build keeps cachedBt null for a later retry.
     */
    public static OptionValue getCachedBt() {
        if (cachedBt == null) {
            cachedBt = new OptionValue(ValueSource.valueBt());
            cachedBt.modifiable = false;
        }
        return cachedBt;
    }

    /**
     * Uses lowercase-u cachedBu, not cachedBU.
     */
    public static OptionValue getCachedBu() {
        if (cachedBu == null) {
            cachedBu = new OptionValue(ValueSource.valueBu());
            cachedBu.modifiable = false;
        }
        return cachedBu;
    }

    /**
     * Example: the first call stores cachedBv, and the second returns it.
     */
    public static OptionValue getCachedBv() {
        if (cachedBv == null) {
            cachedBv = new OptionValue(ValueSource.valueBv());
            cachedBv.modifiable = false;
        }
        return cachedBv;
    }

    /**
     * Marks cachedBw not modifiable before it is handed out.
     */
    public static OptionValue getCachedBw() {
        if (cachedBw == null) {
            cachedBw = new OptionValue(ValueSource.valueBw());
            cachedBw.modifiable = false;
        }
        return cachedBw;
    }

    /**
     * Reads and writes only cachedBx.
     */
    public static OptionValue getCachedBx() {
        if (cachedBx == null) {
            cachedBx = new OptionValue(ValueSource.valueBx());
            cachedBx.modifiable = false;
        }
        return cachedBx;
    }

    /**
     * Builds cachedBy lazily and reuses it.
     */
    public static OptionValue getCachedBy() {
        if (cachedBy == null) {
            cachedBy = new OptionValue(ValueSource.valueBy());
            cachedBy.modifiable = false;
        }
        return cachedBy;
    }

    /**
     * If creation throws, cachedBz stays null for the next call.
     */
    public static OptionValue getCachedBz() {
        if (cachedBz == null) {
            cachedBz = new OptionValue(ValueSource.valueBz());
            cachedBz.modifiable = false;
        }
        return cachedBz;
    }

    /**
     * Example: the first call fills cachedBA, and a repeat call returns the same object.
     */
    public static OptionValue getCachedBA() {
        if (cachedBA == null) {
            cachedBA = new OptionValue(ValueSource.valueBA());
            cachedBA.modifiable = false;
        }
        return cachedBA;
    }

    /**
     * ValueSource.valueBB() runs only while cachedBB is null.
     */
    public static OptionValue getCachedBB() {
        if (cachedBB == null) {
            cachedBB = new OptionValue(ValueSource.valueBB());
            cachedBB.modifiable = false;
        }
        return cachedBB;
    }

    /**
     * Returns cachedBC with its flag cleared.
     */
    public static OptionValue getCachedBC() {
        if (cachedBC == null) {
            cachedBC = new OptionValue(ValueSource.valueBC());
            cachedBC.modifiable = false;
        }
        return cachedBC;
    }

    /**
     * Reuses cachedBD after the first successful construction.
     */
    public static OptionValue getCachedBD() {
        if (cachedBD == null) {
            cachedBD = new OptionValue(ValueSource.valueBD());
            cachedBD.modifiable = false;
        }
        return cachedBD;
    }

    /**
     * A failure leaves cachedBE null so the next call retries.
     */
    public static OptionValue getCachedBE() {
        if (cachedBE == null) {
            cachedBE = new OptionValue(ValueSource.valueBE());
            cachedBE.modifiable = false;
        }
        return cachedBE;
    }

    /**
     * Lazily wraps ValueSource.valueBF() into cachedBF.
     */
    public static OptionValue getCachedBF() {
        if (cachedBF == null) {
            cachedBF = new OptionValue(ValueSource.valueBF());
            cachedBF.modifiable = false;
        }
        return cachedBF;
    }

    /**
     * Example: the first call creates cachedBG, and later calls return it.
     */
    public static OptionValue getCachedBG() {
        if (cachedBG == null) {
            cachedBG = new OptionValue(ValueSource.valueBG());
            cachedBG.modifiable = false;
        }
        return cachedBG;
    }

    /**
     * Independent of other getters: it touches only cachedBH.
     */
    public static OptionValue getCachedBH() {
        if (cachedBH == null) {
            cachedBH = new OptionValue(ValueSource.valueBH());
            cachedBH.modifiable = false;
        }
        return cachedBH;
    }

    /**
     * cachedBI is stored before its modifiable flag is cleared.
     */
    public static OptionValue getCachedBI() {
        if (cachedBI == null) {
            cachedBI = new OptionValue(ValueSource.valueBI());
            cachedBI.modifiable = false;
        }
        return cachedBI;
    }

    /**
     * Returns the same cachedBJ once it has been built.
     */
    public static OptionValue getCachedBJ() {
        if (cachedBJ == null) {
            cachedBJ = new OptionValue(ValueSource.valueBJ());
            cachedBJ.modifiable = false;
        }
        return cachedBJ;
    }

    /**
     * Builds cachedBK from ValueSource.valueBK() on first use. If that throws, the field stays
     * null and the next call retries.
     */
    public static OptionValue getCachedBK() {
        if (cachedBK == null) {
            cachedBK = new OptionValue(ValueSource.valueBK());
            cachedBK.modifiable = false;
        }
        return cachedBK;
    }

}
