/*
 * Provides console greetings plus independent helpers that create timestamps, wrap a checked
 * exception in an unchecked one, spin empty loops and compare clock readings. There are no fields,
 * so each method works only with locals and the call order does not matter. The greeting methods
 * are static and public, while the rest are package-private instance methods.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class HelloGreeter {
    /**
     * Prints Hello on its own line; args may hold anything, as it is never used.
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
    void spinIdleOne() {
        // The loop runs with idleCounter 0 to 9 and then ends, with no state changed.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    /**
     * Returns a new Date for the current time, so repeated calls give distinct objects whose times
     * may be equal.
     */
    Date getTimestampOne() {
        return new Date();
    }
    void rethrowAsRuntimeOne() {
        try {
            // Thrown every time, so the catch below is the only way out of the method.
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The RuntimeException's message is the cause's toString, java.lang.Exception: Failed,
            // and the cause keeps its own stack trace.
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void checkClockMovement() {
        // Later readings are compared with this one; within the same millisecond the still message
        // prints, and after it the forward message prints.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            // Printed only after a backward clock adjustment between readings.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    /**
     * Behaves like getTimestampOne; nothing is cached between calls.
     */
    Date getTimestampTwo() {
        return new Date();
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampThree() {
        return new Date();
    }
    Date getTimestampFour() {
        return new Date();
    }
}
