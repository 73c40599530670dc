package com.brimero.littleowl;

/**
 * One sprite of a sheet: its x, y, width and height on the texture, in that order.
 */
public class ConfigRow {
	int frameIndex;
	int srcX;
	int srcY;
	int srcWidth;
}
