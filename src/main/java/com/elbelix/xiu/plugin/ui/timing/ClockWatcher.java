/*
 * Provides small standalone helpers that print a fixed greeting, capture the current time as a
 * Date, compare successive reads of the system millisecond clock, or throw an unchecked exception.
 * The class has no fields, so the methods share no state and need no call order. Each clock check
 * prints exactly one of three console messages depending on how later clock reads relate to a
 * first one.
 */
package com.elbelix.xiu.plugin.ui.timing;

import java.util.Date;

public class ClockWatcher {

    /**
     * Never reads args, so a null or empty array is accepted; it and its five static siblings all
     * print "Hello" whatever the method name says.
     */
    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Wrapping the checked Exception in a RuntimeException lets the method omit a throws clause;
     * every call ends with an unchecked exception whose cause carries the message "Failed".
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new, mutable Date set to the current time in milliseconds since the
     * epoch.
     */
    Date currentDate() {
        return new Date();
    }

    void causeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with no side effect and no guaranteed duration.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date snapshotDate() {
        return new Date();
    }

    void checkClockSkew() {
        // p is the only stored reading; the backward test and the equality test each read the
        // clock anew, so with p = 1000, a read of 1000 on the first test and 1001 on the second
        // prints the forward message.
        long p = System.currentTimeMillis();
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createdDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    void compareClockJump() {
        long p = System.currentTimeMillis();
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date issuedDate() {
        return new Date();
    }

    void checkClockDirection() {
        long p = System.currentTimeMillis();
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockFlow() {
        long p = System.currentTimeMillis();
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrapping as raiseFailure: the caller sees a RuntimeException, never the checked
            // Exception directly.
            throw new RuntimeException(e);
        }
    }

}
