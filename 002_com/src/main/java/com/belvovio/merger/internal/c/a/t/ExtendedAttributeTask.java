/*
 * Builds a fixed table of 130 name and number pairs once, when the class is first initialized. An
 * anonymous EnumEntry bound to this class, with Integer as its value type, receives every pair
 * through addValue and then goes to register. Every name comes from the same dcw.a call on an
 * empty byte array. The numbers are all distinct, lie between 188743731 and 188744114, and are
 * added out of numeric order, so checking a new number for a repeat means scanning every block.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Extended attribute identifiers for task fields.
 */
public final class ExtendedAttributeTask extends EnumBase {
    /**
     * The class has no instance state; the private empty constructor stops other code creating
     * instances, and final stops subclassing.
     */
    private ExtendedAttributeTask() {
    }

    static {
        // The double-brace form runs every addValue call inside the EnumEntry constructor, before
        // register receives the object; each number, even the largest, fits in a 32-bit int.
        register(new EnumEntry(ExtendedAttributeTask.class, Integer.class) {
            {
                // Three consecutive values, 188743786 to 188743788; the later run 188743783 to
                // 188743785 joins them into one range.
                addValue(dcw.a(new byte[]{}), 188743786L);
                addValue(dcw.a(new byte[]{}), 188743787L);
                addValue(dcw.a(new byte[]{}), 188743788L);
                // Seventeen consecutive values, 188743938 to 188743954, continued without a gap by
                // the run starting at 188743955.
                addValue(dcw.a(new byte[]{}), 188743938L);
                addValue(dcw.a(new byte[]{}), 188743939L);
                addValue(dcw.a(new byte[]{}), 188743940L);
                addValue(dcw.a(new byte[]{}), 188743941L);
                addValue(dcw.a(new byte[]{}), 188743942L);
                addValue(dcw.a(new byte[]{}), 188743943L);
                addValue(dcw.a(new byte[]{}), 188743944L);
                addValue(dcw.a(new byte[]{}), 188743945L);
                addValue(dcw.a(new byte[]{}), 188743946L);
                addValue(dcw.a(new byte[]{}), 188743947L);
                addValue(dcw.a(new byte[]{}), 188743948L);
                addValue(dcw.a(new byte[]{}), 188743949L);
                addValue(dcw.a(new byte[]{}), 188743950L);
                addValue(dcw.a(new byte[]{}), 188743951L);
                addValue(dcw.a(new byte[]{}), 188743952L);
                addValue(dcw.a(new byte[]{}), 188743953L);
                addValue(dcw.a(new byte[]{}), 188743954L);
                // Placed after larger numbers, these fill 188743783 to 188743785 just below the
                // opening run.
                addValue(dcw.a(new byte[]{}), 188743783L);
                addValue(dcw.a(new byte[]{}), 188743784L);
                addValue(dcw.a(new byte[]{}), 188743785L);
                // Seven values, 188743955 to 188743961, one past the end of the seventeen-value
                // run.
                addValue(dcw.a(new byte[]{}), 188743955L);
                addValue(dcw.a(new byte[]{}), 188743956L);
                addValue(dcw.a(new byte[]{}), 188743957L);
                addValue(dcw.a(new byte[]{}), 188743958L);
                addValue(dcw.a(new byte[]{}), 188743959L);
                addValue(dcw.a(new byte[]{}), 188743960L);
                addValue(dcw.a(new byte[]{}), 188743961L);
                // Step-three series 188743733 to 188743745; with the series from 188743732 and
                // 188743731 and the run 188743746 to 188743750, it fills 188743731 to 188743750
                // with no repeats.
                addValue(dcw.a(new byte[]{}), 188743733L);
                addValue(dcw.a(new byte[]{}), 188743736L);
                addValue(dcw.a(new byte[]{}), 188743739L);
                addValue(dcw.a(new byte[]{}), 188743742L);
                addValue(dcw.a(new byte[]{}), 188743745L);
                // Odd values 188743963 to 188743971; the even partners come later, and together
                // they bridge the runs ending at 188743961 and starting at 188743972.
                addValue(dcw.a(new byte[]{}), 188743963L);
                addValue(dcw.a(new byte[]{}), 188743965L);
                addValue(dcw.a(new byte[]{}), 188743967L);
                addValue(dcw.a(new byte[]{}), 188743969L);
                addValue(dcw.a(new byte[]{}), 188743971L);
                // Ten consecutive values, 188743752 to 188743761; 188743751 is skipped, so this
                // run stays apart from the range below it.
                addValue(dcw.a(new byte[]{}), 188743752L);
                addValue(dcw.a(new byte[]{}), 188743753L);
                addValue(dcw.a(new byte[]{}), 188743754L);
                addValue(dcw.a(new byte[]{}), 188743755L);
                addValue(dcw.a(new byte[]{}), 188743756L);
                addValue(dcw.a(new byte[]{}), 188743757L);
                addValue(dcw.a(new byte[]{}), 188743758L);
                addValue(dcw.a(new byte[]{}), 188743759L);
                addValue(dcw.a(new byte[]{}), 188743760L);
                addValue(dcw.a(new byte[]{}), 188743761L);
                // Ten consecutive values, 188743972 to 188743981, running straight on from the
                // interleaved odd and even range.
                addValue(dcw.a(new byte[]{}), 188743972L);
                addValue(dcw.a(new byte[]{}), 188743973L);
                addValue(dcw.a(new byte[]{}), 188743974L);
                addValue(dcw.a(new byte[]{}), 188743975L);
                addValue(dcw.a(new byte[]{}), 188743976L);
                addValue(dcw.a(new byte[]{}), 188743977L);
                addValue(dcw.a(new byte[]{}), 188743978L);
                addValue(dcw.a(new byte[]{}), 188743979L);
                addValue(dcw.a(new byte[]{}), 188743980L);
                addValue(dcw.a(new byte[]{}), 188743981L);
                // Five consecutive values, 188743767 to 188743771, after a gap of five unused
                // numbers above 188743761.
                addValue(dcw.a(new byte[]{}), 188743767L);
                addValue(dcw.a(new byte[]{}), 188743768L);
                addValue(dcw.a(new byte[]{}), 188743769L);
                addValue(dcw.a(new byte[]{}), 188743770L);
                addValue(dcw.a(new byte[]{}), 188743771L);
                // Fifteen consecutive values, 188743982 to 188743996; with the neighbouring runs,
                // 188743938 through 188744016 is covered without a gap.
                addValue(dcw.a(new byte[]{}), 188743982L);
                addValue(dcw.a(new byte[]{}), 188743983L);
                addValue(dcw.a(new byte[]{}), 188743984L);
                addValue(dcw.a(new byte[]{}), 188743985L);
                addValue(dcw.a(new byte[]{}), 188743986L);
                addValue(dcw.a(new byte[]{}), 188743987L);
                addValue(dcw.a(new byte[]{}), 188743988L);
                addValue(dcw.a(new byte[]{}), 188743989L);
                addValue(dcw.a(new byte[]{}), 188743990L);
                addValue(dcw.a(new byte[]{}), 188743991L);
                addValue(dcw.a(new byte[]{}), 188743992L);
                addValue(dcw.a(new byte[]{}), 188743993L);
                addValue(dcw.a(new byte[]{}), 188743994L);
                addValue(dcw.a(new byte[]{}), 188743995L);
                addValue(dcw.a(new byte[]{}), 188743996L);
                // Second step-three series, 188743732 to 188743744, each one below its partner in
                // the 188743733 series.
                addValue(dcw.a(new byte[]{}), 188743732L);
                addValue(dcw.a(new byte[]{}), 188743735L);
                addValue(dcw.a(new byte[]{}), 188743738L);
                addValue(dcw.a(new byte[]{}), 188743741L);
                addValue(dcw.a(new byte[]{}), 188743744L);
                // Even values 188743962 to 188743970, pairing with the odd series added earlier.
                addValue(dcw.a(new byte[]{}), 188743962L);
                addValue(dcw.a(new byte[]{}), 188743964L);
                addValue(dcw.a(new byte[]{}), 188743966L);
                addValue(dcw.a(new byte[]{}), 188743968L);
                addValue(dcw.a(new byte[]{}), 188743970L);
                // Third step-three series, from 188743731, the smallest number in the table, to
                // 188743743.
                addValue(dcw.a(new byte[]{}), 188743731L);
                addValue(dcw.a(new byte[]{}), 188743734L);
                addValue(dcw.a(new byte[]{}), 188743737L);
                addValue(dcw.a(new byte[]{}), 188743740L);
                addValue(dcw.a(new byte[]{}), 188743743L);
                // Five values, 188743746 to 188743750, continuing past 188743745, the last member
                // of the step-three series.
                addValue(dcw.a(new byte[]{}), 188743746L);
                addValue(dcw.a(new byte[]{}), 188743747L);
                addValue(dcw.a(new byte[]{}), 188743748L);
                addValue(dcw.a(new byte[]{}), 188743749L);
                addValue(dcw.a(new byte[]{}), 188743750L);
                // Twenty consecutive values, 188743997 to 188744016, the last unbroken run; 79
                // numbers are then skipped.
                addValue(dcw.a(new byte[]{}), 188743997L);
                addValue(dcw.a(new byte[]{}), 188743998L);
                addValue(dcw.a(new byte[]{}), 188743999L);
                addValue(dcw.a(new byte[]{}), 188744000L);
                addValue(dcw.a(new byte[]{}), 188744001L);
                addValue(dcw.a(new byte[]{}), 188744002L);
                addValue(dcw.a(new byte[]{}), 188744003L);
                addValue(dcw.a(new byte[]{}), 188744004L);
                addValue(dcw.a(new byte[]{}), 188744005L);
                addValue(dcw.a(new byte[]{}), 188744006L);
                addValue(dcw.a(new byte[]{}), 188744007L);
                addValue(dcw.a(new byte[]{}), 188744008L);
                addValue(dcw.a(new byte[]{}), 188744009L);
                addValue(dcw.a(new byte[]{}), 188744010L);
                addValue(dcw.a(new byte[]{}), 188744011L);
                addValue(dcw.a(new byte[]{}), 188744012L);
                addValue(dcw.a(new byte[]{}), 188744013L);
                addValue(dcw.a(new byte[]{}), 188744014L);
                addValue(dcw.a(new byte[]{}), 188744015L);
                addValue(dcw.a(new byte[]{}), 188744016L);
                // Even values only, 188744096 to 188744114, ten in all; the odd numbers between
                // them are never added.
                addValue(dcw.a(new byte[]{}), 188744096L);
                addValue(dcw.a(new byte[]{}), 188744098L);
                addValue(dcw.a(new byte[]{}), 188744100L);
                addValue(dcw.a(new byte[]{}), 188744102L);
                addValue(dcw.a(new byte[]{}), 188744104L);
                addValue(dcw.a(new byte[]{}), 188744106L);
                addValue(dcw.a(new byte[]{}), 188744108L);
                addValue(dcw.a(new byte[]{}), 188744110L);
                addValue(dcw.a(new byte[]{}), 188744112L);
                addValue(dcw.a(new byte[]{}), 188744114L);
            }
        });
    }
}
