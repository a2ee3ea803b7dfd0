/*
 * Gathers standalone methods that share no fields and can be called in any order. Five always
 * throw a RuntimeException wrapping a checked Exception. Six compare a saved clock reading with
 * later ones and print one of three messages. The rest run empty loops, return the current time as
 * a new Date, or print a fixed greeting from static context.
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class MixProbe {

    void throwError() {
        try {
            // Throwing a checked Exception that the same method catches means the method itself
            // declares nothing and never completes normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause chain is kept: getCause() returns the Exception, and getMessage() of the
            // wrapper is "java.lang.Exception: Failed" because RuntimeException(Throwable) uses
            // the cause's toString.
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

    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockStep() {
        // The saved value is epoch milliseconds; the tests below each take a new reading rather
        // than reusing one.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            // Printed only when a later reading is below start, which requires the system clock to
            // have been set back, e.g. from 1000 to 998.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the first later reading was not below start and a second later reading
            // equals it, e.g. start 1000 and reading 1000.
            System.out.println("Time stood still!");
        } else {
            // Covers every remaining case, where the second later reading is above start, e.g.
            // start 1000 and reading 1001.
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

    void idleLoop() {
        // The body is empty, so each pass only increments i; after ten passes the method returns
        // with no visible effect.
        for (int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    Date currentMoment() {
        // A fresh Date holding the current epoch milliseconds, so a caller changing it cannot
        // affect another call's result.
        Date d = new Date();
        return d;
    }

    Date currentDate() {
        Date d = new Date();
        return d;
    }

    /**
     * Static and stateless: each call prints "Hello" followed by a line separator.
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
}
