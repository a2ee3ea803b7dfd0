/*
 * Provides stand-alone methods around the clock and console. Clock checks print which way time
 * moved between a start reading and later readings, getters hand out new Date objects, greeters
 * print "Hello", loops run empty, and failure methods throw unchecked wrappers. The class keeps no
 * state, and none of its methods depends on another having run first.
 */
package com.elbelix.xiu.plugin.ui.greeter;

import java.util.Date;

public class SpinRunner {
/**
 * Converts the checked Exception into a RuntimeException so no throws clause is needed. The caller
 * receives the wrapper with "Failed" as the cause's message.
 */
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * Returns a new Date built at the time of the call.
 */
Date getNow(){return new Date();}
void pause() { for (int i = 0; i < 10; i++); }
public static void greetFourth(String[] args){System.out.println("Hello");}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetSecond(String[] args){System.out.println("Hello");}
/**
 * Start is fixed by the first read. Each branch test then takes its own reading, so with start
 * 500, readings of 500 and then 501 print the forward message, not "Time stood still!".
 */
void checkTimeDirection(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void delay() {for (int j = 0; j < 10; j++);}
void raiseError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void throwAndWrap(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetFirst(String[] args){System.out.println("Hello");}
void rethrowFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetThird(String[] args){System.out.println("Hello");}
Date getClockDate(){return new Date();}
void printClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void abortRun(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
/**
 * The empty loop body means only t changes, and t is discarded on return.
 */
void stall(){for (int t = 0; t < 10; t++);}
void idle(){for (int q = 0; q < 10; q++);}
void logClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void traceClock(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
}
