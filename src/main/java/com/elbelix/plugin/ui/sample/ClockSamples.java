/*
 * Holds small helpers with no shared fields, so they can be called in any order. Each one does one
 * of five things: return a Date for the current moment, print the fixed line "Hello" to standard
 * output, run an empty ten-step loop, compare successive wall-clock readings and print which order
 * they came in, or throw a checked exception wrapped in an unchecked one. Output goes only through
 * System.out, and every throwing helper ends each call with a RuntimeException.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class ClockSamples {
    /**
     * Each call allocates a new mutable Date holding the current time in milliseconds, so a caller
     * that changes it does not affect later results.
     */
    Date currentDate() {
        return new Date();
    }
    
    /**
     * args is never read, so a null array, an empty array or any other array prints the same
     * single "Hello" line.
     */
    public static void announceHi(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void spinCounter() {
        // i takes the values 0 through 9 with an empty body, so nothing is stored, returned or
        // printed.
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void inspectTimeFlow() {
        // currentTimeMillis is wall-clock time and can jump back when the system clock is reset,
        // which is the only way the first branch is reached.
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public static void announceHello(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    public static void announceGreetings(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    public static void announceWelcome(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void compareClockTicks() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentStamp() {
        return new Date();
    }
    
    Date latestDate() {
        return new Date();
    }
    
    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * the method needs no throws clause and every call fails with a cause whose message is
     * "Failed".
     */
    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClockMonotonic() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void reportClockOrder() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date nowDate() {
        return new Date();
    }
    
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowAsWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void pauseCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void waitCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void burnCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
}
