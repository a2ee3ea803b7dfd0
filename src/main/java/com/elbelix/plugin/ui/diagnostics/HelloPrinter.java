/*
 * Writes greetings and clock comparisons to standard output, hands back new Date objects, and
 * throws wrapped exceptions. The methods share no state because the class has no fields, so any of
 * them can run alone or in any sequence. Only the greeting methods are static; the rest need an
 * instance, though they read nothing from it.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Hello Printer
 * <p>
 * A simple console output class
 * Prints greetings and compares two clock readings; also has idle loops,
 * current date getters and methods that throw a wrapped exception
 */
public class HelloPrinter {
    /**
     * Ignores args entirely, so passing null or an empty array still prints Hello followed by a
     * line break.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs the body ten times, i from 0 to 9, and the body is empty.
     */
    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Each call gives a separate Date, so a caller may mutate it freely.
     */
    Date currentDate1() {
        return new Date();
    }

    /**
     * Throws a RuntimeException whose cause is an Exception with message Failed; a normal return
     * is impossible.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle5() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle4() {
        for (int i = 0; i < 10; i++) { }
    }

    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // Up to three readings are taken: t1, one for the less-than test, and another for the
        // equality test only when the first test fails.
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void checkTimeFlow2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle8() {
        for (int i = 0; i < 10; i++) { }
    }

    void checkTimeFlow3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    Date currentDate2() {
        return new Date();
    }

    void checkTimeFlow4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle6() {
        for (int i = 0; i < 10; i++) { }
    }

    Date currentDate3() {
        return new Date();
    }

    /**
     * Has no observable effect beyond spending ten loop steps.
     */
    void spinIdle7() {
        for (int i = 0; i < 10; i++) { }
    }
}
