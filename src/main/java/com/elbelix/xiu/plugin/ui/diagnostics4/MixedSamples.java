/*
 * Brings together stateless samples of each kind. Two static methods print a greeting, five throw
 * a wrapped failure, and six compare clock readings and print what they saw. Five return the
 * current Date, and two run an empty counted loop. The methods touch no fields, so each call
 * stands alone and they may run in any order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

public class MixedSamples {
    /**
     * Prints "Hello" on standard output; it is static, so it can be called without an instance.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return new Date();
    }

    void throwFirst() {
        // The exception is created and caught in the same method, then rethrown unchecked with the
        // original as its cause, so every call fails with a RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockMix() {
        // Readings after start come from fresh calls in each test. If the clock advances between
        // them, as with start 42 and later readings of 42 and 43, neither test holds and the last
        // message prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleTime() {
        // Returns a new Date holding the current time to the millisecond.
        return new Date();
    }

    void checkClockMixTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockRoll() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleStamp() {
        return new Date();
    }

    void wrapFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void wrapSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMixFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopMixOne() {
        // Ten empty iterations; the loop variable is not visible after the loop.
        for (int i = 0; i < 10; i++) {}
    }

    void throwMix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * No state is kept, so each call builds and returns its own Date.
     */
    Date dateMix() {
        return new Date();
    }

    Date timeMix() {
        return new Date();
    }

    void checkClockMixSix() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopMixTwo() {
        // The same ten-step empty loop as loopMixOne.
        for (int i = 0; i < 10; i++) {}
    }
}
