/*
 * Bundles standalone helpers that share no fields: five static methods that print the same
 * greeting, clock checks that print a message based on later readings compared with a first one,
 * methods that return a fresh Date, empty loops of ten passes, and methods that always throw a
 * RuntimeException wrapping a checked exception. Because nothing is stored, results never depend
 * on earlier calls.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class ConfigTasks {
    /**
     * The argument array is never accessed, so its contents and nullness do not matter.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void idleLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * The saved reading is compared with a new call in each test. If the clock is set back, the
     * first message prints. If it still reads the same, the second prints. With readings 100, 100,
     * 102 the third prints, because the equality test reads 102.
     */
    void checkClockDirection() {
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
     * Every call yields a distinct Date object for the current time.
     */
    Date currentDate() {
        return new Date();
    }

    void verifyClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Converts a checked Exception into an unchecked RuntimeException, so the method needs no
     * throws clause yet always fails.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Iterates ten times with an empty body and has no observable effect.
     */
    void countLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Shares its logic with the other clock checks here; each call prints exactly one of the three
     * messages.
     */
    void probeClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    void rethrowFailure() {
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

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other Date methods, it returns the current time, not a moment offset from it.
     */
    Date laterDate() {
        return new Date();
    }
}
