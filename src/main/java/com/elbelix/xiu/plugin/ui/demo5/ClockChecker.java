/*
 * Groups independent sample routines: clock checks that print one of three messages, ten-pass
 * loops with empty bodies, factories returning the current Date, static methods that print a
 * greeting, and methods that end every call by throwing an unchecked wrapper around a checked
 * exception. The class has no fields and no method calls another, so the methods share no state
 * and can be called in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ClockChecker {

    void checkClockDrift() {

        // The baseline comes from the wall clock, which can step backward when the system time is
        // adjusted; that is the only way the first branch below can run.
        long timestamp = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test sees a later value than the
        // less-than test: with a baseline of 1000, readings of 1000 and then 1001 fail both tests
        // and print the forward message.
        if ( System.currentTimeMillis() < timestamp )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timestamp )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Runs index from 0 through 9, ten passes, with an empty body, so the method changes nothing.
     */
    void repeatTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds, so no two callers
     * share one mutable instance.
     */
    Date createDate()
    {
        Date dt = new Date();
        return dt;
    }

    void countLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * Every call throws: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, which keeps it as the cause and lets the method declare no throws clause.
     */
    void wrapFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException e1 = new RuntimeException(e);
            throw e1;
        }


    }

    /**
     * Takes the same parameters as a main method but has another name; argv is never read, so any
     * array, or null, just prints Hello.
     */
    public static void wave(String argv[])
    {
        System.out.println("Hello");

    }

    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException(e);
            throw exception;
        }


    }

    void propagateError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException err = new RuntimeException(e);
            throw err;
        }


    }

    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    void rethrowWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception exp) {
            RuntimeException ex = new RuntimeException(exp);
            throw ex;
        }


    }

    Date makeDate()
    {
        Date dt = new Date();
        return dt;
    }

    void verifyClock() {

        long timestamp = System.currentTimeMillis();
        if ( System.currentTimeMillis() < timestamp )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timestamp )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void escalateError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException error = new RuntimeException(e);
            throw error;
        }


    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    public static void tip(String argv[])
    {
        System.out.println("Hello");

    }

    void inspectClock() {

        long timestamp = System.currentTimeMillis();
        if ( System.currentTimeMillis() < timestamp )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timestamp )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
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

    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            throw e;
        }


    }

}
