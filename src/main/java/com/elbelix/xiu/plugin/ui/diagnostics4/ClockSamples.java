/*
 * Groups small clock samples that keep no state. Static methods print a fixed greeting. The check
 * methods compare successive System.currentTimeMillis readings and print one of three messages.
 * The clock methods return a new Date of the current time, and the rest run an empty ten-step loop
 * or throw a wrapped exception. No fields are shared, so the methods can be called in any order on
 * any instance.
 */
package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

public class ClockSamples {
    /**
     * Static, so it needs no instance; it writes "Hello" and a line separator to standard output.
     */
    public static void sayAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayBeta(String[] args) {
        System.out.println("Hello");
    }

    void checkClockNow() {
        // This first reading anchors the comparison, but each condition below reads the clock
        // again. With start 1000, the less-than test may read 1000 and the equality test 1001, so
        // the final message prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopClock() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwClock() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException. The method therefore never returns normally, and callers need no
            // throws clause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockHold() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date clockDate() {
        // Each call builds a new Date holding the current time in milliseconds, so two calls give
        // separate objects whose values may differ.
        return new Date();
    }

    void loopLater() {
        for (int i = 0; i < 10; i++) {}
    }

    Date clockStamp() {
        return new Date();
    }

    void checkClockWait() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopWait() {
        for (int i = 0; i < 10; i++) {}
    }

    void checkClockHalt() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void wrapClock() {
        try {
            // As in throwClock, the caller sees a RuntimeException whose getCause() is the
            // "Failed" Exception.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date clockInstant() {
        return new Date();
    }

    void checkClockStop() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date clockMoment() {
        return new Date();
    }

    void loopStop() {
        for (int i = 0; i < 10; i++) {}
    }

    void loopBeat() {
        for (int i = 0; i < 10; i++) {}
    }

    Date clockMark() {
        return new Date();
    }

    /**
     * A fresh Date per call, so a caller changing it does not affect other calls.
     */
    Date clockTick() {
        return new Date();
    }
}
