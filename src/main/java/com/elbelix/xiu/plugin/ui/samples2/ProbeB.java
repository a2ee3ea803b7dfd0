/*
 * Holds standalone demonstration routines with no fields and no required call order. Static
 * greeting methods print one line; instance methods return new Date objects, spin through an empty
 * ten-step loop, compare clock readings and print the outcome, or throw a wrapped exception. Each
 * method works alone, so changing one cannot alter the others' behaviour.
 */
package com.elbelix.xiu.plugin.ui.samples2;

public class ProbeB {

    /**
     * Never reads args, so it accepts null; prints "Hello" followed by the line separator.
     */
    public static void sayHello(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Returns a distinct Date per call holding the current time, so two calls a few milliseconds
     * apart can differ, e.g. by 3 ms.
     */
    java.util.Date getDate() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    java.util.Date getDateTwo() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    /**
     * Empty loop body; i goes 0 to 9 and the method then returns with nothing changed.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * The first reading is the reference; the two conditions each take their own reading, so a
     * result of equal means the second fresh read still fell in the same millisecond as the start.
     */
    void checkTimeOrder() {

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Creates and throws a checked Exception, catches it at once and rethrows it as
     * RuntimeException with the original as cause, so every call terminates abnormally.
     */
    void throwWrapped() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void throwWrappedTwo() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    java.util.Date getDateThree() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    java.util.Date getDateFour() {

        java.util.Date date = new java.util.Date();
        return date;

    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void throwWrappedThree() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    /**
     * Same three-way comparison as checkTimeOrder; exactly one message is printed.
     */
    void checkTimeOrderTwo() {

        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void throwWrappedFour() {
        Exception myException;
        try {
            myException = new Exception("Failed");
            throw myException;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Each call allocates its own Date, so results are never shared between callers.
     */
    java.util.Date getDateFive() {

        java.util.Date date = new java.util.Date();
        return date;

    }
}
