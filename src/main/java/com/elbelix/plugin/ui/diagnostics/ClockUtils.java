/*
 * Groups independent helpers that share no fields, so they can be called in any order. Static
 * greeters print a fixed line. Clock checks compare a start reading of System.currentTimeMillis()
 * with later readings and print which way the wall clock moved. Failure helpers end by throwing a
 * RuntimeException that wraps a checked Exception, spin helpers run a ten-step empty loop, and
 * date factories return a new java.util.Date for the current instant.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

// Timing diagnostics.
public class ClockUtils {

        /**
         * The args array is never read, so null or empty input changes nothing. The name is not
         * main, so the JVM will not use it as a program entry point.
         */
        public static void sayHelloClock(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloTick(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloTock(String[] args) {
        System.out.println("Hello");
    }

    // Check clock time.
void checkClockTime() {
        // start is the wall-clock reading in milliseconds since the epoch. Each later comparison
        // calls currentTimeMillis() again rather than reusing one second reading.
        long start = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, so this branch runs only if the clock
        // was set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached only when the third reading equals start. With start=1000, a second read of
            // 1000 and a third read of 1001, this branch is skipped and the forward message
            // prints, because the two tests look at different readings.
            System.out.println("Time stood still!");
        } else {
            // Any third reading larger than start lands here, which is the outcome once a
            // millisecond has passed between reads.
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check clock order.
void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check clock steady.
void checkClockSteady() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check clock flow.
void checkClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Throw clock wrapped.
void throwClockWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns the checked Exception into an unchecked one, so the method needs no
            // throws clause. Callers catch RuntimeException and reach the original "Failed"
            // exception through getCause().
            throw new RuntimeException(e);
        }
    }

    // Spin clock loop.
void spinClockLoop() {
        // Counts i from 0 to 9 with an empty body, so the method has no result and changes no
        // state.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Wrap clock failure.
void wrapClockFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Create clock date.
Date createClockDate() {
        // Each call builds a new mutable Date set to the current millisecond, so a caller changing
        // it does not affect dates returned by other calls.
        Date date = new Date();
        return date;
    }

    // Check clock drift.
void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Spin clock count.
void spinClockCount() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create clock stamp.
Date createClockStamp() {
        Date date = new Date();
        return date;
    }

    // Throw clock once.
void throwClockOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Spin clock wait.
void spinClockWait() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw clock retry.
void throwClockRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wrap clock once.
void wrapClockOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Check clock stall.
void checkClockStall() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check clock tick.
void checkClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
