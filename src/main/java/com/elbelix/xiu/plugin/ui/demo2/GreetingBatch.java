/*
 * Independent helpers with no fields and no calls to one another, so any may be invoked alone and
 * in any order. The clock checks print one of three fixed lines depending on successive wall-clock
 * reads. Two helpers always throw a RuntimeException wrapping a checked one. Others return a fresh
 * Date, print a greeting, or loop ten times with no body.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import java.util.Date;

public class GreetingBatch {

    void escalateFailure() {
        // The throw is caught by the enclosing catch, which rethrows it as unchecked, so this
        // method never returns normally and its caller sees a RuntimeException with cause message
        // "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Check for clock jitter anomalies
     */
    void checkClockJitter() {
        // The first test uses a second read, and the equality test makes a third read. For
        // example, reads of 2000, 2000 and 2001 give "moving forward", and reads of 2000, 1990 and
        // so on give "Time travelling" after a wall-clock reset.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsOne() {
        // Counts i from 0 to 9 doing nothing else; there is no return value and no state to
        // change.
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsFive() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Check for clock drift anomalies
     */
    void checkClockDrift() {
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
     * Check for clock shift anomalies
     */
    void checkClockShift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        // Each call returns a new Date for the instant of the call, so values from separate calls
        // can differ by elapsed milliseconds.
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Check for clock skew anomalies
     */
    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsThree() {
        for (int i = 0; i < 10; i++)
            ;
    }

    Date snapshotDate() {
        return new Date();
    }

    Date todayDate() {
        return new Date();
    }

    /**
     * Check for clock stall anomalies
     */
    void checkClockStall() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOne(String[] args) {
        // Static and stateless; the args parameter is ignored and the same line prints on every
        // call.
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOffset() {
        // Same three-way outcome as the other clock checks. Exactly one message prints per call,
        // since the branches are an if, else-if and else chain.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


}
