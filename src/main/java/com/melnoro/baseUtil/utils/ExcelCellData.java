/*
 * Value object describing one cell for ExcelUtils.createX: its zero-based position, its value,
 * whether to write it as text, and a style code that defaults to normal.
 */
package com.melnoro.baseUtil.utils;

/**
 * Excel中的一个单元格：行、列（均从0开始）、值和样式
 */
public class ExcelCellData {

	/**
	 * 单元格样式
	 */
	public enum CellStyleEnums {
		cell_header(1), // 表头（粗体）
		cell_normal(0); // 普通内容

		/**
		 * createX compares the stored style int with cell_header.code to decide on bold. Any other
		 * code is written without a style.
		 */
		public final int code;

		CellStyleEnums(int code) {
			this.code = code;
		}
	}

	private int row;
	private int col;
	private Object value;
	// true时值按文本写入，false时数字写为数值单元格
	private boolean text;
	/**
	 * Stored as the enum's int code, so setStyle accepts any int.
	 */
	private int style = CellStyleEnums.cell_normal.code;

	public ExcelCellData(int row, int col, Object value, boolean text) {
		this.row = row;
		this.col = col;
		this.value = value;
		this.text = text;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public Object getValue() {
		return value;
	}

	public boolean isText() {
		return text;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}
}
