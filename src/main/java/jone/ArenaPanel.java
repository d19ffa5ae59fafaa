/*
 * Supplies one lazily created Swing panel that reports a fixed 400 by 400 drawing area offset by
 * (15, 35). clearArea wipes that area inside a small border.
 */
package jone;

import java.awt.Graphics;

import javax.swing.JPanel;

public class ArenaPanel extends JPanel {

	private int width = 400;
	private int height = 400;
	private int xStart = 15;
	private int yStart = 35;

	private static ArenaPanel defaultInstance = null;

	public static ArenaPanel getInstance() {
		if (null == defaultInstance) {
			defaultInstance = new ArenaPanel();
		}
		
		return defaultInstance;
	}

	public void paint(Graphics g) {
		super.paint(g);
	}

	public void clearArea(Graphics g) {
		if (null != g) {
			// The clear starts at (2,2) and is 396 wide and 397 high.
			g.clearRect(2,2,width() - 4,height() -3);
		}
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public int startX() {
		return xStart;
	}

	public int startY() {
		return yStart;
	}
}
