/*
 * Provides self-contained methods that share no state and need no call order. Several loops have
 * empty bodies and return with no effect. Six methods always end by throwing a RuntimeException
 * around a checked Exception. Three compare two clock readings and print the result, three return
 * the current time as a new Date, and three static methods print "Hello".
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class LoopProbe {

    void idleLoop() {
        // Nothing happens in the body, so the method only runs the counter from 0 to 10 and
        // returns.
        for (int i = 0; i < 10; i++) {}
    }

    void idleRun() {
        for (int i = 0; i < 10; i++) {}
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleCount() {
        for (int i = 0; i < 10; i++) {}
    }

    void checkClockTrend() {
        long start = System.currentTimeMillis();

        // Reached only if the system clock moves backwards between the two reads, e.g. start 1000
        // and a next reading of 999.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Any later reading above start lands here, e.g. start 1000 and a reading of 1003.
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockPhase() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwRuntime() {
        try {
            // Control passes straight to the catch block, so no code after this throw in the try
            // could run.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception becomes the cause of an unchecked one, so callers get a
            // RuntimeException and can reach the "Failed" message through getCause().
            throw new RuntimeException(e);
        }
    }

    void throwException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTimestamp() {
        // Built fresh on each call from the current time, so two calls return distinct objects
        // even within the same millisecond.
        Date d = new Date();
        return d;
    }

    Date currentDateTime() {
        Date d = new Date();
        return d;
    }

    Date currentDate() {
        Date d = new Date();
        return d;
    }

    /**
     * Static, so it needs no LoopProbe instance; it prints "Hello" and a line separator.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }
}
