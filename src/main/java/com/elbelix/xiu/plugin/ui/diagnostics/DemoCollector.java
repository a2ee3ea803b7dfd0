/*
 * Holds independent routines: static printers that write a fixed greeting, empty ten-pass loops,
 * methods that always throw a wrapped exception, clock-direction reporters and factories for the
 * current date. The class has no fields and no member calls another, so no state is shared and
 * call order does not matter.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class DemoCollector {
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String[] args){
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] args){
        System.out.println("Hello");
    }

    void reportTimeDirection() {
        long startTime = System.currentTimeMillis();

        // System.currentTimeMillis follows the wall clock, which a clock adjustment can step
        // backwards. That is the only way a later reading can fall below startTime and take this
        // branch.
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
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    void countToTenB() {
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    Date currentDate() {
        // A new Date is built on every call, holding the time of construction, so a caller can
        // change it without affecting what other calls return.
        return new Date();
    }
    Date currentDateB() {
        return new Date();
    }
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers that catch RuntimeException can recover the original checked exception, with
            // its "Failed" message, through getCause().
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
    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date currentDateC() {
        return new Date();
    }
    void countToTenE() {
        // Ten iterations with i from 0 to 9. The body is empty, so the loop only uses time.
        for (int i = 0; i < 10; ++i)
        {
        }
    }
    Date currentDateD() {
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
    Date currentDateE() {
        return new Date();
    }
}
