/*
 * Exports lists of annotated beans to .xlsx files in a temporary folder with DataExcelParser, then
 * reads the first sheet back through POI to check the header row and the data rows. Trade has one
 * field for each annotation kind: plain, date, enum map and if/else. It also inherits Base's
 * merchant field, which parseObject leaves out and parseSuperObject appends after the subclass
 * columns. read turns each row into a list of cell strings, so one assertEquals can compare a
 * whole row.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnoro.baseUtil.annotation.DateField;
import com.melnoro.baseUtil.annotation.EnumFiled;
import com.melnoro.baseUtil.annotation.ExcelFiled;
import com.melnoro.baseUtil.annotation.IfElseFiled;
import com.melnoro.baseUtil.annotation.Map;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Bean lists exported to .xlsx, read back with POI. */
public class DataExcelParserTest {
    /**
     * A fresh folder for each test, deleted afterwards; its path plus a trailing separator is
     * passed as the output directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static class Base {
        @ExcelFiled(name = "商户")
        String merchant;
    }

    public static class Trade extends Base {
        @ExcelFiled(name = "流水号")
        String flowNo;
        @DateField(name = "时间", datePattern = "yyyy-MM-dd HH:mm")
        Date time;
        /**
         * Maps stored codes to labels, 01 to 成功 and 03 to 失败; the test below expects another code,
         * 09, to be written unchanged.
         */
        @EnumFiled(name = "状态", keyValueMap = { @Map(k = "01", v = "成功"), @Map(k = "03", v = "失败") })
        String state;
        /**
         * Y is expected to come out as 是 and any other value, such as N, as 否.
         */
        @IfElseFiled(name = "退款", ifKey = "Y", ifValue = "是", elseValue = "否")
        String refund;

        Trade(String merchant, String flowNo, Date time, String state, String refund) {
            this.merchant = merchant;
            this.flowNo = flowNo;
            this.time = time;
            this.state = state;
            this.refund = refund;
        }
    }

    public static class Payout extends Base {
        @ExcelFiled(name = "金额")
        String amount;

        Payout(String merchant, String amount) {
            this.merchant = merchant;
            this.amount = amount;
        }
    }

    private List<List<String>> read(String dir, String name) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook wb = new XSSFWorkbook(new File(dir, name))) {
            Sheet sheet = wb.getSheetAt(0);
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                // getLastCellNum is one past the last cell index, so c runs over every column. A
                // missing cell becomes null, and every other cell is read as a string, which fits
                // the string cells these exports are expected to write.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(row.getCell(c) == null ? null : row.getCell(c).getStringCellValue());
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    @Test
    public void parseObjectWritesHeadersAndMappedValues() throws Exception {
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 20:30");
        String dir = tmp.getRoot().getPath() + File.separator;
        String name = DataExcelParser.parseObject(dir, Arrays.asList(
                new Trade("m1", "F001", time, "01", "Y"),
                new Trade("m1", "F002", null, "09", "N")));
        // The name must be 17 digits, then 6 letters or digits, then .xlsx; the name itself is the
        // failure message.
        assertTrue(name, name.matches("\\d{17}[A-Za-z0-9]{6}\\.xlsx"));
        List<List<String>> rows = read(dir, name);
        // Only Trade's own fields appear, in declaration order; Base's 商户 column is absent with
        // parseObject.
        assertEquals(Arrays.asList("流水号", "时间", "状态", "退款"), rows.get(0));
        assertEquals(Arrays.asList("F001", "2026-12-17 20:30", "成功", "是"), rows.get(1));
        // No date: an empty cell; a state with no mapping: written as it is.
        assertEquals(Arrays.asList("F002", "", "09", "否"), rows.get(2));
        // An empty list is expected to give null as the file name.
        assertNull(DataExcelParser.parseObject(dir, Collections.emptyList()));
    }

    @Test
    public void parseSuperObjectAddsSuperclassColumns() throws Exception {
        String dir = tmp.getRoot().getPath() + File.separator;
        // The subclass column 金额 comes first and the superclass column 商户 after it.
        String name = DataExcelParser.parseSuperObject(dir, Arrays.asList(new Payout("m1", "12.50"), new Payout("m2", "3")));
        List<List<String>> rows = read(dir, name);
        assertEquals(Arrays.asList("金额", "商户"), rows.get(0));
        assertEquals(Arrays.asList("12.50", "m1"), rows.get(1));
        assertEquals(Arrays.asList("3", "m2"), rows.get(2));
        // An annotation that writes no column here (@IfElseFiled) moves no superclass value.
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 20:30");
        // A Trade gives three subclass columns here, because @IfElseFiled adds none. 商户 follows
        // directly, and its value sits in the matching fourth cell.
        rows = read(dir, DataExcelParser.parseSuperObject(dir, Arrays.asList(new Trade("m9", "R-9", time, "01", "Y"))));
        assertEquals(Arrays.asList("流水号", "时间", "状态", "商户"), rows.get(0));
        assertEquals(Arrays.asList("R-9", "2026-12-17 20:30", "成功", "m9"), rows.get(1));
    }
}
