/*
 * Offers independent demo routines: clock checks that compare a starting reading with later ones
 * and print a message, empty ten-pass loops, Date factories, static greeting printers and a method
 * that rethrows a checked exception as unchecked. No field exists and no method calls another, so
 * every method is self-contained and can be called in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class TimeKeeper {

    void checkClockDrift() {

        // snapshot is the baseline reading in milliseconds; the tests below do not reuse it as the
        // later value but read the clock again.
        long snapshot = System.currentTimeMillis();
        // The first test holds only if the system clock was moved back; for instance snapshot 6000
        // and a reading of 5900 print the travelling message.
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void verifyClock() {

        long snapshot = System.currentTimeMillis();
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Ten passes, index 0 to 9, with nothing in the body, so the method leaves all state as it
     * was.
     */
    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void pauseLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void repeatTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * Each call throws a RuntimeException carrying the caught Exception as its cause, which keeps
     * the Failed message and frees callers from handling a checked type.
     */
    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException(e);
            throw exception;
        }


    }

    void auditClock() {

        long snapshot = System.currentTimeMillis();
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void compareClock() {

        long snapshot = System.currentTimeMillis();
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * Static greeting that ignores argv and always prints Hello.
     */
    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    Date makeDate()
    {
        Date dt = new Date();
        return dt;
    }

    void traceClock() {

        long snapshot = System.currentTimeMillis();
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns a new Date at the current time; despite the name it returns a Date object, not a
     * numeric timestamp.
     */
    Date timestamp()
    {
        Date dt = new Date();
        return dt;
    }

    Date freshDate()
    {
        Date dt = new Date();
        return dt;
    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    void inspectClock() {

        long snapshot = System.currentTimeMillis();
        if ( System.currentTimeMillis() < snapshot )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == snapshot )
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

    void countLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    Date currentStamp()
    {
        Date dt = new Date();
        return dt;
    }

    /**
     * Counts index from 0 up to 9 and exits; no work is done inside the loop.
     */
    void tallyLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

}
