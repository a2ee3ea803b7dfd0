/*
 * Holds independent sample methods: empty loops of ten passes, clock comparisons that print a
 * message about the direction of time, Date factories, static greeting printers and methods that
 * wrap a thrown checked exception in a RuntimeException. There are no fields and no calls between
 * methods, so no state is shared and any call order gives the same behaviour.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class LoopRunner {

    void repeatTen()
    {
        // Loop runs exactly ten times, index 0 through 9; the empty body does nothing on each
        // pass.
        for (int index = 0; index < 10; index++) {

            }
    }

    void compareClock() {

        // timeMarker is the baseline; the two conditions take fresh readings and compare each
        // against it.
        long timeMarker = System.currentTimeMillis();
        // Example: timeMarker 4000, first reading 4000 (not less), second reading 4001 (not
        // equal), so the forward message prints even though the first reading matched.
        if ( System.currentTimeMillis() < timeMarker )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timeMarker )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * argv is never touched, so the call prints Hello even with a null array.
     */
    public static void wave(String argv[])
    {
        System.out.println("Hello");

    }

    public static void bow(String argv[])
    {
        System.out.println("Hello");

    }

    public static void hail(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * Returns a newly built Date at the current time; callers get their own object to change.
     */
    Date stampNow()
    {
        Date dt = new Date();
        return dt;
    }

    void inspectClock() {

        long timeMarker = System.currentTimeMillis();
        if ( System.currentTimeMillis() < timeMarker )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timeMarker )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void verifyClock() {

        long timeMarker = System.currentTimeMillis();
        if ( System.currentTimeMillis() < timeMarker )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timeMarker )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void pauseLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    Date makeDate()
    {
        Date dt = new Date();
        return dt;
    }

    void checkClockDrift() {

        long timeMarker = System.currentTimeMillis();
        if ( System.currentTimeMillis() < timeMarker )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == timeMarker )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void countLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    void tallyLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    Date freshDate()
    {
        Date dt = new Date();
        return dt;
    }

    /**
     * The checked exception never escapes as itself: it is wrapped in a RuntimeException, which
     * becomes the only exception a caller sees.
     */
    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException exception = new RuntimeException(ex);
            throw exception;
        }


    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException e1 = new RuntimeException(e);
            throw e1;
        }


    }

    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

}
