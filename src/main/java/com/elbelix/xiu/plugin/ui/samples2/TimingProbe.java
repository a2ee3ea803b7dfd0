/*
 * Groups independent methods that share no fields and need no call order. Empty loops return with
 * no lasting effect. Three methods always throw a RuntimeException wrapping a checked Exception.
 * Three compare clock readings and print one of three messages, six return a new Date for the
 * current moment, and four static methods each print "Hello".
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class TimingProbe {

    void idleRun() {
        // The loop has no body, so it only counts i from 0 to 9 before returning.
        for (int i = 0; i < 10; i++) {}
    }

    void idleCount() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwError() {
        try {
            // Raised and caught here so the method can fail with an unchecked exception while
            // declaring no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockStep() {
        // Traced: with start 3000, a next reading of 2999 prints the first message, 3000 the
        // second, and 3002 the third.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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

    void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentInstant() {
        // Returns a new Date on every call, so callers each own their result.
        Date d = new Date();
        return d;
    }

    Date currentDateUtc() {
        // A Date carries no zone of its own; only its toString output depends on the default time
        // zone.
        Date d = new Date();
        return d;
    }

    Date currentTimestamp() {
        Date d = new Date();
        return d;
    }

    Date currentMoment() {
        Date d = new Date();
        return d;
    }

    Date currentStamp() {
        Date d = new Date();
        return d;
    }

    Date currentDate() {
        Date d = new Date();
        return d;
    }

    /**
     * Static; it prints the greeting and a line separator and returns.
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

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }
}
