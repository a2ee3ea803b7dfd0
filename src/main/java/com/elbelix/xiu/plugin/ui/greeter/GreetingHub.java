/*
 * Combines clock-state printers, getters that each return a new current Date, static greeters, an
 * empty loop and failure methods that wrap a checked exception. No member is stored, so repeated
 * or reordered calls affect nothing but console output and the returned objects.
 */
package com.elbelix.xiu.plugin.ui.greeter;

import java.util.Date;

public class GreetingHub {
/**
 * Never returns normally: the exception thrown in the try block is caught and rethrown as a
 * RuntimeException.
 */
void throwAndWrap(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * The first branch runs when a later reading is below start. The second runs when a separate
 * reading equals start. Any other result falls to the "moving forward" line.
 */
void logClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
public static void greetThird(String[] args){System.out.println("Hello");}
/**
 * Each call returns a separate Date object for the time of that call.
 */
Date getTimestamp(){return new Date();}
Date getNow(){return new Date();}
void rethrowFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
Date getToday(){return new Date();}
void pause() { for (int i = 0; i < 10; i++); }
void checkClockDrift(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
public static void greetSecond(String[] args){System.out.println("Hello");}
Date getCurrentDate(){return new Date();}
Date getClockDate(){return new Date();}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetFirst(String[] args){System.out.println("Hello");}
void printClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
Date getLatestDate(){return new Date();}
void spin(){for (int r = 0; r < 10; r++);}
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void traceClock(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
Date getSnapshot(){return new Date();}
}
