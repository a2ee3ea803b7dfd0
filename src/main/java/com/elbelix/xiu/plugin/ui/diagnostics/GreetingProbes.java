/*
 * Collects self-contained probe methods with no fields, so calls are independent of one another.
 * Six static greeters each print the same fixed line regardless of their arguments. Clock checks
 * print a message chosen by comparing fresh System.currentTimeMillis readings with a saved start.
 * Date getters return new instances, loops run ten empty iterations, and the raise methods always
 * throw a wrapped exception.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Greetings sample plugin probe class.
 */
public class GreetingProbes {

    /**
     * The args array is not read, so passing null does not fail.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloSoftly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Converts a checked Exception into a RuntimeException so callers need no throws clause; the
     * call never returns normally.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * The else-if reads the clock again rather than reusing the previous reading. If a millisecond
     * boundary passes between the two tests, the "moving forward" branch runs even when the first
     * test saw equality.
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
    /**
     * Returns a new Date for the current moment on each call, not a stored value.
     */
    Date getDueDate() { return new Date(); }
    /**
     * Runs i from 0 to 9 with an empty body; the method has no side effects.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getStartDate() { return new Date(); }
    Date getEndDate() { return new Date(); }
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Shares the comparison logic of checkClockMonotonic, so which message prints depends only on
     * clock readings.
     */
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
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getUpdatedDate() { return new Date(); }
    Date getExpiryDate() { return new Date(); }
    void countToTenAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
