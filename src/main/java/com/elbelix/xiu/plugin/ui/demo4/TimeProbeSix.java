/*
 * A probe class with no state, in which each instance method stands alone: it reads the wall clock
 * to report the direction of time, builds a Date, loops ten times, or throws a wrapped exception.
 * Eight static methods each print one "Hello" line and ignore their String array, so they can be
 * called without an instance and in any order.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeSix {
    /**
     * The clock is read at most three times: once to store timeStart, once for the "<" test, and
     * once for the "==" test only when the first test fails. With timeStart 2000 and reads of 2000
     * and 2000, "Time stood still!" prints.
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
     * The loop has nothing inside; it ends once counter reaches 10 and has no side effect.
     */
    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * The thrown Exception never escapes unwrapped, because the catch directly below converts it.
     * The caller sees a RuntimeException whose message is the cause's toString,
     * "java.lang.Exception: Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedTwo() {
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

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Returns a new Date on each call, set to the millisecond in which it was built.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftFive() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            // Taken when the first later read is not behind timeStart and the second differs from
            // it, which covers both a forward tick and a backward step between the two reads.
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

    static public void printHello(String commands[]) {
        System.out.println("Hello");
    }

    static public void sayHelloTwo(String commands[]) {
        System.out.println("Hello");
    }

    static public void greetTwo(String commands[]) {
        System.out.println("Hello");
    }

    static public void announceTwo(String commands[]) {
        System.out.println("Hello");
    }

    /**
     * Like every greeting variant here, this never reads commands and only prints.
     */
    static public void printHelloTwo(String commands[]) {
        System.out.println("Hello");
    }
}
