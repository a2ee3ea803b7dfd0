/*
 * Groups field-free helpers: a pair of static greeting printers, clock checks that print which of
 * three cases a later reading falls into, methods that always throw a RuntimeException wrapping a
 * checked "Failed" exception, empty ten-step loops, and methods that each return a new Date. None
 * calls another or keeps state, so they may be called in any order.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class ConfigHelper {
    /**
     * Prints the same greeting for any args, including null.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares one saved reading with up to two fresh ones. For example, readings 300, 301 skip
     * both the less-than and equality branches and print the forward message; readings 300, 300
     * print the stood-still message.
     */
    void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * No path returns normally; the thrown RuntimeException carries the checked exception as its
     * cause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Runs the counter from 0 to 9 over an empty statement and returns.
     */
    void idleLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void pauseLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date todayDate() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date laterDate() {
        return new Date();
    }

    void verifyClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    Date earlierDate() {
        return new Date();
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * Nothing is stored, so every call returns a separate new Date for the current time.
     */
    Date cachedDate() {
        return new Date();
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Follows the same three-way rule as the other clock checks in this class, printing exactly
     * one message per call.
     */
    void inspectClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
