/*
 * Holds the same kind of stateless helpers: static methods that print a greeting, clock
 * comparisons that print a message, methods returning a new Date, empty counting loops, and
 * methods that always throw a wrapped exception. No fields are declared, so nothing is shared
 * between calls.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class PreviewHelper {
    /**
     * Output does not depend on args, so passing null is the same as passing an empty array.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison calls System.currentTimeMillis() again rather than reusing one later
     * reading, so the printed line reflects two different moments. For example, readings of 500,
     * 500 and 501 print the forward message.
     */
    void reviewClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClockDirection() {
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
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns, changing no state.
     */
    void spinTenTimes() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Always ends with a RuntimeException whose cause is a checked Exception carrying "Failed".
     */
    void throwFailure() {
        try {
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

    void idleLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Returns a newly allocated Date for the current time; later changes to it affect only that
     * caller's copy.
     */
    Date nowDate() {
        return new Date();
    }

    void assessClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void countLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    Date todayDate() {
        return new Date();
    }

    void scanClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void tickLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
