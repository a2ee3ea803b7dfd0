/*
 * Bundles independent helpers without fields: some return a new Date for now, some print "Hello"
 * on standard output, some run an empty counting loop, some read the clock several times and print
 * one of three messages, and some throw an unchecked exception wrapping a checked one. Each method
 * stands alone, so none depends on another having run first.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class LoopSamples {
    /**
     * args is not read; the only effect is one "Hello" line on System.out.
     */
    public static void announceHello(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void spinCounter() {
        // The loop counts i from 0 up to but not including 10 and changes nothing outside itself.
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    /**
     * A fresh Date is made per call, so two calls give distinct objects even if their times are
     * equal.
     */
    Date nowDate() {
        return new Date();
    }
    
    void reportClockOrder() {
        // The first branch can fire only when the wall clock is set backwards between reads,
        // because currentTimeMillis follows system time rather than a monotonic counter.
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public static void announceHey(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void pauseCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    Date latestStamp() {
        return new Date();
    }
    
    public static void announceGreetings(String[] args) {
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
    
    public static void announceWelcome(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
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
    
    /**
     * The Exception never leaves the method as a checked type; it becomes the cause of the thrown
     * RuntimeException, so every call ends in that unchecked exception.
     */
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
    
    public static void announceBye(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    Date snapshotDate() {
        return new Date();
    }
    
    Date currentStamp() {
        return new Date();
    }
    
    void burnCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    void idleCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    /**
     * Prints exactly one of the three lines per call, chosen by the first test that holds.
     */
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
}
