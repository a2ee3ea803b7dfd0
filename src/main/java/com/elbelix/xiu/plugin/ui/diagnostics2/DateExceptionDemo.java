/*
 * Holds small methods that share no fields and never call one another, so any of them can run in
 * any order. Static printers write "Hello", counted loops do no work, factories return the current
 * time, some methods always end by throwing, and clock checks print one of three messages.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class DateExceptionDemo {
    /**
     * Static, so no instance is needed; args is ignored, and "Hello" plus a line separator goes to
     * standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }


    void spinLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, so no throws clause is needed and getCause().getMessage() yields
     * "Failed".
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
     * Every call constructs a new Date holding the current millisecond time, so a caller that
     * mutates it changes no other call's result.
     */
    Date currentDate() {
        Date currentDate = new Date();;
        return currentDate;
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

    Date todayDate() {
        Date m = new Date();
        return m;
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++);
    }

    Date nowDate() {
        Date m = new Date();;
        return m;
    }

    Date freshDate() {
        Date m = new Date();;
        return m;
    }

    /**
     * The baseline is read once, but each comparison reads the clock again: with a baseline of
     * 1000, a read of 1000 skips the first branch, then a read of 1001 fails the equality test, so
     * the third message prints.
     */
    void checkClockTick() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
