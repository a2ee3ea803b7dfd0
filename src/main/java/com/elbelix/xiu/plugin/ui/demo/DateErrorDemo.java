/*
 * Collects independent methods that share no state: static greetings, a wall-clock comparison that
 * prints one of three messages, several methods returning a new Date, empty counting loops, and
 * methods that always throw a wrapped exception. None depends on another having run first.
 */
package com.elbelix.xiu.plugin.ui.demo;

import java.util.Date;

public class DateErrorDemo {

    public DateErrorDemo() {
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The equality test takes its own clock reading, so with startTime 500 and later reads 500
     * then 501 the forward message prints even though the first comparison saw no change.
     */
    void checkTimeFlow() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Builds a new Date per call from the current millisecond time; callers own the returned
     * object.
     */
    Date currentDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    void spinIdle() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Always ends by throwing a RuntimeException whose getCause() is the checked Exception with
     * message "Failed".
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    void pauseLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date systemDate() {
        return new Date();
    }

    void waitLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    void spinWait() {
        for(int i = 0; i < 10; i++) {}
    }

    Date dateNow() {
        return new Date();
    }

    Date timestampNow() {
        return new Date();
    }

    /**
     * Ten empty iterations with no side effects.
     */
    void idleLoop() {
        for(int i = 0; i < 10; i++) {}
    }
}
