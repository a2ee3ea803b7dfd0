/*
 * Mixes stand-alone sample methods that print a greeting, build Date objects, wrap a thrown
 * checked exception, compare clock readings and loop without effect. There are no fields, so no
 * state links one call to the next and order never matters. No method calls another, so each
 * behaves the same when called alone.
 */
package com.elbelix.xiu.plugin.ui.samples;

import java.util.Date;

public class GreetingMixProbe {

    /**
     * Static, so no instance is needed; args is ignored and Hello is printed once.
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

    /**
     * A new Date is built on each call, capturing the current time; callers get their own object
     * and may modify it.
     */
    Date createDateOne() {
        return new Date();
    }

    void throwWrappedOne() {
        try {
            // Caught immediately by the handler below; the rethrown RuntimeException keeps it as
            // cause, so its message Failed survives into stack traces.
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

    void checkClockOne() {
        // Only reading kept; both later comparisons fetch the time again rather than reusing a
        // value.
        long t0 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t0) {
            // Occurs only when system time is adjusted backwards between the first and second
            // reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // Needs the second comparison's reading to equal t0: with t0 = 2000 and readings 2000
            // then 2000, this prints; readings 2000 then 2001 fall through to the forward branch.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void spinLoopOne() {
        // Ten empty iterations; returns nothing and changes nothing outside the method.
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

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }

    Date createDateTwo() {
        return new Date();
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            //Do nothing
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

    Date createDateThree() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow; never returns normally.
     */
    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopFour() {
        // Last empty loop, behaving like spinLoopOne.
        for (int i = 0; i < 10; i++) {
            //Do nothing
        }
    }
}
