package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Keeps no state and records no durations; each method returns, prints or throws on its own.
 */
public class LoopBurnBenchmark {
    
    /**
     * args is never read; the output is a single line.
     */
    public static void sayHelloSigma(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloTau(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloUpsilon(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloPhi(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeA() {
        long marker = System.currentTimeMillis();
        // Wall-clock time can step backwards when the system clock is reset, and that is the only
        // way into this branch.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Reads the clock once more, so three calls decide the outcome; two reads in the same
            // millisecond return the same value.
            if (System.currentTimeMillis() == marker) {
                // Printed only when the third reading equals marker, whatever the second reading
                // was, provided it was not below marker.
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception and throws it.
     */
    void throwLinkedA() {
        try {
            // Caught by the clause that follows, so no checked exception leaves and the signature
            // needs no throws.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Always thrown; the message is the cause's toString, "java.lang.Exception: Failed",
            // not the bare "Failed".
            throw new RuntimeException(ex);
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception and throws it.
     */
    void throwLinkedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeB() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeC() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateA() {
        // A new instance per call, equal to another only if both fall in the same millisecond.
        return new Date();
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateB() {
        return new Date();
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateC() {
        return new Date();
    }

    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeD() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception and throws it.
     */
    void throwLinkedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateD() {
        return new Date();
    }

    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeE() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateE() {
        return new Date();
    }

    /**
     * Creates and returns a Date snapshot.
     */
    Date stampDateF() {
        return new Date();
    }

    /**
     * Burns through an empty for loop.
     */
    void spinBurnA() {
        // Ten iterations, 0 through 9, with an empty body and no result.
        for (int a = 0; a < 10; a++) {
        }
    }

    /**
     * Evaluates whether system time advances monotonically in this JVM.
     */
    void probeTimeF() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

}
