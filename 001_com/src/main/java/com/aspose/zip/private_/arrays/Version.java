/*
 * Version number of two to four non-negative parts, where build and revision hold -1 when absent.
 * compareVersion orders versions field by field and backs both compareTo and isLessThan. toString
 * chooses how many parts formatComponents prints from which fields are set.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;

public final class Version implements Copyable,Comparable {
    public Version() {
        this.major = 0;
        this.minor = 0;
    }

    public Version(int major, int minor) {
        if (major < 0) {
            throw new ArgumentOutOfRangeException("major");
        }
        if (minor < 0) {
            throw new ArgumentOutOfRangeException("minor");
        }
        this.major = major;
        this.minor = minor;
    }

    public Version(int major, int minor, int build) {
        if (major < 0) {
            throw new ArgumentOutOfRangeException("major");
        }
        if (minor < 0) {
            throw new ArgumentOutOfRangeException("minor");
        }
        if (build < 0) {
            throw new ArgumentOutOfRangeException("build");
        }
        this.major = major;
        this.minor = minor;
        this.build = build;
    }

    public Version(int major, int minor, int build, int revision) {
        if (major < 0) {
            throw new ArgumentOutOfRangeException("major");
        }
        if (minor < 0) {
            throw new ArgumentOutOfRangeException("minor");
        }
        if (build < 0) {
            throw new ArgumentOutOfRangeException("build");
        }
        if (revision < 0) {
            throw new ArgumentOutOfRangeException("revision");
        }
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    /**
     * Only the three- and four-argument constructors set build and revision; the others leave -1,
     * which compareVersion treats as smaller than 0, so 1.2 sorts before 1.2.0.
     */
    private int major;
    private int minor;
    private int build = -1;
    private int revision = -1;

    /**
     * A null argument counts as smaller, so any version compares greater than null.
     */
    public int compareVersion(Version value)
    {
        if (value == null)
            return 1;
        if (this.major != value.major) {
            if (this.major > value.major)
                return 1;
            return -1;
        }
        if (this.minor != value.minor) {
            if (this.minor > value.minor)
                return 1;
            return -1;
        }
        if (this.build != value.build) {
            if (this.build > value.build)
                return 1;
            return -1;
        }
        if (this.revision == value.revision)
            return 0;
        if (this.revision > value.revision)
            return 1;
        return -1;
    }

    @Override
    public Object copy()
    {
        // Fields are copied directly, bypassing the constructors' validation.
        Version v = new Version();
        v.major = this.major;
        v.minor = this.minor;
        v.build = this.build;
        v.revision = this.revision;
        return v;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Version v2 = (Version)o;
        return this.major == v2.major &&
                this.minor == v2.minor &&
                this.build == v2.build &&
                this.revision == v2.revision;
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        ret |= (this.major & 0xf) << 28;
        ret |= (this.minor & 0xff) << 20;
        ret |= (this.build & 0xff) << 12;
        ret |= this.revision & 0xfff;
        return ret;
    }

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    /**
     * Counts 0, 1 and 2 always succeed; 3 needs a build, 4 needs both build and revision, and any
     * other count throws ArgumentException.
     */
    public String formatComponents(int fieldCount)
    {
        switch(fieldCount)
        {
            case 0:
                return Strings.dot;
            case 1:
                return Integer.toString(this.major);
            case 2:
                return this.major + "." + this.minor;
        }
        if (this.build == -1) {
            throw new ArgumentException();
        }
        if (fieldCount == 3) {
            return Strings.concat(this.major, ".", this.minor, ".", this.build);
        }
        if (this.revision == -1) {
            throw new ArgumentException();
        }
        if (fieldCount != 4) {
            throw new ArgumentException();
        }
        return Strings.concat(this.major, ".", this.minor, ".", this.build, ".", this.revision);
    }

    @Override
    public String toString()
    {
        if(this.build == -1) {
            return formatComponents(2);
        } else if(this.revision == -1) {
            return formatComponents(3);
        } else {
            return formatComponents(4);
        }
    }

    /**
     * Handles nulls: two nulls are equal, and a null is never equal to a non-null.
     */
    public static boolean areEqual(Version obj1, Version obj2)
    {
        if(ObjectHelper.referenceEquals(obj1, null)) {
            return ObjectHelper.referenceEquals(obj2, null);
        }
        else {
            return obj1.equals(obj2);
        }
    }

    public static boolean notEqual(Version obj1, Version obj2)
    {
        return !areEqual(obj1, obj2);
    }

    /**
     * A null v2 compares as smaller, so isLessThan(v, null) is false; a null v1 throws.
     */
    public static boolean isLessThan(Version v1, Version v2)
    {
        if (v1 == null)
            throw new ArgumentNullException("v1");
        return v1.compareVersion(v2) < 0;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a check, so a non-Version argument throws ClassCastException.
        return this.compareVersion((Version)o);
    }
}
