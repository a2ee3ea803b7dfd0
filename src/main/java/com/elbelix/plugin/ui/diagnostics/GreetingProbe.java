/*
 * Prints fixed greetings and compares clock readings, returns new Date objects, and has methods
 * that always throw. The class keeps no fields, so calls are independent of one another and their
 * order does not matter. Every output goes to standard output, one line per call.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

/**
 * Greeting Probe
 * <p>
 * Prints greetings and clock comparisons, returns current dates
 * and has methods that always throw a wrapped exception
 */
public class GreetingProbe {
    /**
     * The static greeting never looks at args, so null is accepted and the output is always the
     * single line Hello.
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

    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // The second and third readings are separate calls. If the second reading equals t1 but
        // the millisecond ticks before the third, both tests fail and the forward message prints.
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    /**
     * Never completes normally: the local checked exception becomes the cause of the
     * RuntimeException it throws.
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
     * Returns a new Date on each call, holding milliseconds since the epoch at the moment of
     * construction.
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

    Date currentDate2() {
        return new Date();
    }

    /**
     * Ten empty iterations, from i = 0 to 9, with no output and no state change.
     */
    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    Date currentDate3() {
        return new Date();
    }

    void checkTimeFlow3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    Date currentDate4() {
        return new Date();
    }

    Date currentDate5() {
        return new Date();
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    Date currentDate6() {
        return new Date();
    }

    /**
     * Same ten-step empty loop as the first idle method.
     */
    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }
}
