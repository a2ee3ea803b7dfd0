/*
 * A plain class, with no Android dependency, holding independent helpers with no fields and no
 * calls to one another. The clock checks compare repeated reads of System.currentTimeMillis and
 * print one of three fixed messages. The failure helpers always throw an unchecked exception. The
 * rest either count without a body, print a fixed greeting, or return a new Date for the current
 * moment.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import java.util.Date;

public class ClockProbe {

    /**
     * Check for clock drift anomalies
     */
    void checkClockDrift() {
        // System.currentTimeMillis is wall-clock time, so a later read can be smaller than start
        // if the system clock is set back; that is the only way the first branch is reached. The
        // equality test makes its own, third read, so it succeeds only when that read still falls
        // in start's millisecond.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsThree() {
        // Ten empty iterations, i from 0 to 9; the method has no result and no side effect.
        for (int i = 0; i < 10; i++)
            ;
    }

    void wrapAndRethrow() {
        try {
            // Because the catch turns the checked exception into a RuntimeException, the method
            // compiles without declaring throws and never returns normally.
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

    void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void checkClockOffset() {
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

    Date snapshotDate() {
        // A new Date object is returned on each call, holding the milliseconds since the epoch at
        // the moment of construction.
        return new Date();
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinRoundsOne() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloThree(String[] args) {
        // Static and independent of any instance; args is ignored, so it prints "Hello" whatever
        // is passed, including null.
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        // Like the other failure helpers here, callers can reach the original exception, with
        // message "Failed", through getCause on the thrown RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        // Each call yields a distinct instance, so mutating one returned Date does not affect
        // later results.
        return new Date();
    }

}
