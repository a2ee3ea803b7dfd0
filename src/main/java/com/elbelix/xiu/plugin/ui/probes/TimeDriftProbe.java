/*
 * Checks how the wall clock behaves between closely spaced reads, and offers unrelated helpers
 * that print Hello, create Date objects, spin empty loops and throw wrapped exceptions. Each clock
 * check takes a marker reading and then compares it with fresh readings, printing one of three
 * messages. The class keeps no fields, so the methods are independent and no call order is
 * required.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class TimeDriftProbe {
    /**
     * Static; prints Hello and never reads args.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Returns a new Date on each call, timed at construction.
     */
    Date getTimestampSix() {
        return new Date();
    }
    void checkClockMovement() {
        // With marker 900, a reading of 899 in the first test prints the travelling message, 900
        // in the second test prints the still message, and 901 there prints the forward message.
        long marker = System.currentTimeMillis();
        // A smaller reading means the system time was set back since the marker, which
        // currentTimeMillis allows.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void spinIdleOne() {
        // Counts idleCounter through ten values with an empty body and has no effect.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Every call ends with this unchecked wrapper, and its cause carries the message
            // Failed.
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampThree() {
        return new Date();
    }
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampSeven() {
        return new Date();
    }
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void checkClockStill() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockForward() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getTimestampFour() {
        return new Date();
    }
    Date getTimestampFive() {
        return new Date();
    }
    /**
     * Behaves exactly like getTimestampSix, returning a separate new Date.
     */
    Date getTimestampSix2() {
        return new Date();
    }
    void checkClockDrift() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
