/*
 * A collection of unrelated probe methods with no fields or shared state, so calls can happen in
 * any order. Instance methods report how repeated wall-clock reads compare, return fresh Date
 * objects, run empty ten-step loops, or raise a RuntimeException that wraps a checked one. Four
 * static methods print "Hello".
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeThree {
    /**
     * Each comparison is made against timeStart using its own read. With timeStart 1000, a first
     * read of 999 prints "Time travelling" and skips the second read entirely.
     */
    void checkClockDrift() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDriftTwo() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This method always throws; getCause() on the result returns the original Exception with the
     * message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftThree() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs its counter up from 0 while it is below 10 and does nothing else.
     */
    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The returned Date is a fresh, mutable object that belongs to the caller.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
    }

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopThree() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopFour() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateTwo() {
        Date today = new Date();
        return today;
    }

    void idleLoopFive() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    Date currentDateThree() {
        Date today = new Date();
        return today;
    }

    void checkClockDriftFour() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            // Printed whenever neither comparison matched, judged only by the reads actually
            // taken, so it does not prove that every read moved forward.
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void sayHello(String commands[]) {
        System.out.println("Hello");
    }

    static public void greet(String commands[]) {
        System.out.println("Hello");
    }

    static public void announce(String commands[]) {
        System.out.println("Hello");
    }

    /**
     * Ignores commands and prints exactly one line.
     */
    static public void printHello(String commands[]) {
        System.out.println("Hello");
    }
}
