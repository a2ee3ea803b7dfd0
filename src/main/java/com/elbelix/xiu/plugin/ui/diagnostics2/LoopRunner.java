/*
 * Combines static greeting printers with instance helpers that keep no fields. The clock methods
 * save one reading and test later readings against it. The wrapping methods turn a checked
 * exception into an unchecked one. The loop methods iterate ten times with nothing in the body,
 * and one method returns a new Date.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class LoopRunner {
    /**
     * Prints "Hello" and a newline to standard output, and no element of args is used.
     */
    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGoodbye(String[] args) {
        System.out.println("Hello");
    }

    public static void sayOk(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHowdy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Captures the time at the call. Two calls in the same millisecond give Dates that are equal
     * but distinct objects.
     */
    Date todayDate() {
        return new Date();
    }

    /**
     * The counter runs from 0 to 9 and is discarded at return, leaving no trace outside the
     * method.
     */
    void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void holdCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinMore() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each condition performs its own clock call, so up to three readings are taken: one saved and
     * at most two compared. The first two messages print only when a recheck is not later than the
     * saved value.
     */
    void verifyClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinEnd() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The throw inside the try is caught by the matching catch and replaced by a RuntimeException,
     * so callers always receive an unchecked exception wrapping "Failed".
     */
    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Because currentTimeMillis follows the system clock rather than a monotonic source, a clock
     * adjustment can route control into the first branch.
     */
    void clockSkewCheck() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten iterations, empty body, no fields touched.
     */
    void countIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void timeOrderCheck() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimes() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLast() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Example: saved 5000, first recheck 5000 is not smaller, second recheck 5000 is equal, so
     * "Time stood still!" prints.
     */
    void inspectClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The method never completes normally, so any code placed after a call to it in the same block
     * is not reached when it runs.
     */
    void raiseAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
