/*
 * Accumulates a process count in one shared instance and, when enough count or time has built up,
 * starts a background thread that calls uploadCustomerData on MeteredBillingService. increaseCount
 * adds to the total under countLock, then compares the time since the last trigger, kept under
 * timeLock, with the limits to decide whether to start an upload. getAndResetCount drains the
 * total.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

/**
 * The metered count service.
 
 */
@Deprecated
public class MeteredCountService {
    // when the process count reaches some threshhold, upload the message
    static private MeteredCountService instance = new MeteredCountService();
    /**
     * The comparison is strict, so a count of exactly 100 does not trigger an early upload.
     */
    private final double THRESHHOLD_COUNT = 100;

    // if 12 hours from the last updaload then upload the message
    private final long MIN_UPLOAD_TIME_INTERVAL = 5*1000;
    /**
     * 12*3600*1000 = 43,200,000 ms (twelve hours); past this gap an upload starts whatever the
     * count.
     */
    private final long MAX_UPLOAD_TIME_INTERNAL = 12*3600*1000;
    private double processCount = 0;
    private Object countLock = new Object();
    /**
     * Starting at 0 means the first counted call with upload enabled sees a gap above twelve hours
     * and triggers an upload.
     */
    private long lastUploadTime = 0;
    private Object timeLock = new Object();

    private MeteredCountService() {
    }

    static public MeteredCountService getInstance() {
        return instance;
    }

    private long getLastUploadTime() {
        long result = 0;
        synchronized (timeLock){
            result = lastUploadTime;
        }
        return result;
    }

    private void setLastUploadTime(long value) {
        synchronized (timeLock){
            lastUploadTime = value;
        }
    }

    public void increaseCount(double count) {
        increaseCount(count, true);
    }

    void increaseCount(double count, boolean uploadEnabled) {
        // don't need to track, it's not paid
        if (MeteredBillingService.getMeteredState() == MeteredState.EVALUATION)
            return;

        double currentCount = 0;
        synchronized (countLock) {
            processCount += count;
            currentCount = processCount;
        }
        if (uploadEnabled) {
            boolean needSend = false;
            // Example: 6,000 ms and a count of 150 pass both the 5,000 ms minimum and the
            // threshold, so an upload starts; at 3,000 ms none does.
            long currentInternalFromLastUpload = System.currentTimeMillis()- getLastUploadTime();
            if (currentInternalFromLastUpload > MAX_UPLOAD_TIME_INTERNAL)
                needSend = true;
            else if (currentInternalFromLastUpload > MIN_UPLOAD_TIME_INTERVAL &&currentCount > THRESHHOLD_COUNT)
                needSend = true;
            if (needSend) {
                new UploadThread().start();
                setLastUploadTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Reading and zeroing in one locked step keeps increments made between them from being lost.
     */
    public double getAndResetCount() {
        synchronized (countLock) {
            double count = processCount;
            processCount = 0;
            return count;
        }
    }

    private class UploadThread extends Thread {
        public void run() {
            MeteredBillingService metereService = MeteredBillingService.getInstance();
            if (metereService != null) {
                metereService.uploadCustomerData();
            }
        }
    }
}
