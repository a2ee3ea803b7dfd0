/*
 * Bundles independent example methods without fields, so no call depends on an earlier one. Static
 * greetings write a line to standard output. Instance methods either loop ten times without
 * effect, compare the system clock with itself and print the outcome, convert a checked exception
 * into an unchecked one and throw it, or return the current time in a new Date. Printed output,
 * the thrown exception and the returned Date are the only effects.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeE {

    /**
     * Prints "Hello" plus a line separator; args is neither read nor checked, so null is
     * acceptable.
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
     * i runs 0 to 9 with an empty body; the method returns without producing anything.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Output is one of three lines, picked by comparing a stored millisecond reading with later
     * ones.
     */
    void checkTimeOrder() {

        // Stored once; both conditions below call the clock again, so the two comparisons may see
        // different current values.
        long startTime = System.currentTimeMillis();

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

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Throws a RuntimeException on every call, carrying the checked Exception with message
     * "Failed" as its cause.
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

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Each call builds a separate Date at the current instant, so callers never share the returned
     * object.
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

    void throwWrappedFour() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Same logic as checkTimeOrder with its own separate readings of the clock.
     */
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

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Like getDate, returns a newly allocated Date stamped at call time.
     */
    java.util.Date getDateTwo() {

        java.util.Date date = new java.util.Date();
        return date;

    }
}
