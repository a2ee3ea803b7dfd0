/*
 * Collects stateless helpers that each do one fixed thing: build a Date for the current time,
 * print "Hello" to standard output, spin an empty ten-step loop, report how two wall-clock
 * readings compare, or convert a checked exception into an unchecked one. No field links the
 * methods, so call order does not matter.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class DateSamples {
    /**
     * Returns a new Date on every call, set to the millisecond time at the moment of construction.
     */
    Date currentTimestamp() {
        return new Date();
    }
    
    /**
     * The parameter is ignored, so the printed line is "Hello" whatever array is passed, including
     * null.
     */
    public static void announceHello(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    /**
     * Every call ends in a RuntimeException whose cause is the locally created Exception with
     * message "Failed", so callers need not declare or catch a checked type.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void spinCounter() {
        // Ten iterations, 0 to 9, with no side effect.
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    public static void announceHi(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void reportClockTicks() {
        // Three separate clock reads are made, so the "==" test may see a later value than the "<"
        // test; for example ts1 = 500, then 500, then 501 prints the "moving forward" line.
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
    
    public static void announceGreetings(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    public static void announceWelcome(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    public static void announceSalute(String[] args) {
        String greeting = "Hello";
        
        System.out.println(greeting);
    }
    
    void pauseCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    Date currentStamp() {
        return new Date();
    }
    
    void idleCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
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
    
    void burnCycles() {
        for (int i=0; i<10; i++) {
            // do nothing
        }
    }
    
    Date nowDate() {
        return new Date();
    }
    
    Date snapshotDate() {
        return new Date();
    }
    
    Date latestDate() {
        return new Date();
    }
    
    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
