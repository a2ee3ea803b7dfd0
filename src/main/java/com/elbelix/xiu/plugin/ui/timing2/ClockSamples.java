/*
 * Holds standalone routines that print a fixed greeting, read the system clock, create a Date for
 * the current moment, run a ten-step counter with an empty body, or raise a checked Exception
 * wrapped in a RuntimeException. The class has no fields, so the routines share no state and can
 * be called in any order.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class ClockSamples {
    /**
     * Writes "Hello" and the line separator to System.out; greet, announce, printHello and
     * greetUser do exactly the same.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends by throwing: the checked Exception "Failed" is caught at once and rethrown
     * as an unchecked RuntimeException whose getCause() is that Exception, so callers need no
     * throws clause.
     */
    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }    
    }

    /**
     * Each call returns a new Date holding the milliseconds since the epoch at the moment of the
     * call; timestamp does the same.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Counts i from 0 through 9 with an empty body, then returns with no output.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
         
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison makes its own clock call. For example, if time is 1000, a second reading of
     * 1000 skips the first branch, and a third reading of 1001 then reaches the last message.
     */
    void compareClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date timestamp() {
        return new Date();
    }

    void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-way check as compareClock; verifyClock repeats it again.
     */
    void checkClockDirection() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws like failWrapped: the caller receives a RuntimeException that carries the "Failed"
     * Exception as its cause.
     */
    void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns after ten empty passes, like spinWait, idleLoop and pause.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
