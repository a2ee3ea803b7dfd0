/*
 * Independent helpers with no fields and no calls to one another, so each works alone and in any
 * order. The clock checks print one of three fixed lines chosen by comparing successive wall-clock
 * reads. The failure helpers always throw a RuntimeException wrapping a checked Exception. Other
 * helpers print a fixed greeting, return a new Date for the current moment, or run a ten-pass loop
 * with an empty body.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import java.util.Date;

public class TaskBatch {

    /**
     * Check for clock stall anomalies
     */
    void checkClockStall() {
        // Separate reads feed each test. If the wall clock is set back between start and the
        // second read, the first message prints. Otherwise the third read decides: the same
        // millisecond gives "Time stood still!", and a later one gives "moving forward".
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsThree() {
        // Counts i from 0 to 9 with an empty body; nothing is computed, stored or returned.
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsOne() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Check for clock shift anomalies
     */
    void checkClockShift() {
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
     * A new Date is made per call from the current milliseconds; callers can change it without
     * affecting other calls.
     */
    Date currentDate() {
        return new Date();
    }

    void wrapAndRethrow() {
        // The local catch converts the checked exception into an unchecked one, so callers need no
        // try block to compile but will always receive the RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOffset() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    Date snapshotDate() {
        return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is ignored, so any array or null gives the same single line of output.
     */
    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Check for clock drift anomalies
     */
    void checkClockDrift() {
        // Exactly one of the three lines prints per call. A run of reads 5000, 5000 and 5001
        // reaches the else branch, because the equality test looks at the third read, not the
        // second.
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
