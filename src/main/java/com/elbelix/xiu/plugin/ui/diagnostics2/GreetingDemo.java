/*
 * Mixes static greeting printers with instance helpers; no method keeps state or calls another.
 * The helpers return new Date objects, run an empty loop, always throw a wrapped exception, or
 * read System.currentTimeMillis and print one of three messages. Callers can use any method in any
 * order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class GreetingDemo {
    /**
     * The seven static methods in this class all ignore args and print "Hello" followed by a line
     * separator.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }
    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The baseline comes from one read and each test reads the clock again; for example, a
     * baseline of 500 with later reads of 500 and 500 takes the second branch and prints "Time
     * stood still!".
     */
    void checkClockRate() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * A new Date is created per call from the current time, so a caller can mutate it freely.
     */
    Date recentDate() {
        Date lastCall = new Date();
        return lastCall;
    }

    void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date createDate() {
        Date d = new Date();
        return d;
    }

    /**
     * Always throws: the caller gets a RuntimeException wrapping a checked Exception with message
     * "Failed".
     */
    void throwWrapped() {
        try{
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

    Date newDate() {
        Date j = new Date();
        return j;
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations of an empty body; it has no effect that can be observed.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++);
    }

    void checkClockDrift() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date latestDate() {
        Date lastRun = new Date();
        return lastRun;
    }

    Date nowDate() {
        Date m = new Date();;
        return m;
    }

    /**
     * Ends every call by throwing the wrapped exception, the same way throwWrapped does.
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
