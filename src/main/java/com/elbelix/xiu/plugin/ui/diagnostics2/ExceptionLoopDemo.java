/*
 * Groups methods that keep no state and do not depend on one another. They print "Hello" from
 * static methods, spin through empty ten-step loops, return fresh Date objects, and convert a
 * checked Exception into a thrown RuntimeException. Most of the methods are clock checks that take
 * one millisecond reading and print a verdict from later reads.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class ExceptionLoopDemo {
    /**
     * Static, so it can be called without an instance; it ignores args and writes one "Hello" line
     * to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printHey(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The body is the empty statement after the closing parenthesis, and i is scoped to the for
     * statement, so the ten increments leave nothing behind.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Returns a new Date stamped with the current time; no two calls share the returned object.
     */
    Date currentDate() {
        Date currentDate = new Date();;
        return currentDate;
    }

    /**
     * The checked Exception never leaves the method as such: it is wrapped, so the caller sees a
     * RuntimeException whose cause has the message "Failed".
     */
    void throwWrapped() {
        try{
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * The clock's granularity depends on the operating system, so successive reads can return the
     * same value and "Time stood still!" is likely when the calls run back to back; once a read
     * has moved past the baseline, the forward message prints instead.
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

    void checkClockOrder() {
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

    void idleLoop() {
        for (int i = 0; i < 10; i++);
    }

    Date createDate() {
        Date d = new Date();
        return d;
    }

    Date newDate() {
        Date now = new Date();;
        return now;
    }

    void checkClockJump() {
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

    /**
     * As in the other clock checks, the conditions are tried in order and only the first one that
     * holds prints, so exactly one line is written per call.
     */
    void checkClockFlow() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
