/*
 * Pairs static greeting printers with instance helpers that have no shared state. Clock methods
 * store one reading and compare later readings against it to print a direction message. Wrapping
 * methods always throw a RuntimeException carrying a "Failed" cause. The loops iterate ten times
 * with empty bodies, and the Date methods each return a new current-time object.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class TimeWatcher {
    /**
     * Prints the fixed line "Hello" to standard output; the argument array is not read.
     */
    public static void showHey(String[] args) {
        System.out.println("Hello");
    }

    public static void showWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showHi(String[] args) {
        System.out.println("Hello");
    }

    public static void showSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A caller catching RuntimeException can reach the original checked Exception through
     * getCause().
     */
    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void forceError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A fresh Date is created for every call, so results are never shared between callers.
     */
    Date obtainDate() {
        return new Date();
    }

    void loopSilently() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date provideDate() {
        return new Date();
    }

    void spinSilently() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date pickDate() {
        return new Date();
    }

    /**
     * The first branch can run only when wall-clock time is moved backward between the saved and
     * fresh reads. A monotonic source such as System.nanoTime would not go backward, but this
     * method uses currentTimeMillis.
     */
    void probeClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Example: saved 7000, first recheck 7000 is not smaller, second recheck 7002 is not equal, so
     * the forward message prints even though the first recheck matched.
     */
    void detectTimeShift() {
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
     * The thrown RuntimeException carries the original as its cause, with "Failed" as that cause's
     * message.
     */
    void errorWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void observeClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTicks() {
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
     * Control never reaches the end of the method, because both the try and the catch end in a
     * throw.
     */
    void propagateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date at the current millisecond, independent of any reading taken by the clock
     * methods.
     */
    Date dateNow() {
        return new Date();
    }
}
