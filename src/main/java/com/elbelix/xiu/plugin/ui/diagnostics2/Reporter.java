/*
 * Bundles static greeting methods, each printing the literal "Hello" whatever its name suggests,
 * with instance helpers that share no state. Clock methods compare a saved wall-clock reading with
 * fresh ones. One method wraps a checked exception in a RuntimeException. Several loops run ten
 * empty iterations, and Date methods return the current time.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class Reporter {
    /**
     * Writes "Hello" on its own line to standard output, and args is ignored.
     */
    public static void sayHola(String[] args) {
        System.out.println("Hello");
    }

    public static void sayBonjour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayCiao(String[] args) {
        System.out.println("Hello");
    }

    public static void sayNamaste(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAloha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHallo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayYo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is built on every call, holding milliseconds since the epoch at that moment.
     */
    Date stampDate() {
        return new Date();
    }

    /**
     * Exactly one of three messages prints per call. The less-than and equality tests each trigger
     * their own clock read, so a single call can observe the clock advancing between its tests.
     */
    void checkTime() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call: the checked "Failed" Exception is caught and passed as the cause of an
     * unchecked RuntimeException.
     */
    void raiseAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkOrder() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectTime() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDay() {
        return new Date();
    }

    /**
     * Iterates ten times with nothing in the body; the counter is local, so concurrent calls
     * cannot interfere.
     */
    void loopRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Worked case: saved 2000, first recheck 2001 is not smaller, second recheck 2001 is not
     * equal, so the forward message prints.
     */
    void compareClockTime() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void sleepRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the present moment as a fresh, independently mutable Date.
     */
    Date presentDate() {
        return new Date();
    }
}
