/*
 * Consists mostly of static printers that write "Hello" and instance loops that count to ten
 * without doing anything. It also has one clock check, two methods that always throw a wrapped
 * exception, and two that return the current time as a Date. No fields exist, so no call depends
 * on another.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class LoopDateDemo {
    /**
     * One of nine static methods here that ignore args and print "Hello" with a line separator.
     */
    public static void printAgain(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }
    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }
    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }
    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This loop runs ten empty iterations and changes no state, as do the other loop methods in
     * this class.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++);
    }

    void countLoop() {
        for (int i = 0; i < 10; i++);
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Compares a single baseline with two later clock reads, so the first and second tests may see
     * different times.
     */
    void checkClockTick() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwWrapped() {
        try{
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        Date currentDate = new Date();;
        return currentDate;
    }

    /**
     * Builds and returns a new Date for the current time on every call.
     */
    Date presentDate() {
        Date now = new Date();
        return now;
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++);
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Returns after ten empty iterations of i, 0 through 9.
     */
    void busyLoop() {
        for (int i = 0; i < 10; i++);
    }
}
