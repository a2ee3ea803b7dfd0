/*
 * Gathers stateless sample methods. Six static methods each print a greeting, eight return a fresh
 * Date of the current time, and four throw a checked Exception wrapped in a RuntimeException. Of
 * the rest, one compares clock readings and one runs an empty loop.
 */
package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

public class GreetingSamples {
    public static void greetAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void greetZeta(String[] args) {
        System.out.println("Hello");
    }

    Date stampOne() {
        return new Date();
    }

    Date stampTwo() {
        return new Date();
    }

    Date stampThree() {
        return new Date();
    }

    Date stampFour() {
        return new Date();
    }

    Date stampFive() {
        return new Date();
    }

    void checkClockGreet() {
        // Each branch test reads the clock again, so the result compares start with two later
        // readings, not one.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date stampSix() {
        return new Date();
    }

    void throwGreet() {
        // Wrapping lets a checked Exception leave the method without a throws clause, and
        // getCause() returns the original.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void loopGreet() {
        for (int i = 0; i < 10; i++) {}
    }

    void wrapGreet() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date stampSeven() {
        // A new object per call, holding the time when it was built.
        return new Date();
    }

    Date stampEight() {
        return new Date();
    }

    void throwAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwExtraGreet() {
        // Never returns normally; each call throws.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
