/*
 * Groups standalone routines with no fields and no shared state: static greetings that print to
 * standard output, instance methods that compare successive wall-clock readings, build new Date
 * objects, count through empty loops, or raise a wrapped exception. No method calls another, so no
 * call order is required; instance methods need only an object from the no-argument constructor.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class ClockLoopDemo {

    public ClockLoopDemo() {
    }

    /**
     * Has the main signature but never reads args, so null, empty or filled arrays behave alike;
     * each call writes "Hello" and a line separator to standard output.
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
     * Counts i from 0 to 9 with an empty body, so it changes no state, returns nothing and cannot
     * throw.
     */
    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Up to three separate clock reads happen here (startTime, the less-than test, the equality
     * test), so each branch may see a different value; for example startTime 1000, second read
     * 1000, third read 1001 prints the forward message.
     */
    void checkTimeGap() {
        long startTime = System.currentTimeMillis();
        // This branch needs the wall clock to be set back between reads, because currentTimeMillis
        // is not monotonic.
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void spinIdle() {
        for(int i = 0; i < 10; i++) {}
    }

    void idleSpin() {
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

    /**
     * Never returns normally: the checked Exception is caught and rethrown as the cause of an
     * unchecked RuntimeException whose message is "java.lang.Exception: Failed", so callers need
     * no throws clause.
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeBlip() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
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
     * Each call returns a new mutable Date holding the current time in milliseconds, so changing
     * one result leaves the others untouched.
     */
    Date currentDate() {
        return new Date();
    }

    void pauseSpin() {
        for(int i = 0; i < 10; i++) {}
    }

    void waitLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void checkTimeStall() {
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

    void checkTimeJump() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as currentDate: a separate Date per call.
     */
    Date todayStamp() {
        return new Date();
    }
}
