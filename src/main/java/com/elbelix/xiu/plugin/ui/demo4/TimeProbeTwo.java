/*
 * Standalone probes that share no state. Wall-clock comparisons print one of three messages,
 * getters create new Date objects, wrapper methods turn a checked exception into an unchecked one
 * and throw it, one loop spins ten times, and four static methods print "Hello". No method calls
 * another, so nothing depends on call order.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeTwo {
    /**
     * Both follow-up reads happen after timeStart is stored. With timeStart 1000, reads of 1000
     * and 1000 give "Time stood still!", while reads of 1000 and 1002 give the forward message.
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

    /**
     * Ten empty iterations; no state changes.
     */
    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * The local catch makes the throw on the next line lead to the method's only exit path. The
     * wrapper's message is the cause's toString, "java.lang.Exception: Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date records the time it was built, so two back-to-back calls can return equal values but
     * never the same object.
     */
    Date currentDate() {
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

    Date currentDateTwo() {
        Date today = new Date();
        return today;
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

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void checkClockDriftFour() {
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

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateFive() {
        Date today = new Date();
        return today;
    }

    Date currentDateSix() {
        Date today = new Date();
        return today;
    }

    /**
     * The body never reads commands, so any array or null is accepted; the output is one "Hello"
     * line.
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

    /**
     * Prints the same text as sayHello, and neither touches its argument.
     */
    static public void printHello(String commands[]) {
        System.out.println("Hello");
    }
}
