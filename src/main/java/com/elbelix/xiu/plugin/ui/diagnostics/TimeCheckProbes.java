/*
 * Holds probe methods that share no state, as the class has no fields. Static greeters print
 * "Hello" regardless of their arguments. Several getters each return a new Date for the moment of
 * the call. The clock check compares fresh System.currentTimeMillis readings with a start reading.
 * Loops run ten empty iterations, and the raise methods always throw a RuntimeException wrapping a
 * checked Exception.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Sample plugin probe class for time-of-day checks.
 */
public class TimeCheckProbes {
    /**
     * Prints one line per call; args is not used, so null is accepted.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each getter builds its own Date at call time, so results from separate calls are distinct
     * objects.
     */
    Date getPublishedDate() { return new Date(); }
    /**
     * Rethrowing as unchecked lets the method omit a throws clause, and getCause() still returns
     * the "Failed" exception.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getModifiedDate() { return new Date(); }
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getScheduledDate() { return new Date(); }
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Example: start 3000 with readings 2999 then 3000 prints "Time travelling" from the first
     * test. That happens only if the wall clock is set back between readings.
     */
    void checkClockMonotonic() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getOpenedDate() { return new Date(); }
    Date getClosedDate() { return new Date(); }
    Date getLoadedDate() { return new Date(); }
    /**
     * The counter stops when i reaches 10, and the body has no effect.
     */
    void countToTenAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getSavedDate() { return new Date(); }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void raiseFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getArchivedDate() { return new Date(); }
}
