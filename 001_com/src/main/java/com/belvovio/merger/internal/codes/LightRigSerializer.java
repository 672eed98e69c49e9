/*
 * Converts a light rig between a light type code plus a direction code and a PropertyBag holding
 * numbered EffectValue entries and a LightingFlags entry. readLightRig takes five numeric values
 * from keys 722, 723, 724, 726 and 730, filling any gap with a fixed default. It matches them,
 * together with the key and fill harsh flags, against a fixed table of pairs, and turns any
 * unmatched input into type 9, direction 3 marked legacy. writeLightRig walks the same table in
 * reverse: each pair it writes is one that readLightRig maps back to the same pair, given the
 * flags it sets. Features neither method can carry are only logged at level 3.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.convert.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.metro.EffectValue;
import com.belvovio.merger.internal.codes.internal.metro.LightingFlags;
import com.belvovio.merger.internal.codes.internal.metro.MetroContext;
import com.belvovio.merger.internal.codes.internal.metro.PropertyBag;

/// <summary>
/// Analyzes 3D properties set and read/writes LightRig properties
/// </summary>
class LightRigSerializer {

    /**
     * Decodes the bag in context into lightRig's type and direction, and may mark it legacy.
     * lightRig must be a LightRig, because the legacy fallback casts to it; errlog is used only
     * when key 725 is present. Matching uses keys 722, 723, 724, 726 and 730 plus the two harsh
     * flags; keys 727 to 729 are loaded after the type and direction have been decided.
     */
    static void readLightRig(ILightRig lightRig, MetroContext context, ErrorLogHolder errlog) {
        // A null context is read against a fresh PropertyBag rather than being dereferenced, so
        // the defaults below decide the result.
        PropertyBag props = (context == null) ? new PropertyBag() : context.getProperties();

        // Retrieve required properties for light rig type detection
        EffectValue _722 = ObjectConverter.asType(props.get(722), EffectValue.class);
        // Each entry is read as an EffectValue; a missing key keeps the matching default further
        // down. Key 725 gets no default because only its presence is checked, after matching.
        EffectValue _723 = ObjectConverter.asType(props.get(723), EffectValue.class);
        EffectValue _724 = ObjectConverter.asType(props.get(724), EffectValue.class);
        EffectValue _725 = ObjectConverter.asType(props.get(725), EffectValue.class);
        EffectValue _726 = ObjectConverter.asType(props.get(726), EffectValue.class);
        EffectValue _730 = ObjectConverter.asType(props.get(730), EffectValue.class);

        // 0x2ff is 767, the same key writeLightRig takes its LightingFlags from, so the harsh
        // flags written there are the ones tested here.
        LightingFlags flags = ObjectConverter.asType(props.get(0x2ff), LightingFlags.class);
        // A missing flags entry is replaced by a new LightingFlags object so that the two
        // isXxxHarsh calls below always have an object to call.
        if (flags == null) flags = new LightingFlags();

        // These defaults are the values an absent key stands for, and writeLightRig depends on
        // them. Removing 723 reads back as 50000, removing 724 reads back as 0, and removing 722,
        // 726 or 730 reads back as 20000, 38000 or 38000, which is exactly the first row of every
        // inner match.
        long ang722 = 20000L;
        long ang723 = 50000L;
        long ang724 = 0L;
        long ang726 = 38000L;
        long ang730 = 38000L;

        // getValue replaces a default only when the key was present and converted to an
        // EffectValue; 725 is not stored here.
        if (_722 != null) ang722 = _722.getValue();
        if (_723 != null) ang723 = _723.getValue();
        if (_724 != null) ang724 = _724.getValue();
        if (_726 != null) ang726 = _726.getValue();
        if (_730 != null) ang730 = _730.getValue();

        // The inner matches need flagx true in every row: flagy false selects the first two rows
        // of a group and flagy true selects the third.
        boolean flagx = flags.isKeyHarsh();
        boolean flagy = flags.isFillHarsh();

        // Try match all the existing LightType/Direction combinations
        lightRig.setLightType(-1);
        // Both fields start at -1 so that any combination the table does not cover is still -1
        // when the fallback check runs.
        lightRig.setDirection(-1);

        // The outer chain picks a group from the 723/724 pair, and that group fixes the direction
        // and the family of types. The groups are: (4294917296,4294917296) gives 10/18/14 dir 1;
        // (4294917296,0) gives 11/19/15 dir 1; (4294917296,50000) gives 12/20/16 dir 1;
        // (0,4294917296) gives 11/19/15 dir 3; (0,50000) gives 11/19/15 dir 7; (50000,4294917296)
        // gives 12/20/16 dir 5; (50000,0) gives 11/19/15 dir 5; (50000,50000) gives 10/18/14 dir
        // 5; (0,0) gives 9/17/13 dir 1.
        if (ang723 == 4294917296L && ang724 == 4294917296L) {
            // The first row compares exactly with 20000, 38000 and 38000, the defaults, so a bag
            // with 722, 726 and 730 all absent lands here. Example: with every key absent, 723 is
            // 50000 and 724 is 0, which selects the (50000,0) group; if flagx is true and flagy
            // false, this row of that group gives type 11, direction 5.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(10);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                // The second and third rows compare only the low 32 bits, so a value whose upper
                // 32 bits are set still matches 10000/44000/24000 or 4000/52000/14000. The third
                // row is the only one that needs flagy to be true.
                lightRig.setLightType(18);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(14);
                lightRig.setDirection(1);
            }
        } else if (ang723 == 4294917296L && ang724 == 0L) {
            // Same three rows as the first group, but 724 must be exactly 0, so an absent 724
            // falls into this group when 723 is 4294917296.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(11);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(19);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(15);
                lightRig.setDirection(1);
            }
        } else if (ang723 == 4294917296L && (ang724 & 0x00000000ffffffffL) == 50000L) {
            // 724 is masked here, so only its low 32 bits have to equal 50000.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(12);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(20);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(16);
                lightRig.setDirection(1);
            }
        } else if ((ang723 & 0x00000000ffffffffL) == 0L && ang724 == 4294917296L) {
            // 723 is tested by its low 32 bits against 0, while 724 must equal 4294917296 exactly;
            // this group and the (0,50000) group below both give the 11/19/15 family, with
            // directions 3 and 7.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(11);
                lightRig.setDirection(3);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(19);
                lightRig.setDirection(3);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(15);
                lightRig.setDirection(3);
            }
        } else if ((ang723 & 0x00000000ffffffffL) == 0L && (ang724 & 0x00000000ffffffffL) == 50000L) {
            // Reached only when the (0,4294917296) group above did not match. The masked 724 test
            // picks direction 7.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(11);
                lightRig.setDirection(7);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(19);
                lightRig.setDirection(7);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(15);
                lightRig.setDirection(7);
            }
        } else if (ang723 == 50000L && ang724 == 4294917296L) {
            // Here 723 must be exactly 50000, which an absent 723 supplies by default, so a bag
            // written without 723 comes back in one of the three direction-5 groups.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(12);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(20);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(16);
                lightRig.setDirection(5);
            }
        } else if (ang723 == 50000L && ang724 == 0L) {
            // With both 723 and 724 absent, their defaults of 50000 and 0 select this group, which
            // is how the fully emptied bag written for type 11, direction 5 is recognised.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(11);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(19);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(15);
                lightRig.setDirection(5);
            }
        } else if (ang723 == 50000L && (ang724 & 0x00000000ffffffffL) == 50000L) {
            // Here 724 must have low 32 bits equal to 50000, so the 10/18/14 family comes back
            // with direction 5 rather than the direction 1 of the first group.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(10);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(18);
                lightRig.setDirection(5);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(14);
                lightRig.setDirection(5);
            }
        } else if ((ang723 & 0x00000000ffffffffL) == 0L && ang724 == 0L) {
            // This is the last group: 723 has low bits 0 and 724 is exactly 0. It alone yields the
            // 9/17/13 family, always with direction 1.
            if (ang722 == 20000L && ang726 == 38000L && ang730 == 38000L && flagx && !flagy) {
                lightRig.setLightType(9);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 10000L && (ang726 & 0x00000000ffffffffL) == 44000L && (ang730 & 0x00000000ffffffffL) == 24000L && flagx && !flagy) {
                lightRig.setLightType(17);
                lightRig.setDirection(1);
            } else if ((ang722 & 0x00000000ffffffffL) == 4000L && (ang726 & 0x00000000ffffffffL) == 52000L && (ang730 & 0x00000000ffffffffL) == 14000L && flagx && flagy) {
                lightRig.setLightType(13);
                lightRig.setDirection(1);
            }
        }

        // Fall back to a legacy rig when no combination matched
        if (lightRig.getLightType() == -1 || lightRig.getDirection() == -1) {
            // Reached when no group matched, or when a group matched but none of its rows did.
            // Either way the rig becomes type 9, direction 3 with the legacy mark, which is the
            // one pair writeLightRig accepts without writing anything.
            lightRig.setLightType(9);
            lightRig.setDirection(3);
            ((LightRig) lightRig).setLegacy(true);
        }

        // A present 725 entry only produces a level-3 message through errlog's context owner log;
        // it does not change the type or direction chosen above.
        if (_725 != null)
            errlog.getContext().getOwner().getLog().write("Deserialization of the Style3Dc3DKeyZ is not imlemented yet.", 3);

        EffectValue _727 = ObjectConverter.asType(props.get(727), EffectValue.class);
        EffectValue _728 = ObjectConverter.asType(props.get(728), EffectValue.class);
        EffectValue _729 = ObjectConverter.asType(props.get(729), EffectValue.class);

    }

    /**
     * Encodes lightRig's type and direction back into the bag in context. context must be non-null
     * because its properties are read at once. supported needs at least one element: on return it
     * holds true for a pair the table covers, including the legacy 9/3 rig, and false otherwise. A
     * type of -1 leaves both the bag and supported untouched.
     */
    static void writeLightRig(ILightRig lightRig, MetroContext context, boolean[] supported, MessageLog log) {
        // The setters and removers below change this bag in place, so the caller's context holds
        // the result.
        PropertyBag props = context.getProperties();

        // Returning here skips the flags lookup and the rotation check, and leaves supported[0] as
        // the caller set it.
        if (lightRig.getLightType() == -1)
            return;

        // The same key 767 that readLightRig reads as 0x2ff. Each branch sets both harsh flags on
        // this object, key harsh always true and fill harsh true only for types 14, 15, 16 and 13.
        LightingFlags flags = ObjectConverter.asType(props.get(767), LightingFlags.class);

        // Set before the branches so that only the final else can report false.
        supported[0] = true;

        // Each branch mirrors one row of readLightRig's table. The 723/724 pair is written to pick
        // the group, and 722, 726 and 730 are written or removed to pick the row. Example: for
        // type 10, direction 1, the three are removed, so the reader's defaults 20000, 38000 and
        // 38000 hit the first row of the (4294917296,4294917296) group.
        if (lightRig.getLightType() == 10 && lightRig.getDirection() == 1) {
            // Both keys carry 4294917296, the value the first read group compares against exactly.
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 4294917296L));
            // Removing rather than writing 20000 relies on readLightRig's default; the same
            // pattern recurs in every first-row branch.
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 18 && lightRig.getDirection() == 1) {
            // Second-row branches write 10000, 44000 and 24000 explicitly, because these differ
            // from the reader's defaults.
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 14 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 1) {
            // 724 is removed so that the reader's default of 0 selects the (4294917296,0) group
            // for the 11/19/15 family at direction 1.
            props.set(new EffectValue(723, 4294917296L));
            props.remove(724);
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 4294917296L));
            props.remove(724);
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 4294917296L));
            props.remove(724);
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 12 && lightRig.getDirection() == 1) {
            // 724 is written as 50000 to select the (4294917296,50000) group, the 12/20/16 family
            // at direction 1.
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 50000L));
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 20 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 16 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 4294917296L));
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 50000L));
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 3) {
            // Directions 3 and 7 differ only in which of 723 and 724 takes 0 and which takes the
            // other two values. In both, 727 is 0 and 728 is the other key's counterpart: 50000
            // here, 4294917296 for direction 7.
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 4294917296L));
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 50000L));
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 3) {
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 50000L));
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 3) {
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 50000L));
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 7) {
            // 723 of 0 with 724 of 50000 selects the (0,50000) group, which reads back as
            // direction 7.
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 50000L));
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 4294917296L));
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 7) {
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 4294917296L));
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 7) {
            props.set(new EffectValue(723, 0L));
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 0L));
            props.set(new EffectValue(728, 4294917296L));
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 12 && lightRig.getDirection() == 5) {
            // Removing 723 makes the reader fall back to 50000, and 724 set to 4294917296 then
            // selects the (50000,4294917296) group, the 12/20/16 family at direction 5. 727 and
            // 728 are removed for every direction-5 pair.
            props.remove(723);
            props.set(new EffectValue(724, 4294917296L));
            props.remove(722);
            props.remove(726);
            props.remove(727);
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 20 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 16 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.set(new EffectValue(724, 4294917296L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 5) {
            // Every key the reader matches on is removed, so a later read sees only defaults: 723
            // of 50000 and 724 of 0 give the (50000,0) group, and the default triple gives its
            // first row, type 11, direction 5, if the flags set below are the ones read back.
            props.remove(723);
            props.remove(724);
            props.remove(722);
            props.remove(726);
            props.remove(727);
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.remove(724);
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.remove(724);
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 10 && lightRig.getDirection() == 5) {
            // Removing 723 while writing 724 as 50000 selects the (50000,50000) group, so types
            // 10, 18 and 14 at direction 5 round-trip.
            props.remove(723);
            props.set(new EffectValue(724, 50000L));
            props.remove(722);
            props.remove(726);
            props.remove(727);
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 18 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 14 && lightRig.getDirection() == 5) {
            props.remove(723);
            props.set(new EffectValue(724, 50000L));
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.remove(727);
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 9 && lightRig.getDirection() == 1) {
            // Both 723 and 727 are written as 0 and 724 is removed, so the reader sees the (0,0)
            // group, the only one producing types 9, 17 and 13.
            props.set(new EffectValue(723, 0L));
            props.remove(724);
            props.remove(722);
            props.remove(726);
            props.set(new EffectValue(727, 0L));
            props.remove(728);
            props.remove(730);
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 17 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 0L));
            props.remove(724);
            props.set(new EffectValue(722, 10000L));
            props.set(new EffectValue(726, 44000L));
            props.set(new EffectValue(727, 0L));
            props.remove(728);
            props.set(new EffectValue(730, 24000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(false);
        } else if (lightRig.getLightType() == 13 && lightRig.getDirection() == 1) {
            props.set(new EffectValue(723, 0L));
            props.remove(724);
            props.set(new EffectValue(722, 4000L));
            props.set(new EffectValue(726, 52000L));
            props.set(new EffectValue(727, 0L));
            props.remove(728);
            props.set(new EffectValue(730, 14000L));
            flags.setKeyHarsh(true);
            flags.setFillHarsh(true);
        } else if (lightRig.getLightType() == 9 && lightRig.getDirection() == 3 && ((LightRig) lightRig).isLegacy()) {
            // Legacy fallback rig: nothing to write
        } else {
            // Any other pair is reported through the log at level 3, and the caller learns through
            // supported[0] that nothing was written for it.
            log.write("Serialization of the non-Legacy combinations of lightRig.LightType and lightRig.Direction into metroBlob is not imlemented yet.", 3);
            // The bag has not been touched in this case; only the flags lookup has run.
            supported[0] = false;
        }

        // The rotation check runs for every pair that got past the -1 check, covered or not, and
        // it never changes supported[0].
        float[] rotation = lightRig.getRotation();
        // A non-null rotation must hold at least three elements; any non-zero component among the
        // first three produces a level-3 message.
        if (rotation != null && (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0))
            log.write("Serialization of the lightRig Rotation is not imlemented yet.", 3);
        // The bag changes and the flag mutations are the whole result; nothing is returned to the
        // caller.
        return;
    }
}
