/*
 * Keeps process-wide running totals of two usage measures, a decimal count and a long credit, in
 * one shared instance built by the static initializer and reached through getInstance. Each
 * increase method adds to its total under that total's lock and takes a snapshot of the new sum.
 * When asked to, it then decides from the time since the last recorded upload and that sum whether
 * to run the upload through an ActionRunner. The getAndReset methods return a total and zero it in
 * one locked step, so each increment is reported exactly once. All increases are dropped while
 * Enumerable reports a metering state of 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metered;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.casts.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.rules.MemberRule;
import com.belvovio.merger.internal.c.a.pd.internal.threading.Action;
import com.belvovio.merger.internal.c.a.pd.internal.threading.ActionRunner;

@MemberRule(value = "Apply to member * when true: virtualization", enabled = false)
@ApiType
@DocReference(reference = "T:Dynabic.Metered.MeteredCountService")
public class UsageMeter {
    @Internal2
    @Constant
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.CountLock")
    private final Object countLock = new Object();
    @Internal2
    @Constant
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.CreditLock")
    private final Object creditLock = new Object();
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.LastServerInternalErrorTime")
    long[] lastServerInternalErrorTime = new long[1];
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.LastUploadFailTime")
    long[] lastUploadFailTime = new long[1];
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.LastUploadTime")
    private long[] lastUploadTime = new long[1];
    @Documented
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.MAX_SERVER_INTERNAL_ERROR_TIME_INTERVAL")
    static final long maxServerInternalErrorInterval = 864000000000L;
    @Documented
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.MAX_UPLOAD_FAIL_RESET_NUMBER")
    static final int maxUploadFailResetNumber = 10;
    @Documented
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.MAX_UPLOAD_FAIL_RESET_TIME_INTERVAL")
    static final long maxUploadFailResetInterval = 6048000000000L;
    @Documented
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.MAX_UPLOAD_TIME_INTERNAL")
    private static final long maxUploadInterval = 432000000000L;
    @Documented
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.MIN_UPLOAD_TIME_INTERVAL")
    private static final long minUploadInterval = 50000000L;
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.ProcessCount")
    private StringBuilderHelper[] processCount = (StringBuilderHelper[]) ArrayUtil.toNativeArray(
            ArrayUtil.createInstance(TypeCast.typeOf(StringBuilderHelper.class), 1));
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.ProcessCredit")
    private long[] processCredit = new long[1];
    @ApiType
    @Constant
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.ServerInternalErrorLock")
    final Object serverInternalErrorLock = new Object();
    @Documented
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.THRESHHOLD_COUNT")
    private static final StringBuilderHelper thresholdCount = TypeCast.toDecimal(100, 9);
    @Documented
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.THRESHHOLD_CREDIT")
    private static final int thresholdCredit = 30;
    @Internal2
    @Constant
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.TimeLock")
    private final Object timeLock = new Object();
    @ApiType
    @Constant
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.UploadFailLock")
    final Object uploadFailLock = new Object();
    @ApiType
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.UploadFailNumber")
    int[] uploadFailNumber = new int[1];
    @Internal2
    @Constant
    @Static
    @DocReference(reference = "F:Dynabic.Metered.MeteredCountService.instance")
    private static final UsageMeter instance;

    static {
        // Built once during class initialization; the private constructor keeps any other instance
        // from being made outside this class.
        instance = new UsageMeter();
    }

    @PropertyMarker
    @Exported
    @Static
    @DocReference(reference = "P:Dynabic.Metered.MeteredCountService.Instance")
    public static UsageMeter getInstance() {
        return instance;
    }

    @Internal2
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.#ctor()")
    private UsageMeter() {
        this.lastUploadFailTime[0] = -1;
        this.uploadFailNumber[0] = 0;
        this.lastServerInternalErrorTime[0] = -1;
    }

    @MemberRule(value = "virtualization", enabled = true)
    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.GetAndResetCount()")
    public final StringBuilderHelper getAndResetCount() {
        // A separate zero object is made as the copy target, so the caller receives its own value
        // rather than the live total that is zeroed next.
        StringBuilderHelper result = TypeCast.toDecimal(0, 9).copy();
        synchronized (this.countLock) {
            this.processCount[0].copyTo(result);
            // Zero is written in the same locked block as the read, so an increaseCount on another
            // thread lands wholly before or wholly after this reset.
            TypeCast.toDecimal(0, 9).copyTo(this.processCount[0]);
        }

        return result;
    }

    @MemberRule(value = "virtualization", enabled = true)
    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.GetAndResetCredit()")
    public final long getAndResetCredit() {
        long result = 0;
        synchronized (this.creditLock) {
            result = this.processCredit[0];
            // For example, a stored credit of 35 returns 35 and leaves 0 behind, atomically with
            // respect to increaseCredit.
            this.processCredit[0] = 0;
        }

        return result;
    }

    @Internal2
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.GetLastUploadTime()")
    private long getLastUploadTime() {
        long result = 0;
        synchronized (this.timeLock) {
            result = this.lastUploadTime[0];
        }

        return result;
    }

    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.IncreaseCount(decimal,bool)")
    final void increaseCount(StringBuilderHelper count, boolean checkUpload) {
        // With metering off the call returns before touching the total, so usage made during that
        // time is never counted later.
        if (Enumerable.getMeteringState() == 0) {
            return;
        }

        StringBuilderHelper countSum = TypeCast.toDecimal(0, 9).copy();
        synchronized (this.countLock) {
            // The sum is copied out while still locked, so the upload test below uses the total as
            // it stood right after this addition.
            StringBuilderHelper.add(this.processCount[0], count).copyTo(this.processCount[0]);
            this.processCount[0].copyTo(countSum);
        }

        if (checkUpload) {
            long t0 = CalendarDate.getNow().getTime();
            // Elapsed time since the last recorded upload, with both values taken from the same
            // CalendarDate clock.
            long t1 = t0 - getLastUploadTime();
            // upload when the last upload is too old, or when enough usage has piled up
            boolean flag = t1 > UsageMeter.maxUploadInterval
                    || (t1 > UsageMeter.minUploadInterval
                            && StringBuilderHelper.greaterThan(countSum, UsageMeter.thresholdCount));

            if (flag) {
                // The description joins the Enumerable instance's identity hash with a fixed
                // label, and run calls that instance's uploadCustomerData.
                ActionRunner actionRunner =
                        new ActionRunner(
                                new Action() {
                                    public String describe() {
                                        return System.identityHashCode(Enumerable.getInstance())
                                                + "Dynabic.Metered.MeteredBillingService.UploadCustomerData()";
                                    }

                                    @Override
                                    public void run() {
                                        Enumerable.getInstance().uploadCustomerData();
                                    }
                                });

                actionRunner.execute();

                // The time is read again after execute returns instead of reusing t0.
                setLastUploadTime(CalendarDate.getNow().getTime());
            }
        }
    }

    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.IncreaseCount(double)")
    public final void increaseCount(double count) {
        // Converts the double through an object-to-decimal cast and always requests the upload
        // check.
        increaseCount(TypeCast.objectToDecimal(Double.valueOf(count), 14).copy(), true);
    }

    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.IncreaseCredit(long)")
    public final void increaseCredit(long credit) {
        // The public entry point always requests the upload check; only callers in the package can
        // add credit without it.
        increaseCredit(credit, true);
    }

    @ApiType
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.IncreaseCredit(long,bool)")
    final void increaseCredit(long credit, boolean checkUpload) {
        if (Enumerable.getMeteringState() == 0) {
            return;
        }

        long creditSum = 0;
        synchronized (this.creditLock) {
            // For example, a total of 25 plus a credit of 10 gives 35, which is over the threshold
            // of 30, so an upload runs once the time since the last one exceeds minUploadInterval.
            // A negative credit lowers the total, because the sign is not checked.
            this.processCredit[0] = this.processCredit[0] + credit;
            creditSum = this.processCredit[0];
        }

        if (checkUpload) {
            long t0 = CalendarDate.getNow().getTime();
            long t1 = t0 - getLastUploadTime();
            // Same decision as in increaseCount, with a plain long comparison against the credit
            // threshold in place of the decimal one.
            boolean flag = t1 > UsageMeter.maxUploadInterval
                    || (t1 > UsageMeter.minUploadInterval && creditSum > UsageMeter.thresholdCredit);
            if (flag) {
                ActionRunner actionRunner =
                        new ActionRunner(
                                new Action() {
                                    public String describe() {
                                        return System.identityHashCode(Enumerable.getInstance())
                                                + "Dynabic.Metered.MeteredBillingService.UploadCustomerData()";
                                    }

                                    @Override
                                    public void run() {
                                        Enumerable.getInstance().uploadCustomerData();
                                    }
                                });

                actionRunner.execute();

                setLastUploadTime(CalendarDate.getNow().getTime());
            }
        }
    }

    @Internal2
    @DocReference(reference = "M:Dynabic.Metered.MeteredCountService.SetLastUploadTime(long)")
    private void setLastUploadTime(long time) {
        synchronized (this.timeLock) {
            // Written under the same lock that getLastUploadTime reads with, so a reader never
            // sees a partly written long.
            this.lastUploadTime[0] = time;
        }
    }
}
