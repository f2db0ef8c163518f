/*
 * Starts an external process that writes to target/COM4.out, waits for a COM4 file, launches the
 * sketch and waits for a few frames, then checks that posted mouse presses produce the expected
 * characters in that output. The seen offset is shared by all tests, so each read returns only
 * bytes written since the previous read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

// Runs the sketch as its main does, with the COM4 stand-in from stubs/, and presses its buttons.
public class STINGER_S650Test {

	static final STINGER_S650 sketch = new STINGER_S650();
	static final File unit = new File("target/COM4.out");
	static Process com4;
	static int seen;

	@BeforeClass
	public static void start() throws Exception {
		com4 = new ProcessBuilder("stubs/COM4").redirectOutput(unit).start();
		// Waits up to 5 seconds (100 × 50 ms) for COM4 to exist before the sketch starts.
		for (int i = 0; i < 100 && !new File("COM4").exists(); i++) Thread.sleep(50);
		PApplet.runSketch(new String[] { "--bgcolor=#ECE9D8", "STINGER_S650" }, sketch);
		// Allows up to 10 seconds for five frames to be drawn.
		for (int i = 0; i < 200 && sketch.frameCount < 5; i++) Thread.sleep(50);
	}

	@AfterClass
	public static void stop() {
		com4.destroy();
	}

	static String received() throws Exception {
		byte[] b = Files.readAllBytes(unit.toPath());
		// Skips the bytes already returned, then advances seen to the file's end.
		String s = new String(b, seen, b.length - seen);
		seen = b.length;
		return s;
	}

	static void mouse(int id, int x, int y) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(sketch, id,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	// Holds the mouse down at x,y for ms milliseconds and returns what reached COM4.
	static String press(int x, int y, int ms) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		Thread.sleep(ms);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
		// Gives the output time to reach the file before it is read.
		Thread.sleep(200);
		return received();
	}

	@Test
	public void oneShotButtonsSendOncePerPress() throws Exception {
		int[][] at = { { 340, 255 }, { 190, 175 }, { 340, 175 }, { 190, 255 }, { 260, 330 } };
		for (int i = 0; i < 5; i++) {
			String b = "1357d".substring(i, i + 1);
			// Two presses of the button at 340,255 must yield "11".
			assertEquals(b + b, press(at[i][0], at[i][1], 400) + press(at[i][0], at[i][1], 400));
		}
	}

	@Test
	public void volumeButtonsRepeatWhileHeld() throws Exception {
		// A 500 ms hold must produce at least three repeats.
		assertTrue(press(190, 95, 500).matches("9{3,}"));
		assertTrue(press(340, 95, 500).matches("b{3,}"));
		Thread.sleep(300);
		// Nothing may arrive after release.
		assertEquals("", received());
	}

	@Test
	public void powerAreaIncludesItsEdges() throws Exception {
		assertEquals("dd", press(170, 295, 300) + press(365, 375, 300));
		// One pixel past the corner at 365,375 sends nothing.
		assertEquals("", press(366, 376, 300));
	}
}
