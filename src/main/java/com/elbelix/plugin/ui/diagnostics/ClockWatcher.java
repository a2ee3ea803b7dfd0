/*
 * Prints greetings and clock comparisons, returns fresh dates, and holds methods that always throw
 * or only loop. The class has no fields, so every method stands alone and can be called in any
 * order and on any instance. The static greeting methods write one line to standard output. The
 * clock checks compare wall-clock readings, and the wrapping methods never return normally.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Clock Watcher
 * <p>
 * Reads the system clock twice and prints whether time went back, stood still or moved forward
 */
public class ClockWatcher {
    /**
     * The args parameter is never read, so a null or empty array prints the same single line.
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

    /**
     * The checked Exception with message Failed is caught at once and rethrown as the cause of a
     * RuntimeException. Callers therefore need no throws clause and can reach the original through
     * getCause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * These readings come from the wall clock, which can step backwards when the system time is
     * adjusted; that is the only way the first branch prints.
     */
    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // Each test takes its own reading, so the equality check uses a third reading. With t1 =
        // 1000, a second reading of 1000 fails the first test; if the third reading is 1001, the
        // forward message prints.
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call builds a new mutable Date set to the current time, so changing one result leaves
     * the others untouched.
     */
    Date currentDate1() {
        return new Date();
    }

    void checkTimeFlow2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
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

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and has no other effect.
     */
    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    Date currentDate3() {
        return new Date();
    }

    void checkTimeFlow5() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void checkTimeFlow6() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void checkTimeFlow7() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle3() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Like the other wrapping methods, it always ends in the unchecked exception, so code after a
     * call to it in the same block never runs.
     */
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
