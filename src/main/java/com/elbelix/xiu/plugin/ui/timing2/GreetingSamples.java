/*
 * Combines static greeting printers with instance routines for ten-step empty loops, wrapped
 * exceptions, current-time Date objects and a comparison of successive clock readings. Nothing is
 * stored in fields, so calls do not affect one another.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import java.util.Date;

public class GreetingSamples {
    /**
     * Writes the single line "Hello" to standard output.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAll(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten passes, with t running from 0 to 9 and no work in the body; spinCount, repeatLoop,
     * loopTimes and waitLoop follow the same pattern.
     */
    void waitBriefly() {
        for (int t = 0; t < 10; t++) {
        }
    }

    /**
     * Throws a RuntimeException wrapping the Exception "Failed" on every call; wrapFailure,
     * raiseWrapper, crashWrapped and throwAgain behave the same.
     */
    void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinCount() {
        for (int w = 0; w < 10; w++) {
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrapper() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares later clock calls with ts, giving the message for a backward, unchanged or forward
     * clock. A reading of ts+1 in the else-if check leads to the moving-forward line.
     */
    void inspectClock() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * New Date set to the current millisecond.
     */
    Date readDate() {
        return new Date();
    }

    void crashWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void watchClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void repeatLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date todayDate() {
        return new Date();
    }

    void loopTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitLoop() {
        for (int c = 0; c < 10; c++) {
        }
    }

    /**
     * Same three-way check as inspectClock, using mark as the reference reading.
     */
    void detectClockSkew() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like readDate and todayDate, this returns a new Date on each call.
     */
    Date currentMoment() {
        return new Date();
    }

}
