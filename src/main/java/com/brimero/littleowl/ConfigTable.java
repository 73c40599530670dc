/*
 * Reads a text asset into ConfigRow objects, one per line, that size and getRow then read by
 * index. Each load appends to the rows already held, so clear must run before loading again.
 */
package com.brimero.littleowl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The rows of a sprite sheet's table asset in file order, one line each: four whole numbers
 * separated by spaces.
 */
public class ConfigTable {

	private ArrayList<ConfigRow> rows = new ArrayList<ConfigRow>();

	public void load(Context context, String assetName) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName)));
			String line;
			while ((line = reader.readLine()) != null) {
				// Trimming first keeps values[0] the first number: the line " 3 10 20 32" gives
				// frameIndex 3, srcX 10, srcY 20 and srcWidth 32.
				String[] values = line.trim().split("\\s+");
				ConfigRow row = new ConfigRow();
				row.frameIndex = Integer.parseInt(values[0]);
				row.srcX = Integer.parseInt(values[1]);
				row.srcY = Integer.parseInt(values[2]);
				row.srcWidth = Integer.parseInt(values[3]);
				rows.add(row);
			}
			reader.close();
		} catch (IOException e) {
			// Only IOException is wrapped here; a value that fails to parse, or a line with fewer
			// than four values, throws its own runtime exception.
			throw new IllegalStateException("Cannot read " + assetName, e);
		}
	}

	public int size() {
		return rows.size();
	}

	public ConfigRow getRow(int index) {
		return rows.get(index);
	}

	public void clear() {
		rows.clear();
	}
}
