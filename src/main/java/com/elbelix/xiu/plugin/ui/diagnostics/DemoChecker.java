/*
 * Groups small, self-contained routines that print a fixed greeting, spin an empty ten-pass loop,
 * throw a wrapped exception, compare successive clock readings, or return the current date. The
 * class declares no fields and no method calls another, so the methods share no state and can be
 * called in any order. Only the static printers can be called without an instance.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoChecker {
    /**
     * Writes "Hello" and a line separator to System.out. It takes a String array like a program
     * entry point, but its name is not main, so the JVM will not start a program here.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] args){
        System.out.println("Hello");
    }

    void countToTen() {
        // i runs from 0 to 9. After the tenth ++i it is 10 and the test fails, so the empty body
        // runs ten times and the method returns having changed nothing.
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void throwWrapped() {
        try {
            // The catch below receives exactly this exception, so every call ends by throwing.
            // Wrapping it in the unchecked RuntimeException lets the method omit a throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause keeps the message "Failed". The wrapper's own message becomes the cause's
            // toString, "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // Each test reads the clock afresh instead of reusing one value, so the two comparisons
        // may see different times. With startTime 1000, a reading of 1000 here skips this branch,
        // and a reading of 1001 in the next test then lands in the else branch.
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void countToTenC() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void reportTimeDirectionB() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportTimeDirectionC() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportTimeDirectionD() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countToTenD() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void reportTimeDirectionE() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date currentDate() {
        // The no-argument Date constructor captures the current millisecond time, so each call
        // yields a new object and two calls may hold different times.
        return new Date();
    }

    void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countToTenE() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void countToTenF() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
}
