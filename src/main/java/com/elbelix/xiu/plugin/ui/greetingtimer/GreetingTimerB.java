package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

/**
 * Has no fields; every method acts only on the clock, System.out or its locals.
 */
public class GreetingTimerB {

  /**
   * Static and ignores args, so it may be called with null.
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
  


  /**
   * A new Date per call, so callers may mutate the result without touching other callers' values.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void checkTimeA () {
    // If both later reads fall in the same millisecond as this one, the second branch prints.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      // A tick between t1 and the second read is enough to land here, even with no tick before the
      // first.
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


  Date createDateB () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Ten empty passes with i from 0 to 9; no state is touched.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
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
  

  void spinLoopC () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  /**
   * Always throws; the cause chain keeps the original Exception and its "Failed" message.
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


  void spinLoopD () {
    for (int i = 0; i < 10; ++i) {
    } 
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


  void spinLoopE () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  Date createDateE () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void spinLoopF () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void throwWrappedC () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


}
