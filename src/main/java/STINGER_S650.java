import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;

public class STINGER_S650 extends PApplet {

	Serial port;
	// lock == 1 means the buttons are released and the next press may send a command
	int x, y, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, w1, h1, w6, h6, lock;
	PImage bg, dim, menu, mute, hw, volUp, volDown, power;

	@Override
	public void setup() {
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
		w1 = 140;
		h1 = 60;
		w6 = 195;
		h6 = 80;
		x = 270;
		y = 225;
		x1 = 120;
		y1 = 145;
		x2 = 270;
		y2 = 145;
		x3 = 120;
		y3 = 225;
		x4 = 120;
		y4 = 65;
		x5 = 270;
		y5 = 65;
		x6 = 170;
		y6 = 295;
		image(bg, 0, 0);
	}

	@Override
	public void draw() {
		if (mousePressed) {
			if ((mouseX >= x) && (mouseX <= x + w1) && (mouseY >= y) && (mouseY <= y + h1)) {
				// Only the first frame of a press draws the pressed image and sends. Later frames
				// of the same hold just keep lock at 0.
				if (lock == 1) {
					image(dim, 0, 0);
					port.write('1');
				}
				lock = 0;
			}
			if ((mouseX >= x1) && (mouseX <= x1 + w1) && (mouseY >= y1) && (mouseY <= y1 + h1)) {
				if (lock == 1) {
					image(menu, 0, 0);
					port.write('3');
				}
				lock = 0;
			}
			if ((mouseX >= x2) && (mouseX <= x2 + w1) && (mouseY >= y2) && (mouseY <= y2 + h1)) {
				if (lock == 1) {
					image(mute, 0, 0);
					port.write('5');
				}
				lock = 0;
			}
			if ((mouseX >= x3) && (mouseX <= x3 + w1) && (mouseY >= y3) && (mouseY <= y3 + h1)) {
				if (lock == 1) {
					image(hw, 0, 0);
					port.write('7');
				}
				lock = 0;
			}
			// volume buttons keep sending while held
			if ((mouseX >= x4) && (mouseX <= x4 + w1) && (mouseY >= y4) && (mouseY <= y4 + h1)) {
				// This is written before the lock check, so it repeats every frame while held. The
				// delay keeps repeats at least 50 ms apart.
				port.write('9');
				delay(50);
				if (lock == 1) {
					image(volUp, 0, 0);					
				}
				lock = 0;
			}
			if ((mouseX >= x5) && (mouseX <= x5 + w1) && (mouseY >= y5) && (mouseY <= y5 + h1)) {
				port.write('b');
				delay(50);
				if (lock == 1) {
					image(volDown, 0, 0);					
				}
				lock = 0;
			}
			// Power has its own larger area: x 170 to 365, y 295 to 375, edges included.
			if ((mouseX >= x6) && (mouseX <= x6 + w6) && (mouseY >= y6) && (mouseY <= y6 + h6)) {
				if (lock == 1) {
					image(power, 0, 0);
					port.write('d');
				}
				lock = 0;
			}
		}
		// Lock starts at 0, so this also runs on the first frame. Releasing redraws the plain
		// background and sets lock back to 1, so the next press sends exactly one command.
		if (!mousePressed && lock == 0) {
			image(bg, 0, 0);
			lock = 1;
		}
	}
	
	public static void main(String[] args) {
		PApplet.main(new String[] { "--bgcolor=#ECE9D8", "STINGER_S650" });
	}
}
