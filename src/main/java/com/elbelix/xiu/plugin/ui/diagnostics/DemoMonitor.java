/*
 * Offers three static greeting printers and independent instance methods: ten-step empty loops,
 * wrapped-exception throwers, reporters that compare a start time with later clock reads, and
 * seven date factories that each return a new Date. No fields exist and no method calls another,
 * so calls can come in any order and nothing carries over between them.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoMonitor {
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] args){
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException is unchecked, so the checked Exception can leave this method
            // without a throws clause. A printed stack trace shows both exceptions, with the inner
            // one under "Caused by".
            throw new RuntimeException(e);
        }
    }
    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // The clock ticks in milliseconds, so this read can equal startTime, for example 2000 and
        // 2000, and this test fails. The outcome then depends on a third read in the next test.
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
    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date currentDate() {
        // Each call constructs a separate Date, so comparing two results with == is false even
        // when they hold the same millisecond. Use equals or getTime instead.
        return new Date();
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

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void countToTen() {
        // Runs ten times (i = 0 to 9) with no body, leaving no result.
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    Date currentDateB() {
        return new Date();
    }
    Date currentDateC() {
        return new Date();
    }
    Date currentDateD() {
        return new Date();
    }
    Date currentDateE() {
        return new Date();
    }
    Date currentDateF() {
        return new Date();
    }
    Date currentDateG() {
        return new Date();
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

    /**
     * The counter is local to the call, so concurrent calls on one instance do not interfere.
     */
    void countToTenC() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
}
