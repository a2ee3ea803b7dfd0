/*
 * Provides self-contained sample methods with no instance state, so instances are interchangeable
 * and calls need no ordering. Greeting methods are static and print to standard output. The rest
 * are instance methods that loop ten times without effect, print a verdict from comparing clock
 * readings, wrap a checked exception in an unchecked one, or return the current time as a new
 * Date. Output or an exception is the only observable effect, apart from the returned Date.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeC {

    /**
     * Prints the fixed text regardless of args; an empty array and null are handled identically
     * because args is never touched.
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

    public static void sayHelloFour(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 up to 10 exclusive; the body is empty, so the loop leaves no trace.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Chooses among three messages by comparing a saved start time with new clock reads.
     */
    void checkTimeOrder() {

        long startTime = System.currentTimeMillis();

        // A fresh read below the start is possible only if the system clock moves backwards, for
        // example through a manual or synchronised adjustment; otherwise the later tests decide.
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
     * Never returns normally: the inner throw is caught immediately and replaced by a
     * RuntimeException whose cause is the "Failed" Exception.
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

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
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

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Returns a newly constructed Date set to the moment of the call; the caller owns the object.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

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

    java.util.Date getDateTwo() {

        java.util.Date date = new java.util.Date();
        return date;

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

    /**
     * Same wrap-and-rethrow pattern as throwWrapped; callers see only the unchecked type unless
     * they inspect the cause.
     */
    void throwWrappedThree() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    java.util.Date getDateThree() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void throwWrappedFive() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }
}
