/*
 * Supplies four static greeting printers and instance methods that run empty ten-step loops, throw
 * a checked exception wrapped in RuntimeException, report clock direction from repeated readings,
 * or return a new Date. The class has no fields and no method calls another, so instances hold no
 * state and calls need no particular order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoScheduler {
    /**
     * Static and stateless: each call writes the single line "Hello" to System.out and returns.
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
    public static void sayHelloFourth(String[] args){
        System.out.println("Hello");
    }
    void countToTen() {
        // Ten passes with i = 0 to 9. When i reaches 10 the condition fails and the method
        // returns.
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void throwWrapped() {
        try {
            // The catch clause matches this exact type, so the exception never escapes unwrapped.
            // The method always completes by throwing the RuntimeException built in the catch.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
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

    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // A later read below startTime means the wall clock was set back. For example, start 9000
        // and a read of 8990 here prints the first message.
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
    void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date currentDate() {
        return new Date();
    }

    void countToTenC() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void countToTenD() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date currentDateB() {
        // Each call returns a fresh Date for the moment of the call.
        return new Date();
    }
    void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
