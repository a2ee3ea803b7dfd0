/*
 * Gathers clock checks that print results, static greeters, empty counting loops, failure methods
 * that wrap a checked exception, and a getter for the current Date. No field ties the methods
 * together, so each one can be called alone, in any order, and none of them calls another.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class TimeSampler {
/**
 * The args array is never read, so null or an empty array still prints "Hello".
 */
public static void greetFirst(String[] args){System.out.println("Hello");}
public static void greetSecond(String[] args){System.out.println("Hello");}
public static void greetFourth(String[] args){System.out.println("Hello");}
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * The start value is taken once, but the less-than test and the equality test each read the clock
 * again. For example, if start is 1000 and both later readings are 1000, the method prints "Time
 * stood still!".
 */
void checkClockDrift(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void pause() { for (int i = 0; i < 10; i++); }
/**
 * Throws on every call and leaves no checked exception for the caller to declare.
 */
void raiseError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetThird(String[] args){System.out.println("Hello");}
public static void greetFifth(String[] args){System.out.println("Hello");}
void delay() {for (int j = 0; j < 10; j++);}
void stall(){for (int t = 0; t < 10; t++);}
void logClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void abortRun(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void idle(){for (int q = 0; q < 10; q++);}
void crashOnFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void throwAndWrap(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void rethrowFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * Returns a new Date object on each call, set to the moment of that call.
 */
Date getSnapshot(){return new Date();}
void traceClock(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
}
