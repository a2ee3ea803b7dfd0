/*
 * Groups routines that return Date objects for the current moment, compare successive
 * System.currentTimeMillis readings and print one of three messages, run ten-step counters with
 * empty bodies, or rethrow a checked Exception as a RuntimeException. There are no fields, so each
 * method depends only on the clock and System.out, and the methods can run in any order.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class DateSamples {
    /**
     * Prints "Hello" on its own line to standard output; printHi is identical.
     */
    public static void greetPerson(String[] args) {
        System.out.println("Hello");
    }
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is built on every call, so two calls return separate objects whose times may
     * differ by a few milliseconds.
     */
    Date dateNow() {
        return new Date();
    }

    /**
     * The loop runs for i = 0 to 9 and ends when i reaches 10; the body is empty.
     */
    void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date nowTimestamp() {
        return new Date();
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The saved reading is compared with later calls. Because currentTimeMillis follows the wall
     * clock, a clock set back between calls can make a later reading, such as 4999 after 5000,
     * print the time-travelling line.
     */
    void checkClockOrder() {
        long when = System.currentTimeMillis();
        if (System.currentTimeMillis() < when) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == when) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The cause chain is kept: e.getCause().getMessage() on the thrown RuntimeException returns
     * "Failed".
     */
    void propagateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void stepLoop() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * Same check as checkClockOrder, with last as the baseline; judgeClock, monitorClock and
     * trackClock differ only in the variable name.
     */
    void compareClockTicks() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void judgeClock() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClock() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void trackClock() {
        long ref = System.currentTimeMillis();
        if (System.currentTimeMillis() < ref) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ref) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty passes; runLoop and countdownLoop have the same shape with other counter names.
     */
    void cycleTen() {
        for (int n = 0; n < 10; n++) {
        }
    }

    void runLoop() {
        for (int m = 0; m < 10; m++) {
        }
    }

    void countdownLoop() {
        for (int s = 0; s < 10; s++) {
        }
    }
}
