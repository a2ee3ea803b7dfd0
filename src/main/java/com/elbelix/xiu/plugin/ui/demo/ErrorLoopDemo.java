/*
 * Provides independent methods without fields: static greetings that print to standard output,
 * methods each returning a new Date, empty counting loops, a clock comparison that prints one of
 * three messages, and many methods that always throw a RuntimeException wrapping a checked
 * Exception. No call depends on an earlier one.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class ErrorLoopDemo {

    public ErrorLoopDemo() {
    }

    /**
     * Ignores args, so any array or null works; writes "Hello" and a line separator.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is made per call, so results from separate calls are distinct objects.
     */
    Date nowStamp() {
        return new Date();
    }

    /**
     * Cannot complete normally; the thrown Exception becomes the cause of the RuntimeException,
     * whose own message is then "java.lang.Exception: Failed".
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date todayDate() {
        return new Date();
    }

    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three clock reads decide the branch; equal readings within one millisecond print "Time
     * stood still!".
     */
    void checkTimeFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date timestampNow() {
        return new Date();
    }

    void pauseLoop() {
        for(int i = 0; i < 10; i++) {}
    }
}
