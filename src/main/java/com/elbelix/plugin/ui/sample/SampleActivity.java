/*
 * Defines an Android Activity whose creation step runs the superclass setup and then sets its
 * content view from an integer. The class also holds static helpers that print "Hello" to standard
 * output, instance helpers that run empty ten-step loops, return a current-time Date or compare
 * wall-clock readings, and helpers that rethrow a checked failure as unchecked. None of these
 * helpers touch the activity's state or views.
 */
package com.elbelix.plugin.ui.sample;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class SampleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires the superclass call; skipping it makes Android raise an exception
		// when the activity starts.
		super.onCreate(savedInstanceState);
		// The content view is set after super.onCreate so the activity's window setup has already
		// run.
		setContentView(2131428243);
	}

	/**
	 * Static and independent of any Activity instance; args is unused and the only effect is a
	 * "Hello" line on System.out.
	 */
	public static void showGreeting(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	void pauseLoop() {
		// Runs i from 0 through 9 with an empty body.
		for (int i=0; i<10; i++) {
			// do nothing
		}
	}

	void waitLoop() {
		for (int i=0; i<10; i++) {
			// do nothing
		}
	}

	public static void showHey(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	/**
	 * Returns a new Date holding the current time each time it is called.
	 */
	Date currentDate() {
		return new Date();
	}

	public static void showWelcome(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	public static void showSalutation(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	public static void showStatus(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	public static void showHi(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	void spinLoop() {
		for (int i=0; i<10; i++) {
			// do nothing
		}
	}

	Date currentTimestamp() {
		return new Date();
	}

	public static void showNotice(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	void logClockOrder() {
		// Three clock reads occur per call: the baseline, one for "<" and one for "==", so the
		// printed message depends on the later two.
		long ts1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The caught Exception becomes the cause of the thrown RuntimeException, so every call fails
	 * unchecked with cause message "Failed".
	 */
	void throwWrapped() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockMonotonic() {
		long ts1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void rethrowAsWrapped() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void showHello(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	void inspectTimeFlow() {
		long ts1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void showReady(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}

	public static void showDone(String[] args) {
		String salutation = "Hello";
		
		System.out.println(salutation);
	}
}
