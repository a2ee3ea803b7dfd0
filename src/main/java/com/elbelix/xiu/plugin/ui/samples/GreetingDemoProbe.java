/*
 * Bundles stand-alone sample methods: greeting printers, clock comparisons, exception wrapping,
 * empty loops and Date factories. No fields exist, so nothing is shared between calls and any call
 * order works; none of the methods calls another.
 */
package com.elbelix.xiu.plugin.ui.samples;

import java.util.Date;

public class GreetingDemoProbe {

    /**
     * Public and static, so callable without an instance; args is not read and one Hello line is
     * printed.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedOne() {
        try {
            // Wrapping keeps the original Exception and its message Failed reachable through
            // getCause on the RuntimeException that leaves the method.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOne() {
        // Baseline millisecond reading; the branches below each take their own reading, so they
        // compare against t0, not against each other.
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            // Only possible if system time is moved backwards after t0 was taken.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void spinLoopOne() {
        // Empty ten-step loop; it returns nothing and changes no state.
        for (int i = 0; i < 10; i++) {
            //Do nothing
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

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    /**
     * Each call builds a new Date holding the time of construction, not a shared or cached value.
     */
    Date createDateOne() {
        return new Date();
    }

    Date createDateTwo() {
        return new Date();
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    Date createDateThree() {
        return new Date();
    }

    Date createDateFour() {
        return new Date();
    }

    /**
     * Last of the Date factories, identical in behaviour to createDateOne.
     */
    Date createDateFive() {
        return new Date();
    }
}
