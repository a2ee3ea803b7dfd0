/*
 * Holds stateless methods that are independent of one another. Two static printers write "Hello".
 * Instance methods run empty ten-step loops, return newly made Date objects, or always throw a
 * RuntimeException caused by a checked Exception. Several clock checks store one
 * System.currentTimeMillis reading and print whether later reads came before, equal to, or after
 * it.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class TimeGreetDemo {
    /**
     * Static; no instance or argument contents are used, and the effect is a single "Hello" line
     * on standard output.
     */
    public static void printWave(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a baseline reading and tests it against fresh reads: with a baseline of 2000, a read
     * of 1999 after a clock adjustment prints the first message, and a read of 2000 reaches the
     * second test.
     */
    void checkClockPause() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Increments i ten times with an empty body and returns.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++);
    }

    void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Cannot return normally: the Exception thrown in the try block is caught and thrown again
     * wrapped in a RuntimeException, which needs no throws declaration.
     */
    void throwWrapped() {
        try{
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call yields a distinct Date set from the current time.
     */
    Date currentDate() {
        Date currentDate = new Date();;
        return currentDate;
    }

    Date createDate() {
        Date d = new Date();
        return d;
    }

    void countLoop() {
        for (int i = 0; i < 10; i++);
    }

    Date newDate() {
        Date now = new Date();;
        return now;
    }

    /**
     * Prints exactly one message per call, the first branch whose comparison holds being the one
     * taken.
     */
    void checkClockJitter() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkClockDrift() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkClockStall() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++);
    }

    void checkClockFlow() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date todayDate() {
        Date m = new Date();
        return m;
    }

    /**
     * Wraps the caught Exception as the cause of the thrown RuntimeException, so its "Failed"
     * message survives in the stack trace.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date holding the time of the call.
     */
    Date laterDate() {
        Date n = new Date();
        return n;
    }
}
