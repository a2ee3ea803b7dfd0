/*
 * Holds independent methods built around the system clock. They return new Date objects, compare
 * millisecond readings and print which way time moved, print greetings, spin through empty loops,
 * or throw unchecked wrappers around a checked exception. The class has no fields, so no state
 * passes between calls.
 */
package com.elbelix.xiu.plugin.ui.greeter;

import java.util.Date;

public class ClockReader {
/**
 * Counts u from 0 to 10 with an empty body and returns nothing, so the method has no other effect.
 */
void pause(){for (int u = 0; u < 10; u++);}
void delay() {for (int j = 0; j < 10; j++);}
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * Uses three clock reads in all: start, then one for each test. The tests do not share one
 * reading, so the outcome is decided by whichever readings they happen to get.
 */
void logClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * Several of the getters here have the same body, and each returns a new Date holding the current
 * time.
 */
Date getNow(){return new Date();}
Date getToday(){return new Date();}
void checkClockDrift(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void stall(){for (int t = 0; t < 10; t++);}
public static void greetSecond(String[] args){System.out.println("Hello");}
public static void greetFourth(String[] args){System.out.println("Hello");}
void raiseError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetThird(String[] args){System.out.println("Hello");}
void traceClock(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
Date getSnapshot(){return new Date();}
Date getTimestamp(){return new Date();}
void abortRun(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
Date getClockDate(){return new Date();}
void throwAndWrap(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetFirst(String[] args){System.out.println("Hello");}
}
