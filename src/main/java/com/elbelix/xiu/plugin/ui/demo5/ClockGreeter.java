/*
 * Collects standalone sample methods: three clock comparisons that print a message about the
 * direction of time, Date factories, empty counting loops, greeting printers and methods that
 * rethrow a checked exception as an unchecked one. Nothing is stored in fields and no method calls
 * another, so each call stands on its own and the order of calls does not matter.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ClockGreeter {

    /**
     * Returns a new Date set to the moment of the call; a caller may change it without affecting
     * the result of any later call.
     */
    Date freshDate()
    {
        Date dt = new Date();
        return dt;
    }

    /**
     * Static, so it needs no instance; argv is ignored and only Hello is printed.
     */
    public static void hail(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the Exception with message Failed;
     * the catch block stops the checked type from escaping, so callers need no try block or throws
     * clause.
     */
    void rethrowError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException e1 = new RuntimeException(e);
            throw e1;
        }


    }


    Date timestamp()
    {
        Date dt = new Date();
        return dt;
    }

    void checkClockDrift() {

        // begin is the first of up to three clock readings; the two tests below each take their
        // own reading.
        long begin = System.currentTimeMillis();
        // Example: begin 500 and a reading of 499 after a backward clock adjustment prints the
        // travelling message; a reading of 500 goes on to the equality test, which reads again and
        // prints stood still only if that reading is also 500.
        if ( System.currentTimeMillis() < begin )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == begin )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void verifyClock() {

        long begin = System.currentTimeMillis();
        if ( System.currentTimeMillis() < begin )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == begin )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Counts index from 0 up to 9 and exits after the tenth pass; the empty body leaves no state
     * behind.
     */
    void repeatTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void compareClock() {

        long begin = System.currentTimeMillis();
        if ( System.currentTimeMillis() < begin )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == begin )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date createDate()
    {
        Date dt = new Date();
        return dt;
    }

    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    Date stampNow()
    {
        Date dt = new Date();
        return dt;
    }

    void inspectClock() {

        long begin = System.currentTimeMillis();
        if ( System.currentTimeMillis() < begin )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == begin )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException err = new RuntimeException(ex);
            throw err;
        }


    }

    Date makeDate()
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
     * The caught exception becomes the cause, so a stack trace shows both the wrapper and the
     * Failed message.
     */
    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException re = new RuntimeException(ex);
            throw re;
        }


    }

    Date currentStamp()
    {
        Date dt = new Date();
        return dt;
    }

    void wrapFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException ce = new RuntimeException(e);
            throw ce;
        }


    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

}
