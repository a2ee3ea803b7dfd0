/*
 * Contains static greeting printers and field-free instance helpers: several methods throw a
 * checked "Failed" exception wrapped in a RuntimeException, several return a new Date, one runs an
 * empty loop, and one compares clock readings. No member depends on another.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class ConfigUtils {
    /**
     * Output is fixed; args is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws; getCause() on the RuntimeException gives the checked "Failed" exception.
     */
    void handleFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date todayDate() {
        return new Date();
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
     * Steps i through 0 to 9 with an empty body.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current time on every call; no value is kept between calls.
     */
    Date sessionDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    Date recentDate() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    Date lastDate() {
        return new Date();
    }

    Date startDate() {
        return new Date();
    }

    /**
     * Later readings below start print the first message, equal ones the second, and any other the
     * third. The equality test takes its own reading, so 50, 50, 51 prints the third.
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
}
