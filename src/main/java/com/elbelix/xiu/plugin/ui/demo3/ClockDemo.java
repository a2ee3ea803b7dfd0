/*
 * Holds standalone helpers that print a greeting, run empty ten-step loops, compare wall-clock
 * readings, return new Date objects or throw a wrapped exception. The class has no fields, so the
 * methods share no state and can be called in any order.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import java.util.Date;

public class ClockDemo {

    /**
     * The args array is never read, so a null or empty array is accepted.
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

    /**
     * The body is empty, so the loop only counts i from 0 to 9 and leaves no result behind.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesTwo() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Each comparison makes its own currentTimeMillis call. With startTime 1000, a first read of
     * 1000 and a second read of 1001, the equality test fails and the forward message prints. The
     * first branch is taken only if the wall clock is set back between reads.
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

    void spinTenTimesThree() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * This method never returns normally. The checked Exception is caught at once and rethrown as
     * the cause of a RuntimeException, so callers need no throws clause and can reach "Failed"
     * through getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimesFour() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesFive() {
        for(int i=0;i<10;i++) {

        }
    }

    void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimesSix() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * A new Date is created on each call, so a caller can change it without affecting later
     * results.
     */
    Date currentDate() {
        return new Date();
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

    Date currentDateTwo() {
        return new Date();
    }

    Date currentDateThree() {
        return new Date();
    }

    void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

}
