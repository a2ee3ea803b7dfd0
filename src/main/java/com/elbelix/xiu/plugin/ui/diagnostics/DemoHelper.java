/*
 * Bundles two static greeting printers with instance methods that loop ten times over an empty
 * body, throw a RuntimeException wrapping a checked one, print which way the clock seemed to move,
 * or return a fresh Date. The class has no fields and its methods do not call each other, so an
 * instance carries no state and calls can come in any order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoHelper {
    /**
     * Static, so it needs no instance. Each call prints one line, "Hello", to standard output.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String[] args){
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            // The only statement in the try block throws, so control goes straight to the catch
            // and the method never returns normally.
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

    void countToTenH() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    Date currentDate() {
        return new Date();
    }

    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // The clock is read three separate times: at the start, in this test and in the next test.
        // For example, start 5000, this read 5000 and the next read 5001 give "moving forward",
        // even though this comparison saw no change.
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

    void throwWrappedB() {
        try {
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

    void countToTenF() {
        // Because ++i runs before each later test, i is 10 on the eleventh check, which ends the
        // loop after ten passes.
        for (int i = 0; i < 10; ++i)
        {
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

    void countToTenG() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    void countToTenI() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }

    Date currentDateB() {
        // Returns the instant of the call to millisecond precision, since Date stores milliseconds
        // since the epoch.
        return new Date();
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void reportTimeDirectionE() {
        long startTime = System.currentTimeMillis();

        // If the clock is stepped back between reads, for example start 5000 and then 4999 here,
        // the first message prints.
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
}
