/*
 * Collects independent helpers that share no fields and can run in any order. Empty counting loops
 * return with no effect. Two methods always throw a RuntimeException wrapping a checked Exception.
 * Three compare successive clock readings and print one of three messages, three return a fresh
 * Date, and six static methods each print "Hello".
 */
package com.elbelix.xiu.plugin.ui.samples2;

import java.util.Date;

public class GreetingProbe {

    void idleWait() {
        // The loop body is empty, so only the local counter changes, from 0 to 10, before the
        // method returns.
        for (int i = 0; i < 10; i++) {}
    }

    void idleRun() {
        for (int i = 0; i < 10; i++) {}
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleCount() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwFailure() {
        try {
            // Caught right away and rethrown unchecked, so callers need neither catch nor declare
            // a checked exception and always see a failure.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirection() {
        // Start is the first clock reading; each condition below reads the clock again to compare
        // against it.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Printed when the later reading equals start, for example start 2000 and reading 2000
            // within one millisecond.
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

    Date currentDate() {
        // A new Date per call, set to the current time in milliseconds, so returned objects are
        // never shared between callers.
        Date d = new Date();
        return d;
    }

    Date currentMoment() {
        Date d = new Date();
        return d;
    }

    Date currentTimestamp() {
        Date d = new Date();
        return d;
    }

    /**
     * Callable without an instance; the greeting goes to standard output followed by a line
     * separator.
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

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }
}
