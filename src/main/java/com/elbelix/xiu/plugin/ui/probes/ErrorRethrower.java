/*
 * Collects self-contained probes for the clock, the console and exception wrapping, with no fields
 * and no calls between methods. The rethrow methods always fail with a RuntimeException carrying a
 * checked cause. The clock checks print one of three messages by comparing successive
 * currentTimeMillis readings, and the remaining methods create Dates, spin empty loops or print
 * Hello. Callers of the rethrow methods must expect the exception on every call, since no path
 * returns normally.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class ErrorRethrower {
    /**
     * Prints the single line Hello to standard output whatever args holds, including null.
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
    void spinIdleOne() {
        // Makes ten passes with no body; nothing outside the loop is read or written.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    /**
     * The Date reflects the moment of construction with millisecond precision and is a fresh
     * object on each call.
     */
    Date getTimestampOne() {
        return new Date();
    }
    void rethrowAsRuntimeOne() {
        try {
            // This throw is unconditional, so control always passes straight to the catch block.
            throw new Exception("Failed");
        } catch (Exception cause) {
            // A caller catching RuntimeException receives this wrapper, and the original Exception
            // with message Failed is its cause.
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeSeven() {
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
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void checkClockStill() {
        // Each later comparison takes a new reading, so the outcome depends on up to two further
        // clock reads; with marker 200, readings of 200 then 200 print the still message, while
        // 200 then 201 print the forward message.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            // Only reached if the wall clock was adjusted backwards, since the second reading must
            // be below the marker.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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
    void spinIdleFour() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampTwo() {
        return new Date();
    }
    void spinIdleFive() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeFive() {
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
}
