/*
 * Mostly compares clock readings, each printing one of three lines about the direction of time. It
 * also prints greetings, returns a new Date, loops without effect, and throws wrapped exceptions.
 * No fields are declared, so methods share nothing and can run in any order. All printed output
 * goes to standard output.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Time Flow Checker
 * <p>
 * Mostly clock comparisons that print whether time went back, stood still or moved forward
 */
public class TimeFlowChecker {
    /**
     * The argument is ignored, so a null array works and the only effect is printing Hello with a
     * newline.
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
     * The thrown checked Exception is caught right away and becomes the cause of a
     * RuntimeException. That unchecked exception is what always leaves the method.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Relies on the wall clock, not a monotonic timer, so readings can decrease when system time
     * is adjusted. That decrease is the only path to the first message.
     */
    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // Each comparison calls the clock again. With t1 = 3000, a second reading of 3000 and a
        // third of 3000 print the stood-still line; a third of 3001 prints the forward line
        // instead.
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

    void checkTimeFlow3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void checkTimeFlow4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Builds a new Date per call, so each caller owns its own mutable copy of the current time.
     */
    Date currentDate1() {
        return new Date();
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    /**
     * Counts i from 0 to 9 with nothing in the body.
     */
    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }

    void checkTimeFlow7() {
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

    /**
     * Same three-branch check as the others: a backwards clock, an unchanged millisecond, or any
     * other outcome, which prints the forward message.
     */
    void checkTimeFlow8() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void spinIdle3() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Control never returns normally from here; every call raises the wrapped RuntimeException.
     */
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
