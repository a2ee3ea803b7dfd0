/*
 * Runs quick checks against the system clock and prints the result. The check methods take a start
 * reading from System.currentTimeMillis and compare it with later readings to report whether time
 * went back, stood still or moved forward. The other methods return a new Date, print a fixed
 * greeting, run an empty counting loop, or throw a wrapped exception. There are no fields, so the
 * methods share no state, need no call order, and none of them calls another.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import java.util.Date;

public class ClockChecks {
/**
 * The loop body is the empty statement, so the method only counts i from 0 up to 10 and returns
 * with no other effect.
 */
void pause() { for (int i = 0; i < 10; i++); }
public static void greetFirst(String[] args){System.out.println("Hello");}
void delay() {for (int j = 0; j < 10; j++);}
void idle(){for (int q = 0; q < 10; q++);}
/**
 * Wrapping the checked Exception in a RuntimeException lets the method compile without a throws
 * clause. Every call ends by throwing, and the "Failed" exception is kept as the cause.
 */
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
public static void greetSecond(String[] args){System.out.println("Hello");}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void spin(){for (int r = 0; r < 10; r++);}
void stall(){for (int t = 0; t < 10; t++);}
void hold(){for (int x = 0; x < 10; x++);}
void rest(){for (int m = 0; m < 10; m++);}
/**
 * Each comparison reads the clock again, so the message depends on two separate readings. "Time
 * stood still!" prints only if the first reading is not below start and the second equals it. If
 * the second reading differs from start in either direction, the last branch prints.
 */
void logTimeOrder(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
public static void greetThird(String[] args){System.out.println("Hello");}
void reportClockStep(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void verifyClockFlow(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void checkTimeDirection(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
/**
 * Each call builds a new Date from the current time in milliseconds, so two calls can return
 * different values.
 */
Date getNow(){return new Date();}
Date getToday(){return new Date();}
void traceTimeFlow(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void printClockState(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
}
