/*
 * Holds self-contained demo methods that compare two clock readings and print a message, spin
 * through empty ten-step loops, print a greeting from static methods, or throw a RuntimeException
 * that wraps a checked one. Unlike its neighbours it creates no Date objects. There are no fields
 * and no method calls another, so nothing depends on the order in which methods run or on which
 * instance runs them.
 */
package com.elbelix.xiu.plugin.ui.demo5;

public class ClockMonitor {

    /**
     * Never returns normally: the try block always throws, and the catch turns that checked
     * Exception into an unchecked RuntimeException that keeps it as the cause.
     */
    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException err = new RuntimeException(ex);
            throw err;
        }


    }

    /**
     * Loop bounds give exactly ten passes, index 0 through 9; nothing runs inside them.
     */
    void countLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void checkClockDrift() {

        // whenNow holds the starting reading in milliseconds since the epoch; the comparisons call
        // the clock afresh and do not reuse it.
        long whenNow = System.currentTimeMillis();
        // Because the second test reads the clock again, the three messages do not cover one
        // single later reading: a first reading equal to whenNow followed by a larger second one
        // prints the forward message.
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void verifyClock() {

        long whenNow = System.currentTimeMillis();
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The argv parameter is not used, so its length and contents have no effect on the output.
     */
    public static void bow(String argv[])
    {
        System.out.println("Hello");

    }

    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void inspectClock() {

        long whenNow = System.currentTimeMillis();
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void tip(String argv[])
    {
        System.out.println("Hello");

    }

    void wrapFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(e);
            throw wrapped;
        }


    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void compareClock() {

        long whenNow = System.currentTimeMillis();
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void wave(String argv[])
    {
        System.out.println("Hello");

    }

    void auditClock() {

        long whenNow = System.currentTimeMillis();
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void repeatTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    public static void hail(String argv[])
    {
        System.out.println("Hello");

    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception err) {
            RuntimeException wrapped = new RuntimeException(err);
            throw wrapped;
        }


    }

    /**
     * Same three-way check as the other clock methods here; within one millisecond the stood-still
     * message appears, and once the clock has ticked the forward message appears.
     */
    void traceClock() {

        long whenNow = System.currentTimeMillis();
        if ( System.currentTimeMillis() < whenNow )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == whenNow )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * Prints Hello on each call, whatever argv holds.
     */
    public static void nod(String argv[])
    {
        System.out.println("Hello");

    }

}
