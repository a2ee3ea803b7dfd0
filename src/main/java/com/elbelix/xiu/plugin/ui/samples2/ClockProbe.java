/*
 * Groups four kinds of independent methods that share no fields and need no call order. Loops with
 * empty bodies return with no lasting effect. The throw methods always end in an unchecked
 * exception wrapping a checked one. The clock checks print one of three messages to standard
 * output, and the Date methods return the moment of the call.
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class ClockProbe {

    void idleCount() {
        // The body is empty, so the loop only steps i from 0 up to 10 and the method returns with
        // nothing changed outside it.
        for (int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwError() {
        try {
            // The checked Exception is thrown and caught inside the same method, so no throws
            // clause is needed. The caller always receives a RuntimeException whose getCause() is
            // this Exception with the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirection() {
        // Traced with start = 1000: a next reading of 1000 means both calls fell in the same
        // millisecond, and the equal branch prints. A reading of 1001 reaches the last branch, and
        // 999 reaches the first, which can happen when the system clock is set back.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // The equality test above makes its own call to System.currentTimeMillis, so it
            // compares start with a reading taken after the one used by the less-than test.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTrend() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockPhase() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFlow() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        // A new Date is built on each call, holding the epoch milliseconds of that moment, so
        // changing the returned object affects no other caller.
        Date d = new Date();
        return d;
    }

    Date currentTimestamp() {
        Date d = new Date();
        return d;
    }

    Date currentDateTime() {
        Date d = new Date();
        return d;
    }

    Date currentDateStamp() {
        Date d = new Date();
        return d;
    }

    /**
     * Static, so it runs without a ClockProbe instance; println adds the line separator after the
     * greeting.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }
}
