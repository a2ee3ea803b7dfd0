/*
 * Holds independent sample methods: greeting printers, empty counted loops, exception wrapping,
 * clock comparisons and Date factories. The class keeps no fields, so calls neither share nor
 * leave state, and they can be made in any order since no method depends on another.
 */
package com.elbelix.xiu.plugin.ui.samples;

import java.util.Date;

public class GreetingLoopProbe {

    /**
     * Writes a single Hello line; args may be null because it is never used.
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

    void spinLoopOne() {
        // The condition i < 10 stops after i reaches 9, giving ten passes; the body is empty and i
        // is local, so the loop leaves nothing observable.
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void throwWrappedOne() {
        try {
            // Converted to a RuntimeException in the handler, letting callers avoid declaring or
            // catching a checked exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopTwo() {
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

    void checkClockOne() {
        // With t0 = 500 and a first comparison reading of 500, the less-than test fails; a second
        // reading of 500 then prints the standing-still line.
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            // Needs the wall clock to move backwards, as after a manual time change.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns a distinct Date per call, holding the time it was created.
     */
    Date createDateOne() {
        return new Date();
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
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

    Date createDateTwo() {
        return new Date();
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateThree() {
        return new Date();
    }

    /**
     * Final wrap-and-rethrow copy; like the others it always ends by throwing.
     */
    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
