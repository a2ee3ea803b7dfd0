/*
 * Combines stateless greeting, clock, loop and exception probes in one class with no fields. Each
 * clock check takes a first currentTimeMillis reading as a marker and compares later readings to
 * it, printing whether time went back, stayed in the same millisecond or advanced. The rethrow
 * methods never return normally, and the Date methods hand each caller a new object. No method
 * depends on another, so they can be called in any order.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class GreetingTimer {
    /**
     * Ignores args and writes Hello to System.out, ending the line with the platform line
     * separator.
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
    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }
    void checkClockMovement() {
        // The marker anchors the comparison; with marker 7000, a first test reading of 7000 moves
        // on to the equality test, whose own reading picks the still message at 7000 or the
        // forward message at 7001 or later.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            // Requires the system wall clock to have been set back, because currentTimeMillis is
            // not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void rethrowAsRuntimeOne() {
        try {
            // Always thrown, so the method body never finishes normally.
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Converts the checked Exception into an unchecked RuntimeException, so callers need
            // not catch or declare it.
            throw new RuntimeException(cause);
        }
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
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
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
    void spinIdleOne() {
        // Runs ten empty iterations with no effect outside the loop.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    /**
     * Each call allocates a new mutable Date at the current millisecond.
     */
    Date getTimestampOne() {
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
    void checkClockSteady() {
        // Same three-way logic as checkClockMovement; the branch order means the equality test
        // only runs once the earlier-than test has failed.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockLagging() {
        // The same comparison again; the name does not change behaviour, so it prints the same
        // three messages under the same conditions.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getTimestampTwo() {
        return new Date();
    }
}
