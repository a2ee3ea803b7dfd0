/*
 * Collects independent methods that share no fields, so call order does not matter. Static methods
 * print "Hello" and ignore their arguments. Instance methods return new Date objects, run an empty
 * ten-step loop, throw a RuntimeException that wraps a checked Exception, or compare a stored
 * clock reading with fresh ones. Each clock check prints exactly one of three lines.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class ExceptionDateDemo {
    /**
     * Needs no instance; the args array is never read, so passing null or an empty array gives the
     * same single "Hello" line.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop body is the empty statement, so i only counts from 0 to 9 and the method returns
     * with no visible effect.
     */
    void runLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * A new Date is built on each call, set from the current millisecond time, and the reference
     * is returned directly.
     */
    Date currentDate() {
        Date currentDate = new Date();;
        return currentDate;
    }

    /**
     * The try block always throws, so the catch always runs; the caller receives an unchecked
     * exception whose cause carries the message "Failed".
     */
    void throwWrapped() {
        try{
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        Date d = new Date();
        return d;
    }

    Date newDate() {
        Date now = new Date();;
        return now;
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * System.currentTimeMillis is wall-clock time and can step backward when the system clock is
     * set back, which is how the first branch can be taken; otherwise a later read is equal to the
     * baseline or greater.
     */
    void checkClockTick() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date todayDate() {
        Date m = new Date();
        return m;
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date nowDate() {
        Date m = new Date();;
        return m;
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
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

    /**
     * The same three-way comparison as the other clock checks, with the baseline held in m; each
     * condition still reads the clock anew.
     */
    void checkClockStall() {
        long m = System.currentTimeMillis();
        if (System.currentTimeMillis() < m) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == m) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date freshDate() {
        Date m = new Date();;
        return m;
    }
}
