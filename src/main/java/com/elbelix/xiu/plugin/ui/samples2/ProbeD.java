/*
 * Collects stand-alone sample methods that hold no fields and depend on nothing outside the JDK.
 * Static methods print a greeting. Instance methods return new Date objects, run empty ten-pass
 * loops, print a message chosen by comparing clock reads, or throw a RuntimeException wrapping a
 * checked one. None calls another, so any can be edited or removed without touching the rest.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeD {

    /**
     * The args parameter is unused; output is always the single line "Hello".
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
     * A new Date per call captures the current time; because Date is mutable, handing out fresh
     * objects keeps callers from seeing each other's changes.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    /**
     * Loop of ten passes, i from 0 to 9, with no body and no result.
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

    /**
     * Exactly one message prints per call; which one depends on fresh clock reads taken during
     * each condition.
     */
    void checkTimeOrder() {

        long startTime = System.currentTimeMillis();

        // Taken immediately after the start, this read normally equals it or exceeds it by a
        // millisecond or so; being smaller needs the wall clock to be set back in between.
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
     * The local Exception is thrown and caught within the same method, then rethrown wrapped, so
     * callers always receive RuntimeException with getCause giving the "Failed" exception.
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

    void throwWrappedTwo() {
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

    java.util.Date getDateThree() {

        java.util.Date date = new java.util.Date();
        return date;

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

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    java.util.Date getDateFour() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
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

    /**
     * Like spinLoop, finishes after ten empty passes and changes nothing.
     */
    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }
}
