/*
 * Holds eight integer counters and exposes them both as plain Java fields and accessors and
 * through string-keyed member access inherited from DataObject. The four predicates read only the
 * left, right and center-X counters to decide whether a position along X is shared. The overridden
 * getMember, getNumericMember, setMember, setNumericMember and invokeMember each switch on a name.
 * They serve the field names, the ALike and IntersectedBy property aliases and the get_ and set_
 * method names, all mapped onto the same eight fields, and pass any other name, null included, to
 * the base class. No counter is range-checked, so any int can be stored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.alignment;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.DataObject;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.PropertyHelper;

public class AlignmentCounts extends DataObject
{

    /**
     * Builds an instance without calling initialize, and the EmptyValue argument is not read. The
     * counters still start at 0 because Java zeroes int fields, so both constructors give the same
     * starting state.
     */
    public AlignmentCounts(EmptyValue emptyValue)
    {
    }

    /**
     * Runs initialize on the new object, which leaves the same state as a call to reset().
     */
    public AlignmentCounts()
    {
        initialize(this);
    }

    /**
     * Protected and static so a subclass constructor can apply it to its own instance. It writes
     * all eight counters to 0, the same values reset() writes, only in reverse order, which makes
     * no difference since the writes are independent.
     */
    protected static void initialize(AlignmentCounts alignmentCounts)
    {
        alignmentCounts.intersectedByY = 0;
        alignmentCounts.intersectedByX = 0;
        alignmentCounts.sameCenterYCount = 0;
        alignmentCounts.sameCenterXCount = 0;
        alignmentCounts.sameLeftCount = 0;
        alignmentCounts.sameRightCount = 0;
        alignmentCounts.sameBottomCount = 0;
        alignmentCounts.sameTopCount = 0;
    }

    /**
     * The setters and the name-based writers store any int here, negative values included. Of
     * these six counters, only left, right and center-X feed the predicates below; top, bottom and
     * center-Y are only stored and read back.
     */
    public int sameTopCount;
    public int sameBottomCount;
    public int sameRightCount;
    public int sameLeftCount;
    public int sameCenterXCount;
    public int sameCenterYCount;

    /**
     * No predicate reads these two. They are reachable through their own names and through the
     * IntersectedByXCount and IntersectedByYCount aliases.
     */
    public int intersectedByX;
    public int intersectedByY;

    /**
     * Zeroes all eight counters in place so the object can be reused. invokeMember runs this for
     * the name dropStatistic.
     */
    public void reset()
    {
        sameTopCount = 0;
        sameBottomCount = 0;
        sameRightCount = 0;
        sameLeftCount = 0;
        sameCenterXCount = 0;
        sameCenterYCount = 0;

        intersectedByX = 0;
        intersectedByY = 0;
    }

    /**
     * True only when all three counters equal 0. For example left 0, right 0, center-X 1 gives
     * false because the center-X term fails.
     */
    public boolean hasUniquePositionByX()
    {
        return getSameLeftCount() == 0 && getSameRightCount() == 0 && getSameCenterXCount() == 0;
    }

    /**
     * Each single-counter check compares exactly one counter with 0, so a negative count also
     * makes it report not unique.
     */
    public boolean hasUniqueLeft()
    {
        return getSameLeftCount() == 0;
    }

    public boolean hasUniqueCenter()
    {
        return getSameCenterXCount() == 0;
    }

    public boolean hasUniqueRight()
    {
        return getSameRightCount() == 0;
    }

    /**
     * Strict comparison: right 3 with left 2 gives true, while a tie such as 2 and 2 gives false,
     * so equal counts never favor right.
     */
    public boolean couldHaveRightAlignment()
    {
        return sameRightCount > sameLeftCount;
    }

    public int getSameTopCount()
    {
        return sameTopCount;
    }

    /**
     * Each setter returns the value it stored, which lets invokeMember hand that value straight
     * back as the call result.
     */
    public int setSameTopCount(int value)
    {
        sameTopCount = value;
        return value;
    }

    public int getSameBottomCount()
    {
        return sameBottomCount;
    }

    public int setSameBottomCount(int value)
    {
        this.sameBottomCount = value;
        return value;
    }

    public int getSameLeftCount()
    {
        return sameLeftCount;
    }

    public int setSameLeftCount(int value)
    {
        this.sameLeftCount = value;
        return value;
    }

    public int getSameRightCount()
    {
        return sameRightCount;
    }

    public int setSameRightCount(int value)
    {
        this.sameRightCount = value;
        return value;
    }

    public int getSameCenterXCount()
    {
        return sameCenterXCount;
    }

    public int setSameCenterXCount(int value)
    {
        this.sameCenterXCount = value;
        return value;
    }

    public int getSameCenterYCount()
    {
        return sameCenterYCount;
    }

    public int setSameCenterYCount(int value)
    {
        this.sameCenterYCount = value;
        return value;
    }

    public int getIntersectedByX()
    {
        return intersectedByX;
    }

    public int setIntersectedByX(int value)
    {
        intersectedByX = value;
        return value;
    }

    public int getIntersectedByY()
    {
        return intersectedByY;
    }

    public int setIntersectedByY(int value)
    {
        this.intersectedByY = value;
        return value;
    }

    /**
     * Lists all eight counters in a fixed order, each label followed by its value, with a vertical
     * bar before every label after the first. invokeMember returns this string for the name
     * toString.
     */
    @Override
    public String toString()
    {
        return "sameTopCount " + sameTopCount
                + "| sameBottomCount" + sameBottomCount
                + "| sameRightCount " + sameRightCount
                + "| sameLeftCount " + sameLeftCount
                + "| sameCenterXCount " + sameCenterXCount
                + "| sameCenterYCount " + sameCenterYCount
                + "| intersectedByX " + intersectedByX
                + "| intersectedByY " + intersectedByY;
    }

    // Sets a field or property by its name; unknown names go to the base class.
    @Override
    public double setNumericMember(String name, double value, boolean flag)
    {
        // No case clears this, so every name that matches no case reaches the base class below.
        boolean callSuper = true;
        // A null name skips the switch, because switching on a null String would throw
        // NullPointerException, and is handed to the base class instead.
        if (name != null)
        {
            switch (name)
            {
                case "sameTopCount":
                    int unused = 0;
                    // The cast truncates toward zero, so 2.7 stores 2 and -2.7 stores -2. NaN
                    // stores 0, and values beyond the int range clamp to Integer.MAX_VALUE or
                    // Integer.MIN_VALUE. The method returns the original double, 2.7 in that
                    // example, not the stored int.
                    sameTopCount = (int) value;
                    return value;
                case "sameBottomCount":
                    int unused2 = 0;
                    this.sameBottomCount = (int) value;
                    return value;
                case "sameRightCount":
                    int unused3 = 0;
                    this.sameRightCount = (int) value;
                    return value;
                case "sameLeftCount":
                    int unused4 = 0;
                    this.sameLeftCount = (int) value;
                    return value;
                case "sameCenterXCount":

                    int unused5 = 0;
                    this.sameCenterXCount = (int) value;
                    return value;
                case "sameCenterYCount":
                    int unused6= 0;
                    this.sameCenterYCount = (int) value;
                    return value;
                case "intersectedByX":
                    int unused7= 0;
                    intersectedByX = (int) value;
                    return value;
                case "intersectedByY":
                    int unused9= 0;
                    this.intersectedByY = (int) value;
                    return value;
                // The ALike and IntersectedBy names are aliases that write the same fields through
                // the setters, so ALikeTopCount and sameTopCount change one counter.
                case "ALikeTopCount":
                    int unused10= 0;
                    setSameTopCount((int) value);
                    return value;
                case "ALikeBottomCount":
                    int unused11= 0;
                    setSameBottomCount((int) value);
                    return value;
                case "ALikeRightCount":
                    int unused12= 0;
                    setSameRightCount((int) value);
                    return value;
                case "ALikeLeftCount":
                    int unused13= 0;
                    setSameLeftCount((int) value);
                    return value;
                case "ALikeCenterXCount":
                    int unused14= 0;
                    setSameCenterXCount((int) value);
                    return value;
                case "ALikeCenterYCount":
                    int unused15= 0;
                    setSameCenterYCount((int) value);
                    return value;
                case "IntersectedByXCount":
                    int unused16= 0;
                    setIntersectedByX((int) value);
                    return value;
                case "IntersectedByYCount":
                    int unused17= 0;
                    setIntersectedByY((int) value);
                    return value;
            }
        }
        // Unmatched names, including the get_ and set_ method names, go to DataObject with the
        // flag unchanged.
        if (callSuper)
            return super.setNumericMember(name, value, flag);
        throw null;
    }

    @Override
    public Object setMember(String name, Object value, boolean flag)
    {
        boolean callSuper = true;
        if (name != null)
        {
            switch (name)
            {
                case "sameTopCount":
                    int unused = 0;
                    // PropertyHelper.toInt turns the incoming object into an int for storage. The
                    // method returns the object it was given, not the converted number, so the
                    // caller gets its own input back.
                    sameTopCount = PropertyHelper.toInt(value);
                    return value;
                case "sameBottomCount":
                    int unused2 = 0;
                    this.sameBottomCount = PropertyHelper.toInt(value);
                    return value;
                case "sameRightCount":
                    int unused3 = 0;
                    this.sameRightCount = PropertyHelper.toInt(value);
                    return value;
                case "sameLeftCount":
                    int unused4 = 0;
                    this.sameLeftCount = PropertyHelper.toInt(value);
                    return value;
                case "sameCenterXCount":

                    int unused5 = 0;
                    this.sameCenterXCount = PropertyHelper.toInt(value);
                    return value;
                case "sameCenterYCount":
                    int unused6= 0;
                    this.sameCenterYCount = PropertyHelper.toInt(value);
                    return value;
                case "intersectedByX":
                    int unused7= 0;
                    intersectedByX = PropertyHelper.toInt(value);
                    return value;
                case "intersectedByY":
                    int unused9= 0;
                    this.intersectedByY = PropertyHelper.toInt(value);
                    return value;
                // Aliases route through the setters, and the setter's return value is dropped in
                // favor of the original object.
                case "ALikeTopCount":
                    int unused10= 0;
                    setSameTopCount(PropertyHelper.toInt(value));
                    return value;
                case "ALikeBottomCount":
                    int unused11= 0;
                    setSameBottomCount(PropertyHelper.toInt(value));
                    return value;
                case "ALikeRightCount":
                    int unused12= 0;
                    setSameRightCount(PropertyHelper.toInt(value));
                    return value;
                case "ALikeLeftCount":
                    int unused13= 0;
                    setSameLeftCount(PropertyHelper.toInt(value));
                    return value;
                case "ALikeCenterXCount":
                    int unused14= 0;
                    setSameCenterXCount(PropertyHelper.toInt(value));
                    return value;
                case "ALikeCenterYCount":
                    int unused15= 0;
                    setSameCenterYCount(PropertyHelper.toInt(value));
                    return value;
                case "IntersectedByXCount":
                    int unused16= 0;
                    setIntersectedByX(PropertyHelper.toInt(value));
                    return value;
                case "IntersectedByYCount":
                    int unused17= 0;
                    setIntersectedByY(PropertyHelper.toInt(value));
                    return value;
            }
        }
        // Null and unmatched names go to DataObject's setMember with the flag as given.
        if (callSuper)
            return super.setMember(name, value, flag);
        throw null;
    }

    // Reads a field or property by its name; method names yield a MethodRef.
    @Override
    public Object getMember(String name, boolean flag, boolean secondFlag, boolean thirdFlag)
    {
        // Int fields and int getters come back boxed as Integer, and the predicates come back
        // boxed as Boolean.
        boolean callSuper = true;
        if (name != null)
        {
            switch (name)
            {
                case "sameTopCount":
                    int unused = 0;
                    return sameTopCount;
                case "sameBottomCount":
                    int unused2 = 0;
                    return sameBottomCount;
                case "sameRightCount":
                    int unused3 = 0;
                    return sameRightCount;
                case "sameLeftCount":
                    int unused4 = 0;
                    return sameLeftCount;
                case "sameCenterXCount":

                    int unused5 = 0;
                    return sameCenterXCount;
                case "sameCenterYCount":
                    int unused6= 0;
                    return sameCenterYCount;
                case "intersectedByX":
                    int unused7= 0;
                    return intersectedByX;
                case "intersectedByY":
                    int unused9= 0;
                    return intersectedByY;
                // A get_ or set_ name yields a new MethodRef holding this object and that name,
                // not the value itself. invokeMember below has a case for each of these names.
                case "get_ALikeTopCount":
                    int unused10= 0;
                    return new MethodRef(this, "get_ALikeTopCount");
                case "get_ALikeBottomCount":
                    int unused11= 0;
                    return new MethodRef(this, "get_ALikeBottomCount");
                case "get_ALikeRightCount":
                    int unused12= 0;
                    return new MethodRef(this, "get_ALikeRightCount");
                case "get_ALikeLeftCount":
                    int unused13= 0;
                    return new MethodRef(this, "get_ALikeLeftCount");
                case "get_ALikeCenterXCount":
                    int unused14= 0;
                    return new MethodRef(this, "get_ALikeCenterXCount");
                case "get_ALikeCenterYCount":
                    int unused15= 0;
                    return new MethodRef(this, "get_ALikeCenterYCount");
                case "get_IntersectedByXCount":
                    int unused16= 0;
                    return new MethodRef(this, "get_IntersectedByXCount");
                case "get_IntersectedByYCount":
                    int unused17= 0;
                    return new MethodRef(this, "get_IntersectedByYCount");
                case "set_ALikeTopCount":
                    int unused18= 0;
                    return new MethodRef(this, "set_ALikeTopCount");
                case "set_ALikeBottomCount":
                    int unused19= 0;
                    return new MethodRef(this, "set_ALikeBottomCount");
                case "set_ALikeRightCount":
                    int unused20= 0;
                    return new MethodRef(this, "set_ALikeRightCount");
                case "set_ALikeLeftCount":
                    int unused21= 0;
                    return new MethodRef(this, "set_ALikeLeftCount");
                case "set_ALikeCenterXCount":
                    int unused22= 0;
                    return new MethodRef(this, "set_ALikeCenterXCount");
                case "set_ALikeCenterYCount":
                    int unused23= 0;
                    return new MethodRef(this, "set_ALikeCenterYCount");
                case "set_IntersectedByXCount":
                    int unused24= 0;
                    return new MethodRef(this, "set_IntersectedByXCount");
                case "set_IntersectedByYCount":
                    int unused25= 0;
                    return new MethodRef(this, "set_IntersectedByYCount");
                // Property aliases return the current value directly, so ALikeTopCount and
                // sameTopCount read the same counter.
                case "ALikeTopCount":
                    int unused26= 0;
                    return getSameTopCount();
                case "ALikeBottomCount":
                    int unused27= 0;
                    return getSameBottomCount();
                case "ALikeRightCount":
                    int unused28= 0;
                    return getSameRightCount();
                case "ALikeLeftCount":
                    int unused29= 0;
                    return getSameLeftCount();
                case "ALikeCenterXCount":
                    int unused30= 0;
                    return getSameCenterXCount();
                case "ALikeCenterYCount":
                    int unused31= 0;
                    return getSameCenterYCount();
                case "IntersectedByXCount":
                    int unused32= 0;
                    return getIntersectedByX();
                case "IntersectedByYCount":
                    int unused33= 0;
                    return getIntersectedByY();
                // The uniqueness properties are computed from the current counters on every read
                // and never cached.
                case "HasUniquePositionByX":
                    int unused34= 0;
                    return hasUniquePositionByX();
                case "HasUniqueLeft":
                    int unused35= 0;
                    return hasUniqueLeft();
                case "HasUniqueCenter":
                    int unused36= 0;
                    return hasUniqueCenter();
                case "HasUniqueRight":
                    int unused37= 0;
                    return hasUniqueRight();
                case "get_HasUniquePositionByX":
                    int unused38= 0;
                    return new MethodRef(this, "get_HasUniquePositionByX");
                case "get_HasUniqueLeft":
                    int unused39= 0;
                    return new MethodRef(this, "get_HasUniqueLeft");
                case "get_HasUniqueCenter":
                    int unused40= 0;
                    return new MethodRef(this, "get_HasUniqueCenter");
                case "get_HasUniqueRight":
                    int unused41= 0;
                    return new MethodRef(this, "get_HasUniqueRight");
                // Like dropStatistic and toString below, this name yields a MethodRef whose name
                // matches a case in invokeMember.
                case "couldHaveRightAlighment":
                    int unused42= 0;
                    return new MethodRef(this, "couldHaveRightAlighment");
                case "dropStatistic":
                    int unused43= 0;
                    return new MethodRef(this, "dropStatistic");
                case "toString":
                    int unused44= 0;
                    return new MethodRef(this, "toString");
            }
        }
        // All three flags go unchanged to DataObject for every name not matched here.
        if (callSuper)
            return super.getMember(name, flag, secondFlag, thirdFlag);
        throw null;
    }

    @Override
    public double getNumericMember(String name, boolean flag, boolean secondFlag)
    {
        // Each int counter widens to double exactly, so 5 comes back as 5.0. The Boolean
        // properties and the method names have no case here and fall through to the base class.
        boolean callSuper = true;
        if (name != null)
        {
            switch (name)
            {
                case "sameTopCount":
                    int unused = 0;
                    return sameTopCount;
                case "sameBottomCount":
                    int unused2 = 0;
                    return sameBottomCount;
                case "sameRightCount":
                    int unused3 = 0;
                    return sameRightCount;
                case "sameLeftCount":
                    int unused4 = 0;
                    return sameLeftCount;
                case "sameCenterXCount":

                    int unused5 = 0;
                    return sameCenterXCount;
                case "sameCenterYCount":
                    int unused6= 0;
                    return sameCenterYCount;
                case "intersectedByX":
                    int unused7= 0;
                    return intersectedByX;
                case "intersectedByY":
                    int unused9= 0;
                    return intersectedByY;
                case "ALikeTopCount":
                    int unused10= 0;
                    return getSameTopCount();
                case "ALikeBottomCount":
                    int unused11= 0;
                    return getSameBottomCount();
                case "ALikeRightCount":
                    int unused12= 0;
                    return getSameRightCount();
                case "ALikeLeftCount":
                    int unused13= 0;
                    return getSameLeftCount();
                case "ALikeCenterXCount":
                    int unused14= 0;
                    return getSameCenterXCount();
                case "ALikeCenterYCount":
                    int unused15= 0;
                    return getSameCenterYCount();
                case "IntersectedByXCount":
                    int unused16= 0;
                    return getIntersectedByX();
                case "IntersectedByYCount":
                    int unused17= 0;
                    return getIntersectedByY();
            }
        }
        if (callSuper)
            return super.getNumericMember(name, flag, secondFlag);
        throw null;
    }

    // Invokes a method by its name; "dropStatistic" resets the counters and yields null.
    @Override
    public Object invokeMember(String name, Object[] args)
    {
        // Unlike the other dispatchers, this one has a case that turns callSuper off.
        boolean callSuper = true;
        if (name != null)
        {
            switch (name)
            {
                // Zeroes the counters, then breaks out with callSuper false. The method then
                // returns null instead of asking DataObject.
                case "dropStatistic":
                    callSuper = false;
                    reset();
                    break;
                // Setter names read only args[0], so args must hold at least one element or the
                // access throws ArrayIndexOutOfBoundsException; extra elements are ignored. The
                // stored int is returned boxed.
                case "set_ALikeTopCount":
                    int unused = 0;
                    return setSameTopCount(PropertyHelper.toInt(args[0]));
                case "set_ALikeBottomCount":
                    int unused2 = 0;
                    return setSameBottomCount(PropertyHelper.toInt(args[0]));
                case "set_ALikeRightCount":
                    int unused3 = 0;
                    return setSameRightCount(PropertyHelper.toInt(args[0]));
                case "set_ALikeLeftCount":
                    int unused4 = 0;
                    return setSameLeftCount(PropertyHelper.toInt(args[0]));
                case "set_ALikeCenterXCount":

                    int unused5 = 0;
                    return setSameCenterXCount(PropertyHelper.toInt(args[0]));
                case "set_ALikeCenterYCount":
                    int unused6= 0;
                    return setSameCenterYCount(PropertyHelper.toInt(args[0]));
                // Getter and predicate names never read args, so an empty array works for them.
                case "get_ALikeTopCount":
                    int unused7= 0;
                    return getSameTopCount();
                case "get_ALikeBottomCount":
                    int unused9= 0;
                    return getSameBottomCount();
                case "get_ALikeRightCount":
                    int unused10= 0;
                    return getSameRightCount();
                case "get_ALikeLeftCount":
                    int unused11= 0;
                    return getSameLeftCount();
                case "get_ALikeCenterXCount":
                    int unused12= 0;
                    return getSameCenterXCount();
                case "get_ALikeCenterYCount":
                    int unused13= 0;
                    return getSameCenterYCount();
                case "set_IntersectedByXCount":
                    int unused14= 0;
                    return setIntersectedByX(PropertyHelper.toInt(args[0]));
                case "set_IntersectedByYCount":
                    int unused15= 0;
                    return setIntersectedByY(PropertyHelper.toInt(args[0]));
                case "get_IntersectedByXCount":
                    int unused16= 0;
                    return getIntersectedByX();
                case "get_IntersectedByYCount":
                    int unused17= 0;
                    return getIntersectedByY();
                case "get_HasUniquePositionByX":
                    int unused18= 0;
                    return hasUniquePositionByX();
                case "get_HasUniqueLeft":
                    int unused19= 0;
                    return hasUniqueLeft();
                case "get_HasUniqueCenter":
                    int unused20= 0;
                    return hasUniqueCenter();
                case "get_HasUniqueRight":
                    int unused21= 0;
                    return hasUniqueRight();
                // The name couldHaveRightAlighment maps to couldHaveRightAlignment, and the result
                // is returned boxed as Boolean.
                case "couldHaveRightAlighment":
                    int unused22= 0;
                    return couldHaveRightAlignment();
                case "toString":
                    int unused23= 0;
                    return toString();
            }
        }
        // Every other name, null included, is delegated with args unchanged, and the base class
        // result is returned.
        if (callSuper)
            return super.invokeMember(name, args);
        return null;
    }

    @Override
    public void collectMemberNames(ItemList<String> itemList)
    {
        // Adds the eight field names and twelve property names, 20 in all, before the base class
        // adds its own, so this class's names come first. The get_ and set_ names, dropStatistic
        // and toString are not listed, although getMember and invokeMember accept them.
        itemList.add("intersectedByY");
        itemList.add("intersectedByX");
        itemList.add("sameCenterYCount");
        itemList.add("sameCenterXCount");
        itemList.add("sameLeftCount");
        itemList.add("sameRightCount");
        itemList.add("sameBottomCount");
        itemList.add("sameTopCount");
        itemList.add("HasUniquePositionByX");
        itemList.add("HasUniqueRight");
        itemList.add("HasUniqueLeft");
        itemList.add("HasUniqueCenter");
        itemList.add("IntersectedByYCount");
        itemList.add("IntersectedByXCount");
        itemList.add("ALikeCenterYCount");
        itemList.add("ALikeCenterXCount");
        itemList.add("ALikeRightCount");
        itemList.add("ALikeLeftCount");
        itemList.add("ALikeBottomCount");
        itemList.add("ALikeTopCount");
        super.collectMemberNames(itemList);
    }
}
