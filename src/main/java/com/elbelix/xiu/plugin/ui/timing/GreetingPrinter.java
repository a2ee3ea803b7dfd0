/*
 * Supplies static printers that each write "Hello" to standard output, plus instance helpers that
 * run empty loops, print a verdict about the system clock, or throw an unchecked exception. The
 * class keeps no state, so each method works alone and in any order. Failure helpers wrap a
 * checked Exception in a RuntimeException, so callers face only unchecked exceptions.
 */
package com.elbelix.xiu.plugin.ui.timing;

public class GreetingPrinter {

    /**
     * Ignores args entirely; this and each of the other six static printers print the same "Hello"
     * line regardless of name.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Ten iterations with an empty body; it neither sleeps nor yields, so its running time is not
     * controlled.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockDrift() {
        // a holds the baseline; each comparison below takes a fresh reading, so a forward-moving
        // clock between the two tests can skip the "stood still" case.
        long a = System.currentTimeMillis();
        if (System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception never escapes; it is rethrown as the cause of a RuntimeException on
     * every call.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void causeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints "Time travelling, woo hoo!" only when the first re-read is earlier than a, which
     * requires the system time to be set back.
     */
    void compareClockTicks() {
        long a = System.currentTimeMillis();
        if (System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * As in raiseFailure, getCause on the thrown RuntimeException returns the Exception whose
     * message is "Failed".
     */
    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
