/*
 * Identifies a DICOM element by group and element number, along with its value representation and
 * description. Ordering uses only group and element, while equality also checks description and
 * value representation, so keys that compare as 0 can still be unequal.
 */
package com.belvovio.merger.internal.imaging.dicomtags;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.lang.IntegerUtils;
import com.belvovio.merger.internal.c.a.i.internal.lang.ObjectUtils;

public class DicomTagKey implements Comparable {

    public final int group;
    public final int element;
    public final ValueRepresentation valueRepresentation;
    public final String description;

    public DicomTagKey(int group, int element, ValueRepresentation valueRepresentation, String description) {

        this.group = group;
        this.element = element;
        this.valueRepresentation = valueRepresentation;
        this.description = description;
    }

    public final int packedKey() {
        // Group goes in the high 16 bits and element in the low 16: 0x0010 and 0x0020 pack to
        // 0x00100020.
        return ((group & 0xFFFF) << 16) | (element & 0xFFFF);
    }

    public final int compareKeys(DicomTagKey other) {

        if (other == null) {
            throw new ArgumentNullException("other");
        }

        return group == other.group ? IntegerUtils.compare(element, other.element) : IntegerUtils.compare(group, other.group);
    }

    @Override
    public int hashCode() {
        // The description must be non-null; equal keys share group, element and description, so
        // their hashes match.
        return packedKey() | description.hashCode();
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DicomTagKey)) {
            return false;
        }

        DicomTagKey other = (DicomTagKey) obj;

        return group == other.group
                && element == other.element
                && ObjectUtils.areEqual(description, other.description)
                && ObjectUtils.areEqual(valueRepresentation, other.valueRepresentation);
    }

    @Override
    public int compareTo(Object o) {
        // A non-DicomTagKey argument fails the cast, and null throws ArgumentNullException.
        return compareKeys((DicomTagKey) o);
    }
}
