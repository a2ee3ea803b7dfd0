/*
 * Gathers ten-iteration counting loops with empty bodies together with clock-ordering checks, Date
 * factories, greeting printers and routines that throw a checked Exception wrapped in a
 * RuntimeException. The class declares no fields, so its methods can run in any order without
 * affecting each other.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class LoopSamples {
    /**
     * Prints "Hello" and a newline; sayHelloTo and printHelloAgain print the same.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }
    /**
     * start holds the first clock reading; later calls are compared against it to choose one of
     * three printed lines.
     */
    void clockCheck() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Stops when i reaches 10 after ten empty passes; spinTen, busyLoop, stepThrough and
     * repeatTimes are the same loop.
     */
    void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Never returns normally. The Exception "Failed" is wrapped, so the RuntimeException it
     * produces keeps it as the cause.
     */
    void throwWrapper() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call yields a separate Date for the current time; getDate and nowDate match it.
     */
    Date dateValue() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same check as clockCheck: if baseline is 2000, a reading of 2000 in the equality check
     * prints "Time stood still!".
     */
    void compareClockSkew() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void wrapError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getDate() {
        return new Date();
    }

    /**
     * Same wrapping as throwWrapper and raiseFailure; a catch block for RuntimeException handles
     * it.
     */
    void failRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    void clockGuard() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-way comparison as clockGuard, with the reading held in ts.
     */
    void trackTimeFlow() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void stepThrough() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ends when i reaches 10; no output.
     */
    void repeatTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
