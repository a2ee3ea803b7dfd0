/*
 * Holds helpers that share no state: several print "Hello" to standard output, one returns a Date
 * for now, several run an empty ten-step loop, many read the wall clock three times and print how
 * the readings compare, and several raise a RuntimeException around a checked Exception. The clock
 * methods all use the same three-branch order of tests, so exactly one message prints per call.
 * Because nothing is stored between calls, the methods may run in any order.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class PrintSamples {
    /**
     * args is ignored, so output is always the single line "Hello" regardless of the array passed.
     */
    public static void printCheer(String[] args) {
        String output = "Hello";
        
        System.out.println(output);
    }
    
    void pauseCounter() {
        // The body is empty; the loop only advances i from 0 to 9.
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    /**
     * Wrapping lets a checked Exception escape a method with no throws clause; the caller receives
     * a RuntimeException whose getCause() is the Exception with message "Failed".
     */
    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClockMonotonic() {
        // The first reading fixes the baseline; the tests below compare it against later readings.
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public static void printHey(String[] args) {
        String output = "Hello";
        
        System.out.println(output);
    }
    
    void traceClockFlow() {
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
    
    /**
     * Allocates a new Date each call, so callers own the returned object.
     */
    Date currentStamp() {
        return new Date();
    }
    
    void sampleClock() {
        // Same order of tests as in checkClockMonotonic: backwards first, then equal, then forward
        // as the fallback.
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    
    void inspectTimeFlow() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void spinCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void chainFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void logClockOrder() {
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
    
    public static void printHail(String[] args) {
        String output = "Hello";
        
        System.out.println(output);
    }
    
    void measureClockSkew() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void raiseWrappedError() {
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
    
    /**
     * Every call ends here with a RuntimeException; no path returns normally.
     */
    void rethrowAsWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
