/*
 * Gathers stateless helpers: one creates a Date for now, some print "Hello" to System.out, some
 * count through an empty ten-step loop, several read the wall clock three times and print whether
 * it went back, stayed or advanced, and many throw an unchecked exception wrapping a checked one.
 * With no fields, no helper depends on another having been called. Each failure helper returns
 * only by throwing.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class TimeSamples {
    /**
     * A new Date per call, holding the current millisecond time.
     */
    Date currentTimestamp() {
        return new Date();
    }
    
    /**
     * Prints "Hello" once; args is never consulted, so null or empty arrays behave the same.
     */
    public static void printGreeting(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    /**
     * The local Exception is created, caught and wrapped, so callers see only a RuntimeException
     * whose cause carries the message "Failed".
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void reportClockOrder() {
        // System.currentTimeMillis follows the wall clock, so a later reading can be smaller than
        // ts1 if the system time is set back.
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void chainFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void pauseCounter() {
        // i goes from 0 to 9; the loop leaves no result or side effect.
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
    
    public static void printSalutation(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void forwardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void bubbleFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void inspectClockFlow() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void reportClockTicks() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void wrapAndThrow() {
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
    
    void idleCycles() {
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
