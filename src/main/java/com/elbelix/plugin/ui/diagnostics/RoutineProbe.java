/*
 * Prints greetings and clock comparisons, returns new dates, runs empty loops, and throws wrapped
 * exceptions. No fields exist, so no call depends on an earlier one. Any call order gives the same
 * kind of result, except that clock messages depend on the readings taken.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Routine Probe
 * <p>
 * Greeting printers, clock comparisons, idle loops, current date getters
 * and methods that always throw a wrapped exception
 */
public class RoutineProbe {
    /**
     * All eight static greetings behave alike: args is unused and exactly one line, Hello, is
     * printed.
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
    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Catches the Exception it just threw and rethrows it wrapped, so the unchecked
     * RuntimeException always reaches the caller with the original as its cause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty loop over i = 0 to 9.
     */
    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * A new Date per call, set to the current time in milliseconds.
     */
    Date currentDate1() {
        return new Date();
    }

    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // Readings of equal value are common because of millisecond resolution. With t1 = 500 and
        // both later readings at 500, the stood-still message prints.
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

    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    /**
     * Each returned Date is an independent object; two calls in the same millisecond give equal
     * but distinct instances.
     */
    Date currentDate2() {
        return new Date();
    }
}
