/*
 * Groups stand-alone time and exception probes that hold no state. Each instance method either
 * compares the wall clock against a start reading, returns a new Date, spins an empty ten-step
 * loop, or throws a wrapped exception, and the four static methods print "Hello". No method calls
 * another, so none needs a particular call order.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeFive {
    /**
     * The counter runs from 0 to 9 with nothing in the body, so the loop leaves no trace beyond
     * the time it takes.
     */
    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * The Exception thrown on the next line is caught by the catch right below it, so the method's
     * only outcome is a RuntimeException whose cause carries the message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date's no-argument constructor captures the current time in milliseconds, so two calls
     * within the same millisecond give equal but distinct objects.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
    }

    Date currentDateTwo() {
        Date today = new Date();
        return today;
    }

    /**
     * Both comparisons call currentTimeMillis again, so the printed case depends on fresh reads.
     * With timeStart 500, a first read of 499 prints "Time travelling"; reads of 500 and then 500
     * print "Time stood still!".
     */
    void checkClockDrift() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    Date currentDateThree() {
        Date today = new Date();
        return today;
    }

    Date currentDateFour() {
        Date today = new Date();
        return today;
    }

    Date currentDateFive() {
        Date today = new Date();
        return today;
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftTwo() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftThree() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateSix() {
        Date today = new Date();
        return today;
    }

    /**
     * commands is never read, so any array, including null, is accepted, and no instance is
     * needed.
     */
    static public void sayHello(String commands[]) {
        System.out.println("Hello");
    }

    static public void greet(String commands[]) {
        System.out.println("Hello");
    }

    static public void announce(String commands[]) {
        System.out.println("Hello");
    }

    static public void printHello(String commands[]) {
        System.out.println("Hello");
    }
}
