/*
 * Collects four static greeting printers and independent instance methods: reporters that print
 * how later clock readings compare with a start reading, throwers that wrap a checked exception,
 * empty ten-pass loops and current-date factories. No fields are declared and no method calls
 * another, so the methods share nothing and may be called in any order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoWorker {
    /**
     * Needs no instance. Each call prints "Hello" on its own line to standard output.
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

    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // The two tests read the clock separately. With start 3000, a read of 2999 here prints the
        // first message, and a read of 3000 here followed by 3000 in the next test prints the
        // second.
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

    void throwWrapped() {
        try {
            // Every call throws. The caller receives a RuntimeException with this "Failed"
            // exception as its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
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
    void countToTenF() {
        // i counts 0 through 9, so the empty body runs ten times before i reaches 10 and the loop
        // ends.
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
    Date currentDateB() {
        // A new object is created on each call, so results from separate calls are distinct and
        // can be changed independently.
        return new Date();
    }
}
