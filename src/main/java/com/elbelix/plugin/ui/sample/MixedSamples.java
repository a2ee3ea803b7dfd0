/*
 * Groups stateless helpers that either produce a current-time Date, print "Hello" to System.out,
 * spin through a ten-step empty loop, compare wall-clock readings and print the result, or rethrow
 * a checked failure as an unchecked one. The methods share no fields, so any of them can run alone
 * and in any order. Every failure method exits only by throwing a RuntimeException.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class MixedSamples {
    /**
     * result holds the literal that gets printed; args plays no part, so null is accepted.
     */
    public static void announceWelcome(String[] args) {
        String result = "Hello";
        
        System.out.println(result);
    }
    
    public static void announceHey(String[] args) {
        String result = "Hello";
        
        System.out.println(result);
    }
    
    void measureClockSkew() {
        // ts1 is captured before either test and each test reads the clock again, so three
        // readings are involved in total.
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
     * Gives a distinct mutable Date per call, set to the current time.
     */
    Date snapshotDate() {
        return new Date();
    }
    
    /**
     * The catch turns the checked Exception into the cause of a RuntimeException, so the method
     * compiles without a throws clause and always fails with message-bearing cause "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date currentStamp() {
        return new Date();
    }
    
    void pauseCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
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
    
    void rethrowAsWrapped() {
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
    
    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void announceHello(String[] args) {
        String result = "Hello";
        
        System.out.println(result);
    }
    
    Date latestDate() {
        return new Date();
    }
    
    void forwardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date nowDate() {
        return new Date();
    }
    
    void chainFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Counts 0 to 9 and does nothing else.
     */
    void spinCounter() {
        for (int i=0; i<10; i++) {
            // do nothing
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
    
    void chainWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
