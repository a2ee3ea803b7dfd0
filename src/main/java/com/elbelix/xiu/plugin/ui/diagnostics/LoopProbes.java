/*
 * Provides probe methods that share no state, since the class has no fields. Seven static greeters
 * each print one "Hello" line. Clock checks pick a message by comparing fresh
 * System.currentTimeMillis readings with a saved start. Date getters return new objects, several
 * loops count from 0 to 9 with empty bodies, and the raise methods always throw a RuntimeException
 * wrapping a checked Exception.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Counting sample plugin probe class.
 */
public class LoopProbes {

    /**
     * Ignores args; the only effect is one line on standard output.
     */
    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloSoftly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Saves a start reading, then compares new readings against it in order: less-than first, then
     * equality. Example: start 2000 with readings 2000 and 2001 skips both tests and prints
     * "moving forward". A wall-clock step backward between readings prints the first message.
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
     * A new Date is built on every call, so the result reflects the call time and is never shared.
     */
    Date getPublishedDate() { return new Date(); }
    Date getModifiedDate() { return new Date(); }
    /**
     * Ten empty iterations with i from 0 to 9; nothing outside the loop changes.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    Date getReleaseDate() { return new Date(); }
    /**
     * Every call throws. Wrapping lets the method avoid declaring the checked Exception, and the
     * original remains reachable through getCause().
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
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
    void countToTenAgain() {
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
}
