/*
 * Holds independent probes on time and exceptions with no fields, so no call depends on another or
 * on order. Instance methods compare fresh wall-clock reads with a start reading and print the
 * case, build a new Date, run a ten-step empty loop, or throw a wrapped exception. Three static
 * methods print "Hello" and ignore their argument.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeFour {
    /**
     * System.currentTimeMillis is wall-clock time at millisecond resolution. Reads within the same
     * millisecond take the "stood still" branch, and only a backward clock adjustment reaches the
     * first branch.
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
     * There is no body and no result: the counter goes from 0 to 9 and is discarded when the
     * method returns.
     */
    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * Wrapping turns the checked Exception into an unchecked one, which is why this method
     * declares no throws; every call ends in that RuntimeException.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call; nothing is cached between calls.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
    }

    void throwWrappedTwo() {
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

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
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

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateThree() {
        Date today = new Date();
        return today;
    }

    Date currentDateFour() {
        Date today = new Date();
        return today;
    }

    void idleLoopThree() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopFour() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void checkClockDriftFour() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateFive() {
        Date today = new Date();
        return today;
    }

    void checkClockDriftFive() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            // This branch is also reached when the clock moves back between the two later reads.
            // With timeStart 1000, a first read of 1000 and a second read of 999 fail both tests,
            // and the forward message still prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void sayHello(String commands[]) {
        System.out.println("Hello");
    }

    static public void greet(String commands[]) {
        System.out.println("Hello");
    }

    /**
     * Like the other static greeters, this ignores its argument and writes one line to standard
     * output.
     */
    static public void announce(String commands[]) {
        System.out.println("Hello");
    }
}
