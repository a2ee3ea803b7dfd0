/*
 * Supplies Date objects stamped with the current moment, wall-clock direction checks that print
 * one of three messages, empty ten-step loops, a greeting printer and a method that always throws
 * a wrapped exception. Methods share no fields, so they can be called in any order and from
 * separate instances with the same results.
 */
package com.elbelix.xiu.plugin.ui.diagnostics3;

import java.util.Date;

public class DateProvider {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a fresh Date from the current time on each call. The caller owns the returned object,
     * and two calls within the same millisecond give equal values.
     */
    Date getClockDate() {
        return new Date();
    }

    /**
     * Loops ten times over an empty body, with i running from 0 to 9, and leaves nothing behind.
     */
    void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getRecentDate() {
        return new Date();
    }

    /**
     * startTime is the baseline, and each test re-reads the clock. If the clock is set back
     * between reads, with startTime 5000 and a next reading of 4990, the travelling message
     * prints. Otherwise a third reading decides between the still and forward messages.
     */
    void logClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a newly thrown checked Exception "Failed" in a RuntimeException and throws it, so this
     * method cannot complete normally.
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getOldDate() {
        return new Date();
    }

    Date getNextDate() {
        return new Date();
    }

    void idleOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void reportClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getLastDate() {
        return new Date();
    }

    void tickOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void traceClockFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void scanLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the current instant, not a later one, just like every other Date getter in this
     * class.
     */
    Date getFutureDate() {
        return new Date();
    }
}
