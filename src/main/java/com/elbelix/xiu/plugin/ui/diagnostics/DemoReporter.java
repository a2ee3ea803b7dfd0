/*
 * Provides static greeting printers plus unrelated instance methods: empty ten-iteration loops,
 * reporters that print whether the clock went backwards, stood still or advanced, throwers that
 * wrap a checked exception in an unchecked one, and date factories. With no fields and no calls
 * between members, nothing is shared and no call order is required.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoReporter {
    /**
     * println appends the platform line separator after "Hello", so each call produces exactly one
     * output line.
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
        // The loop condition is checked eleven times, for i = 0 through 10, and the empty body
        // runs ten times.
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    Date currentDate() {
        // The Date holds the millisecond time at construction and does not update afterwards. Call
        // again for a newer time.
        return new Date();
    }
    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // startTime is taken once, but each branch test takes its own clock reading. For start
        // 7000, reads of 7000 and then 7000 print "Time stood still!", while reads of 7000 and
        // then 7001 print "Ok, time still moving forward".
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
    Date currentDateB() {
        return new Date();
    }
    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapped exception is thrown right after the checked one is caught, so a caller
            // sees a RuntimeException whose getCause() is the Exception carrying "Failed".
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

    void reportTimeDirectionF() {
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

    void countToTenE() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    /**
     * Like the other loops here, i lives only inside the call, so repeated or concurrent calls
     * start from 0 each time.
     */
    void countToTenF() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    /**
     * No caching: every call allocates a new Date rather than returning a shared one.
     */
    Date currentDateC() {
        return new Date();
    }
}
