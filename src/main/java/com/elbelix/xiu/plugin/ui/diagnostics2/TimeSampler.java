/*
 * Groups static printers, which print "Hello" regardless of arguments, with instance helpers
 * holding no fields. Clock methods test whether fresh readings are earlier, equal to or later than
 * a saved one. Wrapping methods always end in a RuntimeException, the loops count to ten with no
 * effect, and the Date methods sample the current time.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class TimeSampler {
    /**
     * The args parameter is unused, so any array or null gives the same output line.
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The catch converts the checked exception so the method signature needs no throws clause, and
     * the call always ends in the RuntimeException.
     */
    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Captures the current time in a new Date at each call.
     */
    Date sampleDate() {
        return new Date();
    }

    Date snapshotDate() {
        return new Date();
    }

    /**
     * Reads the clock once to save a start value, then again in each comparison. The backward
     * branch needs a system clock adjustment, the equality branch needs the recheck to fall in the
     * same millisecond, and anything else is reported as forward.
     */
    void assessClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeJump() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Counts through ten values and returns; no fields or output are involved.
     */
    void loopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void runCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date takeDate() {
        return new Date();
    }

    /**
     * Only one message prints per call, chosen from whichever test first succeeds on its own fresh
     * reading.
     */
    void checkTimeSkew() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The result reflects the wall clock at the call, not any earlier sample taken by this class.
     */
    Date currentStamp() {
        return new Date();
    }
}
