/*
 * Groups small, independent probe methods. Static greeters print a fixed line to standard output.
 * Clock checks compare successive System.currentTimeMillis readings and print which way time
 * appeared to move. Getters each return a fresh Date, loops count to ten with empty bodies, and
 * the raise methods always end by throwing a RuntimeException. The class has no fields, so the
 * methods share no state and need no particular call order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Edge case sample plugin probe class.
 */
public class ClockProbes {

    /**
     * The args parameter is never read, so null, empty or any other array gives the same single
     * "Hello" line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock into startTime, then takes a new reading in each condition. The else-if
     * takes a third reading, so the printed message comes from comparisons against two different
     * later instants. Because currentTimeMillis is wall-clock time, a system clock adjustment
     * between readings can select the first branch.
     */
    void checkClockMonotonic() {
        long startTime = System.currentTimeMillis();

        // Example: startTime is 1000 and this reading is 1000, so it falls through. If the next
        // reading is 1001, the equality fails and the "moving forward" line prints, even though no
        // change was seen here.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Each call builds a new Date holding the time of the call, so callers get separate mutable
     * objects.
     */
    Date getQueuedDate() { return new Date(); }
    /**
     * Wrapping the checked Exception in an unchecked RuntimeException lets the method omit a
     * throws clause. Every call ends by throwing, with the "Failed" exception as the cause.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getSentDate() { return new Date(); }
    /**
     * The body is empty, so i runs from 0 through 9 with no observable effect.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getReceivedDate() { return new Date(); }
    void raiseFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Uses the same three-reading comparison as checkClockMonotonic, so the branch taken depends
     * only on the clock.
     */
    void checkClockBackward() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getRequestedDate() { return new Date(); }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void countToTenAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getIssuedDate() { return new Date(); }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkClockStill() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockForward() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void raiseFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
