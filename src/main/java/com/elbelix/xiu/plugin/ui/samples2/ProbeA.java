/*
 * Groups independent demonstration routines that share no fields, so they may be called in any
 * order and on any instance. The static methods print a fixed greeting to standard output. The
 * clock methods compare successive millisecond readings and print which way time appeared to move.
 * The wrapping methods turn a locally thrown checked exception into an unchecked one, getDate
 * hands back a fresh timestamp, and spinLoop counts to ten with no effect. Apart from the Date,
 * every method is observable only through the lines it prints or the exception it throws.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeA {

    /**
     * Ignores args entirely, so null, an empty array or any contents give the same single printed
     * line.
     */
    public static void sayHello(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHello; the name is the only difference, so callers can pick any of these
     * greeting methods interchangeably.
     */
    public static void sayHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three lines per call and returns nothing.
     */
    void checkTimeOrder() {

        // Baseline in milliseconds since the epoch; each later condition reads the clock again
        // instead of reusing one second value, so the equality test sees a newer reading than the
        // less-than test.
        long startTime = System.currentTimeMillis();

        // With millisecond resolution two reads made microseconds apart usually match, e.g. start
        // 1000 and read 1000, giving the middle message; a read of 1001 falls to the last branch,
        // and this first branch is reached only if the wall clock is set back between reads.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Always ends by throwing RuntimeException whose cause is the Exception carrying the message
     * "Failed"; callers recover the original through getCause.
     */
    void throwWrapped() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            // Thrown inside the try so the catch below receives it; wrapping there converts the
            // checked type, which is why the method needs no throws clause.
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Identical logic to checkTimeOrder, including the fresh clock read in each condition.
     */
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

    void checkTimeOrderSix() {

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
     * Builds a new Date on each call, stamped at construction, so a caller that mutates its copy
     * does not affect what any other caller received.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void checkTimeOrderSeven() {

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkTimeOrderEight() {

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

    void throwWrappedFive() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Runs i from 0 through 9 with an empty body; no state changes, so the only cost is the
     * iterations themselves.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }
}
