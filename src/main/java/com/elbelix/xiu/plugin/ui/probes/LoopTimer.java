/*
 * Mixes empty counting loops with timestamp creation, wrapped exceptions, a clock comparison and
 * Hello greetings, all without fields or calls between methods. The loops only count and leave
 * nothing behind, the timestamp methods each allocate a fresh Date, and the rethrow methods end
 * every call with a RuntimeException. Calls can come in any order.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class LoopTimer {
    /**
     * Prints Hello regardless of args.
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
    void spinIdleOne() {
        // Runs ten empty iterations; the method returns nothing and changes nothing.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    /**
     * Returns a new Date for the time of the call.
     */
    Date getTimestampTwo() {
        return new Date();
    }
    Date getTimestampThree() {
        return new Date();
    }
    Date getTimestampFour() {
        return new Date();
    }
    void rethrowAsRuntimeTwo() {
        try {
            // Unconditional throw, caught just below.
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The caller sees an unchecked exception whose cause is the original Exception with
            // message Failed.
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void checkClockMovement() {
        // Three-way comparison against later readings: an earlier reading prints the travelling
        // message, an equal one the still message and a later one the forward message; each test
        // reads the clock again.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getTimestampOne() {
        return new Date();
    }
    void spinIdleFour() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampFive() {
        return new Date();
    }
    void rethrowAsRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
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
    Date getTimestampSix() {
        return new Date();
    }
}
