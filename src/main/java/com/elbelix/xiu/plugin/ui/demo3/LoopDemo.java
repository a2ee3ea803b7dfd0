/*
 * Bundles independent utilities with no shared fields: greeting printers, empty ten-pass loops,
 * clock-order checks, Date constructors and methods that always throw. No method calls another, so
 * the effect of each call is limited to stdout, the returned Date or the exception it raises.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import java.util.Date;

public class LoopDemo {

    /**
     * Ignores args and prints a single "Hello" line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The condition i<10 gives exactly ten passes over an empty body.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Every call yields a distinct Date object, so changing one leaves the others untouched.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Wraps a checked Exception in a RuntimeException so it can escape without a throws clause;
     * the original stays reachable through getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateThree() {
        return new Date();
    }

    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The reads at the start and in each test are separate calls. Starting at 7000 and reading
     * 6999 next, which happens after a clock adjustment, selects "Time travelling". Reading 7000
     * selects "Time stood still!", and anything later selects the forward message.
     */
    void checkClockDirection() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinTenTimesTwo() {
        for(int i=0;i<10;i++) {

        }
    }

    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirectionTwo() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same empty loop as spinTenTimes.
     */
    void spinTenTimesThree() {
        for(int i=0;i<10;i++) {

        }
    }

    Date currentDateFour() {
        return new Date();
    }

    void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never completes normally; each call ends in a RuntimeException.
     */
    void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Captures the current time at construction; the Date does not update afterwards.
     */
    Date currentDateFive() {
        return new Date();
    }

}
