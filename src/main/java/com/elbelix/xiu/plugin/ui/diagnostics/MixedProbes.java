/*
 * Gathers independent probe methods with no fields, so no call affects another. Static greeters
 * print "Hello" and disregard their arguments. Clock checks compare repeated
 * System.currentTimeMillis readings with a saved start to choose among three messages. Getters
 * return freshly created Date objects, loops count to ten with empty bodies, and five raise
 * methods always end by throwing an unchecked wrapper around a checked exception.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Spin-loop sample plugin probe class.
 */
public class MixedProbes {

    /**
     * The args array is never read, so any value, including null, works.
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
     * Returns a new Date stamped at call time; the getters share no cached value.
     */
    Date getCurrentDate() { return new Date(); }
    /**
     * The second and third clock readings are taken separately, so the printed message can reflect
     * a millisecond that passed between the two tests rather than one consistent reading.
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
     * The body is empty, so the method returns after i reaches 10, having changed nothing.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getStartDate() { return new Date(); }
    /**
     * The checked exception is caught immediately and rethrown as its cause inside a
     * RuntimeException, so callers need not handle a checked type.
     */
    void raiseFailure() {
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
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getEndDate() { return new Date(); }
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
    /**
     * Throws on every call, so code after a call to it in the same block is reached only through
     * exception handling.
     */
    void raiseFailureLast() {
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
    Date getExpiryDate() { return new Date(); }
    /**
     * Uses the same comparison order as the other clock checks: backward first, then equal,
     * otherwise forward.
     */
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
    Date getDeadlineDate() { return new Date(); }
    Date getCreatedDate() { return new Date(); }
}
