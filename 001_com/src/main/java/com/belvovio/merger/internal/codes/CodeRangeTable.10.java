/*
 * Supplies seven fixed tables of integer codes, each built by a static method that creates a new
 * List, adds hex literals one at a time in strictly ascending order and returns it. The methods
 * share no state and need no call order. Each call rebuilds its table, so a caller that changes a
 * returned list leaves later calls unaffected. The compact, alternate, sparse and paired tables
 * take all their values from the extended table, and the three values of the minimal table appear
 * in every other table. The range table is far longer, made of consecutive runs that skip most of
 * the extended table's values.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.compat.runtime.system.Collections.Generic.List;

// Fixed lists of numeric codes used for lookups elsewhere in the class.
class CodeRangeTable {
    /**
     * Returns the widest of the short tables: 35 values rising from 0x33c0 to 0x3765, with no
     * repeats. Every value of the compact, alternate, sparse, paired and minimal tables is
     * somewhere in here. Each call runs all 35 additions again, so a caller that needs the table
     * repeatedly can keep the returned instance instead of calling again.
     */
    static List<Integer> getExtendedCodeList() {
        // A new instance on every call is what keeps callers isolated: adding to or removing from
        // one returned list cannot change what the next call returns.
        List<Integer> list = new List<Integer>();
        // The opening block holds 0x33c0 to 0x33c4 as a full run, then jumps over 0x33c5 to
        // 0x33c7, which no table here contains.
        list.addItem(0x33c0);
        list.addItem(0x33c1);
        list.addItem(0x33c2);
        list.addItem(0x33c3);
        list.addItem(0x33c4);
        // 0x33c8, like 0x34cd, 0x34cf and 0x34d2 further down, is found only in this table and in
        // no other table of the class.
        list.addItem(0x33c8);
        list.addItem(0x33c9);
        // 0x34ca to 0x34d4 is an unbroken run of eleven values. The range table begins its own
        // long run at 0x34d5, one past the end of this block, so the two tables do not overlap
        // here.
        list.addItem(0x34ca);
        list.addItem(0x34cb);
        list.addItem(0x34cc);
        list.addItem(0x34cd);
        list.addItem(0x34ce);
        list.addItem(0x34cf);
        list.addItem(0x34d0);
        list.addItem(0x34d1);
        list.addItem(0x34d2);
        list.addItem(0x34d3);
        list.addItem(0x34d4);
        // From 0x34e0 through 0x375d each value is one that the range table steps over between its
        // runs, so a code such as 0x34e0 or 0x36e5 is in this table but not in the range table.
        list.addItem(0x34e0);
        list.addItem(0x34ee);
        list.addItem(0x34f4);
        list.addItem(0x34f6);
        list.addItem(0x34f9);
        list.addItem(0x34fc);
        list.addItem(0x3579);
        list.addItem(0x36e5);
        list.addItem(0x3726);
        // Of this closing block, 0x375e, 0x375f and 0x3760 are also in the range table, while
        // 0x3761, 0x3762, 0x3764 and 0x3765 are not. The range table has 0x3763, which is missing
        // here.
        list.addItem(0x375d);
        list.addItem(0x375e);
        list.addItem(0x375f);
        list.addItem(0x3760);
        list.addItem(0x3761);
        list.addItem(0x3762);
        list.addItem(0x3764);
        list.addItem(0x3765);
        return list;
    }

    /**
     * Returns three values, 0x33c1, 0x33c4 and 0x375f. Each of them is also present in all six
     * other tables, so any code that passes a check against this table passes the same check
     * against any of the others.
     */
    static List<Integer> getMinimalCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c1);
        list.addItem(0x33c4);
        list.addItem(0x375f);
        return list;
    }

    /**
     * Returns 22 values, all taken from the extended table in the same order. It leaves out 13 of
     * the extended values: 0x33c2, 0x33c8, 0x33c9, 0x34ca, 0x34cc through 0x34d2, 0x3761 and
     * 0x3762. For example, 0x34cb is kept while its neighbours 0x34ca and 0x34cc are dropped.
     */
    static List<Integer> getCompactCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c0);
        list.addItem(0x33c1);
        list.addItem(0x33c3);
        list.addItem(0x33c4);
        // 0x34cb is the only value kept from the 0x34ca to 0x34d2 stretch of the extended table.
        // 0x34d3 and 0x34d4 then follow as in the extended table.
        list.addItem(0x34cb);
        list.addItem(0x34d3);
        list.addItem(0x34d4);
        // From here to the end this table matches the extended table value for value, except that
        // 0x3761 and 0x3762 are left out between 0x3760 and 0x3764.
        list.addItem(0x34e0);
        list.addItem(0x34ee);
        list.addItem(0x34f4);
        list.addItem(0x34f6);
        list.addItem(0x34f9);
        list.addItem(0x34fc);
        list.addItem(0x3579);
        list.addItem(0x36e5);
        list.addItem(0x3726);
        list.addItem(0x375d);
        list.addItem(0x375e);
        list.addItem(0x375f);
        list.addItem(0x3760);
        list.addItem(0x3764);
        list.addItem(0x3765);
        return list;
    }

    /**
     * Returns 7 values, all from the extended table. Apart from the three values shared with the
     * minimal table, its members 0x33c2, 0x34cc, 0x34ce and 0x34d0 are all values that the compact
     * table omits, so the compact and alternate tables share only those three values.
     */
    static List<Integer> getAlternateCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c1);
        list.addItem(0x33c2);
        list.addItem(0x33c4);
        // 0x34cc, 0x34ce and 0x34d0 take every second value of the extended block, skipping 0x34cd
        // and 0x34cf in between.
        list.addItem(0x34cc);
        list.addItem(0x34ce);
        list.addItem(0x34d0);
        list.addItem(0x375f);
        return list;
    }

    /**
     * Returns 8 values, all from the extended table. Besides the three shared with the minimal
     * table, it holds 0x33c9, 0x34ca, 0x34d1, 0x3761 and 0x3762, none of which is in the compact,
     * alternate or paired tables. Taken together, the compact, alternate and sparse tables cover
     * every extended value except 0x33c8, 0x34cd, 0x34cf and 0x34d2.
     */
    static List<Integer> getSparseCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c1);
        list.addItem(0x33c4);
        list.addItem(0x33c9);
        list.addItem(0x34ca);
        list.addItem(0x34d1);
        list.addItem(0x375f);
        // 0x3761 and 0x3762 are the two extended values that the compact table drops from its
        // tail, and this is the only table other than the extended one that has them.
        list.addItem(0x3761);
        list.addItem(0x3762);
        return list;
    }

    /**
     * Returns the alternate table's seven values plus 0x375e, eight in all. The extra value is
     * added just before 0x375f, so the ascending order of the other tables holds here too. A
     * lookup of 0x375e therefore succeeds here but fails against the alternate table.
     */
    static List<Integer> getPairedCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c1);
        list.addItem(0x33c2);
        list.addItem(0x33c4);
        list.addItem(0x34cc);
        list.addItem(0x34ce);
        list.addItem(0x34d0);
        list.addItem(0x375e);
        list.addItem(0x375f);
        return list;
    }

    /**
     * Returns 629 values in strictly ascending order. Its first two entries are the shared values
     * 0x33c1 and 0x33c4, and after that come long consecutive runs from 0x34d5 up to 0x3763. Only
     * five of its values, 0x33c1, 0x33c4, 0x375e, 0x375f and 0x3760, are also in the extended
     * table. Each call performs all 629 additions.
     */
    static List<Integer> getRangeCodeList() {
        List<Integer> list = new List<Integer>();
        list.addItem(0x33c1);
        list.addItem(0x33c4);
        // The first run starts at 0x34d5, straight after the extended table's 0x34ca to 0x34d4
        // block, and goes up to 0x34df.
        list.addItem(0x34d5);
        list.addItem(0x34d6);
        list.addItem(0x34d7);
        list.addItem(0x34d8);
        list.addItem(0x34d9);
        list.addItem(0x34da);
        list.addItem(0x34db);
        list.addItem(0x34dc);
        list.addItem(0x34dd);
        list.addItem(0x34de);
        list.addItem(0x34df);
        // 0x34e0 is stepped over here. Further on, 0x34ee, 0x34f4, 0x34f6, 0x34f9 and 0x34fc are
        // skipped the same way, each a single gap that matches a value in the extended table.
        list.addItem(0x34e1);
        list.addItem(0x34e2);
        list.addItem(0x34e3);
        list.addItem(0x34e4);
        list.addItem(0x34e5);
        list.addItem(0x34e6);
        list.addItem(0x34e7);
        list.addItem(0x34e8);
        list.addItem(0x34e9);
        list.addItem(0x34ea);
        list.addItem(0x34eb);
        list.addItem(0x34ec);
        list.addItem(0x34ed);
        list.addItem(0x34ef);
        list.addItem(0x34f0);
        list.addItem(0x34f1);
        list.addItem(0x34f2);
        list.addItem(0x34f3);
        list.addItem(0x34f5);
        list.addItem(0x34f7);
        list.addItem(0x34f8);
        list.addItem(0x34fa);
        list.addItem(0x34fb);
        list.addItem(0x34fd);
        list.addItem(0x34fe);
        list.addItem(0x34ff);
        // From 0x34fd this run continues without a break through 0x3568, the longest stretch
        // before the first wide gap.
        list.addItem(0x3500);
        list.addItem(0x3501);
        list.addItem(0x3502);
        list.addItem(0x3503);
        list.addItem(0x3504);
        list.addItem(0x3505);
        list.addItem(0x3506);
        list.addItem(0x3507);
        list.addItem(0x3508);
        list.addItem(0x3509);
        list.addItem(0x350a);
        list.addItem(0x350b);
        list.addItem(0x350c);
        list.addItem(0x350d);
        list.addItem(0x350e);
        list.addItem(0x350f);
        list.addItem(0x3510);
        list.addItem(0x3511);
        list.addItem(0x3512);
        list.addItem(0x3513);
        list.addItem(0x3514);
        list.addItem(0x3515);
        list.addItem(0x3516);
        list.addItem(0x3517);
        list.addItem(0x3518);
        list.addItem(0x3519);
        list.addItem(0x351a);
        list.addItem(0x351b);
        list.addItem(0x351c);
        list.addItem(0x351d);
        list.addItem(0x351e);
        list.addItem(0x351f);
        list.addItem(0x3520);
        list.addItem(0x3521);
        list.addItem(0x3522);
        list.addItem(0x3523);
        list.addItem(0x3524);
        list.addItem(0x3525);
        list.addItem(0x3526);
        list.addItem(0x3527);
        list.addItem(0x3528);
        list.addItem(0x3529);
        list.addItem(0x352a);
        list.addItem(0x352b);
        list.addItem(0x352c);
        list.addItem(0x352d);
        list.addItem(0x352e);
        list.addItem(0x352f);
        list.addItem(0x3530);
        list.addItem(0x3531);
        list.addItem(0x3532);
        list.addItem(0x3533);
        list.addItem(0x3534);
        list.addItem(0x3535);
        list.addItem(0x3536);
        list.addItem(0x3537);
        list.addItem(0x3538);
        list.addItem(0x3539);
        list.addItem(0x353a);
        list.addItem(0x353b);
        list.addItem(0x353c);
        list.addItem(0x353d);
        list.addItem(0x353e);
        list.addItem(0x353f);
        list.addItem(0x3540);
        list.addItem(0x3541);
        list.addItem(0x3542);
        list.addItem(0x3543);
        list.addItem(0x3544);
        list.addItem(0x3545);
        list.addItem(0x3546);
        list.addItem(0x3547);
        list.addItem(0x3548);
        list.addItem(0x3549);
        list.addItem(0x354a);
        list.addItem(0x354b);
        list.addItem(0x354c);
        list.addItem(0x354d);
        list.addItem(0x354e);
        list.addItem(0x354f);
        list.addItem(0x3550);
        list.addItem(0x3551);
        list.addItem(0x3552);
        list.addItem(0x3553);
        list.addItem(0x3554);
        list.addItem(0x3555);
        list.addItem(0x3556);
        list.addItem(0x3557);
        list.addItem(0x3558);
        list.addItem(0x3559);
        list.addItem(0x355a);
        list.addItem(0x355b);
        list.addItem(0x355c);
        list.addItem(0x355d);
        list.addItem(0x355e);
        list.addItem(0x355f);
        list.addItem(0x3560);
        list.addItem(0x3561);
        list.addItem(0x3562);
        list.addItem(0x3563);
        list.addItem(0x3564);
        list.addItem(0x3565);
        list.addItem(0x3566);
        list.addItem(0x3567);
        list.addItem(0x3568);
        // Seventeen values, 0x3569 to 0x3579, are missing before 0x357a. Only 0x3579 in that gap
        // is in the extended table, and the other sixteen are in no table of the class.
        list.addItem(0x357a);
        list.addItem(0x357b);
        list.addItem(0x357c);
        list.addItem(0x357d);
        list.addItem(0x357e);
        list.addItem(0x357f);
        list.addItem(0x3580);
        list.addItem(0x3581);
        list.addItem(0x3582);
        list.addItem(0x3583);
        list.addItem(0x3584);
        list.addItem(0x3585);
        list.addItem(0x3586);
        list.addItem(0x3587);
        list.addItem(0x3588);
        list.addItem(0x3589);
        list.addItem(0x358a);
        list.addItem(0x358b);
        list.addItem(0x358c);
        list.addItem(0x358d);
        list.addItem(0x358e);
        list.addItem(0x358f);
        list.addItem(0x3590);
        list.addItem(0x3591);
        list.addItem(0x3592);
        list.addItem(0x3593);
        list.addItem(0x3594);
        list.addItem(0x3595);
        list.addItem(0x3596);
        list.addItem(0x3597);
        list.addItem(0x3598);
        list.addItem(0x3599);
        list.addItem(0x359a);
        list.addItem(0x359b);
        list.addItem(0x359c);
        list.addItem(0x359d);
        list.addItem(0x359e);
        list.addItem(0x359f);
        list.addItem(0x35a0);
        list.addItem(0x35a1);
        list.addItem(0x35a2);
        list.addItem(0x35a3);
        list.addItem(0x35a4);
        list.addItem(0x35a5);
        list.addItem(0x35a6);
        list.addItem(0x35a7);
        list.addItem(0x35a8);
        list.addItem(0x35a9);
        list.addItem(0x35aa);
        list.addItem(0x35ab);
        list.addItem(0x35ac);
        list.addItem(0x35ad);
        list.addItem(0x35ae);
        list.addItem(0x35af);
        list.addItem(0x35b0);
        list.addItem(0x35b1);
        list.addItem(0x35b2);
        list.addItem(0x35b3);
        list.addItem(0x35b4);
        list.addItem(0x35b5);
        list.addItem(0x35b6);
        list.addItem(0x35b7);
        list.addItem(0x35b8);
        list.addItem(0x35b9);
        list.addItem(0x35ba);
        list.addItem(0x35bb);
        list.addItem(0x35bc);
        list.addItem(0x35bd);
        list.addItem(0x35be);
        list.addItem(0x35bf);
        list.addItem(0x35c0);
        list.addItem(0x35c1);
        list.addItem(0x35c2);
        list.addItem(0x35c3);
        list.addItem(0x35c4);
        list.addItem(0x35c5);
        list.addItem(0x35c6);
        list.addItem(0x35c7);
        list.addItem(0x35c8);
        list.addItem(0x35c9);
        list.addItem(0x35ca);
        list.addItem(0x35cb);
        list.addItem(0x35cc);
        list.addItem(0x35cd);
        list.addItem(0x35ce);
        list.addItem(0x35cf);
        list.addItem(0x35d0);
        list.addItem(0x35d1);
        list.addItem(0x35d2);
        list.addItem(0x35d3);
        list.addItem(0x35d4);
        list.addItem(0x35d5);
        list.addItem(0x35d6);
        list.addItem(0x35d7);
        list.addItem(0x35d8);
        list.addItem(0x35d9);
        list.addItem(0x35da);
        list.addItem(0x35db);
        list.addItem(0x35dc);
        list.addItem(0x35dd);
        list.addItem(0x35de);
        list.addItem(0x35df);
        list.addItem(0x35e0);
        list.addItem(0x35e1);
        list.addItem(0x35e2);
        list.addItem(0x35e3);
        list.addItem(0x35e4);
        list.addItem(0x35e5);
        list.addItem(0x35e6);
        list.addItem(0x35e7);
        list.addItem(0x35e8);
        list.addItem(0x35e9);
        list.addItem(0x35ea);
        list.addItem(0x35eb);
        list.addItem(0x35ec);
        list.addItem(0x35ed);
        list.addItem(0x35ee);
        list.addItem(0x35ef);
        list.addItem(0x35f0);
        list.addItem(0x35f1);
        list.addItem(0x35f2);
        list.addItem(0x35f3);
        list.addItem(0x35f4);
        list.addItem(0x35f5);
        list.addItem(0x35f6);
        list.addItem(0x35f7);
        list.addItem(0x35f8);
        list.addItem(0x35f9);
        list.addItem(0x35fa);
        list.addItem(0x35fb);
        list.addItem(0x35fc);
        list.addItem(0x35fd);
        list.addItem(0x35fe);
        list.addItem(0x35ff);
        // The run carries on across the 0x35ff to 0x3600 boundary without a gap and keeps going
        // until the next single-value skip at 0x36e5.
        list.addItem(0x3600);
        list.addItem(0x3601);
        list.addItem(0x3602);
        list.addItem(0x3603);
        list.addItem(0x3604);
        list.addItem(0x3605);
        list.addItem(0x3606);
        list.addItem(0x3607);
        list.addItem(0x3608);
        list.addItem(0x3609);
        list.addItem(0x360a);
        list.addItem(0x360b);
        list.addItem(0x360c);
        list.addItem(0x360d);
        list.addItem(0x360e);
        list.addItem(0x360f);
        list.addItem(0x3610);
        list.addItem(0x3611);
        list.addItem(0x3612);
        list.addItem(0x3613);
        list.addItem(0x3614);
        list.addItem(0x3615);
        list.addItem(0x3616);
        list.addItem(0x3617);
        list.addItem(0x3618);
        list.addItem(0x3619);
        list.addItem(0x361a);
        list.addItem(0x361b);
        list.addItem(0x361c);
        list.addItem(0x361d);
        list.addItem(0x361e);
        list.addItem(0x361f);
        list.addItem(0x3620);
        list.addItem(0x3621);
        list.addItem(0x3622);
        list.addItem(0x3623);
        list.addItem(0x3624);
        list.addItem(0x3625);
        list.addItem(0x3626);
        list.addItem(0x3627);
        list.addItem(0x3628);
        list.addItem(0x3629);
        list.addItem(0x362a);
        list.addItem(0x362b);
        list.addItem(0x362c);
        list.addItem(0x362d);
        list.addItem(0x362e);
        list.addItem(0x362f);
        list.addItem(0x3630);
        list.addItem(0x3631);
        list.addItem(0x3632);
        list.addItem(0x3633);
        list.addItem(0x3634);
        list.addItem(0x3635);
        list.addItem(0x3636);
        list.addItem(0x3637);
        list.addItem(0x3638);
        list.addItem(0x3639);
        list.addItem(0x363a);
        list.addItem(0x363b);
        list.addItem(0x363c);
        list.addItem(0x363d);
        list.addItem(0x363e);
        list.addItem(0x363f);
        list.addItem(0x3640);
        list.addItem(0x3641);
        list.addItem(0x3642);
        list.addItem(0x3643);
        list.addItem(0x3644);
        list.addItem(0x3645);
        list.addItem(0x3646);
        list.addItem(0x3647);
        list.addItem(0x3648);
        list.addItem(0x3649);
        list.addItem(0x364a);
        list.addItem(0x364b);
        list.addItem(0x364c);
        list.addItem(0x364d);
        list.addItem(0x364e);
        list.addItem(0x364f);
        list.addItem(0x3650);
        list.addItem(0x3651);
        list.addItem(0x3652);
        list.addItem(0x3653);
        list.addItem(0x3654);
        list.addItem(0x3655);
        list.addItem(0x3656);
        list.addItem(0x3657);
        list.addItem(0x3658);
        list.addItem(0x3659);
        list.addItem(0x365a);
        list.addItem(0x365b);
        list.addItem(0x365c);
        list.addItem(0x365d);
        list.addItem(0x365e);
        list.addItem(0x365f);
        list.addItem(0x3660);
        list.addItem(0x3661);
        list.addItem(0x3662);
        list.addItem(0x3663);
        list.addItem(0x3664);
        list.addItem(0x3665);
        list.addItem(0x3666);
        list.addItem(0x3667);
        list.addItem(0x3668);
        list.addItem(0x3669);
        list.addItem(0x366a);
        list.addItem(0x366b);
        list.addItem(0x366c);
        list.addItem(0x366d);
        list.addItem(0x366e);
        list.addItem(0x366f);
        list.addItem(0x3670);
        list.addItem(0x3671);
        list.addItem(0x3672);
        list.addItem(0x3673);
        list.addItem(0x3674);
        list.addItem(0x3675);
        list.addItem(0x3676);
        list.addItem(0x3677);
        list.addItem(0x3678);
        list.addItem(0x3679);
        list.addItem(0x367a);
        list.addItem(0x367b);
        list.addItem(0x367c);
        list.addItem(0x367d);
        list.addItem(0x367e);
        list.addItem(0x367f);
        list.addItem(0x3680);
        list.addItem(0x3681);
        list.addItem(0x3682);
        list.addItem(0x3683);
        list.addItem(0x3684);
        list.addItem(0x3685);
        list.addItem(0x3686);
        list.addItem(0x3687);
        list.addItem(0x3688);
        list.addItem(0x3689);
        list.addItem(0x368a);
        list.addItem(0x368b);
        list.addItem(0x368c);
        list.addItem(0x368d);
        list.addItem(0x368e);
        list.addItem(0x368f);
        list.addItem(0x3690);
        list.addItem(0x3691);
        list.addItem(0x3692);
        list.addItem(0x3693);
        list.addItem(0x3694);
        list.addItem(0x3695);
        list.addItem(0x3696);
        list.addItem(0x3697);
        list.addItem(0x3698);
        list.addItem(0x3699);
        list.addItem(0x369a);
        list.addItem(0x369b);
        list.addItem(0x369c);
        list.addItem(0x369d);
        list.addItem(0x369e);
        list.addItem(0x369f);
        list.addItem(0x36a0);
        list.addItem(0x36a1);
        list.addItem(0x36a2);
        list.addItem(0x36a3);
        list.addItem(0x36a4);
        list.addItem(0x36a5);
        list.addItem(0x36a6);
        list.addItem(0x36a7);
        list.addItem(0x36a8);
        list.addItem(0x36a9);
        list.addItem(0x36aa);
        list.addItem(0x36ab);
        list.addItem(0x36ac);
        list.addItem(0x36ad);
        list.addItem(0x36ae);
        list.addItem(0x36af);
        list.addItem(0x36b0);
        list.addItem(0x36b1);
        list.addItem(0x36b2);
        list.addItem(0x36b3);
        list.addItem(0x36b4);
        list.addItem(0x36b5);
        list.addItem(0x36b6);
        list.addItem(0x36b7);
        list.addItem(0x36b8);
        list.addItem(0x36b9);
        list.addItem(0x36ba);
        list.addItem(0x36bb);
        list.addItem(0x36bc);
        list.addItem(0x36bd);
        list.addItem(0x36be);
        list.addItem(0x36bf);
        list.addItem(0x36c0);
        list.addItem(0x36c1);
        list.addItem(0x36c2);
        list.addItem(0x36c3);
        list.addItem(0x36c4);
        list.addItem(0x36c5);
        list.addItem(0x36c6);
        list.addItem(0x36c7);
        list.addItem(0x36c8);
        list.addItem(0x36c9);
        list.addItem(0x36ca);
        list.addItem(0x36cb);
        list.addItem(0x36cc);
        list.addItem(0x36cd);
        list.addItem(0x36ce);
        list.addItem(0x36cf);
        list.addItem(0x36d0);
        list.addItem(0x36d1);
        list.addItem(0x36d2);
        list.addItem(0x36d3);
        list.addItem(0x36d4);
        list.addItem(0x36d5);
        list.addItem(0x36d6);
        list.addItem(0x36d7);
        list.addItem(0x36d8);
        list.addItem(0x36d9);
        list.addItem(0x36da);
        list.addItem(0x36db);
        list.addItem(0x36dc);
        list.addItem(0x36dd);
        list.addItem(0x36de);
        list.addItem(0x36df);
        list.addItem(0x36e0);
        list.addItem(0x36e1);
        list.addItem(0x36e2);
        list.addItem(0x36e3);
        list.addItem(0x36e4);
        // 0x36e5 is skipped between 0x36e4 and 0x36e6, again matching a value that the extended
        // and compact tables hold.
        list.addItem(0x36e6);
        list.addItem(0x36e7);
        list.addItem(0x36e8);
        list.addItem(0x36e9);
        list.addItem(0x36ea);
        list.addItem(0x36eb);
        list.addItem(0x36ec);
        list.addItem(0x36ed);
        list.addItem(0x36ee);
        list.addItem(0x36ef);
        list.addItem(0x36f0);
        list.addItem(0x36f1);
        list.addItem(0x36f2);
        list.addItem(0x36f3);
        list.addItem(0x36f4);
        list.addItem(0x36f5);
        list.addItem(0x36f6);
        list.addItem(0x36f7);
        list.addItem(0x36f8);
        list.addItem(0x36f9);
        list.addItem(0x36fa);
        list.addItem(0x36fb);
        list.addItem(0x36fc);
        list.addItem(0x36fd);
        list.addItem(0x36fe);
        list.addItem(0x36ff);
        list.addItem(0x3700);
        list.addItem(0x3701);
        list.addItem(0x3702);
        list.addItem(0x3703);
        list.addItem(0x3704);
        list.addItem(0x3705);
        list.addItem(0x3706);
        list.addItem(0x3707);
        list.addItem(0x3708);
        list.addItem(0x3709);
        list.addItem(0x370a);
        list.addItem(0x370b);
        list.addItem(0x370c);
        list.addItem(0x370d);
        list.addItem(0x370e);
        list.addItem(0x370f);
        list.addItem(0x3710);
        list.addItem(0x3711);
        list.addItem(0x3712);
        list.addItem(0x3713);
        list.addItem(0x3714);
        list.addItem(0x3715);
        list.addItem(0x3716);
        list.addItem(0x3717);
        list.addItem(0x3718);
        list.addItem(0x3719);
        list.addItem(0x371a);
        list.addItem(0x371b);
        list.addItem(0x371c);
        list.addItem(0x371d);
        list.addItem(0x371e);
        list.addItem(0x371f);
        list.addItem(0x3720);
        list.addItem(0x3721);
        list.addItem(0x3722);
        list.addItem(0x3723);
        list.addItem(0x3724);
        list.addItem(0x3725);
        // 0x3726 is skipped between 0x3725 and 0x3727, the same kind of one-value gap that matches
        // an extended-table entry.
        list.addItem(0x3727);
        list.addItem(0x3728);
        list.addItem(0x3729);
        list.addItem(0x372a);
        list.addItem(0x372b);
        list.addItem(0x372c);
        list.addItem(0x372d);
        list.addItem(0x372e);
        list.addItem(0x372f);
        list.addItem(0x3730);
        list.addItem(0x3731);
        list.addItem(0x3732);
        list.addItem(0x3733);
        list.addItem(0x3734);
        list.addItem(0x3735);
        list.addItem(0x3736);
        list.addItem(0x3737);
        list.addItem(0x3738);
        list.addItem(0x3739);
        list.addItem(0x373a);
        list.addItem(0x373b);
        list.addItem(0x373c);
        list.addItem(0x373d);
        list.addItem(0x373e);
        list.addItem(0x373f);
        list.addItem(0x3740);
        list.addItem(0x3741);
        list.addItem(0x3742);
        list.addItem(0x3743);
        list.addItem(0x3744);
        list.addItem(0x3745);
        list.addItem(0x3746);
        list.addItem(0x3747);
        list.addItem(0x3748);
        list.addItem(0x3749);
        list.addItem(0x374a);
        list.addItem(0x374b);
        list.addItem(0x374c);
        list.addItem(0x374d);
        list.addItem(0x374e);
        list.addItem(0x374f);
        list.addItem(0x3750);
        list.addItem(0x3751);
        list.addItem(0x3752);
        list.addItem(0x3753);
        list.addItem(0x3754);
        list.addItem(0x3755);
        list.addItem(0x3756);
        list.addItem(0x3757);
        list.addItem(0x3758);
        list.addItem(0x3759);
        list.addItem(0x375a);
        list.addItem(0x375b);
        list.addItem(0x375c);
        // 0x375d is skipped, but 0x375e, 0x375f and 0x3760 are included, and these three are the
        // only values past 0x34d4 that this table shares with the extended table.
        list.addItem(0x375e);
        list.addItem(0x375f);
        list.addItem(0x3760);
        // The table ends by skipping 0x3761 and 0x3762 and adding 0x3763, a value that appears in
        // no other table here. 0x3764 and 0x3765, the last values of the extended table, are not
        // included.
        list.addItem(0x3763);
        return list;
    }
}
