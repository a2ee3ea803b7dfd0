/*
 * Holds standalone probe methods with no fields or shared state. Static greeters print "Hello",
 * and getters return a new Date stamped at call time. Clock checks compare later
 * System.currentTimeMillis readings against a saved start and print one of three messages. The
 * failure methods always throw an unchecked exception that wraps a checked one, and the loop does
 * ten empty iterations.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Sample plugin probe class.
 */
public class ErrorProbes {
    /**
     * Ignores args entirely; each call prints exactly one line to standard output.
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

    /**
     * Two Date getters called back to back can hold the same millisecond or differ by a few,
     * because each reads the clock on its own.
     */
    Date getCurrentDate() { return new Date(); }
    Date getStartDate() { return new Date(); }
    /**
     * The inner throw is caught at once, so the caller only ever sees a RuntimeException whose
     * getCause() is the "Failed" exception.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Three separate clock readings are involved: the start, one for the less-than test, and one
     * for the equality test. Example: start 500, readings 500 then 500 print "Time stood still!".
     * A backward adjustment of the system clock after the start prints the first message.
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
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getCreatedDate() { return new Date(); }
    Date getDueDate() { return new Date(); }
    Date getExpiryDate() { return new Date(); }
    Date getDeadlineDate() { return new Date(); }
    void raiseFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * No work happens inside the loop; only i changes, from 0 to 9.
     */
    void countToTen() {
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
    /**
     * Behaves like the other raise methods: it always throws, so no statement after a call to it
     * in the same block runs normally.
     */
    void raiseFailureLast() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getEndDate() { return new Date(); }
    void checkClockForward() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void raiseFailureFinal() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
