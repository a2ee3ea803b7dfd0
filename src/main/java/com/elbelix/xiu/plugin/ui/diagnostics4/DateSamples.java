/*
 * Holds independent sample methods with no shared state. Three static methods print a greeting,
 * eight return a new Date stamped with the current time, and four compare clock readings and print
 * which case they saw. Two throw a wrapped failure, and three run an empty ten-step loop.
 */
package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

public class DateSamples {
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {}
    }

    Date stampDate() {
        return new Date();
    }

    Date stampTime() {
        return new Date();
    }

    void checkClockJump() {
        // start is taken once, but the less-than and equality tests each take a new reading. With
        // start 500 and later readings of 500 then 501, neither test matches, so the final message
        // prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateNow() {
        // A new Date per call, holding the milliseconds since the epoch at the moment of
        // construction.
        return new Date();
    }

    Date makeTimestamp() {
        return new Date();
    }

    void failInside() {
        try {
            // Wrapping turns the checked Exception into an unchecked one. The RuntimeException
            // carries it as its cause, so the message "Failed" stays reachable through getCause().
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date currentMoment() {
        return new Date();
    }

    void checkClockRun() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockPulse() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newMoment() {
        return new Date();
    }

    Date newInstant() {
        return new Date();
    }

    void throwInside() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockPace() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date recentDate() {
        return new Date();
    }

    void loopTen() {
        // Ten iterations, i from 0 to 9, with nothing in the body.
        for (int i = 0; i < 10; i++) {}
    }

    void countUpTen() {
        for (int i = 0; i < 10; i++) {}
    }
}
