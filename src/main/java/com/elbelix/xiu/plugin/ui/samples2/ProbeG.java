/*
 * Contains self-contained demonstration methods with no fields, so calls are independent and need
 * no setup. The static methods print a greeting. The instance methods compare clock readings and
 * print a verdict, throw a RuntimeException wrapping a checked exception, count through an empty
 * ten-step loop, or return the current time in a newly created Date. No method calls another, so
 * each can be changed in isolation.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeG {

    /**
     * The argument array is never read; every call prints the same "Hello" line.
     */
    public static void sayHello(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Saves a millisecond reading, then re-reads the clock in each test and prints the first
     * matching message.
     */
    void checkTimeOrder() {

        long startTime = System.currentTimeMillis();

        // Normally false: the fresh read is equal to or later than the saved one unless the wall
        // clock is moved back meanwhile.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkTimeOrderTwo() {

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
     * Throws and immediately catches a checked "Failed" Exception, then rethrows it wrapped, so
     * the method always exits with RuntimeException.
     */
    void throwWrapped() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Empty loop over i from 0 to 9; nothing is computed or stored.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void checkTimeOrderThree() {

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
     * Creates a separate Date for each call, timestamped at construction.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void throwWrappedTwo() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void throwWrappedThree() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void checkTimeOrderFour() {

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void throwWrappedFour() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    java.util.Date getDateTwo() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    /**
     * Same comparison logic as checkTimeOrder, each test reading the clock anew.
     */
    void checkTimeOrderFive() {

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    java.util.Date getDateThree() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Like the other getDate variants, allocates a new Date so no instance is shared between
     * callers.
     */
    java.util.Date getDateFour() {

        java.util.Date date = new java.util.Date();
        return date;

    }
}
