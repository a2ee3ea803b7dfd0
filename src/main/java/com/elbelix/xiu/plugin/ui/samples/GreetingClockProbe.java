/*
 * Gathers independent sample routines: greeting printers, checks of the system clock against an
 * earlier reading, a throw that wraps a checked exception, and empty counted loops. The class
 * declares no fields, so calls share no state and may run in any order, and no method calls
 * another.
 */
package com.elbelix.xiu.plugin.ui.samples;

public class GreetingClockProbe {

    /**
     * Ignores args, so a null or empty array makes no difference, and prints Hello with a line
     * separator; the name is not main, so the JVM cannot start a program here.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOne() {
        // Baseline for the comparisons below, read from the adjustable wall clock.
        long t0 = System.currentTimeMillis();

        // Each test reads the clock anew: with t0 = 1000, a reading of 1000 fails this test, and
        // if the next reading is 1001 the equality test fails too, so the forward message prints.
        if (System.currentTimeMillis() < t0) {
            // Reached only when system time is set back between readings, as currentTimeMillis is
            // not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void throwWrappedOne() {
        try {
            // Caught at once below and rethrown as the cause of an unchecked RuntimeException, so
            // the method needs no throws clause and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopOne() {
        // Ten iterations, i from 0 to 9, with no effect outside the loop.
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTwo() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockThree() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void checkClockFour() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockFive() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    /**
     * Another separate copy of the clock check; its t0 is local, so separate calls never compare
     * against each other's baseline.
     */
    void checkClockSix() {
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }
}
