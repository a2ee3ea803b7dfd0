/*
 * Holds standalone helpers that share no fields and do not call one another, so any of them can be
 * called in any order. The static methods print a fixed greeting. The clock methods compare
 * wall-clock readings and print one of three messages. The wrap methods always throw an unchecked
 * exception. The loops count without effect, and the Date methods return the current time.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class ClockChecker {
    /**
     * Ignores args and writes "Hello" plus the line separator to standard output. The main-like
     * signature does not make it an entry point, because the JVM only starts from a method named
     * main.
     */
    public static void printOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception is caught at once and rethrown inside a
     * RuntimeException, so no throws clause is needed and the cause carries the message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, and it reads or writes no state.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Takes one reading, then calls the clock again inside each condition, so the two tests may
     * see different values. With a start of 1000, a first recheck of 1000 fails the less-than
     * test, and a second recheck of 1001 then fails the equality test, so the forward message
     * prints.
     */
    void checkClockDrift() {
        long startDateTimeInMillis = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, so this branch is reached only if the system clock
        // is set back between the two reads.
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call builds a new Date holding the current time to the millisecond.
     */
    Date currentDate() {
        return new Date();
    }

    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date todayStamp() {
        return new Date();
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void inspectTimeFlow() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTimeOrder() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
