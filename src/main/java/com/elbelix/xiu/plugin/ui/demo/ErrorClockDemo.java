/*
 * Bundles independent routines with no instance state: static greetings, clock checks that print
 * which way time appeared to move, empty counting loops, methods returning a new Date, and several
 * that always throw an unchecked exception wrapping a checked one. No method relies on another, so
 * calls may happen in any order.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class ErrorClockDemo {

    public ErrorClockDemo() {
    }

    /**
     * Takes args in the main shape but ignores it; output is "Hello" plus a line separator on
     * standard output.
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

    /**
     * startTime is the only stored reading; each comparison calls currentTimeMillis again, so the
     * result reflects up to three different moments.
     */
    void checkTimeFlow() {
        long startTime = System.currentTimeMillis();
        // True only if the wall clock was moved backwards after startTime was read.
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Exits only by throwing: the checked Exception is caught immediately and rethrown inside a
     * RuntimeException, so its message "Failed" survives through getCause().
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle() {
        for(int i = 0; i < 10; i++) {}
    }

    void checkTimeOrder() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives each caller its own Date at the current millisecond.
     */
    Date currentDate() {
        return new Date();
    }

    void checkTimeDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void runEmptyLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void waitLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    void checkTimeSkew() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts through ten empty iterations and returns.
     */
    void pauseLoop() {
        for(int i = 0; i < 10; i++) {}
    }
}
