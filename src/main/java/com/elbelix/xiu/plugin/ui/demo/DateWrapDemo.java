/*
 * Holds self-contained methods with no fields: static greetings that ignore their arguments, clock
 * comparisons that print a message based on repeated currentTimeMillis reads, methods returning
 * new Date objects, and many methods that always throw a checked Exception wrapped in a
 * RuntimeException. Nothing is shared between calls, so any method can be called alone in any
 * order.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class DateWrapDemo {

    public DateWrapDemo() {
    }

    /**
     * args is never read, so passing null is harmless; prints "Hello" followed by a line
     * separator.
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

    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Every call allocates a separate Date fixed at its construction time in milliseconds.
     */
    Date nowDate() {
        return new Date();
    }

    /**
     * Compares startTime against fresh readings rather than one stored second value; both later
     * reads falling in the same millisecond as startTime gives "Time stood still!", and a backward
     * clock adjustment between reads gives the first message.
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
     * The catch block receives the Exception thrown just above and wraps it, so the method always
     * exits with an unchecked RuntimeException carrying that Exception as its cause.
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

    void checkTimeOrder() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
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

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrapped() {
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

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date timestampNow() {
        return new Date();
    }

    /**
     * Ends the same way as wrapFailure, with a RuntimeException wrapping the "Failed" Exception.
     */
    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date each time.
     */
    Date dateCapture() {
        return new Date();
    }
}
