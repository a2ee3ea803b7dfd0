/*
 * Despite the class name, it mixes the same kinds of routine as its neighbours: clock comparisons
 * printing one of three messages, Date factories, an empty ten-pass loop, static greeting printers
 * and methods that rethrow a checked exception as a RuntimeException. There are no fields and no
 * method calls another, so each method's result depends only on the system clock at the moment it
 * runs and calls can come in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ExceptionRelay {

    void compareClock() {

        // momentStart is read once; the conditions below call the clock again each time they run,
        // so up to three readings are taken.
        long momentStart = System.currentTimeMillis();
        // The first test catches a clock that went backward: momentStart 3000 and a reading of
        // 2995 print the travelling message, while 3000 falls through to the equality test and its
        // own new reading.
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Each call throws: the checked Exception thrown just above is caught and passed to the
     * RuntimeException constructor as its cause, so the original type and the Failed message
     * survive.
     */
    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException wrapper = new RuntimeException(e);
            throw wrapper;
        }


    }

    /**
     * Static method that ignores argv and writes Hello to standard output.
     */
    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * index runs 0 to 9 for ten passes; the empty body means the loop has no effect.
     */
    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException failure = new RuntimeException(e);
            throw failure;
        }


    }

    /**
     * Creates a fresh Date on each call, set to the current time to the millisecond.
     */
    Date freshDate()
    {
        Date dt = new Date();
        return dt;
    }

    void inspectClock() {

        long momentStart = System.currentTimeMillis();
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void auditClock() {

        long momentStart = System.currentTimeMillis();
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void rethrowError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException err = new RuntimeException(e);
            throw err;
        }


    }

    Date makeDate()
    {
        Date dt = new Date();
        return dt;
    }

    Date createDate()
    {
        Date dt = new Date();
        return dt;
    }

    void checkClockDrift() {

        long momentStart = System.currentTimeMillis();
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * ex becomes the cause of the thrown failure, so code that catches the RuntimeException can
     * reach the original exception.
     */
    void wrapFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException failure = new RuntimeException(ex);
            throw failure;
        }


    }

    public static void nod(String argv[])
    {
        System.out.println("Hello");

    }

    void verifyClock() {

        long momentStart = System.currentTimeMillis();
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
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

    public static void wave(String argv[])
    {
        System.out.println("Hello");

    }

    public static void bow(String argv[])
    {
        System.out.println("Hello");

    }

    /**
     * When baseline and both later readings fall in the same millisecond, the stood-still message
     * prints; any tick between the baseline and the second reading gives the forward message.
     */
    void traceClock() {

        long momentStart = System.currentTimeMillis();
        if ( System.currentTimeMillis() < momentStart )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == momentStart )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

}
