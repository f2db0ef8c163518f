/*
 * Draws a car-stereo-style remote panel in a Processing window and writes one-character commands
 * to a serial port when a button area is pressed. Each frame checks the mouse against seven
 * rectangles. A hit shows that button's pressed image and sends its code. The lock field stops a
 * held press from sending again until release redraws the background.
 */
import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;

public class STINGER_S650 extends PApplet {

	Serial port;
	// lock == 1 means the buttons are released and the next press may send a command
	int dimX, dimY, menuX, menuY, muteX, muteY, hwX, hwY, volUpX, volUpY, volDownX, volDownY, powerX, powerY, w1, h1, powerW, powerH, lock;
	PImage bg, dim, menu, mute, hw, volUp, volDown, power;

	@Override
	public void setup() {
		// Opens a fixed port name at 115200 baud before any drawing, so each draw call can write
		// to it.
		port = new Serial(this, "COM4", 115200);
		size(540, 408);		
		bg = loadImage("BG.jpg");
		dim = loadImage("DIM.jpg");
		menu = loadImage("MENU.jpg");
		mute = loadImage("MUTE.jpg");
		hw = loadImage("HW.jpg");
		volUp = loadImage("VOL_UP.jpg");
		volDown = loadImage("VOL_DOWN.jpg");
		power = loadImage("POWER.jpg");
		// w1 and h1 size the six smaller buttons; power alone uses powerW and powerH.
		w1 = 140;
		h1 = 60;
		powerW = 195;
		powerH = 80;
		dimX = 270;
		dimY = 225;
		menuX = 120;
		menuY = 145;
		muteX = 270;
		muteY = 145;
		hwX = 120;
		hwY = 225;
		volUpX = 120;
		volUpY = 65;
		volDownX = 270;
		volDownY = 65;
		powerX = 170;
		powerY = 295;
		image(bg, 0, 0);
	}

	@Override
	public void draw() {
		if (mousePressed) {
			// Bounds are inclusive, so dim covers x 270 to 410 and y 225 to 285, one pixel wider
			// than w1.
			if ((mouseX >= dimX) && (mouseX <= dimX + w1) && (mouseY >= dimY) && (mouseY <= dimY + h1)) {
				if (lock == 1) {
					image(dim, 0, 0);
					port.write('1');
				}
				lock = 0;
			}
			if ((mouseX >= menuX) && (mouseX <= menuX + w1) && (mouseY >= menuY) && (mouseY <= menuY + h1)) {
				if (lock == 1) {
					image(menu, 0, 0);
					port.write('3');
				}
				lock = 0;
			}
			if ((mouseX >= muteX) && (mouseX <= muteX + w1) && (mouseY >= muteY) && (mouseY <= muteY + h1)) {
				if (lock == 1) {
					image(mute, 0, 0);
					port.write('5');
				}
				lock = 0;
			}
			if ((mouseX >= hwX) && (mouseX <= hwX + w1) && (mouseY >= hwY) && (mouseY <= hwY + h1)) {
				if (lock == 1) {
					image(hw, 0, 0);
					port.write('7');
				}
				lock = 0;
			}
			// volume buttons keep sending while held
			if ((mouseX >= volUpX) && (mouseX <= volUpX + w1) && (mouseY >= volUpY) && (mouseY <= volUpY + h1)) {
				// Volume writes sit outside the lock, so they repeat every frame while held, with
				// the 50 ms delay pacing them.
				port.write('9');
				delay(50);
				if (lock == 1) {
					image(volUp, 0, 0);					
				}
				lock = 0;
			}
			if ((mouseX >= volDownX) && (mouseX <= volDownX + w1) && (mouseY >= volDownY) && (mouseY <= volDownY + h1)) {
				port.write('b');
				delay(50);
				if (lock == 1) {
					image(volDown, 0, 0);					
				}
				lock = 0;
			}
			if ((mouseX >= powerX) && (mouseX <= powerX + powerW) && (mouseY >= powerY) && (mouseY <= powerY + powerH)) {
				if (lock == 1) {
					image(power, 0, 0);
					port.write('d');
				}
				lock = 0;
			}
		}
		// lock starts at 0, so the first frame draws the background and sets lock to 1, which
		// enables the first press.
		if (!mousePressed && lock == 0) {
			image(bg, 0, 0);
			lock = 1;
		}
	}
	
	public static void main(String[] args) {
		PApplet.main(new String[] { "--bgcolor=#ECE9D8", "STINGER_S650" });
	}
}
