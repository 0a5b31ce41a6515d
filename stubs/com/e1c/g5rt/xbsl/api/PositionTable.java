// Stand-in for the 1C:Element platform type PositionTable.
package com.e1c.g5rt.xbsl.api;

/** Строки исходного текста по позициям кода модуля. */
public final class PositionTable {

	private final int[] lines;

	public PositionTable(int... lines) {
		this.lines = lines;
	}

	public int getLine(int position) {
		return position >= 0 && position < lines.length ? lines[position] : 0;
	}
}
