/*
 * Groups stateless probes of the system clock, console output and exception wrapping. Some methods
 * return a fresh Date, some compare successive clock readings and print which way time moved, some
 * run an empty counting loop, and some throw a checked exception wrapped in an unchecked one. The
 * class has no fields, so nothing is shared between calls and the methods can run in any order. No
 * method calls another. The clock checks share one body, so a change to that logic must be
 * repeated in each.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class ClockMonitor {
    /**
     * Ignores args and prints Hello followed by the line separator; because it is not named main,
     * the JVM will not start a program here.
     */
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Builds a new Date from the current time in milliseconds on every call, so two calls never
     * return the same object.
     */
    Date getTimestampSix() {
        return new Date();
    }
    void checkClockMovement() {
        // The first reading becomes the marker, and each branch test below takes a reading of its
        // own; with marker 1000, a first test reading of 1000 and a second of 1001, the method
        // prints the forward message even though the clock had not moved at the first test.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            // Printed when the third reading still equals the marker, which happens whenever all
            // readings fall within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void spinIdleSix() {
        // Runs ten empty iterations, idleCounter 0 through 9, and leaves no result or side effect.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampEight() {
        return new Date();
    }
    Date getTimestampThree() {
        return new Date();
    }
    void rethrowAsRuntimeOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Every call ends here, since the try block always throws; the unchecked wrapper needs
            // no throws clause, and the original exception with message Failed stays available
            // through getCause().
            throw new RuntimeException(cause);
        }
    }
    void spinIdleTwo() {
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
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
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
    Date getTimestampFour() {
        return new Date();
    }
    void spinIdleFour() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void spinIdleFive() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampFive() {
        return new Date();
    }
    Date getTimestampSeven() {
        return new Date();
    }
    Date getTimestampOne() {
        return new Date();
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
