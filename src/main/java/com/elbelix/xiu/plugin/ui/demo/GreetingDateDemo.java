/*
 * Gathers independent methods sharing no state: static greetings, methods returning a new Date
 * each, clock comparisons that print one of three messages, empty counting loops, and methods that
 * always throw a RuntimeException wrapping a checked Exception. Any method can run alone, and
 * instance ones need only the no-argument constructor.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class GreetingDateDemo {

    public GreetingDateDemo() {
    }

    /**
     * Prints "Hello" with a line separator; args is never read, so null is accepted.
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

    /**
     * Returns a new Date set from the current millisecond time; each result is separate and
     * mutable.
     */
    Date currentStamp() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * The second and third comparisons read the clock anew, so the equal branch can be skipped
     * even when the first test saw no change: startTime 200, reads 200 then 201 print the forward
     * message.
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

    /**
     * Wraps the checked Exception just thrown, so callers always get an unchecked RuntimeException
     * with that Exception as its cause.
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

    Date freshDate() {
        return new Date();
    }

    void checkTimeSpan() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkTimeRoll() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle() {
        for(int i = 0; i < 10; i++) {}
    }

    Date timestampNow() {
        return new Date();
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops ten times with an empty body and leaves nothing changed.
     */
    void pauseLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
