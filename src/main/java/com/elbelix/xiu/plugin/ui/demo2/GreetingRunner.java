/*
 * Independent helpers with no fields, none calling another, so they need no setup and no
 * particular call order. Each clock check prints one of three fixed lines according to successive
 * wall-clock reads. Each failure helper always throws an unchecked exception that wraps a checked
 * one. The rest return a new Date, print a greeting, or count to ten with an empty body.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import java.util.Date;

public class GreetingRunner {


    void wrapFailure() {
        // Catching and wrapping lets a checked Exception leave a method with no throws clause; the
        // resulting RuntimeException carries it as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check for clock shift anomalies
     */
    void checkClockShift() {
        // Each comparison makes a fresh clock read, so the equality branch needs the third read to
        // land in start's millisecond, and the first branch needs the wall clock to have moved
        // backwards between reads.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    /**
     * An empty-bodied loop over i = 0 to 9; nothing escapes the method.
     */
    void spinRoundsOne() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Returns a newly constructed Date holding the current time; no instance is shared between
     * calls.
     */
    Date snapshotDate() {
        return new Date();
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Check for clock skew anomalies
     */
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

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    Date timestampDate() {
        return new Date();
    }

    void spinRoundsThree() {
        for (int i = 0; i < 10; i++)
            ;
    }

    Date nowDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * Check for clock drift anomalies
     */
    void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void escalateFailure() {
        // Always ends in a RuntimeException; the message "Failed" is found on its cause, not on
        // the outer exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
