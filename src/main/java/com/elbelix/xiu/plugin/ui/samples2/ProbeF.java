/*
 * Gathers sample methods that share no state, so they can be invoked on any instance in any
 * sequence. The single static method prints a greeting. Instance methods run empty ten-step loops,
 * print one of three messages after comparing millisecond clock readings, rethrow a checked
 * exception wrapped as unchecked, or return the present time as a fresh Date. Outside the returned
 * Date, all results show up only as console lines or thrown exceptions.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeF {

    /**
     * Prints one fixed line; args is ignored, so its length or nullness never matters.
     */
    public static void sayHello(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Every call ends in RuntimeException; its cause is the Exception built with message "Failed",
     * reachable through getCause.
     */
    void throwWrapped() {
        Exception myException;
        try {
            // Assigned and thrown inside the try so the matching catch can wrap it; the catch
            // accepts any Exception.
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Ten iterations, i from 0 through 9, with nothing in the body; returns with no side effect.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Prints which way the clock moved between a saved reading and fresh ones taken in each test.
     */
    void checkTimeOrder() {

        long startTime = System.currentTimeMillis();

        // Because the clock is read again here and again in the next test, a backwards step or an
        // equal value is judged against different reads; with start 7000, reads of 7000 then 7000
        // print the middle line.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns a new mutable Date holding the current instant; changes made by the caller stay with
     * that caller.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // No operation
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
     * Same as getDate: a fresh Date for each call.
     */
    java.util.Date getDateFour() {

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

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Behaves like throwWrapped; callers catching RuntimeException find the original "Failed"
     * exception as its cause.
     */
    void throwWrappedFive() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void throwWrappedSix() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Same three-way test as checkTimeOrder; one message prints per call.
     */
    void checkTimeOrderFour() {

        long startTime = System.currentTimeMillis();

        // Smaller only when the system clock is adjusted backwards between this read and the
        // start.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }
}
