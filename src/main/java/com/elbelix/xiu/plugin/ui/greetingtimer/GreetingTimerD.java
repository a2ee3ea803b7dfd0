package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

/**
 * No fields, so concurrent calls on one instance share nothing but the clock and System.out.
 */
public class GreetingTimerD {

  /**
   * The parameter is unused; any array, null included, gives one "Hello" line.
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
  


  /**
   * Date is mutable, so each caller gets its own new object at the current instant.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Counts i from 0 up to 9 with an empty body and returns.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  Date createDateB () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopC () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void checkTimeA () {
    // Reading t1 first makes it the reference for both comparisons below.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      // Reached when the second fresh read is past t1, even if the first one equalled it.
      System.out.println("Ok, time still moving forward");
    } 
  } 


  Date createDateC () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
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


  /**
   * No normal return; the exception thrown is unchecked, with the "Failed" exception as its cause.
   */
  void throwWrappedA () {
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


  Date createDateD () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void spinLoopE () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopF () {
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


  void throwWrappedB () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


}
