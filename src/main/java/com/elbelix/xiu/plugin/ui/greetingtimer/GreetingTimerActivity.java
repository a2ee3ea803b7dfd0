package com.elbelix.xiu.plugin.ui.greetingtimer;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

/**
 * An Android Activity whose onCreate calls super.onCreate first, as the platform requires, then
 * sets its layout by resource id.
 */
public class GreetingTimerActivity extends Activity {

  /**
   * Static and independent of the Activity instance; args is never read.
   */
  public static void printHelloA (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloB (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloC (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloD (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloE (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloF (final String[] args) {
    System.out.println("Hello");
  } 
  

  /**
   * Builds a new Date on each call rather than sharing one, so the caller owns it.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Never returns; the RuntimeException carries the checked "Failed" exception as its cause, so
   * callers need no throws clause.
   */
  void throwWrappedA () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void throwWrappedB () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  Date createDateB () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void checkTimeA () {
    // Stored before the checks so both later clock reads are compared to one fixed value.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      // Taken only when the wall clock moved backwards between reads.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      // The second fresh read equals t1; without a clock change, all three reads fell in one
      // millisecond.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void checkTimeB () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void throwWrappedC () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  /**
   * Called when the Activity is created.
   */
  @Override
  protected void onCreate (final Bundle savedInstanceState) {
    // Invoke the super class
    super.onCreate(savedInstanceState);
    // Inflate the layout
    this.setContentView(2131428173);
  } 
  

  void checkTimeC () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  Date createDateC () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateD () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateE () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateF () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Ten passes over an empty body; nothing is read or written besides i.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void checkTimeD () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


}
