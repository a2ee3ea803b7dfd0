/*
 * Offers stand-alone utilities: static greeting printers, instance methods returning the current
 * time as a Date, millisecond clock comparisons that print a verdict, counting loops that run to
 * ten, and methods that throw a wrapped exception on every call. Nothing is stored between calls
 * because the class declares no fields.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class FailureRaiser {
	
	public static void sayHello1(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello2(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello3(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello4(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello5(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello6(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello7(String[] params) {
		
		System.out.println("Hello");
	}

	Date currentDate1() {
		
		return new Date();
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// The stood-still message needs the third read to fall in the same millisecond as started;
		// if only the second read matches, for example 2000, 2000, 2001, the forward message
		// prints instead.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void spinLoop1() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void throwFailure1() {
		
		// Catching and rethrowing as RuntimeException lets the method omit a throws clause; the
		// thrown RuntimeException has the Failed exception as its cause.
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate2() {
		
		return new Date();
	}

	Date currentDate3() {
		
		return new Date();
	}

	Date currentDate4() {
		
		return new Date();
	}

	void spinLoop3() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress2() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void spinLoop4() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop5() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}
}
