/*
 * Collects independent sample methods that print a greeting, compare system clock readings, wrap a
 * thrown exception, run empty loops, and hand back new Date objects. With no fields, calls share
 * no state and need no order, and no method calls another. The Date factories give the caller a
 * fresh object each time.
 */
package com.elbelix.xiu.plugin.ui.samples;

import java.util.Date;

public class GreetingDateProbe {

    /**
     * args is never read; the only effect is one Hello line on standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOne() {
        // t0 and each later reading come from separate currentTimeMillis calls, so the outcome
        // depends on how far the clock moves while the method runs.
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // Both readings fell in one millisecond; a clock with coarse granularity makes this
            // branch more frequent.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopOne() {
        // The counter stays local and the body is empty, so nothing outlives the loop.
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    /**
     * Returns a new Date set to the current time at construction; each call yields a distinct
     * mutable object, so one caller's changes do not reach another's.
     */
    Date createDateOne() {
        return new Date();
    }

    void throwWrappedOne() {
        try {
            // The checked exception is caught by the handler just below and becomes the cause of a
            // RuntimeException, which then always escapes the method.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTwo() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockThree() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockFour() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date createDateTwo() {
        return new Date();
    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void checkClockFive() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void checkClockSix() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date createDateThree() {
        return new Date();
    }

    void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    /**
     * Same as the other Date factories here: a new instance per call, stamped when created.
     */
    Date createDateFour() {
        return new Date();
    }
}
