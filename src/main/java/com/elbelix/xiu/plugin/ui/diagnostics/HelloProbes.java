/*
 * Bundles independent probe methods and declares no fields. Static greeters print "Hello" to
 * standard output and ignore their arguments. Date getters create a new Date per call, and loops
 * iterate ten times with empty bodies. The raise methods throw a checked Exception and rethrow it
 * wrapped in a RuntimeException, so every call ends with an unchecked throw.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Hello world sample plugin probe class.
 */
public class HelloProbes {
    /**
     * Output does not depend on args; an empty array and null behave the same.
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
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date set to the time of the call, so changing one returned object
     * does not affect later results.
     */
    Date getCurrentDate() { return new Date(); }
    Date getStartDate() { return new Date(); }
    /**
     * The final modifier on ex only prevents reassigning it in the catch block. The thrown
     * RuntimeException carries ex as its cause.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getCreatedDate() { return new Date(); }
    Date getUpdatedDate() { return new Date(); }
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * The counter goes from 0 to 9 and the body does nothing, so the call just returns.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void countToTenMore() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void raiseFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
    Date getExpiryDate() { return new Date(); }
    /**
     * Like the other raise methods, this always throws, so callers must expect a RuntimeException
     * and no return.
     */
    void raiseFailureQuietly() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getDeadlineDate() { return new Date(); }
    void raiseFailureBrief() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
