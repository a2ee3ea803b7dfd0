/*
 * Holds static greeting printers and independent instance helpers: counting loops, methods that
 * throw a wrapped exception, methods returning a new Date for the current instant, and clock
 * checks that print whether time went back, held or moved on between reads. No fields exist, so
 * repeated or reordered calls do not influence one another.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class TimeLogger {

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

	void spinLoop1() {
		
		int count = 0;
		
		// The loop stops when count reaches 10, so the body runs ten times and the method returns
		// with nothing recorded.
		while (count < 10)
			count += 1;
	}

	void throwFailure1() {
		
		try {
			
			// The checked Exception never leaves this method as is; it is wrapped in a
			// RuntimeException, so every call fails without the caller having to declare or catch
			// a checked exception.
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate1() {
		
		return new Date();
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// Up to three reads are compared: started, this one, and a third only when this test
		// fails, so reads of 7000, 7001 print the forward message without reaching the equality
		// test.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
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

	Date currentDate2() {
		
		return new Date();
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress3() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate3() {
		
		return new Date();
	}

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate4() {
		
		return new Date();
	}

	Date currentDate5() {
		
		return new Date();
	}

	void throwFailure4() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}
}
