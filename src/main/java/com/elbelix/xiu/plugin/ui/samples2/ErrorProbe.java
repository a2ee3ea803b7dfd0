/*
 * Holds standalone methods that share no state and need no call order. Five of them always throw a
 * RuntimeException that wraps a checked Exception. The others run empty loops, compare two clock
 * readings and print the outcome, return the current time as a Date, or print a fixed greeting
 * from static context.
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class ErrorProbe {

    void idleLoop() {
        // With an empty body the loop only counts i from 0 to 9 and leaves no effect a caller
        // could see.
        for (int i = 0; i < 10; i++) {}
    }

    void throwError() {
        try {
            // Thrown only to be caught on the spot, so the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as the cause, and RuntimeException(Throwable) takes the
            // cause's toString as its message, giving "java.lang.Exception: Failed".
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

    void throwFailure() {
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

    void rethrowException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirection() {
        // Example: start = 5000 and a second reading of 5000 print "Time stood still!", which is
        // the usual result because both reads can fall within the same millisecond.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached only when the less-than test failed and a fresh clock reading equals start.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    void checkClockTrend() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSpan() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        // Each call returns its own new Date taken at that instant, with millisecond precision.
        Date d = new Date();
        return d;
    }

    Date currentTimestamp() {
        Date d = new Date();
        return d;
    }

    Date currentStamp() {
        Date d = new Date();
        return d;
    }

    /**
     * A Date stores only milliseconds since the epoch and carries no time zone; its toString
     * formats that instant in the default zone.
     */
    Date currentDateUtc() {
        Date d = new Date();
        return d;
    }

    /**
     * Static and self-contained: it prints "Hello" and a line separator, and nothing else.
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

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }
}
