/*
 * Writes single-sheet .xlsx files with Apache POI. createX can write bold titles in row 0, in
 * which case every data row shifts down by one. It then places each ExcelCellData at its row and
 * column, writing numbers as numeric cells unless they are marked as text, and saves the workbook
 * to the path.
 */
package com.melnoro.baseUtil.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 用Apache POI写.xlsx文件
 */
public class ExcelUtils {

	/**
	 * 写一个.xlsx文件
	 * 
	 * @param filePath 文件完整路径
	 * @param sheetName 工作表名，为null时用"Sheet1"
	 * @param titles 表头，写在第0行，非空时cells整体下移一行
	 * @param cells 单元格
	 */
	public static void createX(String filePath, String sheetName, List<String> titles, List<ExcelCellData> cells) {
		// Both the workbook and the file stream are closed when the block exits, even on failure.
		// The output file is opened before any content is built.
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(filePath)) {
			Sheet sheet = workbook.createSheet(sheetName == null ? "Sheet1" : sheetName);
			CellStyle headerStyle = workbook.createCellStyle();
			Font bold = workbook.createFont();
			bold.setBold(true);
			headerStyle.setFont(bold);

			// With titles, data row 0 lands on sheet row 1; without titles it stays on row 0.
			int offset = 0;
			if (titles != null && !titles.isEmpty()) {
				Row row = sheet.createRow(0);
				for (int i = 0; i < titles.size(); i++) {
					Cell cell = row.createCell(i);
					cell.setCellValue(titles.get(i));
					cell.setCellStyle(headerStyle);
				}
				offset = 1;
			}
			for (ExcelCellData data : cells) {
				// The row is looked up first, so cells that share a row are added to the same Row
				// object.
				Row row = sheet.getRow(data.getRow() + offset);
				if (row == null) {
					row = sheet.createRow(data.getRow() + offset);
				}
				Cell cell = row.createCell(data.getCol());
				Object value = data.getValue();
				if (value == null) {
					// 空值留空单元格
				} else if (!data.isText() && value instanceof Number) {
					cell.setCellValue(((Number) value).doubleValue());
				} else {
					cell.setCellValue(String.valueOf(value));
				}
				// Only cell_header gets the bold style. Titles and such cells share one CellStyle
				// object.
				if (data.getStyle() == ExcelCellData.CellStyleEnums.cell_header.code) {
					cell.setCellStyle(headerStyle);
				}
			}
			workbook.write(out);
		} catch (IOException e) {
			// The IOException is rethrown unchecked together with the file path.
			throw new UncheckedIOException("写Excel文件" + filePath + "失败", e);
		}
	}
}
