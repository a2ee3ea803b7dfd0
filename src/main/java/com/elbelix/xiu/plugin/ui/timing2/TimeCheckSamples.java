/*
 * Offers static methods that each print "Hello", plus instance routines that compare a saved clock
 * reading with later System.currentTimeMillis calls, count ten empty steps, return a current Date,
 * or rethrow a wrapped Exception. With no fields, each call stands alone and can be made in any
 * order.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class TimeCheckSamples {
    /**
     * Prints "Hello" and a line separator; all the static greeters in this class produce that same
     * line.
     */
    public static void greetHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloMessage(String[] args) {
        System.out.println("Hello");
    }
    public static void printAllHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloLine(String[] args) {
        System.out.println("Hello");
    }
    public static void welcomeMessage(String[] args) {
        System.out.println("Hello");
    }
    public static void greetingOutput(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }
    /**
     * t holds the first reading. If a later call returns t + 3, both checks fail and the
     * moving-forward message prints.
     */
    void checkClockTicks() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty passes; spinLoopTen, loopCounter, tickCount and countTen are the same loop.
     */
    void runTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void compareNowClock() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date for the moment of the call.
     */
    Date dateSnapshot() {
        return new Date();
    }

    /**
     * Same comparison as checkClockTicks, using t0 as the saved reading; monitorDrift and
     * clockTrend are identical.
     */
    void timeDriftCheck() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorDrift() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Converts the checked Exception "Failed" into an unchecked RuntimeException whose cause is
     * that Exception.
     */
    void rethrowChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void clockTrend() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns once i reaches 10, after ten empty passes.
     */
    void countTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
